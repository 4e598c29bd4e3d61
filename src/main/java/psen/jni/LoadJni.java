package psen.jni;

/**
 * Java side of the native image functions. Each call takes the image path.
 */
public class LoadJni {
	
	static {
        System.loadLibrary("android-opencv");    //initial android-opencv....
        System.loadLibrary("phoshopen_jni");        //my own library for setImage
    }
	
	public native String loadimg(String strImgPath, int nWidth, int nHeight);		//Load Image
	public native String setSmooth(String strImgPath, int nSmoothVar);				//Load Image and Process Smooth Effect and Save Image
	public native String setSepia(String strImgPath);								//Load Image and Process Sepia Effect and Save Image
	public native String setGray(String strImgPath);								//Load Image and Process Gray Effect and Save Image
	public native String setAutoEffect(String strImgPath);							//Load Image and Process Auto Effect and Save Image
	public native String setSharp(String strImgPath);								//Load Image and Process Sharpen Effect and Save Image
	/**
	 * width and height are passed straight to native code unchecked.
	 */
	public native String setResize(String strImgPath,int width, int height);			//Load Image and Process Resize Effect and Save Image
	public native String setRotation(String strImgPath,int angle);					//Load Image and Process Rotation Effect and Save Image
	public native String setBrightly(String strImgPath);							//Load Image and Process Brightly Effect and Save Image
	public native String setClone(String strImgPath);								//Load Image and Process Clone Effect and Save Image
	public native int getWidth(String strImgPath);									//Get Image's Width
	public native int getHeight(String strImgPath);									//Get Image's Height
	
}
