/*
 * Drives the game's painter Pnt by hand: pr takes a key code and ve draws one frame into an
 * offscreen 320x240 image, and the tests assert on the fields of p.game afterwards. Mdl is
 * launched once in a headless MicroEmulator before any test, and only the splash test reads from
 * that running instance. Every other test uses the fresh Pnt that JUnit's per-test instance gives
 * it. Helpers either put the game in a mode and press select (-5), or replace the board with
 * chosen tiles.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest {
    static Mdl mdl;
    Graphics g = Image.createImage(320, 240).getGraphics();
    Font f = Font.getDefaultFont();
    Pnt p = new Pnt();

    @BeforeClass
    public static void launch() throws Exception {
        org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "Mdl"});
        // Polls up to 100 times at 50 ms, about 5 seconds, for the launched MIDlet to become
        // current.
        for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof Mdl); i++) Thread.sleep(50);
        mdl = (Mdl) MIDletBridge.getCurrentMIDlet();
    }

    void ve() {
        p.ve(g, 320, 240, f, f);
    }

    // the main menu with BẮT ĐẦU picked: a new round
    void round() {
        p.game.mode = "main";
        p.pr(-5);
    }

    // an empty board for a round, with the given tiles: {row, col, type}
    void board(int[][] tiles) {
        // Clears the border cells too, so the board holds nothing but the listed tiles.
        for (int[] row : p.game.board) Arrays.fill(row, -1);
        for (int[] t : tiles) p.game.board[t[0]][t[1]] = t[2];
    }

    void pick(int row, int col) {
        p.game.cursorX = col;
        p.game.cursorY = row;
        p.pr(-5);
    }

    // the strings ve draws on a menu screen
    String text() {
        final StringBuffer s = new StringBuffer();
        // Only setColor, setFont and drawString are overridden, so colours and fonts are dropped
        // and each drawn string is logged on its own line in drawing order.
        p.ve(new Graphics() {
            public void setColor(int c) {}
            public void setFont(Font f) {}
            public void drawString(String a, int x, int y, int anchor) { s.append(a).append('\n'); }
        }, 320, 240, f, f);
        return s.toString();
    }

    void open(int menuY) {
        p.game.mode = "main";
        p.game.menuY = menuY;
        p.pr(-5);
    }

    int[][] copy(int[][] b) {
        int[][] c = new int[b.length][];
        for (int i = 0; i < b.length; i++) c[i] = b[i].clone();
        return c;
    }

    @Test
    public void splashEndsInTheMainMenu() throws Exception {
        // Waits up to 200 polls of 50 ms, about 10 seconds, for the running instance to leave its
        // splash.
        for (int i = 0; i < 200 && mdl.cvs.pnt.game.mode != "main"; i++) Thread.sleep(50);
        assertEquals("main", mdl.cvs.pnt.game.mode);
    }

    @Test
    public void menuHighlightMovesAndWraps() {
        p.game.mode = "main";
        p.pr(-2);
        assertEquals(125, p.game.menuY);
        ve();
        assertEquals(105, p.game.cursorY);
        p.pr(-1);
        p.pr(-1);
        // From 125, two up presses step to 100 and then wrap to the last entry, 175.
        assertEquals(175, p.game.menuY);
        assertEquals(175, p.game.cursorY);
        p.pr(-2);
        // Down from 175 wraps back to the first entry, 100.
        assertEquals(100, p.game.menuY);
        assertEquals(100, p.game.cursorY);
    }

    @Test
    public void startFillsTheInnerCellsWithPairs() {
        round();
        assertEquals("batdau", p.game.mode);
        assertEquals(1, p.game.stage);
        assertEquals(44, p.game.pairsLeft);
        // Every tile type a round deals must be below 90, or this array index fails.
        int[] count = new int[90];
        for (int r = 0; r < 10; r++)
            for (int c = 0; c < 13; c++) {
                int t = p.game.board[r][c];
                boolean border = r == 0 || r == 9 || c == 0 || c == 12;
                assertEquals(border, t == -1);
                if (!border) count[t]++;
            }
        // Each type must appear an even number of times, so all 88 inner cells can be paired off.
        for (int n : count) assertEquals(0, n % 2);
        ve();
    }

    @Test
    public void pickedTilesAreClearedOnlyWhenTheyJoin() {
        round();
        // a joinable pair of 5, a 7 walled in by others, and a 7 outside
        board(new int[][] {{1, 1, 5}, {1, 2, 5}, {4, 4, 7}, {4, 8, 7}, {3, 4, 8}, {5, 4, 9}, {4, 3, 10}, {4, 5, 11}});
        int[][] before = copy(p.game.board);
        pick(1, 1);
        pick(4, 3);
        ve();
        pick(4, 4);
        pick(4, 8);
        ve();
        assertArrayEquals(before, p.game.board);
        // After a frame, a refused pair leaves both selections at -1 and the board untouched.
        assertEquals(-1, p.game.firstX);
        assertEquals(-1, p.game.secondX);
        assertEquals(0, p.game.score);
        pick(1, 1);
        pick(1, 2);
        ve();
        assertEquals(-1, p.game.board[1][1]);
        assertEquals(-1, p.game.board[1][2]);
        assertEquals(1, p.game.score);
        assertEquals(43, p.game.pairsLeft);
    }

    @Test
    public void cursorWrapsAtTheBorder() {
        round();
        p.pr(-3);
        // Left from a fresh round lands on column 11, and right wraps back to 1. Rows likewise
        // wrap between 1 and 8, the inner cells.
        assertEquals(11, p.game.cursorX);
        p.pr(-4);
        assertEquals(1, p.game.cursorX);
        p.pr(-1);
        assertEquals(8, p.game.cursorY);
        p.pr(-2);
        assertEquals(1, p.game.cursorY);
    }

    @Test
    public void boardWithNoMoveIsShuffled() {
        round();
        int[][] tiles = new int[88][];
        // Each of the 88 inner cells gets its own type, so no pair can join. For example, i = 12
        // goes to row 2, column 2.
        for (int i = 0; i < 88; i++) tiles[i] = new int[] {1 + i / 11, 1 + i % 11, i};
        board(tiles);
        int[][] before = copy(p.game.board);
        ve();
        // The frame must rearrange the board, while the sorted check below shows the same 88 types
        // are kept.
        assertFalse(Arrays.deepEquals(before, p.game.board));
        int[] kept = new int[88];
        for (int i = 0; i < 88; i++) kept[i] = p.game.board[1 + i / 11][1 + i % 11];
        Arrays.sort(kept);
        for (int i = 0; i < 88; i++) assertEquals(i, kept[i]);
    }

    @Test
    public void tilesFallAtStage2AndRiseAtStage3() {
        round();
        board(new int[][] {{4, 1, 5}, {4, 2, 5}});
        p.game.stage = 2;
        ve();
        // One frame at stage 2 drops the tile from row 4 to row 8, the last inner row.
        assertEquals(5, p.game.board[8][1]);
        assertEquals(-1, p.game.board[4][1]);
        // rising takes a row a frame
        p.game.stage = 3;
        // Seven frames carry the tile in column 2 from row 8 up to row 1, one row each.
        for (int i = 0; i < 7; i++) ve();
        assertEquals(5, p.game.board[1][2]);
        assertEquals(-1, p.game.board[8][2]);
    }

    @Test
    public void clearingTheBoardGoesToTheNextStage() {
        round();
        board(new int[][] {{1, 1, 5}, {1, 2, 5}});
        // With one pair left, clearing it moves to stage 2 and refills pairsLeft to 44 while the
        // score carries over.
        p.game.pairsLeft = 1;
        pick(1, 1);
        pick(1, 2);
        ve();
        assertEquals(2, p.game.stage);
        assertEquals(1, p.game.score);
        assertEquals(44, p.game.pairsLeft);
    }

    @Test
    public void timeOutStartsOverAtStage1() {
        round();
        p.game.stage = 3;
        p.game.score = 5;
        // A frame with time at 0 records the score as the high score, then resets stage, score and
        // time.
        p.game.time = 0;
        ve();
        assertEquals(1, p.game.stage);
        assertEquals(0, p.game.score);
        assertEquals(5, p.game.highScore);
        assertEquals(p.game.maxTime, p.game.time);
    }

    @Test
    public void helpTellsHowToPlay() {
        open(125);
        assertEquals("huongdan", p.game.mode);
        String t = text();
        assertTrue(t.startsWith(p.game.menu[1]));
        assertTrue(t.contains("Phi\u0301m 0"));
    }

    @Test
    public void highScoreShowsTheBestScore() {
        p.game.highScore = 7;
        open(150);
        assertEquals("diemcao", p.game.mode);
        // The screen draws exactly two strings: the menu title and the high score.
        assertEquals(p.game.menu[2] + "\n7\n", text());
    }

    @Test
    public void optionsPickTheStageAGameStartsFrom() {
        open(175);
        assertEquals("tuychon", p.game.mode);
        p.pr(-3);
        assertEquals(0, p.game.stage);
        // Nine presses right and then one left, checked here and at the next start, leave stage 7.
        for (int i = 0; i < 9; i++) p.pr(-4);
        p.pr(-3);
        assertTrue(text().contains("Ma\u0300n 7"));
        p.pr(-5);
        open(100);
        assertEquals(7, p.game.stage);
    }

    @Test
    public void selectLeavesEachScreenForTheMenu() {
        // Covers 125, 150 and 175: help, high score and options.
        for (int menuY = 125; menuY <= 175; menuY += 25) {
            open(menuY);
            p.pr(-5);
            assertEquals("main", p.game.mode);
        }
    }

    @Test
    public void key0EndsTheRound() {
        round();
        p.game.score = 3;
        ve();
        // 48 is the character code of the '0' key.
        p.pr(48);
        assertEquals("main", p.game.mode);
        assertEquals(0, p.game.stage);
        assertEquals(0, p.game.score);
        assertEquals(3, p.game.highScore);
        // The cursor goes back to the menu, at x 80 and on the highlighted entry's y.
        assertEquals(80, p.game.cursorX);
        assertEquals(p.game.menuY, p.game.cursorY);
    }
}
