package com.solrolin.app.posn.util;

import com.bririren.app.xpos.beans.Coupon;
import com.bririren.app.xpos.utl.XposCommonUtility;
import com.bririren.beans.Evoucher;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Posaudit;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosIoModel;
import com.bririren.pst.entity.PosPtsRedemptionLimit;
import com.bririren.pst.entity.Ppcard;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Svmas;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import com.bririren.pst.entity.Oinvmas;
import com.bririren.pst.entity.PosDiscMas;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.PosVipOptometry;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.data.JRXmlDataSource;
import com.ep.epbjasper.EpbJasper;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosRegMas;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.internal.PosnFunction;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosPrintModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Pointcoef;
import com.bririren.pst.entity.PosShopCont;
import com.solrolin.app.posn.ui.PosRefNoDialog;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.PosDayCloseMas;
import com.bririren.pst.entity.PosSeqNo;
import com.bririren.pst.entity.PosTaxinvLine;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import java.util.Calendar;
import java.util.Vector;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.PosVipClass;
import com.bririren.pst.entity.Doublepoint;
import java.text.ParsePosition;
import java.util.Iterator;
import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosTaxinvMas;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;
import com.bririren.pst.entity.SysTransQueueData;
import com.bririren.pst.entity.SysTransQueueDtl;
import com.bririren.pst.entity.SysTransQueueMas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.posn.ui.PosRegInvoiceDialog;
import java.util.Properties;
import java.sql.Statement;

/**
 * Static facade over POS logic: every public static method builds a fresh EpbPosLogicEx and
 * delegates to the matching do* method, so no instance state survives between calls; shared state
 * lives in EpbPosGloabl.epbPoslogic.
 */
public class EpbPosLogicEx {

    /**
     * These MSG_ID constants are fixed English messages. Some end in ": " or " -> " so that a
     * value can be appended directly after them.
     */
    public static final String MSG_ID_1 = "The file is not exists:";
    public static final String MSG_ID_28 = "Stock Id";
    public static final String MSG_ID_29 = "Cat1 Id";
    public static final String MSG_ID_30 = "Cat2 Id";
    public static final String MSG_ID_31 = "Cat3 Id";
    public static final String MSG_ID_32 = "Cat4 Id";
    public static final String MSG_ID_33 = "Cat5 Id";
    public static final String MSG_ID_34 = "Cat6 Id";
    public static final String MSG_ID_35 = "Cat7 Id";
    public static final String MSG_ID_36 = "Cat8 Id";
    public static final String MSG_ID_37 = "Brand Id";
    public static final String MSG_ID_41 = "Cum pts can not less than input qty!";
    public static final String MSG_ID_43 = "Fperiod not found!";
    public static final String MSG_ID_44 = "Fiscal period closed!";
    public static final String MSG_ID_51 = "You must input s/n! -> ";
    public static final String MSG_ID_52 = "You must input batch no! -> ";
    public static final String MSG_ID_53 = "POS transaction not allow for date: ";
    public static final String MSG_ID_54 = "POS Return must transfer from POS Sales Receipt:";
    public static final String MSG_ID_55 = "System date is not the same as POS entry date.";
    public static final String MSG_ID_56 = "You must input ref no!";
    public static final String MSG_ID_57 = "Tax inv no be in use,pls check:";
    public static final String MSG_ID_58 = "Do not allow Net Price is greater than List Price! -> ";
    public static final String MSG_ID_61 = "Total evoucher can not less than input qty!";
    public static final String MSG_ID_63 = "Vip Discount";
    public static final String MSG_ID_64 = "Discount Amout";
    public static final String MSG_ID_65 = "POS entry date is ";

    public static boolean isExistsPosPrescription(String vipId, Date currDate) {
        // True only when the VIP has at least one optometry record on the calendar date of
        // currDate; errors also yield false.
        return new EpbPosLogicEx().doIsExistsPosPrescription(vipId, currDate);
    }

    /*
     * 如果配置默认值有问题，不影响程序使用
     */
    public static void defValueToPosmas() {
        // Fills the current document header with default employee and VIP values from the POS
        // settings; problems are shown to the user, never thrown.
        new EpbPosLogicEx().doDefValueToPosmas();// 设置默认值
    }

    public static JRXmlDataSource getInvoiceReportXmlDataSource(String docId) {
        return new EpbPosLogicEx().doGetInvoiceReportXmlDataSource(docId);
    }

    public static PosDiscMas getPosDiscMas(String discId) {

        return new EpbPosLogicEx().doGetPosDiscMas(discId);
    }

    public static boolean isNetPort(String ip) {
        return new EpbPosLogicEx().doIsNetPort(ip);
    }

    public static boolean checkExistPrintModel(String printModelId) {
        return new EpbPosLogicEx().doCheckExistPrintModel(printModelId);
    }

    public static boolean isPstPmId(String pmId) {
        return new EpbPosLogicEx().doIsPstPmId(pmId);
    }

    public static boolean chkReplaceCamWithBuy(String orgId, PosMcItemCam posMcItemCam, Stkmas camStkmas, Stkmas buyStkmas) {
        return new EpbPosLogicEx().doChkReplaceCamWithBuy(orgId, posMcItemCam, camStkmas, buyStkmas);
    }

    public static boolean checkMcGroup(String orgId, String mcgrpId,
            String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5,
            String brandId,
            String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id) {
        return new EpbPosLogicEx().doCheckMcGroup(orgId, mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id);
    }

    /**
     * Delegates; the name promises line indexes sorted by ascending net price.
     */
    public static List<Integer> getPoslineOrderByNetPriceAsc() {
        return new EpbPosLogicEx().doGetPoslineOrderByNetPriceAsc();
    }

    public static boolean checkMustInput() {

        // The public name says only "must input", but the delegate also applies line control.
        return new EpbPosLogicEx().doCheckMustInputAndLineControl();
    }

    public static boolean checkShopPosControl() {

        return new EpbPosLogicEx().doCheckShopPosControl();
    }

    public static boolean checkReturnControl() {

        return new EpbPosLogicEx().doCheckReturnControl();
    }

    public static BigDecimal getPointCoef(Date currDate, BigDecimal netAmt) {
        return new EpbPosLogicEx().doGetPointCoef(currDate, netAmt);
    }

    public static java.util.Date getDocDate() {
        return new EpbPosLogicEx().doGetDocDate();
    }

    public static boolean checkDocDate() {

        return new EpbPosLogicEx().doCheckDocDate();
    }

    public static String getDocIdForNewDocument(Date date, int masNo) {
        return new EpbPosLogicEx().doGetDocIdForNewDocument(date, masNo);
    }

    public static String getDocId2() {
        return new EpbPosLogicEx().doGetDocId2();
    }

    public static boolean todayIsVipValidBirthday(Date docDate) {
        return new EpbPosLogicEx().doTodayIsVipValidBirthday(docDate);
    }

    public static BigDecimal getVipRefdayRatio(String refDayType) {
        return new EpbPosLogicEx().doGetVipRefdayRatio(refDayType);
    }

    public static boolean findPosmasAfterDayend() {
        return new EpbPosLogicEx().doFindPosmasAfterDayend();
    }

    public static int getPosDayCloseSeqNo() {
        return new EpbPosLogicEx().doGetPosDayCloseSeqNo();
    }

    public static Boolean checkHoldenDocument() {
        return new EpbPosLogicEx().doCheckHoldenDocument();
    }

    public static Boolean checkPosDataUploadDone() {
        return new EpbPosLogicEx().doCheckPosDataUploadDone();
    }

    public static boolean checkIfNeedOpenDrawerOrNot() {
        return new EpbPosLogicEx().doCheckIfNeedOpenDrawerOrNot();
    }

    public static boolean checkInvociePrint() {

        return new EpbPosLogicEx().doCheckInvociePrint();
    }

    public static boolean chkDeplicateTaxinv(String taxinvNo, BigDecimal recKey, String invNo) {
        return new EpbPosLogicEx().doChkDeplicateTaxinv(taxinvNo, recKey, invNo);
    }

    public static boolean taxRefChk(String taxRefNo) {
        return new EpbPosLogicEx().doTaxRefChk(taxRefNo);
    }

    public static Map buildReportParameters(String docId) {
        return new EpbPosLogicEx().doBuildReportParameters(docId);
    }

    public static String getReportSourceFileName(String rptCode) {
        return new EpbPosLogicEx().doGetReportSourceFileName(rptCode);
    }

    public static String getEmpName(String empId) {
        return new EpbPosLogicEx().doGetEmpName(empId);
    }

    public static String getEmpNameLang(String empId) {
        return new EpbPosLogicEx().doGetEmpNameLang(empId);
    }

    public static String getReturnName(String returnId) {
        return new EpbPosLogicEx().doGetReturnName(returnId);
    }

    public static String getSubMcId(BigInteger masRecKey) {
        return new EpbPosLogicEx().doGetSubMcId(masRecKey);
    }

    public static String getSubMcRemark(BigInteger masRecKey) {
        return new EpbPosLogicEx().doGetSubMcRemark(masRecKey);
    }

    public static String getPayRef() {
        return new EpbPosLogicEx().doGetPayRef();
    }

    public static boolean checkPosVipChangeNewCardNo(String orgId, BigDecimal points) {
        return new EpbPosLogicEx().doCheckPosVipChangeNewCardNo(orgId, points);
    }

    public static BigDecimal getTotalLineDiscExHeadDisc() {
        return new EpbPosLogicEx().doGetTotalLineDiscExHeadDisc();
    }

    public static BigDecimal getTotalHeadDisc() {
        return new EpbPosLogicEx().doGetTotalHeadDisc();
    }

    public static BigDecimal getBeforeDiscExHeadDisc() {
        return new EpbPosLogicEx().doGetBeforeDiscExHeadDisc();
    }

    public static BigDecimal getGrantTotalExHeadDisc() {
        return new EpbPosLogicEx().doGetGrantTotalExHeadDisc();
    }

    public static void combineReturnPosLine() {
        new EpbPosLogicEx().doCombineReturnPosLine();
    }

    public static boolean canExcessPayAmt() {
        return new EpbPosLogicEx().doCanExcessPayAmt();
    }

    public static BigDecimal excessPayAmt() {
        return new EpbPosLogicEx().doExcessPayAmt();
    }

    public static void beforeAddDocument() {
        new EpbPosLogicEx().doBeforeAddDocument();
    }

    public static BigDecimal getPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {

        return new EpbPosLogicEx().doGetPayRoundingTypeAmt(payRoundFlg, payRoundType, mustPay);
    }

    public static int getCurrRoundPoint(String orgId, String currId) {
        return new EpbPosLogicEx().doGetCurrRoundPoint(orgId, currId);
    }

    public static BigDecimal getConsumePts(String docId) {
        return new EpbPosLogicEx().doGetConsumePts(docId);
    }

    public static BigDecimal getDateRatio() {
        return new EpbPosLogicEx().doGetDateRatio();
    }

    public static BigDecimal getTotalStkQty(String docId, String type) {
        return new EpbPosLogicEx().doGetTotalStkQty(docId, type);
    }

    public static Date getTruncDate(Date date) {
        return new EpbPosLogicEx().doGetTruncDate(date);
    }

    public static BigDecimal getTotalHeadAmt() {
        return new EpbPosLogicEx().doGetTotalHeadAmt();
    }

