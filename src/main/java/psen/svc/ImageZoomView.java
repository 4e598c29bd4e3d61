package psen.svc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's preview of the working copy (layout modimage).
 */
public class ImageZoomView extends ImageView {

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
