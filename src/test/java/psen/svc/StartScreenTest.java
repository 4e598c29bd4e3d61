/*
 * Tests the start screen against a local UpdateServer, reached through the base class's useProxy.
 * A served version code of 2 or 5 brings up an update offer, while 1, a stopped server or a
 * non-numeric page bring none. The Edit button's picker result, given through MediaProvider Uris,
 * decides whether the editor is started, and the info and exit buttons are checked last. The offer
 * is already present right after setup, so the proxy must be set before each activity is built.
 */
package psen.svc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest extends EditorTestBase {

	/**
	 * Each test's server is stopped in stopServer even when an assertion fails, so its port is
	 * released.
	 */
	private UpdateServer m_server;

	@After
	public void stopServer() {
		if (m_server != null)
			m_server.stop();
	}

	private PhoshopActivity startWithServer(int nLatestVersion) throws Exception {
		m_server = new UpdateServer(nLatestVersion);
		useProxy(m_server.getPort());
		return Robolectric.buildActivity(PhoshopActivity.class).setup().get();
	}

	@Test
	public void newerVersionOffersUpdateAndYesOpensMarket() throws Exception {
		PhoshopActivity activity = startWithServer(5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent market = shadowOf(activity).getNextStartedActivity();
		// Yes starts a view of the market details page for the package psen.svc.
		assertEquals(Uri.parse("market://details?id=psen.svc"), market.getData());
	}

	@Test
	public void noClosesTheOffer() throws Exception {
		startWithServer(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void sameVersionOrNoServerOffersNothing() throws Exception {
		startWithServer(1);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// With the server stopped the proxy still points at its port, so the version check fails;
		// no dialog appears, yet the start screen still loads.
		m_server.stop();
		PhoshopActivity activity = Robolectric.buildActivity(PhoshopActivity.class).setup().get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(activity.findViewById(R.id.main_edit));

		// Nor does an error page in place of the version code.
		HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path answers with HTML text instead of a number.
		page.createContext("/", exchange -> {
			byte[] body = "<html>error</html>\n".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		page.start();
		useProxy(page.getAddress().getPort());
		activity = Robolectric.buildActivity(PhoshopActivity.class).setup().get();
		// The page is stopped right after setup, so the check must have run by then.
		page.stop(0);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void editPicksImageAndOpensEditorAfterRemovingWorkingFiles() throws Exception {
		File image = makeImage("pick.jpg", 64, 48);
		File working = new File(image.getParent(), "pick_temptre.jpg");
		// An empty working file, which a successful pick must remove.
		working.createNewFile();
		// Points the proxy at port 1, with no UpdateServer behind it.
		useProxy(1);
		PhoshopActivity activity = Robolectric.buildActivity(PhoshopActivity.class).setup().get();
		// A pick with no file path behind it opens nothing.
		activity.findViewById(R.id.main_edit).performClick();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Cleared so the check below sees only activities started by the result.
		shadowOf(activity).clearNextStartedActivities();
		// A Uri from MediaProvider.add(null) answers with a null path, and no activity must start.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(MediaProvider.add(null)));
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.main_edit).performClick();
		Intent editor = pick(activity, image);
		assertFalse(working.exists());
		assertEquals(ModImage.class.getName(), editor.getComponent().getClassName());
		assertEquals(image.getPath(), editor.getStringExtra("chosenfile"));
		assertEquals("edit", editor.getStringExtra("mode"));
	}

	@Test
	public void infoOpensVendorPageAndExitFinishes() throws Exception {
		useProxy(1);
		PhoshopActivity activity = Robolectric.buildActivity(PhoshopActivity.class).setup().get();
		// Idles so layout runs and the three buttons get a height.
		idle();
		for (int nId : new int[] { R.id.main_edit, R.id.main_info, R.id.main_exit })
			assertTrue(activity.findViewById(nId).getHeight() > 0);
		activity.findViewById(R.id.main_info).performClick();
		assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
		activity.findViewById(R.id.main_exit).performClick();
		assertTrue(activity.isFinishing());
	}
}
