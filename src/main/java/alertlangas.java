/*
 * Small non-resizable window that shows one message label, with its icon loaded from the
 * NeRFEx.gif resource beside the class.
 */
import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JLabel;

class alertlangas extends JFrame {
    
    public alertlangas(String lTxt) {
        URL icon128 = getClass().getResource("NeRFEx.gif");
        setIconImage(Toolkit.getDefaultToolkit().getImage(icon128));        
        JLabel msg=new JLabel(lTxt);
        setLayout(new BorderLayout());
        
        add(msg,BorderLayout.CENTER);
        
        pack();
        setResizable(false);
    } 
}
