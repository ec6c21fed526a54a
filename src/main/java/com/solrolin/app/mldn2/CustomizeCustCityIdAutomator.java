/*
 * Fills a bean's custStateId and custCountryId from the EP_CITY row whose CITY_ID matches its
 * custCityId. The getters name that source and those targets. action queries once with the id as a
 * bind parameter and copies each column only where the bean has the matching property. initialize
 * and cleanup are empty because the class keeps only constant names.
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

class CustomizeCustCityIdAutomator implements Automator {

    private final String cityIdFieldName = "custCityId"; //NON-NLS
    private final String stateIdFieldName = "custStateId"; //NON-NLS
    private final String countryIdFieldName = "custCountryId"; //NON-NLS

    CustomizeCustCityIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{stateIdFieldName, countryIdFieldName};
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

            String cityId = (String) PropertyUtils.getProperty(target, cityIdFieldName);
            // A blank city id returns at once with no query, and it does not clear the state or
            // country ids already set.
            if (cityId == null || cityId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM EP_CITY WHERE CITY_ID = ?";//NON-NLS
            stat = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, cityId);
            rs = stat.executeQuery();
            // Only the first matching row counts, and no match changes nothing. For example,
            // custCityId "C1" with a row holding STATE_ID "S1" and COUNTRY_ID "N1" sets
            // custStateId to "S1" and custCountryId to "N1".
            if (rs.next()) {
                String stateIdValue = rs.getString("STATE_ID");
                Map targetDesMap = PropertyUtils.describe(target);
                // The describe check lets a bean without custStateId skip that write. Otherwise
                // setProperty would throw and the country write would never run.
                if (targetDesMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, stateIdValue);
                }
                String countryIdValue = rs.getString("COUNTRY_ID");
                if (targetDesMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, countryIdValue);
                }
            }
        } catch (Throwable th) {
            // Every failure, including a custCityId that is not a String, is logged and swallowed,
            // so the caller cannot tell it from success.
            LOG.error("error in action", th);   //NON-NLS
        } finally {
            // Close order is the reverse of opening, and early exits leave the unopened resources
            // null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCustCityIdAutomator.class);
}
