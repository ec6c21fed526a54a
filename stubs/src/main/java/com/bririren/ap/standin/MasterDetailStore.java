/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it stores a
 * master with its details.
 */
package com.bririren.ap.standin;

import com.bririren.ap.ColumnInfo;
import com.bririren.ap.TreeUploadData;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stores a master-detail tree (see TreeUploadDataFormatter) in one transaction: the master is
 * checked against the version the client read, then each TreeUploadData is applied in order -
 * "D" deletes the rows whose rec keys it lists, "I" inserts its rows, "U" stores its rows (update
 * or insert). A "U" or "I" that carries a reference key stands for all the rows of its table under
 * that reference (WFBUILD sends every node and line of its flow as "I" at each save): its rows are
 * stored, and rows of the table linked to the reference (by MAS_REC_KEY, MAIN_REC_KEY or another
 * ..._REC_KEY column holding it) that the tree no longer has are deleted. The master's document
 * totals are then computed (DocumentTotals), as the old faces (SINVN, SON) save a document's head
 * and lines row by row, and the master gets a new version.
 */
final class MasterDetailStore {

    private final RowStore rowStore;
    private final DocumentTotals documentTotals;

    MasterDetailStore(RowStore rowStore) {
        this.rowStore = rowStore;
        this.documentTotals = new DocumentTotals(rowStore.getDatabase());
    }

