/*
 * Fills a bean's "stateId" and "countryId" properties from the EP_CITY row whose CITY_ID equals
 * the bean's "cityId" property. action reads the city id by reflection and queries it through the
 * shared connection from LocalPersistence. It then copies STATE_ID and COUNTRY_ID into each target
 * property the bean actually has. initialize and cleanup are empty, so the only state is the three
 * constant property names, which getSourceFieldName and getTargetFieldNames report.
 */
package com.solrolin.app.pon2;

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
        return new String[]{
                    stateIdFieldName
                , countryIdFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        // Declared before the try so the finally block can close whatever was opened; they stay
        // null when the method returns before reaching the query.
        Connection sharedConnection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String cityId = (String) PropertyUtils.getProperty(bean, cityIdFieldName);
            // A null or empty city id skips the database work and leaves both targets unchanged.
            if(cityId == null || cityId.length() == 0) {
                return;
            }
            sharedConnection = LocalPersistence.getSharedConnection();
            preparedStatement = sharedConnection.prepareStatement(
                    "SELECT * FROM EP_CITY WHERE CITY_ID = ?"
                    , ResultSet.TYPE_FORWARD_ONLY
                    , ResultSet.CONCUR_READ_ONLY
                    );
            preparedStatement.setObject(1, cityId);
            resultSet = preparedStatement.executeQuery();
            // With no matching city row the targets keep their old values; they are not cleared.
            if(resultSet.next() == false) {
                return;
            }
            String stateId = resultSet.getString("STATE_ID");
            // describe is used only to learn which property names the bean has, so a bean lacking
            // stateId still gets countryId set, and the other way round.
            Map beanProperties = PropertyUtils.describe(bean);
            
            if(beanProperties.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(bean, stateIdFieldName, stateId);
            }
            String countryId = resultSet.getString("COUNTRY_ID");
            if(beanProperties.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(bean, countryIdFieldName, countryId);
            }
        } catch(Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(sharedConnection);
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
