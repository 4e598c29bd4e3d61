package psen.svc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import updateserver.UpdateServer;

/**
 * Starts the app in its host, as the README says: mvn -q test -Dtest=Start [-Dimage=FILE]
 * [-Dlatest=CODE]. The launcher opens the start screen with the update-server stand-in answering
 * the latest version code (default 1, no offer); given an image, the Edit button's picker is
 * answered with it and the editor opens on it. What shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start extends EditorTestBase {

	/** Lists the named views that are on screen, in layout order. */
	private static void names(View view, StringBuilder sb) {
		if (!view.isShown())
			return;
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f)
			sb.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				names(((ViewGroup) view).getChildAt(i), sb);
	}

	private static void print(String strScreen, View view) {
		StringBuilder sb = new StringBuilder();
		names(view, sb);
		System.out.println(strScreen + " shows:" + sb);
	}

	@Test
	public void start() throws Exception {
		UpdateServer server = new UpdateServer(Integer.parseInt(System.getProperty("latest", "1")));
		useProxy(server.getPort());
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		PhoshopActivity start = Robolectric.buildActivity(PhoshopActivity.class, launcher).setup().get();
		server.stop();
		print("Start screen", ((ViewGroup) start.findViewById(android.R.id.content)).getChildAt(0));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		if (offer != null) {
			System.out.println("Update offer: " + shadowOf(offer).getMessage() + " [Yes] [No] -> No");
			offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
		}
		String strImage = System.getProperty("image");
		if (strImage == null || strImage.isEmpty())
			return;
		start.findViewById(R.id.main_edit).performClick();
		m_editor = Robolectric.buildActivity(ModImage.class, pick(start, new File(strImage).getAbsoluteFile())).setup();
		ModImage editor = waitDone();
		System.out.println("Editor shows " + editor.m_strChosenImgFileName + ", " + shown(editor).getWidth()
				+ " x " + shown(editor).getHeight() + " pixels");
		print("Editor", ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
		m_editor.pause().stop().destroy();
	}
}
