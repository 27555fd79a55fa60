/*
 * Ride tests. Device.game starts a new game with every timer stopped, so each test moves the game
 * on by running timer tasks by hand and by painting frames off-screen with Device.paint. The tests
 * expect collisions and the end of a map to be found while a frame is painted. Game state sits in
 * static fields of GameCanvas, Vehicle and DrawMaps.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import Maps.Level2;

public class RideTest {

	GameCanvas gc;
	Vehicle bike;
	DrawMaps map;
	int ground;

	@Before
	public void newGame() throws Exception {
		gc = Device.game();
		bike = gc.vehicle;
		map = gc.DrawMap;
		// The bike's resting Y. The bottom ad band starts at screenH - 50 + AdsHeightDisplacement,
		// which is 270 on a 320-pixel screen, and the bike stands on it.
		ground = GameCanvas.screenH - 50 + GameCanvas.AdsHeightDisplacement - Vehicle.Bike_Sprite.getHeight();
	}

	void ride() {
		gc.keyPressed(Constants.OK_KEY);
		assertTrue(GameCanvas.beginGame && GameCanvas.adds);
	}

	// Puts a biker into the bike's lane in the row being drawn, at the given height.
	void bikerAt(int code, int y) {
		// Rows are taken from the end of tempMap, so the row being drawn is length - 1 -
		// rowsPassed. The lane is BikeX * 3 / screenW; for example 80 * 3 / 240 = 1, the middle
		// lane.
		map.tempMap[map.tempMap.length - 1 - map.rowsPassed][Vehicle.BikeX * 3 / GameCanvas.screenW] = code;
		DrawMaps.startY = y;
	}

	@Test
	public void okStartsTheRideAndTheBikeChangesLanes() {
		assertFalse(GameCanvas.beginGame);
		// The first row starts at the bottom edge of the game's screen.
		assertEquals(GameCanvas.screenH, DrawMaps.startY);
		ride();
		// Lanes are screenW / 3 apart, which is 0, 80 and 160 on a 240-pixel screen. Extra presses
		// at either edge leave BikeX where it is.
		assertEquals(GameCanvas.screenW / 3, Vehicle.BikeX);
		gc.keyPressed(Constants.LEFT_KEY);
		gc.keyPressed(Constants.LEFT_KEY);
		assertEquals(0, Vehicle.BikeX);
		gc.keyPressed(Constants.RIGHT_KEY);
		gc.keyPressed(Constants.RIGHT_KEY);
		gc.keyPressed(Constants.RIGHT_KEY);
		assertEquals(2 * GameCanvas.screenW / 3, Vehicle.BikeX);
	}

	@Test
	public void aJumpRisesAndLandsOnTheGroundLine() throws Exception {
		ride();
		assertEquals(ground, Vehicle.BikeY);
		gc.keyPressed(Constants.OK_KEY);
		GameAnimation3 tick = new GameAnimation3(bike);
		int top = ground;
		for (int i = 0; i < 100 && (Vehicle.JumpUp || Vehicle.JumpDown); i++) {
			tick.run();
			top = Math.min(top, Vehicle.BikeY);
		}
		assertTrue(top < ground);
		assertEquals(ground, Vehicle.BikeY);

		// The bike's own timer, once ended, runs the next jump when it is started again.
		bike.startTimer();
		gc.keyPressed(Constants.OK_KEY);
		Device.waitFor(() -> !Vehicle.JumpUp && !Vehicle.JumpDown);
		bike.endTimer();
		assertEquals(ground, Vehicle.BikeY);
	}

	@Test
	public void aBikerUnderTheBikeCollidesForTenTicksAndStopsTheScore() {
		ride();
		bikerAt(1, ground - 40);
		Device.paint(gc);
		assertTrue(GameCanvas.Collision);
		// The biker is moved off the bike. Collision still stays set, and AnimationShip leaves the
		// score alone, until the tenth GameAnimation tick clears the flag.
		bikerAt(0, GameCanvas.screenH);
		int score = GameCanvas.score;
		new AnimationShip(map).run();
		assertEquals(score, GameCanvas.score);
		GameAnimation tick = new GameAnimation(gc);
		for (int i = 0; i < 9; i++) {
			tick.run();
		}
		assertTrue(GameCanvas.Collision);
		tick.run();
		assertFalse(GameCanvas.Collision);
		new AnimationShip(map).run();
		assertEquals(score + 1, GameCanvas.score);
	}

	@Test
	public void theCollisionRuleSparesAJumpAndABikeInTheUpperHalf() {
		ride();
		// JumpUp is set without running a jump, so the bike stays on the ground line and only the
		// collision rule decides.
		Vehicle.JumpUp = true;
		bikerAt(2, ground - 40);
		Device.paint(gc);
		assertFalse(GameCanvas.Collision);
		Vehicle.JumpUp = false;
		// The bike's middle lies in the upper half of the biker.
		bikerAt(3, ground + Vehicle.Bike_Sprite.getHeight() / 2 - 10);
		Device.paint(gc);
		assertFalse(GameCanvas.Collision);
	}

	@Test
	public void upAndDownPauseAndResumeAndTheAdItemsOpenTheirOwnBanner() {
		ride();
		gc.keyPressed(Constants.UP_KEY);
		assertFalse(GameCanvas.adds);
		gc.keyPressed(Constants.OK_KEY);
		assertEquals("http://localhost/top", Device.lastRequest());
		gc.keyPressed(Constants.DOWN_KEY);
		assertTrue(GameCanvas.adds);
		gc.keyPressed(Constants.DOWN_KEY);
		assertFalse(GameCanvas.adds);
		gc.keyPressed(Constants.OK_KEY);
		assertEquals("http://localhost/bottom", Device.lastRequest());
		// A tap in the middle resumes the ride. A tap in the bottom band opens the bottom banner
		// and pauses the game; a tap in the top band opens the top banner.
		gc.pointerPressed(120, GameCanvas.screenH / 2);
		assertTrue(GameCanvas.adds);
		gc.pointerPressed(10, GameCanvas.screenH - 10);
		assertEquals("http://localhost/bottom", Device.lastRequest());
		assertFalse(GameCanvas.adds);
		gc.pointerPressed(10, 10);
		assertEquals("http://localhost/top", Device.lastRequest());
	}

	@Test
	public void theEndOfAMapLoadsTheNextLevelShowingOnlyItsImage() throws Exception {
		ride();
		FullScreenAd.addImg = null;
		map.rowsPassed = map.tempMap.length - 1;
		Image frame = Device.paint(gc);
		assertEquals(2, map.Level);
		assertTrue(GameCanvas.Level_Change);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		for (int row = 0; row < 150; row++) {
			assertArrayEquals(Level2.tiles[row], map.tempMap[row]);
		}
		frame = Device.paint(gc);
		// Below the next-level image, where the pause image would reach.
		int[] pixel = new int[1];
		// The sampled pixel is compared with the pause image's top-left pixel, to show that the
		// pause image is not drawn under the next-level image.
		frame.getRGB(pixel, 0, 1, GameCanvas.screenW / 2 - 60, 50 - GameCanvas.AdsHeightDisplacement + GameCanvas.Level.getHeight() + 5, 1, 1);
		int[] pause = new int[1];
		GameCanvas.pause.getRGB(pause, 0, 1, 0, 0, 1, 1);
		assertNotEquals(pause[0], pixel[0]);

		// The game ends after level 5 even with a full-screen ad waiting, and 5 plays again.
		gc.fsa.getAd();
		Device.waitFor(() -> FullScreenAd.addImg != null);
		map.Level = 5;
		map.rowsPassed = map.tempMap.length - 1;
		Device.paint(gc);
		assertTrue(GameCanvas.gameOver);
		assertFalse(GameCanvas.beginGame);
		gc.keyPressed(Constants.FIVE_KEY);
		assertFalse(GameCanvas.gameOver);
	}

	@Test
	public void aWaitingFullScreenAdShowsAtALevelChange() throws Exception {
		ride();
		gc.fsa.getAd();
		Device.waitFor(() -> FullScreenAd.addImg != null);
		// The ad was asked for the game's screen size.
		assertEquals(GameCanvas.screenW, FullScreenAd.addImg.getWidth());
		assertEquals(GameCanvas.screenH, FullScreenAd.addImg.getHeight());
		map.rowsPassed = map.tempMap.length - 1;
		Device.paint(gc);
		assertEquals(GameCanvas.FSAScreen, GameCanvas.CurrentScreen);
		gc.keyPressed(Constants.DOWN_KEY);
		gc.keyPressed(Constants.OK_KEY);
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
		assertTrue(GameCanvas.adds);
		assertFalse(GameCanvas.Level_Change);

		gc.fsa.getAd();
		Device.waitFor(() -> FullScreenAd.addImg != null);
		String url = gc.fsa.addURL;
		map.rowsPassed = map.tempMap.length - 1;
		Device.paint(gc);
		Device.paint(gc);
		int x = gc.fsa.ScreenW - 5;
		// The ad image is centred vertically, so its bottom edge lies at (ScreenH + height) / 2.
		// The tap lands 5 pixels inside the bottom-right corner.
		int y = (gc.fsa.ScreenH + FullScreenAd.addImg.getHeight()) / 2 - 5;
		gc.pointerPressed(x, y);
		assertEquals(url, Device.lastRequest());
		assertEquals(GameCanvas.GScreen, GameCanvas.CurrentScreen);
	}

	@Test
	public void runningOutOfTimeEndsTheGameAndKeepsTheBestScore() throws Exception {
		ride();
		map.Time_Left = 1;
		AnimationShip tick = new AnimationShip(map);
		// A Time_Left of 1 lasts 20 AnimationShip ticks: the first 19 leave the game running and
		// the twentieth ends it.
		for (int i = 0; i < 19; i++) {
			tick.run();
		}
		assertFalse(GameCanvas.gameOver);
		tick.run();
		assertTrue(GameCanvas.gameOver);
		assertFalse(GameCanvas.beginGame);

		// The game-over frame keeps the best score: 50 is stored, then 20 leaves it unchanged, and
		// MAXscore holds 50.
		rms_counter.Set("HighScore", "");
		GameCanvas.score = 50;
		Device.paint(gc);
		assertEquals("50", rms_counter.Get("HighScore"));
		GameCanvas.score = 20;
		Device.paint(gc);
		assertEquals("50", rms_counter.Get("HighScore"));
		assertEquals(50, GameCanvas.MAXscore);

		gc.keyPressed(Constants.FIVE_KEY);
		assertFalse(GameCanvas.gameOver);
		assertEquals(0, GameCanvas.score);
	}

	@Test
	public void backReturnsToTheMenu() throws Exception {
		gc.keyPressed(Constants.RIGHT_SOFT_KEY);
		Device.settle();
		assertSame(Device.midlet.menuCanvas, Display.getDisplay(Device.midlet).getCurrent());
		gc = Device.game();
		// A tap 2 pixels in from the bottom-right corner lands on the back image and acts like the
		// right soft key above.
		gc.pointerPressed(GameCanvas.screenW - 2, GameCanvas.screenH - 2);
		Device.settle();
		assertSame(Device.midlet.menuCanvas, Display.getDisplay(Device.midlet).getCurrent());
	}

	@Test
	public void keysAreIgnoredAtAnotherScreenSize() {
		// Width and height are swapped, so the canvas no longer matches screenW and screenH. OK is
		// expected to start nothing until the size comes back.
		gc.sizeChanged(GameCanvas.screenH, GameCanvas.screenW);
		gc.keyPressed(Constants.OK_KEY);
		assertFalse(GameCanvas.beginGame);
		gc.sizeChanged(GameCanvas.screenW, GameCanvas.screenH);
		ride();
	}
}
