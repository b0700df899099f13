/*
 * Thin drawing helpers: each sets the Graphics colour, given as packed 0xRRGGBB, then draws one
 * shape or string.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Gph {
    public void ln(Graphics g, int x1, int y1, int x2, int y2, int color) {
        g.setColor(color);
        g.drawLine(x1, y1, x2, y2);
    }

    /**
     * stat 0 draws an outline and any other value fills; rrc and arc follow the same rule.
     */
    public void rct(Graphics g, int x, int y, int w, int h, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawRect(x, y, w, h);
        else g.fillRect(x, y, w, h);
    }

    public void rrc(Graphics g, int x, int y, int w, int h, int arcWidth, int arcHeight, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawRoundRect(x, y, w, h, arcWidth, arcHeight);
        else g.fillRoundRect(x, y, w, h, arcWidth, arcHeight);
    }

    public void arc(Graphics g, int x, int y, int w, int h, int startAngle, int arcAngle, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawArc(x, y, w, h, startAngle, arcAngle);
        else g.fillArc(x, y, w, h, startAngle, arcAngle);
    }

    public void tra(Graphics g, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
        g.setColor(color);
        g.fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    public void str(Graphics g, String text, int x, int y, int anchorX, int anchorY, int color, Font font) {
        // Maps -1, 0, 1 to left, centre, right; any other value reaches drawString unchanged, so
        // it must already be a Graphics anchor constant.
        if (anchorX == -1) anchorX = Graphics.LEFT;
        else if (anchorX == 0) anchorX = Graphics.HCENTER;
        else if (anchorX == 1) anchorX = Graphics.RIGHT;
        // Vertical: -1 top, 0 baseline, 1 bottom. Example: anchors (0, -1) give HCENTER | TOP,
        // text centred on x with its top at y.
        if (anchorY == -1) anchorY = Graphics.TOP;
        else if (anchorY == 0) anchorY = Graphics.BASELINE;
        else if (anchorY == 1) anchorY = Graphics.BOTTOM;
        g.setColor(color);
        g.setFont(font);
        g.drawString(text, x, y, anchorX | anchorY);

    }
}
