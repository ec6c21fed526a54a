/*
 * Turns a bean into one looked-up value by running a single-row SQL query, with subclasses
 * supplying the SQL text and the parameters taken from the bean. transform builds a cache key from
 * the parameters and answers from an in-memory map when that key was seen before. Otherwise it
 * queries the shared connection and stores the first column of the first row. initialize must run
 * before the first uncached transform, because the query uses the SQL captured there; cleanup
 * empties the cache and forgets the SQL.
 */
package com.bririren.epbtable.pq;

import com.bririren.epbtable.utl.EpbCTblPQ;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class CtblDatabasePostQuery implements EpbCTblPQ {

    private static final Log LOG = LogFactory.getLog(CtblDatabasePostQuery.class);
    private final String boundFieldName;
    private final String transformedFieldName;
    /**
     * Maps the joined parameter key to the looked-up value; null results are stored too, so a
     * missing row is not queried again for the same key.
     */
    private final Map<String, Object> cache = new HashMap<String, Object>(CACHE_CAPACITY);
    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = "";
    // separator between parameter values in a cache key
    private static final String CONNECTOR = "\b";
    private String preparedStatementSQL;

    public CtblDatabasePostQuery(String boundFieldName, String transformedFieldName) {
        this.boundFieldName = boundFieldName;
        this.transformedFieldName = transformedFieldName;
    }

    public abstract String getPreparedStatementSQL();

    public abstract Object[] getPreparedStatementParameters(Object bean);

    @Override
    public Object transform(Object bean) {
        // Example: parameters {"A01 ", null, 5} give the parts "A01", "" and "5" joined by the
        // connector. Because values are trimmed, values that differ only by surrounding spaces
        // share one entry.
        StringBuilder keyBuilder = new StringBuilder();
        Object[] parameters = getPreparedStatementParameters(bean);
        if (parameters != null) {
            for (Object parameter : parameters) {
                if (keyBuilder.length() != 0) {
                    keyBuilder.append(CONNECTOR);
                }
                keyBuilder.append(toKey(parameter));
            }
        }
        String key = keyBuilder.toString();
        // containsKey is used rather than checking get for null, so a cached null result counts as
        // a hit.
        if (cache.containsKey(key)) {
            Arrays.fill(parameters, null);
            return cache.get(key);
        } else {
            Object value = getTransformedValue(parameters);
            updateCache(key, value);
            Arrays.fill(parameters, null);
            return value;
        }
    }

    @Override
    public void initialize() {
        preparedStatementSQL = getPreparedStatementSQL();
    }

    @Override
    public void cleanup() {
        cache.clear();
        preparedStatementSQL = null;
    }

    private String toKey(Object object) {
        return object == null ? EMPTY : object.toString().trim();
    }

    private void updateCache(String key, Object value) {
        // No single entries are evicted: the whole map is dropped once it holds more than 1024
        // keys, and filling starts over.
        if (cache.size() > CACHE_CAPACITY) {
            cache.clear();
        }
        cache.put(key, value);
    }

    private Object getTransformedValue(Object[] parameters) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement(preparedStatementSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Only the first row is ever read, so fetching one row at a time is enough.
            statement.setFetchSize(1);
            for (int i = 0; i < parameters.length; i++) {
                // JDBC placeholders are numbered from 1, so parameter i fills placeholder i + 1;
                // the array order must match the placeholder order in the SQL.
                statement.setObject(i + 1, SQLUtility.toProperParameter(parameters[i]));
            }
            resultSet = statement.executeQuery();
            if (resultSet.next()) {
                return resultSet.getObject(1);
            } else {
                return null;
            }
        } catch (SQLException ex) {
            // A failed query is logged and yields null, which transform then caches like any other
            // result.
            LOG.error("error transforming value", ex);
        } finally {
            // Closed in reverse order of opening, whether a row was found, none was found or the
            // query failed.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
        return null;
    }
}
