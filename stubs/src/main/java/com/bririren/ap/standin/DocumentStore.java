/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it saves a
 * document the client pushes.
 */
package com.bririren.ap.standin;

import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves a document as DefaultRecordControl streams it: the head, then the marker "D"
 * and the removed lines, "I" and the inserted lines, "U" and the updated lines. The head is
 * updated when a row holds its rec key, else inserted as a new row with its own key and, when its
 * DOC_ID is empty, the next document number; removed lines are deleted with the lines under them
 * (as a removed head's), inserted lines get their own keys, updated lines are stored. A temporary key of this save (the head's or a line's) that a
 * line holds in MAIN_REC_KEY, MAS_REC_KEY or another ..._REC_KEY column becomes the new key, and a
 * head sent without a key gives its new key to the lines' empty MAIN_REC_KEY and MAS_REC_KEY. An
 * inserted line sent without a line number (a duplicate whose resetter cleared it, a line of a block
 * that numbers none), or with one another line of its parent holds (a duplicate where no resetter
 * cleared it), takes the next whole number after its parent's lines. The
 * document's line and header totals are then computed (DocumentTotals). The answer maps each
 * temporary key (as the client writes it) to its new key and gives the document number (docId).
 */
final class DocumentStore {

    private final RowStore rowStore;
    private final DocumentTotals documentTotals;
    private final HeaderLines headerLines;

    DocumentStore(RowStore rowStore) {
        this.rowStore = rowStore;
        this.documentTotals = new DocumentTotals(rowStore.getDatabase());
        this.headerLines = new HeaderLines(rowStore.getDatabase());
    }

    Map<String, Object> save(Connection connection, List<Object> objects, String userId, String orgId, String appCode, String docInterval) throws SQLException, StandInException {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        if (objects.isEmpty()) {
            return out;
        }
        Map<String, BigDecimal> newRecKeys = new HashMap<String, BigDecimal>();
        Object head = objects.get(0);
        Map<String, Object> headValues = EntityStore.toColumnValues(head, null);
        Object headRecKey = headValues.get(RowStore.REC_KEY);
        String docId = null;
        if (headValues.containsKey(RowStore.DOC_ID) && (headValues.get(RowStore.DOC_ID) == null || headValues.get(RowStore.DOC_ID).toString().trim().isEmpty())) {
            Object docDate = headValues.get("DOC_DATE");
            docId = DocNumbers.next(connection, orgId, "", appCode, docDate instanceof Date ? StandInDatabase.formatDateTime((Date) docDate) : null, docInterval);
            headValues.put(RowStore.DOC_ID, docId);
        }
        BigDecimal newHeadRecKey = rowStore.store(connection, EpbBeansUtility.parseTableAnnotation(head), headValues, userId).recKey;
        remember(newRecKeys, out, headRecKey, newHeadRecKey);

        String section = null;
        for (Object object : objects.subList(1, objects.size())) {
            if (object instanceof String) {
                section = (String) object;
                continue;
            }
            String tableName = EpbBeansUtility.parseTableAnnotation(object);
            Map<String, Object> values = EntityStore.toColumnValues(object, null);
            Object recKey = values.get(RowStore.REC_KEY);
            if (REMOVED.equals(section)) {
                BigDecimal removingRecKey = RowStore.toRecKey(recKey);
                if (removingRecKey != null && rowStore.lockRow(connection, tableName, removingRecKey) != null) {
                    headerLines.remove(connection, tableName, rowStore.delete(connection, tableName, removingRecKey, null, userId));
                }
                continue;
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String column = entry.getKey();
                if (!column.endsWith(RowStore.REC_KEY) || column.equals(RowStore.REC_KEY)) {
                    continue;
                }
                if (entry.getValue() instanceof Number && newRecKeys.containsKey(normalize(entry.getValue()))) {
                    entry.setValue(newRecKeys.get(normalize(entry.getValue())));
                } else if (entry.getValue() == null && headRecKey == null && (MAIN_REC_KEY.equals(column) || MAS_REC_KEY.equals(column))) {
                    entry.setValue(newHeadRecKey);
                }
            }
            if (INSERTED.equals(section) && values.containsKey(LINE_NO) && values.get(MAS_REC_KEY) != null && (values.get(LINE_NO) == null
                    || !HeaderLines.select(connection, "SELECT 1 FROM " + tableName + " WHERE MAS_REC_KEY = ? AND LINE_NO = ?", Arrays.asList(values.get(MAS_REC_KEY), values.get(LINE_NO))).isEmpty())) {
                values.put(LINE_NO, HeaderLines.select(connection, "SELECT COALESCE(FLOOR(MAX(LINE_NO)), 0) + 1 AS LINE_NO FROM " + tableName + " WHERE MAS_REC_KEY = ?",
                        Arrays.<Object>asList(values.get(MAS_REC_KEY))).get(0).get(LINE_NO));
            }
            RowStore.Row row = INSERTED.equals(section) ? rowStore.insert(connection, tableName, values, userId, null) : rowStore.store(connection, tableName, values, userId);
            remember(newRecKeys, out, recKey, row.recKey);
        }
        documentTotals.compute(connection, EpbBeansUtility.parseTableAnnotation(head), newHeadRecKey);
        if (docId != null) {
            out.put(ProcedureRunner.V_ERR_MSG, docId);
            out.put(EPBRemoteFunctionCall.PROPERTY_DOC_ID, docId);
        }
        return out;
    }

    /**
     * A temporary (not positive) key and the new key that replaces it; the first row sent with a
     * temporary key keeps it in the answer (the head's is read back).
     */
    private static void remember(Map<String, BigDecimal> newRecKeys, Map<String, Object> out, Object oldRecKey, BigDecimal newRecKey) {
        if (oldRecKey instanceof Number && new BigDecimal(oldRecKey.toString()).signum() <= 0 && !newRecKeys.containsKey(normalize(oldRecKey))) {
            newRecKeys.put(normalize(oldRecKey), newRecKey);
            out.put(String.valueOf(oldRecKey), newRecKey.toPlainString());
        }
    }

    private static String normalize(Object recKey) {
        return new BigDecimal(recKey.toString()).stripTrailingZeros().toPlainString();
    }

    private static final String REMOVED = "D";
    private static final String INSERTED = "I";
    private static final String MAIN_REC_KEY = "MAIN_REC_KEY";
    private static final String MAS_REC_KEY = "MAS_REC_KEY";
    private static final String LINE_NO = "LINE_NO";
}
