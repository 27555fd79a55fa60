package MelnoVio;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * First, full-screen canvas. It records the screen size in Constants before any other screen is
 * built, and loads the back button that every screen draws.
 */
public class LoadingCanvas extends Canvas {

	static Image back;
	Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public LoadingCanvas() {
		this.setFullScreenMode(true);
		Constants.CANVAS_WIDTH = getWidth();
		Constants.CANVAS_HEIGHT = getHeight();
		try {
			// Same size as GameCanvas.loadback gives its back image.
			back = scaleImage(Image.createImage("/res/back.png"), getWidth() * 5 / 24,
					(int) (getHeight() * 0.09375));
		} catch (IOException ex) {
			System.out.println("Exception in back image = " + ex);
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(255, 255, 255);
		g.setFont(LoadingFont);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
	}

	/**
	 * Returns a new image of exactly w by h pixels, sampled from the nearest source pixel, with
	 * its alpha kept so that sprite frames and pixel collisions see the same shapes.
	 */
	static Image scaleImage(Image src, int w, int h) {
		int srcW = src.getWidth();
		int srcH = src.getHeight();
		int[] srcRGB = new int[srcW * srcH];
		src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
		int[] dstRGB = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				dstRGB[y * w + x] = srcRGB[(y * srcH / h) * srcW + (x * srcW / w)];
			}
		}
		return Image.createRGBImage(dstRGB, w, h, true);
	}
}
