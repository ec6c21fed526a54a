package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.app.posn.POSN;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrpItem;
import com.bririren.pst.entity.PosRegIo;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Posmas;
import com.bririren.pst.entity.Svtype;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.persistence.Column;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static validation checks for POS transactions, such as invoice registration, promotion
 * and coupon conflicts, column length limits, discount limits, web service checks and
 * registration status.
 */
public class EpbPosCheckUtility {

    public static boolean chkDocUploaded(String docId) {
        if (null == docId || docId.isEmpty()) {
            return false;
        }
        String sql = "SELECT * FROM POSMAS WHERE DOC_ID = ?";
        List<Object> posmasList = LocalPersistence.getResultList(Posmas.class, sql, new Object[]{docId});
        if (null == posmasList || posmasList.isEmpty()) {
            return false;
        }
        Posmas posmas = (Posmas) posmasList.get(0);
        // This holds when the rec key is zero or greater. ZERO.compareTo(recKey) <= 0 means recKey
        // >= 0. Only the first matching row is checked.
        return 0 >= ZERO.compareTo(posmas.getRecKey());
    }

    public static boolean chkPrintHoldReprint() {
        // Reprint is offered only when printing is on and this POS has a hold print model with
        // both an IO model and a print model set.
        if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
            return false;
        }
        String sql = "SELECT IOMODEL_ID FROM POS_REG_IO "
                + "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                + "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0";
        List<Object> registerIOList
                = LocalPersistence.getResultList(PosRegIo.class, sql, new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo,
                    "PRINTMODEL_ID_HOLD"});
        return null != registerIOList && !registerIOList.isEmpty();
    }

    public static boolean chkPrintCheckReprint() {
        // Printing must be on ("Y"), or this returns false before the query runs.
        if (!STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.isPrint)) {
            return false;
        }
        String sql = "SELECT IOMODEL_ID FROM POS_REG_IO "
                + "WHERE POS_NO = ? AND PRINTMODEL_TYPE = ? "
                + "AND IOMODEL_ID IS NOT NULL AND LENGTH(IOMODEL_ID) > 0 "
                + "AND PRINTMODEL_ID IS NOT NULL AND LENGTH(PRINTMODEL_ID) > 0";
        List<Object> registerIOList
                = LocalPersistence.getResultList(PosRegIo.class, sql, new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.posNo,
                    "PRINTMODEL_ID_CHECK"});
        if (null != registerIOList && !registerIOList.isEmpty()) {
            return false;
        }
        return false;
    }

    public static void checkRegsterInvoice() {
        if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.invCtlFlg)) {

            // When Taiwan e-invoicing is on, type "E" transactions skip the invoice range check.
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingEinvTW)) {
                if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    return;
                }
            }

            // A false result means no usable invoice range could be loaded, so the same warning is
            // shown as for a used-up range.
            if (EpbPosLogicEx.getInvocie(LocalPersistence.getSharedConnection())) {
                // This warns when at most one number is left in the range. For example, stopNo
                // 1000 and lastNo 999 give 1, so the warning shows. With lastNo 998 the difference
                // is 2, so it does not.
                if (EpbPosGlobal.epbPoslogic.epbStructInvoice.stopNo.subtract(
                        EpbPosGlobal.epbPoslogic.epbStructInvoice.lastNo).compareTo(new BigInteger("1")) <= 0) {

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                            POSN.getInstance().getApplicationHomeVariable().getHomeCharset(),
                            POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(),
                            com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_9", "Please register invoice at once!", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                }
            } else {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        POSN.getInstance().getApplicationHomeVariable().getHomeCharset(),
                        POSN.getInstance().getApplicationHomeVariable().getHomeAppCode(),
                        com.solrolin.app.posn.ui.POSN.class.getSimpleName(), "MSG_ID_9", "Please register invoice at once!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            }
        }
    }

    /**
     * check whether a marketing campaign is mixed with payment by coupons
     *
     * return false, not allowed make the bill
     *
     * if policy "A" -> disallow a marketing campaign if pay by coupons
     *
     * if policy "B" -> disallow pay by coupons if a market campaign runs
     *
     * any other policy -> always pass
     */
    public static boolean checkMixedPromotion() {
        boolean returnValue = true;
        EpMsg epMsg;
        // Only transaction types "A" and "G" are checked. Any other type passes whatever the
        // policy.
        if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // Policies "A" and "B" test the same condition: a campaign item together with a coupon
            // payment. They differ only in the message shown, so the bill is refused under either
            // policy.
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()
                        && EpbPosCommonUtility.containsCouponItemPay()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_96",
                            "Disallow run a marketing campaign if pay by coupons", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    returnValue = false;
                }
            } else if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPolicy)) {
                if (EpbPosCommonUtility.containsCampaignItem()
                        && EpbPosCommonUtility.containsCouponItemPay()) {
                    epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                            EpbPosLogicEx.class.getSimpleName(), "MSG_ID_97",
                            "Disallow pay by coupons if run a market campaign", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    returnValue = false;
                }
            }
        }

        return returnValue;
    }

    /**
     * Check if bean has any String field over column length
     *
     * @param bean table bean
     * @return boolean
     */
    public static boolean checkBeanOverColumnLength(Object bean) {
        try {
            // Only fields that carry a JPA @Column annotation are checked. The first field over
            // its length shows a message and stops the scan.
            for (Field field : bean.getClass().getDeclaredFields()) {
                String fieldName = field.getName();
                Annotation fieldAnnotation = field.getAnnotation(Column.class);
                if (fieldAnnotation != null) {
                    Object value = PropertyUtils.getProperty(bean, fieldName);
                    if (isOverColumnLength(bean.getClass(), fieldName, value)) {
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_76", "Length of the string exceeds the limit", null);
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "(" + bean.getClass().getSimpleName() + "." + fieldName + ":" + value + ")", epMsg.getMsgTitle());
                        return true;
                    }
                }
            }
        } catch (Throwable ex) {
        }
        return false;
    }

    /**
     * check the discPer is over max discount or not
     *
     * return true if discPer is beyond the employee's max discount; with
     * DiscFormat "A" a greater value is beyond it, otherwise a smaller one
     *
     * @param empId - user empId
     * @param discPer - discount percent
     */
    public static boolean checkOverDiscLimit(String empId, BigDecimal discPer) {
        if (empId == null || empId.trim().length() == 0) {
            return false;
        }

        // Both messages are fetched before the employee lookup. A blank empId returns before
        // either fetch.
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_68", "Max offers", null);
        EpMsg epMsg2 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN",
                EpbPosLogicEx.class.getSimpleName(), "MSG_ID_69", "discount", null);

        EpEmp epEmp
                = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{empId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        // A max discount of 0 or 100 is treated as no limit, so no check is made. An employee with
        // no matching record, or with a null max discount, is never over the limit.
        if (epEmp != null && epEmp.getMaxDisc() != null
                && BigDecimal.ZERO.compareTo(epEmp.getMaxDisc()) != 0 && new BigDecimal(100).compareTo(epEmp.getMaxDisc()) != 0) {
            String discFormatting = EpbCommonQueryUtility.getSetting("DiscFormat");
            // With DiscFormat "A", discPer is read as an amount off, so it is over when it is
            // greater than the max. For example, max 20 and discPer 25 is over. Under any other
            // format the value is read the other way round: max 80 and discPer 70 is over.
            if (discFormatting != null && "A".equals(discFormatting)) {
                if (discPer.compareTo((BigDecimal) epEmp.getMaxDisc()) > 0) {
                    EpbSimpleMessenger.showSimpleMessage(
                            epMsg.getMsg() + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% "
                            + epMsg2.getMsg() + " --> " + EpbSharedObjects.getLineNumberFormat().format(discPer), "");

                    return true;
                }
            } else {
                if (discPer.compareTo((BigDecimal) epEmp.getMaxDisc()) < 0) {
                    EpbSimpleMessenger.showSimpleMessage(
                            epMsg.getMsg() + " " + EpbSharedObjects.getLineNumberFormat().format(epEmp.getMaxDisc()) + "% "
                            + epMsg2.getMsg() + " --> " + EpbSharedObjects.getLineNumberFormat().format(discPer), "");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * return true if svType is exception of mcId
     */
    public static boolean chkMcExceptionSvtype(String mcId, String svtype) {
        // This check is active only under customize code "WOO". Everywhere else no service type
        // counts as an exception.
        if (!"WOO".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode)) {
            return false;
        }
        if (mcId == null || mcId.length() == 0 || svtype == null || svtype.length() == 0) {
            return false;
        }

        //return false when not in pos mc code
        String sql = "SELECT MC_ID FROM POS_MC_CODE WHERE MC_ID = ? "
                + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        List<Object> resultObject = LocalPersistence.getResultList(PosMcCode.class, sql, new Object[]{mcId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
        if (resultObject == null || resultObject.isEmpty()) {
            return false;
        }

        //return false when not in svtype
        sql = "SELECT SVTYPE_ID FROM SVTYPE WHERE SVTYPE_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
        resultObject = LocalPersistence.getResultList(Svtype.class, sql, new Object[]{svtype, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId});
        if (resultObject == null || resultObject.isEmpty()) {
            return false;
        }

        //return false when in pos mc svtype exception
        sql = "SELECT SVTYPE_ID FROM POS_MC_SVTYPE_EXCEPTION WHERE MC_ID = ?";
        resultObject = LocalPersistence.getResultList(Svtype.class, sql, new Object[]{mcId});
        // If no exception rows exist for the campaign, every valid service type conflicts with it.
        if (resultObject == null || resultObject.isEmpty()) {
            return true;
        }
        for (Object object : resultObject) {
            Svtype svt = (Svtype) object;
            // A service type listed for the campaign is exempt, so it does not conflict.
            if (svtype.equals(svt.getSvtypeId())) {
                return false;
            }
        }

        return true;
    }

    /**
     * return true if svType is exception of any campaign on the current lines
     */
    public static boolean chkMcExceptionSvtype(String svtype) {
        if (svtype == null || svtype.length() == 0) {
            return false;
        }

        // Using a Set means a campaign shared by several lines is checked only once.
        Set<String> mcList = new HashSet<String>();
        for (int intCounter = 0; intCounter < EpbPosGlobal.epbPoslogic.epbPosLineList.size(); intCounter++) {
            // The line fields read below come from epbPosLine as set by this call, so it must come
            // first.
            EpbPosGlobal.epbPoslogic.getPosLine(intCounter);
            if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {

                // A line's sub campaign takes precedence over its main campaign, and only one of
                // the two is collected. The head discount campaign is collected in addition.
                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId);
                } else if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId);
                }

                if (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId != null
                        && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId.length() != 0) {
                    mcList.add(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId);
                }
            }
        }

        if (mcList.isEmpty()) {
            return false;
        }

        for (String mcId : mcList) {
            // The first conflicting campaign ends the search, and only that campaign is logged.
            if (chkMcExceptionSvtype(mcId, svtype)) {
                LOG.info("This campaign conflict with coupon->Campaign ID = " + mcId + ", svtype = " + svtype);
                return true;
            }
        }

        return false;
    }

    /**
     * check if prepaid card
     *
     * @param lineType
     * @return
     */
    public static boolean isPrepaidCard(String lineType, String ridFlg) {
        // A line is a prepaid card only when its ridFlg is "Y" and its line type is charge item
        // "C".
        if (STRING_YES.equals(ridFlg) && CHARGE_ITEM.equals(lineType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * check string length over templateClass's column length
     *
     * return true if string length > column length
     *
     * @param fieldName
     * @param value
     * @return
     */
    public static boolean isOverColumnLength(Class templateClass, String fieldName, Object value) {
        if (value == null) {
            return false;
        }

        if (value instanceof String) {
            // A result of -1 means no length is known for the field, so no limit applies.
            int length = EpbPosLogicEx.getColumnLengh(templateClass, fieldName);
            if (length == -1) {
                return false;
            }

            String strVar = (String) value;
            if (strVar == null || strVar.length() == 0) {
                return false;
            }

            // The comparison counts Java chars, not bytes. For example, with a column length of
            // 10, an 11-char string is over.
            if (strVar.length() > length) {
                return true;
            }
        }


        return false;
    }

    /**
     * return true if disallow return prepaid card
     */
    public static boolean disallowOperationReturnPrepaidCard() {
        // This applies only when prepaid card return is restricted ("Y") and the transaction is a
        // return type "E". Any single prepaid card line blocks the whole operation.
        if ("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPpcardReturn) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
            // loop to check all lines contain prepaid card
            int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
            for (int i = 0; i < listSize; i++) {
                EpbPosGlobal.epbPoslogic.getPosLine(i);
                if (isPrepaidCard(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                        (EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4 != null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ref4.trim().length() != 0) ? "Y" : "N")) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final Log LOG = LogFactory.getLog(EpbPosCheckUtility.class);
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final String LIMIT_SEARCH_VIPPHONE1 = "P";
    private static final String CHARGE_ITEM = "C";

    public static boolean boolApiPayMethod(String pmId, String payRefType) {

        if ("D".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.onlinepayVendor)) {
            if ("N".equals(payRefType)
                    || "I".equals(payRefType)
                    || "H".equals(payRefType)) {
                return true;
            }
        }
        if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.unionpayVendor)) {
            if ("B".equals(payRefType)
                    || "C".equals(payRefType)) {
                return true;
            }
        }

        return false;
    }

    // check unicodeId through the web service
    public static boolean checkUnicodeId(String orgId, String locId,
            String srcDocId, String storeId,
            String stkId, String unicodeId,
            String transType, String userId) {

        // Parameters are sent as NAME^=^value pairs joined by ^. A null argument is sent as the
        // text "null".
        String paramList = "ORG_ID^=^" + orgId + "^"
                + "LOC_ID^=^" + locId + "^"
                + "SRC_DOC_ID^=^" + srcDocId + "^"
                + "STORE_ID^=^" + storeId + "^"
                + "UNICODE_ID^=^" + unicodeId + "^"
                + "STK_ID^=^" + stkId + "^"
                + "TRANS_TYPE^=^" + transType;

        ReturnValueManager returnValueManager
                = new EpbWebServiceConsumer()
                .consumeDocumentLogic(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        "0",
                        "NULL",
                        userId,
                        "POSN",
                        "ACTION",
                        "CHKUNICODEID",
                        paramList,
                        null,
                        null,
                        false);
        // A null reply means the service could not be reached. That failure is reported and
        // treated as a failed check. Any message ID other than "OK" is also a failure, and the
        // service's own message is shown.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
            return false;
        } else if ("OK".equals(returnValueManager.getMsgID())) {
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
            return false;
        }
    }

    public static boolean checkStkOnhand(String orgId, String locId, String storeId, String stkId, String batchId1,
            String batchId2, String batchId3, String batchId4, String SRN_ID, String point, String userId) {

        List untList = LocalPersistence.getResultList(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE STORE_ID = ? AND REF2 IS NOT NULL", new Object[]{storeId});
        // When no shop row for the store has a REF2, a fixed value is sent as STORE_ID2 instead.
        String storeId2 = untList.isEmpty() ? "abcxyz123" : ((PosShopMas) untList.get(0)).getRef2();

        String paramList = "ORG_ID^=^" + orgId + "^"
                + "LOC_ID^=^" + locId + "^"
                + "STORE_ID^=^" + storeId + "^"
                + "STORE_ID2^=^" + storeId2 + "^"
                + "STK_ID^=^" + stkId + "^"
                + "BATCH_ID1^=^" + batchId1 + "^"
                + "BATCH_ID2^=^" + batchId2 + "^"
                + "BATCH_ID3^=^" + batchId3 + "^"
                + "BATCH_ID4^=^" + batchId4 + "^"
                + "SRN_ID^=^" + SRN_ID;

        ReturnValueManager returnValueManager
                = new EpbWebServiceConsumer()
                .consumeCommonWsInterface(
                        EpbSharedObjects.getCharset(),
                        "commonWsAction",
                        "CHKSTKONHAND",
                        "POSN",
                        EpbSharedObjects.getSiteNum(),
                        EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                        EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                        paramList,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);

        // A null reply is reported as a call failure, and only "OK" passes. The point and userId
        // arguments are not included in the parameter list.
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Failed to call webservice", "Error");
            return false;
        } else if ("OK".equals(returnValueManager.getMsgID())) {
            return true;
        } else {
            EpbSimpleMessenger.showSimpleMessage(returnValueManager.getMsg(), "Error");
            return false;
        }
    }

    /**
     * Check if the POS has been registered
     */
    public static boolean checkIfRegister() {
        try {
            String USE_LOCID = EpbSharedObjects.getLocId();
            String USE_SITE = EpbSharedObjects.getSiteNum();
            // The POS counts as registered only when exactly one active row matches this site and
            // an active shop at this location. Zero rows, or more than one, return false.
            String sql = "SELECT COUNT(POS_NO) FROM POS_REG_MAS WHERE POS_ID = ? AND STATUS_FLG = 'A' AND SHOP_ID IN (SELECT SHOP_ID FROM POS_SHOP_MAS WHERE LOC_ID = ? AND STATUS_FLG = ?)";
            Vector parameterVector = new Vector();
            parameterVector.add(USE_SITE);
            parameterVector.add(USE_LOCID);
            parameterVector.add("A");
            Vector resultVector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(parameterVector.toArray()));
            if (resultVector == null) {
                return false;
            }
            // Only the first column of the single result row is read.
            Integer integer = EpbPosCommonUtility.objectCastToInteger(resultVector.get(0));
            if (integer == 1) {
                return true;
            }
        } catch (Exception e) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }

        return false;
    }

    /**
     * Check if the item matches all specified attributes of at least one group item
     *
     */
    public static boolean isWooptsMcGrp(String stkId, String brandId, String cat1Id, String cat2Id, String cat3Id,
            String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id, List<PosMcGrpItem> posMcGrpItemList) {
        // An empty or null group list matches every item, even one with no stkId.
        if (posMcGrpItemList == null || posMcGrpItemList.isEmpty()) {
            return true;
        }
        // With a non-empty group list, an item without a stkId never matches.
        if (stkId == null || stkId.length() == 0) {
            return false;
        }
        for (PosMcGrpItem posMcGrpItem : posMcGrpItemList) {
            // A blank attribute on a group item acts as a wildcard. Every non-blank attribute must
            // equal the item's value. The first group item that matches returns true.
            if (((posMcGrpItem.getStkId() == null || posMcGrpItem.getStkId().length() == 0) || stkId.equals(posMcGrpItem.getStkId()))
                    && ((posMcGrpItem.getBrandId() == null || posMcGrpItem.getBrandId().length() == 0) || posMcGrpItem.getBrandId().equals(brandId))
                    && ((posMcGrpItem.getCat1Id() == null || posMcGrpItem.getCat1Id().length() == 0) || posMcGrpItem.getCat1Id().equals(cat1Id))
                    && ((posMcGrpItem.getCat2Id() == null || posMcGrpItem.getCat2Id().length() == 0) || posMcGrpItem.getCat2Id().equals(cat2Id))
                    && ((posMcGrpItem.getCat3Id() == null || posMcGrpItem.getCat3Id().length() == 0) || posMcGrpItem.getCat3Id().equals(cat3Id))
                    && ((posMcGrpItem.getCat4Id() == null || posMcGrpItem.getCat4Id().length() == 0) || posMcGrpItem.getCat4Id().equals(cat4Id))
                    && ((posMcGrpItem.getCat5Id() == null || posMcGrpItem.getCat5Id().length() == 0) || posMcGrpItem.getCat5Id().equals(cat5Id))
                    && ((posMcGrpItem.getCat6Id() == null || posMcGrpItem.getCat6Id().length() == 0) || posMcGrpItem.getCat6Id().equals(cat6Id))
                    && ((posMcGrpItem.getCat7Id() == null || posMcGrpItem.getCat7Id().length() == 0) || posMcGrpItem.getCat7Id().equals(cat7Id))
                    && ((posMcGrpItem.getCat8Id() == null || posMcGrpItem.getCat8Id().length() == 0) || posMcGrpItem.getCat8Id().equals(cat8Id))) {
                return true;
            }
        }
        return false;
    }
}
