/*
 * Turns the shop and class id columns of a rendered row into names by querying the database, using
 * statements that the constructor prepares on the engine's shared connection.
 * getConvertedValueString chooses a cache and a statement by tag, answers from the cache when it
 * can, and otherwise runs the query and caches the first column of the first row. When no row is
 * found, it caches and returns the original cell text. close releases the statements, and finalize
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

public class PosMcScopeRenderingConvertor implements RenderingConvertor {
    
    
    
    /**
     * Releases the statements through close() when the instance is finalized, after the superclass
     * finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    /**
     * Gives "" for a null or empty cell, null for an unsupported tag or on failure, and otherwise
     * the looked-up name or the original text. The lookup key is read from rowValueMap, not from
     * origValue.
     */
    public String getConvertedValueString(String tagName, Object origValue, Map<String, Object> rowValueMap, Map<String, Object> globalVM) {
    
        java.sql.ResultSet result = null;
        
        try {
            
            // Blank cells return before any query, and nothing is cached for them.
            if (origValue == null || origValue.toString().length() == 0) {
                
                return "";
                
            }
            
            // An absent SHOP_ID or CLASS_ID column becomes "" in the branches below, so the key
            // and the bound parameter are never null.
            String shopId = (String) rowValueMap.get("SHOP_ID");
            String classId = (String) rowValueMap.get("CLASS_ID");
            
            java.util.Map<String, String> mapping;
            java.sql.PreparedStatement statement;
            String key1;
            String key2;
            
            // Both tags take a single parameter, so key2 stays null and the second setString is
            // never reached.
            if ("SHOP_NAME".equals(tagName)) {
                
                mapping = shopIdToShopNameMapping;
                statement = shopNameStatement;
                key1 = shopId == null ? "" : shopId;
                key2 = null;
                
            } else if ("CLASS_NAME".equals(tagName)) {
                
                mapping = classIdToClassNameMapping;
                statement = classNameStatement;
                key1 = classId == null ? "" : classId;
                key2 = null;
                
            } else {
                
                // Any other tag returns null with no database access.
                return null;
                
            }
            
            // With key2 always null, the key is the id itself: SHOP_ID "S1" gives the key "S1".
            String key = key1 + (key2 == null ? "" : "\b" + key2);
            
            // A cached fallback counts as a hit just as a cached name does.
            if (mapping.containsKey(key)) {
                
                return mapping.get(key);
                
            } else {
                
                statement.setString(1, key1);
                
                if (key2 != null) {
                    
                    statement.setString(2, key2);
                    
                }
                
                System.out.println(statement.toString());
                
                
                // A false return means no result set came back, and that is handled like a missing
                // row.
                if (!statement.execute()) {
                    
                    String value = origValue == null ? "" : origValue.toString();
                    mapping.put(key, value);
                    return value;
                    
                } else {
                    
                    result = statement.getResultSet();
                    
                    // Only the first row's first column is used.
                    if (result != null && result.next()) {
                        
                        String value = result.getString(1);
                        
                        // A NULL name is stored and returned as "".
                        value = value == null ? "" : value;
                        
                        mapping.put(key, value);
                        
                        return value;
                        
                    } else {
                        
                        // When nothing is found, the original text is cached under the id, so the
                        // next row with the same id avoids the query.
                        String value = origValue == null ? "" : origValue.toString();
                        mapping.put(key, value);
                        return value;
                        
                    }
                    
                }
                
            }
            
        } catch (Throwable throwable) {
            
            // Logged at the global logging level and shown to the user. Nothing is cached, so the
            // key is retried on the next call.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            
            return null;
            
        } finally {
            
            // Closes the result set on every return path, while the statement stays open for later
            // calls.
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
            
            // If a close throws, the statements after it in the list stay open.
            for (java.sql.PreparedStatement statement : preparedStatements) {
                
                statement.close();
                
            }
            
        } catch (Throwable throwable) {
            
            throwable.printStackTrace();
            
        }
        
    }
    
    /**
     * Prepares both lookups once. They are added to the list only after both prepares succeed, and
     * a failure is only printed.
     */
    public PosMcScopeRenderingConvertor() {

        try {
            
            java.sql.Connection connection = Engine.getSharedConnection();
            
            shopNameStatement = connection.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");
            classNameStatement = connection.prepareStatement("SELECT CLASS_NAME FROM POS_VIP_CLASS WHERE CLASS_ID = ?");
            
            preparedStatements.add(shopNameStatement);
            preparedStatements.add(classNameStatement);
            
        } catch (Throwable throwable) {
            
            throwable.printStackTrace();
            
        }
        
    }
    
    /**
     * One single-parameter query per tag, bound by id only.
     */
    private java.sql.PreparedStatement shopNameStatement = null;
    private java.sql.PreparedStatement classNameStatement = null;
    
    /**
     * The statements that close() releases.
     */
    private final List<java.sql.PreparedStatement> preparedStatements = new ArrayList<java.sql.PreparedStatement>();
    /**
     * Per-instance caches from id to displayed text, never cleared while the instance lives.
     */
    private final Map<String, String> shopIdToShopNameMapping = new HashMap<String, String>();
    private final Map<String, String> classIdToClassNameMapping = new HashMap<String, String>();
    
    public String getConvertedValueString(Object origValue, java.util.Map<String, Object> rowValueMap, java.util.Map<String, Object> globalVM) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
