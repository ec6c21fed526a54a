/*
 * Builds the tables of a master-detail upload, either from entity beans or from a row set already
 * read. For beans, the first bean of each table fixes that table's columns and their types
 * (newTreeUploadData), and every bean then adds one value per column in that order (appendRow), so
 * the values line up with colInfo. Value text and bean column types come from UploadDataFormatter,
 * while row-set column types come from the JDBC type of each column. Every table is marked for
 * storing, and only the master carries a rec key.
 */
package com.solrolin.epbwsc.util;

import com.bririren.ap.ColumnInfo;
import com.bririren.ap.TreeUploadData;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbbns.util.EpbBeansUtility;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Turns a master and its details into the tree that the master-detail update sends. Each
 * TreeUploadData is one table: its columns (colInfo) and the values of its rows one after the
 * other (uploadData, colInfo.size() values a row). The master goes with its own rec key and no
 * reference key; details go with the rec key of the row they belong to as reference key, and stand
 * for all the rows of that table under that reference. Operation "U" stores (updates or inserts)
 * the rows; "I" inserts them; "D" deletes the rows whose rec keys uploadData lists.
 */
public class TreeUploadDataFormatter {

    public static final String OPERATION_UPDATE = "U";
    public static final String OPERATION_INSERT = "I";
    public static final String OPERATION_DELETE = "D";

    /**
     * The master row.
     */
    public static List<TreeUploadData> formatHeader(Object entityBean) {
        // A null master gives an empty list rather than a list holding an empty table.
        List<TreeUploadData> treeUploadDatas = new ArrayList<TreeUploadData>();
        if (entityBean == null) {
            return treeUploadDatas;
        }
        // The reference key is null because the master is the root of the tree.
        TreeUploadData treeUploadData = newTreeUploadData(entityBean, null);
        treeUploadData.setRecKey(EpbBeansUtility.parseRecKey(entityBean));
        appendRow(treeUploadData, entityBean);
        treeUploadDatas.add(treeUploadData);
        return treeUploadDatas;
    }

    /**
     * The detail rows of one master row (refRecKey), one TreeUploadData a table.
     */
    public static List<TreeUploadData> formatDetails(Collection entityBeans, String refRecKey) {
        // Tables are keyed by their table annotation and kept in first-seen order: beans of tables
        // X, Y, X give [X with two rows, Y with one], and the bean order inside each table is
        // kept. Null entries are skipped, and a null or empty collection gives an empty list.
        Map<String, TreeUploadData> tableToTreeUploadData = new LinkedHashMap<String, TreeUploadData>();
        if (entityBeans != null) {
            for (Object entityBean : entityBeans) {
                if (entityBean == null) {
                    continue;
                }
                String tableName = EpbBeansUtility.parseTableAnnotation(entityBean);
                TreeUploadData treeUploadData = tableToTreeUploadData.get(tableName);
                if (treeUploadData == null) {
                    // Only the first bean of a table sets its columns; later beans of that table
                    // are read by those column names, and a column a later bean lacks is sent as
                    // null.
                    treeUploadData = newTreeUploadData(entityBean, refRecKey);
                    tableToTreeUploadData.put(tableName, treeUploadData);
                }
                appendRow(treeUploadData, entityBean);
            }
        }
        return new ArrayList<TreeUploadData>(tableToTreeUploadData.values());
    }

