/*
 * Turns identifier columns of a rendered row into display names by looking them up in the
 * database, one lookup per supported tag. The constructor prepares one statement per tag on the
 * engine's shared connection. For each call, getConvertedValueString picks a cache map and a
 * statement by tag name, builds a cache key from the row's id and, for most tags, its ORG_ID, and
 * answers from the cache or else runs the query and caches the answer. When no row is found, the
 * original cell text is cached and returned instead. close releases the statements, and finalize
 * also calls it.
 */
package com.solrolin.app.posrdisc.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class PosMcMasRenderingConvertor implements RenderingConvertor {
    
    
    
    /**
     * Calls close() when the instance is finalized, after the superclass finalizer has run.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    /**
     * Returns the name for the tag, "" for a null or empty original value, or null for an unknown
     * tag or any failure. The id that is looked up comes from rowValueMap, not from origValue;
     * origValue only decides whether to look up and serves as the fallback text.
     */
    public String getConvertedValueString(String tagName, Object origValue, Map<String, Object> rowValueMap, Map<String, Object> globalVM) {
    
        // Declared outside the try block so the finally block can close whatever result set the
        // query opened.
        java.sql.ResultSet result = null;
        
        try {
            
            // Blank cells return before any cache or database access, so no cache entry is written
            // for them.
            if (origValue == null || origValue.toString().length() == 0) {
                
                return "";
                
            }
            
            // Each id column is cast to String; an absent column gives null, which the branches
            // below turn into "" so that the key and the first bound parameter are never null.
            String orgId = (String) rowValueMap.get("ORG_ID");
            String userId = (String) rowValueMap.get("USER_ID");
            String mcId = (String) rowValueMap.get("MC_ID");
            String empId = (String) rowValueMap.get("EMP_ID");
            String mcgrpId = (String) rowValueMap.get("MCGRP_ID");
            String pmId = (String) rowValueMap.get("PM_ID");
            
            java.util.Map<String, String> mapping;
            java.sql.PreparedStatement statement;
            String key1;
            String key2;
            
            // Each branch picks the cache, the statement and its parameters; USER_NAME binds only
            // the user id, and the other four tags also bind the row's ORG_ID as the second
            // parameter.
            if ("USER_NAME".equals(tagName)) {
                
                mapping = userIdToUserNameMapping;
                statement = userNameStatement;
                key1 = userId == null ? "" : userId;
                key2 = null;
                
            } else if ("MC_NAME".equals(tagName)) {
                
                mapping = mcIdToMcNameMapping;
                statement = mcNameStatement;
                key1 = mcId == null ? "" : mcId;
                key2 = orgId;
                
            } else if ("EMP_NAME".equals(tagName)) {
                
                mapping = empIdToEmpNameMapping;
                statement = empNameStatement;
                key1 = empId == null ? "" : empId;
                key2 = orgId;
                
            } else if ("MCGRP_NAME".equals(tagName)) {
                
                mapping = mcgrpIdToMcgrpNameMapping;
                statement = mcgrpNameStatement;
                key1 = mcgrpId == null ? "" : mcgrpId;
                key2 = orgId;
                
            } else if ("PM_NAME".equals(tagName)) {
                
                mapping = pmIdToPmNameMapping;
                statement = pmNameStatement;
                key1 = pmId == null ? "" : pmId;
                key2 = orgId;
                
            } else {
                
                // An unrecognised tag returns null without touching the cache or the database.
                return null;
                
            }
            
            // Joins the id and the org with a backspace character: MC_ID "M1" with ORG_ID "01"
            // gives the key "M1\b01", while USER_ID "Admin" gives just "Admin".
            String key = key1 + (key2 == null ? "" : "\b" + key2);
            
            // A hit returns without a query, and that includes earlier misses that were cached
            // with their fallback text.
            if (mapping.containsKey(key)) {
                
                return mapping.get(key);
                
            } else {
                
                statement.setString(1, key1);
                
                if (key2 != null) {
                    
                    statement.setString(2, key2);
                    
                }
                
                System.out.println(statement.toString());
                
                
                // execute() returns false when the first result is an update count rather than a
                // result set, and that case is handled like a row not found.
                if (!statement.execute()) {
                    
                    String value = origValue == null ? "" : origValue.toString();
                    mapping.put(key, value);
                    return value;
                    
                } else {
                    
                    result = statement.getResultSet();
                    
                    // Only the first column of the first row is read; any further rows are
                    // ignored.
                    if (result != null && result.next()) {
                        
                        String value = result.getString(1);
                        
                        // A NULL name column is cached and returned as "", not as the fallback
                        // text.
                        value = value == null ? "" : value;
                        
                        mapping.put(key, value);
                        
                        return value;
                        
                    } else {
                        
                        // When no row matches, the original cell text is cached under the key and
                        // returned unchanged, so later rows with the same id skip the query.
                        String value = origValue == null ? "" : origValue.toString();
                        mapping.put(key, value);
                        return value;
                        
                    }
                    
                }
                
            }
            
        } catch (Throwable throwable) {
            
            // Any error is logged at the globally configured level and shown to the user. Nothing
            // is cached for it, so the same key is queried again on the next call.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
            return null;
            
        } finally {
            
            // Runs on every path, including the returns above. Only the result set is closed; the
            // statement stays open so later calls can reuse it.
            try {
                
                if (result != null) {
                    
                    result.close();
                    result = null;
                    
                }
                
            } catch (Throwable throwable) {
                
                throwable.printStackTrace();
                
            }
            
        }
        
    }
    
    /**
     * Closes the prepared statements and releases their resources.
     */
    public void close() {
        
        try {
            
            // The loop stops at the first statement whose close throws, and the statements after
            // it in the list are not closed.
            for (java.sql.PreparedStatement statement : preparedStatements) {
                
                statement.close();
                
            }
            
        } catch (Throwable throwable) {
            
            throwable.printStackTrace();
            
        }
        
    }
    
    /**
     * Prepares all five lookups once. The list read by close() is filled only after every prepare
     * succeeds. A failure is printed, and any statement not yet prepared stays null.
     */
    public PosMcMasRenderingConvertor() {

        try {
            
            java.sql.Connection connection = Engine.getSharedConnection();
            
            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            mcNameStatement = connection.prepareStatement("SELECT MC_NAME FROM POS_MC_CODE WHERE MC_ID = ? AND ORG_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            mcgrpNameStatement = connection.prepareStatement("SELECT NAME FROM POS_MC_GRP WHERE MCGRP_ID = ? AND ORG_ID = ?");
            pmNameStatement = connection.prepareStatement("SELECT NAME FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?");
            
            preparedStatements.add(userNameStatement);
            preparedStatements.add(mcNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(mcgrpNameStatement);
            preparedStatements.add(pmNameStatement);
            
        } catch (Throwable throwable) {
            
            throwable.printStackTrace();
            
        }
        
    }
    
    /**
     * There is one parameterised query per tag; the user query takes one parameter and the others
     * take the id followed by ORG_ID.
     */
    private java.sql.PreparedStatement userNameStatement = null;
    private java.sql.PreparedStatement mcNameStatement = null;
    private java.sql.PreparedStatement empNameStatement = null;
    private java.sql.PreparedStatement mcgrpNameStatement = null;
    private java.sql.PreparedStatement pmNameStatement = null;
    
    /**
     * Holds the statements that close() releases.
     */
    private final List<java.sql.PreparedStatement> preparedStatements = new ArrayList<java.sql.PreparedStatement>();
    /**
     * Per-instance caches from cache key to displayed text. Entries are never removed, so each
     * cache grows with the distinct keys rendered.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> mcIdToMcNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> mcgrpIdToMcgrpNameMapping = new HashMap<String, String>();
    private final Map<String, String> pmIdToPmNameMapping = new HashMap<String, String>();
    
    public String getConvertedValueString(Object origValue, java.util.Map<String, Object> rowValueMap, java.util.Map<String, Object> globalVM) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
