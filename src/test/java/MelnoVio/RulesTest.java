/*
 * Rule tests that run no game: image scaling, the record store and the level tables. Device.start
 * boots the emulated device once for the whole class.
 */
package MelnoVio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import Maps.Level1;
import Maps.Level2;
import Maps.Level3;
import Maps.Level4;
import Maps.Level5;

public class RulesTest {

	@BeforeClass
	public static void device() throws Exception {
		Device.start();
	}

	@Test
	public void scaleImageGivesTheExactSizeAndKeepsAlpha() {
		Image src = Image.createRGBImage(new int[] { 0x00FF0000, 0xFF0000FF }, 2, 1, true);
		Image scaled = LoadingCanvas.scaleImage(src, 5, 3);
		assertEquals(5, scaled.getWidth());
		assertEquals(3, scaled.getHeight());
		int[] rgb = new int[15];
		scaled.getRGB(rgb, 0, 5, 0, 0, 5, 3);
		// Scaling 2 by 1 to 5 by 3. Index 10 is x 0 of row 2, so the source x is 0 * 2 / 5 = 0,
		// the transparent pixel. Index 14 is x 4, so the source x is 4 * 2 / 5 = 1, the opaque
		// one.
		assertEquals(0, rgb[10] >>> 24);
		assertEquals(0xFF0000FF, rgb[14]);
	}

	@Test
	public void rmsCounterGivesEmptyThenTheLastStoredValue() {
		assertEquals("", rms_counter.Get("RulesTest"));
		rms_counter.Set("RulesTest", "120");
		rms_counter.Set("RulesTest", "95");
		assertEquals("95", rms_counter.Get("RulesTest"));
	}

	@Test
	public void everyLevelIs150RowsOf3LanesWithOneLaneOpen() {
		int[][][] levels = { Level1.tiles, Level2.tiles, Level3.tiles, Level4.tiles, Level5.tiles };
		for (int l = 0; l < levels.length; l++) {
			assertEquals(150, levels[l].length);
			for (int r = 0; r < 150; r++) {
				int[] row = levels[l][r];
				assertEquals(3, row.length);
				// Each row has at least one 0, the code bikerAt writes to empty a lane.
				assertTrue(row[0] == 0 || row[1] == 0 || row[2] == 0);
			}
			if (l > 0) {
				assertFalse(java.util.Arrays.deepEquals(levels[l - 1], levels[l]));
			}
		}
	}
}
