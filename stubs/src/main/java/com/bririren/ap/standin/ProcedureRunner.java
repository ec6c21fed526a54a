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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the procedures the client names (package.procedure with named input parameters; the
 * outputs V_ERR_CODE and V_ERR_MSG come back by name): record check-out and check-in, the copy of a
 * master record, the correction of one column with its edit log, print flags (with the print
 * log), the report queue (with the rows of the customer ageing enquiry), the recall of an internal
 * mail. Others are refused as not available.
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
     * result tables. The stand-in computes the rows of ARAGEENQ and STOREQTY (see prepareArageenq,
     * prepareStoreqty); the result tables of other reports keep what they hold.
     */
    private void queueReport(Connection connection, Map<String, String> in) throws SQLException, StandInException {
        if ("ARAGEENQ".equals(in.get("V_APP_CODE"))) {
            prepareArageenq(connection, in);
        } else if ("STOREQTY".equals(in.get("V_APP_CODE"))) {
            prepareStoreqty(connection, in);
        }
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
     * Replaces the user's ARAGEENQ rows at the site by the open customer items (ARAPDTL, ACC_TYPE
     * C, OPEN_FLG Y) of the organisation, summed (OPEN_AMT, CURR_OPEN_AMT) per customer, control
     * account, currency and fiscal period (the period the items' ages fall in, as the app's detail
     * tab lists a row's items by these), with the customer's category and parent. The "=" criteria
     * of V_PARA on these columns (e.g. "CUST_ID^=^CUST01") keep the rows that match.
     */
    void prepareArageenq(Connection connection, Map<String, String> in) throws SQLException, StandInException {
        StringBuilder sql = new StringBuilder("SELECT a.ORG_ID, a.ACC_ID AS CUST_ID, a.CONT_ACC, a.CURR_ID, a.FYEAR, a.FPERIOD, c.CUSTOMERCAT_ID, c.PARENT_CUST_ID,"
                + " SUM(a.OPEN_AMT) AS OPEN_AMT, SUM(a.CURR_OPEN_AMT) AS CURR_OPEN_AMT FROM ARAPDTL a LEFT JOIN CUSTOMER c ON c.CUST_ID = a.ACC_ID AND c.ORG_ID = a.ORG_ID"
                + " WHERE a.ACC_TYPE = 'C' AND a.OPEN_FLG = 'Y' AND a.ORG_ID = ?");
        java.util.List<Object> parameters = new java.util.ArrayList<Object>();
        parameters.add(in.get("V_ORG_ID"));
        for (Map.Entry<String, String> criterion : Operations.parseParameters(in.get("V_PARA")).entrySet()) {
            String column = AGEING_COLUMNS.get(criterion.getKey());
            if (column != null && !criterion.getValue().trim().isEmpty()) {
                sql.append(" AND CAST(").append(column).append(" AS VARCHAR) = ?");
                parameters.add(criterion.getValue().trim());
            }
        }
        sql.append(" GROUP BY a.ORG_ID, a.ACC_ID, a.CONT_ACC, a.CURR_ID, a.FYEAR, a.FPERIOD, c.CUSTOMERCAT_ID, c.PARENT_CUST_ID ORDER BY a.ACC_ID, a.FYEAR, a.FPERIOD");
        java.util.List<Object> key = new java.util.ArrayList<Object>();
        key.add(in.get("V_USER_ID"));
        key.add(RowStore.toRecKey(in.get("V_SITE_NUM")));
        RowStore.execute(connection, "DELETE FROM ARAGEENQ WHERE USER_ID = ? AND SITE_NUM = ?", key);
        for (Map<String, Object> row : HeaderLines.select(connection, sql.toString(), parameters)) {
            row.put("USER_ID", in.get("V_USER_ID"));
            row.put("SITE_NUM", in.get("V_SITE_NUM"));
            rowStore.insert(connection, "ARAGEENQ", row, in.get("V_USER_ID"), null);
        }
    }

    /**
     * Replaces the user's STOREQTY rows at the site by the stock moves (INVQTY) of the organisation
     * summed per store and item: OPEN_QTY before the first day of the DOC_DATE criterion
     * ("DOC_DATE^ BETWEEN ^from`to"), IN_QTY and OUT_QTY the moves in and out from it to the last
     * day, CLOSE_QTY all up to the last day; DOC_DATE the last day, which the app's query asks for.
     */
    private void prepareStoreqty(Connection connection, Map<String, String> in) throws SQLException, StandInException {
        String[] days = {"0001-01-01", "9999-12-30"};
        String[] tokens = in.get("V_PARA") == null ? new String[0] : in.get("V_PARA").split("\\^", -1);
        for (int i = 0; i + 2 < tokens.length; i += 3) {
            if ("DOC_DATE".equals(tokens[i].trim()) && "BETWEEN".equalsIgnoreCase(tokens[i + 1].trim()) && tokens[i + 2].contains("`")) {
                days = tokens[i + 2].trim().split("`");
            }
        }
        java.util.List<Object> key = new java.util.ArrayList<Object>();
        key.add(in.get("V_USER_ID"));
        key.add(RowStore.toRecKey(in.get("V_SITE_NUM")));
        RowStore.execute(connection, "DELETE FROM STOREQTY WHERE USER_ID = ? AND SITE_NUM = ?", key);
        for (Map<String, Object> row : HeaderLines.select(connection, "SELECT q.ORG_ID, q.STORE_ID, q.STK_ID, CAST(? AS DATE) AS DOC_DATE,"
                + " (SELECT MAX(s.NAME) FROM STKMAS s WHERE s.STK_ID = q.STK_ID) AS NAME, (SELECT MAX(s.UOM_ID) FROM STKMAS s WHERE s.STK_ID = q.STK_ID) AS UOM_ID,"
                + " SUM(CASE WHEN q.IN_DATE < CAST(? AS DATE) THEN q.STK_QTY ELSE 0 END) AS OPEN_QTY,"
                + " SUM(CASE WHEN q.IN_DATE >= CAST(? AS DATE) AND q.STK_QTY > 0 THEN q.STK_QTY ELSE 0 END) AS IN_QTY,"
                + " SUM(CASE WHEN q.IN_DATE >= CAST(? AS DATE) AND q.STK_QTY < 0 THEN -q.STK_QTY ELSE 0 END) AS OUT_QTY, SUM(q.STK_QTY) AS CLOSE_QTY"
                + " FROM INVQTY q WHERE q.ORG_ID = ? AND q.IN_DATE < CAST(? AS DATE) + 1 GROUP BY q.ORG_ID, q.STORE_ID, q.STK_ID ORDER BY q.STORE_ID, q.STK_ID",
                Arrays.<Object>asList(days[1], days[0], days[0], days[0], in.get("V_ORG_ID"), days[1]))) {
            row.put("USER_ID", in.get("V_USER_ID"));
            row.put("SITE_NUM", in.get("V_SITE_NUM"));
            rowStore.insert(connection, "STOREQTY", row, in.get("V_USER_ID"), null);
        }
    }

    /**
     * The ARAGEENQ columns a criterion may name, and the item or customer column it matches.
     */
    private static final Map<String, String> AGEING_COLUMNS = new HashMap<String, String>();

    static {
        AGEING_COLUMNS.put("ORG_ID", "a.ORG_ID");
        AGEING_COLUMNS.put("CUST_ID", "a.ACC_ID");
        AGEING_COLUMNS.put("CONT_ACC", "a.CONT_ACC");
        AGEING_COLUMNS.put("CURR_ID", "a.CURR_ID");
        AGEING_COLUMNS.put("FYEAR", "a.FYEAR");
        AGEING_COLUMNS.put("FPERIOD", "a.FPERIOD");
        AGEING_COLUMNS.put("CUSTOMERCAT_ID", "c.CUSTOMERCAT_ID");
        AGEING_COLUMNS.put("PARENT_CUST_ID", "c.PARENT_CUST_ID");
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
