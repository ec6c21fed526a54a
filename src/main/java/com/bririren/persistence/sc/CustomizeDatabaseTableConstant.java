/*
 * Translates stored code values of a field to display names and back, using code-to-name pairs
 * read from a payment-type or income-type table. The constructor fixes which table is read and
 * which field is bound; initialize fills basicMapping from the shared connection, and transform,
 * reverseTransform and peekMapping then read the two maps, consulting langMapping before
 * basicMapping. Until initialize loads rows, or after cleanup empties the maps, transform returns
 * inputs unchanged and reverseTransform returns null.
 */
package com.bririren.persistence.sc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeDatabaseTableConstant implements TransformSupport {

    /**
     * Returns the field name given to the constructor; getTransformedFieldName returns the same
     * value, so the transformed result is bound back to the same field.
     */
    public String getBoundFieldName() {
        return boundFieldName;
    }

    @Override
    public String getTransformedFieldName() {
        return boundFieldName;
    }

    @Override
    public Object transform(Object value, Object bean, ValueContext[] valueContexts) {
        if (value == null) {
            return null;
        }
        // Lookup order is langMapping, then basicMapping, then the input itself, so an unknown
        // code passes through unchanged rather than becoming null.
        String mappedValue = langMapping.get(value.toString());
        if (mappedValue == null) {
            mappedValue = basicMapping.get(value.toString());
            if (mappedValue == null) {
                return value;
            } else {
                return mappedValue;
            }
        } else {
            return mappedValue;
        }
    }

    @Override
    public Object reverseTransform(Object value, Object bean, ValueContext[] valueContexts) {
        if (value == null) {
            return null;
        }
        // Matching is on trimmed, case-insensitive text, so "  Cash " finds a name stored as
        // "CASH"; if several codes share one name, HashMap iteration order decides which code is
        // returned.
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
        // As a last resort the value is accepted when it already equals a code, so a code passed
        // in comes back as the stored key spelling.
        for (String key : basicMapping.keySet()) {
            if (value.toString().trim().equalsIgnoreCase(key.trim())) {
                return key;
            }
        }
        return null;
    }

    @Override
    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        Map<String, String> mapping = new HashMap<String, String>();
        // langMapping is applied second, so where both maps hold a key its entry wins, matching
        // the priority used by transform.
        mapping.putAll(basicMapping);
        mapping.putAll(langMapping);
        return mapping;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Returning here still runs the finally block, and basicMapping stays empty, so
            // transforms pass values through unchanged.
            if (connection == null) {
                return;
            }
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            String sql;
            // Three table names share the PAYTYPE query; any other table name loads nothing.
            if ("NPOUTTYPE".equals(tableName) || "NPOUTRTYPE".equals(tableName) || "APPAYBHTYPE".equals(tableName)) {
                sql = "SELECT PAY_ID, NAME FROM PAYTYPE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY REC_KEY ASC";
            } else if ("NRINTYPE".equals(tableName)) {
                sql = "SELECT TYPE, NAME FROM NRINTYPE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) ORDER BY REC_KEY ASC";
            } else {
                return;
            }
            preparedStatement = connection.prepareStatement(
                    sql,
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // Rows with a null or empty ORG_ID are shared by all organisations and are loaded
            // together with the current organisation's rows.
            preparedStatement.setString(1, orgId);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                // Rows arrive in REC_KEY order, so when a code repeats, the last row's name
                // overwrites the earlier one.
                basicMapping.put(resultSet.getString(1), resultSet.getString(2));
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
        } catch (SQLException ex) {
            // On a database error only the rows read before the failure remain in basicMapping.
            LOG.error("error initializing", ex);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        basicMapping.clear();
        langMapping.clear();
        if (valueContexts != null) {
            Arrays.fill(valueContexts, null);
            valueContexts = null;
        }
    }

    public CustomizeDatabaseTableConstant(String tableName, String boundFieldName) {
        this.tableName = tableName;
        this.boundFieldName = boundFieldName;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeDatabaseTableConstant.class);
    private static final String TABLE_NAME_NRINTYPE = "NRINTYPE";
    private static final String TABLE_NAME_NPOUTTYPE = "NPOUTTYPE";
    private static final String TABLE_NAME_NPOUTRTYPE = "NPOUTRTYPE";
    private static final String TABLE_NAME_APPAYBHTYPE = "APPAYBHTYPE";
    private final String tableName;
    private final String boundFieldName;
    private final Map<String, String> basicMapping = new HashMap<String, String>();
    private final Map<String, String> langMapping = new HashMap<String, String>();
    private ValueContext[] valueContexts = null;
}
