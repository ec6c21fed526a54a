/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the customer and supplier items of a posted document (ARAPDTL).
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the customer and supplier items of a document (ARAPDTL) when it is posted, and removes them when the post is undone.
 * An item is what a customer (ACC_TYPE C) owes or a supplier (S) is owed: the head's, or one for each payment line (the lines that
 * hold the head's rec key in MAIN_REC_KEY; a receipt or payment of a ledger or employee account, by its head's account type, has
 * none), with the account, its control account (CONT_ACC of the customer or supplier), the
 * fiscal year and period of the document date (FPERIOD), the amount (the sum of the stored amount columns, times CURR_RATE for
 * the home amount) as debit or credit, open in full (OPEN_AMT, CURR_OPEN_AMT: + debit, - credit; OPEN_FLG Y, BLOCK_FLG N), active (STATUS_FLG A) and
 * the source (SRC_CODE the app code, SRC_REC_KEY, SRC_DOC_ID, SRC_LOC_ID). A receipt or payment also clears the open items its
 * clearing lines name (DTL_REC_KEY, by CLR_CURR_OPEN_AMT and CLR_OPEN_AMT) against its own item; an item left with nothing open
 * is closed (OPEN_FLG N); a contra's lines (CONTRALINE) clear the items they name so. Undoing the post deletes the document's items and opens the cleared amounts again.
 */
final class LedgerPosting {

    static final String ARAPDTL = "ARAPDTL";

    /**
     * A contra (CONTRAN) makes no item of its own: posting it clears the items its lines name, customer's and supplier's
     * against each other.
     */
    private static final String CONTRAMAS = "CONTRAMAS";
    private static final String CONTRALINE = "CONTRALINE";

    /**
     * Head table, app code, account type, payment line table (none: the head is the item), account column, 1 debit or -1
     * credit, amount columns, clearing line table, head column of the account type (none: the type given).
     */
    private static final String[][] DOCUMENTS = {
            {"INVMAS", "INVN", "C", null, "CUST_ID", "1", "GRANT_TOTAL", null, null},
            {"CRNMAS", "CRNN", "C", null, "CUST_ID", "-1", "TOTAL_NET TOTAL_TAX", null, null},
            {"DRNMAS", "DRNN", "C", null, "CUST_ID", "1", "GRANT_TOTAL", null, null},
            {"ARRECBH", "ARRECBHN", "C", "ARRECDTL", "CR_ACC_ID", "-1", "CURR_AMT", "ARRECLINE", "CR_ACC_TYPE"},
            {"SINVMAS", "SINVN", "S", null, "SUPP_ID", "-1", "GRANT_TOTAL", null, null},
            {"APINVMAS", "APINVBHN", "S", "APINVLINE", "SUPP_ID", "-1", "CURR_TOT_AMT", null, null},
            {"APPAYBH", "APPAYBHN", "S", "APPAYDTL", "DR_ACC_ID", "1", "CURR_AMT", "APPAYLINE", "DR_ACC_TYPE"}};

    /**
     * Columns an item takes from its head or payment line (the line's when it has one).
     */
    private static final String[] COPIED = {"ORG_ID", "LOC_ID", "DOC_ID", "DOC_DATE", "DUE_DATE", "CURR_ID", "CURR_RATE", "TERM_ID", "PAY_ID", "DEPT_ID", "PROJ_ID", "EMP_ID"};

    private final RowStore rowStore;

