/*
 * Resolves display names for a table's rendered cells. Supplier names and user names come from two
 * statements prepared once on the engine's shared connection, and source-code names come from the
 * common system utility. Each resolved name is cached in a per-key map held by the instance, so
 * repeated rows skip the lookup. The statements stay open across calls and are released by
 * close(), which finalize also calls.
 */
package com.solrolin.app.apageenq.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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

public class ApapdtlSumRenderingConvertor implements RenderingConvertor {
    
    
    /**
     * When the object is collected, the prepared statements are closed through close() after the
     * superclass finalizer runs.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    /**
     * Chooses the cache, statement and bind values from the column key. A null or empty cell value
     * yields "" before any lookup, and a key other than the three handled ones yields null.
     */
    public String getConvertedValueString(String key, Object value, Map<String, Object> data, Map<String, Object> parameter) {
        ResultSet rs = null;
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            } else {
                String accId = (String) data.get("ACC_ID");
                // The row's ORG_ID wins; the caller's parameter map supplies it only when the row
                // has none.
                String orgId = data.get("ORG_ID") == null ? (String) parameter.get("ORG_ID") : (String) data.get("ORG_ID");
                String userId = data.get("USER_ID") == null ? null : (String) data.get("USER_ID");
                String srcCode = data.get("SRC_CODE") == null ? null : (String) data.get("SRC_CODE");
                
                final Map<String, String> cacheMap;
                final PreparedStatement ps;
                final String param1;
                final String param2;
                
                if ("ACC_NAME".equals(key)) {
                    cacheMap = suppIdToSuppNameMapping;
                    ps = suppNameStatement;
                    // Null ids are bound as empty strings so the statement always gets a value.
                    param1 = accId == null ? "" : accId;
                    param2 = orgId == null ? "" : orgId;
                } else if ("USER_NAME".equals(key)) {
                    cacheMap = userIdToUserNameMapping;
                    ps = userNameStatement;
                    param1 = userId == null ? "" : userId;
                    // A null second parameter marks the one-placeholder user query, both for
                    // binding and for the cache key.
                    param2 = null;
                } else if ("SRC_CODE_NAME".equals(key)) {
                    String result;
                    // This uses containsKey rather than a null check, so a null name from the
                    // utility is cached too and the utility is not called again for that code. A
                    // null srcCode is also a valid HashMap key.
                    if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                        result = srcCodeToSrcCodeNameMapping.get(srcCode);
                    } else {
                        result = EpbCommonSysUtility.getAppName("", srcCode);
                        srcCodeToSrcCodeNameMapping.put(srcCode, result);
                    }
                    return result;
                } else {
                    return null;
                }
                
                // cached names are returned without querying again
                final String cacheKey = param2 == null ? param1 : param1 + "\n" + param2;
                // Supplier keys join id and organisation with a newline, so "S001" and "01" give
                // "S001\n01"; user keys are the id alone. A cached "" counts as a hit because only
                // null is a miss.
                if (cacheMap.get(cacheKey) != null) {
                    return cacheMap.get(cacheKey);
                }
                
                ps.setString(1, param1);
                if (param2 != null) {
                    ps.setString(2, param2);
                }
                // When execute reports no result set, "" is cached, so later calls for the same
                // key return "" while this call returns null.
                if (!ps.execute()) {
                    cacheMap.put(cacheKey, "");
                    return null;
                }
                rs = ps.getResultSet();
                // With no matching row, the cell's own value is cached and shown, so an unknown id
                // displays as the raw id.
                if (rs == null || !rs.next()) {
                    String valueString = value == null ? "" : value.toString();
                    cacheMap.put(cacheKey, valueString);
                    return valueString;
                }
                String string = rs.getString(1);
                // A NULL name column is stored and returned as "".
                String smoothedString = string == null ? "" : string;
                cacheMap.put(cacheKey, smoothedString);
                return smoothedString;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Only the result set is closed here; the statement is kept for the next call.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t0) {
                t0.printStackTrace();
            }
        }
        return null;
    }
    
    
    /**
     * Closes each statement the constructor registered in preparedStatements.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    
    /**
     * Prepares both lookup statements once. A failure is only printed, leaving the statement
     * fields null.
     */
    public ApapdtlSumRenderingConvertor() {
        try {
            Connection conn = Engine.getSharedConnection();
            suppNameStatement = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            userNameStatement = conn.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            
            preparedStatements.add(suppNameStatement);
            preparedStatements.add(userNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement suppNameStatement = null;
    private PreparedStatement userNameStatement = null;
    
    /**
     * Field initializers run before the constructor body, so this list exists when the constructor
     * adds to it.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
}
