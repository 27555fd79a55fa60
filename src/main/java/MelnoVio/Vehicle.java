/*
 * Draws a bike sprite, moves it between three horizontal lanes and runs a two-phase jump, and also
 * routes key and touch input to a small selection model. In that model slot 0 and slot
 * MaxMenuItem+1 open external links and slot MaxMenuItem is the play slot. Key codes go through
 * keyPresssedMenu to the Handle methods, while touches go through calculateSelectionitem and
 * pointerDragged. Both paths update the static BikeX, BikeY, JumpUp, JumpDown and Mark and
 * GameCanvas flags such as adds and beginGame. startTimer schedules a GameAnimation3 task every 60
 * ms. Value reads the sprite height, so it needs LoadingImages to have run first.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// ======================================================================
// Vehicle class is used to control the bike's action and update its position
// ======================================================================
public class Vehicle extends Canvas {

    /**
     * Scaled sprite sheet holding all bike frames in one row.
     */
    Image Bike;
    Timer AnimationTimer_vehicle;
    /**
     * Static so the position and frame it shows are shared by every Vehicle; each frame is
     * Tempx/MaxCol_man1 by Tempy/MaxRow_man1 pixels.
     */
    static Sprite Bike_Sprite;
    int Tempx, Tempy;
    int MaxRow_man1 = 1, MaxRow_man2 = 1;
    int MaxCol_man1 = 10, MaxColMan2 = 5;
    int controlX1, controlY, controlX2;
    /**
     * Top-left corner of the sprite; BikeX always holds one of the three lane positions set by
     * Index.
     */
    static int BikeX, BikeY;
    int FrameNumber = 0;
    /**
     * Set when a lateral move is made; within this class only Value clears these, and while either
     * is true swipes cannot move or jump the bike.
     */
    boolean left = false;
    boolean right = false;
    int selectedMenuMinValue, selectedMenuMaxValue, MaxMenuItem = 1, selectedMenu = 1;
    /**
     * Decides whether slot 0 and slot MaxMenuItem+1 are inside the selection range that Up and
     * Down cycle through.
     */
    boolean isAsdOn[] = {true, true};
    GameCanvas GC;
    private int index;
    int SwipeX, SwipeY;
    /**
     * Mark alternates on each jump tick, so the frame changes only on every other tick.
     */
    static boolean JumpUp = false, JumpDown = false, Mark = false;

    public Vehicle(GameCanvas GC) {
        this.GC = GC;
        LoadingImages();
    }

    // =============================================================
    // resets the vehicle and menu selection values
    // =============================================================
    void Value() {
        left = false;
        right = false;
        FrameNumber = 1;
        JumpDown = false;
        Mark = false;
        JumpUp = false;
        index = 1;
        Index();
        MaxMenuItem = 1;
        selectedMenu = 1;
        // Puts the sprite's bottom edge on the ground line; e.g. screenH 320, displacement 0 and
        // sprite height 80 give BikeY 190.
        BikeY = GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement - Bike_Sprite.getHeight();
        selectedMenuMinMaxValue();
    }

    /**
     * With both flags true and MaxMenuItem 1 the range is 0 to 2; turning a flag off drops that
     * link slot from the cycle.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    void LoadingImages() {
        try {
            // =============================================================
            // Loading the bike sprite sheet
            // =============================================================
            Tempx = (GameCanvas.screenW / 4);
            Tempy = (int)((GameCanvas.screenH*0.25));
            // Frame width is a quarter of the screen, trimmed to a multiple of 10; e.g. screenW
            // 250 gives 62, trimmed to 60, so the sheet is 600 px wide with 60 px frames.
            if (Tempx % MaxCol_man1 != 0) {
                //do case which prevent wrong width setting
                Tempx = Tempx - (Tempx % MaxCol_man1);
            }
            if (Tempy % MaxRow_man1 != 0) {
                //do case which prevent wrong height setting
                Tempy = Tempy - (Tempy % MaxRow_man1);
            }
            // Scaling the sheet to exactly columns times frame size lets the Sprite constructor
            // split it into whole frames.
            Tempx = Tempx * MaxCol_man1;
            Tempy = Tempy * MaxRow_man1;
            Bike = LoadingCanvas.scaleImage(Image.createImage("/res/item/bike.png"), Tempx, Tempy);
           
        } catch (IOException ex) {
            System.out.println("Hellloooo = " + ex);
        }
        Bike_Sprite = new Sprite(Bike, Tempx / MaxCol_man1, Tempy / MaxRow_man1);
    }

    protected void paint(Graphics g) {

        // FrameNumber picks the sheet column, where frames 6 to 9 are the jump frames.
        Bike_Sprite.setFrame(FrameNumber);
        Bike_Sprite.setPosition(BikeX, BikeY);
        Bike_Sprite.paint(g);

    }

    // =============================================================
    // start Vehicle Animation timer
    // =============================================================
    void startTimer() {
        // The null check keeps repeated calls from starting a second timer.
        if (AnimationTimer_vehicle == null) {
            AnimationTimer_vehicle = new Timer();
            AnimationTimer_vehicle.schedule(new GameAnimation3(this), 60, 60);
        }
    }

    // =============================================================
    // cancel Vehicle Animation timer
    // =============================================================
    void endTimer() {
        // Expects startTimer to have run; clearing the field lets startTimer build a new Timer,
        // because a cancelled Timer cannot be scheduled again.
        AnimationTimer_vehicle.cancel();
        AnimationTimer_vehicle = null;
    }

    /**
     * *********************************************************************
     * This method will handle Up key event *
     *********************************************************************
     */
    public void HandleUp() {
        //----------These statements for Selection upwards-----------
        selectedMenu--;
        // Moving off the play slot pauses the game (adds false) and stops music; only landing on
        // MaxMenuItem resumes both.
        GameCanvas.adds = false;
        GC.sound.stopMusic();
        if (selectedMenu == MaxMenuItem) {
            GameCanvas.adds = true;
            GC.sound.playMusic();
        }
        // Wraps past the lowest slot to the highest; e.g. range 0 to 2, going up from 0 gives 2.
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * *********************************************************************
     * This method will handle Down key event *
     *********************************************************************
     */
    public void HandleDown() {
        //------------These statements for Selection Downwards----------
        selectedMenu++;
        GameCanvas.adds = false;
        GC.sound.stopMusic();
        if (selectedMenu == MaxMenuItem) {
            GameCanvas.adds = true;
            GC.sound.playMusic();
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * *********************************************************************
     * This method will handle L key event *
     *********************************************************************
     */
    public void HandleLeft() {
        //----------These statements move the Vehicle one lane left-----------

        if (GameCanvas.adds && !JumpDown && !JumpUp) {
            // Clamps at the leftmost lane instead of wrapping.
            if (index > 0) {
                index--;
            }
            Index();
        }
    }

    // Places the bike in the lane given by index (0 to 2)
    void Index() {
        // Lane x positions are 0, W/3 and 2W/3; for screenW 240 that is 0, 80 and 160.
        if (index == 0) {
            BikeX = 0;
        }
        if (index == 1) {
            BikeX = GameCanvas.screenW / 3;
        }
        if (index == 2) {
            BikeX = (2 * GameCanvas.screenW / 3);
        }
    }

    /**
     * *********************************************************************
     * This method will handle R key event *
     *********************************************************************
     */
    public void HandleRight() {
        //----------These statements move the Vehicle one lane right-----------
        if (GameCanvas.adds && !JumpDown && !JumpUp) {
            if (index < 2) {
                index++;
            }
            Index();
        }

    }

    /**
     * ********************************************************************
     * This method will handle OK key event *
     ********************************************************************
     */
    public void HandelOKKey() {
        //===================================================================
        //-------------This Part for ASD Event-----------------------
        //===================================================================
        if (selectedMenu == 0) {
            // Slot 0 opens MenuCanvas.addURL through the midlet; any exception from the platform
            // request is dropped.
            try {
                GameCanvas.AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem + 1) {
            try {
                GameCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
        } else if (selectedMenu == MaxMenuItem && GameCanvas.beginGame && GameCanvas.adds) {
            // A jump starts only when the bike is on the ground; frame 6 is the first jump frame.
            if (!JumpUp && !JumpDown) {
                JumpUp = true;
                FrameNumber = 6;
            }
        } else if (!GameCanvas.gameOver && selectedMenu == MaxMenuItem && !GameCanvas.Level_Change) {
            // On the play slot before play has begun, OK starts the game and music.
            GameCanvas.adds = true;
            GameCanvas.beginGame = true;
            GC.sound.playMusic();
        }
    }

    //============================================================
    // This Method Responsible For Jumping
    //===========================================================
    void JumpUp() {
        // Starting at frame 6 with Mark false, calls alternate stepping to 7, 8, 9, and the
        // seventh call switches to falling. Every call rises screenH*0.04, e.g. 12 px on a 320 px
        // screen, so 84 px in total.
        GameCanvas.Collision = false;
        if (FrameNumber < 9 && !Mark) {
            FrameNumber++;
            Mark = true;
        } else if (Mark) {
            Mark = false;
        } else {
            JumpUp = false;
            JumpDown = true;
        }
        BikeY -= (int) (GameCanvas.screenH * 0.04);
    }

    //============================================================
    // This Method Responsible For Falling
    //===========================================================
    void JumpDown() {
        // Steps the frame back toward 6 on every other call while falling by the same fixed step.
        if (FrameNumber > 6 && !Mark) {
                FrameNumber--;
                Mark = true;
        } else if (Mark) {
            Mark = false;
        }         
        // The jump ends once the sprite bottom reaches the ground line, which clears both flags so
        // lane moves and new jumps work again.
        if (BikeY + Bike_Sprite.getHeight() < GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement) {
            BikeY += (int) (GameCanvas.screenH * 0.04);
        } else {
            JumpUp = false;
            JumpDown = false;
        }
    }

    public void keyPressed(int keyCode) {
        // Keys are handled only while GameCanvas.screen_size is true.
        if (GameCanvas.screen_size == true) {
            keyPresssedMenu(keyCode);
        }
    }

    public void keyPresssedMenu(int keyCode) {
        if (GameCanvas.screen_size == true) {

            switch (keyCode) {
                case -7: // Right Softkey 
                    ShowMenu();
                    break;
                case -1: // Up key 
                    HandleUp();
                    break;
                case -2: // Down key 
                    HandleDown();
                    break;
                case -3: // Left key 
                    // Repeats HandleLeft's guard so the left flag is set only when a move is
                    // actually allowed.
                    if (GameCanvas.adds && !JumpDown && !JumpUp) {
                        left = true;
                        HandleLeft();
                    }
                    break;
                case -4: // Right key 
                    if (GameCanvas.adds && !JumpDown && !JumpUp) {
                        right = true;
                        HandleRight();
                    }
                    break;
                case -5: // Ok key 
                    HandelOKKey();
                    break;
                case 53: // Key 5 
                    // Key 5 restarts the game only on the game-over screen.
                    if (GameCanvas.gameOver) {
                        GameCanvas.AppMidlet.StartGameScreen();
                    }
                    break;
            }
        }
    }

    void calculateSelectionitem(int x, int y) {
        // Touches in the bottom strip below the ground line, outside the back button, open addURL1
        // and pause play. The bottom-right back button area opens the menu. The top strip opens
        // addURL.
        if (y > GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement && !GameCanvas.Level_Change && y < GameCanvas.screenH - LoadingCanvas.back.getHeight()
                || (x < GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement)) {
            GC.sound.stopMusic();
            selectedMenu = MaxMenuItem + 1;
            GameCanvas.adds = false;
            try {
                GameCanvas.AppMidlet.platformRequest(MenuCanvas.addURL1);
            } catch (Exception ee) {
            }
        } else if (y > 0 && y < 50 - GameCanvas.AdsHeightDisplacement && !GameCanvas.Level_Change) {
            GC.sound.stopMusic();
            selectedMenu = 0;
            GameCanvas.adds = false;
            try {
                GameCanvas.AppMidlet.platformRequest(MenuCanvas.addURL);
            } catch (Exception ee) {
            }
        } else if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
            ShowMenu();
        } else if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
            ShowMenu();
        } else if (!GameCanvas.gameOver && !GameCanvas.Level_Change) {
            // Touches in the band between the two link strips either start or resume play, or
            // record where a swipe begins.
            if (x > 0 && y > 50 - GameCanvas.AdsHeightDisplacement && y < GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement) {
                // When play has not begun or is paused, the tap selects the play slot and starts
                // it.
                if (!GameCanvas.beginGame || (!GameCanvas.adds && !GameCanvas.Level_Change)) {
                    selectedMenu = MaxMenuItem;
                    GameCanvas.adds = true;
                    GameCanvas.beginGame = true;
                    GC.sound.playMusic();
                } else if (GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.Level_Change && !JumpDown && !JumpUp && !left && !right) {
                    System.out.println("Value Initialized in swipe");
                    // The stored point is the origin that pointerDragged measures swipe distance
                    // from.
                    SwipeX = x;
                    SwipeY = y;
                }
            }

        } else {
            // When the game is over, only a tap inside the Resume image restarts the game.
            if (GameCanvas.gameOver && x > GameCanvas.resumeX && x <= GameCanvas.resumeX + GameCanvas.Resume.getWidth()
                    && y > GameCanvas.resumeY && y <= GameCanvas.resumeY + GameCanvas.Resume.getHeight()) {
                GameCanvas.AppMidlet.StartGameScreen();
            }
        }

    }

    protected void pointerDragged(int x, int y) {
        // A drag counts as a swipe after 50 px. Horizontal movement is checked first, e.g. SwipeX
        // 100 dragged to x 45 gives 55 and moves left. An upward drag of 50 px or more starts a
        // jump.
        int PixelChange = 50;
        if (GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.Level_Change) {
            if (SwipeX - x >= PixelChange) {
                if (!JumpUp && !JumpDown && !left && !right) {
                    left = true;
                    HandleLeft();
                    // Moving the origin means a further move would need another 50 px of drag.
                    SwipeX = x;
                }
            } else if (SwipeX - x <= -PixelChange) {
                if (!JumpUp && !JumpDown && !left && !right) {
                    right = true;
                    HandleRight();
                    SwipeX = x;
                }
            } else if (SwipeY - y >= PixelChange && !JumpUp && !JumpDown && !left && !right) {
                JumpUp = true;
                FrameNumber = 6;
                SwipeY = y;
            }
        }
    }

    void ShowMenu() {
        // Music is stopped before the menu screen is shown so it does not keep playing there.
        GC.sound.stopMusic();
        GameCanvas.AppMidlet.StartMenuScreen();
    }
}// End of Class
