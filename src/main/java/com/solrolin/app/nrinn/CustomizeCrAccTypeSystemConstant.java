/*
 * Translates crAccType codes to display names and back, using two maps loaded once in initialize.
 * The maps are read from EP_SYS_CONSTANT and EP_SYS_CONSTANT_LANG for the table and column given
 * at construction. transform prefers the language map, then the base map, then the raw value.
 * reverseTransform searches names in the same order and then the codes. Both maps are shared state
 * that initialize fills and cleanup empties, so lookups outside that window pass codes through
 * unchanged and return null on reverse.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the receipt's credit account type (crAccType) by the names of another table's system
 * constant (for example NRINMAS / CR_ACC_TYPE), the names in the user's language first.
 */
class CustomizeCrAccTypeSystemConstant implements TransformSupport {

    @Override
    public String getBoundFieldName() {
        return BOUND_FIELD_NAME;
    }

    @Override
    public String getTransformedFieldName() {
        return BOUND_FIELD_NAME;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home the charset is null, and that null is bound as the CHARSET
        // parameter of the second query.
        String charset = applicationHome == null ? null : applicationHome.getCharset();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Without a shared connection both maps stay empty, and every value passes through
            // transform unchanged.
            if (connection == null) {
                return;
            }
            preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                // The maps are only added to here, never cleared. Calling initialize again without
                // cleanup merges rows, and a later row replaces an equal code.
                basicMapping.put(resultSet.getString(1), resultSet.getString(2));
            }
            // The first result set and statement are closed before the variables are reused, since
            // the finally block only sees the last ones assigned.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            preparedStatement.setObject(3, charset);
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                langMapping.put(resultSet.getString(1), resultSet.getString(2));
            }
        } catch (Throwable t) {
            // A failure partway through keeps any rows already loaded; the error is only logged.
            LOG.error("error initializing", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public Object transform(Object boundValue, Object bean, ValueContext[] valueContexts) {
        if (boundValue == null) {
            return null;
        }
        // Keys are looked up by toString, so a numeric bound value matches a stored code with the
        // same text.
        String name = langMapping.get(boundValue.toString());
        if (name == null) {
            name = basicMapping.get(boundValue.toString());
        }
        // An unknown code comes back as the original object, not as its string form.
        return name == null ? boundValue : name;
    }

    @Override
    public Object reverseTransform(Object transformedValue, Object bean, ValueContext[] valueContexts) {
        if (transformedValue == null) {
            return null;
        }
        // Matching trims both sides and ignores case; for example, input " cash " matches a stored
        // name "Cash " and returns that name's code.
        String text = transformedValue.toString().trim();
        // Language names are checked before base names. If two codes share a name, the first one
        // met in HashMap iteration order wins.
        for (Map<String, String> mapping : new Map[]{langMapping, basicMapping}) {
            for (Map.Entry<String, String> entry : mapping.entrySet()) {
                if (entry.getValue() != null && text.equalsIgnoreCase(entry.getValue().trim())) {
                    return entry.getKey();
                }
            }
        }
        // Falling back to the codes lets the code itself be typed; for example, "b" returns a
        // stored key "B".
        for (String key : basicMapping.keySet()) {
            if (text.equalsIgnoreCase(key.trim())) {
                return key;
            }
        }
        // No match gives null rather than the input text.
        return null;
    }

    @Override
    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        // Builds a fresh map: base names first, then language names override for the same code.
        // Callers can change the result without affecting the loaded maps.
        Map<String, String> mapping = new HashMap<String, String>(basicMapping);
        mapping.putAll(langMapping);
        return mapping;
    }

    @Override
    public void cleanup() {
        basicMapping.clear();
        langMapping.clear();
    }

    public CustomizeCrAccTypeSystemConstant(String tableName, String columnName) {
        this.tableName = tableName;
        this.columnName = columnName;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCrAccTypeSystemConstant.class);
    private static final String BOUND_FIELD_NAME = "crAccType";
    private final String tableName;
    private final String columnName;
    private final Map<String, String> basicMapping = new HashMap<String, String>();
    private final Map<String, String> langMapping = new HashMap<String, String>();
}
