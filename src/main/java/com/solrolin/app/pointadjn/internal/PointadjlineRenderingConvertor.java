/*
 * Turns id columns of a point-adjustment line row into display names by looking them up in the
 * database. The constructor prepares three lookup queries on the engine's shared connection. Each
 * call picks a query and a per-column cache from the column name, then builds a cache key from the
 * row's id, plus the org id parameter for departments. It returns the cached name, or it runs the
 * query and caches the first column of the first row. close releases the prepared statements, and
 * finalize also calls it.
 */
package com.solrolin.app.pointadjn.internal;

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

public class PointadjlineRenderingConvertor implements RenderingConvertor {

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    public String getConvertedValueString(String columnName, Object value, Map<String, Object> row, Map<String, Object> parameter) {

        ResultSet resultSet = null;

        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }

            // The org id comes from the parameter map and the other ids come from the row. A null
            // map throws, and the handler below deals with it, so the call returns null.
            final String orgId = (String) parameter.get("ORG_ID");
            final String projId = (String) row.get("PROJ_ID");
            final String deptId = (String) row.get("DEPT_ID");
            final String classId = (String) row.get("CLASS_ID");
            final String stkId = (String) row.get("STK_ID");

            PreparedStatement statement = null;
            Map<String, String> cache = null;
            String groupId = null;
            String itemId = null;

            if ("PROJ_NAME".equals(columnName)) {
                cache = projIdToProjNameMapping;
                statement = projNameStatement;
                groupId = projId == null ? "" : projId;
            } else if ("DEPT_NAME".equals(columnName)) {
                cache = deptIdToDeptNameMapping;
                statement = deptNameStatement;
                groupId = deptId == null ? "" : deptId;
                itemId = orgId;
            } else if ("CLASS_NAME".equals(columnName)) {
                cache = classIdToClassNameMapping;
                statement = classNameStatement;
                groupId = classId == null ? "" : classId;
            } else {
                // Any column other than the three name columns gets null.
                return null;
            }

            // The key joins the group and the item with a backspace separator. For example, dept
            // D1 in org 01 gives "D1\b01", so the same department under different orgs is cached
            // separately; project and class keys are just the id.
            final String value_ = groupId + (itemId == null ? "" : '\b' + itemId);

            //try cache
            if (cache.containsKey(value_)) {
                return cache.get(value_);
            }

            //query
            statement.setString(1, groupId);

            if (itemId != null) {
                statement.setString(2, itemId);
            }

            System.out.println(statement.toString());

            // execute returns false when no result set is produced. The raw value is then cached
            // and returned as the name.
            if (statement.execute() == false) {
                final String valueString = value == null ? "" : value.toString();

                cache.put(value_, valueString);

                return valueString;
            } else {
                resultSet = statement.getResultSet();
            }

            // When no row matches, the original value is used instead, and it is cached too. Later
            // calls for the same key then skip the query even if the row is added afterward.
            if (resultSet == null || resultSet.next() == false) {
                final String valueString = value == null ? "" : value.toString();
                cache.put(value_, valueString);
                return valueString;
            } else {
                final String value__ = resultSet.getString(1);
                // A null name column is cached and returned as the empty string.
                final String valueString = (value__ == null ? "" : value__);
                cache.put(value_, valueString);

                return valueString;
            }

        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // Only the result set is closed here; the statements stay open for reuse until close.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        // Reached only after an exception was caught, logged and shown to the user.
        return null;
    }

    /**
     * Closes the statements in the order they were registered. An exception on one ends the loop
     * and is only printed.
     */
    public void close() {
        try {

            for (PreparedStatement statement : this.preparedStatements) {
                statement.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The statements are added to the list only after all three prepare successfully. If any
     * prepare fails, the exception is printed, the later fields stay null and none are registered
     * for close.
     */
    public PointadjlineRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();

            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            classNameStatement = connection.prepareStatement("SELECT CLASS_NAME FROM POS_VIP_CLASS WHERE CLASS_ID = ?");

            preparedStatements.add(projNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(classNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement projNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement classNameStatement = null;
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> classIdToClassNameMapping = new HashMap<String, String>();

    /**
     * The form without a column name always throws.
     */
    @Override
    public String getConvertedValueString(Object value, Map<String, Object> row, Map<String, Object> parameter) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
