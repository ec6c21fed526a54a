/*
 * Fills a record's funcId from the WFNODE table whenever its nodeId is set. The framework calls
 * action with the edited record; the node id is read by bean reflection, one WFNODE row is looked
 * up on the shared connection, and FUNC_ID is copied into funcId when the record has that
 * property.
 */
package com.solrolin.app.wfmas;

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

class CustomizeNodeIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeNodeIdAutomator.class);

    private final String nodeIdFieldName = "nodeId";
    private final String funcIdFieldName = "funcId";

    public CustomizeNodeIdAutomator() {
    }

    public String getSourceFieldName() {
        return nodeIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{funcIdFieldName};
    }

    public void initialize(ValueContext[] vca) {
    }

    /**
     * Leaves the record untouched for an empty or null node id, when no WFNODE row matches, or
     * when the record has no funcId property.
     */
    public void action(Object source, ValueContext[] vca) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String nodeId = (String) PropertyUtils.getProperty(source, nodeIdFieldName);
            if (nodeId == null || nodeId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            // Only the first matching row is read, so duplicate NODE_ID rows would take the first
            // one returned.
            ps = con.prepareStatement("SELECT * FROM WFNODE WHERE NODE_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, nodeId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return;
            }

            Map sourceMap = PropertyUtils.describe(source);

            String funcId = rs.getString("FUNC_ID");
            if (sourceMap.containsKey(funcIdFieldName)) {
                PropertyUtils.setProperty(source, funcIdFieldName, funcId);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in reverse order of opening even after an early return.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
}
