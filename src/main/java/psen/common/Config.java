/*
 * Shared constants, a static effect list, and two helpers that build image file names from a path.
 * getSaveImgName stamps a name with the current time, and getToggleImgName flips between two
 * temp-name forms.
 */
package psen.common;

import java.util.ArrayList;

public class Config {
	
	/**
	 * Static and null at start; nothing here creates the list, so readers must check for null.
	 */
	public static ArrayList<EffectObject> m_arrEffectList = null;
	
	public static final String ADMOB_ID = "YOUR_ADMOB_PUBLISHER_ID";
	
	public static final int SMOOTH_VAR = 7;
	
	/**
	 * The codes are distinct but not in declaration order: CROP is 8 and RESIZE is 9.
	 */
	public static final int EFFECTTYPE_SMOOTH = 1;
	public static final int EFFECTTYPE_SEPIA = 2;
	public static final int EFFECTTYPE_GRAY = 3;
	public static final int EFFECTTYPE_AUTO = 4;
	public static final int EFFECTTYPE_SHARP = 5;
	public static final int EFFECTTYPE_BRIGHT = 6;
	public static final int EFFECTTYPE_ROTATION = 7;
	public static final int EFFECTTYPE_RESIZE = 9;
	public static final int EFFECTTYPE_CROP = 8;
	
	public static String getSaveImgName(String strImgPath){
		
		// The split uses the last dot, so the path needs one; "/sd/a.jpg" becomes
		// "/sd/a_<millis>.jpg".
		String strImgName = strImgPath.substring(0, strImgPath.lastIndexOf("."));
		String strImgExp = strImgPath.substring(strImgPath.lastIndexOf(".")+1, strImgPath.length());
		
		return strImgName+"_"+System.currentTimeMillis()+"."+strImgExp; 		
	}
	
	// Switches between the "_temptre." and "_temptre~." temp file names
	public static String getToggleImgName(String strImgPath){
		
		String strToggleImgName = "";
		
		if( strImgPath.indexOf("_temptre~.") >= 0 ){
			String strImgName = strImgPath.substring(0, strImgPath.lastIndexOf("~."));
			String strImgExp = strImgPath.substring(strImgPath.lastIndexOf("~.")+2, strImgPath.length());
			
			strToggleImgName = strImgName+"."+strImgExp;
		}else if(strImgPath.indexOf("_temptre.") >= 0 ){
			// The +8 keeps "_temptre" and the +9 skips "_temptre.", so "x_temptre.jpg" becomes
			// "x_temptre~.jpg"; the branch above turns it back.
			String strImgName = strImgPath.substring(0,strImgPath.lastIndexOf("_temptre.")+8);
			String strImgExp = strImgPath.substring(strImgPath.lastIndexOf("_temptre.")+9, strImgPath.length());
			
			strToggleImgName = strImgName+"~."+strImgExp;
		}else
			strToggleImgName = strImgPath;

		return strToggleImgName; 		
	}
	
}
