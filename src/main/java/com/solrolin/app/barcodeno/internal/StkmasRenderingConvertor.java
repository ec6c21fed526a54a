/*
 * Built once, it prepares one statement and one empty cache per LOOKUPS entry on the engine's
 * shared connection, then answers many calls to the four-argument getConvertedValueString. That
 * method picks the statement by display column, reads the id from the same row's id column, and
 * answers from the cache or by running the query. close() releases the statements but not the
 * connection, which it does not own, and finalize calls close() as a fallback. Any failure is
 * logged, shown to the user and returned as null.
 */
package com.solrolin.app.barcodeno.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Turns the id columns of a stock row into names (organisation, brand, categories 1 to 8, HS code
 * and QC code) with one prepared statement per column, caching each name per id.
 */
public class StkmasRenderingConvertor implements RenderingConvertor {

    /**
     * Closes the statements if the owner never called close().
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // This is harmless after an explicit close(), because close() empties the map and leaves
        // nothing to close twice.
        this.close();
    }

    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Only the overload that takes a column name works; this one always throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * "" for an empty cell, null for a column not handled here, else the name (or the cell's own
     * text when no row is found).
     */
    public String getConvertedValueString(String designatedColumnName, Object inputObject, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // Empty cells return before any lookup, so they never reach the database or the cache.
            if (inputObject == null || inputObject.toString().length() == 0) {
                return "";
            }
            String[] lookup = LOOKUPS.get(designatedColumnName);
            PreparedStatement statement = statements.get(designatedColumnName);
            // The statement is missing for unknown columns, when preparing failed in the
            // constructor, or after close(). A cache exists exactly when its statement does, so
            // the cache read below never gets null.
            if (lookup == null || statement == null) {
                return null;
            }
            // The key comes from the row's id column, not from the displayed cell: rendering
            // BRAND_NAME reads BRAND_ID from columnToValueMapping. A missing id becomes "" and is
            // still queried.
            Object keyObject = columnToValueMapping.get(lookup[0]);
            String keyValue = keyObject == null ? "" : keyObject.toString();
            Map<String, String> cache = caches.get(designatedColumnName);
            // Stored values are never null, so once an id has been queried it is served from the
            // cache for the life of this instance. This holds even when the stored text was the
            // cell's own text because no row was found.
            if (cache.get(keyValue) != null) {
                return cache.get(keyValue);
            }
            statement.setString(1, keyValue);
            resultSet = statement.executeQuery();
            String outputValue;
            if (resultSet == null || !resultSet.next()) {
                outputValue = inputObject.toString();
            } else {
                String string = resultSet.getString(1);
                // A NULL name in the table is shown as blank.
                outputValue = string == null ? "" : string;
            }
            cache.put(keyValue, outputValue);
            return outputValue;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
            try {
                if (resultSet != null) {
                    // Only the result set is closed here; the statement stays open for the next
                    // call.
                    resultSet.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public void close() {
        for (PreparedStatement statement : statements.values()) {
            try {
                statement.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // After this, every lookup returns null at the statement check above.
        statements.clear();
    }

    public StkmasRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();
            // If preparing one query throws, the loop stops and later entries get neither a
            // statement nor a cache.
            for (Map.Entry<String, String[]> entry : LOOKUPS.entrySet()) {
                statements.put(entry.getKey(), connection.prepareStatement(entry.getValue()[1]));
                caches.put(entry.getKey(), new HashMap<String, String>());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Display column -> {id column of the row, query}.
     */
    private static final Map<String, String[]> LOOKUPS = new HashMap<String, String[]>();

    static {
        LOOKUPS.put("ORG_NAME", new String[]{"ORG_ID", "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?"});
        LOOKUPS.put("BRAND_NAME", new String[]{"BRAND_ID", "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?"});
        for (int i = 1; i <= 8; i++) {
            LOOKUPS.put("CAT" + i + "_NAME", new String[]{"CAT" + i + "_ID", "SELECT NAME FROM STKCAT" + i + " WHERE CAT" + i + "_ID = ?"});
        }
        LOOKUPS.put("HS_NAME", new String[]{"HS_ID", "SELECT NAME FROM STKHS WHERE HS_ID = ?"});
        LOOKUPS.put("IQC_NAME", new String[]{"IQC_ID", "SELECT NAME FROM IQC WHERE IQC_ID = ?"});
    }

    private final Map<String, PreparedStatement> statements = new HashMap<String, PreparedStatement>();
    /**
     * Caches are never trimmed, so they grow with the number of distinct ids seen.
     */
    private final Map<String, Map<String, String>> caches = new HashMap<String, Map<String, String>>();
}
