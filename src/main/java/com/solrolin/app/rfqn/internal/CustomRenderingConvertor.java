/*
 * Renders line id columns as display text by running a lookup query chosen by property name. The
 * constructor prepares one statement per entry of SQL_BY_PROPERTY on the engine's shared
 * connection and gives each property its own cache. For each call, getConvertedValueString reads
 * the bound values from the row map, or from the named parameters for "@" columns, builds a cache
 * key from them, and queries only on a cache miss. close releases the statements and empties the
 * caches, after which every conversion returns null.
 */
package com.solrolin.app.rfqn.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Turns id columns of request for quotation lines into display names for the table, one lookup per
 * column. Each answer is cached for the life of the instance; an id without a row is shown as
 * itself.
 */
public class CustomRenderingConvertor implements RenderingConvertor {

    private static final Log LOG = LogFactory.getLog(CustomRenderingConvertor.class);
    /**
     * Joins the bound values into one cache key, so a pair like "A"+"BC" stays distinct from
     * "AB"+"C" as long as no value itself contains this character. For example, ACC_ID "A01" with
     * ORG_ID "01" gives the key "A01\b01\b".
     */
    private static final String SEPARATOR = "\b";
    private static final String ORG_ID = "ORG_ID";

    /** Property name to its lookup SQL. */
    private static final Map<String, String> SQL_BY_PROPERTY = new HashMap<String, String>();
    /** Property name to the row columns bound to the SQL, in placeholder order ("@" marks a parameter). */
    private static final Map<String, String[]> COLUMNS_BY_PROPERTY = new HashMap<String, String[]>();

