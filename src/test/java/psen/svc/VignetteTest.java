/*
 * Checks the vignette screen. Preset D must darken the preview's corner more than preset A does.
 * After OK, the working file has darker corners and an unchanged centre, and Save writes the same
 * result.
 */
package psen.svc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VignetteTest extends EditorTestBase {

	/** Mean green of the 6 x 6 block at (x, y). */
	private static int level(Bitmap b, int x, int y) {
		int n = 0;
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 6; j++)
				n += Color.green(b.getPixel(x + i, y + j));
		return n / 36;
	}

	@Test
	public void sampleDarkensCornersAndSaveWritesIt() throws Exception {
		ModImage editor = openEditor(makeImage("vig.jpg", 120, 80));
		String strWorking = editor.m_strChosenImgFileName;
		Bitmap before = decode(strWorking);
		editor.findViewById(R.id.btn_composition).performClick();
		editor.findViewById(R.id.btn_effect2_vignette).performClick();
		VignetteEdit vignette = child(VignetteEdit.class);
		ImageView view = (ImageView) vignette.findViewById(R.id.vignettingview);
		vignette.findViewById(R.id.sampleD).performClick();
		int nStrong = level(((BitmapDrawable) view.getDrawable()).getBitmap(), 114, 74);
		vignette.findViewById(R.id.sampleA).performClick();
		// Switching from D to A must lift the preview's bottom-right block by more than 10 levels.
		assertTrue(level(((BitmapDrawable) view.getDrawable()).getBitmap(), 114, 74) > nStrong + 10);
		vignette.findViewById(R.id.vi_ok).performClick();
		returnFrom(vignette);

		Bitmap after = decode(strWorking);
		assertTrue(level(after, 0, 0) < level(before, 0, 0) - 10);
		assertTrue(level(after, 114, 74) < level(before, 114, 74) - 10);
		// The centre block at (57, 37) may move by at most 4 levels, JPEG rounding included.
		assertEquals(level(before, 57, 37), level(after, 57, 37), 4);

		click(R.id.btn_save);
		assertEquals(level(after, 0, 0), level(decode(ModImage.m_strSaveNewImgName), 0, 0), 4);
	}
}
