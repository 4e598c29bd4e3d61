package psen.svc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as its host would: the launcher, the gallery picker answered with a file through
 * the media provider, and child screens whose results go back to the screen that started them.
 */
public abstract class EditorTestBase {

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	protected ActivityController<ModImage> m_editor;

	@Before
	public void registerMediaProvider() {
		Robolectric.setupContentProvider(MediaProvider.class, "media");
	}

	/** Points the app's HTTP at 127.0.0.1:nPort (a closed port means no update server). */
	protected static void useProxy(int nPort) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(nPort));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A JPEG with a gradient and a checker pattern, so every effect has something to change. */
	protected File makeImage(String strName, int w, int h) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) {
				int v = 60 + 100 * x / w + (((x / 4 + y / 4) % 2 == 0) ? 40 : 0);
				bitmap.setPixel(x, y, 0xFF000000 | (v << 16) | ((v * 3 / 4) << 8) | (255 - v));
			}
		return write(bitmap, strName, 95);
	}

	/** A 1600 x 1200 JPEG of 2,000,000 bytes or more: noise, reddish in the left half, bluish in the right. */
	protected File makeLargeImage(String strName) throws Exception {
		Bitmap noise = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
		int[] pixels = new int[1600 * 1200];
		Random random = new Random(1);
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = 0xFF000000 | random.nextInt(0x1000000) & 0x7F7F7F | (i % 1600 < 800 ? 0x800000 : 0x80);
		noise.setPixels(pixels, 0, 1600, 0, 0, 1600, 1200);
		File image = write(noise, strName, 100);
		assertTrue(image.length() >= 2000000);
		return image;
	}

	/** Writes bitmap as a JPEG of the given quality under strName in the test's folder. */
	protected File write(Bitmap bitmap, String strName, int nQuality) throws Exception {
		File file = new File(m_folder.getRoot(), strName);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, nQuality, out);
		out.close();
		return file;
	}

	/** The bitmap that the editor's preview shows. */
	protected static Bitmap shown(ModImage editor) {
		return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageview)).getDrawable()).getBitmap();
	}

	protected static void touch(View view, int nAction, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, nAction, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	protected static Bitmap decode(String strPath) {
		return BitmapFactory.decodeFile(strPath);
	}

	/** Answers the picker that activity just opened with file; returns what it started next. */
	protected static Intent pick(Activity activity, File file) {
		ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(MediaProvider.add(file.getPath())));
		return shadowOf(activity).getNextStartedActivity();
	}

	/** From the start screen, Edit, pick file, and wait until the editor shows it. */
	protected ModImage openEditor(File file) {
		useProxy(1);
		Activity start = Robolectric.buildActivity(PhoshopActivity.class).setup().get();
		start.findViewById(R.id.main_edit).performClick();
		m_editor = Robolectric.buildActivity(ModImage.class, pick(start, file)).setup();
		return waitDone();
	}

	/** Waits for the editor's worker thread to post its result and the progress dialog to close. */
	protected ModImage waitDone() {
		ModImage editor = m_editor.get();
		long lEnd = System.currentTimeMillis() + 20000;
		do {
			idle();
			if (!editor.m_ProgressDialog.isShowing())
				return editor;
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		} while (System.currentTimeMillis() < lEnd);
		throw new AssertionError("editor still busy");
	}

	/** Clicks an editor button and waits for its work. */
	protected ModImage click(int nId) {
		m_editor.get().findViewById(nId).performClick();
		return waitDone();
	}

	/** Applies an effect from the editor's effect panel and waits for it. */
	protected ModImage effect(int nId) {
		m_editor.get().findViewById(R.id.btn_effect).performClick();
		ModImage editor = click(nId);
		assertEquals("Image effects have been processed.", ShadowToast.getTextOfLatestToast());
		return editor;
	}

	/** Starts the child screen that the editor asked for. */
	protected <T extends Activity> T child(Class<T> cls) {
		Intent intent = shadowOf(m_editor.get()).peekNextStartedActivityForResult().intent;
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Hands the finished child's result back to the editor, which then resumes. */
	protected ModImage returnFrom(Activity child) {
		assertTrue(child.isFinishing());
		ShadowActivity.IntentForResult request = shadowOf(m_editor.get()).getNextStartedActivityForResult();
		m_editor.pause();
		shadowOf(m_editor.get()).receiveResult(request.intent, shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
		m_editor.resume();
		return waitDone();
	}
}
