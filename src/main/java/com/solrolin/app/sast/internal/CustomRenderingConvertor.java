/*
 * Shows a customer name in place of a customer id in a rendered cell by looking it up in the CSMAS
 * table. It keeps one prepared statement on the engine's shared connection for the life of the
 * object. Every looked-up pair is kept in an in-memory map, so each pair reaches the database at
 * most once. Only the CS_NAME column is converted. close releases the statement, and finalize also
 * calls it, so the statement must not be used after close.
 */
package com.solrolin.app.sast.internal;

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

public class CustomRenderingConvertor implements RenderingConvertor {
    
    
    /**
     * Runs close after the superclass finalizer, so the statements are released when the collector
     * finalizes the object even if close was never called.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    
    
    /**
     * The three-argument form always throws UnsupportedOperationException; only the form that also
     * takes the column name works.
     */
    @Override
    public String getConvertedValueString(Object orgValue, Map<String, Object> organizedRowMap, Map<String, Object> rowMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns "" for a null or empty value, a cached or queried name for CS_NAME, and null for any
     * other column or after any error. The customer id comes from organizedRowMap and the org id
     * from rowMap; both are cast to String, so a value of another type throws and ends in the
     * catch block.
     */
    @Override
    public String getConvertedValueString(String columnName, Object orgValue, Map<String, Object> organizedRowMap, Map<String, Object> rowMap) {
        ResultSet rs = null;
        try {
            if (orgValue == null || orgValue.toString().length() == 0) {
                return "";
            }
            String orgId = (String) rowMap.get("ORG_ID");
            String csId = (String) organizedRowMap.get("CS_ID");
            
            if ("CS_NAME".equals(columnName)) {
                Map<String, String> mappingTable = csIdToNameMapping;
                PreparedStatement ps = csNameStatement;
                // Nulls become "" so neither the key nor the bound parameters are ever null; a row
                // without CS_ID looks up CS_ID = ''.
                csId = csId == null ? "" : csId;
                orgId = orgId == null ? "" : orgId;
                // cache key joins CS_ID and ORG_ID with a backspace separator
                String reference = csId + (orgId == null ? "" : "\b" + orgId);
                
                // Fallback values are cached too, so a pair with no match is not queried again.
                if (mappingTable.containsKey(reference)) {
                    return mappingTable.get(reference);
                } else {
                    // Parameter 1 is CS_ID and 2 is ORG_ID, matching the SQL prepared in the
                    // constructor. If preparing failed there, ps is null and the
                    // NullPointerException lands in the catch block.
                    ps.setString(1, csId);
                    if (orgId != null) {
                        ps.setString(2, orgId);
                    }
                    
                    System.out.println(ps.toString());
                    // execute returns false only when the statement gives no result set; the
                    // original value is then shown and cached.
                    if (!ps.execute()) {
                        if (orgValue == null) {
                            orgValue = "";
                        }
                        mappingTable.put(reference, orgValue.toString());
                        return orgValue.toString();
                    } else {
                        rs = ps.getResultSet();
                        // Only the first column of the first row is used, and a null NAME becomes
                        // "". Example: CS_ID "C01", ORG_ID "01" and NAME "Name A" caches key
                        // "C01\b01" with value "Name A".
                        if (rs != null && rs.next()) {
                            String returnValue = rs.getString(1);
                            returnValue = (returnValue == null ? "" : returnValue);
                            mappingTable.put(reference, returnValue);
                            return returnValue;
                        } else {
                            if (orgValue == null) {
                                orgValue = "";
                            }
                            mappingTable.put(reference, orgValue.toString());
                            return orgValue.toString();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // The error is logged at the global level and shown to the user, then the method falls
            // through to return null.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Only the result set is closed here; the prepared statement stays open for later
            // calls.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Closes each registered statement; errors are printed, not rethrown.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Prepares the lookup on the engine's shared connection and registers it for close. On failure
     * the error is printed and csNameStatement stays null.
     */
    public CustomRenderingConvertor() {
        try {
            Connection c = Engine.getSharedConnection();
            csNameStatement = c.prepareStatement("SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?");
            preparedStatements.add(csNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
    /**
     * Prepared once and reused by every lookup.
     */
    private PreparedStatement csNameStatement = null;
    /**
     * All statements that close releases.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList();
    /**
     * Maps "CS_ID\bORG_ID" keys to display text; entries are never removed while this object
     * lives.
     */
    private final Map<String, String> csIdToNameMapping = new HashMap();
    
}
