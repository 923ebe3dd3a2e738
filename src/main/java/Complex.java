/** A complex number; every operation returns a new one and leaves its operands as they were. */
class Complex {
    private double re;
    private double im;

    public Complex() {
        this(0, 0);
    }

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public Complex(Complex other) {
        this(other.re, other.im);
    }

    public double real() {
        return re;
    }

    public double imag() {
        return im;
    }

    public double mod() {
        return Math.sqrt(re * re + im * im);
    }

    /** The angle in -π..π. */
    public double arg() {
        return Math.atan2(im, re);
    }

    public Complex plus(Complex b) {
        return new Complex(re + b.re, im + b.im);
    }

    public Complex minus(Complex b) {
        return new Complex(re - b.re, im - b.im);
    }

    public Complex times(Complex b) {
        return new Complex(re * b.re - im * b.im, re * b.im + im * b.re);
    }

    public Complex div(Complex b) {
        // When b is zero, d is 0 and both parts come out NaN or infinite; no exception is thrown.
        double d = b.re * b.re + b.im * b.im;
        return new Complex((re * b.re + im * b.im) / d, (im * b.re - re * b.im) / d);
    }

    /** The n-th power for n >= 0; degree(0) is 1. */
    public Complex degree(int n) {
        Complex result = new Complex(1, 0);
        // A negative n runs the loop no times and returns 1, the same as n = 0.
        for (int i = 0; i < n; i++) {
            result = result.times(this);
        }
        return result;
    }

    /** Copies the other's value into this one. */
    public void setComplex(Complex other) {
        // Unlike the arithmetic methods, this changes this object in place.
        re = other.re;
        im = other.im;
    }
}
