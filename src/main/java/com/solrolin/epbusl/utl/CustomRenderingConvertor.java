/*
 * Turns a cell value into an organisation's display name by looking up the row's ORG_ID in EP_ORG
 * over the engine's shared connection. Each answer is cached per instance in orgIdToNameMapping,
 * and a cache hit skips the database. A lookup that finds no name caches the raw value instead.
 * The statement and result set are released in finally on every path.
 */
package com.solrolin.epbusl.utl;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * A custom rendering convertor
 * 
 */
public class CustomRenderingConvertor implements RenderingConvertor {

    /**
     * Returns "" for a null or empty value. The lookup key is the row's ORG_ID rather than value
     * itself, and value.toString() is only the fallback. For example, ORG_ID "A01" with NAME "Head
     * Office" yields and caches "Head Office". Any failure, including a non-String ORG_ID, is
     * logged, shown to the user and yields null.
     */
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            String orgId = (String) columnToValueMapping.get("ORG_ID");
            if (orgIdToNameMapping.containsKey(orgId)) {
                return orgIdToNameMapping.get(orgId);
            }
            Connection conn = Engine.getSharedConnection();
            // Without a connection the raw value is returned but not cached, so a later call can
            // still query the database.
            if (conn == null) {
                return value.toString();
            }
            ps = conn.prepareStatement("SELECT NAME FROM EP_ORG WHERE ORG_ID = ?");
            ps.setString(1, orgId);
            if (!ps.execute()) {
                String result = value == null ? "" : value.toString();
                orgIdToNameMapping.put(orgId, result);
                return result;
            }
            rs = ps.getResultSet();
            if (rs != null && rs.next()) {
                String result = rs.getString(1);
                result = result == null ? "" : result;
                orgIdToNameMapping.put(orgId, result);
                return result;
            }
            String result = value == null ? "" : value.toString();
            orgIdToNameMapping.put(orgId, result);
            return result;

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            release(rs);
            release(ps);
        }
    }

    /**
     * Closes a ResultSet or a Statement, and does nothing for null or any other type. Close
     * failures are logged and shown rather than thrown, so the finally block always completes.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            }

            else if (resource instanceof Statement) {
                ((Statement) resource).close();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Per-instance cache keyed by ORG_ID that also holds fallback values. Nothing here removes
     * entries, so a name added or changed later is not seen by this instance.
     */
    private final Map<String, String> orgIdToNameMapping = new HashMap<String, String>();
}
