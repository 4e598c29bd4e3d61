/*
 * Start screen of the app. onCreate asks for a media rescan, compares the installed versionCode
 * with a number read from a server, offers an update if the server's is higher, shows a banner ad,
 * and wires the edit, exit and info buttons. Edit opens an image picker, and onActivityResult
 * turns the picked content URI into a file path through the MediaStore DATA column. It then
 * deletes leftover temp files for that path and starts ModImage with both the URI and the path.
 * The path stays in a static field so onDestroy can delete the same temp files.
 */
package psen.svc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

import psen.common.Config;

public class PhoshopActivity extends Activity 
{
    /**
     * Public and static, so other classes can read the last pick; each new pick overwrites it.
     */
    public static Uri uriChosenImgFile = null;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private int PICK_PHOTO = 1;
    
    public static String strChosenImgFileName=null;
    
    AdView adView;   
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phoshopactivity);
        // Asks the media scanner to rescan external storage. Newer platforms refuse this broadcast
        // to apps.
        try {
        	sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,Uri.parse("file://"+ Environment.getExternalStorageDirectory())));
        } catch (SecurityException e) {}
        
        /*===========================================================
        버전체크
        ============================================================*/
        int version=1;     
        ////버전을 구합니다.
         try {
             PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0); 
             // If the package lookup fails, version stays 1.
             version = packageInfo.versionCode;  
        	
         }catch (PackageManager.NameNotFoundException e) {} 
         // Latest version code from the server
         
         int nNewVersion = getLatestVersion();
         
        /*===========================================================*/
        if(version < nNewVersion){
        
		// Example: installed code 3 and server code 4 show this dialog; if both lookups fall back
		// to 1, it is skipped. It cannot be cancelled, so the user must press Yes or No.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Exist Update^^. \n\n would you like to update?")
               .setCancelable(false)
               .setPositiveButton("Yes", new DialogInterface.OnClickListener(){
                   @Override
                   public void onClick(DialogInterface dialog, int id) {
                           // Open the app's page in the market
                           Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=psen.svc"));
                           
                           
                           startActivity(intent);
                   }
               })
               .setNegativeButton("No", new DialogInterface.OnClickListener(){
                   @Override
                   public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                   }
               });
        final AlertDialog alert = builder.create();
        alert.show();
        }
        
        // The banner uses Config.ADMOB_ID and is placed in the R.id.ad layout before a load is
        // requested.
        adView = new AdView(this, AdSize.BANNER, Config.ADMOB_ID);
        LinearLayout layout = (LinearLayout)findViewById(R.id.ad);
        layout.addView(adView);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest());
        
         // 버튼을 클릭했을때 이미지 고르기를 실행합니다.
        ImageView editButton=(ImageView) findViewById(R.id.main_edit);
		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // Choose image to load
				Intent photopick = new Intent();
				photopick.putExtra("mode", "edit");
				photopick.setAction(Intent.ACTION_PICK);
				photopick.setType("image/*");
				// The picked image arrives in onActivityResult under PICK_PHOTO.
				startActivityForResult(photopick, PICK_PHOTO);
		      
			}
		});
		
		
        ImageView exitButton=(ImageView) findViewById(R.id.main_exit);
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
		       finish();
			}
		});
        
        ImageView infoButton=(ImageView) findViewById(R.id.main_info);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.vendor.example"));
		        startActivity(intent);
			}
		});
    
       
    }
    
    // Reads the latest version code from the server; 1 if unavailable
    private int getLatestVersion(){
    	
    	// The fallback returned when the request fails or gives no line.
    	int nVerInfo = 1;
    	
    	try {
			HttpClient httpclient = new DefaultHttpClient();
			httpclient.getParams().setParameter("http.protocol.expect-continue", false);
			httpclient.getParams().setParameter("http.connection.timeout", 2000);
			httpclient.getParams().setParameter("http.socket.timeout", 2000);

			URL url = new URL("http://updates.vendor.example/phoshop/phoshop_verinfo.jsp");
			// This runs inside onCreate, so the start screen waits for it, up to the 2000 ms
			// connect and 2000 ms read timeouts.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(2000);
			conn.setReadTimeout(2000);
			if (conn != null) {

				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

					BufferedReader in = new BufferedReader(
							new InputStreamReader(conn.getInputStream()));

					// Only the first line is used, trimmed and parsed; a body of " 5" gives 5.
					String inputLine = in.readLine();

					if( inputLine != null ){
						nVerInfo = Integer.parseInt(inputLine.trim());
						Log.e("inputLine.trim()",nVerInfo+":");
					}
					in.close();
				}

				conn.disconnect();
			}

		} catch (Exception e) {
			// Also a first line that is no number, or a platform that refuses network access
			// here: the default of 1 stays.
			e.printStackTrace();
		}

    	
    	return nVerInfo;
    }
    
    
    @Override
	public void onDestroy() {
    	
		// Deletes the temp files for the last chosen image; if nothing was picked the field is
		// null and no file is touched.
		removeTmpFile(strChosenImgFileName);
		
		super.onDestroy();
		
	}
    
    /**
     * Deletes the "_temptre", "_temptre~" and "_temptre_loaded" files next to the image;
     * "/sd/a.jpg" gives "/sd/a_temptre.jpg" and the like. The first two are the names
     * Config.getToggleImgName swaps between. Files that don't exist are skipped, the path needs a
     * dot, and the return is always 0.
     */
    public int removeTmpFile(String strImgPath ){
    	
		 if( strImgPath != null ){
	        	
	        	String strImgName = strImgPath.substring(0, strImgPath.lastIndexOf("."));
	        	String strImgExp = strImgPath.substring(strImgPath.lastIndexOf(".")+1, strImgPath.length());
				//temp img file path
				String strTmpImgFile1 = strImgName+"_temptre"+"."+strImgExp;
				String strTmpImgFile2 = strImgName+"_temptre~"+"."+strImgExp;
				String strTmpImgFile3 = strImgName+"_temptre_loaded"+"."+strImgExp;
		        	
		        new File(strTmpImgFile1).delete();
		        new File(strTmpImgFile2).delete();       
		        new File(strTmpImgFile3).delete();
			}
		 
		 return 0;
	}
		
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code is ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_PHOTO) {
        	uriChosenImgFile = data.getData();
        	 
        	String[] img = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(uriChosenImgFile, img, null, null,
					null);
			// A pick with no file path behind it opens nothing.
			if (cursor == null || !cursor.moveToFirst() || cursor.getString(cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) == null)
				return;
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
        	
        	// The DATA column holds a plain file path; parsing it and taking the encoded path
        	// gives the string used for the temp names.
        	Uri orguri = Uri.parse(cursor.getString(column_index));
        	
        	
        	strChosenImgFileName = orguri.getEncodedPath();
        	
        	// Clears temp files left by an earlier edit of the same image before a new one starts.
        	removeTmpFile(strChosenImgFileName);
        	
        	
        	// ModImage gets the content URI as data and the file path in the "chosenfile" extra.
        	Intent intent = new Intent(PhoshopActivity.this, ModImage.class);
        	intent.setData(uriChosenImgFile);
			intent.putExtra("chosenfile",strChosenImgFileName);
			intent.putExtra("mode", "edit");			
			startActivity(intent);
        }     
    }
    
}
