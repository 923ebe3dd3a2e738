/*
 * Keeps an off-screen RGB image that callers fill one pixel at a time and that the panel draws
 * scaled according to viewType. Either setBounds (on the first positive size) or quality must
 * create the buffer before putPixel, painting or save are used. canRepaint gates both the first
 * buffer creation and every draw of the image. save always writes PNG and reports write errors in
 * an alertlangas window.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** Panel that holds the rendered image in a buffer and draws it scaled by the chosen view type. */
class FractalPane extends JPanel {
    /**
     * Null until setBounds or quality creates it; putPixel writes here and paint scales it onto
     * the panel.
     */
    public BufferedImage Buferis;
    /**
     * Buffer size; -1 in both fields means no buffer yet, which setBounds checks.
     */
    public int w = -1;
    public int h = -1;
    /**
     * Scaling mode for paintWidth/paintHeight: 0 buffer size, 1 stretch to panel, 2 square of the
     * shorter panel side, 3 that square but at least w.
     */
    public int viewType = 0;
    public boolean canRepaint=true;
    public void save(String fileName){
        save(new File(fileName));
    }
    public void save(File fileName){
        String kName = fileName.getName();
        // Takes the text after the last dot, lowercased; with no dot lastIndexOf gives -1 so the
        // whole name is kept, e.g. "Frac" becomes "frac" and takes the else branch.
        kName= kName.substring(kName.lastIndexOf('.')+1).toLowerCase();
        if(kName.equals("png")){
            try{
                ImageIO.write(Buferis, kName,fileName);
            }
            catch (IOException e) {
                alertlangas lalertlangas= new alertlangas (konstantos.imageIOErrSuf);
                // Places the alert a quarter of the panel's width and height past the panel's own
                // position.
                lalertlangas.setLocation(getX()+(int) (getWidth()*.25),getY()+(int) (getHeight()*.25));
                lalertlangas.setTitle(konstantos.alertWindow);
                lalertlangas.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                lalertlangas.setVisible(true);
            }
        }
        else{
            // Any other name gets ".png" appended, e.g. "out.jpg" is saved as "out.jpg.png".
            File file= new File(fileName.getPath()+".png");
            try {
                ImageIO.write(Buferis,"png"
                , file);
            }
            catch (IOException e) {
                alertlangas lalertlangas= new alertlangas (konstantos.imageIOErrSufLess);
                lalertlangas.setLocation(getX()+(int) (getWidth()*.25),getY()+(int) (getHeight()*.25));
                lalertlangas.setTitle(konstantos.alertWindow);
                lalertlangas.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                lalertlangas.setVisible(true);
            }
        }
    }

    public FractalPane() {
        
    }

    public void putPixel(int x, int y, Color c) {
        // Gets a fresh Graphics on each call and fills a 1x1 rectangle as the pixel.
        Graphics g = Buferis.getGraphics();
        g.setColor(c);
        g.fillRect(x, y, 1, 1);
    }
    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        // Creates the buffer only on the first positive size; later resizes keep it, so rendered
        // content survives and is rescaled instead.
        if(w>0 && h>0 && this.w<0 && this.h<0 && canRepaint){
            Buferis = new BufferedImage(w, h
            , BufferedImage.TYPE_INT_RGB);
            Graphics g = Buferis.getGraphics();
            g.setColor(Color.black);
            g.fillRect(0, 0, w, h);
            this.w=w;
            this.h=h;
            g.drawImage(Buferis, 0, 0, getWidth(), getHeight(), this);
        }
    }
    /**
     * Replaces any earlier buffer with a black val-by-val square, discarding its contents, and
     * revalidates so layout sees the new preferred size.
     */
    public void quality(int val) {
        w = val;
        h = val;
        Buferis = new BufferedImage(val, val, BufferedImage.TYPE_INT_RGB);
        setPreferredSize(new Dimension(val, val));
        revalidate();
        Graphics g = Buferis.getGraphics();
        g.setColor(Color.black);
        g.fillRect(0, 0, val, val);
        g.drawImage(Buferis, 0, 0, this);
    }
    
    public void clear() {
        // Paints only the panel background, without the image, directly through getGraphics.
        super.paint(getGraphics());
    }
    public int paintWidth(){
        if (viewType == 0)return w;
        if (viewType == 1)return getWidth();
        if (viewType == 2)return Math.min(getWidth(),getHeight());
        // Example: panel 800x500 with w 600 gives max(500, 600), so the image is drawn 600x600.
        if (viewType == 3)return Math.max(Math.min(getWidth(),getHeight()),w);
        // Any other viewType gives size 0, so nothing visible is drawn.
        return 0;
    }
    public int paintHeight(){
        if (viewType == 0)return h;
        if (viewType == 1)return getHeight();
        if (viewType == 2)return Math.min(getWidth(),getHeight());
        if (viewType == 3)return Math.max(Math.min(getWidth(),getHeight()),w);
        return 0;
    }
    
    public void paint(Graphics g) {
        super.paint(g);
        if(canRepaint)
            g.drawImage(Buferis, 0, 0,paintWidth(),paintHeight(), this);
    }
    
    public void update(Graphics g) {
        super.paint(g);
        if(canRepaint)
            g.drawImage(Buferis, 0, 0,paintWidth(),paintHeight(), this);
    }
    
    public void repaint(Graphics g) {
        super.paint(g);
        if(canRepaint)
            g.drawImage(Buferis, 0, 0,paintWidth(),paintHeight(), this);
    }
    
    public void render(int type) {
        viewType = type;
        // Draws immediately through getGraphics instead of scheduling a repaint.
        getGraphics().drawImage(Buferis, 0, 0,paintWidth(),paintHeight(), this);
    }
}
