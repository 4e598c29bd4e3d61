/*
 * Lets the user fit a photo into a frame image picked from a gallery of PNG files, then move, zoom
 * and rotate it, and writes the merged picture back over the photo's temp file. onCreate copies
 * the bundled assets into the frame folder, decodes the photo named by the "tmpfilepath" extra at
 * quarter size, and wires two touch listeners, two seek bars, four buttons and the gallery. The
 * listeners write shared fields (drag offsets, zoom deltas, calw, angle, sel), and the add button
 * and save() read them again to redo the same layout at full resolution. For frames named
 * "…2h.png" or "…2v.png", the add button first bakes the first photo into doublebmp and opens the
 * picker. onActivityResult then loads the second photo, and save() draws it beneath doublebmp.
 */
package psen.svc;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import psen.util.ImageCache;

public class FrameEdit extends Activity {
	
	/**
	 * Tag passed to the Log.e calls in this class.
	 */
	private String log = "TempletEdit";

	private ImageView tImageView;
	private ImageView orgImageView;
	private ImageView addImageView;
	private ImageView maskView;
	
	/**
	 * View being dragged. Either touch listener claims it on ACTION_DOWN only while it is null and
	 * clears it on ACTION_UP, so one view moves at a time.
	 */
	private ImageView selectImage;
	/**
	 * Mask shown over half of a two-photo frame; mask1 is used for the horizontal layout and mask3
	 * for the vertical one.
	 */
	private Bitmap mask;
	
	/**
	 * Frame picked in the gallery, decoded at half size for the overlay. It stays null until the
	 * first pick, and the OK and crop buttons test for that.
	 */
	private Bitmap bm;
	/**
	 * Quarter-size preview of the input photo. orgImage1 holds its rotated copy while the angle
	 * bar acts on the first photo.
	 */
	private Bitmap orgImage;
	private Bitmap orgImage1;
	/**
	 * Second photo at half size, with addImage1 as its rotated copy; both are set only after the
	 * picker returns a file path.
	 */
	private Bitmap addImage;
	private Bitmap addImage1;
	/**
	 * Frame with the first photo already merged in, at the frame's scaled full-resolution size.
	 * Built by the add button and read by save() when a second photo exists.
	 */
	private Bitmap doublebmp;
	
	/**
	 * temname is the full path of the chosen frame file; temview is the path last decoded by the
	 * gallery adapter.
	 */
	private String temname;
	private String temview;
	/**
	 * Temp file of the input photo. It is read in onCreate, by the add button and by save(), and
	 * is overwritten by savetmp.
	 */
	private String m_strImgTmpPath;
	String m_temporgfile;

	private ImageView crop;
	private ImageView check;
	private ImageView ok;
	private ImageView cancel;
	/**
	 * Drag offsets in window pixels, summed over ACTION_MOVE events. They are zeroed on resume, on
	 * each zoom change, on crop and on cancel; save() multiplies them by frame width / window
	 * width to get frame pixels.
	 */
	private int orgmovex = 0;
	private int orgmovey = 0;
	private int addmovex = 0;
	private int addmovey = 0;
	/**
	 * Moves smaller than this many pixels on both axes, measured from the last accepted point, are
	 * ignored as jitter.
	 */
	private int allowGap = 3;
	private int windowWidth;
	private int windowHeight;
	/**
	 * Width and height that give the aspect used for zoomrateh. They start at the preview size,
	 * and the add button and save() overwrite them with the rotated bitmap's size.
	 */
	private float orgviewW;
	private float orgviewH;
	/**
	 * Size deltas in window pixels from the zoom bar: zoomratew/zoomrateh for the first photo,
	 * zoomratew1/zoomrateh1 for the added one.
	 */
	private int zoomratew;
	private int zoomrateh;
	private int zoomratew1;
	private int zoomrateh1;
	/**
	 * Photo touched last: 1 for the first photo, 2 for the added one, 0 before any touch.
	 * onActivityResult also sets it to 2, so both seek bars act on a photo as soon as it is
	 * loaded.
	 */
	private int sel = 0;
	/**
	 * 1 once a second photo has been loaded. Every gallery pick sets it back to 0, and save()
	 * branches on it.
	 */
	private int addimg = 0;
	/**
	 * doubleframe becomes 1 after the add button merges the first photo. sel2temp is 1 for
	 * two-photo frames, and OK refuses such a frame while doubleframe is still 0.
	 */
	private int doubleframe = 0;
	private int sel2temp = 0;
	
	private LinearLayout addchecklayout;
	/**
	 * 0 for "2h.png" frames and 1 for "2v.png" frames. It decides whether the add button trims
	 * columns or rows of the first photo.
	 */
	private int frameorient;
	
	
	//zoom and rotate (seekbar)
	private SeekBar  seekbarzoom;
	private SeekBar  seekbarangle;
	
	/**
	 * Angle bar progress minus 75. The rotation applied is angle/10 whole degrees, because the
	 * division is integer: progress 100 gives angle 25, which rotates by 2 degrees, and progress
	 * 75 gives no rotation.
	 */
	private int angle;
	/**
	 * Zoom bar progress minus 200, added to both the width and height of the view. Progress 200 is
	 * neutral and progress 300 makes the view 100 pixels larger each way.
	 */
	private int calw;
	
	/**
	 * Frame paths in gallery order. The ImageAdapter constructor fills it, and the gallery click
	 * handler indexes it by position.
	 */
	private List<String> FileList;
	
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and all views are set up here, and the add button and save() depend on the state
        // these steps create.
        super.onCreate(savedInstanceState);
        
    	ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    	am.restartPackage(getPackageName());
    	
    	System.gc();
    	
        // Every findViewById below needs this layout to be set first.
        this.setContentView(R.layout.templetedit);     
        

             // Runs before ReadSDCard further down, so the gallery lists the frames copied just
             // now.
             CopyAssets();
            
  			tImageView = (ImageView)findViewById(R.id.templetview); 
  			orgImageView = (ImageView)findViewById(R.id.orgimgview); 
  			addImageView = (ImageView)findViewById(R.id.addimgview);   
  			addchecklayout = (LinearLayout)findViewById(R.id.addchecklayout);
  			
  			
  			BitmapFactory.Options opt = new BitmapFactory.Options();
  			// Decodes at a quarter of each dimension for display only. The add button and save()
  			// decode the file again at full size, which is why offsets and zoom are converted
  			// through ratios rather than stored in preview pixels.
  			opt.inSampleSize = 4;
  			m_strImgTmpPath = getIntent().getStringExtra("tmpfilepath");	  
  			orgImage = BitmapFactory.decodeFile(m_strImgTmpPath, opt);
  			
  			
  			orgImageView.setImageBitmap(orgImage);  
  			
