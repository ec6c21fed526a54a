/*
 * Issues and prints stored-value return vouchers for the POS. callSv asks the common web service
 * to issue a voucher for a document and amount, records an audit entry, and prints the voucher
 * from the returned JSON. reprintSvReceipt checks the local audit table for an earlier voucher
 * print, then rebuilds nearly the same report parameters from the SVMAS and SVTYPE records. Both
 * hand a parameter map to printIReport, which fills a Jasper report over the shared engine
 * connection and sends it to the printer. The report is named by the return-voucher type setting.
 * All of them read settings from EpbPosGlobal.epbPoslogic, which must be loaded first.
 */
package com.bririren.app.xpos.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Posaudit;
import com.bririren.pst.entity.Svmas;
import com.bririren.pst.entity.Svtype;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.math.BigDecimal;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;
import com.solrolin.app.posn.util.EpbPosLogicEx;

public class EpbPosSvUtility {

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private final static Log LOG = LogFactory.getLog(EpbPosSvUtility.class);
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    /**
     * OK is the message id the web service must return before callSv records an audit entry and
     * prints.
     */
    private static final String OK = "OK";
    private static final String NOTOK = "!OK";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private final static String COMMA = ",";

    /**
     * Synchronised on the class, so only one voucher request runs at a time. Every failure,
     * including unloaded global settings, is caught and logged, so the caller gets no signal
     * whether a voucher was issued. locId and vipId appear only in the debug log; the location
     * sent comes from the settings.
     */
    public static synchronized void callSv(String locId, String docId, String transType, String vipId, BigDecimal totalAmt) {
        try {
            LOG.debug("----callSv:" + locId + "," + docId + "," + vipId + "," + totalAmt);
            String parameter = "";
            // Builds a caret-separated list where each pair is KEY^=^value and pairs are joined by
            // ^. For example, shop S1 and user U1 give
            // SHOP_ID^=^S1^USER_ID^=^U1^VIP_ID^=^^DOC_ID^=^..., since VIP_ID always goes with an
            // empty value.
            parameter = "SHOP_ID" + "^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.shopId;
            parameter = parameter + "^USER_ID" + "^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.userId;
            parameter = parameter + "^VIP_ID" + "^=^" + EMPTY;
            parameter = parameter + "^DOC_ID" + "^=^" + docId;
            parameter = parameter + "^TRANS_TYPE" + "^=^" + transType;
            parameter = parameter + "^TOTAL_AMT" + "^=^" + totalAmt;
            parameter = parameter + "^SVTYPE_ID" + "^=^" + EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId;

            // Calls the ISSUERETVOUCHER action of the common web service for XPOS with site, org,
            // location and user from the settings; the trailing arguments are passed as null.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(),
                    "commonWsAction",
                    "ISSUERETVOUCHER",
                    "XPOS",
                    EpbSharedObjects.getSiteNum(),
                    EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                    EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                    parameter, null, null, null, null, null, null, null, null, null);
            // A missing or negative response ends the method with no audit entry and no print.
            if (EpbWebServiceConsumer.isResponsive(returnValueManager)
                    && EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                LOG.debug("----sv return:" + returnValueManager.getMsg());
                // Even a positive response is ignored unless its msg id is OK.
                if (!OK.equals(returnValueManager.getMsgID())) {
                    return;
                }

                // The audit entry is written before the JSON is parsed, so a malformed body still
                // leaves an audit record while nothing is printed.
                EpbPosAuditTrack.recordAuditTrackForOperation("Print discount voucher", "");
                String returnJson = returnValueManager.getMsg();
                JSONObject jsonBody = new JSONObject(returnJson);
                // optString returns an empty string for a missing key, so absent fields print
                // blank instead of failing.
                String retSvId = jsonBody.optString("SV_ID");
                String retName = jsonBody.optString("NAME");
                String retValidPeriod = jsonBody.optString("VALID_PERIOD");
                String retSvtypeId = jsonBody.optString("SVTYPE_ID");
                String retDescription1 = jsonBody.optString("DESCRIPTION1");
                String retDescription2 = jsonBody.optString("DESCRIPTION2");
                String retDescription3 = jsonBody.optString("DESCRIPTION3");
                String retDescription4 = jsonBody.optString("DESCRIPTION4");
                LOG.debug(retSvId + "," + retName + "," + retValidPeriod + "," + retSvtypeId + "," + retDescription1 + ","
                        + retDescription2 + "," + retDescription3 + "," + retDescription4);
                // Keys match the voucher report's parameter names; unlike reprintSvReceipt, no
                // P_SV_ID_MD5 is sent.
                Map<String, Object> svMapping = new HashMap<String, Object>();
                svMapping.put("P_ORG_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
                svMapping.put("P_SV_ID", retSvId);
                svMapping.put("P_NAME", retName);
                svMapping.put("P_VALID_PERIOD", retValidPeriod);
                svMapping.put("P_DESCRIPTION1", retDescription1);
                svMapping.put("P_DESCRIPTION2", retDescription2);
                svMapping.put("P_DESCRIPTION3", retDescription3);
                svMapping.put("P_DESCRIPTION4", retDescription4);
                // The printed amount is the totalAmt passed in, not a value from the response.
                svMapping.put("P_SVAMT", totalAmt);
                printIReport(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId, svMapping, false);
            }
        } catch (Throwable t) {
            LOG.error("error callSv......", t);
        }
    }