    /**
     * The detail rows of one master row read as a row set: the columns named in
     * uploadingColumnNames (all when it is empty) of each row of dataVector. No metadata (a table
     * its module never read, as a tab turned off by its setting) sends nothing.
     */
    public static List<TreeUploadData> formatDetails(Set<String> uploadingColumnNames, ResultSetMetaData resultSetMetaData, Vector<Vector> dataVector, String refRecKey, String tableName) throws SQLException {
        List<TreeUploadData> treeUploadDatas = new ArrayList<TreeUploadData>();
        // Null metadata returns an empty list. Empty or null data with metadata still sends the
        // table, with its columns and no values.
        if (resultSetMetaData == null) {
            return treeUploadDatas;
        }
        TreeUploadData treeUploadData = new TreeUploadData();
        treeUploadData.setTableName(tableName);
        treeUploadData.setRefRecKey(refRecKey);
        treeUploadData.setOperationFlg(OPERATION_UPDATE);
        List<Integer> uploadingIndexes = new ArrayList<Integer>();
        // JDBC columns count from 1 and the row vectors from 0, so column i is read at index i -
        // 1.
        for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
            String columnName = resultSetMetaData.getColumnLabel(i);
            // A column without a label is skipped before its index is kept, so the values stay in
            // step with colInfo.
            if (columnName == null) {
                continue;
            }
            // The name is upper-cased and then looked up in the set twice: as it is, and as
            // StyleConvertor's Java-style form of it, so the set may hold either form. A null or
            // empty set keeps every column.
            columnName = columnName.toUpperCase();
            if (uploadingColumnNames != null && !uploadingColumnNames.isEmpty()
                    && !uploadingColumnNames.contains(columnName)
                    && !uploadingColumnNames.contains(StyleConvertor.toJavaStyle(columnName))) {
                continue;
            }
            uploadingIndexes.add(i - 1);
            ColumnInfo columnInfo = new ColumnInfo();
            columnInfo.setColName(columnName);
            columnInfo.setColType(getColumnType(resultSetMetaData.getColumnType(i)));
            treeUploadData.getColInfo().add(columnInfo);
        }
        if (dataVector != null) {
            for (Vector row : dataVector) {
                for (Integer index : uploadingIndexes) {
                    // A row shorter than the kept columns is padded with null, so each row adds
                    // exactly one value per column. With columns kept at indexes 0, 2 and 5, a row
                    // of four values adds its values 0 and 2, then null.
                    Object value = index < row.size() ? row.get(index) : null;
                    // Cell values go through the same simplifying and formatting as bean values,
                    // so an entity in a cell is sent as its rec key.
                    treeUploadData.getUploadData().add(UploadDataFormatter.formatValue(UploadDataFormatter.toSimpleValue(value)));
                }
            }
        }
        treeUploadDatas.add(treeUploadData);
        return treeUploadDatas;
    }

    private static TreeUploadData newTreeUploadData(Object entityBean, String refRecKey) {
        TreeUploadData treeUploadData = new TreeUploadData();
        treeUploadData.setTableName(EpbBeansUtility.parseTableAnnotation(entityBean));
        treeUploadData.setRefRecKey(refRecKey);
        treeUploadData.setOperationFlg(OPERATION_UPDATE);
        // Each column's type comes from the first bean's value for it. When that value is null, it
        // comes from the type EpbBeansUtility gives for the field of that column's Java-style
        // name.
        for (Map.Entry<String, Object> entry : EpbBeansUtility.toColumnToValueMapping(entityBean).entrySet()) {
            ColumnInfo columnInfo = new ColumnInfo();
            columnInfo.setColName(entry.getKey());
            columnInfo.setColType(UploadDataFormatter.getColumnType(UploadDataFormatter.toSimpleValue(entry.getValue()),
                    EpbBeansUtility.getFieldType(entityBean.getClass(), StyleConvertor.toJavaStyle(entry.getKey()))));
            treeUploadData.getColInfo().add(columnInfo);
        }
        return treeUploadData;
    }

    private static void appendRow(TreeUploadData treeUploadData, Object entityBean) {
        Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entityBean);
        for (ColumnInfo columnInfo : treeUploadData.getColInfo()) {
            // Values are looked up by the column names the table already holds, so their order
            // matches colInfo whatever order the bean's mapping has.
            Object value = UploadDataFormatter.toSimpleValue(columnToValueMapping.get(columnInfo.getColName()));
            treeUploadData.getUploadData().add(UploadDataFormatter.formatValue(value));
        }
    }

    /**
     * JDBC numeric types give "N", date and time types "D" and binary types "B". Everything else,
     * such as VARCHAR, CLOB or BOOLEAN, is sent as "C".
     */
    private static String getColumnType(int sqlType) {
        switch (sqlType) {
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.INTEGER:
            case Types.BIGINT:
            case Types.SMALLINT:
            case Types.TINYINT:
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                return UploadDataFormatter.COLUMN_TYPE_NUMBER;
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE:
                return UploadDataFormatter.COLUMN_TYPE_DATE;
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                return UploadDataFormatter.COLUMN_TYPE_BINARY;
            default:
                return UploadDataFormatter.COLUMN_TYPE_CHAR;
        }
    }

    private TreeUploadDataFormatter() {
    }
}
