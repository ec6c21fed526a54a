package com.solrolin.epbpqr.core;

import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Looks up a display value of an entity by its key ("post query"): for entity Supplier, key
 * suppId and display name it reads NAME of the SUPPLIER row whose SUPP_ID is the value, further
 * narrowed by the additional where clause columns (such as orgId) set before the lookup. Results
 * are kept per key and additional values.
 */
public class PostQueryEngine {

    private final String entityName;
    private final String keyFieldName;
    private final String displayFieldName;
    private final Map<String, String> cache = new HashMap<String, String>();
    private String[] additionalWhereClauseColumnNames = new String[0];
    private Object[] additionalWhereClauseColumnValues = new Object[0];

    public PostQueryEngine(String entityName, String keyFieldName, String displayFieldName) {
        this.entityName = entityName;
        this.keyFieldName = keyFieldName;
        this.displayFieldName = displayFieldName;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getKeyFieldName() {
        return keyFieldName;
    }

    public String getDisplayFieldName() {
        return displayFieldName;
    }

    /**
     * Field names (such as "orgId") of further equality conditions.
     */
    public void setAdditionalWhereClauseColumnNames(String[] additionalWhereClauseColumnNames) {
        this.additionalWhereClauseColumnNames = additionalWhereClauseColumnNames == null ? new String[0] : additionalWhereClauseColumnNames;
    }

    /**
     * The values of the further conditions, in the order of their names.
     */
    public void setAdditionalWhereClauseColumnValues(Object[] additionalWhereClauseColumnValues) {
        this.additionalWhereClauseColumnValues = additionalWhereClauseColumnValues == null ? new Object[0] : additionalWhereClauseColumnValues;
    }

    public String[] getAdditionalWhereClauseColumnNames() {
        return additionalWhereClauseColumnNames;
    }

    public Object[] getAdditionalWhereClauseColumnValues() {
        return additionalWhereClauseColumnValues;
    }

    /**
     * The display value for the key, an empty string when nothing matches, null for a null key.
     */
    public synchronized String loadConvertedValue(String key) {
        if (key == null) {
            return null;
        }
        if (key.length() == 0) {
            return "";
        }
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(key);
        StringBuilder sql = new StringBuilder("SELECT ").append(toColumnName(displayFieldName)).append(" FROM ").append(StyleConvertor.toDatabaseStyle(entityName))
                .append(" WHERE ").append(toColumnName(keyFieldName)).append(" = ?");
        for (int i = 0; i < additionalWhereClauseColumnNames.length; i++) {
            Object value = i < additionalWhereClauseColumnValues.length ? additionalWhereClauseColumnValues[i] : null;
            if (value == null) {
                sql.append(" AND ").append(toColumnName(additionalWhereClauseColumnNames[i])).append(" IS NULL");
            } else {
                sql.append(" AND ").append(toColumnName(additionalWhereClauseColumnNames[i])).append(" = ?");
                parameters.add(value instanceof Character ? value.toString() : value);
            }
        }
        String cacheKey = sql + "\u0000" + parameters;
        String cached = cache.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        try {
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return "";
            }
            List<Object[]> rows = CommonQueryUtility.select(connection, sql.toString(), parameters.toArray());
            String result = rows.isEmpty() || rows.get(0)[0] == null ? "" : rows.get(0)[0].toString();
            cache.put(cacheKey, result);
            return result;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage() + " [" + sql + " " + Arrays.toString(parameters.toArray()) + "]", throwable);
            return "";
        }
    }

    /**
     * Forgets the values read so far.
     */
    public synchronized void clearCache() {
        cache.clear();
    }

    private static String toColumnName(String fieldName) {
        return StyleConvertor.toDatabaseStyle(fieldName);
    }
}
