/*
 * Starts the application: builds the main window with its size, title and minimum size, exits on
 * close, forwards each resize to winres, then shows and maximizes it.
 */
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class difpolim{
    public static void main(String argv[]){
        final mainlangas lmainlangas= new mainlangas ();
        lmainlangas.setSize (720, 480);
        lmainlangas.setTitle ("NeRFEx");
        lmainlangas.setMinimumSize (new Dimension (710, 300));
        lmainlangas.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0); }

        });
        lmainlangas.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                // The cast holds because this listener is attached only to the mainlangas window.
                mainlangas langas = (mainlangas)e.getSource();
                langas.winres();
            }
        });

        lmainlangas.setVisible (true);
        // Maximizing after showing resizes the window, and the listener above passes that resize
        // to winres.
        lmainlangas.setExtendedState(lmainlangas.getExtendedState()|Frame.MAXIMIZED_BOTH );
    }
}
