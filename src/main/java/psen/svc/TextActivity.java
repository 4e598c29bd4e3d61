/*
 * Lays a text bitmap made in TextEditDialog over the image at the "tmpfilepath" temp path.
 * onCreate shows the image, wires a zoom seek bar and a drag handler for the text overlay, and
 * opens TextEditDialog at once; onActivityResult scales the returned text to screen width.
 * Dragging adds screen offsets to orgmovex/orgmovey and the seek bar stores size deltas in
 * zoomratew/zoomrateh. save() turns both into image pixels, draws the text centred plus the offset
 * over the image and overwrites the same temp file. OK sets RESULT_OK without a result intent.
 */
package psen.svc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.FileOutputStream;

public class TextActivity extends Activity
{
	private Bitmap mBitmap;
	private ImageView mTextImageView, mImageView;
	private Bitmap textbitmap;
	private String log="TextActivity";
	
	private String m_strImgTmpPath;
	
	int zoomvar = 0;
	/**
	 * Screen-pixel drag offset of the text overlay; onProgressChanged resets both to zero.
	 */
	private int orgmovex=0;
	private int orgmovey=0;
	/**
	 * zoomratew/zoomrateh are screen-pixel size deltas from the seek bar relative to progress 100;
	 * zoomwidth/zoomheight are the text size in image pixels worked out in save().
	 */
	private int zoomwidth, zoomheight, zoomratew, zoomrateh;
	/**
	 * selX/selY hold the touch-down point inside the view, preX/preY the last point that moved it,
	 * x/y the current point and tx/ty the deltas.
	 */
	private int selX,selY,preX,preY,x,y,tx,ty;
	private ImageView selectImage;
	private int movesizeW=0, movesizeH=0;
	/**
	 * Moves closer than this to the last applied point on both axes are ignored, e.g. a delta of
	 * (2,-2) does nothing while (3,0) moves.
	 */
	private int allowGap=3;
	private SeekBar seekbarzoom;
	/**
	 * Size of the text bitmap after scaling to screen width; 0 until a text result arrives, which
	 * the seek bar checks before dividing.
	 */
	private int textimgwidth=0, textimgheight=0;
	private int windowWidth, windowHeight;
	@Override
	public void onCreate(Bundle savebundle)
	{
		super.onCreate(savebundle);
		setContentView(R.layout.text);
				
		ImageView ok = (ImageView)findViewById(R.id.ok);
		ImageView cancel = (ImageView)findViewById(R.id.cancel);
		ImageView org = (ImageView)findViewById(R.id.back);
		ImageView editdialog = (ImageView)findViewById(R.id.modtext);
		
		ok.setOnClickListener(onclicklistener);
		cancel.setOnClickListener(onclicklistener);
		org.setOnClickListener(onclicklistener);
		editdialog.setOnClickListener(onclicklistener);
		
		Intent intenti = getIntent();
		m_strImgTmpPath = intenti.getStringExtra("tmpfilepath");
				
		mBitmap = BitmapFactory.decodeFile(m_strImgTmpPath);
		mImageView = (ImageView)findViewById(R.id.orgimageview);
		mImageView.setImageBitmap(mBitmap);
		
		mTextImageView = (ImageView)findViewById(R.id.textimageview);
		
		mTextImageView.setOnTouchListener(touchListener);
		
		// The display size in pixels is the 100% size of the overlay and the base for every
		// screen-to-image conversion.
		android.view.Display d = getWindowManager().getDefaultDisplay();
		windowWidth = d.getWidth();
		windowHeight = d.getHeight();
		
		seekbarzoom = (SeekBar)findViewById(R.id.seekbarzoom);
		seekbarzoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onProgressChanged(SeekBar seekBar, final int progress,
					boolean fromUser)
			{
				// Progress 100 means unchanged size; calw is the percent above or below it, e.g.
				// progress 150 gives 50.
				int calw = (progress - 100);
				
				int viewheight=0;
				
				if(textimgwidth != 0)
				{
					// Height of the text at screen width, the same ratio onActivityResult uses;
					// stays 0 before any text exists, which makes zoomrateh 0.
					viewheight = windowWidth*textimgheight/textimgwidth;
				}
				
				// The overlay view gets progress percent of the whole window, e.g. progress 50 on
				// a 1080x1920 screen gives 540x960.
				mTextImageView.setLayoutParams(new LinearLayout.LayoutParams(windowWidth*progress/100, windowHeight*progress/100));
				
				// Because zooming resets the offset, save() applies only moves made after the last
				// zoom change.
				orgmovex=0;
				orgmovey=0;
				// E.g. windowWidth 1080 and progress 150 give zoomratew = 1080*50/100 = 540; with
				// viewheight 270, zoomrateh = 50*270/100 = 135.
				zoomratew = ((windowWidth * (calw))/100);
				zoomrateh = ((calw)*(viewheight)/100);
								
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				
			}
		});
				
		// Request code 0 is the only code onActivityResult handles.
		Intent intentTED = new Intent(this, TextEditDialog.class);
		startActivityForResult(intentTED,0);
	}
	View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		
		public boolean onTouch(View v, MotionEvent event)
		{
			x = (int)event.getX();
			y = (int)event.getY();

			switch(event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				// Only one drag at a time: a down event is taken only when nothing is selected,
				// and returning true keeps the move and up events coming to this view.
				if(selectImage == null)
				{
					selectImage = (ImageView)v;
					selectImage.bringToFront();
					preX = selX = x;
					preY = selY = y;
					
					Log.e(log,"Down" + Integer.toString(x) + ","+ Integer.toString(y));
					return true;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if(selectImage == v)
				{
					
					 // 가까이 있어도 움직이지 않아
					tx = x - preX;
					ty = y - preY;
					if( tx > -allowGap && tx < allowGap && ty > -allowGap && ty < allowGap)return false;
					//--- 가까이 있어도 움직이지 않아.					
					
					tx = x - selX;					
					// Measured from the down point, not the last point: getX/getY are relative to
					// the view, which moves with the finger, so after each shift the finger sits
					// near selX/selY inside it again.
					ty = y - selY;
					// 이미지 이동
					selectImage.layout( selectImage.getLeft() + tx, selectImage.getTop() + ty, selectImage.getRight()  + tx, selectImage.getBottom() + ty );
					// --- 이미지 이동					
					preX = x;
					preY = y;
					
					Log.e(log,"Move:" + Integer.toString(x) + ","+ Integer.toString(y));
					Log.e(log,"Move tx ty :" + Integer.toString(tx) + ","+ Integer.toString(ty));
					
					// Running sum of applied shifts in screen pixels, scaled to image pixels in
					// save().
					orgmovex += tx;
					orgmovey += ty;
					
					Log.e(log,"Move x y :" + Integer.toString(orgmovex) + ","+ Integer.toString(orgmovey));
				
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if( selectImage != null )
				{					
					// Clearing the selection lets the next down event start a new drag.
					selectImage = null;
					return true;
				}
				break;
			}
			return false;
		}
	};
	
	View.OnClickListener onclicklistener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			switch(v.getId())
			{
			case R.id.ok:
				// save() turns the result into RESULT_CANCELED if the file cannot be written.
				setResult(RESULT_OK);
				save();
				finish();
				break;
			case R.id.cancel:
				finish();
				break;
			case R.id.back:
				Toast.makeText(TextActivity.this, "Original", 500).show();
				// The temp file is only written on OK, so reloading it restores the image as it
				// came in; setProgress(100) then zeroes the zoom deltas through onProgressChanged.
				mBitmap = BitmapFactory.decodeFile(m_strImgTmpPath);	
				mImageView.setImageBitmap(mBitmap);
				mTextImageView.setImageBitmap(null);
				textbitmap = null;
				seekbarzoom.setProgress(100);		
				break;
			case R.id.modtext: // Edit Dialog
				Intent intent = new Intent(TextActivity.this, TextEditDialog.class);
				startActivityForResult(intent, 0);							
				break;
			}
		}
	};
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK)
		{
			if(requestCode ==0)
			{
				Log.e(log,"result ok");
				textbitmap = Bitmap.createBitmap(TextEditDialog.resultBitmap);
				textimgwidth=textbitmap.getWidth();
				textimgheight=textbitmap.getHeight();
				// Keeps the aspect ratio at screen width, e.g. a 300x80 text on a 1080-wide screen
				// becomes 1080x288.
				int viewheight = windowWidth*textimgheight/textimgwidth;
				textbitmap = Bitmap.createScaledBitmap(textbitmap, windowWidth, viewheight, true);
				mTextImageView.setImageBitmap(textbitmap);
				
				Log.e(log,"result test =>"+TextEditDialog.resultBitmap.getWidth()+":"+TextEditDialog.resultBitmap.getHeight());
				mTextImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			}
		}
	}
		
	private void savetmp(Bitmap orgImg)
	{
		// Writes JPEG at quality 100 over the same temp path the image was read from;
		// try-with-resources closes the stream.
		try (FileOutputStream out = new FileOutputStream(m_strImgTmpPath))
		{			
			orgImg.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		}
		catch (Exception e)
        {
			Toast.makeText(this, "Fail Create Temp File.",100).show();
			setResult(RESULT_CANCELED);
        }		
	}		
	private String mkdir = "/sdcard/PhoShop/edit";
	private void save()
	{
		// This copy supplies the size and the no-text save; the composite draws mBitmap directly.
		Bitmap orgImg = Bitmap.createBitmap(mBitmap);
		int tpltwidth = orgImg.getWidth();
		int tpltheight = orgImg.getHeight();

		if( textbitmap != null)
		{
			int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
			// flImgRate turns screen pixels into image pixels, e.g. a 2160-wide image on a 1080
			// screen gives 2.0; flOrgImgRate is text width over screen width, 1.0 once
			// onActivityResult has scaled the text.
			float flImgRate =  ((float) orgImg.getWidth()/ (float)windowWidth);
			float flOrgImgRate = (float) textbitmap.getWidth() / (float)windowWidth;
					
			movesizeW = (int) (orgmovex*flImgRate);
			movesizeH = (int) (orgmovey*flImgRate);
						
			Bitmap backimage;
			Bitmap sum;
			Paint pnt = new Paint();
			
			// text
			zoomwidth = (int) ((textbitmap.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
			// Back to screen units, plus the zoom delta, times flImgRate: 1080x288 text with
			// deltas 540 and 135 at rate 2.0 gives (1080+540)*2 = 3240 by (288+135)*2 = 846.
			zoomheight = (int) ((textbitmap.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
			// Zoomed down to nothing, the text does not show, so the image is saved without it.
			if(zoomwidth <= 0 || zoomheight <= 0)
			{
				savetmp(orgImg);
				return;
			}
			
			backimage = Bitmap.createScaledBitmap(textbitmap, zoomwidth, zoomheight, true);

			// An ARGB_8888 canvas the size of the image; the image fills it and the text goes on
			// top.
			sum =  Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
			
			// Centred position, negative when the text is larger than the image, plus the scaled
			// drag: a 2160x1440 image with 1080x576 text and a (50,20) drag at rate 2.0 draws at
			// (540+100, 432+40) = (640, 472).
			int x = (tpltwidth - zoomwidth)/2;
			int y = (tpltheight - zoomheight)/2;
			
			Canvas canvas = new Canvas(sum);
			canvas.drawBitmap(mBitmap, 0,0, pnt);
			canvas.drawBitmap(backimage, movesizeW+(x), movesizeH+(y) , pnt);
			
			savetmp(sum);
		}
		else
		{
			savetmp(orgImg);
		}
	}
	
}