    static {
        // Each property needs an entry in both maps. Its column array must have one name per "?"
        // in the SQL, in the same order, because getConvertedValueString binds them by position.
        SQL_BY_PROPERTY.put("ACC_NAME", "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
        COLUMNS_BY_PROPERTY.put("ACC_NAME", new String[]{"ACC_ID", "@ORG_ID"});
        SQL_BY_PROPERTY.put("ASSORTMENT_NAME", "SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
        COLUMNS_BY_PROPERTY.put("ASSORTMENT_NAME", new String[]{"ASSORTMENT_ID"});
        SQL_BY_PROPERTY.put("BRAND_ID", "SELECT BRAND_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("BRAND_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT1_ID", "SELECT CAT1_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT1_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT2_ID", "SELECT CAT2_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT2_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT3_ID", "SELECT CAT3_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT3_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT4_ID", "SELECT CAT4_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT4_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT5_ID", "SELECT CAT5_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT5_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT6_ID", "SELECT CAT6_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT6_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT7_ID", "SELECT CAT7_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT7_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("CAT8_ID", "SELECT CAT8_ID FROM STKMAS WHERE STK_ID = ?");
        COLUMNS_BY_PROPERTY.put("CAT8_ID", new String[]{"STK_ID"});
        SQL_BY_PROPERTY.put("DEPT_NAME", "SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
        COLUMNS_BY_PROPERTY.put("DEPT_NAME", new String[]{"DEPT_ID", "@ORG_ID"});
        SQL_BY_PROPERTY.put("DLYCODE_NAME", "SELECT NAME FROM DLYCODE WHERE DLYCODE_ID = ?");
        COLUMNS_BY_PROPERTY.put("DLYCODE_NAME", new String[]{"DLYCODE_ID"});
        SQL_BY_PROPERTY.put("DLYTYPE_NAME", "SELECT NAME FROM DLYTYPE WHERE DLYTYPE_ID = ?");
        COLUMNS_BY_PROPERTY.put("DLYTYPE_NAME", new String[]{"DLYTYPE_ID"});
        SQL_BY_PROPERTY.put("DLYZONE_NAME", "SELECT NAME FROM EP_ZONE WHERE ZONE_ID = ?");
        COLUMNS_BY_PROPERTY.put("DLYZONE_NAME", new String[]{"DLYZONE_ID"});
        SQL_BY_PROPERTY.put("HS_NAME", "SELECT NAME FROM STKHS WHERE HS_ID = ?");
        COLUMNS_BY_PROPERTY.put("HS_NAME", new String[]{"HS_ID"});
        SQL_BY_PROPERTY.put("PROJ_NAME", "SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
        COLUMNS_BY_PROPERTY.put("PROJ_NAME", new String[]{"PROJ_ID"});
        SQL_BY_PROPERTY.put("STKATTR1_NAME", "SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID = ? AND STKATTR1 = ?");
        COLUMNS_BY_PROPERTY.put("STKATTR1_NAME", new String[]{"STK_ID", "STKATTR1"});
        SQL_BY_PROPERTY.put("STKATTR2_NAME", "SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID = ? AND STKATTR2 = ?");
        COLUMNS_BY_PROPERTY.put("STKATTR2_NAME", new String[]{"STK_ID", "STKATTR2"});
        SQL_BY_PROPERTY.put("STKATTR3_NAME", "SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");
        COLUMNS_BY_PROPERTY.put("STKATTR3_NAME", new String[]{"STKATTR3_ID", "STKATTR3"});
        SQL_BY_PROPERTY.put("STKATTR4_NAME", "SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");
        COLUMNS_BY_PROPERTY.put("STKATTR4_NAME", new String[]{"STKATTR4_ID", "STKATTR4"});
        SQL_BY_PROPERTY.put("STKATTR5_NAME", "SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");
        COLUMNS_BY_PROPERTY.put("STKATTR5_NAME", new String[]{"STKATTR5_ID", "STKATTR5"});
        SQL_BY_PROPERTY.put("STORE_NAME", "SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
        COLUMNS_BY_PROPERTY.put("STORE_NAME", new String[]{"STORE_ID"});
        SQL_BY_PROPERTY.put("UOM_ID_NAME", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
        COLUMNS_BY_PROPERTY.put("UOM_ID_NAME", new String[]{"UOM_ID"});
        // This query is the same as UOM_ID_NAME's, but it takes the id from the row's UOM column
        // instead of UOM_ID.
        SQL_BY_PROPERTY.put("UOM_NAME", "SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
        COLUMNS_BY_PROPERTY.put("UOM_NAME", new String[]{"UOM"});
    }

    /**
     * Only properties whose statement was prepared before any failure in the constructor are
     * present here.
     */
    private final Map<String, PreparedStatement> statements = new HashMap<String, PreparedStatement>();
    /**
     * There is one cache per property, from the joined bound values to the rendered text. The
     * cache lives as long as this instance or until close.
     */
    private final Map<String, Map<String, String>> caches = new HashMap<String, Map<String, String>>();
    /**
     * Holds the same statements as the map, so close can release each of them.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    public CustomRenderingConvertor() {
        try {
            // Every statement uses this one connection. If a prepareStatement call throws, the
            // loop stops, and later properties get no statement.
            Connection connection = Engine.getSharedConnection();
            for (Map.Entry<String, String> entry : SQL_BY_PROPERTY.entrySet()) {
                PreparedStatement statement = connection.prepareStatement(entry.getValue());
                statements.put(entry.getKey(), statement);
                preparedStatements.add(statement);
                caches.put(entry.getKey(), new HashMap<String, String>());
            }
        } catch (Throwable throwable) {
            LOG.error("error preparing statements", throwable);
        }
    }

    @Override
    public String getConvertedValueString(String propertyName, Object originalValue, Map<String, Object> originalValueRowMap, Map<String, Object> genericNamedParameters) {
        ResultSet resultSet = null;
        try {
            PreparedStatement statement = statements.get(propertyName);
            // Covers both a property with no lookup and one whose statement failed to prepare.
            if (statement == null) {
                return null;
            }
            String[] columns = COLUMNS_BY_PROPERTY.get(propertyName);
            Object[] values = new Object[columns.length];
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                String column = columns[i];
                Object value;
                if (column.startsWith("@")) {
                    // The organisation comes from the row and, when the row has none, from the report parameters.
                    value = originalValueRowMap == null ? null : originalValueRowMap.get(column.substring(1));
                    if (value == null && genericNamedParameters != null) {
                        value = genericNamedParameters.get(column.substring(1));
                    }
                } else {
                    value = originalValueRowMap == null ? null : originalValueRowMap.get(column);
                }
                // The first column is the id itself. When it is missing or empty, the result is ""
                // at once, with no query and nothing cached.
                if (i == 0 && (value == null || value.toString().length() == 0)) {
                    return "";
                }
                // Later columns that are absent are bound as "". For example, ACC_NAME with no
                // ORG_ID in the row or the parameters binds ORG_ID = "".
                values[i] = value == null ? "" : value;
                key.append(values[i]).append(SEPARATOR);
            }
            Map<String, String> cache = caches.get(propertyName);
            String cacheKey = key.toString();
            // Found names and fallbacks are both cached. A name changed in the database is not
            // seen until close clears the cache.
            if (cache.containsKey(cacheKey)) {
                return cache.get(cacheKey);
            }
            for (int i = 0; i < values.length; i++) {
                // JDBC parameter indexes start at 1, so values[0] fills the first "?".
                statement.setObject(i + 1, values[i]);
            }
            resultSet = statement.executeQuery();
            String value;
            // Only the first column of the first row is read. A null name in that row is rendered
            // as "".
            if (resultSet.next()) {
                value = resultSet.getString(1);
                value = value == null ? "" : value;
            } else {
                // With no matching row, the original value's text is shown. For example, UOM "PCS"
                // with no STKUOM row renders as "PCS".
                value = originalValue == null ? "" : originalValue.toString();
            }
            // The key is stored only after a successful query, so a failing call caches nothing
            // and the next call queries again.
            cache.put(cacheKey, value);
            return value;
        } catch (Throwable throwable) {
            // Any failure, including a SQL error or an empty cache map, returns null rather than
            // text.
            LOG.error("error converting " + propertyName, throwable);
            return null;
        } finally {
            // The result set is closed on every call, while the statement stays open for reuse
            // until close.
            if (resultSet != null) {
                try {
                    resultSet.close();
                } catch (Throwable throwable) {
                    LOG.error("error closing result set", throwable);
                }
            }
        }
    }

    /**
     * Only the property-aware overload can be used, because the lookup depends on the property.
     */
    @Override
    public String getConvertedValueString(Object originalValue, Map<String, Object> originalValueRowMap, Map<String, Object> genericNamedParameters) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void close() {
        // A failure to close one statement is logged, and the loop goes on to close the rest.
        for (PreparedStatement statement : preparedStatements) {
            try {
                statement.close();
            } catch (Throwable throwable) {
                LOG.error("error closing statement", throwable);
            }
        }
        // Clearing the list makes a second close do nothing. Clearing the map makes later
        // conversions return null instead of using closed statements.
        preparedStatements.clear();
        statements.clear();
        for (Map<String, String> cache : caches.values()) {
            cache.clear();
        }
    }
}
