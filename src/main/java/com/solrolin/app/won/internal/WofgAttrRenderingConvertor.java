/*
 * Turns stock-attribute codes in work-order grid cells into their display names, caching each
 * answer so a given work order and code is queried only once. The constructor prepares five lookup
 * statements on the engine's shared connection and records them in a list, which close() walks to
 * release them; finalize() also calls close(). getConvertedValueString uses the column name to
 * pick one statement and its matching cache. It builds a key from the row's MAIN_REC_KEY and
 * attribute code, and on a cache miss runs the statement and stores the name it finds or the
 * cell's own text. Columns other than the five name columns pass through as text.
 */
package com.solrolin.app.won.internal;

import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.RenderingConvertor;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class WofgAttrRenderingConvertor implements RenderingConvertor {

    /**
     * A null or empty cell returns "" before any lookup, so blank cells never reach the database
     * or the caches.
     */
    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> persistenceParameters) {
        ResultSet resultSet = null;
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            String userId = (String) persistenceParameters.get("USER_ID");
            BigDecimal mainRecKey = (BigDecimal) row.get("MAIN_REC_KEY");
            String stkattr1 = (String) row.get("STKATTR1");
            String stkattr2 = (String) row.get("STKATTR2");
            String stkattr3_id = (String) row.get("STKATTR3_ID");
            String stkattr3 = (String) row.get("STKATTR3");
            String stkattr4_id = (String) row.get("STKATTR4_ID");
            String stkattr4 = (String) row.get("STKATTR4");
            String stkattr5_id = (String) row.get("STKATTR5_ID");
            String stkattr5 = (String) row.get("STKATTR5");
            Map<String, String> mapping;
            PreparedStatement preparedStatement;
            BigDecimal arg1;
            String arg2;

            // The code searched for comes from the row's matching STKATTRn field, not from the
            // cell value. The value itself serves only as the fallback text when no name is found.
            if ("STKATTR1_NAME".equals(columnName)) {
                mapping = stkattr1IdToStkattr1NameMapping;
                preparedStatement = stkattr1NameStatement;
                arg1 = mainRecKey == null ? null : mainRecKey;
                arg2 = stkattr1 == null ? "" : stkattr1;
            } else if ("STKATTR2_NAME".equals(columnName)) {
                mapping = stkattr2IdToStkattr2NameMapping;
                preparedStatement = stkattr2NameStatement;
                arg1 = mainRecKey == null ? null : mainRecKey;
                arg2 = stkattr2 == null ? "" : stkattr2;
            } else if ("STKATTR3_NAME".equals(columnName)) {
                mapping = stkattr3IdToStkattr3NameMapping;
                preparedStatement = stkattr3NameStatement;
                arg1 = mainRecKey == null ? null : mainRecKey;
                arg2 = stkattr3 == null ? "" : stkattr3;
            } else if ("STKATTR4_NAME".equals(columnName)) {
                mapping = stkattr4IdToStkattr4NameMapping;
                preparedStatement = stkattr4NameStatement;
                arg1 = mainRecKey == null ? null : mainRecKey;
                arg2 = stkattr4 == null ? "" : stkattr4;
            } else if ("STKATTR5_NAME".equals(columnName)) {
                mapping = stkattr5IdToStkattr5NameMapping;
                preparedStatement = stkattr5NameStatement;
                arg1 = mainRecKey == null ? null : mainRecKey;
                arg2 = stkattr5 == null ? "" : stkattr5;
            } else {
                // Any other column returns its value's text unchanged; value is known to be
                // non-null here.
                return value == null ? null : value.toString();
            }
            // The key joins the record key's text and the code with a backspace character, e.g.
            // key 1001 and code RED give "1001\bRED". A null record key contributes the text
            // "null".
            String key = arg1 + (arg2 == null ? "" : ("\b" + arg2));
            // Fallback texts are cached too, so a code without a name is not queried again; the
            // caches are never cleared while this convertor lives.
            if (mapping.containsKey(key)) {
                return mapping.get(key);
            }
            // Parameter 1 selects the work order whose stock id drives the subquery, and parameter
            // 2 is the attribute code to match.
            preparedStatement.setBigDecimal(1, arg1);
            if (arg2 != null) {
                preparedStatement.setString(2, arg2);
            }
            // Prints the statement text to standard output on every cache miss.
            System.out.println(preparedStatement.toString());
            // Only the first column of the first row is used; a null NAME is cached and returned
            // as "".
            if (preparedStatement.execute()) {
                resultSet = preparedStatement.getResultSet();
                if (resultSet != null && resultSet.next()) {
                    String name = resultSet.getString(1);
                    String returnValue = name == null ? "" : name;
                    mapping.put(key, returnValue);
                    return returnValue;
                }
            }
            // No matching row: the cell's own text is cached and shown instead.
            String returnValue = value == null ? "" : value.toString();
            mapping.put(key, returnValue);
            return returnValue;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return value == null ? null : value.toString();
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
     * A failing close prints its stack trace and ends the loop, so statements after it in the list
     * are not reached.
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
     * The statements are only added to the list after all five prepare successfully. If any
     * prepare throws, the list stays empty and the unset fields stay null. A later lookup on a
     * null statement then throws, and the method's catch returns the raw value.
     */
    public WofgAttrRenderingConvertor() {
        try {
            Connection sharedConnection = Engine.getSharedConnection();
            // Attributes 1 and 2 take names from per-stock tables keyed by STK_ID. Attributes 3 to
            // 5 go through the stock master's attribute id to a detail table. Each one is limited
            // to the stock of the work order given as the first parameter.
            stkattr1NameStatement = sharedConnection.prepareStatement(
                    "SELECT NAME FROM STKMAS_ATTR1 WHERE STK_ID IN (SELECT STK_ID FROM WOMAS WHERE REC_KEY = ?) AND STKATTR1 = ?");
            stkattr2NameStatement = sharedConnection.prepareStatement(
                    "SELECT NAME FROM STKMAS_ATTR2 WHERE STK_ID IN (SELECT STK_ID FROM WOMAS WHERE REC_KEY = ?) AND STKATTR2 = ?");
            stkattr3NameStatement = sharedConnection.prepareStatement(
                    "SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3_ID IN (SELECT STKATTR3_ID FROM STKMAS WHERE STK_ID IN (SELECT STK_ID FROM WOMAS WHERE REC_KEY = ?)) AND STKATTR3 = ?");
            stkattr4NameStatement = sharedConnection.prepareStatement(
                    "SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4_ID IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID IN (SELECT STK_ID FROM WOMAS WHERE REC_KEY = ?)) AND STKATTR4 = ?");
            stkattr5NameStatement = sharedConnection.prepareStatement(
                    "SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5_ID IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID IN (SELECT STK_ID FROM WOMAS WHERE REC_KEY = ?)) AND STKATTR5 = ?");
            preparedStatements.add(stkattr1NameStatement);
            preparedStatements.add(stkattr2NameStatement);
            preparedStatements.add(stkattr3NameStatement);
            preparedStatements.add(stkattr4NameStatement);
            preparedStatements.add(stkattr5NameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement stkattr1NameStatement = null;
    private PreparedStatement stkattr2NameStatement = null;
    private PreparedStatement stkattr3NameStatement = null;
    private PreparedStatement stkattr4NameStatement = null;
    private PreparedStatement stkattr5NameStatement = null;
    /**
     * Holds the statements in preparation order, for close() alone.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * One cache per attribute column, keyed as built in getConvertedValueString and unbounded in
     * size.
     */
    private final Map<String, String> stkattr1IdToStkattr1NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr2IdToStkattr2NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr3IdToStkattr3NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr4IdToStkattr4NameMapping = new HashMap<String, String>();
    private final Map<String, String> stkattr5IdToStkattr5NameMapping = new HashMap<String, String>();
}
