package MelnoVio;

import java.util.TimerTask;

//=============================================================================
//Method Class for Animation Timer
//=============================================================================
class GameAnimation1 extends TimerTask {

    Back_Ground lc;

    public GameAnimation1(Back_Ground lc) {
        this.lc = lc;
    }

    public void run() {
        // A single & evaluates both sides, with the same result as &&.
        if (GameCanvas.beginGame && GameCanvas.adds &
                !GameCanvas.Level_Change && !GameCanvas.gameOver) {
            if (!GameCanvas.Collision) {
                lc.Road_Sprite.nextFrame();
            } else {
                // The road runs backwards while a collision is active.
                lc.Road_Sprite.prevFrame();
            }
        }
    }
}
