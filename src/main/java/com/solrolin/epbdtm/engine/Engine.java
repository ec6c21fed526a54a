/*
 * Builds JDBC connections from a set of properties: vendor, server, port, database or service
 * name, user and password. loadSettings reads them from a properties file or derives them from the
 * shared objects. openConnection turns them into a URL and connection properties and forces
 * auto-commit; connections other than Oracle are wrapped before they are returned.
 * getSharedConnection caches one connection in a static field under the class lock and checks it
 * before reuse, while getAdHocConnection opens a fresh one on every call. Both log any failure and
 * return null instead of throwing.
 */
package com.solrolin.epbdtm.engine;

import com.solrolin.epbfrw.DatabaseConfig;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * JDBC access to the home database. The connection settings are those the shell writes to
 * persistence.properties (its path is the system property "persistenceConfigFilePath"); without
 * that file they come from the shared objects: DB_TYPE 0 is the local PostgreSQL database named
 * after the home, a negative DB_TYPE the preset of DB_TYPE.xml.
 * <p>
 * The shared connection is one long-lived auto-commit connection that every caller may use and
 * nobody closes; an ad-hoc connection is a new connection that its caller owns and closes.
 */
public final class Engine {

    /**
     * Name of the system property that holds the settings file path.
     */
    private static final String PERSISTENCE_CONFIG_FILE_PATH = "persistenceConfigFilePath";
    private static final String VENDOR_POSTGRES = "postgres";
    private static final String VENDOR_ORACLE = "oracle";
    /**
     * isValid may wait this long on an unresponsive link, while still holding the class lock.
     */
    private static final int VALIDATION_TIMEOUT_SECONDS = 5;

    /**
     * Read and written only in getSharedConnection, under the class lock.
     */
    private static Connection sharedConnection;

    private Engine() {
    }

    /**
     * The session's shared connection, opened on first use and opened again when it has been
     * closed or broken. Null when no connection can be made.
     */
    public static synchronized Connection getSharedConnection() {
        try {
            // A closed connection is skipped before isValid is called. isValid may need a round
            // trip to the server.
            if (sharedConnection != null && !sharedConnection.isClosed() && sharedConnection.isValid(VALIDATION_TIMEOUT_SECONDS)) {
                return sharedConnection;
            }
            if (sharedConnection != null) {
                try {
                    // Closing the old connection before replacing it releases its resources.
                    sharedConnection.close();
                } catch (Throwable ignored) {
                    // a broken connection may refuse to close
                }
            }
            sharedConnection = openConnection();
            return sharedConnection;
        } catch (Throwable throwable) {
            Logger.getLogger(Engine.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // Cleared so the next call tries to connect again.
            sharedConnection = null;
            return null;
        }
    }

    /**
     * A new connection in auto-commit mode; the caller closes it. Null when no connection can be
     * made.
     */
    public static Connection getAdHocConnection() {
        try {
            return openConnection();
        } catch (Throwable throwable) {
            Logger.getLogger(Engine.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return null;
        }
    }

    private static Connection openConnection() throws SQLException {
        Properties settings = loadSettings();
        // With no vendor the default is PostgreSQL. Any value other than "oracle", in any case,
        // takes the PostgreSQL branch.
        String vendor = settings.getProperty("vendor", VENDOR_POSTGRES);
        String serverName = emptyToDefault(settings.getProperty("serverName"), "localhost");
        String portNumber = settings.getProperty("portNumber");
        String databaseName = settings.getProperty("databaseName");
        String serviceName = settings.getProperty("serviceName");
        String url;
        if (VENDOR_ORACLE.equalsIgnoreCase(vendor)) {
            // For example, server db1, no port, an empty service name and database ORCL give
            // jdbc:oracle:thin:@//db1:1521/ORCL.
            url = "jdbc:oracle:thin:@//" + serverName + ":" + emptyToDefault(portNumber, "1521") + "/"
                    + emptyToDefault(serviceName, databaseName);
        } else {
            url = "jdbc:postgresql://" + serverName + ":" + emptyToDefault(portNumber, "5432") + "/"
                    + emptyToDefault(databaseName, "");
        }
        Properties connectionProperties = new Properties();
        String user = settings.getProperty("user");
        String password = settings.getProperty("password");
        if (user != null && user.length() != 0) {
            connectionProperties.setProperty("user", user);
        } else if (!VENDOR_ORACLE.equalsIgnoreCase(vendor)) {
            connectionProperties.setProperty("user", System.getProperty("user.name", ""));
        }
        if (!VENDOR_ORACLE.equalsIgnoreCase(vendor)) {
            // strings are sent untyped, so the server converts them where the given SQL compares a
            // text parameter with a number or date column (as the original database did)
            connectionProperties.setProperty("stringtype", "unspecified");
        }
        // An empty password is left out.
        if (password != null && password.length() != 0) {
            connectionProperties.setProperty("password", password);
        }
        Connection connection = DriverManager.getConnection(url, connectionProperties);
        // Auto-commit is forced whatever the driver's default is.
        connection.setAutoCommit(true);
        // the Oracle spellings of the given SQL that PostgreSQL lacks (SYSDATE) are translated
        return VENDOR_ORACLE.equalsIgnoreCase(vendor) ? connection : com.bririren.persistence.PostgresDialectConnection.wrap(connection);
    }

    /**
     * The persistence.properties written at launch when there is one, else the same values made
     * from the shared objects.
     */
    private static Properties loadSettings() {
        Properties properties = new Properties();
        String path = System.getProperty(PERSISTENCE_CONFIG_FILE_PATH);
        // Read only when the path names an existing regular file.
        if (path != null && path.length() != 0 && new File(path).isFile()) {
            try (InputStream inputStream = new FileInputStream(path)) {
                properties.load(inputStream);
                return properties;
            } catch (Throwable throwable) {
                Logger.getLogger(Engine.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                // Values loaded before the failure are dropped, so the fallback starts empty.
                properties.clear();
            }
        }
        // A negative DB type with a config copies its fields. Null fields are skipped, so
        // openConnection's defaults apply to them.
        if (EpbSharedObjects.getDbType() < 0 && EpbSharedObjects.getDatabaseConfig() != null) {
            DatabaseConfig databaseConfig = EpbSharedObjects.getDatabaseConfig();
            putIfNotNull(properties, "vendor", databaseConfig.getVendor());
            putIfNotNull(properties, "serverName", databaseConfig.getServerName());
            putIfNotNull(properties, "serviceName", databaseConfig.getServiceName());
            putIfNotNull(properties, "portNumber", databaseConfig.getPortNumber());
            putIfNotNull(properties, "databaseName", databaseConfig.getDatabaseName());
            putIfNotNull(properties, "user", databaseConfig.getUser());
            putIfNotNull(properties, "password", databaseConfig.getPassword());
        } else {
            // Otherwise the local PostgreSQL defaults apply, with the database named after the
            // home.
            properties.setProperty("vendor", VENDOR_POSTGRES);
            properties.setProperty("serverName", "localhost");
            properties.setProperty("portNumber", "5432");
            putIfNotNull(properties, "databaseName", EpbSharedObjects.getHomeName());
        }
        return properties;
    }

    private static void putIfNotNull(Properties properties, String key, String value) {
        if (value != null) {
            properties.setProperty(key, value);
        }
    }

    private static String emptyToDefault(String value, String defaultValue) {
        // Trims the value, and blank counts as empty; for example, " 5433 " gives "5433" and "  "
        // gives the default.
        return value == null || value.trim().length() == 0 ? defaultValue : value.trim();
    }
}