    /**
     * Returns whether the head discount could be spread onto the lines; the work is done by the
     * delegate.
     */
    public static boolean distributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) {
        return new EpbPosLogicEx().doDistributeHeadDiscToLine(totalheaddisc, headMcId);
    }

    public static BigDecimal getRoundMasAmount(BigDecimal bd) {
        return new EpbPosLogicEx().doGetRoundMasAmount(bd);
    }

    public static BigDecimal getSHWRMasAmount(BigDecimal bd) {
        return new EpbPosLogicEx().doGetSHWRMasAmount(bd);
    }

    public static BigDecimal getRoundLineTotalAftDisc(BigDecimal bd) {
        return new EpbPosLogicEx().doGetRoundLineTotalAftDisc(bd);
    }

    public static BigDecimal getRoundQty(BigDecimal bd) {
        return new EpbPosLogicEx().doGetRoundQty(bd);
    }

    public static BigDecimal getRoundPrice(BigDecimal bd) {
        return new EpbPosLogicEx().doGetRoundPrice(bd);
    }

    public static void backup() {
        new EpbPosLogicEx().doBackup();
    }

    public static void recovery() {
        new EpbPosLogicEx().doRecovery();
    }

    public static void copyPosLineStruct(EpbPosLine.StructEpbPosLine structFrom, EpbPosLine.StructEpbPosLine structTo) {
        new EpbPosLogicEx().doCopyPosLineStruct(structFrom, structTo);
    }

    public static void combinePosLine() {
        new EpbPosLogicEx().doCombinePosLine();
    }

    public static BigDecimal calVipDiscTotalAmt() {
        return new EpbPosLogicEx().doCalVipDiscTotalAmt();
    }

    public static Boolean clearVipDisc() {
        return new EpbPosLogicEx().doClearVipDisc();
    }

    public static void refreshLinePbMcId() {
        new EpbPosLogicEx().doRefreshLinePbMcId();
    }

    public static boolean refreshPosDoc(boolean isVipChange) {
        return new EpbPosLogicEx().doRefreshPosDoc(isVipChange);
    }

    public static void refreshTotalPtsAmtByDoublepoints() {
        new EpbPosLogicEx().doRefreshTotalPtsAmtByDoublepoints();
    }

    public static boolean updateOinvmasStatus(Oinvmas oinvmas) {
        return new EpbPosLogicEx().doUpdateOinvmasStatus(oinvmas);
    }

    public static Map<String, BigDecimal> getTotalDiscOfListPrice() {
        return new EpbPosLogicEx().doGetTotalDiscOfListPrice();
    }

    /**
     * Registers an invoice number range on the caller's connection; startNo, stopNo and length are
     * passed through unchanged.
     */
    public static Boolean registerInvoice(Connection adHocConnection, String recKey, String prefix, BigInteger startNo,
            BigInteger stopNo, BigInteger length) {
        return new EpbPosLogicEx().doRegisterInvoice(adHocConnection, recKey, prefix, startNo, stopNo, length);
    }

    public static void registerInv() {
        new EpbPosLogicEx().doRegisterInv();
    }

    public static Boolean getCurrentInvocie(Connection adHocConnection) {
        return new EpbPosLogicEx().doGetCurrentInvocie(adHocConnection);
    }

    public static Boolean getInvocie() {
        return new EpbPosLogicEx().doGetInvocie();
    }

    public static Boolean getInvocie(Connection adHocConnection) {
        return new EpbPosLogicEx().doGetInvocie(adHocConnection);
    }

    public static boolean checkChangeQty(Boolean all, BigDecimal qty, int index) {
        return new EpbPosLogicEx().doCheckChangeQty(all, qty, index);
    }

    public static boolean prohibitVipdisc() {
        return new EpbPosLogicEx().doProhibitVipdisc();
    }

    public static boolean createVipDiscItem() {
        return new EpbPosLogicEx().doCreateVipDiscItem();
    }

    /**
     * Although named like the no-argument createVipDiscItem, this overload delegates to
     * doCreateDiscAmtItem with the given item, amount and flags.
     */
    public static boolean createVipDiscItem(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt, String pstFlg, String headFlg, String vipDiscFlg) {
        return new EpbPosLogicEx().doCreateDiscAmtItem(mcId, subMcId, subMcRemark, discAmt, pstFlg, headFlg, vipDiscFlg);
    }

    public static void setNetPriceByLineTotalAftDisc() {
        new EpbPosLogicEx().doSetNetPriceByLineTotalAftDisc();
    }

    public static void setNetPriceByDiscPercentage() {
        new EpbPosLogicEx().doSetNetPriceByDiscPercentage();
    }

    public static void setDisc() {
        new EpbPosLogicEx().doSetDisc();
    }

    public static void removeCampaign() {
        new EpbPosLogicEx().doRemoveCampaign();
    }

    public static BigDecimal getOverpayAmount() {
        return new EpbPosLogicEx().doGetOverpayAmount();
    }

    public static int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        return new EpbPosLogicEx().doGetColumnIndex(metaData, columnName);
    }

    /**
     * Passes the overall total, the per-line totals and the minimum-over-total amount straight to
     * the delegate.
     */
    public static BigDecimal getMinHeadTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        return new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmtOverTotalAmt);
    }

    /**
     * Exposes the delegate's character check to callers that work on single characters.
     */
    public static Character getValidCharacter(Character chr) {
        return new EpbPosLogicEx().doGetValidCharacter(chr);
    }

    public static String getRaepoId() {
        return new EpbPosLogicEx().doGetRaepoId();
    }

    public static String getPosMcGrpItemMsg(String orgId, String mcgrpId) {
        return new EpbPosLogicEx().doGetPosMcGrpItemMsg(orgId, mcgrpId);
    }

    private boolean doIsExistsPosPrescription(String vipId, Date currDate) {
        try {
            boolean isExists = false;

            // The date is formatted as yyyy/MM/dd to match the TO_CHAR mask in the query; both
            // masks must change together or no row will ever match. Example: 2 March 2024 becomes
            // "2024/03/02". A null currDate throws here and ends in false.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String currDateString = yyyyMMddSimpleDateFormat.format(currDate);

            // Comparing TO_CHAR of TREATMENT_DATE ignores the time of day, so any prescription
            // recorded on the same calendar date counts. The ORDER BY has no effect on the result,
            // since only emptiness is tested.
            List<PosVipOptometry> posVipOptometrys = EpbApplicationUtility.getEntityBeanResultList(PosVipOptometry.class, "SELECT * FROM POS_VIP_OPTOMETRY WHERE VIP_ID = ? AND TO_CHAR(TREATMENT_DATE, 'yyyy/MM/dd') = ? ORDER BY REC_KEY DESC", Arrays.asList(new Object[]{vipId, currDateString}));
            if (posVipOptometrys != null && !posVipOptometrys.isEmpty()) {
                isExists = true;
            }

            return isExists;
        } catch (Exception ex) {
            // Any error, including a failed query, is reported as "no prescription" rather than
            // raised, so callers cannot tell a failure from an absent record.
            return false;
        }
    }

    /*
     * 如果配置默认值有问题，不影响程序使用
     */
    private void doDefValueToPosmas() {
        try {
            // A null prompt-manager flag is treated the same as "N": in both cases the login shop
            // employee becomes empId1/empName1, and any other value leaves the employee fields
            // untouched.
            if ((EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg == null) || ("N".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPromptmgrFlg))) {
                EpbPosGloabl.epbPoslogic.epbPosMas.empId1 = EpbPosGloabl.epbPoslogic.epbPosSetting.loginShopEmpId;
                EpbPosGloabl.epbPoslogic.epbPosMas.empName1 = EpbPosGloabl.epbPoslogic.epbPosSetting.loginShopEmpName;
            }
            String vipId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDefVip;
            if ((vipId != null) && (!"".equals(vipId))) {
                // the default VIP is only applied when it exists for this organisation
                PosVipMas posVipMas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{vipId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                // An unknown default VIP aborts the rest of the defaulting with no message, so
                // vipID, the loaded VIP and vipName keep whatever they held before; the employee
                // fields set above stay set.
                if (posVipMas == null) {
                    return;
                }
            }
            // This line is reached with a null or empty vipId too, so the document's VIP is then
            // overwritten with that null or empty value rather than kept.
            EpbPosGloabl.epbPoslogic.epbPosMas.vipID = vipId;
            // getVip runs before vipName is read, because vipName is taken from epbPosVip.name,
            // which this call is expected to fill for the chosen id.
            EpbPosGloabl.epbPoslogic.epbPosVip.getVip(vipId);
            // Null and empty vipId both end with an empty vipName, so the name field is never left
            // null by this path.
            if ((vipId == null) || ("".equals(vipId))) {
                EpbPosGloabl.epbPoslogic.epbPosMas.vipName = "";
            } else {
                EpbPosGloabl.epbPoslogic.epbPosMas.vipName = EpbPosGloabl.epbPoslogic.epbPosVip.name;
            }
        } catch (Exception ex) {
            // Any failure while defaulting is logged and shown to the user but not rethrown, so
            // entry continues with whatever fields were already assigned; this is the rule in the
            // method's own comment that bad default settings must not stop the program.
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }


    private JRXmlDataSource doGetInvoiceReportXmlDataSource(String docId) {
        try {
            int printTime = 0; //列印頁數
            int count = 0; 
            int max = 0; //上限行數
            String sql = "";
            String year = "";
            String hkYear = "";
            String month = "";
            String day = "";
            String taxInvNo = "";
            String custName = "";
            String taxRefNo = "";
            String address = "";
            String address1 = "";
            String address2 = "";
            String address3 = "";
            String address4 = "";
            String shopRemark = "";
            String shopName = "";
            String hkShopName = "";
            String hkPosmasRemark = "";
            String shopTaxRegNo = "";
            
            String fileName = "";
            
            String stkName1 = "";
            BigDecimal stkQty1 = BigDecimal.ZERO;
            BigDecimal netPrice1 = BigDecimal.ZERO;
            BigDecimal netAmt1 = BigDecimal.ZERO;
            String remark1 = "";
            String hkRemark1 = "";
            String stkName2 = "";
            BigDecimal stkQty2 = BigDecimal.ZERO;
            BigDecimal netPrice2 = BigDecimal.ZERO;
            BigDecimal netAmt2 = BigDecimal.ZERO;
            String remark2 = "";
            String hkRemark2 = "";
            String stkName3 = "";
            BigDecimal stkQty3 = BigDecimal.ZERO;
            BigDecimal netPrice3 = BigDecimal.ZERO;
            BigDecimal netAmt3 = BigDecimal.ZERO;
            String remark3 = "";
            String hkRemark3 = "";
            String stkName4 = "";
            BigDecimal stkQty4 = BigDecimal.ZERO;
            BigDecimal netPrice4 = BigDecimal.ZERO;
            BigDecimal netAmt4 = BigDecimal.ZERO;
            String remark4 = "";
            String hkRemark4 = "";
            String stkName5 = "";
            BigDecimal stkQty5 = BigDecimal.ZERO;
            BigDecimal netPrice5 = BigDecimal.ZERO;
            BigDecimal netAmt5 = BigDecimal.ZERO;
            String remark5 = "";
            String hkRemark5 = "";
            String stkName6 = "";
            BigDecimal stkQty6 = BigDecimal.ZERO;
            BigDecimal netPrice6 = BigDecimal.ZERO;
            BigDecimal netAmt6 = BigDecimal.ZERO;
            String remark6 = "";
            String hkRemark6 = "";
            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal grandTotal = BigDecimal.ZERO;
            String tenMillion = "";
            String million = "";
            String hundredThousand = "";
            String tenThousand = "";
            String thousand = "";
            String hundred = "";
            String ten = "";
            String yuan = "";
            String oddment = "";
            String hkOddment = "";
            String empId = "";
            String pmId1 = "";
            String pmId2 = "";
            String pmId3 = "";
            String payRef = "";
            String payRef2 = "";
            String payRef3 = "";
            Integer roundPoint = 0;//本位幣小數位
            boolean taxRefFlg = true; //沒有統編則不分列稅額
            boolean moreThanOnePage = false;
            boolean lessThanZore = false; //grandTotal是否小於零
            String currId = EpbCommonQueryUtility.getHomeCurrId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpCurr.class, "SELECT * FROM EP_CURR WHERE ORG_ID = ? AND CURR_ID = ? ",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId}));
            if (epCurr == null) {
               roundPoint = 0;
            }else{
               roundPoint = epCurr.getRoundPoint() == null? 0 : epCurr.getRoundPoint().intValue();
            }
            fileName = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingTwtaxinv;//是否有回傳檔名設定
            if(fileName == null || "".equals(fileName)){
                return null;
            }
            PosRegMas posRegMas = (PosRegMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosRegMas.class, "SELECT * FROM POS_REG_MAS WHERE POS_NO = ? ",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (posRegMas == null) {
               return null;
            }
            if((posRegMas.getTwTaxinvFlg() == null? new Character('N') : posRegMas.getTwTaxinvFlg()).equals(new Character('N'))){
                return null;
            }
            Posmas posmas = (Posmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Posmas.class, "SELECT * FROM POSMAS WHERE DOC_ID = ? ",
                    Arrays.asList(new Object[]{docId}));
            if (posmas == null) {
               return null;
            }
            List<Posline> poslines = EpbApplicationUtility.getEntityBeanResultList(
                Posline.class, "SELECT * FROM POSLINE WHERE DOC_ID = ? ORDER BY LINE_NO",
                Arrays.asList(new Object[]{docId}));
            if (poslines == null || poslines.isEmpty()) {
               return null;
            }
            if (poslines.size() > 6) {
               moreThanOnePage = true;
            }
            List<Pospay> pospays = EpbApplicationUtility.getEntityBeanResultList(
                Pospay.class, "SELECT * FROM POSPAY WHERE DOC_ID = ? ORDER BY LINE_NO",
                Arrays.asList(new Object[]{docId}));
            if (pospays == null || pospays.isEmpty()) {
               return null;
            }
            pmId1 = pospays.size() < 1?"" : (pospays.get(0) == null? "" : (pospays.get(0).getPmId()==null?"":pospays.get(0).getPmId()));
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId1}));
            if(posPayMethod != null){
                pmId1 = pmId1 + " " + posPayMethod.getName() + " $" + pospays.get(0).getPayMoney().intValue();
                if (posPayMethod.getRefType()!=null&&posPayMethod.getRefType().equals(new Character('B'))) {
                    payRef = pospays.get(0) == null? "" : ( (pospays.get(0).getPayRef()!=null&&!pospays.get(0).getPayRef().equals(""))? ((posPayMethod.getCardnoShowFlg1()!= null && posPayMethod.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 0, 4):"****")+(posPayMethod.getCardnoShowFlg2()!= null && posPayMethod.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 5, 9):"****")+(posPayMethod.getCardnoShowFlg3()!= null && posPayMethod.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 10, 14):"****")+(posPayMethod.getCardnoShowFlg4()!= null && posPayMethod.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(0).getPayRef(), 15, 19):"****")) : "" );
                }
            }
            pmId2 = pospays.size() < 2?"" : (pospays.get(1) == null? "" : (pospays.get(1).getPmId()==null?"":pospays.get(1).getPmId()));
            if(!pmId2.equals("")){
                PosPayMethod posPayMethod2 = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId2}));
                if(posPayMethod2 != null){
                    pmId2 = pmId2 + " " + posPayMethod2.getName() + " $" + pospays.get(1).getPayMoney().intValue();
                    if (posPayMethod2.getRefType()!=null&&posPayMethod2.getRefType().equals(new Character('B'))) {
                        payRef2 = pospays.get(1) == null? "" : ( (pospays.get(1).getPayRef()!=null&&!pospays.get(1).getPayRef().equals(""))? ((posPayMethod2.getCardnoShowFlg1()!= null && posPayMethod2.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 0, 4):"****")+(posPayMethod2.getCardnoShowFlg2()!= null && posPayMethod2.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 5, 9):"****")+(posPayMethod2.getCardnoShowFlg3()!= null && posPayMethod2.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 10, 14):"****")+(posPayMethod2.getCardnoShowFlg4()!= null && posPayMethod2.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(1).getPayRef(), 15, 19):"****")) : "" );
                    }
                }
            }
            pmId3 = pospays.size() < 3?"" : (pospays.get(2) == null? "" : (pospays.get(2).getPmId()==null?"":pospays.get(2).getPmId()));
            if(!pmId3.equals("")){
                PosPayMethod posPayMethod3 = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE ORG_ID = ? AND PM_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, pmId3}));
                if(posPayMethod3 != null){
                    pmId3 = pmId3 + " " + posPayMethod3.getName() + " $" + pospays.get(2).getPayMoney().intValue();
                    if (posPayMethod3.getRefType()!=null&&posPayMethod3.getRefType().equals(new Character('B'))) {
                        payRef3 = pospays.get(2) == null? "" : ( (pospays.get(2).getPayRef()!=null&&!pospays.get(2).getPayRef().equals(""))? ((posPayMethod3.getCardnoShowFlg1()!= null && posPayMethod3.getCardnoShowFlg1().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 0, 4):"****")+(posPayMethod3.getCardnoShowFlg2()!= null && posPayMethod3.getCardnoShowFlg2().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 5, 9):"****")+(posPayMethod3.getCardnoShowFlg3()!= null && posPayMethod3.getCardnoShowFlg3().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 10, 14):"****")+(posPayMethod3.getCardnoShowFlg4()!= null && posPayMethod3.getCardnoShowFlg4().equals(new Character('Y'))?getSubString(pospays.get(2).getPayRef(), 15, 19):"****")) : "" );
                    }
                }
            }
            
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ",
                    Arrays.asList(new Object[]{posmas.getShopId()}));
            if (posShopMas != null) {
                shopName = posShopMas.getShopName()==null? null : posShopMas.getShopName().replaceAll("'", "''");
                shopTaxRegNo = posShopMas.getTaxRegNo()==null? "" : posShopMas.getTaxRegNo().replaceAll("'", "''");
                address1 = posShopMas.getAddress1()==null? "" : posShopMas.getAddress1().replaceAll("'", "''");
                address2 = posShopMas.getAddress2()==null? "" : posShopMas.getAddress2().replaceAll("'", "''");
                address3 = posShopMas.getAddress3()==null? "" : posShopMas.getAddress3().replaceAll("'", "''");
                address4 = posShopMas.getAddress4()==null? "" : posShopMas.getAddress4().replaceAll("'", "''");
                shopRemark = posShopMas.getRemark()==null? null : posShopMas.getRemark().replaceAll("'", "''");
            }
            Date docDate = posmas.getDocDate()==null? new Date() : posmas.getDocDate();
            SimpleDateFormat yyyySimpleDateFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat mmSimpleDateFormat = new SimpleDateFormat("MM");
            SimpleDateFormat ddSimpleDateFormat = new SimpleDateFormat("dd");
            year = Integer.toString((new BigDecimal(yyyySimpleDateFormat.format(docDate))).subtract(new BigDecimal("1911")).intValue());  
            hkYear = Integer.toString((new BigDecimal(yyyySimpleDateFormat.format(docDate))).intValue());
            month = mmSimpleDateFormat.format(docDate);
            day = ddSimpleDateFormat.format(docDate);
            custName = posmas.getName()==null? "" : posmas.getName().replaceAll("'", "''");
            address = EpbPosGloabl.epbPoslogic.epbPosVip.address1==null? "" : EpbPosGloabl.epbPoslogic.epbPosVip.address1.replaceAll("'", "''");
            taxInvNo = posmas.getTaxInvNo()==null? "" : posmas.getTaxInvNo();
            taxRefNo = posmas.getTaxRefNo()==null?"":posmas.getTaxRefNo();
            
            if(taxRefNo.equals("")){
                taxRefFlg = false;
            }
            empId = posmas.getEmpId1()==null?"":(posmas.getEmpId1() + " " + doGetEmpName(posmas.getEmpId1()));
            totalAmt = taxRefFlg? posmas.getTotalNet() : posmas.getGrantTotal();
            totalTax = taxRefFlg? posmas.getTotalTax() : BigDecimal.ZERO;
            grandTotal = posmas.getGrantTotal()==null?BigDecimal.ZERO:posmas.getGrantTotal();
            lessThanZore = grandTotal.compareTo(BigDecimal.ZERO) < 0;
            String grandTotalString = String.format("%08d", lessThanZore? grandTotal.abs().intValue() : grandTotal.intValue()); //相加淨額 8碼字串靠右彈0
            tenMillion = "-" + grandTotalString.substring(0,1); //千萬位
            million = grandTotalString.substring(1,2); //百萬位
            hundredThousand = grandTotalString.substring(2,3); //十萬位
            tenThousand = grandTotalString.substring(3,4); //萬位
            thousand = grandTotalString.substring(4,5); //千位
            hundred = grandTotalString.substring(5,6); //百位
            ten = grandTotalString.substring(6,7); //十位
            yuan = grandTotalString.substring(7,8); //個位
            int tmpOddment = EpbCommonSysUtility.getTwInvOddment(taxInvNo);
            oddment = tmpOddment==-1? posmas.getDocId() : Integer.toString(tmpOddment) + " " + posmas.getDocId();
            hkOddment = posmas.getDocId()==null? null : posmas.getDocId().substring(PosnFunction.instr(posmas.getDocId(),"-",PosnFunction.instr(posmas.getDocId(),"-",0).intValue()+1).intValue()+1);
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ?",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.locId}));
            hkShopName = epLoc==null? "" : (epLoc.getName()==null? null : epLoc.getName().replaceAll("'", "''"));
            hkPosmasRemark = posmas.getRemark() == null? "" : posmas.getRemark().replaceAll("'", "''");
            taxInvNo = taxInvNo.replaceAll("'", "''");
            taxRefNo = taxRefNo.replaceAll("'", "''");
            empId = empId.replaceAll("'", "''");
            pmId1 = pmId1.replaceAll("'", "''");
            pmId2 = pmId2.replaceAll("'", "''");
            pmId3 = pmId3.replaceAll("'", "''");
            payRef = payRef.replaceAll("'", "''");
            payRef2 = payRef2.replaceAll("'", "''");
            payRef3 = payRef3.replaceAll("'", "''");
            oddment = oddment == null? null : oddment.replaceAll("'", "''");
            hkOddment = hkOddment == null? null : hkOddment.replaceAll("'", "''");
            Connection SQLConnection = Engine.getSharedConnection();
            PreparedStatement SQLStatement = null;
            ResultSet SQLResult = null;
            try {
                for(Posline poslineLoop : poslines){
                    max = 6; //每頁只能放6欄
                    count++;
                    if(count == 1){
                        stkName1 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty1 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice1 = stkQty1.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty1, roundPoint, 4);
                        netAmt1 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark1 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark1 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 2){
                        stkName2 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty2 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice2 = stkQty2.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty2, roundPoint, 4);
                        netAmt2 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark2 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark2 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 3){
                        stkName3 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty3 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice3 = stkQty3.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty3, roundPoint, 4);
                        netAmt3 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark3 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark3 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 4){
                        stkName4 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty4 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice4 = stkQty4.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty4, roundPoint, 4);
                        netAmt4 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark4 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark4 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 5){
                        stkName5 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty5 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice5 = stkQty5.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty5, roundPoint, 4);
                        netAmt5 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark5 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark5 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }else if(count == 6){
                        stkName6 = poslineLoop.getName() == null? "" : poslineLoop.getName().replaceAll("'", "''");
                        stkQty6 = poslineLoop.getStkQty() == null? BigDecimal.ZERO : poslineLoop.getStkQty();
                        netPrice6 = stkQty6.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:poslineLoop.getLineTotalNet().divide(stkQty6, roundPoint, 4);
                        netAmt6 = taxRefFlg? poslineLoop.getLineTotalNet() : poslineLoop.getLineTotalAftdisc();
                        remark6 = (((poslineLoop.getStkId() == null? "" : poslineLoop.getStkId()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                        hkRemark6 = (((poslineLoop.getModel() == null? "" : poslineLoop.getModel()) + "  " + poslineLoop.getRef4() + " " + poslineLoop.getSrnId()).replaceAll("'", "''"));
                    }
                    //每頁只能印6行
                    if(count == 6 || (printTime * 6) + count == poslines.size()) { 
                        String stkQty1String = stkQty1.compareTo(BigDecimal.ZERO)==0?"":stkQty1.intValue()+"";
                        String netPrice1String = netPrice1.compareTo(BigDecimal.ZERO)==0?"":netPrice1.intValue()+"";
                        String netAmt1String = netAmt1.compareTo(BigDecimal.ZERO)==0?"":netAmt1.intValue()+"";
                        String stkQty2String = stkQty2.compareTo(BigDecimal.ZERO)==0?"":stkQty2.intValue()+"";
                        String netPrice2String = netPrice2.compareTo(BigDecimal.ZERO)==0?"":netPrice2.intValue()+"";
                        String netAmt2String = netAmt2.compareTo(BigDecimal.ZERO)==0?"":netAmt2.intValue()+"";
                        String stkQty3String = stkQty3.compareTo(BigDecimal.ZERO)==0?"":stkQty3.intValue()+"";
                        String netPrice3String = netPrice3.compareTo(BigDecimal.ZERO)==0?"":netPrice3.intValue()+"";
                        String netAmt3String = netAmt3.compareTo(BigDecimal.ZERO)==0?"":netAmt3.intValue()+"";
                        String stkQty4String = stkQty4.compareTo(BigDecimal.ZERO)==0?"":stkQty4.intValue()+"";
                        String netPrice4String = netPrice4.compareTo(BigDecimal.ZERO)==0?"":netPrice4.intValue()+"";
                        String netAmt4String = netAmt4.compareTo(BigDecimal.ZERO)==0?"":netAmt4.intValue()+"";
                        String stkQty5String = stkQty5.compareTo(BigDecimal.ZERO)==0?"":stkQty5.intValue()+"";
                        String netPrice5String = netPrice5.compareTo(BigDecimal.ZERO)==0?"":netPrice5.intValue()+"";
                        String netAmt5String = netAmt5.compareTo(BigDecimal.ZERO)==0?"":netAmt5.intValue()+"";
                        String stkQty6String = stkQty6.compareTo(BigDecimal.ZERO)==0?"":stkQty6.intValue()+"";
                        String netPrice6String = netPrice6.compareTo(BigDecimal.ZERO)==0?"":netPrice6.intValue()+"";
                        String netAmt6String = netAmt6.compareTo(BigDecimal.ZERO)==0?"":netAmt6.intValue()+"";
                        boolean lastPage = (printTime * 6) + count == poslines.size(); //是否最後一頁
                        String sqlChild = "SELECT '" + (printTime + 1) + 
                                "' AS rec_key," +
                                "'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS a_tab,'" + year +
                                "' AS a_yy,'" + month +
                                "' AS a_mm,'" + day +
                                "' AS a_dd,'" + taxInvNo +
                                "' AS a_tax_inv_no,'" + custName +
                                "' AS a_cust_name,'" + taxRefNo +
                                "' AS a_tax_ref_no,'" + address +
                                "' AS a_address,'" + address1 +
                                "' AS a_address1,'" + address2 +
                                "' AS a_address2,'" + address3 +
                                "' AS a_address3,'" + address4 +
                                "' AS a_address4,'" + shopName +
                                "' AS a_shop_name, '" + shopRemark +
                                "' AS a_shop_remark, '" + shopTaxRegNo +
                                "' AS a_shop_tax_reg_no, '" + hkYear +
                                "' AS a_hk_yy,'" + hkShopName +
                                "' AS a_hk_shop_name, '" + hkPosmasRemark +
                                "' AS a_hk_posmas_remark, '" + hkOddment +
                                "' AS a_hk_oddment, '" + empId +
                                "' AS a_empId, '" + pmId1 +
                                "' AS a_pmId1, '" + pmId2 +
                                "' AS a_pmId2, '" + pmId3 +
                                "' AS a_pmId3, '" + payRef +
                                "' AS a_payRef, '" + payRef2 +
                                "' AS a_payRef2, '" + payRef3 +
                                "' AS a_payRef3, '" + stkName1 +
                                "' AS a_stk_name_1,'" + stkQty1String +
                                "' AS a_qty_1,'" + netPrice1String +
                                "' AS a_price_1,'" + netAmt1String +
                                "' AS a_amt_1,'" + remark1 +
                                "' AS a_remark_1,'" + hkRemark1 +
                                "' AS a_hk_remark_1,'" + stkName2 +
                                "' AS a_stk_name_2,'" + stkQty2String +
                                "' AS a_qty_2,'" + netPrice2String +
                                "' AS a_price_2,'" + netAmt2String +
                                "' AS a_amt_2,'" + remark2 +
                                "' AS a_remark_2,'" + hkRemark2 +
                                "' AS a_hk_remark_2,'" + stkName3 +
                                "' AS a_stk_name_3,'" + stkQty3String +
                                "' AS a_qty_3,'" + netPrice3String +
                                "' AS a_price_3,'" + netAmt3String +
                                "' AS a_amt_3,'" + remark3 +
                                "' AS a_remark_3,'" + hkRemark3 +
                                "' AS a_hk_remark_3,'" + stkName4 +
                                "' AS a_stk_name_4,'" + stkQty4String +
                                "' AS a_qty_4,'" + netPrice4String +
                                "' AS a_price_4,'" + netAmt4String +
                                "' AS a_amt_4,'" + remark4 +
                                "' AS a_remark_4,'" + hkRemark4 +
                                "' AS a_hk_remark_4,'" + stkName5 +
                                "' AS a_stk_name_5,'" + stkQty5String +
                                "' AS a_qty_5,'" + netPrice5String +
                                "' AS a_price_5,'" + netAmt5String +
                                "' AS a_amt_5,'" + remark5 +
                                "' AS a_remark_5,'" + hkRemark5 +
                                "' AS a_hk_remark_5,'" + stkName6 +
                                "' AS a_stk_name_6,'" + stkQty6String +
                                "' AS a_qty_6,'" + netPrice6String +
                                "' AS a_price_6,'" + netAmt6String +
                                "' AS a_amt_6,'" + remark6 +
                                "' AS a_remark_6,'" + hkRemark6 +
                                "' AS a_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") +
                                "' AS a_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") +
                                "' AS a_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") +
                                "' AS a_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS a_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS a_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS a_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS a_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS a_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS a_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS a_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS a_yuan,'" + oddment +
                                "' AS a_oddment,'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS b_tab,'" + year +
                                "' AS b_yy,'" + month +
                                "' AS b_mm,'" + day +
                                "' AS b_dd,'" + taxInvNo +
                                "' AS b_tax_inv_no,'" + custName +
                                "' AS b_cust_name,'" + taxRefNo +
                                "' AS b_tax_ref_no,'" + address +
                                "' AS b_address,'" + address1 +
                                "' AS b_address1,'" + address2 +
                                "' AS b_address2,'" + address3 +
                                "' AS b_address3,'" + address4 +
                                "' AS b_address4,'" + shopName +
                                "' AS b_shop_name, '" + shopRemark +
                                "' AS b_shop_remark, '" + shopTaxRegNo +
                                "' AS b_shop_tax_reg_no, '" + hkYear +
                                "' AS b_hk_yy,'" + hkShopName +
                                "' AS b_hk_shop_name, '" + hkPosmasRemark +
                                "' AS b_hk_posmas_remark, '" + hkOddment +
                                "' AS b_hk_oddment, '" + empId +
                                "' AS b_empId, '" + pmId1 +
                                "' AS b_pmId1, '" + pmId2 +
                                "' AS b_pmId2, '" + pmId3 +
                                "' AS b_pmId3, '" + payRef +
                                "' AS b_payRef, '" + payRef2 +
                                "' AS b_payRef2, '" + payRef3 +
                                "' AS b_payRef3, '" + stkName1 +
                                "' AS b_stk_name_1,'" + stkQty1String +
                                "' AS b_qty_1,'" + netPrice1String +
                                "' AS b_price_1,'" + netAmt1String +
                                "' AS b_amt_1,'" + remark1 +
                                "' AS b_remark_1,'" + hkRemark1 +
                                "' AS b_hk_remark_1,'" + stkName2 +
                                "' AS b_stk_name_2,'" + stkQty2String +
                                "' AS b_qty_2,'" + netPrice2String +
                                "' AS b_price_2,'" + netAmt2String +
                                "' AS b_amt_2,'" + remark2 +
                                "' AS b_remark_2,'" + hkRemark2 +
                                "' AS b_hk_remark_2,'" + stkName3 +
                                "' AS b_stk_name_3,'" + stkQty3String +
                                "' AS b_qty_3,'" + netPrice3String +
                                "' AS b_price_3,'" + netAmt3String +
                                "' AS b_amt_3,'" + remark3 +
                                "' AS b_remark_3,'" + hkRemark3 +
                                "' AS b_hk_remark_3,'" + stkName4 +
                                "' AS b_stk_name_4,'" + stkQty4String +
                                "' AS b_qty_4,'" + netPrice4String +
                                "' AS b_price_4,'" + netAmt4String +
                                "' AS b_amt_4,'" + remark4 +
                                "' AS b_remark_4,'" + hkRemark4 +
                                "' AS b_hk_remark_4,'" + stkName5 +
                                "' AS b_stk_name_5,'" + stkQty5String +
                                "' AS b_qty_5,'" + netPrice5String +
                                "' AS b_price_5,'" + netAmt5String +
                                "' AS b_amt_5,'" + remark5 +
                                "' AS b_remark_5,'" + hkRemark5 +
                                "' AS b_hk_remark_5,'" + stkName6 +
                                "' AS b_stk_name_6,'" + stkQty6String +
                                "' AS b_qty_6,'" + netPrice6String +
                                "' AS b_price_6,'" + netAmt6String +
                                "' AS b_amt_6,'" + remark6 +
                                "' AS b_remark_6,'" + hkRemark6 +
                                "' AS b_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") + 
                                "' AS b_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") + 
                                "' AS b_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") + 
                                "' AS b_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS b_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS b_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS b_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS b_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS b_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS b_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS b_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS b_yuan,'" + oddment +
                                "' AS b_oddment,'" + (!moreThanOnePage? "" : lastPage?"轉呈上頁":"轉呈下頁") +
                                "' AS c_tab,'" + year +
                                "' AS c_yy,'" + month +
                                "' AS c_mm,'" + day +
                                "' AS c_dd,'" + taxInvNo +
                                "' AS c_tax_inv_no,'" + custName +
                                "' AS c_cust_name,'" + taxRefNo +
                                "' AS c_tax_ref_no,'" + address +
                                "' AS c_address,'" + address1 +
                                "' AS c_address1,'" + address2 +
                                "' AS c_address2,'" + address3 +
                                "' AS c_address3,'" + address4 +
                                "' AS c_address4,'" + shopName +
                                "' AS c_shop_name, '" + shopRemark +
                                "' AS c_shop_remark, '" + shopTaxRegNo +
                                "' AS c_shop_tax_reg_no, '" + hkYear +
                                "' AS c_hk_yy,'" + hkShopName +
                                "' AS c_hk_shop_name, '" + hkPosmasRemark +
                                "' AS c_hk_posmas_remark, '" + hkOddment +
                                "' AS c_hk_oddment, '" + empId +
                                "' AS c_empId, '" + pmId1 +
                                "' AS c_pmId1, '" + pmId2 +
                                "' AS c_pmId2, '" + pmId3 +
                                "' AS c_pmId3, '" + payRef +
                                "' AS c_payRef, '" + payRef2 +
                                "' AS c_payRef2, '" + payRef3 +
                                "' AS c_payRef3, '" + stkName1 +
                                "' AS c_stk_name_1,'" + stkQty1String +
                                "' AS c_qty_1,'" + netPrice1String +
                                "' AS c_price_1,'" + netAmt1String +
                                "' AS c_amt_1,'" + remark1 +
                                "' AS c_remark_1,'" + hkRemark1 +
                                "' AS c_hk_remark_1,'" + stkName2 +
                                "' AS c_stk_name_2,'" + stkQty2String +
                                "' AS c_qty_2,'" + netPrice2String +
                                "' AS c_price_2,'" + netAmt2String +
                                "' AS c_amt_2,'" + remark2 +
                                "' AS c_remark_2,'" + hkRemark2 +
                                "' AS c_hk_remark_2,'" + stkName3 +
                                "' AS c_stk_name_3,'" + stkQty3String +
                                "' AS c_qty_3,'" + netPrice3String +
                                "' AS c_price_3,'" + netAmt3String +
                                "' AS c_amt_3,'" + remark3 +
                                "' AS c_remark_3,'" + hkRemark3 +
                                "' AS c_hk_remark_3,'" + stkName4 +
                                "' AS c_stk_name_4,'" + stkQty4String +
                                "' AS c_qty_4,'" + netPrice4String +
                                "' AS c_price_4,'" + netAmt4String +
                                "' AS c_amt_4,'" + remark4 +
                                "' AS c_remark_4,'" + hkRemark4 +
                                "' AS c_hk_remark_4,'" + stkName5 +
                                "' AS c_stk_name_5,'" + stkQty5String +
                                "' AS c_qty_5,'" + netPrice5String +
                                "' AS c_price_5,'" + netAmt5String +
                                "' AS c_amt_5,'" + remark5 +
                                "' AS c_remark_5,'" + hkRemark5 +
                                "' AS c_hk_remark_5,'" + stkName6 +
                                "' AS c_stk_name_6,'" + stkQty6String +
                                "' AS c_qty_6,'" + netPrice6String +
                                "' AS c_price_6,'" + netAmt6String +
                                "' AS c_amt_6,'" + remark6 +
                                "' AS c_remark_6,'" + hkRemark6 +
                                "' AS c_hk_remark_6,'" + (lastPage?(totalAmt.compareTo(BigDecimal.ZERO)==0?"":totalAmt.intValue()):"") + 
                                "' AS c_total_amt,'" + (lastPage?(totalTax.compareTo(BigDecimal.ZERO)==0?"":totalTax.intValue()):"") + 
                                "' AS c_tax_total,'" + (lastPage?(grandTotal.compareTo(BigDecimal.ZERO)==0?"":grandTotal.intValue()):"") + 
                                "' AS c_grand_total,'" + (lastPage?getZhtDigit(tenMillion):"") + //千萬位
                                "' AS c_thousand_before,'" + (lastPage?getZhtDigit(million):"") + //百萬位
                                "' AS c_hundred_before,'" + (lastPage?getZhtDigit(hundredThousand):"") + //十萬位
                                "' AS c_ten_before,'" + (lastPage?getZhtDigit(tenThousand):"") + //萬位
                                "' AS c_ten_thousand,'" + (lastPage?getZhtDigit(thousand):"") + //千位
                                "' AS c_thousand,'" + (lastPage?getZhtDigit(hundred):"") + //百位
                                "' AS c_hundred,'" + (lastPage?getZhtDigit(ten):"") + //十位
                                "' AS c_ten,'" + (lastPage?getZhtDigit(yuan):"") + //個位
                                "' AS c_yuan,'" + oddment +
                                "' AS c_oddment " +
                                " FROM POSMAS WHERE DOC_ID = '"+docId.replaceAll("'", "''")+"'";
                        if(sql.equals("")){
                            sql = sqlChild;
                        } else {
                            sql = sql + " UNION ALL " + sqlChild;
                        } 
                        printTime++;
                        count = 0; //每頁只能印六行
                        stkName1 = "";
                        stkQty1 = BigDecimal.ZERO;
                        netPrice1 = BigDecimal.ZERO; 
                        netAmt1 = BigDecimal.ZERO;
                        remark1 = ""; 
                        stkName2 = "";
                        stkQty2 = BigDecimal.ZERO;
                        netPrice2 = BigDecimal.ZERO; 
                        netAmt2 = BigDecimal.ZERO;
                        remark2 = ""; 
                        stkName3 = "";
                        stkQty3 = BigDecimal.ZERO;
                        netPrice3 = BigDecimal.ZERO; 
                        netAmt3 = BigDecimal.ZERO;
                        remark3 = ""; 
                        stkName4 = "";
                        stkQty4 = BigDecimal.ZERO;
                        netPrice4 = BigDecimal.ZERO; 
                        netAmt4 = BigDecimal.ZERO;
                        remark4 = ""; 
                        stkName5 = "";
                        stkQty5 = BigDecimal.ZERO;
                        netPrice5 = BigDecimal.ZERO; 
                        netAmt5 = BigDecimal.ZERO;
                        remark5 = ""; 
                        stkName6 = "";
                        stkQty6 = BigDecimal.ZERO;
                        netPrice6 = BigDecimal.ZERO; 
                        netAmt6 = BigDecimal.ZERO;
                        remark6 = ""; 
                    }
                }
                System.out.println("sql:"+sql);
                if(sql.equals("")){
                   return null;
                }
                SQLStatement = SQLConnection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                SQLResult = SQLStatement.executeQuery();
                File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
                String modelPath = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator");
                String jasperPath = modelPath + fileName + ".jasper";
                File jasper = new File(jasperPath);
                if(!jasper.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + jasperPath, msg.getMsgTitle() + jasperPath);
                    return null;
                }
                String jrxmlPath = modelPath + fileName + ".jrxml";
                File xml = new File(jrxmlPath);
                if(!xml.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + jrxmlPath, msg.getMsgTitle());
                    return null;
                }
                String xmlPath = modelPath + fileName + ".xml";
                File xsl = new File(xmlPath);
                if(!xsl.exists()){
                    EpMsg msg =  EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(),"POSN",EpbPosLogicEx.class.getSimpleName(),"MSG_ID_1","The file is not exists:", null);
                    EpbSimpleMessenger.showSimpleMessage(msg.getMsg() + xmlPath, msg.getMsgTitle());
                    return null;
                } 
                EpbJasper.setCompiledJasperFilePath(jasperPath);
                EpbJasper.setXmlJasperFilePath(jrxmlPath);
                EpbJasper.setXmlDatasourceFilePath(xmlPath);
                EpbJasper.setResultSet(SQLResult);
                JRXmlDataSource xmlDataSource = EpbJasper.xmlJasperDataSource(SQLResult, xmlPath);
                return xmlDataSource;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null; 
            } finally { 
                release(SQLResult);
                release(SQLStatement);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null; 
        }
    }
    /**
     * Returns the upper-case Chinese numeral for a single digit, prefixing "-" for negatives; null
     * or empty reads as zero. Any fraction is dropped by intValue, so "3.7" gives the numeral for
     * 3.
     */
    private String getZhtDigit(String digit) {
        String[] chineseDigits = new String[]{"零", "壹", "贰", "叁", "肆",
            "伍", "陆", "柒", "捌", "玖"};
        // Only values -9 to 9 index the array; anything larger in magnitude throws
        // ArrayIndexOutOfBoundsException, which is not caught here, and a non-numeric string
        // throws NumberFormatException.
        int no = ((digit == null) || "".equals(digit))?0:new BigDecimal(digit).intValue();

        if (no >= 0) {
            return chineseDigits[no];
        } else {
            // Negating turns the index positive, so "-4" yields "-" followed by the numeral for 4.
            return "-" + chineseDigits[no * -1];
        }
    }

    /**
     * Returns the substring between the indexes, cut at the end of the string;
     * empty when the start lies past the end or on any error.
     */
    private String getSubString(String str, Integer startIndex, Integer endIndex) {
        try {
            Integer length = str.length();

            // A start at or past the end gives an empty string rather than throwing, so callers
            // can slice short strings blindly.
            if (length.intValue() <= startIndex.intValue()) {
                return "";
            }
            // The end is clamped to the length: for "ABCDE" with 2 and 10 the result is "CDE".
            if (length.intValue() < endIndex.intValue()) {
                return str.substring(startIndex.intValue(), length.intValue());
            } else {
                return str.substring(startIndex.intValue(), endIndex.intValue());
            }
        } catch (Throwable throwable) {
            // A null string, null index or start greater than end all land here and come back as
            // an empty string.
            return "";
        }
    }

    /**
     * Looks up the discount master for the current organisation; returns null both when no row
     * exists and when the query fails, so callers cannot tell the two apart.
     */
    private PosDiscMas doGetPosDiscMas(String discId) {
        try {
            PosDiscMas posDiscMas = (PosDiscMas) EpbApplicationUtility.getSingleEntityBeanResult(PosDiscMas.class, "SELECT * FROM POS_DISC_MAS WHERE DISC_ID = ? AND ORG_ID = ?", Arrays.asList((Object) discId, (Object) EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
            return posDiscMas;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Answers false only when a pay method row is found whose PTS flag is exactly 'N'; a missing
     * id, a missing row, a null flag or a query failure all answer true.
     */
    private boolean doIsPstPmId(String pmId) {
        try {
            if ((pmId == null) || "".equals(pmId)) {
                return true;
            }
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList((Object) pmId, (Object) EpbPosGloabl.epbPoslogic.epbPosSetting.orgId));
            if ((posPayMethod != null) && (posPayMethod.getPtsFlg() != null) && posPayMethod.getPtsFlg().equals(new Character('N'))) {
                return false;
            }
        } catch (Throwable throwable) {
        }

        return true;
    }

    private boolean doIsNetPort(String ip) {
        try {
            if ((ip == null) || "".equals(ip)) {
                return false;
            } else {
                String regex = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
                Pattern patt = Pattern.compile(regex);
                Matcher mat = patt.matcher(ip);

                // matches() needs the whole string to fit, so leading or trailing spaces make the
                // result false.
                boolean isIp = mat.matches();

                return isIp;
            }
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * True only when a print model row with this id exists; an empty id, a missing row or a failed
     * query all give false. The lookup is not scoped by organisation.
     */
    private boolean doCheckExistPrintModel(String printModelId) {
        try {
            if (printModelId == null || "".equals(printModelId)) {
                return false;
            }

            PosPrintModel posPrintModel = (PosPrintModel)EpbApplicationUtility.getSingleEntityBeanResult(PosPrintModel.class, "SELECT * FROM POS_PRINT_MODEL WHERE PRINTMODEL_ID = ?", Arrays.asList((Object)printModelId));

            return posPrintModel!=null;
        } catch (Throwable throwable) {
        }

        return false;
    }

    /**
     * Decides whether the campaign item can be swapped for a bought item. Only buy rules of the
     * promotion without a stock id are considered, in record-key order. A buy rule whose category,
     * brand or group filters reject the bought stock is skipped; the first one that accepts it
     * decides the result alone. That rule and the campaign rule must both accept the bought stock
     * and the campaign stock, otherwise the answer is false.
     */
    private boolean doChkReplaceCamWithBuy(String orgId, PosMcItemCam posMcItemCam, Stkmas camStkmas, Stkmas buyStkmas) {
        try {

            if (posMcItemCam == null) {
                return false;
            }

            // getMasRecKey is assumed numeric here; a null or non-numeric key throws and the
            // method answers false through the outer catch.
            BigDecimal recKey = new BigDecimal(posMcItemCam.getMasRecKey());
            List<PosMcItemBuy> posMcItemBuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, 
                    "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? AND (STK_ID IS NULL OR LENGTH(STK_ID) = 0) ORDER BY REC_KEY ASC", 
                    Arrays.asList((Object)recKey)
            );

            if(posMcItemBuys == null || posMcItemBuys.isEmpty()) {
                return false;
            }

            boolean canExchange = false;

            for(PosMcItemBuy posMcItemBuy : posMcItemBuys) {
                //check posMcItemBuy cat
                if(posMcItemBuy.getCat1Id()!=null && !posMcItemBuy.getCat1Id().equals("") && !posMcItemBuy.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())
                || posMcItemBuy.getCat2Id()!=null && !posMcItemBuy.getCat2Id().equals("") && !posMcItemBuy.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())
                || posMcItemBuy.getCat3Id()!=null && !posMcItemBuy.getCat3Id().equals("") && !posMcItemBuy.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())
                || posMcItemBuy.getCat4Id()!=null && !posMcItemBuy.getCat4Id().equals("") && !posMcItemBuy.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())
                || posMcItemBuy.getCat5Id()!=null && !posMcItemBuy.getCat5Id().equals("") && !posMcItemBuy.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())
                || posMcItemBuy.getCat6Id()!=null && !posMcItemBuy.getCat6Id().equals("") && !posMcItemBuy.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())
                || posMcItemBuy.getCat7Id()!=null && !posMcItemBuy.getCat7Id().equals("") && !posMcItemBuy.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())
                || posMcItemBuy.getCat8Id()!=null && !posMcItemBuy.getCat8Id().equals("") && !posMcItemBuy.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())
                || posMcItemBuy.getBrandId()!=null && !posMcItemBuy.getBrandId().equals("") && !posMcItemBuy.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())){
                    // This buy rule does not cover the bought stock, so the next rule is tried
                    // instead of failing.
                    continue;
                }

                //check posMcItemBuy mcgrp
                if(posMcItemBuy.getMcgrpId()!=null && !posMcItemBuy.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemBuy.getMcgrpId(), 
                                   buyStkmas.getStkId(),
                                   buyStkmas.getStkattr1Id(),
                                   buyStkmas.getStkattr2Id(),
                                   buyStkmas.getStkattr3Id(),
                                   buyStkmas.getStkattr4Id(),
                                   buyStkmas.getStkattr5Id(),
                                   buyStkmas.getBrandId(),
                                   buyStkmas.getCat1Id(),
                                   buyStkmas.getCat2Id(),
                                   buyStkmas.getCat3Id(),
                                   buyStkmas.getCat4Id(),
                                   buyStkmas.getCat5Id(),
                                   buyStkmas.getCat6Id(),
                                   buyStkmas.getCat7Id(),
                                   buyStkmas.getCat8Id())){
                    continue;
                }

                // the first buy item matching the bought stock decides the result

                //check posMcItemCam cat
                if(posMcItemCam.getCat1Id()!=null && !posMcItemCam.getCat1Id().equals("") && !posMcItemCam.getCat1Id().equals(buyStkmas.getCat1Id()==null?"":buyStkmas.getCat1Id())
                || posMcItemCam.getCat2Id()!=null && !posMcItemCam.getCat2Id().equals("") && !posMcItemCam.getCat2Id().equals(buyStkmas.getCat2Id()==null?"":buyStkmas.getCat2Id())
                || posMcItemCam.getCat3Id()!=null && !posMcItemCam.getCat3Id().equals("") && !posMcItemCam.getCat3Id().equals(buyStkmas.getCat3Id()==null?"":buyStkmas.getCat3Id())
                || posMcItemCam.getCat4Id()!=null && !posMcItemCam.getCat4Id().equals("") && !posMcItemCam.getCat4Id().equals(buyStkmas.getCat4Id()==null?"":buyStkmas.getCat4Id())
                || posMcItemCam.getCat5Id()!=null && !posMcItemCam.getCat5Id().equals("") && !posMcItemCam.getCat5Id().equals(buyStkmas.getCat5Id()==null?"":buyStkmas.getCat5Id())
                || posMcItemCam.getCat6Id()!=null && !posMcItemCam.getCat6Id().equals("") && !posMcItemCam.getCat6Id().equals(buyStkmas.getCat6Id()==null?"":buyStkmas.getCat6Id())
                || posMcItemCam.getCat7Id()!=null && !posMcItemCam.getCat7Id().equals("") && !posMcItemCam.getCat7Id().equals(buyStkmas.getCat7Id()==null?"":buyStkmas.getCat7Id())
                || posMcItemCam.getCat8Id()!=null && !posMcItemCam.getCat8Id().equals("") && !posMcItemCam.getCat8Id().equals(buyStkmas.getCat8Id()==null?"":buyStkmas.getCat8Id())
                || posMcItemCam.getBrandId()!=null && !posMcItemCam.getBrandId().equals("") && !posMcItemCam.getBrandId().equals(buyStkmas.getBrandId()==null?"":buyStkmas.getBrandId())){
                    // From here on a mismatch stops the loop with canExchange still false, so
                    // later buy rules are never tried once one has accepted the bought stock.
                    break;
                }
                
                //check posMcItemCam mcgrp
                if(posMcItemCam.getMcgrpId()!=null && !posMcItemCam.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemCam.getMcgrpId(), 
                                   buyStkmas.getStkId(),
                                   buyStkmas.getStkattr1Id(),
                                   buyStkmas.getStkattr2Id(),
                                   buyStkmas.getStkattr3Id(),
                                   buyStkmas.getStkattr4Id(),
                                   buyStkmas.getStkattr5Id(),
                                   buyStkmas.getBrandId(),
                                   buyStkmas.getCat1Id(),
                                   buyStkmas.getCat2Id(),
                                   buyStkmas.getCat3Id(),
                                   buyStkmas.getCat4Id(),
                                   buyStkmas.getCat5Id(),
                                   buyStkmas.getCat6Id(),
                                   buyStkmas.getCat7Id(),
                                   buyStkmas.getCat8Id())){
                    break;
                }

                //check posMcItemBuy cat
                if(posMcItemBuy.getCat1Id()!=null && !posMcItemBuy.getCat1Id().equals("") && !posMcItemBuy.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())
                || posMcItemBuy.getCat2Id()!=null && !posMcItemBuy.getCat2Id().equals("") && !posMcItemBuy.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())
                || posMcItemBuy.getCat3Id()!=null && !posMcItemBuy.getCat3Id().equals("") && !posMcItemBuy.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())
                || posMcItemBuy.getCat4Id()!=null && !posMcItemBuy.getCat4Id().equals("") && !posMcItemBuy.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())
                || posMcItemBuy.getCat5Id()!=null && !posMcItemBuy.getCat5Id().equals("") && !posMcItemBuy.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())
                || posMcItemBuy.getCat6Id()!=null && !posMcItemBuy.getCat6Id().equals("") && !posMcItemBuy.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())
                || posMcItemBuy.getCat7Id()!=null && !posMcItemBuy.getCat7Id().equals("") && !posMcItemBuy.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())
                || posMcItemBuy.getCat8Id()!=null && !posMcItemBuy.getCat8Id().equals("") && !posMcItemBuy.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())
                || posMcItemBuy.getBrandId()!=null && !posMcItemBuy.getBrandId().equals("") && !posMcItemBuy.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())){
                    break;
                }

                //check posMcItemBuy mcgrp
                if(posMcItemBuy.getMcgrpId()!=null && !posMcItemBuy.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemBuy.getMcgrpId(), 
                                   camStkmas.getStkId(),
                                   camStkmas.getStkattr1Id(),
                                   camStkmas.getStkattr2Id(),
                                   camStkmas.getStkattr3Id(),
                                   camStkmas.getStkattr4Id(),
                                   camStkmas.getStkattr5Id(),
                                   camStkmas.getBrandId(),
                                   camStkmas.getCat1Id(),
                                   camStkmas.getCat2Id(),
                                   camStkmas.getCat3Id(),
                                   camStkmas.getCat4Id(),
                                   camStkmas.getCat5Id(),
                                   camStkmas.getCat6Id(),
                                   camStkmas.getCat7Id(),
                                   camStkmas.getCat8Id())){
                    break;
                }

                //check posMcItemCam cat
                if(posMcItemCam.getCat1Id()!=null && !posMcItemCam.getCat1Id().equals("") && !posMcItemCam.getCat1Id().equals(camStkmas.getCat1Id()==null?"":camStkmas.getCat1Id())
                || posMcItemCam.getCat2Id()!=null && !posMcItemCam.getCat2Id().equals("") && !posMcItemCam.getCat2Id().equals(camStkmas.getCat2Id()==null?"":camStkmas.getCat2Id())
                || posMcItemCam.getCat3Id()!=null && !posMcItemCam.getCat3Id().equals("") && !posMcItemCam.getCat3Id().equals(camStkmas.getCat3Id()==null?"":camStkmas.getCat3Id())
                || posMcItemCam.getCat4Id()!=null && !posMcItemCam.getCat4Id().equals("") && !posMcItemCam.getCat4Id().equals(camStkmas.getCat4Id()==null?"":camStkmas.getCat4Id())
                || posMcItemCam.getCat5Id()!=null && !posMcItemCam.getCat5Id().equals("") && !posMcItemCam.getCat5Id().equals(camStkmas.getCat5Id()==null?"":camStkmas.getCat5Id())
                || posMcItemCam.getCat6Id()!=null && !posMcItemCam.getCat6Id().equals("") && !posMcItemCam.getCat6Id().equals(camStkmas.getCat6Id()==null?"":camStkmas.getCat6Id())
                || posMcItemCam.getCat7Id()!=null && !posMcItemCam.getCat7Id().equals("") && !posMcItemCam.getCat7Id().equals(camStkmas.getCat7Id()==null?"":camStkmas.getCat7Id())
                || posMcItemCam.getCat8Id()!=null && !posMcItemCam.getCat8Id().equals("") && !posMcItemCam.getCat8Id().equals(camStkmas.getCat8Id()==null?"":camStkmas.getCat8Id())
                || posMcItemCam.getBrandId()!=null && !posMcItemCam.getBrandId().equals("") && !posMcItemCam.getBrandId().equals(camStkmas.getBrandId()==null?"":camStkmas.getBrandId())){
                    break;
                }
                
                //check posMcItemCam mcgrp
                if(posMcItemCam.getMcgrpId()!=null && !posMcItemCam.getMcgrpId().equals("")
                && !doCheckMcGroup(orgId, 
                                   posMcItemCam.getMcgrpId(), 
                                   camStkmas.getStkId(),
                                   camStkmas.getStkattr1Id(),
                                   camStkmas.getStkattr2Id(),
                                   camStkmas.getStkattr3Id(),
                                   camStkmas.getStkattr4Id(),
                                   camStkmas.getStkattr5Id(),
                                   camStkmas.getBrandId(),
                                   camStkmas.getCat1Id(),
                                   camStkmas.getCat2Id(),
                                   camStkmas.getCat3Id(),
                                   camStkmas.getCat4Id(),
                                   camStkmas.getCat5Id(),
                                   camStkmas.getCat6Id(),
                                   camStkmas.getCat7Id(),
                                   camStkmas.getCat8Id())){
                    break;
                }


                // Reached only when all eight checks pass for this rule.
                canExchange = true;
                break;
            }

            return canExchange;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * True when the given group has at least one item row whose filled fields all equal the
     * stock's values; empty or null columns in a row match anything. A row with a stock id must
     * also match each filled attribute.
     */
    private boolean doCheckMcGroup(String orgId, String mcgrpId, 
                                    String stkId, 
                                    String stkattr1, 
                                    String stkattr2, 
                                    String stkattr3, 
                                    String stkattr4, 
                                    String stkattr5, 
                                    String brandId, 
                                    String cat1Id, 
                                    String cat2Id, 
                                    String cat3Id, 
                                    String cat4Id, 
                                    String cat5Id, 
                                    String cat6Id, 
                                    String cat7Id, 
                                    String cat8Id) {
        try {
            // Parameters are bound in the order of the placeholders: group id, stock id, the five
            // attributes, brand, cat1 to cat8, then organisation; changing the SQL requires
            // reordering the list to match.
            PosMcGrpItem posMcGrpItem = (PosMcGrpItem)EpbApplicationUtility.getSingleEntityBeanResult(
                    PosMcGrpItem.class
                    , "SELECT STK_ID FROM POS_MC_GRP_ITEM "
                    + "WHERE MCGRP_ID = ? "
                    + "AND ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) "
                    + "AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) "
                    + "AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) "
                    + "AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) "
                    + "AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) "
                    + "AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) "
                    + "AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) "
                    + "AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) "
                    + "AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) "
                    + "AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)) "
                    + "AND ORG_ID = ? "
                    , Arrays.asList((Object)mcgrpId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, orgId)
                );

            // Only existence matters; just STK_ID is selected. If several rows match, the outcome
            // depends on what getSingleEntityBeanResult does with more than one row.
            if(posMcGrpItem!=null) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            // On failure the error is logged and shown to the user, then the stock is treated as
            // not in the group.
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check mc group failed!");
        }

        return false;
    }

    /**
     * Returns the indexes of the current POS lines sorted by net price, cheapest first, by a
     * repeated minimum search, so cost grows with the square of the line count.
     */
    private List<Integer> doGetPoslineOrderByNetPriceAsc() {
        try {
            List<Integer> list = new ArrayList<>();
            
            Map<Integer, BigDecimal> map = new HashMap<>();

            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for(int i=0; i<listSize; i++) {
                // getPosLine loads line i into the shared epbPosLine, so the net price must be
                // read right after this call and before any other line is loaded.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                map.put(i, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            }

            for(int i=0; i<listSize; i++) {
                Integer minKey = null;
                BigDecimal minPrice = null;

                // HashMap order decides which of equal prices wins; ties are not ordered by line
                // index. A null net price makes compareTo throw and the whole method returns null.
                for(Integer key:map.keySet()) {
                    if(list.contains(key)) {
                        continue;
                    }

                    if(minPrice==null) {
                        minKey = key;
                        minPrice = map.get(key);
                        continue;
                    }

                    if(minPrice.compareTo(map.get(key))>0) {
                        minKey = key;
                        minPrice = map.get(key);
                    }
                }

                // With at least one line left each pass adds exactly one unused index, so the
                // result has one entry per line; no lines give an empty list.
                list.add(minKey);
            }

            return list;

            
        } catch(Throwable ex) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            System.out.println("----"+ex.getMessage());
        }

        // null, not an empty list, signals a failure, so callers must check for it.
        return null;
    }
 /**
  * Applies only to transaction types "A" and "G"; every other type passes at once. It checks a
  * required ref no, then walks every line for serial, batch and price rules, and stops at the
  * first failure.
  */
 private boolean doCheckMustInputAndLineControl()
    {
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))
        {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRefNo.equals("Y") && (EpbPosGloabl.epbPoslogic.epbPosMas.refNo == null || EpbPosGloabl.epbPoslogic.epbPosMas.refNo.equals("")))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_56",
                        "You must input ref no!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                
                // The dialog is opened with the header's current ref no, tax ref no, remark and
                // pmId, so that fields already entered survive a cancel. Its values are copied
                // back only when success is set.
                PosRefNoDialog refno = new PosRefNoDialog(null);
                
                refno.refNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.refNo);
                refno.taxRefNoTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo);
                refno.remarkTextArea.setText(EpbPosGloabl.epbPoslogic.epbPosMas.remark);
                refno.pmIdTextField.setText(EpbPosGloabl.epbPoslogic.epbPosMas.pmId);

                refno.refNoTextField.requestFocus();
                refno.setVisible(true);

                if (refno.success)
                {
                    EpbPosGloabl.epbPoslogic.epbPosMas.refNo = refno.refNo;
                    EpbPosGloabl.epbPoslogic.epbPosMas.taxRefNo = refno.taxRefNo;
                    EpbPosGloabl.epbPoslogic.epbPosMas.remark = refno.remark;
                    EpbPosGloabl.epbPoslogic.epbPosMas.pmId = refno.pmId;
                }
                // This is checked again after the dialog because the user may cancel or confirm
                // with an empty ref no. Either way the check fails here, and no second prompt is
                // shown.
                if (EpbPosGloabl.epbPoslogic.epbPosMas.refNo == null || EpbPosGloabl.epbPoslogic.epbPosMas.refNo.equals(""))
                {
                    return false;
                }
            }
            for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosLineList.size(); i++)
            {
                // getPosLine(i) loads line i into epbPosLine; every later read in this pass goes
                // through that field, so it must be called before stkId is read.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                String stkId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId;

                if (stkId != null && !stkId.equals(""))
                {

                    // The item is found under this org, under its master org taken from EP_ORG, or
                    // under a row with a null or blank org. A line whose stkId has no match skips
                    // the serial and batch checks.
                    Stkmas stk = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                            Stkmas.class, 
                            "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", 
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, stkId}));

                    if (stk != null)
                    {
                        if (stk.getSrnContFlg() != null && stk.getSrnContFlg().equals(new Character('Y')) && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId.equals("")))
                        {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            						EpbSharedObjects.getCharset(), "POSN",
                                    EpbPosLogicEx.class.getSimpleName(), "MSG_ID_51",
                                    "You must input s/n! -> ", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + stkId, epMsg.getMsgTitle());
                            return false;
                        }
                        if (stk.getRefFlg4() != null && stk.getRefFlg4().equals(new Character('Y')) && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4 == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4.equals("")))
                        {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            						EpbSharedObjects.getCharset(), "POSN",
                                    EpbPosLogicEx.class.getSimpleName(), "MSG_ID_52",
                                    "You must input batch no! -> ", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + stkId, epMsg.getMsgTitle());
                            return false;
                        }
                    }
                }
                // The price rule also covers lines without a stkId, but only for line types "S"
                // and "N". It fails when listPrice < netPrice, so equal prices pass. For example,
                // list 10.00 with net 12.00 fails. lineType, listPrice and netPrice are
                // dereferenced without a null guard.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceCont != null && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceCont.equals("Y") && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("S") || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("N")) && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) < 0)
                {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            				EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_58",
                            "Do not allow Net Price is greater than List Price! -> ", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + ":" + stkId, epMsg.getMsgTitle());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The day is compared as a yyyy/MM/dd string, both here and in the SQL TO_CHAR, so only the
     * calendar day of the document date matters and the time is ignored.
     */
    private boolean doCheckShopPosControl()
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            // The document date may be the adjusted date rather than today, which is why it is
            // formatted separately from dateS.
            Date currDate = doGetDocDate();
            String currDateS = sdf.format(currDate);
            String dateS = sdf.format(new Date());

            PosShopCont psc = (PosShopCont) EpbApplicationUtility.getSingleEntityBeanResult(
                    PosShopCont.class, 
                    "SELECT * FROM POS_SHOP_CONT WHERE SHOP_ID = ? AND ORG_ID = ? AND TO_CHAR(SHOP_DATE, 'yyyy/MM/dd') = ? ", 
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.shopId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currDateS}));

            // A shop date with status 'I' always blocks; with shop control on, a date without a control record is only allowed for today
            if (!((!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingShopcont.equals("N") || psc == null || !psc.getStatusFlg().equals(new Character('I')))
                    && (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingShopcont.equals("N") || (psc != null || dateS.equals(currDateS)) && (psc == null || !psc.getStatusFlg().equals(new Character('I'))))))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_53",
                        "POS transaction not allow for date: ", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + currDateS, epMsg.getMsgTitle());
                return false;
            }
            return true;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Applies only to transaction type "E". Every line except type "X" must point to a source
     * document whose srcCode is "POSN". A line with a blank srcDocId or any other source fails,
     * and its stkId is shown.
     */
    private boolean doCheckReturnControl()
    {
        try
        {
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E"))
            {
            	int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
                for (int i = 0; i < listSize; i++)
                {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    if (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId.equals("") || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcCode == null || !"POSN".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcCode)))
                    {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                				EpbSharedObjects.getCharset(), "POSN",
                                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_54",
                                "POS Return must transfer from POS Sales Receipt:", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId, epMsg.getMsgTitle());
                        return false;
                    }
                }
            }
            return true;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Returns the smallest POINT_COEF whose date range contains currDate and whose amount range
     * contains netAmt, because the list is sorted ascending and the first row is taken. Both
     * bounds are inclusive.
     */
    private BigDecimal doGetPointCoef(Date currDate, BigDecimal netAmt)
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String currDateS = sdf.format(currDate);

            List<Pointcoef> pointCoefList = EpbApplicationUtility.getEntityBeanResultList(
                    Pointcoef.class, 
                    "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC",                     
                    Arrays.asList(new Object[]{currDateS, currDateS, netAmt, netAmt}));
            if (pointCoefList == null || pointCoefList.isEmpty())
            {
                // -1 is the sentinel for no coefficient. It is returned when no row matches, when
                // the first row has a null coefficient, and when the lookup fails.
                return new BigDecimal(-1);
            }
            else
            {
                return (pointCoefList.get(0).getPointCoef() == null) ? new BigDecimal(-1) : pointCoefList.get(0).getPointCoef();
            }
        }
        catch (Throwable ex)
        {
        	Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new BigDecimal(-1);
        }
    }

    /**
     * With adjustStatus "Y" the document date becomes the configured adjustDate; otherwise it is
     * the current time. Any failure, such as a null adjustStatus, falls back to now.
     */
    private Date doGetDocDate()
    {
        try
        {
            Date docDate = new Date();
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.adjustStatus.equals("Y"))
            {
                // adjustDate is returned as it stands, so a null here reaches callers that format
                // it. In doCheckShopPosControl and doCheckDocDate that formatting throws, their
                // catch handles it, and the check fails.
                docDate = EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate;
            }
            return docDate;
        }
        catch (Throwable ex)
        {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return new Date();
        }
    }



    /**
     * The period lookup uses the document date, not today. A date mismatch only warns and never
     * blocks; the result depends solely on the FPERIOD status.
     */
    private boolean doCheckDocDate()
    {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            Date docDate = doGetDocDate();
            Date currDate = new Date();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String docDateS = sdf.format(docDate);
            String dateS = sdf.format(currDate);

            // The connection, statement and result set are released in finally on every path,
            // including the early returns and exceptions.
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement(
                    "SELECT INVENTORY_STATUS, GL_STATUS FROM FPERIOD WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy-MM-dd') <= ? AND TO_CHAR(END_DATE, 'yyyy-MM-dd') >= ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            ps.setObject(2, docDateS);
            ps.setObject(3, docDateS);
            rs = ps.executeQuery();

            String invStatus, glStatus;
            // Only the first matching period row is read. No row gives empty statuses, which are
            // reported as period not found.
            if (rs.next())
            {
                invStatus = rs.getString(1);
                glStatus = rs.getString(2);
            }
            else
            {
                invStatus = "";
                glStatus = "";
            }

            // Both dates are formatted as yyyy-MM-dd, so a document date from earlier the same day
            // does not trigger this warning.
            if (!docDateS.equals(dateS))
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
        				EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_55",
                        "System date is not the same as POS entry date.", null);
                EpMsg epMsg65 = EpbCommonQueryUtility.getMessage(
        				EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_65",
                        "POS entry date is ", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "\r\n" +
                        "->" + epMsg65.getMsg() + docDateS, epMsg.getMsgTitle());
            }

            // A null or empty inventory status means no usable period. Otherwise both the
            // inventory and GL status must be "A"; any other combination is reported as a closed
            // period.
            if (invStatus == null || invStatus.length() == 0)
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                		EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_43",
                        "Fperiod not found!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            else if ("A".equals(invStatus) && "A".equals(glStatus))
            {
                return true;
            }
            else
            {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
            			EpbSharedObjects.getCharset(), "POSN",
                        EpbPosLogicEx.class.getSimpleName(), "MSG_ID_44",
                        "Fiscal period closed!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
        }
        catch (Throwable ex)
        {
        	Logger.getLogger(EpbPosLogicEx.class.getName()).log(
            		EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;

        }
        finally
        {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
        /**
         * Builds "siteNum-posNo-dateS-NNNN". The last part is masNo formatted by setNoFormat with
         * a width of 4.
         */
        private String doGetDocIdForNewDocument(Date date, int masNo)
    {
        SimpleDateFormat yyyyMMddHHmmssSdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateS = yyyyMMddHHmmssSdf.format(date);
        SimpleDateFormat yyMMddHHmmssSdf = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateS = yyMMddHHmmssSdf.format(date);

        SimpleDateFormat yyyyMMddSdf = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateS = yyyyMMddSdf.format(date);
        SimpleDateFormat yyMMddSdf = new SimpleDateFormat("yyMMdd");
        String yyMMddDateS = yyMMddSdf.format(date);

        String dateS;

        // docIdType "B" gives yyMMddHHmmss, "C" gives yyyyMMdd, "D" gives yyMMdd, and null or any
        // other value gives yyyyMMddHHmmss.
        if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            // A date carrying exactly midnight, often a date with no time part, takes its time
            // from the current clock so that IDs created on the same day still differ. For
            // example, 240315000000 becomes 240315 followed by the current HHmmss.
            if (yyMMddHHmmssDateS.substring(6).equals("000000"))
            {
                // substring(6) of yyMMddHHmmss is HHmmss. In the default branch, substring(8) of
                // yyyyMMddHHmmss plays the same role.
                String timeS = yyMMddHHmmssSdf.format(new Date()).substring(6);
                dateS = yyMMddHHmmssDateS.substring(0, 6) + timeS;
            }
            else
            {
                dateS = yyMMddHHmmssDateS;
            }
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "C".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyyyMMddDateS;
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "D".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyMMddDateS;
        }
        else if (yyyyMMddHHmmssDateS.substring(8).equals("000000"))
        {
            String timeS = yyyyMMddHHmmssSdf.format(new Date()).substring(8);
            dateS = yyyyMMddHHmmssDateS.substring(0, 8) + timeS;
        }
        else
        {
            dateS = yyyyMMddHHmmssDateS;
        }

        return EpbSharedObjects.getSiteNum() + "-" + EpbPosGloabl.epbPoslogic.epbPosSetting.posNo + "-" + dateS + "-" + EpbPosStringParser.setNoFormat(masNo, new BigInteger("4"));
    }
    
          /**
           * Uses the same date rules as doGetDocIdForNewDocument, but the date and masNo come from
           * the current header and the site and POS prefixes are left off, giving "dateS-NNNN".
           * The header's docDate must be non-null.
           */
          private String doGetDocId2()
    {

        Date date = EpbPosGloabl.epbPoslogic.epbPosMas.docDate;
        int masNo = EpbPosGloabl.epbPoslogic.epbPosMas.masNo;

        SimpleDateFormat yyyyMMddHHmmssSdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String yyyyMMddHHmmssDateS = yyyyMMddHHmmssSdf.format(date);
        SimpleDateFormat yyMMddHHmmssSdf = new SimpleDateFormat("yyMMddHHmmss");
        String yyMMddHHmmssDateS = yyMMddHHmmssSdf.format(date);

        SimpleDateFormat yyyyMMddSdf = new SimpleDateFormat("yyyyMMdd");
        String yyyyMMddDateS = yyyyMMddSdf.format(date);
        SimpleDateFormat yyMMddSdf = new SimpleDateFormat("yyMMdd");
        String yyMMddDateS = yyMMddSdf.format(date);

        String dateS;

        if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "B".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            if (yyMMddHHmmssDateS.substring(6).equals("000000"))
            {
                String timeS = yyMMddHHmmssSdf.format(new Date()).substring(6);
                dateS = yyMMddHHmmssDateS.substring(0, 6) + timeS;
            }
            else
            {
                dateS = yyMMddHHmmssDateS;
            }
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "C".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyyyMMddDateS;
        }
        else if (EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType != null && "D".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.docIdType))
        {
            dateS = yyMMddDateS;
        }
        else if (yyyyMMddHHmmssDateS.substring(8).equals("000000"))
        {
            String timeS = yyyyMMddHHmmssSdf.format(new Date()).substring(8);
            dateS = yyyyMMddHHmmssDateS.substring(0, 8) + timeS;
        }
        else
        {
            dateS = yyyyMMddHHmmssDateS;
        }

        return dateS + "-" + EpbPosStringParser.setNoFormat(masNo, new BigInteger("4"));
    }
    
    /**
     * Only applies to a sale with a VIP (vipID not empty) and trans type A or G. The rule setting
     * picks the match: "M" needs the same birth month, "W" needs the same fiscal week, and
     * anything else needs the exact month and day. Any exception, such as an unparsable dobMonth
     * or dobDay, gives false.
     */
    private boolean doTodayIsVipValidBirthday(Date docDate){
        try{
            if(EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))return false;
            if(!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")||EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")))return false;
            try {
                ApplicationHomeVariable modifedApplicationHomeVariable = new ApplicationHomeVariable();
                modifedApplicationHomeVariable.setHomeAppCode("POSVIP");

                modifedApplicationHomeVariable.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                modifedApplicationHomeVariable.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                String setId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulebrithdaym;
                int month = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobMonth).intValue();
                int day = Integer.valueOf(EpbPosGloabl.epbPoslogic.epbPosVip.dobDay).intValue();
                Calendar localTime = Calendar.getInstance();
                localTime.setTime(docDate);
                int nowMonth = localTime.get(Calendar.MONTH) + 1;
                int nowDay = localTime.get(Calendar.DAY_OF_MONTH);
                if (setId.equals("M")) {
                    if (month == nowMonth) {
                        return true;
                    }
                } else if (setId.equals("W")) {
                    // valid when the document date falls in the fiscal week that holds this year's birthday
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(docDate);
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DAY_OF_MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    // The birth month and day are moved onto the document year to find which FWEEK
                    // row holds this year's birthday. Calendar is lenient by default, so 29 Feb in
                    // a non-leap year rolls over to 1 Mar.
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    // Dates are compared as 'yyyy/MM/dd' strings, which sort in date order because
                    // the fields are zero-padded and fixed-width.
                    Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, bodString, bodString}));
                    if (fweek == null) {
                        return false;
                    }
                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
                    // Dates are packed as year*10000 + month*100 + day using the zero-based
                    // Calendar month so they can be compared as plain ints, e.g. 2024-03-05
                    // becomes 20240205. Both sides use the same packing, so the order is kept.
                    if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate) && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                        return true;
                    }
                } else if (month == nowMonth && day == nowDay) {
                    return true;
                }
            } catch (Exception ex) {
            }
            return false;
        }catch(Exception ex){
            return false;
        }
        
    }
    
    /**
     * Returns the configured ratio for reference date 1 (refDayType "1") or 2 (any other value).
     * It returns ONE, meaning no change, when there is no VIP, no reference date, a trans type
     * other than A or G, no match, or an exception. Unlike the birthday check, the reference day
     * is matched against the current clock date rather than a document date.
     */
    private BigDecimal doGetVipRefdayRatio(String refDayType){
        try{
            Date refday;
            if(refDayType.equals("1")){
                refday=EpbPosGloabl.epbPoslogic.epbPosVip.refDate1;
            }else{
                refday=EpbPosGloabl.epbPoslogic.epbPosVip.refDate2;
            }
            if(EpbPosGloabl.epbPoslogic.epbPosMas.vipID.equals(""))return BigDecimal.ONE;
            if(refday==null)return BigDecimal.ONE;
            if(!(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")||EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G")))return BigDecimal.ONE;
            try {
                String setId;
                BigDecimal rulerefday;
                if(refDayType.equals("1")){
                    setId=EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday1m;
                    rulerefday= EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday1;
                }else{
                    setId=EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday2m;
                    rulerefday= EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRulerefday2;
                }
                Calendar calendarRef1 = Calendar.getInstance();
                calendarRef1.setTime(refday);
                int month = calendarRef1.get(Calendar.MONTH) + 1;
                int day = calendarRef1.get(Calendar.DAY_OF_MONTH);
                
                Calendar localTime = Calendar.getInstance();
                
                int nowMonth = localTime.get(Calendar.MONTH) + 1;
                int nowDay = localTime.get(Calendar.DAY_OF_MONTH);
                if (setId.equals("M")) {
                    if (month == nowMonth) {
                        return rulerefday;
                    }
                } else if (setId.equals("W")) {
                    // applies when today falls in the fiscal week that holds this year's reference day
                    Calendar calendar = Calendar.getInstance();
                    // Today's date is used here, not a document date, so the check depends on when
                    // it runs.
                    calendar.setTime(new Date());
                    int currYear = calendar.get(Calendar.YEAR);
                    int currMonth = calendar.get(Calendar.MONTH);
                    int currDate = calendar.get(Calendar.DAY_OF_MONTH);
                    int year = calendar.get(Calendar.YEAR);
                    calendar.set(year, month - 1, day);
                    Date bod = calendar.getTime();
                    SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    String bodString = yyyyMMddSimpleDateFormat.format(bod);
                    Fweek fweek = (Fweek) EpbApplicationUtility.getSingleEntityBeanResult(Fweek.class, "SELECT * FROM FWEEK WHERE ORG_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ? AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? ", Arrays.asList(new Object[]{
                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, bodString, bodString}));
                    if (fweek == null) {
                        return BigDecimal.ONE;
                    }
                    calendar.setTime(fweek.getStartDate());
                    int minYear = calendar.get(Calendar.YEAR);
                    int minMonth = calendar.get(Calendar.MONTH);
                    int minDate = calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTime(fweek.getEndDate());
                    int maxYear = calendar.get(Calendar.YEAR);
                    int maxMonth = calendar.get(Calendar.MONTH);
                    int maxDate = calendar.get(Calendar.DAY_OF_MONTH);
                    if (((currYear * 10000) + (currMonth * 100) + currDate) >= ((minYear * 10000) + (minMonth * 100) + minDate) && ((currYear * 10000) + (currMonth * 100) + currDate) <= ((maxYear * 10000) + (maxMonth * 100) + maxDate)) {
                        return rulerefday;
                    }
                    
                } else if (month == nowMonth && day == nowDay) {
                    return rulerefday;
                }
            } catch (Exception ex) {
                return BigDecimal.ONE;
            }
            return BigDecimal.ONE;
        }catch(Exception ex){
            return BigDecimal.ONE;
        }
    }
    
    /**
     * Returns true when this POS has status-B documents and the newest of them was created at or
     * after the latest day close, or when no day close exists yet. The lists are ordered newest
     * first, so only element 0 of each is compared.
     */
    private boolean doFindPosmasAfterDayend(){
        try {
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String posNo = EpbPosGloabl.epbPoslogic.epbPosSetting.posNo;
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND ORG_ID = ? AND STATUS_FLG = 'B' ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posmases == null || posmases.isEmpty()) {
                return false;
            }
            List<PosDayCloseMas> posDayCloseMases = EpbApplicationUtility.getEntityBeanResultList(PosDayCloseMas.class, "SELECT * FROM POS_DAY_CLOSE_MAS WHERE POS_NO = ? AND ORG_ID = ? ORDER BY CREATE_DATE DESC", Arrays.asList(new Object[]{posNo, orgId}));
            if (posDayCloseMases == null || posDayCloseMases.isEmpty()) {
                return true;
            } else if (!posmases.get(0).getCreateDate().before(posDayCloseMases.get(0).getCreateDate())) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    /**
     * The next day-close number is the stored number plus 1. It is 1 when there is no row, the
     * value is null, or the lookup fails, e.g. 7 stored gives 8.
     */
    private int doGetPosDayCloseSeqNo(){
        try {
            String posNo = EpbPosGloabl.epbPoslogic.epbPosSetting.posNo;
            PosSeqNo posSeqNo = (PosSeqNo) EpbApplicationUtility.getSingleEntityBeanResult(PosSeqNo.class, "SELECT * FROM POS_SEQ_NO WHERE POS_NO = ?", Arrays.asList(new Object[]{posNo}));
            if (posSeqNo == null) {
                return 1;
            }
            return posSeqNo.getDaycloseSeqNo() == null ? 1 : posSeqNo.getDaycloseSeqNo().intValue() + 1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return 1;
        }
    }
    
    /**
     * True when this POS has at least one held document with status A. A null result, or any
     * failure after the messages are shown, gives false.
     */
    private Boolean doCheckHoldenDocument() {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(DOC_ID) FROM POSMAS_HOLD WHERE STATUS_FLG = 'A' AND POS_NO = ? ", Arrays.asList(new Object[]{
                EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (vector == null)
            {
                return false;
            }
            Integer countRow = PosnFunction.objectCastToInteger(vector.get(0));
            if(countRow <=0)  return false; 
            return true;
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check holden document failed!");
            return false;
        }
    }
    
    
    /**
     * True when neither the upload buffer nor the transfer queue has POSN entries. If one query
     * returns null and the other does not, get(0) throws and the catch returns false.
     */
    private Boolean doCheckPosDataUploadDone() {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_UP_TASK_BUF WHERE APP_CODE = ? ", Arrays.asList(new Object[]{
                "POSN" }));
            Vector vector2 = EpbApplicationUtility.getSingleResult("SELECT COUNT(APP_CODE) FROM SYS_TRANS_QUEUE_MAS WHERE APP_CODE = ? ", Arrays.asList(new Object[]{
                "POSN" }));
            if (vector == null && vector2 == null) {
                return true;
            }
            Integer countRow = PosnFunction.objectCastToInteger(vector.get(0));
            Integer countRow2 = PosnFunction.objectCastToInteger(vector2.get(0));
            if (countRow <= 0 && countRow2 <= 0) {
                return true;
            }
            return false;
        } catch (Throwable ex) {
            return false;
        }
    }
    
    /**
     * Loads each payment in turn through getPosPay. The drawer opens as soon as any payment's
     * cashBoxFlg is "Y". An empty list or an error gives false.
     */
    private boolean doCheckIfNeedOpenDrawerOrNot(){
        try{
            int idx;
            for(idx=0;idx<EpbPosGloabl.epbPoslogic.epbPosPayList.size();idx++){
                // getPosPay(idx) fills epbPosPay, which the next line reads, so this call must
                // come before the flag check.
                EpbPosGloabl.epbPoslogic.getPosPay(idx);
                if(EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg.equals("Y")) return true;
            }
            return false;
        }catch(Throwable ex){
            return false;
        }
        
    }
    
    /**
     * When invoice control is not "Y", the check always passes. Otherwise it finds the highest
     * DOC_ID of this POS's non-A documents up to today and passes only if that document has tax
     * invoice lines. It also passes when no such document exists.
     */
    private boolean doCheckInvociePrint(){
        try{
            if(!EpbPosGloabl.epbPoslogic.epbPosSetting.invCtlFlg.equals("Y")) return true;
            String sql;
            int dbType = EpbSharedObjects.getDbType();
            // dbType 0 uses DATE_TRUNC syntax and other types use TRUNC, so each branch must stay
            // valid SQL for its database.
            if (dbType == 0) {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE DATE_TRUNC('DAY', CURRENT_DATE) >= DATE_TRUNC('DAY', DOC_DATE) AND POS_NO = ? AND STATUS_FLG != 'A'";
            } else {
                sql = "SELECT MAX(DOC_ID) FROM POSMAS WHERE TRUNC(CURRENT_DATE, 'DAY') >= TRUNC(DOC_DATE, 'DAY') AND POS_NO = ? AND STATUS_FLG != 'A'";
            }
            Vector vector = EpbApplicationUtility.getSingleResult(sql,
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
            if (vector.size() != 1 || vector.get(0) == null) return true;
            List posTaxinvLineList = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, "SELECT * FROM POS_TAXINV_LINE WHERE DOC_ID = ? ", Arrays.asList(new Object[]{vector.get(0).toString()}));
            if(posTaxinvLineList==null||posTaxinvLineList.isEmpty()) return false;
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Check invoice print failed!");
            return false;
        }
    }
    
    /**
     * Returns false, after showing a message, when the tax invoice number is already on a POSMAS
     * row, or when this invoice number under recKey already has a line with a DOC_ID. An exception
     * returns true, so a failed lookup does not block the sale.
     */
    private boolean doChkDeplicateTaxinv(String taxinvNo,BigDecimal recKey,String invNo){
        try{
            List<Posmas> posmases = EpbApplicationUtility.getEntityBeanResultList(Posmas.class, "SELECT * FROM POSMAS WHERE TAX_INV_NO = ?", Arrays.asList(new Object[]{taxinvNo}));
            if (posmases != null && (posmases.size() > 0)) {
                Posmas posmas =  posmases.get(0);
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                        "MSG_ID_56", "You must input ref no!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+posmas.getDocId()+"-->"+taxinvNo, epMsg.getMsgTitle());
                return false;
            }else{
                String sql;
                int dbType = EpbSharedObjects.getDbType();
                if (dbType == 0) {
                        // On dbType 0 an empty-string DOC_ID is treated like NULL, so lines with
                        // '' do not count as used.
                        sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND (NOT (DOC_ID IS NULL OR DOC_ID = ''))";
                } else {
                        sql = "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO = ? AND DOC_ID IS NOT NULL";
                }

                List<PosTaxinvLine> posTaxinvLines = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class, sql, Arrays.asList(new Object[]{recKey, invNo}));
                if ((posTaxinvLines != null) && (posTaxinvLines.size() > 0)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogic.class.getSimpleName(),
                            "MSG_ID_57", "Tax inv no be in use,pls check:", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg()+"-->"+invNo, epMsg.getMsgTitle());
                    return  false;
                }else{
                    return  true;
                }
            }
        }catch(Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return true;
        }
    }
    
    // checksum validation of an 8-digit tax reference number
    private boolean doTaxRefChk(String taxRefNo){
        if(taxRefNo.length()!=8) return false;
        int vc_1=new BigInteger(taxRefNo.substring(0,1)).intValue();
        int vc_2=new BigInteger(taxRefNo.substring(1,2)).intValue();
        int vc_3=new BigInteger(taxRefNo.substring(2,3)).intValue();
        int vc_4=new BigInteger(taxRefNo.substring(3,4)).intValue();
        int vc_5=new BigInteger(taxRefNo.substring(4,5)).intValue();
        int vc_6=new BigInteger(taxRefNo.substring(5,6)).intValue();
        int vc_7=new BigInteger(taxRefNo.substring(6,7)).intValue();
        int vc_8=new BigInteger(taxRefNo.substring(7)).intValue();
        int vn_sum=vc_1+vc_3+vc_5+vc_8;
        int vn_temp=vc_2*2;
        // A doubled digit of 10 adds 1 (its digit sum). Values up to 9 are added whole, and 12..18
        // add both digits, so 14 adds 1+4=5.
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        vn_temp=vc_4*2;
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        vn_temp=vc_6*2;
        if(vn_temp==10){
            vn_sum++;
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
        }else{
            vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
        }
        // Digit 7 is weighted by 4, not 2. A product of 10 adds 1, 0..9 is added whole, and 12..36
        // normally adds its digit sum, so 4*6=24 adds 2+4=6. The number passes when the final sum
        // ends in 0.
        vn_temp=vc_7*4;
        if(vn_temp==10){
            vn_sum++;
            if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                return true;
            }else{
                return false;
            }
        }else if(vn_temp<=9){
            vn_sum+=vn_temp;
            if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                return true;
            }else{
                return false;
            }
        }else{
            // When digit 7 is 7 (product 28), its digits are never added. The number passes if the
            // sum already ends in 0, or if it ends in 0 after adding 1. So a sum of 29 or 30
            // passes and 31 fails.
            if(vc_7==7){
                if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                    return true;
                }else{
                    vn_sum++;
                    if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                        return true;
                    }else{
                        return false;
                    }
                }
            }else{
                vn_sum=vn_sum+new BigInteger((vn_temp+"").substring(0,1)).intValue()+new BigInteger((vn_temp+"").substring(1,2)).intValue();
                if((vn_sum+"").substring(((vn_sum+"").length()-1)).equals("0")){
                    return true;
                }else{
                    return false;
                }
            }
        }
    }
    
    /**
     * Builds report parameters from the current POS setting's user, org and location ids plus
     * their looked-up names. It returns null on failure, so callers must handle a null map.
     */
    private Map doBuildReportParameters(String docId) {
        try {
            Map reportParameters = new HashMap();
            reportParameters.put("P_DOC_ID", docId);
            String userId = EpbPosGloabl.epbPoslogic.epbPosSetting.userId;
            String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
            String locId = EpbPosGloabl.epbPoslogic.epbPosSetting.locId;
            reportParameters.put("P_USER_ID", userId);
            reportParameters.put("P_ORG_ID", orgId);
            reportParameters.put("P_LOC_ID", locId);
            String userName = EpbCommonQueryUtility.getUserName(userId);
            String orgName = EpbCommonQueryUtility.getOrgName(orgId);
            String locName = EpbCommonQueryUtility.getLocName(locId);
            reportParameters.put("P_USER_NAME", userName);
            reportParameters.put("P_ORG_NAME", orgName);
            reportParameters.put("P_LOC_NAME", locName);
            return reportParameters;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Builds <launch path>/report/<rptCode>.jasper using the platform separator. Returns null
     * after showing the error if the launch path cannot be read.
     */
    private String doGetReportSourceFileName(String rptCode) {
        try {
            File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
            String sourceFileName = applicationLaunchPath.getPath() + System.getProperty("file.separator") + "report" + System.getProperty("file.separator") + rptCode + ".jasper";
            System.out.println("reportPath: " + sourceFileName);
            return sourceFileName;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * Looks the name up in EP_EMP_ALL for the current organisation, with no status filter. A blank
     * id or no matching row gives "".
     */
    private String doGetEmpName(String empId) {
        if (empId == null || "".equals(empId)) {
            return "";
        }
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP_ALL " + "WHERE ORG_ID = ? AND EMP_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId}));
        if (epEmp == null) {
            return "";
        }
        return epEmp.getName();
    }

    /**
     * Uses EP_EMP and only active rows (STATUS_FLG 'A'), so an inactive employee gives "", unlike
     * doGetEmpName.
     */
    private String doGetEmpNameLang(String empId) {
        if (empId == null || "".equals(empId)) {
            return "";
        }
        EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP " + "WHERE ORG_ID = ? AND STATUS_FLG = 'A' AND EMP_ID = ?", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, empId}));
        if (epEmp == null) {
            return "";
        }
        return epEmp.getNameLang();
    }

    /**
     * Any failure, including a lookup error, is swallowed and gives "".
     */
    private String doGetReturnName(String returnId) {
        try {
            if (returnId == null || "".equals(returnId)) {
                return "";
            }
            PosReturnMas posReturnMas = (PosReturnMas) EpbApplicationUtility.getSingleEntityBeanResult(PosReturnMas.class, "SELECT * FROM POS_RETURN_MAS " + "WHERE RETURN_ID = ? ", Arrays.asList(new Object[]{returnId}));
            if (posReturnMas == null) {
                return "";
            }
            return posReturnMas.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * A null result gives "". A null first column also gives "".
     */
    private String doGetSubMcId(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUB_MC_ID FROM POS_MC_ITEM " + "WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if (vector == null) {
                return "";
            }
            return vector.get(0) == null ? "" : (String) vector.get(0);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return "";
        }
    }

    private String doGetSubMcRemark(BigInteger masRecKey) {
        try {
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT REMARK FROM POS_MC_ITEM " + "WHERE REC_KEY = ? ", Arrays.asList(new Object[]{masRecKey}));
            if (vector == null) {
                return "";
            }
            return vector.get(0) == null ? "" : (String) vector.get(0);
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return "";
        }
    }

    /**
     * Builds the payment reference to print. It returns "" when refFlg is not "Y", and the whole
     * payRef when refType is "A". Otherwise it shows each of four 4-character groups only when its
     * cardNoNFlg is "Y", and masks the rest with "****".
     */
    private String doGetPayRef() {
        String output = "";
        try {
            if (!EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refFlg.equals("Y")) {
                return output;
            }
            if (!EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.refType.equals("A")) {
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg.equals("Y")) {
                    // The offsets 0, 5, 10 and 15 assume payRef is four groups of four characters,
                    // each separated by one character. For "1234-5678-9012-3456" with flags Y, N,
                    // N, Y, the output is "1234********3456", with no separators. A shorter payRef
                    // throws, which ends in the failure message and "".
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(0, 4);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(5, 9);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(10, 14);
                } else {
                    output = output + "****";
                }
                if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg.equals("Y")) {
                    output = output + EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef.substring(15, 19);
                } else {
                    output = output + "****";
                }
            } else {
                return EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.payRef;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get pay ref failed!");
            return "";
        }
        return output;
    }

    /**
     * Returns true only when the current VIP has a class, that class has a next class code, and
     * points is at or above the class's upgrade points. Missing VIP data, a missing class or any
     * error gives false.
     */
    private boolean doCheckPosVipChangeNewCardNo(String orgId, BigDecimal points) {
        try {
            if (EpbPosGloabl.epbPoslogic.epbPosVip.vipId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosVip.vipId)
                    || EpbPosGloabl.epbPoslogic.epbPosVip.classId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosVip.classId)) {
                return false;
            }
            // The class is accepted when it has no organisation, the given organisation, a
            // matching reference organisation, or the master organisation of the given one.
            PosVipClass posVipClass = (PosVipClass) EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                    "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosVip.classId, orgId, orgId, orgId}));

            if (posVipClass == null) {
                return false;
            }
            if (posVipClass.getNextClassCode() == null || "".equals(posVipClass.getNextClassCode())) {
                return false;
            }
            if (points.compareTo(posVipClass.getUpgradePoints()) >= 0) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * Sums discount (lineTotal minus lineTotalAftDisc) over every line that is not a head-discount
     * line. A head-discount line is one with line type "M", no stock id and quantity exactly -1.
     * This condition must stay the exact negation of the one in doGetTotalHeadDisc, so that the
     * two totals split all line discount between them. If anything fails, the master totalDisc is
     * returned instead.
     */
    private BigDecimal doGetTotalLineDiscExHeadDisc() {
        try {
            BigDecimal totalLineDiscExHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                // getPosLine(i) loads line i into epbPoslogic.epbPosLine, which the checks below
                // then read.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if (!"M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) != 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalLineDiscExHeadDisc = totalLineDiscExHeadDisc.add(lineTotalDisc);
                }
            }
            return totalLineDiscExHeadDisc;
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.totalDisc;
        }
    }

    /**
     * Sums discount only over head-discount lines (type "M", no stock id, quantity -1). Returns
     * zero on any failure.
     */
    private BigDecimal doGetTotalHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return totalHeadDisc;
        } catch (Throwable t) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Master beforeDisc minus the head-discount total. For example, beforeDisc 200 with one
     * head-discount line of lineTotal 0 and lineTotalAftDisc -15 gives a head discount of 15, so
     * 185 is returned. On failure the unadjusted beforeDisc is returned.
     */
    private BigDecimal doGetBeforeDiscExHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return EpbPosGloabl.epbPoslogic.epbPosMas.beforeDisc.subtract(totalHeadDisc);
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.beforeDisc;
        }
    }

    /**
     * Master grandTotal plus the head-discount total, which gives the grand total as if no head
     * discount were applied. With grandTotal 185 and a head discount of 15, the result is 200. On
     * failure the unadjusted grandTotal is returned.
     */
    private BigDecimal doGetGrantTotalExHeadDisc() {
        try {
            BigDecimal totalHeadDisc = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ("M".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                        && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
                        && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal(-1)) == 0) {
                    BigDecimal lineTotalDisc = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                    totalHeadDisc = totalHeadDisc.add(lineTotalDisc);
                }
            }
            return EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal.add(totalHeadDisc);
        } catch (Throwable t) {
            return EpbPosGloabl.epbPoslogic.epbPosMas.grandTotal;
        }
    }

    /**
     * Only runs for transaction type "E". It folds each later line that matches an earlier one
     * into that earlier line, then drops every line left with zero quantity. Lines that already
     * had zero or null quantity are dropped too.
     */
    private void doCombineReturnPosLine() {
        if (!EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
            return;
        }
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosLine epbPosLineTemp = new EpbPosLine();

        try {
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // This holds a reference to line i. Later getPosLine(j) calls replace epbPosLine,
                // but the merged sums still land on line i's own struct.
                epbPosLineTemp = EpbPosGloabl.epbPoslogic.epbPosLine;
                for (int j = i + 1; j < listSize; j++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(j);
                    // Lines merge only when pluId is non-null on both, srcDocId matches (null
                    // counts as empty), and every listed field and netPrice are equal.
                    if (epbPosLineTemp.structEpbPosLine.pluId != null
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null
                            && (epbPosLineTemp.structEpbPosLine.srcDocId == null ? "" : epbPosLineTemp.structEpbPosLine.srcDocId).equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srcDocId))
                            && epbPosLineTemp.structEpbPosLine.pluId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                            && epbPosLineTemp.structEpbPosLine.refNo.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refNo)
                            && epbPosLineTemp.structEpbPosLine.lineType.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                            && epbPosLineTemp.structEpbPosLine.depositRef.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef)
                            && epbPosLineTemp.structEpbPosLine.mcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                            && epbPosLineTemp.structEpbPosLine.subMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                            && epbPosLineTemp.structEpbPosLine.headFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                            && epbPosLineTemp.structEpbPosLine.ptsFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                            && epbPosLineTemp.structEpbPosLine.srnId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId)
                            && epbPosLineTemp.structEpbPosLine.ref4.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4)
                            && epbPosLineTemp.structEpbPosLine.netPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {
                        epbPosLineTemp.structEpbPosLine.stkQty = epbPosLineTemp.structEpbPosLine.stkQty.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        epbPosLineTemp.structEpbPosLine.lineTotal = epbPosLineTemp.structEpbPosLine.lineTotal.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                        epbPosLineTemp.structEpbPosLine.lineTotalAftDisc = epbPosLineTemp.structEpbPosLine.lineTotalAftDisc.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                        // A line that has been merged is emptied here, not removed. Removing it
                        // inside these nested loops would shift the indexes that listSize and j
                        // depend on. It is removed in the pass below.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ZERO;
                    }
                }
            }

            // Removing line i shifts the next line into slot i. Decrementing both i and listSize
            // makes that slot be checked again, so no line is skipped.
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).compareTo(BigDecimal.ZERO) == 0) {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                    listSize--;
                    i--;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Combine line failed");
        }
    }

    /**
     * Excess payment is allowed only when the no-change setting is "Y" and its stock id names a
     * STKMAS item of line type N or C. Any error gives false.
     */
    private boolean doCanExcessPayAmt() {
        try {
            if (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeCont)
                    || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId == null
                    || "".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId)) {
                return false;
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                    Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId}));
            if (stkmas != null) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * The excess is counted only when some payment line has excessFlg "Y", the rounding amount is
     * zero, and receivable is below receive minus change.
     */
    private BigDecimal doExcessPayAmt() {
        if (!doCanExcessPayAmt()) {
            return BigDecimal.ZERO;
        }

        boolean isFindEecessFlg = false;
        for (int i = 0; i < EpbPosGloabl.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGloabl.epbPoslogic.getPosPay(i);
            if (EpbPosGloabl.epbPoslogic.epbPosPay.structPosPay.excessFlg.equals("Y")) {
                isFindEecessFlg = true;
                break;
            }
        }

        // The excess is receive minus receivable. For example, receive 100, receivable 95 and
        // change 0 give 5.
        BigDecimal excessAmt = isFindEecessFlg
                && EpbPosGloabl.epbPoslogic.epbPosMas.RoundAmt.compareTo(BigDecimal.ZERO) == 0
                && EpbPosGloabl.epbPoslogic.epbPosMas.receivable.compareTo(EpbPosGloabl.epbPoslogic.epbPosMas.receive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.change)) < 0
                ? EpbPosGloabl.epbPoslogic.epbPosMas.receive.subtract(EpbPosGloabl.epbPoslogic.epbPosMas.receivable)
                : BigDecimal.ZERO;

        // The result is never negative; anything at or below zero becomes zero.
        return excessAmt.compareTo(BigDecimal.ZERO) > 0 ? excessAmt : BigDecimal.ZERO;
    }

    private void doBeforeAddDocument() {
        // Only document types "A" and "H" turn an overpayment into an extra line. Other types
        // leave the document unchanged.
        if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H")) {
            BigDecimal excessPayAmt = doExcessPayAmt();
            if (excessPayAmt.compareTo(BigDecimal.ZERO) > 0) {
                // When tax is not included and the rate is non-zero, the excess is taken back to
                // its pre-tax amount. Example: 10.70 at rate 7 becomes 10.70 / 1.07 = 10.00 before
                // SHWR line rounding.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.taxFlg.equals("N") && EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.compareTo(BigDecimal.ZERO) != 0) {
                    BigDecimal divisor = BigDecimal.ONE.add(EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                    excessPayAmt = EpbPosGloabl.epbPoslogic.epbPosLine.getSHWRLineAmount(excessPayAmt.divide(divisor, 10, BigDecimal.ROUND_HALF_UP));
                }
                String stkId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingNoChangeId;
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE IN ('N', 'C')",
                        Arrays.asList(new Object[]{stkId}));
                // If the configured stock id is missing or is not line type N or C, no line is
                // added and the totals are left as they were.
                if (stkmas == null) {
                    return;
                }
                EpbPosGloabl.epbPoslogic.addPosLine();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId = stkId;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId = stkId;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name = stkmas.getName();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType = stkmas.getLineType().toString();
                // The line's after-discount total, discount and net price all equal the excess,
                // with quantity 1.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = excessPayAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef = BigDecimal.ZERO;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "N";
                // The line must be in the list before the totals are recalculated so they include
                // it.
                EpbPosGloabl.epbPoslogic.addPosLineToList();
                // Recalculating totals must not change what was received and paid
                BigDecimal oriReceive = EpbPosGloabl.epbPoslogic.epbPosMas.receive;
                BigDecimal oriPayMoney = EpbPosGloabl.epbPoslogic.epbPosMas.payMoney;
                BigDecimal oriChange = EpbPosGloabl.epbPoslogic.epbPosMas.change;
                if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A")) {
                    EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
                } else if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("H")) {
                    EpbPosGloabl.epbPoslogic.calDepositRelatedMasTotal();
                }
                // Received, paid and change values are put back, so the recalculation only changes
                // the document totals.
                EpbPosGloabl.epbPoslogic.epbPosMas.receive = oriReceive;
                EpbPosGloabl.epbPoslogic.epbPosMas.payMoney = oriPayMoney;
                EpbPosGloabl.epbPoslogic.epbPosMas.change = oriChange;
            }
        }
    }

    private BigDecimal doGetPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {
        // Rounding applies only when payRoundFlg is "Y". Otherwise mustPay is returned as it is.
        // Unknown types fall back to plain rounding to headPoint.
        if (payRoundFlg != null && "Y".equals(payRoundFlg)) {
            BigDecimal mustPayAfterRound;
            switch (payRoundType) {
                case 1:
                    mustPayAfterRound = EpbPosArith.roundUp(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                case 2:
                    mustPayAfterRound = EpbPosArith.roundFive(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                case 3:
                    mustPayAfterRound = EpbPosArith.roundDown(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
                default:
                    mustPayAfterRound = EpbPosArith.round(mustPay, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
                    break;
            }
            return mustPayAfterRound;
        }
        return mustPay;
    }

    /**
     * Falls back to 2 decimal places when the currency row or its round point is missing or the
     * query fails.
     */
    private int doGetCurrRoundPoint(String orgId, String currId) {
        try {
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,
                    "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    Arrays.asList(new Object[]{currId, orgId}));
            if (epCurr == null || epCurr.getRoundPoint() == null) {
                return 2;
            } else {
                return epCurr.getRoundPoint().intValue();
            }
        } catch (Throwable ex) {
            return 2;
        }
    }

    /**
     * Sums quantity on POSLINE rows of line type X for the document. No rows, a null sum or any
     * query error gives zero.
     */
    private BigDecimal doGetConsumePts(String docId) {
        try {
            try {
                Vector vector = EpbApplicationUtility.getSingleResult("SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE = 'X'", Arrays.asList(new Object[]{docId}));
                if (vector == null) {
                    return BigDecimal.ZERO;
                } else {
                    return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                }
            } catch (Exception ex2) {
                return BigDecimal.ZERO;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return BigDecimal.ZERO;
        }
    }

    /**
     * type "A" reads POSLINE and any other value reads POSDEPOSITLINE, skipping line type X rows.
     * Errors give zero.
     */
    private BigDecimal doGetTotalStkQty(String docId, String type) {
        String sql;
        try {
            int dbType = EpbSharedObjects.getDbType();
            if (type.equals("A")) {
                try {
                    // For dbType 0 an empty NAME is excluded too, not only null.
                    if (dbType == 0) {
                        sql = "SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NOT (NAME = '' OR NAME IS NULL)";
                    } else {
                        sql = "SELECT SUM(STK_QTY) FROM POSLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NAME IS NOT NULL";
                    }
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{docId}));
                    if (vector == null) {
                        return BigDecimal.ZERO;
                    } else {
                        return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                    }
                } catch (Exception ex2) {
                    return BigDecimal.ZERO;
                }
            } else {
                try {
                    if (dbType == 0) {
                        sql = "SELECT SUM(STK_QTY) FROM POSDEPOSITLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NOT (NAME = '' OR NAME IS NULL)";
                    } else {
                        sql = "SELECT SUM(STK_QTY) FROM POSDEPOSITLINE WHERE DOC_ID = ? AND LINE_TYPE != 'X' AND NAME IS NOT NULL";
                    }
                    Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{docId}));
                    if (vector == null) {
                        return BigDecimal.ZERO;
                    } else {
                        return (vector.get(0) == null) ? BigDecimal.ZERO : (BigDecimal) vector.get(0);
                    }
                } catch (Exception ex2) {
                    return BigDecimal.ZERO;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get mc id failed!");
            return BigDecimal.ZERO;
        }
    }

    /**
     * Takes the largest of the birthday ratio (1 when today is not a valid birthday) and the two
     * reference-day ratios. Example: with birthday 2 and ref days 1.5 and 3, the result is 3.
     */
    private BigDecimal doGetDateRatio() {
        Date docDate = getDocDate();
        BigDecimal birthdayRatio = BigDecimal.ONE;
        boolean todayIsValidBirthday = todayIsVipValidBirthday(docDate);
        birthdayRatio = todayIsValidBirthday ? EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRuleBirthday : BigDecimal.ONE;
        BigDecimal ratio = birthdayRatio;
        BigDecimal refday1Ratio = getVipRefdayRatio("1");
        if (refday1Ratio.compareTo(ratio) > 0) {
            ratio = refday1Ratio;
        }
        BigDecimal refday2Ratio = getVipRefdayRatio("2");
        if (refday2Ratio.compareTo(ratio) > 0) {
            ratio = refday2Ratio;
        }
        return ratio;
    }

    /**
     * Drops the time part by formatting to yyyy/MM/dd and parsing back in the default time zone.
     * On any error the input date is returned unchanged.
     */
    private Date doGetTruncDate(Date date) {
        try {
            if (date == null) {
                return null;
            }
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            return yyyyMMddSimpleDateFormat.parse(yyyyMMddSimpleDateFormat.format(date));
        } catch (Throwable ex) {
            return date;
        }
    }

    /**
     * Adds lineHeadAmt only for lines with headFlg "Y" and headExcessAmtHeadFlg "Y". Any
     * exception, such as a null flag, makes the whole result zero.
     */
    private BigDecimal doGetTotalHeadAmt() {
        try {
            BigDecimal totalHeadAmtTmp = BigDecimal.ZERO;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                // getPosLine loads the line into epbPosLine, which the following reads depend on.
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg != null && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")) {
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")) {
                        totalHeadAmtTmp = totalHeadAmtTmp.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt);
                    }
                }
            }
            return totalHeadAmtTmp;
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 攤讓免去 header disc 令 total 等於input值
     *
     * @param totalheaddisc
     * @param headMcId
     * @return true = success
     */
    private boolean doDistributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) {
        // Splits totalheaddisc over lines whose headFlg and headExcessAmtHeadFlg are "Y" and whose
        // headdiscMcId matches headMcId. A null headdiscMcId counts as "". Each share is
        // lineHeadAmt / totalHeadAmt * totalheaddisc. Example: with 30 on lines of 20 and 40 out
        // of 60, the shares are 10 and 20. Returns false after logging and showing a message if
        // anything throws.
        try {
            BigDecimal proportionAmt = BigDecimal.ZERO;
            BigDecimal totalDistributedAmt = BigDecimal.ZERO;
            int lastIndex = 0;
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            // With no discount every line just copies its after-discount total and net price into
            // the campaign fields.
            if (totalheaddisc.compareTo(BigDecimal.ZERO) == 0) {
                for (int i = 0; i < listSize; i++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                }
            } else {
                for (int i = 0; i < listSize; i++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg.equals("Y")
                            && headMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId == null ? "" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId)) {
                        lastIndex = i;
                        // Uses epbPosMas.totalHeadAmt as the divisor, so it must be set and
                        // non-zero before any line qualifies, or divide throws and the method
                        // returns false.
                        proportionAmt = getRoundLineTotalAftDisc(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineHeadAmt.divide(EpbPosGloabl.epbPoslogic.epbPosMas.totalHeadAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(totalheaddisc));
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc.subtract(proportionAmt);
                        // Divides by stkQty, so a qualifying line with zero quantity throws and
                        // aborts the whole distribution.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    } else {
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc;
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;
                    }

                }
                // Put the rounding remainder on the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    EpbPosGloabl.epbPoslogic.getPosLine(lastIndex);
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.subtract(totalheaddisc.subtract(totalDistributedAmt));
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineCamTotal.divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                }
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Distribute head discount failed!");
            return false;
        }
    }

    /**
     * Header amounts use headRoundType at headPoint decimals. Type 4 is the nearest-five mode, and
     * other values round normally.
     */
    private BigDecimal doGetRoundMasAmount(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.headRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            case 4:
                return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
        }
    }

    /**
     * SHWR header amounts always round normally, ignoring headRoundType.
     */
    private BigDecimal doGetSHWRMasAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.headPoint);
    }

    private BigDecimal doGetRoundLineTotalAftDisc(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.detailRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            case 4:
                return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
        }
    }

    /**
     * Quantity rounding has no type 4, so 4 falls to plain rounding.
     */
    private BigDecimal doGetRoundQty(BigDecimal bd) {
        switch (EpbPosGloabl.epbPoslogic.epbPosSetting.qtyRoundType) {
            case 1:
                return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            case 2:
                return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            case 3:
                return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
            default:
                return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.qtyPoint);
        }
    }

    private BigDecimal doGetRoundPrice(BigDecimal bd) {
        // When not "Y", prices always round up at detailPoint, whatever detailRoundType is.
        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceRefToDetailType)) {
            switch (EpbPosGloabl.epbPoslogic.epbPosSetting.detailRoundType) {
                case 1:
                    return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 2:
                    return EpbPosArith.roundFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 3:
                    return EpbPosArith.roundDown(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                case 4:
                    return EpbPosArith.roundNearestFive(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
                default:
                    return EpbPosArith.round(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
            }
        } else {
            return EpbPosArith.roundUp(bd, EpbPosGloabl.epbPoslogic.epbPosSetting.detailPoint);
        }
    }

    /**
     * Each line is copied into a new EpbPosLine, so later edits to the live lines do not reach the
     * backup.
     */
    private void doBackup() {
        int listRow = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp = new ArrayList<EpbPosLine>();
        for (int i = 0; i < listRow; i++) {
            EpbPosGloabl.epbPoslogic.getPosLine(i);
            EpbPosGloabl.epbPoslogic.epbPosLineMcTemp = new EpbPosLine();
            copyPosLineStruct(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine, EpbPosGloabl.epbPoslogic.epbPosLineMcTemp.structEpbPosLine);
            EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.add(EpbPosGloabl.epbPoslogic.epbPosLineMcTemp);
        }
    }

    /**
     * Puts the backup objects themselves back into the live list, then empties the backup. A
     * second recovery without a new backup leaves the list empty.
     */
    private void doRecovery() {
        EpbPosGloabl.epbPoslogic.epbPosLineList.clear();
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.size();
        for (int i = 0; i < listSize; i++) {
            EpbPosGloabl.epbPoslogic.epbPosLineList.add(EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.get(i));
        }
        EpbPosGloabl.epbPoslogic.epbPosLineListMcTemp.clear();
    }

    /**
     * Copies every field by assignment, so object fields end up shared between the two structs,
     * not duplicated.
     */
    private void doCopyPosLineStruct(EpbPosLine.StructEpbPosLine structFrom, EpbPosLine.StructEpbPosLine structTo) {
        structTo.lineNo = structFrom.lineNo;
        structTo.depositRef = structFrom.depositRef;
        structTo.transType = structFrom.transType;
        structTo.refNo = structFrom.refNo;
        structTo.ref1 = structFrom.ref1;
        structTo.ref2 = structFrom.ref2;
        structTo.ref3 = structFrom.ref3;
        structTo.ref4 = structFrom.ref4;

        structTo.depositType = structFrom.depositType;

        structTo.headFlg = structFrom.headFlg;
        structTo.pluId = structFrom.pluId;
        structTo.name = structFrom.name;
        structTo.model = structFrom.model;
        structTo.uomId = structFrom.uomId;
        structTo.cat1Id = structFrom.cat1Id;
        structTo.cat2Id = structFrom.cat2Id;
        structTo.cat3Id = structFrom.cat3Id;
        structTo.cat4Id = structFrom.cat4Id;
        structTo.cat5Id = structFrom.cat5Id;
        structTo.cat6Id = structFrom.cat6Id;
        structTo.cat7Id = structFrom.cat7Id;
        structTo.cat8Id = structFrom.cat8Id;
        structTo.brandId = structFrom.brandId;
        structTo.stkId = structFrom.stkId;
        structTo.stkattr1Id = structFrom.stkattr1Id;
        structTo.stkattr1 = structFrom.stkattr1;
        structTo.stkattr2Id = structFrom.stkattr2Id;
        structTo.stkattr2 = structFrom.stkattr2;
        structTo.stkattr3Id = structFrom.stkattr3Id;
        structTo.stkattr3 = structFrom.stkattr3;
        structTo.stkattr4Id = structFrom.stkattr4Id;
        structTo.stkattr4 = structFrom.stkattr4;
        structTo.stkattr5Id = structFrom.stkattr5Id;
        structTo.stkattr5 = structFrom.stkattr5;
        structTo.stkQty = structFrom.stkQty;

        structTo.oriPrice = structFrom.oriPrice;
        structTo.lineType = structFrom.lineType;
        structTo.listPrice = structFrom.listPrice;
        structTo.netPrice = structFrom.netPrice;
        structTo.camPrice = structFrom.camPrice;
        structTo.minPrice = structFrom.minPrice;
        structTo.pts = structFrom.pts;
        structTo.ptsFlg = structFrom.ptsFlg;

        structTo.empId1 = structFrom.empId1;
        structTo.empName1 = structFrom.empName1;
        structTo.empId2 = structFrom.empId2;
        structTo.empName2 = structFrom.empName2;

        structTo.discChr = structFrom.discChr;
        structTo.discNum = structFrom.discNum;
        structTo.discType = structFrom.discType;
        structTo.discId = structFrom.discId;
        structTo.discName = structFrom.discName;

        structTo.batchId1 = structFrom.batchId1;
        structTo.batchId2 = structFrom.batchId2;
        structTo.batchId3 = structFrom.batchId3;
        structTo.batchId4 = structFrom.batchId4;

        structTo.srnId = structFrom.srnId;

        structTo.mcId = structFrom.mcId;
        structTo.subMcId = structFrom.subMcId;
        structTo.subMcRemark = structFrom.subMcRemark;

        structTo.vipId = structFrom.vipId;
        structTo.vipDisc = structFrom.vipDisc;

        structTo.cashCarryFlg = structFrom.cashCarryFlg;

        structTo.lineTotal = structFrom.lineTotal;
        structTo.lineTotalDisc = structFrom.lineTotalDisc;
        structTo.lineTotalAftDisc = structFrom.lineTotalAftDisc;
        structTo.lineTotalTaxBefDisc = structFrom.lineTotalTaxBefDisc;
        structTo.lineTotalTax = structFrom.lineTotalTax;
        structTo.lineTotalNet = structFrom.lineTotalNet;
        structTo.deposit = structFrom.deposit;
        structTo.lineHeadAmt = structFrom.lineHeadAmt;
        structTo.headFlg = structFrom.headFlg;

        structTo.remark = structFrom.remark;
        structTo.srcCode = structFrom.srcCode;
        structTo.srcLocId = structFrom.srcLocId;
        structTo.srcRecKey = structFrom.srcRecKey;
        structTo.srcLineRecKey = structFrom.srcLineRecKey;
        structTo.srcDocId = structFrom.srcDocId;
        structTo.oriRecKey = structFrom.oriRecKey;
        structTo.traceRecKey = structFrom.traceRecKey;
        structTo.taxId = structFrom.taxId;
        structTo.taxRate = structFrom.taxRate;
        structTo.vipPointCoef = structFrom.vipPointCoef;
        structTo.vipDiscFlg = structFrom.vipDiscFlg;
        structTo.headdiscMcId = structFrom.headdiscMcId;
        structTo.pbMcId = structFrom.pbMcId;
        structTo.refFlg3 = structFrom.refFlg3;
        structTo.headExcessAmtMcId = structFrom.headExcessAmtMcId;
        structTo.headExcessAmtSubMcId = structFrom.headExcessAmtSubMcId;
        structTo.headExcessAmtSubMcRemark = structFrom.headExcessAmtSubMcRemark;
        structTo.headExcessAmtHeadFlg = structFrom.headExcessAmtHeadFlg;
        structTo.pbcamCode = structFrom.pbcamCode;
        structTo.pbcamLocId = structFrom.pbcamLocId;
        structTo.pbcamDocId = structFrom.pbcamDocId;
        structTo.pbcamRecKey = structFrom.pbcamRecKey;
        structTo.pbPriceBookCode = structFrom.pbPriceBookCode;
        structTo.pbPriceBookLocId = structFrom.pbPriceBookLocId;
        structTo.pbPriceBookDocId = structFrom.pbPriceBookDocId;
        structTo.pbPriceBookRecKey = structFrom.pbPriceBookRecKey;
        
        structTo.pbPriceBookHeadFlg = structFrom.pbPriceBookHeadFlg;
        structTo.pbPriceBookPtsFlg = structFrom.pbPriceBookPtsFlg;
        structTo.pbPriceBookVipDiscFlg = structFrom.pbPriceBookVipDiscFlg;

        structTo.raeFlg = structFrom.raeFlg;
        structTo.partNumber = structFrom.partNumber;
        structTo.alternateDeviceId = structFrom.alternateDeviceId;
        structTo.purchaseMode = structFrom.purchaseMode;
        structTo.purchaseOrder = structFrom.purchaseOrder;

    }

    /**
     * Merges lines of the same item into the first matching line, then drops every line whose
     * quantity is zero or null.
     */
    private void doCombinePosLine() {
        int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        EpbPosLine epbPosLineTemp = new EpbPosLine();

        try {
            //Check if have same line and combine
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // Keep the line loaded for index i before getPosLine(j) loads other lines into the
                // shared epbPosLine field.
                epbPosLineTemp = EpbPosGloabl.epbPoslogic.epbPosLine;
                for (int j = i + 1; j < listSize; j++) {
                    EpbPosGloabl.epbPoslogic.getPosLine(j);
                    // Only lines with a PLU are merged. A line with a null pluId is never a merge
                    // source or target.
                    if (epbPosLineTemp.structEpbPosLine.pluId != null && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId != null) {
                        // All these fields must be non-null on the earlier line for the equals
                        // calls to run. Any throwable is caught below and reported as "Combine
                        // line failed".
                        if (epbPosLineTemp.structEpbPosLine.pluId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pluId)
                                && epbPosLineTemp.structEpbPosLine.refNo.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refNo)
                                && epbPosLineTemp.structEpbPosLine.lineType.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                && epbPosLineTemp.structEpbPosLine.depositRef.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef)
                                && epbPosLineTemp.structEpbPosLine.mcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                && epbPosLineTemp.structEpbPosLine.subMcId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId)
                                && epbPosLineTemp.structEpbPosLine.headFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg)
                                && epbPosLineTemp.structEpbPosLine.ptsFlg.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg)
                                && epbPosLineTemp.structEpbPosLine.srnId.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.srnId)
                                && epbPosLineTemp.structEpbPosLine.ref4.equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ref4)
                                && epbPosLineTemp.structEpbPosLine.netPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice) == 0) {

                            // Only quantity, lineTotal and lineTotalAftDisc are summed. Discount,
                            // tax and net totals on the kept line stay as they were. For example,
                            // quantities 2 and 3 become 5 on the earlier line.
                            epbPosLineTemp.structEpbPosLine.stkQty = epbPosLineTemp.structEpbPosLine.stkQty.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                            epbPosLineTemp.structEpbPosLine.lineTotal = epbPosLineTemp.structEpbPosLine.lineTotal.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotal);
                            epbPosLineTemp.structEpbPosLine.lineTotalAftDisc = epbPosLineTemp.structEpbPosLine.lineTotalAftDisc.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc);
                            // A zeroed quantity marks the later line for removal in the pass
                            // below. A zeroed line can still match a later line, but it adds zero
                            // quantity.
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = BigDecimal.ZERO;
                        }
                    }
                }
            }

            //Remove zero line
            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty).compareTo(BigDecimal.ZERO) == 0) {
                    // After remove(i) the next line moves into slot i. Shrinking listSize and
                    // stepping i back makes the loop check that line and stop at the new end.
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                    listSize--;
                    i--;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Combine line failed");
        }
    }

    /**
     * Returns the total VIP discount amount over all lines. Zero means no VIP, a neutral rate, or
     * a failure.
     */
    private BigDecimal doCalVipDiscTotalAmt() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            BigDecimal vipDiscAmt = BigDecimal.ZERO;

            BigDecimal vipDisc = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
            // The master rate is copied from the VIP before the VIP check, so it is set even when
            // no VIP id is present.
            EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = vipDisc;

            // Without a VIP id no line rate is changed and the result is zero.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosMas.vipID)) {
                return BigDecimal.ZERO;
            }
            
            BigDecimal vipDiscLineAmt;

            // With type "A", vipDisc is the percentage taken off. A rate of 0 means no discount,
            // and the line rates are left untouched.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")) {
                if (vipDisc == null || BigDecimal.ZERO.compareTo(vipDisc) == 0) {
                } else {

                    for (int i = 0; i < listSize; i++) {
                        EpbPosGloabl.epbPoslogic.getPosLine(i);
                        // With redeem setting "B", lines of type "X" get a zero rate. This only
                        // affects the stored line rate, because type "X" lines are not summed
                        // below.
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = BigDecimal.ZERO;
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }

                        // Only lines of type "S" or "N" whose vipDiscFlg is "Y" count. A null flag
                        // counts as "N".
                        if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && ("S".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "Y".equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))) {

                            // The amount is quantity times net price times rate / 100. For
                            // example, qty 2, price 50 and rate 10 give 2 * 50 * 0.10 = 10.
                            vipDiscLineAmt = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP));
                            vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);

                        }
                    }
                }
            } else {
                // In any other mode, vipDisc is the percentage still payable. A rate of 100 means
                // no discount, and the line rates are left untouched.
                if (vipDisc == null || new BigDecimal("100").compareTo(vipDisc) == 0) {
                } else {
                    for (int i = 0; i < listSize; i++) {
                        EpbPosGloabl.epbPoslogic.getPosLine(i);
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("B")
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")) {
                            // In this mode 100 is the neutral rate, so redeem lines of type "X"
                            // get 100 instead of zero.
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = new BigDecimal("100");
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = vipDisc;
                        }
                        if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType != null
                                && ("S".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType)
                                || "N".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType))
                                && "Y".equals((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg == null ? "N" : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg))) {
                            // The discount is the part not payable. For example, qty 2, price 50
                            // and rate 90 give 2 * 50 * (1 - 0.90) = 10.
                            vipDiscLineAmt = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice).multiply(BigDecimal.ONE.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)));
                            vipDiscAmt = vipDiscAmt.add(vipDiscLineAmt);

                        }
                    }
                }
            }
            return vipDiscAmt;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get Vip disc total amt failed!");
            return BigDecimal.ZERO;
        }

    }
    
    
    /**
     * clear vip disc
     */
    private Boolean doClearVipDisc() {
        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc = defDiscNum;

            for (int i = 0; i < listSize; i++) {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc = defDiscNum;
                // With the flag at "N", these lines are skipped by the VIP discount total until
                // something sets the flag back to "Y".
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "N";
            }
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Clear Vip disc failed!");
        }
        return false;
    }

    /**
     * Recalculates the total points amount and total deposit points amount of the current POS
     * transaction, applying the double-point coefficients that match the org, class, shop and shop type.
     */
    private void doRefreshTotalPtsAmtByDoublepoints() {
        try {
            // Points are recalculated only when the point flag is exactly "Y"; any other value
            // leaves both totals untouched.
            if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingEnablePtsFlg.equals("Y")) {
                return;
            }
            int lineCount = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            Doublepoint doublepoint = null;
            BigDecimal pointCoef = null;
            // An empty transaction skips every query and leaves the totals as they are.
            if (lineCount > 0) {
                SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                // Formats today and parses it back to drop the time of day, so START_DATE <= date
                // <= END_DATE keeps entries that end today. The ParsePosition form returns null
                // instead of throwing on a parse failure.
                Date date = sd.parse(sd.format(new Date()), new ParsePosition(0));
                List<Doublepoint> doublepointList = null;
                BigDecimal specialPtsCoef = null;
                String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
                String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId;
                String shopTypeId = null;
                String classId = EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId;
                String mcGrpId = null;
                List<PosMcGrpItem> mcGrpItemList = null;
                int dbType = EpbSharedObjects.getDbType();
                // Without a shop id or a shop record, shopTypeId stays null and the shop-type tier
                // is never tried.
                if (shopId != null && !shopId.trim().equals("")) {
                    PosShopMas shopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[]{shopId}));
                    if (shopMas != null) {
                        shopTypeId = shopMas.getShoptypeId();
                    }
                }
                String sql;
                // With a VIP class, entries for that class and entries with no class both match;
                // without one, only entries with no class match. These order-level queries keep
                // only entries without a member group.
                if (classId != null && classId.length() != 0) {
                    sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                    doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)", Arrays.asList(new Object[]{orgId, date, date, classId}));
                } else {
                    sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                    doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')", Arrays.asList(new Object[]{orgId, date, date}));
                }
                boolean isFindPtsPointCoef = false;
                // general coefficient: shop match first, then shop type match, then entries without shop and shop type
                if ((doublepointList != null) && (doublepointList.size() > 0)) {
                    Iterator doublepointListIterator = doublepointList.iterator();
                    while (doublepointListIterator.hasNext()) {
                        doublepoint = (Doublepoint) doublepointListIterator.next();
                        if ((doublepoint.getShopId() != null) && (!doublepoint.getShopId().trim().equals("")) && (doublepoint.getShopId().equals(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId))) {
                            specialPtsCoef = doublepoint.getPointCoef();
                            break;
                        }
                    }
                    if (specialPtsCoef == null) {
                        if ((shopTypeId != null) && (!shopTypeId.trim().equals(""))) {
                            doublepointListIterator = doublepointList.iterator();
                            while (doublepointListIterator.hasNext()) {
                                doublepoint = (Doublepoint) doublepointListIterator.next();
                                // A shop-type entry counts only when it has no shop id; an entry
                                // that names both a shop and a type is used only through the shop
                                // tier.
                                if ((doublepoint.getShoptypeId() != null) && (!doublepoint.getShoptypeId().trim().equals("")) && (doublepoint.getShoptypeId().equals(shopTypeId)) && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                    specialPtsCoef = doublepoint.getPointCoef();
                                    break;
                                }
                            }
                        }
                    }
                    if (specialPtsCoef == null) {
                        doublepointListIterator = doublepointList.iterator();
                        while (doublepointListIterator.hasNext()) {
                            doublepoint = (Doublepoint) doublepointListIterator.next();
                            // The fallback tier takes only entries that name neither a shop nor a
                            // shop type.
                            if (((doublepoint.getShoptypeId() == null) || (doublepoint.getShoptypeId().trim().equals(""))) && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                specialPtsCoef = doublepoint.getPointCoef();
                                break;
                            }
                        }
                    }
                }
                // With no matching order-level entry, or none at all, the coefficient is 1, so
                // line points pass through unchanged.
                if (specialPtsCoef == null) {
                    specialPtsCoef = BigDecimal.ONE;
                }
                for (int i = 0; i < lineCount; i++) {
                    // Loads line i into epbPosLine; every stock, brand and category comparison
                    // below and the totals at the end read that shared field, so this call must
                    // stay first in the loop body.
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    // The group-specific entries are queried again for every line although the
                    // query depends only on org, class and date, never on the line; with dbType 0
                    // an empty MCGRP_ID counts as no group, otherwise only NULL is excluded.
                    if (dbType == 0) {
                        if (classId != null && classId.length() != 0) {
                            sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                            doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date, classId}));
                        } else {
                            sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND NOT (MCGRP_ID IS NULL OR MCGRP_ID = '') AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                            doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date}));
                        }
                    } else if (classId != null && classId.length() != 0) {
                        sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '' OR CLASS_ID = ?)";
                        doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date, classId}));
                    } else {
                        sql = "SELECT * FROM DOUBLEPOINT WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND END_DATE >= ? AND START_DATE <= ? AND MCGRP_ID IS NOT NULL AND (CLASS_ID IS NULL OR CLASS_ID = '')";
                        doublepointList = EpbApplicationUtility.getEntityBeanResultList(Doublepoint.class, sql, Arrays.asList(new Object[]{orgId, date, date}));
                    }
                    // Each line starts from the order-level coefficient, and the flag is reset so
                    // a match on an earlier line cannot stop the search for this one.
                    pointCoef = specialPtsCoef;
                    isFindPtsPointCoef = false;
                    // group-specific coefficient for the current line, same shop / shop type / general order
                    if ((doublepointList != null) && (doublepointList.size() > 0)) {
                        Iterator doublepointIterator = doublepointList.iterator();

                        while (doublepointIterator.hasNext()) {
                            doublepoint = (Doublepoint) doublepointIterator.next();
                            // Shop tier for group entries. An entry whose group has no item
                            // matching the line does not end the search; the next entry in the
                            // shop tier is tried.
                            if ((doublepoint.getShopId() != null) && (!doublepoint.getShopId().trim().equals("")) && (doublepoint.getShopId().equals(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId))) {
                                mcGrpId = doublepoint.getMcgrpId();
                                // Items come in REC_KEY order, so the first item that matches
                                // decides the outcome. An entry with a null MCGRP_ID binds null,
                                // and MCGRP_ID = NULL matches no rows.
                                mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                    if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                        // A group item naming a stock id applies only to that
                                        // stock, and each attribute it names must match too; on
                                        // any mismatch the item is skipped. The line's own fields
                                        // are compared with equals, so a null stkId or attribute
                                        // on the line throws and the whole refresh is abandoned in
                                        // the catch below.
                                        if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                            continue;
                                        }
                                    }
                                    // An empty brand or category on the group item is a wildcard;
                                    // every non-empty one must equal the line's value. The first
                                    // item that passes gives the entry's coefficient, and the
                                    // search for this line ends.
                                    if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                            && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                            && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                            && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                            && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                            && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                            && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                            && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                            && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                        pointCoef = doublepoint.getPointCoef();
                                        isFindPtsPointCoef = true;
                                        break;
                                    }
                                }
                            }
                            // Leaves the entry loop as soon as a group item matched; without this
                            // a later entry could overwrite pointCoef.
                            if (isFindPtsPointCoef) {
                                break;
                            }
                        }
                        // The shop-type tier runs only when no shop entry matched this line and
                        // the shop has a non-empty type.
                        if (!isFindPtsPointCoef) {
                            if ((shopTypeId != null) && (!shopTypeId.trim().equals(""))) {
                                for (Doublepoint doublepoint1 : doublepointList) {
                                    if ((doublepoint1.getShoptypeId() != null)
                                            && (!doublepoint1.getShoptypeId().trim().equals("")) && (doublepoint1.getShoptypeId().equals(shopTypeId)) && ((doublepoint1.getShopId() == null) || "".equals(doublepoint1.getShopId()))) {
                                        mcGrpId = doublepoint1.getMcgrpId();
                                        mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                        for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                            if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                                if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                        || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                        || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                        || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                        || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                        || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                                    continue;
                                                }
                                            }
                                            if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                                    && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                                    && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                                    && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                                    && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                                    && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                                    && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                                    && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                                    && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                                pointCoef = doublepoint1.getPointCoef();
                                                isFindPtsPointCoef = true;
                                                break;
                                            }
                                        }
                                        if (isFindPtsPointCoef) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        // The general tier runs last, for entries that name neither a shop nor a
                        // shop type.
                        if (!isFindPtsPointCoef) {
                            Iterator posMcGrpItemCollectionIterator = doublepointList.iterator();

                            while (posMcGrpItemCollectionIterator.hasNext()) {
                                doublepoint = (Doublepoint) posMcGrpItemCollectionIterator.next();
                                if (((doublepoint.getShoptypeId() == null) || (doublepoint.getShoptypeId().trim().equals("")))
                                        && ((doublepoint.getShopId() == null) || "".equals(doublepoint.getShopId()))) {
                                    mcGrpId = doublepoint.getMcgrpId();
                                    mcGrpItemList = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, "SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{mcGrpId}));
                                    for (PosMcGrpItem mcGrpItem1 : mcGrpItemList) {
                                        if ((mcGrpItem1.getStkId() != null) && (!mcGrpItem1.getStkId().equals(""))) {
                                            if ((!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(mcGrpItem1.getStkId()))
                                                    || ((mcGrpItem1.getStkattr1() != null) && (!mcGrpItem1.getStkattr1().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1.equals(mcGrpItem1.getStkattr1())))
                                                    || ((mcGrpItem1.getStkattr2() != null) && (!mcGrpItem1.getStkattr2().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2.equals(mcGrpItem1.getStkattr2())))
                                                    || ((mcGrpItem1.getStkattr3() != null) && (!mcGrpItem1.getStkattr3().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3.equals(mcGrpItem1.getStkattr3())))
                                                    || ((mcGrpItem1.getStkattr4() != null) && (!mcGrpItem1.getStkattr4().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4.equals(mcGrpItem1.getStkattr4())))
                                                    || ((mcGrpItem1.getStkattr5() != null) && (!mcGrpItem1.getStkattr5().equals("")) && (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5.equals(mcGrpItem1.getStkattr5())))) {
                                                continue;
                                            }
                                        }
                                        if (((mcGrpItem1.getBrandId() == null) || (mcGrpItem1.getBrandId().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.brandId.equals(mcGrpItem1.getBrandId())))
                                                && ((mcGrpItem1.getCat1Id() == null) || (mcGrpItem1.getCat1Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id.equals(mcGrpItem1.getCat1Id())))
                                                && ((mcGrpItem1.getCat2Id() == null) || (mcGrpItem1.getCat2Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id.equals(mcGrpItem1.getCat2Id())))
                                                && ((mcGrpItem1.getCat3Id() == null) || (mcGrpItem1.getCat3Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id.equals(mcGrpItem1.getCat3Id())))
                                                && ((mcGrpItem1.getCat4Id() == null) || (mcGrpItem1.getCat4Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id.equals(mcGrpItem1.getCat4Id())))
                                                && ((mcGrpItem1.getCat5Id() == null) || (mcGrpItem1.getCat5Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id.equals(mcGrpItem1.getCat5Id())))
                                                && ((mcGrpItem1.getCat6Id() == null) || (mcGrpItem1.getCat6Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id.equals(mcGrpItem1.getCat6Id())))
                                                && ((mcGrpItem1.getCat7Id() == null) || (mcGrpItem1.getCat7Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id.equals(mcGrpItem1.getCat7Id())))
                                                && ((mcGrpItem1.getCat8Id() == null) || (mcGrpItem1.getCat8Id().equals("")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id.equals(mcGrpItem1.getCat8Id())))) {
                                            pointCoef = doublepoint.getPointCoef();
                                            isFindPtsPointCoef = true;
                                            break;
                                        }
                                    }
                                    if (isFindPtsPointCoef) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Adds to totalPtsAmt rather than resetting it, so the totals must already be
                    // zeroed before this runs or calling it twice counts every line twice.
                    // Example: linePtsAmt 10 with pointCoef 2 adds 20; with no matching entry
                    // pointCoef is specialPtsCoef, 1 by default, and adds 10.
                    EpbPosGloabl.epbPoslogic.epbPosMas.totalPtsAmt = EpbPosGloabl.epbPoslogic.epbPosMas.totalPtsAmt.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.linePtsAmt.multiply(pointCoef));
                    // Lines with trans type "G" also count toward totalDepositPtsAmt, with the
                    // same coefficient used for the main total.
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType.equals("G")) {
                        EpbPosGloabl.epbPoslogic.epbPosMas.totalDepositPtsAmt = EpbPosGloabl.epbPoslogic.epbPosMas.totalDepositPtsAmt.add(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.linePtsAmt.multiply(pointCoef));
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure, including a null field on a line or in the settings, is logged and
            // shown. Totals already added for earlier lines stay in place, so the result can be
            // partial.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
  
  /**
   * Re-prices the pos lines when the vip changed, otherwise refreshes their trans type.
   * 
   * @param isVipChange
   * @return true if any line was refreshed
   */
  private boolean doRefreshPosDoc(boolean isVipChange){
    
    boolean isRefresh = false;
    try{
      String transType = EpbPosGloabl.epbPoslogic.epbPosMas.transType;
      // Only trans types "A" and "G" go on; any other type returns false and leaves every line
      // untouched. A null trans type throws here, is caught below, and also gives false.
      if (!(transType.equals("A") || transType.equals("G"))) {
        //check trans type.
        return isRefresh;
      }       
      int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
      if (isVipChange) {
        String currId = null;
        BigDecimal currRate = null;
        // The price currency override applies only when appSettingPriceCont is "Y" and a currency
        // is set. Its rate is looked up for the document date. Otherwise the pos currency and its
        // stored rate are used.
        if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null){
          currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
          currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId, this.getDocDate());
        } else {     
          currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
          currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate; 
        }   
        for (int i = 0; i < listSize; i++) {
          // getPosLine(i) makes line i the current epbPosLine, and every write below goes to that
          // line. Keep this call first in the loop.
          EpbPosGloabl.epbPoslogic.getPosLine(i);
          SellingPriceBean sellingPriceBean;
            //get sellingPrice                     
            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {

              // With appSettingPluprice "Y", the price lookup also takes the five stock
              // attributes. The pack factors are always one.
              sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                      EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, //orgId, 
                      EpbPosGloabl.epbPoslogic.epbPosSetting.locId, //locId,
                      "",//docId,
                      getDocDate(),//tranDate,
                      EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,//vipClassId, 
                      null,//dayNo,
                      currId,//localCurrId,
                      currRate,//localCurrRate,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,//lineType,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,//stkId,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,//attrId1,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,//attrId2,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,//attrId3,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,//attrId4,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,//attrId5,
                      BigDecimal.ONE,//putPcsPerCase,
                      BigDecimal.ONE,//putCsePerPack,
                      BigDecimal.ONE
              );//putPackPerCtn

            } else {

              sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                      EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, //orgId, 
                      EpbPosGloabl.epbPoslogic.epbPosSetting.locId, //locId, 
                      "",//docId,
                      getDocDate(),//tranDate, 
                      EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,//vipClassId, 
                      null,//dayNo, 
                      currId,//localCurrId, 
                      currRate,//localCurrRate,
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,//lineType, 
                      EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,//stkId, 
                      BigDecimal.ONE,//putPcsPerCase, 
                      BigDecimal.ONE,//putCsePerPack, 
                      BigDecimal.ONE);//putPackPerCtn

            }

            // When the price currency is the pos currency, the returned prices are used as they
            // are. Otherwise each price is multiplied by currRate and home-rounded before
            // getRoundPrice. For example, a list price of 10.00 at rate 7.8 becomes 78.00 before
            // rounding. A null price counts as zero either way.
            if(currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)){
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = this.getRoundPrice(sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());                        
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = this.getRoundPrice(sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = this.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
            } else {
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));                        
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
              EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = this.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
            }
            // The discount is derived from the new list and net prices, so it must come after they
            // are set. discChr is the same number with "%" added.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
            // Line totals are recomputed after the prices change: the plain total first, then the
            // total after discount.
            EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
            EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();      
          isRefresh = true;
        } //end of for 
      } else {
        //vip not changed, refresh pos line's trans type 
        for (int i = 0; i < listSize; i++) {
          EpbPosGloabl.epbPoslogic.getPosLine(i);
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType = transType;
          isRefresh = true;  
        }
      }      
      // Campaign and head totals are recalculated once, after all lines are done, and only if at
      // least one line changed. An empty line list skips them. The master total comes last because
      // it sums the results of the campaign steps.
      if(isRefresh){
        EpbPosGloabl.epbPoslogic.calCampaignExceptHeadDisc();
        EpbPosGloabl.epbPoslogic.calCampaignForHeadDiscOrNo();
        EpbPosGloabl.epbPoslogic.calDocumentMasTotal();
      }            
    }catch(Throwable throwable){
       System.out.println("----throwable:"+throwable.getMessage());
    }
    return isRefresh;
  }
  
  /**
   * if pos_line.disc_type=N and pos_line.mc_id is empty, 
   * put the price book campaign id in pos_line.mc_id 
   * and copy the price book fields to the line's campaign fields
   */
  private void doRefreshLinePbMcId(){

      int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();
      for (int i = 0; i < listSize; i++) {
        EpbPosGloabl.epbPoslogic.getPosLine(i);
        // Only lines with no campaign id and disc type "N" are touched. The price book fields are
        // copied into the pbcam fields even when pbMcId is empty; only mcId is left as it was in
        // that case.
        if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId == null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discType.equals("N")) {
          if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId != null && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)){
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId;
          }
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId;
          EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey;
        }
      }
    
  }
  
  
  /**
   * 將 OINVMAS 的狀態更新至 B: WORK IN PROCESS.
   * 1. 對該筆資料進行 Check Out
   * 2. 更新狀態
   * 3. 更新本地資料的時間戳並儲存
   * @param oinvmas
   * @return 
   */
  private boolean doUpdateOinvmasStatus(Oinvmas oinvmas){
    try {
      //1. 對該筆資料進行 Check Out
      BigDecimal recKey = oinvmas.getRecKey();
      EpbWebServiceConsumer wsWebServiceConsumer = new EpbWebServiceConsumer();
      // The record is checked out with its current timestamp before it is changed. A null reply or
      // a non-"OK" message shows a message and stops before any update.
      ReturnValueManager oinvRVMCheckOut = wsWebServiceConsumer.consumeCheckOut(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(),
              EpbBeansUtility.parseTableAnnotation(Oinvmas.class), recKey.toString(), oinvmas.getTimeStamp());
      if (oinvRVMCheckOut == null) {
        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        return false;
      }
      if (!oinvRVMCheckOut.getMsgID().equals("OK")) {
        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(oinvRVMCheckOut));
        return false;
      }
      
      //2. 更新狀態
      oinvmas.setStatusFlg(new Character('B')); //B: WORK IN PROCESS
      // The update sends the same timestamp that was used for the check-out.
      ReturnValueManager oinvRVMUpdate = new EpbWebServiceConsumer().consumeUpdate(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), EpbSharedObjects.getUserId(), 
                                                                     EpbBeansUtility.parseTableAnnotation(Oinvmas.class), recKey.toString(), oinvmas.getTimeStamp(), 
                                                                     UploadDataFormatter.format(oinvmas));
      if (oinvRVMUpdate == null) {
        EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
        return false;
      }
      if (!oinvRVMUpdate.getMsgID().equals("OK")) {
        EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(oinvRVMUpdate));
        return false;
      }
      
      //3. 更新本地資料的時間戳並儲存
      EpbBeansUtility.injectTimeStamp(oinvmas, oinvRVMUpdate.getTimestamp());
      Date lastupdate = null;
      String lastupdateString = oinvRVMUpdate.getLastUpDate();
      // The server's last update is read as "yyyy-MM-dd HH:mm:ss". A null string leaves lastupdate
      // null. A string in any other form throws, and the method returns false.
      lastupdate = lastupdateString == null ? null : (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(lastupdateString);
      EpbBeansUtility.injectLastupdateUserId(oinvmas, EpbSharedObjects.getUserId());
      EpbBeansUtility.injectLastupdate(oinvmas, lastupdate);
      
      // The local copy is merged only after the server accepted the update. A failed merge returns
      // false even though the server already holds status B.
      if(EpbApplicationUtility.mergeEntityBeanWithRecKey(Arrays.asList(new Object[]{oinvmas}))){
        return true;
      } else {  
        return false;
      }
    } catch (Throwable throwable) {
      return false;
    }
  }
  /**
   * Loads the active tax invoice range of this pos into epbStructInvoice.
   * @return
   */
  private Boolean doGetCurrentInvocie(Connection adHocConnection) {
    try {
      // This lookup takes any active range for the pos, whatever its dates.
      // getSingleEntityBeanResult is expected to give one bean or null.
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A' AND POS_NO = ? ",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}) );
      // No active range returns false with no message. Only exceptions show the "Get invocie
      // failed!" messages.
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      // regFlg marks that epbStructInvoice now holds a loaded range.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      // With no number issued yet, lastNo is set to one below startNo, so the next number handed
      // out is startNo. For example, startNo 1001 gives lastNo 1000.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo() == null ? null : posTaxinvMas.getTotalNo().toBigInteger();
      // The length is built from the text form of getLth(), so a null length throws here and the
      // load fails.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");

      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

  /**
   * Loads the active tax invoice range of this pos valid for today into epbStructInvoice.
   * @return
   */
  private Boolean doGetInvocie() {
    try {
      
      SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateString = yyyyMMddSimpleDateFormat.format(new Date());
      // Formatting then parsing drops the time of day, so the DATE_FROM/DATE_TO test compares
      // whole days. For example, 14:30 today becomes today at 00:00, which still passes when
      // DATE_TO is today.
      Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
      
      // This lookup adds a date check: the range must cover today, including both end dates.
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A' AND POS_NO = ? AND DATE_FROM <= ? AND DATE_TO >= ?",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, currDate, currDate}) );
      // No range valid today returns false without a message. epbStructInvoice then keeps whatever
      // it held before.
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo() == null ? null : posTaxinvMas.getTotalNo().toBigInteger();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");

      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

  private Boolean doGetInvocie(Connection adHocConnection) {
    try {
      SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String dateString = yyyyMMddSimpleDateFormat.format(new Date());
      // This uses the same whole-day date as the method without the connection, so both select the
      // same range.
      Date currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
      PosTaxinvMas posTaxinvMas = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class, 
              "SELECT * FROM POS_TAXINV_MAS WHERE STATUS_FLG = 'A'  AND POS_NO = ?  AND DATE_FROM <= ? AND DATE_TO >= ?",
              Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.posNo, currDate, currDate}));
      if (posTaxinvMas == null) {
        return false;
      }
      EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey = posTaxinvMas.getRecKey();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.regFlg = true;
      EpbPosGloabl.epbPoslogic.epbStructInvoice.prefix = posTaxinvMas.getPrefix();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo = posTaxinvMas.getStartNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.stopNo = posTaxinvMas.getStopNo();
      // This follows the same rule as above: a null lastNo becomes startNo minus one.
      EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo = posTaxinvMas.getLastNo() == null ? EpbPosGloabl.epbPoslogic.epbStructInvoice.startNo.subtract(BigInteger.ONE) : posTaxinvMas.getLastNo();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.totalNo = posTaxinvMas.getTotalNo() == null ? null : posTaxinvMas.getTotalNo().toBigInteger();
      EpbPosGloabl.epbPoslogic.epbStructInvoice.length = new BigInteger(posTaxinvMas.getLth() + "");
      return true;
    } catch (Throwable ex) {
      Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
      EpbSimpleMessenger.showSimpleMessage("Get invocie failed!");
      return false;
    }
  }

    /**
     * This opens its own connection with autocommit off, shows the registration dialog, and
     * commits only when the dialog succeeded and the invoice rows were saved.
     */
    private void doRegisterInv() {
        try {
            Connection con = null;
            PreparedStatement ps = null;
            try {
                con = Engine.getAdHocConnection();
                if (con == null) {
                    return;
                }
                con.setAutoCommit(false);
                PosRegInvoiceDialog posRegInvoiceDialog = new PosRegInvoiceDialog();
                posRegInvoiceDialog.setVisible(true);

                if (posRegInvoiceDialog.success) {
                    // When doRegisterInvoice returns false, neither commit nor rollback runs here,
                    // and the pending work is left to release of the connection.
                    if (doRegisterInvoice(con, posRegInvoiceDialog.recKey, posRegInvoiceDialog.prefix, posRegInvoiceDialog.startNo, posRegInvoiceDialog.stopNo, posRegInvoiceDialog.length)) {
                        con.commit();
                        EpbSimpleMessenger.showSimpleMessage("Register invoice successfully!");
                    }
                } else {
                    con.rollback();
                }
            } catch (Throwable ex) {
                Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                EpbSimpleMessenger.showSimpleMessage("Register invoice failed!");
                // If the connection could not be obtained, con is null here and this throws, which
                // lands in the outer catch.
                con.rollback();
            } finally {
                release(ps);
                release(con);
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Register invoice failed!");
        }
    }

    /**
     * This builds the new POS_TAXINV_MAS row and one line per number, closes the current book, and
     * saves everything together with transfer queue records when the remote push is not confirmed.
     * It returns false on any failure after showing the error.
     */
    private Boolean doRegisterInvoice(Connection conn, String masKey, String prefix,
            BigInteger startNo, BigInteger stopNo, BigInteger lth) {
        List actionList = new ArrayList();
        String msg = null;
        try {

            // Negative time-based base for temporary line keys, used only when no real keys can be
            // fetched.
            long longKey = -1L * System.currentTimeMillis();
            String recKey = masKey;
            BigDecimal recKeyStep = BigDecimal.ZERO;
            Date timestamp = new Date();
            SysTransQueueMas mas = new SysTransQueueMas();
            mas.setCharset(EpbSharedObjects.getCharset());
            mas.setAppCode("POSN");
            mas.setCreateTime(timestamp);
            mas.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            mas.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            mas.setRecKeyOld(new BigInteger(recKey));
            mas.setRecTable("POS_TAXINV_MAS");
            mas.setStatus('A');
            mas.setUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            mas.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
            mas.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
            List<SysTransQueueData> datList = new ArrayList();
            // add master data
            SysTransQueueData data = new SysTransQueueData();
            data.setCreateTime(timestamp);
            // The master table entry is queued with MainFlg 'N' and the line table with 'Y', both
            // keyed by the OINVMAS key.
            data.setMainFlg('N');
            data.setMasRecKey(mas);
            data.setRecKeyOld(new BigInteger(recKey));
            data.setRecTable("POS_TAXINV_MAS");
            datList.add(data);
            data = new SysTransQueueData();
            data.setCreateTime(timestamp);
            data.setMainFlg('Y');
            data.setMasRecKey(mas);
            data.setRecKeyOld(new BigInteger(recKey));
            data.setRecTable("POS_TAXINV_LINE");
            datList.add(data);

            List<SysTransQueueDtl> dtlList = new ArrayList();
            SysTransQueueDtl dtl = new SysTransQueueDtl();
            dtl.setMasRecKey(mas);
            dtl.setRecTable("POS_TAXINV_MAS");
            dtl.setRecKeyOld(new BigInteger(recKey));
            dtlList.add(dtl);

            // The master's date range is copied from OINVMAS. If no row matches, oim is null and
            // the getDateFrom calls below throw, which the outer catch turns into a false result.
            Oinvmas oim = (Oinvmas) EpbApplicationUtility.getSingleEntityBeanResult(Oinvmas.class, "SELECT * FROM OINVMAS WHERE REC_KEY = ? ", Arrays.asList(new Object[]{new BigDecimal(recKey)}));

            PosTaxinvMas status = new PosTaxinvMas();
            status.setCreateDate(timestamp);
            status.setCreateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            status.setDateFrom(oim.getDateFrom());
            status.setDateTo(oim.getDateTo());
            status.setGrantTotal(BigDecimal.ZERO);
            status.setLastupdate(timestamp);
            status.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            status.setLth(lth.shortValue());
            status.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            status.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            status.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
            status.setPrefix(prefix);
            status.setRecKey(new BigDecimal(recKey));
            // The step is bumped here so the first fallback line key is offset by one from longKey
            // rather than equal to it.
            recKeyStep = recKeyStep.add(BigDecimal.ONE);
            status.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
            status.setStartNo(startNo);
            status.setStatusFlg('A');
            status.setStopNo(stopNo);
            status.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            status.setTotalNet(BigDecimal.ZERO);
            // TotalNo counts both ends of the range, e.g. 101 to 150 gives 50.
            status.setTotalNo(new BigDecimal(stopNo.subtract(startNo).add(BigInteger.ONE)));
            status.setTotalTax(BigDecimal.ZERO);

            actionList.add(status);

            BigDecimal lastRecKey = BigDecimal.ZERO;
            // recKeyCount uses int values of startNo and stopNo, while TotalNo above uses
            // BigInteger, so the two agree only when both numbers fit in an int. With startNo 1
            // and stopNo 50 both give 50 lines.
            int recKeyCount = stopNo.intValue() - startNo.intValue() + 1;
            int j = 0;
            
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            ahv.setHomeOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
            ahv.setHomeLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
            ahv.setHomeUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
            List<String> recKeyList = EpbCommonQueryUtility.getManyRecKey(ahv, recKeyCount, false);
            boolean useGetManyRecKey = true;
            if (recKeyList == null || recKeyList.isEmpty()) {
                useGetManyRecKey = false;
            }
            // One PosTaxinvLine is made per number in startNo..stopNo inclusive. When stopNo is
            // below startNo no lines are made, though the master row is still queued.
            for (int idx = startNo.intValue(); idx <= stopNo.intValue(); idx++) {
                PosTaxinvLine line = new PosTaxinvLine();
                line.setCreateDate(timestamp);
                line.setCreateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                line.setDateFrom(oim.getDateFrom());
                line.setDateTo(oim.getDateTo());
                line.setDocId("");
                line.setGrantTotal(BigDecimal.ZERO);
                // The invoice number is the running index rendered by setNoFormat with the chosen
                // length, so lth governs the stored INV_NO text.
                line.setInvNo(EpbPosStringParser.setNoFormat(idx, lth));
                line.setLastupdate(timestamp);
                line.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                line.setLocId(EpbPosGloabl.epbPoslogic.epbPosSetting.locId);
                line.setMainRecKey(new BigInteger(recKey));
                line.setMasRecKey(new BigInteger(recKey));
                line.setOrgId(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId);
                line.setPosNo(EpbPosGloabl.epbPoslogic.epbPosSetting.posNo);
                line.setPrefix(prefix);
                // fall back to negative temporary keys when no rec keys could be fetched
                if (useGetManyRecKey) {
                    // j walks recKeyList in step with the loop. This assumes getManyRecKey
                    // returned at least recKeyCount keys whenever it returned any.
                    lastRecKey = new BigDecimal(recKeyList.get(j++));
                } else {
                    // The fallback keys count down from the negated current time. recKeyStep is 1
                    // after the master row, so with longKey -1000 the lines get -1001, -1002 and
                    // so on, distinct within this call.
                    lastRecKey = new BigDecimal(longKey).subtract(recKeyStep);
                }
                recKeyStep = recKeyStep.add(BigDecimal.ONE);
                line.setRecKey(lastRecKey);
                line.setShopId(EpbPosGloabl.epbPoslogic.epbPosSetting.shopId);
                line.setStatusFlg('A');
                line.setTimeStamp(EpbSharedObjects.getSiteNum() + ":" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                line.setTotalNet(BigDecimal.ZERO);
                line.setTotalTax(BigDecimal.ZERO);

                actionList.add(line);
                
                dtl = new SysTransQueueDtl();
                dtl.setMasRecKey(mas);
                dtl.setMainRecKeyOld(new BigInteger(recKey));
                dtl.setMasRecKeyOld(new BigInteger(recKey));
                dtl.setRecTable("POS_TAXINV_LINE");
                dtl.setRecKeyOld(lastRecKey.toBigInteger());
                dtlList.add(dtl);
            }
            // This refreshes epbStructInvoice, which the block below reads to close the book
            // currently in use.
            doGetCurrentInvocie(conn);

            // Only when a current invoice book exists: its unused numbers are voided, its totals
            // are recomputed and the book is marked 'I'.
            if (EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey != null) {
                BigInteger lastNo = EpbPosGloabl.epbPoslogic.epbStructInvoice.lastNo;
                // This selects lines numbered after lastNo in the current book. The comparison is
                // on the formatted INV_NO text, so it depends on equal-length zero-padded numbers
                // from setNoFormat.
                List posTaxinvLinelist = EpbApplicationUtility.getEntityBeanResultList(PosTaxinvLine.class,
                        "SELECT * FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND INV_NO > ?",
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,
                        EpbPosStringParser.setNoFormat(lastNo.intValue(),
                        EpbPosGloabl.epbPoslogic.epbStructInvoice.length)}));

                PosTaxinvLine line;

                if ((posTaxinvLinelist != null) && (posTaxinvLinelist.size() > 0)) {
                    for (int i = 0; i < posTaxinvLinelist.size(); i++) {
                        line = new PosTaxinvLine();
                        line = (PosTaxinvLine) posTaxinvLinelist.get(i);
                        // Unused lines of the old book are flagged 'F' with zero amounts, so they
                        // drop out of the 'A'-only sums below.
                        line.setStatusFlg('F');
                        line.setDocId("");
                        line.setDocDate(timestamp);
                        line.setGrantTotal(BigDecimal.ZERO);
                        line.setLastupdate(timestamp);
                        line.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                        line.setTotalNet(BigDecimal.ZERO);
                        line.setTotalTax(BigDecimal.ZERO);
                        actionList.add(line);
                        
                        data = new SysTransQueueData();
                        data.setCreateTime(timestamp);
                        data.setMainFlg('N');
                        data.setMasRecKey(mas);
                        data.setRecKeyOld(line.getRecKey().toBigInteger());
                        data.setRecTable("POS_TAXINV_LINE");
                        datList.add(data);

                        dtl = new SysTransQueueDtl();
                        dtl.setMasRecKey(mas);
                        dtl.setMainRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                        dtl.setMasRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                        dtl.setRecTable("POS_TAXINV_LINE");
                        dtl.setRecKeyOld(line.getRecKey().toBigInteger());
                        dtlList.add(dtl);
                    }
                }

                BigDecimal totalTax;
                BigDecimal totalNet;
                BigDecimal grandTotal;

                // Each sum covers only 'A' lines. Any failure or empty result counts as zero
                // rather than aborting the registration.
                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(TOTAL_NET) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        totalNet = BigDecimal.ZERO;
                    } else {
                        totalNet = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    totalNet = BigDecimal.ZERO;
                }

                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(TOTAL_TAX) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        totalTax = BigDecimal.ZERO;
                    } else {
                        totalTax = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    totalTax = BigDecimal.ZERO;
                }

                try {
                    Vector result = EpbApplicationUtility.getSingleResult(
                            "SELECT SUM(GRANT_TOTAL) FROM POS_TAXINV_LINE WHERE MAS_REC_KEY = ? AND STATUS_FLG = 'A'",
                            Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey}));
                    if (result == null) {
                        grandTotal = BigDecimal.ZERO;
                    } else {
                        grandTotal = (result.get(0) == null ? BigDecimal.ZERO : (BigDecimal) result.get(0));
                    }
                } catch (Exception ex) {
                    grandTotal = BigDecimal.ZERO;
                }

                // pt is used without a null check. If the book is not found for this POS number,
                // the outer catch returns false.
                PosTaxinvMas pt = (PosTaxinvMas) EpbApplicationUtility.getSingleEntityBeanResult(PosTaxinvMas.class,
                        "SELECT * FROM POS_TAXINV_MAS WHERE REC_KEY = ? AND POS_NO = ? ",
                        Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey,
                    EpbPosGloabl.epbPoslogic.epbPosSetting.posNo}));
                pt.setStatusFlg('I');
                pt.setTotalNet(totalNet == null ? BigDecimal.ZERO : totalNet);
                pt.setTotalTax(totalTax == null ? BigDecimal.ZERO : totalTax);
                pt.setGrantTotal(grandTotal == null ? BigDecimal.ZERO : grandTotal);
                pt.setLastupdate(timestamp);
                pt.setLastupdateUserId(EpbPosGloabl.epbPoslogic.epbPosSetting.userId);
                actionList.add(pt);
                
                data = new SysTransQueueData();
                data.setCreateTime(timestamp);
                data.setMainFlg('N');
                data.setMasRecKey(mas);
                data.setRecKeyOld(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                // For the existing book the new key equals the old one, since its record key does
                // not change.
                data.setRecKeyNew(EpbPosGloabl.epbPoslogic.epbStructInvoice.recKey.toBigInteger());
                data.setRecTable("POS_TAXINV_MAS");
                datList.add(data);
            }
            // mergeList starts with the business rows only. Queue records are appended below when
            // the remote push fails.
            List<Object> mergeList = new ArrayList<>();
            mergeList.addAll(actionList);
            
            boolean isMerged = false;
            // The remote push is tried only with server-issued keys, because negative temporary
            // keys must still be remapped through the transfer queue.
            if (useGetManyRecKey) {
                try {
                    Properties prop = EPBRemoteFunctionCall.customPushEntities(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                            EpbPosGloabl.epbPoslogic.epbPosSetting.userId, mergeList, new String[]{"POSLINE.ACC_REC_KEY",
                            "POSLINE.STK_REC_KEY", "POSLINE.RTN_QTY", "POSLINE.COST_PRICE"});
                    // Merged only when the remote side both answered and answered positively. Any
                    // exception is swallowed and leaves isMerged false.
                    isMerged = EPBRemoteFunctionCall.isResponsive(prop, false) &&
                        EPBRemoteFunctionCall.isPositiveResponse(prop, false);
                } catch (Throwable thr) {
                    // Do nothing
                }
            }
            // when the push did not succeed, the transfer queue records are saved as well
            if (!isMerged) {
                mergeList.add(mas);
                mergeList.addAll(datList);
                mergeList.addAll(dtlList);
            }
            // This is saved on the caller's connection, which has autocommit off, so nothing is
            // final until the caller commits.
            if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(mergeList, conn)) {
                return false;
            }
            // The OINVMAS status is updated only after the local save succeeds.
            updateOinvmasStatus(oim);
            return true;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), (String) null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * Always returns a map with both VIPDISC and PBDISC keys. Both stay zero for transaction types
     * other than "A" and "G", and when an exception occurs.
     */
    private Map<String,BigDecimal> doGetTotalDiscOfListPrice()
    {
        Map<String,BigDecimal> discCatToDiscTotal=new HashMap<String,BigDecimal>();
        discCatToDiscTotal.put("VIPDISC", BigDecimal.ZERO);
        discCatToDiscTotal.put("PBDISC", BigDecimal.ZERO);

        try
        {
            BigDecimal defDiscNum=EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
            BigDecimal vipDiscTotalAmt=BigDecimal.ZERO;
            BigDecimal pbDiscTotalAmt=BigDecimal.ZERO;
            if(EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("A") || EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("G"))
            {
                int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
                for(int i=0;i<listSize;++i)
                {
                    EpbPosGloabl.epbPoslogic.getPosLine(i);
                    // Counts only non-"X" lines with a stock id, a missing mcId or subMcId,
                    // vipDiscFlg "Y" and a positive list price.
                    if(!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X")
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null
                            && !"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId)
                            && (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId==null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId)
                                || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId==null || "".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId))
                            && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y") &&
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)>0)

                    {
                        // Side effect: each qualifying line's vipDisc is overwritten with the
                        // member's default discount, even though this method only reports totals.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=defDiscNum;
                        BigDecimal lineVipDisc;
                        // A vipDisc equal to the system default discount number means no VIP
                        // discount, so nothing is computed for the line.
                        if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc.compareTo(EpbCommonSysUtility.getDefDiscNum())==0)
                        {
                            lineVipDisc=BigDecimal.ZERO;
                        }
                        else
                        {
                            lineVipDisc=EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(
                                    Calculator.getNetPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc));
                        }

                        // Both amounts are per-unit price differences; stkQty is not applied. For
                        // example, list 100, net 80 and VIP discount giving net 90 add 10 to
                        // VIPDISC and 20 to PBDISC.
                        BigDecimal linePbDisc=
                                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                        vipDiscTotalAmt=vipDiscTotalAmt.add(lineVipDisc);
                        pbDiscTotalAmt=pbDiscTotalAmt.add(linePbDisc);
                    }
                }

            }
            discCatToDiscTotal.put("VIPDISC", vipDiscTotalAmt);
            discCatToDiscTotal.put("PBDISC", pbDiscTotalAmt);

            return discCatToDiscTotal;
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return discCatToDiscTotal;
        }
    }

    /**
     * Returns true when the VIP discount setting is off or there are no lines; returns false only
     * when an exception was caught.
     */
    private boolean doCreateVipDiscItem()
    {
        try
        {
            if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc==null || !"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc))
            {
                return true;
            }

            int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
            if(listSize<=0)
            {
                return true;
            }
            // Walks backwards so that removing a line does not shift the lines not yet visited. A
            // forward loop would skip the line after each removed one.
            for(int i=listSize-1;i>=0;--i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // A "Y" line with no stock id is the generated VIP discount line. Removing old
                // ones first lets this method run again without stacking duplicate discount lines.
                if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId==null || EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals(""))
                && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Y"))
                {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                }
            }

            // Recomputed only after the old VIP lines are gone, so the total is not built on top
            // of a previous run's discount line.
            BigDecimal vipDiscAmt=calVipDiscTotalAmt();
            if(vipDiscAmt.compareTo(BigDecimal.ZERO)>0)
            {
                EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_63", "Vip Discount", null);
                EpbPosGloabl.epbPoslogic.addPosLine();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name= epMsg.getMsg();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType="Y";
                // Sign convention for the VIP line: quantity -1, positive net price and
                // lineTotalDisc, negative line total. For example, vipDiscAmt 12.50 gives netPrice
                // 12.50, stkQty -1 and lineTotalAftDisc -12.50.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc=vipDiscAmt.multiply(new BigDecimal("-1"));
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc=vipDiscAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty=new BigDecimal("-1");
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice=vipDiscAmt;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType=EpbPosGloabl.epbPoslogic.epbPosMas.transType;
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef=BigDecimal.ONE;
                // The generated line carries default discount values, so it is not discounted
                // again.
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum=EpbCommonSysUtility.getDefDiscNum();
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg="Y";
                EpbPosGloabl.epbPoslogic.addPosLineToList();
            }
            return true;
        }
        catch (Throwable ex) 
        {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    private boolean doCreateDiscAmtItem(String mcId,String subMcId,String subMcRemark,BigDecimal discAmt,String pstFlg,String headFlg,String vipDiscFlg)
    {
        try {

            EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_64", "Discount Amout", null);
            EpbPosGloabl.epbPoslogic.addPosLine();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.name= epMsg.getMsg();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId=mcId;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId=subMcId;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark=subMcRemark;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType="Z";
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc=
                    discAmt;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalDisc=discAmt;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty=new BigDecimal("-1");
            // Opposite sign layout from the VIP line: netPrice is the negated amount, and
            // lineTotalAftDisc and lineTotalDisc keep discAmt as passed. For example, discAmt 5
            // gives netPrice -5, stkQty -1 and lineTotalAftDisc 5.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice=
                    discAmt.multiply(new BigDecimal("-1"));
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.transType=EpbPosGloabl.epbPoslogic.epbPosMas.transType;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipPointCoef=BigDecimal.ONE;
            // Takes the header's VIP discount, not the default, unlike the VIP discount line.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDisc=EpbPosGloabl.epbPoslogic.epbPosMas.vipDisc;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum=EpbCommonSysUtility.getDefDiscNum();
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg=pstFlg;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg=headFlg;
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg=vipDiscFlg;
            EpbPosGloabl.epbPoslogic.addPosLineToList();
            return true;
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
        
    }

    /**
     * True only when the setting is "Y" and at least one "X" line has a stock id; otherwise false.
     */
    private boolean doProhibitVipdisc() {

        int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();
        if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipdiscr.equals("Y"))
        {
            for(int i=0;i<listSize;++i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId!=null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("") &&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X"))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With all true, every line is checked and the first failure stops the check. Otherwise only
     * the line at index is checked. An empty list always fails.
     */
    private boolean doCheckChangeQty(Boolean all,BigDecimal qty,int index)
    {
        int listSize=EpbPosGloabl.epbPoslogic.epbPosLineList.size();

        if(listSize<=0)
        {
            return false;
        }

        if(all)
        {
            for(int i=0;i<listSize;++i)
            {
                EpbPosGloabl.epbPoslogic.getPosLine(i);
                // An "X" line with refFlg3 "Y", or any "X" line while e-voucher redemption is off,
                // is limited by cumulative points. Any other "X" line is limited by total
                // e-vouchers.
                if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")))
                {
                    BigDecimal cumPts =EpbPosGloabl.epbPoslogic.epbPosVip.cumPts;
                    // Only the size of qty is compared, so a negative entry is checked too. For
                    // example, qty -120 against 100 points is rejected.
                    if(qty.abs().compareTo(cumPts)>0)
                    {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;
                    }
                }

                else if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y"))
                {
                    BigDecimal evoucher=EpbPosGloabl.epbPoslogic.epbPosVip.totalEvoucher;
                    if(qty.abs().compareTo(evoucher)>0)
                    {
                        EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                        return false;

                    }
                }
            }
        }

        else
        {
            EpbPosGloabl.epbPoslogic.getPosLine(index);
            if((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.refFlg3.equals("Y")) || (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && !EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")))
            {
                BigDecimal cumPts =EpbPosGloabl.epbPoslogic.epbPosVip.cumPts;
                if(qty.abs().compareTo(cumPts)>0)
                {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_41", "Cum pts can not less than input qty!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;
                }
            }
                
            else if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("X") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y"))
            {
                BigDecimal evoucher=EpbPosGloabl.epbPoslogic.epbPosVip.totalEvoucher;
                if(qty.abs().compareTo(evoucher)>0)
                {
                    EpMsg epMsg=EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_61", "Total evoucher can not less than input qty!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return false;

                }
            }
        }

        return true;
    }

    private void doSetDisc()
    {
        try
        {
            // With this setting on, a net price above the list price raises the list price to
            // match, so the derived discount is not negative.
            if("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingDiscPriceSetId)&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice)<0)
            {
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice=EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice;

            }

            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")){
                // A zero list price gets the default discount values rather than a discount
                // computed against zero.
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)==0)
                {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum= EpbCommonSysUtility.getDefDiscNum();
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                }

                else
                {
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                        Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                }

            } else {
                if(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.compareTo(BigDecimal.ZERO)==0){
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum= EpbCommonSysUtility.getDefDiscNum();
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr=EpbCommonSysUtility.getDefDiscChr();
                }

                else{
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum =
                        Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                }

            }
        }
        catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set discount failed");
        }
    }

    private void doSetNetPriceByDiscPercentage()
    {
        try
        {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.discCalType.equals("A")) {
                 // Type "A" treats discNum as percent off, and the other type as percent payable.
                 // For example, list 200 with discNum 15 under "A" gives 200 * 0.85 = 170; discNum
                 // 85 under the other type also gives 170. The division keeps 10 places, rounded
                 // half up, before getRoundPrice.
                 EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(BigDecimal.ONE.subtract(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP))));
            } else {
                EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.multiply(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum.divide(new BigDecimal("100"), 10, BigDecimal.ROUND_HALF_UP)));
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set net price by discount percentage Failed");
        }
    }

    private void doSetNetPriceByLineTotalAftDisc()
    {
        try
        {
            // A null total counts as 0 and a null quantity as 1. For example, total 30 and qty 3
            // give 10. A zero quantity throws ArithmeticException, which is caught and reported
            // below.
            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice =
                    getRoundPrice((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc == null ? BigDecimal.ZERO : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc).divide(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty == null ? BigDecimal.ONE : EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty, 10, BigDecimal.ROUND_HALF_UP));
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Set total price by line failed");
        }
    }

    private void doRemoveCampaign() {

        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();

            // Walks backwards because lines may be removed with remove(i). Going forward would
            // skip the line that moves into the freed index.
            for (int i = listSize - 1; i >= 0; i--) {
                // getPosLine(i) loads the line into epbPosLine, and every structEpbPosLine access
                // below refers to that line.
                EpbPosGloabl.epbPoslogic.getPosLine(i);

                // Keeps lines that carry a stock id, and lines whose type is not M, Y or Z. Any
                // other line (M, Y or Z with no stock id) goes to the else branch at the end and
                // is dropped. lineType must not be null here when stkId is empty.
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")) || (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("M") && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Y") && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Z"))) {
    
                    // Head-level excess and head discount campaign links are cleared on every kept
                    // line, including lines without their own campaign.
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = "Y";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = BigDecimal.ZERO;

                    // Only a line that had its own campaign (mcId set) is repriced. Other lines
                    // keep their prices and only get their flags reloaded from STKMAS.
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) {
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = null;
                        // ptsFlg is reset to Y before repricing, so the price book flag
                        // combination below starts from Y.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef="";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.deposit=BigDecimal.ZERO;

                        // STKMAS
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                        // If the item is not found, vipDiscFlg and headFlg keep their old values.
                        // A null flag from STKMAS becomes "N".
                        if (stkmas != null) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString();
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString();
                        }

                        String currId;
                        BigDecimal currRate;
                        // With appSettingPriceCont = Y and a price currency set, prices are looked
                        // up in that currency at the rate for the document date. Otherwise the POS
                        // currency and its stored rate are used. appSettingPriceCont must not be
                        // null.
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                            currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId, getDocDate());
                        } else {
                            currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                            currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;
                        }

                        SellingPriceBean sellingPriceBean;
                        // The PLU price setting picks the overload that also passes the five stock
                        // attributes. Both calls use the line quantity and a factor of ONE in the
                        // same way.
                        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                                    "",
                                    getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                                    null,
                                    currId,
                                    currRate,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty,
                                    BigDecimal.ONE,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        } else {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                                    "",
                                    getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                                    null,
                                    currId,
                                    currRate,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty,
                                    BigDecimal.ONE,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        }

                        // When the lookup currency matches the POS currency, prices are only
                        // rounded. Otherwise each price is multiplied by currRate, rounded in home
                        // currency, and then rounded again. For example, a list price of 10 at
                        // rate 7.8 becomes 78 before rounding. A null price from the bean counts
                        // as zero.
                        if (currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = getRoundPrice(sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                        }
                        // The discount is recomputed from the new list and net prices, and discChr
                        // is its text plus "%".
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();

                        // When a price book campaign applies under appSettingSalepbmc, each flag
                        // stays Y only if both the item and the price book allow it. The price
                        // book flags must not be null here.
                        if("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc)&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId!=null&&!"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)){
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg.equals("Y") ? "Y":"N";
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg.equals("Y") ? "Y":"N";
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg.equals("Y") ? "Y":"N";
                        }
                        // Line totals are recomputed after the prices change, with the total
                        // before discount done first, then the total after discount.
                        EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
                        EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                    } else {
                        // STKMAS
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                        if (stkmas != null) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString();
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString();
                        }

                    }
                } else {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Remove campaign failed");
        }
    }

    /**
     * Reads the overpay limit from settings and ignores thousands separators, so "1,000" gives
     * 1000. Null is returned when the setting is empty, negative or not a number.
     */
    private BigDecimal doGetOverpayAmount() {

        try {
            // The setting is read as a number when the POS settings load.
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay == null) {
                return null;
            }

            BigDecimal overpayAmount = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay;
            return overpayAmount.compareTo(BigDecimal.ZERO) < 0 ? null : overpayAmount;

        } catch (Throwable throwable) {
        }
        return null;
    }
 // doGetOverpayAmount()

    /**
     * Searches for the smallest total, built from one line or a sum of lines, that is at least
     * totalAmt. A zero minAmtOverTotalAmt means no candidate found yet, so callers pass zero at
     * the top level. An empty list yields zero, and so does any exception. Example: totalAmt 10
     * with lines 4, 7, 12 gives 11 (4+7), which beats 12.
     */
    private BigDecimal doGetMinHeadTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            BigDecimal currAmt;
            BigDecimal currAmt2;
            BigDecimal tmpMinAmtOverTotalAmt;
            List<BigDecimal> newlineTotalList;

            if (size == 0) {
                return BigDecimal.ZERO;
            }
            for (int i = 0; i < size; i++) {
                currAmt = lineTotalList.get(i);

                //equal is acceptable
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    return minAmtOverTotalAmt;
                }
                if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    // A line below the target is paired with each later line. A pair that still
                    // falls short is merged into one entry and searched again, so sums of three or
                    // more lines are reached through recursion. The cost grows very quickly with
                    // list size.
                    for (int j = i + 1; j < size; j++) {
                        currAmt2 = currAmt.add(lineTotalList.get(j));

                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            // The merged list drops positions i and j and puts their sum first. It
                            // is one entry shorter, so the recursion always ends.
                            newlineTotalList =
                                    new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);

                            for (int k = 0; k < size; k++) {
                                if (k == i || k == j) {
                                } else {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }

                            // The current best is passed down so the deeper search only improves
                            // on it. A zero result from below means nothing was found, and the
                            // checks after this only accept a positive value.
                            tmpMinAmtOverTotalAmt = doGetMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);

                            if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                                if (tmpMinAmtOverTotalAmt.compareTo(BigDecimal.ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            } else if (tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0) {
                                if (tmpMinAmtOverTotalAmt.compareTo(BigDecimal.ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            }
                        }
                    }
                }
            }
            return minAmtOverTotalAmt;
        } catch (Throwable throwable) {
            return BigDecimal.ZERO;
        }
    }
 // doGetMinHeadTotalAmt()

    /**
     * Returns a 0-based index for a column label, while JDBC itself counts from 1. The match
     * ignores case and surrounding spaces. It returns -1 when metaData is null, when no column
     * matches, or on error.
     */
    private int doGetColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = (label == null ? "" : label).trim().toUpperCase();
                String smoothedColumnName = (columnName == null ? "" : columnName).trim().
                        toUpperCase();
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }
 // doGetColumnIndex()

    /**
     * Keeps only ASCII letters, digits, '*' and '-', and returns null for any other character.
     * Letters with accents and other non-ASCII characters are also rejected.
     */
    private Character doGetValidCharacter(Character chr) {
        if (chr == null) {
            return null;
        }

        int cv = new Integer(chr.charValue());

        // letters, digits, '*' and '-'
        if ((cv >= 65 && cv <= 90) || (cv >= 97 && cv <= 122) || (cv >= 48 && cv <= 57) || (cv == 42) || (cv == 45)) {
            return chr;
        }

        return null;
    }

    private String doGetRaepoId() {
        String charset = EpbSharedObjects.getCharset();
        String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
        // The shop id is sent with a trailing "/".
        String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "/";
        EpbWebServiceConsumer epbWSC = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = epbWSC.consumeGetAccId(charset, orgId, shopId, "RAEPO");
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return null;
        }
        // A reply other than OK is shown to the user and gives null.
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return null;
        }

        String raepoId = returnValueManager.getMasNo();
        // Only an id exactly 10 characters long is accepted. Any other length gives null without a
        // message.
        return (raepoId != null && raepoId.length() == 10) ? raepoId : null;
    }

    // Builds a readable description of the group's items (at most 10 listed);
    // falls back to the group id when the items cannot be read.
    private String doGetPosMcGrpItemMsg(String orgId, String mcgrpId) {
        try {
            String msg = "";
            List<Object> params = null;
            List<PosMcGrpItem> items = null;
            int count = 0;
            // Caps how many items are written out; later items are summarized by the ",etc."
            // marker.
            int totalItemNum = 10;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM POS_MC_GRP_ITEM WHERE MCGRP_ID = ? AND ORG_ID = ?");
            params = new ArrayList<Object>(Arrays.asList(mcgrpId, orgId));
            items = EpbApplicationUtility.getEntityBeanResultList(PosMcGrpItem.class, sql.toString(), params);

            // A null result falls back to the bare group id, while an empty list still reaches the
            // formatting below and yields "()".
            if (items == null) {
                return mcgrpId;
            }

            // The last text argument is the label used when no localized message exists for the
            // id.
            EpMsg stkIdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_28", "Stock Id", null);
            EpMsg cat1IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
            EpMsg cat2IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
            EpMsg cat3IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
            EpMsg cat4IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
            EpMsg cat5IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
            EpMsg cat6IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
            EpMsg cat7IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
            EpMsg cat8IdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
            EpMsg brandIdMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosLogicEx.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);

            msg = "(";

            for (PosMcGrpItem item : items) {
                // Each field is written only when it is non-null and non-empty, so an item with
                // every field blank adds nothing but its separator.
                msg = msg + (item.getStkId() == null || item.getStkId().equals("") ? "" : stkIdMsg.getMsg() + " = " + item.getStkId() + " ");
                msg = msg + (item.getCat1Id() == null || item.getCat1Id().equals("") ? "" : cat1IdMsg.getMsg() + " = " + item.getCat1Id() + " ");
                msg = msg + (item.getCat2Id() == null || item.getCat2Id().equals("") ? "" : cat2IdMsg.getMsg() + " = " + item.getCat2Id() + " ");
                msg = msg + (item.getCat3Id() == null || item.getCat3Id().equals("") ? "" : cat3IdMsg.getMsg() + " = " + item.getCat3Id() + " ");
                msg = msg + (item.getCat4Id() == null || item.getCat4Id().equals("") ? "" : cat4IdMsg.getMsg() + " = " + item.getCat4Id() + " ");
                msg = msg + (item.getCat5Id() == null || item.getCat5Id().equals("") ? "" : cat5IdMsg.getMsg() + " = " + item.getCat5Id() + " ");
                msg = msg + (item.getCat6Id() == null || item.getCat6Id().equals("") ? "" : cat6IdMsg.getMsg() + " = " + item.getCat6Id() + " ");
                msg = msg + (item.getCat7Id() == null || item.getCat7Id().equals("") ? "" : cat7IdMsg.getMsg() + " = " + item.getCat7Id() + " ");
                msg = msg + (item.getCat8Id() == null || item.getCat8Id().equals("") ? "" : cat8IdMsg.getMsg() + " = " + item.getCat8Id() + " ");
                msg = msg + (item.getBrandId() == null || item.getBrandId().equals("") ? "" : brandIdMsg.getMsg() + " = " + item.getBrandId() + " ");
                count++;
                // The ",etc." marker is added only when more than ten items exist; with exactly
                // ten, the list closes normally and no marker appears.
                if (count == totalItemNum && items.size() > totalItemNum) {
                    msg = msg + ",etc.";
                    break;
                }
                // A separator goes between items only, so the last item listed is followed
                // directly by the closing parenthesis.
                if (count < items.size()) {
                    msg = msg + ",\n";
                }
            }

            msg = msg + ")";
            return msg;
        } catch (Throwable ex) {
            return mcgrpId;
        }
    }

    /**
     * Closes JDBC resources of any of the three kinds and ignores anything else, including null; a
     * failure while closing is logged and shown to the user rather than thrown.
     */
    private void release(Object obj) {
        try {
            if (obj instanceof Statement) {
                ((Statement) obj).close();
            } else if (obj instanceof ResultSet) {
                ((ResultSet) obj).close();
            } else if (obj instanceof Connection) {
                ((Connection) obj).close();
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Private, so only code inside this class, such as main, can create an instance.
     */
    private EpbPosLogicEx() {
    }

    /**
     * Runs doGetMinHeadTotalAmt against a head total of 500 with four sets of line totals and
     * prints each result for manual checking.
     */
    /*
     * Helpers the POS screens call under this class as well: lookups by id, amounts of the
     * running document (EpbPosGlobal.epbPoslogic), the service-charge, additional-charge and
     * round-up lines, messages and report printing. The checks kept in EpbPosCheckUtility and
     * the item helpers kept in EpbPosCommonUtility are called from here, not repeated.
     */

    private static final BigDecimal EX_HUNDRED = new BigDecimal("100");
    private static List<EpbPosLine> backup2Lines = new ArrayList<EpbPosLine>();

    private static EpbPosLogic exLogic() {
        return EpbPosGlobal.epbPoslogic;
    }

    private static String exText(Object value) {
        return value == null ? "" : value.toString();
    }

    private static boolean exBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * A second backup of the lines (copies of their values), for the campaign trials that already
     * use the first one.
     */
    public static synchronized void backup2() {
        backup2Lines = new ArrayList<EpbPosLine>();
        for (EpbPosLine line : exLogic().epbPosLineList) {
            EpbPosLine copy = new EpbPosLine();
            copyPosLineStruct(line.structEpbPosLine, copy.structEpbPosLine);
            backup2Lines.add(copy);
        }
    }

    /**
     * Puts the lines of the second backup back.
     */
    public static synchronized void recovery2() {
        exLogic().epbPosLineList.clear();
        exLogic().epbPosLineList.addAll(backup2Lines);
        backup2Lines = new ArrayList<EpbPosLine>();
    }

    public static boolean checkBeanOverColumnLength(Object bean) {
        return EpbPosCheckUtility.checkBeanOverColumnLength(bean);
    }

    public static boolean checkNewDocIdUnique(String newDocId) {
        return EpbPosCheckUtility.checkNewDocIdUnique(newDocId);
    }

    /**
     * True when no stored document has this id.
     */
    public static boolean checkUniqueDocId(String docId) {
        return EpbPosCheckUtility.checkNewDocIdUnique(docId);
    }

    public static boolean checkOverDiscLimit(String empId, BigDecimal discPer) {
        return EpbPosCheckUtility.checkOverDiscLimit(empId, discPer);
    }

    public static boolean chkDocUploaded(String docId) {
        return EpbPosCheckUtility.chkDocUploaded(docId);
    }

    public static boolean chkPrintStkItem(String printModelId, String stkId) {
        return EpbPosCheckUtility.chkPrintStkItem(printModelId, stkId);
    }

    public static boolean enableCustomerDisp() {
        return EpbPosCheckUtility.enableCustomerDisp();
    }

    public static boolean isPpCard(String pmId) {
        return EpbPosCheckUtility.isPpCard(pmId);
    }

    public static boolean isPrepaidCard(String lineType, String refFlg) {
        return EpbPosCheckUtility.isPrepaidCard(lineType, refFlg);
    }

    public static boolean isServiceCharge(String stkId, String lineType) {
        return EpbPosCheckUtility.isServiceCharge(stkId, lineType);
    }

    /**
     * True for the item of the additional charge (setting CHARGEAID).
     */
    public static boolean isAdditionalChargeItem(String pluId) {
        EpbPosSetting setting = exLogic().epbPosSetting;
        return "Y".equals(setting.appSettingChargeCont) && !exBlank(pluId) && pluId.equals(setting.appSettingChargeAId);
    }

    public static boolean isNumberCharacter(Character chr) {
        return chr != null && chr.charValue() >= '0' && chr.charValue() <= '9';
    }

    public static boolean isUpperCharacter(Character chr) {
        return chr != null && chr.charValue() >= 'A' && chr.charValue() <= 'Z';
    }

    /**
     * The amount for printing: a return prints its amounts positive on a first print, negative
     * on a reprint as stored.
     */
    public static BigDecimal getConvertedNumForReturnPrint(boolean isReprint, String transType, BigDecimal num) {
        if (num == null) {
            return BigDecimal.ZERO;
        }
        if (!isReprint && ("E".equals(transType) || "J".equals(transType))) {
            return num.abs();
        }
        return num;
    }

    /**
     * Total of the service-charge lines of the running document.
     */
    public static BigDecimal getServiceChargeAmt() {
        BigDecimal total = BigDecimal.ZERO;
        for (EpbPosLine line : exLogic().epbPosLineList) {
            if (isServiceCharge(line.structEpbPosLine.stkId, line.structEpbPosLine.lineType) && line.structEpbPosLine.lineTotalAftDisc != null) {
                total = total.add(line.structEpbPosLine.lineTotalAftDisc);
            }
        }
        return total;
    }

    /**
     * Amount before discount without the service charge.
     */
    public static BigDecimal getBeforeDiscExcludeServiceCharge() {
        BigDecimal beforeDisc = exLogic().epbPosMas.beforeDisc == null ? BigDecimal.ZERO : exLogic().epbPosMas.beforeDisc;
        return beforeDisc.subtract(getServiceChargeAmt());
    }

    /**
     * Net amount without the service charge.
     */
    public static BigDecimal getTotalNetBeforeServiceCharge() {
        BigDecimal totalNet = exLogic().epbPosMas.totalNet == null ? BigDecimal.ZERO : exLogic().epbPosMas.totalNet;
        return totalNet.subtract(getServiceChargeAmt());
    }

    /**
     * Grand total without the service charge.
     */
    public static BigDecimal getGrantTotalBeforeServiceCharge() {
        BigDecimal grandTotal = exLogic().epbPosMas.grandTotal == null ? BigDecimal.ZERO : exLogic().epbPosMas.grandTotal;
        return grandTotal.subtract(getServiceChargeAmt());
    }

    /**
     * Total of the member-discount lines (line type Y), as a positive amount.
     */
    public static BigDecimal getVipDiscAmt() {
        BigDecimal total = BigDecimal.ZERO;
        for (EpbPosLine line : exLogic().epbPosLineList) {
            if ("Y".equals(line.structEpbPosLine.lineType) && line.structEpbPosLine.lineTotalAftDisc != null) {
                total = total.add(line.structEpbPosLine.lineTotalAftDisc);
            }
        }
        return total.abs();
    }

    /**
     * Amount of the lines of the shop (all but the service charge, additional charge and
     * round-up lines).
     */
    public static BigDecimal getTotalShopAmt() {
        BigDecimal total = BigDecimal.ZERO;
        for (EpbPosLine line : exLogic().epbPosLineList) {
            EpbPosLine.StructEpbPosLine s = line.structEpbPosLine;
            if (s.lineTotalAftDisc == null || isServiceCharge(s.stkId, s.lineType) || isAdditionalChargeItem(s.pluId)
                    || EpbPosCheckUtility.isRoundupItem(s.stkId, s.lineType)) {
                continue;
            }
            total = total.add(s.lineTotalAftDisc);
        }
        return total;
    }

    /**
     * Adds (or replaces) the service-charge line: the charge rate of the setting on the amount of
     * the other lines. False when the charge is not set up or there is nothing to charge.
     */
    public static synchronized boolean createServiceChargeItem() {
        EpbPosSetting setting = exLogic().epbPosSetting;
        if (!"Y".equals(setting.appSettingChargeCont) || exBlank(setting.appSettingChargeId) || setting.appSettingChargeRate == null) {
            return false;
        }
        removeServiceChargeItem();
        BigDecimal base = getTotalShopAmt();
        if (base.signum() == 0) {
            return false;
        }
        BigDecimal amount = getRoundLineTotalAftDisc(base.multiply(setting.appSettingChargeRate).divide(EX_HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
        addChargeLine(setting.appSettingChargeId, setting.appSettingChargeName, "C", setting.appSettingChargeUomId, amount);
        exLogic().calDocumentMasTotal();
        return true;
    }

    /**
     * Removes the service-charge lines.
     */
    public static synchronized void removeServiceChargeItem() {
        List<EpbPosLine> lines = exLogic().epbPosLineList;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (isServiceCharge(lines.get(i).structEpbPosLine.stkId, lines.get(i).structEpbPosLine.lineType)) {
                lines.remove(i);
            }
        }
        renumberLines();
    }

    /**
     * Adds (or with refresh, recalculates) the additional-charge line: its rate of the setting on
     * the amount of the shop lines.
     */
    public static synchronized void createAdditionalChargeItem(boolean refresh) {
        EpbPosSetting setting = exLogic().epbPosSetting;
        if (!"Y".equals(setting.appSettingChargeCont) || exBlank(setting.appSettingChargeAId) || setting.appSettingChargeARate == null) {
            return;
        }
        List<EpbPosLine> lines = exLogic().epbPosLineList;
        boolean found = false;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (isAdditionalChargeItem(lines.get(i).structEpbPosLine.pluId)) {
                found = true;
                lines.remove(i);
            }
        }
        if (found && !refresh) {
            renumberLines();
            exLogic().calDocumentMasTotal();
            return;
        }
        BigDecimal base = getTotalShopAmt();
        if (base.signum() != 0) {
            BigDecimal amount = getRoundLineTotalAftDisc(base.multiply(setting.appSettingChargeARate).divide(EX_HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
            addChargeLine(setting.appSettingChargeAId, setting.appSettingChargeAName,
                    exBlank(setting.appSettingChargeALineType) ? "C" : setting.appSettingChargeALineType, setting.appSettingChargeAUomId, amount);
        }
        renumberLines();
        exLogic().calDocumentMasTotal();
    }

    /**
     * Adds a round-up line that brings the amount to pay to the rounding of the terminal (the
     * difference between the rounded and the exact document total).
     */
    public static synchronized void createRoundupItem() {
        EpbPosSetting setting = exLogic().epbPosSetting;
        if (!"Y".equals(setting.appSettingRoundupCont) || exBlank(setting.appSettingRoundupId)) {
            return;
        }
        List<EpbPosLine> lines = exLogic().epbPosLineList;
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (EpbPosCheckUtility.isRoundupItem(lines.get(i).structEpbPosLine.stkId, lines.get(i).structEpbPosLine.lineType)) {
                lines.remove(i);
            }
        }
        exLogic().calDocumentMasTotal();
        BigDecimal grandTotal = exLogic().epbPosMas.grandTotal == null ? BigDecimal.ZERO : exLogic().epbPosMas.grandTotal;
        BigDecimal difference = getRoundMasAmount(grandTotal).subtract(grandTotal);
        if (difference.signum() != 0) {
            addChargeLine(setting.appSettingRoundupId, setting.appSettingRoundupName,
                    exBlank(setting.appSettingRoundupLineType) ? "C" : setting.appSettingRoundupLineType, setting.appSettingRoundupUomId, difference);
        }
        renumberLines();
        exLogic().calDocumentMasTotal();
    }

    private static void addChargeLine(String stkId, String name, String lineType, String uomId, BigDecimal amount) {
        EpbPosLogic logic = exLogic();
        logic.addPosLine();
        EpbPosLine.StructEpbPosLine s = logic.epbPosLine.structEpbPosLine;
        s.transType = logic.epbPosMas.transType;
        s.lineType = lineType;
        s.pluId = stkId;
        s.stkId = stkId;
        s.name = exText(name);
        s.uomId = exText(uomId);
        s.stkQty = BigDecimal.ONE;
        s.listPrice = amount;
        s.netPrice = amount;
        s.minPrice = BigDecimal.ZERO;
        s.discChr = "";
        s.discNum = BigDecimal.ZERO;
        s.discType = "N";
        s.headFlg = "N";
        s.vipDiscFlg = "N";
        s.ptsFlg = "N";
        s.taxId = logic.epbPosSetting.taxId;
        s.taxRate = logic.epbPosSetting.taxRate;
        s.lineTotal = amount;
        s.lineTotalAftDisc = amount;
        s.lineTotalNet = amount;
        logic.epbPosLine.calDocumentLineTotal();
        logic.epbPosLineList.add(logic.epbPosLine);
    }

    private static void renumberLines() {
        int lineNo = 1;
        for (EpbPosLine line : exLogic().epbPosLineList) {
            line.structEpbPosLine.lineNo = lineNo++;
        }
    }

    /**
     * Spreads a bundle discount (negative amount) over the lines of the bundle (sub campaign)
     * that are still open, in proportion to their amounts; the last line takes the rounding
     * rest. The lines take the campaign ids.
     */
    public static synchronized boolean distributeDiscAmtToBundleItems(String mcId, String subMcId, String subMcRemark, BigDecimal discAmt) {
        try {
            List<EpbPosLine> bundle = new ArrayList<EpbPosLine>();
            BigDecimal total = BigDecimal.ZERO;
            for (EpbPosLine line : exLogic().epbPosLineList) {
                EpbPosLine.StructEpbPosLine s = line.structEpbPosLine;
                if (subMcId != null && subMcId.equals(s.subMcId) && s.needDistribute && s.lineTotalAftDisc != null) {
                    bundle.add(line);
                    total = total.add(s.lineTotalAftDisc);
                }
            }
            if (bundle.isEmpty() || total.signum() == 0 || discAmt == null) {
                return false;
            }
            BigDecimal spread = BigDecimal.ZERO;
            for (int i = 0; i < bundle.size(); i++) {
                EpbPosLine.StructEpbPosLine s = bundle.get(i).structEpbPosLine;
                BigDecimal share = i == bundle.size() - 1 ? discAmt.subtract(spread)
                        : getRoundLineTotalAftDisc(s.lineTotalAftDisc.multiply(discAmt).divide(total, 10, BigDecimal.ROUND_HALF_UP));
                spread = spread.add(share);
                s.lineTotalAftDisc = s.lineTotalAftDisc.add(share);
                s.mcId = mcId;
                s.subMcId = subMcId;
                s.subMcRemark = subMcRemark;
                s.needDistribute = false;
                if (s.stkQty != null && s.stkQty.signum() != 0) {
                    s.netPrice = getRoundPrice(s.lineTotalAftDisc.divide(s.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                }
                bundle.get(i).calDocumentLineTotalAfterDisc();
            }
            return true;
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
            return false;
        }
    }

    /**
     * The smallest sum of line amounts (taken from the largest down) that reaches the total; the
     * total itself when the lines do not reach it.
     */
    public static BigDecimal getMinTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        return getMinHeadTotalAmt(totalAmt, lineTotalList, minAmtOverTotalAmt);
    }

    /**
     * Net price of a list price after a discount in percent (or as the percentage to pay when
     * the discount type of the terminal is not A).
     */
    public static BigDecimal getNetPriceByDiscPercentage(BigDecimal listPrice, BigDecimal discNum) {
        try {
            BigDecimal ratio = discNum.divide(EX_HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
            if ("A".equals(exLogic().epbPosSetting.discCalType)) {
                ratio = BigDecimal.ONE.subtract(ratio);
            }
            return getRoundPrice(listPrice.multiply(ratio));
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal getSHWRMasTaxAmount(BigDecimal taxAmount) {
        EpbPosSetting setting = exLogic().epbPosSetting;
        return EpbPosArith.round(taxAmount, Math.max(setting.headPoint, setting.currRoundPoint));
    }

    public static BigDecimal getRoundDownMasAmount(BigDecimal amount) {
        return EpbPosArith.roundDown(amount, exLogic().epbPosSetting.headPoint);
    }

    /**
     * Document id of a held document: site, terminal, time and number.
     */
    public static String getHoldDocIdForNewDocument(Date date, int masNo) {
        EpbPosSetting setting = exLogic().epbPosSetting;
        String separator = exText(setting.docIdSeparator);
        return EpbSharedObjects.getSiteNum() + separator + setting.posNo + separator
                + new SimpleDateFormat("yyyyMMddHHmmss").format(date) + separator + EpbPosStringParser.setNoFormat(masNo, 4);
    }

    /**
     * The short document id of the receipt: terminal, date and number, at most 15 characters.
     */
    public static String getDocId3(Date date, int masNo) {
        String docId = exLogic().epbPosSetting.posNo + new SimpleDateFormat("yyMMdd").format(date) + EpbPosStringParser.setNoFormat(masNo, 4);
        return docId.length() <= 15 ? docId : docId.substring(docId.length() - 15);
    }

    /**
     * Loads a stored document into the running document (for a reprint, a return or a
     * collection).
     */
    public static void getDocument(String docId, boolean needPayDetail) {
        exLogic().getDocument(docId, needPayDetail);
    }

    public static void getDocument(boolean isReprint, String docId, boolean needPayDetail) {
        exLogic().getDocument(docId, needPayDetail);
        exLogic().printDocId = docId;
    }

    /**
     * Loads the sale chosen for a return (its header, the lines with a quantity left to return
     * and, with needPayDetail, its payments) into the running document. For the return of a
     * deposit collection (isCollection) the collection's deposit is part of the refund, so the
     * running document keeps no separate deposit.
     */
    public static void getReturnDocument(Map<String, Object> columnToValueMappingOfPosmas, List<Map<String, Object>> poslineList,
            List<Map<String, Object>> pospayList, boolean needPayDetail, boolean isCollection) {
        exLogic().getReturnDocument(columnToValueMappingOfPosmas, poslineList, pospayList, needPayDetail);
        if (isCollection) {
            exLogic().epbPosMas.totalDeposit = BigDecimal.ZERO;
        }
    }

    /**
     * The Taiwan e-invoice codes of a sale's invoice (MIG QR layout): a 4-digit random code; the
     * left QR text (invoice number, ROC date yyyMMdd, random code, sales and total amounts in
     * hexadecimal, buyer and seller tax numbers, the invoice number and random code encrypted
     * with the AES key of the setting EINVKEY, then the item header and the first item); the
     * right QR text ("**" and further items); the barcode (ROC year, period month, invoice number,
     * random code); the ROC year; the master number; and the invoice period "MM-MM" of the roll.
     * Keys: QR_CODE, QR_CODE1, QR_CODE2, QR_RANDOM, QR_TAX_DOC_BARCODE, QR_TAX_YEAR,
     * QR_MAS_NO_CHR, QR_TAX_PERIOD. Null when the codes cannot be made.
     */
    public static Map<String, String> getAESKey(Date docDate, String masNo, BigDecimal totalNet, BigDecimal grandTotal,
            BigDecimal invoiceRecKey, String invoiceNo, String buyerTaxRefNo) {
        try {
            if (docDate == null || invoiceNo == null || invoiceNo.length() == 0) {
                return null;
            }
            EpbPosSetting setting = exLogic().epbPosSetting;
            String random = String.format("%04d", new java.security.SecureRandom().nextInt(10000));
            String year = Integer.toString(Integer.parseInt(new SimpleDateFormat("yyyy").format(docDate)) - 1911);
            String month = new SimpleDateFormat("MM").format(docDate);
            String day = new SimpleDateFormat("dd").format(docDate);
            String period = null;
            String periodEndMonth = month;
            List<?> rolls = LocalPersistence.getResultList(com.bririren.pst.entity.PosTaxinvMas.class, "SELECT * FROM POS_TAXINV_MAS WHERE REC_KEY = ?", invoiceRecKey);
            if (rolls != null && !rolls.isEmpty()) {
                com.bririren.pst.entity.PosTaxinvMas roll = (com.bririren.pst.entity.PosTaxinvMas) rolls.get(0);
                if (roll.getDateFrom() != null && roll.getDateTo() != null) {
                    periodEndMonth = new SimpleDateFormat("MM").format(roll.getDateTo());
                    period = new SimpleDateFormat("MM").format(roll.getDateFrom()) + "-" + periodEndMonth;
                }
            }
            String sellerTaxRegNo = "";
            List<?> orgs = LocalPersistence.getResultList(com.bririren.pst.entity.EpOrg.class, "SELECT * FROM EP_ORG WHERE ORG_ID = ?", setting.orgId);
            if (orgs != null && !orgs.isEmpty() && ((com.bririren.pst.entity.EpOrg) orgs.get(0)).getTaxRegNo() != null) {
                sellerTaxRegNo = ((com.bririren.pst.entity.EpOrg) orgs.get(0)).getTaxRegNo();
            }
            String invoice10 = lpadAES(invoiceNo, 10);
            String head = invoice10 + year + month + day + random
                    + lpadAES(Long.toHexString(totalNet == null ? 0L : totalNet.longValue()), 8)
                    + lpadAES(Long.toHexString(grandTotal == null ? 0L : grandTotal.longValue()), 8)
                    + lpadAES(buyerTaxRefNo == null || buyerTaxRefNo.trim().length() == 0 ? "" : buyerTaxRefNo.trim(), 8)
                    + lpadAES(sellerTaxRegNo, 8)
                    + com.solrolin.epbett.util.QRCodeEncrypter.Encrypt(invoice10 + random, setting.appSettingEinvKey);
            // the items of the sale: name:quantity:amount, the first on the left code, the others
            // on the right code while it stays within 115 bytes
            List<String> items = new ArrayList<String>();
            int itemQty = 0;
            List<?> sales = LocalPersistence.getResultList(Posmas.class, "SELECT * FROM POSMAS WHERE POS_NO = ? AND MAS_NO = ? AND DOC_DATE >= ? AND DOC_DATE < ?",
                    setting.posNo, new BigDecimal(masNo.trim()), new java.sql.Timestamp(getTruncDate(docDate).getTime()),
                    new java.sql.Timestamp(getTruncDate(docDate).getTime() + 24L * 60 * 60 * 1000));
            if (sales != null && !sales.isEmpty()) {
                List<?> lines = LocalPersistence.getResultList(Posline.class, "SELECT * FROM POSLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO", ((Posmas) sales.get(0)).getRecKey());
                for (Object object : lines) {
                    Posline line = (Posline) object;
                    BigDecimal qty = line.getStkQty() == null ? BigDecimal.ZERO : line.getStkQty();
                    BigDecimal amount = line.getLineTotalAftdisc() == null ? BigDecimal.ZERO : line.getLineTotalAftdisc();
                    String name = line.getName() == null ? "" : line.getName().replace(":", " ");
                    items.add((name.length() > 15 ? name.substring(0, 15) : name) + ":" + qty.intValue() + ":" + amount.intValue());
                    itemQty += qty.intValue();
                }
            }
            String left = items.isEmpty() ? "" : items.get(0);
            StringBuilder right = new StringBuilder();
            int placed = items.isEmpty() ? 0 : 1;
            for (int i = 1; i < items.size(); i++) {
                String next = (right.length() == 0 ? "" : ":") + items.get(i);
                if (("**" + right + next).getBytes("UTF-8").length > 117) {
                    break;
                }
                right.append(next);
                placed++;
            }
            Map<String, String> map = new HashMap<String, String>();
            map.put("QR_CODE", head);
            map.put("QR_CODE1", head + ":**********:" + placed + ":" + itemQty + ":1:" + left + ":");
            map.put("QR_CODE2", "**" + right);
            map.put("QR_RANDOM", random);
            map.put("QR_TAX_DOC_BARCODE", year + periodEndMonth + invoice10 + random);
            map.put("QR_TAX_YEAR", year);
            map.put("QR_MAS_NO_CHR", masNo);
            map.put("QR_TAX_PERIOD", period);
            return map;
        } catch (Throwable t) {
            Logger.getLogger(EpbPosLogicEx.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), "error making the e-invoice codes of " + invoiceNo, t);
            return null;
        }
    }

    private static String lpadAES(String text, int length) {
        String value = text == null ? "" : text;
        if (value.length() >= length) {
            return value.substring(value.length() - length);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(value).toString();
    }

    public static void getHoldenDocument(String docId) {
        exLogic().getHoldenDocument(docId);
    }

    /**
     * Loads the given document, its lines and payments into the running document for a reprint.
     */
    public static void getReprintDocument(boolean isReprint, Posmas posmas, List<Posline> poslines, List<Pospay> pospays) {
        if (posmas == null) {
            return;
        }
        exLogic().getDocument(posmas.getDocId(), pospays != null && !pospays.isEmpty());
        exLogic().printDocId = posmas.getDocId();
    }

    public static String getEducationId(String vipId) {
        if (exBlank(vipId)) {
            return "";
        }
        PosVipMas posVipMas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?", Arrays.asList(vipId));
        return posVipMas == null ? "" : exText(posVipMas.getEducationId());
    }

    public static String getEducationName(String educationId) {
        if (exBlank(educationId)) {
            return "";
        }
        List<Vector> rows = EpbApplicationUtility.getResultList("SELECT NAME FROM VIP_EDUCATION WHERE EDUCATION_ID = ? AND ORG_ID = ?",
                Arrays.asList(new Object[]{educationId, exLogic().epbPosSetting.orgId}));
        return rows == null || rows.isEmpty() ? "" : exText(rows.get(0).get(0));
    }

    public static String getShopName(String shopId) {
        PosShopMas posShopMas = exBlank(shopId) ? null : EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
        return posShopMas == null ? "" : exText(posShopMas.getShopName());
    }

    public static String getShopRemark(String shopId) {
        PosShopMas posShopMas = exBlank(shopId) ? null : EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ?", Arrays.asList(shopId));
        return posShopMas == null ? "" : exText(posShopMas.getRemark());
    }

    public static String getLocRemark(String locId) {
        EpLoc epLoc = exBlank(locId) ? null : EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class,
                "SELECT * FROM EP_LOC WHERE LOC_ID = ?", Arrays.asList(locId));
        return epLoc == null ? "" : exText(epLoc.getRemark());
    }

    public static Customer getCustomer(String custId) {
        if (exBlank(custId)) {
            return null;
        }
        return EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(custId, exLogic().epbPosSetting.orgId));
    }

    public static PosVipClass getPosVipClass(String classId) {
        if (exBlank(classId)) {
            return null;
        }
        return EpbApplicationUtility.getSingleEntityBeanResult(PosVipClass.class,
                "SELECT * FROM POS_VIP_CLASS WHERE CLASS_ID = ?", Arrays.asList(classId));
    }

    /**
     * The receipt layout of the member class ("" when none).
     */
    public static String getVipClassReportType(String classId) {
        PosVipClass posVipClass = getPosVipClass(classId);
        return posVipClass == null ? "" : exText(posVipClass.getReportType());
    }

    /**
     * The item as stored (the organisation's own item row first when asked).
     */
    public static Stkmas getStkmas(String stkId, String orgId, boolean orgFirst) {
        if (exBlank(stkId)) {
            return null;
        }
        Stkmas stkmas = null;
        if (orgFirst && !exBlank(orgId)) {
            stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? AND ORG_ID = ?", Arrays.asList(stkId, orgId));
        }
        if (stkmas == null) {
            stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
        }
        return stkmas;
    }

    /**
     * Item name, unit and attributes of an item (keys as the columns: NAME, MODEL, UOM_ID, ...);
     * empty when the item is unknown.
     */
    public static Map<String, Object> getStkInfo(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        Map<String, Object> info = new HashMap<String, Object>();
        Stkmas stkmas = getStkmas(stkId, orgId, true);
        if (stkmas == null) {
            return info;
        }
        info.put("STK_ID", stkmas.getStkId());
        info.put("NAME", stkmas.getName());
        info.put("MODEL", stkmas.getModel());
        info.put("UOM_ID", stkmas.getUomId());
        info.put("LINE_TYPE", stkmas.getLineType());
        info.put("BRAND_ID", stkmas.getBrandId());
        info.put("STKATTR1", stkattr1);
        info.put("STKATTR2", stkattr2);
        info.put("STKATTR3", stkattr3);
        info.put("STKATTR4", stkattr4);
        info.put("STKATTR5", stkattr5);
        return info;
    }

    public static Svmas getSvmas(String svId) {
        if (exBlank(svId)) {
            return null;
        }
        return EpbApplicationUtility.getSingleEntityBeanResult(Svmas.class, "SELECT * FROM SVMAS WHERE SV_ID = ?", Arrays.asList(svId));
    }

    /**
     * The member's e-voucher of this number.
     */
    public static Evoucher getEvoucher(String vipId, String evoucherNo) {
        if (exBlank(evoucherNo)) {
            return null;
        }
        return EpbApplicationUtility.getSingleEntityBeanResult(Evoucher.class,
                "SELECT * FROM EVOUCHER WHERE EVOUCHER_ID = ? AND (VIP_ID = ? OR VIP_ID IS NULL)", Arrays.asList(new Object[]{evoucherNo, vipId}));
    }

    public static PosPayMethod getPayMethod(String pmId) {
        if (exBlank(pmId)) {
            return null;
        }
        return EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )",
                Arrays.asList(new Object[]{pmId, exLogic().epbPosSetting.orgId, exLogic().epbPosSetting.shopId}));
    }

    /**
     * The payment method the card or reference number belongs to (by the card number ranges of
     * the shop's methods); the current method when none matches.
     */
    public static String getMatchPmId(String orgId, String shopId, String currPmId, String pmRefNo) {
        return XposCommonUtility.getMatchPmId(orgId, shopId, currPmId, pmRefNo);
    }

    /**
     * The sub payment method of the payment of this method in the running document.
     */
    public static String getSubPmId(String pmId) {
        if (exBlank(pmId)) {
            return "";
        }
        for (EpbPosPay pay : exLogic().epbPosPayList) {
            if (pmId.equals(pay.structPosPay.pmId)) {
                return exText(pay.structPosPay.subPmId);
            }
        }
        return "";
    }

    public static String getSubPmName(String subPmId) {
        return XposCommonUtility.getSubPmName(subPmId);
    }

    /**
     * The card number of the current payment as printed: the groups the method may print, the
     * others as ****.
     */
    public static String getPrintPayRef() {
        EpbPosPay.structPosPay pay = exLogic().epbPosPay.structPosPay;
        try {
            if (!"Y".equals(pay.refFlg) || exBlank(pay.payRef)) {
                return "";
            }
            if ("A".equals(pay.refType) || pay.payRef.contains("****")) {
                return pay.payRef;
            }
            String ref = pay.payRef;
            return group(ref, 0, 4, pay.cardNo1Flg) + group(ref, 5, 9, pay.cardNo2Flg) + group(ref, 10, 14, pay.cardNo3Flg)
                    + group(ref, 15, ref.length() - 2, pay.cardNo4Flg);
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     * The reference of the current payment with all but its last four characters hidden.
     */
    public static String getPrintPayRef2() {
        String ref = exText(exLogic().epbPosPay.structPosPay.payRef);
        if (ref.length() <= 4) {
            return ref;
        }
        StringBuilder hidden = new StringBuilder();
        for (int i = 0; i < ref.length() - 4; i++) {
            hidden.append('*');
        }
        return hidden + ref.substring(ref.length() - 4);
    }

    private static String group(String ref, int from, int to, String printFlg) {
        if (!"Y".equals(printFlg)) {
            return "****";
        }
        return from >= ref.length() || to <= from ? "" : ref.substring(from, Math.min(to, ref.length()));
    }

    /**
     * How many times the receipt of the document was printed (its print log).
     */
    public static BigDecimal getPrintTimes(String docId) {
        List<Vector> rows = EpbApplicationUtility.getResultList("SELECT COUNT(*) FROM POS_PRINT_LOG WHERE DOC_ID = ?", Arrays.asList(new Object[]{docId}));
        return rows == null || rows.isEmpty() || rows.get(0).get(0) == null ? BigDecimal.ZERO : new BigDecimal(rows.get(0).get(0).toString());
    }

    /**
     * The print port of an IO model ("" when none).
     */
    public static String getPirntPort(String ioModelId) {
        if (exBlank(ioModelId)) {
            return "";
        }
        PosIoModel posIoModel = EpbApplicationUtility.getSingleEntityBeanResult(PosIoModel.class,
                "SELECT * FROM POS_IO_MODEL WHERE IOMODEL_ID = ?", Arrays.asList(ioModelId));
        return posIoModel == null ? "" : exText(posIoModel.getPrintPort());
    }

    /**
     * The discount voucher a receipt of this amount earns (the highest receipt amount reached,
     * for this shop, valid today); null when none or vouchers are off.
     */
    public static PosDiscVoucher getPosDiscVoucher(BigDecimal receiptAmt) {
        if (!"Y".equals(exLogic().epbPosSetting.appSettingPosDiscVoucher) || receiptAmt == null) {
            return null;
        }
        Date today = getTruncDate(getDocDate());
        List<Object> rows = LocalPersistence.getResultList(PosDiscVoucher.class,
                "SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? AND EFT_START_DATE <= ? AND EFT_END_DATE >= ? AND RECEIPT_AMT <= ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?)) "
                + "ORDER BY RECEIPT_AMT DESC",
                new Object[]{exLogic().epbPosSetting.orgId, today, today, receiptAmt, exLogic().epbPosSetting.shopId});
        return rows == null || rows.isEmpty() ? null : (PosDiscVoucher) rows.get(0);
    }

    /**
     * The discount voucher of this id usable today in this shop; null when none.
     */
    public static PosDiscVoucher getPosDiscVoucher(String discVoucherId) {
        if (!"Y".equals(exLogic().epbPosSetting.appSettingPosDiscVoucher) || exBlank(discVoucherId)) {
            return null;
        }
        Date today = getTruncDate(getDocDate());
        List<Object> rows = LocalPersistence.getResultList(PosDiscVoucher.class,
                "SELECT * FROM POS_DISC_VOUCHER WHERE ORG_ID = ? AND DISC_START_DATE <= ? AND DISC_END_DATE >= ? AND DISC_VOUCHER_ID = ? "
                + "AND (NOT EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID) "
                + "OR EXISTS (SELECT 1 FROM POS_DISC_VOUCHER_SHOP WHERE DISC_VOUCHER_ID = POS_DISC_VOUCHER.DISC_VOUCHER_ID AND ORG_ID = POS_DISC_VOUCHER.ORG_ID AND SHOP_ID = ?))",
                new Object[]{exLogic().epbPosSetting.orgId, today, today, discVoucherId, exLogic().epbPosSetting.shopId});
        return rows == null || rows.isEmpty() ? null : (PosDiscVoucher) rows.get(0);
    }

    /**
     * The redemption limits of the member class in the organisation.
     */
    public static List<PosPtsRedemptionLimit> getPosPtsRedemptionLimit(String orgId, String classId) {
        List<PosPtsRedemptionLimit> limits = new ArrayList<PosPtsRedemptionLimit>();
        List<Object> rows = LocalPersistence.getResultList(PosPtsRedemptionLimit.class,
                "SELECT * FROM POS_PTS_REDEMPTION_LIMIT WHERE ORG_ID = ? AND (CLASS_ID = ? OR CLASS_ID IS NULL)", new Object[]{orgId, classId});
        if (rows != null) {
            for (Object row : rows) {
                limits.add((PosPtsRedemptionLimit) row);
            }
        }
        return limits;
    }

    public static BigDecimal getVipRedeemRatio(String orgId, String classId, BigDecimal appSettingRedeemRatio, BigDecimal point) {
        return XposCommonUtility.getVipRedeemRatio(orgId, classId, appSettingRedeemRatio, point);
    }

    public static BigDecimal getVipTotalPtsOL(String vipId) {
        return XposCommonUtility.getVipTotalPtsOL(vipId);
    }

    /**
     * Points coefficient of the item for members: the organisation's item row, else the item,
     * else 1.
     */
    public static BigDecimal getVipPointCoef(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        if (exBlank(stkId)) {
            return BigDecimal.ONE;
        }
        StkmasOrg stkmasOrg = EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ?", Arrays.asList(orgId, stkId));
        if (stkmasOrg != null && stkmasOrg.getVipPointCoef() != null) {
            return stkmasOrg.getVipPointCoef();
        }
        Stkmas stkmas = getStkmas(stkId, orgId, true);
        return stkmas == null || stkmas.getVipPointCoef() == null ? BigDecimal.ONE : stkmas.getVipPointCoef();
    }

    /**
     * Multiplier of the points of today: the birthday rule on the member's birthday, or a higher
     * reference-day rule.
     */
    public static BigDecimal getDateMultiplyRatio() {
        BigDecimal ratio = todayIsVipValidBirthday(getDocDate()) && exLogic().epbPosSetting.appSettingRuleBirthday != null
                ? exLogic().epbPosSetting.appSettingRuleBirthday : BigDecimal.ONE;
        BigDecimal day1 = getVipRefdayRatio("1");
        BigDecimal day2 = getVipRefdayRatio("2");
        if (day1 != null && day1.compareTo(ratio) > 0) {
            ratio = day1;
        }
        if (day2 != null && day2.compareTo(ratio) > 0) {
            ratio = day2;
        }
        return ratio;
    }

    /**
     * Extra birthday points coefficient of the member today (none when a date multiplier
     * applies).
     */
    public static BigDecimal getBirthdayPlusRatio(String vipId) {
        if (exBlank(vipId) || getDateMultiplyRatio().compareTo(BigDecimal.ONE) != 0 || !todayIsVipValidBirthday(getDocDate())) {
            return BigDecimal.ZERO;
        }
        BigDecimal coef = exLogic().epbPosVip.vipBirthdayPointCoef;
        return coef == null ? BigDecimal.ZERO : coef;
    }

    /**
     * How birthday points are counted today: A a points-coefficient period, B a double-points
     * day of the shop, C the member's own coefficient; null without a member.
     */
    public static Character getCalVipBirthdayPtsType(String vipId) {
        if (exBlank(vipId)) {
            return null;
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(getDocDate());
        List<Vector> periods = EpbApplicationUtility.getResultList("SELECT REC_KEY FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ?",
                Arrays.asList(new Object[]{today, today}));
        if (periods != null && !periods.isEmpty()) {
            return Character.valueOf('A');
        }
        EpbPosSetting setting = exLogic().epbPosSetting;
        List<Vector> days = EpbApplicationUtility.getResultList("SELECT 1 FROM DOUBLEPOINT WHERE (SHOP_ID IS NULL OR SHOP_ID = '' OR SHOP_ID = ?) AND (SHOPTYPE_ID IS NULL OR SHOPTYPE_ID = '' OR SHOPTYPE_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND TO_CHAR(START_DATE, 'yyyyMMdd') <= ?",
                Arrays.asList(new Object[]{setting.shopId, setting.shoptypeId, setting.orgId, today, today}));
        return days != null && !days.isEmpty() ? Character.valueOf('B') : Character.valueOf('C');
    }

    /**
     * Line numbers of the lines that belong to a bundle campaign (have a sub campaign).
     */
    public static List<Integer> getBundleSalesPoint() {
        List<Integer> points = new ArrayList<Integer>();
        for (EpbPosLine line : exLogic().epbPosLineList) {
            if (!exBlank(line.structEpbPosLine.subMcId)) {
                points.add(Integer.valueOf(line.structEpbPosLine.lineNo));
            }
        }
        return points;
    }

    public static boolean isBundleSalesPoint() {
        return !getBundleSalesPoint().isEmpty();
    }

    /**
     * Balance of a prepaid card on the server; zero when unknown.
     */
    public static BigDecimal getPpCardBalAmtOL(String cardNo) {
        if (exBlank(cardNo)) {
            return BigDecimal.ZERO;
        }
        try {
            List<Object> cards = EPBRemoteFunctionCall.pullEntities("SELECT * FROM PPCARD WHERE PP_ID = ?", new Object[]{cardNo}, Ppcard.class);
            return cards == null || cards.isEmpty() || ((Ppcard) cards.get(0)).getBalAmt() == null ? BigDecimal.ZERO : ((Ppcard) cards.get(0)).getBalAmt();
        } catch (Throwable ex) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * Reads whether prepaid cards of other organisations are accepted (system setting
     * PPCARDCROSSORG) into the setting of the terminal.
     */
    public static void getPpcardCrossOrg() {
        EpbPosSetting setting = exLogic().epbPosSetting;
        List<Vector> rows = EpbApplicationUtility.getResultList("SELECT SET_STRING FROM EP_SYS_SETTING WHERE SET_ID = ?", Arrays.asList(new Object[]{"PPCARDCROSSORG"}));
        String value = rows == null || rows.isEmpty() || rows.get(0).get(0) == null ? null : rows.get(0).get(0).toString();
        setting.sysSettingPpcardCrossOrg = value == null || value.length() == 0 ? "N" : value;
    }

    /**
     * Takes the member of the prepaid card of the current line as the member of the document.
     */
    public static void getPrepaidCardVipID() {
        String cardNo = exLogic().epbPosLine.structEpbPosLine.ref2;
        if (exBlank(cardNo)) {
            return;
        }
        List<Vector> rows = EpbApplicationUtility.getResultList("SELECT VIP_ID FROM PPCARD WHERE PP_ID = ?", Arrays.asList(new Object[]{cardNo}));
        if (rows != null && !rows.isEmpty() && rows.get(0).get(0) != null) {
            exLogic().epbPosMas.vipID = rows.get(0).get(0).toString();
        }
    }

    /**
     * Gives the member discount to the lines that allow it (and removes the discount line it
     * replaces), then recalculates the document.
     */
    public static synchronized void refreshVipDiscToItem() {
        EpbPosLogic logic = exLogic();
        BigDecimal vipDisc = logic.epbPosMas.vipDisc == null ? BigDecimal.ZERO : logic.epbPosMas.vipDisc;
        for (int i = 0; i < logic.epbPosLineList.size(); i++) {
            logic.getPosLine(i);
            EpbPosLine.StructEpbPosLine s = logic.epbPosLine.structEpbPosLine;
            if (!"Y".equals(s.vipDiscFlg) || !exBlank(s.mcId) || "X".equals(s.lineType) || "Y".equals(s.lineType)) {
                continue;
            }
            s.vipDisc = vipDisc;
            s.discNum = vipDisc;
            s.discChr = vipDisc.signum() == 0 ? "" : vipDisc.stripTrailingZeros().toPlainString() + "%";
            s.netPrice = getNetPriceByDiscPercentage(s.listPrice, vipDisc);
            logic.epbPosLine.calDocumentLine();
        }
        logic.calDocumentMasTotal();
    }

    /**
     * Prices each line of a combined category at the price book of the category (system setting
     * COMBINECATPRICE) and recalculates the document.
     */
    public static synchronized void refreshCombineCatPrice() {
        if (!"Y".equals(exLogic().epbPosSetting.sysSettingCombineCatPrice)) {
            return;
        }
        refreshPosDoc(false);
    }

    /**
     * Stores a deposit document: the running document is saved (with the deposit taken as paid)
     * and printed.
     */
    public static synchronized void processDepositDocument() {
        EpbPosLogic logic = exLogic();
        if (!"G".equals(logic.epbPosMas.transType)) {
            return;
        }
        try {
            logic.calDocumentMasTotal();
            logic.calDocumentPay();
            if (logic.addDocument()) {
                logic.printReceiptType("DEPOSIT", false);
            }
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Records an audit row of a till operation (type action) with a remark.
     */
    public static void recordAuditTrack(Character action, String remark) {
        EpbPosLogic logic = exLogic();
        Posaudit posaudit = new Posaudit();
        posaudit.setRecKey(new BigDecimal(-1L * System.currentTimeMillis()));
        posaudit.setType(action);
        posaudit.setLineType(Character.valueOf('M'));
        posaudit.setName(remark);
        posaudit.setRemark(remark);
        posaudit.setOrgId(logic.epbPosSetting.orgId);
        posaudit.setLocId(logic.epbPosSetting.locId);
        posaudit.setShopId(logic.epbPosSetting.shopId);
        posaudit.setPosNo(logic.epbPosSetting.posNo);
        posaudit.setDocId(logic.epbPosMas.docId);
        posaudit.setDocDate(getTruncDate(getDocDate()));
        posaudit.setCreateDate(new Date());
        posaudit.setCreateUserId(logic.epbPosSetting.userId);
        List<Object> entities = new ArrayList<Object>();
        entities.add(posaudit);
        EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entities);
    }

    /**
     * Settles the member's coupons of the loyalty service against the document (none can be
     * settled here without that service: false when coupons were given).
     */
    public static boolean offsetMoomentsCoupon(String docId, BigDecimal receivable, List<Coupon> coupons) {
        return coupons == null || coupons.isEmpty();
    }

    /**
     * Marks the vouchers used by the document (status flag) in SVMAS.
     */
    public static boolean offsetVoucher(Connection connection, String docId, String recKey, BigDecimal receivable, List<Coupon> coupons, String statusFlg) {
        if (coupons == null || coupons.isEmpty()) {
            return true;
        }
        for (Coupon coupon : coupons) {
            if (!EpbApplicationUtility.execute("UPDATE SVMAS SET STATUS_FLG = ?, REF_DOC_ID = ? WHERE SV_ID = ?",
                    Arrays.asList(new Object[]{statusFlg, docId, coupon.getCouponNo()}))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The message of the message table (or the given default text) with the extra text.
     */
    public static String getMsg(String appCode, String className, String msgId, String defaultMsg, String extra) {
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), appCode, className, msgId, defaultMsg, null);
        String msg = epMsg == null || epMsg.getMsg() == null ? exText(defaultMsg) : epMsg.getMsg();
        return extra == null ? msg : msg + extra;
    }

    /**
     * Shows the message of the message table (or the given default text) with the extra text.
     */
    public static void popupMsg(String appCode, String className, String msgId, String defaultMsg, String extra) {
        EpbSimpleMessenger.showSimpleMessage(getMsg(appCode, className, msgId, defaultMsg, extra));
    }

    /**
     * Length of the database column of a bean field (the @Column length; 0 when not declared).
     */
    public static int getColumnLengh(Class templateClass, String fieldName) {
        try {
            java.lang.reflect.Field field = templateClass.getDeclaredField(fieldName);
            javax.persistence.Column column = field.getAnnotation(javax.persistence.Column.class);
            return column == null ? 0 : column.length();
        } catch (Throwable ex) {
            return 0;
        }
    }

    /**
     * Fills a report of the report folder with the parameters; null when it cannot be filled.
     */
    public static Object getPrintIReport(String docId, String fileName, Map reportParameters) {
        try {
            if (exBlank(fileName)) {
                return null;
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            if (reportParameters != null) {
                parameters.putAll(reportParameters);
            }
            if (docId != null) {
                parameters.put("DOC_ID", docId);
            }
            File reportFile = new File(EpbSharedObjects.getApplicationLaunchPath(), "report" + File.separator + fileName + (fileName.endsWith(".jasper") ? "" : ".jasper"));
            return JasperFillManager.fillReport(reportFile.getPath(), parameters, EpbPosGlobal.connection);
        } catch (Throwable ex) {
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    /**
     * Prints (or previews) a report of the report folder with the parameters.
     */
    public static void printIReport(String docId, String fileName, Map reportParameters, boolean preview, boolean print) {
        Object jasperPrint = getPrintIReport(docId, fileName, reportParameters);
        if (jasperPrint instanceof JasperPrint && print) {
            printPdfReportBySpecifyPrinter((JasperPrint) jasperPrint, null, preview ? "Y" : "N");
        }
    }

    public static void printIReport(String docId, String fileName, boolean preview, boolean print) {
        printIReport(docId, fileName, buildReportParameters(docId), preview, print);
    }

    public static void printIReport(boolean isReprint, String docId, String fileName, boolean preview, boolean print) {
        Map parameters = buildReportParameters(docId);
        if (parameters != null) {
            parameters.put("REPRINT", isReprint ? "Y" : "N");
        }
        printIReport(docId, fileName, parameters, preview, print);
    }

    /**
     * Prints the invoice report of the running document (report setting of the terminal).
     */
    public static void printInvoiceReport() {
        String docId = exLogic().printDocId == null || exLogic().printDocId.isEmpty() ? exLogic().epbPosMas.docId : exLogic().printDocId;
        String fileName = getReportSourceFileName("INVOICE");
        if (!exBlank(fileName)) {
            printIReport(docId, fileName, false, true);
        }
    }

    /**
     * Prints the order confirmation report of the document.
     */
    public static void printConfirmationOrderReport(String docId, boolean isReprint) {
        String fileName = getReportSourceFileName("ORDER");
        if (!exBlank(fileName)) {
            printIReport(isReprint, docId, fileName, false, true);
        }
    }

    /**
     * Prints the kitchen/order slip of a document.
     */
    public static void printOrder(String docId, BigDecimal recKey) {
        String fileName = getReportSourceFileName("ORDER");
        if (exBlank(fileName)) {
            return;
        }
        Map parameters = buildReportParameters(docId);
        if (parameters != null) {
            parameters.put("REC_KEY", recKey);
        }
        printIReport(docId, fileName, parameters, false, true);
    }

    public static void printPdfReportBySpecifyPrinter(JasperPrint jasperPrint, String printerName, String preview) {
        XposCommonUtility.printPdfReportBySpecifyPrinter(jasperPrint, printerName, preview);
    }

    /**
     * Points coefficient of the document amount on a points-coefficient day (birthday points type
     * A): the lowest matching coefficient, combined with the member's coefficient and the birthday
     * ratio as the period says (A member x period, C the larger of that and the birthday ratio,
     * else period x birthday ratio); 1 on other days.
     */
    public static BigDecimal getPointCoef(Date currDate, BigDecimal netAmt, Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        try {
            if (!Character.valueOf('A').equals(calVipBirthdayPtsType)) {
                return BigDecimal.ONE;
            }
            String day = new SimpleDateFormat("yyyyMMdd").format(currDate);
            List<Object> rows = LocalPersistence.getResultList(Pointcoef.class,
                    "SELECT * FROM POINTCOEF WHERE TO_CHAR(START_DATE, 'yyyyMMdd') <= ? AND TO_CHAR(END_DATE, 'yyyyMMdd') >= ? AND FROM_AMT <= ? AND TO_AMT >= ? ORDER BY POINT_COEF ASC",
                    new Object[]{day, day, netAmt, netAmt});
            if (rows == null || rows.isEmpty()) {
                return birthdayRatio;
            }
            Pointcoef pointcoef = (Pointcoef) rows.get(0);
            BigDecimal periodCoef = pointcoef.getPointCoef() == null ? BigDecimal.ONE : pointcoef.getPointCoef();
            BigDecimal vipCoef = exLogic().epbPosVip.vipPointCoef == null ? BigDecimal.ONE : exLogic().epbPosVip.vipPointCoef;
            BigDecimal memberCoef = vipCoef.multiply(periodCoef);
            if (Character.valueOf('A').equals(pointcoef.getBirthdayPointPolicy())) {
                return memberCoef;
            }
            if (Character.valueOf('C').equals(pointcoef.getBirthdayPointPolicy())) {
                return birthdayRatio != null && birthdayRatio.compareTo(memberCoef) > 0 ? birthdayRatio : memberCoef;
            }
            return periodCoef.multiply(birthdayRatio == null ? BigDecimal.ONE : birthdayRatio);
        } catch (Throwable ex) {
            return BigDecimal.ONE;
        }
    }

    /**
     * Recalculates the points of the lines by the double-points days of the shop (the
     * double-points rules decide; the birthday type and ratio were taken into the member
     * coefficient already).
     */
    public static void refreshTotalPtsAmtByDoublepoints(Character calVipBirthdayPtsType, BigDecimal birthdayRatio) {
        refreshTotalPtsAmtByDoublepoints();
    }

    /**
     * Parameters of the document's report, for a reprint when isReprint.
     */
    public static Map buildReportParameters(String docId, boolean isReprint) {
        Map parameters = buildReportParameters(docId);
        if (parameters != null) {
            parameters.put("REPRINT", isReprint ? "Y" : "N");
        }
        return parameters;
    }

    public static void main(String[] args) {
        BigDecimal totalAmt = new BigDecimal("500");
        BigDecimal minAmt = BigDecimal.ZERO;
        List<BigDecimal> lineTotalList = new ArrayList<BigDecimal>();
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("300"));
        lineTotalList.add(new BigDecimal("400"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt1:" + minAmt);

        // The minimum is reset before each case so one run's result is not carried into the next.
        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case mixes near-equal amounts, along with one line equal to the head total.
        lineTotalList.add(new BigDecimal("98"));
        lineTotalList.add(new BigDecimal("202"));
        lineTotalList.add(new BigDecimal("101"));
        lineTotalList.add(new BigDecimal("203"));
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("500"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt2:" + minAmt);

        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case has a line (600) larger than the head total.
        lineTotalList.add(new BigDecimal("600"));
        lineTotalList.add(new BigDecimal("100"));
        lineTotalList.add(new BigDecimal("50"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt3:" + minAmt);

        minAmt = BigDecimal.ZERO;
        lineTotalList.clear();
        // This case's lines add up to exactly 800.
        lineTotalList.add(new BigDecimal("201"));
        lineTotalList.add(new BigDecimal("300"));
        lineTotalList.add(new BigDecimal("279"));
        lineTotalList.add(new BigDecimal("20"));

        minAmt = new EpbPosLogicEx().doGetMinHeadTotalAmt(totalAmt, lineTotalList, minAmt);
        System.out.println("minAmt4:" + minAmt);
    }
}
