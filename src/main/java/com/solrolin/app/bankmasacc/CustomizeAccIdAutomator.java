/*
 * Declares accId as its source and currId as its only target. When run, it reads the selected
 * account's CURR_ID from ACCMAS for the home organisation and writes it into currId. initialize
 * must run first, because it stores the home that action reads the org from. Every lookup failure
 * is logged and swallowed, leaving the record unchanged.
 */
package com.solrolin.app.bankmasacc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAccIdAutomator implements Automator {

    public String getSourceFieldName() {
        return accIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.currIdFieldName};
    }

    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    // Copies the currency of the chosen account into the record
    public void action(Object target, ValueContext[] contexts) {
        // These are declared outside the try so the finally block can close whatever was opened,
        // even after an early return.
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String orgId = this.applicationHome.getOrgId();
            String accId = (String) PropertyUtils.getProperty(target, this.accIdFieldName);
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT CURR_ID FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // If the account has no ACCMAS row for this org, currId keeps its current value.
            if (rs == null || !rs.next()) {
                return;
            }
            final Map properties = PropertyUtils.describe(target);
            String ret = rs.getString(1);
            // A null or empty CURR_ID is not copied, so an existing currency is not blanked out.
            if (ret == null || ret.length() == 0) {
                return;
            }
            // describe is used to check that the target really has a currId property, so beans
            // without one are skipped instead of raising an exception.
            if (properties.containsKey(this.currIdFieldName)) {
                PropertyUtils.setProperty(target, this.currIdFieldName, ret);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String accIdFieldName = "accId";
    private final String currIdFieldName = "currId";
    private ApplicationHome applicationHome;
    private Date docDate;
}
