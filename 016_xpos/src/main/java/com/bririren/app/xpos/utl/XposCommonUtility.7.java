package com.bririren.app.xpos.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosReturnMas;
import com.bririren.pst.entity.VipEducation;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.persistence.Column;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers for the POS screen. Nearly all of them read or change the shared state in
 * XposGlobal.xposlogic. They are synchronized on the class so that only one helper touches that
 * state at a time.
 */
public class XposCommonUtility {

    /**
     * Instance field, so the static methods build a new XposCommonUtility each time they need a
     * bundle message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCommonUtility.class);
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Distribute header discount to each line.
     * 
     * - Distribute head discount to corresponding line by get line amount, then take line amount divide by line total amount. 
     * the remaining amount will distribute to the end of line 
     * 
     */
    public static synchronized boolean distributeHeadDiscToLine(BigDecimal totalheaddisc, String headMcId) {
        // Any failure, such as a null amount, a zero divisor or a bad index, is logged and
        // reported as false. Lines already rewritten before the failure keep their new values.
        try {
            // Declare
            BigDecimal proportionAmt = ZERO;
            BigDecimal totalDistributedAmt = ZERO;

            // Get Max Size for Listing
            int lastIndex = 0;
            // The size is read once. Lines added or removed while this runs are not seen by the
            // loop.
            int listSize = XposGlobal.xposlogic.xposlineList.size();

            // If no head discount make this default value
            if (totalheaddisc.compareTo(ZERO) == 0) {

                // Reset line dis
                for (int i = 0; i < listSize; i++) {
                    // getXposline(i) loads line i into xposlogic.xposline, and every statement
                    // below edits that loaded line. Do not reorder the load and the edits.
                    XposGlobal.xposlogic.getXposline(i);
                    // Set to Disc = NetPrice
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;

                    // Set to Disc Unit Price = Unit Price (NetPrice)
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;

                }

            } else {

                // Loop Line List
                for (int i = 0; i < listSize; i++) {
                    // Set tmp line
                    XposGlobal.xposlogic.getXposline(i);

                    // Check whether the line takes part in the head discount
                    if ("Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.headFlg)
                            && (XposGlobal.xposlogic.xposline.structEpbPosLine.discType == null
                            || "N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            || !"N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)
                            && "Y".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.posDiscReasonHeadDiscFlg))) {

                        // Get Line Total
                        // Get Head Discount Amount
                        lastIndex = i;
                        // Share for this line is lineHeadAmt / totalHeadAmt scaled to 10 places
                        // with rounding mode 4 (HALF_UP), times the head discount. Example: 30 of
                        // a 120 total with a 10 discount gives 0.25 x 10 = 2.5. A totalHeadAmt of
                        // zero throws ArithmeticException, which is caught and turns into a false
                        // return.
                        proportionAmt = XposGlobal.xposlogic.xposline.structEpbPosLine.lineHeadAmt.divide(XposGlobal.xposlogic.xposmas.totalHeadAmt, 10, 4).multiply(totalheaddisc);
                        // Each share is rounded on its own, so the sum can drift from
                        // totalheaddisc by a few units of the last place. The block after the loop
                        // puts that drift back.
                        proportionAmt = XposArith.getRoundLineTotalAftDisc(proportionAmt);
                        // The running total of rounded shares is what the leftover is worked out
                        // from later. It must add the rounded value, not the raw one, or the
                        // leftover would miss the rounding drift.
                        totalDistributedAmt = totalDistributedAmt.add(proportionAmt);

                        // Adjust Cam Total
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc.subtract(proportionAmt);

                        // Adjust Cam Price
                        // Adjust Line Unit Price
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, 4));


                    } else {

                        // Adjust Cam Total
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc;

                        // Set to Disc Unit Price = Unit Price (NetPrice)
                        XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice;

                    }
                }

                // Add the remaining amount to the last distributed line
                if (totalheaddisc.compareTo(totalDistributedAmt) != 0) {
                    // Initial Line Data
                    XposGlobal.xposlogic.getXposline(lastIndex);

                    // Adjust Cam Total
                    XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal = XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.add(totalheaddisc.subtract(totalDistributedAmt));

                    // Adjust Cam Price
                    // Adjust Line Unit Price
                    XposGlobal.xposlogic.xposline.structEpbPosLine.camPrice = XposArith.getRoundPrice(XposGlobal.xposlogic.xposline.structEpbPosLine.lineCamTotal.divide(XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty, 10, 4));
                }
            }

            // Return Result
            return true;
        } catch (Throwable ex) {
            LOG.error("Distribute head discount failed!", ex);
            return false;
        }
    }

       /**
        * Returns true only when the customer display is turned on ("Y") and the port is not the
        * empty string. A null port still counts as configured.
        */
       public static synchronized boolean enableCustomerDisp() {
        // Check if to enable customer display
        if (!"Y".equals(XposGlobal.xposlogic.xposSetting.isCustDisp)) {
            return false;
        }

        // Check customer display port
        if ("".equals(XposGlobal.xposlogic.xposSetting.custDispPort)) {
            return false;
        }

        // If here then have customer display to display
        return true;
    }
   
    /**
     * Assign default value to transaction header
     */
    public static synchronized void defValueToPosmas() {

        try {

            // Below assign the default value received
            XposGlobal.xposlogic.xposSetting.getCurrentMasNo(false, XposCommonUtility.getDocDate());
            XposGlobal.xposlogic.xposmas.transType = "A";
           
            // The login shop employee becomes employee 1 only when prompting for a manager is off
            // (null or "N"). Otherwise the employee fields are left as they were.
            if (XposGlobal.xposlogic.xposSetting.appSettingPromptmgrFlg == null || "N".equals(XposGlobal.xposlogic.xposSetting.appSettingPromptmgrFlg)) {
                XposGlobal.xposlogic.xposmas.empId1 = XposGlobal.xposlogic.xposSetting.loginShopEmpId;
                XposGlobal.xposlogic.xposmas.empName1 = XposGlobal.xposlogic.xposSetting.loginShopEmpName;
            }


            XposGlobal.xposlogic.xposmas.masNo = XposGlobal.xposlogic.xposSetting.masNo;

            // Update document date time
            XposGlobal.xposlogic.xposmas.docDate = XposCommonUtility.getDocDate();

            // Update document ID
            XposGlobal.xposlogic.xposmas.docId = XposCommonUtility.getDocIdForNewDocument(false, XposGlobal.xposlogic.xposmas.docDate, XposGlobal.xposlogic.xposmas.masNo);

        } catch (Exception ex) {
            // Failures are only logged. The header may be left half filled.
            LOG.error(ex);
        }
    }

    

    public static synchronized boolean checkBeanOverColumnLength(Object bean) {
        try {
            Field[] fields = bean.getClass().getDeclaredFields();
            for (Field field : fields) {
                String fieldname = field.getName();

                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldname);
                    if (new XposCommonUtility().isOverColumnLength(bean.getClass(), fieldname, value)) {
                        String msg = "Length of the string exceeds the limit";
                        LOG.debug("Length of the string exceeds the limit(" + bean.getClass().getSimpleName() + "." + fieldname + ":" + value + ")");
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * check if over staff's max discount
     */
    public static synchronized boolean checkOverDiscLimit(String empId, BigDecimal discNum) {

        // A blank or missing employee, or one not found in the organization, is never over the
        // limit.
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }
        @SuppressWarnings("unchecked")
        List<Object> entities = LocalPersistence.getResultList(EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?",
                new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});

        if (entities == null || entities.isEmpty()) {
            return false;
        }

        EpEmp epEmp = (EpEmp) entities.get(0);

        // A max discount of null, 0 or 100 means no limit is enforced.
        if (epEmp != null && epEmp.getMaxDisc() != null
                && ZERO.compareTo(epEmp.getMaxDisc()) != 0
                && new BigDecimal(100).compareTo(epEmp.getMaxDisc()) != 0) {
            String msg68 = new XposCommonUtility().bundle.getString("STRING_MAX_OFFERS");
            String msg69 = new XposCommonUtility().bundle.getString("STRING_DISCOUNT");
            // With discCalType "A", discNum is compared as an amount off, so larger than max is
            // over the limit. With any other type it is compared as the rate left to pay, so
            // smaller than max is over the limit. Example: with max 20, type "A" rejects 25, while
            // another type rejects 15.
            if ("A".equals(XposGlobal.xposlogic.xposSetting.discCalType)) {
                // check above
                if (discNum.compareTo(epEmp.getMaxDisc()) > 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
            } else {
                // check below
                if (discNum.compareTo(epEmp.getMaxDisc()) < 0) {
                    LOG.debug(msg68 + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% " + msg69 + " --> " + EpbSharedObjects.getLineNumberFormat().format(discNum));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * check if to modify posline
     */
    public static synchronized boolean checkModifyPosline(String modifiedType, int index) {
        try {
            // Loads line index into xposlogic.xposline for the checks below.
            XposGlobal.xposlogic.getXposline(index);
            // For any change type except "A", a campaign line (non-empty mcId) may be changed only
            // when modifying campaign items is allowed.
            if (!"A".equals(modifiedType)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.mcId != null
                    && !"".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.mcId)
                    && !"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingModifyCamItem)) {
                // have a campain no && not allow modify camp item variable
                return false;
            }

            // redeemed e-voucher line with a reference number

            if (("A".equals(modifiedType) || "C".equals(modifiedType))
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemEnableEVoucher)
                    && "Y".equals(XposGlobal.xposlogic.xposSetting.appSettingRedeemVoucherCont)
                    && "X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.refNo != null
                    && XposGlobal.xposlogic.xposline.structEpbPosLine.refNo.length() != 0) {
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return false;
        }
    }


    /**
     * Get payment rounding type amount
     *
     * 1 : round up, 2 : round five, 3 : round down, 5 : truncate to ten, 6 : round nearest ten, others : round
     */
    public static synchronized BigDecimal getPayRoundingTypeAmt(String payRoundFlg, int payRoundType, BigDecimal mustPay) {

        // Check if pay margin flag
        if (payRoundFlg != null && "Y".equals(payRoundFlg)) {
            // Process the rounding
            BigDecimal mustPayAfterRound;
            switch (payRoundType) {
                case 1:
                    mustPayAfterRound = XposArith.roundUp(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 2:
                    mustPayAfterRound = XposArith.roundFive(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 3:
                    mustPayAfterRound = XposArith.roundDown(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 5:
                    mustPayAfterRound = XposArith.truncateToTen(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                case 6:
                    // Round nearest 10
                    mustPayAfterRound = XposArith.roundNearestTen(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
                default:
                    mustPayAfterRound = XposArith.round(mustPay, XposGlobal.xposlogic.xposSetting.headPoint);
                    break;
            }
            return mustPayAfterRound;
        } else {
            // Return the original amt if not rounding flag
            return mustPay;
        }
    }

    /**
     * Get the pay method if have Parameter : pmId
     */
    public static synchronized PosPayMethod getPayMethod(String pmId) {
        try {
           // Only finds a method that is set up for the current shop. Any failure returns null,
           // the same as not found.
           PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, 
                   "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND PM_ID IN (SELECT PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? )", 
                   Arrays.asList(new Object[]{pmId, XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.shopId}));
           return posPayMethod;
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Get a payment method name Parameter : orgId - Organization ID pmId - Payment method ID
     */
    public static synchronized String getPmName(String orgId, String pmId) {
        try {
            if (pmId == null || pmId.length() == 0) {
                return "";
            }
            // Get payement name
            PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, orgId}));
            // A missing method gives an empty name, not null.
            if (posPayMethod == null) {
                LOG.debug("pmId is empty");
            }
            return posPayMethod == null ? "" : posPayMethod.getName();
        } catch (Throwable throwable) {
            LOG.error("error getting payment", throwable);
            return "";
        }
    }

    /**
     * Looks for a better match only when the current method is a type-"B" reference method with a
     * non-empty prefix. A pmRefNo that already starts with that prefix returns null, meaning keep
     * the current method. A null pmRefNo throws here.
     */
    public static synchronized String getMatchPmId(String orgId, String shopId, String currPmId, String pmRefNo) {
        PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ? AND REF_TYPE = 'B' AND REF_FLG = 'Y'", Arrays.asList(new Object[]{currPmId, orgId}));
        if (posPayMethod != null && posPayMethod.getPmInitChr() != null && posPayMethod.getPmInitChr().length() != 0) {
            if (pmRefNo.startsWith(posPayMethod.getPmInitChr())) {
                return null;
            } else {
                // Among the shop's methods whose prefix begins pmRefNo, the longest prefix wins.
                // For example, "45" is chosen over "4" for "4512...".
                String sql = "SELECT PM_ID FROM POS_PAY_METHOD WHERE (ORG_ID, PM_ID) IN (SELECT ORG_ID, PM_ID FROM POS_SHOP_PAY_METHOD WHERE SHOP_ID = ? AND ORG_ID = ?) "
                        + "AND REF_TYPE = 'B' AND REF_FLG = 'Y' AND LENGTH(PM_INIT_CHR) > 0 AND ? LIKE PM_INIT_CHR||'%' "
                        + "ORDER BY LENGTH(PM_INIT_CHR) DESC";
                @SuppressWarnings("unchecked")
                List<Object> entities = LocalPersistence.getResultList(PosPayMethod.class, sql, new Object[]{shopId, orgId, pmRefNo});
                if (entities.isEmpty()) {
                    return null;
                }
                return ((PosPayMethod) entities.get(0)).getPmId();
            }
        } else {
            return null;
        }
    }

    /**
     * Get print pay ref
     */
    public static synchronized String getPrintPayRef() {
        // Declare output string
        String output = "";
        try {

            // Prints nothing unless the reference flag is "Y" and payRef is not blank.
            if (!"Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.refFlg)) {
                return output;
            }

            if (XposGlobal.xposlogic.xpospay.structXpospay.payRef == null
                    || XposGlobal.xposlogic.xpospay.structXpospay.payRef.trim().length() == 0) {
                return output;
            }

            // Check first the reference type
            // if All access
            if (XposGlobal.xposlogic.xpospay.structXpospay.refType.equals("A")) {
                output = XposGlobal.xposlogic.xpospay.structXpospay.payRef;
            } else if ((XposGlobal.xposlogic.xpospay.structXpospay.payRef != null
                    && XposGlobal.xposlogic.xpospay.structXpospay.payRef.trim().length() != 0)
                    && XposGlobal.xposlogic.xpospay.structXpospay.payRef.contains("****")) {
                return XposGlobal.xposlogic.xpospay.structXpospay.payRef;
            } else {
                // Masking assumes a grouped layout such as "1234-5678-9012-3456..": groups at 0-4,
                // 5-9 and 10-14, and the last group from 15 up to the final two characters. Each
                // group is kept only when its flag is "Y". A shorter payRef throws and returns "".
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo1Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(0, 4);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo2Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(5, 9);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo3Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(10, 14);
                } else {
                    output += "****";
                }
                if ("Y".equals(XposGlobal.xposlogic.xpospay.structXpospay.cardNo4Flg)) {
                    output += XposGlobal.xposlogic.xpospay.structXpospay.payRef.substring(15, XposGlobal.xposlogic.xpospay.structXpospay.payRef.length() - 2);
                } else {
                    output += "****";
                }
            }
        } catch (Throwable ex) {
            LOG.error("Get pay ref failed!", ex);
            output = "";
        }

        // Return print pay ref
        return output;
    }

    

    

    public static synchronized boolean checkUserId(String userId) {
    
        
        if (userId == null || userId.length() == 0){
            return false;
        }
       
        @SuppressWarnings("unchecked")
        List<Object> entities = LocalPersistence.getResultList(EpUser.class, "SELECT USER_ID FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});

        // True only when the user id exists in EP_USER.
        return (entities == null || entities.isEmpty()) ? false : true;
        
    }
    

    /**
     * Get sub method id
     *
     */
    public static synchronized String getSubPmId(String pmId) {
        if (pmId == null || pmId.length() == 0) {
            return "";
        }

        // Returns the sub method of the first payment using pmId, or "" if there is none.
        for (int i = 0; i < XposGlobal.xposlogic.xpospayList.size(); i++) {
            if (pmId.equals(XposGlobal.xposlogic.xpospayList.get(i).structXpospay.pmId)) {
                return XposGlobal.xposlogic.xpospayList.get(i).structXpospay.subPmId;
            }
        }
        return "";
    }

    /**
     * Get credit card number format
     */
    public static synchronized String getCardFormat(String orgId, int lenght) {
        try {
            String cardFormat = "";
            int suffixLenght;

            // if 15-digit card
            if (lenght == 15) {
                suffixLenght = 3;
            } else {
                // if other card lengths
                suffixLenght = 4;
            }

            Vector vector = EpbApplicationUtility.getSingleResult("SELECT MAX(LENGTH(bin_no)) FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
            // The prefix length is the longest BIN for this organization or any shared row, and
            // never less than 4.
            int prefixLenght = (vector == null || vector.get(0) == null || (vector.get(0)+"").length() == 0) ? 0 : new BigDecimal(vector.get(0)+"").intValue();

            if (prefixLenght < 4) {
                prefixLenght = 4;
            }

            // Builds a mask pattern: "#" shows a digit and "*" hides it, with "-" after places 4,
            // 8 and 12. Example: length 16 with a 6-digit BIN gives "####-##**-****-####".
            for (int i = 1; i <= lenght; i++) {
                String sign;
                if (i > prefixLenght && i <= (lenght - suffixLenght)) {
                    sign = "*";
                } else {
                    sign = "#";
                }

                // if goes to the 4th,8th,12th place
                // insert "-"
                if (i == 4 || i == 8 || i == 12) {
                    sign += "-";
                }
                cardFormat += sign;
            }
            return cardFormat;
        } catch (Throwable throwable) {
            // A query or parse failure returns null, not a format.
            return null;
        }
    }


    public static synchronized String getSelectDiscReason(String discId, String discType) {
        // The LOV is filtered by the shop and discType given through these contexts. discId
        // pre-selects and pre-filters the list.
        ApplicationHome applicationHome = new ApplicationHome(XposGlobal.xposlogic.xposSetting.appCode, EpbSharedObjects.getCharset(), XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, EpbSharedObjects.getUserId());
        List<String> discIds = new ArrayList<String>();
        if (discId != null && discId.length() != 0) {
            discIds.add(discId);
        }
        String initialFilterString = discId;
        Object[] recoveringSelectionKeys = discIds.toArray();
        ValueContext valueContext = new ValueContext() {
            @Override
            public String getConextName() {
                return "shopId";
            }

            @Override
            public Object getContextValue(String contextKey) {
                return XposGlobal.xposlogic.xposSetting.shopId;
            }

        };
        ValueContext valueContext2 = new ValueContext() {
            @Override
            public String getConextName() {
                return "discType";
            }

            @Override
            public Object getContextValue(String contextKey) {
                return discType;
            }

        };
        ValueContext[] valueContexts = {applicationHome, valueContext, valueContext2};
        Object[] selections = LOVViewBuilder.showLOVDialog("Discount Reason", 
                LOVBeanMarks.POSDISCMAS(),
                valueContexts, false, initialFilterString, recoveringSelectionKeys);
        // Cancel gives null, and so does an empty selection.
        if (selections == null) {
            return null;
        }
        return selections.length > 0 ? selections[0].toString() : null;
    }

    public static synchronized String getUserName(String userId) {
        try {
            if (userId == null || "".equals(userId)) {
                return null;
             } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ? ", new Object[]{userId});
            return (beans == null || beans.isEmpty()) ? null : ((EpUser) beans.get(0)).getName();
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Get Emp Name
     */
    public static synchronized String getEmpName(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return null;
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});
            // A missing employee gives "" here, but a blank id gives null.
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp) beans.get(0)).getName();
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Get Emp Name Lang
     */
    public static synchronized String getEmpNameLang(String empId) {
        try {
            if (empId == null || "".equals(empId)) {
                return "";
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(EpEmp.class, "SELECT NAME_LANG FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", new Object[]{empId, XposGlobal.xposlogic.xposSetting.orgId});
            return (beans == null || beans.isEmpty()) ? "" : ((EpEmp) beans.get(0)).getNameLang();
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static synchronized String getEducationName(String educationId) {
        if (educationId == null || "".equals(educationId)) {
            return "";
        } 
        @SuppressWarnings("unchecked")
        List<Object> beans = LocalPersistence.getResultList(VipEducation.class, "SELECT NAME FROM VIP_EDUCATION WHERE EDUCATION_ID = ? AND ORG_ID = ?", new Object[]{educationId, XposGlobal.xposlogic.xposSetting.orgId});
        // This one has no catch, so query errors reach the caller.
        return (beans == null || beans.isEmpty()) ? "" : ((VipEducation) beans.get(0)).getName();
    }

    /**
     * Get Return Name
     */
    public static synchronized String getReturnName(String returnId) {
        try {
            if (returnId == null || "".equals(returnId)) {
                return "";
            } 
            @SuppressWarnings("unchecked")
            List<Object> beans = LocalPersistence.getResultList(PosReturnMas.class, "SELECT NAME FROM POS_RETURN_MAS WHERE RETURN_ID = ?", new Object[]{returnId});
            return (beans == null || beans.isEmpty()) ? "" : ((PosReturnMas) beans.get(0)).getName();
        } catch (Throwable ex) {
            return "";
        }
    }
}
