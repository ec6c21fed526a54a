/*
 * Static helpers for the POS client that read and rewrite the shared epbPoslogic state. They build
 * the pay-method menus from the local database, and they switch pay lines between the combined QR
 * method and its sub methods. They rebuild an original receipt net of returns so it can be
 * reprinted, and they open lookup, voucher and cash-machine dialogs and print reports. Most
 * methods read shop, org and location from epbPoslogic.epbPosSetting. Many loops reposition the
 * shared cursors epbPoslogic.epbPosLine or epbPoslogic.epbPosPay and leave them on the last row
 * visited. loadPayments must run first, because getQrPayment and getDefaultCashPaymethod read the
 * posPayMethodExtends list it fills.
 */
package com.bririren.app.xpos.util;

import static com.bririren.app.xpos.util.EpbPosGlobal.epbPoslogic;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.app.xpos.utl.MacPrinter;
import com.bririren.app.xpos.ui.PosVoucherDialog;
import com.bririren.epbpayapi.fccglory.FccgloryManagementView;
import com.bririren.epbpayapi.fccglory.FccgloryPayView;
import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerNote;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosPayGroup;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosShopFloat;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.bririren.pst.entity.ShopTaskList;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.solrolin.app.posn.util.EpbPosLogicEx;

/**
 * Has no instance state: every method is static and works on the shared epbPoslogic object, plus
 * the private constants declared at the bottom of the class.
 */
public class EpbPosCommonUtility {

