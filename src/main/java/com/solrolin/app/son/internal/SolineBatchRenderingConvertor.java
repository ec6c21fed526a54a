/*
 * Converts unit-of-measure column values into display names. The constructor prepares two lookup
 * statements on the engine's shared connection. getConvertedValueString picks a statement and a
 * cache by column name, answers from the cache when it can, and otherwise queries and caches the
 * result for the life of this object. close() releases the statements. The statements are shared
 * across calls, so lookups must not run on two threads at once.
 */
package com.solrolin.app.son.internal;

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

public class SolineBatchRenderingConvertor implements RenderingConvertor{
    
    /**
     * Runs close() when the object is garbage-collected, after the superclass finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        try {
            // A null or empty value returns "" before any column check or lookup.
            if (value == null || value.toString().length() == 0) { return ""; }
            
            final String uom = (String) columnToValueMapping.get("UOM");
            final String uomId = (String) columnToValueMapping.get("UOM_ID");
            final Map<String, String> mapping;
            final PreparedStatement preparedStatement;
            final String key;
            final String key2;
            if ("UOM_NAME".equals(column)) {
                mapping = uomToUomNameMapping;
                preparedStatement = uomNameStatement;
                // Only UOM is used here, with no fallback to UOM_ID. A missing UOM is queried and
                // cached as "".
                key = uom == null ? "" : uom;
                key2 = null;
            }  
            else if ("UOM_ID_NAME".equals(column)) {
                mapping = uomIdToUomIdNameMapping;
                preparedStatement = uomIdNameStatement;
                key = uomId == null ? "" : uomId;
                key2 = null;
            }
            else {
                // Any other column returns null rather than the raw value.
                return null;
            }
            
            // key2 is always null in this class, so the cache is keyed by key alone. A cached
            // empty string counts as a hit.
            if (mapping.get(key) != null) {
                return mapping.get(key);
            }
            
            // This overwrites the shared statement's parameter on every call.
            preparedStatement.setString(1, key);
            
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            
            // When no result set is produced, the raw value is cached and returned, so that key is
            // never queried again.
            if (!preparedStatement.execute()) {
                final String valueString = value == null ? "" : value.toString();
                        
                mapping.put(key, valueString);
                
                return valueString;
            }
            
            resultSet = preparedStatement.getResultSet();
            
            // Only the first row is read. A NULL name is cached as "".
            if (resultSet != null && resultSet.next()) {
                final String string = resultSet.getString(1);
                final String smoothedString = string == null ? "" : string;
                
                mapping.put(key, smoothedString);
                
                return smoothedString;
            }
            else {
                final String valueString = value == null ? "" : value.toString();
                
                mapping.put(key, valueString);
                
                return valueString;
            }
            
        }
        catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            
            // After logging and showing the error, the caller gets null and nothing is cached.
            return null;
        }
        finally {
            // Only the result set is closed. The statements stay open for reuse.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            }
            catch (Throwable ex) {
                ex.printStackTrace();
            }            
        }
    }
    
    
    /**
     * The first failure stops the loop, so the statements after it stay open.
     */
    public void close() {
        try {
            for (PreparedStatement pstmt : preparedStatements) {
                pstmt.close();
            }
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
    
    public SolineBatchRenderingConvertor() {
        try {
            // This class never closes the shared connection. If preparing fails, the error is only
            // printed and the list stays empty, so close() releases nothing.
            final Connection conn = Engine.getSharedConnection();
            
            
            // Both statements run the same query. They differ only in which column and cache drive
            // them.
            this.uomNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            this.uomIdNameStatement = conn.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
           
        
            preparedStatements.add(this.uomNameStatement);
            preparedStatements.add(this.uomIdNameStatement);
        }
        catch (Throwable ex) {
            ex.printStackTrace();
        }
        
    }
    
    
    
    private PreparedStatement uomNameStatement = null;
    private PreparedStatement uomIdNameStatement = null;
    
    
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> uomIdToUomIdNameMapping = new HashMap<String, String>();
    private final Map<String, String> uomToUomNameMapping = new HashMap<String, String>();
    

    /**
     * This overload always throws. Lookups go through the four-argument method.
     */
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
