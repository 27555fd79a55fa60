/*
 * Stand-in for the ad service's library, which is not to be had. It serves no
 * real ads: every request answers, on a new thread, with a blank placeholder
 * banner and a click URL on this machine that carries the app id and a running
 * count, so one ad is told from another.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    static int count = 0;

    String appId;
    int width, height;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String appStore, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {

            public void run() {
                int[] rgb = new int[width * height];
                for (int i = 0; i < rgb.length; i++) {
                    rgb[i] = 0xFF808080;
                }
                Vector v = new Vector();
                v.addElement(Image.createRGBImage(rgb, width, height, false));
                v.addElement("http://localhost/ads?app=" + appId + "&ad=" + nextCount());
                responce.adsReceived(v);
            }
        }).start();
    }

    static synchronized int nextCount() {
        return ++count;
    }
}
