/*
 * Runs a photo editing screen. onCreate takes the picked file path from the launching Intent and
 * attaches every button to one of two shared click listeners. onResume loads a working copy on a
 * background thread, halving it until the file is under 2,000,000 bytes. Quick effects run through
 * LoadJni on that working copy in worker threads, and each one appends an EffectObject to the
 * shared Config.m_arrEffectList. Save either replays that list through LoadJniOrg on the full-size
 * original or writes the working image directly. Worker threads update views only by posting to
 * handlerSetImgView, which decodes m_strChosenImgFileName, shows it and dismisses
 * m_ProgressDialog.
 */
package psen.svc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import psen.common.Config;
import psen.common.EffectObject;
import psen.jni.LoadJni;
import psen.jni.LoadJniOrg;
import psen.util.CropEdit;

/**
 * The session state lives in instance fields plus two statics, m_strChosenImgFileNameOrg and
 * m_strSaveNewImgName, and the static effect list in Config, which outlives any one instance of
 * this screen.
 */
public class ModImage extends Activity {

	public Uri m_uriChosenImgFile;
	/**
	 * Path of the current working image. Every effect call and handlerSetImgView read it, and each
	 * effect replaces it with the path the native call returns, so over a session it moves from
	 * the picked file to derived working files.
	 */
	public String m_strChosenImgFileName;
	/**
	 * Path of the file the user picked. Effects never change it. It is the source for Save's
	 * replay, the base for the save name and the base for removeTmpFile's _temptre names.
	 */
	public static String m_strChosenImgFileNameOrg;
	public String m_strLoadedImgFileNameOrg;
	/**
	 * Target path for saving, derived by Config.getSaveImgName from the original. It is renewed
	 * only when the original is reloaded or another file is picked, so repeated saves in between
	 * write to the same name.
	 */
	public static String m_strSaveNewImgName;
	public String m_strMode;
	
	LinearLayout m_llEffectExt;
	LinearLayout m_llCompositionExt;

	/**
	 * Pixel size of the original, read before any downscaling. It is shown in the resize dialog
	 * title.
	 */
	int m_nOrgImgWidth;
	int m_nOrgImgHeight;
	AlertDialog m_alertDialog;

	final int SEPIA = 0;
	final int GRAY = 1;
	final int AUTO = 2;
	final int SMOOTH = 3;
	final int SHARP = 4;

	/**
	 * Request codes passed to startActivityForResult, and matched again in onActivityResult to
	 * decide how a returning editor affects state.
	 */
	private final int PICK_PHOTO = 1;
	private final int GET_IMAGE = 2;
	private final int RESULT_FRAMEEDIT = 3;
	private final int RESULT_VIGNETTE = 4;
	private final int RESULT_CROP = 5;
	private final int RESULT_ROTATE = 6;
	private final int RESULT_FINGER = 7;
	private final int RESULT_TEXT = 8;
	
	ImageView m_ivEffectMenu;
	ImageView m_ivOrgMenu;
	ImageView m_ivCompositionMenu;
	ImageView m_ivSaveMenu;
	ImageView m_ivAutoBt;
	ImageView m_ivSmoothBt;
	ImageView m_ivSharpBt;
	ImageView m_ivBrightBt;
	ImageView m_ivGrayBt;
	ImageView m_ivSepiaBt;
	ImageView m_ivVignetteBt;
	
	ImageView m_ivCropBt;
	ImageView m_ivRotationBt;
	
	ImageView  m_ivEffectMenu2;
	ImageView m_ivSizeMenu;
	ImageView m_ivTemBt;
	ImageView m_ivFingerBt;
	ImageView m_ivTextBt;
	ImageView m_ivResize;
	
	/**
	 * Switches the display between the current image and the one Config.getToggleImgName names;
	 * its background alternates between the step-forward and step-back drawables.
	 */
	ToggleButton m_tb;
	ImageView m_ivStepbackMenu;
	
	/**
	 * 0 means onResume must load and downscale the chosen file again. It is incremented after that
	 * load and reset to 0 by Original and by picking a new file.
	 */
	int m_nInitFlag = 0;
	/**
	 * Set to 1 when the frame, vignette, finger or text editor returns OK. Save then writes the
	 * working image as JPEG instead of replaying the list, because those returns add no
	 * EffectObject here.
	 */
	int m_nEditedFlag = 0;
	String m_strEffectImgFileNameTmp = null;
	
	/**
	 * Shared with worker threads. Each effect thread assigns a fresh LoadJni and EffectObject
	 * here, and the Save replay reuses m_eo as its loop variable.
	 */
	LoadJni m_lj = null;
	EffectObject m_eo = null;
	
