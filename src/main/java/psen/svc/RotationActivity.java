/*
 * Shows the image stored at the temp path from the "tmpfilepath" extra and lets the user turn it
 * by quarter turns. Each tap builds a new rotated bitmap and moves the net count in ang90. On OK,
 * the net angle goes to LoadJni.setRotation, whose returned path is used from then on, and an
 * EffectObject for the turn is appended to Config.m_arrEffectList. The bitmap is then written as
 * JPEG and the path is returned to the caller with RESULT_OK. Cancel frees the shown bitmap and
 * finishes without setting a result.
 */
package psen.svc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileOutputStream;

import psen.common.Config;
import psen.common.EffectObject;
import psen.jni.LoadJni;

public class RotationActivity extends Activity
{

	ImageView mImageView;
	ImageView rotationL,rotationR,rotationsL,rotationsR,rotation_ok,rotation_cancel;
	Bitmap rotImage;
	private String log = "RotationActivity";
	String mkdir;
	/**
	 * ang90 is right turns minus left turns and has no bound in either direction; resultint holds
	 * its remainder mod 4 once OK is tapped.
	 */
	int ang90 = 0, resultint;
	int ang1  = 0;
	/**
	 * Starts as the caller's temp path and is replaced by whatever setRotation returns; saveEdited
	 * and the returned intent both use the current value.
	 */
	private String m_strImgTmpPath;
	
	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);		
		setContentView(R.layout.rotation);
							
		mImageView = (ImageView)findViewById(R.id.rotationview);
		
		Intent rotationintent = getIntent();
		m_strImgTmpPath = rotationintent.getStringExtra("tmpfilepath");
		rotImage = BitmapFactory.decodeFile(m_strImgTmpPath);
		
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mImageView.setImageBitmap(rotImage);
		
		rotationR = (ImageView)findViewById(R.id.rotationR);
		rotationR.setOnClickListener(onBtnClickListener);
		rotationL = (ImageView)findViewById(R.id.rotationL);
		rotationL.setOnClickListener(onBtnClickListener);
		rotation_ok  = (ImageView)findViewById(R.id.rotation_ok);
		rotation_ok.setOnClickListener(onBtnClickListener);
		rotation_cancel  = (ImageView)findViewById(R.id.rotation_cancel);
		rotation_cancel.setOnClickListener(onBtnClickListener);		
	}
	/** False if the file could not be written. */
	private boolean saveEdited()
	{
		try (FileOutputStream out = new FileOutputStream(m_strImgTmpPath))
		{
			// Quality 100 is the highest JPEG setting; try-with-resources closes the stream on
			// success and on failure.
			rotImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		}
		catch (Exception e)
        {
			Toast.makeText(this, "Fail Create Temp File", 100).show();
			return false;
        }		
		return true;
	}
	private void recycleImage()
	{
		// Expects the view to still hold the BitmapDrawable set from rotImage; a recycled bitmap
		// can no longer be drawn, so the view is cleared right after.
		Bitmap memImage = ((BitmapDrawable) mImageView.getDrawable()).getBitmap();
		memImage.recycle();
		mImageView.setImageBitmap(null);
	}
	private void cvsavetmp(int resultangle)
	{
		LoadJni lj = new LoadJni();

		// The native call gets the current path and the net angle and returns a path, which
		// replaces m_strImgTmpPath for both the save and the result intent.
		m_strImgTmpPath = lj.setRotation(m_strImgTmpPath, resultangle);
	}	
	View.OnClickListener onBtnClickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.rotationR: // Right
				int w = rotImage.getWidth();
				int h = rotImage.getHeight();
				Matrix mtx = new Matrix();
				mtx.postRotate(90);
				// A 90 degree matrix over the full w by h source gives an h by w bitmap, e.g.
				// 800x600 becomes 600x800; filter=true smooths the resampling. The result replaces
				// rotImage, so the next turn starts from it.
				rotImage = Bitmap.createBitmap(rotImage, 0, 0, w, h, mtx, true);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mImageView.setImageBitmap(rotImage);
				ang90++;
				break;

			case R.id.rotationL: // Left
				int w1 = rotImage.getWidth();
				int h1 = rotImage.getHeight();
				Matrix mtx1 = new Matrix();
				mtx1.postRotate(-90);
				// Same steps as the right turn but with -90, so one left and one right tap bring
				// ang90 back to zero.
				rotImage = Bitmap.createBitmap(rotImage, 0, 0, w1, h1, mtx1, true);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				mImageView.setImageBitmap(rotImage);
				ang90--;
				break;

			case R.id.rotation_ok:
				int resultangle;				
				// Java's % keeps the sign, so resultint lies in -3..3: three right taps give 3 and
				// -270, one left tap gives -1 and 90, five right taps give 1 and -90.
				resultint = (ang90%4);
				resultangle = resultint*-90;
								
				cvsavetmp(resultangle);									
				
				EffectObject eo = new EffectObject();
				eo.m_nEffectType = Config.EFFECTTYPE_ROTATION;
				// Both names are read from ModImage's static fields at the moment OK is tapped.
				eo.m_strImgName = ModImage.m_strChosenImgFileNameOrg;
				eo.m_strNewImgName = ModImage.m_strSaveNewImgName;
				eo.m_nAngle = resultangle;
				// Appended, so effects stay in the order they were applied.
				Config.m_arrEffectList.add(eo);
				
				// This runs after cvsavetmp, so the JPEG is written to the path returned by
				// setRotation. If it fails, the turn is dropped from the history and not returned.
				if(!saveEdited())
				{
					Config.m_arrEffectList.remove(eo);
					finish();
					break;
				}
				
				Intent saveintent = new Intent(RotationActivity.this, ModImage.class);
				saveintent.putExtra("tmpfilepath", m_strImgTmpPath);
				setResult(RESULT_OK, saveintent);
				Log.e("m_strImgTmpPath2",m_strImgTmpPath+":"+resultangle);
				finish();
				break;

			case R.id.rotation_cancel: // cancel
				// No setResult call here, so the caller gets RESULT_CANCELED and the effect list
				// is left unchanged.
				recycleImage();
				finish();
				break;
			}
		}
	};
}
