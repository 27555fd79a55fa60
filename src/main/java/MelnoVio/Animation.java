package MelnoVio;

import java.util.TimerTask;

class Animation extends TimerTask {

  MenuCanvas lc;
  int adscount = 1;

  public Animation(MenuCanvas lc) {
    this.lc = lc;
  }

  public void run() {
    lc.mypaint();
    if (lc.addImg == null) {
      lc.addImg = lc.tempImg;
      lc.addURL = Constants.URL;
    }
    if (lc.addImg1 == null) {
      lc.addImg1 = lc.tempImg;
      lc.addURL1 = Constants.URL;
    }
    // adscount starts at 1 and resets to 0 before the increment, so getAdd runs every 25th tick.
    if (adscount % 25 == 0) {
      lc.getAdd();
      adscount = 0;
    }
    adscount++;
  }
}
