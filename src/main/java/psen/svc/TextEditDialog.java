/*
 * Mirrors typed text into a TextView preview whose typeface, shadow and colour follow the check
 * boxes and the colour picker. Each edit copies the text into mText, the bold and italic listeners
 * combine both boxes into one typeface style, and colorChanged recolours both text views and the
 * swatch. OK captures mText's drawing cache into resultBitmap and returns RESULT_OK; Cancel
 * finishes without a result. onApplyThemeResource lays the platform dialog style over the activity
 * theme.
 */
package psen.svc;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lets the user type text and pick its colour, bold, italic and shadow. The result bitmap is
 * static, so TextActivity can read resultBitmap after this activity finishes.
 */
public class TextEditDialog extends Activity implements ColorPickerDialog.OnColorChangedListener
{
	 EditText mEdit;
	 
	 TextView mText, resultview;
	 
	 CheckBox bold,italic,shadow;
		 
	 public static Bitmap resultBitmap;
	 
	 ImageView textimg;
	 
	 Button ok, cancel;
	 
	 ImageView select_color;
	 
	 /**
	  * Only the paint's colour is read here: it seeds the swatch and the picker's starting colour,
	  * and colorChanged keeps it current.
	  */
	 Paint mPaint;
	 @Override
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.texteditdialog);
		 
		 mPaint = new Paint();
		 mPaint.setAntiAlias(true);
	     mPaint.setDither(true);
	     // Opaque red, the same value given to mText below, so swatch and preview start out
	     // matching.
	     mPaint.setColor(0xFFFF0000);
	     mPaint.setStyle(Paint.Style.STROKE);
	     mPaint.setStrokeJoin(Paint.Join.ROUND);
	     mPaint.setStrokeCap(Paint.Cap.ROUND);
	     mPaint.setStrokeWidth(8);
	     
		 mEdit = (EditText)findViewById(R.id.edit);
		 mEdit.addTextChangedListener(mWatcher);
		 
		 mText = (TextView)findViewById(R.id.text);		 
		 mText.setTextColor(0xFFFF0000);
		 
		 resultview = (TextView)findViewById(R.id.result);
		 
		 bold = (CheckBox)findViewById(R.id.boldchk);
		 italic = (CheckBox)findViewById(R.id.italicchk);
		 shadow = (CheckBox)findViewById(R.id.shadowchk);
		 
		 bold.setOnCheckedChangeListener(onboldchk);
		 italic.setOnCheckedChangeListener(onitalicchk);
		 shadow.setOnCheckedChangeListener(onshadowchk);
		 
		 ok = (Button)findViewById(R.id.ok);
		 cancel = (Button)findViewById(R.id.cancel);
		 
		 ok.setOnClickListener(onbtnclick);
		 cancel.setOnClickListener(onbtnclick);
		 
		 select_color = (ImageView)findViewById(R.id.color);
		 select_color.setBackgroundColor(mPaint.getColor());
		 select_color.setOnClickListener(new View.OnClickListener()
		 	{
			 	public void onClick(View v)
			 	{
			 		new ColorPickerDialog(TextEditDialog.this, TextEditDialog.this, mPaint.getColor()).show();
			 	}	  
		 	});
	 }	
	/**
	 * Lays v out at 150x80 and draws it into a new ARGB_4444 bitmap of that size, so anything
	 * outside that box is clipped; v keeps the new layout afterwards.
	 */
	public static Bitmap loadBitmapFromView( View v )
	{
	    Bitmap b = Bitmap.createBitmap( 150, 80, Bitmap.Config.ARGB_4444 );
	    Canvas c = new Canvas( b );

	    v.layout( 0, 0, 150, 80);
	    v.draw( c );

	    return b;
	}

	View.OnClickListener onbtnclick = new View.OnClickListener()
	{
		public void onClick(View v)
		{		
			switch(v.getId())
			{
			case R.id.ok:				
				// resultBitmap is the preview's drawing cache, not a copy. TextActivity copies it on
				// return.
				mText.setDrawingCacheEnabled(true);
				// The cache is rendered at mText's current laid-out size, so it holds the text
				// with its typeface, colour and shadow as the preview shows them.
				mText.buildDrawingCache();
				resultBitmap = mText.getDrawingCache();
				setResult(RESULT_OK);
				finish();
				break;
			case R.id.cancel:
				finish();
				break;
			}
		} 	  
	 };
	 
	 TextWatcher mWatcher = new TextWatcher()
	 {
		 public void afterTextChanged(Editable s)
		 {
			 
		 }
		 public void beforeTextChanged(CharSequence s, int start, int count, int after)
		 {
			 
		 }
		 public void onTextChanged(CharSequence s, int start, int before, int count)
		 {
			 // Copies the whole current text on every change; s+"" makes a plain String, so any
			 // spans are dropped.
			 mText.setText(s+"");
		 }
	 };
	
	 Handler mHandler = new Handler()
	 {
		 public void handlerMessage(Message msg)
		 {
			 switch(msg.what)
			 {
			 case 0:
				 select_color.setBackgroundColor(mPaint.getColor());
				break;
			 }
		 }
	 };	
	 class colorThread extends Thread
	 {
		  public void run()
		  {
			  mHandler.sendEmptyMessage(0);
		  }
	 }
	 protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first)
	 {
		 super.onApplyThemeResource(theme, resid, first);
		 // force=true lets Theme_Dialog's attributes override the activity theme, so the activity
		 // shows as a floating dialog.
		 theme.applyStyle(android.R.style.Theme_Dialog, true);
	 }
		
	/**
	 * The new style depends on both boxes, e.g. checking bold while italic is checked gives
	 * BOLD_ITALIC.
	 */
	CompoundButton.OnCheckedChangeListener onboldchk = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if(isChecked == true)
			{
				if (italic.isChecked() == true)
				{
					resultview.setTypeface(null, Typeface.BOLD_ITALIC);
					mText.setTypeface(null, Typeface.BOLD_ITALIC);
				}
				else
				{
					resultview.setTypeface(null, Typeface.BOLD);
					mText.setTypeface(null, Typeface.BOLD);
				}
			} else
			{
				// NORMAL is set first and then replaced by ITALIC if italic is still checked, so
				// the end style is NORMAL or ITALIC.
				resultview.setTypeface(null, Typeface.NORMAL);
				mText.setTypeface(null, Typeface.NORMAL);
				if (italic.isChecked() == true)
				{
					resultview.setTypeface(null, Typeface.ITALIC);
					mText.setTypeface(null, Typeface.ITALIC);
				}
			}
		}
	};

	/**
	 * Same logic as onboldchk with the boxes swapped, so the style ends the same whichever box
	 * changes last.
	 */
	CompoundButton.OnCheckedChangeListener onitalicchk = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if (isChecked == true)
			{
				if (bold.isChecked() == true)
				{
					resultview.setTypeface(null, Typeface.BOLD_ITALIC);
					mText.setTypeface(null, Typeface.BOLD_ITALIC);
				}
				else
				{
					resultview.setTypeface(null, Typeface.ITALIC);
					mText.setTypeface(null, Typeface.ITALIC);
				}
			} else
			{
				resultview.setTypeface(null, Typeface.NORMAL);
				mText.setTypeface(null, Typeface.NORMAL);
				if (bold.isChecked() == true)
				{
					resultview.setTypeface(null, Typeface.BOLD);
					mText.setTypeface(null, Typeface.BOLD);
				}
			}
		}
	};
	
	CompoundButton.OnCheckedChangeListener onshadowchk = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if (isChecked == true)
			{
				// Radius 3 and offset (3,3) in black; radius 0 in the else branch removes the
				// shadow layer.
				resultview.setShadowLayer(3, 3, 3,Color.BLACK);
				mText.setShadowLayer(3, 3, 3,Color.BLACK);
			}
			else
			{
				resultview.setShadowLayer(0, 0, 0,Color.BLACK);
				mText.setShadowLayer(0, 0, 0,Color.BLACK);
			}
				
		}
	};
	
	@Override
	public void colorChanged(int color)
	{
		// Called by ColorPickerDialog; storing the colour in mPaint makes the next picker open on
		// it.
		mPaint.setColor(color);
		select_color.setBackgroundColor(color);
		resultview.setTextColor(color);
		mText.setTextColor(color);
	}
	
}
