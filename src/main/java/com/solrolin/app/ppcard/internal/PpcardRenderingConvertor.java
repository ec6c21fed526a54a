/*
 * Turns the code columns EMP_NAME, SHOP_NAME and PM_NAME of a row into display names by looking up
 * the row's id in the database, and caches each answer for the life of the instance. The
 * constructor prepares three queries on the engine's shared connection and lists them so close can
 * release them. For each cell, getConvertedValueString picks the cache map, query and id by column
 * name, then returns the cached value or runs the query once. When the query finds nothing, the
 * cell's own text is stored and returned instead.
 */
package com.solrolin.app.ppcard.internal;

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

public class PpcardRenderingConvertor implements RenderingConvertor {

    /**
     * Field initializers run before this body, so the list already exists here. The statements are
     * added only after all three are prepared, so a failure in any prepare leaves the list empty,
     * and the error is only printed.
     */
    public PpcardRenderingConvertor() {
        try {
            Connection connection = Engine.getSharedConnection();

            empNameStatement = connection.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            shopNameStatement = connection.prepareStatement("SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ?");
            pmNameStatement = connection.prepareStatement("SELECT NAME FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?");

            preparedStatements.add(empNameStatement);
            preparedStatements.add(shopNameStatement);
            preparedStatements.add(pmNameStatement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
    private PreparedStatement empNameStatement = null;
    private PreparedStatement shopNameStatement = null;
    private PreparedStatement pmNameStatement = null;
    /**
     * Holds the statements that close releases, in preparation order.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * Keyed by employee id, then "\b", then org id; values are names or fallback cell text, never
     * null.
     */
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    /**
     * Keyed by shop id alone, because the shop query takes one parameter.
     */
    private final Map<String, String> shopIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> pmIdToPmNameMapping = new HashMap<String, String>();

    @Override
    public String getConvertedValueString(Object object, Map<String, Object> map, Map<String, Object> map1) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns "" for a null or empty cell and null for any other column. It also returns null
     * after an error, which is logged and shown to the user.
     */
    @Override
    public String getConvertedValueString(String columnName, Object object, Map<String, Object> map, Map<String, Object> map1) {
        ResultSet resultSet = null;
        try {
            if ((object == null) || (object.toString().length() == 0)) {
                return "";
            }

            // Ids are cast to String, so a non-String value in the row map throws and ends in the
            // catch.
            final String empId = (String) map.get("EMP_ID");
            final String shopId = (String) map.get("SHOP_ID");
            final String orgId = (String) map.get("ORG_ID");
            final String pmId = (String) map.get("PM_ID");

            final Map<String, String> targetMapping;
            final PreparedStatement targetStatement;
            final String primaryId;
            final String additionalParameter;
            if ("EMP_NAME".equals(columnName)) {
                targetMapping = empIdToEmpNameMapping;
                targetStatement = empNameStatement;
                primaryId = empId == null ? "" : empId;
                additionalParameter = orgId;
            } else if ("SHOP_NAME".equals(columnName)) {
                targetMapping = shopIdToProjNameMapping;
                targetStatement = shopNameStatement;
                primaryId = shopId == null ? "" : shopId;
                additionalParameter = null;
            } else if ("PM_NAME".equals(columnName)) {
                targetMapping = pmIdToPmNameMapping;
                targetStatement = pmNameStatement;
                primaryId = pmId == null ? "" : pmId;
                additionalParameter = orgId;
            } else {
                return null;
            }

            // cache key: id, plus the second query parameter after a backspace separator when present
            final String mappingKey = primaryId + (additionalParameter == null ? "" : "\b" + additionalParameter);
            // For example, EMP_NAME with EMP_ID "E1" and ORG_ID "01" gives the key "E1\b01", while
            // SHOP_NAME with SHOP_ID "S1" gives "S1".
            if (targetMapping.containsKey(mappingKey)) {
                return targetMapping.get(mappingKey);
            } else {
                // A missing id is bound as "", so the query still runs rather than failing.
                targetStatement.setString(1, primaryId);
                // The shop query has a single placeholder, so it gets no second binding.
                if (additionalParameter != null) {
                    targetStatement.setString(2, additionalParameter);
                }

                System.out.println(targetStatement.toString());
                
                // execute returns false when there is no result set; the cell text is then cached
                // as the answer.
                if (!targetStatement.execute()) {
                    final String targetString = (object == null ? "" : object.toString());
                    targetMapping.put(mappingKey, targetString);
                    return targetString;
                }
                resultSet = targetStatement.getResultSet();
                // With no matching row, the raw code value is cached and shown, so an unknown id
                // displays as itself.
                if ((resultSet == null) || (!resultSet.next())) {
                    final String targetString = (object == null ? "" : object.toString());
                    targetMapping.put(mappingKey, targetString);
                    return targetString;
                } else {
                    // Only the first column of the first row is used, and a NULL name becomes "".
                    final String targetString = resultSet.getString(1);
                    final String validTargetString = (targetString == null ? "" : targetString);
                    targetMapping.put(mappingKey, validTargetString);
                    return validTargetString;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The statement stays open for reuse; only this call's result set is closed.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Releases the statements if the instance is collected without close having been called.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * Call this after the last lookup, because later lookups would run on closed statements. An
     * exception stops the loop and is printed.
     */
    public void close() {
        try {
            for (PreparedStatement ps : preparedStatements) {
                ps.close();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
