/*
 * Turns code columns of a data row into display names for a renderer, chosen by the name the
 * caller asks for. The constructor prepares one SELECT per supported name on the engine's shared
 * connection. getConvertedValueString then picks that statement and its own cache map, binds one
 * or two row values, and stores the answer so a key already answered is served from the cache.
 * Source-code names come from a utility call instead of SQL. close releases the prepared
 * statements and is also called from finalize, so the statements stay open until one of those
 * runs.
 */
package com.solrolin.app.iqc.internal;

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
 * <p>Converts one or more values into string to be shown in a renderer. The one or more values are specified by the name passed to the method. <b>Modify
 * this class to add in the codes for your app</b>.</p>
 * @see com.solrolin.epbdtm.view.RenderingConvertor
 */
public class QcmasRenderingConvertor implements RenderingConvertor {
    
    
    
    
    /**
     * Closes the statements when the collector finalizes this object, after the superclass
     * finalizer runs; when that happens is up to the collector, so a direct call to close releases
     * them sooner.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    
    
    /**
     * <p>Converts one or more values into string to be shown in a renderer. The one or more values are specified by the name passed to the method. <b>Modify
     * this class to add in the codes for your app</b>.</p>
     * @param name a name used to identify the one or more values to be used
     * @param mainColumn the current column whose renderer is required
     * @param allColumns a mapping of all columns in the current data to their values
     * @param auxParams a map of the parameters
     * @return A string to shown in the renderer
     */
    public String getConvertedValueString(String name, Object mainColumn, Map<String, Object> allColumns, Map<String, Object> auxParams) {
        // Declared outside the try so the finally block can close it on every return path,
        // including the cached and unsupported-name returns where it stays null.
        ResultSet resultSet = null;
        try {
            // A null or empty main column returns "" before any lookup, so no query runs and no
            // cache entry is made for it.
            if (mainColumn == null || mainColumn.toString().length() == 0) {
                return "";
            }
            // Taken from the row, not from auxParams, and used only as the second parameter for
            // EMP_NAME and DEPT_NAME; a missing value binds "" rather than null.
            String orgId = (String) allColumns.get("ORG_ID");
            String key;
            String key2;
            PreparedStatement preparedStatement;
            Map<String, String> mapping;
            // Each column is cast to String; a row value of another type throws
            // ClassCastException, which the catch below turns into a logged, displayed error and a
            // null return.
            String userId = (String) allColumns.get("USER_ID");
            String empId = (String) allColumns.get("EMP_ID");
            String projId = (String) allColumns.get("PROJ_ID");
            String departmentId = (String) allColumns.get("DEPT_ID");
            String uom = (String) allColumns.get("UOM");
            String uomId = (String) allColumns.get("UOM_ID");
            
            String qcId = (String) allColumns.get("QC_ID");
            String stkattr1 = (String) allColumns.get("STKATTR1");
          
            String stkattr2 = (String) allColumns.get("STKATTR2");
            String stkattr3 = (String) allColumns.get("STKATTR3");
            String stkattr4 = (String) allColumns.get("STKATTR4");
            String stkattr5 = (String) allColumns.get("STKATTR5");
            String stkId = (String) allColumns.get("STK_ID");
            String storeId = (String) allColumns.get("STORE_ID");          
            String srcCode = (String) allColumns.get("SRC_CODE");
           
            
            // Each branch picks the statement, its cache and the values to bind: key always goes
            // to parameter 1 and key2, when set, to parameter 2. Null column values become "", so
            // neither binding nor cache key is ever null.
            if ("USER_NAME".equals(name)) {
                mapping = userIdToUserNameMapping;
                preparedStatement = userNameStatement;
                key = userId == null ? "" : userId;
                key2 = null;
                
            } else if ("EMP_NAME".equals(name)) {
                mapping = empIdToEmpNameMapping;
                preparedStatement = empNameStatement;
                key = empId == null ? "" : empId;
                key2 = orgId == null ? "" : orgId;
                
            } else if ("PROJ_NAME".equals(name)) {
                mapping = projIdToProjNameMapping;
                preparedStatement = projNameStatement;
                key = projId == null ? "" : projId;
                key2 = null;
                
            } else if ("DEPT_NAME".equals(name)) {
                mapping = deptIdToDeptNameMapping;
                preparedStatement = deptNameStatement;
                key = departmentId == null ? "" : departmentId;
                key2 = orgId == null ? "" : orgId;
                
            } else if ("UOM_NAME".equals(name)) {
                mapping = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                key = uom == null ? "" : uom;
                key2 = null;
                
            } else if ("UOM_ID_NAME".equals(name)) {
                mapping = uomIdToUomIdNameMapping;
                preparedStatement = uomIdNameStatement;
                key = uomId == null ? "" : uomId;
                key2 = null;
                
            } else if ("QC_NAME".equals(name)) {
                mapping = qcIdToQcNameMapping;
                preparedStatement = qcNameStatement;
                key = qcId == null ? "" : qcId;
                key2 = null;
                
            } else if ("STKATTR1_NAME".equals(name)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                key = stkattr1 == null ? "" : stkattr1;
                key2 = stkId==null?"":stkId;
                
            } else if ("STKATTR2_NAME".equals(name)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                key = stkattr2 == null ? "" : stkattr2;
                key2 = stkId==null?"":stkId;
                
            } else if ("STKATTR3_NAME".equals(name)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                // For the third to fifth attributes the stock id is parameter 1 because these
                // queries match STK_ID in a subquery first and the attribute code second; for
                // example STK_ID "A1" with STKATTR3 "R" binds "A1" then "R".
                key = stkId == null ? "" : stkId;
                key2 = stkattr3==null?"":stkattr3;
                
            } else if ("STKATTR4_NAME".equals(name)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                key = stkId == null ? "" : stkId;
                key2 = stkattr4==null?"":stkattr4;
                
            } else if ("STKATTR5_NAME".equals(name)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                key = stkId == null ? "" : stkId;
                key2 = stkattr5==null?"":stkattr5;
                
            } else if ("STORE_NAME".equals(name)) {
                mapping = storeIdToStoreNameMapping;
                preparedStatement = storeNameStatement;
                key = storeId == null ? "" : storeId;
                key2 = null;
                
            } else if ("SRC_CODE_NAME".equals(name)) {
                String value;
                if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                    value = srcCodeToSrcCodeNameMapping.get(srcCode);
                } else {
                    value = EpbCommonSysUtility.getAppName("", srcCode);
                    srcCodeToSrcCodeNameMapping.put(srcCode, value);
                }
                mapping = null;
                preparedStatement = null;
                key = null;
                key2 = null;
                return value;
                
            } else {
                // not supported
                return null;
                
            }
            // A cached non-null name is returned without a query. The lookup uses both key and
            // key2, with the length of key prefixed so distinct pairs never share an entry.
            String cacheKey = key2 == null ? key : key.length() + ":" + key + key2;
            // With two keys, key "12" and key2 "3" give "2:123", while key "1" and key2 "23" give
            // "1:123"; single-key names use the raw key. Only a non-null cached value counts as a
            // hit.
            if (mapping.get(cacheKey) != null) {
                return mapping.get(cacheKey);
            }
            // The statements are reused across calls on this instance, so the parameters are
            // rebound on every call; single-key statements have only the first position.
            preparedStatement.setString(1, key);
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            // execute returns false when the first result is not a result set; then the main
            // column's own text is cached and shown instead of a name.
            if (!preparedStatement.execute()) {
                String s = mainColumn == null ? "" : mainColumn.toString();
                mapping.put(cacheKey, s);
                return s;
            } else {
                resultSet = preparedStatement.getResultSet();
                // No matching row falls back to the main column's text, and that fallback is
                // cached under the key, so later rows with the same key show it even if their main
                // column differs: if key "U9" has no row, the first row's text "U9" is returned
                // for every later "U9".
                if (resultSet == null || !resultSet.next()) {
                    String s = mainColumn == null ? "" : mainColumn.toString();
                    mapping.put(cacheKey, s);
                    return s;
                } else {
                    // Only the first column of the first row is read; a SQL NULL name is cached
                    // and shown as "".
                    String s = resultSet.getString(1);
                    s = s == null ? "" : s;
                    mapping.put(cacheKey, s);
                    return s;
                }
            }
        } catch (Throwable t) {
            // Any throwable is logged at the global logging level, shown to the user and reported
            // as null; nothing is cached, so the next call with the same key queries again.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
            
        } finally {
            try {
                // Closing here frees the cursor while the statement stays open for reuse; a
                // failure to close is only printed, so it cannot replace the value already being
                // returned.
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
                
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    
    
    /**
     * Closes each statement the constructor collected; an exception from one close ends the loop
     * and is printed, not rethrown. The cache maps are left as they are.
     */
    public void close() {
        try {
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
            
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    
    
    /**
     * <p>Creates an instance of {@code QcmasRenderingConvertor}.</p>
     */
    public QcmasRenderingConvertor() {
        try {
            // All statements run on the engine's shared connection, which this class never closes;
            // close releases only the statements.
            Connection connection = Engine.getSharedConnection();
            
            userNameStatement = connection.prepareStatement("SELECT NAME FROM EP_USER WHERE USER_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            uomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            qcNameStatement = connection.prepareStatement("SELECT NAME FROM QC WHERE QC_ID = ?");
            storeNameStatement = connection.prepareStatement("SELECT NAME FROM STOREMAS WHERE STORE_ID = ?");
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID= ?) "
                    + " AND STKATTR3 = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID= ?)"
                    + " AND STKATTR4 = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID  IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID= ?)"
                    + " AND STKATTR5 = ?");
          
            
            // The statements are added only after all thirteen prepares have succeeded, so if any
            // prepare throws, this list stays empty and close has nothing to release.
            preparedStatements.add(userNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(uomIdNameStatement);
            preparedStatements.add(qcNameStatement);
            preparedStatements.add(storeNameStatement);
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
           
           
        } catch (Throwable t) {
            // A failure is only printed; the object is still built, and any statement field not
            // yet assigned stays null.
            t.printStackTrace();
            
        }
        
    }
    
    /**
     * Set once by the constructor; each statement pairs with the cache map of the same subject
     * below.
     */
    private PreparedStatement userNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    private PreparedStatement qcNameStatement = null;
    private PreparedStatement storeNameStatement = null;
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    /**
     * Holds the statements for close, in the order they were prepared.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Per-instance caches from lookup key, or the combined two-part key, to display name; nothing
     * clears or bounds them, so they grow with every distinct key this instance sees.
     */
    private final Map<String, String> userIdToUserNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> qcIdToQcNameMapping = new HashMap<String, String>();
    private final Map<String, String> storeIdToStoreNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    /**
     * Keyed by the raw source code, which may be null, and filled from getAppName rather than from
     * a statement.
     */
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
    
    public String getConvertedValueString(Object object, Map<String, Object> map, Map<String, Object> map1) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
