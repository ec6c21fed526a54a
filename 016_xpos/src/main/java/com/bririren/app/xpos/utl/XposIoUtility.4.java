package com.bririren.app.xpos.utl;

import com.bririren.epbescpos.Epbescpos;
import com.bririren.epbescpos.QRCodeException;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosPrintModelDtl;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Builds receipt text from POS_PRINT_MODEL_DTL rows and writes it to a local printer stream or a
 * socket; every value comes from the shared XposGlobal.xposlogic state, so callers must load the
 * current document before printing.
 */
public class XposIoUtility {

    /**
     * Line terminator written after every local printer line, and written alone for a line that
     * ends up empty, so blank model lines still feed paper.
     */
    private static final byte[] CTL_LF = "\r\n".getBytes();
    /**
     * Instance field, so static code that needs a message creates a throwaway XposIoUtility to
     * reach it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(XposIoUtility.class);

    /**
     * Prints the receipt head lines of the given print model to the printer stream or the socket.
     */
    private static Boolean printReceiptHead(FileOutputStream ioprint, String printmodelId, String type, Boolean isNetPrint, PrintWriter socketWriter, boolean isReprint) throws InterruptedException {
        // Only IOException is caught here; a runtime failure inside a column, such as an unknown
        // align value or a bad format string, escapes to the caller.
        try {
            // get line numbers
            if (printmodelId == null || "".equals(printmodelId)) {
                // An empty or null model id means nothing is printed and false is returned, the
                // same result as a model with no lines.
                return false;
            }
            // Fetches the distinct line numbers in ascending order; each number is later expanded
            // into its columns, so one query runs per line.
            List<Object> list1 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT DISTINCT LINE_NO FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ?  ORDER BY LINE_NO ", new Object[]{printmodelId, type});
            // No configured lines for this model and type returns false without writing anything,
            // not even a line feed.
            if (list1 == null || list1.isEmpty()) {
                return false;
            }
            // A non-empty cigaretteOrgId switches shop id, names, tax number and POS number to
            // their cigarette counterparts for the whole receipt.
            boolean isCigarette = XposGlobal.xposlogic.xposmas.cigaretteOrgId != null
                    && XposGlobal.xposlogic.xposmas.cigaretteOrgId.length() != 0;
            for (int i = 0; i < list1.size(); i++) {
                // Only LINE_NO is selected, so the mapped entity carries just its line number
                // here.
                int lineNo = ((PosPrintModelDtl) list1.get(i)).getLineNo();

                //get columns
                List<Object> list2 = LocalPersistence.getResultList(PosPrintModelDtl.class, "SELECT * FROM POS_PRINT_MODEL_DTL WHERE PRINTMODEL_ID = ? AND TYPE = ? AND LINE_NO = ?  ORDER BY ORDER_NO", new Object[]{printmodelId, type, lineNo});

                // line collects the whole printed row, including raw print commands; output holds
                // the value of the current column only.
                String line = ""; // for print
                String output = ""; //for each item
                // Never set to true in this method, so lines are always written with the platform
                // default charset.
                boolean forceConvertToUtf8 = false;
                for (int j = 0; j < list2.size(); j++) {
                    PosPrintModelDtl posprintmodeldtl = (PosPrintModelDtl) list2.get(j);
                    // Null text fields become empty strings so the later equals checks and
                    // concatenation need no null handling.
                    String printCommand = posprintmodeldtl.getPrintCommand() == null ? "" : posprintmodeldtl.getPrintCommand();
                    String const1 = posprintmodeldtl.getConst1() == null ? "" : posprintmodeldtl.getConst1();
                    String const2 = posprintmodeldtl.getConst2() == null ? "" : posprintmodeldtl.getConst2();
                    String varialbe = posprintmodeldtl.getVariable() == null ? "" : posprintmodeldtl.getVariable();
                    // A variable written as "A\B" picks B when the document has a tax reference
                    // number and A otherwise; for "@TAX_INV_NO@\@REF_NO@" a document with taxRefNo
                    // set prints @REF_NO@.
                    int signIndex = varialbe.indexOf("\\");
                    if (signIndex != -1) {
                        varialbe = XposGlobal.xposlogic.xposmas.taxRefNo != null
                                && !"".equals(XposGlobal.xposlogic.xposmas.taxRefNo) ? varialbe.substring(signIndex + 1, varialbe.length()) : varialbe.substring(0, signIndex);
                    }
                    String format = posprintmodeldtl.getFormat() == null ? "" : posprintmodeldtl.getFormat();
                    Integer lineLength = posprintmodeldtl.getLenth();
                    // getAlign() must not be null; the null test is on the toString result, so a
                    // missing align value throws here.
                    String align = posprintmodeldtl.getAlign().toString() == null ? "" : posprintmodeldtl.getAlign().toString();
                    String breakFlg = posprintmodeldtl.getBreakFlg() == null ? "" : posprintmodeldtl.getBreakFlg().toString();

                    // Reset per column so a value from the previous column cannot leak into one
                    // whose variable matches no branch that assigns output.
                    output = "";

                    // printCommand
                    if (printCommand != null && !"".equals(printCommand)) {

                        // Check Settings.comtype
                        if ("B".equals(XposGlobal.xposlogic.xposSetting.appSettingComtype)) {
                            // Get Ascii String separated by space
                            line += XposStringParser.getSplitAsciiString(printCommand, " ");
                        } else {
                            // Get Ascii string
                            line += XposStringParser.getSplitString(printCommand);
                        }
                    }

                    // Variables
                    if (varialbe.equals("@SHOP_ID@")) { // ShopId
                        // Each placeholder below maps to one field; most null fields print as
                        // empty text, but several numeric ones print "null" when unformatted.
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopId : XposGlobal.xposlogic.xposSetting.shopId;
                    } else if (varialbe.equals("@SHOP_NAME@")) { // Shop name
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopName : XposGlobal.xposlogic.xposSetting.shopName;
                    } else if (varialbe.equals("@SHOP_NAME_LANG@")) { // Shop name lang
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopNameLang : XposGlobal.xposlogic.xposSetting.shopNameLang;
                    } else if (varialbe.equals("@CO_REG_NO@")) { // Co Reg No
                        output = XposGlobal.xposlogic.xposSetting.coRegNo;
                    } else if (varialbe.equals("@SHOP_TAX_REG_NO@")) { // Tax Reg No
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigaretteShopTaxRegNo : XposGlobal.xposlogic.xposSetting.shopTaxRegNo;
                    } else if (varialbe.equals("@POS_NO@")) { // PosNo
                        output = isCigarette ? XposGlobal.xposlogic.xposSetting.cigarettePosNo : XposGlobal.xposlogic.xposSetting.posNo;
                    } else if (varialbe.equals("@MAS_NO@")) { // MasNo
                        // masNo passes through Integer.valueOf, so a format such as "%06d" pads
                        // it; 42 with "%06d" prints 000042.
                        if (format != null && !"".equals(format))
                        {
                            output = String.format(format, Integer.valueOf(XposGlobal.xposlogic.xposmas.masNo));
                        } else {
                            output = XposGlobal.xposlogic.xposmas.masNo + "";
                        }
                    } else if (varialbe.equals("@USER_ID@")) { // UserID
                        output = XposGlobal.xposlogic.xposmas.userId == null ? "" : XposGlobal.xposlogic.xposmas.userId;
                    } else if (varialbe.equals("@USER_NAME@")) { // USER_NAME
                        output = XposCommonUtility.getUserName(XposGlobal.xposlogic.xposmas.userId);
                    } else if (varialbe.equals("@EMP1@")) { // Emp ID
                        output = XposGlobal.xposlogic.xposmas.empId1 == null ? "" : XposGlobal.xposlogic.xposmas.empId1;
                    } else if (varialbe.equals("@EMP_NAME1@")) { // Emp Name
                        output = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId1);
                    } else if (varialbe.equals("@EMP2@")) { // Emp ID
                        output = XposGlobal.xposlogic.xposmas.empId2 == null ? "" : XposGlobal.xposlogic.xposmas.empId2;
                    } else if (varialbe.equals("@EMP_NAME2@")) { // Emp Name
                        output = XposCommonUtility.getEmpName(XposGlobal.xposlogic.xposmas.empId2);
                    } else if (varialbe.equals("@EMP_NAME_LANG1@")) { // Emp Name Lang
                        output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposmas.empId1);
                    } else if (varialbe.equals("@EMP_NAME_LANG2@")) { // Emp Name Lang
                        output = XposCommonUtility.getEmpNameLang(XposGlobal.xposlogic.xposmas.empId2);
                    } else if (varialbe.equals("@VIP_ID@")) { // Vip ID
                        output = XposGlobal.xposlogic.xposmas.vipID == null ? "" : XposGlobal.xposlogic.xposmas.vipID;
                    } else if (varialbe.equals("@VIP_NAME@")) { // Vip  Name
                        output = XposGlobal.xposlogic.xposmas.vipName == null ? "" : XposGlobal.xposlogic.xposmas.vipName;
                    } else if (varialbe.equals("@CARD_NO@")) { // Card No.
                        output = XposGlobal.xposlogic.xposmas.vipCardNo == null ? "" : XposGlobal.xposlogic.xposmas.vipCardNo;
                    } else if (varialbe.equals("@VIP_DISCOUNT@")) { // VIP Discount
                        if (format != null && !format.equals("")) {
                            output = XposGlobal.xposlogic.xposmas.vipDisc == null ? "" : String.format(format, XposGlobal.xposlogic.xposmas.vipDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.vipDisc == null ? "" : XposGlobal.xposlogic.xposmas.vipDisc + "";
                        }
                    } else if (varialbe.equals("@VIP_ADDRESS1@")) { // VIP ADDRESS1
                        output = XposGlobal.xposlogic.xposVip.address1 == null ? "" : XposGlobal.xposlogic.xposVip.address1;
                    } else if (varialbe.equals("@VIP_ADDRESS2@")) { //VIP ADDRESS2
                        output = XposGlobal.xposlogic.xposVip.address2 == null ? "" : XposGlobal.xposlogic.xposVip.address2;
                    } else if (varialbe.equals("@VIP_ADDRESS3@")) { //VIP ADDRESS3
                        output = XposGlobal.xposlogic.xposVip.address3 == null ? "" : XposGlobal.xposlogic.xposVip.address3;
                    } else if (varialbe.equals("@VIP_ADDRESS4@")) { //VIP ADDRESS4
                        output = XposGlobal.xposlogic.xposVip.address4 == null ? "" : XposGlobal.xposlogic.xposVip.address4;
                    } else if (varialbe.equals("@VIP_PHONE1@")) { // VIP PHONE1
                        output = XposGlobal.xposlogic.xposVip.vipPhone1 == null ? "" : XposGlobal.xposlogic.xposVip.vipPhone1;
                    } else if (varialbe.equals("@VIP_PHONE2@")) { // VIP PHONE2
                        output = XposGlobal.xposlogic.xposVip.vipPhone2 == null ? "" : XposGlobal.xposlogic.xposVip.vipPhone2;
                    } else if (varialbe.equals("@VIP_EDUCATION_ID@")) { // VIP education ID
                        // The education id is printed only when the document has a VIP id that is
                        // not blank; otherwise output stays empty.
                        if (XposGlobal.xposlogic.xposmas.vipID != null && XposGlobal.xposlogic.xposmas.vipID.trim().length() != 0) {
                            String vipEducationID = XposGlobal.xposlogic.xposVip.educationId;
                            if (vipEducationID != null && vipEducationID.trim().length() != 0) {
                                output = vipEducationID;
                            }
                        }
                    } else if (varialbe.equals("@VIP_EDUCATION_NAME@")) { // VIP education name
                        String vipEducationName = XposCommonUtility.getEducationName(XposGlobal.xposlogic.xposVip.educationId);
                        if (vipEducationName != null && vipEducationName.trim().length() != 0) {
                            output = vipEducationName;
                        }
                    } else if (varialbe.equals("@EXPIRE_DATE@")) { // Vip Expire Date
                        if (format != null && !format.equals("")) {
                            output = XposGlobal.xposlogic.xposVip.expireDate == null ? "" : String.format(format, XposGlobal.xposlogic.xposVip.expireDate);
                        } else {
                            output = XposGlobal.xposlogic.xposVip.expireDate == null ? "" : XposGlobal.xposlogic.xposVip.expireDate + "";
                        }
                    } else if (varialbe.equals("@SJ_VIP_PRICE_DOC_DISCOUNT@")) {
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, XposGlobal.xposlogic.xposmas.docId);
                        if (format != null && !format.equals("")) {
                            output = vipPriceDiscount == null ? "" : String.format(format, vipPriceDiscount);
                        } else {
                            output = vipPriceDiscount == null ? "" : vipPriceDiscount + "";
                        }
                    } else if (varialbe.equals("@SJ_VIP_PRICE_HISTORY_DISCOUNT@")) {
                        BigDecimal vipPriceDiscount = getVipPriceDiscount(XposGlobal.xposlogic.xposVip.vipId, XposGlobal.xposlogic.xposmas.docId);
                        // A null history discount or null document discount counts as zero, so the
                        // sum is never null; 12.50 plus null prints 12.50.
                        BigDecimal vipPriceHistoryDiscount =
                                (XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount == null ? BigDecimal.ZERO : XposGlobal.xposlogic.xposVip.vipPriceHistoryDiscount)
                                .add(vipPriceDiscount == null ? BigDecimal.ZERO : vipPriceDiscount);
                        if (format != null && !format.equals("")) {
                            output = vipPriceHistoryDiscount == null ? "" : String.format(format, vipPriceHistoryDiscount);
                        } else {
                            output = vipPriceHistoryDiscount == null ? "" : vipPriceHistoryDiscount + "";
                        }
                    } else if (varialbe.equals("@MAS_NO@")) { // MasNo.
                        output = XposGlobal.xposlogic.xposmas.masNo + "";
                    } else if (varialbe.equals("@REF_NO@")) { // Ref No
                        output = XposGlobal.xposlogic.xposmas.refNo == null ? "" : XposGlobal.xposlogic.xposmas.refNo;
                    } else if (varialbe.equals("@DOC_ID@")) { // Document ID
                        output = XposGlobal.xposlogic.xposmas.docId == null ? "" : XposGlobal.xposlogic.xposmas.docId;
                    } else if (varialbe.equals("@DOC_ID2@")) { // Document ID2
                        output = XposCommonUtility.getDocId2();
                    } else if (varialbe.equals("@DOC_ID3@")) { // Document ID3
                        output = XposCommonUtility.getDocId3(isCigarette, XposGlobal.xposlogic.xposmas.docDate, XposGlobal.xposlogic.xposmas.masNo);
                    } else if (varialbe.equals("@DOC_DATE@")) { // Document Date
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.docDate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.docDate + "";
                        }
                    } else if (varialbe.equals("@CREATE_DATE@")) { // created Date
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.createDate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.createDate + "";
                        }
                    } else if (varialbe.equals("@MAS_NO_CHR@")) { // masNoChr
                        output = XposGlobal.xposlogic.xposmas.masNoChr == null ? "" : XposGlobal.xposlogic.xposmas.masNoChr;
                    } else if (varialbe.equals("@TRANS_TYPE@")) {
                        output = EpbCommonSysUtility.getConstantName("POSMAS", "TRANS_TYPE", XposGlobal.xposlogic.xposmas.transType);
                    } else if (varialbe.equals("@PRINT_TIME@")) {
                        if (format != null && !format.equals("")) {
                            output = String.format(format, new Date());
                        } else {
                            output = new Date() + "";
                        }
                    } else if (varialbe.equals("@TAX_ID@")) { //tax_id
                        output = XposGlobal.xposlogic.xposmas.taxId == null ? "" : XposGlobal.xposlogic.xposmas.taxId;
                    } else if (varialbe.equals("@TAX_RATE@")) { //tax_rate
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.taxRate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.taxRate == null ? "" : XposGlobal.xposlogic.xposmas.taxRate + "";
                        }
                    } else if (varialbe.equals("@CURR_ID@")) { // Curr Id
                        output = XposGlobal.xposlogic.xposmas.currId == null ? "" : XposGlobal.xposlogic.xposmas.currId;
                    } else if (varialbe.equals("@CURR_RATE@")) { //curr_rate
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.currRate);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.currRate == null ? "" : XposGlobal.xposlogic.xposmas.currRate + "";
                        }
                    } else if (varialbe.equals("@LINE_COUNT@")) { //line count
                        // Count of lines and payments in the shared lists, not of printed rows.
                        output = XposGlobal.xposlogic.xposlineList.size() + "";
                    } else if (varialbe.equals("@PAY_COUNT@")) { //pay count
                        output = XposGlobal.xposlogic.xpospayList.size() + "";
                    } else if (varialbe.equals("@BEFORE_DISC@")) { //before_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.beforeDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.beforeDisc + "";
                        }
                    } else if (varialbe.equals("@TOTAL_DISC@")) { //total_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalDisc + "";
                        }
                    } else if (varialbe.equals("@TOTAL_NET@")) { //total_net
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalNet);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalNet + "";
                        }
                    } else if (varialbe.equals("@TOTAL_TAX@")) { //total_tax
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalTax);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalTax + "";
                        }
                    } else if (varialbe.equals("@GRAND_TOTAL@")) { //grand_total
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.grandTotal);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.grandTotal + "";
                        }
                    } else if (varialbe.equals("@LUMPSUM_DISC@")) { //lumpsu_disc
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.lumpsuDisc);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.lumpsuDisc + "";
                        }
                    } else if (varialbe.equals("@RECEIVABLE@")) { //receivable
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.receivable);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.receivable + "";
                        }
                    } else if (varialbe.equals("@RECEIVE@")) { //receive
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.receive);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.receive + "";
                        }
                    } else if (varialbe.equals("@CHANGE@")) { //change
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.change);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.change + "";
                        }
                    } else if (varialbe.equals("@PAY_MONEY@")) { //pay_money
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.payMoney);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.payMoney + "";
                        }
                    } else if (varialbe.equals("@ROUND_AMT@")) { //round_amt
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.RoundAmt);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.RoundAmt + "";
                        }
                    } else if (varialbe.equals("@TOTAL_STK_QTY@")) { //total_stk_qty
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.totalStkQty);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.totalStkQty + "";
                        }
                    } else if (varialbe.equals("@TABLE_NO@")) { // TABLE_NO
                        output = XposGlobal.xposlogic.xposmas.tableId;
                    } else if (varialbe.equals("@HEAD_COUNT@")) { //HEAD_COUNT
                        if (format != null && !format.equals("")) {
                            output = String.format(format, XposGlobal.xposlogic.xposmas.headCount);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.headCount + "";
                        }
                    } else if (varialbe.equals("@ADDRESS1@")) { // address1
                        output = XposGlobal.xposlogic.xposSetting.address1 == null ? "" : XposGlobal.xposlogic.xposSetting.address1;
                    } else if (varialbe.equals("@ADDRESS2@")) { // address2
                        output = XposGlobal.xposlogic.xposSetting.address2 == null ? "" : XposGlobal.xposlogic.xposSetting.address2;
                    } else if (varialbe.equals("@ADDRESS3@")) { // address3
                        output = XposGlobal.xposlogic.xposSetting.address3 == null ? "" : XposGlobal.xposlogic.xposSetting.address3;
                    } else if (varialbe.equals("@ADDRESS4@")) { // address4
                        output = XposGlobal.xposlogic.xposSetting.address4 == null ? "" : XposGlobal.xposlogic.xposSetting.address4;
                    } else if (varialbe.equals("@CITY_ID@")) { // City ID
                        output = XposGlobal.xposlogic.xposSetting.cityId == null ? "" : XposGlobal.xposlogic.xposSetting.cityId;
                    } else if (varialbe.equals("@STATE_ID@")) { // STATE_ID
                        output = XposGlobal.xposlogic.xposSetting.stateId == null ? "" : XposGlobal.xposlogic.xposSetting.stateId;
                    } else if (varialbe.equals("@COUNTRY_ID@")) { // COUNTRY_ID
                        output = XposGlobal.xposlogic.xposSetting.countryId == null ? "" : XposGlobal.xposlogic.xposSetting.countryId;
                    } else if (varialbe.equals("@POSTALCODE@")) { // POSTALCODE
                        output = XposGlobal.xposlogic.xposSetting.postalcode == null ? "" : XposGlobal.xposlogic.xposSetting.postalcode;
                    } else if (varialbe.equals("@PHONE@")) { // PHONE
                        output = XposGlobal.xposlogic.xposSetting.phone == null ? "" : XposGlobal.xposlogic.xposSetting.phone;
                    } else if (varialbe.equals("@FAX@")) { // FAX
                        output = XposGlobal.xposlogic.xposSetting.fax == null ? "" : XposGlobal.xposlogic.xposSetting.fax;
                    } else if (varialbe.equals("@EMAIL_ADDR@")) { // EMAIL_ADDR
                        output = XposGlobal.xposlogic.xposSetting.emailAddr == null ? "" : XposGlobal.xposlogic.xposSetting.emailAddr;
                    } else if (varialbe.equals("@ZONE_ID@")) { // ZONE_ID
                        output = XposGlobal.xposlogic.xposSetting.zoneId == null ? "" : XposGlobal.xposlogic.xposSetting.zoneId;
                    } else if (varialbe.equals("@PIC@")) { // PIC
                        output = XposGlobal.xposlogic.xposSetting.pic == null ? "" : XposGlobal.xposlogic.xposSetting.pic;
                    } else if (varialbe.equals("@DEPT_ID@")) { // DEPT_ID
                        output = XposGlobal.xposlogic.xposSetting.deptId == null ? "" : XposGlobal.xposlogic.xposSetting.deptId;
                    } else if (varialbe.equals("@LOC_NAME@")) { // LOC_NAME
                        output = XposGlobal.xposlogic.xposSetting.locName == null ? "" : XposGlobal.xposlogic.xposSetting.locName;
                    } else if (varialbe.equals("@ORG_NAME@")) { // ORG_NAME
                        output = XposGlobal.xposlogic.xposSetting.orgName == null ? "" : XposGlobal.xposlogic.xposSetting.orgName;
                    } else if (varialbe.equals("@TAX_REF_NO@")) { // TaxRefNo
                        output = XposGlobal.xposlogic.xposmas.taxRefNo == null ? "" : XposGlobal.xposlogic.xposmas.taxRefNo;
                    } else if (varialbe.equals("@TAX_INV_NO@")) { // TaxInvNo
                        output = XposGlobal.xposlogic.xposmas.taxInvNo == null ? "" : XposGlobal.xposlogic.xposmas.taxInvNo;
                    } else if (varialbe.equals("@NV_TAX_INV_NO@")) { // TaxInvNo with dash after the first two characters
                        // A tax invoice number longer than two characters gets a dash after its
                        // second character, e.g. "AB12345678" prints "AB-12345678"; shorter or
                        // null values pass through unchanged.
                        output = XposGlobal.xposlogic.xposmas.taxInvNo != null
                                && XposGlobal.xposlogic.xposmas.taxInvNo.length() > 2 ? XposGlobal.xposlogic.xposmas.taxInvNo.substring(0, 2) + "-" + XposGlobal.xposlogic.xposmas.taxInvNo.substring(2, XposGlobal.xposlogic.xposmas.taxInvNo.length()) : XposGlobal.xposlogic.xposmas.taxInvNo;
                    } else if (varialbe.equals("@REMARK@")) { // REMARK
                        output = XposGlobal.xposlogic.xposmas.remark == null ? "" : XposGlobal.xposlogic.xposmas.remark;
                    } else if (varialbe.equals("@SHOP_REMARK@")) { // SHOP_REMARK
                        output = XposGlobal.xposlogic.xposSetting.shopRemark == null ? "" : XposGlobal.xposlogic.xposSetting.shopRemark;
                    } else if (varialbe.equals("@LOC_REMARK@")) { // LOC_REMARK
                        output = XposGlobal.xposlogic.xposSetting.locRemark == null ? "" : XposGlobal.xposlogic.xposSetting.locRemark;
                    } else if (varialbe.equals("@RETURN_ID@")) { // return ID
                        output = XposGlobal.xposlogic.xposmas.returnId == null ? "" : XposGlobal.xposlogic.xposmas.returnId;
                    } else if (varialbe.equals("@RETURN_NAME@")) { // return name
                        if (XposGlobal.xposlogic.xposmas.returnId != null && !"".equals(XposGlobal.xposlogic.xposmas.returnId)) {
                            output = XposCommonUtility.getReturnName(XposGlobal.xposlogic.xposmas.returnId);
                        } else {
                            output = XposGlobal.xposlogic.xposmas.returnId == null ? "" : XposGlobal.xposlogic.xposmas.returnId;
                        }
                    } else if (varialbe.equals("@TOTAL_PTS@")) { // total_pts
                        // Points values print only for documents that carry a VIP id; otherwise
                        // the column stays empty and is later dropped with its constants.
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposmas.totalPts);
                            } else {
                                output = XposGlobal.xposlogic.xposmas.totalPts + "";
                            }
                        }
                    } else if (varialbe.equals("@CUM_PTS@")) { // cum_pts
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                output = String.format(format, XposGlobal.xposlogic.xposmas.cumPts);
                            } else {
                                output = XposGlobal.xposlogic.xposmas.cumPts + "";
                            }
                        }
                    } else if (varialbe.equals("@BALANCE_PTS@")) { // balance_pts
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            if (format != null && !format.equals("")) {
                                // Balance is totalPts plus cumPts; 15 earned on top of 200
                                // accumulated prints 215.
                                output = String.format(format, XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts));
                            } else {
                                output = XposGlobal.xposlogic.xposmas.totalPts.add(XposGlobal.xposlogic.xposmas.cumPts) + "";
                            }
                        }
                    } else if (varialbe.equals("@TOTAL_PTS_OL@")) { // total_pts_ol
                        if (XposGlobal.xposlogic.xposmas.vipID != null && !"".equals(XposGlobal.xposlogic.xposmas.vipID)) {
                            boolean uploaded = XposCommonUtility.chkDocUploaded(XposGlobal.xposlogic.xposmas.docId);
                            BigDecimal tmpVipTotalPts = XposCommonUtility.getVipTotalPtsOL(XposGlobal.xposlogic.xposmas.vipID);
                            // Online total points are used as is once the document is uploaded;
                            // before that, this document's points are added so the receipt already
                            // shows them. A null online total stays null and prints "null" when
                            // unformatted.
                            BigDecimal vipTotalPts = tmpVipTotalPts == null ? null : uploaded ? tmpVipTotalPts : tmpVipTotalPts.add(XposGlobal.xposlogic.xposmas.totalPts);
                            if (format != null && !format.equals("")) {
                                output = String.format(format, vipTotalPts);
                            } else {
                                output = vipTotalPts + "";
                            }
                        }
                    } else if (varialbe.equals("@IS_REPRINT@")) {
                        if (isReprint) {
                            // The reprint label is read from the xpos bundle only when isReprint
                            // is true, so original receipts print nothing here.
                            output = new XposIoUtility().bundle.getString("STRING_REPRINTED");
                        } else {
                            output = "";
                        }
                    } else if ("@SJ_EINVOICE_NO@".equals(varialbe)) {
                        output = getSjEInvoiceNo(XposGlobal.xposlogic.xposmas.docId, XposGlobal.xposlogic.xposmas.docDate);
                    } else {
                        // Anything that is not a known placeholder is printed literally, which
                        // lets a model row carry fixed text in its variable field.
                        output = varialbe;
                    }

                    // Print Command
                    if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("qr")
                            || printCommand.startsWith("qr115200"))) {
                        // print qr code
                        String[] qrArray = printCommand.split(",");
                        // The command form is "qr,position,size"; with just "qr,position" the size
                        // lookup fails and the block size falls back to 150.
                        if (qrArray.length >= 2) {

                            // qr align position
                            int position;
                            try {
                                // A non-numeric position falls back to 0.
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // qr block size
                            int qrSize;
                            try {
                                qrSize = Integer.parseInt(qrArray[2]);
                            } catch (Throwable ex) {
                                qrSize = 150;
                            }

                            if (ioprint != null) {
                                try {
                                    // Optional pause before sending the QR image, taken from the
                                    // app setting; zero or less means no wait.
                                    if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                        Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                    }
                                    if (printCommand.startsWith("qr115200")){
                                        Epbescpos.printQRCodeBaudrate115200(ioprint, position, output, qrSize);
                                    }else{
                                        Epbescpos.printQRCode(ioprint, position, output, qrSize);
                                    }
                                    
                                    if (ioprint == null) {
                                        LOG.debug("ioprint is null");
                                    } else {
                                        ioprint.flush();
                                    }
                                } catch (QRCodeException ex) {
                                    LOG.error("failed to print QR code", ex);
                                } catch (IOException ex) {
                                    LOG.error("failed to print QR code", ex);
                                }
                            }
                            // Clears the text built so far for this row, including any escape
                            // codes, because the QR code has already been sent to the stream.
                            line = "";
                            // Skips the constants and alignment for this column, so the QR column
                            // adds nothing to the text line.
                            continue;
                        }
                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("pi")
                            || printCommand.startsWith("pi115200"))) {
                        // print image
                        String[] qrArray = printCommand.split(",");
                        // The image form needs exactly "pi,position,path"; any other count of
                        // parts falls through and the command text stays in the line.
                        if (qrArray.length == 3) {
                            int position;   // print image position
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            String imagePath;   // image path
                            try {
                                imagePath = qrArray[2];
                            } catch (Throwable ex) {
                                imagePath = "";
                            }

                            // Only an image with a path is sent; the pause afterwards gives the
                            // printer time before the next write.
                            if (imagePath != null && imagePath.length() != 0) {
                                if (printCommand.startsWith("pi115200")){
                                    Epbescpos.printImageBaudrate115200(ioprint, position, imagePath);
                                }else{
                                    Epbescpos.printImage(ioprint, position, imagePath);
                                }
                                line = "";
                                if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                    Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                                }
                                continue;
                            }
                        }
                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("bf128")
                            || printCommand.startsWith("bf128_115200"))) {
                        // print barcode format 128
                        String[] qrArray = printCommand.split(",");
                        // "bf128" is tested before "b128", which matters because both forms share
                        // the Code 128 path but build the barcode image differently.
                        if (qrArray.length >= 2) {

                            // barcode align position
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // barcode to img
                            String barcodeImgPath = Epbescpos.generateBarcode128(output, 5);

                            // When no barcode image is produced the column is dropped and the row
                            // text cleared, so nothing half-built is printed.
                            if (barcodeImgPath == null || barcodeImgPath.length() == 0) {
                                line = "";
                                continue;
                            }

                            // print barcode img

                            if (printCommand.startsWith("bf128_115200")){
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            }else{
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";
                            continue;
                        }

                    } else if (printCommand != null && printCommand.length() != 0
                            && (printCommand.startsWith("b128")
                            || printCommand.startsWith("b128_115200"))) {
                        //print barcode format 128
                        String[] qrArray = printCommand.split(",");
                        if (qrArray.length >= 2) {

                            // barcode align position
                            int position;
                            try {
                                position = Integer.parseInt(qrArray[1]);
                            } catch (Throwable ex) {
                                position = 0;
                            }

                            // barcode to img
                            String barcodeImgPath = Epbescpos.generateBarcode128(output);

                            if (barcodeImgPath == null || barcodeImgPath.length() == 0) {
                                line = "";
                                continue;
                            }

                            // print barcode img

                            if (printCommand.startsWith("b128_115200")){
                                Epbescpos.printImageBaudrate115200(ioprint, position, barcodeImgPath);
                            }else{
                                Epbescpos.printImage(ioprint, position, barcodeImgPath);
                            }
                            
                            if (XposGlobal.xposlogic.xposSetting.appSettingSleepNMs > 0) {
                                Thread.sleep(XposGlobal.xposlogic.xposSetting.appSettingSleepNMs);
                            }
                            line = "";
                            continue;
                        }

                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hnz")) {
                        // hide number zero
                        String[] qrArray = printCommand.split(",");
                        // "hnz,FIELD" hides the whole column when the named POSMAS number is zero;
                        // the row text is cleared either way.
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }

                            line = "";
                            if (new XposIoUtility().numberIsZero("POSMAS", cmdVarialbe)) {
                                continue;
                            }
                        }

                    } else if (printCommand != null && printCommand.length() != 0 && printCommand.startsWith("hse")) {
                        //hide string empty
                        String[] qrArray = printCommand.split(",");
                        // "hse,FIELD" hides the whole column when the named POSMAS string is
                        // empty; the row text is cleared either way.
                        if (qrArray.length == 2) {
                            String cmdVarialbe;
                            try {
                                cmdVarialbe = qrArray[1];
                            } catch (Throwable ex) {
                                cmdVarialbe = "";
                            }
                            line = "";
                            if (new XposIoUtility().stringIsEmpty("POSMAS", cmdVarialbe)) {

                                continue;
                            }
                        }
                    }

                    // only print if variable value exist
                    if (((const1 != null && !"".equals(const1)) || (const2 != null && !"".equals(const2)))
                            && (output == null || "".equals(output)) && !"".equals(varialbe)) {
                        output = "";
                    } else {
                        output = const1 + output + const2;
                    }

                    // Alignment and padding apply to plain columns, and to command columns only
                    // when they produced text, so a bare command does not add padding.
                    if (printCommand == null || printCommand.equals("") || (output != null && !output.equals(""))) {
                        output = XposStringParser.setStringAlignment(output, align, lineLength, breakFlg, "Y");
                    }
                    line += output;
                }

                // print
                if (isNetPrint) { // isNetPrint
                    if (line != null && line.length() != 0) {
                        socketWriter.println(line);
                        socketWriter.flush();
                    } else {
                        socketWriter.flush();
                    }
                } else {
                    // Local printing writes the row bytes and then CR LF; an empty row still
                    // writes CR LF.
                    if (line != null && line.length() != 0) {
                        if (forceConvertToUtf8) {
                            ioprint.write(line.getBytes("UTF-8"));
                            ioprint.write(CTL_LF);
                        } else {
                            ioprint.write(line.getBytes());
                            ioprint.write(CTL_LF);
                        }
                    } else {
                        ioprint.write(CTL_LF);
                    }
                }

            }

        } catch (IOException ex) {
            // A write failure stops the remaining lines and returns false; lines already written
            // stay printed.
            LOG.error("Print receipt head Failed!", ex);
            return false;
        }
        // True means every configured line was processed, not that the printer accepted it.
        return true;
    }

}
