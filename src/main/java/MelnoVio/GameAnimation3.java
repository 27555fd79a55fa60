package MelnoVio;

import java.util.TimerTask;

//=============================================================================
//Method Class for Animation Timer
//=============================================================================
class GameAnimation3 extends TimerTask {

    Vehicle lc;
    int i = 0;

    public GameAnimation3(Vehicle lc) {
        this.lc = lc;
    }
    int j = 0;

    public void run() {
        if (GameCanvas.beginGame && GameCanvas.adds && GameCanvas.screen_size) {
            // A jump takes over from the riding cycle.
            if (Vehicle.JumpUp) {
                lc.JumpUp();
            } else if (Vehicle.JumpDown) {
                lc.JumpDown();
            } else if (lc.FrameNumber < 4) {
                lc.FrameNumber = lc.FrameNumber + 1;
            } else {
                lc.FrameNumber = 1;
            }
            // Frames 0 and 5 are left and right poses that last one tick, overriding the frame
            // chosen above.
            if (lc.left) {
                lc.FrameNumber = 0;
                lc.left = false;
            } else if (lc.right) {
                lc.FrameNumber = 5;
                lc.right = false;
            }
        }
    }
}
