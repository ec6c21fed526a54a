/*
 * Stateless static helpers for small string, file, time and integer jobs, plus a factory that
 * fills a PosPayApiLog entry and caps its request and response text. No method shares state with
 * or calls another, so any call order works.
 */
package com.bririren.epbupower;

import com.bririren.pst.entity.PosPayApiLog;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CFunction {
    
   //-----------------FUNCTION------------------------
    public static String getString(String input){
        // Null becomes an empty string; every other value is returned as is.
        if (null == input){
            return "";
        }else {
            return input;
        }
    }
    
    //write string to file 
    public static boolean stringToFile(String fileName, String str) throws Exception{
    	// Returns true only when every step succeeds; any failure throws instead. The stream is
    	// not opened in append mode, so an existing file is replaced.
    	boolean success = false;
        byte[] buffer = str.getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(fileName);
        out.write(buffer);
        out.close();
        success = true;
        return success;
    }

    //-----------------GET TIME FORMAT-----------------
    public static String fGet_Time(String sFormat) {
        String sDatetime;

        Date dCur = new Date();
        // An invalid pattern throws IllegalArgumentException; e.g. "HHmmss" gives six digits for
        // the current time in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(sFormat);

        dCur.getTime();
        sDatetime = format.format(dCur);

        return sDatetime;
    }
 //-----------------FUNCTION Max--------------------
    public static int fMax(int iA, int iB, int iC) {
        // Ties between iA and iB keep iA; e.g. (2, 7, 9) starts at 7, iA loses, then iC raises the
        // result to 9.
        int iMax = iB;
        if (iA >= iB) {
            iMax = iA;
        } 
        if (iMax < iC) {
            iMax = iC;
        }
        return iMax;
    }
    //-----------------FUNCTION Min--------------------
    public static int fMin(int iA, int iB, int iC) {
        int iMin = iA;
        if (iA >= iB) {
            iMin = iB;
        } 
        if (iMin > iC) {
            iMin = iC;
        }
        return iMin;
    }
    
    /**
     * requestData is cut to 500 characters and returnData to 1000, e.g. a 750-character request
     * keeps indexes 0-499. A null value makes length() throw, and the catch then stores the null
     * as given, so the record is still built.
     */
    public static PosPayApiLog createPosPayApiLog(Character apiVendorType, String docId, Character method, Character status, BigDecimal payMoney, String requestData, String returnCode, String returnMessage, String returnData, String remark, String userId) {
        PosPayApiLog posPayApiLog = new PosPayApiLog();
        posPayApiLog.setDocId(docId);
        posPayApiLog.setApiVendorType(apiVendorType);
        posPayApiLog.setApiMethod(method);
        posPayApiLog.setStatus(status);
        try {
            if (requestData.length() > 500) {
                posPayApiLog.setRequestData(requestData.substring(0, 500));
            } else {
                posPayApiLog.setRequestData(requestData);
            }

        } catch (Throwable ex) {
            posPayApiLog.setRequestData(requestData);
        }
        posPayApiLog.setReturnCode(returnCode);
        posPayApiLog.setReturnMsg(returnMessage);

        try {
            if (returnData.length() > 1000) {
                posPayApiLog.setReturnData(returnData.substring(0, 1000));
            } else {
                posPayApiLog.setReturnData(returnData);
            }
        } catch (Throwable ex) {
            posPayApiLog.setReturnData(returnData);
        }
        posPayApiLog.setTransactionAmt(payMoney);
        posPayApiLog.setRemark(remark);
        posPayApiLog.setCreateUserId(userId);
        posPayApiLog.setCreateDate(new Date());
        return posPayApiLog;
    }
    
    public static final Character ALIPAY = 'A';
    public static final Character WEPAY = 'B';
    public static final Character UNIONPAY = 'E';
    
   
}
