/*
 * Turns raw ids in a line row into display names for six name fields, querying the database
 * through statements prepared once in the constructor and caching each answer per instance.
 * getConvertedValueString picks a cache and statement from the field name, builds a key from the
 * row's id and, for the four ORG_ID-filtered fields, the org id from fixedValues, and queries only
 * on a cache miss. Statements come from the engine's shared connection and are released by close,
 * which finalize also calls. Nothing removes cache entries, so a name changed in the database
 * after its first lookup is not seen again by the same instance.
 */
package com.solrolin.app.mulorgn.internal;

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

public class MulorglineRenderingConvertor implements RenderingConvertor {

    /**
     * Runs the superclass finalizer, then closes the prepared statements when the instance is
     * collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        close();
    }

    /**
     * Returns "" for a null or empty originalValue, null for an unsupported field name or on any
     * error, and otherwise the looked-up name. The id that is bound comes from loadedTupleValues,
     * not originalValue, so originalValue only triggers the empty shortcut and supplies the
     * fallback text when no row matches.
     */
    @Override
    public String getConvertedValueString(String fieldName, Object originalValue, Map<String, Object> loadedTupleValues, Map<String, Object> fixedValues) {
        ResultSet resultSet = null;
        PreparedStatement preparedStatement = null;
        String tableId = null;
        String filterOrgId = null;
        Map<String, String> mapping = null;
        try {
            if (originalValue == null || originalValue.toString().length() == 0) {
                return "";
            }
            // ORG_ID comes from the fixed values shared by all rows, the ids from the current row;
            // a non-String value throws ClassCastException, which the catch turns into a null
            // result.
            final String orgId = (String) fixedValues.get("ORG_ID");
            final String accId = (String) loadedTupleValues.get("ACC_ID");
            final String deptId = (String) loadedTupleValues.get("DEPT_ID");
            final String projId = (String) loadedTupleValues.get("PROJ_ID");
            final String oriDeptId = (String) loadedTupleValues.get("ORI_DEPT_ID");
            final String oriProjId = (String) loadedTupleValues.get("ORI_PROJ_ID");
            final String oriAccId = (String) loadedTupleValues.get("ORI_ACC_ID");
            // Each branch picks a cache, a statement and the id; filterOrgId is set only for the
            // four queries that take ORG_ID as a second parameter, while both project lookups bind
            // the id alone.
            if ("ACC_NAME".equals(fieldName)) {
                mapping = accIdToAccNameMapping;
                preparedStatement = accNameStatement;
                // A missing id is bound as an empty string rather than null, so the lookup still
                // runs and its outcome is cached under that empty id.
                tableId = accId == null ? "" : accId;
                filterOrgId = orgId;
            } else if ("ORI_PROJ_NAME".equals(fieldName)) {
                mapping = oriprojIdToOriprojNameMapping;
                preparedStatement = oriporjNameStatement;
                tableId = oriProjId == null ? "" : oriProjId;
            } else if ("DEPT_NAME".equals(fieldName)) {
                mapping = deptIdToDeptNameMapping;
                preparedStatement = deptNameStatement;
                tableId = deptId == null ? "" : deptId;
                filterOrgId = orgId;
            } else if ("ORI_DEPT_NAME".equals(fieldName)) {
                mapping = orideptIdToOrideptNameMapping;
                preparedStatement = orideptNameStatement;
                tableId = oriDeptId == null ? "" : oriDeptId;
                filterOrgId = orgId;
            } else if ("PROJ_NAME".equals(fieldName)) {
                mapping = projIdToProjNameMapping;
                preparedStatement = projNameStatement;
                tableId = projId == null ? "" : projId;
            } else if ("ORI_ACC_NAME".equals(fieldName)) {
                mapping = oriAccIdToOriAccNameMapping;
                preparedStatement = oriAccNameStatement;
                tableId = oriAccId == null ? "" : oriAccId;
                filterOrgId = orgId;
            } else {
                // Unknown field names return null without touching any cache or statement.
                return null;
            }

            // cache key: the looked-up id, followed by the org id (backspace-separated) where the query filters on it
            final String key = tableId + (filterOrgId == null ? "" : ("\b" + filterOrgId));
            // Hits include cached fallbacks and empty names, so an id that found no row is not
            // queried again. For example, ACC_NAME with ACC_ID "A1" and ORG_ID "01" uses key
            // "A1\b01", while PROJ_NAME with PROJ_ID "P1" uses just "P1".
            if (mapping.containsKey(key)) {
                return mapping.get(key);
            }
            
            // The statements are shared across calls, so parameters are rebound on every miss; the
            // project statements have only parameter 1.
            preparedStatement.setString(1, tableId);
            if (filterOrgId != null) {
                preparedStatement.setString(2, filterOrgId);
            }
            System.out.println(preparedStatement.toString());
            // Only the first column of the first row is used, and a null column is stored and
            // returned as "".
            if (preparedStatement.execute()) {
                resultSet = preparedStatement.getResultSet();
                if (resultSet != null && resultSet.next()) {
                    final String convertedValue = resultSet.getString(1);
                    final String returnValue = convertedValue == null ? "" : convertedValue;
                    mapping.put(key, returnValue);
                    return returnValue;
                } else {
                    // No matching row: the original value's text is cached and returned, so an
                    // unknown id is displayed as itself.
                    final String returnValue = originalValue == null ? "" : originalValue.toString();
                    mapping.put(key, returnValue);
                    return returnValue;
                }
            } else {
                final String returnValue = originalValue == null ? "" : originalValue.toString();
                mapping.put(key, returnValue);
                return returnValue;
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Only the result set is closed here; the statements stay open for reuse until close.
            try {
                if (resultSet != null) {
                    resultSet.close();
                    resultSet = null;
                }
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    /**
     * Closes the statements registered in the constructor, in preparation order; errors are
     * printed, not thrown.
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
     * One statement per supported field, prepared in the constructor and rebound on each cache
     * miss.
     */
    private PreparedStatement accNameStatement = null;
    private PreparedStatement oriporjNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement orideptNameStatement = null;
    private PreparedStatement projNameStatement = null;
    private PreparedStatement oriAccNameStatement = null;
    /**
     * Collects all six statements so close can release them.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();

    /**
     * Per-field caches keyed by id, plus a backspace and the org id for org-filtered fields; they
     * live as long as the instance.
     */
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> oriprojIdToOriprojNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> orideptIdToOrideptNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();
    private final Map<String, String> oriAccIdToOriAccNameMapping = new HashMap<String, String>();

    /**
     * Prepares the lookups on the engine's shared connection; the ORG_ID-filtered queries take the
     * id as parameter 1 and the org as parameter 2, matching the binding order in
     * getConvertedValueString. A failure is only printed, leaving the statements after it unset
     * and unlisted.
     */
    public MulorglineRenderingConvertor() {
        try {
            final Connection connection = Engine.getSharedConnection();
            accNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            // Each ORI_ field runs the same SQL as its plain counterpart but through its own
            // statement and cache, so an id shared by both fields is queried once for each.
            oriporjNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            deptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            orideptNameStatement = connection.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            projNameStatement = connection.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            oriAccNameStatement = connection.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            preparedStatements.add(accNameStatement);
            preparedStatements.add(oriporjNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(orideptNameStatement);
            preparedStatements.add(projNameStatement);
            preparedStatements.add(oriAccNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public String getConvertedValueString(Object originalValue, Map<String, Object> loadedTupleValues, Map<String, Object> fixedValues) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