  			// The preview's aspect seeds zoomrateh, so a zoom of the first photo keeps its
  			// proportions.
  			orgviewW = orgImage.getWidth();
  			orgviewH = orgImage.getHeight();
  			
  			// Both views take drags; which one was touched last decides what the seek bars change.
  			orgImageView.setOnTouchListener(orgTouchListener);  
  			addImageView.setOnTouchListener(addTouchListener);

  			selectImage = null;
  
  			

  			//buttons
  			crop = (ImageView)findViewById(R.id.crop);
  			// The add-photo button (R.id.add) is held in the field named check.
  			check = (ImageView)findViewById(R.id.add);
  			ok = (ImageView)findViewById(R.id.ok);
  			cancel = (ImageView)findViewById(R.id.cancel);
  			crop.setOnClickListener(onBtnClickListener);
  			check.setOnClickListener(onBtnClickListener);
  			ok.setOnClickListener(onBtnClickListener);
  			cancel.setOnClickListener(onBtnClickListener);
  			
  			
  			//window size
  			windowWidth = getWindowManager().getDefaultDisplay().getWidth();
  			windowHeight = getWindowManager().getDefaultDisplay().getHeight();

  			
  			//seekbar zoom rate
  			seekbarzoom = (SeekBar) findViewById(R.id.seekbarzoom);
  			seekbarzoom.setOnSeekBarChangeListener(
  			new OnSeekBarChangeListener(){
  				public void onStopTrackingTouch(SeekBar seekBar) {}
  				public void onStartTrackingTouch(SeekBar seekBar) {}
  				public void onProgressChanged(SeekBar seekBar, int progress, 
  				boolean fromUser) {
  					// Given that sel only takes 0, 1 or 2, this branch runs when a second photo is
  					// loaded and it was the last one selected; otherwise the first photo is
  					// resized.
  					if((addimg != 0) && (sel != 0) && (sel != 1)){ //added photo selected
  						if((addimg == 1) || (sel == 2)){
  							Log.e(log, "SeekBAR:2");
  							//zoom & resize
  							Log.e(log, "progress:"+progress);
  	
  							// Example: progress 260 gives calw 60, so the view becomes window
  							// width + 60 by window height + 60.
  							calw = progress - 200;
  			  
  							//view layoutparam resize
  							addImageView.setLayoutParams(new LinearLayout.LayoutParams(windowWidth + calw, windowHeight + calw));
  							Log.e(log, "View Size:"+addImageView.getWidth()+","+addImageView.getHeight());
  					
  							// Setting new layout params lays the view out again and drops the
  							// shift made by layout() in the touch listener, so the stored offsets
  							// are zeroed to match.
  							addmovex = 0;
  							addmovey = 0;
  					
  							zoomratew1 = calw;
  							// Keeps the photo's aspect with integer math. With calw 100 and a
  							// 800x600 photo the height delta is 75, and a negative calw gives a
  							// negative delta, truncated toward zero.
  							zoomrateh1 = calw*addImage.getHeight()/addImage.getWidth();
  						}
  					}else{
  						//zoom & resize
  						Log.e(log, "SeekBAR:1");
  	
  						calw = progress - 200;
  				  
  						//view layoutparam resize
  						orgImageView.setLayoutParams(new LinearLayout.LayoutParams(windowWidth + calw, windowHeight + calw));
  						Log.e(log, "View Size:"+orgImageView.getWidth()+","+orgImageView.getHeight());
  						
  						orgmovex = 0;
  						orgmovey = 0;
  	
  						zoomratew = calw;
  						// Same aspect rule as the added photo, but computed in float from the
  						// preview size before the cast.
  						zoomrateh = (int)(calw*orgviewH/orgviewW);
  					}
  			}
  			});
  			
  			
  			
  			//angle
  			seekbarangle = (SeekBar) findViewById(R.id.seekbarangle); 
  			seekbarangle.setOnSeekBarChangeListener(
  			new OnSeekBarChangeListener(){
  				
  				public void onStopTrackingTouch(SeekBar seekBar) {}
  				public void onStartTrackingTouch(SeekBar seekBar) {}
  				public void onProgressChanged(SeekBar seekBar, int progress, 
  				boolean fromUser) {
  					if((addimg != 0) && (sel != 0) && (sel != 1)){
  						if((addimg == 1) || (sel == 2)){
  					
  							// Rotation always starts from the unrotated addImage, so moving the
  							// bar back and forth never compounds the turns.
  							angle = progress-75;
  							int angleview = angle/10;	

  							int w = addImage.getWidth(); 
  							int h = addImage.getHeight(); 
  							Matrix mtx = new Matrix(); 
  							mtx.postRotate(angleview);

  							// Rotating Bitmap 
  							addImage1 = Bitmap.createBitmap(addImage, 0, 0, w, h, mtx, true); 

  							addImageView.setImageBitmap(addImage1); 
  						}

  					}else{
  						// Same rotation for the first photo, always starting from the unrotated
  						// quarter-size preview.
  						angle = progress-75;
  						int angleview = angle/10;	

  						int w = orgImage.getWidth(); 
  						int h = orgImage.getHeight(); 
  						Matrix mtx = new Matrix(); 
  						mtx.postRotate(angleview);

  						// Rotating Bitmap 
  						orgImage1 = Bitmap.createBitmap(orgImage, 0, 0, w, h, mtx, true); 

  						orgImageView.setImageBitmap(orgImage1); 
  					}
  				}
  		});
  			
  			
  			
  			

