/*
 * Loads the tile sprite sheet and cuts it into square frames tileSize pixels wide, one frame per
 * tile value.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Img // import all imgs here
{
    Image ipkm;
    Sprite pkm;
    /**
     * Separate O instance, read here only for tileSize.
     */
    O game = new O();

    public Img() {
        try {
            ipkm = Image.createImage("/Img/pkm.png");
        } catch (Exception e) {
        }
        pkm = new Sprite(ipkm, game.tileSize, game.tileSize);

    }
}
