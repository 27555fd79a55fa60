/*
 * A timer task repaints the menu canvas on each tick and fills any missing ad image with the
 * canvas's placeholder and the default URL. Every 25th tick it asks the canvas to fetch new ads.
 */
package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {

  MenuCanvas menuCanvas;
  int adscount = 1;

  public Animation(MenuCanvas menuCanvas) {
    this.menuCanvas = menuCanvas;
  }

  public void run() {
    menuCanvas.mypaint();
    if (menuCanvas.addImg == null) {
      menuCanvas.addImg = menuCanvas.tempImg;
      menuCanvas.addURL = Constants.URL;
    }
    if (menuCanvas.addImg1 == null) {
      menuCanvas.addImg1 = menuCanvas.tempImg;
      menuCanvas.addURL1 = Constants.URL;
    }
    // adscount starts at 1 and reaches 25 on the 25th run, then resets to 0 and is incremented
    // back to 1.
    if (adscount % 25 == 0) {
      menuCanvas.getAdd();
      adscount = 0;
    }
    adscount++;
  }
}
