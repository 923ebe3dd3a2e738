/*
 * Builds the main window and drives a render. startRender parses the text fields into the public
 * settings, works out the per-pixel steps, sizes the pane and builds four gija parts numbered 0 to
 * 3. Each part hands its quarter back through rend, which copies it into the pane and, once
 * partsIn reaches four, queues a repaint on the Swing event thread. Menu choices write the
 * settings directly, so coloring changes take effect from the next render, while a view change
 * repaints the current picture at once.
 */
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.function.IntConsumer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * The main window. Its public fields are the settings that each render thread (gija) copies when
 * it is built, and rend takes each finished quarter back into the picture pane.
 */
class mainlangas extends JFrame {
    /**
     * Starts as the default name in nameField and is replaced by a new polim on every startRender.
     */
    public polim polinomas = new polim("cat");
    /**
     * Each channel's coloring type is a menu index from 0 to 18. multiLayerType indexes the five
     * Layers entries and viewType the four View entries; the default 3 is the last, fitted but not
     * below picture size.
     */
    public int coloringTypeRed = 0;
    public int coloringTypeGreen = 0;
    public int coloringTypeBlue = 0;
    public int multiLayerType = 0;
    public int viewType = 3;

    /**
     * Side of the square picture in pixels, as passed to pane.quality.
     */
    public int qual = 400;
    public int iter = 30;

    public double x1 = -3.0;
    public double y1 = -3.0;
    public double x2 = 3.0;
    public double y2 = 3.0;

    /**
     * Width and height of one pixel in plane units, set only by startRender; with the defaults, (3
     * - (-3)) / 400 = 0.015.
     */
    public double dx = 0;
    public double dy = 0;

    JTextField nameField = new JTextField("cat", 16);
    JTextField qualField = new JTextField("400", 4);
    JTextField iterField = new JTextField("30", 4);
    JTextField x1Field = new JTextField("-3.0", 6);
    JTextField y1Field = new JTextField("-3.0", 6);
    JTextField x2Field = new JTextField("3.0", 6);
    JTextField y2Field = new JTextField("3.0", 6);
    JLabel polimLabel = new JLabel();
    JPanel controls = new JPanel(new GridLayout(3, 1));
    FractalPane pane = new FractalPane();
    // How many of the four parts of the current render are in.
    volatile int partsIn = 0;

