/*
 * Static helpers for a point-of-sale client. They read host details and launch processes, build
 * and rewrite the cached pay methods and payment lines held in EpbPosGlobal.epbPoslogic, and
 * rebuild a sale net of its earlier returns so it can be reprinted. They also open lookup dialogs,
 * convert table rows to and from LineBean, and run database lookups for tax, SKU, VIP and
 * pay-method data. Most methods read or write the shared epbPoslogic state instead of taking it as
 * arguments, so a call can leave epbPosPay or epbPosLine pointing at a different entry than
 * before. loadPayments has to run before getQrPayment and getDefaultCashPaymethod, because both
 * scan the list it rebuilds, and getQrPayment sets the WeChat, Alipay and combined ids that
 * transferPaymentId and convertMixOnlinePay read. Most failures are caught and turned into empty,
 * null, zero or false results rather than thrown.
 */
package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.epbcrm.edenred.EdenredTicketApi;
import com.bririren.epbcrm.edenredJson.EdenredTicketJsonApi;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpbCommonUtility;
import com.bririren.persistence.utl.EpbStringParser;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.bean.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Every member is static and the class keeps no mutable state of its own. All shared data lives in
 * EpbPosGlobal.epbPoslogic and EpbSharedObjects, so callers see the effects of these methods
 * through those objects.
 */
public class EpbPosCommonUtility {

    /**
     * Shared zero used as the starting total in getTotalAmtOfTaxCat, as the fallback for empty tax
     * sums, and as the compareTo baseline when zero lines and payments are dropped.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Compared with compareTo in containsCouponItemPay, so a quantity of -1.00 matches as well as
     * -1.
     */
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    private final static String EMPTY = "";
    /**
     * The three table names are the only tableName values that numberIsZero and stringIsEmpty
     * react to. Any other name makes both return false at once.
     */
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    /**
     * Used as a regular expression in replaceAll. A comma has no special meaning there, so every
     * comma is removed literally.
     */
    private static final String COMMA = ",";
    private final static String UTF8 = "utf-8";
    private final static String STRING_YES = "Y";
    /**
     * Matched against a pay method's REF_TYPE in getQrPayment to pick the parent method of the
     * combined QR payment.
     */
    private final static String STRING_NO = "N";
    /**
     * Commons-logging logger used by the table, SKU, VIP and token helpers. loadPayments logs
     * through java.util.logging instead.
     */
    private static final Log LOG = LogFactory.getLog(EpbPosCommonUtility.class
    );

