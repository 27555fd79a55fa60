/*
 * Draws the in-game screen of a MIDP game and routes its input: a vehicle over a background, the
 * map drawn by DrawMaps, a score plate with score and time left, ad banners at top and bottom, and
 * a back button. The constructor caches the screen size, loads scaled images and builds the
 * background, vehicle, map, sound and full-screen-ad helpers. SetIninitalValues must then be
 * called to reset the round and start the 50 ms animation timer and the helpers' timers. paint
 * chooses among the intro, play, game-over and unsupported-size views from the static flags
 * beginGame, gameOver, screen_size and CurrentScreen. Key and pointer events go to the vehicle or
 * to the full-screen ad, depending on CurrentScreen.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameCanvas extends Canvas {

	Timer AnimationTimer;
	/**
	 * Screen identifiers compared against CurrentScreen; GScreen and RScreen both send input to
	 * the vehicle, FSAScreen sends it to the full-screen ad.
	 */
	public static int GScreen = 1;
	public static int RScreen = 2;
	public static int FSAScreen = 3;
	public static int CurrentScreen = GScreen;
	static int screenH, screenW;
	Vector v = null;
	Vector v1 = null;
	public static boolean up = false;
	public static boolean down = false;
	public static boolean draw = false;
	static ApplicationMidlet AppMidlet;
	boolean collision = false;
	boolean levelChange = false;
	/**
	 * Vertical shift for the ad bands: 15 on screens 240 pixels high or less, 0 otherwise; it
	 * moves items near the top up and the bottom ad down.
	 */
	static int AdsHeightDisplacement = 0;
	/**
	 * True only while the canvas has the size named in Constants; when false, paint shows the
	 * orientation message and every input handler except keyReleased ignores events.
	 */
	static boolean screen_size;

	/**
	 * An exact match of both dimensions is required, so any other size counts as unsupported.
	 */
	protected void sizeChanged(int w, int h) {

		if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
			screen_size = true;
		} else {
			screen_size = false;
		}
	}

	int StartX, StartY;
	Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	static boolean beginGame = false;
	static boolean adds = false;
	static boolean Collision = false;
	static boolean gameOver = false;
	static int score = 0;
	static int MAXscore = 0;
	String str_score = "";
	Image background;
	Image back;
	static boolean Level_Change = false;
	static int y, tempX = 0, tempY = 0;

	static int resumeX, resumeY;
	static Image Resume;
	static Image Level;
	static Image Initials;
	static Image addImg = null;
	static Image addImg1 = null;
	static Image Game_Background;
	static Image pause;

	static Image ScorePlate;

	static String addURL = "", addURL1 = "";

	public static int number = 0;

	Back_Ground backGround;
	Vehicle vehicle;
	int displayX;
	int displayY;

	DrawMaps DrawMap;
	static public int gameLevel = 0;
	FullScreenAd fsa;
	Sounds sound;

	public GameCanvas(ApplicationMidlet appMidlet) {

		this.setFullScreenMode(true);
		// The starting size is treated as supported until sizeChanged reports otherwise.
		screen_size = true;
		// Ad images and URLs are copied from MenuCanvas's static fields at construction time.
		addImg = MenuCanvas.addImg;
		addImg1 = MenuCanvas.addImg1;

		addURL = MenuCanvas.addURL;
		addURL1 = MenuCanvas.addURL1;

		// The cached size drives all later layout, and LoadImage reads it, so this must come
		// before LoadImage.
		screenH = getHeight();
		screenW = getWidth();

		if (screenH <= 240) {

			AdsHeightDisplacement = 15;
		} else {
			AdsHeightDisplacement = 0;
		}

		AppMidlet = appMidlet;

		// The ad helper gets its size and must exist before LoadImage, which calls fsa.LoadImages.
		fsa = new FullScreenAd(appMidlet);
		fsa.ScreenH = getHeight();
		fsa.ScreenW = getWidth();
		LoadImage();
		backGround = new Back_Ground();

		vehicle = new Vehicle(this);

		sound = new Sounds();

		DrawMap = new DrawMaps(this);

	}

	/**
	 * Resets a round: vehicle values, map items, score, level and flags, and centres the restart
	 * image 50 pixels (less the ad shift) from the top. startTimer does nothing if this canvas's
	 * timer already exists, so repeated calls do not add a second task.
	 */
	public void SetIninitalValues() {

		vehicle.Value();
		DrawMap.resetItems();
		// For a 240-wide screen the restart image is 160 wide, so resumeX = 120 - 80 = 40.
		resumeX = (screenW / 2) - (Resume.getWidth() / 2);
		resumeY = 50 - AdsHeightDisplacement; 
		beginGame = false;
		gameOver = false;
		score = 0;

		startTimer();
		DrawMap.startTimer();
		backGround.startTimer();
		vehicle.startTimer();

		gameLevel = 0;

		up = false;
		down = false;
		Collision = false;
		Level_Change = false;
		System.out.println("Value of appid = " + ApplicationMidlet.App_ID);

	}

	/**
	 * Clearing adds here lets the pause image show again in paint.
	 */
	protected void hideNotify() {
		sound.stopMusic();
		super.hideNotify();
		adds = false;

	}

	protected void showNotify() {
		super.showNotify();
	}

	/**
	 * The restart image is scaled to two-thirds of the width and one-third of the height; if
	 * loading it fails, the error is only logged and Resume keeps its earlier value.
	 */
	void LoadImage() {
	
		try {
			Resume = LoadingCanvas.scaleImage(Image.createImage("/res/item/restart.png"),
					2* screenW/3, screenH/3);

		} catch (Exception e) {
			System.out.println("Exception in the Boom image");
		}
		loadback();

		fsa.LoadImages();

	}

	/**
	 * Each image is scaled from the cached size; at 240x320 the back image is 50x30, the score
	 * plate 240x20 and the intro image 240x220. An IOException skips every load after the failing
	 * one.
	 */
	void loadback() {
		try {

			Game_Background = LoadingCanvas.scaleImage(Image.createImage(
					"/res/item/game_background.png"), screenW, screenH);

			back = LoadingCanvas.scaleImage(Image.createImage("/res/back.png"), screenW * 5 / 24,
					(int) (screenH * 0.09375));

			Level = LoadingCanvas.scaleImage(Image.createImage("/res/item/next_level.png"), screenW * 5 / 6,
					(int) (screenH * 0.3125) );
			
			Initials = LoadingCanvas.scaleImage(Image.createImage("/res/item/initial.png"),
					screenW,
					screenH - 100+2*AdsHeightDisplacement);

			pause = LoadingCanvas.scaleImage(Image.createImage("/res/item/pause.png"), screenW * 5 / 6,
					(int) (screenH * 0.5));

			ScorePlate = LoadingCanvas.scaleImage(Image.createImage("/res/item/Score.png"), screenW,
					(int) (screenH * 0.0625));

		} catch (IOException ex) {
			System.out.println("Helloo =" + ex);
		}

	}

	/**
	 * Runs GameAnimation every 50 ms after a 50 ms delay.
	 */
	void startTimer() {
		if (AnimationTimer == null) {
			AnimationTimer = new Timer();
			AnimationTimer.schedule(new GameAnimation(this), 50, 50);
		}
	}

	/**
	 * Needs a prior startTimer, since AnimationTimer is null otherwise; clearing it lets
	 * startTimer build a new Timer, as a cancelled Timer cannot be rescheduled.
	 */
	void endTimer() {
		AnimationTimer.cancel();
		AnimationTimer = null;
	}

	void drawBackground(Graphics g) {


		g.drawImage(Game_Background, 0, 0,
				Graphics.LEFT | Graphics.TOP);
	}

	/**
	 * The play view shows when beginGame is set and gameOver is not, the result view when gameOver
	 * is set, the intro image when neither is set, and the orientation message when screen_size is
	 * false. Background is drawn first, then map, vehicle, ads and back button, with overlays and
	 * score text last so they stay on top.
	 */
	public void paint(Graphics g) {
		if (beginGame) {
			if (screen_size) {
				if (!gameOver) {

					if (CurrentScreen == GScreen) {
						if (CurrentScreen == FSAScreen) {
							fsa.DrawFullScreenAd(g);
						}

						backGround.paint(g);
						DrawMap.drawbrick(g);

						vehicle.paint(g);
						drawAdd(g);

						drawBack(g);
						
						// The pause image is hidden while adds is set and during a level change,
						// when the next-level image takes its place.
						if (!adds && !Level_Change)
							g.drawImage(pause, screenW / 2,50- AdsHeightDisplacement,
									Graphics.HCENTER | Graphics.TOP);

						if (Level_Change)
							g.drawImage(Level, screenW / 2,50- AdsHeightDisplacement, Graphics.TOP
									| Graphics.HCENTER);
						// Score and time left are drawn on the plate at 30% and 84% of the width,
						// two pixels below its top edge.
						g.drawImage(ScorePlate, 0, 50 - AdsHeightDisplacement
							,Graphics.LEFT |Graphics.TOP) ;
						g.setFont(GameScreenFont);
						g.setColor(0, 0, 0);
						g.drawString("" + score, (int) (screenW * 0.3), 52 - AdsHeightDisplacement
								, Graphics.LEFT | Graphics.TOP);
						g.drawString("" + DrawMap.Time_Left,
								(int) (screenW * 0.84), 52 - AdsHeightDisplacement
								, Graphics.LEFT | Graphics.TOP);

					} else if (CurrentScreen == FSAScreen) {
						fsa.DrawFullScreenAd(g);
					}

				}

				else if (gameOver) {
					// setScore runs on every repaint of the result view, so the record store is
					// read, and may be written, on each frame.
					setScore();
					drawBackground(g);
					drawAdd(g);

					drawBack(g);

					g.setColor(255, 255, 255);
					g.setFont(GameScreenFont);
					ShowResult(g);

				}

			}

			else {
				drawBack(g);
				showisOrientationChange(g);
			}
		}

		else if (!beginGame) {
			if (screen_size) {
				if (gameOver) {

					setScore();
					backGround.paint(g);

					vehicle.paint(g);
					drawAdd(g);

					drawBack(g);

					g.setFont(GameScreenFont);
					g.setColor(255, 255, 255);

					ShowResult(g);

				}

				else {
					g.setColor(255, 255, 255);

					g.setFont(GameScreenFont);
					backGround.paint(g);

					vehicle.paint(g);
					g.drawImage(Initials, 0, 50 - AdsHeightDisplacement
							, Graphics.LEFT | Graphics.TOP);

					drawAdd(g);
					drawBack(g);
				}

			}

			else {
				drawBackground(g);
				showisOrientationChange(g);

			}

		}

	}

	/**
	 * An empty stored value gives 0 and an unparsable one keeps the previous MAXscore. The current
	 * score replaces the best when it is at least as high, or when the best is 0, and is then
	 * saved; stored "40" with score 55 saves 55, and with score 30 it stays 40.
	 */
	void setScore() {
		String str = rms_counter.Get("HighScore");
		if (str.length() == 0) {
			MAXscore = 0;
		} else {
			try {
				MAXscore = Integer.parseInt(str);
			} catch (NumberFormatException e) {
			}
		}
		if (MAXscore <= score || MAXscore == 0) {
			MAXscore = score;

			rms_counter.Set("HighScore", "" + MAXscore);

		}

	}

	/**
	 * Stacks four text lines under the restart image, each one font height lower. The prompt is
	 * placed 50 pixels plus one font height above the bottom.
	 */
	void ShowResult(Graphics g) {

		g.drawString("Your Best Score is :",
				(screenW / 2),
				resumeY + Resume.getHeight(), Graphics.HCENTER
						| Graphics.TOP);
		g.drawString("" + MAXscore,
				(screenW / 2), resumeY + Resume.getHeight()
						+ GameScreenFont.getHeight(),
				Graphics.HCENTER | Graphics.TOP);

		g.drawString("Your Current Score is :",
				(screenW / 2), resumeY + Resume.getHeight()
						+ 2 * GameScreenFont.getHeight(), Graphics.HCENTER
						| Graphics.TOP);
		g.drawString("" + score, (screenW / 2), resumeY
				+ Resume.getHeight() + 3 * GameScreenFont.getHeight(),
				Graphics.HCENTER | Graphics.TOP);

		g.drawImage(Resume, resumeX, resumeY,
				Graphics.LEFT | Graphics.TOP);

		g.drawString("Press Back to Play Again", screenW / 2, (screenH
				- 50 - GameScreenFont.getHeight()), Graphics.HCENTER
				| Graphics.TOP);

		drawAdd(g);
		drawBack(g);
	}

	private void showisOrientationChange(Graphics g) {

		// Reads the live width rather than screenW, since that was cached for the supported size.
		int W = getWidth();

		g.setColor(255, 255, 255);
		// Lines sit at fixed y positions 20 pixels apart, regardless of the font height.
		g.drawString("screen orientation change", W / 2, 55,
				Graphics.HCENTER | Graphics.TOP);

		g.drawString("is not supported", W / 2, 75, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("Please switch back to", W / 2, 95, Graphics.HCENTER
				| Graphics.TOP);
		g.drawString("previous screen orientation", W / 2, 115,
				Graphics.HCENTER | Graphics.TOP);

	}

	/**
	 * Places LoadingCanvas's back image in the bottom-right corner using its own size.
	 */
	private void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT
						| Graphics.TOP);
	}

	/**
	 * A yellow bar marks the ad chosen by the vehicle's menu: index 0 is the top ad, MaxMenuItem +
	 * 1 the bottom one. The top ad's bottom edge sits at 50 minus the shift, and the bottom ad's
	 * top at screenH - 50 plus the shift. Exceptions, such as from a null ad image, are swallowed
	 * so painting goes on.
	 */
	private void drawAdd(Graphics g) {
		try {

			if (vehicle.selectedMenu == 0) {
				g.setColor(246, 234, 46);
				g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);

				System.out.println("Helllo upper seletion");

			}

			if (vehicle.selectedMenu == vehicle.MaxMenuItem + 1) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH- 50 -2+AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
				System.out.println("Helllo down seletion");
			}

			g.drawImage(MenuCanvas.addImg, 0, 50 - AdsHeightDisplacement
					, Graphics.LEFT | Graphics.BOTTOM);
			
			g.drawImage(MenuCanvas.addImg1, 0, screenH
					- 50 + AdsHeightDisplacement, Graphics.LEFT | Graphics.TOP);
		} catch (Exception e) {
		}
	}

	/**
	 * Blocks until the queued repaint has been painted, so the caller continues only after the
	 * frame is drawn.
	 */
	public void mypaint() {
		repaint();
		serviceRepaints();
	}

	/**
	 * Any release with a nonzero key code stops steering in both directions.
	 */
	protected void keyReleased(int keyCode) {

		if (keyCode != 0) {

			vehicle.left = false;
			vehicle.right = false;
		}

	}

	protected void keyPressed(int keyCode) {
		if (screen_size) {

			if (CurrentScreen == GScreen || CurrentScreen == RScreen) {
				vehicle.keyPressed(keyCode);
			}

			else {
				fsa.keyPressed(keyCode);
			}

		}
	}

	/**
	 * During a level change, taps on the play screen are ignored; on the ad screen a press is
	 * passed on as the ad's pointerReleased.
	 */
	protected void pointerPressed(int x, int y) {
		if (screen_size) {
			if (CurrentScreen == GScreen || CurrentScreen == RScreen) {

				if (!Level_Change)
					vehicle.calculateSelectionitem(x, y);

			}

			else {
				fsa.pointerReleased(x, y);
			}
		}
	}

	/**
	 * Lifting the pointer stops steering, as a key release does.
	 */
	protected void pointerReleased(int x, int y) {
		if (screen_size) {
			vehicle.left = false;
			vehicle.right = false;
		}
	}

	protected void pointerDragged(int x, int y) {
		if (screen_size) {
			vehicle.pointerDragged(x, y);
		}

	}

	/**
	 * Gives a value from st up to but not including end, for end > st; st 10, end 15 and a draw of
	 * 23 give 10 + 23 % 5 = 13. A new Random is built on each call.
	 */
	public int random(int st, int end) {
		Random random = new Random();

		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
	}

}
