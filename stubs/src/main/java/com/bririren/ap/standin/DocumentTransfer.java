/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: a transfer of rows
 * into the lines of an open document ("Transfer from ...").
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the lines a transfer asks for. DefaultTransferAction pushes a TMP_TRANSFER row
 * per row the user chose: the source and target app codes (SRC_APP_CODE, TAR_APP_CODE), the source
 * row (SRC_REC_KEY, SRC_LINE_REC_KEY: the recKey and lineRecKey of the transfer dialog's row), the
 * target head (TAR_REC_KEY), the row of the block the action acts on (TAR_LINE_REC_KEY) and the
 * quantity or amount the user gave (TRN_QTY); the client then reads the target document again.
 * Each row gives one line of the target app (DOC_TABLE rows under the app code, or the code less
 * its last letter): in the line table of the row TAR_LINE_REC_KEY names (under the same MAS_REC_KEY),
 * else in the first of the app's line tables that has the column TRN_QTY fills (an open item under
 * the row named when that row's table has no amount to clear: ARRECBHN's ARRECLINE under its
 * ARRECDTL line). The line is filled
 * by column name from the dialog's row (the view TRN_target_FROM_source of the two head tables, less
 * MAS, else TRN_FROM_source, else for a source of no document a TRN_..._FROM_source another app's
 * dialog shares) and from the source document's line (SRC_LINE_REC_KEY in a line table
 * of the source app), with a new key, the target head's key and org, the next LINE_NO, TRN_QTY as
 * its quantity (STK_QTY, UOM_QTY by UOM_RATIO) or, for a row of open items (CLR_CURR_OPEN_AMT), as
 * the amount to clear (CLR_OPEN_AMT at CURR_RATE, rounded as the home currency), the source
 * (SRC_CODE, SRC_REC_KEY, SRC_LINE_REC_KEY, SRC_DOC_ID ...: the source document; for a source of
 * no document, the SRC_* of its row, else the pushed source) and the item it clears (DTL_REC_KEY).
 * A row of a debit and a credit account (DR_ACC_ID, CR_ACC_ID: an expense distribution's line) gives
 * two lines, of the one account and of the other: its AMOUNT as CURR_DR, then as CURR_CR (DR, CR at
 * CURR_RATE, rounded as the home currency).
 * A TMP_GINPUT row that Input (DefaultInputAction) pushes per picked row gives a line the
 * same way, filled by column name from the row itself (its item, quantities, unit, store, prices),
 * keeping the row's key where that is free; a row the user removed (DELETE_FLG Y) gives none. A
 * TMP_SCANLINE row that Scan (DefaultScanAction) pushes per scanned row gives a line as Input's does.
 * The target's totals are then computed (DocumentTotals). The client does not read the rows again,
 * so they are not kept (stored under the source line's rec key, a TMP_TRANSFER row would stand in
 * the way of RowStore.findTable for that key); a row into an app of no document is stored.
 */
final class DocumentTransfer {

    private static final String TMP_TRANSFER = "TMP_TRANSFER";
    private static final String TMP_GINPUT = "TMP_GINPUT";
    private static final String TMP_SCANLINE = "TMP_SCANLINE";

    private final RowStore rowStore;
    private final DocumentTotals documentTotals;

    DocumentTransfer(RowStore rowStore) {
        this.rowStore = rowStore;
        this.documentTotals = new DocumentTotals(rowStore.getDatabase());
    }

    /**
     * Makes the lines of the pushed TMP_TRANSFER, TMP_GINPUT and TMP_SCANLINE rows (column values); a
     * row into an app of no document is stored.
     */
    void transfer(Connection connection, List<Map<String, Object>> transfers, String userId) throws SQLException, StandInException {
        Map<BigDecimal, String> targets = new LinkedHashMap<BigDecimal, String>();
        for (Map<String, Object> transfer : transfers) {
            boolean input = !transfer.containsKey(TRN_QTY);
            List<String> target = docTables(connection, (String) transfer.get("TAR_APP_CODE"));
            if (target.isEmpty()) {
                rowStore.store(connection, !input ? TMP_TRANSFER : transfer.containsKey("DELETE_FLG") ? TMP_GINPUT : TMP_SCANLINE, transfer, userId);
                continue;
            }
            if (input && "Y".equals(String.valueOf(transfer.get("DELETE_FLG")))) {
                continue;
            }
            BigDecimal headRecKey = RowStore.toRecKey(transfer.get("TAR_REC_KEY"));
            Map<String, Object> head = row(connection, target.get(0), headRecKey);
            if (head == null) {
                throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + target.get(0) + " " + headRecKey + ")");
            }
            if (input) {
                Map<String, Object> line = DocumentCopy.copied(transfer);
                line.put(RowStore.REC_KEY, transfer.get(RowStore.REC_KEY));
                insertLine(connection, lineTable(connection, transfer, target, STK_QTY), line, head, head.get(RowStore.REC_KEY), userId);
            } else {
                addLine(connection, transfer, target, head, userId);
            }
            targets.put(headRecKey, target.get(0));
        }
        for (Map.Entry<BigDecimal, String> target : targets.entrySet()) {
            documentTotals.compute(connection, target.getValue(), target.getKey());
        }
    }

    private void addLine(Connection connection, Map<String, Object> transfer, List<String> target, Map<String, Object> head, String userId) throws SQLException, StandInException {
        String srcAppCode = (String) transfer.get("SRC_APP_CODE");
        Object srcRecKey = transfer.get("SRC_REC_KEY");
        Object srcLineRecKey = transfer.get("SRC_LINE_REC_KEY");
        List<String> source = docTables(connection, srcAppCode);
        Map<String, Object> sourceHead = source.isEmpty() ? null : row(connection, source.get(0), srcRecKey);
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        putValues(values, template(connection, srcAppCode, source, target.get(0), srcRecKey, srcLineRecKey));
        if (sourceHead != null) {
            putValues(values, row(connection, tableOf(connection, source.subList(1, source.size()), srcLineRecKey), srcLineRecKey));
        }
        if (values.isEmpty()) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + srcAppCode + " " + srcRecKey + ")");
        }
        // a work order's material line (WOMAT) gives its material as the line's item
        if (values.get("STK_ID_MAT") != null) {
            values.put("STK_ID", values.get("STK_ID_MAT"));
        }
        String quantityColumn = values.containsKey(CLR_CURR_OPEN_AMT) ? CLR_CURR_OPEN_AMT : STK_QTY;
        String lineTable = lineTable(connection, transfer, target, quantityColumn);
        String actedOnTable = tableOf(connection, target.subList(1, target.size()), transfer.get("TAR_LINE_REC_KEY"));
        Map<String, Object> actedOn = row(connection, actedOnTable, transfer.get("TAR_LINE_REC_KEY"));
        Map<String, Object> line = DocumentCopy.copied(values);
        Object masRecKey = actedOn == null ? head.get(RowStore.REC_KEY) : lineTable.equals(actedOnTable) ? actedOn.get(MAS_REC_KEY) : actedOn.get(RowStore.REC_KEY);
        BigDecimal trnQty = DocumentTotals.number(transfer.get("TRN_QTY"));
        if (CLR_CURR_OPEN_AMT.equals(quantityColumn)) {
            line.put(CLR_CURR_OPEN_AMT, trnQty);
            line.put("CLR_OPEN_AMT", homeRounded(connection, (String) head.get("ORG_ID"), trnQty.multiply(DocumentTotals.number(values.get("CURR_RATE")))));
        } else {
            BigDecimal uomRatio = DocumentTotals.number(values.get("UOM_RATIO"));
            line.put(STK_QTY, trnQty);
            line.put("UOM_QTY", uomRatio.signum() == 0 ? trnQty : trnQty.divide(uomRatio, 9, RoundingMode.HALF_UP).stripTrailingZeros());
        }
        if (sourceHead != null) {
            line.put("SRC_CODE", srcAppCode);
            line.put("SRC_APP_CODE", srcAppCode);
            line.put("SRC_REC_KEY", srcRecKey);
            line.put("SRC_LINE_REC_KEY", srcLineRecKey);
            line.put("SRC_DOC_ID", sourceHead.get(RowStore.DOC_ID));
            line.put("SRC_DOC_DATE", sourceHead.get("DOC_DATE"));
            line.put("SRC_LOC_ID", sourceHead.get("LOC_ID"));
        } else if (line.get("SRC_REC_KEY") == null) {
            line.put("SRC_CODE", srcAppCode);
            line.put("SRC_APP_CODE", srcAppCode);
            line.put("SRC_REC_KEY", srcRecKey);
            line.put("SRC_LINE_REC_KEY", srcLineRecKey);
            line.put("SRC_DOC_ID", values.get(RowStore.DOC_ID));
        }
        line.put("DTL_REC_KEY", srcLineRecKey);
        if (values.containsKey("DR_ACC_ID") && values.containsKey("CR_ACC_ID")) {
            BigDecimal amount = DocumentTotals.number(values.get("AMOUNT"));
            BigDecimal homeAmount = homeRounded(connection, (String) head.get("ORG_ID"), amount.multiply(DocumentTotals.number(values.get("CURR_RATE"))));
            for (String side : Arrays.asList("DR", "CR")) {
                boolean debit = "DR".equals(side);
                line.put("ACC_ID", values.get(side + "_ACC_ID"));
                line.put("CURR_DR", debit ? amount : BigDecimal.ZERO);
                line.put("DR", debit ? homeAmount : BigDecimal.ZERO);
                line.put("CURR_CR", debit ? BigDecimal.ZERO : amount);
                line.put("CR", debit ? BigDecimal.ZERO : homeAmount);
                insertLine(connection, lineTable, line, head, masRecKey, userId);
            }
            return;
        }
        insertLine(connection, lineTable, line, head, masRecKey, userId);
    }

    /**
     * The line table of the row TAR_LINE_REC_KEY names (unless it lacks the amount to clear of an
     * open item), else the first of the target's tables with MAS_REC_KEY and the quantity column
     * (else MAS_REC_KEY alone).
     */
    private String lineTable(Connection connection, Map<String, Object> transfer, List<String> target, String quantityColumn) throws SQLException, StandInException {
        String lineTable = tableOf(connection, target.subList(1, target.size()), transfer.get("TAR_LINE_REC_KEY"));
        if (lineTable != null && CLR_CURR_OPEN_AMT.equals(quantityColumn) && !rowStore.getDatabase().getColumns(connection, lineTable).containsKey(quantityColumn)) {
            lineTable = null;
        }
        for (String column : Arrays.asList(quantityColumn, MAS_REC_KEY)) {
            for (String table : target.subList(1, target.size())) {
                Map<String, Integer> columns = rowStore.getDatabase().getColumns(connection, table);
                if (lineTable == null && columns.containsKey(MAS_REC_KEY) && columns.containsKey(column)) {
                    lineTable = table;
                }
            }
        }
        if (lineTable == null) {
            throw new StandInException(StandInException.NOT_FOUND, "No line table for the transfer into " + transfer.get("TAR_APP_CODE"));
        }
        return lineTable;
    }

    /**
     * Inserts the line under its parent (masRecKey) of the head, with the head's org and the next
     * LINE_NO.
     */
    private void insertLine(Connection connection, String lineTable, Map<String, Object> line, Map<String, Object> head, Object masRecKey, String userId) throws SQLException, StandInException {
        line.keySet().removeAll(Arrays.asList(MAS_REC_KEY, MAIN_REC_KEY, LINE_REC_KEY, LINE_NO));
        line.put(MAS_REC_KEY, masRecKey);
        line.put(MAIN_REC_KEY, head.get(RowStore.REC_KEY));
        line.put("ORG_ID", head.get("ORG_ID"));
        List<Map<String, Object>> lastLine = HeaderLines.select(connection, "SELECT MAX(LINE_NO) AS LINE_NO FROM " + lineTable + " WHERE MAS_REC_KEY = ?", Arrays.asList(masRecKey));
        line.put(LINE_NO, DocumentTotals.number(lastLine.get(0).get(LINE_NO)).add(BigDecimal.ONE));
        rowStore.insert(connection, lineTable, line, userId, null);
    }

    /**
     * The row of the transfer dialog's view (TRN_target_FROM_source of the two head tables less
     * MAS, else TRN_FROM_source of the source head table or the source app code, with or without
     * its last letter, else for a source of no document TRN_..._FROM_source, as JVN lists
     * TRN_VOU_FROM_EXPDIST), by its recKey and lineRecKey; none when there is no such view.
     */
    private Map<String, Object> template(Connection connection, String srcAppCode, List<String> source, String targetHead, Object srcRecKey, Object srcLineRecKey) throws SQLException {
        String code = srcAppCode == null ? "" : srcAppCode.trim();
        List<String> sourceNames = new ArrayList<String>();
        if (!source.isEmpty()) {
            sourceNames.add(source.get(0).replaceFirst("MAS$", ""));
            // a view of the source's line table goes first (TRN_INVTRN_FROM_WOMAT: a work order's material lines)
            String lineTable = tableOf(connection, source.subList(1, source.size()), srcLineRecKey);
            if (lineTable != null) {
                sourceNames.add(0, lineTable);
            }
        }
        sourceNames.addAll(Arrays.asList(code, code.replaceFirst("N$", "")));
        List<String> views = new ArrayList<String>();
        for (String sourceName : sourceNames) {
            views.add("TRN_" + targetHead.replaceFirst("MAS$", "") + "_FROM_" + sourceName);
        }
        for (String sourceName : sourceNames) {
            views.add("TRN_FROM_" + sourceName);
        }
        for (String sourceName : source.isEmpty() ? sourceNames : new ArrayList<String>()) {
            for (Map<String, Object> row : HeaderLines.select(connection, "SELECT UPPER(TABLE_NAME) AS VIEW_NAME FROM information_schema.views WHERE UPPER(TABLE_NAME) LIKE ? ORDER BY 1",
                    Arrays.<Object>asList("TRN\\_%\\_FROM\\_" + sourceName))) {
                views.add((String) row.get("VIEW_NAME"));
            }
        }
        for (String view : views) {
            Map<String, Integer> columns = view.matches("\\w+") ? rowStore.getDatabase().getColumns(connection, view) : null;
            if (columns == null || !columns.containsKey(RowStore.REC_KEY)) {
                continue;
            }
            boolean byLine = srcLineRecKey != null && columns.containsKey(LINE_REC_KEY);
            List<Map<String, Object>> rows = HeaderLines.select(connection, "SELECT * FROM " + view + " WHERE REC_KEY = ?" + (byLine ? " AND LINE_REC_KEY = ?" : ""),
                    byLine ? Arrays.asList(srcRecKey, srcLineRecKey) : Arrays.asList(srcRecKey));
            return rows.isEmpty() ? null : rows.get(0);
        }
        return null;
    }

    /**
     * The head table and then the other tables of an app code's document (DOC_TABLE, in their
     * order), under the code or the code less its last letter; none for an app of no document.
     */
    private static List<String> docTables(Connection connection, String appCode) throws SQLException {
        String code = appCode == null ? "" : appCode.trim();
        List<String> tables = new ArrayList<String>();
        for (Map<String, Object> row : HeaderLines.select(connection, "SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = (SELECT MAX(APP_CODE) FROM DOC_TABLE WHERE APP_CODE IN (?, ?) AND MAIN_FLG = 'Y')"
                + " ORDER BY CASE WHEN MAIN_FLG = 'Y' THEN 0 ELSE 1 END, REC_KEY", Arrays.<Object>asList(code, code.isEmpty() ? "" : code.substring(0, code.length() - 1)))) {
            tables.add(((String) row.get("TABLE_NAME")).toUpperCase());
        }
        return tables;
    }

    /**
     * The first of the tables that has a row of the rec key; none when no table has it.
     */
    private static String tableOf(Connection connection, List<String> tables, Object recKey) throws SQLException {
        for (String table : tables) {
            if (row(connection, table, recKey) != null) {
                return table;
            }
        }
        return null;
    }

    private static Map<String, Object> row(Connection connection, String table, Object recKey) throws SQLException {
        List<Map<String, Object>> rows = table == null || recKey == null ? new ArrayList<Map<String, Object>>()
                : HeaderLines.select(connection, "SELECT * FROM " + table + " WHERE REC_KEY = ?", Arrays.asList(recKey));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void putValues(Map<String, Object> values, Map<String, Object> row) {
        if (row == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            if (entry.getValue() != null || !values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The value rounded half up to the places of the org's home currency (EP_CURR ROUND_POINT; 2
     * when it has none).
     */
    private static BigDecimal homeRounded(Connection connection, String orgId, BigDecimal value) throws SQLException {
        List<Map<String, Object>> rows = HeaderLines.select(connection, "SELECT c.ROUND_POINT FROM EP_ORG o JOIN EP_CURR c ON c.ORG_ID = o.ORG_ID AND c.CURR_ID = o.CURR_ID WHERE o.ORG_ID = ?",
                Arrays.<Object>asList(orgId));
        Object roundPoint = rows.isEmpty() ? null : rows.get(0).get("ROUND_POINT");
        return value.setScale(roundPoint == null ? 2 : DocumentTotals.number(roundPoint).intValue(), RoundingMode.HALF_UP);
    }

    private static final String MAS_REC_KEY = "MAS_REC_KEY";
    private static final String MAIN_REC_KEY = "MAIN_REC_KEY";
    private static final String LINE_REC_KEY = "LINE_REC_KEY";
    private static final String LINE_NO = "LINE_NO";
    private static final String STK_QTY = "STK_QTY";
    private static final String TRN_QTY = "TRN_QTY";
    private static final String CLR_CURR_OPEN_AMT = "CLR_CURR_OPEN_AMT";
}
