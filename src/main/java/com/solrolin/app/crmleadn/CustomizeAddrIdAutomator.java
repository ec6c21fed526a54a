/*
 * Automator with addrId as its source field and name as its only target. action reads addrId,
 * looks it up in EP_ADDRTYPE on the shared local connection, and writes the row's NAME column into
 * name. A null or empty ID, an unknown ID, or any error leaves the bean unchanged, and errors are
 * logged.
 */
package com.solrolin.app.crmleadn;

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

class CustomizeAddrIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAddrIdAutomator.class);
    private final String addrIdFieldName = "addrId";
    private final String nameFieldName = "name";

    @Override
    public String getSourceFieldName() {
        return addrIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection sharedConnection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String name = null;
            String addrId = (String) PropertyUtils.getProperty(bean, addrIdFieldName);
            // An empty or null ID skips the database entirely.
            if (addrId == null || addrId.length() == 0) {
                return;
            }
            //get the connection to check if the ADDR_ID exists in EP_ADDRTYPE table
            sharedConnection = LocalPersistence.getSharedConnection();
            ps = sharedConnection.prepareStatement("SELECT * FROM EP_ADDRTYPE WHERE ADDR_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, addrId);
            rs = ps.executeQuery();
            // An ID with no EP_ADDRTYPE row leaves name at its current value rather than clearing
            // it.
            if (!rs.next()) {
                return;
            }
            Map<String, Object> beanProperties = PropertyUtils.describe(bean);
            name = rs.getString("NAME");
            // Checking the described properties first means a bean without a name property is left
            // alone instead of causing an error.
            if (beanProperties.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(bean, nameFieldName, name);
            }
        } catch (Throwable e) {
            LOG.error("error in action", e);
        } finally {
            // These closes run even after the early returns, when the result set, the statement or
            // the connection may still be null; they close in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(sharedConnection);
        }
    }

    @Override
    public void cleanup() {
    }

}
