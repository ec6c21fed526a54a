/*
 * Builds text command strings for till events, each tagged with an action code, and hands them to
 * the shared UDP client for the SRS server. Each public builder first returns unless the
 * appSettingSrsServer setting equals "Y". It then reads the site number and the current user,
 * builds a localized display message from the "xpos" bundle, and joins the fields with "#$#" and
 * "#@" separators. The finished string is logged at debug level and passed to doSend. doSend
 * checks the same flag again, and doDiveoSend queues the string on XposGlobal.xposlogic.udpClient
 * and starts its sender.
 */
package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every member is static and no mutable state is kept here. Every call reads XposGlobal.xposlogic
 * and its xposSetting at call time, so both must be initialized before any method other than
 * getElapsedTime runs.
 */
public class PosDatagramSocket {
    /**
     * Loaded once at class initialization through the library bundle control. A key missing from
     * the bundle makes getString throw MissingResourceException, which propagates out of the
     * calling builder before anything is sent.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());    
    private static final Log LOG = LogFactory.getLog(PosDatagramSocket.class);
    
    /**
     * The action code goes into the third "#@" subfield of the message block, after the display
     * text and the font color. For example, login sends "4" there and pay sends "9".
     */
    public static final int ACTION_OPEN_DRAWER_MANUAL = 1;
    public static final int ACTION_DELETE_LINE = 2;
    public static final int ACTION_DELETE_ALL = 3;
    public static final int ACTION_LOGIN = 4;
    public static final int ACTION_LOGOFF = 5;
    public static final int ACTION_HOLD = 6;
    public static final int ACTION_UNDO_HOLD = 7;
    public static final int ACTION_SCAN_SKU = 8;
    public static final int ACTION_PAY = 9;
    public static final int ACTION_SHUT_DOWN = 10;
    public static final int ACTION_IC_PAY = 11;
    public static final int ACTION_MODIFY_QTY = 12;
    
    private static final String SYMBOL_POUND = "#";
    private static final String SYMBOL_DOLLAR = "$";
    private static final String SYMBOL_AT = "@";
    
    /**
     * Sent as the second subfield of the message block, directly after the display text, in every
     * command.
     */
    private static final String FONT_COLOR = "1";    
    /**
     * Sent as literal characters at the very start of every command, followed by the header
     * fields.
     */
    private static final String PREFIX = "0xFF0xFF";    
    private static final String POS2 = "POS2";  
    
    private static final String SYMBOL_BLANK_SPACE = " ";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    
    /**
     * "#$#" separates the header fields (prefix, POS2, "3", machine id) and closes the message
     * block before any detail block; "#@" separates the subfields inside a block. Field values are
     * inserted unescaped.
     */
    private static final String SEPARATOR = SYMBOL_POUND + SYMBOL_DOLLAR + SYMBOL_POUND;
    private static final String SEPARATOR2 = SYMBOL_POUND + SYMBOL_AT;

    
    /**
     * Send command to SRS server.
     * 
     * @param serverIp
     * @param port
     * @param command    
     */        
    public static void send(String serverIp, int port, String command) {
        // Takes an already built command and an explicit address, unlike the builders, which read
        // the address from settings. After its own flag check it calls doDiveoSend directly.
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }

