/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: the stock moves of a posted document (INVQTY)
 * and the stock on hand they make (INV_STORE_ATTR).
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the stock moves of a document (INVQTY) when it is posted, and removes them when the post is undone.
 * Each stock line (LINE_TYPE S, or a line table without LINE_TYPE) of a document that moves stock gives one
 * row in its store, its quantities signed by the direction (the open quantity is the net quantity on hand);
 * a transfer gives a row out of its store and one into the store it goes to. Each move is added to the quantity on hand
 * (STK_QTY) of its organisation, store, item and attributes in INV_STORE_ATTR (an empty attribute kept as "*", as its
 * readers join it), a row made where there is none; a move removed is taken off again.
 */
final class StockPosting {

    private final RowStore rowStore;

    StockPosting(RowStore rowStore) {
        this.rowStore = rowStore;
    }

    void post(Connection connection, String tableName, Map<String, Object> document, String userId) throws SQLException, StandInException {
        String[] moves = DOCUMENTS.get(tableName.toUpperCase());
        if (moves == null) {
            return;
        }
        BigDecimal recKey = RowStore.toRecKey(document.get(RowStore.REC_KEY));
        for (Map<String, Object> line : HeaderLines.select(connection, "SELECT * FROM " + moves[0] + " WHERE MAS_REC_KEY = ? ORDER BY LINE_NO, REC_KEY", Arrays.<Object>asList(recKey))) {
            Object stkId = line.get("STK_ID");
            Object lineType = line.get("LINE_TYPE");
            if (stkId == null || stkId.toString().trim().isEmpty() || (line.containsKey("LINE_TYPE") && !"S".equals(lineType == null ? null : lineType.toString().trim()))) {
                continue;
            }
            Object storeId = moves[3] == null ? line.get("STORE_ID") : document.get(moves[3]);
            Object toStoreId = moves[4] == null ? null : document.get(moves[4]);
            BigDecimal sign = new BigDecimal(moves[2]);
            insert(connection, moves[1], document, recKey, line, storeId, toStoreId, sign, userId);
            if (toStoreId != null) {
                insert(connection, moves[1], document, recKey, line, toStoreId, null, sign.negate(), userId);
            }
        }
    }

    void undo(Connection connection, BigDecimal recKey, String userId) throws SQLException, StandInException {
        for (Map<String, Object> move : HeaderLines.select(connection, "SELECT * FROM INVQTY WHERE SRC_REC_KEY = ?", Arrays.<Object>asList(recKey))) {
            addOnHand(connection, move, ((BigDecimal) move.get("STK_QTY")).negate(), userId);
        }
        RowStore.execute(connection, "DELETE FROM INVQTY WHERE SRC_REC_KEY = ?", Arrays.<Object>asList(recKey));
    }

    /**
     * STORELEVEL's import: the imported minimum and maximum levels on the item's quantities on hand in its
     * organisation and store.
     */
    void setLevels(Connection connection, Map<String, Object> imported, String userId) throws SQLException, StandInException {
        Map<String, Object> levels = new HashMap<String, Object>();
        levels.put("MIN_STK_LEVEL", imported.get("MIN_STK_LEVEL"));
        levels.put("MAX_STK_LEVEL", imported.get("MAX_STK_LEVEL"));
        for (Map<String, Object> onHand : HeaderLines.select(connection, "SELECT REC_KEY FROM INV_STORE_ATTR WHERE ORG_ID = ? AND STORE_ID = ? AND STK_ID = ?",
                Arrays.asList(imported.get("ORG_ID"), imported.get("STORE_ID"), imported.get("STK_ID")))) {
            rowStore.change(connection, "INV_STORE_ATTR", (BigDecimal) onHand.get(RowStore.REC_KEY), levels, userId);
        }
    }

