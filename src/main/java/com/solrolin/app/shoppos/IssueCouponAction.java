/*
 * Issues coupons for selected sales receipts and texts them to the member's phone. act reads
 * docId, vipId, classId, shopId and transType from each selected bean. It skips receipts that are
 * not type A or H, have no member, already have an SVMAS row whose remark is the receipt id, are
 * referenced by another POSMAS row, or whose member has no phone. For the rest it calls
 * issueCouponWithSalesReceipt, which checks the O2O settings, derives a qualifying amount from the
 * receipt lines, requests coupons through PosCouponUtility.callEpbCoupon and hands the returned
 * list to sendCouponSms. Failures are logged rather than thrown to the caller.
 */
package com.solrolin.app.shoppos;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.posutl.beans.PosCoupon;
import com.bririren.posutl.coupon.PosCouponUtility;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Posline;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Svmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.bririren.zjian.utl.ZjianMsgApi;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IssueCouponAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(IssueCouponAction.class);
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_TRANS_TYPE = "transType";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_VIP_ID = "vipId";
    private static final String PROPERTY_CLASS_ID = "classId";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    /**
     * Besides naming the vendor code compared with POSO2OVENDOR, this "A" is also compared with
     * the DiscFormat setting to choose how a VIP discount percentage is applied.
     */
    private static final String CRM_ZJIAN = "A";
    private static final String EMPTY = "";
    /**
     * Line type codes compared against Posline.getLineType(); the charge, points and head-discount
     * codes decide whether a receipt may earn a coupon at all.
     */
    private static final String STOCK_ITEM = "S";
    private static final String CHARGE_ITEM = "C";
    private static final String NONSTOCK_ITEM = "N";
    private static final String POINTS_ITEM = "X";
    private static final String HEADDISC_ITEM = "M";
    private static final String DISCAMOUNT_ITEM = "Z";
    private static final String VIPDISC_ITEM = "Y";
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Supplies the MESSAGE_EDIT_SUCCEEDED text shown once all selected beans have been handled.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoppos", BundleControl.getAppBundleControl());
    
    /**
     * Constructs an <code>IssueCouponAction</code> object.
     * 
     * @param compoundView
     * @param block
     */
    public IssueCouponAction(final View compoundView, final Block block) {
        super(compoundView, block, null);
        // Sets the action name, which act also uses as the title of its dialogs.
        postInit();
    }

    /*
     *  Issue coupon with sales receipt.
     */
    @Override
    public void act(final List<Object> beans) {
        // Without an application home there is no user, organisation or location to work with, so
        // the action ends silently and shows no dialog.
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (beans == null || beans.isEmpty()) {
            JOptionPane.showMessageDialog(null, "Please select some records in the check list", (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Beans are handled one at a time, and the catch at the end of the loop body keeps a
            // failure on one receipt from stopping the others.
            for (Object bean : beans) {
                try {
                    String docId;
                    String vipId;
                    String classId;
                    String shopId;
                    String transType;
                    try {
                        docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
                        vipId = (String) PropertyUtils.getProperty(bean, PROPERTY_VIP_ID);
                        classId = (String) PropertyUtils.getProperty(bean, PROPERTY_CLASS_ID);
                        shopId = (String) PropertyUtils.getProperty(bean, PROPERTY_SHOP_ID);
                        // Concatenating with "" turns a null or non-string property into text, so
                        // a null transType becomes "null" and is rejected by the A/H check below.
                        transType = PropertyUtils.getProperty(bean, PROPERTY_TRANS_TYPE) + "";
                    } catch (Exception ex) {
                        LOG.error("error getting properties", ex);
                        // A bean without these properties returns from act completely, so the
                        // remaining beans are not processed and the success dialog is not shown.
                        return;
                    }
                    //active or collection
                    if (!("A".equals(transType)) && !("H".equals(transType))) {
                        LOG.info("It is not active or collection");
                        continue;
                    }
                    if (vipId == null || vipId.isEmpty()) {
                        LOG.info("vipId is null");
                        continue;
                    }

                    //check if the sales receipt has already processed
                    List<Object> resultSV = EPBRemoteFunctionCall.pullEntities(
                            "SELECT REC_KEY FROM SVMAS WHERE REMARK = ?", new Object[]{docId}, Svmas.class);
                    if (!resultSV.isEmpty()) {
                        LOG.info("Coupon exists. ->" + docId);
                        continue;
                    }
                    //check if the sales receipt has been cancelled
                    List<Object> resultPosmas = EPBRemoteFunctionCall.pullEntities(
                            "SELECT REC_KEY FROM POSMAS WHERE REF_DOC_ID = ?", new Object[]{docId}, Posmas.class);
                    if (!resultPosmas.isEmpty()) {
                        LOG.info("Sales receipt is cancelled. ->" + docId);
                        continue;
                    }
                    // The phone is needed to deliver the coupon message, so a member with no phone
                    // gets no coupon issued.
                    String vipPhone1 = getVipPhone1(vipId);
                    if (vipPhone1 == null || vipPhone1.isEmpty()) {
                        LOG.info("vipPhone1 is empty");
                        continue;
                    }
                    String empId = "";
                    String empName = "";
                    // The employee id is taken from the first EP_EMP row for the current user and
                    // organisation; when none matches it stays empty and sendCouponSms falls back
                    // to the user id. empName is passed on empty.
                    List<EpEmp> epEmpList = EpbApplicationUtility.getEntityBeanResultList(
                            EpEmp.class, "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ?",
                            Arrays.asList(new Object[]{applicationHome.getUserId(), applicationHome.getOrgId()}));
                    if(epEmpList != null && epEmpList.size() > 0){
                       empId = epEmpList.get(0).getEmpId();
                    }
                                        
                    issueCouponWithSalesReceipt(applicationHome, shopId, docId, vipId, classId, vipPhone1, empId, empName);
                } catch (Exception ex) {
                    LOG.error("error updating", ex);
                }
            }
            // Shown after the loop no matter how many beans were skipped or failed, since those
            // outcomes are only logged.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDIT_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Computes the qualifying amount for one receipt and issues coupons for it. Each guard that
     * fails logs and returns, and anything thrown is caught at the end, so callers always regain
     * control normally.
     */
    public static void issueCouponWithSalesReceipt(ApplicationHome applicationHome, String shopId, String docId, String vipId, String vipClassId, String vipPhone, String empId, String empName) {
        try {
            LOG.info("--issueCouponWithSalesReceipt--");
            // Coupon issuing only proceeds when POSO2OCONT is "Y" and POSO2OVENDOR is non-empty;
            // otherwise the method returns before touching the database.
            String posO2oCont = BusinessUtility.getSetting("POSO2OCONT");
            String posO2oVendor = "";
            if (STRING_YES.equals(posO2oCont)) {
                posO2oVendor = BusinessUtility.getSetting("POSO2OVENDOR");
                if (posO2oVendor == null || posO2oVendor.length() == 0) {
                    return;
                }
            }else{
                return;
            }
            List<Object> resultPosmas = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM POSMAS WHERE DOC_ID = ?", new Object[]{docId}, Posmas.class);
            if (resultPosmas == null || resultPosmas.isEmpty()) {
                LOG.info("posmas is empty");
                return;
            }
            Posmas posmas = (Posmas) resultPosmas.get(0);

            List<Object> resultPosline = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM POSLINE WHERE DOC_ID = ?", new Object[]{docId}, Posline.class);
            if (resultPosline == null || resultPosline.isEmpty()) {
                LOG.info("posline is empty");
                return;
            }

            // A missing, zero or negative grand total means there is nothing to base a coupon on.
            if (posmas.getGrantTotal() == null || ZERO.compareTo(posmas.getGrantTotal()) >= 0) {
                LOG.info("grantTotal:" + posmas.getGrantTotal());
                return;
            }
            BigDecimal baseOnAmount = ZERO;
            boolean disallowIssue = false;
            String discCalType = BusinessUtility.getSetting("DiscFormat");
            // The SVVIP setting is looked up for module POSN using the location id for both the
            // location arguments; when it is "Y", a member id and class id become mandatory.
            String appSettingSvVip = BusinessUtility.getAppSetting(
                    "POSN", applicationHome.getLocId(), applicationHome.getLocId(), "SVVIP");
            // posO2oCont is already known to be "Y" here, so in practice only vendor "A"
            // continues; any other vendor returns at the else branch.
            if(STRING_YES.equals(posO2oCont) && CRM_ZJIAN.equals(posO2oVendor)){
                if(STRING_YES.equals(appSettingSvVip)){
                    if((vipId == null || vipId.isEmpty())  || (vipClassId == null || vipClassId.isEmpty())){
                        LOG.info("vip ID is null or class ID is null");
                        return;
                    }
                }
                
                int posLineNum = resultPosline.size();
                LOG.info("size:"+posLineNum);
                boolean includeHeadDisc = false;
                // The first pass only records whether any head-discount line exists, because that
                // changes how every line is summed in the second pass.
                for (int i=0;i<posLineNum;i++) {
                    Posline posline = (Posline) resultPosline.get(i);
                    if(HEADDISC_ITEM.equals(posline.getLineType()+"")){
                        includeHeadDisc = true;
                    }
                }
                // The second pass stops at the first line that forbids issuing: a charge line with
                // a ref1, any non head-discount line carrying an mcId, or a points line. Lines
                // summed before that break do not matter, because the method returns when
                // disallowIssue is set.
                for (int p=0;p<posLineNum;p++) {
                    Posline posline = (Posline) resultPosline.get(p);
                    if (CHARGE_ITEM.equals(posline.getLineType()+"") && (posline.getRef1() != null && posline.getRef1().length() != 0)) {
                        disallowIssue = true;
                        LOG.info("coupon disallow issue");
                        break;
                    } else if (!(HEADDISC_ITEM.equals(posline.getLineType()+"")) && (posline.getMcId() != null && posline.getMcId().length() != 0)) {
                        LOG.info("campaign disallow issue");
                        disallowIssue = true;
                        break;
                    } else if (POINTS_ITEM.equals(posline.getLineType()+"")) {
                        LOG.info("points disallow issue");
                        disallowIssue = true;
                        break;
                    } else {
                        // Only lines whose discType is "N" count toward the amount; lines with any
                        // other discType, including null (which reads as "null"), are passed over.
                        if (!(NONSTOCK_ITEM.equals(posline.getDiscType()+""))) {
                            LOG.info("--continue--");
                            continue;
                        }
                        // When the receipt has a head discount, stock, non-stock and head-discount
                        // lines all add their lineTotalAftdisc unrounded, so the head discount is
                        // already reflected in the sum.
                        if(includeHeadDisc && (HEADDISC_ITEM.equals(posline.getLineType()+"") || STOCK_ITEM.equals(posline.getLineType()+"") || NONSTOCK_ITEM.equals(posline.getLineType()+""))){
                            baseOnAmount = baseOnAmount.add(posline.getLineTotalAftdisc());
                        } else {
                            if(STOCK_ITEM.equals(posline.getLineType()+"") || NONSTOCK_ITEM.equals(posline.getLineType()+"")){
                                // Without a head discount, only stock and non-stock lines count,
                                // using stkQty times netPrice, less the VIP discount when
                                // vipDiscFlg is "Y".
                                if (STRING_YES.equals(posline.getVipDiscFlg()+"")) {
                                    BigDecimal amountVipDisc = null;
                                    // The rate vipDisc/100 is rounded to two places first, so a
                                    // vipDisc of 12.5 gives 0.13. With DiscFormat "A", qty 2,
                                    // price 50 and vipDisc 10 give a discount of 100 × 0.10 = 10
                                    // and an added amount of 90.00. With any other format the
                                    // factor is (100 − 10)/100 = 0.90, giving a discount of 90 and
                                    // an added amount of 10.00.
                                    if(CRM_ZJIAN.equals(discCalType)){
                                        amountVipDisc = posline.getStkQty().multiply(posline.getNetPrice()).multiply(posline.getVipDisc().divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP));
                                    }else{
                                        amountVipDisc = posline.getStkQty().multiply(posline.getNetPrice()).multiply(
                                                (HUNDRED.subtract(posline.getVipDisc())).divide(HUNDRED, 2, BigDecimal.ROUND_HALF_UP));
                                    }
                                    BigDecimal amountAfterVipDisc = posline.getStkQty().multiply(posline.getNetPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).subtract(amountVipDisc);
                                    baseOnAmount = baseOnAmount.add(amountAfterVipDisc).setScale(2, BigDecimal.ROUND_HALF_UP);
                                } else {
                                    baseOnAmount = baseOnAmount.add(posline.getStkQty().multiply(posline.getNetPrice()).setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                }
                            }
                        }
                    }
                }
                if(disallowIssue){
                    LOG.info("disallowIssue");
                    return;
                }
            }else{
                LOG.info("early return");
                return;
            }
            // Receipts made only of skipped lines, or whose discounts cancel out the amount, end
            // here without calling the coupon service.
            if (baseOnAmount.compareTo(ZERO) <= 0) {
                LOG.info("baseOnAmount is equal to zero or less than zero");
                return;
            }
            LOG.info("baseOnAmount:" + baseOnAmount);
            // The qualifying amount, member and class go to the coupon service with the fixed type
            // "A"; its reply map carries msgId, msg and, on success, couponList.
            Map<String, Object> resultMap = PosCouponUtility.callEpbCoupon(
                    applicationHome.getOrgId(), applicationHome.getLocId(), shopId, docId, "A",
                    vipId, vipClassId, baseOnAmount, applicationHome.getUserId());
            if ("OK".equals(resultMap.get("msgId"))) {
                @SuppressWarnings("unchecked")
                final List<PosCoupon> list = (List) resultMap.get("couponList");
                if (list == null || list.isEmpty()) {
                    LOG.info("no issue coupons");
                }
                // Called even when the list is null or empty; in those cases no message is sent.
                sendCouponSms(applicationHome, list, shopId, vipPhone, empId, empName);
            } else {
                LOG.info("msgId:" + resultMap.get("msgId") + ",msg:" + resultMap.get("msg"));
                return;
            }
        } catch (final Throwable ex) {
            LOG.error("Failed to exec issueCouponWithReceipt", ex);
        }
    }
    
    /*
     * Send the coupon message when the customer is using ZJian.
     */
    public static boolean sendCouponSms(ApplicationHome applicationHome, List<PosCoupon> posCouponList, String shopId, String vipPhone1, String empId, String empName) {
        // The batch number starts as the site number followed by a yyyyMMddHHmmss timestamp of the
        // moment of sending.
        try {
            String batchNo = EpbSharedObjects.getSiteNum() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            Random randomGenerator = new Random();
            // nextInt(999) gives 0 to 998. Each coupon appends the current value to the running
            // batch number and then increments it, so for 41 the first coupon gets base+"41" and
            // the second base+"4142".
            int randomInt = randomGenerator.nextInt(999);
            // An unknown shop yields an empty department id rather than stopping the send.
            String deptId = getDeptId(shopId);
            String userId = applicationHome.getUserId();
            String couponId = "";
            for (PosCoupon posCoupon : posCouponList) {
                batchNo = batchNo + randomInt;
                randomInt++;
                couponId = posCoupon.getCouponId();
                LOG.info("sending:" + "couponId=" + couponId);
                // The sending employee is empId when one is set, otherwise the logged-in user id.
                String errMsg = ZjianMsgApi.sendVoucherMessage(batchNo, vipPhone1, couponId, posCoupon.getDiscount()
                        , DATE_FORMAT.format(posCoupon.getStartDate()), DATE_FORMAT.format(posCoupon.getEndDate())
                        , deptId, empId != null && empId.length() != 0 ? empId : userId, empName);
                // An empty string from sendVoucherMessage means success; any other text is logged
                // with the coupon details and the loop moves on to the next coupon.
                if (!EMPTY.equals(errMsg)) {
                    LOG.info(errMsg + "(" + "couponId=" + couponId + "discount=" + posCoupon.getDiscount() + "startDate=" + posCoupon.getStartDate() + "endDate=" + posCoupon.getEndDate() + ")");
                    continue;
                }
                LOG.info("send successfully:" + "couponId=" + couponId);
            }
            // True only means no exception was thrown; coupons whose send returned an error
            // message still lead to true.
            return true;
        } catch (Throwable e) {
            LOG.error("failed to sendMessage", e);
            return false;
        }
    }

    /**
     * Returns the dept id of the first POS_SHOP_MAS row for the shop, or an empty string when no
     * row is found.
     */
    private static String getDeptId(String shopId) {
        List<Object> resultPosShopMas = LocalPersistence.getResultList(
                PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", new Object[]{shopId});
        return resultPosShopMas != null && !resultPosShopMas.isEmpty() ? ((PosShopMas) resultPosShopMas.get(0)).getDeptId() : "";
    }
    
    /**
     * Returns the first matching member's first phone, or an empty string when the member is not
     * found, which makes act skip the receipt.
     */
    private static String getVipPhone1(String vipId) {
        List<Object> resultPosVipMas = LocalPersistence.getResultList(
                PosVipMas.class, "SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ? ", new Object[]{vipId});
        return resultPosVipMas != null && !resultPosVipMas.isEmpty() ? ((PosVipMas) resultPosVipMas.get(0)).getVipPhone1() : "";
    }

    /**
     * Set value for putValue(NAME).
     */
    private void postInit() {
        putValue(Action.NAME, "Issue Coupon");
    }
}
