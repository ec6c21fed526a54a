/*
 * Thin static wrappers over a native RF/IC card reader reached through JNA: each method calls one
 * native function, treats a return code of 1 as success and logs the outcome with VipCLog. rfOpen
 * turns a port name into a number before opening. rfCardMoveToRficPos builds on rfCardExists, and
 * readCard packs the result of one native read into a map keyed by errCode, errMsg and cardCode.
 */
package com.bririren.epbupower;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.util.HashMap;
import java.util.Map;

public class EpbupowerRficm {

    public final static Character POSITION_NO = 'A'; // 未放卡
    public final static Character POSITION_IN = 'B'; // 接触IC卡位置
    public final static Character POSITION_READ = 'C'; // 非接触IC区
    public final static Character POSITION_UNKOWN = 'G'; // 未知位置

    public final static String ERR_CODE = "errCode";
    public final static String ERR_MSG = "errMsg";
    public final static String CARD_CODE = "cardCode";
    
    private final static String RETURN_OK = "OK";
    private final static String RETURN_FAIL = "Fail";
    
    
private final static int SUCCESS = 1;
    private final static String EMPTY = "";
    private final static String COM = "COM";

    public static boolean rfOpen(String comPort) {
        if (comPort == null || comPort.trim().isEmpty()) {
            return false;
        }
        // Strips "COM" after upper-casing, so "com12" becomes "12" and then 12; anything left that
        // is not an integer throws NumberFormatException instead of returning false.
        int portNo = Integer.parseInt(comPort.toUpperCase().replaceAll(COM, EMPTY));
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RF_Open(portNo);
        // Only an exact 1 counts as success; every other native code gives false.
        return (SUCCESS == ret);
    }

    public static boolean rfClose() {
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RF_Close();
        return (SUCCESS == ret);
    }

    public static boolean rfCardExists() {
        // The buffer only receives the native status; its contents are never read, so the answer
        // rests on the return code alone.
        Pointer p = new Memory(128);
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RF_CardPresent(p);
        if (SUCCESS == ret) {
            VipCLog.fLogToFile("card exist");
        } else {
            VipCLog.fLogToFile("card does not exist");
        }
        return (SUCCESS == ret);
    }

    /**
     * A: 未放卡 B: 接触IC卡位置 C: 非接触IC区 G: 未知
     */
    public static Character rfCardPosition() {
        Pointer positionPt = new Memory(128);
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RFICM100_CheckCardPosition(positionPt);
        if (SUCCESS == ret) {
            // The position is read as a 4-byte int from the start of the buffer.
            int position = positionPt.getInt(0);
            if (0 == position) {
                VipCLog.fLogToFile("0--卡片在前端不夹卡位置");
            } else if (1 == position) {
                VipCLog.fLogToFile("1--卡片在前端夹卡位置");
            } else if (2 == position) {
                VipCLog.fLogToFile("2--卡片在读卡机射频卡位置");
            } else if (3 == position) {
                VipCLog.fLogToFile("3--卡片在IC卡位置");
            } else if (4 == position) {
                VipCLog.fLogToFile("4--卡片在后端夹卡位置");
            } else if (5 == position) {
                VipCLog.fLogToFile("5--读卡机内无卡");
            } else if (6 == position) {
                VipCLog.fLogToFile("6--卡不在标准位置");
            } else {
                VipCLog.fLogToFile("其他值--错误状态值");
            }

            // Folds the native codes into the class constants: 0, 1, 3 and 4 give 'B', 2 gives
            // 'C', 5 gives 'A', and 6 or any other value gives 'G'; for example 4 yields
            // POSITION_IN.
            if ((0 == position) || (1 == position) || (3 == position) || (4 == position)) {
                return POSITION_IN;
            } else if (2 == position) {
                return POSITION_READ;
            } else if (5 == position) {
                return POSITION_NO;
            } else {
                return POSITION_UNKOWN;
            }
        } else {
            // A failed native call is reported as an unknown position, not as an error.
            return POSITION_UNKOWN;
        }
    }

    public static boolean rfCardMoveToRficPos() {
        // A card already detected means no move is attempted.
        if (rfCardExists()) {
            return true;
        }

        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RFICM100_CardMoveToRficPos();
        if (SUCCESS == ret) {
            VipCLog.fLogToFile("move success");
        } else {
            VipCLog.fLogToFile("failed to move");
        }

        // The result comes from this second presence check, not from the move's return code, so a
        // failed move still returns true if a card is detected.
        if (rfCardExists()) {
            return true;
        }
        return false;
    }

    /**
     * 将卡片移向吐卡口位置
     */
    public static boolean rfCardExit() {
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RFICM100_CardExitRficPos();
        if (SUCCESS == ret) {
            VipCLog.fLogToFile("exit success");
        } else {
            VipCLog.fLogToFile("failed to exit");
        }
        return (SUCCESS == ret);
    }

    /**
     * Call 'RF_Read2()'
     */
    public static Map<String, String> readCard() {
        // Both branches put all three keys, so callers can read each key without a null check.
        Map<String, String> returnMapping = new HashMap<>();

        // prepare the parameters
        Pointer card_type = new Memory(128);
        Pointer card_code = new Memory(128);
        Pointer carrier = new Memory(128);
        Pointer par_value = new Memory(128);
        Pointer balance = new Memory(128);
        Pointer score = new Memory(128);
        Pointer card_cost = new Memory(128);
        Pointer bydate = new Memory(128);
        Pointer lst_pay_date = new Memory(128);
        Pointer add_ocr_total = new Memory(128);
        // The error buffer is 1024 bytes against 128 for the other outputs.
        Pointer err_msg = new Memory(1024); // avoid overflow
        // always 4 chars
        String card_user_id = "9344";

        // try to read
        int ret = EpbupowerRficm100Api.Clibrary.INSTANCE.RF_Read2(card_user_id, card_type, card_code, carrier, par_value, balance, score, card_cost, bydate, lst_pay_date, add_ocr_total, err_msg);
        // Only card_code and err_msg are read back; the other output buffers are filled but
        // ignored.
        if (SUCCESS == ret) {
            // good to go
            String cardCode = card_code.getString(0);
            VipCLog.fLogToFile("card Code:" + cardCode);
            returnMapping.put(ERR_CODE, RETURN_OK);
            returnMapping.put(ERR_MSG, EMPTY);
            returnMapping.put(CARD_CODE, cardCode);
        } else {
            // bad 
            String errMsg = err_msg.getString(0);
            VipCLog.fLogToFile("errMsg:" + errMsg);

            returnMapping.put(ERR_CODE, RETURN_FAIL);
            returnMapping.put(ERR_MSG, errMsg);
            returnMapping.put(CARD_CODE, EMPTY);
        }
        return returnMapping;
    }

    public static void main(String[] args) throws InterruptedException {

    }
}
