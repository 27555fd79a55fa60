/*
 * A timer task that, while the game is running and no level change is pending, moves the map and
 * adds one point per tick without a collision. Time_Left drops by one every 20 ticks.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationShip extends TimerTask {

  DrawMaps DrawMap;
  int number = 0; // ticks until Time_Left is decremented

  public AnimationShip(DrawMaps DrawMap) {
    this.DrawMap = DrawMap;
  }

  public void run() {
    if (GameCanvas.beginGame && GameCanvas.adds && GameCanvas.screen_size && !GameCanvas.Level_Change) {
      DrawMap.movemap();
      number++;
      if (!GameCanvas.Collision) {
        GameCanvas.score = GameCanvas.score + 1;
      }
      if (number == 20) {
        number = 0;
        DrawMap.Time_Left--;
      }
      // When time runs out, the game stops, the music stops and the game-over flag is set.
      if (DrawMap.Time_Left < 1) {
        GameCanvas.beginGame = false;
        DrawMap.GC.sound.stopMusic();
        DrawMap.GC.gameOver = true;
        DrawMap.GC.adds = false;
      }
    }
  }
}
