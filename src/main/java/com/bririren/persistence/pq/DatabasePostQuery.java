/*
 * Turns a bean field's value into a value looked up in the database, keeping a per-instance cache
 * of results. Subclasses supply the SQL and its parameters; initialize stores the value contexts
 * and fetches the SQL, transform builds a cache key from the parameters and on a miss runs the
 * query through getTransformedValue, and cleanup drops the cache, contexts and SQL. At
 * construction, when the PDPA setting is on, a mask format is read from EP_PDPA for the table and
 * column and passed to EpbStringUtil.encrypt with each result from the query path. Reverse
 * transform and peek mapping throw.
 */
package com.bririren.persistence.pq;

import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpPdpa;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DatabasePostQuery implements TransformSupport {

    private static final Log LOG = LogFactory.getLog(DatabasePostQuery.class);

    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = "";
    /**
     * Separates the parameter keys in a cache key, so parameters "A01 ", null and 5 give "A01",
     * then two separators around an empty part, then "5".
     */
    private static final String CONNECTOR = "\b";

    /**
     * @return the value contexts
     */
    public ValueContext[] getValueContexts() {
        return valueContexts;
    }
    private final String boundFieldName;
    private final String transformedFieldName;
    private final Map<String, Object> cache = new HashMap<String, Object>(CACHE_CAPACITY);
    private ValueContext[] valueContexts;
    private String preparedStatementSQL;
    /**
     * Null unless PDPA applies and a non-empty mask format exists for this table and column.
     */
    private String maskFortat;
    
    public DatabasePostQuery(
          String tableName,
          String selectFieldName,
          String boundFieldName,
          String transformedFieldName) {
        this.boundFieldName = boundFieldName;
        this.transformedFieldName = transformedFieldName;
        // Only the first matching EP_PDPA row is used; the table name is upper-cased and the
        // column converted to database style to match.
        if(UISetting.boolPdpa() && tableName != null && tableName.length() != 0 && selectFieldName != null && selectFieldName.length() != 0){
            List<Object> pdpaEntities = LocalPersistence.getResultList(EpPdpa.class,"SELECT * FROM EP_PDPA WHERE TABLE_NAME = ? AND COL_NAME = ? AND MASK_FORMAT IS NOT NULL AND LENGTH(MASK_FORMAT) > 0",new Object[]{tableName.toUpperCase(),StyleConvertor.toDatabaseStyle(selectFieldName)});
            if(pdpaEntities.isEmpty()){
                this.maskFortat = null;
            }else{
                this.maskFortat = ((EpPdpa)pdpaEntities.get(0)).getMaskFormat() ;
            }
        }else{
              this.maskFortat = null;
        }
    }

    public abstract String getPreparedStatementSQL();

    public abstract Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean);

    public abstract boolean bEmptyForNoDataFound();

    public String getBoundFieldName() {
        return boundFieldName;
    }

    public String getTransformedFieldName() {
        return transformedFieldName;
    }

    /**
     * Results are cached by the trimmed string form of every parameter, so parameters that differ
     * only in surrounding spaces, or null versus empty string, share one entry.
     */
    public Object transform(Object transformingValue, Object transformingBean, ValueContext[] valueContexts) {
        StringBuilder keyBuilder = new StringBuilder();
        Object[] parameters = getPreparedStatementParameters(transformingValue, transformingBean);
        if (parameters == null) {
            return bEmptyForNoDataFound() ? EMPTY : transformingValue;
        }
        if (parameters != null) {
            for (Object parameter : parameters) {
                if (keyBuilder.length() != 0) {
                    keyBuilder.append(CONNECTOR);
                }
                keyBuilder.append(toKey(parameter));
            }
        }
        String key = keyBuilder.toString();
        if (cache.containsKey(key)) {
            // Clearing the array drops its references to parameter values once the key and result
            // are known.
            Arrays.fill(parameters, null);
            return cache.get(key);
        }
        Object result = getTransformedValue(transformingValue, parameters);
        updateCache(key, result);
        Arrays.fill(parameters, null);
        return result;
    }

    public Object reverseTransform(Object transformedValue, Object transformingBean, ValueContext[] valueContexts) {
        throw new UnsupportedOperationException("post query does not support reverse-transform");
    }

    public Map<String, String> peekMapping(ValueContext[] valueContexts) {
        throw new UnsupportedOperationException("post query does not support peek-mapping");
    }

    public void initialize(ValueContext[] valueContexts) {
        this.valueContexts = valueContexts;
        // The SQL is fetched here rather than in the constructor because a subclass builds its SQL
        // only after this class's constructor returns; transform needs this call first.
        this.preparedStatementSQL = getPreparedStatementSQL();
    }

    public void cleanup() {
        cache.clear();
        if (valueContexts != null) {
            Arrays.fill(valueContexts, null);
            valueContexts = null;
        }
        preparedStatementSQL = null;
    }

    private String toKey(Object value) {
        return value == null ? EMPTY : value.toString().trim();
    }

    private void updateCache(String key, Object value) {
        // The map is cleared only when it already holds more than 1024 entries, so it reaches at
        // most 1025 before the next put empties it and stores one.
        if (cache.size() > CACHE_CAPACITY) {
            cache.clear();
        }
        cache.put(key, value);
    }

    private Object getTransformedValue(Object rawValue, Object[] parameters) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor with fetch size 1 suits reading just the first row.
            ps = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setFetchSize(1);
            for (int i = 0; i < parameters.length; i++) {
                // JDBC parameters are 1-based, so array index i binds placeholder i + 1.
                ps.setObject(i + 1, SQLUtility.toProperParameter(parameters[i]));
            }
            rs = ps.executeQuery();
            Object transformedValue;
            if (rs.next()) {
                // Only the first column of the first row is used; any further rows are ignored.
                transformedValue = rs.getObject(1);
            } else {
                // Both the found value and this fallback go through the mask step below; a null
                // maskFortat is passed as is.
                transformedValue = bEmptyForNoDataFound() ? EMPTY : rawValue;
            }
            return EpbStringUtil.encrypt(transformedValue,maskFortat);
        } catch (SQLException e) {
            LOG.error("error transforming value", e);
            // On SQL failure the fallback is returned without the mask step.
            return bEmptyForNoDataFound() ? EMPTY : rawValue;
        } finally {
            // Resources are closed in reverse order of opening, whether or not the query
            // succeeded.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }
}
