/*
 * Checks polim against fixed inputs: the term strings that rodom and irodom give for a word and
 * for formulas, the values func and dfunc give at a point, and ofunc as the quotient f/f'.
 * complexRules checks Complex arithmetic and that operations leave their operands unchanged.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.junit.jupiter.api.Test;

class polimTest {
    private static final double EPS = 1e-9;

    @Test
    void wordIsReadAsEncodedLetters() {
        polim p = new polim("cat");
        assertEquals("-10*x^12+7*x^0", p.rodom());
        assertEquals("-120*x^11", p.irodom());
    }

    @Test
    void formulaGivesPolynomialDerivativeAndNewtonStep() {
        polim p = new polim("x^3-1");
        assertEquals("+1*x^3-1*x^0", p.rodom());
        assertEquals("+3*x^2", p.irodom());
        // f(2) = 7 and f'(2) = 12, so ofunc gives their quotient 7/12, and at the root 1 it gives
        // 0.
        assertEquals(7.0 / 12, p.ofunc(new Complex(2, 0)).real(), EPS);
        Complex atRoot = p.ofunc(new Complex(1, 0));
        assertEquals(0, atRoot.mod(), EPS);
        // f(1+i) = (1+i)^3 - 1 = -3+2i, f'(1+i) = 3(1+i)^2 = 6i
        Complex f = p.func(new Complex(1, 1));
        Complex df = p.dfunc(new Complex(1, 1));
        assertEquals(-3, f.real(), EPS);
        assertEquals(2, f.imag(), EPS);
        assertEquals(0, df.real(), EPS);
        assertEquals(6, df.imag(), EPS);
    }

    @Test
    void constantTermsThatAreNotLastLeaveNoZeroTermInTheDerivative() {
        assertEquals("+2*x^1", new polim("1+x^2").irodom());
        // The derivative keeps the written order: -2*x becomes -2*x^0, the trailing -x becomes
        // -1*x^0, and -12 leaves no term.
        assertEquals("+55*x^4-4*x^3-2*x^0-1*x^0", new polim("11*x^5-x^4-2*x-12-x").irodom());
    }

    @Test
    void complexRules() {
        Complex a = new Complex(1, 2);
        Complex b = new Complex(3, -4);
        // (1+2i)/(3-4i) = (-5+10i)/25
        Complex q = a.div(b);
        assertEquals(-0.2, q.real(), EPS);
        assertEquals(0.4, q.imag(), EPS);
        // Both operands keep their values after div.
        assertEquals(1, a.real(), EPS);
        assertEquals(3, b.real(), EPS);
        assertEquals(1, a.degree(0).real(), EPS);
        assertEquals(0, a.degree(0).imag(), EPS);
        // (1+2i)^3 = -11-2i
        assertEquals(-11, a.degree(3).real(), EPS);
        assertEquals(-2, a.degree(3).imag(), EPS);
        assertEquals(Math.PI, new Complex(-1, 0).arg(), EPS);
        assertEquals(-Math.PI / 2, new Complex(0, -2).arg(), EPS);
        Complex copy = new Complex();
        copy.setComplex(a);
        // setComplex copies the values, so reassigning a afterwards leaves copy at 1.
        assertNotSame(a, copy);
        a.setComplex(b);
        assertEquals(1, copy.real(), EPS);
    }
}
