package psen.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import psen.common.Config;
import psen.common.EffectObject;
import psen.svc.ModImage;
import psen.svc.R;

/**
 * Crops the image at the "tmpfilepath" extra in place. The "size" extra gives the box's
 * proportion: "4R" 4x6, "5R" 5x7, "1R" free. The box is moved by dragging inside it and sized by
 * dragging a corner; in free mode a drag outside it draws a new box. Save records the crop so the
 * editor's Save repeats it on the original.
 */
public class CropEdit extends Activity {

	private String m_strImgTmpPath;
	private Bitmap m_bitmap;
	/** Height over width of the box, 0 when free. */
	private float m_fRatio = 0;
	/** The crop box in image pixels. */
	private RectF m_rectCrop;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop);

		m_strImgTmpPath = getIntent().getStringExtra("tmpfilepath");
		m_bitmap = BitmapFactory.decodeFile(m_strImgTmpPath);
		((ImageView) findViewById(R.id.image)).setImageBitmap(m_bitmap);

		int w = m_bitmap.getWidth();
		int h = m_bitmap.getHeight();
		String strSize = getIntent().getStringExtra("size");
		if ("4R".equals(strSize))
			m_fRatio = 6f / 4f;
		else if ("5R".equals(strSize))
			m_fRatio = 7f / 5f;
		// The long side of the box follows the image's long side.
		if (m_fRatio != 0 && w > h)
			m_fRatio = 1 / m_fRatio;

		// Starts centred at 80% of the image, in the chosen proportion.
		float fBoxW = w * 0.8f;
		float fBoxH = h * 0.8f;
		if (m_fRatio != 0) {
			fBoxH = fBoxW * m_fRatio;
			if (fBoxH > h * 0.8f) {
				fBoxH = h * 0.8f;
				fBoxW = fBoxH / m_fRatio;
			}
		}
		m_rectCrop = new RectF((w - fBoxW) / 2, (h - fBoxH) / 2, (w + fBoxW) / 2, (h + fBoxH) / 2);

		((FrameLayout) findViewById(R.id.cropframe)).addView(new CropView(this));
		findViewById(R.id.save).setOnClickListener(onBtnClickListener);
		findViewById(R.id.discard).setOnClickListener(onBtnClickListener);
	}

	private void saveCrop() {
		int x = Math.round(m_rectCrop.left);
		int y = Math.round(m_rectCrop.top);
		int width = Math.max(1, Math.min(Math.round(m_rectCrop.width()), m_bitmap.getWidth() - x));
		int height = Math.max(1, Math.min(Math.round(m_rectCrop.height()), m_bitmap.getHeight() - y));
		try (FileOutputStream out = new FileOutputStream(m_strImgTmpPath)) {
			Bitmap.createBitmap(m_bitmap, x, y, width, height).compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (Exception e) {
			Toast.makeText(this, "Fail Create Temp File", 100).show();
			return;
		}
		// Cropped in place, a save already holds the crop, so Save has nothing to repeat.
		if (m_strImgTmpPath.equals(ModImage.m_strSaveNewImgName)) {
			setResult(RESULT_OK);
			return;
		}
		float fScale = replayScale();
		EffectObject eo = new EffectObject();
		eo.m_nEffectType = Config.EFFECTTYPE_CROP;
		eo.m_nX = Math.round(x * fScale);
		eo.m_nY = Math.round(y * fScale);
		eo.m_nWidth = Math.round(width * fScale);
		eo.m_nHeight = Math.round(height * fScale);
		eo.m_strImgName = ModImage.m_strChosenImgFileNameOrg;
		eo.m_strNewImgName = ModImage.m_strSaveNewImgName;
		Config.m_arrEffectList.add(eo);
		setResult(RESULT_OK);
	}

	/**
	 * Pixels of the image that Save's replay crops per working-copy pixel: the original's width over
	 * the loaded copy's, or 1 once a resize is recorded, as the replay then works at the typed size
	 * that this copy also has, or once a save exists, as the replay then goes on from that save,
	 * which this copy went on from too.
	 */
	private static float replayScale() {
		for (EffectObject eo : Config.m_arrEffectList)
			if (eo.m_nEffectType == Config.EFFECTTYPE_RESIZE)
				return 1;
		if (new File(ModImage.m_strSaveNewImgName).exists())
			return 1;
		String strOrg = ModImage.m_strChosenImgFileNameOrg;
		int nDot = strOrg.lastIndexOf(".");
		return (float) imageWidth(strOrg) / imageWidth(strOrg.substring(0, nDot) + "_temptre_loaded" + strOrg.substring(nDot));
	}

	private static int imageWidth(String strPath) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(strPath, opt);
		return opt.outWidth;
	}

	View.OnClickListener onBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.save)
				saveCrop();
			else
				setResult(RESULT_CANCELED);
			finish();
		}
	};

	/**
	 * Draws the box over the image (shown fit-centred, as the image view shows it) and moves or
	 * sizes it by touch.
	 */
	class CropView extends View {

		private static final int MOVE = 1;
		private static final int SIZE = 2;

		private Paint m_paintBox = new Paint();
		private int m_nMode = 0;
		private float m_fAnchorX, m_fAnchorY, m_fLastX, m_fLastY;
		private float m_fScale, m_fOffsetX, m_fOffsetY;

		CropView(Context context) {
			super(context);
			m_paintBox.setStyle(Paint.Style.STROKE);
			m_paintBox.setStrokeWidth(3);
			m_paintBox.setColor(0xFFFFFF00);
		}

		private void measureImage() {
			m_fScale = Math.min((float) getWidth() / m_bitmap.getWidth(), (float) getHeight() / m_bitmap.getHeight());
			m_fOffsetX = (getWidth() - m_bitmap.getWidth() * m_fScale) / 2;
			m_fOffsetY = (getHeight() - m_bitmap.getHeight() * m_fScale) / 2;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			measureImage();
			canvas.drawRect(m_fOffsetX + m_rectCrop.left * m_fScale, m_fOffsetY + m_rectCrop.top * m_fScale,
					m_fOffsetX + m_rectCrop.right * m_fScale, m_fOffsetY + m_rectCrop.bottom * m_fScale, m_paintBox);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			measureImage();
			float x = Math.max(0, Math.min(m_bitmap.getWidth(), (event.getX() - m_fOffsetX) / m_fScale));
			float y = Math.max(0, Math.min(m_bitmap.getHeight(), (event.getY() - m_fOffsetY) / m_fScale));
			float fTolerance = 24 / m_fScale;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				m_nMode = SIZE;
				boolean bLeft = Math.abs(x - m_rectCrop.left) < fTolerance;
				boolean bTop = Math.abs(y - m_rectCrop.top) < fTolerance;
				// A corner grabbed sizes the box from the opposite corner.
				if ((bLeft || Math.abs(x - m_rectCrop.right) < fTolerance)
						&& (bTop || Math.abs(y - m_rectCrop.bottom) < fTolerance)) {
					m_fAnchorX = bLeft ? m_rectCrop.right : m_rectCrop.left;
					m_fAnchorY = bTop ? m_rectCrop.bottom : m_rectCrop.top;
				} else if (m_rectCrop.contains(x, y)) {
					m_nMode = MOVE;
				} else if (m_fRatio == 0) {
					m_fAnchorX = x;
					m_fAnchorY = y;
				} else {
					m_nMode = 0;
				}
				m_fLastX = x;
				m_fLastY = y;
				return true;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				if (m_nMode == MOVE) {
					float dx = Math.max(-m_rectCrop.left, Math.min(m_bitmap.getWidth() - m_rectCrop.right, x - m_fLastX));
					float dy = Math.max(-m_rectCrop.top, Math.min(m_bitmap.getHeight() - m_rectCrop.bottom, y - m_fLastY));
					m_rectCrop.offset(dx, dy);
				} else if (m_nMode == SIZE) {
					sizeBox(x, y);
				}
				m_fLastX = x;
				m_fLastY = y;
				if (event.getAction() == MotionEvent.ACTION_UP)
					m_nMode = 0;
				invalidate();
				return true;
			}
			return false;
		}

		/** Spans the box from the anchor to (x, y), keeping the proportion when one is set. */
		private void sizeBox(float x, float y) {
			float w = Math.abs(x - m_fAnchorX);
			float h = Math.abs(y - m_fAnchorY);
			if (m_fRatio != 0) {
				float fRoomH = y < m_fAnchorY ? m_fAnchorY : m_bitmap.getHeight() - m_fAnchorY;
				h = Math.min(w * m_fRatio, fRoomH);
				w = h / m_fRatio;
			}
			float left = x < m_fAnchorX ? m_fAnchorX - w : m_fAnchorX;
			float top = y < m_fAnchorY ? m_fAnchorY - h : m_fAnchorY;
			m_rectCrop.set(left, top, left + w, top + h);
		}
	}
}
