/*
 * Fills in the state and country of a bean from its city. The city id is read off the bean with
 * PropertyUtils, the matching EP_CITY row is looked up, and its STATE_ID and COUNTRY_ID are copied
 * into the bean's stateId and countryId properties. getSourceFieldName and getTargetFieldNames
 * give the framework the field this automator reads and the fields it writes. Any error is logged
 * and swallowed, and the JDBC resources are closed in the finally block.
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

class CustomizeCityIdAutomator implements Automator {

    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stateIdFieldName, countryIdFieldName};
    }

    public void action(Object refObject, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The cast needs a String property; any other type throws ClassCastException, which
            // the Throwable catch logs, leaving the bean unchanged.
            String cityId = (String) PropertyUtils.getProperty(refObject, cityIdFieldName);
            // A null or empty city id runs no query and leaves stateId and countryId as they are.
            if (cityId == null || cityId.length() == 0) {
                return;
            } else {
                connection = LocalPersistence.getSharedConnection();
                ps = connection.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, cityId);
                rs = ps.executeQuery();
                // Only the first matching row is used; with no match the targets keep their old
                // values.
                if (rs.next()) {
                    String stateId = rs.getString("STATE_ID");
                    // Checking the property map first means a bean without stateId or countryId
                    // skips that set instead of throwing.
                    Map propertyMap = PropertyUtils.describe(refObject);
                    if(propertyMap.containsKey(stateIdFieldName)) {
                        // If setting countryId fails later, stateId stays changed, so the update
                        // can be partial.
                        PropertyUtils.setProperty(refObject, stateIdFieldName, stateId);
                    }
                    
                    String countryId = rs.getString("COUNTRY_ID");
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
            // Closed in the reverse order of opening; any of the three may still be null if the
            // method returned or failed before it was opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
