/*
 * Serves picked images by index. add stores a path in a static list and returns a content Uri
 * ending in that path's index. query parses the index back and answers a one-row cursor whose DATA
 * column holds the stored path. Projection, selection and sort order are ignored, and insert,
 * delete and update change nothing.
 */
package psen.svc;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The host's media provider, for tests and the start: a picked content Uri
 * content://media/external/images/media/N answers with the DATA column holding the file's path.
 */
public class MediaProvider extends ContentProvider {

	/**
	 * Static, so entries persist across calls and indices only grow; a null path is accepted and
	 * comes back as a null DATA value.
	 */
	private static final ArrayList<String> s_arrPaths = new ArrayList<String>();

	public static Uri add(String strPath) {
		s_arrPaths.add(strPath);
		return Uri.parse("content://media/external/images/media/" + (s_arrPaths.size() - 1));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		// A last segment that is not a number, or an index past the list's end, throws here
		// instead of returning a cursor.
		cursor.addRow(new Object[] { s_arrPaths.get(Integer.parseInt(uri.getLastPathSegment())) });
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
