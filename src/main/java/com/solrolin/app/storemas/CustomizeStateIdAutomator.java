/*
 * Fills in a bean's countryId from the EP_STATE row whose STATE_ID matches the bean's stateId. The
 * framework finds the trigger field through getSourceFieldName and the single written field
 * through getTargetFieldNames. action reads stateId by reflection, queries once and copies
 * COUNTRY_ID only if the bean has a countryId property. Any exception is logged inside action, so
 * the caller never sees it.
 */
package com.solrolin.app.storemas;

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

    @Override
    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {countryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] clients) {
    }

    @Override
    public void action(Object bean, ValueContext[] clients) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // A non-String stateId fails the cast, and the catch block logs it.
            String stateId = (String) PropertyUtils.getProperty(bean, stateIdFieldName);
            // A null or empty state means no query runs and countryId keeps its current value.
            if (stateId == null || stateId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, stateId);
            resultSet = preparedStatement.executeQuery();
            // An unknown state leaves countryId untouched; if several rows match, only the first
            // one counts.
            if (resultSet.next() == false) {
                return;
            }
            String countryId = resultSet.getString("COUNTRY_ID");
            @SuppressWarnings("unchecked")
            Map<String, Object> describe = PropertyUtils.describe(bean);
            if (describe.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(bean, countryIdFieldName, countryId);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // The close calls run on every path, including the early returns above.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
