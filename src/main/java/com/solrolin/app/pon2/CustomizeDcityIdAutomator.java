/*
 * Does the same lookup as the city automator, but on the "dcityId", "dstateId" and "dcountryId"
 * properties. action reads dcityId from the bean by reflection and selects the matching EP_CITY
 * row through LocalPersistence's shared connection. It writes STATE_ID into dstateId and
 * COUNTRY_ID into dcountryId, each only if the bean has that property. initialize and cleanup are
 * empty, so each call stands alone.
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

class CustomizeDcityIdAutomator implements Automator {
    
    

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
        // Kept outside the try so the finally block can close them; any one not yet opened is
        // still null there.
        Connection sharedConnection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String cityId = (String) PropertyUtils.getProperty(bean, cityIdFieldName);
            // Nothing is looked up for a null or empty dcityId, so the targets are left as they
            // were.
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
            // An unknown city id returns without touching dstateId or dcountryId.
            if(resultSet.next() == false) {
                return;
            }
            String stateId = resultSet.getString("STATE_ID");
            // The property map is used only as a membership test, so each target is set on its own
            // and a missing one does not block the other.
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
    
    

    private final String cityIdFieldName = "dcityId";
    private final String stateIdFieldName = "dstateId";
    private final String countryIdFieldName = "dcountryId";

}