        doDiveoSend(serverIp, port, command);        
    }
    
    public static void openDrawer() {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        
        String msg1 = bundle.getString("STRING_SRSSET_MSG_1");                
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");  
        
        // Example: with the site number "4" and a user name "Li", the text is msg1 + " 4 " + msg20
        // + " Li". A null user name is printed as "null" by string concatenation.
        String displayMsg = msg1 + SYMBOL_BLANK_SPACE + machineId + SYMBOL_BLANK_SPACE + msg20 + SYMBOL_BLANK_SPACE + userName;
                
        // With machine id "4", user name N and id 007, the result is
        // "0xFF0xFF#$#POS2#$#3#$#4#$#<display>#@1#@1#@N#@007#$#". The trailing "#$#" ends the
        // message block, and no detail block follows; login and logoff use the same layout.
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_OPEN_DRAWER_MANUAL
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR;
        
        LOG.debug("open drawer:" + command);
        
        // The address comes from appSettingSrsServerIp and appSettingSrsServerPort. doSend repeats
        // the enabled check before anything is queued.
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp,
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    /**
     * Builds a header and message block with action code 2, then a detail block describing one
     * sale line. It uses the same field layout as scanSku and modifyQty.
     */
    public static void deleteLine(
            String docId, 
            String stkName,
            int lineNo, 
            String pluId, 
            BigDecimal stkQty,
            BigDecimal weight,
            BigDecimal lineTotal
    ) {
        
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;        
        
        String msg2 = bundle.getString("STRING_SRSSET_MSG_2");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21"); 
        
        // The display message names the item and the document, with no quantity or amount.
        String displayMsg = msg2 + SYMBOL_BLANK_SPACE + stkName + SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + docId;
                
        // The detail block after the closing "#$#" is docId, pluId (null becomes empty), stkName,
        // quantity, weight, line total and line number, separated by "#@" with no trailing
        // separator. The quantity, weight and line total all go through the quantity format, not
        // the amount format. The line number uses the line-number format.
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_DELETE_LINE
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId
                + SEPARATOR2
                + (pluId==null ? EMPTY : pluId)
                + SEPARATOR2
                + stkName
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(stkQty)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(weight)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(lineTotal)                
                + SEPARATOR2
                + EpbSharedObjects.getLineNumberFormat().format(lineNo);
        
        LOG.debug("delete:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp,
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 3, and its detail block holds only docId, appended after "#$#" with nothing
     * after it. hold and undoHold use the same shape with their own codes.
     */
    public static void deleteAll(String docId) {
        
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;    
        
        String msg3 = bundle.getString("STRING_SRSSET_MSG_3");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        // A null docId appears as "null" in both the display text and the detail field, because of
        // string concatenation.
        String displayMsg = msg3 + SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + docId;
                
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_DELETE_ALL
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId;
        
        LOG.debug("delete all:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp,
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses the same layout as openDrawer with action code 4; only the bundle message and the code
     * differ.
     */
    public static void login() {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        
        String msg4 = bundle.getString("STRING_SRSSET_MSG_4");                
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");                
        
        String displayMsg = msg4 + SYMBOL_BLANK_SPACE + machineId + SYMBOL_BLANK_SPACE + msg20 + SYMBOL_BLANK_SPACE + userName;                
        
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_LOGIN
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR;
        
        LOG.debug("login:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses the same layout as openDrawer and login, with action code 5 and message key 5.
     */
    public static void logoff() {        
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        
        String msg5 = bundle.getString("STRING_SRSSET_MSG_5");                
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");
        
        String displayMsg = msg5 + SYMBOL_BLANK_SPACE + machineId + SYMBOL_BLANK_SPACE + msg20 + SYMBOL_BLANK_SPACE + userName;           
        
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_LOGOFF
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR;
        
        LOG.debug("logoff:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 6, and the only detail field is docId.
     */
    public static void hold(String docId) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        
        String msg6 = bundle.getString("STRING_SRSSET_MSG_6");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        String displayMsg = msg6 + SYMBOL_BLANK_SPACE  + msg21 + SYMBOL_BLANK_SPACE + docId;        
        
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_HOLD
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId;
        
        LOG.debug("hold:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 7, and the only detail field is docId, as in hold.
     */
    public static void undoHold(String docId) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;    
        
        String msg7 = bundle.getString("STRING_SRSSET_MSG_7"); 
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        String displayMsg = msg7 + SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + docId;
        
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_UNDO_HOLD
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId;
        
        LOG.debug("undo hold:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 8, with the same detail block as deleteLine. Only the display text differs,
     * because it adds the line total.
     */
    public static void scanSku(
            String docId, 
            String stkName,
            int lineNo, 
            String pluId, 
            BigDecimal stkQty,
            BigDecimal weight,
            BigDecimal lineTotal
    ) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;    
        
        String msg8 = bundle.getString("STRING_SRSSET_MSG_8"); 
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        String msg24 = bundle.getString("STRING_SRSSET_MSG_24");
        
        
        // lineTotal is printed here with BigDecimal.toString, so its scale shows as stored: 12.50
        // appears as "12.50" and 1E+1 as "1E+1". The detail block below passes the same value
        // through the quantity format.
        String displayMsg = msg8 + SYMBOL_BLANK_SPACE + stkName + SYMBOL_BLANK_SPACE + msg24 + SYMBOL_BLANK_SPACE + lineTotal + SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + docId;
        
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_SCAN_SKU
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId
                + SEPARATOR2
                + (pluId==null ? EMPTY : pluId)
                + SEPARATOR2
                + stkName
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(stkQty)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(weight)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(lineTotal)                
                + SEPARATOR2
                + EpbSharedObjects.getLineNumberFormat().format(lineNo);
        
        LOG.debug("scan sku:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 12, with the same detail block as deleteLine and scanSku.
     */
    public static void modifyQty(
            String docId, 
            String stkName,
            int lineNo, 
            String pluId, 
            BigDecimal stkQty,
            BigDecimal weight,
            BigDecimal lineTotal
    ) {
        
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;        
        
        String msg12 = bundle.getString("STRING_SRSSET_MSG_12");        
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21"); 
        String msg22 = bundle.getString("STRING_SRSSET_MSG_22"); 
        
        // Unlike scanSku, the display text shows the quantity through the quantity format, so it
        // matches the quantity field in the detail block.
        String displayMsg = 
            msg12 
            + SYMBOL_BLANK_SPACE 
            + stkName 
            + SYMBOL_BLANK_SPACE 
            + msg22 
            + SYMBOL_BLANK_SPACE 
            + EpbSharedObjects.getQuantityFormat().format(stkQty) 
            + SYMBOL_BLANK_SPACE 
            + msg21 
            + SYMBOL_BLANK_SPACE 
            + docId;
                
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_MODIFY_QTY
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId
                + SEPARATOR2
                + (pluId==null ? EMPTY : pluId)
                + SEPARATOR2
                + stkName
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(stkQty)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(weight)
                + SEPARATOR2
                + EpbSharedObjects.getQuantityFormat().format(lineTotal)                
                + SEPARATOR2
                + EpbSharedObjects.getLineNumberFormat().format(lineNo);
        
        LOG.debug("modify qty:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Uses action code 9. The detail block carries the member data, the paid amount and a count of
     * times after docId.
     */
    public static void pay(
            String docId,
            String vipId,
            String vipName,
            String vipType,
            BigDecimal payMoney,
            long times
            ) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();                
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        
        String msg9 = bundle.getString("STRING_SRSSET_MSG_9");        
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21"); 
        String msg23 = bundle.getString("STRING_SRSSET_MSG_23"); 
        
        // payMoney goes through the amount format here and again in the detail block, so both show
        // the same text.
        String displayMsg = msg9 + SYMBOL_BLANK_SPACE  + msg23 + SYMBOL_BLANK_SPACE + EpbSharedObjects.getAmountFormat().format(payMoney) + SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + docId;
        
        // The detail order is docId, vipId, vipType, vipName, amount, times. Type comes before
        // name, which is not the parameter order, and each null member field becomes empty. A
        // negative times is sent as 0; for example, the -1 that getElapsedTime returns on failure
        // appears as "0".
        String command = 
                PREFIX
                + SEPARATOR
                + POS2
                + SEPARATOR
                + "3"
                + SEPARATOR
                + machineId
                + SEPARATOR
                + displayMsg
                + SEPARATOR2
                + FONT_COLOR
                + SEPARATOR2
                + ACTION_PAY
                + SEPARATOR2
                + userName
                + SEPARATOR2
                + userId
                + SEPARATOR
                + docId
                + SEPARATOR2
                + (vipId == null ? EMPTY : vipId)
                + SEPARATOR2
                + (vipType == null ? EMPTY : vipType)
                + SEPARATOR2
                + (vipName == null ? EMPTY : vipName)
                + SEPARATOR2
                + EpbSharedObjects.getAmountFormat().format(payMoney)
                + SEPARATOR2
                + (times < 0 ? 0L : times);
        
        LOG.debug("pay:" + command);
        
        doSend(XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    /**
     * Returns whole seconds from startDate to endDate, truncated toward zero. For example, 90 500
     * ms gives 90 and -1 500 ms gives -1. If either date is null, the caught exception leaves the
     * result at -1.
     */
    public static long getElapsedTime(Date startDate, Date endDate) {
        long elapsedTime = -1;
        try {
            elapsedTime = (endDate.getTime() - startDate.getTime()) / 1000;
        } catch(Throwable t) {
            //ignore exceptions.
        }
        
        return elapsedTime;
    }
    
    /**
     * Every builder and main route through here, so the enabled check also applies to direct calls
     * such as the one in main.
     */
    private static void doSend(String serverIp, int serverPort, String command) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        doDiveoSend(serverIp, serverPort, command);
    }
    
    /**
     * Does nothing when udpClient is null. The command is queued before startUdpClient so that it
     * is already waiting when the sender thread first runs. Once the client is running,
     * startUdpClient returns at once, so later calls only add to the queue. A second copy prefixed
     * "test:" is queued after each command.
     */
    private static void doDiveoSend(String serverIp, int serverPort, String command) {
        if(XposGlobal.xposlogic.udpClient != null) {
            XposGlobal.xposlogic.udpClient.sendPack(command);
            XposGlobal.xposlogic.udpClient.startUdpClient(serverIp, serverPort);
            XposGlobal.xposlogic.udpClient.sendPack("test:" + command);
        }
    }
    
    /**
     * Sends a fixed sample command to the host in the system property epb.pos.host (default
     * localhost), port 10001, and prints the time before and after. Because it goes through
     * doSend, the global settings must be initialized and the flag set to "Y", or nothing is
     * queued.
     */
    public static void main(String[] args) throws Throwable {
        System.out.println("----:" + new Date());        
        
        PosDatagramSocket.doSend(
                System.getProperty("epb.pos.host", "localhost"), 
                10001,
                "0xFF0xFF#$#POS2#$#3#$#4#$#手工开钱箱 4号机 张三#@1#@1#@张三#@007#$#"
        );
        
        System.out.println("----:" + new Date());   
    }
}
