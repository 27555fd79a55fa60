/*
 * Stand-in for the phone runtime's Sprite. MicroEmulator's own (every served version) takes a
 * frame's place in the sheet from the sheet's row count in its pixel-level collision, so on the
 * game's one-row sheets any frame but 0 lies below the image and the rivals never hit the bike.
 * This plain replacement holds only the members the game calls; it stands before MicroEmulator's
 * jar on the class path and extends MicroEmulator's Layer.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    Image image;
    int columns;
    int[] sequence;
    int frame;

    // Frames run left to right, then top to bottom.
    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        columns = image.getWidth() / frameWidth;
        sequence = new int[columns * (image.getHeight() / frameHeight)];
        for (int i = 0; i < sequence.length; i++) {
            sequence[i] = i;
        }
    }

    public void setFrameSequence(int[] sequence) {
        this.sequence = sequence;
        frame = 0;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void nextFrame() {
        frame = (frame + 1) % sequence.length;
    }

    public void prevFrame() {
        frame = (frame + sequence.length - 1) % sequence.length;
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    // Both visible and their rectangles overlap; at pixel level, some pixel of the overlap is not
    // transparent in both current frames.
    public final boolean collidesWith(Sprite s, boolean pixelLevel) {
        int left = Math.max(getX(), s.getX());
        int top = Math.max(getY(), s.getY());
        int width = Math.min(getX() + getWidth(), s.getX() + s.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), s.getY() + s.getHeight()) - top;
        if (!isVisible() || !s.isVisible() || width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(left, top, width, height);
        int[] theirs = s.pixels(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    // The current frame's pixels under a rectangle given in screen coordinates.
    int[] pixels(int left, int top, int width, int height) {
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, frameX() + left - getX(), frameY() + top - getY(), width, height);
        return rgb;
    }

    int frameX() {
        return sequence[frame] % columns * getWidth();
    }

    int frameY() {
        return sequence[frame] / columns * getHeight();
    }
}
