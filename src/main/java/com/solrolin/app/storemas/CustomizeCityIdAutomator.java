/*
 * Fills in a bean's stateId and countryId from the EP_CITY row whose CITY_ID matches the bean's
 * cityId. The framework learns from getSourceFieldName which field triggers the automator and from
 * getTargetFieldNames which fields it writes. action reads the source field by reflection, runs
 * one parameterised query and copies each target only when the bean has that property. initialize
 * and cleanup keep no state, so instances hold only the fixed field names. Any exception is
 * logged, never rethrown.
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

class CustomizeCityIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {stateIdFieldName, countryIdFieldName};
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
            // The cast expects a String; a property of another type throws ClassCastException,
            // which the catch below logs.
            String cityId = (String) PropertyUtils.getProperty(bean, cityIdFieldName);
            // A null or empty city skips the query and leaves the targets as they were; the
            // finally block still runs, with all three resources still null.
            if (cityId == null || cityId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough because only the first matching row is
            // read.
            preparedStatement = connection.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, cityId);
            resultSet = preparedStatement.executeQuery();
            // With no matching city the bean is left unchanged; with several matches only the
            // first row is used.
            if (resultSet.next() == false) {
                return;
            }
            String stateId = resultSet.getString("STATE_ID");
            @SuppressWarnings("unchecked")
            Map<String, Object> describe = PropertyUtils.describe(bean);
            if (describe.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(bean, stateIdFieldName, stateId);
            }
            String countryId = resultSet.getString("COUNTRY_ID");
            if (describe.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(bean, countryIdFieldName, countryId);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Resources are closed in reverse order of opening, on early returns as well as after
            // errors.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCityIdAutomator.class);
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
}
