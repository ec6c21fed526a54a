/*
 * Turns raw id values in a record into display names for a few columns by looking them up in the
 * database, and caches each answer for the life of the instance. The constructor prepares one
 * statement per lookup on the engine's shared connection and registers them in a list.
 * getConvertedValueString picks a statement and a cache map by column name, and by account type
 * for ACC_NAME. It binds the id, and the org id for every lookup except PAY_NAME, then caches and
 * returns what it finds. close releases the registered statements, and finalize calls close as
 * well.
 */
package com.solrolin.app.sinvn.internal;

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

public class SinvotherRenderingConvertor implements RenderingConvertor {
    /**
     * Returns "" for a null or empty raw value, and the raw value's text for columns it does not
     * convert. Otherwise it returns the first column of the first row of the chosen lookup, or the
     * raw value when the query yields no row. Any failure is logged, shown to the user and
     * answered with the raw value's text.
     */
    public String getConvertedValueString(String columnName, Object rawValue, Map<String, Object> record, Map<String, Object> basicInformation) {
        ResultSet resultSet = null;
        
        try {
            if (rawValue == null || rawValue.toString().length() == 0) {
                return "";
            }
            
            // The record's ORG_ID wins, then the one in basicInformation, then "". Both values are
            // cast, so they must be Strings.
            String orgId = (record.get("ORG_ID") == null) ? 
                ((basicInformation.get("ORG_ID") == null) ? "" : (String) basicInformation.get("ORG_ID")) : (String) record.get("ORG_ID");
            String payId = (String) record.get("PAY_ID");
            String contAcc = (String) record.get("CONT_ACC");
            String termId = (String) record.get("TERM_ID");
            String accId = (String) record.get("ACC_ID");
            // A missing ACC_TYPE counts as "G", so ACC_NAME then goes to the account master
            // lookup.
            String accTYPE = (record.get("ACC_TYPE") == null) ? new String("G") : (String) record.get("ACC_TYPE");
            
            PreparedStatement preparedStatement = null;
            String recordId = null;
            Map<String, String> map = null;
            String secondId = null;
            
            // Each branch picks a statement, its id with null turned into "", and its cache map.
            // secondId is set only for queries with a second parameter for ORG_ID.
            if ("PAY_NAME".equals(columnName)) {
                preparedStatement = payNameStatement;
                recordId = (payId == null) ? "" : payId;
                map = payIdToPayNameMapping;
            } else if ("CONT_ACC_NAME".equals(columnName)) {
                preparedStatement = contaccNameStatement;
                recordId = (contAcc == null) ? "" : contAcc;
                map = contAccToContAccNameMapping;
                secondId = orgId;
            } else if ("TERM_NAME".equals(columnName)) {
                preparedStatement = termNameStatement;
                recordId = (termId == null) ? "" : termId;
                map = termIdToTeamNameMapping;
                secondId = orgId;
            } else if ("ACC_NAME".equals(columnName)) {
                // For ACC_NAME the account type picks the table: G for the account master, C for
                // customers, S for suppliers and E for employees.
                if ("G".equals(accTYPE)) {
                    preparedStatement = accNameStatement;
                    recordId = (accId == null) ? "" : accId;
                    map = accIdToAccNameMapping;
                    secondId = orgId;                    
                } else if ("C".equals(accTYPE)) {
                    preparedStatement = custNameStatement;
                    recordId = (accId == null) ? "" : accId;
                    map = custIdToCustNameMapping;
                    secondId = orgId;
                } else if ("S".equals(accTYPE)) {
                    preparedStatement = suppNameStatement;
                    recordId = (accId == null) ? "" : accId;
                    map = suppIdToSuppNameMapping;
                    secondId = orgId;
                } else if ("E".equals(accTYPE)) {
                    preparedStatement = empNameStatement;
                    recordId = (accId == null) ? "" : accId;
                    map = empIdToEmpNameMapping;
                    secondId = orgId;
                }
            } else {
                return (rawValue == null) ? null : rawValue.toString();
            }

            // cache key: record id, plus the org id separated by a backspace when the query needs it
            String combinedKey = recordId + ((secondId == null) ? "" : ("\b" + secondId));
            
            // Fallback answers are cached too, so a key that was answered once is never sent to
            // the database again by this instance.
            if (map.containsKey(combinedKey)) {
                return map.get(combinedKey);
            } else {
                // The statements are shared across calls, so both parameters are rebound on every
                // lookup.
                preparedStatement.setString(1, recordId);
                if (secondId != null) {
                    preparedStatement.setString(2, secondId);
                }
                System.out.println(preparedStatement.toString());

                // execute returns false when there is no result set; the raw value is then cached
                // as the display text.
                if (!preparedStatement.execute()) {
                    String convertedValueString = (rawValue == null) ? "" : rawValue.toString();
                    map.put(combinedKey, convertedValueString);

                    return convertedValueString;
                } else {
                    resultSet = preparedStatement.getResultSet();

                    // When no row matches, the raw id stands in for the name and is cached, so a
                    // missing name is not queried again.
                    if (resultSet == null || !resultSet.next()) {
                        String convertedValueString = (rawValue == null) ? "" : rawValue.toString();
                        map.put(combinedKey, convertedValueString);

                        return convertedValueString;
                    } else {
                        // Only the first column of the first row is read, and a null name becomes
                        // "".
                        String convertedValueString = resultSet.getString(1);
                        convertedValueString = (convertedValueString == null) ? "" : convertedValueString;
                        map.put(combinedKey, convertedValueString);

                        return convertedValueString;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return (rawValue == null) ? null : rawValue.toString();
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
    
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }
    
    /**
     * Closes the statements in registration order. The first failure ends the loop and only its
     * stack trace is printed.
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
     * These stay null if preparing them in the constructor fails.
     */
    private PreparedStatement payNameStatement = null;
    private PreparedStatement contaccNameStatement = null;
    private PreparedStatement accNameStatement = null;
    private PreparedStatement custNameStatement = null;
    private PreparedStatement suppNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement termNameStatement = null;
    
    /**
     * The same seven statements, added only after all of them are prepared, so a failed prepare
     * leaves this list empty.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * One cache per lookup, keyed by the combined key. Entries are never removed, so the caches
     * grow with each distinct key.
     */
    private final Map<String, String> payIdToPayNameMapping = new HashMap<String, String>();
    private final Map<String, String> contAccToContAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> custIdToCustNameMapping = new HashMap<String, String>();
    private final Map<String, String> suppIdToSuppNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> termIdToTeamNameMapping = new HashMap<String, String>();
    
    /**
     * ACC_NAME with type G and CONT_ACC_NAME run the same SQL, but through separate statements and
     * separate caches. Any failure here is only printed.
     */
    public SinvotherRenderingConvertor() {    
        try{ 
            Connection connection = Engine.getSharedConnection();
            
            payNameStatement = connection.prepareStatement("SELECT NAME FROM PAYTYPE WHERE PAY_ID = ?");
            contaccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            accNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            custNameStatement = connection.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?");
            suppNameStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?");
            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            termNameStatement = connection.prepareStatement("SELECT NAME FROM EP_TERM WHERE TERM_ID = ? AND ORG_ID = ?");
            
            preparedStatements.add(payNameStatement);
            preparedStatements.add(contaccNameStatement);
            preparedStatements.add(accNameStatement);
            preparedStatements.add(custNameStatement);
            preparedStatements.add(suppNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(termNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
