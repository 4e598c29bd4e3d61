/*
 * Robolectric tests of the editor screen, each opening it with a generated JPEG through
 * EditorTestBase. Each then checks the preview bitmap, the files on disk and the effect history in
 * Config.m_arrEffectList. They cover loading a large file, the effect buttons, step back,
 * reloading the original, resizing, saving, and picking another image with the back key. Many
 * checks rest on makeImage's pattern: red rises and blue falls across x, and a 4-pixel checker
 * gives neighbouring pixels something to differ by.
 */
package psen.svc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import psen.common.Config;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends EditorTestBase {

	/** Mean of each channel (r, g, b) and the mean difference between horizontal neighbours. */
	private static double[] stats(Bitmap b) {
		double[] s = new double[4];
		for (int y = 0; y < b.getHeight(); y++)
			for (int x = 0; x < b.getWidth(); x++) {
				int p = b.getPixel(x, y);
				s[0] += Color.red(p);
				s[1] += Color.green(p);
				s[2] += Color.blue(p);
				if (x > 0)
					s[3] += Math.abs(Color.green(p) - Color.green(b.getPixel(x - 1, y)));
			}
		for (int i = 0; i < 4; i++)
			s[i] /= b.getWidth() * b.getHeight();
		return s;
	}

	@Test
	public void loadHalvesLargeFileUntilUnder2MB() throws Exception {
		ModImage editor = openEditor(makeLargeImage("large.jpg"));
		File working = new File(editor.m_strChosenImgFileName);
		// The working copy is named after the picked file with _temptre added. It must come in
		// under 2,000,000 bytes, while the source was at least that.
		assertTrue(working.getName().startsWith("large_temptre"));
		assertTrue(working.length() < 2000000);
		assertTrue(shown(editor).getWidth() <= 800);
		// Halving keeps the 4:3 shape exactly: 1600 x height equals 1200 x width.
		assertEquals(1600 * shown(editor).getHeight(), 1200 * shown(editor).getWidth());
	}

	@Test
	public void effectsChangePixelsAndAreRecorded() throws Exception {
		openEditor(makeImage("fx.jpg", 120, 80));
		Bitmap auto = shown(effect(R.id.btn_effect_auto));
		int nMin = 255, nMax = 0;
		for (int y = 0; y < auto.getHeight(); y++)
			for (int x = 0; x < auto.getWidth(); x++) {
				nMin = Math.min(nMin, Color.green(auto.getPixel(x, y)));
				nMax = Math.max(nMax, Color.green(auto.getPixel(x, y)));
			}
		// makeImage's green runs only from 45 to 149 (three quarters of v = 60 to 199), so auto
		// must stretch it to nearly 0-255.
		assertTrue(nMin < 15 && nMax > 240);
		double[] before = stats(auto);

		double[] s = stats(shown(effect(R.id.btn_effect_smooth)));
		// Smoothing must at least halve the mean green difference between neighbours; sharpening
		// the smoothed image must then raise it by half again.
		assertTrue(s[3] < before[3] / 2);
		double[] smooth = s;
		s = stats(shown(effect(R.id.btn_effect_sharp)));
		assertTrue(s[3] > smooth[3] * 1.5);
		double[] sharp = s;
		s = stats(shown(effect(R.id.btn_effect_bright)));
		// Brightening must raise the sum of the three channel means by more than 30 levels.
		assertTrue(s[0] + s[1] + s[2] > sharp[0] + sharp[1] + sharp[2] + 30);

		Bitmap gray = shown(effect(R.id.btn_effect2_gray));
		int p = gray.getPixel(30, 30);
		// Gray leaves all channels within 2 of each other; sepia must order them red > green >
		// blue, with gaps above 10.
		assertTrue(Math.abs(Color.red(p) - Color.green(p)) <= 2 && Math.abs(Color.green(p) - Color.blue(p)) <= 2);
		s = stats(shown(effect(R.id.btn_effect2_sepia)));
		assertTrue(s[0] > s[1] + 10 && s[1] > s[2] + 10);

		int[] types = { Config.EFFECTTYPE_AUTO, Config.EFFECTTYPE_SMOOTH, Config.EFFECTTYPE_SHARP,
				Config.EFFECTTYPE_BRIGHT, Config.EFFECTTYPE_GRAY, Config.EFFECTTYPE_SEPIA };
		// Each of the six effects adds exactly one record, in the order applied.
		assertEquals(types.length, Config.m_arrEffectList.size());
		for (int i = 0; i < types.length; i++)
			assertEquals(types[i], Config.m_arrEffectList.get(i).m_nEffectType);
	}

	@Test
	public void stepBackTogglesToTheCopyBeforeTheLastEffect() throws Exception {
		ModImage editor = openEditor(makeImage("step.jpg", 80, 60));
		editor.findViewById(R.id.btn_stepback).performClick();
		// With no effect applied, step back only shows this toast.
		assertEquals("Is the Original Image.", ShadowToast.getTextOfLatestToast());
		editor.findViewById(R.id.btn_stepback).performClick();

		effect(R.id.btn_effect2_gray);
		editor.findViewById(R.id.btn_stepback).performClick();
		int p = shown(editor).getPixel(10, 10);
		// At x 10 of an 80-wide image v is about 72 to 112, so red v and blue 255 - v differ
		// widely; after step back the copy is coloured again.
		assertTrue(Color.red(p) - Color.blue(p) > 20 || Color.blue(p) - Color.red(p) > 20);
		// A second press returns to the gray copy.
		editor.findViewById(R.id.btn_stepback).performClick();
		p = shown(editor).getPixel(10, 10);
		assertTrue(Math.abs(Color.red(p) - Color.blue(p)) <= 2);
	}

	@Test
	public void originalDropsHistoryAndReloadsPickedImage() throws Exception {
		File image = makeImage("org.jpg", 80, 60);
		openEditor(image);
		effect(R.id.btn_effect2_gray);
		ModImage editor = click(R.id.btn_orginal);
		assertEquals(0, Config.m_arrEffectList.size());
		// The working copy is rebuilt from the picked file as org_temptre.jpg in the same folder,
		// and the history is emptied.
		assertEquals(new File(image.getParent(), "org_temptre.jpg").getPath(), editor.m_strChosenImgFileName);
		int p = shown(editor).getPixel(10, 10);
		assertTrue(Math.abs(Color.red(p) - Color.blue(p)) > 20);
	}

	@Test
	public void resizeRefusesEmptyFieldsThenResizes() throws Exception {
		ModImage editor = openEditor(makeImage("size.jpg", 80, 60));
		editor.findViewById(R.id.btn_composition).performClick();
		editor.findViewById(R.id.btn_resize).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText width = (EditText) dialog.findViewById(R.id.et_widht);
		EditText height = (EditText) dialog.findViewById(R.id.et_height);
		View ok = dialog.findViewById(R.id.button1);
		// The fields are checked width first: both empty reports width, and width alone reports
		// height.
		ok.performClick();
		assertEquals("width is empty", ShadowToast.getTextOfLatestToast());
		width.setText("50");
		ok.performClick();
		assertEquals("height is empty", ShadowToast.getTextOfLatestToast());
		height.setText("40");
		ok.performClick();
		// Resizing runs on the worker thread, so the preview is read only after the progress
		// dialog closes.
		waitDone();
		assertEquals(50, shown(editor).getWidth());
		assertEquals(40, shown(editor).getHeight());
		assertEquals(9, Config.m_arrEffectList.get(0).m_nEffectType);
	}

	@Test
	public void saveReplaysHistoryOnOriginalOnce() throws Exception {
		File image = makeImage("save.jpg", 120, 80);
		long lOrgSize = image.length();
		ModImage editor = openEditor(image);
		effect(R.id.btn_effect2_gray);
		String strSaveName = ModImage.m_strSaveNewImgName;
		click(R.id.btn_save);
		assertEquals("has been saved under the name of " + strSaveName + ".", ShadowToast.getTextOfLatestToast());
		Bitmap saved = decode(strSaveName);
		assertEquals(120, saved.getWidth());
		int p = saved.getPixel(30, 30);
		assertTrue(Math.abs(Color.red(p) - Color.blue(p)) <= 2);
		// Save writes a new file, so the picked original keeps its length, and the history is
		// emptied afterwards.
		assertEquals(lOrgSize, image.length());
		assertEquals(0, Config.m_arrEffectList.size());
		assertEquals(View.VISIBLE, editor.findViewById(R.id.ad).getVisibility());
		assertTrue(editor.findViewById(R.id.imageview).getHeight() > 0);

		editor.findViewById(R.id.btn_save).performClick();
		// With nothing new since the save, a second press only shows this toast.
		assertEquals("Already Saved Image.", ShadowToast.getTextOfLatestToast());

		// A later save goes on from this one: bright on the gray save stays gray.
		effect(R.id.btn_effect_bright);
		click(R.id.btn_save);
		p = decode(strSaveName).getPixel(30, 30);
		assertTrue(Math.abs(Color.red(p) - Color.blue(p)) <= 2);
	}

	@Test
	public void backKeyPicksAnotherImageAndCancelLeaves() throws Exception {
		ModImage editor = openEditor(makeImage("first.jpg", 80, 60));
		File second = makeImage("second.jpg", 60, 40);
		// Back in the editor opens the gallery picker instead of leaving.
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		// Pausing and resuming around the result mirrors how the platform delivers an activity
		// result.
		m_editor.pause();
		shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(MediaProvider.add(second.getPath())));
		m_editor.resume();
		waitDone();
		assertEquals(60, shown(editor).getWidth());
		assertEquals(second.getPath(), ModImage.m_strChosenImgFileNameOrg);

		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		picker = shadowOf(editor).getNextStartedActivityForResult();
		shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		// Cancelling the picker finishes the editor.
		assertTrue(editor.isFinishing());
	}
}
