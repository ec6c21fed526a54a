/*
 * Turns raw codes in rendered rows into display names: stock attribute names, project, department,
 * unit, stock name and model, assortment and source application. The constructor prepares one
 * parameterized SELECT per lookup on the engine's shared connection and registers each in a list.
 * getConvertedValueString picks a statement and a cache map by field name, builds a key from the
 * row's reference data, and stores every answer, including not-found fallbacks, so a repeated key
 * is answered from memory. close releases the registered statements, and finalize calls it.
 */
package com.solrolin.app.invtrnin.internal;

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

public class CustomRenderingConvertor implements RenderingConvertor {

    
    /**
     * Returns "" for a null or empty value, and a looked-up name for a recognised field. When the
     * row is not found it returns the original text, and for any other field name it returns the
     * value unchanged. On any Throwable it logs, shows the message and returns the original text.
     */
    @Override
    public String getConvertedValueString(String fieldName, Object oriValue, Map<String, Object> refDataRec, Map<String, Object> refFieldValue) {
        
        ResultSet resultSet = null;
        
        try {
            
            // Because this returns "" first, oriValue is non-null for the rest of the method, so
            // the later null checks on it never take their null branch.
            if (null == oriValue || 0 == oriValue.toString().length()) {
                
                return "";
                
            }
            
            // ORG_ID comes from the row first, then from refFieldValue, then "". For example, a
            // null row ORG_ID with refFieldValue ORG_ID "A" gives "A".
            String orgId = null == refDataRec.get("ORG_ID") ? (null == refFieldValue.get("ORG_ID") ? "" : (String) refFieldValue.get("ORG_ID")) : ((String) refDataRec.get("ORG_ID"));
            // These casts throw ClassCastException for any non-String value; the catch below
            // absorbs it and the original text is returned.
            String projId = (String) refDataRec.get("PROJ_ID");
            String deptId = (String) refDataRec.get("DEPT_ID");
            String stkId = (String) refDataRec.get("STK_ID");
            String stkattr1 = (String) refDataRec.get("STKATTR1");
            String stkattr1Id = (String) refDataRec.get("STKATTR1_ID");
            String stkattr2 = (String) refDataRec.get("STKATTR2");
            String stkattr2Id = (String) refDataRec.get("STKATTR2_ID");
            String stkattr3 = (String) refDataRec.get("STKATTR3");
            String stkattr3Id = (String) refDataRec.get("STKATTR3_ID");
            String stkattr4 = (String) refDataRec.get("STKATTR4");
            String stkattr4Id = (String) refDataRec.get("STKATTR4_ID");
            String stkattr5 = (String) refDataRec.get("STKATTR5");
            String stkattr5Id = (String) refDataRec.get("STKATTR5_ID");
            String uom = (String) refDataRec.get("UOM");
            String assortmentId = (String) refDataRec.get("ASSORTMENT_ID");
            String srcCode = (String) refDataRec.get("SRC_CODE");
            
            // The branches below fill these in; a null key2 marks a one-parameter query and keeps
            // the cache key to key1 alone.
            Map<String, String> nameMapping = null;
            PreparedStatement nameStatement = null;
            String key1 = null;
            String key2 = null;
            
            if ("STKATTR1_NAME".equals(fieldName)) {
                
                nameMapping = stkattr1IdToStkattr1NameMapping;
                nameStatement = stkattr1NameStatement;
                // STKATTR1 and STKATTR2 pair with STK_ID, while STKATTR3 to 5 pair with their own
                // _ID columns, matching the SQL in the constructor. Nulls become "" so neither the
                // key nor a bound parameter is null.
                key1 = null == stkattr1 ? "" : stkattr1;
                key2 = null == stkId ? "" : stkId;
                
            } else if ("STKATTR2_NAME".equals(fieldName)) {
                
                nameMapping = stkattr2IdToStkattr2NameMapping;
                nameStatement = stkattr2NameStatement;
                key1 = null == stkattr2 ? "" : stkattr2;
                key2 = null == stkId ? "" : stkId;
                
            } else if ("STKATTR3_NAME".equals(fieldName)) {
                
                nameMapping = stkattr3IdToStkattr3NameMapping;
                nameStatement = stkattr3NameStatement;
                key1 = null == stkattr3 ? "" : stkattr3;
                key2 = null == stkattr3Id ? "" : stkattr3Id;
                
            } else if ("STKATTR4_NAME".equals(fieldName)) {
                
                nameMapping = stkattr4IdToStkattr4NameMapping;
                nameStatement = stkattr4NameStatement;
                key1 = null == stkattr4 ? "" : stkattr4;
                key2 = null == stkattr4Id ? "" : stkattr4Id;
                
            } else if ("STKATTR5_NAME".equals(fieldName)) {
                
                nameMapping = stkattr5IdToStkattr5NameMapping;
                nameStatement = stkattr5NameStatement;
                key1 = null == stkattr5 ? "" : stkattr5;
                key2 = null == stkattr5Id ? "" : stkattr5Id;
                
            } else if ("PROJ_NAME".equals(fieldName)) {
                
                nameMapping = projIdToProjNameMapping;
                nameStatement = projNameStatement;
                key1 = null == projId ? "" : projId;
                key2 = null;
                
            } else if ("DEPT_NAME".equals(fieldName)) {
                
                nameMapping = deptIdToDeptNameMapping;
                nameStatement = deptNameStatement;
                key1 = null == deptId ? "" : deptId;
                // orgId is already defaulted to "", so department lookups always bind two
                // parameters.
                key2 = orgId;
                
            } else if ("UOM_NAME".equals(fieldName)) {
                
                nameMapping = uomToUomNameMapping;
                nameStatement = uomNameStatement;
                key1 = null == uom ? "" : uom;
                key2 = null;
                
            } else if ("NAME".equals(fieldName)) {
                
                nameMapping = stkIdToNameMapping;
                nameStatement = this.nameStatement;
                key1 = null == stkId ? "" : stkId;
                key2 = null;
                
            } else if ("MODEL".equals(fieldName)) {
                
                nameMapping = stkIdToModelMapping;
                nameStatement = modelStatement;
                key1 = null == stkId ? "" : stkId;
                key2 = null;
                
            } else if ("ASSORTMENT_NAME".equals(fieldName)) {
                
                nameMapping = assortmentToAssortmentNameMapping;
                nameStatement = assortmentIdNameStatement;
                key1 = null == assortmentId ? "" : assortmentId;
                key2 = null;
                
            } else if ("SRC_CODE_NAME".equals(fieldName)) {
                
                String appCode = "";
                String appDesp = null;
                
                // Source codes are resolved through getAppName with an empty app code rather than
                // SQL, and cached in their own map; a null srcCode is a valid HashMap key.
                if (srcCodeToSrcCodeNameMapping.containsKey(srcCode)) {
                    
                    appDesp = srcCodeToSrcCodeNameMapping.get(srcCode);
                    
                } else {
                    
                    appDesp = EpbCommonSysUtility.getAppName(appCode, srcCode);
                    srcCodeToSrcCodeNameMapping.put(srcCode, appDesp);
                    
                }
                
                return appDesp;
                
            } else {
                
                // Unrecognised fields pass through without any database access.
                return null == oriValue ? null : oriValue.toString();
                
            }
            
            // The key is key1 alone, or key1, a backspace and key2. For example, stkattr3 "RED"
            // with id "C1" gives "RED\bC1", and project "P01" gives "P01". The separator keeps
            // ("AB","C") apart from ("A","BC") unless a value contains a backspace.
            String key = key1 + (null == key2 ? "" : "\b" + key2);
            
            if (nameMapping.containsKey(key)) {
                
                return nameMapping.get(key);
                
            }
            
            // The statement is reused across calls, so its parameters are rebound each time and
            // overwrite the previous ones. The second is bound only for the two-parameter queries.
            nameStatement.setString(1, key1);
            
            if (null != key2) {
                
                nameStatement.setString(2, key2);
                
            }
            
            // Prints the statement to standard output on every cache miss; the text depends on the
            // JDBC driver.
            System.out.println(nameStatement.toString());
            
            // execute returns false when there is no result set, which is handled like "not
            // found".
            if (false == nameStatement.execute()) {
                
                String convertedValue = null == oriValue ? "" : oriValue.toString();
                nameMapping.put(key, convertedValue);
                return convertedValue;
                
            }
            
            resultSet = nameStatement.getResultSet();
            
            // When no row is found, the raw value's text is cached and returned, so the cell shows
            // the code and the query is not retried for this key.
            if (null == resultSet || false == resultSet.next()) {
                
                String convertedValue = null == oriValue ? "" : oriValue.toString();
                nameMapping.put(key, convertedValue);
                return convertedValue;
                
            }
            
            // Only the first column of the first row is used; a NULL name becomes "" and is cached
            // as such.
            String newName = resultSet.getString(1);
            newName = null == newName ? "" : newName;
            nameMapping.put(key, newName);
            
            return newName;
            
        } catch (Throwable t) {
            
            // Nothing is cached on failure, so the next call with the same key queries again.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            
        } finally {
            
            // Only the result set is closed here; the prepared statement stays open for reuse
            // until close.
            try {
                
                if (null != resultSet) {
                    
                    resultSet.close();
                    resultSet = null;
                    
                }
                
            } catch (Throwable t) {
                
                t.printStackTrace();
                
            }
            
        }
        
        // Reached only after the catch block, since every successful path returns earlier.
        return null == oriValue ? null : oriValue.toString();
        
    }
    
    
    /**
     * Releases the statements when the object is collected, if close was not called before.
     */
    @Override
    protected void finalize() throws Throwable {
        
        super.finalize();
        
        this.close();
        
    }
    
    
    /**
     * Closes the statements in preparation order and prints exceptions instead of throwing them.
     * The shared connection itself is left open.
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
     * These stay null if the constructor's preparation fails before reaching them.
     */
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement nameStatement = null;
    private PreparedStatement modelStatement = null;
    private PreparedStatement assortmentIdNameStatement = null;
    /**
     * Holds exactly the statements that close releases; it stays empty unless every preparation
     * succeeded.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Each cache lives as long as this instance and is never cleared; keys follow the format built
     * in getConvertedValueString.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToNameMapping = new HashMap<String, String>();
    private final Map<String, String> stkIdToModelMapping = new HashMap<String, String>();
    private final Map<String, String> assortmentToAssortmentNameMapping = new HashMap<String, String>();
    /**
     * Keyed by the raw SRC_CODE, without a second part.
     */
    private final Map<String, String> srcCodeToSrcCodeNameMapping = new HashMap<String, String>();
    
    
    /**
     * Errors are printed, not thrown, so construction always succeeds. A lookup whose statement is
     * still null ends in the method's catch and returns the original text.
     */
    public CustomRenderingConvertor() {
        
        try {
            
            // The connection is shared through Engine and not owned here, so it is not closed by
            // this class.
            Connection connection = Engine.getSharedConnection();
            
            // In every query the first placeholder takes key1 and the second takes key2.
            stkattr1NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?");
            stkattr2NameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?");
            stkattr3NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?");
            stkattr4NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?");
            stkattr5NameStatement = connection.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            uomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            nameStatement = connection.prepareStatement("SELECT NAME FROM STKMAS WHERE STK_ID = ?");
            modelStatement = connection.prepareStatement("SELECT MODEL FROM STKMAS WHERE STK_ID = ?");
            assortmentIdNameStatement = connection.prepareStatement("SELECT NAME FROM ASSORTMENT WHERE ASSORTMENT_ID = ?");
            
            // Registration happens only after all statements are prepared, so a failure earlier
            // leaves the list empty.
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(uomNameStatement);
            preparedStatements.add(nameStatement);
            preparedStatements.add(modelStatement);
            preparedStatements.add(assortmentIdNameStatement);
            
        } catch (Throwable t) {
            
            t.printStackTrace();
            
        }
        
    }
    
}
