/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the document
 * actions (post, cancel, complete, ...).
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Changes the status of a document (STATUS_FLG of its header): A active, B cancelled, C
 * approving, E posted, F completed, H approved, I checked, L locked. Each action takes the
 * document from the statuses it allows to its new status and gives the header a new version; a
 * document in another status is refused. PURGE deletes an active document with its lines, RESEQ
 * renumbers its lines, CHECKDOC only checks that the client has the current version. POST
 * computes the document's totals (DocumentTotals), then writes its stock moves and ledger items,
 * UNDOPOST takes them back; POST of a copy request (COPYMAS, posted under app code COPY) makes the
 * documents it asks for (DocumentCopy).
 */
final class DocumentLogic {

    private final RowStore rowStore;
    private final StockPosting stockPosting;
    private final LedgerPosting ledgerPosting;
    private final DocumentCopy documentCopy;
    private final DocumentTotals documentTotals;

    DocumentLogic(RowStore rowStore) {
        this.rowStore = rowStore;
        this.documentTotals = new DocumentTotals(rowStore.getDatabase());
        this.stockPosting = new StockPosting(rowStore);
        this.ledgerPosting = new LedgerPosting(rowStore);
        this.documentCopy = new DocumentCopy(rowStore);
    }

    RowStore.Row run(Connection connection, String userId, BigDecimal recKey, String timeStamp, String logicType, String parameter1) throws SQLException, StandInException {
        if (recKey == null) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No document given");
        }
        String action = logicType == null ? "" : logicType.trim().toUpperCase();
        String tableName = rowStore.findTable(connection, recKey, RowStore.STATUS_FLG);
        if (tableName == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The document no longer exists");
        }
        Map<String, Object> document = rowStore.lockRow(connection, tableName, recKey);
        if (document == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The document no longer exists");
        }
        Object currentTimeStamp = document.get(RowStore.TIME_STAMP);
        // the client sends "null" for a document read without its time stamp (a list's row)
        if (timeStamp != null && !"null".equals(timeStamp) && document.containsKey(RowStore.TIME_STAMP) && !timeStamp.equals(currentTimeStamp == null ? "" : currentTimeStamp.toString())) {
            throw new StandInException(StandInException.RECORD_CHANGED, "The document has been changed by another user, please reload it");
        }
        rowStore.getRecordLocks().checkFree(tableName, recKey, userId);
        String status = document.get(RowStore.STATUS_FLG) == null ? "" : document.get(RowStore.STATUS_FLG).toString().trim();

