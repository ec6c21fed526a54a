/*
 * Reads the connection settings once from a properties file, opens JDBC connections from them, and
 * runs plain SQL on one shared auto-commit connection held in static fields under the class lock.
 * getResultList maps each result row onto a new bean through its writable properties. insert,
 * update and delete build their statements from an entity's column-to-value map and pass them to
 * executeUpdate. Every PostgreSQL connection is handed out wrapped by PostgresDialectConnection,
 * so the Oracle-style SQL that callers write is translated on the way. Callers release every
 * connection through closeConnection, which closes their own connections but keeps the shared one
 * open.
 */
package com.bririren.persistence;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.solrolin.epbbns.util.EpbBeansUtility;

/**
 * Performs local database access over JDBC. The connection settings come from the properties
 * file named by the system property "persistenceConfigFilePath" (written by the shell at start):
 * vendor (postgres or oracle), serverName, portNumber, databaseName, serviceName, user and
 * password. One shared connection (auto-commit) serves the plain queries; getNewConnection gives
 * a connection of its own for a transaction.
 */
public class LocalPersistence {

    /**
     * Runs a query and turns each row into a new instance of beanClass: every column whose name,
     * in Java style, is a property of the bean is set (converted to the property's type); the
     * other columns are skipped. Any failure logs and returns an empty list, never a partial one.
     */
    @SuppressWarnings("rawtypes")
    public static List getResultList(Class beanClass, String preparedStatementSQL, Object... preparedStatementParameters) {
        return getResultList(beanClass, preparedStatementSQL, preparedStatementParameters, null);
    }

