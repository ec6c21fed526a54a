/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: how it writes rows.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Inserts, updates, stores (updates or inserts) and deletes single rows by REC_KEY, keeping the
 * row version (TIME_STAMP) and the create and last-update columns: every write gives the row a
 * new TIME_STAMP, an update or delete that names the version it read is refused when the row has
 * changed since, and a record another user has checked out is refused. Values are given by column
 * name (upper case); columns the table lacks are left out.
 */
final class RowStore {

    static final String REC_KEY = "REC_KEY";
    static final String TIME_STAMP = "TIME_STAMP";
    static final String CREATE_DATE = "CREATE_DATE";
    static final String CREATE_USER_ID = "CREATE_USER_ID";
    static final String LASTUPDATE = "LASTUPDATE";
    static final String LASTUPDATE_USER_ID = "LASTUPDATE_USER_ID";
    static final String DOC_ID = "DOC_ID";
    static final String STATUS_FLG = "STATUS_FLG";

    /**
     * What a write leaves on the row.
     */
    static final class Row {
        String tableName;
        BigDecimal recKey;
        String timeStamp;
        Timestamp createDate;
        Timestamp lastupdate;
        String docId;
    }

    private final StandInDatabase database;
    private final RecordLocks recordLocks;
    private final Map<String, String> recKeyTables = new ConcurrentHashMap<String, String>();

    RowStore(StandInDatabase database, RecordLocks recordLocks) {
        this.database = database;
        this.recordLocks = recordLocks;
    }

    StandInDatabase getDatabase() {
        return database;
    }

    RecordLocks getRecordLocks() {
        return recordLocks;
    }

