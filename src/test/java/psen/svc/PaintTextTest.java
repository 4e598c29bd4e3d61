/*
 * Checks the finger-paint and text screens by their pixels. A stroke or a typed word is given a
 * colour picked from the colour picker dialog, and the screen's OK writes the result back to the
 * editor's working file. Green pixels are then counted with a loose per-channel tolerance to find
 * where the paint or text landed. Text is typed in a separate TextEditDialog activity, which the
 * test builds itself; the test then feeds that activity's result back to TextActivity.
 */
package psen.svc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaintTextTest extends EditorTestBase {

	private static final int GREEN = 0xFF00FF00;

	/** Clicks the swatch of colour in the colour picker that was just opened. */
	private static void pickColor(int color) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The picker must be the newest dialog and showing, and a swatch click must close it.
		assertTrue(dialog instanceof ColorPickerDialog && dialog.isShowing());
		View swatch = find(dialog.getWindow().getDecorView(), color);
		assertNotNull(swatch);
		swatch.performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Depth-first search from v, returning the first view in layout order whose background is a
	 * ColorDrawable of exactly color, or null if there is none.
	 */
	private static View find(View v, int color) {
		if (v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getColor() == color)
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), color);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Drags a stroke across the finger paint view from x 40 to 280 at y 100. */
	private static void stroke(FingerPaintActivity finger) {
		// The paint view is taken to be the first child of the frame layout.
		View canvas = ((ViewGroup) finger.findViewById(R.id.frame)).getChildAt(0);
		touch(canvas, MotionEvent.ACTION_DOWN, 40, 100);
		// Twelve moves at x 60, 80, ... 280, so the stroke covers x 40 to 280 in 20-pixel steps.
		for (int x = 60; x <= 280; x += 20)
			touch(canvas, MotionEvent.ACTION_MOVE, x, 100);
		touch(canvas, MotionEvent.ACTION_UP, 280, 100);
	}

	private static boolean near(int c, int color) {
		// Each of red, green and blue must differ by under 70, with alpha ignored; e.g. (30, 200,
		// 40) is near GREEN, with differences of 30, 55 and 40.
		return Math.abs(Color.red(c) - Color.red(color)) < 70 && Math.abs(Color.green(c) - Color.green(color)) < 70
				&& Math.abs(Color.blue(c) - Color.blue(color)) < 70;
	}

	private static int greenCount(Bitmap b, int x0, int y0, int x1, int y1) {
		int n = 0;
		// Counts over the half-open rectangle from x0 up to x1 and from y0 up to y1.
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				if (near(b.getPixel(x, y), GREEN))
					n++;
		return n;
	}

	@Test
	public void fingerStrokeInPickedColourIsWrittenAndSaved() throws Exception {
		openEditor(makeImage("finger.jpg", 160, 120));
		click(R.id.btn_composition);
		click(R.id.btn_composition_finger);
		FingerPaintActivity finger = child(FingerPaintActivity.class);
		finger.findViewById(R.id.btpenconf).performClick();
		finger.findViewById(R.id.bt_color).performClick();
		pickColor(GREEN);
		finger.findViewById(R.id.bt_weight).performClick();
		// Closes the weight dialog with its negative button; the paint screen must stay open
		// afterwards.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(finger.isFinishing());
		stroke(finger);
		finger.findViewById(R.id.ok).performClick();
		ModImage editor = returnFrom(finger);

		int nScreenWidth = finger.getWindowManager().getDefaultDisplay().getWidth();
		Bitmap painted = decode(editor.m_strChosenImgFileName);
		// The painted file is as wide as the screen rather than the 160-pixel source, and the
		// stroke's touch x values are sampled directly in it.
		assertEquals(nScreenWidth, painted.getWidth());
		// Samples x 60, 110, 160, 210 and 260 on the stroke's line, then one point 40 pixels above
		// it that must stay unpainted.
		for (int x = 60; x <= 260; x += 50)
			assertTrue("x " + x, near(painted.getPixel(x, 100), GREEN));
		assertFalse(near(painted.getPixel(160, 60), GREEN));

		String strSaveName = ModImage.m_strSaveNewImgName;
		click(R.id.btn_save);
		assertTrue(near(decode(strSaveName).getPixel(160, 100), GREEN));
	}

	/** From the editor, types HELLO in green in the text dialog and hands it to TextActivity. */
	private TextActivity typeText() {
		click(R.id.btn_composition);
		click(R.id.btn_composition_text);
		TextActivity text = child(TextActivity.class);
		// TextActivity asks for TextEditDialog with startActivityForResult. The test builds that
		// activity from the same intent and later hands TextActivity a RESULT_OK with null data.
		Intent intentEdit = shadowOf(text).getNextStartedActivityForResult().intent;
		TextEditDialog edit = Robolectric.buildActivity(TextEditDialog.class, intentEdit).setup().get();
		((EditText) edit.findViewById(R.id.edit)).setText("HELLO");
		// Text set through the view found by id must show in mText, so both refer to the same
		// EditText.
		assertEquals("HELLO", edit.mText.getText().toString());
		edit.findViewById(R.id.color).performClick();
		pickColor(GREEN);
		assertEquals(GREEN, edit.mText.getCurrentTextColor());
		edit.findViewById(R.id.ok).performClick();
		assertTrue(edit.isFinishing());
		shadowOf(text).receiveResult(intentEdit, Activity.RESULT_OK, null);
		return text;
	}

	@Test
	public void textInPickedColourIsComposedCentredOverImage() throws Exception {
		ModImage editor = openEditor(makeImage("text.jpg", 640, 480));
		String strWorking = editor.m_strChosenImgFileName;
		// The untouched 640 by 480 image starts with no green pixels.
		assertEquals(0, greenCount(decode(strWorking), 0, 0, 640, 480));
		TextActivity text = typeText();
		text.findViewById(R.id.ok).performClick();
		editor = returnFrom(text);
		// Text is composed into the same working file, which keeps its name.
		assertEquals(strWorking, editor.m_strChosenImgFileName);
		Bitmap after = decode(strWorking);
		int nGreen = greenCount(after, 0, 0, 640, 480);
		assertTrue(nGreen > 100);
		// Every green pixel lies inside x 160 to 480 and y 180 to 300, the central 320 by 120 band
		// around (320, 240).
		assertEquals(nGreen, greenCount(after, 160, 180, 480, 300));
	}

	@Test
	public void backClearsTheText() throws Exception {
		ModImage editor = openEditor(makeImage("back.jpg", 640, 480));
		TextActivity text = typeText();
		// Pressing back after typing leaves nothing green once OK is pressed.
		text.findViewById(R.id.back).performClick();
		text.findViewById(R.id.ok).performClick();
		assertEquals(0, greenCount(decode(returnFrom(text).m_strChosenImgFileName), 0, 0, 640, 480));
	}

	@Test
	public void textZoomedToNothingIsLeftOut() throws Exception {
		ModImage editor = openEditor(makeImage("zoom.jpg", 640, 480));
		TextActivity text = typeText();
		((SeekBar) text.findViewById(R.id.seekbarzoom)).setProgress(0);
		text.findViewById(R.id.ok).performClick();
		assertEquals(0, greenCount(decode(returnFrom(text).m_strChosenImgFileName), 0, 0, 640, 480));
	}

	/** Origin on a screen-wide image, which is what the working file is after a first paint. */
	@Test
	public void originDropsStrokesOnScreenWideImage() throws Exception {
		int w = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
		openEditor(makeImage("origin.jpg", w, w * 3 / 4));
		click(R.id.btn_composition);
		click(R.id.btn_composition_finger);
		FingerPaintActivity finger = child(FingerPaintActivity.class);
		// The stroke is drawn before Origin is pressed; afterwards none of the 21 points from x 60
		// to 260 on its line may be near 0xFFFF0000.
		stroke(finger);
		finger.findViewById(R.id.btpenconf).performClick();
		finger.findViewById(R.id.bt_origin).performClick();
		finger.findViewById(R.id.ok).performClick();
		Bitmap result = decode(returnFrom(finger).m_strChosenImgFileName);
		for (int x = 60; x <= 260; x += 10)
			assertFalse("x " + x, near(result.getPixel(x, 100), 0xFFFF0000));
	}
}
