/*
 * Renders one quadrant of a fractal image on its own thread: the constructor copies the view and
 * coloring settings from the parent mainlangas window and then starts a thread that runs run().
 * For each pixel, run maps it to a complex point and repeatedly subtracts the correction returned
 * by polinomas.ofunc. It stops when the point stops moving or the iteration limit is reached,
 * keeping the final point, the step count, the orbit average and the angle of the last step ratio.
 * The Hue, Saturation and Iliumination helpers and the per-channel get* methods turn those values
 * into colors, multiLayerType chooses how the channel schemes are combined, and the finished array
 * goes back through motlangas.rend.
 */
import java.awt.Color;
import javax.swing.WindowConstants;

class gija implements Runnable {
    /**
     * Each of the three coloringType fields selects a coloring scheme by number for one output
     * channel. The schemes are branches of getRed, getGreen and getBlue; any number those methods
     * do not test yields 0 for the channel.
     */
    public int coloringTypeRed = 0;
    public int coloringTypeBlue = 0;
    public int coloringTypeGreen = 0;
    /**
     * Chooses how the three coloring types combine per channel: 0 gives each channel its own type,
     * 1 averages all three, 2 averages the red and green types, 3 takes the maximum and 4 the
     * minimum. Any other value leaves pixels at the array default of 0.
     */
    public int multiLayerType = 0;
    public int viewType = 3;

    /**
     * Side length of the full image in pixels; each part renders a square of qual / 2 by qual / 2
     * pixels.
     */
    public int qual = 400;
    /**
     * Iteration limit per pixel. It also scales the step-count schemes, so it must be non-zero for
     * types 0, 2, 5, 6 and 7.
     */
    public int iter = 30;

    /**
     * x1 is the left edge and y2 the top edge of the region; run shifts them to this part's
     * quadrant before mapping pixels.
     */
    public double x1 = -3.0;
    public double y1 = -3.0;
    public double x2 = 3.0;
    public double y2 = 3.0;

    /**
     * Width and height of one pixel in the complex plane; they also set the convergence tolerance
     * in run.
     */
    public double dx = 0;
    public double dy = 0;

    /**
     * Replaced in the constructor by the parent's object, which is shared by reference rather than
     * copied.
     */
    public polim polinomas = new polim("cat");

    /**
     * Result colors indexed as [column i][row j][channel], with channels 0, 1 and 2 holding red,
     * green and blue values in 0..255.
     */
    int [][][] fracmas = null;
    public mainlangas motlangas;

    /**
     * Quadrant index 0..3; it selects the offset in run, names the thread and is passed to rend so
     * the parent can place the block.
     */
    public int nr;

    /**
     * Copies every setting before starting the thread, so later changes in the parent do not
     * affect a render already in progress. Thread.start is the last step, and it makes all the
     * assigned fields visible to run.
     */
    public gija(mainlangas motlangas, int nr) {
        this.nr = nr;
        this.motlangas = motlangas;
        polinomas = this.motlangas.polinomas;
        coloringTypeRed = this.motlangas.coloringTypeRed;
        coloringTypeBlue = this.motlangas.coloringTypeBlue;
        coloringTypeGreen = this.motlangas.coloringTypeGreen;
        multiLayerType = this.motlangas.multiLayerType;
        viewType = this.motlangas.viewType;
        iter = this.motlangas.iter;
        qual = this.motlangas.qual;
        dx = this.motlangas.dx;
        dy = this.motlangas.dy;
        x1 = this.motlangas.x1;
        y1 = this.motlangas.y1;
        x2 = this.motlangas.x2;
        y2 = this.motlangas.y2;
        new Thread(this, "Part " + nr).start();
    }

