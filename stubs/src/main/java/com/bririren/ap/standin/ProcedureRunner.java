/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the stored
 * procedures the client calls by name.
 */
package com.bririren.ap.standin;

import com.bririren.ap.XProcedure;
import com.bririren.ap.XProcedureParameter;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the procedures the client names (package.procedure with named input parameters; the
 * outputs V_ERR_CODE and V_ERR_MSG come back by name): record check-out and check-in, the copy of a
 * master record, the correction of one column with its edit log, print flags (with the print
 * log), the report queue, the recall of an internal mail. Others are refused as not available.
 */
final class ProcedureRunner {

    static final String V_ERR_CODE = "V_ERR_CODE";
    static final String V_ERR_MSG = "V_ERR_MSG";
    static final String OK = "OK";

    private final RowStore rowStore;
    private final Operations operations;

    ProcedureRunner(RowStore rowStore, Operations operations) {
        this.rowStore = rowStore;
        this.operations = operations;
    }

    /**
     * The output parameters of the call (V_ERR_CODE "OK" when it succeeded).
     */
    Map<String, Object> run(Connection connection, XProcedure procedure) throws SQLException, StandInException {
        if (procedure == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No procedure given");
        }
        String name = (procedure.getPackageName() == null ? "" : procedure.getPackageName().trim().toUpperCase() + ".")
                + (procedure.getProcedureName() == null ? "" : procedure.getProcedureName().trim().toUpperCase());
        Map<String, String> in = new HashMap<String, String>();
        for (XProcedureParameter parameter : procedure.getParameter()) {
            if (parameter.isIn() && parameter.getName() != null) {
                in.put(parameter.getName().trim().toUpperCase(), parameter.getValue());
            }
        }
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put(V_ERR_CODE, OK);
        if ("EP_SYSUTL.CHECK_OUT".equals(name)) {
            RowStore.Row row = operations.checkOut(connection, in.get("V_USER_ID"), in.get("V_REC_TABLE"), in.get("V_REC_KEY"), in.get("V_TIME_STAMP"));
            out.put(V_ERR_MSG, row.timeStamp);
        } else if ("EP_SYSUTL.CHECK_IN".equals(name)) {
            operations.checkIn(connection, in.get("V_USER_ID"), in.get("V_REC_TABLE"), in.get("V_REC_KEY"));
        } else if ("EP_COPYUTL.MASTER_COPY".equals(name)) {
            RowStore.Row row = operations.copyRow(connection, in.get("V_USER_ID"), in.get("V_TABLE_NAME"), RowStore.toRecKey(in.get("V_SRC_REC_KEY")), Operations.parseParameters(in.get("V_PARA")));
            out.put(V_ERR_MSG, row.recKey.toPlainString());
        } else if ("EP_SYSUTL.DOC_EDITLOG".equals(name)) {
            operations.rectifyRecord(connection, in.get("V_USER_ID"), in.get("V_APP_CODE"), in.get("V_TABLE_NAME"), in.get("V_COL_NAME"), RowStore.toRecKey(in.get("V_REC_KEY")), in.get("V_OLD_VALUE"), in.get("V_NEW_VALUE"));
        } else if ("EP_DOCUTL.UPDATE_PRINT_FLG".equals(name)) {
            String recKeys = in.get("V_REC_KEY");
            for (String recKey : recKeys == null ? new String[0] : recKeys.split(",")) {
                BigDecimal documentRecKey = RowStore.toRecKey(recKey);
                if (documentRecKey != null) {
                    operations.setFlag(connection, in.get("V_USER_ID"), documentRecKey, "PRINT_FLG", "Y");
                    logPrint(connection, in, documentRecKey);
                }
            }
        } else if ("EP_REPORT.EP_REPORT_PREPARE".equals(name)) {
            queueReport(connection, in);
        } else if ("EP_PINGUTL.DELETE_INT_MAIL".equals(name)) {
            operations.recallMail(connection, in.get("V_FROM_USER_ID"), RowStore.toRecKey(in.get("V_REC_KEY")));
        } else {
            throw StandInException.notAvailable("Procedure " + name);
        }
        return out;
    }

    /**
     * Takes a report request: the user's request of the app at the site (EPB_RPT_LOG, one a user,
     * site, app and organisation) is replaced by this one with its parameters (REPORT_PARA), marked
     * complete (STATUS_FLG 'C'), so the client's queue check shows it ready and the app queries its
     * result tables. The stand-in computes no report rows: those tables keep what they hold.
     */
    private void queueReport(Connection connection, Map<String, String> in) throws SQLException, StandInException {
        java.util.List<Object> key = new java.util.ArrayList<Object>();
        key.add(in.get("V_USER_ID"));
        key.add(in.get("V_SITE_NUM"));
        key.add(in.get("V_APP_CODE"));
        key.add(in.get("V_ORG_ID"));
        rowStore.requireTable(connection, "EPB_RPT_LOG");
        RowStore.execute(connection, "DELETE FROM EPB_RPT_LOG WHERE USER_ID = ? AND SITE_NUM = ? AND APP_CODE = ?"
                + " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", key);
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("USER_ID", in.get("V_USER_ID"));
        values.put("SITE_NUM", in.get("V_SITE_NUM"));
        values.put("APP_CODE", in.get("V_APP_CODE"));
        values.put("ORG_ID", in.get("V_ORG_ID"));
        values.put("LOC_ID", in.get("V_LOC_ID"));
        values.put("STATUS_FLG", "C");
        values.put("REPORT_PARA", in.get("V_PARA"));
        values.put("LOG_DATE", now);
        values.put("STOP_DATE", now);
        rowStore.insert(connection, "EPB_RPT_LOG", values, in.get("V_USER_ID"), null);
    }

    /**
     * Logs the print of a document in EP_RPT_LOG, which the client's duplicate-print check
     * (DUPREPORT) reads by SRC_REC_KEY, RPT_CODE and the document app code (the report's app code
     * followed by "N", "PR" giving "PRNN", as the client forms it).
     */
    private void logPrint(Connection connection, Map<String, String> in, BigDecimal documentRecKey) throws SQLException, StandInException {
        String appCode = in.get("V_APP_CODE");
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("SRC_REC_KEY", documentRecKey);
        values.put("APP_CODE", appCode == null ? null : "PR".equals(appCode) ? "PRNN" : appCode + "N");
        values.put("RPT_CODE", in.get("V_RPT_CODE"));
        values.put("USER_ID", in.get("V_USER_ID"));
        values.put("LOC_ID", in.get("V_LOC_ID"));
        values.put("SITE_NUM", in.get("V_SITE_NUM"));
        values.put("LOG_DATE", new java.sql.Timestamp(System.currentTimeMillis()));
        rowStore.insert(connection, "EP_RPT_LOG", values, in.get("V_USER_ID"), null);
    }
}
