/*
 * Lets the user paint with a finger over an image read from the path in the "tmpfilepath" extra.
 * onCreate scales the image to the screen width, keeping its aspect, and wraps a mutable copy in
 * mCanvas. MyView draws that bitmap plus the stroke in progress, and commits each stroke into the
 * bitmap when the finger lifts. One click listener handles pen color, emboss or blur filters,
 * stroke width, reloading the image, and OK, which writes the bitmap back over the same file and
 * reports RESULT_OK. The activity and MyView share mBitmap, mCanvas, mPath and mPaint, and mCanvas
 * must always wrap the current mBitmap.
 */
package psen.svc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;

public class FingerPaintActivity extends Activity implements ColorPickerDialog.OnColorChangedListener
{
	private String log = "FingerActivity";
	
	/**
	 * The scaled, mutable bitmap that is shown and painted on; bt_origin replaces it together with
	 * mCanvas.
	 */
	private Bitmap  mBitmap;
	private Canvas  mCanvas;
	/**
	 * Holds the stroke in progress; it is created in the MyView constructor, so it exists only
	 * after onCreate builds myview.
	 */
	private Path    mPath;
	private Paint   mBitmapPaint;
	MyView myview;
	ImageView frame;
	/**
	 * width is the screen width; onCreate then overwrites height with the scaled image height, and
	 * bt_origin reuses both so a reloaded image keeps the same size.
	 */
	int height;
	int width;
	int mheight;
	int mwidth;

	/**
	 * The image is read from this path at start and on bt_origin, and OK overwrites the same file.
	 */
	private String m_strImgTmpPath;
	
