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

class PmIdAutomator implements Automator {

    /**
     * retrieves the source field name
     * 
     * @return pmId field name
     */
    @Override
    public String getSourceFieldName() {
        return pmIdFieldName;
    }

    /**
     * retrieves an array of target(ONLY ONE!!!) field name
     * 
     * @return an array consists of name field name
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    nameFieldName
                };
    }

    /**
     * initialize ApplicationHome using ValueContext[]
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Looks up the payment method name for pmId and sets it into the name field.
     * Sets null when the organisation or pmId is missing.
     */
    @Override
    public void action(Object attachedObject, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            Map fieldMap = PropertyUtils.describe(attachedObject);

            String orgId = null;
            if (fieldMap.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(attachedObject, orgIdFieldName);
            }

            final String pmId = (String) PropertyUtils.getProperty(attachedObject, pmIdFieldName);
            String name = "";

            // A blank orgId on the bean falls back to the application home, which initialize must
            // have set first or this line throws.
            if (orgId == null || orgId.length() == 0) {
                orgId = this.applicationHome.getOrgId();
            }

            // nothing to look up without an organisation and a payment method
            if (orgId == null || orgId.length() == 0 || pmId == null || pmId.length() == 0) {
                if (fieldMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(attachedObject, nameFieldName, null);
                }
                return;
            }

            // The finally block closes this shared connection through LocalPersistence along with
            // the statement and result set.
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT NAME FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, pmId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // Only the first matching row is used; no match writes an empty string, not null,
            // unlike the blank-input case.
            if (rs.next()) {
                name = rs.getString(1);
            }

            if (fieldMap.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(attachedObject, nameFieldName, name);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * No implementation is necessary.
     */
    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(PmIdAutomator.class);

    private ApplicationHome applicationHome;
    private final String orgIdFieldName = "orgId";
    private final String pmIdFieldName = "pmId";
    private final String nameFieldName = "name";
}
