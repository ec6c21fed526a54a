/*
 * Turns a row's STORE_ID into a store name for the STORE_NAME column. It queries STOREMAS through
 * one statement, prepared on the engine's shared connection when the object is built. Names are
 * cached per store id for the life of the instance, so a store id whose lookup returned is served
 * from the map afterwards. Other columns get null. close releases the prepared statements and also
 * runs from finalize.
 */
package com.solrolin.app.procurepr.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class StoreRenderingConvertor implements RenderingConvertor {
    /**
     * Stays null if preparing the statement fails in the constructor.
     */
    private PreparedStatement storeNameStatement = null;
    /**
     * Every statement prepared here is registered so close can release them together.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    /**
     * Keyed by store id, with an empty string for a missing id; stored values are never null, so a
     * null get always means a cache miss.
     */
    private final Map<String,String> storeIdToStoreNameMapping = new HashMap();

    public StoreRenderingConvertor() {
        try {
            final Connection conn = Engine.getSharedConnection();
            this.storeNameStatement = conn.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            this.preparedStatements.add(this.storeNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    @Override
    public String getConvertedValueString(String columnName, Object value, Map<String,Object> refValues, Map<String,Object> lookupRecords) {
        String retValue = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        // Fixed flags: the lookup is keyed by store id alone, and the second statement parameter
        // is never bound.
        final boolean findStoreNo = true;
        final boolean findStoreName = false;

        try {
            // A null or empty value returns an empty string without querying or caching.
            if ((value == null) || (value.toString().length() == 0)) {
                return "";
            }

            // If STORE_ID is not a String the cast throws; the catch below reports it and the
            // method returns null.
            final String storeId = (String) refValues.get("STORE_ID");

            if ("STORE_NAME".equals(columnName)) {
                // do store name conversion, results are cached per store id
                final String readyKey = (findStoreNo ? storeId : null);
                final Map<String,String> mapping = this.storeIdToStoreNameMapping;
                final PreparedStatement stmt2Use = this.storeNameStatement;
                // Rows without a store id all query and cache under the empty-string key.
                final String key = ((readyKey == null) ? "" : readyKey);

                if (mapping.get(key) != null) {
                    return mapping.get(key);
                } else {
                    stmt2Use.setString(1, key);
                    if (findStoreName) {
                        stmt2Use.setString(2, storeId);
                    }
                    // No result set means the value's own text is used and cached.
                    if (stmt2Use.execute() == false) {
                        final String retrievedString = ((value == null) ? null : value.toString());
                        mapping.put(key, ((retrievedString == null) ? "" : retrievedString));
                        return ((retrievedString == null) ? "" : retrievedString);
                    } else {
                        rs = stmt2Use.getResultSet();
                        // With no matching row the raw value is cached: value "S01" with no
                        // STOREMAS row yields "S01", and that text is returned for the same id
                        // later even if the value differs.
                        if ((rs != null) && rs.next()) {
                            final String retrievedString = rs.getString(1);
                            // A null NAME is cached and returned as an empty string.
                            mapping.put(key, ((retrievedString == null) ? "" : retrievedString));
                            return ((retrievedString == null) ? "" : retrievedString);
                        } else {
                            final String retrievedString = ((value == null) ? null : value.toString());
                            mapping.put(key, ((retrievedString == null) ? "" : retrievedString));
                            return ((retrievedString == null) ? "" : retrievedString);
                        }
                    }
                }
            } else {
                // do nothing
                return null;
            }

        } catch (Throwable t) {
            // After reporting, control reaches the final return, which yields null.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            try {
                // The result set is closed on every path; the statement stays open for reuse.
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return retValue;
    }

    public void close() {
        try {
            // just do exception catching to free resources, don't handle termination explicitly
            for (final PreparedStatement stmt : this.preparedStatements) {
                stmt.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
