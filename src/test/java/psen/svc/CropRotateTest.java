/*
 * Robolectric tests drive the editor's crop and rotate screens as a user would. They open each
 * screen from the composition panel, drag the crop box with synthetic touches, and hand the
 * finished child's result back before pressing the editor's Save. They check the working copy the
 * child writes and the effect record it leaves. They also check that Save's replay on the original
 * produces a file matching that working copy.
 */
package psen.svc;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import psen.common.Config;
import psen.common.EffectObject;
import psen.util.CropEdit;

@RunWith(RobolectricTestRunner.class)
public class CropRotateTest extends EditorTestBase {

	/**
	 * The tests pass 0 for the 4x6 crop and 2 for the free crop.
	 */
	private CropEdit openCrop(int nChoice) {
		m_editor.get().findViewById(R.id.btn_composition).performClick();
		m_editor.get().findViewById(R.id.btn_size_crop).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getListView().performItemClick(null, nChoice, nChoice);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the editor's request to start the crop screen is
		// recorded before child() reads it.
		idle();
		return child(CropEdit.class);
	}

	private static void drag(View view, float x0, float y0, float x1, float y1) {
		touch(view, MotionEvent.ACTION_DOWN, x0, y0);
		// CropView applies ACTION_UP as a last move, so a MOVE drag shifts the box by x1 - x0 in
		// all.
		touch(view, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(view, MotionEvent.ACTION_UP, x1, y1);
	}

	private static View cropBox(CropEdit crop) {
		ViewGroup frame = (ViewGroup) crop.findViewById(R.id.cropframe);
		// CropEdit adds its CropView to the frame last, so the last child is the surface that
		// takes the touches.
		return frame.getChildAt(frame.getChildCount() - 1);
	}

	@Test
	public void crop4x6IsRepeatedBySaveAndDiscardChangesNothing() throws Exception {
		ModImage editor = openEditor(makeImage("crop.jpg", 150, 90));
		String strWorking = editor.m_strChosenImgFileName;
		byte[] before = Files.readAllBytes(new File(strWorking).toPath());
		// Discarding must leave the working copy byte for byte as it was.
		CropEdit crop = openCrop(0);
		crop.findViewById(R.id.discard).performClick();
		returnFrom(crop);
		assertArrayEquals(before, Files.readAllBytes(new File(strWorking).toPath()));

		crop = openCrop(0);
		View box = cropBox(crop);
		// On this 150 x 90 image the 4x6 box starts at 108 x 72 from (21, 9). A 5-pixel drag right
		// can only push its left edge further from 15.
		drag(box, box.getWidth() / 2f, box.getHeight() / 2f, box.getWidth() / 2f + 5, box.getHeight() / 2f);
		crop.findViewById(R.id.save).performClick();
		returnFrom(crop);
		Bitmap cropped = decode(strWorking);
		// 108 x 72 satisfies 3 x 72 = 2 x 108; the tolerance of 3 absorbs rounding in the clamped
		// size.
		assertEquals(3 * cropped.getHeight(), 2 * cropped.getWidth(), 3);
		EffectObject eo = Config.m_arrEffectList.get(0);
		assertEquals(Config.EFFECTTYPE_CROP, eo.m_nEffectType);
		// The record's width equals the cropped copy's, since the loaded copy has the original's
		// 150-pixel width and the replay scale is 150 / 150 = 1.
		assertEquals(cropped.getWidth(), eo.m_nWidth);
		assertTrue(eo.m_nX > 15);

		click(R.id.btn_save);
		Bitmap saved = decode(ModImage.m_strSaveNewImgName);
		assertEquals(cropped.getWidth(), saved.getWidth());
		assertEquals(cropped.getHeight(), saved.getHeight());
		// Allows 12 levels of red for JPEG loss between the working copy and the saved file.
		assertEquals(Color.red(cropped.getPixel(5, 5)), Color.red(saved.getPixel(5, 5)), 12);
	}

	@Test
	public void freeCropTakesTheBoxTheUserDrew() throws Exception {
		openEditor(makeImage("free.jpg", 150, 90));
		CropEdit crop = openCrop(2);
		View box = cropBox(crop);
		// The image shows fit-centred; its box starts at 80%: (15, 9) to (135, 81).
		float f = Math.min(box.getWidth() / 150f, box.getHeight() / 90f);
		float x = (box.getWidth() - 150 * f) / 2, y = (box.getHeight() - 90 * f) / 2;
		// Grabbing the bottom-right corner (135, 81) anchors the box at (15, 9). Releasing at (75,
		// 61) spans it to 75 - 15 = 60 by 61 - 9 = 52.
		drag(box, x + 135 * f, y + 81 * f, x + 75 * f, y + 61 * f);
		crop.findViewById(R.id.save).performClick();
		returnFrom(crop);
		EffectObject eo = Config.m_arrEffectList.get(0);
		assertEquals(15, eo.m_nX);
		assertEquals(60, eo.m_nWidth, 1);
		assertEquals(52, eo.m_nHeight, 1);
	}

	@Test
	public void saveCropsTheBoxedPartOfAHalvedOriginal() throws Exception {
		Bitmap working = decode(openEditor(makeLargeImage("big.jpg")).m_strChosenImgFileName);
		int w = working.getWidth(), h = working.getHeight();
		CropEdit crop = openCrop(2);
		View box = cropBox(crop);
		// The box starts over the middle 80%; its top-left corner dragged to the top centre leaves
		// it on the bluish right half: 640 x 960 from (800, 120) of the original.
		float f = Math.min(box.getWidth() / (float) w, box.getHeight() / (float) h);
		float x = (box.getWidth() - w * f) / 2, y = (box.getHeight() - h * f) / 2;
		drag(box, x + 0.1f * w * f, y + 0.1f * h * f, x + 0.5f * w * f, y + 0.1f * h * f);
		crop.findViewById(R.id.save).performClick();
		returnFrom(crop);
		click(R.id.btn_save);
		Bitmap saved = decode(ModImage.m_strSaveNewImgName);
		// The box is cut from the halved working copy and scaled up by the original's width over
		// the loaded copy's, so rounding at both steps needs the tolerance of 4.
		assertEquals(640, saved.getWidth(), 4);
		assertEquals(960, saved.getHeight(), 4);
		int p = saved.getPixel(20, 480);
		// x 20 of the save lies at x 820 of the original, inside the bluish right half.
		assertTrue(Color.blue(p) > Color.red(p));

		// After the save the working copy is that full-size save, so a box moved to its top left
		// is taken at its own scale: 512 x 768.
		effect(R.id.btn_effect2_gray);
		crop = openCrop(2);
		box = cropBox(crop);
		// Moving from the centre towards (0, 0) is clamped at the image edges, leaving the box at
		// the copy's top left.
		drag(box, box.getWidth() / 2f, box.getHeight() / 2f, 0, 0);
		crop.findViewById(R.id.save).performClick();
		returnFrom(crop);
		// A save file now exists, so the recorded crop has scale 1 and the replay goes on from the
		// 640 x 960 save.
		click(R.id.btn_save);
		saved = decode(ModImage.m_strSaveNewImgName);
		assertEquals(512, saved.getWidth(), 4);
		assertEquals(768, saved.getHeight(), 4);
	}

	@Test
	public void rotateRightIsRepeatedBySave() throws Exception {
		ModImage editor = openEditor(makeImage("rot.jpg", 120, 80));
		editor.findViewById(R.id.btn_composition).performClick();
		editor.findViewById(R.id.btn_size_rotation).performClick();
		RotationActivity rotation = child(RotationActivity.class);
		rotation.findViewById(R.id.rotationR).performClick();
		rotation.findViewById(R.id.rotation_ok).performClick();
		returnFrom(rotation);
		assertEquals(Config.EFFECTTYPE_ROTATION, Config.m_arrEffectList.get(0).m_nEffectType);

		click(R.id.btn_save);
		// The working copy and the save must both be turned, from 120 x 80 to 80 x 120.
		for (String strPath : new String[] { editor.m_strChosenImgFileName, ModImage.m_strSaveNewImgName }) {
			Bitmap turned = decode(strPath);
			assertEquals(80, turned.getWidth());
			assertEquals(120, turned.getHeight());
			// Clockwise: the bluish left edge is now at the top, the reddish right edge at the bottom.
			int top = turned.getPixel(40, 2), bottom = turned.getPixel(40, 117);
			assertTrue(Color.blue(top) > Color.red(top) && Color.red(bottom) > Color.blue(bottom));
		}
	}
}