    /**
     * Allocates fracmas, offsets the region for the quadrant, iterates every pixel, colors it and
     * finally calls rend on the parent. Nothing else is returned.
     */
    public void run() {
        int i, j, k = 0;
        // Gives w = qual / 2 in integer arithmetic: qual 401 gives 200, then 400, then 200, the
        // same as qual 400.
        int w = qual / 2 * 2;
        w = w / 2;
        int h = w;
        fracmas = new int[w][h][3];
        i = 0;
        int ii = 1;
        j = 0;
        int jj = 1;
        int iend = w;
        int jend = h;
        // each part renders one quarter of the image
        switch (nr) {
            // Part 0 keeps the top-left corner unchanged. Values of nr outside 0..3 also fall
            // through with no offset and render the same area.
            case 0:
                break;
            // Moving x1 right by w pixels selects the right half; lowering y2 by h pixels selects
            // the bottom half. With qual 400 and dx 0.015, part 1 starts at x1 + 3.0.
            case 1:
                x1 = x1 + (w * dx);
                break;
            case 2:
                y2 = y2 - (h * dy);
                break;
            case 3:
                x1 = x1 + (w * dx);
                y2 = y2 - (h * dy);
                break;
        }
        // The column index i advances in the outer loop; j is reset for each column. ii and jj are
        // step sizes of 1.
        for (; i < iend; i += ii) {
            for (j = 0; j < jend; j += jj) {
                // Pixel (i, j) maps to real part x1 + i*dx and imaginary part y2 - j*dy, so j
                // grows downward while the imaginary part decreases.
                Complex c = new Complex(x1 + i * dx, y2 - j * dy);
                Complex c_kopij = new Complex(c);
                // The huge starting value for the previous point keeps the first distance test
                // from ending the loop before any step is taken.
                Complex fcv = new Complex(Integer.MAX_VALUE, Integer.MAX_VALUE);
                Complex fnv = new Complex();
                // The orbit sum starts with the initial point and gains each new point; later it
                // is divided by k to give the average.
                Complex sum = new Complex(x1 + i * dx, y2 - j * dy);
                k = 0;
                // Convergence tolerance: a thousandth of the smaller pixel step. With dx = dy =
                // 0.015 it is 0.000015.
                double skirt = Math.min(dx, dy) / 1000;
                // Stops after iter steps or once the last step moved the point less than skirt.
                while ((k < iter) && (!((c.minus(fcv).mod()) < skirt))) {
                    try {
                        // Shifts the history before stepping: fnv takes the point from two steps
                        // back and fcv the current point, which stepRatio needs after the loop.
                        fnv.setComplex(fcv);
                        fcv.setComplex(c);
                        /* Faktinis taškų krimtimas */
                        Complex deltaz = polinomas.ofunc(fcv);
                        // A null correction ends the loop: k becomes iter - 1, and the k++ below
                        // raises it to iter, so the pixel counts as having reached the limit
                        // without a further step.
                        if (deltaz == null) {
                            k = iter - 1;
                        } else {
                            // One step: the new point is the current point minus the correction,
                            // and it is added to the orbit sum.
                            c.setComplex(fcv.minus(deltaz));
                            sum.setComplex(sum.plus(c));
                        }
                    } catch (Exception e) {
                        // Any exception in the step shows an alert at the screen corner, prints
                        // the stack trace and ends the whole program with System.exit(0), which
                        // stops the other parts as well.
                        alertlangas lalert = new alertlangas(konstantos.threadErrRun);
                        lalert.setLocation(0, 0);
                        lalert.setTitle(konstantos.alertWindow);
                        lalert.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
                        lalert.setVisible(true);
                        e.printStackTrace();
                        System.exit(0);
                    }
                    k++;
                }
                // If exactly one step ran, fnv still holds the starting marker; it is reset to
                // zero so stepRatio divides by a finite difference.
                if ((fnv.real() == Integer.MAX_VALUE) && (fnv.imag() == Integer.MAX_VALUE)) {
                    fnv.setComplex(new Complex());
                }
                Complex stepRatio = new Complex();
                // stepRatio is the last step divided by the step before it. Its angle feeds
                // coloring type 12. When the two points coincide, the division is skipped and
                // stepRatio stays zero, which gives an angle of 0.
                if ((fcv.minus(fnv)).mod() != 0) {
                    stepRatio.setComplex(c.minus(fcv).div(fcv.minus(fnv)));
                }
                // Angle of the step ratio in -π..π from atan2: a ratio of (0, 1) gives π/2.
                double arg = Math.atan2(stepRatio.imag(), stepRatio.real());
                // Averages the orbit by the step count k. With k = 4 the sum of the start point
                // and four new points is divided by 4.
                sum.setComplex(sum.div(new Complex(k, 0)));
                // The layer functions read the coloring types from the fields, while mode 0 passes
                // each channel's own type explicitly.
                switch (multiLayerType) {
                    case 0:
                        fracmas[i][j][0] = getRed(c, k, sum, arg, c_kopij, coloringTypeRed);
                        fracmas[i][j][1] = getGreen(c, k, sum, arg, c_kopij, coloringTypeGreen);
                        fracmas[i][j][2] = getBlue(c, k, sum, arg, c_kopij, coloringTypeBlue);
                        break;
                    case 1:
                        fracmas[i][j][0] = getRed(c, k, sum, arg, c_kopij);
                        fracmas[i][j][1] = getGreen(c, k, sum, arg, c_kopij);
                        fracmas[i][j][2] = getBlue(c, k, sum, arg, c_kopij);
                        break;
                    case 2:
                        fracmas[i][j][0] = get2Red(c, k, sum, arg, c_kopij);
                        fracmas[i][j][1] = get2Green(c, k, sum, arg, c_kopij);
                        fracmas[i][j][2] = get2Blue(c, k, sum, arg, c_kopij);
                        break;
                    case 3:
                        fracmas[i][j][0] = get3MaRed(c, k, sum, arg, c_kopij);
                        fracmas[i][j][1] = get3MaGreen(c, k, sum, arg, c_kopij);
                        fracmas[i][j][2] = get3MaBlue(c, k, sum, arg, c_kopij);
                        break;
                    case 4:
                        fracmas[i][j][0] = get3MiRed(c, k, sum, arg, c_kopij);
                        fracmas[i][j][1] = get3MiGreen(c, k, sum, arg, c_kopij);
                        fracmas[i][j][2] = get3MiBlue(c, k, sum, arg, c_kopij);
                        break;
                }
            }
        }
        // Hands the finished block back to the parent together with its side length and quadrant
        // index.
        motlangas.rend(fracmas, w, nr);
    }