    //각각의 drawing option들
    private Paint       mPaint;
    private MaskFilter  mEmboss;
    private MaskFilter  mBlur;
    Point mDown = new Point(0, 0);
    Paint dPaint = new Paint();
    
    
    
    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finger);        
        
        //화면 크기 구함
        width = getWindowManager().getDefaultDisplay().getWidth(); 
        height = getWindowManager().getDefaultDisplay().getHeight(); 
        
       
        LinearLayout framelayout = (LinearLayout)findViewById(R.id.frame); 
        //--그림파일을 받아온다....
        Intent intent = getIntent();
        m_strImgTmpPath = intent.getStringExtra("tmpfilepath");
        // The caller must pass a path that decodes; decodeFile returns null otherwise, and the
        // getWidth call below then fails.
        mBitmap = BitmapFactory.decodeFile(m_strImgTmpPath);

        
        //캔버스 크기를 동적으로 얻어와서 미리 만들어준다
        int mwidth = mBitmap.getWidth();
        int mheight = mBitmap.getHeight();
        // Example: a 480-wide screen and a 1200x900 image give rate 0.4 and a height of 360, so
        // the bitmap becomes 480x360.
        float rate = ((float)width/mwidth);
        float fheight= mheight*rate;
        height = (int)fheight;

        // A Canvas can draw only into a mutable bitmap, and copy(..., true) makes one whatever
        // createScaledBitmap returned.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);

        
        mCanvas = new Canvas(mBitmap);
        
        
        
        // The MyView constructor creates mPath and mBitmapPaint, which onDraw and the touch
        // handlers use.
        myview = new MyView(this);
        framelayout.addView(myview);
        
        // Default pen is opaque red with round joins and caps, 8 px wide, which is item 3 in
        // weightDialog's list and matches mSelect's start value.
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(0xFFFF0000);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8);
        
        //Mask Filter는 붓의 끝을 다르게 표현해줌
        mEmboss = new EmbossMaskFilter(new float[]{ 1, 1, 1 },
                                       0.4f, 6, 3.5f);
        
        // Both filters are built once, because the click handler toggles them by comparing
        // references with mPaint.getMaskFilter().
        mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
             
        // Set before the listeners are attached, because every branch of the click handler reads
        // it.
        m_llPenConf=(LinearLayout) findViewById(R.id.m_penconf);
        ImageView btPenConf=(ImageView) findViewById(R.id.btpenconf);
        ImageView btColor=(ImageView) findViewById(R.id.bt_color);
        ImageView btShadow=(ImageView) findViewById(R.id.bt_shadow);
        ImageView btBlur=(ImageView) findViewById(R.id.bt_blur);
        ImageView btWeight=(ImageView) findViewById(R.id.bt_weight);        
        ImageView btOrigin=(ImageView) findViewById(R.id.bt_origin);
        
        ImageView ok=(ImageView) findViewById(R.id.ok);
        ImageView cancel=(ImageView) findViewById(R.id.cancel);
        
        // All buttons share one listener, which dispatches on the view id.
        btPenConf.setOnClickListener(onclicklistener);
        btColor.setOnClickListener(onclicklistener);
        btShadow.setOnClickListener(onclicklistener);
        btBlur.setOnClickListener(onclicklistener);
        btWeight.setOnClickListener(onclicklistener);        
        btOrigin.setOnClickListener(onclicklistener);
        
        ok.setOnClickListener(onclicklistener);
        cancel.setOnClickListener(onclicklistener);
    }    
    
    
    // Writes the edited bitmap back to the temp file as JPEG; false if that failed
    private boolean saveEdited(){
    	
    	// Opening the stream replaces the contents of the temp file that onCreate and bt_origin
    	// read; try-with-resources closes it on both paths.
    	try (FileOutputStream editedImage = new FileOutputStream(m_strImgTmpPath)) {

    		mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, editedImage);

    		editedImage.flush();

    	} catch (Exception e) {
    		// A failure shows this toast, and the ok handler then returns no RESULT_OK.
    		Toast.makeText(this, "Create Fail Temp File", 100).show();
    		return false;
    	}       	
    	return true;
    }
    
    
    // Pen color picked in ColorPickerDialog
    @Override
    public void colorChanged(int color) {
        mPaint.setColor(color);
    }
    
    /**
     * Canvas view that paints mBitmap, then the current mPath, and turns touch events into
     * smoothed strokes.
     */
    public class MyView extends View {
        
        private static final float MINP = 0.25f;
        private static final float MAXP = 0.75f;
        /**
         * A move is ignored unless it travels at least 3 px on one axis.
         */
        private static final float TOUCH_TOLERANCE = 3;
        
        /**
         * Last accepted touch point; it is the control point for the next curve segment.
         */
        private float mX, mY;

        
        
        public MyView(Context c) {
            super(c);
         
            mPath = new Path();
            mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        }  
        
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Only delegates; the bitmap is sized once in onCreate, not when the view changes
            // size.
            super.onSizeChanged(w, h, oldw, oldh);
        }
        
        @Override
        protected void onDraw(Canvas canvas) {      
            // Black fills any part of the view the bitmap does not cover, since the scaled height
            // can be shorter than the view.
            canvas.drawColor(Color.BLACK);
            // The bitmap is drawn unscaled at 0,0, so view touch coordinates equal bitmap
            // coordinates and strokes land where the finger is.
            canvas.drawBitmap( mBitmap, 0, 0, mBitmapPaint);
            // Stroke currently being drawn
            canvas.drawPath( mPath, mPaint);
        }
        
        private void touch_start(float x, float y) {
            // The previous stroke is already committed to the bitmap, so the path can start empty.
            mPath.reset();
            mPath.moveTo(x, y);
            mX = x;
            mY = y;
        }
        
        private void touch_move(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);
          
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {            
            // The previous point is the control point and the midpoint is the end; from mX=10 to
            // x=20 the segment ends at 15, which smooths the line.
            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
            mX = x;
            mY = y;            
        }
        }
        
        private void touch_up() {
            // The last segment ends at a midpoint, so this line carries the stroke to the last
            // accepted point.
            mPath.lineTo(mX, mY);
            // Commit the finished stroke to the bitmap
            mCanvas.drawPath( mPath, mPaint);
            // kill this so we don't double draw
            mPath.reset();
        }
        
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            
            // Only down, move and up are handled; after a cancel the stroke stays in mPath and
            // keeps being drawn, uncommitted, until the next down resets it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:                	
                    touch_start(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    touch_move(x, y);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    touch_up();
                    invalidate();
                    break;
            }
            // Returning true on down makes the view receive the rest of the gesture's move and up
            // events.
            return true;
        }
    }
	@Override
	public void onRestart(){
		super.onRestart();
	}
	
	// Line Weight
	int mSelect = 3;
	
	private void weightDialog() {
		
		
		String[] list = { "2", "4", "6", "8", "10", "12", "14","16","18","20","22"};		

		new AlertDialog.Builder(this)
				.setTitle("please select the line Weight").setSingleChoiceItems(list, mSelect, new DialogInterface.OnClickListener() {							
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mSelect=which;

						}
					}).setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							// Width is (index + 1) * 2; index 4 gives 10.
							switch (mSelect) {
							case 0:
								mPaint.setStrokeWidth(2);									
								break;
							case 1:
								mPaint.setStrokeWidth(4);									
								break;
							case 2:
								mPaint.setStrokeWidth(6);									
								break;
							case 3:
								mPaint.setStrokeWidth(8);									
								break;
							case 4:
								mPaint.setStrokeWidth(10);									
								break;
							case 5:
								mPaint.setStrokeWidth(12);									
								break;
							case 6:
								mPaint.setStrokeWidth(14);									
								break;
							case 7:
								mPaint.setStrokeWidth(16);									
								break;
							case 8:
								mPaint.setStrokeWidth(18);	
								break;
							case 9:
								mPaint.setStrokeWidth(20);									
								break;
							case 10:
								mPaint.setStrokeWidth(22);									
								break;
								
							}
							
						}
					})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						}
				})
				.show();
	}
	
	// Pen settings panel
	LinearLayout m_llPenConf=null;
	
	/**
	 * Every press clears the transfer mode and sets the pen alpha to opaque before the branch
	 * runs.
	 */
	View.OnClickListener onclicklistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {				
			mPaint.setXfermode(null);
			mPaint.setAlpha(0xFF);
			
			switch (v.getId()) {
			
			case R.id.btpenconf:
				// Toggles the settings panel; every other button hides it.
				if(m_llPenConf.getVisibility()==View.GONE)
					m_llPenConf.setVisibility(View.VISIBLE);
				else
					m_llPenConf.setVisibility(View.GONE);
				break;
			case R.id.bt_color:
				m_llPenConf.setVisibility(View.GONE);
				
				new ColorPickerDialog(FingerPaintActivity.this,FingerPaintActivity.this,mPaint.getColor()).show();
				break;

			case R.id.bt_shadow:
				m_llPenConf.setVisibility(View.GONE);	
				 // Only one mask filter can be active; pressing shadow while blur is on swaps in
				 // emboss, and pressing it again clears the filter.
				 if (mPaint.getMaskFilter() != mEmboss) {
					 mPaint.setMaskFilter(mEmboss);
					 Toast.makeText(FingerPaintActivity.this, "If you choose again to return to the original pencil", 1000).show();
			        } else {
			        	mPaint.setMaskFilter(null);
			        }
				break;
				
			case R.id.bt_blur:
				m_llPenConf.setVisibility(View.GONE);
				if (mPaint.getMaskFilter() != mBlur) {
		                mPaint.setMaskFilter(mBlur);
		                Toast.makeText(FingerPaintActivity.this, "If you choose again to return to the original pencil", 1000).show();
		            } else {
		                mPaint.setMaskFilter(null);
		            }
				
				break;
				                
			case R.id.bt_weight:
				m_llPenConf.setVisibility(View.GONE);
				weightDialog();
				break;
				
			case R.id.bt_origin:
				// Reload the saved image, dropping the drawing
				m_llPenConf.setVisibility(View.GONE);
				// Rereads the file, which is unchanged until OK, and scales it with the same width
				// and height so coordinates still match.
				mBitmap = BitmapFactory.decodeFile(m_strImgTmpPath);
		        mBitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
		        
		        // A new canvas is needed because the old one still wraps the discarded bitmap.
		        mCanvas = new Canvas();
		        mCanvas.setBitmap(mBitmap);
		        
		        // Clears any stroke in progress so onDraw stops showing it over the reloaded
		        // image.
		        mPath.reset();
		        mPath.lineTo(0, 0);
				mCanvas.drawPath(mPath, mPaint);	
				myview.invalidate();
				break;
				
			case R.id.ok:
				m_llPenConf.setVisibility(View.GONE);
				Intent saveintent=new Intent(FingerPaintActivity.this,ModImage.class);
				// setResult runs only if saving worked; finish runs either way.
				if(saveEdited())
					setResult(RESULT_OK,saveintent);
				finish();
				break;
				
			case R.id.cancel:
				m_llPenConf.setVisibility(View.GONE);
				// No result is set and the temp file is left as it was.
				finish();
				break;
				
			}

		}
	};

}
