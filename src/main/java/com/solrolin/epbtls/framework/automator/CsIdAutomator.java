/*
 * Fills a bean's name field from the CSMAS table given its cs id and an org id. initialize must
 * run before action, since it stores the application home whose org id is used when the bean has
 * none. action resolves the org id, queries by cs id and org id, and writes the found name, or an
 * empty string, into the name property. The two constructors choose the source and target property
 * names.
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

class CsIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CsIdAutomator.class);
    private final String CS_ID = "csId";
    private final String CS_NAME = "csName";
    private final String orgIdFieldName = "orgId";
    private final String csIdFieldName;
    private final String csNameFieldName;
    private ApplicationHome applicationHome;

    /**
     * Uses the property names csId and csName.
     */
    public CsIdAutomator() {
        this.csIdFieldName = CS_ID;
        this.csNameFieldName = CS_NAME;
    }

    /**
     * Takes the bean property names for the id and the name.
     */
    public CsIdAutomator(String csId, String csName) {
        this.csIdFieldName = csId;
        this.csNameFieldName = csName;
    }

    @Override
    public String getSourceFieldName() {
        return csIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{csNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // Kept for action, which falls back on its org id; if action runs before this,
        // applicationHome is null and that fallback throws, which the catch logs.
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final Map<String, Object> describedBean = PropertyUtils.describe(bean);
            String orgId = null;
            // orgId is read only if the bean exposes it, so beans without an org field still work.
            if (describedBean.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            }
            // An empty or missing org id on the bean falls back to the application's org id.
            if (orgId == null || orgId.length() == 0) {
                orgId = applicationHome.getOrgId();
            }
            String accId = (String) PropertyUtils.getProperty(bean, csIdFieldName);
            // The default used when no row matches.
            String accName = "";

            // With no org id or no cs id, nothing is queried and the name field is not touched.
            if (orgId == null || orgId.length() == 0 || accId == null || accId.length() == 0) {
                return;
            }

            c = LocalPersistence.getSharedConnection();
            ps = c.prepareStatement("SELECT NAME FROM CSMAS WHERE CS_ID = ? AND ORG_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            // Only the first column of the first row is read.
            if (rs.next()) {
                accName = rs.getString(1);
            }
            // The name is written even when no row was found, so an unknown cs id such as "X9"
            // clears the name to "" rather than leaving a stale one.
            if (describedBean.containsKey(csNameFieldName)) {
                PropertyUtils.setProperty(bean, csNameFieldName, accName);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }

    @Override
    public void cleanup() {
    }
}
