/*
 * Holds the game state Pnt works on: mode, stage, score, timer, cursor and menu positions,
 * selection and path-line coordinates, and the board. The constructor sets up the menu texts and
 * an empty board; start() begins a round by advancing the stage and filling the inner cells with
 * random pairs, leaving the outer ring empty so paths can run around the edge.
 */
import java.util.Random;

public class O // variables and menu items
{
    /**
     * Frame counter; Pnt increments it once per paint.
     */
    int ticks;
    int stage;
    /**
     * time counts down one per frame from maxTime; highScore keeps the largest score reached.
     */
    int maxTime, time, score, highScore;

    int rows, cols, pairsLeft, cursorX, cursorY, menuY, menuWidth, menuHeight, firstX, firstY, secondX, secondY, lineX1, lineY1, lineX2,
            lineY2;

    String mode;

    /**
     * Indexed [row][col]; -1 is empty, any other value is a tile type and sprite frame index. Its
     * 10x13 size must cover rows and cols.
     */
    int[][] board = new int[10][13];
    int tileSize;
    String[] menu;
    String[] help;

    public void start() {
        ticks = 0;
        // Every round advances stage; callers set it to 0 first when a new game should begin at
        // stage 1.
        this.stage++;
        maxTime = 9000;
        time = maxTime;
        pairsLeft = 0;
        // In a round the cursor starts on the first inner cell; in menu mode these same fields
        // hold pixel positions.
        cursorX = 1;
        cursorY = 1;
        // -1 in the selection and line fields means nothing is selected or drawn.
        firstX = -1;
        firstY = -1;
        secondX = -1;
        secondY = -1;
        lineX1 = -1;
        lineY1 = -1;
        lineX2 = -1;
        lineY2 = -1;
        // reset board
        for (int yb = 0; yb < rows; yb++) {
            for (int xb = 0; xb < cols; xb++) {
                board[yb][xb] = -1;
            }
        }
        // Create board
        Random random = new Random();
        int randRow, randCol;
        // Tile values are type + 0..29 with type in 0..57, so a round uses a band of 30
        // consecutive values, each in 0..86.
        int type = random.nextInt(58);
        int type2;
        int state = 0;
        // fill the inner cells with pairs of tiles
        while (pairsLeft < (rows - 2) * (cols - 2) / 2) {
            type2 = random.nextInt(30) + type;
            // place the first tile of the pair
            while (state == 0) {
                // nextInt(rows - 1) gives 0..rows-2, and the test below also rejects row 0 and
                // column 0, so only inner cells are accepted; occupied picks are retried.
                randRow = random.nextInt(rows - 1);
                randCol = random.nextInt(cols - 1);
                if (board[randRow][randCol] == -1 && randRow != 0 && randRow != rows - 1 && randCol != 0 && randCol != cols - 1) {
                    board[randRow][randCol] = type2;
                    // state switches to 1 so the second tile of the same value is placed next,
                    // keeping each value's count even.
                    state = 1;
                }
            }
            // and the second
            while (state == 1) {
                randRow = random.nextInt(rows - 1);
                randCol = random.nextInt(cols - 1);
                if (board[randRow][randCol] == -1 && randRow != 0 && randRow != rows - 1 && randCol != 0 && randCol != cols - 1) {
                    board[randRow][randCol] = type2;
                    state = 0;
                    pairsLeft++;
                }
            }
        }
    }

    public O() {
        ticks = 0;
        mode = "start";
        stage = 0;
        maxTime = 9000;
        time = maxTime;
        score = 0;
        highScore = 0;
        rows = 10;
        cols = 13;
        pairsLeft = 0;
        // Menu
        cursorX = 80;
        cursorY = 100;
        menuY = cursorY;
        menuWidth = 160;
        menuHeight = 25;
        // Game
        tileSize = 25;
        firstX = -1;
        firstY = -1;
        secondX = -1;
        secondY = -1;
        lineX1 = -1;
        lineY1 = -1;
        lineX2 = -1;
        lineY2 = -1;
        // Menu
        menu = new String[4];
        menu[0] = "B\u0102\u0301T \u0110\u00c2\u0300U";
        menu[1] = "H\u01af\u01a0\u0301NG D\u00c2\u0303N";
        menu[2] = "\u0110I\u00ca\u0309M CAO";
        menu[3] = "TU\u0300Y CHO\u0323N";
        // how to play
        help = new String[] {"N\u00f4\u0301i hai hi\u0300nh gi\u00f4\u0301ng nhau b\u0103\u0300ng",
                "\u0111\u01b0\u01a1\u0300ng g\u00e2\u0301p khu\u0301c t\u00f4\u0301i \u0111a ba \u0111oa\u0323n th\u0103\u0309ng.",
                "Xo\u0301a h\u00ea\u0301t ba\u0300n tr\u01b0\u01a1\u0301c khi h\u00ea\u0301t gi\u01a1\u0300.",
                "Mu\u0303i t\u00ean: di chuy\u00ea\u0309n, Enter: cho\u0323n hi\u0300nh.",
                "Phi\u0301m 0: v\u00ea\u0300 menu."};
        // reset game board
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < cols; col++)
                board[row][col] = -1;
    }
}
