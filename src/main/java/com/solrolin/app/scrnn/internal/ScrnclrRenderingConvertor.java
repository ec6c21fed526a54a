/*
 * Turns reference IDs in a table row into display names for rendering. It looks each name up in a
 * database and caches the result per ID. The constructor prepares one statement per supported
 * property on the engine's shared connection. getConvertedValueString picks the cache and
 * statement that match the property, answers from the cache when it can, and otherwise runs the
 * query and stores the answer. close, also reached through finalize, releases the prepared
 * statements.
 */
package com.solrolin.app.scrnn.internal;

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
 * 
 * Resolves display values for name fields based on reference IDs and rendering
 * types. Supported name fields: ACC_NAME, REF_NAME, DEPT_NAME, EMP_NAME, PROJ_NAME
 */
public class ScrnclrRenderingConvertor implements RenderingConvertor {

    /**
     * Runs close after the superclass finalizer, so the statements are released when the collector
     * finalizes an instance that was never closed explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        this.close();
    }

    /**
     * Returns "" for an empty value and null for an unknown property or any failure; otherwise
     * returns the looked-up name or a fallback text.
     */
    public String getConvertedValueString(String propertyId,
            Object value,
            Map<String, Object> rowValueMap,
            Map<String, Object> parameterMap) {
        ResultSet rs = null;
        try {
            if (value == null || value.toString().length() == 0) {
                return "";
            }
            // ORG_ID comes from the parameters and each ID comes from the row; a non-String entry
            // throws ClassCastException, which the catch-all below turns into a null result.
            final String orgId = (String) parameterMap.get("ORG_ID");
            final String accId = (String) rowValueMap.get("ACC_ID");
            final String refId = (String) rowValueMap.get("REF_ID");
            final String deptId = (String) rowValueMap.get("DEPT_ID");
            final String empId = (String) rowValueMap.get("EMP_ID");
            final String projId = (String) rowValueMap.get("PROJ_ID");
            Map<String, String> mapping;
            PreparedStatement ps;
            String idValue;
            Object orgIdValue;
            // Each branch selects a cache, a statement and an ID. PROJ_NAME leaves orgIdValue null
            // because its query has a single placeholder.
            if ("ACC_NAME".equals(propertyId)) {
                mapping = accIdToAccNameMapping;
                ps = accNameStatement;
                // A missing ID becomes "" so it can still be bound and used as a cache key.
                idValue = accId == null ? "" : accId;
                orgIdValue = orgId;
            } else if ("REF_NAME".equals(propertyId)) {
                mapping = refIdToRefNameMapping;
                ps = refNameStatement;
                idValue = refId == null ? "" : refId;
                orgIdValue = orgId;
            } else if ("DEPT_NAME".equals(propertyId)) {
                mapping = deptIdToDeptNameMapping;
                ps = deptNameStatement;
                idValue = deptId == null ? "" : deptId;
                orgIdValue = orgId;
            } else if ("EMP_NAME".equals(propertyId)) {
                mapping = empIdToEmpNameMapping;
                ps = empNameStatement;
                idValue = empId == null ? "" : empId;
                orgIdValue = orgId;
            } else if ("PROJ_NAME".equals(propertyId)) {
                mapping = projIdToProjNameMapping;
                ps = projNameStatement;
                idValue = projId == null ? "" : projId;
                orgIdValue = null;
            } else {
                return null;
            }
            // Cached values are never null, because names are normalised to "" before they are
            // stored. A hit therefore skips the database entirely.
            if (mapping.get(idValue) != null) {
                return (String) mapping.get(idValue);
            }
            // The statements are shared across calls, so each call overwrites the previous call's
            // parameters.
            ps.setString(1, idValue);
            if (orgIdValue != null) {
                ps.setString(2, (String) orgIdValue);
            }
            // A false result means there is no result set, which is handled the same way as a
            // missing row.
            if (!ps.execute()) {
                String mappedValue = value == null ? "" : value.toString();
                mapping.put(idValue, mappedValue);
                return mappedValue;
            }
            rs = ps.getResultSet();
            // With no matching row, the cell's own value is returned and cached under the ID. For
            // example, ID "A1" with value "X" caches "X", and later lookups of "A1" return "X"
            // without running a query.
            if (rs == null || !rs.next()) {
                String mappedValue = value == null ? "" : value.toString();
                mapping.put(idValue, mappedValue);
                return mappedValue;
            }
            // Only the first column of the first row is read.
            String name = rs.getString(1);
            name = name == null ? "" : name;
            mapping.put(idValue, name);
            return name;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        } finally {
            // Only the result set is closed here. The statement stays open for reuse.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * One try block wraps the whole loop, so an exception from one statement stops the rest from
     * being closed.
     */
    public void close() {
        try {
            for (PreparedStatement i : preparedStatements) {
                i.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * If preparing any statement fails, the error is printed and the later statements stay null
     * and are left out of the list. A lookup that uses one of them then fails and returns null.
     */
    public ScrnclrRenderingConvertor() {
        try {
            final Connection conn = Engine.getSharedConnection();
            accNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            refNameStatement = conn.prepareStatement("SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?");
            deptNameStatement = conn.prepareStatement("SELECT NAME FROM EP_DEPT WHERE DEPT_ID = ? AND ORG_ID = ?");
            empNameStatement = conn.prepareStatement("SELECT NAME FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ?");
            projNameStatement = conn.prepareStatement("SELECT NAME FROM PROJMAS WHERE PROJ_ID = ?");
            preparedStatements.add(accNameStatement);
            preparedStatements.add(refNameStatement);
            preparedStatements.add(deptNameStatement);
            preparedStatements.add(empNameStatement);
            preparedStatements.add(projNameStatement);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    private PreparedStatement accNameStatement = null;
    private PreparedStatement refNameStatement = null;
    private PreparedStatement deptNameStatement = null;
    private PreparedStatement empNameStatement = null;
    private PreparedStatement projNameStatement = null;
    /**
     * Holds the statements in creation order, and close uses this list.
     */
    private final List<PreparedStatement> preparedStatements = new ArrayList<PreparedStatement>();
    /**
     * These caches belong to the instance, are keyed by ID alone and have no size limit.
     */
    private final Map<String, String> accIdToAccNameMapping = new HashMap<String, String>();
    private final Map<String, String> refIdToRefNameMapping = new HashMap<String, String>();
    private final Map<String, String> deptIdToDeptNameMapping = new HashMap<String, String>();
    private final Map<String, String> empIdToEmpNameMapping = new HashMap<String, String>();
    private final Map<String, String> projIdToProjNameMapping = new HashMap<String, String>();

    public String getConvertedValueString(Object value, Map<String, Object> rowValueMap, Map<String, Object> parameterMap) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
