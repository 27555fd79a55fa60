package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It shows the loading screen, then the menu, and switches between
 * the menu and the game.
 */
public class ApplicationMidlet extends MIDlet {

	/** The id this application is known by at the ad service. */
	static String App_ID = "MelnoVio";

	Display display;
	MenuCanvas menuCanvas;
	GameCanvas gameCanvas;

	protected void startApp() {
		// startApp runs again after a pause; the screens are built only once.
		if (menuCanvas == null) {
			display = Display.getDisplay(this);
			// The loading canvas sets the screen size that the other screens copy.
			display.setCurrent(new LoadingCanvas());
			menuCanvas = new MenuCanvas(this);
		}
		display.setCurrent(menuCanvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	public void StartGameScreen() {
		// GameCanvas copies the menu's ad images in its constructor, so it is built on the first
		// start from the menu.
		if (gameCanvas == null) {
			gameCanvas = new GameCanvas(this);
		}
		gameCanvas.SetIninitalValues();
		display.setCurrent(gameCanvas);
	}

	public void StartMenuScreen() {
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;
		display.setCurrent(menuCanvas);
	}
}
