/*
 * Drives the frame screen end to end. Each test writes a solid-colour JPEG, opens the editor on it
 * and goes through the composition panel to the frame screen. It then picks a template by its
 * place among the PNGs in the template directory and presses OK. The result is read back from the
 * working file, which is the image's base name plus _temptre.jpg in the same folder. Pixels there
 * are checked against the frame's top-left pixel and the photos' colours. A frame must be picked
 * before OK, and a two-photo frame also needs a second photo added and picked first.
 */
package psen.svc;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameTest extends EditorTestBase {

	private static final String DIR = "/sdcard/PhoShop/templet";

	private File solid(String strName, int w, int h, int nColour) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(nColour);
		return write(bitmap, strName, 95);
	}

	/** Opens the editor on image, then Frames from the composition panel. */
	private FrameEdit openFrames(File image) {
		openEditor(image);
		click(R.id.btn_composition);
		click(R.id.btn_composition_tem);
		return child(FrameEdit.class);
	}

	/** Clicks the gallery item that the template directory lists as strName (ReadSDCard's order). */
	private void chooseFrame(FrameEdit frames, String strName) {
		Gallery gallery = (Gallery) frames.findViewById(R.id.gallery);
		int nPos = 0;
		// Only .png files advance nPos, so other files in the directory do not shift the gallery
		// position. If the directory is missing, listFiles returns null and the loop throws before
		// fail is reached.
		for (File file : new File(DIR).listFiles())
			if (file.getPath().endsWith(".png")) {
				if (file.getName().equals(strName)) {
					// Clicks the adapter's view for that position, passing the position again as
					// the item id.
					gallery.performItemClick(gallery.getAdapter().getView(nPos, null, gallery), nPos, nPos);
					return;
				}
				nPos++;
			}
		fail(strName + " not in " + DIR);
	}

	/**
	 * Checks blue, green and red (shifts 0, 8 and 16) each to within 39 of the expected value and
	 * ignores alpha, since JPEG rounding moves colours; e.g. expected 0x20 against actual 0x45
	 * differs by 37 and passes.
	 */
	private static void assertNear(int nExpected, int nActual) {
		for (int s = 0; s <= 16; s += 8)
			assertTrue(Integer.toHexString(nActual) + " vs " + Integer.toHexString(nExpected),
					Math.abs((nExpected >> s & 0xff) - (nActual >> s & 0xff)) < 40);
	}

	@Test
	public void singleFrameComposesPhotoUnderFrameAndSaves() throws Exception {
		File image = solid("one.jpg", 200, 200, 0xFF20C020);
		FrameEdit frames = openFrames(image);
		frames.findViewById(R.id.ok).performClick();
		// OK with no frame chosen only shows this toast, and the same screen is then used for the
		// real pick.
		assertEquals("Please select your frame", ShadowToast.getTextOfLatestToast());
		chooseFrame(frames, "frame1.png");
		frames.findViewById(R.id.ok).performClick();
		Bitmap result = decode(new File(image.getParent(), "one_temptre.jpg").getPath());
		// The 200 by 200 photo comes back 200 by 150, so the output size does not follow the
		// photo's.
		assertEquals(200, result.getWidth());
		assertEquals(150, result.getHeight());
		// (3, 3) lies on the frame's border and (100, 75) at the centre, so the frame covers the
		// edge while the photo shows through the middle.
		assertNear(decode(DIR + "/frame1.png").getPixel(0, 0), result.getPixel(3, 3));
		assertNear(0xFF20C020, result.getPixel(100, 75));
		// Back in the editor, both the shown image and the saved copy keep the framed height of
		// 150.
		ModImage editor = returnFrom(frames);
		assertEquals(150, shown(editor).getHeight());
		click(R.id.btn_save);
		assertEquals(150, decode(ModImage.m_strSaveNewImgName).getHeight());
	}

	@Test
	public void twoPhotoFrameHoldsFirstAndPickedPhoto() throws Exception {
		File image = solid("two.jpg", 240, 180, 0xFFD02020);
		FrameEdit frames = openFrames(image);
		chooseFrame(frames, "frame2h.png");
		frames.findViewById(R.id.ok).performClick();
		assertEquals("Please add the first photo", ShadowToast.getTextOfLatestToast());
		frames.findViewById(R.id.add).performClick();
		pick(frames, solid("second.jpg", 240, 180, 0xFF2040E0));
		frames.findViewById(R.id.ok).performClick();
		assertTrue(frames.isFinishing());
		Bitmap result = decode(new File(image.getParent(), "two_temptre.jpg").getPath());
		assertNear(decode(DIR + "/frame2h.png").getPixel(0, 0), result.getPixel(3, 3));
		// On the 240-wide result, x 65 lies in the left half holding the first photo and x 175 in
		// the right half holding the picked one.
		assertNear(0xFFD02020, result.getPixel(65, 90));
		assertNear(0xFF2040E0, result.getPixel(175, 90));
	}

	/** Dragged right past its half, the first photo keeps one column, not nearly all of it. */
	@Test
	public void firstPhotoDraggedFarRightKeepsOneColumn() throws Exception {
		File image = solid("far.jpg", 240, 180, 0xFFD02020);
		FrameEdit frames = openFrames(image);
		chooseFrame(frames, "frame2h.png");
		View photo = frames.findViewById(R.id.orgimgview);
		touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
		// A 200-pixel drag to the right; afterwards x 175 and 200 must still show the picked
		// photo's colour, so none of the first photo spills into the right slot.
		touch(photo, MotionEvent.ACTION_MOVE, 210, 10);
		touch(photo, MotionEvent.ACTION_UP, 210, 10);
		frames.findViewById(R.id.add).performClick();
		pick(frames, solid("blue.jpg", 240, 180, 0xFF2040E0));
		frames.findViewById(R.id.ok).performClick();
		Bitmap result = decode(new File(image.getParent(), "far_temptre.jpg").getPath());
		assertNear(0xFF2040E0, result.getPixel(175, 90));
		assertNear(0xFF2040E0, result.getPixel(200, 90));
	}
}
