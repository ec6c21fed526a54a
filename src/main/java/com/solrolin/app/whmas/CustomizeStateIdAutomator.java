/*
 * Fills in the country of a bean from its state. The stateId property is read, the matching
 * EP_STATE row is queried, and its COUNTRY_ID is written to countryId if the bean has that
 * property. The CityId automator feeds this one, since it sets stateId too. Failures are logged
 * and swallowed, and the connection, statement and result set are closed in finally.
 */
package com.solrolin.app.whmas;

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

class CustomizeStateIdAutomator implements Automator {

    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{countryIdFieldName};
    }

    public void action(Object refObject, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // A non-String stateId throws ClassCastException, which the catch below logs.
            String stateId = (String) PropertyUtils.getProperty(refObject, stateIdFieldName);
            // A null or empty stateId means no lookup, so countryId is left untouched.
            if (stateId == null || stateId.length() == 0) {
                return;
            } else {
                connection = LocalPersistence.getSharedConnection();
                ps = connection.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, stateId);
                rs = ps.executeQuery();
                // Only the first row counts; when no row matches, countryId keeps its previous
                // value.
                if (rs.next()) {
                    Map propertyMap = PropertyUtils.describe(refObject);
                    String countryId = rs.getString("COUNTRY_ID");
                    // describe lists the bean's properties, so a bean without countryId is skipped
                    // rather than failing in setProperty.
                    if(propertyMap.containsKey(countryIdFieldName)) {
                        PropertyUtils.setProperty(refObject, countryIdFieldName, countryId);
                    }
                } else {
                    return;
                }

            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Any of these may still be null after an early return or a failure.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