    RowStore.Row apply(Connection connection, String userId, String recTable, String recKey, String timeStamp, List<TreeUploadData> treeUploadDatas) throws SQLException, StandInException {
        BigDecimal masterRecKey = RowStore.toRecKey(recKey);
        String masterTable = recTable == null || recTable.trim().isEmpty() ? null : StandInDatabase.checkIdentifier(recTable).toUpperCase();
        if (masterTable == null && masterRecKey != null) {
            masterTable = rowStore.findTable(connection, masterRecKey);
        }
        boolean masterExists = false;
        if (masterTable != null && masterRecKey != null) {
            Map<String, Object> master = rowStore.lockRow(connection, masterTable, masterRecKey);
            if (master != null) {
                masterExists = true;
                Object currentTimeStamp = master.get(RowStore.TIME_STAMP);
                if (timeStamp != null && master.containsKey(RowStore.TIME_STAMP) && !timeStamp.equals(currentTimeStamp == null ? "" : currentTimeStamp.toString())) {
                    throw new StandInException(StandInException.RECORD_CHANGED, "The record has been changed by another user, please reload it");
                }
                rowStore.getRecordLocks().checkFree(masterTable, masterRecKey, userId);
            }
        }

        Map<String, Set<BigDecimal>> replacedKeys = new LinkedHashMap<String, Set<BigDecimal>>();
        Map<String, String[]> replacedGroups = new LinkedHashMap<String, String[]>();
        for (TreeUploadData treeUploadData : treeUploadDatas) {
            String tableName = StandInDatabase.checkIdentifier(treeUploadData.getTableName()).toUpperCase();
            String operation = treeUploadData.getOperationFlg() == null ? "U" : treeUploadData.getOperationFlg().trim().toUpperCase();
            if ("D".equals(operation)) {
                List<String> keys = new ArrayList<String>(treeUploadData.getUploadData());
                if (keys.isEmpty()) {
                    keys.add(treeUploadData.getRecKey());
                }
                for (String key : keys) {
                    BigDecimal deletingRecKey = RowStore.toRecKey(key);
                    if (deletingRecKey != null && rowStore.lockRow(connection, tableName, deletingRecKey) != null) {
                        rowStore.delete(connection, tableName, deletingRecKey, null, userId);
                    }
                }
                continue;
            }
            List<Map<String, Object>> rows = toRows(treeUploadData);
            String refRecKey = treeUploadData.getRefRecKey() == null || treeUploadData.getRefRecKey().trim().isEmpty() ? null : treeUploadData.getRefRecKey().trim();
            String linkColumn = refRecKey == null ? null : findLinkColumn(treeUploadData, rows);
            for (Map<String, Object> row : rows) {
                if ("I".equals(operation) && refRecKey == null) {
                    rowStore.insert(connection, tableName, row, userId, null);
                } else {
                    BigDecimal storedRecKey = rowStore.store(connection, tableName, row, userId).recKey;
                    if (masterRecKey != null && masterRecKey.compareTo(storedRecKey) == 0 && tableName.equals(masterTable)) {
                        masterExists = true;
                    }
                    if (linkColumn != null) {
                        String group = tableName + "\t" + linkColumn + "\t" + refRecKey;
                        replacedGroups.put(group, new String[]{tableName, linkColumn, refRecKey});
                        Set<BigDecimal> keys = replacedKeys.get(group);
                        if (keys == null) {
                            keys = new LinkedHashSet<BigDecimal>();
                            replacedKeys.put(group, keys);
                        }
                        keys.add(storedRecKey);
                    }
                }
            }
        }
        for (Map.Entry<String, String[]> entry : replacedGroups.entrySet()) {
            deleteOthers(connection, entry.getValue()[0], entry.getValue()[1], RowStore.toRecKey(entry.getValue()[2]), replacedKeys.get(entry.getKey()));
        }

        if (masterTable == null || masterRecKey == null || !masterExists) {
            if (masterRecKey != null && masterTable != null) {
                throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + masterTable + " " + masterRecKey.toPlainString() + ")");
            }
            RowStore.Row row = new RowStore.Row();
            row.tableName = masterTable;
            row.recKey = masterRecKey;
            return row;
        }
        documentTotals.compute(connection, masterTable, masterRecKey);
        return rowStore.change(connection, masterTable, masterRecKey, Collections.<String, Object>emptyMap(), userId);
    }

    /**
     * The rows of a TreeUploadData: colInfo.size() values a row. A single row sent without a
     * REC_KEY column is the row of the TreeUploadData's own rec key (as WFBUILD sends its WFMAS).
     */
    static List<Map<String, Object>> toRows(TreeUploadData treeUploadData) throws StandInException {
        List<ColumnInfo> columnInfos = treeUploadData.getColInfo();
        List<String> values = treeUploadData.getUploadData();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (columnInfos.isEmpty()) {
            return rows;
        }
        if (values.size() % columnInfos.size() != 0) {
            throw new StandInException(StandInException.INVALID_REQUEST, "Incomplete rows for " + treeUploadData.getTableName()
                    + ": " + values.size() + " values for " + columnInfos.size() + " columns");
        }
        for (int i = 0; i < values.size(); i += columnInfos.size()) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int j = 0; j < columnInfos.size(); j++) {
                row.put(columnInfos.get(j).getColName().toUpperCase(), values.get(i + j));
            }
            rows.add(row);
        }
        if (rows.size() == 1 && !rows.get(0).containsKey(RowStore.REC_KEY) && treeUploadData.getRecKey() != null) {
            rows.get(0).put(RowStore.REC_KEY, treeUploadData.getRecKey());
        }
        return rows;
    }

    /**
     * The column of the rows that holds the reference key in every row: MAS_REC_KEY, MAIN_REC_KEY
     * or another ..._REC_KEY column; null when none does.
     */
    private static String findLinkColumn(TreeUploadData treeUploadData, List<Map<String, Object>> rows) throws StandInException {
        BigDecimal refRecKey = RowStore.toRecKey(treeUploadData.getRefRecKey());
        List<String> candidates = new ArrayList<String>();
        candidates.add("MAS_REC_KEY");
        candidates.add("MAIN_REC_KEY");
        for (ColumnInfo columnInfo : treeUploadData.getColInfo()) {
            String name = columnInfo.getColName().toUpperCase();
            if (name.endsWith("_REC_KEY") && !candidates.contains(name)) {
                candidates.add(name);
            }
        }
        for (String candidate : candidates) {
            boolean holdsReference = !rows.isEmpty();
            for (Map<String, Object> row : rows) {
                BigDecimal value = row.containsKey(candidate) ? RowStore.toRecKey(row.get(candidate)) : null;
                if (value == null || value.compareTo(refRecKey) != 0) {
                    holdsReference = false;
                    break;
                }
            }
            if (holdsReference) {
                return candidate;
            }
        }
        return null;
    }

    private static void deleteOthers(Connection connection, String tableName, String linkColumn, BigDecimal refRecKey, Set<BigDecimal> keptRecKeys) throws SQLException {
        StringBuilder sql = new StringBuilder("DELETE FROM " + tableName + " WHERE " + StandInDatabase.checkIdentifier(linkColumn) + " = ?");
        if (!keptRecKeys.isEmpty()) {
            sql.append(" AND REC_KEY NOT IN (");
            for (int i = 0; i < keptRecKeys.size(); i++) {
                sql.append(i == 0 ? "?" : ", ?");
            }
            sql.append(")");
        }
        PreparedStatement preparedStatement = connection.prepareStatement(sql.toString());
        try {
            int index = 1;
            preparedStatement.setBigDecimal(index++, refRecKey);
            for (BigDecimal keptRecKey : keptRecKeys) {
                preparedStatement.setBigDecimal(index++, keptRecKey);
            }
            preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }
    }
}
