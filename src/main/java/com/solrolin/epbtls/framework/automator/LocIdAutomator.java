/*
 * Fills a bean's orgId and locName from the EP_LOC row for its locId, using LocalPersistence's
 * shared connection, and writes each one only where the bean has that property. A blank locId
 * skips the query, and the finally block closes whatever result set, statement and connection were
 * opened, on every path.
 */
package com.solrolin.epbtls.framework.automator;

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

class LocIdAutomator implements Automator {

    private static final transient Log LOG = LogFactory.getLog(LocIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String locNameFieldName = "locName";

    @Override
    public String getSourceFieldName() {
        return locIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{orgIdFieldName, locNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            // These empty defaults mean that when no row matches, orgId is left alone and locName
            // is cleared to an empty string.
            String orgId = "";
            String locName = "";
            if (locId == null || locId.length() == 0) {
                return;
            } else {
                con = LocalPersistence.getSharedConnection();
                st = con.prepareStatement("SELECT ORG_ID, NAME FROM EP_LOC WHERE LOC_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                st.setObject(1, locId);
                rs = st.executeQuery();
                if (rs.next()) {
                    orgId = rs.getString(1);
                    locName = rs.getString(2);
                }
            }
            Map properties = PropertyUtils.describe(bean);
            // The organisation is written only when a non-empty value came back, whereas locName
            // is written whenever the property exists, even when it is empty or null.
            if (properties.containsKey(orgIdFieldName) && orgId != null && orgId.length() != 0) {
                PropertyUtils.setProperty(bean, orgIdFieldName, orgId);
            }
            if (properties.containsKey(locNameFieldName)) {
                PropertyUtils.setProperty(bean, locNameFieldName, locName);
            }
        } catch (Throwable ex) {
            // Throwable is caught, so errors as well as exceptions are logged here rather than
            // passed on.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(st);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
