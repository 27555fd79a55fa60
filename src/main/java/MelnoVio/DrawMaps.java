/*
 * Scrolls a table of 150 rows by three lanes of rival bikers down the screen, animates them, flags
 * hits on the player's bike and moves to the next level's table when the last row is reached. The
 * constructor loads the biker sprites and sizes the arrays. resetItems then sets the geometry and
 * copies the level 1 table, so it must run before movemap or drawbrick read them. On each step
 * movemap shifts startY and, after a full row height, bumps rowsPassed. drawbrick turns rowsPassed
 * into the row to draw from and calls LevelCheck, which loads the next table through Filltemp and
 * Reset.
 */
package MelnoVio;

import Maps.Level1;
import Maps.Level2;
import Maps.Level3;
import Maps.Level4;
import Maps.Level5;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DrawMaps extends Canvas {

    // ====================================================================
    // Variable Decalaration for Map
    // ====================================================================
    private int screenW = GameCanvas.screenW;
    private int screenH = GameCanvas.screenH;
    /**
     * Holds the running timer between startTimer and endTimer and is null otherwise, which is what
     * lets startTimer refuse to schedule a second one.
     */
    Timer AnimationTimer;
    public static int count = 0;
    public int rowsPassed, currentRow, visibleRows;
    /**
     * Current level's obstacle codes indexed [row][lane]; values 1 to 5 select a biker sprite in
     * drawbrick and any other value leaves the slot empty.
     */
    int tempMap[][];
    /**
     * Size of one biker frame, taken from Biker1_Sprite in the reset methods; movemap uses
     * brickHeight as the scroll distance for one row.
     */
    static int brickWidth, brickHeight;
    int levelLength1;
    /**
     * startX is the x of the left lane and startY the y of the lowest drawn row; drawbrick stacks
     * the other rows upward from startY.
     */
    public static int startX, startY, endX, startXtemp;
    int loopI, loopJ, tempScreenW = 0, tempScreenH = 0, ballWidth, ballHeight, rowStep;
    /**
     * Per-row animation frame index for each biker kind, 0 to 4, with one entry per table row.
     */
    int frame1[], frame2[], frame3[], frame4[], frame5[];
    int spareIndex;
    int Time_Left = 0;
    int index[] = {0, 1, 2};
    int nos = 0;
    int TempX, TempY, MaxColMan = 5, MaxRowMan = 1;
    /**
     * Per-row tick counters that drive the frame changes in drawbrick, with one entry per table
     * row.
     */
    int car1Y[], car2Y[], car3Y[], car4Y[], car5Y[];
    /**
     * Pixels that movemap shifts startY by on each call.
     */
    static int speed;
    Image Biker1, Biker4, Biker2, Biker3, Biker5;
    Sprite Biker1_Sprite, Biker4_Sprite, Biker2_Sprite, Biker3_Sprite, Biker5_Sprite;
    /**
     * Set by drawbrick when the table runs out and cleared by LevelCheck, which acts only while
     * both this flag and GameCanvas.Level_Change are true.
     */
    public boolean LevelChange = false;
    /**
     * Level whose table is loaded, 1 to 5; drawbrick raises it to 6 after the last table, which
     * ends the game.
     */
    public int Level;
    GameCanvas GC;
    Font Time = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    // ====================================================================
    // MapConstructor
    // ====================================================================
    public DrawMaps(GameCanvas GC) {
        this.GC = GC;
        // Three percent of the screen height, truncated; a 320-pixel-high screen gives 9.
        speed = (int) (0.03 * screenH);
        Level = 1;
        // tempScreenW keeps the shorter side and tempScreenH the longer, so 320 by 240 and 240 by
        // 320 both give 240 and 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }
        rowStep = 1;
        LoadImages();
        // 150 rows by 3 lanes; Filltemp copies exactly this shape, so every level table needs at
        // least these sizes.
        tempMap = new int[150][3];
        // all frame counters share one array, as do all row counters
        frame5 = frame4 = frame3 = frame2 = frame1 = new int[tempMap.length];
        car5Y = car4Y = car3Y = car2Y = car1Y = new int[tempMap.length];
        Level = 1;
    }

    // ====================================================================
    // Reset the intialize values of
    // various variables used for map
    // ====================================================================
    public void resetItems() {
        LevelChange = false;
        count = 0;
        Time_Left = screenH / 4;
        brickWidth = Biker1_Sprite.getWidth();
        brickHeight = Biker1_Sprite.getHeight();
        // The left lane starts 6 percent in from the left edge, e.g. 14 on a 240-wide screen;
        // startXtemp centres a band as wide as the shorter side, giving 0 in portrait and 40 on a
        // 320 by 240 screen.
        startX = (int) (0.06 * GameCanvas.screenW);
        endX = startX + tempScreenW;
        startXtemp = screenW / 2 - tempScreenW / 2;
        // The lowest row starts at the bottom edge, and rowsPassed 0 points the draw at the
        // table's last row.
        startY = screenH;
        rowsPassed = 0;
        levelLength1 = tempMap.length;
        nos = 1;
        Level = 1;
        // Loads level 1 and zeroes all frame and tick counters; Reset, used between levels, skips
        // this and leaves Level and LevelChange as they are.
        Filltemp(Level1.tiles);
    }

    // ====================================================================
    // Reset the intialize values of
    // various variables used for map
    // ====================================================================
    void Reset() {
        // Same geometry and counters as resetItems, but keeps Level, LevelChange and the loaded
        // table; LevelCheck calls it right after Filltemp.
        count = 0;
        Time_Left = screenH / 4;
        brickWidth = Biker1_Sprite.getWidth();
        brickHeight = Biker1_Sprite.getHeight();
        startX = (int) (0.06 * GameCanvas.screenW);
        endX = startX + tempScreenW;
        startXtemp = screenW / 2 - tempScreenW / 2;
        startY = screenH;
        rowsPassed = 0;
        levelLength1 = tempMap.length;
        nos = 1;
    }

    // ====================================================================
    // Method to Initialize Map values
    // to the current level's map values.
    // ====================================================================
    void Filltemp(int tiles[][]) {
        // Copies lane by lane; a table with fewer than 150 rows or 3 lanes throws
        // ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 150; j++) {
                tempMap[j][i] = tiles[j][i];
            }
        }
        for (int i = 0; i < 150; i++) {
            // Since the frame arrays are one array, as are the counter arrays, this clears two
            // 150-entry arrays so a new level's bikers start at frame 0.
            frame1[i] = frame2[i] = frame3[i] = frame4[i] = frame5[i] = 0;
            car1Y[i] = car2Y[i] = car3Y[i] = car4Y[i] = car5Y[i] = 0;
        }
    }

    // ====================================================================
    // Method Used For Level
    // Change and load the next level's map
    // ====================================================================
    void LevelCheck() {
        // Both flags are set in drawbrick when row 0 is reached.
        if (GameCanvas.Level_Change && LevelChange) {
            // If an ad image is waiting, the ad screen is shown before the next map is loaded.
            // A game that has ended has no next map, so no ad screen either.
            if (FullScreenAd.addImg != null && !GameCanvas.gameOver) {
                GameCanvas.adds = false;
                GameCanvas.CurrentScreen = GameCanvas.FSAScreen;

            }
            // Cleared before loading, so later calls do nothing until drawbrick sets it again.
            LevelChange = false;
            // Only levels 2 to 5 have a table here; level 1 is loaded by resetItems, and a Level
            // of 6 loads nothing.
            if (Level == 2) {
                System.out.println("Level 2");
                Filltemp(Level2.tiles);
                Reset();
            }
            if (Level == 3) {
                System.out.println("Level 3");
                Filltemp(Level3.tiles);
                Reset();
            }
            if (Level == 4) {
                System.out.println("Level 4");
                Filltemp(Level4.tiles);
                Reset();
            }
            if (Level == 5) {
                System.out.println("Level 5");
                Filltemp(Level5.tiles);
                Reset();
            }
        }
    }

    // ====================================================================
    // Method to Load Images For animations
    // of the five rival bikers.
    // ====================================================================
    void LoadImages() {
        try {
            // For a 240 by 320 screen, TempX is 45 and TempY is 70.
            TempX = (int) (0.1875 * GameCanvas.screenW);
            TempY = (int) (0.22 * GameCanvas.screenH);

            // Rounds TempX down to a multiple of MaxColMan (5), e.g. 47 becomes 45, so the strip
            // divides evenly into frames.
            if (TempX % MaxColMan != 0) {
                TempX = TempX - (TempX % MaxColMan);
            }
            // With MaxRowMan at 1 this leaves TempY unchanged.
            if (TempY % MaxRowMan != 0) {
                TempY = TempY - (TempY % MaxRowMan);
            }
            // Each image is scaled to a strip of five frames side by side, e.g. 45 becomes 225
            // wide.
            TempX = TempX * MaxColMan;
            Biker1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/biker1.png"), TempX, TempY);
            Biker4 = LoadingCanvas.scaleImage(Image.createImage("/res/item/biker4.png"), TempX, TempY);
            Biker2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/biker2.png"), TempX, TempY);
            Biker3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/biker3.png"), TempX, TempY);
            Biker5 = LoadingCanvas.scaleImage(Image.createImage("/res/item/biker5.png"), TempX, TempY);

            // Frame width is the strip width over five, so each sprite has frames 0 to 4, matching
            // the cap in drawbrick.
            Biker1_Sprite = new Sprite(Biker1, Biker1.getWidth() / MaxColMan, TempY);
            Biker4_Sprite = new Sprite(Biker4, Biker4.getWidth() / MaxColMan, TempY);
            Biker2_Sprite = new Sprite(Biker2, Biker2.getWidth() / MaxColMan, TempY);
            Biker3_Sprite = new Sprite(Biker3, Biker3.getWidth() / MaxColMan, TempY);
            Biker5_Sprite = new Sprite(Biker5, Biker5.getWidth() / MaxColMan, TempY);
        } catch (Exception e) {
            // Any failure is printed, and the images and sprites not yet made stay null.
            System.out.println("Exceptionnnnnn = = = = " + e);
        }
    }

    //=======================================================================
    // Draws the visible rows of obstacles and checks them against the bike
    //=======================================================================
    public void drawbrick(Graphics g) {
        int tempX = startX;
        int tempY = startY;
        // The map is read from its last row backwards; rowsPassed counts the rows already scrolled
        // past, e.g. rowsPassed 0 gives row 149.
        currentRow = tempMap.length - 1 - (rowsPassed);
        // The number of rows that fit in twice the screen height, e.g. 2 * 320 / 70 = 9, so up to
        // ten rows are drawn per call.
        visibleRows = 2 * screenH / Biker4_Sprite.getHeight();
        g.setColor(255, 255, 255);
        g.setFont(Time);

        // Reaching row 0 ends the level. LevelCheck runs at once, loads the next table and zeroes
        // rowsPassed, so the next draw starts again at row 149. After level 5 the game ends
        // instead.
        if (currentRow == 0) {
            LevelChange = true;
            GC.sound.stopMusic();
            Level++;
            System.out.println("Level=" + Level);
            // Past the last table the game ends; the flags below are still set, but LevelCheck
            // loads nothing for level 6.
            if (Level > 5) {
                GC.sound.stopMusic();
                GameCanvas.gameOver = true;
                GameCanvas.beginGame = false;
            }
            GameCanvas.adds = false;
            GameCanvas.Level_Change = true;
            LevelChange = true;
            LevelCheck();
        }

        // currentRow was read before LevelCheck ran, so on a level change this call draws only row
        // 0.
        for (int i = currentRow; i >= currentRow - visibleRows && i >= 0; i--) {
            // Lanes 0 to 2 are drawn left to right, screenW / 3 apart.
            for (int j = 0; j < 3; j++) {

                // Codes map to sprites as 1 Biker1, 2 Biker4, 3 Biker2, 4 Biker3 and 5 Biker5;
                // each block counts ticks, advances the frame, paints and tests for a hit.
                if (tempMap[i][j] == 1) {
                    car1Y[i] = car1Y[i] + 1;
                    // The frame advances each time the row's counter reaches (screenH - ad height
                    // + AdsHeightDisplacement) / 7, e.g. (320 - 50 + 0) / 7 = 38 draws. At frame 4
                    // the counter is not reset, so it runs past that value and the frame stays at
                    // 4.
                    if (car1Y[i] == (screenH - GameCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement) / 7) {
                        if (frame1[i] < 4) {
                            System.out.println("Value of frame bike1= " + frame1[i] + " Value of TempY= " + tempY);
                            frame1[i] = frame1[i] + 1;
                            car1Y[i] = 0;
                        }
                    }
                    Biker1_Sprite.setFrame(frame1[i]);
                    Biker1_Sprite.setPosition(tempX, tempY);
                    Biker1_Sprite.paint(g);
                    // No hit is counted while the player's bike is jumping.
                    if (!Vehicle.JumpDown && !Vehicle.JumpUp) {
                        // Passing true makes collidesWith compare opaque pixels rather than frame
                        // bounds.
                        if (Biker1_Sprite.collidesWith(Vehicle.Bike_Sprite, true)) {
                            // A pixel overlap counts only if the bike's vertical centre lies above
                            // the biker's top or below its middle; e.g. with the biker at y 100
                            // and 70 high, centres from 100 to 135 are ignored.
                            if ((Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 < tempY) || (Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 > tempY + Biker1_Sprite.getHeight() / 2)) {
                                // Collision makes movemap scroll backward, and GameAnimation
                                // clears the flag after ten runs.
                                GameCanvas.Collision = true;
                            }
                        }
                    }
                }
                if (tempMap[i][j] == 2) {
                    car2Y[i] = car2Y[i] + 1;
                    if (car2Y[i] == (screenH - GameCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement) / 7) {
                        if (frame2[i] < 4) {
                            frame2[i] = frame2[i] + 1;
                            car2Y[i] = 0;
                        }
                    }
                    Biker4_Sprite.setFrame(frame2[i]);
                    Biker4_Sprite.setPosition(tempX, tempY);
                    Biker4_Sprite.paint(g);
                    if (!Vehicle.JumpDown && !Vehicle.JumpUp) {
                        if (Biker4_Sprite.collidesWith(Vehicle.Bike_Sprite, true)) {
                            if ((Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 < tempY) || (Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 > tempY + Biker4_Sprite.getHeight() / 2)) {
                                GameCanvas.Collision = true;
                            }
                        }
                    }
                }
                if (tempMap[i][j] == 3) {
                    car3Y[i] = car3Y[i] + 1;
                    if (car3Y[i] == (screenH - GameCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement) / 7) {
                        if (frame3[i] < 4) {
                            frame3[i] = frame3[i] + 1;
                            car3Y[i] = 0;
                        }
                    }
                    Biker2_Sprite.setFrame(frame3[i]);
                    Biker2_Sprite.setPosition(tempX, tempY);
                    Biker2_Sprite.paint(g);
                    if (!Vehicle.JumpDown && !Vehicle.JumpUp) {
                        if (Biker2_Sprite.collidesWith(Vehicle.Bike_Sprite, true)) {
                            if ((Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 < tempY) || (Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 > tempY + Biker2_Sprite.getHeight() / 2)) {
                                GameCanvas.Collision = true;
                            }
                        }
                    }
                }
                if (tempMap[i][j] == 4) {
                    car4Y[i] = car4Y[i] + 1;
                    if (car4Y[i] == (screenH - GameCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement) / 7) {
                        if (frame4[i] < 4) {
                            frame4[i] = frame4[i] + 1;
                            car4Y[i] = 0;
                        }
                    }
                    Biker3_Sprite.setFrame(frame3[i]);
                    Biker3_Sprite.setPosition(tempX, tempY);
                    Biker3_Sprite.paint(g);
                    if (!Vehicle.JumpDown && !Vehicle.JumpUp) {
                        if (Biker3_Sprite.collidesWith(Vehicle.Bike_Sprite, true)) {
                            if ((Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 < tempY) || (Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 > tempY + Biker3_Sprite.getHeight() / 2)) {
                                GameCanvas.Collision = true;
                            }
                        }
                    }
                }
                if (tempMap[i][j] == 5) {
                    car5Y[i] = car5Y[i] + 1;
                    if (car5Y[i] == (screenH - GameCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement) / 7) {
                        if (frame5[i] < 4) {
                            frame5[i] = frame5[i] + 1;
                            car5Y[i] = 0;
                        }
                    }
                    Biker5_Sprite.setFrame(frame3[i]);
                    Biker5_Sprite.setPosition(tempX, tempY);
                    Biker5_Sprite.paint(g);
                    if (!Vehicle.JumpDown && !Vehicle.JumpUp) {
                        if (Biker5_Sprite.collidesWith(Vehicle.Bike_Sprite, true)) {
                            if ((Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 < tempY) || (Vehicle.BikeY + Vehicle.Bike_Sprite.getHeight() / 2 > tempY + Biker5_Sprite.getHeight() / 2)) {
                                GameCanvas.Collision = true;
                            }
                        }
                    }
                }
                // Lane step: on a 240-wide screen the lanes sit at x 14, 94 and 174.
                tempX += screenW / 3;
            }
            // Each earlier table row is drawn one sprite height higher, so the map reads upward
            // from startY.
            tempY -= Biker2_Sprite.getHeight();
            tempX = startX;
        }
    }

    // ====================================================================
    // Method Used For determine next tile
    // of map to be displayed on the screen.
    // ====================================================================
    public void movemap() {

        // The map scrolls down normally and backs up while a collision is active. rowsPassed never
        // goes back.
        if (!GameCanvas.Collision) {
            startY += speed;
        } else if (GameCanvas.Collision) {
            startY -= speed;
        }
        // Once startY has moved one row height past the bottom, the draw moves on one row and
        // startY returns to screenH. For example, with screenH 320, brickHeight 70 and speed 9,
        // eight steps reach 392 and the 2 extra pixels are dropped.
        if (startY >= screenH + brickHeight) {
            rowsPassed += rowStep;
            startY = screenH;
        }
    }

    // ====================================================================
    // Methods to Schedule Timer and call timer class to repaint the
    // canvas and draw the map continously on the screen
    // ====================================================================
    public void startTimer() {
        // Only one timer is created; calls while it runs do nothing.
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First run after 50 ms, then every 75 ms, with an AnimationShip task built on this
            // object.
            AnimationTimer.schedule(new AnimationShip(this), 50, 75);
        }
    }

    // ====================================================================
    // Methods to end timer
    // ====================================================================
    void endTimer() {
        // Throws if startTimer never ran. The field is cleared, so a later startTimer schedules
        // a new timer.
        AnimationTimer.cancel();
        AnimationTimer = null;
    }

    // ====================================================================
    // Paint method of the canvas, draws nothing
    // ====================================================================
    protected void paint(Graphics g) {
    }
}
