/*
 * Resolves two id columns of a payment detail row, DR_ACC_NAME and REF_NAME, to names, using one
 * prepared query and one cache for each. The lookup path matches AppaybhRenderingConvertor: choose
 * the query by column name, key the cache by id plus ORG_ID, and query only on a miss. It caches
 * either the found name or the original value. Statements are prepared on the engine's shared
 * connection in the constructor and released by close(), which finalize also calls.
 */
package com.solrolin.app.appaybh.internal;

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

public class AppaydtlRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * Returns the name for valueColumnName, or null for other columns or on failure. The id comes
     * from rawValues, and value serves only as a gate and a fallback.
     */
    public String getConvertedValueString(String valueColumnName, Object value, Map<String, Object> rawValues, Map<String, Object> staticValues) {
        ResultSet r = null;
        try {
            // Null or empty input returns an empty string before any lookup.
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            // ORG_ID here comes only from staticValues; the row's own ORG_ID is not consulted.
            String orgId = (String) staticValues.get("ORG_ID");
            String accId = (String)rawValues.get("ACC_ID");
            String refId = (String)rawValues.get("REF_ID");
            String drAccId = (String)rawValues.get("DR_ACC_ID");
            Map<String, String> cachingMap;
            PreparedStatement queryStatement;
            String key;
            String discriminator;
            // DR_ACC_NAME reads DR_ACC_ID and looks it up in CSMAS, while REF_NAME reads REF_ID
            // and looks it up in ACCMAS. Both use ORG_ID as the second parameter.
            if ("DR_ACC_NAME".equals(valueColumnName)) {
                cachingMap = accIdToAccNameMapping;
                queryStatement = accNameStatement;
                key = (drAccId == null) ? "" : drAccId;
                discriminator = orgId;
            }else if ("REF_NAME".equals(valueColumnName)) {
                cachingMap = refIdToRefNameMapping;
                queryStatement = refNameStatement;
                key = (refId == null) ? "" : refId;
                discriminator = orgId;
            } else {
                // Other columns return null without caching.
                return null;
            }
            // cache key: id, plus the second query parameter separated by a backspace character
            String finalKey = key + ((discriminator == null) ? "" : "\b" + discriminator);
            // Example: DR_ACC_ID C100 with ORG_ID 01 gives the key C100, a backspace, then 01. The
            // same id under another org gets its own entry.
            if (cachingMap.containsKey(finalKey)) {
                return cachingMap.get(finalKey);
            } else {
                queryStatement.setString(1, key);
                if (discriminator != null) {
                    queryStatement.setString(2, discriminator);
                }
                System.out.println(queryStatement.toString());
                // No result set or no matching row leaves the original value as the cached display
                // text.
                if (!queryStatement.execute()) {
                    String temp = (value == null) ? "" : value.toString();
                    cachingMap.put(finalKey, temp);
                    return temp;
                }
                r = queryStatement.getResultSet();
                if (r == null || !r.next()) {
                    String temp = (value == null) ? "" : value.toString();
                    cachingMap.put(finalKey, temp);
                    return temp;
                }
                // Takes the first column of the first row; a null becomes an empty string.
                String newValue = r.getString(1);
                String temp = (newValue == null) ? "" : newValue;
                cachingMap.put(finalKey, temp);
                return temp;
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            try {
                if (r != null) {
                    r.close();
                    r = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes both statements; the caches are kept.
     */
    public void close() {
        try {
            for (PreparedStatement s : preparedStatements) {
                s.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement accNameStatement;
    private PreparedStatement refNameStatement;
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Caches gain one entry per distinct key and are never cleared for the instance's lifetime.
     */
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> refIdToRefNameMapping = new HashMap<String, String>();
    
    /**
     * Preparing failures are printed and swallowed. Since the list is filled after both prepares,
     * a failure leaves it empty.
     */
    public AppaydtlRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            accNameStatement = connection.prepareStatement("SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?");
            refNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            preparedStatements.add(accNameStatement);
            preparedStatements.add(refNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Always throws; use the form that takes valueColumnName.
     */
    public String getConvertedValueString(Object value, Map<String, Object> rawValues, Map<String, Object> staticValues) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
