/*
 * Static helpers with no shared state: converting null to an empty string, writing a string to a
 * file as UTF-8, formatting the current time with a given pattern, and taking the maximum or
 * minimum of three ints.
 */
package com.bririren.epbcrm.utl;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CFunction {
    public static String getString(String input){
        // A null input becomes "", and any other value is returned unchanged.
        if (null == input){
            return "";
        }
        return input;
    }
    
    public static boolean stringToFile(String fileName, String str) throws Exception {
        byte[] buffer = str.getBytes("UTF-8");
        // Overwrites any existing file, and I/O errors propagate to the caller.
        FileOutputStream out = new FileOutputStream(fileName);
        out.write(buffer);
        out.close();
        return true;
    }
    
    /**
     * Function Get datetime depend on date format
    **/
    public static String fGet_Time(String sFormat) {
        Date dCur= new Date();
        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        long SystemTime =  dCur.getTime();
        String sDatetime = format.format(dCur);
        return sDatetime;
    }
    
    /**
     * FUNCTION MAX
     */
    public static int fMax(int iA, int iB, int iC){
        int  iMax = 0 ;
	    // Ties favour iA. For example, fMax(3,7,5) picks 7, then keeps it because 7 is not less
	    // than 5.
	    if (iA >= iB){
		    iMax = iA;
	    } else {
		    iMax = iB;
	    }
	    if (iMax < iC){
		    iMax=iC;
	    }
  		return iMax;
    } 
    
    /**
     * FUNCTION MIN
     */
    public static int fMin(int iA, int iB, int iC){
	    int  iMin;
	    iMin = 0;
	    // For example, fMin(3,7,2) picks 3, then 3 > 2 gives 2.
	    if (iA >= iB){
		    iMin = iB;
	    } else {
		    iMin = iA;
	    }
	    if (iMin > iC){
		    iMin = iC;
	    } 
	    return iMin;
    } 
}