    /**
     * Inserts a new row. It keeps the REC_KEY it is given only when that is a key handed out
     * before (positive) that no row of the table holds; a row sent with no key, a temporary
     * (negative) key or the key of another row (a duplicate) gets its own new key.
     */
    Row insert(Connection connection, String tableName, Map<String, Object> values, String userId, String docId) throws SQLException, StandInException {
        Map<String, Integer> columns = requireTable(connection, tableName);
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String column = entry.getKey().toUpperCase();
            if (columns.containsKey(column)) {
                row.put(column, StandInDatabase.toColumnValue(entry.getValue(), columns.get(column)));
            }
        }
        BigDecimal recKey = toRecKey(row.get(REC_KEY));
        if (!isKept(connection, tableName, recKey)) {
            recKey = database.nextRecKey(connection);
        }
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String timeStamp = database.newTimeStamp();
        row.put(REC_KEY, recKey);
        putIfColumn(columns, row, TIME_STAMP, timeStamp);
        putIfColumn(columns, row, CREATE_DATE, now);
        putIfColumn(columns, row, LASTUPDATE, now);
        putIfColumn(columns, row, LASTUPDATE_USER_ID, userId);
        if (row.get(CREATE_USER_ID) == null) {
            putIfColumn(columns, row, CREATE_USER_ID, userId);
        }
        if (docId != null) {
            putIfColumn(columns, row, DOC_ID, docId);
        }
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            names.append(names.length() == 0 ? "" : ", ").append(entry.getKey());
            marks.append(marks.length() == 0 ? "?" : ", ?");
            parameters.add(entry.getValue());
        }
        execute(connection, "INSERT INTO " + tableName.toUpperCase() + " (" + names + ") VALUES (" + marks + ")", parameters);
        remember(tableName, recKey);
        Row result = new Row();
        result.tableName = tableName.toUpperCase();
        result.recKey = recKey;
        result.timeStamp = columns.containsKey(TIME_STAMP) ? timeStamp : null;
        result.createDate = now;
        result.lastupdate = now;
        result.docId = row.get(DOC_ID) == null ? null : row.get(DOC_ID).toString();
        return result;
    }

    /**
     * Updates the row with the given values (not its REC_KEY or create columns). expectedTimeStamp
     * null skips the version check.
     */
    Row update(Connection connection, String tableName, BigDecimal recKey, String expectedTimeStamp, Map<String, Object> values, String userId) throws SQLException, StandInException {
        Map<String, Integer> columns = requireTable(connection, tableName);
        Map<String, Object> current = lockRow(connection, tableName, recKey);
        if (current == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + tableName + " " + recKey.toPlainString() + ")");
        }
        checkVersion(current, expectedTimeStamp);
        recordLocks.checkFree(tableName, recKey, userId);
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String column = entry.getKey().toUpperCase();
            if (columns.containsKey(column) && !REC_KEY.equals(column) && !CREATE_DATE.equals(column) && !CREATE_USER_ID.equals(column)) {
                row.put(column, StandInDatabase.toColumnValue(entry.getValue(), columns.get(column)));
            }
        }
        return write(connection, tableName, columns, recKey, row, userId, current);
    }

    /**
     * Updates the row with REC_KEY of the values when it exists, else inserts it (a new row).
     */
    Row store(Connection connection, String tableName, Map<String, Object> values, String userId) throws SQLException, StandInException {
        BigDecimal recKey = toRecKey(values.get(REC_KEY));
        if (recKey != null && lockRow(connection, tableName, recKey) != null) {
            return update(connection, tableName, recKey, null, values, userId);
        }
        return insert(connection, tableName, values, userId, null);
    }

    /**
     * Sets the given columns and gives the row a new version, without a version check.
     */
    Row change(Connection connection, String tableName, BigDecimal recKey, Map<String, Object> values, String userId) throws SQLException, StandInException {
        Map<String, Integer> columns = requireTable(connection, tableName);
        Map<String, Object> current = lockRow(connection, tableName, recKey);
        if (current == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + tableName + " " + recKey.toPlainString() + ")");
        }
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            if (columns.containsKey(entry.getKey())) {
                row.put(entry.getKey(), StandInDatabase.toColumnValue(entry.getValue(), columns.get(entry.getKey())));
            }
        }
        return write(connection, tableName, columns, recKey, row, userId, current);
    }

    /**
     * Deletes the row; returns what it held.
     */
    Map<String, Object> delete(Connection connection, String tableName, BigDecimal recKey, String expectedTimeStamp, String userId) throws SQLException, StandInException {
        requireTable(connection, tableName);
        Map<String, Object> current = lockRow(connection, tableName, recKey);
        if (current == null) {
            throw new StandInException(StandInException.NOT_FOUND, "The record no longer exists (" + tableName + " " + recKey.toPlainString() + ")");
        }
        checkVersion(current, expectedTimeStamp);
        recordLocks.checkFree(tableName, recKey, userId);
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(recKey);
        execute(connection, "DELETE FROM " + tableName.toUpperCase() + " WHERE " + REC_KEY + " = ?", parameters);
        return current;
    }

    /**
     * The row with the rec key, locked until the transaction ends; null when there is none.
     */
    Map<String, Object> lockRow(Connection connection, String tableName, BigDecimal recKey) throws SQLException, StandInException {
        requireTable(connection, tableName);
        PreparedStatement preparedStatement = connection.prepareStatement("SELECT * FROM " + tableName.toUpperCase() + " WHERE " + REC_KEY + " = ? FOR UPDATE");
        try {
            preparedStatement.setBigDecimal(1, recKey);
            ResultSet resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                return null;
            }
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                row.put(resultSetMetaData.getColumnName(i).toUpperCase(), resultSet.getObject(i));
            }
            return row;
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * The table that holds a rec key: the one the stand-in wrote it to, else the first table that
     * has the given columns and a row with the key. Null when none does.
     */
    String findTable(Connection connection, BigDecimal recKey, String... requiredColumns) throws SQLException {
        String known = recKeyTables.get(normalize(recKey));
        if (known != null) {
            return known;
        }
        String[] columns = new String[requiredColumns.length + 1];
        columns[0] = REC_KEY;
        System.arraycopy(requiredColumns, 0, columns, 1, requiredColumns.length);
        for (String tableName : database.findTablesWithColumns(connection, columns)) {
            if (tableName.startsWith("STANDIN_")) {
                continue;
            }
            PreparedStatement preparedStatement = connection.prepareStatement("SELECT 1 FROM " + tableName + " WHERE " + REC_KEY + " = ?");
            try {
                preparedStatement.setBigDecimal(1, recKey);
                if (preparedStatement.executeQuery().next()) {
                    remember(tableName, recKey);
                    return tableName;
                }
            } finally {
                preparedStatement.close();
            }
        }
        return null;
    }

    void remember(String tableName, BigDecimal recKey) {
        recKeyTables.put(normalize(recKey), tableName.toUpperCase());
    }

    Map<String, Integer> requireTable(Connection connection, String tableName) throws SQLException, StandInException {
        Map<String, Integer> columns = database.getColumns(connection, tableName);
        if (columns.isEmpty()) {
            throw new StandInException(StandInException.INVALID_REQUEST, "No table " + tableName);
        }
        if (!columns.containsKey(REC_KEY)) {
            throw new StandInException(StandInException.INVALID_REQUEST, "Table " + tableName + " has no REC_KEY");
        }
        return columns;
    }

    static BigDecimal toRecKey(Object value) throws StandInException {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof Number) {
            return new BigDecimal(value.toString());
        }
        String text = value.toString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException ex) {
            throw new StandInException(StandInException.INVALID_REQUEST, "Not a rec key: " + text);
        }
    }

    static void execute(Connection connection, String sql, List<Object> parameters) throws SQLException {
        PreparedStatement preparedStatement = connection.prepareStatement(sql);
        try {
            for (int i = 0; i < parameters.size(); i++) {
                preparedStatement.setObject(i + 1, StandInDatabase.toParameter(parameters.get(i)));
            }
            preparedStatement.executeUpdate();
        } finally {
            preparedStatement.close();
        }
    }

    private Row write(Connection connection, String tableName, Map<String, Integer> columns, BigDecimal recKey, Map<String, Object> row, String userId, Map<String, Object> current) throws SQLException {
        Timestamp now = new Timestamp(System.currentTimeMillis());
        String timeStamp = database.newTimeStamp();
        putIfColumn(columns, row, TIME_STAMP, timeStamp);
        putIfColumn(columns, row, LASTUPDATE, now);
        putIfColumn(columns, row, LASTUPDATE_USER_ID, userId);
        StringBuilder assignments = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : row.entrySet()) {
            assignments.append(assignments.length() == 0 ? "" : ", ").append(entry.getKey()).append(" = ?");
            parameters.add(entry.getValue());
        }
        parameters.add(recKey);
        if (assignments.length() != 0) {
            execute(connection, "UPDATE " + tableName.toUpperCase() + " SET " + assignments + " WHERE " + REC_KEY + " = ?", parameters);
        }
        remember(tableName, recKey);
        Row result = new Row();
        result.tableName = tableName.toUpperCase();
        result.recKey = recKey;
        result.timeStamp = columns.containsKey(TIME_STAMP) ? timeStamp : null;
        result.createDate = current.get(CREATE_DATE) instanceof Timestamp ? (Timestamp) current.get(CREATE_DATE) : null;
        result.lastupdate = now;
        Object docId = row.containsKey(DOC_ID) ? row.get(DOC_ID) : current.get(DOC_ID);
        result.docId = docId == null ? null : docId.toString();
        return result;
    }

    private boolean isKept(Connection connection, String tableName, BigDecimal recKey) throws SQLException, StandInException {
        return recKey != null && recKey.signum() > 0 && lockRow(connection, tableName, recKey) == null;
    }

    private static void checkVersion(Map<String, Object> current, String expectedTimeStamp) throws StandInException {
        if (expectedTimeStamp == null || !current.containsKey(TIME_STAMP)) {
            return;
        }
        Object timeStamp = current.get(TIME_STAMP);
        String currentTimeStamp = timeStamp == null ? "" : timeStamp.toString();
        if (!currentTimeStamp.equals(expectedTimeStamp)) {
            throw new StandInException(StandInException.RECORD_CHANGED, "The record has been changed by another user, please reload it");
        }
    }

    private static void putIfColumn(Map<String, Integer> columns, Map<String, Object> row, String column, Object value) {
        if (columns.containsKey(column)) {
            row.put(column, value);
        }
    }

    private static String normalize(BigDecimal recKey) {
        return recKey.stripTrailingZeros().toPlainString();
    }
}
