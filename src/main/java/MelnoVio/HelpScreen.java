/*
 * Draws the help text for the menu canvas and handles input while it shows. getTextRows wraps the
 * text to the screen width, the rows are drawn below the top ad, and the back button and yellow ad
 * lines follow. The OK key opens the bottom ad's URL through the midlet, and key code -7 sets the
 * menu back to its main screen. Taps on the ad bands act as OK, and a tap on the back button
 * returns to the menu. Sizes come from Constants, not from the live canvas.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

	public MenuCanvas GC;
	int screenH = Constants.CANVAS_HEIGHT;
	int screenW = Constants.CANVAS_WIDTH;

	int Helpj, Helpy;
	int ReduceHieghtBy = 0;

	/**
	 * A "!" right after a space forces a line break in getTextRows and is itself skipped, not
	 * drawn.
	 */
	String HelpText = "How to use application : !" + "1. Launch application by clicking the app ico n. !"
			+ " 2. Select Start Game to begi n. !" + " 3. Use Left and Right keys to handle Bike. !"
			+ " 4. Use ok/ Touch screen to jump the Bike";

	String[] Helparray;

	Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	public HelpScreen(MenuCanvas GC) {
		super();
		this.GC = GC;

	}

	/**
	 * Rewraps the text on each call and draws one row per font height, starting 10 pixels below
	 * the top ad image.
	 */
	void draw(Graphics g) {
		g.setColor(0, 0, 0);
		Helparray = getTextRows(HelpText, HelpFont, screenW);
		Helpy = GC.addImg.getHeight() + 10;
		Helpj = 0;
		g.setFont(HelpFont);
		while (Helpj < Helparray.length) {

			g.drawString(Helparray[Helpj++], 2, Helpy, Graphics.LEFT | Graphics.TOP);
			Helpy += HelpFont.getHeight();
		}

		drawBack(g);
		drawAdd(g);
	}

	/**
	 * Draws 2-pixel yellow lines under the top ad and above the bottom ad, each only if its image
	 * exists.
	 */
	private void drawAdd(Graphics g) {
		try {

			if (GC.addImg != null) {

				g.setColor(246, 234, 46);
				g.fillRect(0, GC.addImg.getHeight() - GC.AdsHeightDisplacement, screenW, 2);

			}

			if (GC.addImg1 != null) {
				g.setColor(246, 234, 46);
				g.fillRect(0, screenH - GC.addImg1.getHeight() - 2 + GC.AdsHeightDisplacement, screenW, 2);
			}

		} catch (Exception e) {
		}
	}

	void drawBack(Graphics g) {
		g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(),
				screenH - LoadingCanvas.back.getHeight(), Graphics.LEFT | Graphics.TOP);
	}

	void loadImage() {

	}

	/**
	 * Only -5 and -7 have an effect; -1, -2 and -6 reach empty handlers.
	 */
	protected void keyPressed(int keyCode) {

		switch (keyCode) {
		case -5:
			HandelOKKey();
			break;

		case -1:
			HandleUp();
			break;

		case -2:
			HandleDown();
			break;

		case -6:
			HandleLeft();
			break;

		case -7:
			HandleRight();
			break;

		default:
			break;

		}
	}

	private void HandleUp() {

	}

	private void HandleDown() {

	}

	/**
	 * Any failure to open the URL is only logged.
	 */
	private void HandelOKKey() {

		try {
			GC.AppMidlet.platformRequest(GC.addURL1);
		} catch (Exception ee) {
			System.out.println("Add");
		}

	}

	private void HandleLeft() {

	}

	private void HandleRight() {
		MenuCanvas.Currentscreen = MenuCanvas.MScreen;

	}

	/**
	 * Only logs which ad band was touched; both bands are measured with the top ad's height.
	 */
	void calculateSelectionitem(int x, int y) {
		if (y < GC.addImg.getHeight()) {
			System.out.println("Top ADS");

		}

		else if (y >= screenH - GC.addImg.getHeight()) {
			System.out.println("Bottum ADS");

		}
	}

	protected void pointerPressed(int x, int y) {

		calculateSelectionitem(x, y);

	}

	/**
	 * Tests run in order and the first match wins. The bottom band above the back button, the
	 * bottom band left of it and the top band all act as OK, and only the bottom-right corner
	 * returns to the menu. With height 320, a 40-pixel ad and a 30-pixel back button, y = 285 is
	 * OK anywhere, and y = 300 is OK only left of the button.
	 */
	protected void pointerReleased(int x, int y) {
		if ((x > 0 && x < screenW) && (y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())) {
			keyPressed(Constants.OK_KEY);
		}

		else if ((x > 0 && x < screenW - LoadingCanvas.back.getWidth()) && (y > screenH - GC.addImg.getHeight() && y < screenH)) {

			keyPressed(Constants.OK_KEY);

		}

		else if ((x > 0 && x < screenW) && (y > 0 && y < GC.addImg.getHeight())) {
			keyPressed(Constants.OK_KEY);

		}

		else if ((x > screenW - LoadingCanvas.back.getWidth()) && (y > screenH - LoadingCanvas.back.getHeight())) {
			MenuCanvas.Currentscreen = MenuCanvas.MScreen;

		}

	}

	protected void pointerDragged(int x, int y) {
	}

	// Splits text into rows that fit the width; a "!" after a space forces a line break.
	static public String[] getTextRows(String text, Font font, int width) {
		char spaceChar = ' ';
		String ispaceChar = "";
		String temp = "!";
		Vector rowsVector = new Vector();

		StringBuffer currentRowText = new StringBuffer();
		// Tokens run between spaces; with no space, the whole text is one token.
		int prevIndex = 0, currIndex = text.indexOf(spaceChar);
		if (currIndex == -1) // no spaces
			currIndex = text.length();
		int rowWidth = 0, tokenWidth = 0;
		int whitespaceWidth = font.stringWidth(" ");
		String currentToken = null;
		while (currIndex != -1) {
			currentToken = text.substring(prevIndex, currIndex);
			// ispaceChar is the character after the current space, read only when more than three
			// characters follow the space; otherwise it keeps its last value.
			if (currIndex < text.length() - 3)
				ispaceChar = text.substring(currIndex + 1, currIndex + 2);
			ispaceChar.trim();

			tokenWidth = font.stringWidth(currentToken);
			rowWidth += tokenWidth;

			if (currentRowText.length() > 0)
				rowWidth += whitespaceWidth;

			// A row closes when the token would push it past width or on a forced break; an empty
			// row never overflows, so a token wider than width still gets its own row. With width
			// 100, tokens of 40, 40 and 30 and a 5-pixel space, rowWidth goes 40, 85, then 120, so
			// the third token starts a new row at 30.
			if ((currentRowText.length() > 0 && rowWidth > width) || temp.equalsIgnoreCase(ispaceChar)) {
				if (temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				// wrap text onto the next line
				rowsVector.addElement(currentRowText.toString());
				currentRowText.setLength(0);
				if (!temp.equalsIgnoreCase(ispaceChar))
					currentRowText.append(currentToken);
				// After a forced break the token ended the old row, so the new row starts empty.
				rowWidth = temp.equalsIgnoreCase(ispaceChar) ? 0 : tokenWidth;
			} else {
				// append token to rowText.
				if (currentRowText.length() > 0) {
					currentRowText.append(spaceChar);
				}
				currentRowText.append(currentToken);
			}

			// move along.
			if (currIndex == text.length())
				// means that the final token has just been processed.
				break;
			// On a forced break, both the space and the "!" after it are skipped.
			if (temp.equalsIgnoreCase(ispaceChar))
				prevIndex = currIndex + 2;
			else
				prevIndex = currIndex + 1;

			currIndex = text.indexOf(spaceChar, prevIndex);

			if (currIndex == -1) // The end, rap up.
				currIndex = text.length();
		} // end while

		// Don't forget to add the final row
		if (currentRowText.length() > 0) {
			rowsVector.addElement(currentRowText.toString());
		}

		// Copy the rows into an array of correct size.
		String[] rowsArray = new String[rowsVector.size()];
		rowsVector.copyInto(rowsArray);
		return rowsArray;
	}
}
