/*
 * Looks up the EP_CITY row whose CITY_ID equals the bean's cityId property and copies its STATE_ID
 * and COUNTRY_ID into the bean's stateId and countryId properties. getSourceFieldName and
 * getTargetFieldNames report that one source field and those two targets. initialize and cleanup
 * keep no state. Each action call opens its statement and result set on the connection from
 * LocalPersistence and releases all three itself.
 */
package com.solrolin.app.sinvn2;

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

class CustomizeCityIdAutomator implements Automator {

    public CustomizeCityIdAutomator() {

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
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // The cast requires cityId to be a String property. A missing property or another type
            // throws, and the catch below logs it.
            String cityId = (String) PropertyUtils.getProperty(o, cityIdFieldName);

            // A null or empty ID leaves both targets untouched and skips the query.
            if (cityId == null || cityId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, cityId);

            rs = ps.executeQuery();

            // With no matching city the bean keeps its old values. Only the first row is read if
            // several match.
            if (!rs.next()) {
                return;
            }

            String stateId = rs.getString("STATE_ID");
            // describe lists the bean's readable properties, so a bean without stateId or
            // countryId skips that field instead of throwing from setProperty.
            Map props = PropertyUtils.describe(o);
            if (props.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(o, stateIdFieldName, stateId);
            }

            String countryId = rs.getString("COUNTRY_ID");
            if (props.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(o, countryIdFieldName, countryId);
            }
        } catch (Throwable t) {
            // Any failure ends the call with a log entry, and values already written stay on the
            // bean.
            LOG.error("error in action", t);
        } finally {
            // This runs on every path, the early returns included, closing in the reverse order of
            // opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
