/*
 * Stand-in for the application server EPB_AP_WS, which is not in this source: its access to the
 * database the client uses.
 */
package com.bririren.ap.standin;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * Connections to the database (one per request, in a transaction), the columns of its tables,
 * new rec keys (from the sequence STANDIN_REC_KEY_SEQ, which the stand-in creates) and the
 * conversion of sent values to the types of the columns they go to.
 */
final class StandInDatabase {

    static final String REC_KEY_SEQUENCE = "STANDIN_REC_KEY_SEQ";
    static final String DOC_NUM_TABLE = "STANDIN_DOC_NUM";

    private final String jdbcUrl;
    private final Properties jdbcProperties;
    private final Map<String, Map<String, Integer>> tableColumns = new ConcurrentHashMap<String, Map<String, Integer>>();
    private final AtomicInteger timeStampCounter = new AtomicInteger();

    StandInDatabase(String jdbcUrl, Properties jdbcProperties) {
        this.jdbcUrl = jdbcUrl;
        this.jdbcProperties = jdbcProperties;
    }

    /**
     * A new connection in a transaction; the caller commits or rolls back and closes it.
     */
    Connection open() throws SQLException {
        Connection connection = DriverManager.getConnection(jdbcUrl, jdbcProperties);
        connection.setAutoCommit(false);
        // the client's SQL is Oracle-flavoured: a bare SYSDATE becomes the orafce SYSDATE()
        return jdbcUrl != null && jdbcUrl.startsWith("jdbc:postgresql:") ? com.bririren.persistence.PostgresDialectConnection.wrap(connection) : connection;
    }

    /**
     * Creates what the stand-in keeps in the database if it is missing: the rec key sequence
     * (starting above every seeded key) and the table of document number settings.
     */
    void prepare() throws SQLException {
        Connection connection = open();
        try {
            Statement statement = connection.createStatement();
            try {
                statement.execute("CREATE SEQUENCE IF NOT EXISTS " + REC_KEY_SEQUENCE + " START WITH 1000000");
                statement.execute("CREATE TABLE IF NOT EXISTS " + DOC_NUM_TABLE + " ("
                        + "ORG_ID VARCHAR(32) NOT NULL, LOC_ID VARCHAR(32) NOT NULL, APP_CODE VARCHAR(32) NOT NULL, "
                        + "NUM_TYPE VARCHAR(8), PREFIX VARCHAR(32), NUM_LENGTH NUMERIC, "
                        + "PERIOD VARCHAR(16) NOT NULL DEFAULT '', LAST_NUM NUMERIC NOT NULL DEFAULT 0, "
                        + "PRIMARY KEY (ORG_ID, LOC_ID, APP_CODE, PERIOD))");
            } finally {
                statement.close();
            }
            connection.commit();
        } finally {
            connection.close();
        }
    }

    BigDecimal nextRecKey(Connection connection) throws SQLException {
        PreparedStatement preparedStatement = connection.prepareStatement("SELECT nextval('" + REC_KEY_SEQUENCE + "')");
        try {
            ResultSet resultSet = preparedStatement.executeQuery();
            resultSet.next();
            return resultSet.getBigDecimal(1);
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * A new row version: the time in milliseconds and a counter, e.g. "20240101120000123-004".
     */
    String newTimeStamp() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + "-" + String.format("%03d", timeStampCounter.incrementAndGet() % 1000);
    }

    /**
     * The columns of a table (upper case, in table order) with their java.sql.Types; an empty map
     * when the table does not exist. The name must be a plain identifier.
     */
    Map<String, Integer> getColumns(Connection connection, String tableName) throws SQLException {
        String table = checkIdentifier(tableName).toUpperCase();
        Map<String, Integer> columns = tableColumns.get(table);
        if (columns != null) {
            return columns;
        }
        columns = new LinkedHashMap<String, Integer>();
        PreparedStatement existence = connection.prepareStatement(
                "SELECT 1 FROM information_schema.tables WHERE upper(table_name) = ? AND table_schema = ANY (current_schemas(false))");
        try {
            existence.setString(1, table);
            if (!existence.executeQuery().next()) {
                return Collections.emptyMap();
            }
        } finally {
            existence.close();
        }
        Statement statement = connection.createStatement();
        try {
            ResultSet resultSet = statement.executeQuery("SELECT * FROM " + table + " WHERE 1 = 0");
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                columns.put(resultSetMetaData.getColumnName(i).toUpperCase(), resultSetMetaData.getColumnType(i));
            }
        } finally {
            statement.close();
        }
        columns = Collections.unmodifiableMap(columns);
        tableColumns.put(table, columns);
        return columns;
    }

