/*
 * Timer task that animates the player's bike while beginGame, adds and screen_size are all set.
 * Each run performs a jump step if one is active, or else cycles the riding frame through 1 to 4.
 */
package MelnoVio;

import java.util.TimerTask;

//=============================================================================
//Method Class for Animation Timer
//=============================================================================
class GameAnimation3 extends TimerTask {

    Vehicle vehicle;
    int i = 0;

    public GameAnimation3(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
    int j = 0;

    public void run() {
        if (GameCanvas.beginGame && GameCanvas.adds && GameCanvas.screen_size) {
            if (Vehicle.JumpUp) {
                vehicle.JumpUp();
            } else if (Vehicle.JumpDown) {
                vehicle.JumpDown();
            } else if (vehicle.FrameNumber < 4) {
                vehicle.FrameNumber = vehicle.FrameNumber + 1;
            } else {
                vehicle.FrameNumber = 1;
            }
            // A left or right flag shows frame 0 or 5 for this run only, since the flag is cleared
            // at once.
            if (vehicle.left) {
                vehicle.FrameNumber = 0;
                vehicle.left = false;
            } else if (vehicle.right) {
                vehicle.FrameNumber = 5;
                vehicle.right = false;
            }
        }
    }
}
