package MelnoVio;

import java.lang.reflect.Proxy;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/**
 * Starts the game once per JVM in MicroEmulator's Headless runner and records what the game asks
 * of the device: the URLs of platformRequest, and notifyDestroyed. The timers are stopped so that
 * each test runs their tasks itself.
 */
class Device {

	static ApplicationMidlet midlet;
	static final Vector requests = new Vector();
	static boolean destroyed;

	static synchronized ApplicationMidlet start() throws Exception {
		if (midlet == null) {
			Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
					"MelnoVio.ApplicationMidlet" });
			waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
			midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
			waitFor(() -> midlet.menuCanvas != null);
			midlet.menuCanvas.AnimationTimer.cancel();
			final MicroEmulator real = MIDletBridge.getMicroEmulator();
			MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Device.class.getClassLoader(),
					new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
						if (method.getName().equals("platformRequest")) {
							requests.addElement(args[0]);
							return Boolean.FALSE;
						}
						if (method.getName().equals("notifyDestroyed")) {
							destroyed = true;
						}
						if (method.getName().endsWith("Destroyed") || method.getName().equals("destroyMIDletContext")) {
							return null;
						}
						return method.invoke(real, args);
					}));
			new Animation(midlet.menuCanvas).run();
		}
		settle();
		// Two banners told apart by their links.
		MenuCanvas.addURL = "http://localhost/top";
		MenuCanvas.addURL1 = "http://localhost/bottom";
		return midlet;
	}

	/** Starts a new game from the menu, as Start Game does, with the game's timers stopped. */
	static GameCanvas game() throws Exception {
		start();
		MenuCanvas menu = midlet.menuCanvas;
		midlet.StartMenuScreen();
		menu.selectedMenu = 1;
		menu.keyPressed(Constants.OK_KEY);
		GameCanvas gc = midlet.gameCanvas;
		gc.endTimer();
		gc.DrawMap.endTimer();
		gc.backGround.endTimer();
		gc.vehicle.endTimer();
		settle();
		GameCanvas.CurrentScreen = GameCanvas.GScreen;
		return gc;
	}

	/**
	 * Waits until the display has handled every event posted so far, and then the hide events that
	 * its screen changes post behind them.
	 */
	static void settle() throws InterruptedException {
		for (int round = 0; round < 2; round++) {
			CountDownLatch done = new CountDownLatch(1);
			Display.getDisplay(midlet).callSerially(done::countDown);
			done.await(5, TimeUnit.SECONDS);
		}
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	static Object lastRequest() {
		return requests.isEmpty() ? null : requests.lastElement();
	}

	static Image paint(GameCanvas gc) {
		Image frame = Image.createImage(GameCanvas.screenW, GameCanvas.screenH);
		Graphics g = frame.getGraphics();
		gc.paint(g);
		return frame;
	}
}
