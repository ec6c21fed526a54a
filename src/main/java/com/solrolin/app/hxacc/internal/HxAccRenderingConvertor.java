/*
 * Turns raw values into display text for two expression names, and caches each lookup so repeated
 * rows cost no further work. USER_NAME finds a user's name with a prepared query on the engine's
 * shared connection, keyed by the user id in memToEpMap. SRC_CODE_NAME finds an application name
 * through EpbCommonSysUtility, keyed by the source code. The constructor prepares the query and
 * records it so that close, which finalize also calls, can release it. Neither cache is ever
 * cleared.
 */
package com.solrolin.app.hxacc.internal;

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

public class HxAccRenderingConvertor implements RenderingConvertor {
    

    /**
     * Runs close when the object is collected, after the superclass finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    

    /**
     * The lookup key comes from memToEpMap, not from val, and epMap is never read; val only
     * decides the empty case and supplies the fallback text.
     */
    public String getConvertedValueString(String expName, Object val, Map<String, Object> memToEpMap, Map<String, Object> epMap)  {
        ResultSet rs = null;
        try {
            // An empty or null val returns "" before any lookup, even for names this method does
            // not handle.
            if (val == null || val.toString().length() == 0) {
                return "";
            } else {
                final String userId = (String) memToEpMap.get("USER_ID");
                final String orgId = (String) memToEpMap.get("ORG_ID");
                final String appCode = (String) memToEpMap.get("SRC_CODE");
                
                if ("USER_NAME".equals(expName)) {
                    final Map<String, String> mapping = userIdToUserNameMapping;
                    final PreparedStatement stmt = userNameStatement;
                    // A missing user id is looked up and cached under "".
                    final String key1 = (String) (userId == null ? "" : userId);
                    final String key2 = (String) (null);
                    
                    // Stored values are never null, so any cached entry, including "", is returned
                    // without a query.
                    if (mapping.get(key1) != null) {
                        return mapping.get(key1);
                    } else {
                        stmt.setString(1, key1);
                        if (key2 != null) {
                            stmt.setString(2, key2);
                        }
                        
                        // A false result means the statement gave no result set, so val's text is
                        // cached and returned as the name.
                        if (!stmt.execute()) {
                            final String newValue = val == null ? "" : val.toString();
                            mapping.put(key1, newValue);
                            return newValue;
                        }
                        
                        rs = stmt.getResultSet();
                        // If no user row matches, val's text is cached, so later calls for the
                        // same id return that text, not a fresh query result.
                        if (rs == null || !rs.next()) {
                            final String newValue = val == null ? "" : val.toString();
                            mapping.put(key1, newValue);
                            return newValue;
                        }
                        
                        final String name = rs.getString(1);
                        // A NULL name column becomes "".
                        final String newValue = name == null ? "" : name;
                        mapping.put(key1, newValue);
                        return newValue;
                    }
                } else if ("SRC_CODE_NAME".equals(expName)) {
                    final Map<String, String> mapping;
                    final PreparedStatement stmt;
                    final String key1;
                    final String key2;
                    final String newValue;
                    // containsKey is used so that a null name from the utility is still reused,
                    // and a null appCode is a valid HashMap key.
                    if (appCodeToAppNameMapping.containsKey(appCode)) {
                        newValue = appCodeToAppNameMapping.get(appCode);
                    } else {
                        newValue = EpbCommonSysUtility.getAppName("", appCode);
                        appCodeToAppNameMapping.put(appCode, newValue);
                    }
                    mapping = null;
                    stmt = null;
                    key1 = null;
                    key2 = null;
                    return newValue;
                } else {
                    // Unknown expression names give null.
                    return null;
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        } finally {
            // Only the result set is closed here; the statement stays open for later calls.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    

    /**
     * The first statement that fails to close ends the loop, and any statements after it stay
     * open.
     */
    public void close() {
        try {
            for (PreparedStatement eachPrepStmt : preparedStatements) {
                eachPrepStmt.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    

    /**
     * If preparing fails, userNameStatement stays null, so an uncached USER_NAME lookup throws
     * inside the catch and returns null.
     */
    public HxAccRenderingConvertor() {
        try {
            final Connection conn = Engine.getSharedConnection();
            userNameStatement = conn.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            preparedStatements.add(userNameStatement);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    private PreparedStatement userNameStatement = null;
    /**
     * Every statement the constructor prepares goes in here so close can release it.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<>();
    /**
     * Caches user id to display name, including fallback values.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<>();
    /**
     * Caches application code to application name.
     */
    private final Map<String, String> appCodeToAppNameMapping = new HashMap<>();
}
