/*
 * Timer task that updates game state and repaints GameCanvas on every run. During play it holds a
 * collision for ten runs before clearing GameCanvas.Collision. Outside play it holds a level
 * change for twenty runs before clearing GameCanvas.Level_Change.
 */
package MelnoVio;

import java.util.TimerTask;

//=============================================================================
//Method Class for Animation Timer
//=============================================================================
class GameAnimation extends TimerTask {

    GameCanvas GC;
    int number = 0;
    int count = 0;

    public GameAnimation(GameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        if (GameCanvas.beginGame && GameCanvas.adds && !GameCanvas.gameOver) {
            if (!GameCanvas.Level_Change && GameCanvas.Collision) {
                number++;
                if (number == 10) {
                    number = 0;
                    GameCanvas.Collision = false;
                }
            }
        } else if (GameCanvas.Level_Change) {
            count++;
            if (count == 20) {
                GameCanvas.Level_Change = false;
                count = 0;
            }
            System.out.println(" Level Change");
        }
        GC.repaint();
    }
}
