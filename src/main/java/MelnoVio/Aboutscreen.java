/*
 * Draws an about page with centred text lines below a top ad banner, a privacy-policy link above
 * the bottom banner and a back image at the bottom-right corner. Keys and touches move a selection
 * among three targets: top ad 0, link 1 and bottom ad 2. OK opens the matching URL through the
 * midlet's platformRequest. The ad images, URLs and vertical ad offset all come from the owning
 * MenuCanvas, and leaving the page is done by assigning GC.Currentscreen. selectedMenuMinMaxValue
 * runs in the constructor because the up/down wrap bounds depend on it.
 */
package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
  public MenuCanvas GC;
  int screenH = Constants.CANVAS_HEIGHT;
  int screenW = Constants.CANVAS_WIDTH;
  Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  /**
   * The selection starts on 1, the privacy link, rather than on an ad.
   */
  int SelectedItem = 1;
  int MaxItem = 1;
  int selectedMenuMinValue;
  int selectedMenuMaxValue;
  /**
   * Index 0 lets the top ad be selected (minimum 0) and index 1 lets the bottom ad be selected
   * (maximum MaxItem + 1); with both true the range is 0..2.
   */
  boolean[] isAsdOn = new boolean[]{true, true};

  public Aboutscreen(MenuCanvas GC) {
    this.GC = GC;
    selectedMenuMinMaxValue();
  }

  /**
   * With both flags true and MaxItem 1 this gives bounds 0 and 2; turning a flag off narrows the
   * range to the link alone on that side.
   */
  void selectedMenuMinMaxValue() {
    if (isAsdOn[0]) {
      selectedMenuMinValue = 0;
    } else {
      selectedMenuMinValue = 1;
    }
    if (isAsdOn[1]) {
      selectedMenuMaxValue = MaxItem + 1;
    } else {
      selectedMenuMaxValue = MaxItem;
    }
  }

  void draw(Graphics g) {
    g.setColor(0x000000);
    g.setFont(Aboutfont);
    // Each row sits 5 pixels below the top banner and the rows are spaced font height + 5 apart;
    // subtracting AdsHeightDisplacement lifts the whole block.
    g.drawString("Stunt", screenW / 2, GC.addImg.getHeight() + 5 - GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    g.drawString("Bikes", screenW / 2, GC.addImg.getHeight() + 5 + Aboutfont.getHeight() + 5 - GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    g.drawString("Version: 1.0.0", screenW / 2, GC.addImg.getHeight() + 5 + 2 * (Aboutfont.getHeight() + 5) - GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    g.drawString("Developed By:", screenW / 2, GC.addImg.getHeight() + 5 + 3 * (Aboutfont.getHeight() + 5) - GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    g.drawString("Example Studio", screenW / 2, GC.addImg.getHeight() + 5 + 4 * (Aboutfont.getHeight() + 5) - GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
    drawHyperLink(g);
    drawBack(g);
    drawAdd(g);
  }

  private void drawHyperLink(Graphics g) {
    g.setColor(255, 255, 255);
    // The link sits one text row above the bottom banner, and AdsHeightDisplacement is added here,
    // moving it opposite to the header rows.
    g.drawString("Read Privacy policy", screenW / 2, screenH - GC.addImg.getHeight() - (Aboutfont.getHeight() + 5) + GC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
  }

  private void drawAdd(Graphics g) {
    try {
      // The highlight is a 2-pixel yellow bar under the top banner for 0 and above the bottom
      // banner for 2; otherwise it underlines the link in the white left by drawHyperLink, so draw
      // order matters.
      if (GC.addImg != null && SelectedItem == 0) {
        g.setColor(246, 234, 46);
        g.fillRect(0, GC.addImg.getHeight() - GC.AdsHeightDisplacement, screenW, 2);
      } else if (GC.addImg1 != null && SelectedItem == MaxItem + 1) {
        g.setColor(246, 234, 46);
        g.fillRect(0, screenH - GC.addImg.getHeight() - 2 + GC.AdsHeightDisplacement, screenW, 2);
      } else {
        g.fillRect(screenW / 2 - Aboutfont.stringWidth("Read Privacy policy") / 2, screenH - GC.addImg.getHeight() - 5 + GC.AdsHeightDisplacement, Aboutfont.stringWidth("Read Privacy policy"), 2);
      }
    } catch (Exception e) {
    }
  }

  void drawBack(Graphics g) {
    // Subtracting the image size from the screen size pins the back image to the bottom-right
    // corner despite the TOP | LEFT anchor.
    g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
  }

  void loadImage() {
  }

  protected void keyPressed(int keyCode) {
    switch (keyCode) {
      case Constants.UP_KEY:
        HandleUp();
        break;
      case Constants.DOWN_KEY:
        HandleDown();
        break;
      case Constants.OK_KEY:
        HandelOKKey();
        break;
      case Constants.RIGHT_SOFT_KEY:
        HandleRight();
        break;
      case Constants.LEFT_SOFT_KEY:
        HandleLeft();
        break;
    }
  }

  private void HandleUp() {
    SelectedItem--;
    // Pressing up from the minimum wraps to the maximum, for example from 0 to 2.
    if (SelectedItem < selectedMenuMinValue) {
      SelectedItem = selectedMenuMaxValue;
    }
  }

  private void HandleDown() {
    SelectedItem++;
    // Pressing down from the maximum wraps to the minimum, for example from 2 to 0.
    if (SelectedItem > selectedMenuMaxValue) {
      SelectedItem = selectedMenuMinValue;
    }
  }

  /**
   * A failed platformRequest only prints to the console, and the selection is left unchanged.
   */
  private void HandelOKKey() {
    if (SelectedItem == 0) {
      try {
        GC.AppMidlet.platformRequest(GC.addURL);
      } catch (Exception ee) {
        System.out.println("Add");
      }
    } else if (SelectedItem == 1) {
      try {
        GC.AppMidlet.platformRequest(Constants.HyperLink);
      } catch (Exception ee) {
        System.out.println("Add");
      }
    } else if (SelectedItem == MaxItem + 1) {
      try {
        GC.AppMidlet.platformRequest(GC.addURL1);
      } catch (Exception ee) {
        System.out.println("Add");
      }
    }
  }

  private void HandleLeft() {
  }

  private void HandleRight() {
    // The right soft key returns to the main menu screen.
    GC.Currentscreen = GC.MScreen;
  }

  // Maps a touch to the top ad (0), the privacy link (1) or the bottom ad (2).
  void calculateSelectionitem(int x, int y) {
    // A touch that lands between the top banner and the link band matches no branch and keeps the
    // previous selection.
    if (y < GC.addImg.getHeight()) {
      System.out.println("Top ADS");
      SelectedItem = 0;
    } else if (y >= screenH - GC.addImg.getHeight()) {
      System.out.println("Bottum ADS");
      SelectedItem = 2;
    } else if (y >= screenH - GC.addImg.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - GC.addImg.getHeight()) {
      System.out.println("HyperLink");
      SelectedItem = 1;
    }
  }

  protected void pointerPressed(int x, int y) {
    calculateSelectionitem(x, y);
  }

  protected void pointerReleased(int x, int y) {
    // A release reuses the selection made by the preceding press. The first two branches cover the
    // bottom banner except the corner under the back image, so a release on that corner falls
    // through to the last branch and returns to the menu. Releases anywhere else do nothing.
    if (x > 0 && x < screenW && y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) {
      keyPressed(Constants.OK_KEY);
    } else if (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - GC.addImg.getHeight() && y < screenH) {
      keyPressed(Constants.OK_KEY);
    } else if (y >= screenH - GC.addImg.getHeight() - (Aboutfont.getHeight() + 5) && y < screenH - GC.addImg.getHeight()) {
      keyPressed(Constants.OK_KEY);
    } else if (x > 0 && x < screenW && y > 0 && y < GC.addImg.getHeight()) {
      keyPressed(Constants.OK_KEY);
    } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
      GC.Currentscreen = GC.MScreen;
    }
  }

  protected void pointerDragged(int x, int y) {
  }
}
