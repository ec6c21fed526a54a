/*
 * Formats till events such as login, item scans, deletions, holds and payments into the text
 * protocol described below. Each event is sent as a single UDP datagram to a server. Each event
 * method first checks the enable flag in the shared XposGlobal.xposlogic.xposSetting. It then
 * reads the server address, port and current user from that same setting, and takes the site
 * number from EpbSharedObjects as the machine id. It adds localized labels from the xpos bundle,
 * builds the command string and hands it to doSend. Sending is fire-and-forget: no reply is read,
 * and send failures are only logged.
 */
package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 把电子小票现在数据发给SRS服务器
 */
public class PosDatagramSocket {
    
    /**
     * Loaded once when the class initializes. getString throws MissingResourceException for an
     * absent key. The event methods call it before doSend's try block, so that exception reaches
     * the caller instead of being logged.
     */
    private final static ResourceBundle bundle = 
            ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());

    private final static Log LOG =
    LogFactory.getLog(PosDatagramSocket.class);
    
    /**
     * Function codes written into the field right after the font colour, so the server can tell
     * events apart; each event method sends its own constant.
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
    private static final String FONT_COLOR = "1";
    /**
     * The literal eight-character text 0xFF0xFF, sent as characters rather than as two 0xFF bytes,
     * starts every command.
     */
    private static final String PREFIX = "0xFF0xFF";
    private static final String POS2 = "POS2";
    private static final String SYMBOL_BLANK_SPACE = " ";
    private static final String EMPTY = "";
    /**
     * Only this exact value of appSettingSrsServer enables sending; because YES.equals is called
     * on the constant, a null setting simply counts as disabled.
     */
    private static final String YES = "Y";
    
    /**
     * Joins the top-level sections: header, type, machine, message block and document block.
     * SEPARATOR2 joins fields inside a section, so field text containing either sequence would
     * shift the field layout.
     */
    private static final String SEPARATOR = SYMBOL_POUND
                +  SYMBOL_DOLLAR + SYMBOL_POUND;
    private static final String SEPARATOR2 = SYMBOL_POUND +  SYMBOL_AT;

    
    // string format: "0xFF0xFF#$#POS2#$#3#$#收银机号#$#输出信息#@1#@功能代码#@员工姓
    // 名#@员工ID#$#单号#@货号#@品名#@数量#@重量#@小计#@行号"
    // PREFIX(0XFF0XFF) + SEPARATOR(#$#) +
    // POS2 + SEPARATOR +
    // 3(电子小票) + SEPARATOR +  
    // 收银机号（使用店别代号） + SEPARATOR +
    // 输出信息
    // + SEPARATOR2(#@) + 字体颜色（固定1）+  SEPARATOR2 +
    // 功能代码 + SEPARATOR2 + 員工姓名 + SEPARATOR2 + 員工ID + SEPARATOR +
    // 单号 + SEPARATOR2 +
    // 货号（PLU）+ SEPARATOR2 + 品名 + SEPARATOR2 + 数量 + SEPARATOR2 +
    // 重量 + SEPARATOR2 + 小计 + SEPARATOR2 + 行号
    public static void send(String serverIp, int port, String command) {
        // Sends an already built command unchanged, with no check of the enable flag; only
        // doSend's own input checks apply.
        new PosDatagramSocket().doSend(serverIp, port, command);
    }

    // 手工开钱箱
    public static void openDrawer() {
        // Every event method starts with this gate, so nothing is built, logged or sent while the
        // SRS setting is anything other than Y.
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        // The site number serves as the machine id, both in the machine section and inside the
        // display text.
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg1 = bundle.getString("STRING_SRSSET_MSG_1");
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");
        
        // Display text is label, machine id, label and user name, joined by single spaces.
        String displayMsg = msg1 + SYMBOL_BLANK_SPACE + machineId + 
                SYMBOL_BLANK_SPACE + msg20 + 
                SYMBOL_BLANK_SPACE + userName;
        // With site 4, user name U and user id 007 this yields
        // 0xFF0xFF#$#POS2#$#3#$#4#$#<display>#@1#@1#@U#@007#$#, the same layout main builds. The
        // trailing SEPARATOR closes the user section and leaves an empty document section.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_OPEN_DRAWER_MANUAL + SEPARATOR2 + userName + 
                SEPARATOR2 + userId + SEPARATOR;
        LOG.debug("open drawer:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 删除单行
    public static void deleteLine(
            String docId, 
            String stkName, 
            int lineNo, 
            String pluId, 
            BigDecimal stkQty, 
            BigDecimal weight, 
            BigDecimal lineTotal) {
        // Same gate as openDrawer; the item parameters are only read after it passes.
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg2 = bundle.getString("STRING_SRSSET_MSG_2");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        // Display text names the removed item and its document: label, stkName, label, docId.
        String displayMsg = msg2 + SYMBOL_BLANK_SPACE + stkName + 
                SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE +
                docId;
        // The document section holds seven #@ fields: docId, pluId (null sent as empty), stkName,
        // then quantity, weight and line total through the quantity format, and the line number
        // through the line-number format. Only pluId is null-checked, so a null stkName or docId
        // is concatenated as the text null.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_DELETE_LINE + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId + SEPARATOR2 + 
                (pluId == null ? EMPTY : pluId) + SEPARATOR2 + 
                stkName + SEPARATOR2 + 
                EpbSharedObjects.getQuantityFormat().format(stkQty) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(weight) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(lineTotal) + SEPARATOR2 +
                EpbSharedObjects.getLineNumberFormat().format(lineNo);
        LOG.debug("delete:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 删除整单
    public static void deleteAll(String docId) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg3 = bundle.getString("STRING_SRSSET_MSG_3");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        String displayMsg = msg3 + SYMBOL_BLANK_SPACE + msg21 + 
                SYMBOL_BLANK_SPACE + docId;
        // The document section carries docId alone, with no trailing separator, unlike the
        // user-only events, which end in SEPARATOR.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_DELETE_ALL + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId;
        LOG.debug("delete all:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 登录
    public static void login() {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg4 = bundle.getString("STRING_SRSSET_MSG_4");
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");
        
        String displayMsg = msg4 + SYMBOL_BLANK_SPACE + machineId + 
                SYMBOL_BLANK_SPACE + msg20 + 
                SYMBOL_BLANK_SPACE + userName;
        // Same layout as openDrawer, differing only in the label and ACTION_LOGIN.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_LOGIN + SEPARATOR2 + userName + 
                SEPARATOR2 + userId + SEPARATOR;
        LOG.debug("login:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    // 退出
    public static void logoff() {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg5 = bundle.getString("STRING_SRSSET_MSG_5");
        String msg20 = bundle.getString("STRING_SRSSET_MSG_20");
        
        String displayMsg = msg5 + SYMBOL_BLANK_SPACE + machineId + 
                SYMBOL_BLANK_SPACE + msg20 + 
                SYMBOL_BLANK_SPACE + userName;
        // Same layout as login, differing only in the label and ACTION_LOGOFF.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_LOGOFF + SEPARATOR2 + userName + 
                SEPARATOR2 + userId + SEPARATOR;
        LOG.debug("logoff:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 挂单
    public static void hold(String docId) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg6 = bundle.getString("STRING_SRSSET_MSG_6");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        String displayMsg = msg6 + SYMBOL_BLANK_SPACE + msg21 + 
                SYMBOL_BLANK_SPACE + docId;
        // Same layout as deleteAll, with ACTION_HOLD and the hold label.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_HOLD + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId;
        LOG.debug("hold:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 取消挂单
    public static void undoHold(String docId) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg7 = bundle.getString("STRING_SRSSET_MSG_7");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        
        String displayMsg = msg7 + SYMBOL_BLANK_SPACE + msg21 + 
                SYMBOL_BLANK_SPACE + docId;
        // Same layout as hold, with ACTION_UNDO_HOLD and its own label.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_UNDO_HOLD + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId;
        LOG.debug("undo hold:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // SKU扫描
    public static void scanSku(
            String docId, 
            String stkName, 
            int lineNo, 
            String pluId, 
            BigDecimal stkQty, 
            BigDecimal weight, 
            BigDecimal lineTotal) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg8 = bundle.getString("STRING_SRSSET_MSG_8");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        String msg24 = bundle.getString("STRING_SRSSET_MSG_24");
        
        // lineTotal enters the display text through BigDecimal's own toString, so 12.50 stays
        // 12.50. The payload field below instead formats it with the quantity format.
        String displayMsg = msg8 + SYMBOL_BLANK_SPACE + stkName + 
                SYMBOL_BLANK_SPACE + msg24 + SYMBOL_BLANK_SPACE + 
                lineTotal + SYMBOL_BLANK_SPACE + msg21 + 
                SYMBOL_BLANK_SPACE + docId;
        // Payload fields match deleteLine exactly; only the action code and the display text
        // differ.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_SCAN_SKU + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId + SEPARATOR2 + 
                (pluId == null ? EMPTY : pluId) + SEPARATOR2 + 
                stkName + SEPARATOR2 + 
                EpbSharedObjects.getQuantityFormat().format(stkQty) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(weight) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(lineTotal) + SEPARATOR2 +
                EpbSharedObjects.getLineNumberFormat().format(lineNo);
        LOG.debug("scan sku:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }

    // 修改数量
    public static void modifyQty(
            String docId, 
            String stkName, 
            int lineNo, 
            String pluId, 
            BigDecimal stkQty, 
            BigDecimal weight, 
            BigDecimal lineTotal) {
        
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg12 = bundle.getString("STRING_SRSSET_MSG_12");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        String msg22 = bundle.getString("STRING_SRSSET_MSG_22");
        
        // The display text shows the new quantity through the quantity format, placed after the
        // MSG_22 label.
        String displayMsg = msg12 + SYMBOL_BLANK_SPACE + 
                stkName + SYMBOL_BLANK_SPACE + msg22 + SYMBOL_BLANK_SPACE + 
                EpbSharedObjects.getQuantityFormat().format(stkQty) + 
                SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + 
                docId;
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_MODIFY_QTY + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId + SEPARATOR2 + 
                (pluId == null ? EMPTY : pluId) + SEPARATOR2 + 
                stkName + SEPARATOR2 + 
                EpbSharedObjects.getQuantityFormat().format(stkQty) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(weight) + SEPARATOR2 +
                EpbSharedObjects.getQuantityFormat().format(lineTotal) + SEPARATOR2 +
                EpbSharedObjects.getLineNumberFormat().format(lineNo);
        LOG.debug("modify qty:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    // 刷金额
    public static void pay(
            String docId, 
            String vipId, 
            String vipName, 
            String vipType, 
            BigDecimal payMoney, 
            long times) {
        if (!YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSrsServer)) {
            return;
        }
        
        String machineId = EpbSharedObjects.getSiteNum();
        String userId = XposGlobal.xposlogic.xposSetting.userId;
        String userName = XposGlobal.xposlogic.xposSetting.userName;
        String msg9 = bundle.getString("STRING_SRSSET_MSG_9");
        String msg21 = bundle.getString("STRING_SRSSET_MSG_21");
        String msg23 = bundle.getString("STRING_SRSSET_MSG_23");
        
        // The payment amount uses the amount format, both in this display text and in the payload.
        String displayMsg = msg9 + SYMBOL_BLANK_SPACE + msg23 + 
                SYMBOL_BLANK_SPACE + EpbSharedObjects.getAmountFormat().format(payMoney) + 
                SYMBOL_BLANK_SPACE + msg21 + SYMBOL_BLANK_SPACE + 
                docId;
        // The document section holds docId, vipId, vipType, vipName, the amount and times; vipType
        // comes before vipName, unlike the parameter order. Null VIP values go out as empty
        // strings. A negative times, such as the -1 getElapsedTime returns on failure, is sent as
        // 0.
        String command = PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                machineId + SEPARATOR +
                displayMsg +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_PAY + SEPARATOR2 + userName + SEPARATOR2 +
                userId + SEPARATOR +
                docId + SEPARATOR2 + 
                (vipId == null ? EMPTY : vipId) + SEPARATOR2 + 
                (vipType == null ? EMPTY : vipType)  + SEPARATOR2 + 
                (vipName == null ? EMPTY : vipName) + SEPARATOR2 + 
                EpbSharedObjects.getAmountFormat().format(payMoney) + SEPARATOR2 +
                (times < 0 ? 0 : times);
        LOG.debug("pay:" + command);
        new PosDatagramSocket().doSend(
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerIp, 
                XposGlobal.xposlogic.xposSetting.appSettingSrsServerPort, 
                command);
    }
    
    // 计算时间（秒）
    public static long getElapsedTime(Date startDate, Date endDate) {
        // Whole seconds from startDate to endDate, truncated toward zero by long division. For
        // example, 90 500 ms gives 90, and an end 1 500 ms before the start gives -1. A null date
        // throws inside the try and is reported as -1, the same value a real gap of one to just
        // under two seconds backwards produces.
        try {
            // 计算结束时间和开始时间之间的差
            long elapsedTime = (endDate.getTime() - startDate.getTime()) / 1000;
        
            return elapsedTime;
        } catch (Throwable t) {
            return -1;
        }
    }
    
    // 发送
    private void doSend(String serverIp, int serverPort, String command) {
        try {
            // Returns silently for a null or blank server IP, a negative port, or a null or blank
            // command.
            if (serverIp == null || serverIp.trim().isEmpty() || 
                    serverPort < 0 || command == null || 
                    command.trim().isEmpty()) {
                return;
            }
            
            // A fresh socket on an ephemeral local port is opened for each datagram and closed
            // after the single send; no reply is awaited.
            DatagramSocket ds = new DatagramSocket();
            // getBytes() uses the platform default charset, so the non-ASCII labels and names
            // arrive in the sending JVM's default encoding. The whole command has to fit in one
            // UDP datagram.
            byte[] buf = command.getBytes();
            DatagramPacket dp = new DatagramPacket(buf, buf.length, 
                    InetAddress.getByName(serverIp), serverPort);
            ds.send(dp);
            // 关闭资源
            ds.close();
        } catch (Throwable ex) {
            LOG.error("Send socket failed!", ex);
        }
    }
    
    /**
     * Manual check that sends one sample drawer-open command to port 10001 on the host named by
     * system property epb.pos.host, or localhost, printing the time before and after.
     */
    public static void main(String[] args) throws Throwable {
        System.out.println("----:" + new Date());
        new PosDatagramSocket().doSend(System.getProperty("epb.pos.host", "localhost"), 10001, 
        PREFIX + SEPARATOR + POS2 + SEPARATOR + 
                3 + SEPARATOR +
                "4" + SEPARATOR +
                "手工开钱箱" + SYMBOL_BLANK_SPACE + "4号机" + SYMBOL_BLANK_SPACE + "张三" +
                SEPARATOR2 + FONT_COLOR + SEPARATOR2 +
                ACTION_OPEN_DRAWER_MANUAL + SEPARATOR2 + "张三" + SEPARATOR2 +
                "007" + SEPARATOR);
        System.out.println("----:" + new Date());
    }
}
