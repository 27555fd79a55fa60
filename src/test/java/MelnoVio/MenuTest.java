/*
 * Menu tests on the shared device from Device. Each test takes the menu that showMenu made
 * current, feeds key and pointer events straight to the canvas, and checks selectedMenu,
 * Currentscreen, the platformRequest URLs that Device records, and the ad slots. Currentscreen and
 * the ad fields are static, so tests that open help or about set Currentscreen back by hand.
 */
package MelnoVio;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.junit.Test;

import src.com.moonglabs.adslib.GetAddsData;

public class MenuTest {

	ApplicationMidlet midlet;
	MenuCanvas menu;

	@Before
	public void showMenu() throws Exception {
		midlet = Device.start();
		menu = midlet.menuCanvas;
		// StartMenuScreen puts Currentscreen back to MScreen. settle lets the display finish this
		// setCurrent and the hide event behind it, so that getCurrent returns the menu.
		midlet.StartMenuScreen();
		Device.settle();
	}

	@Test
	public void startShowsTheMenuWithBothBanners() {
		assertSame(menu, Display.getDisplay(midlet).getCurrent());
		assertEquals(240, Constants.CANVAS_WIDTH);
		assertEquals(320, Constants.CANVAS_HEIGHT);
		assertNotNull(MenuCanvas.addImg);
		assertNotNull(MenuCanvas.addImg1);
	}

	@Test
	public void menuKeysWrapOverTheAdsAndOpenEachScreen() throws Exception {
		// Trace: 1 goes up to 0, the top ad. From 0, up gives -1, which wraps to MaxMenuItem + 1 =
		// 5, the bottom ad. From 5, down gives 6, which wraps to 0.
		menu.selectedMenu = 1;
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(0, menu.selectedMenu);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals("http://localhost/top", Device.lastRequest());
		menu.keyPressed(Constants.UP_KEY);
		assertEquals(menu.MaxMenuItem + 1, menu.selectedMenu);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals("http://localhost/bottom", Device.lastRequest());
		menu.keyPressed(Constants.DOWN_KEY);
		assertEquals(0, menu.selectedMenu);

		// From 0, two downs reach 2, Help. On the help page keys go to the page itself, so
		// Currentscreen is reset by hand before the next item.
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;
		menu.keyPressed(Constants.DOWN_KEY);
		menu.keyPressed(Constants.OK_KEY);
		assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;

		menu.selectedMenu = 1;
		menu.keyPressed(Constants.OK_KEY);
		Device.settle();
		assertSame(midlet.gameCanvas, Display.getDisplay(midlet).getCurrent());
	}

	@Test
	public void menuTapsPickAndAct() {
		// On a 320-pixel screen AdsHeightDisplacement is 0, so y 10 lies above 50, in the top ad
		// band. ItemY(2) + 1 lies inside the Help row.
		menu.pointerPressed(10, 10);
		assertEquals("http://localhost/top", Device.lastRequest());
		menu.pointerPressed(120, menu.ItemY(2) + 1);
		assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
		menu.pointerReleased(120, menu.ItemY(2) + 1);
		assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
	}

	@Test
	public void exitEndsTheMidlet() {
		MIDletContext context = MIDletBridge.getMIDletContext(midlet);
		menu.selectedMenu = 4;
		// Device's proxy records notifyDestroyed in destroyed and returns without ending the
		// MIDlet.
		menu.keyPressed(Constants.OK_KEY);
		assertTrue(Device.destroyed);
		// The device keeps the MIDlet for the other tests.
		MIDletBridge.registerMIDletContext(context);
	}

	@Test
	public void helpGoesBackBySoftKeyAndByTheBackCorner() {
		MenuCanvas.Currentscreen = MenuCanvas.HScreen;
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
		MenuCanvas.Currentscreen = MenuCanvas.HScreen;
		// On this screen the back image is 50 by 30 (240 * 5 / 24 and 320 * 0.09375), and this
		// point is 5 pixels in from the bottom-right corner.
		menu.pointerPressed(235, 315);
		menu.pointerReleased(235, 315);
		assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
	}

	@Test
	public void helpRowsBreakAtTheMarkAndAtTheWidth() {
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// The ! mark ends a row even with 1000 pixels of room, and the spaces around it are
		// dropped. A width of exactly "aaa bbb" pushes ccc onto the next row.
		assertArrayEquals(new String[] { "ab", "cd" }, HelpScreen.getTextRows("ab !cd", font, 1000));
		assertArrayEquals(new String[] { "aaa bbb", "ccc" },
				HelpScreen.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa bbb")));
	}

	@Test
	public void aboutOpensThePrivacyPolicyAndGoesBack() {
		MenuCanvas.Currentscreen = MenuCanvas.AScreen;
		menu.pointerPressed(120, 265);
		menu.pointerReleased(120, 265);
		assertEquals(Constants.HyperLink, Device.lastRequest());
		menu.keyPressed(Constants.RIGHT_SOFT_KEY);
		assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
	}

	@Test
	public void anAdReplacesAHouseBannerOnly() throws Exception {
		MenuCanvas.addImg = null;
		MenuCanvas.addImg1 = null;
		new Animation(menu).run();
		assertSame(MenuCanvas.tempImg, MenuCanvas.addImg);
		assertEquals(Constants.URL, MenuCanvas.addURL1);
		menu.getAdd();
		Device.waitFor(() -> MenuCanvas.addImg != MenuCanvas.tempImg);
		assertTrue(MenuCanvas.addURL.startsWith("http://localhost/"));
		assertSame(MenuCanvas.tempImg, MenuCanvas.addImg1);
		assertEquals(Constants.URL, MenuCanvas.addURL1);

		final int[] asked = { 0 };
		GetAddsData library = menu.getAds;
		menu.getAds = new GetAddsData(midlet, "test", 1, 1, menu, "", "") {
			public void getAdsBannerInThread() {
				asked[0]++;
			}
		};
		menu.getAdd();
		assertEquals(1, asked[0]);
		Vector ad = new Vector();
		ad.addElement(Image.createImage(1, 1));
		ad.addElement("http://localhost/second");
		// The top slot no longer holds tempImg, so this ad goes into the bottom slot. After it,
		// getAdd has no slot left to fill and asks nothing more.
		menu.adsReceived(ad);
		assertEquals("http://localhost/second", MenuCanvas.addURL1);
		menu.getAdd();
		assertEquals(1, asked[0]);
		menu.getAds = library;
	}
}
