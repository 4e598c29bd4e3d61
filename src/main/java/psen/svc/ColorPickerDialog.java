/*
 * Builds a dialog with one horizontal row of square swatches. The colour passed in comes first,
 * followed by each palette colour that differs from it, so the current colour never appears twice.
 * Touching a swatch hands its colour to the listener given to the constructor and then closes the
 * dialog.
 */
package psen.svc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a row of colour swatches, the current colour first, and hands the one the user touches to
 * the listener.
 */
public class ColorPickerDialog extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	private static final int[] COLORS = { 0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF00FF00,
			0xFF00FFFF, 0xFF0000FF, 0xFFFF00FF, 0xFFFFFFFF, 0xFF808080, 0xFF000000 };

	private OnColorChangedListener m_listener;
	private int m_nInitialColor;

	public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		m_listener = listener;
		m_nInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Pick a Color");
		LinearLayout llSwatches = new LinearLayout(getContext());
		// Swatches are 32 density-independent pixels square, so at a display density of 2 each one
		// is 64 pixels.
		int nSize = (int) (32 * getContext().getResources().getDisplayMetrics().density);
		addSwatch(llSwatches, m_nInitialColor, nSize);
		for (int color : COLORS) {
			// An initial colour outside the ten-colour palette makes an eleventh swatch; one
			// inside it is skipped here, so the row stays at ten.
			if (color != m_nInitialColor)
				addSwatch(llSwatches, color, nSize);
		}
		setContentView(llSwatches);
	}

	private void addSwatch(LinearLayout llSwatches, final int color, int nSize) {
		View vSwatch = new View(getContext());
		vSwatch.setBackgroundColor(color);
		vSwatch.setLayoutParams(new LinearLayout.LayoutParams(nSize, nSize));
		vSwatch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The listener hears the colour before the dialog is dismissed.
				m_listener.colorChanged(color);
				dismiss();
			}
		});
		llSwatches.addView(vSwatch);
	}
}
