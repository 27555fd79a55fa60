/*
 * Shows a full-screen ad, with a click button that opens the ad's link and a close button that
 * returns to the game. A background thread polls GetAddsData every ten seconds while either ad
 * slot is empty. adsReceived moves each response into the waiting slot (addImg1) and from there
 * into the shown slot (addImg). DrawMaps checks the static addImg before switching to the ad
 * screen; OpenAd and CancelAd clear it, hand control back to GameCanvas.GScreen and set
 * GameCanvas.adds. LoadImages must run before drawing or touch handling, which use the button
 * images.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    GetAddsData getAds;

    /**
     * Ad being shown, with its link in addURL; null lets the next response take its place.
     */
    public static Image addImg = null;
    /**
     * Ad waiting to be shown, with its link in addURL1.
     */
    public static Image addImg1 = null;
    public static Image click, close;
    public static Image click1, close1;
    String addURL1 = "", addURL = "";
    ApplicationMidlet aMidlet;
    /**
     * 1 selects the click button and 2 the close button; up and down toggle between them.
     */
    int SelectedMenu = 1, MaxMenuItem = 2;
    int ScreenW, ScreenH;

    public FullScreenAd(ApplicationMidlet aMidlet) {
        this.aMidlet = aMidlet;
        getAds = new GetAddsData(aMidlet, Constants.MLID, GameCanvas.screenW, GameCanvas.screenH, this, "other", "true");

        getAdd();
    }

    public void getAdd() {
        new Thread(new Runnable() {

            public void run() {
                // Runs for the life of the application; every exception, including an interrupted
                // sleep, is swallowed and the loop goes on.
                while (true) {

                    try {
                        getAd();

                        Thread.sleep(10000);
                    } catch (Exception ee) {
                    }
                }

            }
        }).start();
    }

    public void getAd() {
        // Asks for a banner only while at least one slot is empty, so with both slots full the
        // poll does nothing.
        if (addImg == null || addImg1 == null) {
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
            System.out.println("Value of addimg = " + addImg);
        }
    }

    //==========================================================================
    //                  Method for Loading All the Images in the Variable.
    //==========================================================================
    public void LoadImages() {
        try {

            // Buttons are scaled to 50 by 50 pixels.
            click = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);

            click1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);
        } catch (Exception e) {
            System.out.println("Full Screen Ad Image Load Error" + e);
        }
    }

    //==========================================================================
    // Draws the received ad with the click and close buttons
    //==========================================================================
    public void DrawFullScreenAd(Graphics g) {
        System.out.println("IN AD DRAW");

        // The ad is centred, the click button straddles its bottom edge at the right and the close
        // button its top edge at the left. For example, with ScreenH 320, a 200-high ad and
        // 50-pixel buttons, the ad spans y 60 to 260, click 235 to 285 and close 35 to 85.
        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);

        // The selection picks the image pair: 1 draws click with close1, and 2 draws click1 with
        // close.
        if (SelectedMenu == 1) {
            //Click Button
            g.drawImage(click, ScreenW, ((ScreenH + addImg.getHeight()) - click.getHeight()) / 2, Graphics.TOP | Graphics.RIGHT);
            g.drawImage(close1, 0, ((ScreenH - addImg.getHeight()) + click.getHeight()) / 2, Graphics.BOTTOM | Graphics.LEFT);
        } else {
            //Click Button
            g.drawImage(click1, ScreenW, ((ScreenH + addImg.getHeight()) - click.getHeight()) / 2, Graphics.TOP | Graphics.RIGHT);
            g.drawImage(close, 0, ((ScreenH - addImg.getHeight()) + click.getHeight()) / 2, Graphics.BOTTOM | Graphics.LEFT);
        }
    }

    public void keyPressed(int keyCode) {
        switch (keyCode) {
            // -7 and -6 reach empty handlers, -5 confirms, and -2 and -1 toggle the selection;
            // other codes are ignored.
            case -7:
                HandleRight();
                break;
            case -6:
                HandleLeft();
                break;
            case -5:
                HandelOKKey();
                break;
            case -2:
                HandleDown();
                break;
            case -1:
                HandleUp();
                break;
            default:
                break;
        }
    }

    //==========================================================================
    //                  UP Key Navigation.
    //==========================================================================
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    //==========================================================================
    //                  Down Key Navigation.
    //==========================================================================
    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    //==========================================================================
    //                  Left Key Navigation.
    //==========================================================================
    public void HandleLeft() {
    }

    //==========================================================================
    //                  Right Key Navigation.
    //==========================================================================
    public void HandleRight() {
    }

    //==========================================================================
    //                  Select Key Navigation.
    //==========================================================================
    public void HandelOKKey() {
        if (SelectedMenu == 1) {
            OpenAd();
        } else {
            CancelAd();
        }
    }

    public void pointerReleased(int x, int y) {

        // Click hit box with exclusive bounds: in the example above, x within the button width of
        // the right edge and y between 235 and 285.
        if (x < ScreenW && x > ScreenW - click.getWidth() && y > (ScreenH + addImg.getHeight() - click.getHeight()) / 2 && y < (ScreenH + addImg.getHeight() + click.getHeight()) / 2) {
            OpenAd();
        }
        // Close hit box: x within the close button's width from the left edge, y from the top of
        // the drawn button to one button height below the ad's top.
        if (x < close1.getWidth() && x > 0 && y > (ScreenH - addImg.getHeight() - click.getHeight()) / 2 && y < ((ScreenH - addImg.getHeight()) / 2) + click.getHeight()) {
            CancelAd();
        }
    }

//==========================================================================
// Methods when click button is pressed.
//==========================================================================
    public void OpenAd() {
        try {
            // Returns to the game with adds false, which keeps the game's animation tasks from
            // stepping, unlike CancelAd. addImg is cleared only after platformRequest returns, so
            // on ConnectionNotFoundException the ad is kept.
            GameCanvas.CurrentScreen = GameCanvas.GScreen;
            GameCanvas.Level_Change = false;
            GameCanvas.adds = false;
            aMidlet.platformRequest(addURL);
            addImg = null;
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }

//==========================================================================
//  Methods when close button is pressed.
//==========================================================================
    public void CancelAd() {
        GameCanvas.CurrentScreen = GameCanvas.GScreen;
        GameCanvas.Level_Change = false;
        // adds true lets GameAnimation, GameAnimation1 and GameAnimation3 resume stepping the
        // game.
        GameCanvas.adds = true;
        addImg = null;
    }

    public void adsReceived(Vector vector) {

        // Element 0 is the image and element 1 its link; a response is taken only into an empty
        // waiting slot and is dropped otherwise.
        if (addImg1 == null) {
            addImg1 = (Image) vector.elementAt(0);
            addURL1 = (String) vector.elementAt(1);
        }
        // Promotes the waiting ad as soon as the shown slot is free; e.g. with both slots empty,
        // the new ad goes straight to addImg and addImg1 is emptied again.
        if (addImg1 != null && addImg == null) {
            addImg = addImg1;
            addURL = addURL1;
            addImg1 = null;
            addURL1 = "";
        }
        System.out.println("addImg :" + addImg);
        System.out.println("addImg1 :" + addImg1);

    }

    /**
     * Errors are ignored; the polling thread asks again on its next pass while a slot is empty.
     */
    public void adsReceivedError(int i) {
    }
}
