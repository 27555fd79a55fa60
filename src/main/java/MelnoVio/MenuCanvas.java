package MelnoVio;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

/**
 * Main menu, full screen. By Currentscreen it also draws the help and about pages and hands them
 * its input. It keeps the two banner slots every screen shows: addImg on top, addImg1 below.
 */
public class MenuCanvas extends Canvas implements AddsResponce {

	public static int MScreen = 1;
	public static int HScreen = 2;
	public static int AScreen = 3;
	public static int Currentscreen = MScreen;
	static Image addImg = null;
	static Image addImg1 = null;
	static Image tempImg;
	static String addURL = "", addURL1 = "";
	static int AdsHeightDisplacement = 0;
	ApplicationMidlet AppMidlet;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;
	String[] MenuItems = { "Start Game", "Help", "About", "Exit" };
	// selectedMenu 0 is the top ad, 1 to MaxMenuItem the items and MaxMenuItem + 1 the bottom ad.
	int MaxMenuItem = 4, selectedMenu = 1;
	Image background;
	HelpScreen helpScreen;
	Aboutscreen aboutScreen;
	GetAddsData getAds;
	Timer AnimationTimer;
	Font MenuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public MenuCanvas(ApplicationMidlet AppMidlet) {
		this.setFullScreenMode(true);
		this.AppMidlet = AppMidlet;
		// As in GameCanvas: short screens move the ad rows up by 15 pixels.
		if (screenH <= 240) {
			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}
		try {
			background = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW, screenH);
			// The house banner, shown in a slot until the ad library fills it.
			tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/banner.png"), screenW, 50);
		} catch (IOException ex) {
			System.out.println("Exception in menu images = " + ex);
		}
		helpScreen = new HelpScreen(this);
		aboutScreen = new Aboutscreen(this);
		getAds = new GetAddsData(AppMidlet, Constants.MLID, screenW, 50, this, Constants.AppStore, "false");
		AnimationTimer = new Timer();
		AnimationTimer.schedule(new Animation(this), 0, 100);
	}

	protected void paint(Graphics g) {
		g.drawImage(background, 0, 0, Graphics.LEFT | Graphics.TOP);
		drawAdd(g);
		if (Currentscreen == HScreen) {
			helpScreen.draw(g);
		} else if (Currentscreen == AScreen) {
			aboutScreen.draw(g);
		} else {
			g.setFont(MenuFont);
			for (int i = 1; i <= MaxMenuItem; i++) {
				if (i == selectedMenu) {
					g.setColor(246, 234, 46);
				} else {
					g.setColor(255, 255, 255);
				}
				g.drawString(MenuItems[i - 1], screenW / 2, ItemY(i), Graphics.HCENTER | Graphics.TOP);
			}
		}
	}

	// The items stand one row apart, centred on the screen.
	int ItemY(int item) {
		int rowHeight = MenuFont.getHeight() + 10;
		return (screenH - MaxMenuItem * rowHeight) / 2 + (item - 1) * rowHeight;
	}

	private void drawAdd(Graphics g) {
		if (addImg == null || addImg1 == null) {
			return;
		}
		// The top ad fills the band that ends at y 50 - AdsHeightDisplacement, as in the game.
		g.drawImage(addImg, 0, 50 - AdsHeightDisplacement, Graphics.LEFT | Graphics.BOTTOM);
		g.drawImage(addImg1, 0, screenH - 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
		if (Currentscreen == MScreen && selectedMenu == 0) {
			g.setColor(246, 234, 46);
			g.fillRect(0, 50 - AdsHeightDisplacement, screenW, 2);
		} else if (Currentscreen == MScreen && selectedMenu == MaxMenuItem + 1) {
			g.setColor(246, 234, 46);
			g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, screenW, 2);
		}
	}

	public void mypaint() {
		repaint();
	}

	protected void keyPressed(int keyCode) {
		if (Currentscreen == HScreen) {
			helpScreen.keyPressed(keyCode);
		} else if (Currentscreen == AScreen) {
			aboutScreen.keyPressed(keyCode);
		} else {
			switch (keyCode) {
			case -1: // Up key
				HandleUp();
				break;
			case -2: // Down key
				HandleDown();
				break;
			case -5: // Ok key
				HandelOKKey();
				break;
			}
		}
		repaint();
	}

	public void HandleUp() {
		selectedMenu--;
		if (selectedMenu < 0) {
			selectedMenu = MaxMenuItem + 1;
		}
	}

	public void HandleDown() {
		selectedMenu++;
		if (selectedMenu > MaxMenuItem + 1) {
			selectedMenu = 0;
		}
	}

	public void HandelOKKey() {
		try {
			if (selectedMenu == 0) {
				AppMidlet.platformRequest(addURL);
			} else if (selectedMenu == 1) {
				AppMidlet.StartGameScreen();
			} else if (selectedMenu == 2) {
				Currentscreen = HScreen;
			} else if (selectedMenu == 3) {
				Currentscreen = AScreen;
			} else if (selectedMenu == 4) {
				AppMidlet.notifyDestroyed();
			} else if (selectedMenu == MaxMenuItem + 1) {
				AppMidlet.platformRequest(addURL1);
			}
		} catch (Exception ee) {
			System.out.println("Add");
		}
	}

	// A tap on an ad band or an item picks it and acts as OK does.
	void calculateSelectionitem(int x, int y) {
		int item = -1;
		if (y < 50 - AdsHeightDisplacement) {
			item = 0;
		} else if (y > screenH - 50 + AdsHeightDisplacement) {
			item = MaxMenuItem + 1;
		}
		for (int i = 1; i <= MaxMenuItem; i++) {
			if (y >= ItemY(i) && y < ItemY(i) + MenuFont.getHeight()) {
				item = i;
			}
		}
		if (item != -1) {
			selectedMenu = item;
			HandelOKKey();
		}
	}

	protected void pointerPressed(int x, int y) {
		if (Currentscreen == HScreen) {
			helpScreen.pointerPressed(x, y);
		} else if (Currentscreen == AScreen) {
			aboutScreen.pointerPressed(x, y);
		} else {
			calculateSelectionitem(x, y);
		}
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		if (Currentscreen == HScreen) {
			helpScreen.pointerReleased(x, y);
		} else if (Currentscreen == AScreen) {
			aboutScreen.pointerReleased(x, y);
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		if (Currentscreen == HScreen) {
			helpScreen.pointerDragged(x, y);
		} else if (Currentscreen == AScreen) {
			aboutScreen.pointerDragged(x, y);
		}
	}

	public void getAdd() {
		// Asks only while a slot still holds the house banner.
		if (addImg == tempImg || addImg1 == tempImg) {
			getAds.getAdsBannerInThread();
		}
	}

	/**
	 * Element 0 is the image and element 1 its URL. The ad goes into the first slot that holds
	 * the house banner.
	 */
	public void adsReceived(Vector vector) {
		if (addImg == tempImg) {
			addImg = (Image) vector.elementAt(0);
			addURL = (String) vector.elementAt(1);
		} else if (addImg1 == tempImg) {
			addImg1 = (Image) vector.elementAt(0);
			addURL1 = (String) vector.elementAt(1);
		}
	}

	public void adsReceivedError(int i) {
	}
}
