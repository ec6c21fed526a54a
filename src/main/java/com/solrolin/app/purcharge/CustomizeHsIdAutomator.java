/*
 * Fills a bean's hsName property from the STKHS table when the bean's hsId is the source of an
 * automator run. action reads hsId through bean reflection, looks up the row whose HS_ID matches,
 * and copies its NAME column into hsName. An empty id or a missing row leaves the bean unchanged,
 * and any error is logged and swallowed. The result set, statement and connection are closed in
 * that order in the finally block.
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

class CustomizeHsIdAutomator implements Automator {

    public String getSourceFieldName() {
        return hsIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{hsNameFieldName};
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        Connection _conn = null;
        PreparedStatement _pStmt = null;
        ResultSet _rs = null;

        try {
            String hsId = (String) PropertyUtils.getProperty(bean, hsIdFieldName);

            // A null or empty hsId returns before any database work, so hsName keeps whatever
            // value it already had.
            if (hsId == null || hsId.length() == 0) {
                return;
            }

            _conn = LocalPersistence.getSharedConnection();
            String _sql = "SELECT * FROM STKHS WHERE HS_ID = ?";
            _pStmt = _conn.prepareStatement(_sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            _pStmt.setObject(1, hsId);
            _rs = _pStmt.executeQuery();

            if (!_rs.next()) {
                return;
            }

            // describe lists the bean's readable properties, so a bean without an hsName property
            // is skipped quietly instead of making setProperty throw into the catch block.
            Map map = PropertyUtils.describe(bean);
            String hsName = _rs.getString("NAME");
            if (map.containsKey(hsNameFieldName)) {
                PropertyUtils.setProperty(bean, hsNameFieldName, hsName);
            }
        } catch (Throwable ex) {
            // Catching Throwable keeps every failure away from the caller, including a
            // ClassCastException from a non-String hsId and SQL or reflection errors; the log is
            // the only trace.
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
    private static final Log LOG = LogFactory.getLog(CustomizeHsIdAutomator.class);
    private final String hsIdFieldName = "hsId";
    private final String hsNameFieldName = "hsName";
}
