package psen.util;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Thumbnails of the frame gallery, kept by key for the life of the process.
 */
public class ImageCache {

	private static HashMap<String, Bitmap> m_mapImage = new HashMap<String, Bitmap>();

	public static boolean hasImage(String strKey) {
		return m_mapImage.containsKey(strKey);
	}

	public static Bitmap getImage(String strKey) {
		return m_mapImage.get(strKey);
	}

	public static void setImage(String strKey, Bitmap bitmap) {
		m_mapImage.put(strKey, bitmap);
	}
}
