/*
 * Looks up the name for a bean's account id and writes it into the bean's accName property. The
 * organisation comes from the bean's own orgId when it is non-empty, otherwise from the
 * application home found in the value contexts. The account type picks the table: S reads
 * suppliers, C reads customers, and G reads the general account master. Missing ids or an unknown
 * type clear the name instead. Failures are logged rather than thrown.
 */
package com.solrolin.epbtls.framework.automator;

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

/*
 *  Fills the account name from the supplier, customer or general account master
 *  according to the account type.
 */
class AccIdAutomator implements Automator {

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);
            Map<String, Object> properties = PropertyUtils.describe(bean);
            // Checking the described property map first means beans without an orgId property fall
            // back to the application's organisation instead of failing on the lookup.
            String orgId = properties.containsKey(orgIdFieldName) ? (String) PropertyUtils.getProperty(bean, orgIdFieldName) : null;
            if (orgId == null || orgId.length() == 0) {
                orgId = applicationHome.getOrgId();
            }
            String accId = (String) PropertyUtils.getProperty(bean, accIdFieldName);
            // A bean with no accType property is treated as G, so it is looked up in the general
            // account master.
            String accType = properties.containsKey(accTypeFieldName) ? PropertyUtils.getProperty(bean, accTypeFieldName).toString() : "G";
            String accName = "";
            // For example, accType "X" or an empty accId sets accName to null and returns before
            // any connection is opened.
            if (orgId == null || orgId.length() == 0 || accId == null || accId.length() == 0 || (accType == null || !("S".equals(accType) || "C".equals(accType) || "G".equals(accType)))) {
                // clear field
                if (properties.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(bean, accNameFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("S".equals(accType) ? "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?" 
                    : ("C".equals(accType) ? "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?" 
                    : "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?"
                    )
                    , ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // When no row matches, accName stays the empty string, unlike the null written by the
            // early exit above.
            if (rs.next()) {
                accName = rs.getString(1);
            }
            if (properties.containsKey(accNameFieldName)) {
                PropertyUtils.setProperty(bean, accNameFieldName, accName);
            }
        } catch (Throwable ex) {
            // Reflection and SQL failures are logged here and never reach the caller.
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in the reverse order they were opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    @Override
    public String getSourceFieldName() {
        // This is the property that action reads as the lookup key, while getTargetFieldNames
        // names the only property it writes.
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{accNameFieldName};
    }
    private static final Log LOG = LogFactory.getLog(AccIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String accTypeFieldName = "accType";
}
