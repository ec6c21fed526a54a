/*
 * Derives a bean's currId from its orgId by reading CURR_ID from the EP_ORG row with the matching
 * ORG_ID. action reads orgId by reflection, queries one row, and writes the column into currId
 * only when the bean exposes that property. The result set, statement and connection are closed in
 * the finally block whatever happens.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOrgIdToCurrIdAutomator implements Automator {
    
    public String getSourceFieldName() {
        return orgIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{currIdFieldName};
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        Connection _conn = null;
        PreparedStatement _pStmt = null;
        ResultSet _rs = null;

        try {
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);

            // A null or empty orgId clears currId to the empty string rather than leaving it as it
            // was. This write has no describe check, so a bean without currId lands in the catch
            // block and the failure is only logged.
            if (orgId == null || orgId.length() == 0) {
                PropertyUtils.setProperty(bean, currIdFieldName, EMPTY);
                return;
            }

            _conn = LocalPersistence.getSharedConnection();
            String _sql = "SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ?";
            _pStmt = _conn.prepareStatement(_sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            _pStmt.setObject(1, orgId);
            _rs = _pStmt.executeQuery();

            // When no EP_ORG row matches, currId keeps its previous value, unlike the empty-orgId
            // case above.
            if (!_rs.next()) {
                return;
            }

            // Checking describe first means a bean that has orgId but no currId property is
            // skipped without an error.
            Map map = PropertyUtils.describe(bean);
            String currId = _rs.getString("CURR_ID");
            if (map.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(bean, currIdFieldName, currId);
            }
        } catch (Throwable ex) {
            // Any failure, including a non-String orgId, is logged and not rethrown, so the caller
            // cannot tell a failed lookup from a missing row.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(_rs);
            LocalPersistence.closeStatement(_pStmt);
            LocalPersistence.closeConnection(_conn);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeOrgIdToCurrIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String currIdFieldName = "currId";
    private static final String EMPTY = "";
}
