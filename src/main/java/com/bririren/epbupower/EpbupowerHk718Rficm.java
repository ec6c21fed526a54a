/*
 * Drives a contactless card reader through the native functions in
 * EpbupowerHk718RficmApi.Clibrary, loaded with JNA. rfCardExists asks whether a card is in the
 * reader's field, and readCard reads it and reports the card code, or the reader's error text, in
 * a map keyed by ERR_CODE, ERR_MSG and CARD_CODE. Both log their outcome through
 * VipCLog.fLogToFile, and main checks presence first and reads only when a card is found.
 */
package com.bririren.epbupower;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbupowerHk718Rficm {

    public static final Character POSITION_NO = 'A';
    public static final Character POSITION_IN = 'B';
    public static final Character POSITION_READ = 'C';
    public static final Character POSITION_UNKOWN = 'G';
    /**
     * Keys of the map readCard returns; ERR_CODE holds RETURN_OK or RETURN_FAIL.
     */
    public static final String ERR_CODE = "errCode";
    public static final String ERR_MSG = "errMsg";
    public static final String CARD_CODE = "cardCode";
    public static final String CARD_BALANCE = "cardBalance";
    public static final String CARD_DEPOSIT = "cardDeposit";
    private static final Log LOG = LogFactory.getLog(EpbupowerHk718Rficm.class);
    private static final String RETURN_OK = "OK";
    private static final String RETURN_FAIL = "Fail";
    private static final String UNICODE = "GBK";
    private static final int SUCCESS = 1;
    private static final String EMPTY = "";

    public static boolean rfCardExists() {
        // 检查读卡器感应区是否有卡片; 返回值：1-成功， 其它-错误;
        Pointer buffer = new Memory(128);
        // The buffer is only scratch space for the native call; just the return code is used.
        int ret = EpbupowerHk718RficmApi.Clibrary.INSTANCE.RF_CardPresent(buffer);
        if (SUCCESS == ret) {
            VipCLog.fLogToFile("card exist");
        } else {
            VipCLog.fLogToFile("card does not exist");
        }
        return SUCCESS == ret;
    }

    public static Map<String, String> readCard() {
        Map<String, String> returnMapping = new HashMap<String, String>();
        Pointer card_type = new Memory(128);
        Pointer carrier = new Memory(128);

        Pointer card_code = new Memory(128);       // IC卡序列号;
        Pointer par_value = new Memory(128);       // 卡面值;
        Pointer balance = new Memory(128);         // 可用金额;
        Pointer score = new Memory(128);           // IC卡累计次数;1
        Pointer card_cost = new Memory(128);       // IC卡可用金额;2
        Pointer bydate = new Memory(128);          // IC卡使用有效期;3
        Pointer lst_pay_date = new Memory(128);    // IC卡最后一次交易时间;4
        Pointer add_ocr_total = new Memory(128);   // IC卡累计圈存金额;5
        Pointer lst_action = new Memory(128);      // IC卡最后一次交易额;6
        Pointer lst_action_date = new Memory(128); // IC卡最后一次充值时间;7
        Pointer err_msg = new Memory(1024);         // 错误提示;8

        String card_user_id = "9344";
        // card_user_id is a fixed string. The library fills the native buffers, 128 bytes each and
        // 1024 for the error text, so it must not write past them; only card_code and err_msg are
        // read back.
        int ret = EpbupowerHk718RficmApi.Clibrary.INSTANCE.RF_Read2(card_user_id, card_type, card_code, carrier, par_value, balance, score, card_cost, bydate, lst_pay_date, add_ocr_total, lst_action, lst_action_date, err_msg);
        if (SUCCESS == ret) {
            // getString(0) reads up to the first zero byte using JNA's default string encoding.
            String cardCode = card_code.getString(0);
            VipCLog.fLogToFile("card Code:" + cardCode);
            returnMapping.put(ERR_CODE, RETURN_OK);
            returnMapping.put(ERR_MSG, EMPTY);
            returnMapping.put(CARD_CODE, cardCode);
        } else {
            String errMsg = err_msg.getString(0);
            VipCLog.fLogToFile("errMsg:" + errMsg);
            returnMapping.put(ERR_CODE, RETURN_FAIL);
            returnMapping.put(ERR_MSG, errMsg);
            returnMapping.put(CARD_CODE, EMPTY);
            // Diagnostic only: decodes the error bytes with the charset named by UNICODE, which is
            // GBK, and logs them; every error is caught, so the returned map is unaffected.
            try {
                byte[] reponseByteArray = null;
                String reponse;
                try {
                    // Reads a fixed 274-byte window of the 1024-byte error buffer, which can
                    // include bytes after the terminating zero; if this read throws, the fallback
                    // re-encodes the string instead.
                    reponseByteArray = err_msg.getByteArray(0, 274);
                    reponse = err_msg.getString(0);
                    VipCLog.fLogToFile("x1:" + reponse);
                    LOG.debug("x1:" + reponse);
                } catch (Throwable ex) {
                    reponse = err_msg.getString(0);
                    VipCLog.fLogToFile("x2:" + reponse);
                    LOG.error("x2:" + reponse, ex);
                    reponseByteArray = reponse.getBytes(UNICODE);
                }
                String responseValue = new String(reponseByteArray, UNICODE);
                VipCLog.fLogToFile("x3:" + responseValue);
                LOG.debug("x3:" + responseValue);
            } catch (Throwable ex) {
                LOG.error("x8:", ex);
            }
        }
        return returnMapping;
    }

    /**
     * Prints only the presence flag; anything readCard finds appears only in its log output.
     */
    public static void main(String[] args) throws InterruptedException {
        boolean ret = rfCardExists();
        System.out.print("ret:" + (ret ? "true" : "false"));
        if (ret) {
            readCard();
        }
    }
}