    /**
     *
     * @return mac address,
     * empty if fails to retrieve physical address
     */
    public static String getMACAddress() {
        String address = "";
        // Only Windows runs the ipconfig scan. Any other system, or a missing os.name property,
        // takes the else branch and returns the empty string.
        String os = System.getProperty("os.name");
        System.out.println(os);
        if (os != null && os.startsWith("Windows")) {
            try {
                // ipconfig /all lists every adapter with its details. The output is read as text,
                // one line at a time, with the platform default charset.
                ProcessBuilder pb = new ProcessBuilder("ipconfig", "/all");
                Process p = pb.start();
                BufferedReader br
                        = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    // The match is on the literal text "Physical Address". If no line contains it,
                    // the loop reaches the end of the output and address stays empty.
                    if (line.indexOf("Physical Address") != -1) {
                        // Only the first adapter listed is used.
                        int index = line.indexOf(":");
                        // Everything after the first colon is kept, including leading spaces. The
                        // trim on the return removes them, so a line ending in ": AA-BB" gives
                        // "AA-BB".
                        address = line.substring(index + 1);
                        break;
                    }
                }
                br.close();
                return address.trim();
            } catch (IOException e) {
            }
            // An IOException from starting the process or reading its output lands here, and the
            // method returns the address as it stood, usually empty.
            return address;
        } else {
            return address;
        }
    }

    /**
     * Looks up the active POS number for this site and location. No row or any error gives an
     * empty string.
     */
    public static String getPosNo() {
        try {
            String locId = EpbSharedObjects.getLocId();
            String siteNum = EpbSharedObjects.getSiteNum();
            // The site number binds POS_ID and the location id binds the shop subquery. Only a
            // register with status 'A' counts, and getSingleResult yields the first row's columns.
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT POS_NO FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ?)", Arrays.asList(new Object[]{siteNum, locId}));
            if (vector == null) {
                return "";
            }
            // The first column is cast to String, so a POS_NO read back as any other type throws,
            // and the catch below turns that into an empty string.
            return vector.get(0) == null ? "" : (String) vector.get(0);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Links this machine's MAC address to posno on the server, then runs the channel-2 transfer.
     * Either failure shows a message and returns false.
     */
    public static boolean registerPosNo(String posno) {
        // The MAC address sent to the server comes from getMACAddress. On a system other than
        // Windows it is therefore the empty string.
        ReturnValueManager returnValueManager
                = new EpbWebServiceConsumer().consumeLinkSitePos(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbPosCommonUtility.getMACAddress(), posno, EpbSharedObjects.getLocId());
        // The web service reports success through a message id equal to the OK constant declared
        // at the end of the class. Anything else is formatted and shown to the user.
        if (!OK.equals(returnValueManager.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return false;
        }
        // The channel-2 transfer runs only after the link succeeded, so a failed link never
        // triggers a transfer.
        if (!EpbApplicationUtility.runTransferServiceChannel2(EpbSharedObjects.getUserId())) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service in channel-2");
            return false;
        }
        return true;
    }

    /**
     * 0 for Windows and for any unrecognised system, 1 for Mac OS X, 2 for Linux.
     */
    public static int getOsType() {
        // Holds the fallback for a system name that contains none of the three markers.
        int iOS_TYPE = 0;
        // A null os.name would throw a NullPointerException at the first indexOf, because nothing
        // here guards against it.
        String osName = System.getProperty("os.name");
        int iPosition = 0;

        // The checks run in order and the first marker found decides the result. A name containing
        // both "Windows" and "Linux" would give 0.
        iPosition = osName.indexOf("Windows");
        if (iPosition >= 0) {
            return 0;
        }
        iPosition = osName.indexOf("Mac OS X");
        if (iPosition >= 0) {
            return 1;
        }
        iPosition = osName.indexOf("Linux");
        if (iPosition >= 0) {
            return 2;
        }

        return iOS_TYPE;
    }

    /**
     * Starts the command and closes its output at once without waiting. Failures are only printed.
     */
    public static void runAppNoWait(String sCommand)
            throws Exception {
        Process child = null;
        try {
            // Runtime.exec with a single String splits the command on whitespace. An argument that
            // itself contains spaces therefore cannot be passed through this method.
            child = Runtime.getRuntime().exec(sCommand);
            InputStream in = child.getInputStream();
            // Only the standard output stream is closed. The error stream is not read, and the
            // child keeps running on its own.
            in.close();
        } catch (Exception e) {
            // Exceptions are printed and never rethrown, even though the signature declares throws
            // Exception, so callers never see a launch failure.
            e.printStackTrace();
        }
    }

    /**
     * Echoes the child's output to stdout and waits for it to exit. The process is destroyed in
     * finally even after it has exited.
     */
    public static void runAppWait(String sCommand) {
        Process child = null;
        try {
            // The command is split on whitespace the same way as in runAppNoWait.
            child = Runtime.getRuntime().exec(sCommand);
            InputStream in = child.getInputStream();
            int c;
            // Output is read one byte at a time and each byte is cast straight to a char.
            // Multi-byte characters therefore print as separate single-byte characters.
            while ((c = in.read()) != -1) {
                char cc = (char) c;
                System.out.print(cc);
            }
            in.close();
            try {
                // waitFor runs only after standard output reaches end of stream. A child that
                // never closes its output keeps this method blocked in the read loop.
                child.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // If exec itself threw, child is still null here. The resulting
                // NullPointerException is swallowed by the empty catch.
                child.destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rebuilds the cached pay methods for the current shop. The list is cleared first, so a
     * missing shop id leaves it empty rather than stale. It is synchronized because the list is
     * shared.
     */
    public synchronized static void loadPayments() {
        try {
            // The shared list is cleared before the shop check so that no methods from an earlier
            // shop stay in it.
            EpbPosGlobal.epbPoslogic.posPayMethodExtends.clear();
            // Both null and empty shop ids stop the load, which leaves the list empty.
            if (null == EpbPosGlobal.epbPoslogic.epbPosSetting.shopId || "".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.shopId)) {
                return;
            }

            // Pay methods come from the local database, joined to the shop's assignments on both
            // PM_ID and ORG_ID. They are ordered by the shop's SORT_NUM and then by id, and that
            // order is the one getDefaultCashPaymethod and getQrPayment scan.
            List<Object> beans = LocalPersistence.getResultList(PosPayMethod.class, "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                    + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR,"
                    + " A.CARDNO_SHOW_FLG1, A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, A.CARDNO_SHOW_FLG4, A.STATUS_FLG "
                    + "FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID "
                    + "AND A.ORG_ID = B.ORG_ID ORDER BY B.SORT_NUM, A.PM_ID ASC", new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});

            PosPayMethodExtend posPayMethodExtend;
            if (null != beans && !beans.isEmpty()) {
                for (Object bean : beans) {
                    // Methods without a currency take the shop's default currency before being
                    // copied.
                    if (null == ((PosPayMethod) bean).getCurrId() || 0 == ((PosPayMethod) bean).getCurrId().length()) {
                        ((PosPayMethod) bean).setCurrId(EpbPosGlobal.epbPoslogic.epbPosSetting.currId);
                    }
                    posPayMethodExtend = new PosPayMethodExtend();
                    // BeanUtils.copyProperties takes the destination first and copies each
                    // property that both beans share by name. The extend bean's extra display
                    // flags are set just below.
                    BeanUtils.copyProperties(posPayMethodExtend, (PosPayMethod) bean);
                    // Every method starts visible for both pay and day-end. getQrPayment may later
                    // change these flags.
                    posPayMethodExtend.setDisplayPay('Y');
                    posPayMethodExtend.setDisplayDayend('Y');
                    EpbPosGlobal.epbPoslogic.posPayMethodExtends.add(posPayMethodExtend);
                }
                // The query result is cleared once its rows have been copied. Only the
                // PosPayMethodExtend copies are kept.
                beans.clear();
            }

        } catch (Throwable ex) {
            // A failure partway through leaves the rows added so far in the list. The error is
            // logged at the configured level and also shown to the user.
            Logger.getLogger(EpbPosCommonUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public static List<Pospay> getPospayList() {
        // Each entry is a new Pospay that carries only the line number, method id, name, pay money
        // and reference. Every other Pospay field is left unset.
        List<Pospay> list = new ArrayList<Pospay>();
        final int size = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
        for (int i = 0; i < size; i++) {
            // The shared epbPosPay is overwritten on each step and left pointing at the last
            // entry.
            EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
            Pospay pospay = new Pospay();
            // The shared line number is wrapped in a new BigDecimal, so each Pospay gets its own
            // number object.
            pospay.setLineNo(new BigDecimal(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.lineNo));
            pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
            pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
            pospay.setPayMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney);
            pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
            list.add(pospay);
        }
        return list;
    }

    /**
     * Scans from the end and removes at most one entry, the last one matching method, amount and
     * reference. Duplicate payments are therefore removed one per call.
     */
    public static void removePospayFromList(String pmId, BigDecimal payMoney, String payRef) {
        // The size is read once. Because the loop breaks straight after the single removal, the
        // shift of later indexes never affects the scan.
        final int paySize = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
        for (int i = paySize - 1; i >= 0; i--) {
            // Leaves the shared epbPosPay set to the last entry examined.
            EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
            // The amount is compared against payCurrMoney with compareTo, so 10 and 10.00 match.
            // Null and empty references count as equal, and a non-empty reference must match
            // exactly.
            if (pmId.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)
                    && payMoney.compareTo(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney) == 0
                    && (((payRef == null || payRef.length() == 0)
                    && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef == null
                    || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef.length() == 0))
                    || ((payRef != null && payRef.length() != 0) && payRef.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef)))) {
                // Removing by index takes out exactly the matched entry, even when an equal entry
                // sits earlier in the list.
                EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                break;
            }
        }
    }

    //get payment method which will be used for change
    public static PosPayMethod getDefaultCashPaymethod() {
        // The list is the one built by loadPayments. Before that has run, or after it has cleared
        // the list, this method returns null.
        final int size = EpbPosGlobal.epbPoslogic.posPayMethodExtends.size();
        for (int i = 0; i < size; i++) {
            PosPayMethod posPayMethod = EpbPosGlobal.epbPoslogic.posPayMethodExtends.get(i);
            // A method qualifies when its reference type is empty or 'A' and its change flag is
            // 'Y'. The first one in shop sort order wins.
            if ((null == posPayMethod.getRefType() || posPayMethod.getRefType().equals('A'))
                    && Character.valueOf('Y').equals(posPayMethod.getChangeFlg())) {
                return posPayMethod;
            }
        }
        return null;
    }

    /**
     * Parses a mapped value as a number after removing thousands commas, for example "1,234.50"
     * gives 1234.50. Null or empty values give null, and any other non-numeric text throws
     * NumberFormatException.
     */
    public static BigDecimal getColToValueMappingNumber(final Map<String, Object> columnToValueMapping, final String colName) {
        // The value is turned into text by concatenation, so a number, a string or any other
        // object is parsed from its string form. A missing key and a null value both give null. A
        // value made only of spaces is not empty and therefore throws.
        BigDecimal number
                = null != columnToValueMapping.get(colName)
                && 0 != (columnToValueMapping.get(colName) + EMPTY).length()
                ? new BigDecimal((columnToValueMapping.get(colName) + EMPTY).replaceAll(COMMA, EMPTY))
                : null;
        return number;
    }

    /**
     * Same as above, but a null result is replaced by the default.
     */
    public static BigDecimal getColToValueMappingNumber(final Map<String, Object> columnToValueMapping, final String colName, BigDecimal nullToDefaultNumber) {
        // It delegates to the two-argument form, so a non-numeric value still throws
        // NumberFormatException instead of returning the default.
        BigDecimal number = getColToValueMappingNumber(columnToValueMapping, colName);
        number = null == number ? nullToDefaultNumber : number;
        return number;
    }

    /**
     * Finds the first pay method with REF_TYPE 'N' that has sub-methods of REF_TYPE 'I' and 'H'.
     * It records them as WeChat and Alipay, then hides the individual 'I' and 'H' methods at pay
     * time but keeps them for day-end.
     */
    public static void getQrPayment() {
        // The loop walks the list built by loadPayments. The WeChat, Alipay and combined settings
        // are not cleared first, so values set by an earlier call stay in place when nothing new
        // is found.
        for (PosPayMethodExtend posPayMethodExtend : EpbPosGlobal.epbPoslogic.posPayMethodExtends) {
            // Adding EMPTY turns a null reference type into the text "null", so a method without a
            // type is skipped rather than throwing.
            if (!STRING_NO.equals(posPayMethodExtend.getRefType() + EMPTY)) {
                continue;
            }
            String pmId = posPayMethodExtend.getPmId();
            // Sub-methods are found through POS_SUB_PAY_METHOD for the parent and org, and only
            // those with REF_TYPE 'I' or 'H' are returned. Both letters are bound as parameters.
            List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)", new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "I", "H"});
            // A parent with no such sub-methods does not end the search. The loop moves on to the
            // next 'N' method.
            if (entities.isEmpty()) {
                continue;
            }
            // Each sub-method overwrites the matching setting. If a parent has two 'I'
            // sub-methods, the last one returned supplies the WeChat id and description.
            for (Object entity : entities) {
                if ("I".equals(((PosPayMethod) entity).getRefType() + EMPTY)) {
                    // The id is the one transferPaymentId returns for WeChat codes, and the name
                    // is the one convertMixOnlinePay writes onto converted payments.
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat = ((PosPayMethod) entity).getPmId();
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc = ((PosPayMethod) entity).getName();
                } else if ("H".equals(((PosPayMethod) entity).getRefType() + EMPTY)) {
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay = ((PosPayMethod) entity).getPmId();
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc = ((PosPayMethod) entity).getName();
                }
                // Combined QR payment is enabled only once both the WeChat and Alipay sub-methods
                // have been found for the same parent method.
                if (!(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat == null || 0 == EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat.length()
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay == null || 0 == EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc.length())) {
                    // The parent id becomes the combined QR method. The parent stays selectable at
                    // pay time and is hidden at day-end, where the individual sub-methods are
                    // shown instead.
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay = pmId;
                    EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay = true;
                    posPayMethodExtend.setDisplayPay('Y');
                    posPayMethodExtend.setDisplayDayend('N');
                }
            }
            // Only the first 'N' method that has any 'I' or 'H' sub-methods is used. Later ones
            // are never examined.
            break;
        }

        // The flag is never set back to false in this method, so a true value left by an earlier
        // call still drives this second pass.
        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay) {
            for (PosPayMethodExtend posPayMethodExtend : EpbPosGlobal.epbPoslogic.posPayMethodExtends) {
                if ("I".equals(posPayMethodExtend.getRefType() + EMPTY)
                        || "H".equals(posPayMethodExtend.getRefType() + EMPTY)) {
                    // The pass covers every 'I' and 'H' method in the shop list, whichever parent
                    // they belong to.
                    posPayMethodExtend.setDisplayPay('N');
                    posPayMethodExtend.setDisplayDayend('Y');
                }
            }
        }
    }

    /**
     * Routes a scanned code by its first two digits. Codes starting 10 to 16 go to the configured
     * WeChat method, codes starting 28 to 32 go to Alipay, and anything else, including a null or
     * empty code, keeps defPmId. For example, "134..." gives the WeChat id.
     */
    public static String transferPaymentId(String defPmId, String qrCode) {
        // A null or empty code gives defPmId without reading any setting.
        if (qrCode == null || qrCode.isEmpty()) {
            return defPmId;
        }
        // Only the first two characters are compared. "100" and "169" both go to WeChat, while
        // "17" and "09" fall through to defPmId.
        if (qrCode.startsWith("10") || qrCode.startsWith("11") || qrCode.startsWith("12") || qrCode.startsWith("13") || qrCode.startsWith("14") || qrCode.startsWith("15") || qrCode.startsWith("16")) {
            return EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat;
        } else if (qrCode.startsWith("28") || qrCode.startsWith("29") || qrCode.startsWith("30") || qrCode.startsWith("31") || qrCode.startsWith("32")) {
            return EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay;
        } else {
            return defPmId;
        }
    }

    /**
     * With beforePay true, payments made under the combined QR method are split into their real
     * sub-method and name. With beforePay false, WeChat and Alipay payments are folded back under
     * the combined method. It always returns true.
     */
    public static boolean convertMixOnlinePay(boolean beforePay) {
        // When combined QR payment is off, no payment is touched in either direction.
        if (!EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay) {
            return true;
        }
        // Returning early on an empty list skips the loop that would otherwise repoint the shared
        // epbPosPay.
        final int size = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
        if (size == 0) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            // The shared epbPosPay is repointed on each step and is left on the last payment when
            // the method returns.
            EpbPosGlobal.epbPoslogic.epbPosPay = EpbPosGlobal.epbPoslogic.epbPosPayList.get(i);
            if (beforePay) {
                // Only payments still under the combined id are split. A payment already converted
                // no longer matches, so running the split a second time leaves it alone.
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay)) {
                    // An explicit subPmId wins over the prefix of the payment reference.
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId
                            = (null != EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId && 0 != EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.length())
                            ? EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId : transferPaymentId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId, EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                    // The name follows the new pmId. If the id is neither WeChat nor Alipay, the
                    // old name is kept.
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat)
                            ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc
                            : (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay)
                            ? EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc : EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                }
            } else {
                // A null WeChat id means the combined setup never completed, so nothing is folded
                // back.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat == null) {
                    continue;
                }
                // A payment under either sub-method id is folded back. Its name is not restored,
                // so a folded payment keeps the WeChat or Alipay description set during the split.
                if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentWeChat.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)
                        || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentAlipay.equals(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                    // After folding, removePospayFromList and getHisPospay can find these payments
                    // under the combined id.
                    EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the cached history payments with ones built from query rows. Null columns stay
     * null, and numbers are parsed from their text form.
     */
    public static void getHisPospayList(List<Map<String, Object>> payList) {
        // The cache is cleared even when payList is empty, which leaves no history payments.
        EpbPosGlobal.epbPoslogic.hisPospayList.clear();
        for (int i = 0; i < payList.size(); i++) {
            Map<String, Object> mapping = payList.get(i);
            // The remark of each row is echoed to standard output.
            System.out.println("remark:" + mapping.get("REMARK"));
            Pospay pospay = new Pospay();
            // Numeric columns are parsed from their toString form, so Integer, BigDecimal and
            // numeric String values all work. Non-numeric text throws NumberFormatException and
            // stops the load with the cache only partly filled.
            pospay.setLineNo(mapping.get("LINE_NO") == null ? null : new BigDecimal(mapping.get("LINE_NO").toString()));
            pospay.setName(mapping.get("NAME") == null ? null : mapping.get("NAME").toString());
            pospay.setPmId(mapping.get("PM_ID") == null ? null : mapping.get("PM_ID").toString());
            pospay.setPayChange(mapping.get("PAY_CHANGE") == null ? null : new BigDecimal(mapping.get("PAY_CHANGE").toString()));
            pospay.setPayCurrMoney(mapping.get("PAY_CURR_MONEY") == null ? null : new BigDecimal(mapping.get("PAY_CURR_MONEY").toString()));
            pospay.setPayMoney(mapping.get("PAY_MONEY") == null ? null : new BigDecimal(mapping.get("PAY_MONEY").toString()));
            pospay.setPayReceive(mapping.get("PAY_RECEIVE") == null ? null : new BigDecimal(mapping.get("PAY_RECEIVE").toString()));
            pospay.setRoundAmt(mapping.get("ROUND_AMT") == null ? null : new BigDecimal(mapping.get("ROUND_AMT").toString()));
            pospay.setPayCurrId(mapping.get("PAY_CURR_ID") == null ? null : mapping.get("PAY_CURR_ID").toString());
            pospay.setPayCurrRate(mapping.get("PAY_CURR_RATE") == null ? null : new BigDecimal(mapping.get("PAY_CURR_RATE").toString()));
            pospay.setPayRef(mapping.get("PAY_REF") == null ? null : mapping.get("PAY_REF").toString());
            pospay.setRemark(mapping.get("REMARK") == null ? null : mapping.get("REMARK").toString());
            pospay.setSubPmId(mapping.get("SUB_PM_ID") == null ? null : mapping.get("SUB_PM_ID").toString());
            // The rows are added in the order of payList, which getHisPospay relies on when it
            // picks the first match.
            EpbPosGlobal.epbPoslogic.hisPospayList.add(pospay);
        }
    }

    /**
     * Returns the first cached history payment with this method, or null.
     */
    public static Pospay getHisPospay(String pmId) {
        // A null or empty cache returns null before pmId is used, so a null pmId passes only in
        // that case.
        if (null == EpbPosGlobal.epbPoslogic.hisPospayList || EpbPosGlobal.epbPoslogic.hisPospayList.isEmpty()) {
            return null;
        }
        Pospay pospay = null;
        for (Pospay xpospay : EpbPosGlobal.epbPoslogic.hisPospayList) {
            // pmId is the receiver of equals, so a null pmId throws once there is at least one
            // cached payment.
            if (pmId.equals(xpospay.getPmId())) {
                pospay = xpospay;
                break;
            }
        }
        return pospay;
    }

    /**
     * Empty for a blank id, a missing method or any failure.
     */
    public synchronized static String getPmName(String orgId, String pmId) {
        // It is synchronized like loadPayments, so two threads never run this lookup at the same
        // time.
        try {
            if (pmId == null || pmId.length() == 0) {
                return "";
            }
            // The method is matched on both id and org exactly. A method stored without an org is
            // not found here, unlike getPosPayMethod.
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, orgId}));
            // A method that exists but has a null name returns null, not the empty string.
            return posPayMethod == null ? "" : posPayMethod.getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    //retrieve document for return
    public static boolean getReturnTempDocument(String salesDocId, String returnDocId) {
        // Unless the return-reprint setting is "Y", the method does nothing and still reports
        // success.
        if (!"Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetOriRpt)) {
            return true;
        }

        String queryString;
        List<Object> entities;

        // Pulls the sale itself plus every document that refers to it. Earlier returns of the same
        // sale come back as REF_DOC_ID matches.
        queryString = "SELECT * FROM POSMAS WHERE DOC_ID = ? OR REF_DOC_ID = ?";
        // The documents are pulled from the remote server, not from the local database, so the
        // current return's own stored rows only appear here if it was already uploaded.
        entities = EPBRemoteFunctionCall.pullEntities(queryString, new Object[]{salesDocId, salesDocId}, Posmas.class);
        if (null == entities || entities.isEmpty()) {
            // False means the sale itself could not be fetched. No reprint happens and the working
            // lists are left as they were.
            return false;
        }
        String docIds = EMPTY;
        Posmas newPosmas = null;
        List<Posline> newPoslineList = new ArrayList<Posline>();
        List<Pospay> newPospayList = new ArrayList<Pospay>();
        // The current return is skipped, so docIds lists only the sale and earlier returns. The
        // sale's own Posmas becomes the base that the other amounts are added to.
        for (Object entity : entities) {
            // The check runs before the sale check, so passing the sale id as returnDocId would
            // skip the sale and end in the false result below.
            if ((returnDocId.equals(((Posmas) entity).getDocId()))) {
                continue;
            }
            if (salesDocId.equals(((Posmas) entity).getDocId())) {
                newPosmas = (Posmas) entity;
            }
            // docIds is only ever assigned a string, so the null test never fires. The empty test
            // picks the first id, and later ids are appended after a comma.
            if (null == docIds || EMPTY.equals(docIds)) {
                docIds = "'" + ((Posmas) entity).getDocId() + "'";
            } else {
                docIds += ",'" + ((Posmas) entity).getDocId() + "'";
            }
        }

        // This covers a result made only of documents that refer to the sale, without the sale row
        // itself.
        if (newPosmas == null) {
            return false;
        }

        // Header totals of earlier returns are added to the sale. Return amounts are expected to
        // be negative, so adding them lowers the totals. For example, a sale of 100 plus an
        // earlier return of -30 leaves 70.
        if (entities.size() > 1) {
            // Every header amount on the sale and on each earlier return must be non-null, because
            // add is called on each of them.
            for (Object entity : entities) {
                final Posmas posmas = (Posmas) entity;
                if (returnDocId.equals(((Posmas) entity).getDocId()) || salesDocId.equals(posmas.getDocId())) {
                    continue;
                }
                // For example, a sale paid 100 with one earlier return paying -30 gives a pay
                // money of 70 at this point.
                newPosmas.setPayMoney(newPosmas.getPayMoney().add(posmas.getPayMoney()));
                newPosmas.setGrantTotal(newPosmas.getGrantTotal().add(posmas.getGrantTotal()));
                newPosmas.setBeforeDisc(newPosmas.getBeforeDisc().add(posmas.getBeforeDisc()));
                newPosmas.setChange(newPosmas.getChange().add(posmas.getChange()));
                newPosmas.setReceivable(newPosmas.getReceivable().add(posmas.getReceivable()));
                newPosmas.setReceive(newPosmas.getReceive().add(posmas.getReceive()));
                newPosmas.setTotalDisc(newPosmas.getTotalDisc().add(posmas.getTotalDisc()));
                newPosmas.setTotalNet(newPosmas.getTotalNet().add(posmas.getTotalNet()));
                newPosmas.setTotalTax(newPosmas.getTotalTax().add(posmas.getTotalTax()));
                newPosmas.setTotalStkQty(newPosmas.getTotalStkQty().add(posmas.getTotalStkQty()));
                newPosmas.setRoundAmt(newPosmas.getRoundAmt().add(posmas.getRoundAmt()));
            }
            // Only the header list is cleared. The line and pay queries below run with the docIds
            // string built earlier.
            entities.clear();
        }

        // docIds is built from quoted DOC_IDs and spliced into the SQL text. It is never empty
        // here, because newPosmas being non-null means the sale id was appended.
        String lineSql = "SELECT * FROM POSLINE WHERE DOC_ID IN (" + docIds + ")" + " ORDER BY DOC_ID, LINE_NO ASC";
        String paySql = "SELECT * FROM POSPAY WHERE DOC_ID IN (" + docIds + ")" + " ORDER BY DOC_ID, LINE_NO ASC";

        // Both queries take no bound parameters, since the document ids are already written into
        // the SQL text.
        List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities(lineSql, new Object[0], Posline.class);
        List<Object> payEntities = EPBRemoteFunctionCall.pullEntities(paySql, new Object[0], Pospay.class);

        // The sale's own lines must be collected before the merge loop, which matches other
        // documents' lines to them by TRACE_REC_KEY.
        for (Object lineEntity : lineEntities) {
            Posline posline = (Posline) lineEntity;
            if (salesDocId.equals(posline.getDocId())) {
                // The sale's own line objects are kept and changed in place, so the later
                // adjustments act on these entities.
                newPoslineList.add(posline);
            }
        }

        // Each earlier-return line is added into the sale line with the same TRACE_REC_KEY. Only
        // the first match is updated, and a return line with no match is dropped.
        for (Object lineEntity : lineEntities) {
            Posline posline = (Posline) lineEntity;
            if (returnDocId.equals(posline.getDocId()) || salesDocId.equals(posline.getDocId())) {
                continue;
            }
            for (Posline newPosline : newPoslineList) {
                // Every line of an earlier return must carry a non-null TRACE_REC_KEY, since
                // equals is called on it.
                if (posline.getTraceRecKey().equals(newPosline.getTraceRecKey())) {
                    newPosline.setStkQty(newPosline.getStkQty().add(posline.getStkQty()));
                    newPosline.setLineTotal(newPosline.getLineTotal().add(posline.getLineTotal()));
                    newPosline.setLineTotalNet(newPosline.getLineTotalNet().add(posline.getLineTotalNet()));
                    newPosline.setLineTotalAftdisc(newPosline.getLineTotalAftdisc().add(posline.getLineTotalAftdisc()));
                    newPosline.setLineTax(newPosline.getLineTax().add(posline.getLineTax()));
                    newPosline.setLineDistBoundledisc(newPosline.getLineDistBoundledisc().add(posline.getLineDistBoundledisc()));
                    newPosline.setLineDistBoundlediscTax(newPosline.getLineDistBoundlediscTax().add(posline.getLineDistBoundlediscTax()));
                    newPosline.setLineDistVipdisc(newPosline.getLineDistVipdisc().add(posline.getLineDistVipdisc()));
                    newPosline.setLineDistVipdiscTax(newPosline.getLineDistVipdiscTax().add(posline.getLineDistVipdiscTax()));
                    newPosline.setLineDistHeaddisc(newPosline.getLineDistHeaddisc().add(posline.getLineDistHeaddisc()));
                    newPosline.setLineDistHeaddiscTax(newPosline.getLineDistHeaddiscTax().add(posline.getLineDistHeaddiscTax()));
                    break;
                }
            }
        }
        // The raw line list is cleared after merging. Only the adjusted sale lines in
        // newPoslineList survive.
        lineEntities.clear();

        // Payments are keyed by PM_ID rather than a trace key, so two sale lines with the same
        // payment method would only ever have the first one adjusted.
        for (Object payEntity : payEntities) {
            Pospay pospay = (Pospay) payEntity;
            // The sale's payments are collected first so that the merge below has targets to
            // adjust.
            if (salesDocId.equals(pospay.getDocId())) {
                newPospayList.add(pospay);
            }
        }

        // Like lines, earlier-return payments are added, so their negative amounts lower the
        // sale payments.
        for (Object payEntity : payEntities) {
            Pospay pospay = (Pospay) payEntity;
            if (returnDocId.equals(pospay.getDocId()) || salesDocId.equals(pospay.getDocId())) {
                continue;
            }
            for (Pospay newPospay : newPospayList) {
                // The return payment's PM_ID must be non-null. Its amounts are added into the
                // first sale payment with the same method.
                if (pospay.getPmId().equals(newPospay.getPmId())) {
                    newPospay.setPayReceive(newPospay.getPayReceive().add(pospay.getPayReceive()));
                    newPospay.setPayCurrMoney(newPospay.getPayCurrMoney().add(pospay.getPayCurrMoney()));
                    newPospay.setPayMoney(newPospay.getPayMoney().add(pospay.getPayMoney()));
                    newPospay.setPayChange(newPospay.getPayChange().add(pospay.getPayChange()));
                    newPospay.setRoundAmt(newPospay.getRoundAmt().add(pospay.getRoundAmt()));
                    break;
                }
            }
        }
        // Only payments that matched a sale method have been folded in. Return payments under any
        // other method are dropped.
        payEntities.clear();

        // The return now on screen is not stored yet, so its in-memory totals are taken off here.
        // Callers must have epbPosMas filled with the current return before calling.
        newPosmas.setPayMoney(newPosmas.getPayMoney().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.payMoney));
        // The grand total is read from the in-memory grandTotal field, while the entity getter is
        // named getGrantTotal. Both refer to the same header total.
        newPosmas.setGrantTotal(newPosmas.getGrantTotal().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.grandTotal));
        newPosmas.setBeforeDisc(newPosmas.getBeforeDisc().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.beforeDisc));
        newPosmas.setChange(newPosmas.getChange().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.change));
        newPosmas.setReceivable(newPosmas.getReceivable().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.receivable));
        newPosmas.setReceive(newPosmas.getReceive().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.receive));
        newPosmas.setTotalDisc(newPosmas.getTotalDisc().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalDisc));
        newPosmas.setTotalNet(newPosmas.getTotalNet().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalNet));
        newPosmas.setTotalTax(newPosmas.getTotalTax().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalTax));
        newPosmas.setTotalStkQty(newPosmas.getTotalStkQty().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.totalStkQty));
        newPosmas.setRoundAmt(newPosmas.getRoundAmt().subtract(EpbPosGlobal.epbPoslogic.epbPosMas.RoundAmt));

        // getPosLine(i) loads the shared epbPosLine as a side effect, so the loop reads the
        // structure it just selected.
        int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < size; i++) {
            // The loop walks every line currently on screen, matching each by trace key to a sale
            // line.
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            for (Posline newPosline : newPoslineList) {
                // The on-screen line's traceRecKey must be non-null. A line with no matching sale
                // line is ignored.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals(newPosline.getTraceRecKey())) {
                    newPosline.setStkQty(newPosline.getStkQty().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                    newPosline.setLineTotal(newPosline.getLineTotal().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal));
                    newPosline.setLineTotalNet(newPosline.getLineTotalNet().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet));
                    newPosline.setLineTotalAftdisc(newPosline.getLineTotalAftdisc().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                    newPosline.setLineTax(newPosline.getLineTax().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax));
                    newPosline.setLineDistBoundledisc(newPosline.getLineDistBoundledisc().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc));
                    newPosline.setLineDistBoundlediscTax(newPosline.getLineDistBoundlediscTax().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax));
                    newPosline.setLineDistVipdisc(newPosline.getLineDistVipdisc().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc));
                    newPosline.setLineDistVipdiscTax(newPosline.getLineDistVipdiscTax().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax));
                    newPosline.setLineDistHeaddisc(newPosline.getLineDistHeaddisc().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc));
                    newPosline.setLineDistHeaddiscTax(newPosline.getLineDistHeaddiscTax().subtract(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax));
                    break;
                }
            }
        }

        // getPosPay(i) likewise loads the shared epbPosPay before it is compared.
        size = EpbPosGlobal.epbPoslogic.epbPosPayList.size();
        for (int i = 0; i < size; i++) {
            // The loop walks every payment currently on screen, matching each by method id.
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            for (Pospay newPospay : newPospayList) {
                // The on-screen payment's pmId must be non-null, and each on-screen payment
                // reduces only the first sale payment with the same method.
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(newPospay.getPmId())) {
                    newPospay.setPayReceive(newPospay.getPayReceive().subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive));
                    newPospay.setPayCurrMoney(newPospay.getPayCurrMoney().subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney));
                    newPospay.setPayMoney(newPospay.getPayMoney().subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payMoney));
                    newPospay.setPayChange(newPospay.getPayChange().subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange));
                    newPospay.setRoundAmt(newPospay.getRoundAmt().subtract(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundAmt));
                    break;
                }
            }
        }

        //remove zero line and pay
        boolean isFind = false;

        // Lines whose remaining quantity is exactly zero are dropped. Negative quantities are kept
        // but do not count as found, so only a positive remainder triggers a reprint.
        Iterator iteratorByPriority = newPoslineList.iterator();
        while (iteratorByPriority.hasNext()) {
            Posline row = (Posline) iteratorByPriority.next();
            // ZERO.compareTo(qty) < 0 means the quantity is above zero. Only then does a line
            // count as something left to reprint.
            if (ZERO.compareTo(row.getStkQty()) < 0) {
                isFind = true;
            } else if (ZERO.compareTo(row.getStkQty()) == 0) {
                // Removing through the iterator avoids the concurrent-modification error that
                // List.remove would raise during iteration.
                iteratorByPriority.remove();
            }
        }

        // A payment is dropped only when both the money and the rounding are zero.
        iteratorByPriority = newPospayList.iterator();
        while (iteratorByPriority.hasNext()) {
            Pospay row = (Pospay) iteratorByPriority.next();
            // For example, a payment left with money 0 but rounding 0.05 is kept.
            if (ZERO.compareTo(row.getPayMoney()) == 0 && ZERO.compareTo(row.getRoundAmt()) == 0) {
                iteratorByPriority.remove();
            }
        }

        // When nothing of the sale remains, there is nothing to reprint, yet the return itself
        // still counts as successful.
        if (!isFind) {
            LOG.debug("ori sales receipt not found");
            return true;
        }

        // The working line and pay lists are cleared before getReprintDocument refills them from
        // the rebuilt sale. This replaces the on-screen document.
        EpbPosGlobal.epbPoslogic.epbPosLineList.clear();
        EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
        // The rebuilt header, lines and payments are passed to getReprintDocument, which refills
        // the shared document. Its transType is then read below.
        EpbPosLogicEx.getReprintDocument(true, newPosmas, newPoslineList, newPospayList);

        // The receipt type follows transType. Types not listed here load the document but print
        // nothing.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "B".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // The second argument is true in every branch, and only the receipt type name changes
            // with transType.
            EpbPosGlobal.epbPoslogic.printReceiptType("SALE", true);
        } else if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.printReceiptType("RETURN", true);
        } else if ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.printReceiptType("DEPOSIT", true);
        } else if ("H".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.printReceiptType("COLLECTION", true);
        } else if ("J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            EpbPosGlobal.epbPoslogic.printReceiptType("REFUND", true);
        }
        return true;
    }

    /**
     * True if a line carries a coupon reference of type "issue" or "Daijq" with quantity exactly
     * -1.
     */
    public static boolean containsCouponItemPay() {
        // getPosLine moves the shared epbPosLine, so after this method it points at the last line
        // examined, or at the matching one when true is returned.
        final int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The line needs a non-empty ref1. Either ref2 value qualifies, but both comparisons
            // are case-sensitive.
            if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1 != null
                    && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() != 0
                    && ("issue".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2)
                    || "Daijq".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref2))
                    && NEGATIVE_ONE.compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any line has an MC or sub-MC id, or a line type of 'M'.
     */
    public static boolean containsCampaignItem() {
        // The scan stops at the first qualifying line, and epbPosLine is left pointing at it.
        final int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // Either campaign id being non-empty is enough, whatever the line type.
            if ((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0)
                    || (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0)
                    || ("M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as containsCampaignItem, but it tests only for a line type of "Y" and leaves
     * epbPosLine moved in the same way.
     */
    public static boolean containsVipDiscountItem() {
        final int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            if (("Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType))) {
                return true;
            }
        }
        return false;
    }

    public static boolean numberIsZero(String tableName, String varialbe) {
        if ((!POSMAS.equals(tableName))
                && (!POSLINE.equals(tableName))
                && (!POSPAY.equals(tableName))) {
            return false;
        }
        if (POSLINE.equals(tableName)) {
            if ("@LINE_TOTAL_DISC@".equals(varialbe)) {
                // The test reads the current shared epbPosLine, so the caller must already have
                // chosen a line with getPosLine. Line types Y, M and C count as zero discount
                // whatever their amount.
                return numberIsZero(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc)
                        || "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || "M".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || "C".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType);
            }
        }
        return false;
    }

    /**
     * The values are read from the shared header and the current line. The caller must have
     * positioned epbPosLine for the POSLINE case.
     */
    public static boolean stringIsEmpty(String tableName, String varialbe) {
        if ((POSMAS.equals(tableName))
                || (POSLINE.equals(tableName))
                || (POSPAY.equals(tableName))) {
            if (POSMAS.equals(tableName)) {
                if ("@VIP_ID@".equals(varialbe)) {
                    // Only "@VIP_ID@" is recognised for POSMAS. Any other variable returns false.
                    return EpbCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                }
            } else if (POSLINE.equals(tableName)) {
                if ("@STK_ID@".equals(varialbe)) {
                    return EpbCommonUtility.stringIsEmpty(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                }
            }
        }
        return false;
    }

    public static boolean stringIsEmpty(String str) {
        // Whitespace is not treated as empty, so " " returns false.
        return str == null || str.isEmpty();
    }

    public static boolean numberIsZero(BigDecimal num) {
        // null counts as zero, and compareTo makes 0.00 equal to 0.
        return num == null || BigDecimal.ZERO.compareTo(num) == 0;
    }

    public static String getTaxCat(String taxId) {
        // Each call queries the local database for the current org. The first row's category is
        // used if several match.
        List<Object> entities
                = LocalPersistence.getResultList(EpTax.class,
                        "SELECT TAX_CAT FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ?",
                        new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, taxId});
        // A null category gives an empty string.
        return entities != null && !entities.isEmpty() && ((EpTax) entities.get(0)).getTaxCat() != null ? ((EpTax) entities.get(0)).getTaxCat() + EMPTY : EMPTY;
    }

    /**
     * Lines whose tax id has no category count as category "1". getTaxCat runs a query for every
     * line.
     */
    public static BigDecimal getTotalAmtOfTaxCat(String taxCat) {
        // The total starts at zero, so a document with no lines, or none in the category, returns
        // zero.
        final int size = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
        BigDecimal totalAmt = ZERO;
        for (int i = 0; i < size; i++) {
            EpbPosGlobal.epbPoslogic.getPosLine(i);
            // The line's taxId is passed to getTaxCat, which adds EMPTY to the category, so the
            // result is always text even when the category is stored as a character.
            String xTaxCat = getTaxCat(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.taxId);
            // For example, asking for "1" sums lines whose tax category is "1" together with lines
            // whose tax id has no category or no row.
            if (taxCat.equals(xTaxCat != null && !xTaxCat.isEmpty() ? xTaxCat : "1")) {
                // lineTotalNet must be non-null on every matching line, because add is called with
                // it.
                totalAmt = totalAmt.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
            }
        }
        return totalAmt;
    }

    /**
     * Joins matching note remarks with a backspace character as separator. Notes tied to documents
     * count only when one of them is for POSN.
     */
    public static String getCustomerSpecialNote(String custId) {
        try {
            List<Object> list
                    = LocalPersistence.getResultList(CustomerNote.class,
                            "SELECT * FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ? AND PROMPT_ON_VALIDATE = 'Y' AND (NOT EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY) OR EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY AND APP_CODE = 'POSN'))",
                            new Object[]{custId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});

            if (list == null || list.isEmpty()) {
                return "";
            }
            String customerSpecialNote = "";
            for (Object entity : list) {
                // If the first remark is null or empty the string stays empty, so the next remark
                // starts it without a leading separator.
                if (null == customerSpecialNote || 0 == customerSpecialNote.length()) {
                    customerSpecialNote = ((CustomerNote) entity).getRemark();
                } else {
                    customerSpecialNote += "\b" + ((CustomerNote) entity).getRemark();
                }
            }
            // Any failure, including the query, gives the empty string, the same result as finding
            // no notes.
            return customerSpecialNote;
        } catch (Throwable ex) {
            return "";
        }
    }

    public static List<PosMcGrpItem> getWooptsPosMcGrpItems() {
        // The group id is bound as a fixed parameter. Items with a blank org or the current org
        // both match.
        List<PosMcGrpItem> posMcGrpItems = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{"woopts", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        return posMcGrpItems;
    }
    
    /**
     * The location's output tax id wins, then the org's, then the POS default. Any failure also
     * returns the default.
     */
    public static String getTaxId(String stkId) {
        try{
        // The location row is read for the current location, and the stock id is bound as given.
        StkmasLoc stkmasLoc
                = (StkmasLoc) EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class,
                        "SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.locId, stkId}));
        String outputTaxId;
        if (stkmasLoc != null && stkmasLoc.getOutputTaxId() != null && stkmasLoc.getOutputTaxId().length() != 0) {
            outputTaxId = stkmasLoc.getOutputTaxId();
        } else {
            StkmasOrg stkmasOrg
                    = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                            "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ",
                            Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, stkId}));
            // The org row is consulted only when the location has no output tax id.
            if (stkmasOrg != null && stkmasOrg.getOutputTaxId() != null && !EMPTY.equals(stkmasOrg.getOutputTaxId())) {
                outputTaxId = stkmasOrg.getOutputTaxId();
            } else {
                outputTaxId = EMPTY;
            }
        }
        final String taxId;
        // outputTaxId is never null at this point. An empty value means neither row supplied one,
        // so the POS default tax id is used.
        if (outputTaxId != null && !EMPTY.equals(outputTaxId)) {
            taxId = outputTaxId;
        } else {
            taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
        }
        return taxId;
        }catch(Throwable ex){
            // The default is returned even if it is null, since no check is made on it.
            return EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
        }
    }

    /**
     * Returns the work key on success and an empty string otherwise.
     */
    public static String signIn(String shopCode) {
        // The current time in milliseconds, written as text, and the current date are passed to
        // the API along with the shop code.
        Map map = EdenredTicketApi.signIn(System.currentTimeMillis() + "", new Date(), shopCode);
        if (OK.equals(map.get("msgId"))) {
            String svworkkey = (String) map.get("WorkKey");
            // The work key is only returned, not stored in the settings, so the caller has to save
            // it.
            return svworkkey;
        }
        return "";
    }

    public static boolean signOut(String shopCode) {
        // Same call pattern as signIn, with a fresh millisecond string and date.
        Map map = EdenredTicketApi.signOut(System.currentTimeMillis() + "", new Date(), shopCode);
        if (OK.equals(map.get("msgId"))) {
            // Only a successful sign-out clears the stored work key. A failed one keeps it.
            EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EMPTY;
            return true;
        }
        return false;
    }

    /**
     * Always returns all four keys, with empty values on failure.
     */
    public static Map<String, String> getEdenredAccessToken() {
        // The map always has the same four keys, so callers can read them without a containsKey
        // check.
        final Map<String, String> returnMap = new HashMap<String, String>();
        final Map map = EdenredTicketJsonApi.getAccessToken();
        // On success each value is copied as returned. A key missing from the API result therefore
        // gives a null value, not an empty string.
        if (OK.equals(map.get("msgId"))) {
            final String svworkkey = (String) map.get("WorkKey");
            final String svworkiv = (String) map.get("WorkIV");
            final String token = (String) map.get("token");
            final String tokenType = (String) map.get("token_type");
            returnMap.put("svworkkey", svworkkey);
            returnMap.put("svworkiv", svworkiv);
            returnMap.put("token", token);
            returnMap.put("tokenType", tokenType);
        } else {
            // On failure the method only logs at info level and fills the four empty strings
            // below.
            LOG.info("Failed to getEdenredAccessToken");
            returnMap.put("svworkkey", "");
            returnMap.put("svworkiv", "");
            returnMap.put("token", "");
            returnMap.put("tokenType", "");
        }
        return returnMap;
    }

    /**
     * Clears the stored token fields whatever the logout result.
     */
    public static void edenredAccessTokenLogoff() {
        // The logout is called with two empty strings and its result is ignored. The four settings
        // fields are cleared either way.
        EdenredTicketJsonApi.accessTokenLogout("", "");
        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvworkkey = EMPTY;
        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvWorkIv = EMPTY;
        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTokenType = EMPTY;
        EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvToken = EMPTY;
    }

    public static String getMcName(String mcId) {
        if (mcId == null || "".equals(mcId)) {
            return "";
        }
        // The name is looked up by MC id alone, with no org filter, and the first row wins.
        List<Object> entities = LocalPersistence.getResultList(PosMcCode.class, "SELECT MC_NAME FROM POS_MC_CODE WHERE MC_ID = ?", new Object[]{mcId});
        if (entities != null && !entities.isEmpty()) {
            return ((PosMcCode) entities.get(0)).getMcName();
        }
        return "";
    }

    /**
     * For deposits with a collection date, MC codes are looked up against that date; otherwise
     * today is used. Cancelling or choosing nothing gives null.
     */
    public static String selectMcId(String textMcId) {
        //load application home
        ApplicationHome applicationHome
                = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());

        // The date is taken only for transaction type "G" with a collection date, truncated to the
        // day. Any other case uses today's date from BusinessUtility.
        final Date docDate = "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate != null ? BusinessUtility.getTruncDate(EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate) : BusinessUtility.today();

        // A non-empty typed id is passed as the selection key to restore, so the dialog can
        // preselect it.
        List<String> mcIds = new ArrayList<String>();
        if (textMcId != null && textMcId.length() != 0) {
            mcIds.add(textMcId);
        }
        final String initialFilterString = textMcId;
        final Object[] recoveringSelectionKeys = mcIds.toArray();

        //value context supplying the shop id and document date to the lookup
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "specifyMC";
            }

            public Object getContextValue(String valueId) {
                if ("shopId".equals(valueId)) {
                    return EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
                } else if ("docDate".equals(valueId)) {
                    return docDate;
                } else {
                    return null;
                }
            }
        };

        // The application home is placed first in the context array, ahead of the MC context.
        ValueContext[] valueContexts = new ValueContext[2];
        valueContexts[0] = applicationHome;
        valueContexts[1] = valueContext;

        // Passing false for both flags and recovering the typed id means a single choice is
        // expected, and only the first selection is used.
        Object[] selections
                = LOVViewBuilder.showLOVDialog(
                        "Specify MC",
                        LOVBeanMarks.POSMCCODESELECTED(),
                        valueContexts,
                        false,
                        initialFilterString,
                        recoveringSelectionKeys,
                        false,
                        null);
        if (selections == null) {
            return null;
        }
        // An empty selection array gives null, the same result as cancelling.
        return selections.length > 0 ? selections[0].toString() : null;
    }

    public static String selectReturnId(String oriReturnId) {
        //load application home
        ApplicationHome applicationHome
                = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        // As in selectMcId, a non-empty id is both the initial filter and the key to restore.
        List<String> returnIds = new ArrayList<String>();
        if (oriReturnId != null && oriReturnId.length() != 0) {
            returnIds.add(oriReturnId);
        }
        final String initialFilterString = oriReturnId;
        final Object[] recoveringSelectionKeys = returnIds.toArray();
        // Only the application home is supplied, so the return-reason lookup gets no shop or date
        // context.
        ValueContext[] valueContexts = new ValueContext[1];
        valueContexts[0] = applicationHome;

        Object[] selections
                = LOVViewBuilder.showLOVDialog(
                        "Select Return Reason",
                        LOVBeanMarks.POSRETURNMAS(),
                        valueContexts,
                        false,
                        initialFilterString,
                        recoveringSelectionKeys,
                        false,
                        null);
        if (selections == null) {
            return null;
        }
        // The first selected key is returned as text. An empty array gives null.
        return selections.length > 0 ? selections[0].toString() : null;
    }

    /**
     * 'D' is shown as '%' in the lookup. The chosen id must still be active for the org, or null
     * is returned.
     */
    public static PosDiscMas selectPosDiscMas(final String type) {
        //load application home
        ApplicationHome applicationHome
                = new ApplicationHome("POSN", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        String discId = EMPTY;
        List<String> discIds = new ArrayList<String>();
        if (discId != null || discId.length() != 0) {
            discIds.add(discId);
        }
        // Both the initial filter and the restore key start from the empty discount id.
        final String initialFilterString = discId;
        final Object[] recoveringSelectionKeys = discIds.toArray();

        // The context supplies the shop, the discount type in its lookup form, and the org from
        // the application home.
        ValueContext valueContext = new ValueContext() {
            public String getConextName() {
                return "disc";
            }

            public Object getContextValue(String valueId) {
                if ("shopId".equals(valueId)) {
                    return EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
                } else if ("discType".equals(valueId)) {
                    return "D".equals(type) ? "%" : type;
                } else if ("orgId".equals(valueId)) {
                    return applicationHome.getOrgId();
                } else {
                    return null;
                }
            }
        };

        PosDiscMas mas = new PosDiscMas();
        // type must be non-empty unless it is "D", because charAt(0) is read.
        mas.setDiscType("D".equals(type) ? '%' : type.charAt(0));
        mas.setOrgId(EpbSharedObjects.getOrgId());

        ValueContext[] valueContexts = new ValueContext[2];
        valueContexts[0] = applicationHome;
        valueContexts[1] = valueContext;
        // The filter passed to the dialog is EMPTY, so the lookup opens unfiltered.
        Object[] selections
                = LOVViewBuilder.showLOVDialog(
                        "Select Discount ID",
                        LOVBeanMarks.POSDISCMASACTIVE(),
                        valueContexts,
                        false,
                        EMPTY,
                        recoveringSelectionKeys,
                        false,
                        null);
        if (selections == null) {
            return null;
        }
        String returnDiscId = selections.length > 0 ? selections[0].toString() : null;

        // A blank selected id is treated the same as no selection.
        if (returnDiscId == null || returnDiscId.length() == 0) {
            return null;
        }

        // The chosen id is checked again in the local database. A blank-org or current-org row
        // with status 'A' must exist, or null is returned.
        List<Object> entities = LocalPersistence.getResultList(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A'", new Object[]{returnDiscId, EpbSharedObjects.getOrgId()});

        return entities.isEmpty() ? null : (PosDiscMas) entities.get(0);
    }

    /**
     * 根据字段名取得对象中对应的值
     *
     * @param jTable
     * @param lineBean
     * @return lineBean数据转换成vector数据
     */
    public static Vector getLineBeanDataVector(final JTable jTable, final LineBean lineBean) {
        try {
            // The table model must be an EpbTableModel. Any other model throws a
            // ClassCastException, which the catch turns into an empty Vector.
            EpbTableModel epbTableModel = (EpbTableModel) jTable.getModel();
            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            // Without metadata there are no columns to map, so an empty Vector is returned.
            if (metaData == null) {
                return new Vector();
            }

            //取得所有字段对应的index
            final int pluIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "PLU_ID");
            final int stkIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STK_ID");
            final int nameIndex = EpbPosCommonUtility.getColumnIndex(metaData, "NAME");
            final int modelIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MODEL");
            final int stkattr1Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR1");
            final int stkattr2Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR2");
            final int stkattr3Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR3");
            final int stkattr4Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR4");
            final int stkattr5Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR5");
            final int stkattr1IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR1_ID");
            final int stkattr2IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR2_ID");
            final int stkattr3IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR3_ID");
            final int stkattr4IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR4_ID");
            final int stkattr5IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR5_ID");
            final int uomQtyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_QTY");
            final int uomIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_ID");
            final int uomIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM");
            final int uomRatioIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_RATIO");
            final int stkQtyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STK_QTY");
            final int lineTypeIndex = EpbPosCommonUtility.getColumnIndex(metaData, "LINE_TYPE");
            final int listPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "LIST_PRICE");
            final int discChrIndex = EpbPosCommonUtility.getColumnIndex(metaData, "DISC_CHR");
            final int discNumIndex = EpbPosCommonUtility.getColumnIndex(metaData, "DISC_NUM");
            final int netPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "NET_PRICE");
            final int minPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MIN_PRICE");
            final int unitWeightIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UNIT_WEIGHT");
            final int unitWeightUomIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UNIT_WEIGHT_UOM");
            final int volumnIndex = EpbPosCommonUtility.getColumnIndex(metaData, "VOLUMN");
            final int masRecKeyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MAS_REC_KEY");
            final int recKeyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "REC_KEY");
            // The vector is filled in column order, so its positions line up with the table
            // model's columns.
            final Vector localVector = new Vector();

            // The loop runs over zero-based positions to match getColumnIndex. A column absent
            // from the metadata has index -1 and is never matched.
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                // The branches are tested in order, so if two names ever resolved to the same
                // index, the earlier branch would supply the value.
                if (i == stkIdIndex) {
                    localVector.add(lineBean.getStkId());
                } else if (i == pluIdIndex) {
                    localVector.add(lineBean.getPluId());
                } else if (i == nameIndex) {
                    localVector.add(lineBean.getName());
                } else if (i == modelIndex) {
                    localVector.add(lineBean.getModel());
                } else if (i == stkattr1Index) {
                    localVector.add(lineBean.getStkattr1());
                } else if (i == stkattr1IdIndex) {
                    localVector.add(lineBean.getStkattr1Id());
                } else if (i == stkattr2Index) {
                    localVector.add(lineBean.getStkattr2());
                } else if (i == stkattr2IdIndex) {
                    localVector.add(lineBean.getStkattr2Id());
                } else if (i == stkattr3Index) {
                    localVector.add(lineBean.getStkattr3());
                } else if (i == stkattr3IdIndex) {
                    localVector.add(lineBean.getStkattr3Id());
                } else if (i == stkattr4Index) {
                    localVector.add(lineBean.getStkattr4());
                } else if (i == stkattr4IdIndex) {
                    localVector.add(lineBean.getStkattr4Id());
                } else if (i == stkattr5Index) {
                    localVector.add(lineBean.getStkattr5());
                } else if (i == stkattr5IdIndex) {
                    localVector.add(lineBean.getStkattr5Id());
                } else if (i == uomQtyIndex) {
                    localVector.add(lineBean.getUomQty());
                } else if (i == uomRatioIndex) {
                    localVector.add(lineBean.getUomRatio());
                } else if (i == stkQtyIndex) {
                    localVector.add(lineBean.getStkQty());
                } else if (i == uomIdIndex) {
                    localVector.add(lineBean.getUomId());
                } else if (i == uomIndex) {
                    localVector.add(lineBean.getUom());
                } else if (i == lineTypeIndex) {
                    localVector.add(lineBean.getLineType());
                } else if (i == listPriceIndex) {
                    localVector.add(lineBean.getListPrice());
                } else if (i == netPriceIndex) {
                    localVector.add(lineBean.getNetPrice());
                } else if (i == discChrIndex) {
                    localVector.add(lineBean.getDiscChr());
                } else if (i == discNumIndex) {
                    localVector.add(lineBean.getDiscNum());
                } else if (i == unitWeightIndex) {
                    localVector.add(lineBean.getUnitWeight());
                } else if (i == unitWeightUomIndex) {
                    localVector.add(lineBean.getUnitWeightUom());
                } else if (i == volumnIndex) {
                    localVector.add(lineBean.getVolumn());
                } else if (i == masRecKeyIndex) {
                    localVector.add(lineBean.getMasRecKey());
                } else if (i == recKeyIndex) {
                    localVector.add(lineBean.getRecKey());
                } else if (i == minPriceIndex) {
                    localVector.add(lineBean.getMinPrice());
                } else {
                    // Columns not listed here get null, so the vector always has exactly one entry
                    // per metadata column.
                    localVector.add(null);
                }
            }
            return localVector;
        } catch (Throwable throwable) {
            // Any failure is logged and an empty Vector is returned instead of a partly filled
            // one.
            LOG.error(throwable);
        }
        return new Vector();
    }

    /**
     * 取得Vecter里对应的字段对象
     *
     * @param jTable
     * @param lineBeanVectorData
     * @return Vecter里对应的字段对象
     */
    public static LineBean getDataVectorToLineBean(final JTable jTable, final Vector lineBeanVectorData) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) jTable.getModel();
            // There is no null check on the metadata here. A null value throws at getColumnCount,
            // and the catch returns null.
            final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();

            //取得所有字段对应的index
            final int pluIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "PLU_ID");
            final int stkIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STK_ID");
            final int nameIndex = EpbPosCommonUtility.getColumnIndex(metaData, "NAME");
            final int modelIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MODEL");
            final int stkattr1Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR1");
            final int stkattr2Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR2");
            final int stkattr3Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR3");
            final int stkattr4Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR4");
            final int stkattr5Index = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR5");
            final int stkattr1IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR1_ID");
            final int stkattr2IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR2_ID");
            final int stkattr3IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR3_ID");
            final int stkattr4IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR4_ID");
            final int stkattr5IdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STKATTR5_ID");
            final int uomQtyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_QTY");
            final int uomIdIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_ID");
            final int uomRatioIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM_RATIO");
            final int uomIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UOM");
            final int stkQtyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "STK_QTY");
            final int lineTypeIndex = EpbPosCommonUtility.getColumnIndex(metaData, "LINE_TYPE");
            final int listPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "LIST_PRICE");
            final int discChrIndex = EpbPosCommonUtility.getColumnIndex(metaData, "DISC_CHR");
            final int discNumIndex = EpbPosCommonUtility.getColumnIndex(metaData, "DISC_NUM");
            final int netPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "NET_PRICE");
            final int minPriceIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MIN_PRICE");
            final int unitWeightIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UNIT_WEIGHT");
            final int unitWeightUomIndex = EpbPosCommonUtility.getColumnIndex(metaData, "UNIT_WEIGHT_UOM");
            final int volumnIndex = EpbPosCommonUtility.getColumnIndex(metaData, "VOLUMN");
            final int masRecKeyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "MAS_REC_KEY");
            final int recKeyIndex = EpbPosCommonUtility.getColumnIndex(metaData, "REC_KEY");
            LineBean lineBean = new LineBean();

            // The vector must be at least as long as the column count, or get(i) throws and null
            // is returned.
            for (int i = 0; i < metaData.getColumnCount(); i++) {
                if (i == stkIdIndex) {
                    // String cells are cast directly. A cell holding another type throws a
                    // ClassCastException, and the whole conversion returns null.
                    lineBean.setStkId(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == pluIdIndex) {
                    lineBean.setPluId(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == nameIndex) {
                    lineBean.setName(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == modelIndex) {
                    lineBean.setModel(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr1Index) {
                    lineBean.setStkattr1(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr1IdIndex) {
                    lineBean.setStkattr1Id(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr2Index) {
                    lineBean.setStkattr2(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr2IdIndex) {
                    lineBean.setStkattr2Id(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr3Index) {
                    lineBean.setStkattr3(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr3IdIndex) {
                    lineBean.setStkattr3Id(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr4Index) {
                    lineBean.setStkattr4(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr4IdIndex) {
                    lineBean.setStkattr4Id(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr5Index) {
                    lineBean.setStkattr5(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == stkattr5IdIndex) {
                    lineBean.setStkattr5Id(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == uomQtyIndex) {
                    lineBean.setUomQty(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == uomRatioIndex) {
                    lineBean.setUomRatio(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == stkQtyIndex) {
                    lineBean.setStkQty(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == uomIdIndex) {
                    lineBean.setUomId(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == uomIndex) {
                    lineBean.setUom(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == lineTypeIndex) {
                    // The line type must be held as a Character in the row vector, not as a
                    // String.
                    lineBean.setLineType(lineBeanVectorData.get(i) == null ? null : (Character) lineBeanVectorData.get(i));
                } else if (i == listPriceIndex) {
                    lineBean.setListPrice(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == netPriceIndex) {
                    lineBean.setNetPrice(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == discChrIndex) {
                    lineBean.setDiscChr(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == discNumIndex) {
                    lineBean.setDiscNum(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == unitWeightIndex) {
                    lineBean.setUnitWeight(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == unitWeightUomIndex) {
                    lineBean.setUnitWeightUom(lineBeanVectorData.get(i) == null ? null : (String) lineBeanVectorData.get(i));
                } else if (i == volumnIndex) {
                    lineBean.setVolumn(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == masRecKeyIndex) {
                    // MAS_REC_KEY is cast to BigInteger while REC_KEY is cast to BigDecimal, so
                    // each cell must already hold that exact class.
                    lineBean.setMasRecKey(lineBeanVectorData.get(i) == null ? null : (BigInteger) lineBeanVectorData.get(i));
                } else if (i == recKeyIndex) {
                    lineBean.setRecKey(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                } else if (i == minPriceIndex) {
                    lineBean.setMinPrice(lineBeanVectorData.get(i) == null ? null : (BigDecimal) lineBeanVectorData.get(i));
                }
            }
            // Columns absent from the metadata leave their LineBean fields at whatever a new
            // LineBean holds.
            return lineBean;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return null;
    }

    /**
     * Returns the zero-based index of the column whose label matches, ignoring case and
     * surrounding spaces, or -1. For example, a match in JDBC column 3 returns 2, which lines up
     * with table vector positions.
     */
    public static int getColumnIndex(final ResultSetMetaData metaData, final String columnName) {
        // A null metadata object gives -1 before any column is read.
        try {
            if (metaData == null) {
                return -1;
            }
            // JDBC columns are numbered from 1, which is why the match returns i - 1.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                label = label == null ? "" : label.trim().toUpperCase();
                // The wanted name is normalised the same way as each label, so "stk_id " matches a
                // label "STK_ID". A null name matches only an empty label.
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                if (label.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
        } catch (Throwable throwable) {
            // A metadata error is logged and the method returns -1, the same as not found.
            LOG.error(throwable);
        }
        return -1;
    }

    /**
     * 混合字符串转换为table名字
     *
     * @param mixTableName 混合的字符串
     * @return 转换后的table名字
     */
    public static String doGetTableName(final String mixTableName) {
        //定义转换成大写和添加下划线后的table名字
        String upperTableName;
        //定义原始的table名字
        String tableName = mixTableName;
        // A null input throws here. It is not caught, so the exception reaches the caller.
        char[] characters = tableName.toCharArray();
        //定义table名字的大写与下划线格式
        StringBuilder stringBuilder = new StringBuilder();
        boolean addUnderLine = false;
        // Each character is upper-cased, and an underscore follows it when the next character is
        // an ASCII capital. For example, "PosMas" gives "POS_MAS" and "ABC" gives "A_B_C".
        for (int j = 0; j < characters.length; j++) {
            if (j < characters.length - 1) {
                Character charTmp = characters[j + 1];
                // Only the first byte of the next character's encoding in the default charset is
                // checked, so a non-ASCII next character adds an underscore only if that byte
                // happens to fall in the capital-letter range.
                byte[] bitArray = charTmp.toString().getBytes();
                int ascNum = (int) bitArray[0];
                //下一个字符如果是大写则追加下划线
                //65代表A的ASCII,A~Z在65-90之间
                if (ascNum >= 65 && ascNum <= 90) {
                    addUnderLine = true;;
                } else {
                    addUnderLine = false;;
                }
            } else {
                // The last character has no next character, so it never gets an underscore after
                // it.
                addUnderLine = false;;
            }

            if (addUnderLine) {
                //大写当前字符
                stringBuilder.append(Character.toUpperCase(characters[j]));
                //增加下划线
                stringBuilder.append('_');
            } else {
                //大写当前字符
                stringBuilder.append(Character.toUpperCase(characters[j]));
            }

        }
        // Leading capitals add no underscore before themselves, so the result never starts with an
        // underscore.
        upperTableName = stringBuilder.toString();
        return upperTableName;
    }

    /**
     * 取得JTable中对应的字段名称所在的列的索引
     *
     * @param epbTableModel
     * @param targetColumnName 目标字段名称
     * @return 目标字段名称所在的列的索引
     */
    public static int getColumnModelIndex(final EpbTableModel epbTableModel, final String targetColumnName) {
        try {
            // Column names are trimmed and upper-cased, but the target is compared as given. The
            // caller must pass it already upper-case and trimmed, so "stk_id" never matches.
            for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
                String columnName = epbTableModel.getColumnName(i);
                columnName = columnName == null ? "" : columnName.trim().toUpperCase();
                // A null target throws here, and the catch turns that into -1.
                if (targetColumnName.equals(columnName)) {
                    return i;
                }
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return -1;
    }

    /**
     * Returns the next tax invoice number padded to 7 digits, or empty when the rule is not 'A' or
     * on any failure. For example, a stored max of 125 gives "0000126". A max below the start
     * number, for example 50 with a start of 100, gives "0000101".
     */
    public static String getInvNo() {
        try {
            // Only the "A" invoice rule numbers invoices. Every other rule returns the empty
            // string.
            if (!"A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingInvrules)) {
                return "";
            }
            int startNo = 0;
            Vector vector;
            // Database type 0 needs the numeric format mask in TO_NUMBER; other types use the
            // plain form.
            if (EpbSharedObjects.getDbType() == 0) {
                vector = EpbApplicationUtility.getSingleResult("SELECT MAX(TO_NUMBER(TAX_INV_NO, '99999999999999')) FROM POSMAS WHERE POS_NO = ? AND TAX_INV_NO IS NOT NULL AND LENGTH(TAX_INV_NO) > 0", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            } else {
                vector = EpbApplicationUtility.getSingleResult("SELECT MAX(TO_NUMBER(TAX_INV_NO)) FROM POSMAS WHERE POS_NO = ? AND TAX_INV_NO IS NOT NULL AND LENGTH(TAX_INV_NO) > 0", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            }

            // An empty result vector means no row came back, so numbering starts from the
            // configured start number.
            if (vector.isEmpty()) {
                startNo = (int) EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingInvrulesStartNo;
            } else {
                // Integer.valueOf fails on a decimal or oversized value. The outer catch then
                // returns empty.
                startNo = (vector.get(0) == null || EMPTY.equals(vector.get(0) + EMPTY)) ? (int) EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingInvrulesStartNo : Integer.valueOf(vector.get(0) + EMPTY).intValue();
                // A stored maximum below the start number is raised to it, and the + 1 below then
                // gives the next number.
                if (startNo < EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingInvrulesStartNo) {
                    startNo = (int) EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingInvrulesStartNo;
                }
            }

            // The next number is the highest found plus one, left-padded with zeros to seven
            // characters.
            return EpbStringParser.lpad(startNo + 1 + EMPTY, 7, '0');
        } catch (Exception ex) {
            return EMPTY;
        }
    }

    /**
     * Admins can always view. Other users need a role at their location that grants the app code
     * minus its last character, except "PRNN", which maps to "PR". For example, "POSN" is checked
     * as "POS".
     */
    public static boolean canViewAppCode(ApplicationHomeVariable applicationHomeVariable, final String appCode) {
        String userId = applicationHomeVariable.getHomeUserId();
        String locId = applicationHomeVariable.getHomeLocId();
        // A user id with no EP_USER row cannot view anything.
        EpUser epUser
                = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class, "SELECT * FROM EP_USER WHERE USER_ID = ? ", Arrays.asList(new Object[]{userId}));
        if (epUser == null) {
            return false;
        }
        // An admin flag of 'Y' grants every app code without checking roles.
        if (epUser.getAdminFlg() != null && epUser.getAdminFlg().equals(new Character('Y'))) {
            return true;
        }

        // Roles are taken from the user's assignments at the home location only. A role granted at
        // another location does not count.
        List<EpRoleApp> resultList
                = EpbApplicationUtility.getEntityBeanResultList(EpRoleApp.class, "SELECT * FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)",
                        Arrays.asList(new Object[]{
                            ("PRNN".equals(appCode) ? "PR" : appCode.substring(0, appCode.length() - 1)),
                            userId,
                            locId}));
        // Any matching role row is enough, and how many roles match does not matter.
        if (resultList == null || resultList.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the app code has no MAS or LINE table. Text arguments are embedded with
     * single quotes doubled, and null arguments add no filter.
     */
    public static String getHistorySql(boolean isSales, final String appCode, final BigInteger recKey, final String accId,
            final String currId, final String stkId, final String stkattrClause, final BigDecimal maxHistory) {
        // The header and line table names come from the document table map for this app code,
        // under the keys "MAS" and "LINE".
        Map<String, String> docTableName = EpbCommonSysUtility.getDocTableName(appCode);
        String headerTable = docTableName.get("MAS") == null ? null : docTableName.get("MAS").toString();
        String itemTable = docTableName.get("LINE") == null ? null : docTableName.get("LINE").toString();
        if ((headerTable == null || headerTable.length() == 0)
                || (itemTable == null || itemTable.length() == 0)) {
            return null;
        }
        String sql
                = new StringBuilder()
                .append("SELECT ")
                .append("A.DOC_DATE AS DOC_DATE,")
                .append("A.DOC_ID AS DOC_ID,")
                .append("B.UOM_QTY AS UOM_QTY,")
                .append("B.UOM AS UOM,")
                .append("B.NET_PRICE AS NET_PRICE,")
                .append("B.LIST_PRICE AS LIST_PRICE,")
                .append("B.DISC_CHR AS DISC_CHR,")
                .append("B.DISC_NUM AS DISC_NUM,")
                .append("B.UOM_ID AS UOM_ID,")
                .append("B.UNIT_WEIGHT AS UNIT_WEIGHT,")
                .append("B.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM,")
                .append("B.STK_QTY AS STK_QTY,")
                .append("B.UOM_RATIO AS UOM_RATIO,")
                .append("A.USER_ID AS USER_ID,")
                .append("A.EMP_ID AS EMP_ID, ")
                .append("B.REMARK AS ITEM_REMARK ")
                .append(" FROM ")
                .append(headerTable)
                .append(" A,")
                .append(itemTable)
                .append(" B ")
                .append("WHERE A.REC_KEY = B.MAS_REC_KEY ")
                .append(accId == null ? "" : (isSales ? "AND A.CUST_ID = '" + accId.replace("'", "''") + "' " : "AND A.SUPP_ID = '" + accId.replace("'", "''") + "' "))
                .append(currId == null ? "" : "AND A.CURR_ID = '" + currId.replace("'", "''") + "' ")
                .append(stkId == null ? "" : "AND B.STK_ID = '" + stkId.replace("'", "''") + "' ")
                .append(stkattrClause)
                .append(" AND B.MAS_REC_KEY <> ")
                .append(recKey).append(" ")
                .append("ORDER BY A.DOC_DATE DESC")
                .toString();
        // A positive maxHistory wraps the query with a ROWNUM limit. Zero, negative or null
        // returns every row.
        if (maxHistory != null && BigDecimal.ZERO.compareTo(maxHistory) < 0) {
            // The inner query is already ordered newest first, so a maxHistory of 20 keeps the 20
            // most recent rows.
            sql = "SELECT * FROM (" + sql + ") WHERE ROWNUM <= " + maxHistory;
        }
        return sql;
    }

    /**
     * A null, empty or "*" attribute matches rows where that attribute is empty or null, not any
     * value. The org matches blank, the given org or its master org, and the first row wins.
     */
    public static Skumas getSku(final String orgId, final String stkId, final String stkattr1, final String stkattr2,
            final String stkattr3, final String stkattr4, final String stkattr5) {
        try {
            // A blank stock id returns null without querying.
            if (stkId == null || stkId.length() == 0) {
                return null;
            }
            List<Object> parameters = new ArrayList<Object>();
            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("SELECT * FROM SKUMAS WHERE ");
            // stkId is always non-empty here because of the early return above.
            if (stkId != null && stkId.length() != 0) {
                parameters.add(stkId);
                queryStringBuilder.append(" STK_ID = ? ");
            } else {
                queryStringBuilder.append(" (STK_ID = '' OR STK_ID IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            // For example, stkattr1 "RED" binds "RED", while null, "" or "*" add a filter that
            // requires the attribute to be blank or null.
            if (stkattr1 != null && stkattr1.length() != 0 && !STRING_ASTERISK.equals(stkattr1)) {
                parameters.add(stkattr1);
                queryStringBuilder.append(" STKATTR1 = ? ");
            } else {
                queryStringBuilder.append(" (STKATTR1= '' OR STKATTR1 IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr2 != null && stkattr2.length() != 0 && !STRING_ASTERISK.equals(stkattr2)) {
                parameters.add(stkattr2);
                queryStringBuilder.append(" STKATTR2 = ? ");
            } else {
                queryStringBuilder.append(" (STKATTR2 = '' OR STKATTR2 IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr3 != null && stkattr3.length() != 0 && !STRING_ASTERISK.equals(stkattr3)) {
                parameters.add(stkattr3);
                queryStringBuilder.append(" STKATTR3 = ? ");
            } else {
                queryStringBuilder.append(" (STKATTR3 = '' OR STKATTR3 IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr4 != null && stkattr4.length() != 0 && !STRING_ASTERISK.equals(stkattr4)) {
                parameters.add(stkattr4);
                queryStringBuilder.append(" STKATTR4 = ? ");
            } else {
                queryStringBuilder.append(" (STKATTR4 = '' OR STKATTR4 IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            if (stkattr5 != null && stkattr5.length() != 0 && !STRING_ASTERISK.equals(stkattr5)) {
                parameters.add(stkattr5);
                queryStringBuilder.append(" STKATTR5 = ? ");
            } else {
                queryStringBuilder.append(" (STKATTR5 = '' OR STKATTR5 IS NULL) ");
            }
            queryStringBuilder.append(" AND ");
            // orgId is bound twice, once for the direct match and once for the master-org
            // subquery.
            parameters.add(orgId);
            parameters.add(orgId);
            queryStringBuilder.append(
                    "(ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
            String queryString = queryStringBuilder.toString();
            // The query runs against the local database, with its parameters bound in the same
            // order as the placeholders were appended.
            List<Object> entities = LocalPersistence.getResultList(Skumas.class, queryString, parameters.toArray());
            // There is no ORDER BY, so when rows for a blank org, the given org and its master org
            // all match, the database decides which row comes first.
            return entities.isEmpty() ? null : (Skumas) entities.get(0);
        } catch (Throwable throwable) {
            // Any query failure is logged and treated the same as no match.
            LOG.error("error getting sku", throwable);
            return null;
        }
    }

    /**
     * With online true the VIP is read from the remote server, otherwise from the local database.
     * Only the first match is returned.
     */
    public static PosVipMas getPosVip(final String orgId, final String vipId, boolean online) {
        if (vipId == null || vipId.length() == 0) {
            return null;
        }
        // The same SQL text is used for both sources. A row with a blank org or the given org
        // matches.
        final String sql = "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities;
        if (online) {
            // The online path queries the remote server, so it can find a VIP that has not yet
            // been synced locally.
            entities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{vipId, orgId}, PosVipMas.class);
        } else {
            entities = LocalPersistence.getResultList(PosVipMas.class, sql, new Object[]{vipId, orgId});
        }
        // Both sources must return a non-null list, because isEmpty is called without a null
        // check.
        return entities.isEmpty() ? null : (PosVipMas) entities.get(0);
    }

    /**
     * Reads the STKMAS setting SALE plus the status letter for the location and org. Unknown
     * statuses are always allowed.
     */
    public static boolean checkSkuStatus(String statusFlg) {
        if ("A".equals(statusFlg)) {
            // For example, status "A" reads the setting "SALEA" for the current location and org.
            // Only the value "Y" allows the sale, so a missing setting blocks it.
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALEA"));
        } else if ("I".equals(statusFlg)) {
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALEI"));
        } else if ("P".equals(statusFlg)) {
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALEP"));
        } else if ("R".equals(statusFlg)) {
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALER"));
        } else if ("N".equals(statusFlg)) {
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALEN"));
        } else if ("S".equals(statusFlg)) {
            return STRING_YES.equals(BusinessUtility.getAppSetting("STKMAS", EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, "SALES"));
        }
        // A null status also ends here and is allowed.
        return true;
    }

    /**
     * Sums tax and taxable amounts over posted sales on this POS. When taxFlg is 'Y', tax is taken
     * out of the taxable figure. Errors give zeros.
     */
    public static Map<String, BigDecimal> getSalesTax() {
        Map<String, BigDecimal> parameters
                = new HashMap<String, BigDecimal>();
        try {
            Vector vector;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg != null && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg)) {
                // Only documents with PAY_MONEY above zero count as sales here. getReturnTax takes
                // those below zero.
                vector = EpbApplicationUtility.getSingleResult("SELECT SUM(B.TOTAL_TAX), SUM(B.RECEIVABLE - B.ROUND_AMT - B.TOTAL_TAX) FROM POSMAS B WHERE B.STATUS_FLG = 'B' AND B.SHOP_ID = ? AND B.POS_NO = ? AND B.PAY_MONEY > 0 ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            } else {
                // Without the tax flag, tax is left in the taxable figure. A receivable of 110
                // with rounding 0 and tax 10 gives a taxable amount of 110, or 100 when the flag
                // is 'Y'.
                vector = EpbApplicationUtility.getSingleResult("SELECT SUM(B.TOTAL_TAX), SUM(B.RECEIVABLE - B.ROUND_AMT) FROM POSMAS B WHERE B.STATUS_FLG = 'B' AND B.SHOP_ID = ? AND B.POS_NO = ? AND B.PAY_MONEY > 0 ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            }

            // SUM over no rows yields null, which becomes zero. A missing result vector also gives
            // zero for both figures.
            BigDecimal tax = vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : ZERO;
            BigDecimal taxable = vector != null && vector.get(1) != null ? new BigDecimal(vector.get(1).toString()) : ZERO;
            parameters.put("TAX", tax);
            parameters.put("TAXABLE", taxable);

            return parameters;
        } catch (Throwable ex) {
            // The error is printed to standard output, and the map is still returned with both
            // keys set to zero.
            System.out.println(ex);
            parameters.put("TAX", ZERO);
            parameters.put("TAXABLE", ZERO);
            return parameters;
        }
    }

    /**
     * Mirror of getSalesTax for documents with negative PAY_MONEY, stored under the _CR keys.
     */
    public static Map<String, BigDecimal> getReturnTax() {
        Map<String, BigDecimal> parameters
                = new HashMap<String, BigDecimal>();
        try {
            Vector vector;
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg != null && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg)) {
                // The same sums as getSalesTax, restricted to documents whose pay money is below
                // zero.
                vector = EpbApplicationUtility.getSingleResult("SELECT SUM(B.TOTAL_TAX), SUM(B.RECEIVABLE - B.ROUND_AMT - B.TOTAL_TAX) FROM POSMAS B WHERE B.STATUS_FLG = 'B' AND B.SHOP_ID = ? AND B.POS_NO = ? AND B.PAY_MONEY < 0 ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            } else {
                vector = EpbApplicationUtility.getSingleResult("SELECT SUM(B.TOTAL_TAX), SUM(B.RECEIVABLE - B.ROUND_AMT) FROM POSMAS B WHERE B.STATUS_FLG = 'B' AND B.SHOP_ID = ? AND B.POS_NO = ? AND B.PAY_MONEY < 0 ", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosSetting.posNo}));
            }
            // Null sums, or a missing vector, become zero just as in getSalesTax.
            BigDecimal tax = vector != null && vector.get(0) != null ? new BigDecimal(vector.get(0).toString()) : ZERO;
            BigDecimal taxable = vector != null && vector.get(1) != null ? new BigDecimal(vector.get(1).toString()) : ZERO;

            parameters.put("TAX_CR", tax);
            parameters.put("TAXABLE_CR", taxable);

            return parameters;
        } catch (Throwable ex) {
            System.out.println(ex);
            // As in getSalesTax, an error prints and returns zeros under the _CR keys.
            parameters.put("TAX_CR", ZERO);
            parameters.put("TAXABLE_CR", ZERO);
            return parameters;
        }
    }

    public static boolean checkRaeItem(String stkId) {
        // Only a stored RAE flag of 'Y' gives true. A blank id or a missing item gives false
        // through the 'N' default.
        return Character.valueOf('Y').equals(getRaeItem(stkId));
    }

    /**
     * Returns 'N' for a blank id or an unknown item.
     */
    public static Character getRaeItem(String stkId) {
        if (null == stkId || stkId.isEmpty()) {
            return "N".charAt(0);
        }
        // The item is looked up by stock id alone, with no org filter, in the local database.
        List<Object> list = LocalPersistence.getResultList(Stkmas.class, "SELECT RAE_FLG FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
        // The first row's RAE_FLG must be non-null, because charValue is called on it directly.
        return null != list && !list.isEmpty() ? ((Stkmas) list.get(0)).getRaeFlg().charValue() : "N".charAt(0);
    }

    /**
     * Narrows numeric types to int, so larger values wrap. Any other type that is not an Integer
     * gives null through the caught cast.
     */
    public static Integer objectCastToInteger(Object object) {
        try {
            if (object instanceof Integer) {
                // An Integer is returned as is. The numeric types below are narrowed with
                // intValue.
                return (Integer) object;
            }
            if (object instanceof Long) {
                return ((Long) object).intValue();
            }
            if (object instanceof BigDecimal) {
                // BigDecimal.intValue drops the fraction, so 3.9 gives 3.
                return ((BigDecimal) object).intValue();
            }
            if (object instanceof BigInteger) {
                // For example, a Long of 4294967301 keeps only its low 32 bits and gives 5.
                return ((BigInteger) object).intValue();
            }
            // A null object passes this cast and returns null. A String or any other non-Integer
            // type throws ClassCastException and is caught.
            return (Integer) object;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 从startPst开始，在字符串str中查找子字符串subStr的位置.
     *
     * @param str 字符串
     * @param subStr 子字符串
     * @param startPst 开始
     * @return position 子字符串的位置
     */
    public static Integer instr(String str, String subStr, int startPst) {
        try {
            int position = -1;
            // A null str or subStr throws here, which the catch turns into -1 after logging it.
            final int lenght = subStr.length();
            // The scan starts at startPst and moves one position at a time. For example, searching
            // "abcabc" for "ca" from 0 returns 2.
            for (int i = startPst; i < str.length(); i++) {
                // Once i + length passes the end of str, substring throws. The catch then logs the
                // error and returns -1, so a miss near the end returns -1 the same way as a search
                // that finds nothing.
                if (str.substring(i, i + lenght).equals(subStr)) {
                    position = i;
                    break;
                }
            }
            return position;
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
        return -1;
    }

    public static Stkmas getSvChargeId(final String svChargeId, final String orgId) {
        if (svChargeId == null || svChargeId.length() == 0) {
            return null;
        }
        // The stock item is matched by id, with a blank org or the given org accepted, and the
        // first row wins.
        final String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities = LocalPersistence.getResultList(Stkmas.class, sql, new Object[]{svChargeId, orgId});
        return entities.isEmpty() ? null : (Stkmas) entities.get(0);
    }

    /**
     * True only when the pay method has a service charge id and that stock item exists for the
     * org.
     */
    public static boolean boolSvDiscPayment(final String pmId, final String orgId) {
        // A blank method id gives false before any query runs.
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        final String sql = "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{pmId, orgId});
        // The service charge id is taken from the first matching pay method. No method found is
        // treated like a method without a charge id.
        String svChargeId = entities.isEmpty() ? null : ((PosPayMethod) entities.get(0)).getSvChargeId();

        if (stringIsEmpty(svChargeId)) {
            return false;
        }
        // The id alone is not enough: the stock item it names must also be found for the org.
        return (getSvChargeId(svChargeId, orgId) != null);
    }

    /**
     * Same lookup as boolSvDiscPayment, but it returns the stock row itself, or null at any step
     * that finds nothing.
     */
    public static Stkmas getSvDiscPayment(final String pmId, final String orgId) {
        if (pmId == null || pmId.length() == 0) {
            return null;
        }
        final String sql = "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{pmId, orgId});
        String svChargeId = entities.isEmpty() ? null : ((PosPayMethod) entities.get(0)).getSvChargeId();

        if (stringIsEmpty(svChargeId)) {
            return null;
        }
        return getSvChargeId(svChargeId, orgId);
    }

    /**
     * Unlike getPmName, this lookup also accepts a method stored with a blank org and does not
     * catch errors.
     */
    public static PosPayMethod getPosPayMethod(final String pmId, final String orgId) {
        if (pmId == null || pmId.length() == 0) {
            return null;
        }
        final String sql = "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{pmId, orgId});
        return entities.isEmpty() ? null : (PosPayMethod) entities.get(0);
    }

    /**
     * True when the method's prepaid card flag is 'Z'.
     */
    public static boolean bCardDiscountPrepaidCard(final String pmId, final String orgId) {
        // A blank id or an unknown method gives false.
        if (pmId == null || pmId.length() == 0) {
            return false;
        }
        final String sql = "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{pmId, orgId});
        if (entities.isEmpty()) {
            return false;
        }
        // Character.valueOf('Z').equals handles a null flag and returns false for it.
        return (Character.valueOf('Z').equals(((PosPayMethod) entities.get(0)).getPpcardFlg()));
    }

    /**
     * Pulls from the server only VIP rows with REC_KEY above the local maximum and merges them.
     * Any failure is logged and ignored.
     */
    public static void synPosVip(final String orgId) {
        try {
            LOG.info("synPosVip");
            // The local maximum is read by mapping the aliased MAX(REC_KEY) column into a
            // PosVipMas. An empty list ends the sync without pulling anything.
            List<Object> entities = LocalPersistence.getResultList(PosVipMas.class, "SELECT MAX(REC_KEY) rec_key FROM POS_VIP_MAS", new Object[]{});
            if (entities.isEmpty()) {
                return;
            }

            // With an empty local table the maximum comes back null, and that null is what gets
            // bound in the remote query.
            BigDecimal maxRecKey = ((PosVipMas) entities.get(0)).getRecKey();
            // Only rows for a blank org or the given org are pulled. Rows with a REC_KEY at or
            // below the local maximum are assumed to be present already.
            List<Object> synVipEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM POS_VIP_MAS WHERE REC_KEY > ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", new Object[]{maxRecKey, orgId}, PosVipMas.class);
            if (!synVipEntities.isEmpty()) {
                // The pulled rows are merged or inserted by REC_KEY, so pulling a row again
                // updates it rather than duplicating it.
                EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(synVipEntities);
            }
        } catch (Throwable ex) {
            LOG.error("Failed to synPosVip", ex);
        }
    }

    /**
     * The success message id compared in registerPosNo, signIn, signOut and getEdenredAccessToken.
     */
    private final static String OK = "OK";
    /**
     * The attribute wildcard used in getSku. A "*" attribute is treated the same as a blank one.
     */
    private final static String STRING_ASTERISK = "*";
}
