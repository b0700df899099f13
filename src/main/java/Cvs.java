/*
 * Full-screen canvas that forwards key presses to Pnt and paints each frame by clearing the screen
 * and letting Pnt draw, then requesting the next paint so frames run continuously.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Cvs extends Canvas {
    /**
     * Read at construction and refreshed in every paint, since full-screen mode can change the
     * size.
     */
    int scrx = getWidth();
    int scry = getHeight();
    Gph gph = new Gph();
    Pnt pnt = new Pnt();
    Font fontSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    protected void keyPressed(int k) {
        pnt.pr(k);

    }

    protected void keyReleased(int k) {
        pnt.rl();
    }

    public void paint(Graphics g) {
        this.setFullScreenMode(true);
        scrx = getWidth();
        scry = getHeight();
        // Fills the whole screen (stat 1) with a packed 0xRRGGBB colour.
        gph.rct(g, 0, 0, scrx, scry, 238 <<16 | 233 <<8 | 216, 1);

        pnt.ve(g, scrx, scry, fontSmall, fontMedium);
        // Requests another paint, so paint loops and Pnt's tick and timer counters advance once
        // per frame.
        repaint();
    }
}
