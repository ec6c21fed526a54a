/*
 * Fills a bean's currId property from its orgId each time the framework runs this automator.
 * getSourceFieldName and getTargetFieldNames declare orgId as the input and currId as the output.
 * action reads orgId through PropertyUtils, looks up that organization's CURR_ID in EP_ORG and
 * writes it back. initialize and cleanup keep no state, so each call to action stands alone.
 */
package com.solrolin.app.nonstkmas;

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

    private final static String EMPTY = "";
    private static final Log LOG = LogFactory.getLog(CustomizeOrgIdToCurrIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String currIdFieldName = "currId";

    public String getSourceFieldName() {
        return this.orgIdFieldName;
    }

    public String[] getTargetFieldNames() {
		return new String[]{ this.currIdFieldName, };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String orgId = (String) PropertyUtils.getProperty(bean, this.orgIdFieldName);
            // A null or empty orgId sets currId to the empty string without touching the database.
            if (orgId == null || orgId.length() == 0) {
                PropertyUtils.setProperty(bean, this.currIdFieldName, CustomizeOrgIdToCurrIdAutomator.EMPTY);
                return;
            }
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            rs = ps.executeQuery();
            // When no EP_ORG row matches, currId keeps whatever value it already had.
            if (rs.next() == false) {
                return;
            }
            final Map props = PropertyUtils.describe(bean);
            final String currId = rs.getString("CURR_ID");
            // currId is written only if describe lists that property for the bean.
            if (props.containsKey(this.currIdFieldName)) {
                PropertyUtils.setProperty(bean, this.currIdFieldName, currId);
            }
        } catch (Throwable th) {
            CustomizeOrgIdToCurrIdAutomator.LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
}
