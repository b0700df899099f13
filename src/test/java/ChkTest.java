/*
 * Tests Chk.check on a 10-row, 13-column board of tile types. JUnit builds a new instance per
 * test, so each test starts from an all -1 board and places only the tiles it needs. Results are
 * compared as returned, with 0 for a refused pair, and some cases also check that the board comes
 * back unchanged.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class ChkTest {
    Chk chk = new Chk();
    int[][] b = new int[10][13];

    {
        for (int[] row : b) Arrays.fill(row, -1);
    }

    /**
     * Arguments go column then row, so check(2, 2, 5, 2) compares b[2][2] with b[2][5].
     */
    int check(int x1, int y1, int x2, int y2) {
        return chk.check(x1, y1, x2, y2, b, 10, 13);
    }

    @Test
    public void joinsWithAtMostThreeLines() {
        // straight line: the vertical segment stands at the first column
        b[2][2] = b[2][5] = 1;
        assertEquals(3, check(2, 2, 5, 2));
        // one bend
        b[4][5] = 2;
        b[2][2] = 2;
        assertNotEquals(0, check(2, 2, 5, 4));
        // two bends, the corners taken: through column 3
        b[2][5] = b[4][2] = 3;
        assertEquals(4, check(2, 2, 5, 4));
        // round the border: row 0
        int[][] before = new int[10][];
        b[1][2] = b[1][6] = 4;
        b[1][4] = b[2][6] = 3;
        for (int i = 0; i < 10; i++) before[i] = b[i].clone();
        // The 4s sit at row 1, columns 2 and 6, with the 3s at b[1][4] and b[2][6] beside them.
        assertEquals(-1, check(2, 1, 6, 1));
        assertArrayEquals(before, b);
    }

    @Test
    public void refusesBlockedDifferentOrEmpty() {
        b[4][4] = b[4][8] = 7;
        b[3][4] = b[5][4] = b[4][3] = b[4][5] = 8;
        int[][] before = new int[10][];
        for (int i = 0; i < 10; i++) before[i] = b[i].clone();
        // The 8s fill all four neighbours of the 7 at row 4, column 4.
        assertEquals(0, check(4, 4, 8, 4));
        assertEquals(0, check(4, 3, 8, 4));
        assertEquals(0, check(1, 1, 2, 1));
        assertArrayEquals(before, b);
    }
}
