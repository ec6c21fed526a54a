/*
 * Static helpers for the payment code. The main one turns the details of one payment API call into
 * a PosPayApiLog record: it copies every argument across, caps the stored request and reply text,
 * and stamps the creation time. The others are small utilities: null-safe strings, writing UTF-8
 * text to a file, formatting the current time, and three-way integer max and min. The Character
 * vendor constants match the type of the apiVendorType argument.
 */
package com.bririren.app.zpos.utl.pay;

import com.bririren.pst.entity.PosPayApiLog;

import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CFunction {

    /**
     * Returns an empty string for null, so callers can concatenate or compare without a null
     * check; any other value is returned unchanged.
     */
    public static String getString(String input) {
        if (null == input) {
            return "";
        }

        return input;
    }

    /**
     * Encodes the whole text as UTF-8 and replaces any existing file content; I/O errors propagate
     * to the caller, so a true result only means the write completed.
     */
    public static boolean stringToFile(String fileName, String str) throws Exception {
        byte[] buffer = str.getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(fileName);

        out.write(buffer);
        out.close();
        return true;
    }

    /**
     * The pattern uses SimpleDateFormat syntax and is applied to the local clock time; an invalid
     * pattern throws IllegalArgumentException.
     */
    public static String fGet_Time(String sFormat) {
        Date dCur = new Date();
        SimpleDateFormat format = new SimpleDateFormat(sFormat);
        dCur.getTime();
        String sDatetime = format.format(dCur);
        return sDatetime;
    }

    /**
     * Starts from iB, takes iA when it is equal or larger, then takes iC if it is larger; e.g.
     * fMax(3, 7, 5) keeps 7 throughout and returns 7.
     */
    public static int fMax(int iA, int iB, int iC) {
        int iMax = iB;

        if (iA >= iB) {
            iMax = iA;
        }
        if (iMax < iC) {
            iMax = iC;
        }

        return iMax;
    }

    /**
     * Starts from iA, switches to iB when iB is not larger, then to iC if it is smaller; e.g.
     * fMin(4, 2, 9) becomes 2 and stays 2.
     */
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

    public static PosPayApiLog createPosPayApiLog(String orgId, String locId, String shopId, String posNo, Character apiVendorType, String docId, Character method, Character status, Character transType, BigDecimal payMoney, String requestData, String returnCode, String returnMessage, String returnData, String remark, String userId) {
        PosPayApiLog posPayApiLog = new PosPayApiLog();
        posPayApiLog.setOrgId(orgId);
        posPayApiLog.setLocId(locId);
        posPayApiLog.setShopId(shopId);
        posPayApiLog.setPosNo(posNo);
        posPayApiLog.setDocId(docId);
        posPayApiLog.setApiVendorType(apiVendorType);
        posPayApiLog.setApiMethod(method);
        posPayApiLog.setStatus(status);

        // Keeps only the first 500 characters of the request; a null request makes length() throw,
        // and the catch then stores the null unchanged instead of failing the whole record.
        try {
            if (requestData.length() > 500)
                posPayApiLog.setRequestData(requestData.substring(0, 500));
            else
                posPayApiLog.setRequestData(requestData);
        } catch (Throwable ex) {
            posPayApiLog.setRequestData(requestData);
        }
        posPayApiLog.setReturnCode(returnCode);
        posPayApiLog.setReturnMsg(returnMessage);

        try {
            // Same guard for the reply with a 1000-character cap, so a 1200-character reply is
            // stored as its first 1000 characters.
            if (returnData.length() > 1000)
                posPayApiLog.setReturnData(returnData.substring(0, 1000));
            else
                posPayApiLog.setReturnData(returnData);
        } catch (Throwable ex) {
            posPayApiLog.setReturnData(returnData);
        }


        posPayApiLog.setTransType(transType);
        posPayApiLog.setTransactionAmt(payMoney);
        posPayApiLog.setRemark(remark);
        posPayApiLog.setCreateUserId(userId);
        // The creation time is the moment this method runs.
        posPayApiLog.setCreateDate(new Date());

        return posPayApiLog;
    }

    //外带参数
    public final static Character ALIPAY = 'A'; //Alipay支付宝

    public final static Character WEPAY = 'B'; //WeChat微信
    
    public final static Character UNIONPAY = 'E'; //UnionPay银联
    
}