    /**
     * The same, on a connection of the caller (a transaction's, which sees its own uncommitted
     * rows), left open; null: the shared connection.
     */
    @SuppressWarnings("rawtypes")
    public static List getResultList(Class beanClass, String preparedStatementSQL, Object[] preparedStatementParameters, Connection callerConnection) {
        List<Object> entities = new ArrayList<Object>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // When the database cannot be reached, the shared connection is null, prepareStatement
            // fails, and the catch below returns an empty list.
            connection = callerConnection == null ? getSharedConnection() : callerConnection;
            preparedStatement = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            setParameters(preparedStatement, preparedStatementParameters);
            resultSet = preparedStatement.executeQuery();
            ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
            int columnCount = resultSetMetaData.getColumnCount();
            // Column i (1-based) is written through writers[i - 1]; null where the bean has no
            // such property.
            PropertyDescriptor[] writers = new PropertyDescriptor[columnCount];
            Map<String, PropertyDescriptor> descriptors = describe(beanClass);
            // Properties are resolved once per query from the column labels, not once per row; a
            // label that maps to no writable property leaves a null entry, and that column is
            // never read.
            for (int i = 0; i < columnCount; i++) {
                String label = resultSetMetaData.getColumnLabel(i + 1);
                writers[i] = descriptors.get(StyleConvertor.toJavaStyle(label));
            }
            while (resultSet.next()) {
                // beanClass needs a no-argument constructor; a class without one fails on the
                // first row, and the whole query returns empty.
                Object bean = beanClass.getDeclaredConstructor().newInstance();
                for (int i = 0; i < columnCount; i++) {
                    PropertyDescriptor writer = writers[i];
                    if (writer == null) {
                        continue;
                    }
                    Object value = resultSet.getObject(i + 1);
                    Class type = writer.getPropertyType();
                    // A SQL NULL cannot be passed to a primitive setter, so that property keeps
                    // the value the new instance was given.
                    if (value == null && type.isPrimitive()) {
                        continue;
                    }
                    // The value is converted to the setter's parameter type by
                    // EpbBeansUtility.convert before the call.
                    writer.getWriteMethod().invoke(bean, EpbBeansUtility.convert(value, type));
                }
                entities.add(bean);
            }
            return entities;
        } catch (Throwable throwable) {
            LOG.error("error querying local database: " + preparedStatementSQL, throwable);
            // Rows mapped before the failure are dropped, so callers never see a partial result.
            entities.clear();
            return entities;
        } finally {
            closeResultSet(resultSet);
            closeStatement(preparedStatement);
            // Only the shared connection is handed to closeConnection, which keeps it open as
            // well.
            if (callerConnection == null) {
                closeConnection(connection);
            }
        }
    }

    /**
     * Inserts an entity as a row of its table (@Table, else the class name in database style),
     * one column per persistent field. Returns the number of rows inserted.
     */
    public static int insert(Object entity) throws SQLException {
        Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entity);
        StringBuilder columns = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        // Columns, markers and parameters are appended in one pass, so the i-th marker always
        // binds the i-th value. Example: {NAME=x, QTY=2} on table ITEM gives INSERT INTO ITEM
        // (NAME, QTY) VALUES (?, ?) with [x, 2].
        for (Map.Entry<String, Object> entry : columnToValueMapping.entrySet()) {
            if (columns.length() != 0) {
                columns.append(", ");
                marks.append(", ");
            }
            columns.append(entry.getKey());
            marks.append('?');
            parameters.add(entry.getValue());
        }
        String sql = "INSERT INTO " + EpbBeansUtility.parseTableAnnotation(entity) + " (" + columns + ") VALUES (" + marks + ")";
        return executeUpdate(sql, parameters.toArray());
    }

    /**
     * Updates the row of an entity, found by its REC_KEY, with every other persistent field.
     * Returns the number of rows updated.
     */
    public static int update(Object entity) throws SQLException {
        Map<String, Object> columnToValueMapping = EpbBeansUtility.toColumnToValueMapping(entity);
        // A missing or null REC_KEY stops before any SQL is built, so an update never runs without
        // its WHERE key.
        if (!columnToValueMapping.containsKey(COLUMN_REC_KEY) || columnToValueMapping.get(COLUMN_REC_KEY) == null) {
            throw new SQLException("no rec key to update " + entity.getClass().getName());
        }
        StringBuilder assignments = new StringBuilder();
        List<Object> parameters = new ArrayList<Object>();
        for (Map.Entry<String, Object> entry : columnToValueMapping.entrySet()) {
            if (COLUMN_REC_KEY.equals(entry.getKey())) {
                continue;
            }
            if (assignments.length() != 0) {
                assignments.append(", ");
            }
            assignments.append(entry.getKey()).append(" = ?");
            parameters.add(entry.getValue());
        }
        // The key is added last because its marker is the last one, in the WHERE clause. Example:
        // {REC_KEY=7, NAME=x} gives UPDATE T SET NAME = ? WHERE REC_KEY = ? with [x, 7].
        parameters.add(columnToValueMapping.get(COLUMN_REC_KEY));
        String sql = "UPDATE " + EpbBeansUtility.parseTableAnnotation(entity) + " SET " + assignments + " WHERE " + COLUMN_REC_KEY + " = ?";
        return executeUpdate(sql, parameters.toArray());
    }

    /**
     * Deletes the row of an entity, found by its REC_KEY. Returns the number of rows deleted.
     */
    public static int delete(Object entity) throws SQLException {
        String recKey = EpbBeansUtility.parseRecKey(entity);
        if (recKey == null) {
            throw new SQLException("no rec key to delete " + entity.getClass().getName());
        }
        String sql = "DELETE FROM " + EpbBeansUtility.parseTableAnnotation(entity) + " WHERE " + COLUMN_REC_KEY + " = ?";
        // The key is bound as a BigDecimal; a rec key that is not a number throws
        // NumberFormatException before the statement is sent.
        return executeUpdate(sql, new Object[]{new java.math.BigDecimal(recKey)});
    }

    /**
     * Runs an INSERT, UPDATE or DELETE on the shared connection (auto-commit).
     */
    public static int executeUpdate(String preparedStatementSQL, Object... preparedStatementParameters) throws SQLException {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        try {
            connection = getSharedConnection();
            // getSharedConnection returns null rather than throwing when it cannot connect, so
            // that case is turned into an SQLException here.
            if (connection == null) {
                throw new SQLException("cannot connect to the database");
            }
            preparedStatement = connection.prepareStatement(preparedStatementSQL);
            setParameters(preparedStatement, preparedStatementParameters);
            // Under auto-commit, each statement is committed as soon as it runs, and no caller
            // transaction covers it.
            return preparedStatement.executeUpdate();
        } finally {
            closeStatement(preparedStatement);
            // For the shared connection this only resets its state and never closes it.
            closeConnection(connection);
        }
    }

    /**
     * The connection shared by the whole client, opened at first use and opened again when it
     * has been lost (null, with the error logged, when the database cannot be reached).
     * closeConnection leaves it open.
     */
    public static synchronized Connection getSharedConnection() {
        if (sharedConnection != null) {
            // Both this method and closeConnection hold the class lock, so checking, replacing and
            // resetting the shared connection never interleave.
            boolean usable;
            try {
                // A round trip to the server at most every VALIDATION_INTERVAL_MILLIS.
                long now = System.currentTimeMillis();
                // Example: validated at 0 ms, a call at 4000 ms only asks isClosed, which needs no
                // server trip. A call at 12000 ms runs isValid with a 5-second timeout and moves
                // the mark to 12000.
                if (now - sharedConnectionValidated < VALIDATION_INTERVAL_MILLIS) {
                    usable = !sharedConnection.isClosed();
                } else {
                    usable = sharedConnection.isValid(VALIDATION_TIMEOUT_SECONDS);
                    sharedConnectionValidated = now;
                }
            } catch (SQLException ex) {
                usable = false;
            }
            if (usable) {
                return sharedConnection;
            }
            LOG.debug("shared connection lost, reconnecting");
            // A connection that failed the check is closed quietly, with any open transaction
            // rolled back, before a fresh one is opened.
            closeQuietly(sharedConnection);
            sharedConnection = null;
        }
        try {
            sharedConnection = openConnection();
        } catch (SQLException ex) {
            // callers take the shared connection without handling a checked exception (as the
            // original API had none): the failure is logged and null given
            LOG.error("error connecting to the database", ex);
            // sharedConnection stays null, so the next call tries to connect again.
            return null;
        }
        // A newly opened connection counts as just validated.
        sharedConnectionValidated = System.currentTimeMillis();
        return sharedConnection;
    }

    /**
     * A connection of its own, for a transaction; the caller closes it with closeConnection.
     */
    public static Connection getNewConnection() throws SQLException {
        // Not cached or tracked: each call opens a new physical connection, which the caller must
        // close.
        return openConnection();
    }

    /**
     * Closes a connection got from getNewConnection; the shared connection stays open (left in
     * auto-commit).
     */
    public static void closeConnection(Connection connection) {
        if (connection == null) {
            return;
        }
        synchronized (LocalPersistence.class) {
            // If a caller switched the shared connection out of auto-commit, its uncommitted work
            // is rolled back and auto-commit restored, so the next user gets the connection in its
            // usual state.
            if (connection == sharedConnection) {
                try {
                    if (!connection.isClosed() && !connection.getAutoCommit()) {
                        connection.rollback();
                        connection.setAutoCommit(true);
                    }
                } catch (SQLException ex) {
                    LOG.error("error resetting shared connection", ex);
                }
                return;
            }
        }
        // Any other connection is closed, and its uncommitted work is rolled back first, so a
        // transaction must be committed before this call.
        closeQuietly(connection);
    }

    public static void rollbackConnection(Connection connection) {
        if (connection == null) {
            return;
        }
        try {
            // Under auto-commit there is nothing to roll back, and a closed connection is skipped.
            if (!connection.isClosed() && !connection.getAutoCommit()) {
                connection.rollback();
            }
        } catch (SQLException ex) {
            LOG.error("error rolling back connection", ex);
        }
    }

    public static void closeStatement(Statement statement) {
        if (statement == null) {
            return;
        }
        try {
            statement.close();
        } catch (SQLException ex) {
            LOG.error("error closing statement", ex);
        }
    }

    public static void closeResultSet(ResultSet resultSet) {
        if (resultSet == null) {
            return;
        }
        try {
            resultSet.close();
        } catch (SQLException ex) {
            LOG.error("error closing result set", ex);
        }
    }

    /**
     * Closes the shared connection and forgets the settings (read again at the next use).
     */
    public static synchronized void shutdown() {
        if (sharedConnection != null) {
            closeQuietly(sharedConnection);
            sharedConnection = null;
        }
        // Clearing the settings makes the next openConnection read the properties file again.
        configuration = null;
        LOG.debug("local persistence shut down");
    }

    private static void setParameters(PreparedStatement preparedStatement, Object[] parameters) throws SQLException {
        if (parameters == null) {
            return;
        }
        for (int i = 0; i < parameters.length; i++) {
            // JDBC parameter indexes start at 1; each value passes through
            // SQLUtility.toProperParameter before binding.
            preparedStatement.setObject(i + 1, SQLUtility.toProperParameter(parameters[i]));
        }
    }

    private static Map<String, PropertyDescriptor> describe(Class beanClass) {
        Map<String, PropertyDescriptor> descriptors = new HashMap<String, PropertyDescriptor>();
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(beanClass)) {
            // Only properties that can be written and have a type are kept; indexed-only
            // properties report no type and are left out.
            if (propertyDescriptor.getWriteMethod() != null && propertyDescriptor.getPropertyType() != null) {
                descriptors.put(propertyDescriptor.getName(), propertyDescriptor);
            }
        }
        return descriptors;
    }

    private static Connection openConnection() throws SQLException {
        Properties settings = getConfiguration();
        // Any vendor text starting with oracle selects the Oracle URL. Everything else, an absent
        // vendor included, selects PostgreSQL.
        String vendor = settings.getProperty(PROPERTY_VENDOR, VENDOR_POSTGRES).trim().toLowerCase();
        String serverName = settings.getProperty(PROPERTY_SERVER_NAME, DEFAULT_SERVER_NAME).trim();
        String portNumber = settings.getProperty(PROPERTY_PORT_NUMBER, "").trim();
        String databaseName = settings.getProperty(PROPERTY_DATABASE_NAME, "").trim();
        String user = settings.getProperty(PROPERTY_USER, "").trim();
        // The password is not trimmed, so surrounding spaces in it are kept.
        String password = settings.getProperty(PROPERTY_PASSWORD, "");

        String url;
        if (vendor.startsWith(VENDOR_ORACLE)) {
            String serviceName = settings.getProperty(PROPERTY_SERVICE_NAME, databaseName).trim();
            // Example: serverName db1, no portNumber, no serviceName and databaseName EPB gives
            // jdbc:oracle:thin:@//db1:1521/EPB.
            url = "jdbc:oracle:thin:@//" + serverName + ":" + (portNumber.isEmpty() ? "1521" : portNumber) + "/" + serviceName;
        } else {
            // Strings are sent untyped, so the server converts them where the given SQL compares a
            // text parameter with a number or date column (as the original database did).
            url = "jdbc:postgresql://" + serverName + ":" + (portNumber.isEmpty() ? "5432" : portNumber) + "/" + databaseName
                    + "?stringtype=unspecified&ApplicationName=" + APPLICATION_NAME;
            if (user.isEmpty()) {
                // Only PostgreSQL falls back to the operating-system user name when the file names
                // no user.
                user = System.getProperty(SYSTEM_PROPERTY_USER_NAME, "");
            }
        }
        Properties connectionProperties = new Properties();
        // An empty user or password is left out of the connection properties rather than sent as
        // an empty value.
        if (!user.isEmpty()) {
            connectionProperties.setProperty(PROPERTY_USER, user);
        }
        if (password != null && !password.isEmpty()) {
            connectionProperties.setProperty(PROPERTY_PASSWORD, password);
        }
        LOG.debug("connecting to " + url + " as " + user);
        Connection connection = DriverManager.getConnection(url, connectionProperties);
        // Set explicitly so every connection, shared or new, starts in auto-commit; a transaction
        // must turn it off itself.
        connection.setAutoCommit(true);
        // the Oracle spellings of the given SQL that PostgreSQL lacks (SYSDATE) are translated
        return vendor.startsWith(VENDOR_ORACLE) ? connection : PostgresDialectConnection.wrap(connection);
    }

    private static synchronized Properties getConfiguration() {
        if (configuration != null) {
            return configuration;
        }
        Properties properties = new Properties();
        String path = System.getProperty(SYSTEM_PROPERTY_CONFIG_FILE_PATH);
        // Without the system property, persistence.properties in the working directory is used.
        File file = path == null || path.trim().isEmpty()
                ? new File(System.getProperty("user.dir"), CONFIG_FILE_NAME)
                : new File(path);
        if (file.exists()) {
            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                properties.load(inputStream);
            } catch (Exception ex) {
                LOG.error("error reading " + file, ex);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ex) {
                        LOG.debug("error closing " + file, ex);
                    }
                }
            }
        } else {
            LOG.error("no persistence properties found at " + file);
        }
        // A missing or unreadable file still caches an empty Properties, so the defaults in
        // openConnection apply and the file is not read again until shutdown.
        configuration = properties;
        return configuration;
    }

    private static void closeQuietly(Connection connection) {
        try {
            if (!connection.isClosed()) {
                // Uncommitted work is rolled back explicitly before close rather than left to the
                // driver.
                if (!connection.getAutoCommit()) {
                    connection.rollback();
                }
                connection.close();
            }
        } catch (SQLException ex) {
            LOG.error("error closing connection", ex);
        }
    }

    private static final Log LOG = LogFactory.getLog(LocalPersistence.class);
    private static final String SYSTEM_PROPERTY_CONFIG_FILE_PATH = "persistenceConfigFilePath";
    private static final String SYSTEM_PROPERTY_USER_NAME = "user.name";
    private static final String CONFIG_FILE_NAME = "persistence.properties";
    private static final String PROPERTY_VENDOR = "vendor";
    private static final String PROPERTY_SERVER_NAME = "serverName";
    private static final String PROPERTY_SERVICE_NAME = "serviceName";
    private static final String PROPERTY_PORT_NUMBER = "portNumber";
    private static final String PROPERTY_DATABASE_NAME = "databaseName";
    private static final String PROPERTY_USER = "user";
    private static final String PROPERTY_PASSWORD = "password";
    private static final String VENDOR_POSTGRES = "postgres";
    private static final String VENDOR_ORACLE = "oracle";
    private static final String DEFAULT_SERVER_NAME = "localhost";
    private static final String APPLICATION_NAME = "EPB";
    private static final String COLUMN_REC_KEY = "REC_KEY";
    /**
     * Seconds that isValid may wait for the server.
     */
    private static final int VALIDATION_TIMEOUT_SECONDS = 5;
    /**
     * Within this many milliseconds of the last server check, only isClosed is asked.
     */
    private static final long VALIDATION_INTERVAL_MILLIS = 10000L;
    /**
     * Guarded by the class lock; null before first use, after a failed connect and after shutdown.
     */
    private static Connection sharedConnection;
    /**
     * Time in milliseconds of the last isValid round trip or of the last successful open.
     */
    private static long sharedConnectionValidated;
    /**
     * Cached settings; null until first read and again after shutdown.
     */
    private static Properties configuration;
}
