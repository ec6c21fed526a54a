/*
 * Renders the supplier name and the two purchase unit-of-measure names of a quotation line from
 * their IDs. It uses three statements prepared once on the shared engine connection and one cache
 * per column. getConvertedValueString picks the statement and key by column and answers from the
 * cache when it can. Otherwise it queries and caches the first row's NAME, or the raw value when
 * no row matches. close, also called from finalize, releases the statements.
 */
package com.solrolin.app.quotn.internal;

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

public class QuotlineSuppRenderingConvertor implements RenderingConvertor {
    
    /**
     * If a prepare throws, the trace is printed, and the later statements stay null and are not
     * added to preparedStatements.
     */
    public QuotlineSuppRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();
            purAccNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            purUomNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            purUomIdNameStatement = connection.prepareStatement("SELECT NAME FROM STKUOM WHERE UOM_ID = ?");
            preparedStatements.add(purAccNameStatement);
            preparedStatements.add(purUomNameStatement);
            preparedStatements.add(purUomIdNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        // Unsupported, because only the column-aware overload can choose a lookup.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    @Override
    public String getConvertedValueString(String column, Object value, Map<String, Object> columnToValueMapping, Map<String, Object> parameterMap) {
        ResultSet resultSet = null;
        
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            
            
            String orgId = (String) parameterMap.get("ORG_ID");
            String purAccId = (String) columnToValueMapping.get("PUR_ACC_ID");
            String purUom = (String) columnToValueMapping.get("PUR_UOM");
            String purUomId = (String) columnToValueMapping.get("PUR_UOM_ID");
            Map<String, String> mapping = null;
            PreparedStatement preparedStatement = null;
            String key = "";
            String key2 = null;
            if ("PUR_ACC_NAME".equals(column)) {
                mapping = purAccIdToPurAccNameMapping;
                preparedStatement = purAccNameStatement;
                key = purAccId == null ? "" : purAccId;
                // ORG_ID is bound as the supplier query's second parameter.
                key2 = orgId;
            } else if ("PUR_UOM_NAME".equals(column)) {
                mapping = purUomToPurUomNameMapping;
                preparedStatement = purUomNameStatement;
                key = purUom == null ? "" : purUom;
            } else if ("PUR_UOM_ID_NAME".equals(column)) {
                mapping = purUomIdToPurUomIdNameMapping;
                preparedStatement = purUomIdNameStatement;
                key = purUomId == null ? "" : purUomId;
            } else {
                return null;
            }
            
            // The cache is keyed by the first key alone. For PUR_ACC_NAME, ORG_ID is bound to the
            // query but is not part of the key.
            if (mapping.get(key) != null) {
                return mapping.get(key);
            }
            
            preparedStatement.setString(1, key);
            
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            
            if (preparedStatement.execute()) {
                resultSet = preparedStatement.getResultSet();
                
                if (resultSet != null && resultSet.next()) {
                    String valueString = resultSet.getString(1);
                    // A null NAME is cached as "", so the same key is not queried again.
                    valueString = valueString == null ? "" : valueString;
                    mapping.put(key, valueString);
                    return valueString;
                }
            }
            
            // With no matching row, the raw value is shown and cached, so an unknown code renders
            // as itself.
            String valueString = value == null ? "" : value.toString();
            mapping.put(key, valueString);
            return valueString;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Closes the result set on every exit path. The statements stay open for later cells.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        
        return null;
    }
    
    /**
     * An exception from one close ends the loop and is only printed.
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
    private PreparedStatement purAccNameStatement = null;
    private PreparedStatement purUomNameStatement = null;
    private PreparedStatement purUomIdNameStatement = null;
    /**
     * Registry of the prepared statements, read only by close.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * These caches live as long as the convertor and are never cleared.
     */
    private final Map<String, String> purAccIdToPurAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> purUomToPurUomNameMapping = new HashMap<String, String>();
    private final Map<String, String> purUomIdToPurUomIdNameMapping = new HashMap<String, String>();
}
