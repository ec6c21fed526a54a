/*
 * Converts an identifier held in a row into a display name by looking it up in one of nineteen
 * database tables. The constructor prepares each lookup statement once on the shared engine
 * connection. Each call to getConvertedValueString uses the field name to choose a statement, a
 * cache map and one or two key values. The keys come from the row's column map and, for MCGRP_NAME
 * only, from ORG_ID in the parameter map. Every answer, including fallbacks, is cached per
 * instance so each distinct key reaches the database at most once. close releases the statements,
 * and finalize also calls it.
 */
package com.solrolin.app.posrdiscn.internal;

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

/**
 * An instance holds open prepared statements and unbounded caches for its whole life, so it should
 * live as long as the view that renders with it and then be closed. The maps and statements are
 * shared by every call with no synchronization.
 */
public class PosMcHeadDetailRenderingConvertor implements RenderingConvertor {
    
    /**
     * Only the overload that also takes a field name performs lookups; this one always throws
     * UnsupportedOperationException.
     */
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Runs the superclass finalizer first and then close, so statements are released at garbage
     * collection if no caller closed them earlier.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }
    
    /**
     * Returns "" for a null or empty value and null for an unrecognised field name or any failure.
     * Otherwise it returns the cached or queried name, or the value's own text when the query
     * finds no row.
     */
    public String getConvertedValueString(String fieldName, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet result = null;
        Map<String, String> keyToName;
        PreparedStatement statement;
        String key1;
        String key2;
        String returnValue;
        try {
            // This check comes before any map or database access, so blank cells never query and
            // never fill a cache.
            if (value == null || value.toString().length() == 0) {
                return "";
            } else {
                // Every lookup is cast to String, so a non-String value in either map throws
                // ClassCastException, which the catch below turns into a null result.
                String orgId = (String) parameterMap.get("ORG_ID");
                String LOC_ID     = (String) columnToValueMapping.get("LOC_ID");
                String USER_ID    = (String) columnToValueMapping.get("USER_ID");
                String STORE_ID   = (String) columnToValueMapping.get("STORE_ID");
                String MCGRP_ID   = (String) columnToValueMapping.get("MCGRP_ID");
                
                String UOM_ID      = (String) columnToValueMapping.get("UOM_ID");
                String STKATTR1_ID = (String) columnToValueMapping.get("STKATTR1_ID");
                String STKATTR2_ID = (String) columnToValueMapping.get("STKATTR2_ID");
                String STKATTR3_ID = (String) columnToValueMapping.get("STKATTR3_ID");
                String STKATTR4_ID = (String) columnToValueMapping.get("STKATTR4_ID");
                String STKATTR5_ID = (String) columnToValueMapping.get("STKATTR5_ID");
                String STKATTR1 = (String) columnToValueMapping.get("STKATTR1");
                String STKATTR2 = (String) columnToValueMapping.get("STKATTR2");
                String STKATTR3 = (String) columnToValueMapping.get("STKATTR3");
                String STKATTR4 = (String) columnToValueMapping.get("STKATTR4");
                String STKATTR5 = (String) columnToValueMapping.get("STKATTR5");
                String STK_ID      = (String) columnToValueMapping.get("STK_ID");
                
                String BRAND_ID    = (String) columnToValueMapping.get("BRAND_ID");
                String CAT1_ID     = (String) columnToValueMapping.get("CAT1_ID");
                String CAT2_ID     = (String) columnToValueMapping.get("CAT2_ID");
                String CAT3_ID     = (String) columnToValueMapping.get("CAT3_ID");
                String CAT4_ID     = (String) columnToValueMapping.get("CAT4_ID");
                String CAT5_ID     = (String) columnToValueMapping.get("CAT5_ID");
                String CAT6_ID     = (String) columnToValueMapping.get("CAT6_ID");
                String CAT7_ID     = (String) columnToValueMapping.get("CAT7_ID");
                String CAT8_ID     = (String) columnToValueMapping.get("CAT8_ID");
                
                
                // Each branch picks a matching trio of cache, statement and keys, and a missing
                // column value becomes "" so an empty string is bound and cached. key1 and key2
                // must be in the same order as the placeholders in that statement's SQL.
                if ("LOC_NAME".equals(fieldName)) {
                    keyToName = locIdToLocNameMapping;
                    statement = locNameStatement;
                    key1 = LOC_ID == null ? "" : LOC_ID;
                    key2 = null;
                } else if ("USER_NAME".equals(fieldName)) {
                    keyToName = userIdToUserNameMapping;
                    statement = userNameStatement;
                    key1 = USER_ID == null ? "" : USER_ID;
                    key2 = null;
                } else if ("STORE_NAME".equals(fieldName)) {
                    keyToName = storeIdToStoreNameMapping;
                    statement = storeNameStatement;
                    key1 = STORE_ID == null ? "" : STORE_ID;
                    key2 = null;
                } else if ("MCGRP_NAME".equals(fieldName)) {
                    keyToName = mcgrpToMcgrpNameMapping;
                    statement = mcgrpNameStatement;
                    key1 = MCGRP_ID == null ? "" : MCGRP_ID;
                    // The group name is scoped by organisation, so the same MCGRP_ID cached under
                    // two different ORG_IDs gives two separate entries.
                    key2 = orgId;
                } else if ("STK_NAME".equals(fieldName)) {
                    keyToName = stkIdToStkNameMapping;
                    statement = stkNameStatement;
                    key1 = STK_ID == null ? "" : STK_ID;
                    key2 = null;
                }  else if ("STKATTR1_NAME".equals(fieldName)) {
                    keyToName = stkattr1IdToStkattr1NameMapping;
                    statement = stkattr1NameStatement;
                    key1 = STKATTR1 == null ? "" : STKATTR1;
                    key2 = STK_ID == null ? "" : STK_ID; 
                } else if ("STKATTR2_NAME".equals(fieldName)) {
                    keyToName = stkattr2IdToStkattr2NameMapping;
                    statement = stkattr2NameStatement;
                    key1 = STKATTR2 == null ? "" : STKATTR2;
                    key2 = STK_ID == null ? "" : STK_ID; 
                }  else if ("STKATTR3_NAME".equals(fieldName)) {
                    keyToName = stkattr3IdToStkattr3NameMapping;
                    statement = stkattr3NameStatement;
                    key1 = STK_ID == null ? "" : STK_ID;
                    key2 = STKATTR3 == null ? "" : STKATTR3; 
                } else if ("STKATTR4_NAME".equals(fieldName)) {
                    keyToName = stkattr4IdToStkattr4NameMapping;
                    statement = stkattr4NameStatement;
                    key1 = STK_ID == null ? "" : STK_ID;
                    key2 = STKATTR4 == null ? "" : STKATTR4; 
                }  else if ("STKATTR5_NAME".equals(fieldName)) {
                    keyToName = stkattr5IdToStkattr5NameMapping;
                    statement = stkattr5NameStatement;
                    key1 = STK_ID == null ? "" : STK_ID;
                    key2 = STKATTR5 == null ? "" : STKATTR5; 
                } else if ("BRAND_NAME".equals(fieldName)) {
                    keyToName = brandIdTobrandNameMapping;
                    statement = brandNameStatement;
                    key1 = BRAND_ID == null ? "" : BRAND_ID;
                    key2 = null;
                } else if ("CAT1_NAME".equals(fieldName)) {
                    keyToName = cat1IdToCat1NameMapping;
                    statement = cat1NameStatement;
                    key1 = CAT1_ID == null ? "" : CAT1_ID;
                    key2 = null;
                } else if ("CAT2_NAME".equals(fieldName)) {
                    keyToName = cat2tIdToCat2NameMapping;
                    statement = cat2NameStatement;
                    key1 = CAT2_ID == null ? "" : CAT2_ID;
                    key2 = null;
                } else if ("CAT3_NAME".equals(fieldName)) {
                    keyToName = cat3IdToCat3NameMapping;
                    statement = cat3NameStatement;
                    key1 = CAT3_ID == null ? "" : CAT3_ID;
                    key2 = null;
                } else if ("CAT4_NAME".equals(fieldName)) {
                    keyToName = cat4IdToCat4NameMapping;
                    statement = cat4NameStatement;
                    key1 = CAT4_ID == null ? "" : CAT4_ID;
                    key2 = null;
                } else if ("CAT5_NAME".equals(fieldName)) {
                    keyToName = cat5IdToCat5NameMapping;
                    statement = cat5NameStatement;
                    key1 = CAT5_ID == null ? "" : CAT5_ID;
                    key2 = null;
                } else if ("CAT6_NAME".equals(fieldName)) {
                    keyToName = cat6IdToCat6NameMapping;
                    statement = cat6NameStatement;
                    key1 = CAT6_ID == null ? "" : CAT6_ID;
                    key2 = null;
                } else if ("CAT7_NAME".equals(fieldName)) {
                    keyToName = cat7IdToCat7NameMapping;
                    statement = cat7NameStatement;
                    key1 = CAT7_ID == null ? "" : CAT7_ID;
                    key2 = null;
                } else if ("CAT8_NAME".equals(fieldName)) {
                    keyToName = cat8IdToCat8NameMapping;
                    statement = cat8NameStatement;
                    key1 = CAT8_ID == null ? "" : CAT8_ID;
                    key2 = null;
                } else {
                    return null;
                }
                
                // cache key: first key, plus "\b" and the second key when present
                String hashKey = key1 + (key2 == null ? "" : "\b" + key2);
                
                // With key1 "S100" and key2 "RED" the cache key is "S100\bRED", while a single-key
                // field would use "S100" alone. The separator keeps the pair ("AB", "1") apart
                // from ("A", "B1"). Any stored answer, even "" or a fallback, is returned here, so
                // a missing name is not queried again.
                if (keyToName.containsKey(hashKey)) {
                    return keyToName.get(hashKey);
                } else {
                    // Only the statements with two placeholders receive a second binding; the
                    // single-key statements have just one parameter.
                    statement.setString(1, key1);
                    if (key2 != null) {
                        statement.setString(2, key2);
                    }
                    
                    // Prints the statement's toString to standard output on every cache miss. What
                    // appears depends on the JDBC driver.
                    System.out.println(statement.toString());
                    // execute returns true when the statement produced a result set, which is the
                    // normal case for these SELECTs.
                    if (statement.execute()) {
                        result = statement.getResultSet();
                        // Only the first column of the first row is read; any further matching
                        // rows are ignored.
                        if (result != null && result.next()) {
                            returnValue = result.getString(1);
                            // A NULL NAME column is stored and returned as "", not as the original
                            // value.
                            returnValue = returnValue == null ? "" : returnValue;
                            keyToName.put(hashKey, returnValue);
                            return returnValue;
                        } else {
                            // When no row matches, the raw value's text is shown and cached under
                            // the same key. That value is the one passed in for this field, not
                            // key1.
                            returnValue = (value == null ? "" : value.toString());
                            keyToName.put(hashKey, returnValue);
                            return returnValue;
                        }
                    } else {
                        // Same fallback as a missing row, taken when execute reports no result
                        // set.
                        returnValue = value == null ? "" : value.toString();
                        keyToName.put(hashKey, returnValue);
                        return returnValue;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        } finally {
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
     * Closes the statements in the order they were registered. One try surrounds the whole loop,
     * so an exception from one statement ends the loop there and is only printed. After close,
     * cache hits still return names, but a miss fails and yields null through the catch in the
     * lookup.
     */
    public void close() {
        try {
            for (PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    /**
     * Prepares every statement on Engine.getSharedConnection; the connection itself is neither
     * kept nor closed here. Any failure is only printed, so the instance is still created and
     * statements not yet prepared stay null.
     */
    public PosMcHeadDetailRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            
            locNameStatement = connection.prepareStatement("SELECT NAME FROM EP_LOC WHERE LOC_ID = ?");
            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            // Has two placeholders, matching the MCGRP_NAME branch that binds ORG_ID as the second
            // key.
            mcgrpNameStatement = connection.prepareStatement("SELECT NAME FROM POS_MC_GRP WHERE MCGRP_ID = ? AND ORG_ID = ?");
            
            stkNameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            // Attributes 3 to 5 find the attribute set through the stock record's STKATTRn_ID in a
            // subquery. That is why STK_ID is bound first and the attribute value second.
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID= ?)  AND STKATTR3 = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID= ?) AND STKATTR4 = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID  IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID= ?) AND STKATTR5 = ?");
            
            brandNameStatement = connection.prepareStatement("SELECT NAME FROM STKBRAND WHERE BRAND_ID = ?");
            cat1NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ?");
            cat2NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ?");
            cat3NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ?");
            cat4NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ?");
            cat5NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ?");
            cat6NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ?");
            cat7NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ?");
            cat8NameStatement = connection.prepareStatement("SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ?");
            
            
            
            // Registration happens only after all nineteen statements are prepared, and close
            // walks this list. A new lookup needs a statement field, a prepare call, an entry
            // here, a cache map and a branch in the lookup method.
            preparedStatements.add(locNameStatement);  
            preparedStatements.add(userNameStatement);  
            preparedStatements.add(storeNameStatement);  
            preparedStatements.add(mcgrpNameStatement);  
            preparedStatements.add(stkNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(brandNameStatement);
            preparedStatements.add(cat1NameStatement);
            preparedStatements.add(cat2NameStatement);
            preparedStatements.add(cat3NameStatement);
            preparedStatements.add(cat4NameStatement);
            preparedStatements.add(cat5NameStatement);
            preparedStatements.add(cat6NameStatement);
            preparedStatements.add(cat7NameStatement);
            preparedStatements.add(cat8NameStatement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    
    /**
     * Each statement field stays null until the constructor prepares it and is never reassigned
     * afterwards.
     */
    private PreparedStatement locNameStatement = null;
    private PreparedStatement userNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement mcgrpNameStatement = null;

    private PreparedStatement stkNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement brandNameStatement = null;
    private PreparedStatement cat1NameStatement = null;
    private PreparedStatement cat2NameStatement = null;
    private PreparedStatement cat3NameStatement = null;
    private PreparedStatement cat4NameStatement = null;
    private PreparedStatement cat5NameStatement = null;
    private PreparedStatement cat6NameStatement = null;
    private PreparedStatement cat7NameStatement = null;
    private PreparedStatement cat8NameStatement = null;
    
    /**
     * The nineteen statements in creation order, kept so close can release them in one loop.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache maps the composite key built in the lookup to the display string, and entries are
     * never evicted. Caches are kept per field, so equal ids from different tables never collide.
     */
    private final Map<String, String> locIdToLocNameMapping = new HashMap<String, String>();
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> mcgrpToMcgrpNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToStkNameMapping = new HashMap<String, String>();
    
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> brandIdTobrandNameMapping = new HashMap<String, String>();
    
    private final Map<String, String> cat1IdToCat1NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat2tIdToCat2NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat3IdToCat3NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat4IdToCat4NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat5IdToCat5NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat6IdToCat6NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat7IdToCat7NameMapping = new HashMap<String, String>();
    private final Map<String, String> cat8IdToCat8NameMapping = new HashMap<String, String>();
}
