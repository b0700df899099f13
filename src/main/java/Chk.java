/*
 * Decides whether two equal tiles on a row-major board (board[row][col], -1 meaning empty) can be
 * joined by a path of up to three straight segments through empty cells, and rearranges the
 * remaining tiles on request. check tries each candidate column for a vertical middle segment,
 * then each candidate row for a horizontal one, and encodes the first clear route it meets in its
 * return value. shuffle redistributes the occupied cells' values using the Random field.
 */
import java.util.Random;

public class Chk {
    /**
     * Used only by shuffle; successive shuffles on one Chk continue the same random sequence.
     */
    Random random = new Random();
    
    // Returns 0 when the two cells can't be joined; otherwise a positive value is
    // the column of the vertical connecting segment + 1, a negative value is
    // minus (the row of the horizontal connecting segment + 1)
    public int check(int x1, int y1, int x2, int y2, int[][] board, int rows, int cols) {
  
        // Becomes true as soon as any cell on the route being tried holds a tile; a route is
        // accepted only while it stays false.
        boolean pass = false;
        // Precondition: both cells lie inside board, indexed [y][x]. Only equal, non-empty values
        // reach the path search; unequal tiles or an empty cell return 0 without touching the
        // board.
        if (board[y1][x1] == board[y2][x2] && board[y1][x1] != -1 && board[y2][x2] != -1) {
            // vl..vh and hl..hh bound the rectangle spanned by the two cells; they limit the
            // middle segment of each route and the start of each scan.
            int vl = Math.min(x1, x2);
            int vh = Math.max(x1, x2);
            int hl = Math.min(y1, y2);
            int hh = Math.max(y1, y2);
            // take both tiles off the board so they don't block their own path
            int type1 = board[y1][x1];
            int type2 = board[y2][x2];
            board[y1][x1] = -1;
            board[y2][x2] = -1;
            // vertical segment between the two columns
            for (int i = vl; i <= vh; i++) {
                // Route for column i: along row y1 from x1 to i, along column i from hl to hh,
                // then along row y2 from i back to x2. Every span includes its ends, which is why
                // both tiles were cleared first. Example: (2,3) and (5,6) with i=2 scans row 3 at
                // column 2, column 2 rows 3..6, and row 6 columns 2..5.
                pass = false;
                for (int vtemp1 = Math.min(x1, i); vtemp1 <= Math.max(x1, i); vtemp1++)
                    if (board[y1][vtemp1] != -1) {
                        pass = true;
                    }
                for (int vtemp2 = Math.min(x2, i); vtemp2 <= Math.max(x2, i); vtemp2++)
                    if (board[y2][vtemp2] != -1) {
                        pass = true;
                    }
                for (int i1 = hl; i1 <= hh; i1++)
                    if (board[i1][i] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    // Both tiles are put back before every return, so the board leaves check as it
                    // entered.
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    // Returns i+1 rather than i so that column 0, the left edge, still gives a
                    // non-zero result; in the example above a clear column 2 returns 3.
                    return ++i;
                }

            }
            // vertical segment left of the two columns
            for (int i = vh; i >= 0; i--) {
                // Runs from vh down to column 0, so once the columns between the cells are tried
                // it reaches those to their left, down to the edge column.
                pass = false;
                for (int vtemp1 = Math.max(x1, i); vtemp1 >= Math.min(x1, i); vtemp1--)
                    if (board[y1][vtemp1] != -1) {
                        pass = true;
                    }
                for (int vtemp2 = Math.max(x2, i); vtemp2 >= Math.min(x2, i); vtemp2--)
                    if (board[y2][vtemp2] != -1) {
                        pass = true;
                    }
                for (int i1 = hl; i1 <= hh; i1++)
                    if (board[i1][i] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    return ++i;
                }

            }
            // vertical segment right of the two columns
            for (int i = vl; i < cols; i++) {
                // Runs from vl up to cols-1, the right edge column; cols must not exceed the
                // length of a board row.
                pass = false;
                for (int vtemp1 = Math.min(x1, i); vtemp1 <= Math.max(x1, i); vtemp1++)
                    if (board[y1][vtemp1] != -1) {
                        pass = true;
                    }
                for (int vtemp2 = Math.min(x2, i); vtemp2 <= Math.max(x2, i); vtemp2++)
                    if (board[y2][vtemp2] != -1) {
                        pass = true;
                    }
                for (int i1 = hl; i1 <= hh; i1++)
                    if (board[i1][i] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    return ++i;
                }

            }
            // horizontal segment between the two rows
            for (int i = hl; i <= hh; i++) {
                // Mirror of the column search: for row i, column x1 from y1 to i, row i from vl to
                // vh, and column x2 from y2 to i must all be empty.
                pass = false;
                for (int htemp1 = Math.min(y1, i); htemp1 <= Math.max(y1, i); htemp1++)
                    if (board[htemp1][x1] != -1) {
                        pass = true;
                    }
                for (int htemp2 = Math.min(y2, i); htemp2 <= Math.max(y2, i); htemp2++)
                    if (board[htemp2][x2] != -1) {
                        pass = true;
                    }
                for (int i1 = vl; i1 <= vh; i1++)
                    if (board[i][i1] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    // Rows come back negated as -(i+1): a clear row 4 returns -5 and row 0 returns
                    // -1, so the sign tells the caller which kind of middle segment was found.
                    return -++i;
                }

            }
            // horizontal segment above the two rows
            for (int i = hh; i >= 0; i--) {
                // Runs from hh down to the top row 0.
                pass = false;
                for (int htemp1 = Math.max(y1, i); htemp1 >= Math.min(y1, i); htemp1--)
                    if (board[htemp1][x1] != -1) {
                        pass = true;
                    }
                for (int htemp2 = Math.max(y2, i); htemp2 >= Math.min(y2, i); htemp2--)
                    if (board[htemp2][x2] != -1) {
                        pass = true;
                    }
                for (int i1 = vl; i1 <= vh; i1++)
                    if (board[i][i1] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    return -++i;
                }

            }
            // horizontal segment below the two rows
            for (int i = hl; i < rows; i++) {
                // Runs from hl down to rows-1, the bottom row.
                pass = false;
                for (int htemp1 = Math.min(y1, i); htemp1 <= Math.max(y1, i); htemp1++)
                    if (board[htemp1][x1] != -1) {
                        pass = true;
                    }
                for (int htemp2 = Math.min(y2, i); htemp2 <= Math.max(y2, i); htemp2++)
                    if (board[htemp2][x2] != -1) {
                        pass = true;
                    }
                for (int i1 = vl; i1 <= vh; i1++)
                    if (board[i][i1] != -1) {
                        pass = true;
                    }
                if (pass == false) {
                    board[y1][x1] = type1;
                    board[y2][x2] = type2;
                    return -++i;
                }

            }
            // Same tiles but no connecting path
            board[y1][x1] = type1;
            board[y2][x2] = type2;
            return 0;
        }
        // Different tiles or an empty cell
        return 0;
    }

