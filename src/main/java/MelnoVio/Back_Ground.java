/*
 * A canvas that draws a two-frame background sprite cut from one image scaled to twice the screen
 * width. GameAnimation1 runs on a timer started by startTimer and cancelled by endTimer, and
 * myPaint forces a synchronous repaint.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Back_Ground extends Canvas {

  Image Road;
  Sprite Road_Sprite;
  int TempX, Tempy;
  int MaxCol = 2, MaxRow = 1;
  int[] frame = {0, 1};
  Timer AnimationTimer_Background;

  Back_Ground() {
    LoadImage();
  }

  void LoadImage() {
    TempX = GameCanvas.screenW;
    Tempy = GameCanvas.screenH;

    // The width is rounded down to a multiple of MaxCol so the frames divide evenly; for example
    // 241 becomes 240, the scaled image is 480 wide and each frame is 240.
    if ((TempX % MaxCol) != 0) {
      TempX = TempX - (TempX % MaxCol);
    }
    if ((Tempy % MaxRow) != 0) {
      Tempy = Tempy - (Tempy % MaxRow);
    }
    TempX = TempX * MaxCol;
    try {
      Road = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), TempX, Tempy);
      Road_Sprite = new Sprite(Road, TempX / MaxCol, Tempy);
      Road_Sprite.setFrameSequence(frame);
    } catch (Exception ex) {
      System.out.println("Exception in road= " + ex);
    }
  }

  protected void paint(Graphics g) {
    Road_Sprite.setPosition(0, 0);
    Road_Sprite.paint(g);
  }

  void startTimer() {
    // The null check stops a second call from creating an extra timer; the task first runs after
    // 60 ms and then every 150 ms.
    if (AnimationTimer_Background == null) {

      AnimationTimer_Background = new Timer();
      AnimationTimer_Background.schedule(new GameAnimation1(this), 60, 150);
    }
  }

  void endTimer() {
    // This needs a running timer from startTimer; clearing the field lets a later startTimer
    // create a new one.
    AnimationTimer_Background.cancel();
    AnimationTimer_Background = null;

  }

  void myPaint() {
    repaint();
    // serviceRepaints blocks until the queued paint has finished.
    serviceRepaints();
  }
}
