package com.solrolin.app.iqc.internal;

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
 * <p>Converts one or more values into string to be shown in a renderer. The one or more values are specified by the name passed to the method. <b>Modify
 * this class to add in the codes for your app</b>.</p>
 * @see com.solrolin.epbdtm.view.RenderingConvertor
 */
public class QclineRenderingConvertor implements RenderingConvertor {
    
    
    
    
    /**
     * Closing from finalize ties the prepared statements' lifetime to this object when close() is
     * never called by the owner. It runs only when the collector reclaims the object.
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
        // Declared outside the try so the finally block can close whatever result set the lookup
        // opened, on both the success path and the error path.
        ResultSet resultSet = null;
        try {
            // An empty or null cell renders as an empty string without touching the cache or the
            // database.
            if (mainColumn == null || mainColumn.toString().length() == 0) {
                return "";
            }
            String orgId = (String) auxParams.get("ORG_ID");
            String key;
            String key2;
            PreparedStatement preparedStatement;
            Map<String, String> mapping;
            String processId = (String) allColumns.get("PROCESS_ID");
            String faultId = (String) allColumns.get("FAULT_ID");
            
            
            // Each supported name picks a cache, a statement and a lookup key. A null id becomes
            // "" so the cache and the bind call never receive null.
            if ("PROCESS_NAME".equals(name)) {
                mapping = processToProcessNameMapping;
                preparedStatement = processNameStatement;
                key = processId == null ? "" : processId;
                key2 = null;
                
            } else if ("FAULT_NAME".equals(name)) {
                mapping = faultToFaultNameMapping;
                preparedStatement = faultNameStatement;
                key = faultId == null ? "" : faultId;
                key2 = null;
                
            } else {
                // not supported
                return null;
            }
            // A cached non-null name is returned without a query. Every later branch stores a
            // non-null string, so each key is queried at most once per instance.
            if (mapping.get(key) != null) {
                return mapping.get(key);
            }
            preparedStatement.setString(1, key);
            if (key2 != null) {
                preparedStatement.setString(2, key2);
            }
            // If no result set is produced, or no row matches, the raw cell value is cached and
            // shown, so an unknown id still displays itself.
            if (!preparedStatement.execute()) {
                String s = mainColumn == null ? "" : mainColumn.toString();
                mapping.put(key, s);
                return s;
            } else {
                resultSet = preparedStatement.getResultSet();
                if (resultSet == null || !resultSet.next()) {
                    String s = mainColumn == null ? "" : mainColumn.toString();
                    mapping.put(key, s);
                    return s;
                } else {
                    // A null NAME column is cached as "" so the cache check above never treats
                    // that key as missing again.
                    String s = resultSet.getString(1);
                    s = s == null ? "" : s;
                    mapping.put(key, s);
                    return s;
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
            
        } finally {
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
                
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    
    
    public void close() {
        try {
            // The first statement that fails to close stops the loop, so any statements after it
            // stay open.
            for (PreparedStatement preparedStatement : preparedStatements) {
                preparedStatement.close();
            }
            
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    
    
    /**
     * <p>Creates an instance of {@code QclineRenderingConvertor}.</p>
     */
    public QclineRenderingConvertor() {
        try {
            // Statements are prepared once on the shared connection and reused for every cell. If
            // preparing fails, the fields stay null and later lookups end in the catch block of
            // getConvertedValueString.
            Connection connection = Engine.getSharedConnection();
            
            processNameStatement = connection.prepareStatement("SELECT NAME FROM QCPROCESS WHERE PROCESS_ID = ?");
            faultNameStatement = connection.prepareStatement("SELECT NAME FROM QCFAULT WHERE FAULT_ID = ?");
            
            preparedStatements.add(processNameStatement);
            preparedStatements.add(faultNameStatement);
            
        } catch (Throwable t) {
            t.printStackTrace();
            
        }
        
    }
    
    private PreparedStatement processNameStatement = null;
    private PreparedStatement faultNameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> processToProcessNameMapping = new HashMap<String, String>();
    private final Map<String, String> faultToFaultNameMapping = new HashMap<String, String>();
    
}