    /**
     * The tables that have all the given columns (upper case names).
     */
    List<String> findTablesWithColumns(Connection connection, String... columnNames) throws SQLException {
        StringBuilder sql = new StringBuilder("SELECT upper(c.table_name) FROM information_schema.columns c "
                + "JOIN information_schema.tables t ON t.table_schema = c.table_schema AND t.table_name = c.table_name AND t.table_type = 'BASE TABLE' "
                + "WHERE c.table_schema = ANY (current_schemas(false)) AND upper(c.column_name) IN (");
        for (int i = 0; i < columnNames.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        sql.append(") GROUP BY c.table_name HAVING count(DISTINCT upper(c.column_name)) = ? ORDER BY 1");
        PreparedStatement preparedStatement = connection.prepareStatement(sql.toString());
        try {
            for (int i = 0; i < columnNames.length; i++) {
                preparedStatement.setString(i + 1, columnNames[i]);
            }
            preparedStatement.setInt(columnNames.length + 1, columnNames.length);
            ResultSet resultSet = preparedStatement.executeQuery();
            List<String> tables = new ArrayList<String>();
            while (resultSet.next()) {
                tables.add(resultSet.getString(1));
            }
            return tables;
        } finally {
            preparedStatement.close();
        }
    }

    /**
     * A sent value converted for a column of the given type: texts are read as numbers, dates
     * ("yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") or base64 bytes as the
     * column needs; an empty text is null for a column that is not text. Other values are taken
     * as they are (java.util.Date as a time stamp, Character as a text).
     */
    static Object toColumnValue(Object value, Integer sqlType) throws SQLException {
        if (value == null) {
            return null;
        }
        int type = sqlType == null ? Types.VARCHAR : sqlType;
        if (!(value instanceof String)) {
            return toParameter(value);
        }
        String text = (String) value;
        switch (type) {
            case Types.NUMERIC:
            case Types.DECIMAL:
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
                return text.trim().isEmpty() ? null : new BigDecimal(text.trim());
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
                return text.trim().isEmpty() ? null : Integer.valueOf(new BigDecimal(text.trim()).intValueExact());
            case Types.BIGINT:
                return text.trim().isEmpty() ? null : Long.valueOf(new BigDecimal(text.trim()).longValueExact());
            case Types.DATE:
            case Types.TIME:
            case Types.TIMESTAMP:
            case Types.TIMESTAMP_WITH_TIMEZONE:
                return text.trim().isEmpty() ? null : parseTimestamp(text.trim());
            case Types.BIT:
            case Types.BOOLEAN:
                return text.trim().isEmpty() ? null : Boolean.valueOf("Y".equalsIgnoreCase(text.trim()) || "true".equalsIgnoreCase(text.trim()) || "1".equals(text.trim()));
            case Types.BINARY:
            case Types.VARBINARY:
            case Types.LONGVARBINARY:
            case Types.BLOB:
                return text.isEmpty() ? null : Base64.getDecoder().decode(text);
            default:
                return text;
        }
    }

    /**
     * A value as a statement parameter: dates as time stamps, characters as texts, BigInteger as
     * BigDecimal.
     */
    static Object toParameter(Object value) {
        if (value instanceof Timestamp || value instanceof java.sql.Date || value instanceof java.sql.Time) {
            return value;
        }
        if (value instanceof Date) {
            return new Timestamp(((Date) value).getTime());
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        return value;
    }

    static Timestamp parseTimestamp(String text) throws SQLException {
        String[] patterns = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMdd"};
        for (String pattern : patterns) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            simpleDateFormat.setLenient(false);
            try {
                Date date = simpleDateFormat.parse(text);
                return new Timestamp(date.getTime());
            } catch (ParseException ex) {
                // try the next pattern
            }
        }
        throw new SQLException("not a date: " + text);
    }

    static String formatDateTime(Date date) {
        return date == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    /**
     * Table and column names go into SQL text, so only plain identifiers are accepted.
     */
    static String checkIdentifier(String name) throws SQLException {
        if (name == null || !IDENTIFIER.matcher(name.trim()).matches()) {
            throw new SQLException("not a table or column name: " + name);
        }
        return name.trim();
    }

    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_$]{0,62}");
}
