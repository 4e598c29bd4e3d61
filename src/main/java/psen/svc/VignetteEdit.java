/*
 * Loads the image named by the "tmpfilepath" extra and shows it, letting the user try vignettes of
 * four strengths. Each sample button rebuilds its result from the unchanged original, so strengths
 * never stack. OK compresses the last chosen bitmap back over the same path and finishes. Cancel
 * finishes without writing and without setting a result.
 */
package psen.svc;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileOutputStream;

/**
 * Darkens the edges of the image at the "tmpfilepath" extra towards the corners. Samples A to D
 * choose ever stronger vignettes; OK writes the result over the same file as JPEG.
 */
public class VignetteEdit extends Activity {

	private String m_strImgTmpPath;
	private Bitmap m_bitmapOrg;
	private Bitmap m_bitmapVignette;
	private ImageView m_ivVignette;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vignetting);

		m_strImgTmpPath = getIntent().getStringExtra("tmpfilepath");
		m_bitmapOrg = BitmapFactory.decodeFile(m_strImgTmpPath);
		// Until a sample is chosen the result is the original itself, so OK then rewrites the file
		// with only JPEG recompression.
		m_bitmapVignette = m_bitmapOrg;

		m_ivVignette = (ImageView) findViewById(R.id.vignettingview);
		m_ivVignette.setImageBitmap(m_bitmapOrg);

		findViewById(R.id.sampleA).setOnClickListener(onBtnClickListener);
		findViewById(R.id.sampleB).setOnClickListener(onBtnClickListener);
		findViewById(R.id.sampleC).setOnClickListener(onBtnClickListener);
		findViewById(R.id.sampleD).setOnClickListener(onBtnClickListener);
		findViewById(R.id.vi_ok).setOnClickListener(onBtnClickListener);
		findViewById(R.id.vi_cancel).setOnClickListener(onBtnClickListener);
	}

	/**
	 * Draws the image with black laid over it by a radial gradient: clear in the middle, reaching
	 * nStrength (0-255) of alpha at the corners.
	 */
	private Bitmap makeVignette(int nStrength) {
		int w = m_bitmapOrg.getWidth();
		int h = m_bitmapOrg.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(m_bitmapOrg, 0, 0, null);
		Paint paint = new Paint();
		// Half the diagonal puts full strength exactly on the corners; a 300 x 400 image gives
		// sqrt(90000 + 160000) / 2 = 250.
		float fRadius = (float) Math.sqrt(w * w + h * h) / 2;
		// Stops stay transparent from the centre to 40% of the radius, then rise to black;
		// shifting nStrength into the alpha byte with zero RGB turns 0x60 into 0x60000000.
		paint.setShader(new RadialGradient(w / 2f, h / 2f, fRadius, new int[] { 0, 0,
				nStrength << 24 }, new float[] { 0f, 0.4f, 1f }, Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, w, h, paint);
		return bitmap;
	}

	View.OnClickListener onBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sampleA:
				m_bitmapVignette = makeVignette(0x60);
				break;
			case R.id.sampleB:
				m_bitmapVignette = makeVignette(0x90);
				break;
			case R.id.sampleC:
				m_bitmapVignette = makeVignette(0xc0);
				break;
			case R.id.sampleD:
				m_bitmapVignette = makeVignette(0xf0);
				break;
			case R.id.vi_ok:
				// RESULT_OK is set only after a successful write. A failed write finishes with the
				// activity's default result, RESULT_CANCELED.
				try (FileOutputStream out = new FileOutputStream(m_strImgTmpPath)) {
					m_bitmapVignette.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					setResult(RESULT_OK);
				} catch (Exception e) {
					Toast.makeText(VignetteEdit.this, "Fail Create Temp File", 100).show();
				}
				finish();
				return;
			case R.id.vi_cancel:
				finish();
				return;
			}
			// Only the four sample buttons get here, because OK and Cancel return; any other id
			// just redisplays the current result.
			m_ivVignette.setImageBitmap(m_bitmapVignette);
		}
	};
}
