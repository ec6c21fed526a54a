package com.solrolin.epbdtm.engine;

import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Queries shared by the table, renderer and combo box libraries: privilege checks and the system
 * constants (EP_SYS_CONSTANT with their names per charset in EP_SYS_CONSTANT_LANG).
 */
public final class CommonQueryUtility {

    private static final String YES = "Y";
    private static final Map<String, Map<String, String>> SYSTEM_CONSTANT_CACHE = new ConcurrentHashMap<String, Map<String, String>>();

    private CommonQueryUtility() {
    }

    /**
     * True when the user may use the privilege of the application at the location: an admin user
     * and an internal application pass at once; otherwise a role of the user at the location must
     * hold the privilege, unless the application does not define the privilege at all. An app
     * code ending in N (new face) falls back to the code without the N when that application
     * exists.
     */
    public static boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        try {
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return false;
            }
            List<Object[]> users = select(connection, "SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ? ", userId);
            if (users.isEmpty()) {
                return false;
            }
            if (isYes(users.get(0)[0])) {
                return true;
            }
            String alteredAppCode = appCode;
            if (appCode != null && appCode.length() > 1 && appCode.endsWith("N")) {
                if ("PRNN".equals(appCode)) {
                    alteredAppCode = "PR";
                } else if (!"POSN".equals(appCode)) {
                    String shorterAppCode = appCode.substring(0, appCode.length() - 1);
                    if (select(connection, "SELECT REC_KEY FROM EP_APP WHERE APP_CODE = ? ", shorterAppCode).size() == 1) {
                        alteredAppCode = shorterAppCode;
                    }
                }
            }
            List<Object[]> apps = select(connection, "SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ", alteredAppCode);
            if (apps.isEmpty()) {
                return false;
            }
            if (isYes(apps.get(0)[0])) {
                return true;
            }
            if (!select(connection, "SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )",
                    alteredAppCode, priId, userId, locId).isEmpty()) {
                return true;
            }
            // a privilege the application does not define is not restricted
            return select(connection, "SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ", alteredAppCode, priId).isEmpty();
        } catch (Throwable throwable) {
            Logger.getLogger(CommonQueryUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return false;
        }
    }

    /**
     * The constants of a table column in value order: value to the name in the charset (the
     * EP_SYS_CONSTANT_LANG name where there is one, else the EP_SYS_CONSTANT name). A null charset
     * means the session charset. Results are kept for the session.
     */
    public static Map<String, String> getSystemConstants(String tableName, String colName, String charset) {
        String smoothedCharset = charset == null ? EpbSharedObjects.getCharset() : charset;
        String key = tableName + "\u0000" + colName + "\u0000" + smoothedCharset;
        Map<String, String> cached = SYSTEM_CONSTANT_CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        Map<String, String> valueToValueName = new LinkedHashMap<String, String>();
        try {
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return valueToValueName;
            }
            for (Object[] row : select(connection, "SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", tableName, colName)) {
                valueToValueName.put(row[0] == null ? "" : row[0].toString(), row[1] == null ? "" : row[1].toString());
            }
            if (smoothedCharset != null) {
                for (Object[] row : select(connection, "SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ? ORDER BY VALUE ASC", tableName, colName, smoothedCharset)) {
                    String value = row[0] == null ? "" : row[0].toString();
                    if (row[1] != null && row[1].toString().length() != 0) {
                        valueToValueName.put(value, row[1].toString());
                    }
                }
            }
            Map<String, String> unmodifiable = Collections.unmodifiableMap(valueToValueName);
            SYSTEM_CONSTANT_CACHE.put(key, unmodifiable);
            return unmodifiable;
        } catch (Throwable throwable) {
            Logger.getLogger(CommonQueryUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            return valueToValueName;
        }
    }

    /**
     * Rows of a parameterised query as arrays of column values.
     */
    public static List<Object[]> select(Connection connection, String sql, Object... parameters) throws SQLException {
        List<Object[]> rows = new ArrayList<Object[]>();
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            List<Object> parameterList = parameters == null ? Collections.emptyList() : Arrays.asList(parameters);
            for (int i = 0; i < parameterList.size(); i++) {
                preparedStatement.setObject(i + 1, parameterList.get(i));
            }
            try (ResultSet resultSet = preparedStatement.executeQuery()) {
                int columnCount = resultSet.getMetaData().getColumnCount();
                while (resultSet.next()) {
                    Object[] row = new Object[columnCount];
                    for (int i = 0; i < columnCount; i++) {
                        row[i] = resultSet.getObject(i + 1);
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Rows of a parameterised query as upper case column label to value.
     */
    public static List<Map<String, Object>> selectMappings(Connection connection, String sql, Object... parameters) throws SQLException {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            List<Object> parameterList = parameters == null ? Collections.emptyList() : Arrays.asList(parameters);
            for (int i = 0; i < parameterList.size(); i++) {
                preparedStatement.setObject(i + 1, parameterList.get(i));
            }
            try (ResultSet resultSet = preparedStatement.executeQuery()) {
                java.sql.ResultSetMetaData metaData = resultSet.getMetaData();
                int columnCount = metaData.getColumnCount();
                while (resultSet.next()) {
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int i = 1; i <= columnCount; i++) {
                        row.put(metaData.getColumnLabel(i).toUpperCase(), resultSet.getObject(i));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static boolean isYes(Object flag) {
        return flag != null && YES.equals(flag.toString().trim());
    }
}
