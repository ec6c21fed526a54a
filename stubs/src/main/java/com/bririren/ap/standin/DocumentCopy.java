/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: a copy of documents
 * into a document of another app ("Copy from ...").
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the documents a copy request asks for when it is posted. DefaultCopyAction writes
 * the request: COPYMAS with the source and target app codes (SRC_APP_CODE, TAR_APP_CODE), a
 * COPYLINE per chosen source head (SRC_REC_KEY) and a COPYDTL per chosen source line
 * (SRC_LINE_REC_KEY; none: all its lines). Each source head gives one target document: its head in
 * the target app's head table (DOC_TABLE's MAIN_FLG Y row under the app code, or the code less its
 * last letter, as GRN -> GR) and its lines in the head's ...LINE table, each filled by column name
 * from the source's head and lines (the head's ...MAS table with LINE, as the client joins them),
 * with new keys, a new number, status A, the copy date, location and user of the request, the lines
 * numbered anew. Head and lines name the source document (SRC_CODE, SRC_DOC_ID, SRC_DOC_DATE,
 * SRC_LOC_ID, SRC_REC_KEY, and by the source head table less MAS, as SA_REC_KEY or RA_DOC_ID), each
 * line its source line (SRC_LINE_REC_KEY), and each ORI_ column the source row's column of that name
 * (as ORI_REC_KEY, ORI_UOM_QTY, ORI_FROM_DATE); the totals are then computed (DocumentTotals). The
 * source's rows stay unchanged.
 */
final class DocumentCopy {

    private final RowStore rowStore;
    private final DocumentTotals documentTotals;

    DocumentCopy(RowStore rowStore) {
        this.rowStore = rowStore;
        this.documentTotals = new DocumentTotals(rowStore.getDatabase());
    }

    void post(Connection connection, Map<String, Object> copymas, String userId) throws SQLException, StandInException {
        String[] target = headTable(connection, (String) copymas.get("TAR_APP_CODE"));
        String[] source = headTable(connection, (String) copymas.get("SRC_APP_CODE"));
        String sourceHeadTable = source[1];
        Object docDate = copymas.get("DOC_DATE");
        for (Map<String, Object> copyline : HeaderLines.select(connection, "SELECT * FROM COPYLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO, REC_KEY", Arrays.asList(copymas.get(RowStore.REC_KEY)))) {
            Object copylineRecKey = copyline.get(RowStore.REC_KEY);
            for (Map<String, Object> sourceHead : HeaderLines.select(connection, "SELECT * FROM " + sourceHeadTable + " WHERE REC_KEY = ?", Arrays.asList(copyline.get("SRC_REC_KEY")))) {
                Map<String, Object> head = linked(sourceHead, sourceHead, source[0], sourceHeadTable);
                head.put(RowStore.DOC_ID, DocNumbers.next(connection, (String) sourceHead.get("ORG_ID"), "", target[0], docDate instanceof Date ? StandInDatabase.formatDateTime((Date) docDate) : null, null));
                head.put(RowStore.STATUS_FLG, "A");
                head.put("DOC_DATE", docDate);
                head.put("LOC_ID", copymas.get("LOC_ID"));
                head.put("USER_ID", copymas.get("USER_ID"));
                BigDecimal headRecKey = rowStore.insert(connection, target[1], head, userId, null).recKey;
                int lineNo = 0;
                for (Map<String, Object> sourceLine : HeaderLines.select(connection, "SELECT * FROM " + lineTable(sourceHeadTable) + " WHERE MAS_REC_KEY = ? AND (REC_KEY IN (SELECT SRC_LINE_REC_KEY FROM COPYDTL WHERE MAS_REC_KEY = ?)"
                        + " OR NOT EXISTS (SELECT 1 FROM COPYDTL WHERE MAS_REC_KEY = ?)) ORDER BY LINE_NO, REC_KEY", Arrays.asList(sourceHead.get(RowStore.REC_KEY), copylineRecKey, copylineRecKey))) {
                    Map<String, Object> line = linked(sourceLine, sourceHead, source[0], sourceHeadTable);
                    line.put("MAS_REC_KEY", headRecKey);
                    line.put("MAIN_REC_KEY", headRecKey);
                    line.put("LINE_NO", BigDecimal.valueOf(++lineNo));
                    line.put("SRC_LINE_REC_KEY", sourceLine.get(RowStore.REC_KEY));
                    rowStore.insert(connection, lineTable(target[1]), line, userId, null);
                }
                documentTotals.compute(connection, target[1], headRecKey);
            }
        }
    }

    /**
     * The document app code (numbering its documents) and head table of an app code of a copy.
     */
    private static String[] headTable(Connection connection, String appCode) throws SQLException, StandInException {
        String code = appCode == null ? "" : appCode.trim();
        List<Map<String, Object>> rows = HeaderLines.select(connection, "SELECT APP_CODE, TABLE_NAME FROM DOC_TABLE WHERE APP_CODE IN (?, ?) AND MAIN_FLG = 'Y' ORDER BY LENGTH(APP_CODE) DESC",
                Arrays.<Object>asList(code, code.isEmpty() ? "" : code.substring(0, code.length() - 1)));
        if (rows.isEmpty()) {
            throw new StandInException(StandInException.NOT_FOUND, "No document table for app " + code);
        }
        String docTableCode = (String) rows.get(0).get("APP_CODE");
        return new String[]{"PR".equals(docTableCode) ? "PRNN" : docTableCode + "N", ((String) rows.get(0).get("TABLE_NAME")).toUpperCase()};
    }

    private static String lineTable(String headTable) {
        return headTable.replaceFirst("MAS$", "LINE");
    }

    /** A copy of a source row (head or line) naming the source document it comes from. */
    private static Map<String, Object> linked(Map<String, Object> sourceRow, Map<String, Object> sourceHead, String srcCode, String sourceHeadTable) {
        Map<String, Object> row = copied(sourceRow);
        for (Map.Entry<String, Object> entry : sourceRow.entrySet()) {
            row.put("ORI_" + entry.getKey(), entry.getValue());
        }
        String sourceApp = sourceHeadTable.replaceFirst("MAS$", "");
        row.put("SRC_CODE", srcCode);
        row.put("SRC_DOC_DATE", sourceHead.get("DOC_DATE"));
        for (String app : new String[]{"SRC", sourceApp}) {
            row.put(app + "_DOC_ID", sourceHead.get(RowStore.DOC_ID));
            row.put(app + "_LOC_ID", sourceHead.get("LOC_ID"));
            row.put(app + "_REC_KEY", sourceHead.get(RowStore.REC_KEY));
        }
        return row;
    }

    static Map<String, Object> copied(Map<String, Object> source) {
        Map<String, Object> row = new LinkedHashMap<String, Object>(source);
        for (String column : NOT_COPIED) {
            row.remove(column);
        }
        return row;
    }

    private static final List<String> NOT_COPIED = Arrays.asList(RowStore.REC_KEY, RowStore.TIME_STAMP, RowStore.CREATE_DATE, RowStore.CREATE_USER_ID,
            RowStore.LASTUPDATE, RowStore.LASTUPDATE_USER_ID);
}