    /**
     * Maps the argument of c to a fraction 0..1 for Color.HSBtoRGB. Type 6 folds the angle, so
     * conjugate points share a hue: |arg| / π. Other types use (arg + π) / 2π, so an argument of 0
     * gives 0.5. The result is clamped to 0..1.
     */
    public double Hue(Complex c, int kieki, Complex sum, int type) {
        double att = 0;
        if (type == 6) {
            att = Math.abs(c.arg()) / Math.PI;
        } else {
            att = (c.arg() + Math.PI) / (2 * Math.PI);
        }
        if (att > 1) {
            att = 1;
        }
        if (att < 0) {
            att = 0;
        }
        return att;
    }

    /**
     * Types 5 and 6 give full saturation. Type 7 uses closeness to the orbit average. All other
     * types use 2*(1 - kieki/iter), clamped. Callers pass kieki = iter - k.
     */
    public double Saturation(Complex c, int kieki, Complex sum, int type) {
        if ((type == 5) || (type == 6)) {
            return 1;
        } else
	    if (type == 7) {
                // kieki is 0 only when the pixel reached the limit, which gives 0. Otherwise the
                // saturation is 1 minus the distance to sum, capped at 1: a distance of 0.25 gives
                // 0.75.
                if (kieki > 0) {
                    double rsc = 1;
                    double var = c.minus(sum).mod();
                    if (var > 1) {
                        var = 1;
                    }
                    return 1 - (var / (rsc));
                } else {
                    return 0;
                }
            }

            double att = 0;
            // With iter 30 and k 10, kieki is 20, giving 2*(1 - 20/30) ≈ 0.67. Once k reaches half
            // of iter, the value clamps to 1.
            att = 2 * (1 - (double) kieki / (double) iter);
            if (att > 1) {
                att = 1;
            }
            if (att < 0) {
                att = 0;
            }
            return att;
        }

