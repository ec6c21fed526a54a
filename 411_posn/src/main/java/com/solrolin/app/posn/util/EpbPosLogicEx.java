package com.solrolin.app.posn.util;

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
}
