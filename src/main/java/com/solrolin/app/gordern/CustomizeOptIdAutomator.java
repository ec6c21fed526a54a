/*
 * Fills a bean's description property from the OPTMAS row that matches the bean's optId and the
 * organisation id held by the application home. initialize must run before action, because action
 * reads the application home that initialize stores. action opens the shared connection, runs one
 * parameterised query and copies one column. It then releases the result set, statement and
 * connection in its finally block.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOptIdAutomator implements Automator {

    private final String optIdFieldName = "optId";
    private final String descriptionFieldName = "description";

    @Override
    public String getSourceFieldName() {
        return optIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{descriptionFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        // Caches the application home found among the contexts. If this step is skipped,
        // applicationHome stays null, action fails at getOrgId, and the catch only logs the
        // failure.
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // A non-String optId makes this cast throw. Like every failure in this method, it is
            // caught below and logged, and the bean keeps whatever state it had reached.
            String OptId = (String) PropertyUtils.getProperty(bean, optIdFieldName);
            String orgId = applicationHome.getOrgId();
            Map properties = PropertyUtils.describe(bean);

            // An empty or missing optId clears description to null instead of querying, so the
            // bean does not keep a description for an id that is gone.
            if (OptId == null || OptId.length() == 0) {
                // describe lists the bean's readable properties. Checking it skips beans that have
                // no description property, so setProperty is never called on them.
                if (properties.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(bean, descriptionFieldName, null);
                }
                return;
            }

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, OptId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();
            // With no matching row the method returns without touching description, so any earlier
            // value stays. For example, an optId "A1" unknown to the organisation leaves
            // description as it was.
            if (!rs.next()) {
                return;
            }
            String description = rs.getString("DESCRIPTION");
            if (properties.containsKey(descriptionFieldName)) {
                PropertyUtils.setProperty(bean, descriptionFieldName, description);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    private ApplicationHome applicationHome;
}
