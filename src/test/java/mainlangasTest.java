/*
 * Exercises the running program under a display. start launches it once through difpolim.main on
 * the event thread and keeps the mainlangas window in a static field that every test shares.
 * renderAndWait types a formula and quality 40, fires the name field's action and polls partsIn
 * until all four parts are in. The tests then read pixel hues from the pane's buffer, check saving
 * and its error alert, check the pane's paint sizes for each view type, and call a gija's coloring
 * methods directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs under a display (Xvfb): the program is started as difpolim.main starts it. */
class mainlangasTest {
    static mainlangas window;

    @BeforeAll
    static void start() throws Exception {
        SwingUtilities.invokeAndWait(() -> difpolim.main(new String[0]));
        // difpolim.main does not return the frame, so it is found among the open windows.
        for (Window w : Window.getWindows()) {
            if (w instanceof mainlangas) {
                window = (mainlangas) w;
            }
        }
        assertNotNull(window);
    }

    static void renderAndWait(String name) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            window.nameField.setText(name);
            // Quality 40 keeps the render small and makes each pixel 0.15 units wide.
            window.qualField.setText("40");
            // postActionEvent fires the field's listener as Enter would, so startRender runs here
            // on the event thread.
            window.nameField.postActionEvent();
        });
        // The parts report from their own threads, so partsIn is polled; after 20 seconds the
        // assertion below fails instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (window.partsIn < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(4, window.partsIn);
    }

    static float hue(int x, int y) {
        Color c = new Color(window.pane.Buferis.getRGB(x, y));
        // Returns the hue, from 0 to 1, of the pixel in the pane's buffer.
        return Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null)[0];
    }

    @Test
    void renderShowsTheThreeRootBasinsOfXCubedMinusOne() throws Exception {
        renderAndWait("x^3-1");
        assertTrue(window.polimLabel.getText().contains("+1*x^3-1*x^0"));
        assertTrue(window.polimLabel.getText().contains("+3*x^2"));
        // Quality 40 gives a 40 pixel wide buffer; below, (27, 20) maps to (1.05, 0), (17, 14) to
        // (-0.45, 0.9) and (17, 26) to (-0.45, -0.9), each beside the root whose hue is expected.
        assertEquals(40, window.pane.Buferis.getWidth());
        // Pixel (i, j) is the point (-3 + 0.15 i, 3 - 0.15 j); coloring type 0 takes the hue from
        // the angle of the root reached: 0.5 for 1, 5/6 for -0.5+0.866i, 1/6 for -0.5-0.866i.
        assertEquals(0.5, hue(27, 20), 0.05);
        assertEquals(5.0 / 6, hue(17, 14), 0.05);
        assertEquals(1.0 / 6, hue(17, 26), 0.05);
    }

    @Test
    void saveAppendsPngAndAlertsOnAWriteError(@TempDir Path dir) throws Exception {
        // Called with a name that lacks .png, save writes pic.png.
        window.pane.save(dir.resolve("pic").toFile());
        assertNotNull(ImageIO.read(dir.resolve("pic.png").toFile()));

        // The missing subdirectory makes the write fail, which opens the alert window checked
        // below.
        SwingUtilities.invokeAndWait(() -> window.pane.save(new File(dir.toFile(), "missing/pic.png")));
        boolean alertShown = false;
        for (Window w : Window.getWindows()) {
            if (w instanceof alertlangas && w.isVisible()) {
                alertShown = true;
                assertEquals(konstantos.alertWindow, ((alertlangas) w).getTitle());
                // Disposing the alert keeps it from lingering into later tests.
                w.dispose();
            }
        }
        assertTrue(alertShown);
    }

    @Test
    void viewTypesPaintSizes() {
        FractalPane pane = new FractalPane();
        pane.setBounds(0, 0, 300, 200);
        pane.quality(100);
        // For a 300 by 200 pane and a 100 pixel picture: type 0 keeps 100, type 1 stretches to 300
        // by 200, type 2 fits the shorter side at 200, and type 3 also gives 200 because that is
        // not below 100.
        int[][] sizes = {{100, 100}, {300, 200}, {200, 200}, {200, 200}};
        for (int type = 0; type < 4; type++) {
            pane.viewType = type;
            assertEquals(sizes[type][0], pane.paintWidth());
            assertEquals(sizes[type][1], pane.paintHeight());
        }
        // The loop leaves type 3 in place, so a 250 pixel picture is not shrunk to the 200 pixel
        // fit.
        pane.quality(250);
        assertEquals(250, pane.paintWidth());
        assertEquals(250, pane.paintHeight());
    }

    @Test
    void coloringRulesAndLayerCombinations() throws Exception {
        // Set straight on the window before the part is built, since gija copies the settings at
        // that point.
        window.qual = 2;
        int partsBefore = window.partsIn;
        gija part = new gija(window, 0);
        // Its one-pixel part reports in before the next test can start a render.
        while (window.partsIn == partsBefore) {
            Thread.sleep(10);
        }
        Complex one = new Complex(1, 0);
        Complex zero = new Complex();
        // type 2: a gray ramp of the iteration count; 3 white; 4 black; 13 right half-plane; 8 radius
        assertEquals(128, part.getRed(one, 15, one, 0, one, 2));
        assertEquals(255, part.getGreen(one, 3, one, 0, one, 3));
        assertEquals(0, part.getBlue(one, 3, one, 0, one, 4));
        assertEquals(255, part.getRed(one, 3, one, 0, one, 13));
        assertEquals(0, part.getRed(new Complex(-1, 0), 3, one, 0, one, 13));
        assertEquals(128, part.getBlue(new Complex(2.5, 0), 3, one, 0, one, 8));
        // type 12: the angle -π/4 gives 0 and π/4 gives 255
        assertEquals(0, part.getRed(one, 3, one, -Math.PI / 4, one, 12));
        assertEquals(255, part.getRed(one, 3, one, Math.PI / 4, one, 12));
        // With type 0, red and green differ for the same arguments.
        assertNotEquals(part.getRed(one, 3, zero, 0, one, 0), part.getGreen(one, 3, zero, 0, one, 0));

        part.coloringTypeRed = 3;
        part.coloringTypeGreen = 4;
        part.coloringTypeBlue = 2;
        int ramp = part.getRed(one, 15, one, 0, one, 2);
        // With red 3, green 4 and blue 2, the channel values are 255, 0 and the ramp, which is 128
        // at 15 iterations; the average is 383 / 3 = 127 and the red-green average is 127.
        assertEquals((255 + 0 + ramp) / 3, part.getRed(one, 15, one, 0, one));
        assertEquals((255 + 0) / 2, part.get2Green(one, 15, one, 0, one));
        assertEquals(255, part.get3MaBlue(one, 15, one, 0, one));
        assertEquals(0, part.get3MiRed(one, 15, one, 0, one));
    }
}
