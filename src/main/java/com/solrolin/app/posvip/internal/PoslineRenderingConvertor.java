/*
 * Turns ids in a point-of-sale row into display text: for a property name such as SHOP_NAME or
 * CAT3_ID, getConvertedValueString takes ids from the row, runs one of the prepared single-column
 * queries and returns the first value found. The constructor prepares each query once on the
 * connection from Engine and lists it, and close() walks that list to release them; finalize also
 * calls close. Every property has its own HashMap cache keyed on the query parameters, so each
 * distinct key is queried at most once per instance. APP_NAME skips the queries and asks
 * EpbCommonSysUtility, caching the answer by application code.
 */
package com.solrolin.app.posvip.internal;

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

/**
 * The expected order is to construct, call getConvertedValueString any number of times, then
 * close. The prepared statements and caches live as long as the object does.
 */
public class PoslineRenderingConvertor implements RenderingConvertor {

    
    /**
     * Closing the statements here means they are released when the object is collected even if
     * close() was never called.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        
        close();
    }
    

    /**
     * propId selects the lookup, and originalValue is both the gate and the fallback text. rowData
     * supplies the ids bound to the query. The parameters map is not read. Returns the cached or
     * queried text, the original value's text when no row matches, "" for a blank original, and
     * null for an unknown propId or any thrown error.
     */
    public String getConvertedValueString(String propId, Object originalValue, Map<String, Object> rowData, Map<String, Object> parameters) {
        ResultSet resultSet = null;
        
        try {
            
            // A null or empty original value short-circuits to "" before any row field is read or
            // any query runs.
            if (originalValue != null && originalValue.toString().length() != 0) {
                
                // Every row value is cast to String, so a non-String value here throws
                // ClassCastException, which the catch below turns into a null return.
                String orgId = (String)rowData.get("ORG_ID");
                String uomId = (String)rowData.get("UOM_ID");                
                String stkattr3Id = (String)rowData.get("STKATTR3_ID");
                String stkattr4Id = (String)rowData.get("STKATTR4_ID");
                String stkattr5Id = (String)rowData.get("STKATTR5_ID");
                String stkattr1 = (String)rowData.get("STKATTR1");
                String stkattr2 = (String)rowData.get("STKATTR2");
                String stkattr3 = (String)rowData.get("STKATTR3");
                String stkattr4 = (String)rowData.get("STKATTR4");
                String stkattr5 = (String)rowData.get("STKATTR5");
                String stkId = (String)rowData.get("STK_ID");
                String shopId = (String)rowData.get("SHOP_ID");
                String returnId = (String)rowData.get("RETURN_ID");
                String mcId = (String)rowData.get("MC_ID");
                String storeId = (String)rowData.get("STORE_ID");
                String empId1 = (String)rowData.get("EMP_ID1");
                String empId2 = (String)rowData.get("EMP_ID2");
                String classId = (String)rowData.get("CLASS_ID");
                String adjtypeId = (String)rowData.get("ADJTYPE_ID");
                
                // SRC_CODE wins whenever the row has it, and APP_CODE is used only when SRC_CODE
                // is absent or null; appCode may still end up null.
                String appCode = (rowData.get("SRC_CODE") == null) ? (String)rowData.get("APP_CODE") : (String)rowData.get("SRC_CODE");
                
                // value1 always gets a non-null value below, while value2 stays null for queries
                // with one placeholder. That null is what skips binding parameter 2 and keeps the
                // cache key to value1 alone.
                Map<String, String> idToValueMapping = null;
                PreparedStatement searchValueStatement = null;
                String value1 = "";
                String value2 = null;
                
                // Each branch chooses the cache, the statement and the parameters for one
                // property. Null row values become "" so setString never receives null and the
                // cache key never contains the text "null".
                if ("UOM_ID_NAME".equals(propId)) {
                    idToValueMapping = uomIdToUomIdNameMapping;
                    searchValueStatement = uomIdNameStatement;
                    value1 = uomId == null ? "" : uomId;
                } else if ("STKATTR1_NAME".equals(propId)) {
                    // Attributes 1 and 2 are looked up by attribute value together with the stock
                    // id, matching the two placeholders in their queries.
                    idToValueMapping = stkattr1IdToStkattr1NameMapping;
                    searchValueStatement = stkattr1NameStatement;
                    value1 = stkattr1 == null ? "" : stkattr1;
                    value2 = stkId == null ? "" : stkId;
                } else if ("STKATTR2_NAME".equals(propId)) {
                    idToValueMapping = stkattr2IdToStkattr2NameMapping;
                    searchValueStatement = stkattr2NameStatement;
                    value1 = stkattr2 == null ? "" : stkattr2;
                    value2 = stkId == null ? "" : stkId;
                } else if ("STKATTR3_NAME".equals(propId)) {
                    idToValueMapping = stkattr3IdToStkattr3NameMapping;
                    searchValueStatement = stkattr3NameStatement;
                    // Attributes 3 to 5 are keyed by attribute id plus attribute value instead of
                    // by stock id.
                    value1 = stkattr3Id == null ? "" : stkattr3Id;
                    value2 = stkattr3 == null ? "" : stkattr3;
                } else if ("STKATTR4_NAME".equals(propId)) {
                    idToValueMapping = stkattr4IdToStkattr4NameMapping;
                    searchValueStatement = stkattr4NameStatement;
                    value1 = stkattr4Id == null ? "" : stkattr4Id;
                    value2 = stkattr4 == null ? "" : stkattr4;
                } else if ("STKATTR5_NAME".equals(propId)) {
                    idToValueMapping = stkattr5IdToStkattr5NameMapping;
                    searchValueStatement = stkattr5NameStatement;
                    value1 = stkattr5Id == null ? "" : stkattr5Id;
                    value2 = stkattr5 == null ? "" : stkattr5;
                } else if ("EMP_NAME1".equals(propId)) {
                    idToValueMapping = empId1ToEmpName1Mapping;
                    searchValueStatement = empName1Statement;
                    value1 = empId1 == null ? "" : empId1;
                    value2 = orgId == null ? "" : orgId;
                } else if ("EMP_NAME2".equals(propId)) {
                    idToValueMapping = empId2ToEmpName2Mapping;
                    searchValueStatement = empName2Statement;
                    value1 = empId2 == null ? "" : empId2;
                    value2 = orgId == null ? "" : orgId;
                } else if ("CLASS_NAME".equals(propId)) {
                    idToValueMapping = classIdToClassNameMapping;
                    searchValueStatement = classNameStatement;
                    value1 = classId == null ? "" : classId;
                } else if ("SHOP_NAME".equals(propId)) {
                    idToValueMapping = shopIdToShopNameMapping;
                    searchValueStatement = shopNameStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("RETURN_NAME".equals(propId)) {
                    idToValueMapping = returnIdToReturnNameMapping;
                    searchValueStatement = returnNameStatement;
                    value1 = returnId == null ? "" : returnId;
                } else if ("MC_NAME".equals(propId)) {
                    idToValueMapping = mcIdToMcNameMapping;
                    searchValueStatement = mcNameStatement;
                    value1 = mcId == null ? "" : mcId;
                    value2 = orgId == null ? "" : orgId;
                } else if ("STORE_NAME".equals(propId)) {
                    idToValueMapping = storeIdToStoreNameMapping;
                    searchValueStatement = storeNameStatement;
                    value1 = storeId == null ? "" : storeId;
                } else if ("ADJTYPE_NAME".equals(propId)) {
                    idToValueMapping = adjtypeIdToAdjtypeIdMapping;
                    searchValueStatement = adjtypeNameStatement;
                    value1 = adjtypeId == null ? "" : adjtypeId;
                } else if ("CAT1_ID".equals(propId)) {
                    // All eight category properties bind the shop id. They use separate caches
                    // because each query returns a different CATn_ID column for the same shop, so
                    // one shared cache would mix their answers.
                    idToValueMapping = shopIdToCat1IdMapping;
                    searchValueStatement = cat1IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT2_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat2IdMapping;
                    searchValueStatement = cat2IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT3_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat3IdMapping;
                    searchValueStatement = cat3IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT4_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat4IdMapping;
                    searchValueStatement = cat4IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT5_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat5IdMapping;
                    searchValueStatement = cat5IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT6_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat6IdMapping;
                    searchValueStatement = cat6IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT7_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat7IdMapping;
                    searchValueStatement = cat7IdStatement;
                    value1 = shopId == null ? "" : shopId;
                } else if ("CAT8_ID".equals(propId)) {
                    idToValueMapping = shopIdToCat8IdMapping;
                    searchValueStatement = cat8IdStatement;
                    value1 = shopId == null ? "" : shopId;
                }else if ("APP_NAME".equals(propId)) {                    
                    // containsKey is used instead of a null check, so an application name stored
                    // as null still counts as cached and is not fetched again. A null appCode is a
                    // valid HashMap key here.
                    if (appCodeToAppNameMapping.containsKey(appCode)) {
                            return appCodeToAppNameMapping.get(appCode);
                    } else {                        
                            String appName = EpbCommonSysUtility.getAppName("", appCode);                        
                            appCodeToAppNameMapping.put(appCode, appName);
                            return appName;
                    }
                } else {
                    // Unknown properties return null without querying or caching anything.
                    return null;
                }
                
                // lookups with two parameters are cached on both of them
                String cacheKey = value2 == null ? value1 : value1 + "\n" + value2;
                
                // Example: STKATTR1_NAME with STKATTR1 "RED" and STK_ID "A100" looks up
                // "RED\nA100", while UOM_ID_NAME with UOM_ID "PCS" looks up "PCS". A cached "" is
                // not null, so it is returned from the cache without querying again.
                if (idToValueMapping.get(cacheKey) != null) {
                    return idToValueMapping.get(cacheKey);
                } else {
                    // The statement is shared across calls, and setString overwrites whatever
                    // earlier calls bound. Both placeholders are rebound here before every
                    // execution.
                    searchValueStatement.setString(1, value1);
                    if (value2 != null) {
                        searchValueStatement.setString(2, value2);
                    }
                    
                    // execute() returns false when the statement yields no result set. In that
                    // case the row's own value text is cached and returned, as if no row were
                    // found.
                    if (!searchValueStatement.execute()) {
                        String result = originalValue == null ? "" : originalValue.toString();
                        idToValueMapping.put(cacheKey, result);
                        return result;
                    } else {
                        resultSet = searchValueStatement.getResultSet();
                        // When no row matches, the original value text is cached under the key.
                        // Later rows with the same ids then return it without another query.
                        if (resultSet == null || !resultSet.next()) {
                            String result = originalValue == null ? "" : originalValue.toString();
                            idToValueMapping.put(cacheKey, result);
                            return result;
                        } else {
                            // Only column 1 of the first row is used, and any further rows are
                            // ignored. A SQL NULL is stored and returned as "".
                            String value = resultSet.getString(1);                        
                            value = value == null ? "" : value;
                            idToValueMapping.put(cacheKey, value);
                            return value;
                        }
                    }
               }               
            } else {
                // Blank cells stay blank, and nothing is looked up for them.
                return "";
            }
        } catch (Throwable ex) {
            // Every failure is logged at the globally configured level and shown to the user, and
            // the caller receives null instead of an exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        } finally {
            try {
                // The result set is non-null only after a query returned one. Closing it in
                // finally covers each return path above, while the statement itself stays open for
                // the next call.
                if (resultSet != null) { 
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Closing the statements makes later lookups through them fail with an SQLException, which
     * getConvertedValueString reports and turns into null. Call this only when no more conversions
     * are needed.
     */
    public void close() {
        try {
            for (PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * All statements are prepared up front on one connection so getConvertedValueString only binds
     * and executes. Each query selects a single column because results are read with getString(1).
     */
    public PoslineRenderingConvertor() {
        try {
            Connection con = Engine.getSharedConnection();
            uomIdNameStatement = con.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");            
            stkattr1NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");            
            stkattr2NameStatement = con.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");            
            stkattr3NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID = ? AND STKATTR3 = ?");            
            stkattr4NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID = ? AND STKATTR4 = ?");            
            stkattr5NameStatement = con.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID = ? AND STKATTR5 = ?");            
            // These two statements have identical SQL. EMP_NAME1 and EMP_NAME2 each use their own
            // statement so their bindings never interleave.
            empName1Statement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");            
            empName2Statement = con.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");            
            classNameStatement = con.prepareStatement("SELECT CLASS_NAME FROM POS_VIP_CLASS WHERE CLASS_ID = ?");            
            shopNameStatement = con.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            returnNameStatement = con.prepareStatement("SELECT NAME FROM POS_RETURN_MAS WHERE RETURN_ID = ?");            
            mcNameStatement = con.prepareStatement("SELECT MC_NAME FROM POS_MC_CODE WHERE MC_ID = ? AND ORG_ID = ?");            
            storeNameStatement = con.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");            
            cat1IdStatement = con.prepareStatement("SELECT CAT1_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat2IdStatement = con.prepareStatement("SELECT CAT2_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat3IdStatement = con.prepareStatement("SELECT CAT3_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat4IdStatement = con.prepareStatement("SELECT CAT4_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat5IdStatement = con.prepareStatement("SELECT CAT5_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat6IdStatement = con.prepareStatement("SELECT CAT6_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat7IdStatement = con.prepareStatement("SELECT CAT7_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");            
            cat8IdStatement = con.prepareStatement("SELECT CAT8_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ?");
            adjtypeNameStatement = con.prepareStatement("SELECT NAME FROM POINTADJTYPE WHERE ADJTYPE_ID = ?");
            
            // Registration in preparedStatements is the only way close() finds these statements. A
            // statement added to the fields above must also be added here to be released.
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);            
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);            
            preparedStatements.add(stkattr5NameStatement);            
            preparedStatements.add(empName1Statement);
            preparedStatements.add(empName2Statement);            
            preparedStatements.add(classNameStatement);            
            preparedStatements.add(shopNameStatement);            
            preparedStatements.add(returnNameStatement);
            preparedStatements.add(mcNameStatement);            
            preparedStatements.add(storeNameStatement);            
            preparedStatements.add(cat1IdStatement);            
            preparedStatements.add(cat2IdStatement);            
            preparedStatements.add(cat3IdStatement);
            preparedStatements.add(cat4IdStatement);            
            preparedStatements.add(cat5IdStatement);            
            preparedStatements.add(cat6IdStatement);
            preparedStatements.add(cat7IdStatement);            
            preparedStatements.add(cat8IdStatement);            
            preparedStatements.add(adjtypeNameStatement);            

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each statement serves exactly one propId branch. Parameter 1 is value1 and, for the
     * two-placeholder queries, parameter 2 is value2.
     */
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement empName1Statement = null;
    private PreparedStatement empName2Statement = null;
    private PreparedStatement classNameStatement = null;
    private PreparedStatement shopNameStatement = null;
    private PreparedStatement returnNameStatement = null;
    private PreparedStatement mcNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement cat1IdStatement = null;
    private PreparedStatement cat2IdStatement = null;
    private PreparedStatement cat3IdStatement = null;
    private PreparedStatement cat4IdStatement = null;
    private PreparedStatement cat5IdStatement = null;
    private PreparedStatement cat6IdStatement = null;
    private PreparedStatement cat7IdStatement = null;
    private PreparedStatement cat8IdStatement = null;
    private PreparedStatement adjtypeNameStatement = null;
    /**
     * Holds every prepared statement in creation order so close() can release them in one loop.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each per-property cache maps a key built from value1, or value1 and value2 joined by a
     * newline, to the text returned for it. That text is the queried value, "" for a SQL NULL, or
     * the original cell text when no row matched. The shown code never clears these maps.
     */
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> empId1ToEmpName1Mapping = new HashMap<String, String>();
    private final Map<String, String> empId2ToEmpName2Mapping = new HashMap<String, String>();
    private final Map<String, String> classIdToClassNameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToShopNameMapping = new HashMap<String, String>();
    private final Map<String, String> returnIdToReturnNameMapping = new HashMap<String, String>();
    private final Map<String, String> mcIdToMcNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    /**
     * Keyed by the resolved application code, which may be null. Values come from
     * EpbCommonSysUtility.getAppName.
     */
    private final Map<String, String> appCodeToAppNameMapping = new HashMap<String, String>(); 
    private final Map<String, String> stkIdToCat1NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat1IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToBrandNameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat2IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat2NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat3IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat3NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat4IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat4NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat5IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat5NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat6IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat6NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat7IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat7NameMapping = new HashMap<String, String>();
    private final Map<String, String> shopIdToCat8IdMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToCat8NameMapping = new HashMap<String, String>();
    /**
     * Cache for ADJTYPE_NAME, holding names read from POINTADJTYPE keyed by the adjustment type
     * id.
     */
    private final Map<String, String> adjtypeIdToAdjtypeIdMapping = new HashMap<String, String>();

    /**
     * Every call here throws UnsupportedOperationException, so callers must use the form that
     * takes propId.
     */
    public String getConvertedValueString(Object originalValue, Map<String, Object> rowData, Map<String, Object> parameters) {
        throw new UnsupportedOperationException("Not supported yet.");
    }


}