    /**
     * Brightness counterpart of Saturation, with the same type 5, 6 and 7 rules, but the ordinary
     * branch rises with kieki instead of falling.
     */
    public double Iliumination(Complex c, int kieki, Complex sum, int type) {
        if ((type == 5) || (type == 6)) {
            return 1;
        } else
	    if (type == 7) {
                if (kieki > 0) {
                    double rsc = 1;
                    double var = c.minus(sum).mod();
                    if (var > 1) {
                        var = 1;
                    }
                    return 1 - (var / (rsc));
                } else {
                    return 0;
                }
            }
            double att = 0;
            // With iter 30 and k 10, kieki is 20 and 40/30 clamps to 1. A pixel that reached the
            // limit has kieki 0 and is black.
            att = 2 * ((double) kieki / (double) iter);
            if (att > 1) {
                att = 1;
            }
            if (att < 0) {
                att = 0;
            }
            return att;
    }


    /**
     * Red value 0..255 for one coloring type. k is the step count, sum the orbit average, arg the
     * step-ratio angle and c the final point. getGreen and getBlue use the same branches, so equal
     * types on all channels give one consistent color.
     */
    public int getRed(Complex c, int k, Complex sum, double arg, Complex c_kopij, int type) {
        int att = 0;
        if ((type == 0) ||
            (type == 5) ||
            (type == 6) ||
            (type == 7)) {
            // HSB colors use kieki = iter - k, so pixels that reached the limit come out black in
            // types 0, 5 and 6.
            return (new Color(Color.HSBtoRGB((float) Hue(c, iter - k, sum, type), (float) Saturation(c, iter - k, sum, type), (float) Iliumination(c, iter - k, sum, type)))).getRed();
        } else
            if (type == 1) {
                // Alternates white and black by the parity of the step count, producing bands
                // between neighbouring counts.
                if (k % 2 == 0) {
                    att = Color.white.getRed();
                } else {
                    att = Color.black.getRed();
                }
                return att;
            } else
                if (type == 2) {
                    // Gray ramp from 255 at k 0 to 0 at k = iter. With k 15 and iter 30, 255 - 127
                    // gives 128.
                    att = 255 - (int) (255.0 * k / iter);
                    return att;
                } else
                    if (type == 3) {
                        att = Color.white.getRed();
                        return att;
                    } else
                        if (type == 4) {
                            att = Color.black.getRed();
                            return att;
                        } else
                            if ((type == 8) ||
                                (type == 9) ||
                                (type == 10)) {
                                // Schemes 8 to 10 depend only on the final point's position, not
                                // on the step count.
                                return getRedOnRadius(c, type);
                            } else
                                if ((type == 11) ||
                                    (type == 16) ||
                                    (type == 17)) {
                                    // hue coloring of the averaged orbit
                                    return (new Color(Color.HSBtoRGB((float) Hue(sum, iter - k, sum, type - 11), (float) Saturation(sum, iter - k, sum, type - 11), (float) Iliumination(sum, iter - k, sum, type - 11)))).getRed();
                                } else
                                    if (type == 12) {
                                        // Linear in the step-ratio angle over -π/4..π/4 and
                                        // clamped outside it: arg 0 gives 127 and arg π/4 gives
                                        // 255.
                                        att = (int) (510.0 * ((arg + (Math.PI / 4)) / Math.PI));
                                        if (att > 255) {
                                            att = 255;
                                        }
                                        if (att < 0) {
                                            att = 0;
                                        }
                                        return att;
                                    } else
                                        if (type == 13) {
                                            // 255 for final points in the right half-plane, where
                                            // |arg| < π/2, and 0 elsewhere.
                                            return (Math.abs(c.arg()) < Math.PI / 2) ? 255 : 0;
                                        } else
                                            if (type == 14) {
                                                // 255 when the argument of the final point is
                                                // negative and 0 otherwise.
                                                return (c.arg() < 0) ? 255 : 0;
                                            } else
                                                if (type == 15) {
                                                    // Colors c.degree(2) with type 5 rules: full
                                                    // saturation and brightness, so only its angle
                                                    // matters.
                                                    return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 5), (float) Saturation(c.degree(2), iter - k, sum, 5), (float) Iliumination(c.degree(2), iter - k, sum, 5)))).getRed();
                                                } else
                                                    if (type == 18) {
                                                        // The same value with type 0 rules, so the step
                                                        // count also sets saturation and brightness.
                                                        return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 0), (float) Saturation(c.degree(2), iter - k, sum, 0), (float) Iliumination(c.degree(2), iter - k, sum, 0)))).getRed();
                                                    }
        // Reached only for type numbers with no branch; returns 0.
        return att;
    }

    /**
     * Layer mode 1: the red value averaged over the three configured types, with integer division,
     * so 255, 255 and 0 give 170.
     */
    public int getRed(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getRed(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getRed(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getRed(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return (rCr + rCg + rCb) / 3;
    }

    /**
     * Layer mode 2 uses only the red and green types; the blue type is ignored.
     */
    public int get2Red(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getRed(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getRed(c, k, sum, arg, c_kopij, coloringTypeGreen);
        return (rCr + rCg) / 2;
    }

    /**
     * Layer mode 3 takes the brightest of the three types' red values.
     */
    public int get3MaRed(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getRed(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getRed(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getRed(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.max(rCr, Math.max(rCg, rCb));
    }

    /**
     * Layer mode 4 takes the darkest of the three types' red values.
     */
    public int get3MiRed(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getRed(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getRed(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getRed(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.min(rCr, Math.min(rCg, rCb));
    }

    /**
     * Maps a position to 255..0 on a scale of half-width 5. Type 8 uses twice the modulus, so |c|
     * 0 gives 255 and |c| 5 or more gives 0. Type 9 uses the real part and type 10 the imaginary
     * part, shifted by 5: real 0 gives 255 - 127 = 128.
     */
    public int getRedOnRadius(Complex c, int type) {
        double att = 0;
        double rsc = 5;
        double var = 0;
        if (type == 8) {
            var = 2 * (c.mod());
        } else
            if (type == 9) {
                var = c.real() + rsc;
            } else {
                var = c.imag() + rsc;
            }
        att = (int) (255 * (var / (2 * rsc)));
        if (att > 255) {
            att = 255;
        }
        if (att < 0) {
            att = 0;
        }
        return 255 - (int) att;
    }

    /**
     * Green channel with the same branches and formulas as getRed; a change to one scheme must be
     * made in all three channel methods to keep them consistent.
     */
    public int getGreen(Complex c, int k, Complex sum, double arg, Complex c_kopij, int type) {
        int att = 0;
        if ((type == 0) ||
            (type == 5) ||
            (type == 6) ||
            (type == 7)) {
            // Same HSB color as in getRed, taking its green component.
            return (new Color(Color.HSBtoRGB((float) Hue(c, iter - k, sum, type), (float) Saturation(c, iter - k, sum, type), (float) Iliumination(c, iter - k, sum, type)))).getGreen();
        } else
            if (type == 1) {
                if (k % 2 == 0) {
                    att = Color.white.getGreen();
                } else {
                    att = Color.black.getGreen();
                }
                return att;
            } else
                if (type == 2) {
                    att = 255 - (int) (255.0 * k / iter);
                    return att;
                } else
                    if (type == 3) {
                        att = Color.white.getGreen();
                        return att;
                    } else
                        if (type == 4) {
                            att = Color.black.getGreen();
                            return att;
                        } else
                            if ((type == 8) ||
                                (type == 9) ||
                                (type == 10)) {
                                return getGreenOnRadius(c, type);
                            } else
                                if ((type == 11) ||
                                    (type == 16) ||
                                    (type == 17)) {
                                    // hue coloring of the averaged orbit
                                    return (new Color(Color.HSBtoRGB((float) Hue(sum, iter - k, sum, type - 11), (float) Saturation(sum, iter - k, sum, type - 11), (float) Iliumination(sum, iter - k, sum, type - 11)))).getGreen();
                                } else
                                    if (type == 12) {
                                        att = (int) (510.0 * ((arg + (Math.PI / 4)) / Math.PI));
                                        if (att > 255) {
                                            att = 255;
                                        }
                                        if (att < 0) {
                                            att = 0;
                                        }
                                        return att;
                                    } else
                                        if (type == 13) {
                                            return (Math.abs(c.arg()) < Math.PI / 2) ? 255 : 0;
                                        } else
                                            if (type == 14) {
                                                return (c.arg() < 0) ? 255 : 0;
                                            } else
                                                if (type == 15) {
                                                    return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 5), (float) Saturation(c.degree(2), iter - k, sum, 5), (float) Iliumination(c.degree(2), iter - k, sum, 5)))).getGreen();
                                                } else
                                                    if (type == 18) {
                                                        return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 0), (float) Saturation(c.degree(2), iter - k, sum, 0), (float) Iliumination(c.degree(2), iter - k, sum, 0)))).getGreen();
                                                    }
        return att;
    }

    /**
     * Layer mode 1 for green: the integer average over the three configured types.
     */
    public int getGreen(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getGreen(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getGreen(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getGreen(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return (rCr + rCg + rCb) / 3;
    }

    /**
     * Layer mode 2 for green: the average of the red and green types only.
     */
    public int get2Green(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getGreen(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getGreen(c, k, sum, arg, c_kopij, coloringTypeGreen);
        return (rCr + rCg) / 2;
    }

    /**
     * Layer mode 3 for green: the maximum over the three types.
     */
    public int get3MaGreen(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getGreen(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getGreen(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getGreen(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.max(rCr, Math.max(rCg, rCb));
    }

    /**
     * Layer mode 4 for green: the minimum over the three types.
     */
    public int get3MiGreen(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getGreen(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getGreen(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getGreen(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.min(rCr, Math.min(rCg, rCb));
    }

    /**
     * The same scale as getRedOnRadius, so with equal types 8 to 10 the channels match and the
     * pixel is gray.
     */
    public int getGreenOnRadius(Complex c, int type) {
        double att = 0;
        double rsc = 5;
        double var = 0;
        if (type == 8) {
            var = 2 * (c.mod());
        } else
            if (type == 9) {
                var = c.real() + rsc;
            } else {
                var = c.imag() + rsc;
            }
        att = (int) (255 * (var / (2 * rsc)));
        if (att > 255) {
            att = 255;
        }
        if (att < 0) {
            att = 0;
        }
        return 255 - (int) att;
    }


    /**
     * Blue channel, matching getRed and getGreen branch for branch.
     */
    public int getBlue(Complex c, int k, Complex sum, double arg, Complex c_kopij, int type) {
        int att = 0;
        if ((type == 0) ||
            (type == 5) ||
            (type == 6) ||
            (type == 7)) {
            // Same HSB color, taking its blue component.
            return (new Color(Color.HSBtoRGB((float) Hue(c, iter - k, sum, type), (float) Saturation(c, iter - k, sum, type), (float) Iliumination(c, iter - k, sum, type)))).getBlue();
        } else
            if (type == 1) {
                if (k % 2 == 0) {
                    att = Color.white.getBlue();
                } else {
                    att = Color.black.getBlue();
                }
                return att;
            } else
                if (type == 2) {
                    att = 255 - (int) (255.0 * k / iter);
                    return att;
                } else
                    if (type == 3) {
                        att = Color.white.getBlue();
                        return att;
                    } else
                        if (type == 4) {
                            att = Color.black.getBlue();
                            return att;
                        } else
                            if ((type == 8) ||
                                (type == 9) ||
                                (type == 10)) {
                                return getBlueOnRadius(c, type);
                            } else
                                if ((type == 11) ||
                                    (type == 16) ||
                                    (type == 17)) {
                                    // hue coloring of the averaged orbit
                                    return (new Color(Color.HSBtoRGB((float) Hue(sum, iter - k, sum, type - 11), (float) Saturation(sum, iter - k, sum, type - 11), (float) Iliumination(sum, iter - k, sum, type - 11)))).getBlue();
                                } else
                                    if (type == 12) {
                                        att = (int) (510.0 * ((arg + (Math.PI / 4)) / Math.PI));
                                        if (att > 255) {
                                            att = 255;
                                        }
                                        if (att < 0) {
                                            att = 0;
                                        }
                                        return att;
                                    } else
                                        if (type == 13) {
                                            return (Math.abs(c.arg()) < Math.PI / 2) ? 255 : 0;
                                        } else
                                            if (type == 14) {
                                                return (c.arg() < 0) ? 255 : 0;
                                            } else
                                                if (type == 15) {
                                                    return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 5), (float) Saturation(c.degree(2), iter - k, sum, 5), (float) Iliumination(c.degree(2), iter - k, sum, 5)))).getBlue();
                                                } else
                                                    if (type == 18) {
                                                        return (new Color(Color.HSBtoRGB((float) Hue(c.degree(2), iter - k, sum, 0), (float) Saturation(c.degree(2), iter - k, sum, 0), (float) Iliumination(c.degree(2), iter - k, sum, 0)))).getBlue();
                                                    }
        return att;
    }

    /**
     * Layer mode 1 for blue: the integer average over the three types.
     */
    public int getBlue(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getBlue(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getBlue(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getBlue(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return (rCr + rCg + rCb) / 3;
    }

    /**
     * Layer mode 2 for blue: it still reads only the red and green types.
     */
    public int get2Blue(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getBlue(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getBlue(c, k, sum, arg, c_kopij, coloringTypeGreen);
        return (rCr + rCg) / 2;
    }

    /**
     * Layer mode 3 for blue: the maximum over the three types.
     */
    public int get3MaBlue(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getBlue(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getBlue(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getBlue(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.max(rCr, Math.max(rCg, rCb));
    }

    /**
     * Layer mode 4 for blue: the minimum over the three types.
     */
    public int get3MiBlue(Complex c, int k, Complex sum, double arg, Complex c_kopij) {
        int rCr = getBlue(c, k, sum, arg, c_kopij, coloringTypeRed);
        int rCg = getBlue(c, k, sum, arg, c_kopij, coloringTypeGreen);
        int rCb = getBlue(c, k, sum, arg, c_kopij, coloringTypeBlue);
        return Math.min(rCr, Math.min(rCg, rCb));
    }

    /**
     * The same position scale as the red and green versions; type numbers other than 8 and 9 use
     * the imaginary part.
     */
    public int getBlueOnRadius(Complex c, int type) {
        double att = 0;
        double rsc = 5;
        double var = 0;
        if (type == 8) {
            var = 2 * (c.mod());
        } else
            if (type == 9) {
                var = c.real() + rsc;
            } else {
                var = c.imag() + rsc;
            }
        att = (int) (255 * (var / (2 * rsc)));
        if (att > 255) {
            att = 255;
        }
        if (att < 0) {
            att = 0;
        }
        return 255 - (int) att;
    }
}
