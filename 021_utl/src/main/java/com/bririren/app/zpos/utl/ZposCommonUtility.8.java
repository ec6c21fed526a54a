package com.bririren.app.zpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosPayMethod;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.persistence.Column;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCommonUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());

    private static final Log LOG = LogFactory.getLog(ZposCommonUtility.class);

    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /** This method is used to clear Vip discount
     * <br>Clear data buffer:<br>
     * <br>Master Table     : ZposGlobal.zposlogic.zposmas.vipDisc
     * <br>Detail Table     : ZposGlobal.zposlogic.zposlineList.get(,).structZposline.vipDisc
     *                      : ZposGlobal.zposlogic.zposlineList.get(,).structZposline.vipDiscFlg
     * </br>
     *
     * @return true : means clear success.<br>
     *         false: means clear failed.
     */
    public static synchronized Boolean clearVipDisc() {
        try {
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // Clear Vip Discount in posmas table
            ZposGlobal.zposlogic.zposmas.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
            for (int i = 0; i < listSize; i++) {
                // getZposline loads line i into zposline; the assignments after it write to that
                // line.
                ZposGlobal.zposlogic.getZposline(i);
                ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "N";
            }
            return true;
        } catch (Throwable t) {
            LOG.error("Clear Vip disc failed!", t);
            return false;
        }
    }

    /**
     * This method is used to distribute head discount to line
     *
     * @param totalheaddisc head discount amount to distribute
     * @param headMcId head campaign id
     * @return true if the distribution succeeded
     */
    public static synchronized boolean distributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) { // totalheaddisc ,head discount
        try {
            BigDecimal proportionAmt = ZERO;
            BigDecimal totalDistributedAmt = ZERO;
            int index = 0;
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            // With no head discount, every line's campaign total and price just copy its
            // after-discount total and net price, so none keep values from an earlier
            // distribution.
            if (totalheaddisc.compareTo(ZERO) == 0) {
                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                    ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                }
            } else {
                for (int i = 0; i < listSize; i++) {
                    ZposGlobal.zposlogic.getZposline(i);
                    // A line shares the head discount only when headFlg is "Y" and it either has
                    // no line discount type ("N" or null) or its discount reason allows a head
                    // discount on top.
                    if ("Y".equals(
                            ZposGlobal.zposlogic.zposline.structZposline.headFlg) &&
                            (ZposGlobal.zposlogic.zposline.structZposline.discType == null ||
                            "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) ||
                            (!"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType) &&
                            "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.posDiscReasonHeadDiscFlg)))) {
                        index = i;
                        proportionAmt =
                                ZposArith.getRoundLineTotalAftDisc(
                                ZposGlobal.zposlogic.zposline.
                                structZposline.lineHeadAmt.divide(ZposGlobal.zposlogic.
                                zposmas.totalHeadAmt, 10, BigDecimal.ROUND_HALF_UP).multiply(totalheaddisc));
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                                ZposGlobal.zposlogic.zposline.
                                structZposline.lineTotalAftDisc.subtract(proportionAmt);
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                                ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.
                                structZposline.lineCamTotal.divide(ZposGlobal.zposlogic.
                                zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                    } else {
                        ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc;
                        ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice;
                    }
                }
                // put the rounding remainder of the discount on the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    // index is the last line that took a share; if no line qualified it stays 0,
                    // and line 0 takes the whole difference.
                    ZposGlobal.zposlogic.getZposline(index);
                    ZposGlobal.zposlogic.zposline.structZposline.lineCamTotal =
                        ZposGlobal.zposlogic.zposline.
                        structZposline.lineCamTotal.subtract(totalheaddisc.subtract(totalDistributedAmt));
                    ZposGlobal.zposlogic.zposline.structZposline.camPrice =
                        ZposArith.getRoundPrice(ZposGlobal.zposlogic.zposline.
                        structZposline.lineCamTotal.divide(ZposGlobal.zposlogic.
                        zposline.structZposline.stkQty, 10, BigDecimal.ROUND_HALF_UP));
                }
            }
            return true;
        } catch (Throwable t) {
            LOG.error("Distribute head discount failed!", t);
            return false;
        }
    }

    public static synchronized boolean enableCustomerDisp() {
        // The customer display is used only when the setting is "Y" and the port is not an empty
        // string. A null port still counts as enabled.
        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.isCustDisp)) {
            return false;
        }
        if ("".equals(ZposGlobal.zposlogic.zposSetting.custDispPort)) {
            return false;
        }
        return true;
    }



    /**
     * This method is used to assign default value for "Zposmas" data structure from system setting.
     */
    public static synchronized void defValueToPosmas() {
        try {
            // current machine number for the document date
            ZposGlobal.zposlogic.zposSetting.getCurrentMasNo(getDocDate());
            ZposGlobal.zposlogic.zposmas.transType = "A"; // default transaction type
            // default employee
            if (ZposGlobal.zposlogic.zposSetting.appSettingPromptmgrFlg == null ||
                    "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingPromptmgrFlg)) {
                ZposGlobal.zposlogic.zposmas.empId1 = ZposGlobal.zposlogic.zposSetting.loginShopEmpId;
                ZposGlobal.zposlogic.zposmas.empName1 = ZposGlobal.zposlogic.zposSetting.loginShopEmpName;
            }
            // default machine no
            ZposGlobal.zposlogic.zposmas.masNo = ZposGlobal.zposlogic.zposSetting.masNo;
            // default document date
            ZposGlobal.zposlogic.zposmas.docDate = getDocDate();
            // default document Id
            ZposGlobal.zposlogic.zposmas.docId = getDocIdForNewDocument(ZposGlobal.zposlogic.zposmas.docDate,ZposGlobal.zposlogic.zposmas.masNo);
        } catch (Exception ex) {
            // A failure leaves any fields already assigned in place; nothing is rolled back.
            LOG.error(ex);
        }
    }

    /** check bean for over column length
     * @param bean the bean to be checked
     * @return true or false.true means exceed,false means legal data that can be saved in database.
     */
    public static synchronized boolean checkBeanOverColumnLength(Object bean) {
        try {
            // Only fields declared on the bean's own class are checked; inherited fields are not.
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                String fieldName = field.getName();
                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldName);
                    // The first annotated field over its column length stops the check. Any
                    // exception, such as an unreadable property, counts as "not exceeding" and
                    // returns false.
                    if (new ZposCommonUtility().isOverColumnLength(bean.getClass(), fieldName, value)) {
                        String msg = "Length of the string exceeds the limit";
                        LOG.debug(msg + "(" + bean.getClass().getSimpleName()+"." + fieldName+":" + value +")");
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            return false;
        }
    }

    public static synchronized boolean checkOverDiscLimit(String empId, BigDecimal discNum) {
        List entities = null;
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }
        entities = LocalPersistence.getResultList(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, ZposGlobal.zposlogic.zposSetting.orgId});
        if (entities != null && !entities.isEmpty()) {
            EpEmp emp = (EpEmp) entities.get(0);
            // A missing employee, or a limit that is null, 0 or 100, means no limit is checked.
            if (emp == null || emp.getMaxDisc() == null ||
                    ZERO.compareTo(emp.getMaxDisc()) == 0 || new BigDecimal(100).compareTo(emp.getMaxDisc()) == 0) {
                return false;
            }
            String msg68 = (new ZposCommonUtility()).bundle.getString("STRING_MAX_OFFERS");
            String msg69 = new ZposCommonUtility().bundle.getString("STRING_DISCOUNT");
            // With calculation type "A" the number is a discount taken off, so more than the limit
            // is over. Otherwise the number is the percentage paid, so less than the limit is
            // over.
            if ("A".equals(ZposGlobal.zposlogic.zposSetting.discCalType)) {
                if (discNum.compareTo(emp.getMaxDisc()) > 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(emp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
                return false;
            } else {
                if (discNum.compareTo(emp.getMaxDisc()) < 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(emp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
                return false;
            }
        } else {
            return false;
        }
    }

    public static synchronized boolean checkModifyPosline(String modifiedType, int index) {
        try {
            ZposGlobal.zposlogic.getZposline(index);
            // campaign lines may only be modified when the setting allows it
            if (!"A".equals(modifiedType) && ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !"".equals(ZposGlobal.zposlogic.zposline.structZposline.mcId) && !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingModifyCamItem)) {
                return false;
            }
            // check for redeemed voucher lines
            if (("A".equals(modifiedType) || "C".equals(modifiedType)) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
                if ("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemVoucherCont)) {
                    // When vouchers are redeemed this way, a "X" line that already has a reference
                    // number cannot be changed with type "A" or "C".
                    if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        // modify VOUCHER disable
                        if (ZposGlobal.zposlogic.zposline.structZposline.refNo != null && ZposGlobal.zposlogic.zposline.structZposline.refNo.length() != 0) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } catch (Throwable t) {
            LOG.error(t);
            return false;
        }
    }

    public static synchronized BigDecimal getPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {
        // When rounding is off, the amount comes back as it was. Type 4 and any other code not
        // listed fall through to plain rounding at headPoint.
        if (payRoundFlg == null || !"Y".equals(payRoundFlg)) {
            return mustPay;
        }
        BigDecimal mustPayAfterRound;
        switch (payRoundType) {
            case 1: //Round UP
                mustPayAfterRound = ZposArith.roundUp(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 2: //Round 0.5
                mustPayAfterRound = ZposArith.roundFive(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 3: //Round Down
                mustPayAfterRound = ZposArith.roundDown(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 5: //Truncate Ten
                mustPayAfterRound = ZposArith.truncateToTen(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            case 6: //Round Nearest Ten
                mustPayAfterRound = ZposArith.roundNearestTen(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
            default:
                mustPayAfterRound = ZposArith.round(mustPay, ZposGlobal.zposlogic.zposSetting.headPoint);
                break;
        }
        return mustPayAfterRound;
    }

    /**
     * A payment method is found only if it belongs to the current organisation and is set up for
     * the current shop. A lookup failure gives null, the same as no match.
     */
    public static synchronized PosPayMethod getPayMethod(String pmId) {
        try {
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                        "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", Arrays.asList(new Object[]{pmId, ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.shopId}));
            return posPayMethod;
        } catch (Throwable t) {
            return null;
        }
    }

    public static synchronized String getMatchPmId(String orgId, String shopId, String currPmId, String pmRefNo) {
        PosPayMethod currPosPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class,
                "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(new Object[]{currPmId, orgId}));
        if (currPosPayMethod == null || currPosPayMethod.getPmInitChr() == null || currPosPayMethod.getPmInitChr().length() == 0) {
            return null;
        } else if (pmRefNo.startsWith(currPosPayMethod.getPmInitChr())) {
            return null;
        } else {
            // Among the shop's bank-card methods whose prefix starts pmRefNo, the longest prefix
            // wins. So with prefixes "4" and "4512", the reference "4512..." matches the "4512"
            // method.
            List resultList = LocalPersistence.getResultList(PosPayMethod.class, "SELECT PM_ID FROM POS_PAY_METHOD "
                    + "WHERE (ORG_ID, PM_ID) IN (SELECT ORG_ID, PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? AND ORG_ID = ?) AND REF_TYPE = 'B' AND REF_FLG = 'Y' AND LENGTH(PM_INIT_CHR) > 0 "
                    + "AND ? LIKE " + "PM_INIT_CHR||'%' "
                    + "ORDER BY LENGTH(PM_INIT_CHR) DESC", new Object[] {shopId, orgId, pmRefNo});
            if (resultList.isEmpty()) {
                return null;
            } else {
                return ((PosPayMethod) resultList.get(0)).getPmId();
            }
        }
    }

    public static synchronized String getPrintPayRef() {
        String output = "";
        try {
            if (!"Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.refFlg)) {
                return output;
            }
            if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.trim().length() == 0) {
                return output;
            }
            // References of type "A" or of the coupon type are printed in full, with no masking.
            if ("A".equals(ZposGlobal.zposlogic.zpospay.structZpospay.refType) || (""+ZposConstants.COUPON).equals(ZposGlobal.zposlogic.zpospay.structZpospay.refType)) {
                return ZposGlobal.zposlogic.zpospay.structZpospay.payRef;
            }
            // A reference that already holds "****" is printed as it stands. Otherwise it is
            // printed in four groups, each shown or replaced by "****" by its own flag.
            if (ZposGlobal.zposlogic.zpospay.structZpospay.payRef == null || ZposGlobal.zposlogic.zpospay.structZpospay.payRef.trim().length() == 0 || !ZposGlobal.zposlogic.zpospay.structZpospay.payRef.contains("****")) {
                // print first four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo1Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(0, 4);
                } else {
                    output += "****";
                }
                // print second four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo2Flg)) {
                    // The offsets 0-4, 5-9, 10-14 and 15 onwards expect one separator after each
                    // 4-digit group. The last group stops 2 characters before the end. A shorter
                    // reference throws, and the method returns "".
                    output +=  ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(5, 9);
                } else {
                    output += "****";
                }
                // print third four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo3Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(10, 14);
                } else {
                    output += "****";
                }
                // print last four digit
                if ("Y".equals(ZposGlobal.zposlogic.zpospay.structZpospay.cardNo4Flg)) {
                    output += ZposGlobal.zposlogic.zpospay.structZpospay.payRef.substring(15, ZposGlobal.zposlogic.zpospay.structZpospay.payRef.length()-2 );
                } else {
                    output += "****";
                }
            } else {
                return ZposGlobal.zposlogic.zpospay.structZpospay.payRef;
            }
        } catch (Throwable t) {
            LOG.error("Get pay ref failed!", t);
            return "";
        }
        return output;
    }
    public static synchronized boolean checkUserId(String userId) {

        // A null or empty id is rejected before the database is queried.
        if(userId==null || userId.length()==0){
            return false;
        }

        List result = LocalPersistence.getResultList(EpUser.class,
                "SELECT USER_ID FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});

        if(result==null || result.isEmpty()){
            return false;
        }

        return true;
    }


    public static synchronized String getSubPmId(String pmId) {
        if (pmId == null || pmId.length() == 0 ) {
            return "";
        }
        // The first payment with this pmId gives its sub method; with no match or an empty pmId,
        // the result is "".
        for (int i = 0; i < ZposGlobal.zposlogic.zpospayList.size(); i++) {
            if (pmId.equals(ZposGlobal.zposlogic.zpospayList.get(i).structZpospay.pmId)) {
                return ZposGlobal.zposlogic.zpospayList.get(i).structZpospay.subPmId;
            }
        }
        return "";
    }

    public static synchronized String getCardFormat(String orgId, int lenght) {
        try {
            String output = "";
            int suffixLenght;
            // 15-digit card numbers keep a shorter visible suffix
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                suffixLenght = 4;
            }
            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // The prefix is the longest BIN number on file for the organisation, or for rows with
            // no organisation; no rows or a null MAX gives 0, which is raised to 4 below.
            int prefixLenght = vector != null && vector.get(0) != null && (vector.get(0)+"").length() != 0 ? new BigDecimal(vector.get(0)+"").intValue() : 0;
            if (prefixLenght < 4) {
                prefixLenght = 4;
            }
            for (int i = 1; i <= lenght; i++) {
                String formular;
                // Positions after the bank BIN prefix and before the kept suffix are masked with
                // "*"; the rest stay "#". With length 16, prefix 6 and suffix 4, positions 7 to 12
                // are masked, giving "####-##**-****-####".
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    formular = "*";
                } else {
                    formular = "#";
                }
                // A dash follows positions 4, 8 and 12 only, so a 15-digit number gets three
                // dashes and the last group holds 3 characters.
                if (i == 4 || i == 8 || i == 12) {
                    formular += "-";
                }
                output = output + formular;
            }
            return output;
        } catch (Throwable t) {
            // Any failure, including a failed lookup, returns null rather than an empty format.
            return null;
        }

    }
}