    /**
     * Rebuilds three shared collections from scratch. posPayMethodExtends gets every method linked
     * to the shop, payMains gets the top-level pay buttons, and payMainSubs maps each shown group
     * id to its member methods. The method is synchronized, so two callers cannot interleave the
     * clears and the adds. Any failure is logged and shown, and the collections are left as far as
     * they were filled.
     */
    public static synchronized void loadPayments() {
        try {
            List<PayMain> xpaymains = new ArrayList<>();
            // Clearing happens before the shop check, so with no shop configured all three
            // collections end up empty rather than holding data from an earlier load.
            epbPoslogic.posPayMethodExtends.clear();
            epbPoslogic.payMains.clear();
            epbPoslogic.payMainSubs.clear();
            // A blank or null shop id loads nothing; the pay screen then has no buttons and
            // getDefaultCashPaymethod returns null.
            if (epbPoslogic.epbPosSetting.shopId == null || "".equals(epbPoslogic.epbPosSetting.shopId)) {
                return;
            }
            
            // The shop-level sort number overrides the method's own sort number when it is set,
            // and PM_ID breaks ties. For example, a method with A.SORT_NUM 5 and a null B.SORT_NUM
            // sorts as 5, but a B.SORT_NUM of 1 moves it to the front.
            List<Object> beans = LocalPersistence.getResultList(
                   PosPayMethod.class, "SELECT A.PM_ID, A.NAME, A.CURR_ID, A.REF_FLG, A.REF_TYPE, A.PTS_FLG, A.CHANGE_FLG, A.CASHBOX_FLG,"
                   + "A.ROUNDING_FLG, A.PPCARD_FLG, A.SV_FLG, A.ROUND_TYPE, A.EXCESS_FLG, A.SUB_PM_ID_FLG, A.PM_INIT_CHR, A.CARDNO_SHOW_FLG1, "
                   + "A.CARDNO_SHOW_FLG2, A.CARDNO_SHOW_FLG3, A.CARDNO_SHOW_FLG4, A.STATUS_FLG, A.PAY_GROUP_ID"
                   + " FROM POS_PAY_METHOD A, POS_SHOP_PAY_METHOD B WHERE B.SHOP_ID = ? AND B.ORG_ID = ? AND A.PM_ID = B.PM_ID AND A.ORG_ID = B.ORG_ID ORDER BY CASE WHEN B.SORT_NUM IS NULL THEN A.SORT_NUM ELSE B.SORT_NUM END, A.PM_ID ASC", 
                   new Object[] {epbPoslogic.epbPosSetting.shopId, epbPoslogic.epbPosSetting.orgId});
            
            
            // With no linked methods the pay-group query is skipped as well, so payMainSubs stays
            // empty.
            if (beans == null || beans.isEmpty()) {
                return;
            }
                for (Object bean : beans) {
                    // A method with a blank currency inherits the terminal's default currency. The
                    // change is made on the loaded bean before it is copied, so the extended copy
                    // carries it too.
                    if (((PosPayMethod)bean).getCurrId() == null || ((PosPayMethod)bean).getCurrId().length() == 0) {
                        ((PosPayMethod)bean).setCurrId(epbPoslogic.epbPosSetting.currId);
                    }
                  
                    // BeanUtils copies the matching properties into the extended bean. Both
                    // display flags start at 'Y'; getQrPayment may later switch them for QR
                    // methods.
                    PosPayMethodExtend extend=new PosPayMethodExtend();
                    BeanUtils.copyProperties(extend, (PosPayMethod)bean);                                       
                    // Because displayPay was set to 'Y' just above, the test at the next condition
                    // depends only on the status flag here.
                    extend.setDisplayPay('Y');
                    extend.setDisplayDayend('Y');
                    // Every linked method is kept in this list whatever its status, so later
                    // lookups over posPayMethodExtends also see inactive methods.
                    epbPoslogic.posPayMethodExtends.add(extend); 
                    // Only methods with status 'A' become pay buttons, either directly or inside a
                    // group.
                    if (Character.valueOf('A').equals(extend.getStatusFlg())
                            && Character.valueOf('Y').equals(extend.getDisplayPay())) {
                        // A method with a non-empty pay group id is held back in xpaymains. It
                        // reaches the screen only through its group, and only if that group row
                        // exists in POS_PAY_GROUP.
                        if (((PosPayMethod) bean).getPayGroupId() != null) {
                            if (((PosPayMethod) bean).getPayGroupId().length() != 0) {
                                //sub pay method
                                PayMain p = new PayMain();
                                p.setPayId(((PosPayMethod) bean).getPmId());
                                p.setPayName(((PosPayMethod) bean).getName());
                                p.setGroupFlg('N');
                                p.setPayMethodFlg('Y');
                                p.setGroupId(((PosPayMethod) bean).getPayGroupId());
                                xpaymains.add(p);
                                // The continue skips the top-level add below, so a grouped method
                                // never appears twice.
                                continue;
                            }
                        }
                        // Ungrouped active methods are appended in query order. Their empty group
                        // id marks them as top-level entries.
                        PayMain p = new PayMain();
                        p.setPayId(((PosPayMethod) bean).getPmId());
                        p.setPayName(((PosPayMethod) bean).getName());
                        p.setGroupFlg('N');
                        p.setPayMethodFlg('Y');
                        p.setGroupId(""); 
                        epbPoslogic.payMains.add(p);
                    }
                }
                // All groups of the org are read in their own sort order. This reuses beans, so
                // the clear at the end of the try empties this group list.
                beans = LocalPersistence.getResultList(PosPayGroup.class, "SELECT * FROM POS_PAY_GROUP WHERE ORG_ID = ? ORDER BY SORT_NUM ASC", new Object[] {epbPoslogic.epbPosSetting.orgId});
                
                for (Object bean : beans) {
                    // A group is shown only if at least one active method from this shop names it.
                    // Groups with no such method are dropped.
                    boolean is = false;
                    for (PayMain xbean : xpaymains) {
                        if (((PosPayGroup) bean).getPayGroupId().equals(xbean.getGroupId())) {
                            is = true;
                            break;
                        }
                    }
                    if (is) {
                        //Main payment Group
                        PayMain p = new PayMain();
                        p.setPayId(((PosPayGroup) bean).getPayGroupId());
                        p.setPayName(((PosPayGroup) bean).getName());
                        p.setGroupFlg('Y');
                        p.setPayMethodFlg('N');
                        p.setGroupId("");
                        epbPoslogic.payMains.add(p);
                        System.out.println("main pay ID:" + ((PosPayGroup) bean).getPayGroupId());
                        // Members keep the shop's method order from the first query, because
                        // xpaymains was filled in that order.
                        List<PayMain> xpaysubs = new ArrayList<>();
                        //Sub payment method
                        for (PayMain xbean : xpaymains) {
                            if (((PosPayGroup) bean).getPayGroupId().equals(xbean.getGroupId())) {
                                System.out.println("sub pay ID:" + xbean.getPayId());
                                xpaysubs.add(xbean);
                            }
                        }
                        // The key is the group id that the group's button carries as its payId, so
                        // a click on the group can look up its members here.
                        epbPoslogic.payMainSubs.put(((PosPayGroup) bean).getPayGroupId(), xpaysubs);
                    }
                }
            beans.clear();
        } catch (Throwable ex) {
            // Errors such as a BeanUtils copy failure end the whole load at that point; the user
            // sees the exception dialog.
            Logger.getLogger(EpbPosCommonUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    /**
     * Converts the in-memory pay lines into Pospay entities in list order. Only line number,
     * method id, name, pay money and reference are copied; other amounts stay unset on the result.
     */
    public static List<Pospay> getPospayList() {
        List<Pospay> array = new ArrayList<>();
        int b = epbPoslogic.epbPosPayList.size();
        for (int a = 0; a < b; a++) {
            // Assigning the shared cursor on each pass leaves epbPoslogic.epbPosPay on the last
            // pay line after the loop.
            epbPoslogic.epbPosPay = epbPoslogic.epbPosPayList.get(a);
            Pospay p = new Pospay();
            // The line number is wrapped in a new BigDecimal for the entity field.
            p.setLineNo(new BigDecimal(epbPoslogic.epbPosPay.structPosPay.lineNo));
            p.setPmId(epbPoslogic.epbPosPay.structPosPay.pmId);
            p.setName(epbPoslogic.epbPosPay.structPosPay.name);
            p.setPayMoney(epbPoslogic.epbPosPay.structPosPay.payMoney);
            p.setPayRef(epbPoslogic.epbPosPay.structPosPay.payRef);
            array.add(p);
        }
        return array;
    }
    /**
     * Removes at most one pay line: the last one with this method id, whose payCurrMoney equals
     * paymoney by compareTo, and whose reference matches. pmId and paymoney must be non-null.
     * Nothing happens when no line matches.
     */
    public static void removePospayFromList(String pmId, BigDecimal paymoney, String payref) {
        int a = epbPoslogic.epbPosPayList.size();
        // The scan runs from the end, so the most recently added duplicate goes first. Removing by
        // index during a backward scan cannot shift an index still to be visited.
        for (int b = a - 1; b >= 0; b--) {
            epbPoslogic.epbPosPay = epbPoslogic.epbPosPayList.get(b);
            if (pmId.equals(epbPoslogic.epbPosPay.structPosPay.pmId)) {
                // compareTo ignores scale, so 100 matches 100.00. The comparison is against the
                // amount in the pay currency, not against payMoney.
                if (paymoney.compareTo(epbPoslogic.epbPosPay.structPosPay.payCurrMoney) == 0) {
                    // References match only when both are blank or both are the same non-blank
                    // text. A blank request never removes a line that carries a reference. For
                    // example, two cash lines of 50, one with ref "A1" and one without, and a call
                    // with ref null removes only the one without.
                    if ((payref == null || payref.length() == 0) && (epbPoslogic.epbPosPay.structPosPay.payRef == null || epbPoslogic.epbPosPay.structPosPay.payRef.length() == 0)) {
                        epbPoslogic.epbPosPayList.remove(b);
                        break;
                    } else if (payref != null && payref.length() != 0 && payref.equals(epbPoslogic.epbPosPay.structPosPay.payRef)) {
                        epbPoslogic.epbPosPayList.remove(b);
                        break;
                    }
                }
            }
        }

    }
    /**
     * Returns the first method in load order whose ref type is null or 'A' and whose change flag
     * is 'Y'. It returns null when none qualifies or when loadPayments has not filled the list.
     * Inactive methods are included, since the list holds every linked method.
     */
    public static PosPayMethod getDefaultCashPaymethod() {
        int count = epbPoslogic.posPayMethodExtends.size();
        for (int a = 0; a < count; a++) {
            PosPayMethod pm = epbPoslogic.posPayMethodExtends.get(a);
            // A null ref type counts the same as 'A' here.
            if (pm.getRefType() == null || pm.getRefType().equals('A')) {
                if (Character.valueOf('Y').equals(pm.getChangeFlg())) {
                    return pm;
                }
            }
        }
        return null;
    }

    /**
     * Reads a numeric column value that may arrive as text with thousands separators.
     * Concatenating with an empty string turns any value type into its string form. For example,
     * "1,234.50" becomes 1234.50. A missing or empty value gives null.
     */
    public static BigDecimal getColToValueMappingNumber(Map<String, Object> columntovaluemapping, String name) {
        BigDecimal value = null;
        // The map lookup runs several times; a value that is present but blank is treated like a
        // missing one.
        if (columntovaluemapping.get(name) != null && (columntovaluemapping.get(name) + "").length() != 0) {
            // Text that is still not a number after the commas are removed throws
            // NumberFormatException to the caller.
            value = new BigDecimal((((String) (columntovaluemapping.get(name) + "")).replaceAll(",", "")));
        }
        return value;
    }
    /**
     * Same parse, but the default replaces only a missing or blank value. An unparsable value
     * still throws.
     */
    public static BigDecimal getColToValueMappingNumber(Map<String, Object> columntovaluemapping, String name, BigDecimal def) {
        BigDecimal value = getColToValueMappingNumber(columntovaluemapping, name);
        if (value == null) {
            value = def;
        }
        return value;
    }
    public static void getQrPayment() {
       
        //qr pay method behaviour:
        //the qr pay method (ref type N) has sub paymethods with ref type I (WeChat) or H (Alipay)
        //if both sub paymethods exist, it becomes the combined qr pay method and the sub paymethods are hidden in the pay view
         for (PosPayMethodExtend pm : epbPoslogic.posPayMethodExtends) {
                // Appending an empty string turns a null ref type into the text "null", so methods
                // without a ref type are skipped instead of throwing.
                if (!"N".equals(pm.getRefType()+"")) {
                    continue;
                }
                String pmId = pm.getPmId();
                List<Object> submys = LocalPersistence.getResultList(
                        PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID IN (SELECT SUB_PM_ID FROM POS_SUB_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?) AND REF_TYPE IN (?, ?)",
                        new Object[] {pmId, epbPoslogic.epbPosSetting.orgId, "I", "H"});
                if (submys.isEmpty()) {
                    continue;
                }
                // If several sub methods share a ref type, each one overwrites the setting, so the
                // last row returned wins.
                for (Object obj : submys) {
                    if ("I".equals(((PosPayMethod) obj).getRefType()+"")) {
                        epbPoslogic.epbPosSetting.appSettingPaymentWeChat = ((PosPayMethod) obj).getPmId();
                        epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc = ((PosPayMethod) obj).getName();
                    } else if ("H".equals(((PosPayMethod) obj).getRefType()+"")) {
                        epbPoslogic.epbPosSetting.appSettingPaymentAlipay = ((PosPayMethod) obj).getPmId();
                        epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc = ((PosPayMethod) obj).getName();
                    }
                    // Combined mode switches on once both the WeChat id and the Alipay entry are
                    // filled in. The check runs after each sub row, and the settings can hold
                    // values recorded on an earlier pass.
                    if ((epbPoslogic.epbPosSetting.appSettingPaymentWeChat != null && epbPoslogic.epbPosSetting.appSettingPaymentWeChat.length() != 0) && (epbPoslogic.epbPosSetting.appSettingPaymentAlipay != null && epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc.length() != 0)) {
                        epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay = pmId;
                        epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay = true;
                        // The combined method shows on the pay screen but not in the day-end view.
                        // Its sub methods get the opposite treatment below.
                        pm.setDisplayPay('Y');
                        pm.setDisplayDayend('N');
                    }
                }
                // The loop stops after the first 'N' method that has sub methods. An 'N' method
                // with none falls through to the next candidate.
                break;
            }
        if (epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay) {
            for (PosPayMethodExtend pm : epbPoslogic.posPayMethodExtends) {
                if ("I".equals(pm.getRefType()+"") || "H".equals(pm.getRefType()+"")) {
                    pm.setDisplayPay('N');
                    pm.setDisplayDayend('Y');
                }
            }
        }
    }
    /**
     * Chooses a sub pay method from the first two characters of a scanned code. Codes starting 10
     * to 16 map to appSettingPaymentWeChat, and codes starting 28 to 32 map to
     * appSettingPaymentAlipay. For example "134…" gives the WeChat id, "30…" gives the Alipay id,
     * and "99…" or a blank code gives defpmid back.
     */
    public static String transferPaymentId(String defpmid, String scanCode) {
        if (scanCode == null || scanCode.isEmpty()) {
            return defpmid;
        }
        // The result can be null if the matching setting was never filled by getQrPayment.
        if (scanCode.startsWith("10") || scanCode.startsWith("11") || scanCode.startsWith("12") || scanCode.startsWith("13") || scanCode.startsWith("14") || scanCode.startsWith("15") || scanCode.startsWith("16")) {
            return epbPoslogic.epbPosSetting.appSettingPaymentWeChat;
        } else if (scanCode.startsWith("28") || scanCode.startsWith("29") || scanCode.startsWith("30") || scanCode.startsWith("31") || scanCode.startsWith("32")) {
            return epbPoslogic.epbPosSetting.appSettingPaymentAlipay;
        }
        // Unrecognised prefixes keep the caller's method id, which convertMixOnlinePay passes as
        // the combined method itself.
        return defpmid;
    }
    /**
     * Converts the combined qr pay method of the pay lines to the actual WeChat/Alipay method before paying,
     * and back to the combined qr pay method afterwards.
     * @return always true
     */
    public static boolean convertMixOnlinePay(boolean beforePay) {
        // Without combined mode there is nothing to convert. The method also returns true at once
        // when there are no pay lines.
        if (!epbPoslogic.epbPosSetting.appSettingEnablePaymentQrCombinePay) {
            return true;
        }
        int count = epbPoslogic.epbPosPayList.size();
        if (count == 0) {
            return true;
        }
        // Each pass moves the shared epbPosPay cursor, so after the loop it points at the last pay
        // line.
        for (int a = 0; a < count; a++) {
            epbPoslogic.epbPosPay = epbPoslogic.epbPosPayList.get(a);
            if (beforePay) {
                // Before paying, a line on the combined method takes its explicit subPmId if one
                // is set; otherwise the sub method is derived from the payment reference. For
                // example, with no subPmId and payRef "281…", pmId becomes the Alipay id.
                if (epbPoslogic.epbPosPay.structPosPay.pmId.equals(epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay)) {
                    epbPoslogic.epbPosPay.structPosPay.pmId = epbPoslogic.epbPosPay.structPosPay.subPmId != null && epbPoslogic.epbPosPay.structPosPay.subPmId.length() != 0
                            ? epbPoslogic.epbPosPay.structPosPay.subPmId : transferPaymentId(epbPoslogic.epbPosPay.structPosPay.pmId, epbPoslogic.epbPosPay.structPosPay.payRef);
                    // The display name follows the new id. If transferPaymentId kept the combined
                    // id, neither branch matches and the old name stays.
                    epbPoslogic.epbPosPay.structPosPay.name = epbPoslogic.epbPosPay.structPosPay.pmId.equals(epbPoslogic.epbPosSetting.appSettingPaymentWeChat) ? epbPoslogic.epbPosSetting.appSettingPaymentWeChatDesc : (epbPoslogic.epbPosPay.structPosPay.pmId.equals(epbPoslogic.epbPosSetting.appSettingPaymentAlipay) ? epbPoslogic.epbPosSetting.appSettingPaymentAlipayDesc : epbPoslogic.epbPosPay.structPosPay.name);
                }
            } else {
                // After paying, any line on either sub method goes back to the combined id,
                // including lines that were entered directly on a sub method. subPmId is left
                // untouched, so a later before-pay pass restores the same sub method.
                if (epbPoslogic.epbPosSetting.appSettingPaymentWeChat != null) {
                    if (epbPoslogic.epbPosSetting.appSettingPaymentWeChat.equals(epbPoslogic.epbPosPay.structPosPay.pmId)
                            || epbPoslogic.epbPosSetting.appSettingPaymentAlipay.equals(epbPoslogic.epbPosPay.structPosPay.pmId)) {
                        epbPoslogic.epbPosPay.structPosPay.pmId = epbPoslogic.epbPosSetting.appSettingPaymentQrCombinePay;
                    }
                }
            }
        }
        return true;
    }
    /**
     * Replaces hisPospayList with one Pospay per row, keyed by column name. Absent or null columns
     * stay null on the bean. Numeric columns are parsed from their string form, so a non-numeric
     * value throws NumberFormatException and leaves the list partly filled.
     */
    public static void getHisPospayList(List<Map<String, Object>> payList) {
        epbPoslogic.hisPospayList.clear();
        for (int i = 0; i < payList.size(); i++) {
            Map<String, Object> map = payList.get(i);
            System.out.println("remark:" + map.get("REMARK"));
            Pospay pospay = new Pospay();
            // The null check guards only against a missing value. An empty string would reach the
            // BigDecimal constructor and throw.
            pospay.setLineNo(map.get("LINE_NO") == null ? null : new BigDecimal(map.get("LINE_NO").toString()));
            pospay.setName(map.get("NAME") == null ? null : map.get("NAME").toString());
            pospay.setPmId(map.get("PM_ID") == null ? null : map.get("PM_ID").toString());
            pospay.setPayChange(map.get("PAY_CHANGE") == null ? null : new BigDecimal(map.get("PAY_CHANGE").toString()));
            pospay.setPayCurrMoney(map.get("PAY_CURR_MONEY") == null ? null : new BigDecimal(map.get("PAY_CURR_MONEY").toString()));
            pospay.setPayMoney(map.get("PAY_MONEY") == null ? null : new BigDecimal(map.get("PAY_MONEY").toString()));
            pospay.setPayReceive(map.get("PAY_RECEIVE") == null ? null : new BigDecimal(map.get("PAY_RECEIVE").toString()));
            pospay.setRoundAmt(map.get("ROUND_AMT") == null ? null : new BigDecimal(map.get("ROUND_AMT").toString()));
            pospay.setPayCurrId(map.get("PAY_CURR_ID") == null ? null : map.get("PAY_CURR_ID").toString());
            pospay.setPayCurrRate(map.get("PAY_CURR_RATE") == null ? null : new BigDecimal(map.get("PAY_CURR_RATE").toString()));
            pospay.setPayRef(map.get("PAY_REF") == null ? null : map.get("PAY_REF").toString());
            pospay.setRemark(map.get("REMARK") == null ? null : map.get("REMARK").toString());
            pospay.setSubPmId(map.get("SUB_PM_ID") == null ? null : map.get("SUB_PM_ID").toString());
            epbPoslogic.hisPospayList.add(pospay);
        }
    }
    /**
     * Returns the first historical pay line with this method id. It returns null when the history
     * is empty or nothing matches. paymethodid must be non-null whenever the history has entries.
     */
    public static Pospay getHisPospay(String paymethodid) {
        if (epbPoslogic.hisPospayList != null && !epbPoslogic.hisPospayList.isEmpty()) {
            Pospay pospay = null;
            for (Pospay p : epbPoslogic.hisPospayList) {
                // Only the first match is returned, even if several lines used the same method.
                if (paymethodid.equals(p.getPmId())) {
                    pospay = p;
                    break;
                }
            }
            return pospay;
        }
        return null;
    }
    /**
     * Looks up a pay method's name for the given org. A blank id, a missing row or any failure all
     * give an empty string. The method is synchronized like loadPayments.
     */
    public static synchronized String getPmName(String orgId, String pmId) {
        try {
            if (pmId == null || pmId.length() == 0) {
                return "";
            }
             PosPayMethod pm = (PosPayMethod)EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                    "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, orgId}));
            return (pm == null) ? "" : pm.getName();
        } catch (Throwable ex) {
            return "";
        }
    }
    /**
     * When the appSettingRetOriRpt setting is "Y", reprints the original sale as it stands after
     * this return. It pulls the original and every document that refers to it, sums their header,
     * item and pay amounts into the original's rows, and subtracts the return now in memory. It
     * then drops emptied lines and replaces the in-memory lines and pays with the result before
     * printing. It returns false only when the original header cannot be found.
     */
    public static boolean getReturnTempDocument(String origindocid, String newdocid) {
        if (!"Y".equals(epbPoslogic.epbPosSetting.appSettingRetOriRpt)) {
            return true;
        }
        // Pulls from the server, not the local database: the original document plus every document
        // whose REF_DOC_ID points at it.
        List<Object> list = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM POSMAS WHERE DOC_ID = ? OR REF_DOC_ID = ?", new Object[] {origindocid, origindocid}, Posmas.class);
        if (list == null || list.isEmpty()) {
            return false;
        }
        String docids = "";
        Posmas nposmas = null;
        List<Posline> nposlines = new ArrayList<>();
        List<Pospay> npospays = new ArrayList<>();
        // Builds a quoted, comma-separated id list for the IN clauses below, leaving out newdocid.
        // For example, rows S1, R0 and R2 with newdocid R2 give "'S1','R0'".
        for (Object obj : list) {
            if (newdocid.equals(((Posmas) obj).getDocId())) {
                continue;
            }
            if (origindocid.equals(((Posmas) obj).getDocId())) {
                nposmas = (Posmas) obj;
            }
            // docids starts empty, so the first id is written without a leading comma.
            if (docids == null || "".equals(docids)) {
                docids = "'" + ((Posmas) obj).getDocId() + "'";
            } else {
                docids += ",'" + ((Posmas) obj).getDocId() + "'";
            }
        }
        // If only referencing documents came back and the original itself did not, there is
        // nothing to rebuild.
        if (nposmas == null) {
            return false;
        }
        // With more rows than just the original, each other document's header totals are added to
        // the original as stored, so their signs carry straight through.
        if (list.size() > 1) {
            for (Object obj : list) {
                Posmas posmas = (Posmas) obj;
                if (newdocid.equals(((Posmas) obj).getDocId())) {
                    continue;
                }
                if (origindocid.equals(posmas.getDocId())) {
                    continue;
                } else {
                    nposmas.setPayMoney(nposmas.getPayMoney().add(posmas.getPayMoney()));
                    nposmas.setGrantTotal(nposmas.getGrantTotal().add(posmas.getGrantTotal()));
                    nposmas.setBeforeDisc(nposmas.getBeforeDisc().add(posmas.getBeforeDisc()));
                    nposmas.setChange(nposmas.getChange().add(posmas.getChange()));
                    nposmas.setReceivable(nposmas.getReceivable().add(posmas.getReceivable()));
                    nposmas.setReceive(nposmas.getReceive().add(posmas.getReceive()));
                    nposmas.setTotalDisc(nposmas.getTotalDisc().add(posmas.getTotalDisc()));
                    nposmas.setTotalNet(nposmas.getTotalNet().add(posmas.getTotalNet()));
                    nposmas.setTotalTax(nposmas.getTotalTax().add(posmas.getTotalTax()));
                    nposmas.setTotalStkQty(nposmas.getTotalStkQty().add(posmas.getTotalStkQty()));
                    nposmas.setRoundAmt(nposmas.getRoundAmt().add(posmas.getRoundAmt()));
                }
            }
            list.clear();
        }
        // The ids are joined into the SQL text because the IN list length varies. The values come
        // from DOC_IDs returned by the first query.
        String lsql = "SELECT * FROM POSLINE WHERE DOC_ID IN (" + docids + ") ORDER BY DOC_ID, LINE_NO ASC";
        String psql = "SELECT * FROM POSPAY WHERE DOC_ID IN (" + docids + ") ORDER BY DOC_ID, LINE_NO ASC";
        List<Object> templist = EPBRemoteFunctionCall.pullEntities(lsql, new Object[]{}, Posline.class);
        List<Object> temppaylist = EPBRemoteFunctionCall.pullEntities(psql, new Object[]{}, Pospay.class);
        // The original's item lines are collected first, so the next loop has rows to accumulate
        // into.
        for (Object obj : templist) {
            Posline line = (Posline) obj;
            if (origindocid.equals(line.getDocId())) {
                nposlines.add(line);
            }
        }
        // Each item line of another document is added into the first original line with the same
        // trace rec key. Lines with no matching trace key are ignored. For example, an original
        // quantity of 3 plus a referencing line of -1 gives 2.
        for (Object obj : templist) {
            Posline line = (Posline) obj;
            if (newdocid.equals(line.getDocId())) {
                continue;
            }
            if (origindocid.equals(line.getDocId())) {
                continue;
            } else {
               for (Posline nline : nposlines) {
                   // Trace rec keys tie a later document's line back to the original line it came
                   // from. Matching stops at the first hit.
                   if (line.getTraceRecKey().equals(nline.getTraceRecKey())) {
                       nline.setStkQty(nline.getStkQty().add(line.getStkQty()));
                       nline.setLineTotal(nline.getLineTotal().add(line.getLineTotal()));
                       nline.setLineTotalNet(nline.getLineTotalNet().add(line.getLineTotalNet()));
                       nline.setLineTotalAftdisc(nline.getLineTotalAftdisc().add(line.getLineTotalAftdisc()));
                       nline.setLineTax(nline.getLineTax().add(line.getLineTax()));
                       nline.setLineDistBoundledisc(nline.getLineDistBoundledisc().add(line.getLineDistBoundledisc()));
                       nline.setLineDistBoundlediscTax(nline.getLineDistBoundlediscTax().add(line.getLineDistBoundlediscTax()));
                       nline.setLineDistVipdisc(nline.getLineDistVipdisc().add(line.getLineDistVipdisc()));
                       nline.setLineDistVipdiscTax(nline.getLineDistVipdiscTax().add(line.getLineDistVipdiscTax()));
                       nline.setLineDistHeaddisc(nline.getLineDistHeaddisc().add(line.getLineDistHeaddisc()));
                       nline.setLineDistHeaddiscTax(nline.getLineDistHeaddiscTax().add(line.getLineDistHeaddiscTax()));
                       break;
                   }
               }
            }
        }
        templist.clear();
        for (Object obj : temppaylist) {
            Pospay pay = (Pospay) obj;
            if (origindocid.equals(pay.getDocId())) {
                npospays.add(pay);
            }
        }
        for (Object obj : temppaylist) {
            Pospay pay = (Pospay) obj;
            if (newdocid.equals(pay.getDocId())) {
                continue;
            }
            if (origindocid.equals(pay.getDocId())) {
                continue;
            }
            // Pay lines are matched by pay method id, and only the first original pay line with
            // that id is adjusted. Like the item lines, the amounts here are added.
            for (Pospay npay : npospays) {
                if (pay.getPmId().equals(npay.getPmId())) {
                    npay.setPayReceive(npay.getPayReceive().add(pay.getPayReceive()));
                    npay.setPayCurrMoney(npay.getPayCurrMoney().add(pay.getPayCurrMoney()));
                    npay.setPayMoney(npay.getPayMoney().add(pay.getPayMoney()));
                    npay.setPayChange(npay.getPayChange().add(pay.getPayChange()));
                    npay.setRoundAmt(npay.getRoundAmt().add(pay.getRoundAmt()));
                    break;
                }
            }
        }
        temppaylist.clear();
        // The in-memory document is removed from the merged header. For example, a merged grand
        // total of 300 and an in-memory grand total of 100 leave 200 to print.
        nposmas.setPayMoney(nposmas.getPayMoney().subtract(epbPoslogic.epbPosMas.payMoney));
        nposmas.setGrantTotal(nposmas.getGrantTotal().subtract(epbPoslogic.epbPosMas.grandTotal));
        nposmas.setBeforeDisc(nposmas.getBeforeDisc().subtract(epbPoslogic.epbPosMas.beforeDisc));
        nposmas.setChange(nposmas.getChange().subtract(epbPoslogic.epbPosMas.change));
        nposmas.setReceivable(nposmas.getReceivable().subtract(epbPoslogic.epbPosMas.receivable));
        nposmas.setReceive(nposmas.getReceive().subtract(epbPoslogic.epbPosMas.receive));
        nposmas.setTotalDisc(nposmas.getTotalDisc().subtract(epbPoslogic.epbPosMas.totalDisc));
        nposmas.setTotalNet(nposmas.getTotalNet().subtract(epbPoslogic.epbPosMas.totalNet));
        nposmas.setTotalTax(nposmas.getTotalTax().subtract(epbPoslogic.epbPosMas.totalTax));
        nposmas.setTotalStkQty(nposmas.getTotalStkQty().subtract(epbPoslogic.epbPosMas.totalStkQty));
        nposmas.setRoundAmt(nposmas.getRoundAmt().subtract(epbPoslogic.epbPosMas.RoundAmt));

        // Each in-memory line is taken off the original line with the same trace key. The
        // in-memory field names differ from the entity's, such as lineTotalAftDisc, lineTotalTax
        // and lineDistBoudledisc, and they are paired one by one here.
        int count = epbPoslogic.epbPosLineList.size();
        for (int a = 0; a < count; a++) {
            epbPoslogic.getPosLine(a);
            for (Posline nline : nposlines) {
                // getPosLine(a) is called first, so epbPoslogic.epbPosLine is read as the line at
                // index a. The loop leaves that cursor on the last line.
                if (epbPoslogic.epbPosLine.structEpbPosLine.traceRecKey.equals(nline.getTraceRecKey())) {
                    nline.setStkQty(nline.getStkQty().subtract(epbPoslogic.epbPosLine.structEpbPosLine.stkQty));
                    nline.setLineTotal(nline.getLineTotal().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineTotal));
                    nline.setLineTotalNet(nline.getLineTotalNet().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet));
                    nline.setLineTotalAftdisc(nline.getLineTotalAftdisc().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc));
                    nline.setLineTax(nline.getLineTax().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineTotalTax));
                    nline.setLineDistBoundledisc(nline.getLineDistBoundledisc().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudledisc));
                    nline.setLineDistBoundlediscTax(nline.getLineDistBoundlediscTax().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistBoudlediscTax));
                    nline.setLineDistVipdisc(nline.getLineDistVipdisc().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdisc));
                    nline.setLineDistVipdiscTax(nline.getLineDistVipdiscTax().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistVipdiscTax));
                    nline.setLineDistHeaddisc(nline.getLineDistHeaddisc().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddisc));
                    nline.setLineDistHeaddiscTax(nline.getLineDistHeaddiscTax().subtract(epbPoslogic.epbPosLine.structEpbPosLine.lineDistHeaddiscTax));
                    break;
                }
            }
        }
        // Pay lines are matched by method id, and only the first original pay line with that id is
        // reduced, as in the merge above.
        count = epbPoslogic.epbPosPayList.size();
        for (int a = 0; a < count; a++) {
            epbPoslogic.getPosPay(a);
            for(Pospay npay : npospays) {
                if (epbPoslogic.epbPosPay.structPosPay.pmId.equals(npay.getPmId())) {
                    npay.setPayReceive(npay.getPayReceive().subtract(epbPoslogic.epbPosPay.structPosPay.payReceive));
                    npay.setPayCurrMoney(npay.getPayCurrMoney().subtract(epbPoslogic.epbPosPay.structPosPay.payCurrMoney));
                    npay.setPayMoney(npay.getPayMoney().subtract(epbPoslogic.epbPosPay.structPosPay.payMoney));
                    npay.setPayChange(npay.getPayChange().subtract(epbPoslogic.epbPosPay.structPosPay.payChange));
                    npay.setRoundAmt(npay.getRoundAmt().subtract(epbPoslogic.epbPosPay.structPosPay.roundAmt));
                    break;
                }
            }
        }
        // Lines whose quantity comes to exactly zero are dropped. Negative quantities stay but do
        // not count as remaining stock. For example, quantities 2, 0 and -1 keep the 2 and the -1
        // lines and set is to true.
        boolean is = false;
        Iterator<Posline> itor = nposlines.iterator();
        while (itor.hasNext()) {
            Posline l = itor.next();
            if (ZERO.compareTo(l.getStkQty()) < 0) {
                is = true;
            } else if (ZERO.compareTo(l.getStkQty()) == 0) {
                itor.remove();
            }

        }
        // A pay line is dropped only when both its pay money and its rounding amount are zero.
        Iterator<Pospay> pitor = npospays.iterator();
        while (pitor.hasNext()) {
            Pospay p = pitor.next();
            if (ZERO.compareTo(p.getPayMoney()) == 0 && ZERO.compareTo(p.getRoundAmt()) == 0) {
                pitor.remove();
            }
        }
        // With no positive quantity left there is nothing to reprint. The in-memory lines and pays
        // are left untouched and the method still reports success.
        if (!is) {
            LOG.debug("ori sales receipt not found");
            return true;
        }
        // The current in-memory lines and pays are discarded before the merged header, lines and
        // pays are handed to getReprintDocument.
        epbPoslogic.epbPosLineList.clear();
        epbPoslogic.epbPosPayList.clear();
        EpbPosLogicEx.getReprintDocument(true, nposmas, nposlines, npospays);

        // transType is read after getReprintDocument has run. A and B print as SALE, E as RETURN,
        // G as DEPOSIT, H as COLLECTION and J as REFUND. Any other type prints nothing but still
        // returns true.
        if ("A".equals(epbPoslogic.epbPosMas.transType)
                || "B".equals(epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.printReceiptType("SALE", true);
        } else if ("E".equals(epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.printReceiptType("RETURN", true);
        } else if ("G".equals(epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.printReceiptType("DEPOSIT", true);
        } else if ("H".equals(epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.printReceiptType("COLLECTION", true);
        } else if ("J".equals(epbPoslogic.epbPosMas.transType)) {
            epbPoslogic.printReceiptType("REFUND", true);
        }
        return true;
    }
    public static boolean numberIsZero(String tablename, String value) {
        boolean is = false;
        if (POSMAS.equals(tablename) || POSLINE.equals(tablename) || POSPAY.equals(tablename)) {
            if (POSLINE.equals(tablename)) {
                // A line counts as having no discount when the discount is null or zero, or when
                // its line type is Y, M or C, whatever its amount.
                if ("@LINE_TOTAL_DISC@".equals(value)) {
                    is = numberIsZero(epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc)
                            || "Y".equals(epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            || "M".equals(epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            || "C".equals(epbPoslogic.epbPosLine.structEpbPosLine.lineType);
                }
            }
        }
        return is;
    }
    public static boolean stringIsEmpty(String tablename, String value) {
        boolean is = false;
        if (POSMAS.equals(tablename) || POSLINE.equals(tablename) || POSPAY.equals(tablename)) {
            if (POSMAS.equals(tablename)) {
                if ("@VIP_ID@".equals(value)) {
                    is = EpbStringUtil.stringIsEmpty(epbPoslogic.epbPosMas.vipID);
                }
            } else if (POSLINE.equals(tablename)) {
                if ("@STK_ID@".equals(value)) {
                    is = EpbStringUtil.stringIsEmpty(epbPoslogic.epbPosLine.structEpbPosLine.stkId);
                }
            }
        }
        return is;
    }
    /**
     * Only null or zero length counts as empty; a string of spaces does not.
     */
    public static boolean stringIsEmpty(String str) {
        return str == null || str.isEmpty();
    }
    
    /**
     * null counts as zero, and compareTo ignores scale, so 0.00 is zero as well.
     */
    public static boolean numberIsZero(BigDecimal bd) {
        if (bd == null || BigDecimal.ZERO.compareTo(bd) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first row's tax category as text for the terminal's org. It returns "" when the
     * tax id has no row or the category is null.
     */
    public static String getTaxCat(String taxid) {
        List<Object> objs = LocalPersistence.getResultList(EpTax.class,
                "SELECT TAX_CAT FROM EP_TAX WHERE ORG_ID = ? AND TAX_ID = ?", new Object[] {epbPoslogic.epbPosSetting.orgId, taxid});
        // Appending an empty string turns the category value into a String.
        return objs != null && !objs.isEmpty() && ((EpTax) objs.get(0)).getTaxCat() != null ? ((EpTax) objs.get(0)).getTaxCat() + "" : "";
    }
    /**
     * Sums lineTotalNet over in-memory lines whose tax category equals taxcat. It runs one query
     * per line and leaves the epbPosLine cursor on the last line. An empty line list gives zero.
     */
    public static BigDecimal getTotalAmtOfTaxCat(String taxcat) {
        int count = epbPoslogic.epbPosLineList.size();
        BigDecimal total = ZERO;
        for (int a = 0; a < count; a++) {
            epbPoslogic.getPosLine(a);
            String ocatid = getTaxCat(epbPoslogic.epbPosLine.structEpbPosLine.taxId);
            // A line whose tax id has no category is counted under category "1". For example,
            // getTotalAmtOfTaxCat("1") also includes lines whose tax id is unknown.
            ocatid = ocatid == null || ocatid.isEmpty() ? "1" : ocatid;
            if (taxcat.equals(ocatid)) {
                total = total.add(epbPoslogic.epbPosLine.structEpbPosLine.lineTotalNet);
            }
        }
        return total;
    }

    /**
     * Joins the remarks of the customer's notes that are flagged to prompt on validate and that
     * either have no document restriction or are restricted to app code POSN. A backspace
     * character separates the remarks. Any failure gives "".
     */
    public static String getCustomerSpecialNote(String custId) {
        try {
            List<Object> rems = LocalPersistence.getResultList(CustomerNote.class, "SELECT * FROM CUSTOMER_NOTE WHERE CUST_ID = ? AND ORG_ID = ? AND PROMPT_ON_VALIDATE = 'Y' AND (NOT EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY) OR EXISTS (SELECT 1 FROM CUSTOMER_NOTE_DOC WHERE MAS_REC_KEY = CUSTOMER_NOTE.REC_KEY AND APP_CODE = 'POSN'))", new Object[]{custId, epbPoslogic.epbPosSetting.orgId});
            if (rems == null || rems.isEmpty()) {
                return "";
            }
            String ret = "";
            for (Object remm : rems) {
                // A remark is appended only after a non-empty text. For example, remarks "A" and
                // "B" give "A\bB", but "" then "B" gives just "B", with no separator.
                ret = ret == null || ret.length() == 0 ? ((CustomerNote) remm).getRemark() : ret + "\b" + ((CustomerNote) remm).getRemark();
            }
            return ret;
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * Fetches the items of the "woopts" match group that belong to the terminal's org or have no
     * org.
     */
    public static List<PosMcGrpItem> getWooptsPosMcGrpItems() {
        List<PosMcGrpItem> grpItems=
                EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                Arrays.asList(new Object[]{"woopts", epbPoslogic.epbPosSetting.orgId}));
        return grpItems;
    }
    /**
     * Returns true when the stock matches any group item. On each item, a blank field matches
     * anything and a filled field must equal the argument. For example, an item with only brandId
     * "B1" set matches every stock of brand B1. An empty or null item list matches every stock.
     */
    public static boolean isWooptsMcGrp(String stkId, String brandId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id, List<PosMcGrpItem> wooptsMcGrpItems) {
        if (wooptsMcGrpItems == null || wooptsMcGrpItems.isEmpty()) {
            return true;
        }
        // With a non-empty item list, a stock without an id never matches.
        if (stkId == null || stkId.length() == 0) {
            return false;
        }
        // The nested tests run in field order and return on the first item that passes them all.
        for (PosMcGrpItem item : wooptsMcGrpItems) {
            if (item.getStkId() == null || item.getStkId().length() == 0 || stkId.equals(item.getStkId())) {
                if (item.getBrandId() == null || item.getBrandId().length() == 0 || item.getBrandId().equals(brandId)) {
                    if (item.getCat1Id() == null || item.getCat1Id().length() == 0 || item.getCat1Id().equals(cat1Id)) {
                        if (item.getCat2Id() == null || item.getCat2Id().length() == 0 || item.getCat2Id().equals(cat2Id)) {
                            if (item.getCat3Id() == null || item.getCat3Id().length() == 0 || item.getCat3Id().equals(cat3Id)) {
                                if (item.getCat4Id() == null || item.getCat4Id().length() == 0 || item.getCat4Id().equals(cat4Id)) {
                                    if (item.getCat5Id() == null || item.getCat5Id().length() == 0 || item.getCat5Id().equals(cat5Id)) {
                                        if (item.getCat6Id() == null || item.getCat6Id().length() == 0 || item.getCat6Id().equals(cat6Id)) {
                                            if (item.getCat7Id() == null || item.getCat7Id().length() == 0 || item.getCat7Id().equals(cat7Id)) {
                                                if (item.getCat8Id() == null || item.getCat8Id().length() == 0 || item.getCat8Id().equals(cat8Id)) {
                                                   return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }            
            }           
        }
        return false;
    }


    /**
     * Resolves an item's output tax id. It tries the location record first, then the org record,
     * then the terminal default. Any failure falls back to the terminal default.
     */
    public static String getTaxId(String stkid) {
        try {
            StkmasLoc loc = (StkmasLoc)EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class, "SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{epbPoslogic.epbPosSetting.locId, stkid}));
            String taxid = loc != null && loc.getOutputTaxId() != null && loc.getOutputTaxId().length() != 0 ? loc.getOutputTaxId() : null;
            if (taxid == null) {
                StkmasOrg org = (StkmasOrg)EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{epbPoslogic.epbPosSetting.orgId, stkid}));
                taxid = org != null && org.getOutputTaxId() != null && !"".equals(org.getOutputTaxId()) ? org.getOutputTaxId() : null;
            }
            // A blank id from either record counts as missing, so the terminal default is the last
            // resort.
            return taxid != null && !"".equals(taxid) ? taxid : epbPoslogic.epbPosSetting.taxId;
        } catch (Throwable ex) {
            return epbPoslogic.epbPosSetting.taxId;
        }
    }
    /**
     * Returns the name of the first matching code, or "" for a blank id or no row. The query
     * filters on MC_ID alone, without org.
     */
    public static String getMcName(String mcId) {
        if (mcId == null || "".equals(mcId)) {
            return "";
        }
        List<Object> objs = LocalPersistence.getResultList(PosMcCode.class,
                "SELECT MC_NAME FROM POS_MC_CODE WHERE MC_ID = ?", new Object[] {mcId});
        return objs != null && !objs.isEmpty() ? ((PosMcCode)objs.get(0)).getMcName() : "";
    }
    /**
     * Opens a lookup dialog for MC codes, seeded with txt as the filter and as the key to
     * reselect. It returns the first selected key as text, or null when the dialog returns null or
     * an empty selection.
     */
    public static String selectMcId(String txt) {
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        
        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        // The extra context answers any name with the current shop id; the contextName argument is
        // not consulted.
        ValueContext v = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }
            public Object getContextValue(String contextName) {
                return epbPoslogic.epbPosSetting.shopId;
            }
        };
        ValueContext[] valueContext = {h, v};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Specify MC",
                LOVBeanMarks.POSMCCODESELECTED(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);
        
        // A null result and an empty selection both come back to the caller as null.
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    public static boolean boolApiPayMethod(String pmid, String type) {
        if ("D".equals(epbPoslogic.epbPosSetting.onlinepayVendor)) {
            if ("N".equals(type)
                    || "I".equals(type)
                    || "H".equals(type)) {
                return true;
            }
        }
        if ("E".equals(epbPoslogic.epbPosSetting.unionpayVendor)) {
            if ("B".equals(type)
                    || "C".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the active, named templates with at least one item that the org and location can
     * see. A template is visible through its own LOC_ID, or, with no LOC_ID, when it has no
     * location list or lists this location. Any template that some item row references with line
     * type 'G' is left out. The result is ordered by sort number, then id.
     */
    public static List<PosTmpMas> getGroupList(String orgId, String locId) {
        List<Object> objs = LocalPersistence.getResultList(PosTmpMas.class,
                "SELECT * FROM POS_TMP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND STATUS_FLG = 'A' AND (LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0  AND EXISTS (SELECT 1 FROM POS_TMP_ITEM WHERE TMP_ID = POS_TMP_MAS.TMP_ID) AND NOT EXISTS (SELECT 1 FROM POS_TMP_ITEM WHERE STK_ID = POS_TMP_MAS.TMP_ID AND LINE_TYPE = 'G') ORDER BY SORT_NUM, TMP_ID ASC",
                new Object[] {orgId, locId, locId});
         List<PosTmpMas> list = new ArrayList<>();
         for (Object obj : objs) {
             list.add((PosTmpMas) obj);
         }
         return list;
    }

    /**
     * Builds a map for the quick-pick screen. "HOME" holds one 'G' entry per top-level template,
     * and each template id holds its effective items in sort order. The HOME list uses the
     * terminal's org and location; the item query uses the org and location arguments.
     */
    public static Map<String, List<PosTmpItem>> getGroupDetailMap(String orgId, String locId) {
        Map<String, List<PosTmpItem>> map = new HashMap<>();
        List<PosTmpItem> list = new ArrayList<>();
        List<PosTmpMas> maps = getGroupList(epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosSetting.locId);
        if (maps == null || maps.isEmpty()) {
            return map;
        }
        for (PosTmpMas mas : maps) {
            // Each top-level template becomes an item whose PLU and stock id are the template id,
            // so it fits in the same list type as real items.
            PosTmpItem item = new PosTmpItem();
            item.setPluId(mas.getTmpId());
            item.setStkId(mas.getTmpId());
            item.setName(mas.getName());
            item.setLineType('G');
            list.add(item);
        }
        map.put("HOME", list);
        // Items are limited to those with no effective date or one not after now. The ORDER BY on
        // TMP_ID puts each template's items next to each other, and the grouping loop below relies
        // on that order.
        List<Object> objs = LocalPersistence.getResultList(PosTmpItem.class,
                "SELECT * FROM POS_TMP_ITEM  WHERE TMP_ID IN (SELECT TMP_ID FROM POS_TMP_MAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND (LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND STATUS_FLG = 'A' AND (NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0)  AND (EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?) ORDER BY TMP_ID, SORT_NUM, STK_ID ASC", new Object[] {orgId, locId, locId, new Date()});
        // An empty ltmpId marks that no run has started yet. A change of TMP_ID closes the
        // previous run and starts a new list.
        String ltmpId = "";
        list = new ArrayList<PosTmpItem>();
        for (Object obj : objs) {
            //first item, start the first group list
            if ("".equals(ltmpId)) {
                list.add((PosTmpItem) obj);
                ltmpId = ((PosTmpItem) obj).getTmpId();
            } else {
                //if current temp id still in same group
                if (ltmpId.equals(((PosTmpItem) obj).getTmpId())) {
                    list.add((PosTmpItem) obj);
                } else {
                    //put previous list map and init new list
                    map.put(ltmpId, list);
                    ltmpId = ((PosTmpItem) obj).getTmpId();
                    list = new ArrayList<PosTmpItem>();
                    list.add((PosTmpItem) obj);
                }
            }
        }
        //check last group list is existed or not
        if (!map.containsKey(ltmpId)) {
            map.put(ltmpId, list);
        }
        return map;
    }
    /**
     * Pulls today's tasks for this shop from the server, in record order. On failure it logs and
     * returns the shared immutable empty list, which callers must not modify.
     */
    public static List<Object> getShopTaskList() {
        try {
            List<Object> tasks = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SHOP_TASK_LIST WHERE SHOP_ID = ? AND ACTION_DATE = ? ORDER BY REC_KEY ASC", new Object[] {epbPoslogic.epbPosSetting.shopId, BusinessUtility.today()}, ShopTaskList.class);
            return tasks;
        } catch (Throwable thrl) {
            LOG.error("error getting task list", thrl);
        }
        // The empty list is reached only after an error; a successful pull returns the server's
        // list as is.
        return Collections.EMPTY_LIST;
    }
    /**
     * Parses text with thousands separators, such as "1,000" to 1000. Blank or null gives null,
     * and unparsable text is logged and also gives null.
     */
    public static BigDecimal getNumber(String str) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            BigDecimal bd = new BigDecimal(str.replaceAll(",", ""));
            return bd;
        } catch (Exception ex) {
            LOG.error("error get number......", ex);
        }
        return null;
    }
    /**
     * One twentieth of the screen height; a 1080-pixel-high screen gives 54.
     */
    public static int getDefaultRowHeight() {
        return Toolkit.getDefaultToolkit().getScreenSize().height / 20;
    }
    /**
     * When the G-to-KG setting is "Y" and the unit is exactly "KG", converts the quantity by
     * dividing by 1000 to three decimals, truncating toward zero. For example, 1500 becomes 1.500
     * and 1234.5678 becomes 1.234. Any other unit or setting returns qty unchanged.
     */
    public static BigDecimal getQuickPickSalesQty(BigDecimal qty, String uomId) {
        //for quick pick, if is "G to KG", convert the units and set qty
        if ("Y".equals(epbPoslogic.epbPosSetting.appSettingG2Kg)) {
            if (KG.equals(uomId)) {
                // ROUND_DOWN drops the extra digits rather than rounding, so quantities below 1 in
                // the fourth decimal are lost.
                return qty.divide(ONETHOUSAND, 3, BigDecimal.ROUND_DOWN);
            }
            return qty;
        }
        return qty;
    }
    /**
     * Convenience overload that wraps a single record key in an array.
     */
    public static void printOnlineIReport(String api_app_code, String ireport_file_name, String rec_key, String print_preview) {
        String[] rec_keys = {rec_key};
        printOnlineIReport(api_app_code, ireport_file_name, rec_keys, print_preview);
    }
    
    /**
     * Asks the server to fill the named report for the given record keys. With preview "Y" it
     * shows the result; otherwise it sends it straight to the printer. Failures are only logged,
     * so the caller gets no signal.
     */
    public static void printOnlineIReport(String api_app_code, String ireport_file_name, String[] rec_keys, String print_preview) {
        try {
            JasperPrint jasperPrint = EPBRemoteFunctionCall.pullJasperPrint(EpbSharedObjects.getCharset(),
                    api_app_code, epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosSetting.locId,
                    epbPoslogic.epbPosSetting.userId, ireport_file_name,
                    rec_keys);
            // The preview is a modal dialog owned by a new frame, so setVisible blocks until the
            // user closes the 800 by 650 window.
            if ("Y".equals(print_preview)) {
                JRViewer viewer = new JRViewer(jasperPrint);
                JDialog jd = new JDialog(new JFrame(), true);
                jd.setTitle("XPOS");
                jd.getContentPane().add(viewer);
                jd.setPreferredSize(new Dimension(800, 650));
                jd.pack();
                jd.setLocationRelativeTo(null);
                jd.setVisible(true);
            } else {
                // The false argument prints without showing the print dialog.
                JasperPrintManager.printReport(jasperPrint, false);
            }
        } catch (Throwable thrl) {
            LOG.error("error print iReport", thrl);
        }
    }
    
    /**
     * Opens the voucher dialog in mode 2 for "buy" and in mode 3 for any other collection type,
     * preset with the voucher type and amount. It returns the chosen voucher, or null unless the
     * dialog reports success.
     */
    public static Svmas getSvmasOfCollection(String collectiontype, String voutypeid, BigDecimal amt) {
        PosVoucherDialog dialog = new PosVoucherDialog("buy".equals(collectiontype) ? 2 : 3);
        dialog.setTitle("buy".equals(collectiontype) ? "Buy Collection Voucher" : "Offset Collection Voucher");
        dialog.setSvAmount(amt);
        dialog.setVoutypeId(voutypeid);
        dialog.setVisible(true);
        // success is read after setVisible(true) returns.
        if (!dialog.success) {
            return null;
        }
        return dialog.getSvmas();
    }
    
    /**
     * Mode-1 voucher dialog for customer vouchers, started with a zero amount.
     */
    public static Svmas getSvmasOfCustomer(String voutypeid) {
        PosVoucherDialog dialog = new PosVoucherDialog(1);
        dialog.setTitle("Offset Cusotmer Voucher");
        dialog.setSvAmount(ZERO);
        dialog.setVoutypeId(voutypeid);
        dialog.setVisible(true);
        if (!dialog.success) {
            return null;
        }
        return dialog.getSvmas();
    }
    
    /**
     * True as soon as any in-memory line has ref2 "issue". It moves the epbPosLine cursor.
     */
    public static boolean checkPickItemVoucherCollectionExists() {
        int lineSize = epbPoslogic.epbPosLineList.size();
        for (int idx = 0; idx < lineSize; idx++) {
            epbPoslogic.getPosLine(idx);
            if ("issue".equals(epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * True if any line has ref2 "active" or a blank ref1. False only when every line has ref1 set
     * and none is active, which includes an empty line list.
     */
    public static boolean disallowPickItemWithCollectionVoucher() {
        int lineSize = epbPoslogic.epbPosLineList.size();
        for (int idx = 0; idx < lineSize; idx++) {
            epbPoslogic.getPosLine(idx);
            if ("active".equals(epbPoslogic.epbPosLine.structEpbPosLine.ref2)) {
                return true;
            }
            // The blank-ref1 test runs even for lines that passed the "active" test, so a single
            // line without ref1 is enough to return true.
            if (epbPoslogic.epbPosLine.structEpbPosLine.ref1 == null || epbPoslogic.epbPosLine.structEpbPosLine.ref1.length() == 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Only lines of type "C" are compared, by their ref1 against the voucher id.
     */
    public static boolean checkExistsSv(String svid) {
        int lineSize = epbPoslogic.epbPosLineList.size();
        for (int idx = 0; idx < lineSize; idx++) {
            epbPoslogic.getPosLine(idx);
            if ("C".equals(epbPoslogic.epbPosLine.structEpbPosLine.lineType)) {
                if (svid.equals(epbPoslogic.epbPosLine.structEpbPosLine.ref1)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * True if any pay line's reference equals the voucher id. Blank references are skipped, and
     * the epbPosPay cursor is moved.
     */
    public static boolean checkExistsPaySv(String svid) {
        for (int idx = 0; idx < epbPoslogic.epbPosPayList.size(); idx++) {
            epbPoslogic.epbPosPay = epbPoslogic.epbPosPayList.get(idx);
            if (epbPoslogic.epbPosPay.structPosPay.payRef != null && !"".equals(epbPoslogic.epbPosPay.structPosPay.payRef)) {
                if (svid.equals(epbPoslogic.epbPosPay.structPosPay.payRef)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Store name from the local table, or "" when there is no row or the lookup fails.
     */
    public static String getStoreName(String storeid) {
        try {
            List<Object> objs = LocalPersistence.getResultList(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ?", new Object[]{storeid});
            if (objs == null || objs.isEmpty()) {
                return "";
            }
            return ((Storemas) objs.get(0)).getName();
        } catch (Throwable thrl) {
            LOG.error("error getStoreName", thrl);
            return "";
        }
    }
    /**
     * For a VIP sale, totals the redeemed points on the document's 'X' lines, then asks the
     * GETPOINTMSG web service for the text to show. A non-OK reply is shown in a dialog and gives
     * "". No VIP, no reply or a negative reply also give "".
     */
    public static String getPointMsg(BigDecimal posmasreckey, String docid, BigDecimal total_points, String vipid) {
        if (vipid != null && !"".equals(vipid)) {
            List<Object> objs = LocalPersistence.getResultList(Posline.class,
                    "SELECT LINE_TYPE, STK_QTY FROM POSLINE WHERE DOC_ID = ?", new Object[]{docid});
            BigDecimal docredeempoinst = ZERO;
            // Lines are read locally first; the server is asked only when the local copy has none.
            if (objs == null || objs.isEmpty()) {
                objs = EPBRemoteFunctionCall.pullEntities(
                        "SELECT LINE_TYPE, STK_QTY FROM POSLINE WHERE DOC_ID = ?", new Object[]{docid}, Posline.class);
            }
            for (Object obj : objs) {
                // Appending an empty string makes a null line type read as "null", so it never
                // matches "X".
                if ("X".equals(((Posline) obj).getLineType() + "")) {
                    docredeempoinst = docredeempoinst.add(((Posline) obj).getStkQty());
                }
            }
            String paramstring = "";
            // The parameter string uses "^=^" between key and value and "^" between pairs.
            if (epbPoslogic.epbPosMas.transType != null && ("E".equals(epbPoslogic.epbPosMas.transType)
                    || "J".equals(epbPoslogic.epbPosMas.transType)) ) {
                // For transaction types E and J the document points are sent as negative, to two
                // decimals, rounded away from zero, and the redeemed points are sent as a positive
                // number. For example, 12.341 becomes -12.35.
                paramstring = "REC_KEY^=^" + posmasreckey + "^VIP_ID^=^" + vipid + "^DOC_PTS^=^" + total_points.abs().multiply(MINUS_ONE).setScale(2, BigDecimal.ROUND_UP) + "^DOC_REDEEM_PTS^=^" + docredeempoinst.abs();
            } else {
                paramstring = "REC_KEY^=^" + posmasreckey + "^VIP_ID^=^" + vipid + "^DOC_PTS^=^" + total_points + "^DOC_REDEEM_PTS^=^" + docredeempoinst;
            }
            // All the trailing optional service arguments are passed as null.
            ReturnValueManager vmgr = (ReturnValueManager) new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction","GETPOINTMSG", "XPOS", 
                    EpbSharedObjects.getSiteNum(), epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosSetting.locId, epbPoslogic.epbPosSetting.userId, paramstring, null, null, null, null, null, null, null, null, null);
            if (EpbWebServiceConsumer.isResponsive(vmgr) && EpbWebServiceConsumer.isPositiveResponse(vmgr)) {
                // A reply counts as a message to print only when its id is "OK"; any other id is
                // shown to the user at once.
                if (!OK.equals(vmgr.getMsgID())) {
                    JOptionPane.showMessageDialog(null, vmgr.getMsg(), vmgr.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return "";
                }
                LOG.debug("vip point msg:" + vmgr.getMsg());
                return vmgr.getMsg();
            }
            return "";
        } else {
            return "";
        }
    }
    /**
     * Decides whether a line may be deleted. Outside transaction types G and A it always may.
     * Under the svvendor setting "A", a line with ref2 "inactive" may be deleted only while its
     * ref1 is blank.
     */
    public static boolean allowDelete(String linerref1, String linerref2) {
        if (!"G".equals(epbPoslogic.epbPosMas.transType)
                && !"A".equals(epbPoslogic.epbPosMas.transType)) {
            return true;
        }
        // Every other combination falls through to true.
        if ("A".equals(epbPoslogic.epbPosSetting.appSettingSvvendor)) {
            if ("inactive".equals(linerref2)) {
                if (linerref1 == null || linerref1.length() == 0) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Returns "" when the employee id is blank or belongs to an active employee of the org.
     * Otherwise it returns the localized invalid-id message, which is also used when the lookup
     * fails.
     */
    public static String checkValidEmpId(String orgId, String empId) {
        // The message is fetched before the try block so the catch branch can still return it.
        EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_1", "Invalid Emp ID", null);
        try {
            // A blank id is accepted as valid here.
            if (empId == null || empId.isEmpty()) {
                return "";
            }
            List<Object> objs = LocalPersistence.getResultList(Storemas.class,
                    "SELECT EMP_ID FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A'", new Object[] {empId, orgId});
            if (objs == null || objs.isEmpty()) {
                return msg.getMsg();
            }
            return "";
        } catch (Throwable thrl) {
            LOG.error("error checkValidEmpId", thrl);
            return msg.getMsg();
        }
    }
    /**
     * Shop employee lookup with no starting filter; it returns the first selected key or null.
     */
    public static String selectEmpId() {
        // This lookup uses the app code POSN, where the other lookups here use XPOS.
        ApplicationHome h = new ApplicationHome("POSN",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        
        List<String> proposedFilterStrings = new ArrayList<String>();
        String initialFilterString = "";
      
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext v = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }
            public Object getContextValue(String contextName) {
                return epbPoslogic.epbPosSetting.shopId;
            }
        };
        ValueContext[] valueContext = {h, v};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select Shop EMP",
                LOVBeanMarks.EMPSHOP(),
                valueContext,
                false,
                "",
                recoveringSelectionKeys,
                false,
                null);
        
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    /**
     * Single-pick wrapper: it returns the first selected stock id, or null when nothing was
     * picked.
     */
    public static String selectStkId(String txt, boolean replensh) {
        List<String> list = selectMulitiplyStkId(txt, false, replensh);
        return list != null && !list.isEmpty() ? list.get(0) : null;
    }
    /**
     * Opens the stock lookup; replensh chooses the sales-input list over the plain stock list. It
     * returns every selected key as text, in dialog order, and an empty list rather than null when
     * nothing is chosen.
     */
    public static List<String> selectMulitiplyStkId(String txt, boolean mulitiple, boolean replensh) {
        List<String> reslist = new ArrayList<String>();
        
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        
        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext[] valueContext = {h};
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select Stock",
                replensh ? LOVBeanMarks.STKMASSALESINPUT() : LOVBeanMarks.STKMAS(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);

        // Both a null and an empty selection return the empty list built at the start.
        if (selections == null || selections.length == 0) {
            return reslist;
        }
        for (int idx = 0; idx < selections.length; idx++) {
            reslist.add(selections[idx].toString());
        }
        return reslist;
    }
    /**
     * Inventory transfer type lookup. txt seeds only the filter; no key is given to reselect.
     */
    public static String selectInvtrntypeId(String txt) {
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());
        List<String> proposedFilterStrings = new ArrayList<String>();
        String initialFilterString = "";
        // A null or empty txt leaves the filter as "".
        if (txt != null && !txt.isEmpty()) {
            initialFilterString = txt;
        }
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext[] valueContext = {h};

        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select inventory transfer type",
                LOVBeanMarks.INVTRNTYPE(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    /**
     * Return document lookup, seeded with txt as filter and as the key to reselect. It returns the
     * first key or null.
     */
    public static String selectReturnId(String txt) {
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext[] valueContext = {h};

        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select return ID",
                LOVBeanMarks.POSRETURNMAS(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    /**
     * Store lookup for the destination store, with the same seeding and result rules as the other
     * lookups here.
     */
    public static String selectStoreId(String txt) {
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext[] valueContext = {h};

        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select To Store ID",
                LOVBeanMarks.STOREVIEWDOC(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    /**
     * VIP lookup. The home context comes from the given origin rather than the shared session
     * objects, and the appSettingVipcont setting narrows the search.
     */
    public static String getSelectVip(ApplicationHomeVariable origin, String txt) {
        // Location, org and user come from origin, while the charset still comes from the shared
        // objects.
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                origin.getHomeLocId(),
                origin.getHomeOrgId(),
                origin.getHomeUserId());

        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        // The Accurate flag is passed to the LOV builder as its exact-search switch. It is true
        // for the setting values "Y", "P" and "V".
        final boolean Accurate;
        if ("Y".equals(epbPoslogic.epbPosSetting.appSettingVipcont)
                    || LIMIT_SEARCH_VIPPHONE1.equals(epbPoslogic.epbPosSetting.appSettingVipcont)
                    || LIMIT_SEARCH_VIPORVIPPHONE1.equals(epbPoslogic.epbPosSetting.appSettingVipcont)) {
            Accurate = true;
        } else {
            Accurate = false;
        }
        ValueContext v = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }
            public Object getContextValue(String contextName) {
                return epbPoslogic.epbPosSetting.shopId;
            }
        };
        // "P" limits the search to vipPhone1; "V" adds vipId. Other settings pass no field set, as
        // the final argument below shows. For example, "P" gives Accurate true with filter
        // {vipPhone1}.
        Set<String> filterFieldNames = new HashSet<String>();
        filterFieldNames.add(PROPERTIES_VIP_PHONE1);
        if (LIMIT_SEARCH_VIPORVIPPHONE1.equals(epbPoslogic.epbPosSetting.appSettingVipcont)) {
            filterFieldNames.add(PROPERTIES_VIP_ID);
        }
        ValueContext[] valueContext = {h, v};

        // The LOV gets creator app code POSVIP when the CreateVip setting is "E", or when it is
        // "Y" and the user holds the POSVIP NEW privilege. Otherwise the plain list is used.
        Object[] selections = LOVViewBuilder.showLOVDialog(
                "VIP",
                ("E".equals(epbPoslogic.epbPosSetting.appSettingCreateVip)
                        || ("Y".equals(epbPoslogic.epbPosSetting.appSettingCreateVip)
                                && BusinessUtility.checkPrivilege(EpbSharedObjects.getUserId(), EpbSharedObjects.getLocId(), "POSVIP", "NEW")))
                        ? LOVBeanMarks.POSVALIDLIMITVIPS().setCreatorAppCode("POSVIP")
                        : LOVBeanMarks.POSVALIDLIMITVIPS(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                Accurate,
                LIMIT_SEARCH_VIPPHONE1.equals(epbPoslogic.epbPosSetting.appSettingVipcont) || LIMIT_SEARCH_VIPORVIPPHONE1.equals(epbPoslogic.epbPosSetting.appSettingVipcont) ? filterFieldNames : null);

        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    
    /**
     * Pay method lookup with the shop id context. It returns the first selected key or null.
     */
    public static String selectPmId(String txt) {
        ApplicationHome h = new ApplicationHome("XPOS",
                EpbSharedObjects.getCharset(),
                EpbSharedObjects.getLocId(),
                EpbSharedObjects.getOrgId(),
                EpbSharedObjects.getUserId());

        List<String> proposedFilterStrings = new ArrayList<String>();
        if (txt != null && txt.length() != 0) {
            proposedFilterStrings.add(txt);
        }
        String initialFilterString = txt;
        Object[] recoveringSelectionKeys = proposedFilterStrings.toArray();
        ValueContext v = new ValueContext() {
            public String getConextName() {
                return "shopId";
            }
            public Object getContextValue(String contextName) {
                return epbPoslogic.epbPosSetting.shopId;
            }
        };
        // Here the shop context comes before the home context, the reverse of the other lookups.
        ValueContext[] valueContext = {v , h};

        Object[] selections = LOVViewBuilder.showLOVDialog(
                "Select PM",
                LOVBeanMarks.POSPM2(),
                valueContext,
                false,
                initialFilterString,
                recoveringSelectionKeys,
                false,
                null);
        
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }
    /**
     * When the EasiposCont setting is "Y", runs a cash-machine collection. It checks that the bank
     * user is configured and that the approver differs from both the bank user and the logged-in
     * user. It then opens the management view with the shop floats, prints the collection report
     * and posts GLORY_COLLECT. Each failed step shows a message and stops.
     */
    public static void gotoCashMachine() {
        if ("Y".equals(epbPoslogic.epbPosSetting.appSettingEasiposCont)) {
            ApplicationHome applicationHome = new ApplicationHome("EPBPAYAPI", EpbSharedObjects.getCharset(),
                    epbPoslogic.epbPosSetting.locId, epbPoslogic.epbPosSetting.orgId, epbPoslogic.epbPosSetting.userId);
            // The bank user comes from the M026 app setting BANKUSER for this location and org; a
            // null value stops the flow.
            String bankuser = BusinessUtility.getAppSetting("M026", epbPoslogic.epbPosSetting.locId, epbPoslogic.epbPosSetting.orgId, "BANKUSER");
            if (bankuser == null) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_2", "Bank user ID is null, please check app setting", null);
                JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // A null approver never equals the bank user, so this check passes when no approver is
            // set.
            if (bankuser.equals(epbPoslogic.epbPosMas.approveEmpId)) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_3", "Bank user ID and approved ID are the same ID", null);
                JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (epbPoslogic.epbPosSetting.userId.equals(epbPoslogic.epbPosMas.approveEmpId)) {
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_4", "User ID and approved ID are the same ID", null);
                JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Shop floats are read locally and copied into a typed list for the view.
            List<Object> listObj = LocalPersistence.getResultList(PosShopFloat.class, "SELECT * FROM POS_SHOP_FLOAT WHERE SHOP_ID = ?", new Object[]{epbPoslogic.epbPosSetting.shopId});
            List<PosShopFloat> posShopFloats = new ArrayList<>();
            for (Object obj : listObj) {
                PosShopFloat psf = (PosShopFloat) obj;
                posShopFloats.add(psf);
            }
            // The result map is expected to carry "msgId", and on success also "colletedMoney",
            // "msg" and "returnKey", read under exactly those keys.
            Map<String, Object> resultMap = FccgloryManagementView.showDialog(applicationHome,
                    epbPoslogic.epbPosSetting.shopId, epbPoslogic.epbPosMas.approveEmpId, posShopFloats);
            // Anything other than "OK" ends the flow before any report or service call.
            if (!OK.equals(resultMap.get("msgId"))) {
                LOG.info("Failed to Call FccgloryManagementView");
                EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_7", "Failed to call fccglory management view", null);
                JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            LOG.info("Call FccgloryManagementView successfully");
            // The key is read as "colletedMoney", as spelled, so the producer of the map must use
            // the same spelling.
            BigDecimal totalCollectedMoney = (BigDecimal) resultMap.get("colletedMoney");
            String msg = (String) resultMap.get("msg");
            BigDecimal returnKey = (BigDecimal) resultMap.get("returnKey");
            // The collection report prints before the web service is called, so it is produced
            // even if GLORY_COLLECT later fails.
            logAndPrintCashMachine(returnKey);

            // The message text from the view is inserted into the parameter string as it is.
            String paramster = "APPROVE_EMP_ID^=^" + epbPoslogic.epbPosMas.approveEmpId
                    + "^REMARK^=^" + msg + "^TOTAL_AMT^=^" + totalCollectedMoney;
            ReturnValueManager vmgr = (ReturnValueManager) new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "GLORY_COLLECT", "XPOS", EpbSharedObjects.getSiteNum(), epbPoslogic.epbPosSetting.orgId,
                    epbPoslogic.epbPosSetting.locId, epbPoslogic.epbPosSetting.userId, paramster, null, null, null, null, null, null, null, null, null);
            // A null reply means the service could not be reached.
            if (vmgr == null) {
                LOG.info("Failed to call webservice(GLORY_COLLECT)");
                EpMsg notify = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_5", "Failed to call webservice(Glory)", null);
                JOptionPane.showMessageDialog(null, notify.getMsg(), notify.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // A reply with a non-OK id shows the server's own message and title.
            if (!OK.equals(vmgr.getMsgID())) {
                LOG.info("Got error message when call webservice, msg =" + vmgr.getMsg());
                JOptionPane.showMessageDialog(null, vmgr.getMsg(), vmgr.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            EpMsg notify = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_6", "Done", null);
            JOptionPane.showMessageDialog(null, notify.getMsg(), notify.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    /**
     * Opens the cash-machine pay view with a zero amount. When it reports OK with a non-zero
     * "payReceive", it records an audit entry, calls GLORY_REPLENISHMENT, prints the replenishment
     * report and shows a success message.
     */
    public static void cashReplenish() {
        BigDecimal payMoney = BigDecimal.ZERO;
        // The current time in milliseconds is passed as a string reference for this operation.
        Map<String, Object> resultMap = FccgloryPayView.showDialog(false, epbPoslogic.epbPosSetting.userId, System.currentTimeMillis() + "", payMoney, true);
        // Any non-OK result returns silently with no message.
        if (OK.equals(resultMap.get("msgId"))) {
            if (!resultMap.containsKey("payReceive")) {
                return;
            }
            // A missing or zero received amount is treated as nothing replenished.
            if (ZERO.compareTo((BigDecimal) resultMap.get("payReceive")) == 0) {
                return;
            }
            BigDecimal retPayReceive = (BigDecimal) resultMap.get("payReceive");
            LOG.info("Replenish successfully, amount is " + retPayReceive);
            // The audit entry is written before the web service call, in the same order as the log
            // line above.
            EpbPosAuditTrack.recordAuditTrackForOperation("Replenish successfully, amount is " + retPayReceive, "");
            callReplenishServices(retPayReceive);
            logAndPrintGloryReplenishment(retPayReceive);
            EpMsg msg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_8", "Replenish successfully.", null);
            JOptionPane.showMessageDialog(null, msg.getMsg(), msg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
        }
    }
    
    /**
     * Fills a report file against the shared engine connection and prints it. When the MacLprRpt
     * setting is "Y" it exports to POS.pdf and sends the file to the lpr printer; otherwise it
     * goes to the configured tax-invoice printer. A null id or parameter map only logs and
     * returns.
     */
    public static void printReport(String id, Map para) {
        try {
            LOG.info("start printReport");
            if (id == null || "".equals(id)) {
                LOG.info("fileName is null");
                return;
            }

            if (para == null) {
                LOG.info("reportParameters is null");
                return;
            }
            // The shared connection is taken from the engine and is not closed here.
            Connection connection = Engine.getSharedConnection();
            JasperPrint fileJasperPrint = null;
            try {
                // The id is resolved to a file name by getReportSourceFileName. A fill error is
                // logged and shown, and nothing prints.
                String sourceFileName = EpbPosLogicEx.getReportSourceFileName(id);
                fileJasperPrint = JasperFillManager.fillReport(sourceFileName,
                        para,
                        connection);

            } catch (JRException ex) {
                LOG.error("Failed to printReport", ex);
                Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return;
            }
            // Lpr printing needs a file on disk, so the report is exported to PDF first.
            if ("Y".equals(epbPoslogic.epbPosSetting.appSettingMacLprRpt)) {
                String filename = MacPrinter.getMacReportFileName("POS.pdf");
                File file = new File(filename);
                // Any earlier POS.pdf is deleted so the export starts from a fresh file.
                if (file.exists()) {
                    file.delete();
                }
                JasperExportManager.exportReportToPdfFile(fileJasperPrint, filename);
                MacPrinter.callLprPrinter(epbPoslogic.epbPosSetting.appSettingMacLprRptPrn, filename, true, false);
            } else {
                // The printer name and the preview setting both come from the terminal settings.
                EpbPosLogicEx.printPdfReportBySpecifyPrinter(fileJasperPrint, epbPoslogic.epbPosSetting.appSettingTwTaxInvPrinter, epbPoslogic.epbPosSetting.appSettingTwTaxInvPv);
            }
            LOG.info("end printReport");
        } catch (Throwable throwable) {
            // Export and print errors are logged only; no dialog is shown for them.
            LOG.error("Failed to printReport", throwable);
        }
    }
    
    /**
     * Posts the replenished total to GLORY_REPLENISHMENT. It returns true only on a reply with id
     * "OK". An unreachable service or a non-OK reply shows a message and returns false, and an
     * exception is logged and returns false.
     */
    private static boolean callReplenishServices(BigDecimal totalReplenishMoney) {
        try {
            // The remark is always empty and the total is appended in its plain string form.
            String paramster = "SHOP_ID^=^" + epbPoslogic.epbPosMas.approveEmpId
                    + "^REMARK^=^" + "" + "^TOTAL_AMT^=^" + totalReplenishMoney;
            ReturnValueManager vmgr = (ReturnValueManager) new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "GLORY_REPLENISHMENT", "XPOS", EpbSharedObjects.getSiteNum(), epbPoslogic.epbPosSetting.orgId,
                    epbPoslogic.epbPosSetting.locId, epbPoslogic.epbPosSetting.userId, paramster, null, null, null, null, null, null, null, null, null);
            // A null reply is treated as a connection failure and gets the fallback MSG_ID_5 text.
            if (vmgr == null) {
                LOG.info("Failed to call webservice(GLORY_REPLENISHMENT)");
                EpMsg notify = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS", EpbPosCommonUtility.class.getSimpleName(), "MSG_ID_5", "Failed to call webservice(Glory)", null);
                JOptionPane.showMessageDialog(null, notify.getMsg(), notify.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            if (!OK.equals(vmgr.getMsgID())) {
                LOG.info("Got error message when call webservice, msg =" + vmgr.getMsg());
                JOptionPane.showMessageDialog(null, vmgr.getMsg(), vmgr.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("Failed to call callReplenishServices", ex);
            return false;
        }
    }
    
    /**
     * Prints the float collection report for the record key returned by the management view. Its
     * parameters carry org, location and user from the session, the approver, shop and POS number
     * from the terminal, and today's date and timestamp.
     */
    private static void logAndPrintCashMachine(BigDecimal returnKey) {
        Connection dwhCon = null;
        try {
            LOG.info("start logAndPrintCashMachine");
            Date currDate = new Date();
            String today = Formatting.getDateFormatInstance().format(currDate);
            String dayTime = Formatting.getTimestampFormatInstance().format(currDate);
            Map<String, Object> reportparameters = new HashMap<>();
            // The key is passed as text, so a null key becomes "null".
            reportparameters.put("P_REC_KEY", returnKey + "");
            reportparameters.put("P_ORG_ID", EpbSharedObjects.getOrgId());
            reportparameters.put("P_LOC_ID", EpbSharedObjects.getLocId());
            reportparameters.put("P_USER_ID", EpbSharedObjects.getUserId());
            reportparameters.put("P_APPROVE_EMP_ID", epbPoslogic.epbPosMas.approveEmpId);
            reportparameters.put("P_SHOP_ID", epbPoslogic.epbPosSetting.shopId);
            reportparameters.put("P_POS_NO", epbPoslogic.epbPosSetting.posNo);
            reportparameters.put("P_DOC_DATE", today);
            reportparameters.put("P_CREATE_DATE", dayTime);
            // Each parameter is logged; HashMap key order is unspecified, so the log order can
            // vary.
            for (Iterator<String> it = reportparameters.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                LOG.info(key + ":" + reportparameters.get(key));
            }
            // printReport handles its own errors, so a failed print does not reach this method's
            // catch block.
            printReport("FLOATCOLLECTION", reportparameters);
            if (dwhCon == null) {
                return;
            }
            dwhCon.setAutoCommit(false);
            List<Object> objs = LocalPersistence.getResultList(EpOrg.class,
                    "SELECT REC_KEY FROM FLOAT_COLLECTION_DTL WHERE MAS_REC_KEY = ?", new Object[] {returnKey});
            if (!objs.isEmpty()) {
                List<BigDecimal> itemreckeys = new ArrayList<>();
                for (Object obj : objs) {
                    itemreckeys.add(((EpOrg) obj).getRecKey());
                }
                PosUploadDataToServer.uploadFloadCollection(dwhCon, returnKey, itemreckeys);
            }
            dwhCon.commit();
            LOG.info("end logAndPrintCashMachine");
        } catch (Throwable ex) {
            try {
                if (dwhCon != null) {
                    dwhCon.rollback();
                }
            } catch (Throwable thrl) {
                LOG.error("Failed to rollback", thrl);
            }
            LOG.error("Faild to logAndPrintCashMachine", ex);
        } finally {
            LocalPersistence.closeConnection(dwhCon);
        }
    }
    
    /**
     * Prints the replenishment report with the amount as text and the same session and terminal
     * fields as the collection report, but without an approver. Errors are only logged.
     */
    private static void logAndPrintGloryReplenishment(BigDecimal replenishAmt) {
        try {
            LOG.info("start logAndPrintGloryReplenishment");
            Date currDate = new Date();
            String today = Formatting.getDateFormatInstance().format(currDate);
            String dayTime = Formatting.getTimestampFormatInstance().format(currDate);
            Map<String, Object> reportparameters = new HashMap<>();
            // A null amount would be sent as the text "null".
            reportparameters.put("P_REP_AMT", replenishAmt + "");
            reportparameters.put("P_ORG_ID", EpbSharedObjects.getOrgId());
            reportparameters.put("P_LOC_ID", EpbSharedObjects.getLocId());
            reportparameters.put("P_USER_ID", EpbSharedObjects.getUserId());
            reportparameters.put("P_SHOP_ID", epbPoslogic.epbPosSetting.shopId);
            reportparameters.put("P_POS_NO", epbPoslogic.epbPosSetting.posNo);
            reportparameters.put("P_DOC_DATE", today);
            reportparameters.put("P_CREATE_DATE", dayTime);
            for (Iterator<String> it = reportparameters.keySet().iterator(); it.hasNext();) {
                String key = it.next();
                LOG.info(key + ":" + reportparameters.get(key));
            }
            printReport("FLOATREPLENISH", reportparameters);
        } catch (Throwable ex) {
            LOG.error("Faild to logAndPrintGloryReplenishment", ex);
        }
    }

    /**
     * Shared zero used for compareTo checks on quantities and amounts.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Table names that the placeholder tests numberIsZero and stringIsEmpty accept as their first
     * argument.
     */
    private static final String POSMAS = "POSMAS";
    private static final String POSLINE = "POSLINE";
    private static final String POSPAY = "POSPAY";
    private static final String UTF8 = "utf-8";
    private static final Log LOG = LogFactory.getLog(EpbPosCommonUtility.class);
    /**
     * Message id that the web services and the cash-machine views return on success.
     */
    private static final String OK = "OK";
    /**
     * Compared to the unit id exactly, so a lower-case "kg" is not converted.
     */
    private static final String KG = "KG";
    /**
     * Divisor used to convert grams to kilograms in getQuickPickSalesQty.
     */
    private static final BigDecimal ONETHOUSAND = new BigDecimal(1000);
    /**
     * Values of the appSettingVipcont setting: "P" limits the VIP search to phone, and the next
     * constant, "V", allows VIP id or phone.
     */
    private static final String LIMIT_SEARCH_VIPPHONE1 = "P";
    private static final String LIMIT_SEARCH_VIPORVIPPHONE1 = "V";
    /**
     * Property names handed to the VIP lookup as its search fields.
     */
    private static final String PROPERTIES_VIP_ID = "vipId";
    private static final String PROPERTIES_VIP_PHONE1 = "vipPhone1";
    /**
     * Public copies of the fallback message texts. The lookups in this class pass their keys and
     * default texts as literals, so editing these constants does not change what those dialogs
     * show.
     */
    public static final String MSG_ID_1 = "Invalid Emp ID";
    public static final String MSG_ID_2 = "Bank user ID is null, please check app setting";
    public static final String MSG_ID_3 = "Bank user ID and approved ID are the same ID";
    public static final String MSG_ID_4 = "User ID and approved ID are the same ID";
    public static final String MSG_ID_5 = "Failed to call webservice(Glory)";
    public static final String MSG_ID_6 = "Done";
    public static final String MSG_ID_7 = "Failed to call fccglory management view";
    public static final String MSG_ID_8 = "Replenish successfully.";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    
    /**
     * Used to turn return and refund points negative before they are sent to the point-message
     * service.
     */
    private static final BigDecimal MINUS_ONE= new BigDecimal(-1);
}