    public mainlangas() {
        JButton renderButton = new JButton("Render");
        renderButton.addActionListener(e -> startRender());
        // Pressing Enter in the name field renders the same way the button does.
        nameField.addActionListener(e -> startRender());

        JPanel row1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row1.add(new JLabel("Name or formula:"));
        row1.add(nameField);
        row1.add(renderButton);
        row1.add(new JLabel("Quality:"));
        row1.add(qualField);
        row1.add(new JLabel("Iterations:"));
        row1.add(iterField);
        JPanel row2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row2.add(new JLabel("x1:"));
        row2.add(x1Field);
        row2.add(new JLabel("y1:"));
        row2.add(y1Field);
        row2.add(new JLabel("x2:"));
        row2.add(x2Field);
        row2.add(new JLabel("y2:"));
        row2.add(y2Field);
        controls.add(row1);
        controls.add(row2);
        controls.add(polimLabel);
        showPolim();

        // With no layout manager, the controls and the pane have no size until winres gives them
        // bounds.
        setLayout(null);
        add(controls);
        add(pane);

        JMenuBar menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu("File");
        JMenuItem saveItem = new JMenuItem("Save...");
        saveItem.addActionListener(e -> {
            JFileChooser chooser = new JFileChooser();
            // Only an approved choice reaches pane.save; cancelling does nothing.
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
                pane.save(chooser.getSelectedFile());
            }
        });
        fileMenu.add(saveItem);
        menuBar.add(fileMenu);
        // The nineteen coloring types are listed by number only.
        String[] coloringTypes = new String[19];
        for (int i = 0; i < coloringTypes.length; i++) {
            coloringTypes[i] = String.valueOf(i);
        }
        // The initial radio selection comes from the field's current value, and each choice writes
        // straight into the field.
        menuBar.add(choiceMenu("Red", coloringTypes, coloringTypeRed, type -> coloringTypeRed = type));
        menuBar.add(choiceMenu("Green", coloringTypes, coloringTypeGreen, type -> coloringTypeGreen = type));
        menuBar.add(choiceMenu("Blue", coloringTypes, coloringTypeBlue, type -> coloringTypeBlue = type));
        menuBar.add(choiceMenu("Layers", new String[] {"One type per channel", "Average of the three",
            "Average of red and green", "Maximum", "Minimum"}, multiLayerType, type -> multiLayerType = type));
        menuBar.add(choiceMenu("View", new String[] {"Picture size", "Stretched", "Fitted",
            "Fitted, not below picture size"}, viewType, type -> {
                viewType = type;
                // Changing the view repaints the picture already held, without starting a new
                // render.
                pane.clear();
                pane.render(viewType);
            }));
        setJMenuBar(menuBar);
    }

    private JMenu choiceMenu(String title, String[] names, int selected, IntConsumer choice) {
        JMenu menu = new JMenu(title);
        // The ButtonGroup keeps exactly one item per menu selected.
        ButtonGroup group = new ButtonGroup();
        for (int i = 0; i < names.length; i++) {
            // A per-item copy of the index, because the lambda cannot capture the changing loop
            // variable.
            final int type = i;
            JRadioButtonMenuItem item = new JRadioButtonMenuItem(names[i], i == selected);
            item.addActionListener(e -> choice.accept(type));
            group.add(item);
            menu.add(item);
        }
        return menu;
    }

    private void showPolim() {
        polimLabel.setText("  f(x) = " + polinomas.rodom() + "      f'(x) = " + polinomas.irodom());
    }

    /** Places the controls at the top and gives the picture pane the room left. */
    public void winres() {
        // The first validate makes the content pane's size current before it is read; the second
        // lays out the children after their bounds change.
        validate();
        int width = getContentPane().getWidth();
        int height = getContentPane().getHeight();
        int top = controls.getPreferredSize().height;
        controls.setBounds(0, 0, width, top);
        // The pane takes whatever height remains below the controls' preferred height.
        pane.setBounds(0, top, width, height - top);
        validate();
    }

    /** Reads every field and starts the four parts on a fresh black picture. */
    public void startRender() {
        // Every field is parsed before any part is built, so text that does not parse throws
        // NumberFormatException here and no part starts, though the new polynomial is already
        // shown.
        polinomas = new polim(nameField.getText().trim());
        showPolim();
        qual = Integer.parseInt(qualField.getText().trim());
        iter = Integer.parseInt(iterField.getText().trim());
        x1 = Double.parseDouble(x1Field.getText().trim());
        y1 = Double.parseDouble(y1Field.getText().trim());
        x2 = Double.parseDouble(x2Field.getText().trim());
        y2 = Double.parseDouble(y2Field.getText().trim());
        // With qual 40 and the default -3..3 range, dx = dy = 6 / 40 = 0.15, the spacing the test
        // relies on.
        dx = (x2 - x1) / qual;
        dy = (y2 - y1) / qual;
        pane.quality(qual);
        // Reset before the parts are built, so that rend counts this render's four reports from
        // zero.
        partsIn = 0;
        for (int nr = 0; nr < 4; nr++) {
            new gija(this, nr);
        }
    }

    /**
     * Called by each part from its own thread: puts its w by w quarter into the picture (part 0
     * top-left, 1 top-right, 2 bottom-left, 3 bottom-right) and shows the picture once all are in.
     */
    public synchronized void rend(int[][][] fracmas, int w, int nr) {
        // For w = 20, part 1 lands at left 20, top 0 and part 3 at left 20, top 20.
        int left = (nr % 2) * w;
        int top = (nr / 2) * w;
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < w; j++) {
                // Index i runs along x and j along y; each fracmas cell holds red, green and blue,
                // and Color requires each to lie in 0..255.
                pane.putPixel(left + i, top + j, new Color(fracmas[i][j][0], fracmas[i][j][1], fracmas[i][j][2]));
            }
        }
        partsIn++;
        if (partsIn >= 4) {
            // The repaint goes to the event thread because rend runs on the calling part's thread;
            // synchronized keeps the pixel writes and the count from interleaving.
            SwingUtilities.invokeLater(() -> pane.render(viewType));
        }
    }
}