    // Shuffle the remaining tiles
    public void shuffle(int[][] board, int rows, int cols) {
        // create duplicate array
        int[][] temp = new int[rows][cols];
        // The copy is the pool that tiles are drawn from, so board can be overwritten cell by cell
        // without losing values not yet placed.
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                temp[i][j] = board[i][j];
            }
        }
        // give each occupied cell a random tile taken from the copy
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Only occupied cells receive a tile, so empty cells keep -1 and each value keeps
                // its count: every draw takes one value out of the pool.
                if (board[i][j] != -1) {
                    boolean found = false;
                    while (found == false) {
                        int t_i, t_j;
                        // nextInt(rows - 1) gives 0..rows-2 and nextInt(cols - 1) gives 0..cols-2,
                        // which covers every inner cell; picks that land on an empty pool cell are
                        // retried.
                        t_i = random.nextInt(rows - 1);
                        t_j = random.nextInt(cols - 1);
                        if (temp[t_i][t_j] != -1) {
                            board[i][j] = temp[t_i][t_j];
                            // Marking the taken pool cell -1 keeps any value from being handed out
                            // twice; the pool holds as many tiles as there are occupied cells, so
                            // each retry loop finds one.
                            temp[t_i][t_j] = -1;
                            found = true;
                        }

                    }
                }
            }
        }
    }
}
