/*
 * Fills a record's funcId from the WFTASK table whenever its taskId is set. On each call, action
 * reads the task id from the record by reflection and looks up one WFTASK row on the shared
 * connection. It then copies that row's FUNC_ID into funcId when the record exposes such a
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

class CustomizeTaskIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaskIdAutomator.class);
    private final String taskIdFieldName = "taskId";
    private final String funcIdFieldName = "funcId";

    public CustomizeTaskIdAutomator() {
    }

    public String getSourceFieldName() {
        return taskIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{funcIdFieldName};
    }

    public void initialize(ValueContext[] vca) {
    }

    /**
     * Returns without changes for a null or empty task id, no matching WFTASK row, or a record
     * lacking funcId.
     */
    public void action(Object source, ValueContext[] vca) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String taskId = (String) PropertyUtils.getProperty(source, taskIdFieldName);
            if (taskId == null || taskId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            // Only the first row of the result is used if TASK_ID matches more than one.
            ps = con.prepareStatement("SELECT * FROM WFTASK WHERE TASK_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, taskId);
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
            // The finally block runs on early returns too, releasing the result set, statement and
            // connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
}