  			//템플릿
  			Gallery gal = (Gallery) findViewById(R.id.gallery); 
  			// The adapter constructor also stores this list in FileList, which the click handler
  			// below reads.
  			gal.setAdapter(new ImageAdapter(this, ReadSDCard())); 
  			gal.setOnItemClickListener(new OnItemClickListener() { 
  				public void onItemClick(AdapterView<?> parent, 
  				View v, int position, long id) { 
  					BitmapFactory.Options opt = new BitmapFactory.Options();
  					// Half size is enough for the see-through overlay; the add button and save()
  					// decode the frame again at full size.
  					opt.inSampleSize = 2;
  					
  					temname = FileList.get(position); 
  					bm = BitmapFactory.decodeFile(temname, opt);
  					Log.e(log, "Templet Width,Height:"+bm.getWidth()+"'"+bm.getHeight());
  					
  					maskView = (ImageView)findViewById(R.id.halfmask);
  					
  					// The file name's ending picks the layout: "2h.png" is a horizontal two-photo
  					// frame, "2v.png" a vertical one, and anything else is a single-photo frame.
  					if(temname.endsWith("2h.png")){//double theme h
  						addchecklayout.setVisibility(View.VISIBLE);
  						check.setVisibility(View.VISIBLE);
  						frameorient = 0;
  						maskView.setVisibility(View.VISIBLE);
	  						mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask1);   
  						maskView.setImageBitmap(mask); 
  						// Alpha 0xc8 (200 of 255) leaves the frame partly see-through so the photo
  						// under it can be lined up; the add button sets it to 0xff after merging.
  						tImageView.setAlpha(0xc8);
  						tImageView.setImageBitmap(bm); 
  						Log.e(log, "tImageView.getHeight():"+tImageView.getMeasuredWidth()+"'"+tImageView.getMeasuredHeight());
  						// Any gallery pick drops an earlier second photo, so save() takes the
  						// single-photo path until the picker returns again.
  						addimg = 0;
  						sel2temp = 1;
  						addImageView.setVisibility(View.GONE);
  						addImageView.setImageBitmap(null);
  						Toast.makeText(FrameEdit.this, "To add an image, press the add picture button", 100).show();
  					}else if(temname.endsWith("2v.png")){//double theme v
  						addchecklayout.setVisibility(View.VISIBLE);
  						check.setVisibility(View.VISIBLE);
  						frameorient = 1;
  						maskView.setVisibility(View.VISIBLE);
	  						mask = BitmapFactory.decodeResource(getResources(), R.drawable.mask3);   
  						maskView.setImageBitmap(mask); 
  						tImageView.setAlpha(0xc8);
  						tImageView.setImageBitmap(bm); 
  						Log.e(log, "tImageView.getHeight():"+tImageView.getMeasuredWidth()+"'"+tImageView.getMeasuredHeight());
  						addimg = 0;
  						sel2temp = 1;
  						addImageView.setVisibility(View.GONE);
  						addImageView.setImageBitmap(null);
  						Toast.makeText(FrameEdit.this, "To add an image, press the add picture button", 100).show();
  					}else{
  						tImageView.setAlpha(0xc8);
  						tImageView.setImageBitmap(bm); 
  						Log.e(log, "tImageView.getHeight():"+tImageView.getMeasuredWidth()+"'"+tImageView.getMeasuredHeight());
  						addimg = 0;
  						// Single-photo frames hide the add row and the mask, and OK can save right
  						// away.
  						sel2temp = 0;
  						addchecklayout.setVisibility(View.GONE);
  						addImageView.setVisibility(View.GONE);
  						maskView.setVisibility(View.GONE);
  						addImageView.setImageBitmap(null);
  						Toast.makeText(FrameEdit.this, "Photo of the position and press OK button", 100).show();
  					}
  				}
  			});    
     

    }

    
    

	@Override
	public void onResume(){
		super.onResume();
		
		// On return from the photo picker, onActivityResult runs before onResume, so these offsets
		// are zero once the second photo is shown.
		orgmovex = 0;
		orgmovey = 0;
		addmovex = 0;
		addmovey = 0;
	}
    
	
	/**
	 * Request code for the photo picker started by the add button.
	 */
	static final int GET_IMAGE = 1;
	static final int RESULT_CROP = 0;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED are handled; any other result code leaves the screen
		// as it is.
		if(resultCode == RESULT_OK) {
			Log.e(log, "result ok");
			switch(requestCode){
				case GET_IMAGE: {
					Uri chosenImageUri = data.getData();

					String[] img = { MediaStore.Images.Media.DATA };
					
					Cursor cursor;
					// Asks the media provider for the DATA column, which holds the picked image's
					// file path.
					cursor = managedQuery(chosenImageUri, img, null, null, null);
					// A pick with no file path behind it counts as a cancelled one.
					if (cursor == null || !cursor.moveToFirst() || cursor.getString(cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) == null) {
						// Runs this method again with RESULT_CANCELED, so the cancel branch below
						// resets the screen.
						onActivityResult(requestCode, RESULT_CANCELED, data);
						return;
					}
				
							/* Retrieve the column index of MediaStore.Images.Media.DATA from img array */	
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					
							/* Set pointer at the beginning of the cursor */
					cursor.moveToFirst();

							//Give the path string of the selected image to the GUI
					Uri orguri = Uri.parse(cursor.getString(column_index));
					// Parsing the stored path as a Uri and taking its encoded path gives the file
					// path that decodeFile reads.
					m_temporgfile = orguri.getEncodedPath();

					
					Log.e(log, "URI : " + m_strImgTmpPath);
					addImageView.setVisibility(View.VISIBLE);
					BitmapFactory.Options opt = new BitmapFactory.Options();
					// The second photo is shown at half size; save() decodes it again at full
					// size.
					opt.inSampleSize = 2;
					
					addImage = BitmapFactory.decodeFile(m_temporgfile, opt);

					
					addImageView.setImageBitmap(addImage);
					
					addImageView.setScaleType(ScaleType.FIT_CENTER);
					
					// Marks the second photo as loaded and selected, so the seek bars act on it
					// from here on.
					addimg = 1;
					sel = 2;
					
					// setProgress calls the listeners when the value changes. With sel 2 they
					// reach the added-photo branch, where progress 75 means no rotation and 200
					// means no zoom.
					seekbarangle.setProgress(75);
					seekbarzoom.setProgress(200);
					
					// Hiding the add row keeps the add step from running a second time for this
					// frame.
					addchecklayout.setVisibility(View.GONE);
					
						break;
						
				}
				default:
					break;
			}
		} else if (resultCode == RESULT_CANCELED)
		{
			// Cancel path: returns to editing the first photo under the see-through frame.
			// doubleframe goes back to 0 so OK asks for the add step again.
			seekbarangle.setProgress(75);
			seekbarzoom.setProgress(200);
			
			orgImageView.setImageBitmap(orgImage); 
			orgImageView.setVisibility(View.VISIBLE);
			tImageView.setImageBitmap(bm); 
			tImageView.setAlpha(0xc8);
			maskView.setVisibility(View.VISIBLE);
			
			doubleframe = 0;
			orgmovex = 0;
			orgmovey = 0;
			addmovex = 0;
			addmovey = 0;
			angle = 0;

		}
	}
	
	
	
	
	
	
	/**
	 * One handler for the OK, cancel, crop and add-photo buttons, told apart by view id.
	 */
	OnClickListener onBtnClickListener = new OnClickListener()
	{
		public void onClick(View v) 
		{
			switch(v.getId()){
				case R.id.ok:{
					// OK needs a frame, and for a two-photo frame it also needs the add step to
					// have merged the first photo.
					if(bm == null){
						Toast.makeText(FrameEdit.this, "Please select your frame", 2000).show();
					}else if((sel2temp == 1) && (doubleframe == 0)){
						Toast.makeText(FrameEdit.this, "Please add the first photo", 2000).show();
					}else{
						// save() writes over the temp file named by tmpfilepath. A failed write
						// shows a toast and turns the result into RESULT_CANCELED.
						setResult(RESULT_OK);
						// save() runs before finish(), so the temp file is written before the
						// caller receives the result.
						save();
						finish();
					}
							
			    	break;
					}
				case R.id.cancel:{
					
					// Leaves the temp file untouched.
					setResult(RESULT_CANCELED);
					finish();
		    		break;
					}
				case R.id.crop:{
					// Reset to a plain first-photo edit: neutral seek bars, added photo and mask
					// hidden, frame overlay cleared. bm stays set, so OK still passes its null
					// check.
					if(bm != null){
						seekbarangle.setProgress(75);
						seekbarzoom.setProgress(200);
						
						
						addchecklayout.setVisibility(View.GONE);
						
						// Shows the unrotated preview again, matching angle 0 below.
						orgImageView.setImageBitmap(orgImage); 
						orgImageView.setVisibility(View.VISIBLE);
						
						addImageView.setImageBitmap(null);
						addImageView.setVisibility(View.GONE);
						
						maskView.setVisibility(View.GONE);
						
						tImageView.setImageBitmap(null);
						tImageView.setAlpha(0xc8);
						check.setVisibility(View.VISIBLE);
						
						doubleframe = 0;
						orgmovex = 0;
						orgmovey = 0;
						addmovex = 0;
						addmovey = 0;
						angle = 0;
						
					}
						
			    	break;
				}
				case R.id.add:{
					//Frame
					Bitmap tem = BitmapFactory.decodeFile(temname);
					
					//temp photo bitmap
					Bitmap orgImage = BitmapFactory.decodeFile(m_strImgTmpPath);
					
					int dstWidth;
					int dstHeight;
					
					// A frame wider than the photo is scaled down to the photo's width with its
					// aspect kept. Example: frame 2000x1500, photo 1600 wide, gives 1600x1200.
					// Otherwise the frame keeps its own size.
					if(tem.getWidth() > orgImage.getWidth())
					{
						dstWidth = orgImage.getWidth();
						dstHeight = tem.getHeight()*dstWidth/tem.getWidth();
					}else{
						dstWidth = tem.getWidth();
						dstHeight = tem.getHeight();
					}

					
					// The last argument, false, turns off filtering, so scaling takes the nearest
					// pixels.
					tem = Bitmap.createScaledBitmap(tem, dstWidth, dstHeight, false);	
					
					int tpltwidth = tem.getWidth();
					int tpltheight = tem.getHeight();	
					int windowWidth = getWindowManager().getDefaultDisplay().getWidth();

					if(frameorient == 0){//h
//						ratio = bm width / window view width(480(hdpi), 320(mdpi))
						float flImgRate = (float)tpltwidth/(float)windowWidth;	
						float flOrgImgRate = (float)orgImage.getWidth()/(float)windowWidth;
						
						// Converts the drag to frame pixels: a 30-pixel drag becomes 100 at a
						// ratio of 3.33.
						int movesizeW = (int)(orgmovex * flImgRate);
						int movesizeH = (int)(orgmovey * flImgRate);

						
						Paint pnt = new Paint();
						
						if(angle == 0){
							// Photo width divided by flOrgImgRate is the window width, so this
							// takes the on-screen size plus the zoom delta and scales it to frame
							// pixels: (480 + 60) * 3.33 ≈ 1800.
							int zoomwidth = (int)((orgImage.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
							int zoomheight = (int)((orgImage.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
							
							// Centers the scaled photo in the frame. The value goes negative when
							// the photo is larger than the frame, and drawing at a negative
							// position clips the overflow.
							int x = (tpltwidth - zoomwidth)/2;
							int y = (tpltheight - zoomheight)/2;
							
							// For the horizontal two-photo frame only the left part of the scaled
							// photo, zoomwidth - cutX wide, is drawn. With no drag cutX is half
							// the width, so zoomwidth 1080 keeps 540 columns. Dragging right
							// narrows the kept part down to one column, and dragging left widens
							// it up to the full width when cutX reaches 0.
							int cutX;
							if(movesizeW>= 0){
								cutX = (zoomwidth/2)+Math.abs(movesizeW);
								if(cutX >= zoomwidth){
									cutX = zoomwidth-1;
								}
							}else{
								cutX = (zoomwidth/2)-Math.abs(movesizeW);
								if(cutX <= 0){
									cutX = 0;
								}
							}
							
							Bitmap backimage = Bitmap.createScaledBitmap(orgImage, zoomwidth, zoomheight, true);
							// Keeps columns 0 to zoomwidth - cutX, the left part of the scaled
							// photo.
							backimage = Bitmap.createBitmap(backimage, 0, 0, (zoomwidth-cutX), zoomheight);

							// ARGB_8888 keeps an alpha channel, so areas outside the cropped photo
							// and the frame stay transparent. save() later draws the added photo
							// beneath this bitmap, and it shows through there.
							doublebmp = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
							
							Canvas canvas = new Canvas(doublebmp);
						
							// The photo is drawn first and the frame over it, so the frame's
							// opaque pixels cover the photo.
							canvas.drawBitmap(backimage, x+movesizeW, y+movesizeH, pnt);
							canvas.drawBitmap(tem,  0, 0, pnt);
							
							// Shows the merged bitmap fully opaque and hides the first photo's
							// view and the mask, since both are now inside doublebmp.
							tImageView.setImageBitmap(doublebmp); 
							tImageView.setAlpha(0xff);
							orgImageView.setVisibility(View.GONE);
							maskView.setVisibility(View.GONE);
							doubleframe = 1;
							
						}else{
							
					         // Rotation adds to the bitmap's bounds, so the ratio and zoom deltas
					         // are recomputed from the rotated size. These writes to zoomratew,
					         // orgviewW/H and zoomrateh stay in the fields after this handler
					         // returns.
					         int w = orgImage.getWidth(); 
					         int h = orgImage.getHeight(); 
					         Matrix mtx = new Matrix(); 
					         mtx.postRotate(angle/10);
					         
					         // Rotating Bitmap 
					         Bitmap orgImage1 = Bitmap.createBitmap(orgImage, 0, 0, w, h, mtx, true); 
					           
								flOrgImgRate = (float)orgImage1.getWidth()/(float)windowWidth;
								zoomratew = calw;
								
								orgviewW = orgImage1.getWidth();
					  			orgviewH = orgImage1.getHeight();
					  			zoomrateh = (int)(calw*orgviewH/orgviewW);

						         
							int zoomwidth = (int)((orgImage1.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
							int zoomheight = (int)((orgImage1.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
							
							int x = (tpltwidth - zoomwidth)/2;
							int y = (tpltheight - zoomheight)/2;
							
							int cutX;
							if(movesizeW>= 0){
								cutX = (zoomwidth/2)+Math.abs(movesizeW);
								if(cutX >= zoomwidth){
									cutX = zoomwidth-1;
								}
							}else{
								cutX = (zoomwidth/2)-Math.abs(movesizeW);
								if(cutX <= 0){
									cutX = 0;
								}
							}
							
							Bitmap backimage = Bitmap.createScaledBitmap(orgImage1, zoomwidth, zoomheight, true);
							orgImage1.recycle();
							backimage = Bitmap.createBitmap(backimage, 0, 0, (zoomwidth-cutX), zoomheight);
							doublebmp = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
							
							Canvas canvas = new Canvas(doublebmp);
						
							canvas.drawBitmap(backimage, x+movesizeW, y+movesizeH, pnt);
							canvas.drawBitmap(tem,  0, 0, pnt);
							
							tImageView.setImageBitmap(doublebmp); 
							tImageView.setAlpha(0xff);
							orgImageView.setVisibility(View.GONE);
							maskView.setVisibility(View.GONE);
							doubleframe = 1;


						}
					
					}else{

						// Vertical frame: same scaling and centering as above, but whole rows are
						// trimmed from the bottom instead of columns.
						float flImgRate = (float)tpltwidth/(float)windowWidth;	
						float flOrgImgRate = (float)orgImage.getWidth()/(float)windowWidth;
						
						int movesizeW = (int)(orgmovex * flImgRate);
						int movesizeH = (int)(orgmovey * flImgRate);

						
						Paint pnt = new Paint();
						
						if(angle == 0){
							int zoomwidth = (int)((orgImage.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
							int zoomheight = (int)((orgImage.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
							
							int x = (tpltwidth - zoomwidth)/2;
							int y = (tpltheight - zoomheight)/2;
							
							// Keeps rows 0 to zoomheight - cutY. With zoomheight 1200 and no drag,
							// cutY is 600 and 600 rows remain; a downward drag of 200 frame pixels
							// leaves 400, and an upward drag of 600 or more keeps the whole
							// height.
							int cutY;
							if(movesizeH>= 0){
								cutY = (zoomheight/2)+Math.abs(movesizeH);
								if(cutY >= zoomheight){
									cutY = zoomheight-1;
								}
							}else{
								cutY = (zoomheight/2)-Math.abs(movesizeH);
								if(cutY <= 0){
									cutY = 0;
								}
							}
	
							Bitmap backimage = Bitmap.createScaledBitmap(orgImage, zoomwidth, zoomheight, true);
							backimage = Bitmap.createBitmap(backimage, 0, 0, zoomwidth, (zoomheight-cutY));
							
							// Frees the local full-size decode; the preview field orgImage is a
							// separate bitmap and stays in use.
							orgImage.recycle();
							
							doublebmp = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
							
							Canvas canvas = new Canvas(doublebmp);
						
							canvas.drawBitmap(backimage, x+movesizeW, y+movesizeH, pnt);
							canvas.drawBitmap(tem,  0, 0, pnt);
							
							// Both are already drawn into doublebmp and are not needed after this
							// point.
							backimage.recycle();
							tem.recycle();
							
							tImageView.setImageBitmap(doublebmp); 
							tImageView.setAlpha(0xff);
							orgImageView.setVisibility(View.GONE);
							maskView.setVisibility(View.GONE);
							doubleframe = 1;
							
						}else{
							
					         int w = orgImage.getWidth(); 
					         int h = orgImage.getHeight(); 
					         Matrix mtx = new Matrix(); 
					         mtx.postRotate(angle/10);
					         
					         // Rotating Bitmap 
					         Bitmap orgImage1 = Bitmap.createBitmap(orgImage, 0, 0, w, h, mtx, true); 
					           
								flOrgImgRate = (float)orgImage1.getWidth()/(float)windowWidth;
								zoomratew = calw;
								
								orgviewW = orgImage1.getWidth();
					  			orgviewH = orgImage1.getHeight();
					  			zoomrateh = (int)(calw*orgviewH/orgviewW);

						         
							int zoomwidth = (int)((orgImage1.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
							int zoomheight = (int)((orgImage1.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
							
							int x = (tpltwidth - zoomwidth)/2;
							int y = (tpltheight - zoomheight)/2;
							
							int cutY;
							if(movesizeH >= 0){
								cutY = (zoomheight/2)+Math.abs(movesizeH);
								if(cutY >= zoomheight){
									cutY = zoomheight-1;
								}
							}else{
								cutY = (zoomheight/2)-Math.abs(movesizeH);
								if(cutY <= 0){
									cutY = 0;
								}
							}
							
							Bitmap backimage = Bitmap.createScaledBitmap(orgImage1, zoomwidth, zoomheight, true);
							orgImage1.recycle();
							backimage = Bitmap.createBitmap(backimage, 0, 0, (zoomwidth), (zoomheight-cutY));
							
							orgImage.recycle();
							
							doublebmp = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
							
							Canvas canvas = new Canvas(doublebmp);
						
							canvas.drawBitmap(backimage, x+movesizeW, y+movesizeH, pnt);
							canvas.drawBitmap(tem,  0, 0, pnt);
							
							backimage.recycle();
							tem.recycle();
							
							tImageView.setImageBitmap(doublebmp); 
							tImageView.setAlpha(0xff);
							orgImageView.setVisibility(View.GONE);
							maskView.setVisibility(View.GONE);
							doubleframe = 1;


						}
					}
					// Any reset these trigger lands in the first photo's fields, which no longer
					// matter because that photo is already baked into doublebmp.
					seekbarangle.setProgress(75);
					seekbarzoom.setProgress(200);
					
					Intent photopick = new Intent();
					photopick.setAction(Intent.ACTION_PICK);
					photopick.setType("image/*");
					startActivityForResult(photopick, GET_IMAGE);
			    	break;
				}
			}
		}
	};
	
	
	/**
	 * Drags a view with the finger and adds the movement to orgmovex/orgmovey, the values save()
	 * later replays at full size.
	 */
	OnTouchListener orgTouchListener = new OnTouchListener(){
		private int preX;
		private int preY;
		private int selX;
		private int selY;
		private int x;
		private int y;
		int tx, ty;
		
		public boolean onTouch(View v, MotionEvent event){
			// Set on every event, so touching the first photo makes both seek bars act on it.
			sel = 1;
			x = (int)event.getX();
			y = (int)event.getY();
			
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN: 
					if(selectImage == null){
						selectImage = (ImageView) v;
						selectImage.bringToFront();
						
						// The frame is raised again after the photo so it stays drawn on top.
						tImageView.bringToFront();
						
						selX = preX = x;
						selY = preY = y;
						Log.e(log, "Down"+Integer.toString(x)+","+Integer.toString(y));
						
						return true;
					}
					break;
					
				case MotionEvent.ACTION_MOVE:
					if(selectImage == v){
						tx = x - preX;
						ty = y - preY;
						// Returning false here lets a small tremor pass without moving the view or
						// changing the offsets.
						if((tx > -allowGap && tx < allowGap) && (ty > -allowGap && ty < allowGap)){
							return false;
						}
						
						// Event coordinates are relative to the view, which has already moved by
						// earlier deltas, so x - selX is the finger's movement since the last
						// applied move. Example: down at 50, move to 60 shifts the view by 10, and
						// a further 5 pixels reads as 55, giving 5.
						tx = x - selX;
						ty = y - selY;
						// layout() moves the view without changing its layout params, so the next
						// layout pass puts it back; the zoom listener zeroes the offsets for that
						// reason.
						selectImage.layout(selectImage.getLeft() + tx, selectImage.getTop() + ty, selectImage.getRight() + tx, selectImage.getBottom() + ty);
						preX = x;
						preY = y;
						Log.e(log, "Move:"+Integer.toString(x)+","+Integer.toString(y));
						Log.e(log, "Move tx ty :"+Integer.toString(tx)+","+Integer.toString(ty));
						// These running totals, not the view's position, are what the add button
						// and save() use.
						orgmovex += tx;
						orgmovey += ty;
						Log.e(log, "Move x y :"+Integer.toString(orgmovex)+","+Integer.toString(orgmovey));
						
						
						return true;
					}
					break;
				case MotionEvent.ACTION_UP:
					// A release frees the selection for either view.
					if(selectImage != null){
						selectImage = null;
						return true;
					}
					break;
			}
			
			return false;
		}
		
	};
	
	/**
	 * The same as orgTouchListener, for the added photo, with sel 2 and addmovex/addmovey.
	 */
	OnTouchListener addTouchListener = new OnTouchListener(){
		private int preX;
		private int preY;
		private int selX;
		private int selY;
		private int x;
		private int y;
		int tx, ty;
		
		public boolean onTouch(View v, MotionEvent event){
			// Marks the added photo as the one the seek bars change, as long as addimg is 1.
			sel = 2;
			x = (int)event.getX();
			y = (int)event.getY();
			
			switch(event.getAction()){
				case MotionEvent.ACTION_DOWN: 
					if(selectImage == null){
						selectImage = (ImageView) v;
						selectImage.bringToFront();
						
						tImageView.bringToFront();
						
						selX = preX = x;
						selY = preY = y;
						Log.e(log, "Down"+Integer.toString(x)+","+Integer.toString(y));
						
						return true;
					}
					break;
				
				case MotionEvent.ACTION_MOVE:
					if(selectImage == v){
						tx = x - preX;
						ty = y - preY;
						if((tx > -allowGap && tx < allowGap) && (ty > -allowGap && ty < allowGap)){
							return false;
						}
						
						tx = x - selX;
						ty = y - selY;
						selectImage.layout(selectImage.getLeft() + tx, selectImage.getTop() + ty, selectImage.getRight() + tx, selectImage.getBottom() + ty);
						preX = x;
						preY = y;
						Log.e(log, "Move:"+Integer.toString(x)+","+Integer.toString(y));
						Log.e(log, "Move tx ty :"+Integer.toString(tx)+","+Integer.toString(ty));
						// Summed offsets that save() scales into frame pixels for the second
						// photo.
						addmovex += tx;
						addmovey += ty;
						Log.e(log, "Add Move x y :"+Integer.toString(addmovex)+","+Integer.toString(addmovey));
						

						return true;
					}
					break;
					
				case MotionEvent.ACTION_UP:
					if(selectImage != null){
						selectImage = null;
						return true;
					}
					break;
			}
			
			return false;
		}
		
	};
	
	
	/**
	 * Collects the paths of .png files in the frame folder in the order File.listFiles returns
	 * them, which sets the gallery order; that method promises no particular order.
	 */
	private List<String> ReadSDCard() 
	{ 
		List<String> tFileList = new ArrayList<String>(); 
		File f = new File("/sdcard/PhoShop/templet"); 
		File[] files=f.listFiles(); 
		
		for(int i=0; i < files.length; i++) 
		{ 
			File file = files[i]; 
			if(file.toString().endsWith(".png"))
				tFileList.add(file.getPath()); 
			// Logs every entry, including files that are not PNGs.
			Log.e(log, "file list:"+file.getPath());
			
		} 
		return tFileList; 
	} 


	/**
	 * Gallery adapter that shows frame thumbnails; positions index FileList, and getItem and
	 * getItemId both return the position.
	 */
	public class ImageAdapter extends BaseAdapter { 
		int mGalleryItemBackground; 
		private Context mContext; 
		Bitmap m_bitmapWithReflection;
		
		public ImageAdapter(Context c, List<String> fList) {
			mContext = c; 
			// Stores the list in the activity's field, so the gallery click handler indexes the
			// same list as the adapter.
			FileList = fList; 
		} 

		public int getCount() { 
			return FileList.size(); 
		} 

		
		public Object getItem(int position) { 
			return position; 
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, 
		ViewGroup parent) {
			ImageView ima = new ImageView(mContext); 
			Bitmap bm = null;
			int wid, hei;
			
			try {	

			// Thumbnails are cached under the position as a string. When the cache reports the key
			// but returns null, the file is decoded again and stored.
			if(ImageCache.hasImage(String.valueOf(position))){
				bm = ImageCache.getImage(String.valueOf(position));
				if(bm == null){
					BitmapFactory.Options options = new BitmapFactory.Options();
					// One eighth of each dimension is enough for an 80-pixel thumbnail.
					options.inSampleSize = 8;
					
					temview = FileList.get(position); 
					bm = BitmapFactory.decodeFile(temview, options); 
					ImageCache.setImage(String.valueOf(position), bm);

				}				
			}else{	
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 8;
				
				temview = FileList.get(position); 
				bm = BitmapFactory.decodeFile(temview, options); 
				ImageCache.setImage(String.valueOf(position), bm);
			}
				ima.setImageBitmap(bm);
				
				wid = bm.getWidth();
				hei = bm.getHeight();
				// A landscape bitmap gets width 80 and a proportional height: 400x300 gives 80x60.
				// A portrait bitmap is first sized to 60x80 and then the two are swapped, so
				// 300x400 is also laid out 80 wide by 60 tall, with FIT_CENTER fitting the image
				// inside.
				if(wid >= hei){
					wid = wid * 80 / wid;
					hei = hei * 80 / bm.getWidth();
				}else{
					hei = hei * 80 / hei;
					wid = wid * 80 / bm.getHeight();
					int tem = hei;
					hei = wid;
					wid = tem;
				}

				
				ima.setLayoutParams(new Gallery.LayoutParams(wid, hei)); 
				ima.setScaleType(ImageView.ScaleType.FIT_CENTER); 
				
				ima.setBackgroundResource(mGalleryItemBackground); 
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return ima;} 
	} 

	
	/**
	 * An int overload that returns null for every theme id.
	 */
	public TypedArray obtainStyledAttributes(int theme) {
	return null;
	}
	
	
	
	/**
	 * Copies each top-level asset into the frame folder, then deletes any file there that does not
	 * end in .png or whose name starts with "w" or "b".
	 */
	private void CopyAssets() 
	 {
	  AssetManager assetManager = getAssets();
	  String[] files = null;
	  String mkdir;
	 		// Both branches pick the same folder path.
	 		if(Environment.getExternalStorageState().equals(
	 		Environment.MEDIA_MOUNTED)) {
	 		  mkdir = "/sdcard/PhoShop/templet";
	 		} 
	 		else{
	 		 Environment.getExternalStorageDirectory();
	 		  mkdir = "/sdcard/PhoShop/templet";
	 		}
		   File mpath = new File(mkdir);
		   // mkdirs also creates any missing parent folders.
		   if(mpath.isDirectory() == false)
			   mpath.mkdirs();		  
	  try {
	   files = assetManager.list("");
	  } catch (IOException e) {
	  }
	  // An entry that cannot be opened as a file throws, is logged, and the loop goes on to the
	  // next one.
	  for(int i=0; i<files.length; i++) 
	  {
	   	// FileOutputStream truncates an existing file, so every launch copies each asset again in
	   	// full, and try-with-resources closes both streams even when copying fails.
	   	try (InputStream in = assetManager.open(files[i]);
		    OutputStream out = new FileOutputStream("/sdcard/PhoShop/templet/"+files[i]))
	    {
		    copyFile(in, out);
	    	    out.flush();
	   	} 
	   	catch(Exception e) 
	   	{
	    	Log.e("tag", e.getMessage());
	   	}
	  }
	  
	  String mPath = "/sdcard/PhoShop/templet/";
	  File dir = new File(mPath);
	  

	  // Cleans up the whole folder, so files placed there by other means are removed by the same
	  // rules.
	  String[] children = dir.list();
	  if (children != null) {
		   for (int i = 0; i < children.length; i++) {

		    String filename = children[i];
		    File f = new File(mPath + filename);
		    
		    // drop files whose name starts with "w" or "b" (offset 24 is the end of mPath)
		    if((mPath + filename).startsWith("w", 24) || (mPath + filename).startsWith("b", 24)){
		    	f.delete();
		    }
		    
		    // Removes anything that is not a PNG, so ReadSDCard's filter and this cleanup agree.
		    if(!(mPath + filename).endsWith(".png")){
		    	f.delete();
		    } 
		   }
	  }
	 }
	 	 
	 /**
	  * Copies in 1 KB chunks until read returns -1; the caller owns both streams and closes them.
	  */
	 private void copyFile(InputStream in, OutputStream out) throws IOException {
	     byte[] buffer = new byte[1024];
	     int read;
	     while((read = in.read(buffer)) != -1){
	       out.write(buffer, 0, read);
	     }
	}
	 
	 
	/**
	 * save() is the only caller shown, and it passes the merged bitmap at frame size.
	 */
	private void savetmp(Bitmap bmp){
		//save
		// This overwrites the input photo's temp file with the composite as JPEG at quality
		// 100; JPEG has no alpha channel, so transparency is not kept.
		try (FileOutputStream editedImage = new FileOutputStream(m_strImgTmpPath)) { 
			 bmp.compress(CompressFormat.JPEG, 100, editedImage); 
			 editedImage.flush();
		 }catch (Exception ex){
			 Toast.makeText(FrameEdit.this, "Fail Create Temp File", 100).show();
			 // The OK handler has already set RESULT_OK; the caller must not take this file.
			 setResult(RESULT_CANCELED);
			return;
		 }
	}

	/**
	 * Rebuilds the on-screen layout at full resolution and writes it to the temp file. It also
	 * takes the first branch for a two-photo frame whose picker gave no photo, and then draws the
	 * first photo whole under the frame rather than using doublebmp.
	 */
	private void save(){//frame, images, seekbar값 이용해 이미지 겹치고 tmp image 저장
		if(addimg == 0){		
			//frame bmp size
			Bitmap tem = BitmapFactory.decodeFile(temname);
			
			//temp photo bitmap
			Bitmap orgImage = BitmapFactory.decodeFile(m_strImgTmpPath);
			
			int dstWidth;
			int dstHeight;
			
			// Same frame sizing as the add button, so offsets scaled by flImgRate land in the same
			// places.
			if(tem.getWidth() > orgImage.getWidth())
			{
				dstWidth = orgImage.getWidth();
				dstHeight = tem.getHeight()*dstWidth/tem.getWidth();
			}else{
				dstWidth = tem.getWidth();
				dstHeight = tem.getHeight();
			}
			
			tem = Bitmap.createScaledBitmap(tem, dstWidth, dstHeight, false);

			
			//frame final width,height
			int tpltwidth = tem.getWidth();
			int tpltheight = tem.getHeight();	
			int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
	
			//temp ratio with frame
			float flImgRate = (float)tem.getWidth() / (float)windowWidth;
			//photo original bmp-> write frame(windowWidth) ratio
			float flOrgImgRate = (float)orgImage.getWidth() / (float)windowWidth;
	
	
			//photo movex,y ->frame ratio
			int movesizeW = (int)(orgmovex * flImgRate);
			int movesizeH = (int)(orgmovey * flImgRate);
			
			
			
			Paint pnt = new Paint();
			
			int zoomwidth;
			int zoomheight;
			Bitmap backimage;
			if(angle == 0){
	 		// Screen size plus the zoom delta, scaled into frame pixels, using the same formula as
	 		// the add button.
	 		zoomwidth = (int)((orgImage.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
			zoomheight = (int)((orgImage.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);
			
			backimage = Bitmap.createScaledBitmap(orgImage, zoomwidth, zoomheight, true);
			}else{
		         int w = orgImage.getWidth(); 
		         int h = orgImage.getHeight(); 
		         Matrix mtx = new Matrix(); 
		         mtx.postRotate(angle/10);
		         
		         // Rotating Bitmap 
		         Bitmap orgImage1 = Bitmap.createBitmap(orgImage, 0, 0, w, h, mtx, true); 
		           
					// Recomputed from the rotated bounds, which can be larger than the unrotated
					// photo, as in the add button.
					flOrgImgRate = (float)orgImage1.getWidth()/(float)windowWidth;
					zoomratew = calw;
					
					orgviewW = orgImage1.getWidth();
		  			orgviewH = orgImage1.getHeight();
		  			zoomrateh = (int)(calw*orgviewH/orgviewW);

			         
			zoomwidth = (int)((orgImage1.getWidth()/flOrgImgRate + zoomratew)*flImgRate);
			zoomheight = (int)((orgImage1.getHeight()/flOrgImgRate + zoomrateh)*flImgRate);

			backimage = Bitmap.createScaledBitmap(orgImage1, zoomwidth, zoomheight, true);
			}
			//bitmap merge (photo->frame)
			Log.e("tpltwidth", Integer.toString(tpltwidth)+":"+Integer.toString(tpltheight));
			Bitmap sum = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
			
			// Centered in the frame, then shifted by the scaled drag offset below.
			int x = (tpltwidth - zoomwidth)/2;
			int y = (tpltheight - zoomheight)/2;
			
			

			Canvas canvas = new Canvas(sum);
			canvas.drawBitmap(backimage, x+movesizeW, y+movesizeH, pnt);
			// The frame is drawn last so it covers the photo wherever it is opaque.
			canvas.drawBitmap(tem, 0, 0, pnt);
			
			savetmp(sum);

			return;

		} else {
			
			// Second photo decoded at full size; doublebmp already holds the frame and the first
			// photo, at the frame's scaled size.
			Bitmap addBmp = BitmapFactory.decodeFile(m_temporgfile);
			
			int tpltwidth = doublebmp.getWidth();
			int tpltheight = doublebmp.getHeight();	
			

//			ratio = photo bmp(includes frame photo) / window view width(480(hdpi), 320(mdpi))
			float flImgRate = (float)doublebmp.getWidth() / (float)windowWidth;
			
			// Second photo's pixels per window pixel, which turns its size back into on-screen
			// terms before the zoom delta is added.
			float flOrgImgRate2 = (float)addBmp.getWidth() / (float)windowWidth;
	
	
	
			int orgMoveX = (int)(orgmovex * flImgRate);
			int orgMoveY = (int)(orgmovey * flImgRate);
			int movesizeW1 = (int)(addmovex * flImgRate);
			int movesizeH1 = (int)(addmovey * flImgRate);
			

			
			Paint pnt = new Paint();
			
			int zoomwidth1;
			int zoomheight1;
			
			Bitmap addbackimage;
			// angle is the angle bar's latest value, one value shared by both photos.
			if(angle == 0){
			
			
			// Same formula as the first photo, with the added photo's zoom deltas.
			zoomwidth1 = (int)((addBmp.getWidth()/flOrgImgRate2 + zoomratew1)*flImgRate);
			zoomheight1 = (int)((addBmp.getHeight()/flOrgImgRate2 + zoomrateh1)*flImgRate);

			addbackimage = Bitmap.createScaledBitmap(addBmp, zoomwidth1, zoomheight1, true);
			}else{
		         int w = addBmp.getWidth(); 
		         int h = addBmp.getHeight(); 
		         Matrix mtx = new Matrix(); 
		         mtx.postRotate(angle/10);
		         
		         // Rotating Bitmap 
		         Bitmap addBmp1 = Bitmap.createBitmap(addBmp, 0, 0, w, h, mtx, true); 
		           
					flImgRate = (float)doublebmp.getWidth() / (float)windowWidth;
					flOrgImgRate2 = (float)addBmp1.getWidth() / (float)windowWidth;
					// calw holds the zoom bar's latest value, and the height delta is recomputed
					// from the rotated bounds' aspect.
					zoomratew1 = calw;
					
					orgviewW = addBmp1.getWidth();
		  			orgviewH = addBmp1.getHeight();
		  			zoomrateh1 = (int)(calw*orgviewH/orgviewW);

			         
			zoomwidth1 = (int)((addBmp1.getWidth()/flOrgImgRate2 + zoomratew1)*flImgRate);
			zoomheight1 = (int)((addBmp1.getHeight()/flOrgImgRate2 + zoomrateh1)*flImgRate);

			
			addbackimage = Bitmap.createScaledBitmap(addBmp1, zoomwidth1, zoomheight1, true);
			}
			
			Bitmap sum = Bitmap.createBitmap(tpltwidth, tpltheight, Bitmap.Config.ARGB_8888);
			
			
			// Centered on doublebmp and shifted by the added photo's scaled drag offset.
			int x = (tpltwidth - zoomwidth1)/2;
			int y = (tpltheight - zoomheight1)/2;
			
			
			
			Canvas canvas = new Canvas(sum);
			canvas.drawBitmap(addbackimage, x + movesizeW1, y + movesizeH1, pnt);
			// doublebmp is drawn over the second photo, so the photo shows only where doublebmp is
			// transparent.
			canvas.drawBitmap(doublebmp, 0 , 0 , pnt);
								
			// A failed write shows a toast and turns the OK result into RESULT_CANCELED.
			savetmp(sum);

			return;
			
		}
	}
	

}