        if ("CHECKDOC".equals(action)) {
            RowStore.Row row = new RowStore.Row();
            row.tableName = tableName;
            row.recKey = recKey;
            row.timeStamp = currentTimeStamp == null ? null : currentTimeStamp.toString();
            row.docId = document.get(RowStore.DOC_ID) == null ? null : document.get(RowStore.DOC_ID).toString();
            return row;
        }
        if ("PURGE".equals(action)) {
            requireStatus(action, status, "A");
            for (String detailTable : rowStore.getDatabase().findTablesWithColumns(connection, "MAS_REC_KEY")) {
                if (detailTable.equals(tableName) || detailTable.startsWith("STANDIN_")) {
                    continue;
                }
                RowStore.execute(connection, "DELETE FROM " + detailTable + " WHERE MAS_REC_KEY = ?", Arrays.<Object>asList(recKey));
            }
            rowStore.delete(connection, tableName, recKey, null, userId);
            RowStore.Row row = new RowStore.Row();
            row.tableName = tableName;
            row.recKey = recKey;
            return row;
        }
        if ("RESEQ".equals(action)) {
            requireStatus(action, status, "A");
            renumberLines(connection, tableName, recKey);
            return rowStore.change(connection, tableName, recKey, Collections.<String, Object>emptyMap(), userId);
        }
        if ("POST".equals(action) && "COPYMAS".equals(tableName)) {
            documentCopy.post(connection, document, userId);
            return rowStore.change(connection, tableName, recKey, Collections.<String, Object>singletonMap(RowStore.STATUS_FLG, "E"), userId);
        }
        // ACTION GENERATE of a payment (APPAYBHN's Generate line): its lines from the open items
        if ("ACTION".equals(action) && "GENERATE".equals(parameter1)) {
            requireStatus(parameter1, status, "A");
        }
        if ("ACTION".equals(action) && "GENERATE".equals(parameter1) && ledgerPosting.generate(connection, tableName, document, userId)) {
            return rowStore.change(connection, tableName, recKey, Collections.<String, Object>emptyMap(), userId);
        }
        String[] transition = TRANSITIONS.get(action);
        if ("APPROVE".equals(action) && "WITHDRAW".equalsIgnoreCase(parameter1 == null ? "" : parameter1.trim())) {
            transition = new String[]{"A", "C", "H"};
        }
        if (transition == null) {
            throw StandInException.notAvailable("Document action " + action);
        }
        requireStatus(action, status, Arrays.copyOfRange(transition, 1, transition.length));
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(RowStore.STATUS_FLG, transition[0]);
        if ("POST".equals(action)) {
            // an old face (SINVN) saves its head and lines row by row, and its client writes its
            // head into this database (its local one) after each save: the post takes the totals
            // of the lines
            documentTotals.compute(connection, tableName, recKey);
            document = rowStore.lockRow(connection, tableName, recKey);
            stockPosting.post(connection, tableName, document, userId);
            ledgerPosting.post(connection, tableName, document, userId);
        } else if ("UNDOPOST".equals(action)) {
            stockPosting.undo(connection, recKey, userId);
            ledgerPosting.undo(connection, recKey);
        }
        return rowStore.change(connection, tableName, recKey, values, userId);
    }

    private void renumberLines(Connection connection, String tableName, BigDecimal recKey) throws SQLException {
        for (String lineTable : rowStore.getDatabase().findTablesWithColumns(connection, "MAS_REC_KEY", "LINE_NO")) {
            if (lineTable.equals(tableName) || lineTable.startsWith("STANDIN_")) {
                continue;
            }
            List<BigDecimal> lineRecKeys = new ArrayList<BigDecimal>();
            PreparedStatement preparedStatement = connection.prepareStatement("SELECT REC_KEY FROM " + lineTable + " WHERE MAS_REC_KEY = ? ORDER BY LINE_NO, REC_KEY");
            try {
                preparedStatement.setBigDecimal(1, recKey);
                ResultSet resultSet = preparedStatement.executeQuery();
                while (resultSet.next()) {
                    lineRecKeys.add(resultSet.getBigDecimal(1));
                }
            } finally {
                preparedStatement.close();
            }
            for (int i = 0; i < lineRecKeys.size(); i++) {
                RowStore.execute(connection, "UPDATE " + lineTable + " SET LINE_NO = ? WHERE REC_KEY = ?", Arrays.<Object>asList(BigDecimal.valueOf(i + 1), lineRecKeys.get(i)));
            }
        }
    }

    /**
     * ACTION CHANGEDATE of an enquiry's line (ENQPO, ENQSA): "TYPE^=^EXP^DATE^=^2024-03-01" sets
     * the line's expected delivery date, TYPE COM its committed one; DATE "null" clears it.
     */
    RowStore.Row changeDate(Connection connection, String userId, BigDecimal lineRecKey, String parameters) throws SQLException, StandInException {
        Map<String, String> values = Operations.parseParameters(parameters);
        String column = "EXP".equals(values.get("TYPE")) ? "EXP_DLY_DATE" : "COM".equals(values.get("TYPE")) ? "COM_DLY_DATE" : null;
        String tableName = column == null ? null : rowStore.findTable(connection, lineRecKey, column);
        if (tableName == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The line no longer exists");
        }
        String date = values.get("DATE");
        return rowStore.change(connection, tableName, lineRecKey, Collections.<String, Object>singletonMap(column, date == null || "null".equals(date) ? null : java.sql.Date.valueOf(date)), userId);
    }

    private static void requireStatus(String action, String status, String... allowedStatuses) throws StandInException {
        for (String allowedStatus : allowedStatuses) {
            if (allowedStatus.equals(status)) {
                return;
            }
        }
        throw new StandInException(StandInException.INVALID_STATUS, "The document is " + describe(status) + ", " + action.toLowerCase() + " is not allowed");
    }

    private static String describe(String status) {
        String name = STATUS_NAMES.get(status);
        return name == null ? "in status " + status : name;
    }

    /**
     * Action -> new status, then the statuses it may start from.
     */
    private static final Map<String, String[]> TRANSITIONS = new HashMap<String, String[]>();
    private static final Map<String, String> STATUS_NAMES = new HashMap<String, String>();

    static {
        TRANSITIONS.put("POST", new String[]{"E", "A", "H", "I"});
        TRANSITIONS.put("UNDOPOST", new String[]{"A", "E"});
        TRANSITIONS.put("CANCEL", new String[]{"B", "A", "H", "I"});
        TRANSITIONS.put("UNDOCANCEL", new String[]{"A", "B"});
        TRANSITIONS.put("COMPLETE", new String[]{"F", "A", "E"});
        TRANSITIONS.put("UNDOCOMPLETE", new String[]{"E", "F"});
        TRANSITIONS.put("CHECK", new String[]{"I", "A"});
        TRANSITIONS.put("UNDOCHECK", new String[]{"A", "I"});
        TRANSITIONS.put("APPROVE", new String[]{"H", "A", "C", "I"});
        TRANSITIONS.put("LOCK", new String[]{"L", "A"});
        TRANSITIONS.put("UNLOCK", new String[]{"A", "L"});
        STATUS_NAMES.put("A", "active");
        STATUS_NAMES.put("B", "cancelled");
        STATUS_NAMES.put("C", "waiting for approval");
        STATUS_NAMES.put("D", "being posted");
        STATUS_NAMES.put("E", "posted");
        STATUS_NAMES.put("F", "completed");
        STATUS_NAMES.put("H", "approved");
        STATUS_NAMES.put("I", "checked");
        STATUS_NAMES.put("L", "locked");
    }
}
