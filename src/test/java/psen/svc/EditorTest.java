package psen.svc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest extends EditorTestBase {

	@Test
	public void loadShowsWorkingCopy() throws Exception {
		File image = makeImage("load.jpg", 120, 80);
		ModImage editor = openEditor(image);
		assertEquals(new File(image.getParent(), "load_temptre.jpg").getPath(), editor.m_strChosenImgFileName);
		assertTrue(new File(image.getParent(), "load_temptre_loaded.jpg").exists());
		Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageZoomView) editor.findViewById(R.id.imageview)).getDrawable()).getBitmap();
		assertEquals(120, shown.getWidth());
	}
}
