/*
 * Fills a target bean's consStateId and consCountryId from the EP_CITY row whose CITY_ID equals
 * the bean's consCityId. The two getters name that source and those targets. action reads the
 * source by bean reflection and runs one parameterized query. It writes each column only where the
 * bean has a property of that name. initialize and cleanup are empty because the class holds only
 * constant names.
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

class CustomizeConsCityIdAutomator implements Automator {

    private final String cityIdFieldName = "consCityId"; //NON-NLS
    private final String stateIdFieldName = "consStateId"; //NON-NLS
    private final String countryIdFieldName = "consCountryId"; //NON-NLS

    CustomizeConsCityIdAutomator() {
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
            // A null or empty city id returns before any connection is opened, and the state and
            // country ids already on the bean stay as they are.
            if (cityId == null || cityId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM EP_CITY WHERE CITY_ID = ?";//NON-NLS
            stat = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, cityId);
            rs = stat.executeQuery();
            // Only the first matching row is used, and with no match the bean is untouched. For
            // example, consCityId "C1" with a row holding STATE_ID "S1" and COUNTRY_ID "N1" sets
            // consStateId to "S1" and consCountryId to "N1".
            if (rs.next()) {
                String stateIdValue = rs.getString("STATE_ID");
                Map targetDesMap = PropertyUtils.describe(target);
                // describe lists the bean's readable properties. Checking it first means a bean
                // with no consStateId just skips that write instead of throwing and losing the
                // country write as well.
                if (targetDesMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, stateIdValue);
                }
                String countryIdValue = rs.getString("COUNTRY_ID");
                if (targetDesMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, countryIdValue);
                }
            }
        } catch (Throwable th) {
            // Every failure, including a consCityId that is not a String failing the cast, is
            // logged here and not rethrown, so the caller always sees a normal return.
            LOG.error("error in action", th);   //NON-NLS
        } finally {
            // Closing runs in reverse order of opening, and any of the three may still be null if
            // the method returned or failed early.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeConsCityIdAutomator.class);
}