    /**
     * Not synchronised and with no catch, so lookup, cast or formatting errors propagate to the
     * caller.
     */
    public static void reprintSvReceipt(String docId) {
        // Reprints only when the local audit table holds a PRINT_VOUCHER entry for this document;
        // the rows themselves are then discarded.
        List<Object> auditEntities = LocalPersistence.getResultList(Posaudit.class,
                "SELECT REC_KEY FROM POSAUDIT WHERE DOC_ID = ? AND TYPE = ?", new Object[]{docId, EpbPosAuditTrack.PRINT_VOUCHER});
        if (auditEntities == null || auditEntities.isEmpty()) {
            return;
        }
        auditEntities.clear();

        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // The voucher is found remotely by its REMARK equalling the document id; when several rows
        // match, only the first is used.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                "SELECT SV_ID, SVTYPE_ID, START_DATE, EXPIRY_DATE, MD5_CODE, SV_AMT FROM SVMAS WHERE REMARK = ?",
                new Object[]{docId}, Svmas.class);
        if (entities == null || entities.isEmpty()) {
            return;
        }
        Svmas svmas = (Svmas) entities.get(0);
        // Name and description lines come from the local voucher type table, looked up by that
        // voucher's type id.
        List<Object> svtypeEntities = LocalPersistence.getResultList(
                Svtype.class,
                "SELECT NAME, DESCRIPTION1, DESCRIPTION2, DESCRIPTION3, DESCRIPTION4 FROM SVTYPE WHERE SVTYPE_ID = ?",
                new Object[]{svmas.getSvtypeId()});
        if (svtypeEntities == null || svtypeEntities.isEmpty()) {
            return;
        }
        Svtype svtype = (Svtype) svtypeEntities.get(0);

        // Null text fields become empty strings, so the report receives no null text parameters.
        String retSvId = svmas.getSvId() == null ? "" : svmas.getSvId();
        String retSvIdMd5 = svmas.getMd5Code() == null ? "" : svmas.getMd5Code();
        //retName
        String retName = svtype.getName() == null ? "" : svtype.getName();
        //retValidPeriod
        String retValidPeriod = yyyyMMddSimpleDateFormat.format(svmas.getStartDate()) + "-" + yyyyMMddSimpleDateFormat.format(svmas.getExpiryDate());
        String retSvtypeId = svmas.getSvtypeId() == null ? "" : svmas.getSvtypeId();
        String retDescription1 = svtype.getDescription1() == null ? "" : svtype.getDescription1();
        String retDescription2 = svtype.getDescription2() == null ? "" : svtype.getDescription2();
        String retDescription3 = svtype.getDescription3() == null ? "" : svtype.getDescription3();
        String retDescription4 = svtype.getDescription4() == null ? "" : svtype.getDescription4();
        LOG.debug(retSvId + "," + retName + "," + retSvIdMd5 + "," + retValidPeriod + "," + retSvtypeId + ","
                + retDescription1 + "," + retDescription2 + "," + retDescription3 + "," + retDescription4);
        Map<String, Object> svMapping = new HashMap<String, Object>();
        svMapping.put("P_ORG_ID", EpbPosGlobal.epbPoslogic.epbPosSetting.orgId);
        svMapping.put("P_SV_ID", retSvId);
        svMapping.put("P_NAME", retName);
        svMapping.put("P_SV_ID_MD5", retSvIdMd5);
        svMapping.put("P_VALID_PERIOD", retValidPeriod);
        svMapping.put("P_DESCRIPTION1", retDescription1);
        svMapping.put("P_DESCRIPTION2", retDescription2);
        svMapping.put("P_DESCRIPTION3", retDescription3);
        svMapping.put("P_DESCRIPTION4", retDescription4);
        // Amount from the stored voucher, passed as is, so it may be null.
        svMapping.put("P_SVAMT", svmas.getSvAmt());
        // Uses the same report name as callSv, the return voucher type setting, not the type id
        // read from SVMAS.
        printIReport(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnSvtypeId, svMapping, false);
    }

    /**
     * Returns without printing when the map is null or the report cannot be filled; any other
     * error is logged and swallowed. The engine connection is shared and is not closed here.
     */
    private static void printIReport(String fileName, Map<String, Object> reportParameters, boolean preview) {
        try {
            if (reportParameters == null) {
                return;
            }
            final Connection connection = Engine.getSharedConnection();
            JasperPrint jasperPrint = null;
            String reportParamUseStandardReport = null;
            try {
                // Resolves the template path from fileName, then fills it with the parameter map
                // and the shared connection.
                String sourceFileName = EpbPosLogicEx.getReportSourceFileName(fileName);
                jasperPrint = JasperFillManager.fillReport(sourceFileName, reportParameters, connection);
                // preview true maps to Y and false to N; both callers pass false, so N is sent.
                reportParamUseStandardReport = preview ? STRING_YES : STRING_NO;
            } catch (JRException ex) {
                LOG.error(ex);
                return;
            }
            // Sent with an empty printer name.
            EpbPosLogicEx.printPdfReportBySpecifyPrinter(jasperPrint, EMPTY, reportParamUseStandardReport);
        } catch (Throwable t) {
            LOG.error(t);
        }
    }
}