    private void insert(Connection connection, String srcCode, Map<String, Object> document, BigDecimal recKey, Map<String, Object> line, Object storeId, Object toStoreId, BigDecimal sign, String userId) throws SQLException, StandInException {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (String column : LINE_COLUMNS) {
            if (line.containsKey(column)) {
                row.put(column, line.get(column));
            }
        }
        BigDecimal stkQty = line.get("STK_QTY") == null ? BigDecimal.ZERO : ((BigDecimal) line.get("STK_QTY")).multiply(sign);
        BigDecimal uomQty = line.containsKey("UOM_QTY") ? (line.get("UOM_QTY") == null ? BigDecimal.ZERO : ((BigDecimal) line.get("UOM_QTY")).multiply(sign)) : stkQty;
        row.put("ORG_ID", document.get("ORG_ID"));
        row.put("STORE_ID", storeId);
        row.put("TO_STORE_ID", toStoreId);
        row.put("STK_QTY", stkQty);
        row.put("OPEN_QTY", stkQty);
        row.put("UOM_QTY", uomQty);
        row.put("OPEN_UOM_QTY", uomQty);
        row.put("IN_DATE", document.get("DOC_DATE"));
        row.put(RowStore.STATUS_FLG, "A");
        row.put("SRC_CODE", srcCode);
        row.put("SRC_DOC_ID", document.get(RowStore.DOC_ID));
        row.put("SRC_REC_KEY", recKey);
        row.put("SRC_LINE_REC_KEY", line.get(RowStore.REC_KEY));
        rowStore.insert(connection, "INVQTY", row, userId, null);
        addOnHand(connection, row, stkQty, userId);
    }

    private void addOnHand(Connection connection, Map<String, Object> move, BigDecimal quantity, String userId) throws SQLException, StandInException {
        Map<String, Object> key = new LinkedHashMap<String, Object>();
        for (String column : ON_HAND_KEY) {
            Object value = move.get(column);
            key.put(column, column.startsWith("STKATTR") && (value == null || value.toString().trim().isEmpty()) ? "*" : value);
        }
        StringBuilder where = new StringBuilder();
        for (String column : ON_HAND_KEY) {
            where.append(where.length() == 0 ? " WHERE " : " AND ").append(column).append(" = ?");
        }
        List<Map<String, Object>> found = HeaderLines.select(connection, "SELECT REC_KEY, STK_QTY FROM INV_STORE_ATTR" + where, new ArrayList<Object>(key.values()));
        if (found.isEmpty()) {
            key.put("STK_QTY", quantity);
            key.put(RowStore.STATUS_FLG, "A");
            rowStore.insert(connection, "INV_STORE_ATTR", key, userId, null);
        } else {
            Object onHand = found.get(0).get("STK_QTY");
            rowStore.change(connection, "INV_STORE_ATTR", (BigDecimal) found.get(0).get(RowStore.REC_KEY),
                    Collections.<String, Object>singletonMap("STK_QTY", onHand == null ? quantity : ((BigDecimal) onHand).add(quantity)), userId);
        }
    }

    /**
     * The line columns a stock move keeps.
     */
    private static final String[] LINE_COLUMNS = {"STK_ID", "UOM", "UOM_ID", "UOM_RATIO", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5",
        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID"};
    /**
     * The columns that name a quantity on hand.
     */
    private static final String[] ON_HAND_KEY = {"ORG_ID", "STORE_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5"};
    /**
     * Header table of a document that moves stock -> its line table, its app code (SRC_CODE), the direction
     * (1 in, -1 out), the header column of the store (null: each line's STORE_ID) and of the store a transfer
     * goes to.
     */
    private static final Map<String, String[]> DOCUMENTS = new HashMap<String, String[]>();

    static {
        DOCUMENTS.put("GRMAS", new String[]{"GRLINE", "GRN", "1", null, null});
        DOCUMENTS.put("DOMAS", new String[]{"DOLINE", "DNN", "-1", null, null});
        DOCUMENTS.put("INVINMAS", new String[]{"INVINLINE", "INVINN", "1", "STORE_ID", null});
        DOCUMENTS.put("INVOUTPMAS", new String[]{"INVOUTPLINE", "INVOUTPN", "-1", "STORE_ID", null});
        DOCUMENTS.put("RNCMAS", new String[]{"RNCLINE", "RNCN", "1", null, null});
        DOCUMENTS.put("RNSMAS", new String[]{"RNSLINE", "RNSN", "-1", null, null});
        DOCUMENTS.put("INVTRNMAS", new String[]{"INVTRNLINE", "INVTRNN", "-1", "STORE_ID1", "STORE_ID2"});
    }
}
