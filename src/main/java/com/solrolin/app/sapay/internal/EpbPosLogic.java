package com.solrolin.app.sapay.internal;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Samas;
import com.bririren.pst.entity.SamasPayment;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.persistence.Column;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The payment of one sales document (SAMAS): its header, the payment lines being settled, whether
 * money is taken (SALES) or given back (REFUND), and the push of the settled lines.
 */
public class EpbPosLogic {

    public static final String MSG_ID_1 = "Are you sure to pay this document?";
    public static final String MSG_ID_2 = "Failed to pay";
    public static final String PROPERTY_BUSINESS_RESPONSE_MESSAGE = "businessResponseMessage";
    private static final String APP_CODE = "SAPAY";
    private static final String PAY_STATUS_PAID = "Y";
    private static final Log LOG = LogFactory.getLog(EpbPosLogic.class);

    /**
     * SALES: the outstanding amount is taken from the customer; REFUND: it is paid back
     * (negative amounts).
     */
    public enum TransType {
        SALES, REFUND
    }

    public EpbPosSetting epbPosSetting;
    public TransType currTransType = TransType.SALES;
    public Samas epbSamas;
    /**
     * The payment lines of the document being settled, as the pay dialog adds and fills them.
     */
    public List<SamasPayment> epbSamasPaymentList = new ArrayList<>();

    public EpbPosLogic(String orgId, String locId) {
        epbPosSetting = new EpbPosSetting(orgId, locId);
    }

    /**
     * Forgets the document (between documents); the settings are kept.
     */
    public void EpbPosLogicInit() {
        epbSamasPaymentList.clear();
        epbSamas = null;
        currTransType = TransType.SALES;
    }

    /**
     * True when the pay method is settled with a value voucher (setting SGNAEPUB).
     */
    public boolean boolSgNaePub(String pmId) {
        return pmId != null && epbPosSetting.sgNaePubPayments.contains(pmId);
    }

    /**
     * True when the pay method is settled with a whole-balance voucher (setting SGNAEPUB2).
     */
    public boolean boolSgNaePub2(String pmId) {
        return pmId != null && epbPosSetting.sgNaePub2Payments.contains(pmId);
    }

    /**
     * After the user confirms, pushes the payment lines (paid now: stamped with today's date, the
     * user and the paid status) in one call. Only the payment columns are written. Returns true
     * when the server accepted them.
     */
    public boolean processDocument(ApplicationHomeVariable applicationHomeVariable) {
        if (epbSamas == null || epbSamasPaymentList.isEmpty()) {
            return false;
        }
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), APP_CODE, EpbPosLogic.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
        int answer = JOptionPane.showConfirmDialog(null, epMsg.getMsg(), "", JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) {
            return false;
        }

        final Date payDate = new Date();
        final List<Object> entitiesToMerge = new ArrayList<>();
        for (SamasPayment samasPayment : epbSamasPaymentList) {
            if (samasPayment.getPayReceive() != null && samasPayment.getPayReceive().compareTo(BigDecimal.ZERO) != 0) {
                samasPayment.setPayDate(payDate);
                samasPayment.setPayUserId(applicationHomeVariable.getHomeUserId());
                samasPayment.setPayStatus(PAY_STATUS_PAID);
            }
            if (samasPayment.getOrgId() == null) {
                samasPayment.setOrgId(epbPosSetting.orgId);
            }
            entitiesToMerge.add(samasPayment);
        }

        // every mapped column is skipped on push except the payment columns
        final Set<String> skippingFieldNames = getSkippingFieldNames(SamasPayment.class);
        skippingFieldNames.removeAll(Arrays.asList("REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "ORG_ID", "LINE_NO", "PM_ID",
                "CURR_ID", "CURR_RATE", "CURR_AMT", "HOME_AMT", "PAY_RECEIVE", "PAY_CHANGE", "PAY_REF", "PAY_DATE",
                "PAY_USER_ID", "PAY_STATUS", "REF1"));
        final List<String> skippings = new ArrayList<>();
        for (String fieldName : skippingFieldNames) {
            skippings.add("SAMAS_PAYMENT." + fieldName);
        }
        final Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHomeVariable.getHomeCharset(), APP_CODE, applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), entitiesToMerge, skippings.toArray(new String[0]));
        final boolean isPushSuccess = EPBRemoteFunctionCall.isResponsive(properties) && EPBRemoteFunctionCall.isPositiveResponse(properties);
        if (!isPushSuccess) {
            final String errMsg = properties == null ? null : properties.getProperty(PROPERTY_BUSINESS_RESPONSE_MESSAGE);
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), APP_CODE, EpbPosLogic.class.getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + (errMsg == null || errMsg.length() == 0 ? "" : "->" + errMsg));
            LOG.error("failed to push payments of " + epbSamas.getDocId() + (errMsg == null ? "" : ": " + errMsg));
            return false;
        }
        return true;
    }

    /**
     * The key of a scanned sales document: "SAN-" followed by the record key (any case); null
     * when the text is no such key.
     */
    public BigDecimal getSaDocRecKey(String scanningDocId) {
        if (scanningDocId == null || !scanningDocId.toUpperCase().startsWith("SAN-")) {
            return null;
        }
        try {
            return new BigDecimal(scanningDocId.substring(4).trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    private static Set<String> getSkippingFieldNames(Class<?> entityClass) {
        final Set<String> skippingFieldNames = new HashSet<>();
        for (Field field : entityClass.getDeclaredFields()) {
            final Column column = field.getAnnotation(Column.class);
            if (column != null) {
                skippingFieldNames.add(column.name().toUpperCase());
            }
        }
        return skippingFieldNames;
    }
}
