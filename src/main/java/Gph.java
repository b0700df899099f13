import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Gph {
    public void ln(Graphics g, int x1, int y1, int x2, int y2, int color) {
        g.setColor(color);
        g.drawLine(x1, y1, x2, y2);
    }

    public void rct(Graphics g, int x, int y, int w, int h, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawRect(x, y, w, h);
        else g.fillRect(x, y, w, h);
    }

    public void rrc(Graphics g, int x, int y, int w, int h, int b, int ball, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawRoundRect(x, y, w, h, b, ball);
        else g.fillRoundRect(x, y, w, h, b, ball);
    }

    public void arc(Graphics g, int x, int y, int w, int h, int a, int c, int color, int stat) {
        g.setColor(color);
        if (stat == 0)
            g.drawArc(x, y, w, h, a, c);
        else g.fillArc(x, y, w, h, a, c);
    }

    public void tra(Graphics g, int x1, int y1, int x2, int y2, int x3, int y3, int color) {
        g.setColor(color);
        g.fillTriangle(x1, y1, x2, y2, x3, y3);
    }

    public void str(Graphics g, String a, int x, int y, int aux, int aux_s, int color, Font s_type) {
        if (aux == -1) aux = Graphics.LEFT;
        else if (aux == 0) aux = Graphics.HCENTER;
        else if (aux == 1) aux = Graphics.RIGHT;
        if (aux_s == -1) aux_s = Graphics.TOP;
        else if (aux_s == 0) aux_s = Graphics.BASELINE;
        else if (aux_s == 1) aux_s = Graphics.BOTTOM;
        g.setColor(color);
        g.setFont(s_type);
        g.drawString(a, x, y, aux | aux_s);

    }
}
