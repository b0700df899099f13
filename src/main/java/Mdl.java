/*
 * Application entry point: on start it makes the game canvas the current display; pausing and
 * destroying do nothing.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Mdl extends MIDlet {
    Cvs cvs = new Cvs();

    public void startApp() {
        Display.getDisplay(this).setCurrent(this.cvs);

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