	/**
	 * Bitmap currently shown. Before a new decode or a hand-off to another editor, it and the
	 * drawable's bitmap are recycled and the view is cleared.
	 */
	private ImageZoomView m_ImageView;
	private Bitmap m_bitmap;
	
	LinearLayout progressbar;
	
	/**
	 * Size code sent to CropEdit in the size extra, set from the crop dialog's choice.
	 */
	String m_strCropImg;
	File m_fTempath;
	
	/**
	 * Index of the last chosen crop size. It starts at 0 and is kept between dialogs, so the list
	 * reopens on the previous choice.
	 */
	int cropSelect;
	
	//AdView
	AdView adView;
	/**
	 * Runs the delayed ad removal on the main thread.
	 */
	Handler m_adHandler;
	LinearLayout m_adLayout;

	/**
	 * Shown before each background job and dismissed by handlerSetImgView; each new job replaces
	 * the reference.
	 */
	ProgressDialog m_ProgressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.modimage);
		m_ImageView = (ImageZoomView) findViewById(R.id.imageview);

		// AdView
		m_adLayout = (LinearLayout) findViewById(R.id.ad);
		m_adHandler = new Handler();
		// センチアドを生成します
		adView = new AdView(this, AdSize.BANNER, Config.ADMOB_ID);

		// The chosenfile extra names the file to edit. Width and height are read from it once,
		// before onResume can replace it with a downscaled copy.
		Intent intent = getIntent();
		m_uriChosenImgFile = intent.getData();
		m_strChosenImgFileName = intent.getStringExtra("chosenfile");
		m_strChosenImgFileNameOrg = m_strChosenImgFileName;
		LoadJni ljTmp = new LoadJni();
		m_nOrgImgWidth = ljTmp.getWidth(m_strChosenImgFileNameOrg);
		m_nOrgImgHeight = ljTmp.getHeight(m_strChosenImgFileNameOrg);
		m_strMode = intent.getStringExtra("mode");

		progressbar = (LinearLayout) findViewById(R.id.progcircle);

		m_ivCropBt = (ImageView) findViewById(R.id.btn_size_crop);
		m_ivRotationBt = (ImageView) findViewById(R.id.btn_size_rotation);

		m_llEffectExt = (LinearLayout) findViewById(R.id.btn_effect_ext);
		m_ivEffectMenu = (ImageView) findViewById(R.id.btn_effect);
		m_ivAutoBt = (ImageView) findViewById(R.id.btn_effect_auto);
		m_ivSmoothBt = (ImageView) findViewById(R.id.btn_effect_smooth);
		m_ivSharpBt = (ImageView) findViewById(R.id.btn_effect_sharp);
		m_ivBrightBt = (ImageView) findViewById(R.id.btn_effect_bright);
		m_ivGrayBt = (ImageView) findViewById(R.id.btn_effect2_gray);
		m_ivSepiaBt = (ImageView) findViewById(R.id.btn_effect2_sepia);

		m_llCompositionExt = (LinearLayout) findViewById(R.id.btn_composition_ext);
		m_ivCompositionMenu = (ImageView) findViewById(R.id.btn_composition);
		m_ivVignetteBt = (ImageView) findViewById(R.id.btn_effect2_vignette);
		m_ivTemBt = (ImageView) findViewById(R.id.btn_composition_tem);
		m_ivFingerBt = (ImageView) findViewById(R.id.btn_composition_finger);
		m_ivTextBt = (ImageView) findViewById(R.id.btn_composition_text);

		m_tb = (ToggleButton) findViewById(R.id.btn_stepback);
		m_ivSaveMenu = (ImageView) findViewById(R.id.btn_save);
		m_ivOrgMenu = (ImageView) findViewById(R.id.btn_orginal);

		m_ivResize = (ImageView) findViewById(R.id.btn_resize);



		// クリックイベントの設定
		m_ivCropBt.setOnClickListener(onBtnClickListener);
		m_ivRotationBt.setOnClickListener(onBtnClickListener);

		m_llEffectExt.setOnClickListener(onBtnClickListener);
		m_ivGrayBt.setOnClickListener(onBtnClickListener);
		m_ivSepiaBt.setOnClickListener(onBtnClickListener);
		m_ivVignetteBt.setOnClickListener(onBtnClickListener);
		m_ivAutoBt.setOnClickListener(onBtnClickListener);
		m_ivSmoothBt.setOnClickListener(onBtnClickListener);
		m_ivSharpBt.setOnClickListener(onBtnClickListener);
		m_ivBrightBt.setOnClickListener(onBtnClickListener);
		m_ivEffectMenu.setOnClickListener(onBtnClickListener);

		m_llCompositionExt.setOnClickListener(onBtnClickListener);
		m_ivTemBt.setOnClickListener(onBtnClickListener);
		m_ivFingerBt.setOnClickListener(onBtnClickListener);
		m_ivTextBt.setOnClickListener(onBtnClickListener);

		m_ivResize.setOnClickListener(onBtnClickListener);

		m_ivCompositionMenu.setOnClickListener(onBtnClickListener);
		m_ivOrgMenu.setOnClickListener(onBtnClickListener);
		m_tb.setOnClickListener(onTbBtnClickListener);
		m_ivSaveMenu.setOnClickListener(onBtnClickListener);
		// Starts an empty effect history. The list is static in Config, so anything left from an
		// earlier session is dropped here.
		Config.m_arrEffectList = new ArrayList<EffectObject>();
		m_strSaveNewImgName = Config.getSaveImgName(m_strChosenImgFileNameOrg);
		m_nInitFlag = 0;
		Log.e("m_strSaveNewImgName", m_strSaveNewImgName);

	}
	
	@Override
	public void onResume() {
		// Every resume shows a progress dialog that only handlerSetImgView dismisses, so each
		// branch of the thread must post a message. Returning from another editor therefore
		// redraws whatever file m_strChosenImgFileName names at that moment.
		m_ProgressDialog = ProgressDialog.show(this, "Loading Image.",
				"Please wait...^^", true);
		new Thread() {
			public void run() {
				if (m_nInitFlag == 0) {
					LoadJni lj = new LoadJni();
					int nImgFileSize = 0;
					int nOrgImgWidth = 0;
					int nOrgImgHeight = 0;
					// Halve the image until the file is small enough to load
					while (true) {
						File fTmp = new File(m_strChosenImgFileName);
						nImgFileSize = (int) fTmp.length();

						// Example: a 5,000,000-byte file is reloaded at half its width and height,
						// and the result is measured again. The loop ends at the first version
						// below 2,000,000 bytes, which loadimg loads at its own size.
						nOrgImgWidth = lj.getWidth(m_strChosenImgFileName);
						nOrgImgHeight = lj.getHeight(m_strChosenImgFileName);

						if (nImgFileSize < 2000000) {
							m_strChosenImgFileName = lj.loadimg(
									m_strChosenImgFileName, nOrgImgWidth,
									nOrgImgHeight);
							m_strLoadedImgFileNameOrg = lj
									.setClone(m_strChosenImgFileName);

							Message msg = Message.obtain();
							msg.what = 1;
							handlerSetImgView.sendMessage(msg);
							// Marks the load done, so later resumes, such as returning from an
							// editor, skip straight to the redraw.
							m_nInitFlag++;

							break;
						} else {
							m_strChosenImgFileName = lj.loadimg(
									m_strChosenImgFileName,
									nOrgImgWidth / 2, nOrgImgHeight / 2);
						}
					}
				} else {
					// Already loaded: only redraw the current working file.
					Message msg = Message.obtain();
					msg.what = 1;
					handlerSetImgView.sendMessage(msg);
				}
			}
		}.start();

		super.onResume();
	}

	// Toggleボタンがクリックされた際の処理
	View.OnClickListener onTbBtnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (m_tb.isChecked() == true) {
				m_tb.setBackgroundDrawable(ModImage.this.getResources()
						.getDrawable(R.drawable.m_stepforward));
			} else {
				m_tb.setBackgroundDrawable(ModImage.this.getResources()
						.getDrawable(R.drawable.m_stepback));
			}
			// With an empty history there is nothing to switch to, though the background still
			// flips. Otherwise the working path is swapped and decoded directly on the UI thread,
			// without recycling the old bitmap.
			if (Config.m_arrEffectList.size() > 0) {
				m_strChosenImgFileName = Config
						.getToggleImgName(m_strChosenImgFileName);
				m_bitmap = BitmapFactory.decodeFile(m_strChosenImgFileName);
				m_ImageView.setImageBitmap(m_bitmap);
			} else {
				Toast.makeText(ModImage.this, "Is the Original Image.", 2000)
						.show();
			}
		}
	};

	// Show buttonがクリックされた際の処理
	View.OnClickListener onBtnClickListener = new View.OnClickListener() {

		// Dispatches on the clicked view's id. The quick-effect cases share one pattern: hide both
		// panels, show progress, run the native call on a worker thread, record an EffectObject,
		// then post message 2.
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btn_effect:
				// Opening one panel closes the other, so at most one of the two is visible.
				if (m_llEffectExt.getVisibility() == View.GONE) {
					m_llEffectExt.setVisibility(View.VISIBLE);
					m_llCompositionExt.setVisibility(View.GONE);
				} else {
					m_llEffectExt.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_effect_auto:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						// The effect works on the reduced working copy. The EffectObject stores
						// the original path and the save name so Save can repeat the same step at
						// full size.
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj
								.setAutoEffect(m_strChosenImgFileName);
						
						m_eo = new EffectObject();
						
						// Type codes are Config's EFFECTTYPE_ constants, as the Save replay's switch
						// reads them.
						m_eo.m_nEffectType = Config.EFFECTTYPE_AUTO;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);

						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			case R.id.btn_effect_smooth:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj.setSmooth(
								m_strChosenImgFileName, Config.SMOOTH_VAR);
						
						m_lj = null;
						
						m_eo = new EffectObject();
						
						m_eo.m_nEffectType = Config.EFFECTTYPE_SMOOTH;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						// Smooth is the only quick effect with a parameter. The value applied here
						// is stored so the replay uses the same one.
						m_eo.m_nSmoothVar = Config.SMOOTH_VAR;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);

						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			case R.id.btn_effect_sharp:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj
								.setSharp(m_strChosenImgFileName);
						m_lj = null;
												
						m_eo = new EffectObject();
						
						m_eo.m_nEffectType = Config.EFFECTTYPE_SHARP;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);

						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			case R.id.btn_effect_bright:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj
								.setBrightly(m_strChosenImgFileName);
						m_lj = null;
						
						m_eo = new EffectObject();
						
						m_eo.m_nEffectType = Config.EFFECTTYPE_BRIGHT;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);

						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			case R.id.btn_effect2_gray:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj
								.setGray(m_strChosenImgFileName);
						m_lj = null;
						
						m_eo = new EffectObject();
						
						m_eo.m_nEffectType = Config.EFFECTTYPE_GRAY;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);
						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			case R.id.btn_effect2_sepia:
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				m_ProgressDialog = ProgressDialog.show(ModImage.this,
						"Image processing..", "Please wait...^^", true);
				new Thread() {
					public void run() {
						m_lj = new LoadJni();

						m_strChosenImgFileName = m_lj
								.setSepia(m_strChosenImgFileName);
						m_lj = null;
						
						m_eo = new EffectObject();
						
						m_eo.m_nEffectType = Config.EFFECTTYPE_SEPIA;
						m_eo.m_strImgName = m_strChosenImgFileNameOrg;
						m_eo.m_strNewImgName = m_strSaveNewImgName;
						Config.m_arrEffectList.add(m_eo);

						
						Message msg = Message.obtain();
						msg.what = 2;
						handlerSetImgView.sendMessage(msg);
					}
				}.start();
				break;
			// Drops the history and reloads the picked file from scratch: onResume runs the
			// downscaling load again because m_nInitFlag is 0. A new save name keeps an earlier
			// save, which the next Save no longer goes on from.
			case R.id.btn_orginal:
				Config.m_arrEffectList.clear();
				m_strSaveNewImgName = Config.getSaveImgName(m_strChosenImgFileNameOrg);
				m_strChosenImgFileName = m_strChosenImgFileNameOrg;
				m_nEditedFlag = 0;
				m_nInitFlag = 0;
				onResume();
				break;
			case R.id.btn_composition:
				if (m_llCompositionExt.getVisibility() == View.GONE) {
					m_llEffectExt.setVisibility(View.GONE);
					m_llCompositionExt.setVisibility(View.VISIBLE);
				} else {
					m_llCompositionExt.setVisibility(View.GONE);
				}
				break;
			case R.id.btn_composition_ext:
				m_llCompositionExt.setVisibility(View.GONE);
				break;
			case R.id.btn_composition_tem:
				m_llCompositionExt.setVisibility(View.GONE);
				// FrameEdit gets the working path. The displayed bitmaps are freed while it runs,
				// and onResume redraws when this screen returns.
				Intent intentFrame = new Intent(ModImage.this, FrameEdit.class);
				intentFrame.putExtra("tmpfilepath", m_strChosenImgFileName);
				startActivityForResult(intentFrame, RESULT_FRAMEEDIT);
				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);
				break;
			case R.id.btn_effect2_vignette:
				m_llEffectExt.setVisibility(View.GONE);
				Intent intentVignette = new Intent(ModImage.this,
						VignetteEdit.class);
				// Vignette, like frame, goes to its own editor, and an OK return sets
				// m_nEditedFlag rather than adding a list entry.
				intentVignette.putExtra("tmpfilepath", m_strChosenImgFileName);
				startActivityForResult(intentVignette, RESULT_VIGNETTE);
				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);
				break;
			case R.id.btn_size_crop:
				// cropDialog only shows the size choice; its OK button starts CropEdit through
				// intentcrop.
				cropDialog();
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				break;
			case R.id.btn_resize:
				resizeDialog();
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);
				break;
			case R.id.btn_composition_finger:
				m_llCompositionExt.setVisibility(View.GONE);
				Intent fin = new Intent(ModImage.this, FingerPaintActivity.class);
				fin.putExtra("tmpfilepath", m_strChosenImgFileName);
				startActivityForResult(fin, RESULT_FINGER);
				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				break;
			case R.id.btn_composition_text:
				m_llCompositionExt.setVisibility(View.GONE);

				Intent itext = new Intent(ModImage.this, TextActivity.class);
				itext.putExtra("tmpfilepath", m_strChosenImgFileName);
				startActivityForResult(itext, RESULT_TEXT);
				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);

				break;
			case R.id.btn_size_rotation:
				// RotationActivity is expected to send its output path back in tmpfilepath, which
				// onActivityResult adopts as the working file.
				Intent itrot = new Intent(ModImage.this, RotationActivity.class);
				itrot.putExtra("tmpfilepath", m_strChosenImgFileName);
				startActivityForResult(itrot, RESULT_ROTATE);

				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);
				break;

			case R.id.btn_effect_ext:
				m_llEffectExt.setVisibility(View.GONE);
				break;

			case R.id.btn_save:
				// Two ways to save. With no free-hand edits, the recorded effects are replayed on
				// the full-size original. After a frame, vignette, finger or text edit, the
				// reduced working image itself is written.
				if (m_nEditedFlag == 0) {
					// An empty history means nothing has changed since the last save or load.
					if (Config.m_arrEffectList.size() > 0) {
						m_ProgressDialog = ProgressDialog.show(ModImage.this,
								"Image processing..", "Please wait...^^", true);
						new Thread() {
							public void run() {
								// Replay the recorded effects on the full-size original
								LoadJniOrg ljo = new LoadJniOrg();
								String strResult = null;
								// Example: history [GRAY, SHARP] with no earlier save. Step 0
								// reads the original and writes to the save name, and step 1 reads
								// step 0's result. After the loop, strResult names the final file.
								for (int i = 0; i < Config.m_arrEffectList
										.size(); i++) {
									m_eo = Config.m_arrEffectList.get(i);
									// Every entry was recorded with the original path. Only the
									// first step reads it, or the last save under this name, which
									// the working copy went on from; each later step reads the
									// previous step's output.
									if(i>0) m_eo.m_strImgName = strResult;
									else if(new File(m_eo.m_strNewImgName).exists()) m_eo.m_strImgName = m_eo.m_strNewImgName;
									// A type with no case here leaves strResult as it was, so the
									// next step reads the output of the step before.
									switch (m_eo.m_nEffectType) {
									case Config.EFFECTTYPE_SMOOTH:
										strResult = ljo.setSmooth(
												m_eo.m_strImgName, m_eo.m_nSmoothVar,
												m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_SEPIA:
										strResult = ljo.setSepia(
												m_eo.m_strImgName, m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_GRAY:
										strResult = ljo.setGray(
												m_eo.m_strImgName, m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_AUTO:
										strResult = ljo.setAutoEffect(
												m_eo.m_strImgName, m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_SHARP:
										strResult = ljo.setSharp(m_eo.m_strImgName,
												m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_BRIGHT:
										strResult = ljo.setBrightly(
												m_eo.m_strImgName, m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_ROTATION:
										strResult = ljo.setRotation(
												m_eo.m_strImgName, m_eo.m_nAngle,
												m_eo.m_strNewImgName);
										break;

									case Config.EFFECTTYPE_CROP:
										strResult = ljo.setCrop(m_eo.m_strImgName,
												m_eo.m_nX, m_eo.m_nY, m_eo.m_nWidth,
												m_eo.m_nHeight, m_eo.m_strNewImgName);
										break;
									case Config.EFFECTTYPE_RESIZE:
										strResult = ljo.setResize(m_eo.m_strImgName,
												m_eo.m_nWidth,m_eo.m_nHeight,m_eo.m_strNewImgName);
										break;
									}
								}

								// The working path moves to the saved file and the list is
								// emptied. Further edits continue from that file, and a second
								// Save without edits reports that the image is already saved.
								Config.m_arrEffectList.clear();
								m_strChosenImgFileName = strResult;
								
								Message msg = Message.obtain();
								msg.what = 3;
								handlerSetImgView.sendMessage(msg);
								Message msg4Ad = handler4Ad.obtainMessage();
								handler4Ad.sendMessage(msg4Ad);
							}
						}.start();
					} else {
						Toast.makeText(ModImage.this, "Already Saved Image.",
								2000).show();
					}

				}else {
					// Writes the working image as JPEG at quality 100 to the save name;
					// try-with-resources closes the stream on both success and failure.
					try (FileOutputStream editedImage = new FileOutputStream(m_strSaveNewImgName)) {
						Bitmap saveImage=BitmapFactory.decodeFile(m_strChosenImgFileName);
						
						saveImage.compress(Bitmap.CompressFormat.JPEG, 100,
								editedImage);
						editedImage.flush();
					} catch (IOException e) {
						e.printStackTrace();
						// Nothing was saved; the working files stay for another try.
						Toast.makeText(ModImage.this, "Fail Save Image File", 2000).show();
						break;
					}
					
					Toast.makeText(ModImage.this,
							"has been saved under the name of "
									+ m_strSaveNewImgName + ".", 2000).show();
					Config.m_arrEffectList.clear();
					// The saved file becomes the working file. Message 3 redraws it and names it
					// in a toast.
					m_strChosenImgFileName = m_strSaveNewImgName;
					Message msg = Message.obtain();
					msg.what = 3;
					handlerSetImgView.sendMessage(msg);
					// handler4Ad shows the ad banner after each save.
					Message msg4Ad = handler4Ad.obtainMessage();
					handler4Ad.sendMessage(msg4Ad);
				}
				// Runs for both save paths, unless the working file could not be written. The
				// replay thread may still be running when this executes.
				removeTmpFile(m_strChosenImgFileNameOrg);
				break;
			}
		}
	};


	@Override
	public void onDestroy() {
		// Deletes the _temptre working files beside the original when the screen is destroyed.
		removeTmpFile(m_strChosenImgFileNameOrg);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent event) {

		// Called first for every key, before the consumed cases below are checked.
		super.onKeyDown(KeyCode, event);

		// Only ACTION_DOWN of Menu and Back is consumed. Back does not close the screen: it
		// deletes temp files, opens the system image picker and clears the history, and
		// onActivityResult then loads the new pick or finishes on cancel.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (KeyCode) {
			case KeyEvent.KEYCODE_MENU:
				break;
			case KeyEvent.KEYCODE_BACK:
				removeTmpFile(m_strChosenImgFileNameOrg);
				Intent photopick = new Intent();
				photopick.setAction(Intent.ACTION_PICK);
				photopick.setType("image/*");
				startActivityForResult(photopick, GET_IMAGE);
				Config.m_arrEffectList.clear();
				// Asks the media scanner to rescan external storage, so saved files show up in the
				// gallery. Newer platforms refuse this broadcast to apps.
				try {
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
							.parse("file://" + Environment.getExternalStorageDirectory())));
				} catch (SecurityException e) {}
				break;

			default:
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// onActivityResult runs before onResume. State set here, such as m_nInitFlag = 0, decides
		// whether the following resume reloads the file.
		Log.e("requestCode:resultCode", requestCode + ":" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker frees the bitmaps and finishes the screen. A cancelled editor changes
		// nothing.
		if (resultCode == RESULT_CANCELED) 
		{	
			if (requestCode == GET_IMAGE) {			
				if (m_bitmap != null) {
					m_bitmap.recycle();
					m_bitmap = null;
					((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
							.recycle();
					m_ImageView.setImageBitmap(null);
				}
				finish();
			}
		}else if (resultCode == RESULT_OK) {
			if (requestCode == GET_IMAGE) {
				// The picked content Uri is resolved to a file path through the media DATA column.
				m_uriChosenImgFile = data.getData();
				String[] img = { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(m_uriChosenImgFile, img, null,
						null, null);
				// A pick with no file path behind it counts as a cancelled one.
				if (cursor == null || !cursor.moveToFirst() || cursor.getString(cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) == null) {
					onActivityResult(requestCode, RESULT_CANCELED, data);
					return;
				}
				int column_index = cursor
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				// The new file replaces the original, the working path and the save name. Both
				// flags are reset so the next resume downscales it afresh and Save replays the
				// list.
				Uri orguri = Uri.parse(cursor.getString(column_index));
				m_strChosenImgFileName = orguri.getEncodedPath();
				m_strChosenImgFileNameOrg = m_strChosenImgFileName;
				m_strSaveNewImgName = Config.getSaveImgName(m_strChosenImgFileNameOrg);
				LoadJni ljTmp = new LoadJni();
				m_nOrgImgWidth = ljTmp.getWidth(m_strChosenImgFileNameOrg);
				m_nOrgImgHeight = ljTmp.getHeight(m_strChosenImgFileNameOrg);
				m_nEditedFlag = 0;
				m_nInitFlag = 0;
			} else if (requestCode == RESULT_FRAMEEDIT) {
				// These editors change pixels without adding an EffectObject, so Save must write
				// the working file instead of replaying.
				m_nEditedFlag = 1;
			} else if (requestCode == RESULT_VIGNETTE) {
				m_nEditedFlag = 1;
			} else if (requestCode == RESULT_FINGER) {
				m_nEditedFlag = 1;
			} else if (requestCode == RESULT_TEXT) {
				m_nEditedFlag = 1;
			}else if(requestCode == RESULT_ROTATE){
				// Rotation returns its output path. No EffectObject is added here, and the edited
				// flag keeps its value.
				m_strChosenImgFileName = data.getStringExtra("tmpfilepath");
				Log.e("m_strChosenImgFileName", m_strChosenImgFileName+":");
			}
		}
	}

	/**
	 * Shows a custom dialog with width and height fields, titled with the original size. OK with
	 * both fields filled runs setResize on the working copy in a worker thread and records a
	 * RESIZE entry.
	 */
	private void resizeDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(
		LAYOUT_INFLATER_SERVICE);
		View txDlLayout = inflater.inflate(R.layout.custom_text, (ViewGroup) findViewById(R.id.layout_root));           
		final EditText width = (EditText) txDlLayout.findViewById(R.id.et_widht); 
		final EditText height = (EditText) txDlLayout.findViewById(R.id.et_height);
		Button okButton = (Button) txDlLayout.findViewById(R.id.button1);
		Button cancelButton = (Button) txDlLayout.findViewById(R.id.button2);
		AlertDialog.Builder m_customTextBuilder;
		m_customTextBuilder = new AlertDialog.Builder(this);
		m_customTextBuilder.setView(txDlLayout);
		m_alertDialog = m_customTextBuilder.create();                        
		m_alertDialog.setTitle("Original Size : " + m_nOrgImgWidth + " : " + m_nOrgImgHeight);
		m_alertDialog.show();
		
		okButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Only emptiness is checked; the dialog stays open until both fields have text.
				if(TextUtils.isEmpty(width.getText())){
					Toast.makeText(getApplicationContext(), "width is empty", Toast.LENGTH_SHORT).show();
				}else if(TextUtils.isEmpty(height.getText())){
					Toast.makeText(getApplicationContext(), "height is empty", Toast.LENGTH_SHORT).show();
				}else{
					m_alertDialog.dismiss();
					m_ProgressDialog = ProgressDialog.show(ModImage.this, 
							"Image processing..", "Please wait...^^", true);
					new Thread(){
					    public void run(){
							// The typed numbers are parsed on the worker thread. The same width
							// and height are passed to the full-size replay, so the saved file is
							// resized to those numbers, not scaled by the working copy's ratio.
							int nWidth = Integer
							.parseInt(width.getText().toString());
							int nHeight = Integer
									.parseInt(height.getText().toString());
							m_lj = new LoadJni();
							m_strChosenImgFileName = m_lj.setResize(
									m_strChosenImgFileName, nWidth, nHeight);

							m_lj = null;
							
							m_eo = new EffectObject();
							
							m_eo.m_nEffectType = Config.EFFECTTYPE_RESIZE;
							m_eo.m_nWidth = nWidth;
							m_eo.m_nHeight = nHeight;
							m_eo.m_strImgName = m_strChosenImgFileNameOrg;
							m_eo.m_strNewImgName = m_strSaveNewImgName;
							Config.m_arrEffectList.add(m_eo);
							Message msg = Message.obtain();
							msg.what = 2;
							handlerSetImgView.sendMessage(msg);
					    }

					  }.start();
					
				}
			
			}
			
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {

			// Cancel only closes the dialog and both panels; nothing is recorded.
			public void onClick(View v) {
				
				m_llEffectExt.setVisibility(View.GONE);
				m_llCompositionExt.setVisibility(View.GONE);
				m_alertDialog.dismiss();
				
			}
			
		});
	}

	private void cropDialog() {
		// The list index, kept in cropSelect, maps to the size code given to CropEdit: 0 to 4R, 1
		// to 5R, 2 to 1R.
		final String[] list = new String[] { "     4x6", "     5x7", "     Free" };

		new AlertDialog.Builder(this)
				.setTitle("Please choose a size..")
				.setSingleChoiceItems(list, cropSelect,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								cropSelect = which;
							}
						})

				// ボタン設定
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// Reads cropSelect rather than which, because which here
								// identifies the OK button, not the list item.
								switch (cropSelect) {
								case 0:
									m_strCropImg = "4R";
									intentcrop();
									break;

								case 1:
									m_strCropImg = "5R";
									intentcrop();
									break;

								case 2:
									m_strCropImg = "1R";
									intentcrop();
									break;

								default:
									break;

								}

							}
						}).setNegativeButton("Cancel", null).show();
	}

	private void intentcrop() {
		// Requests output at the displayed bitmap's size: a 1024x768 working image gives outputX
		// 1024 and outputY 768. This reads m_bitmap, so an image must currently be shown.
		int mOutputX = m_bitmap.getWidth();
		int mOutputY = m_bitmap.getHeight();

		Intent itcrop = new Intent(ModImage.this, CropEdit.class);
		m_fTempath = new File(m_strChosenImgFileName);
		itcrop.setData(Uri.fromFile(m_fTempath));
		itcrop.putExtra("size", m_strCropImg);
		itcrop.putExtra("outputX", mOutputX);
		itcrop.putExtra("outputY", mOutputY);
		itcrop.putExtra("scale", true);
		itcrop.putExtra("scaleUpIfNeeded", true);
		itcrop.putExtra("tmpfilepath", m_strChosenImgFileName);
		startActivityForResult(itcrop, RESULT_CROP);
	}

	/**
	 * Deletes three working files derived by inserting a suffix before the last dot. For /x/a.jpg
	 * they are /x/a_temptre.jpg, /x/a_temptre~.jpg and /x/a_temptre_loaded.jpg. Null does nothing,
	 * delete results are ignored and 0 is always returned.
	 */
	public int removeTmpFile(String strImgPath) {
		if (strImgPath != null) {
			String strImgName = strImgPath.substring(0,
					strImgPath.lastIndexOf("."));
			String strImgExp = strImgPath.substring(
					strImgPath.lastIndexOf(".") + 1, strImgPath.length());
			String strTmpImgFile1 = strImgName + "_temptre." + strImgExp;
			String strTmpImgFile2 = strImgName + "_temptre~." + strImgExp;
			String strTmpImgFile3 = strImgName + "_temptre_loaded." + strImgExp;
			new File(strTmpImgFile1).delete();
			new File(strTmpImgFile2).delete();
			new File(strTmpImgFile3).delete();
		}
		return 0;
	}
	
	
	

	/**
	 * Adds the shared adView to the layout, loads a request and removes the view again 10,000 ms
	 * later via m_adHandler. If it is still attached from a save less than ten seconds earlier,
	 * addView throws IllegalStateException, a wait toast appears, and the load still runs.
	 */
	final Handler handler4Ad = new Handler() {
		public void handleMessage(Message msg) {

			m_adLayout.setVisibility(View.VISIBLE);
			try {
				m_adLayout.addView(adView);
			} catch (IllegalStateException e) {
				// Catch Illegal State Exception
				Toast.makeText(ModImage.this,
						"Processing... Please Wait.", 2000 ).show();
				
			}

			// リクエストを作成.
			AdRequest adRequest = new AdRequest();
			// 広告リクエストをロード
			adView.loadAd(adRequest);
			// 10秒後にテーブルをinvisibleに戻す
			m_adHandler.postDelayed(new Runnable() {
				public void run() {
					m_adLayout.setVisibility(View.GONE);
					m_adLayout.removeView(adView);
				}
			}, 10000);

		}
	};
	
	/**
	 * Runs on the main thread for every job: message 1 after loading, 2 after an effect or resize,
	 * 3 after a save. It frees the old bitmaps and decodes the current working file. An
	 * OutOfMemoryError only produces a toast.
	 */
	private Handler handlerSetImgView = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try{
			if (m_bitmap != null) {
				m_bitmap.recycle();
				m_bitmap = null;
				((BitmapDrawable) m_ImageView.getDrawable()).getBitmap()
						.recycle();
				m_ImageView.setImageBitmap(null);
			}
			
			
				m_bitmap = BitmapFactory.decodeFile(m_strChosenImgFileName);
				m_ImageView.setImageBitmap(m_bitmap);
			}catch(OutOfMemoryError e){
				Toast.makeText(ModImage.this, "Image size is too large...",
						2000).show();
			}
			// Message 3 toasts the saved name and 2 toasts the effects message; 1, a plain load,
			// shows no toast.
			if(msg.what == 3){
				Toast.makeText(ModImage.this,
						"has been saved under the name of "
								+ m_strChosenImgFileName + ".", 2000).show();			
			}else if(msg.what != 1){
				Toast.makeText(ModImage.this, "Image effects have been processed.", 2000)
				.show();
			}
			// Reached also after an OutOfMemoryError, so the progress dialog does not stay open.
			m_ProgressDialog.dismiss();
		}
	};
}
