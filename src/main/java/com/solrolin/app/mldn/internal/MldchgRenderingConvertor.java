/*
 * Resolves display names for the SUPP_NAME, CUST_NAME and CHG_NAME columns by looking up the row's
 * SUPP_ID, CUST_ID or CHG_ID with one of three prepared statements. The constructor prepares those
 * statements once on the engine's shared connection. Each lookup result is cached in a per-column
 * map keyed by the id, so later rows with the same id skip the query. When the query yields no
 * row, the cell's own value is shown and cached instead. close() releases the statements, and
 * finalize() calls it when the instance is collected.
 */
package com.solrolin.app.mldn.internal;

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

public class MldchgRenderingConvertor implements RenderingConvertor {

    /**
     * Prepared in the constructor and reused for every lookup; a field stays null if preparation
     * failed, and a lookup on that column then throws inside the try and ends in the catch block.
     */
    private PreparedStatement suppNameStatement = null;
    private PreparedStatement custNameStatement = null;
    private PreparedStatement chgNameStatement = null;
    /**
     * Lists every statement that close() must release, filled in the same order the fields are
     * prepared.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Per-column caches from id (plus optional suffix) to resolved name; entries are added for
     * each distinct id and never removed while the instance lives.
     */
    private final Map<String, String> suppToSuppNameMapping = new HashMap<String, String>();
    private final Map<String, String> custToCustNameMapping = new HashMap<String, String>();
    private final Map<String, String> chgToChgNameMapping = new HashMap<String, String>();
    
    
    public String getConvertedValueString(final Object value, final Map<String, Object> columnToValueMapping, final Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns "" for an empty or null cell, null for any column other than the three name columns,
     * and otherwise the cached or freshly queried name.
     */
    public String getConvertedValueString(final String column, final Object value, final Map<String, Object> columnToValueMapping, final Map<String, Object> parameterMap) {
        String result = null;
        Map<String, String> structurePrefixToMapping = null;
        PreparedStatement statement = null;
        String param1 = null;
        String param2 = null;
        String resultString = null;
        String suffix = null;
        ResultSet resultSet = null;
        
        try {
            // Empty values short-circuit here, so no ids are read and nothing is cached.
            if(value == null || value.toString().length() == 0) {
                result = "";
            }
            else {
                final String orgId = (String)parameterMap.get("ORG_ID");
                final String suppId = (String)columnToValueMapping.get("SUPP_ID");
                final String custId = (String)columnToValueMapping.get("CUST_ID");
                final String chgId = (String)columnToValueMapping.get("CHG_ID");
    
                if("SUPP_NAME".equals(column)) {
                    structurePrefixToMapping = suppToSuppNameMapping;
                    statement = suppNameStatement;
                    // A missing id becomes "" so that the cache key and the bound parameter are
                    // never null; for example, a row without SUPP_ID queries with "" and caches
                    // the result under "".
                    param1 = suppId == null? "" : suppId;
                    param2 = null;
                }
                else if("CUST_NAME".equals(column)) {
                    structurePrefixToMapping = custToCustNameMapping;
                    statement = custNameStatement;
                    param1 = custId == null? "" : custId;
                    param2 = null;
                }
                else if("CHG_NAME".equals(column)) {
                    structurePrefixToMapping = chgToChgNameMapping;
                    statement = chgNameStatement;
                    param1 = chgId == null? "" : chgId;
                    param2 = null;
                }
                
                // A null map means none of the three name columns matched, so no query runs.
                if(structurePrefixToMapping != null) {
                    // cache key: first parameter, plus "\b" and the second parameter when present
                    suffix = param2 == null? "" : "\b" + param2;
                    
                    // containsKey is used rather than a null check on get, so cached empty names
                    // still count as hits.
                    if(structurePrefixToMapping.containsKey(param1 + suffix)) {
                        result = structurePrefixToMapping.get(param1 + suffix);
                    }
                    else {
                        statement.setString(1, param1);
                        if(param2 != null) {
                            statement.setString(2, param2);
                        }
                        System.out.println(statement.toString());
                        // A false return means the statement produced no result set, so the cell's
                        // value is used and cached as the name.
                        if(!statement.execute()) {
                            resultString = value == null? "" : value.toString();
                            result = resultString;
                            structurePrefixToMapping.put(param1 + suffix, resultString);
                        }
                        else {
                            resultSet = statement.getResultSet();
                            // With no matching row, the original value is kept; for example, a
                            // cell "ABC" whose id is not found displays and caches "ABC".
                            if(resultSet == null || !resultSet.next()) {
                                resultString = value == null? "" : value.toString();
                                result = resultString;
                                structurePrefixToMapping.put(param1 + suffix, resultString);
                            }
                            else {
                                // Only the first column of the first row is read; a null NAME is
                                // stored as "".
                                resultString = resultSet.getString(1);
                                resultString = resultString == null? "" : resultString;
                                structurePrefixToMapping.put(param1 + suffix, resultString);
                                result = resultString;
                            }
                        }
                    }
                }
                else {
                    result = null;
                }
            }
        } catch (Throwable t) {
            // The failure is logged and shown to the user; result is usually still null here,
            // because it is only assigned after the query succeeds.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        finally {
            try {
                // Only the result set is closed; the statement stays open for the next lookup.
                if(resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch(Throwable ttt) {
                ttt.printStackTrace();
            }
            
        }
        
        return result;
    }

    /**
     * Closes the statements in list order; the first exception ends the loop and is printed.
     */
    public void close() {
        try {
            for(final PreparedStatement statement : preparedStatements) {
                statement.close();
            }
        } catch(Throwable t) {
            t.printStackTrace();
        }
    }    
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    /**
     * Construction never throws: a preparation failure is printed, and any fields not yet prepared
     * stay null.
     */
    public MldchgRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();

            suppNameStatement = connection.prepareStatement("SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            custNameStatement = connection.prepareStatement("SELECT NAME FROM MLOWNER WHERE MLOWNER_ID = ?");
            chgNameStatement = connection.prepareStatement("SELECT NAME FROM MLCHG WHERE CHG_ID = ?");
           
            preparedStatements.add(suppNameStatement);
            preparedStatements.add(custNameStatement);
            preparedStatements.add(chgNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
}
