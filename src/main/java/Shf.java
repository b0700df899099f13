public class Shf {
    /**
     * stage % 8 picks the rule, so the pattern repeats every 8 stages; only 2 and 3 move tiles.
     * Called once per frame, so the columns keep settling while the round lasts.
     */
    public void shift(int[][] board, int rows, int cols, int stage) {
        // tiles above a gap fall down
        if (stage%8 == 2) {
            // Shifting copies row 0 or row rows - 1 into the end of the column. An empty border
            // row therefore leaves a gap at that end.
            for (int i = 1; i < rows - 1; i++) {
                for (int j = 1; j < cols - 1; j++) {
                    if (board[i][j] == -1) {
                        if (board[i - 1][j] != -1) {
                            // move the column above the gap down by one
                            for (int k = i; k > 0; k--) {
                                board[k][j] = board[k - 1][j];
                            }
                        }

                    }
                }
            }
        }
        // tiles below a gap move up
        if (stage%8 == 3) {
            for (int i = 1; i < rows - 1; i++) {
                for (int j = 1; j < cols - 1; j++) {
                    if (board[i][j] == -1) {
                        if (board[i + 1][j] != -1) {
                            // move the column below the gap up by one
                            for (int k = i; k < rows - 1; k++) {
                                board[k][j] = board[k + 1][j];
                            }
                        }

                    }
                }
            }
        }  
    }
}
