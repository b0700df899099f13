/*
 * Runs the game: pr turns key codes into changes on its O instance, and ve, called once per frame,
 * advances and draws whichever mode O.mode names. Play moves from "start" (intro fade) to "main"
 * (menu) and then to "batdau" (the board) or one of three info screens. In "batdau" each frame
 * first makes sure some move exists, shuffling if not, shifts tiles for the stage, resolves a
 * pending pair with Chk, draws, then clears the selection and counts the timer down. Picks made in
 * pr take effect at the next ve.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Pnt {
    Gph gph = new Gph();
    O game = new O();
    Img im = new Img();
    Chk checker = new Chk();
    Shf shifter = new Shf();

    /**
     * Scratch values kept as fields: row and col are loop counters, result the last check code,
     * half and size line geometry, index1 and index2 cell numbers.
     */
    int row, col, 
    	result, half, size, index1, index2;

    boolean found;
    
    /**
     * Reused by mode: intro fade level, then menu and help loop index.
     */
    int pos;

    public void pr(int k) {
        if (game.mode == "main") {
            // -1 moves the highlight up one 25-pixel item and -2 down, wrapping between 100 and
            // 175; on a wrap the cursor jumps at once, otherwise ve slides it 5 pixels a frame.
            if (k == -1) {
                game.menuY -= game.menuHeight;
                if (game.menuY < 100) {
                    game.menuY = 175;
                    game.cursorY = game.menuY;
                }
            }
            if (k == -2) {
                game.menuY += game.menuHeight;
                if (game.menuY > 175) {
                    game.menuY = 100;
                    game.cursorY = game.menuY;
                }
            }
            if (k == -5) {
                // The chosen item is read from menuY: 100, 125, 150, else 175.
                if (game.menuY == 100) {
                    game.mode = "batdau";
                    // start() increments stage, so a round begins at the stage chosen on the
                    // options screen plus one.
                    game.start();
                }
                else if (game.menuY == 125) game.mode = "huongdan";
                else if (game.menuY == 150) game.mode = "diemcao";
                else game.mode = "tuychon";
            }
        } else if (game.mode == "batdau") {
            // Keys -1..-4 move the cursor one cell; the wrap checks below keep it on inner cells,
            // e.g. stepping left from column 1 reaches 0, which becomes 11 with cols 13.
            if (k == -1) game.cursorY--;
            else if (k == -2) game.cursorY++;
            else if (k == -3) game.cursorX--;
            else if (k == -4) game.cursorX++;
            else if (k == Canvas.KEY_NUM0) {
                // leave the round as the time-out does, back to the menu
                game.stage = 0;
                game.score = 0;
                game.mode = "main";
                // Restores the highlight's pixel x; cursorY takes menuY so the highlight shows on
                // the last chosen item.
                game.cursorX = 80;
                game.cursorY = game.menuY;
            }
            else if (k == -5) {
                // The first pick must be an occupied cell; the second may be any cell and is
                // tested in ve. Further picks are ignored until ve clears both.
                if (game.firstX == -1 && game.board[game.cursorY][game.cursorX] != -1) {
                    game.firstX = game.cursorX;
                    game.firstY = game.cursorY;
                } else if (game.secondX == -1) {
                    game.secondX = game.cursorX;
                    game.secondY = game.cursorY;
                }
            }
            if (game.cursorX == 0) game.cursorX = game.cols - 2;
            else if (game.cursorX == game.cols - 1) game.cursorX = 1;
            if (game.cursorY == 0) game.cursorY = game.rows - 2;
            else if (game.cursorY == game.rows - 1) game.cursorY = 1;
        } else if (game.mode != "start") {
            // huongdan, diemcao, tuychon: select goes back, left and right pick the Man a game starts from
            if (k == -5) game.mode = "main";
            else if (game.mode == "tuychon" && k == -3 && game.stage > 0) game.stage--;
            else if (game.mode == "tuychon" && k == -4 && game.stage < 7) game.stage++;
        }

    }

    public void rl() {
    }

    public void ve(Graphics g, int scrx, int scry, Font fontSmall, Font fontMedium) {
        	// In start mode, ticks 51..74 raise pos by 10 a frame up to 240 and ticks 251..274
        	// bring it back to 0, fading the text in and out; after tick 325 the menu takes over.
        	game.ticks++;
        	if (game.mode == "start") {
            	if (game.ticks > 50 && game.ticks < 75) this.pos += 10;
            	if (game.ticks > 250 && game.ticks < 275) this.pos -= 10;
            	if (game.ticks > 325) {
                	game.mode = "main";
                	game.ticks = 0;
            	}
            	gph.rct(g, 0, 0, scrx, scry, 0, 1);
            	// pos goes into every colour channel, giving a grey of level pos below 256, and
            	// pos/25 moves the text down by up to 9 pixels.
            	gph.str(g, "Game ta\u0323o b\u01a1\u0309i Nam Vu", scrx / 2, scry / 2 - 7 + this.pos / 25, 0, 0, this.pos * 256 * 256 + this.pos * 256 + this.pos, fontMedium);
        	}
         
        	else if (game.mode == "main") {
            	// Steps are 5 pixels and items 25 apart, so the highlight lands exactly on menuY
            	// after 5 frames.
            	if (game.cursorY < game.menuY) game.cursorY += 5;
            	else if (game.cursorY > game.menuY) game.cursorY -= 5;
            	gph.rrc(g, game.cursorX, game.cursorY, game.menuWidth, game.menuHeight, 12, 5, 46 * 256 * 256 + 150 * 256 + 218, 1);
            	
            	this.pos=0;
            	
            	while(this.pos < game.menu.length){
            		// Text at 103 + 25*index sits 3 pixels below the top of each highlight slot.
            		gph.str(g, game.menu[this.pos], scrx / 2, 103 + this.pos * game.menuHeight, 0, -1, 58 * 256 * 256 + 58 * 256 + 58, fontMedium);
                	this.pos++;
            	}
        	} 
        	else if (game.mode == "batdau") {
            	found = false;
            	// index1 and index2 number inner cells 1, 2, 3, ... in row-major order; requiring
            	// index1 < index2 tests each unordered pair once.
            	index1 = 0;
            	// check if there is any moves possible and shuffle board;
            	for (row = 1; row < game.rows - 1; row++) {
                	for (col = 1; col < game.cols - 1; col++) {
                   		index1++;
                    	index2 = 0;
                    	// go through the later cells of the board and check if they connect
                    	for (int row2 = 1; row2 < game.rows - 1; row2++) {
                        	for (int col2 = 1; col2 < game.cols - 1; col2++) {
                            	index2++;
                            	if (index1 < index2 &&
                            			game.board[row][col] != -1 && game.board[row2][col2] != -1 &&
                                		checker.check(col, row, col2, row2, game.board, game.rows, game.cols) != 0) {
                                	found = true;
                                	// break leaves only the col2 loop; the test after each row
                                	// ends the search once found is set.
                                	break;
                            	}
                        	}
                    	}
                	}
                	if (found) break;
            	}
            	
            	//if no moves then shuffle;
            	if (!found) checker.shuffle(game.board, game.rows, game.cols);
            	// shift tiles depending on the stage
            	shifter.shift(game.board, game.rows, game.cols, game.stage);

            	// check if two items connect
            	if (game.firstX != -1 && game.secondX != -1 && (game.secondX != game.firstX || game.secondY != game.firstY)) {
                	if (game.board[game.secondY][game.secondX] != -1) {
                    	// variable stores value from check
                    	result = checker.check(game.firstX, game.firstY, game.secondX, game.secondY, game.board, game.rows, game.cols);
                    	// a match is found!
                    	if (result != 0) {
                        	game.pairsLeft--;
                        	game.score++;
                        	// code for line to appear around matched object
                        	if (result > 0) {
                            	result--;
                            	game.lineX1 = result;
                            	game.lineX2 = result;
                            	game.lineY1 = game.firstY;
                            	game.lineY2 = game.secondY;
                        	} else {
                            	// A negative code is -(middle row + 1): -5 becomes -4 here, so
                            	// both corner points lie on row 4.
                            	result++;
                            	game.lineX1 = game.firstX;
                            	game.lineX2 = game.secondX;
                            	game.lineY1 = -result;
                            	game.lineY2 = -result;
                        	}
                        	// Tiles are removed only after check has put them back; pairsLeft
                        	// drops once per pair.
                        	game.board[game.firstY][game.firstX] = -1;
                        	game.board[game.secondY][game.secondX] = -1;
                    	}
                	}
            	}
            	
            	// highScore is not reset by the time-out or key 0.
            	if (game.score > game.highScore) game.highScore = game.score;
            	// highlight clicked
            	if (game.firstX != -1) {
                	// With tileSize 25, cell (col, row) is drawn at pixel (col*25 - 2, row*25 -
                	// 5), so inner cell (1, 1) starts at (23, 20).
                	gph.rct(g, game.firstX * game.tileSize - 2, game.firstY * game.tileSize - 5, game.tileSize, game.tileSize, 238 * 256 * 256 + 221 * 256 + 153, 1);
            	}
            	// draw board
            	for (row = 1; row < game.rows - 1; row++) {
                	for (col = 1; col < game.cols - 1; col++) {
                    	if (game.board[row][col]!=-1) {
                        	// The tile value selects the sprite frame.
                        	im.pkm.setFrame(game.board[row][col]);
                        	im.pkm.setPosition(col * game.tileSize - 2, row * game.tileSize - 5);
                        	im.pkm.paint(g);
                    	}
                	}
            	}
            	//draw selected box
            	gph.rct(g, game.cursorX * game.tileSize - 2, game.cursorY * game.tileSize - 5, game.tileSize - 1, game.tileSize - 1, 218 * 256 * 256 + 196 * 256 + 126, 0);
            	// Ve path cho hinh tim thay
            	if (game.lineX1 != -1) {
                	// Cell centres are col*size + half - 2 and row*size + half - 5; the three
                	// lines join the first cell, the two corners and the second cell.
                	half = game.tileSize / 2;
                	size = game.tileSize;
                	gph.ln(g, game.firstX * size+half-2, game.firstY * size+half-5, game.lineX1 * size+half-2, game.lineY1 * size+half-5, 218 * 256 * 256 + 180 * 256 + 126);
                	gph.ln(g, game.lineX1 * size+half-2, game.lineY1 * size+half-5, game.lineX2 * size+half-2, game.lineY2 * size+half-5, 218 * 256 * 256 + 180 * 256 + 126);
                	gph.ln(g, game.lineX2 * size+half-2, game.lineY2 * size+half-5, game.secondX * size+half-2, game.secondY * size+half-5, 218 * 256 * 256 + 180 * 256 + 126);
            	}

            	// stage and score
            	gph.str(g, "Ma\u0300n " + game.stage, game.tileSize - 2, 1, -1, -1, 176 * 256 * 256 + 160 * 256 + 32, fontSmall);
            	gph.str(g, "\u0110i\u00ea\u0309m: " + game.score, scrx - game.tileSize + 2, 1, 1, -1, 176 * 256 * 256 + 160 * 256 + 32, fontSmall);
            	// Timer
            	gph.rct(g, 110,5,(int) (((float) game.time / game.maxTime) * 100), 10, 0xf4a833, 1);
            	gph.rct(g, 109,4, 101,11, 0xf42412, 0);

            	// reset timers and values
            	if (game.secondX != -1) {
                	game.firstX = -1;
                	game.firstY = -1;
                	game.secondX = -1;
                	game.secondY = -1;
            	}
            	if (game.lineX1 != -1) {
            	 	game.lineX1 = -1;
            	 	game.lineY1 = -1;
            	 	game.lineX2 = -1;
            	 	game.lineY2 = -1;
            	}
            	// One step per frame; at 0 the game restarts with score 0, and start() brings
            	// stage to 1.
            	if (game.time > 0) game.time--;
            	else {
                	game.stage = 0;
                	game.score = 0;
                	game.start();
            	}
            	// All pairs cleared: start() fills a new board at the next stage, keeping the
            	// score.
            	if (game.pairsLeft == 0) {
                	game.start();
            	}
        	}
        	else {
            	// huongdan, diemcao, tuychon: the menu item over its lines
            	gph.str(g, game.menu[game.mode == "huongdan" ? 1 : game.mode == "diemcao" ? 2 : 3], scrx / 2, 30, 0, -1, 46 * 256 * 256 + 150 * 256 + 218, fontMedium);
            	if (game.mode == "huongdan") {
                	for (this.pos = 0; this.pos < game.help.length; this.pos++)
                    	gph.str(g, game.help[this.pos], scrx / 2, 70 + this.pos * 20, 0, -1, 58 * 256 * 256 + 58 * 256 + 58, fontSmall);
            	}
            	else gph.str(g, game.mode == "diemcao" ? "" + game.highScore : "< Ma\u0300n " + (game.stage + 1) + " >", scrx / 2, 100, 0, -1, 58 * 256 * 256 + 58 * 256 + 58, fontMedium);
        	}
    }
}