    LedgerPosting(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    void post(Connection connection, String tableName, Map<String, Object> document, String userId) throws SQLException, StandInException {
        if (CONTRAMAS.equals(tableName)) {
            for (Map<String, Object> clearing : HeaderLines.select(connection, "SELECT * FROM " + CONTRALINE + " WHERE MAIN_REC_KEY = ?", Arrays.asList(document.get(RowStore.REC_KEY)))) {
                clear(connection, clearing.get("DTL_REC_KEY"), clearing, -1, userId);
            }
        }
        for (String[] definition : DOCUMENTS) {
            Object headAccType = definition[8] == null ? null : document.get(definition[8]);
            String accType = headAccType == null ? definition[2] : headAccType.toString().trim();
            if (!definition[0].equals(tableName) || !"C".equals(accType) && !"S".equals(accType)) {
                continue;
            }
            BigDecimal recKey = (BigDecimal) document.get(RowStore.REC_KEY);
            List<Map<String, Object>> sources = definition[3] == null ? Arrays.asList(document)
                    : HeaderLines.select(connection, "SELECT * FROM " + definition[3] + " WHERE MAIN_REC_KEY = ? ORDER BY REC_KEY", Arrays.<Object>asList(recKey));
            Map<Object, BigDecimal> items = new HashMap<Object, BigDecimal>();
            for (Map<String, Object> line : sources) {
                Map<String, Object> source = new HashMap<String, Object>(document);
                source.putAll(line);
                BigDecimal sign = new BigDecimal(definition[5]);
                BigDecimal amount = BigDecimal.ZERO;
                for (String column : definition[6].split(" ")) {
                    amount = amount.add(DocumentTotals.number(source.get(column)));
                }
                BigDecimal homeAmount = amount.multiply(document.get("CURR_RATE") == null ? BigDecimal.ONE : DocumentTotals.number(document.get("CURR_RATE")));
                Map<String, Object> values = new HashMap<String, Object>();
                for (String column : COPIED) {
                    values.put(column, source.get(column));
                }
                values.put("ACC_TYPE", accType);
                values.put("ACC_ID", source.get(definition[4]));
                values.put("CONT_ACC", findValue(connection, "C".equals(accType) ? "SELECT CONT_ACC FROM CUSTOMER WHERE CUST_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '')"
                        : "SELECT CONT_ACC FROM SUPPLIER WHERE SUPP_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL OR ORG_ID = '')", source.get(definition[4]), source.get("ORG_ID")));
                List<Map<String, Object>> periods = HeaderLines.select(connection, "SELECT FYEAR, FPERIOD FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?",
                        Arrays.asList(source.get("ORG_ID"), source.get("DOC_DATE"), source.get("DOC_DATE")));
                if (!periods.isEmpty()) {
                    values.putAll(periods.get(0));
                }
                values.put(sign.signum() > 0 ? "DR" : "CR", homeAmount);
                values.put(sign.signum() > 0 ? "CURR_DR" : "CURR_CR", amount);
                values.put("OPEN_AMT", homeAmount.multiply(sign));
                values.put("CURR_OPEN_AMT", amount.multiply(sign));
                values.put("OPEN_FLG", amount.signum() == 0 ? "N" : "Y");
                values.put("BLOCK_FLG", "N");
                values.put(RowStore.STATUS_FLG, "A");
                values.put("SRC_CODE", definition[1]);
                values.put("SRC_REC_KEY", recKey);
                values.put("SRC_DOC_ID", document.get(RowStore.DOC_ID));
                values.put("SRC_LOC_ID", document.get("LOC_ID"));
                items.put(line.get(RowStore.REC_KEY), rowStore.insert(connection, ARAPDTL, values, userId, null).recKey);
            }
            if (definition[7] != null) {
                for (Map<String, Object> clearing : HeaderLines.select(connection, "SELECT * FROM " + definition[7] + " WHERE MAIN_REC_KEY = ?", Arrays.<Object>asList(recKey))) {
                    Integer itemSign = clear(connection, clearing.get("DTL_REC_KEY"), clearing, -1, userId);
                    if (itemSign != null && items.containsKey(clearing.get("MAS_REC_KEY"))) {
                        clear(connection, items.get(clearing.get("MAS_REC_KEY")), clearing, itemSign * Integer.parseInt(definition[5]), userId);
                    }
                }
            }
        }
    }

    /**
     * Generates the payment lines of a receipt or payment head (one with payment and clearing line tables): for each account of
     * its type with open items (ARAPDTL of the head's org and currency, OPEN_FLG Y, BLOCK_FLG N, not yet on its clearing lines)
     * a payment line (the account, CURR_AMT the open amount it settles, HOME_AMT at the head's CURR_RATE, BANK_CURR_AMT at its
     * BANK_CURR_RATE) and under it a clearing line per item that clears the item in full; false for a head of no such table.
     */
    boolean generate(Connection connection, String tableName, Map<String, Object> document, String userId) throws SQLException, StandInException {
        for (String[] definition : DOCUMENTS) {
            if (!definition[0].equals(tableName) || definition[7] == null) {
                continue;
            }
            Object headAccType = document.get(definition[8]);
            BigDecimal recKey = (BigDecimal) document.get(RowStore.REC_KEY);
            BigDecimal currRate = document.get("CURR_RATE") == null ? BigDecimal.ONE : DocumentTotals.number(document.get("CURR_RATE"));
            Map<Object, BigDecimal> lines = new HashMap<Object, BigDecimal>();
            for (Map<String, Object> item : HeaderLines.select(connection, "SELECT * FROM " + ARAPDTL + " WHERE ORG_ID = ? AND ACC_TYPE = ? AND CURR_ID = ? AND OPEN_FLG = 'Y' AND BLOCK_FLG = 'N' AND CURR_OPEN_AMT <> 0"
                    + " AND REC_KEY NOT IN (SELECT DTL_REC_KEY FROM " + definition[7] + " WHERE MAIN_REC_KEY = ? AND DTL_REC_KEY IS NOT NULL) ORDER BY ACC_ID, DOC_DATE, REC_KEY",
                    Arrays.asList(document.get("ORG_ID"), headAccType == null ? definition[2] : headAccType.toString().trim(), document.get("CURR_ID"), recKey))) {
                Object accId = item.get("ACC_ID");
                if (!lines.containsKey(accId)) {
                    Map<String, Object> line = new HashMap<String, Object>();
                    line.put("MAS_REC_KEY", recKey);
                    line.put("MAIN_REC_KEY", recKey);
                    line.put("ORG_ID", document.get("ORG_ID"));
                    line.put("LINE_NO", BigDecimal.valueOf(lines.size() + 1));
                    line.put(definition[4], accId);
                    line.put("CURR_ID", document.get("CURR_ID"));
                    line.put("BANK_CURR_ID", document.get("BANK_CURR_ID"));
                    lines.put(accId, rowStore.insert(connection, definition[3], line, userId, null).recKey);
                }
                Map<String, Object> clearing = DocumentCopy.copied(item);
                clearing.put("MAS_REC_KEY", lines.get(accId));
                clearing.put("MAIN_REC_KEY", recKey);
                clearing.put("DTL_REC_KEY", item.get(RowStore.REC_KEY));
                clearing.put("CLR_CURR_OPEN_AMT", DocumentTotals.number(item.get("CURR_OPEN_AMT")).abs());
                clearing.put("CLR_OPEN_AMT", DocumentTotals.number(item.get("OPEN_AMT")).abs());
                clearing.put("SRC_CLR_CURR_AMT", DocumentTotals.number(item.get("CURR_OPEN_AMT")).abs());
                clearing.put("SRC_CLR_AMT", DocumentTotals.number(item.get("CURR_OPEN_AMT")).abs().multiply(currRate));
                clearing.put("LINE_NO", BigDecimal.valueOf(HeaderLines.select(connection, "SELECT * FROM " + definition[7] + " WHERE MAS_REC_KEY = ?", Arrays.asList(lines.get(accId))).size() + 1));
                rowStore.insert(connection, definition[7], clearing, userId, null);
            }
            for (Object lineRecKey : lines.values()) {
                BigDecimal amount = DocumentTotals.number(HeaderLines.select(connection, "SELECT SUM(i.CURR_OPEN_AMT) AS AMOUNT FROM " + ARAPDTL + " i JOIN " + definition[7]
                        + " c ON c.DTL_REC_KEY = i.REC_KEY WHERE c.MAS_REC_KEY = ?", Arrays.asList(lineRecKey)).get(0).get("AMOUNT")).multiply(new BigDecimal(definition[5])).negate();
                Map<String, Object> values = new HashMap<String, Object>();
                values.put("CURR_AMT", amount);
                values.put("HOME_AMT", amount.multiply(currRate));
                boolean bankCurr = document.get("BANK_CURR_ID") == null || document.get("BANK_CURR_ID").equals(document.get("CURR_ID")) || document.get("BANK_CURR_RATE") == null;
                values.put("BANK_CURR_AMT", bankCurr ? amount : amount.multiply(currRate).divide(DocumentTotals.number(document.get("BANK_CURR_RATE")), 2, java.math.RoundingMode.HALF_UP));
                values.put("BANK_HOME_AMT", amount.multiply(currRate));
                rowStore.change(connection, definition[3], RowStore.toRecKey(lineRecKey), values, userId);
            }
            return true;
        }
        return false;
    }

    void undo(Connection connection, BigDecimal recKey) throws SQLException {
        RowStore.execute(connection, "DELETE FROM " + ARAPDTL + " WHERE SRC_REC_KEY = ?", Arrays.<Object>asList(recKey));
        List<String> clearingTables = new ArrayList<String>(Arrays.asList(CONTRALINE));
        for (String[] definition : DOCUMENTS) {
            if (definition[7] != null) {
                clearingTables.add(definition[7]);
            }
        }
        for (String clearingTable : clearingTables) {
            for (Map<String, Object> clearing : HeaderLines.select(connection, "SELECT * FROM " + clearingTable + " WHERE MAIN_REC_KEY = ?", Arrays.<Object>asList(recKey))) {
                try {
                    clear(connection, clearing.get("DTL_REC_KEY"), clearing, 1, null);
                } catch (StandInException ex) {
                    throw new SQLException(ex.getMessage(), ex);
                }
            }
        }
    }

    /**
     * Adds the clearing line's amounts, times the factor and the sign of the item (1 debit, -1 credit), to the item's open
     * amounts, and closes it when nothing is left open (opens it otherwise); returns that sign, null when there is no such item.
     * The matched item takes -1 on posting (+1 on undoing), the document's own item its sign times the matched item's.
     */
    private Integer clear(Connection connection, Object itemRecKey, Map<String, Object> clearing, int factor, String userId) throws SQLException, StandInException {
        Map<String, Object> item = itemRecKey == null ? null : rowStore.lockRow(connection, ARAPDTL, RowStore.toRecKey(itemRecKey));
        if (item == null) {
            return null;
        }
        int itemSign = DocumentTotals.number(item.get("CURR_DR")).subtract(DocumentTotals.number(item.get("CURR_CR"))).signum();
        BigDecimal sign = BigDecimal.valueOf(itemSign * factor);
        BigDecimal currOpenAmt = DocumentTotals.number(item.get("CURR_OPEN_AMT")).add(DocumentTotals.number(clearing.get("CLR_CURR_OPEN_AMT")).abs().multiply(sign));
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("CURR_OPEN_AMT", currOpenAmt);
        values.put("OPEN_AMT", DocumentTotals.number(item.get("OPEN_AMT")).add(DocumentTotals.number(clearing.get("CLR_OPEN_AMT")).abs().multiply(sign)));
        values.put("OPEN_FLG", currOpenAmt.signum() == 0 ? "N" : "Y");
        values.put("LAST_CLR_DATE", new java.sql.Timestamp(System.currentTimeMillis()));
        rowStore.change(connection, ARAPDTL, RowStore.toRecKey(itemRecKey), values, userId);
        return itemSign;
    }

    private static Object findValue(Connection connection, String sql, Object... parameters) throws SQLException {
        List<Map<String, Object>> rows = HeaderLines.select(connection, sql, Arrays.asList(parameters));
        return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
    }
}
