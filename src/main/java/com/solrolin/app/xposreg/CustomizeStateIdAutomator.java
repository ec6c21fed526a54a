/*
 * Fills a bean's countryId from the EP_STATE row whose STATE_ID matches the bean's stateId. It
 * queries through a JDBC connection from LocalPersistence and sets the property by name. Its
 * source field, stateId, is also a target of the city-id automator, so a city lookup that writes
 * stateId supplies the value read here.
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

class CustomizeStateIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";

    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{countryIdFieldName};
    }

    public void initialize(com.bririren.framework.ValueContext[] valueContexts) {
    }

    public void action(Object applicant, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String stateId = (String) PropertyUtils.getProperty(applicant, stateIdFieldName);
            // Nothing is queried for a null or empty stateId, and countryId is left as it is.
            if (stateId == null || stateId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stateId);
            resultSet = preparedStatement.executeQuery();
            // An unknown state id leaves countryId unchanged.
            if (!resultSet.next()) {
                return;
            }

            Map objectBeanDescription = PropertyUtils.describe(applicant);
            String countryId = resultSet.getString("COUNTRY_ID");
            // A bean without a countryId property is skipped instead of failing in setProperty.
            if (objectBeanDescription.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(applicant, countryIdFieldName, countryId);
            }

        } catch (Throwable throwable) {
            // Any Throwable, including a ClassCastException from a non-String stateId, is logged
            // rather than thrown.
            LOG.error("error in action", throwable);
        } finally {
            // Runs on every path, including the early returns, closing the result set, statement
            // and connection in reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
