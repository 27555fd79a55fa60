/*
 * Timer task that steps the road sprite forward one frame per run, or back one frame while a
 * collision is active, matching the map's backward scroll in DrawMaps.movemap. It idles unless
 * beginGame and adds are set and no level change or game over is in progress.
 */
package MelnoVio;

import java.util.TimerTask;

//=============================================================================
//Method Class for Animation Timer
//=============================================================================
class GameAnimation1 extends TimerTask {

    Back_Ground backGround;

    public GameAnimation1(Back_Ground backGround) {
        this.backGround = backGround;
    }

    public void run() {
        if (GameCanvas.beginGame && GameCanvas.adds &
                !GameCanvas.Level_Change && !GameCanvas.gameOver) {
            if (!GameCanvas.Collision) {
                backGround.Road_Sprite.nextFrame();
            } else {
                backGround.Road_Sprite.prevFrame();
            }
        }
    }
}
