/*
 * Translates the stored code values of one table column into display names read from the
 * EP_SYS_CONSTANT tables, and translates names back into codes. initialize must run first: it
 * reads the charset from the application-home context, loads the base names, then loads the names
 * for that charset, skipping excluded codes. transform and peekMapping let the charset names
 * override the base ones, while reverseTransform matches names case-insensitively and returns the
 * code. Until initialize loads rows, both maps are empty, so transform passes values through and
 * reverseTransform returns null.
 */
package com.bririren.persistence.sc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.StyleConvertor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DatabaseSystemConstant implements TransformSupport {

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getTransformedFieldName() {
        return boundFieldName;
    }

    /**
     * The lookup key is value.toString(), so an Integer 3 and the string "3" hit the same entry. A
     * code found in neither map is returned unchanged, not as null.
     */
    public Object transform(Object value, Object bean, ValueContext[] valueContexts) {
        if (value == null) {
            return null;
        }
        String mappedValue = langMapping.get(value.toString());
        if (mappedValue == null) {
            mappedValue = basicMapping.get(value.toString());
            if (mappedValue == null) {
                return value;
            }
            else {
                return mappedValue;
            }
        } else {
            return mappedValue;
        }
    }

    /**
     * Three passes in priority order: names in the charset map, then names in the base map, then
     * the base codes themselves, so an already-stored code such as "A" passes through. Each
     * comparison is trimmed and case-insensitive, e.g. " active " matches "Active". If two codes
     * share a name, HashMap iteration order decides which is returned; with no match the result is
     * null, unlike transform.
     */
    public Object reverseTransform(Object value, Object bean, ValueContext[] valueContexts) {
        if (value == null) {
            return null;
        }
        for (String key : langMapping.keySet()) {
            String mappedValue = langMapping.get(key);
            if (value.toString().trim().equalsIgnoreCase(mappedValue.trim())) {
                return key;
            }
        }
        for (String key : basicMapping.keySet()) {
            String mappedValue = basicMapping.get(key);
            if (value.toString().trim().equalsIgnoreCase(mappedValue.trim())) {
                return key;
            }
        }
        for (String key : basicMapping.keySet()) {
            if (value.toString().trim().equalsIgnoreCase(key.trim())) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns a new map on each call; charset names are put after base names, so they replace the
     * base name for the same code.
     */
    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.putAll(basicMapping);
        mapping.putAll(langMapping);
        return mapping;
    }

    /**
     * The charset comes from the first application-home context. If none is found it stays null,
     * and under SQL = rules a null third parameter matches no charset rows.
     */
    public void initialize(ValueContext[] valueContexts) {
        String charset = null;
        if (valueContexts != null) {
            for (ValueContext valueContext : valueContexts) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                    charset = (String) valueContext.getContextValue("charset");
                    break;
                }
            }
        }

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // With no shared connection nothing is loaded, and both maps stay as they were.
            connection = LocalPersistence.getSharedConnection();
            if (connection == null) {
                return;
            }
            preparedStatement = connection.prepareStatement(CONSTANT_SQL,
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                // Excluded codes never enter either map; a code repeated in the result keeps the
                // last name read.
                if (exclusionList.contains(resultSet.getString(1))) {
                    continue;
                }
                basicMapping.put(resultSet.getString(1), resultSet.getString(2));
            }

            // The first statement and result set are closed before the variables are reused,
            // because finally only closes whatever they hold at the end.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);


            preparedStatement = connection.prepareStatement(CONSTANT_LANG_SQL,
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            preparedStatement.setObject(3, charset);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                if (exclusionList.contains(resultSet.getString(1))) {
                    continue;
                }
                langMapping.put(resultSet.getString(1), resultSet.getString(2));
            }

        } catch (SQLException ex) {
            // A failure is only logged; rows already put into a map stay there.
            LOG.error("error initializing", ex);            
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Empties both maps, so transform passes values through again until initialize runs.
     */
    public void cleanup() {
        basicMapping.clear();
        langMapping.clear();
        if (valueContexts != null) {
            Arrays.fill(valueContexts, null);
            valueContexts = null;
        }
    }

    private static final Log LOG = LogFactory.getLog(DatabaseSystemConstant.class);
    private static final String CONSTANT_SQL = "SELECT VALUE, VALUE_NAME FROM "
            + "EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?";
    private static final String CONSTANT_LANG_SQL = "SELECT VALUE, VALUE_NAME "
            + "FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = "
            + "? AND CHARSET = ?";

    private final String tableName;
    private final String columnName;
    private final String boundFieldName;
    private final Map<String, String> basicMapping = new HashMap<String, String>();
    private final Map<String, String> langMapping = new HashMap<String, String>();
    /**
     * Codes to skip while loading, filled only by the four-argument constructor.
     */
    private final Set<String> exclusionList = new HashSet<String>();
    private ValueContext[] valueContexts = null;


    /**
     * The bound field name is derived from the column name with StyleConvertor.toJavaStyle.
     */
    public DatabaseSystemConstant(String tableName, String columnName) {
        this(tableName, columnName, StyleConvertor.toJavaStyle(columnName));
    }
    
    public DatabaseSystemConstant(String tableName, String columnName,
            String boundFieldName) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.boundFieldName = boundFieldName;
    }
    
    public DatabaseSystemConstant(String tableName, String columnName,
            String boundFieldName, Set<String> exclusionList) {
        this.tableName = tableName;
        this.columnName = columnName;
        this.boundFieldName = boundFieldName;
        // The set's elements are copied, so later changes to the caller's set do not affect
        // loading.
        if (!exclusionList.isEmpty()) {
            this.exclusionList.addAll(exclusionList);
        }
    }
}
