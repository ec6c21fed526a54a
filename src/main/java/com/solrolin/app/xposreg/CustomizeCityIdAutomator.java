/*
 * Derives state and country ids from a city id. When the bean's cityId is set, it reads the
 * EP_CITY row with that CITY_ID over a JDBC connection from LocalPersistence. It then copies that
 * row's STATE_ID and COUNTRY_ID into the bean's stateId and countryId. Apart from its constant
 * property names the class holds no state, and each action call opens and releases its own
 * connection, statement and result set.
 */
package com.solrolin.app.xposreg;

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

    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";

    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stateIdFieldName, countryIdFieldName};
    }

    public void initialize(com.bririren.framework.ValueContext[] valueContexts) {
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String cityId = (String) PropertyUtils.getProperty(applicant, cityIdFieldName);
            if (cityId == null || cityId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // The cursor is forward-only and read-only; only the first row is ever read.
            preparedStatement = connection.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, cityId);
            resultSet = preparedStatement.executeQuery();
            // An unknown city leaves stateId and countryId as they were; the finally block still
            // runs.
            if (!resultSet.next()) {
                return;
            }

            String stateId = resultSet.getString("STATE_ID");
            Map objectBeanDescription = PropertyUtils.describe(applicant);
            // Each target is written only if the bean exposes it, so a bean with stateId but no
            // countryId still gets its state filled. A null column is copied as null.
            if (objectBeanDescription.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(applicant, stateIdFieldName, stateId);
            }

            String countryId = resultSet.getString("COUNTRY_ID");
            if (objectBeanDescription.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(applicant, countryIdFieldName, countryId);
            }

        } catch (Throwable throwable) {
            // Throwable is caught, so even errors are only logged. A failure after stateId is set
            // leaves countryId unchanged.
            LOG.error("error in action", throwable);
        } finally {
            // Runs on every exit, including the early returns, and closes the resources in reverse
            // order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
