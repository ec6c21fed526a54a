/*
 * Sets a bean's custCountryId from the EP_STATE row whose STATE_ID equals its custStateId. action
 * reads the id, queries once, and writes the country only if the bean has that property. A blank
 * id, no matching row or any failure leaves the bean as it was. initialize and cleanup are empty.
 */
package com.solrolin.app.mldn2;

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

class CustomizeCustStateIdAutomator implements Automator {

    private final String stateIdFieldName = "custStateId"; //NON-NLS
    private final String countryIdFieldName = "custCountryId"; //NON-NLS

    CustomizeCustStateIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{countryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            String stateId = (String) PropertyUtils.getProperty(target, stateIdFieldName);
            // A null or empty state id returns before any connection is taken, and an old
            // custCountryId is not cleared.
            if (stateId == null || stateId.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM EP_STATE WHERE STATE_ID = ?";//NON-NLS
            stat = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, stateId);
            rs = stat.executeQuery();
            // Only the first matching row is used. For example, custStateId "S1" with a row
            // holding COUNTRY_ID "N1" sets custCountryId to "N1".
            if (rs.next()) {
                Map targetDesMap = PropertyUtils.describe(target);
                String countryIdValue = rs.getString("COUNTRY_ID");
                if (targetDesMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, countryIdValue);
                }
            }
        } catch (Throwable th) {
            // Failures, including a custStateId that is not a String, are logged here and never
            // reach the caller.
            LOG.error("error in action", th);   //NON-NLS
        } finally {
            // These close in reverse order, and all three are still null after the early return.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCustStateIdAutomator.class);
}
