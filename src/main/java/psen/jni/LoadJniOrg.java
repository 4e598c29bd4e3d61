package psen.jni;

/**
 * Same operations as LoadJni, but each also takes strNewImgName as an extra argument. This class
 * loads no library itself, so its natives resolve only once a library exporting them has already
 * been loaded.
 */
public class LoadJniOrg {
	
	public native String setSmooth(String strImgPath, int nSmoothVal, String strNewImgName);				//Load Image and Process Smooth Effect and Save Image
	public native String setSepia(String strImgPath, String strNewImgName);									//Load Image and Process Sepia Effect and Save Image
	public native String setGray(String strImgPath, String strNewImgName);									//Load Image and Process Gray Effect and Save Image
	public native String setAutoEffect(String strImgPath, String strNewImgName);							//Load Image and Process Auto Effect and Save Image
	public native String setSharp(String strImgPath, String strNewImgName);								//Load Image and Process Sharpen Effect and Save Image
	public native String setResize(String strImgPath,int width, int height, String strNewImgName);			//Load Image and Process Resize Effect and Save Image
	public native String setRotation(String strImgPath,int angle, String strNewImgName);					//Load Image and Process Rotation Effect and Save Image
	public native String setBrightly(String strImgPath, String strNewImgName);								//Load Image and Process Brightly Effect and Save Image
	public native String setClone(String strImgPath, String strNewImgName);								//Load Image and Process Clone Effect and Save Image
	/**
	 * x and y are passed before width and height; keep this order when calling from Java.
	 */
	public native String setCrop(String strImgPath, int x, int y, int width, int height, String strNewImgName);		//Load Image and Process Crop Effect and Save Image
}
