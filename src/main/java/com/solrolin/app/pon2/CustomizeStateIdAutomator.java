/*
 * Fills a bean's "countryId" property from the EP_STATE row whose STATE_ID equals the bean's
 * "stateId". action reads the state id by reflection and looks it up through the shared connection
 * from LocalPersistence. It writes COUNTRY_ID only when the bean has a countryId property. The
 * class keeps no state but its constant property names, and initialize and cleanup do nothing.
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

class CustomizeStateIdAutomator implements Automator {
    
    

    @Override
    public String getSourceFieldName() {
        return stateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    countryIdFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        // Held outside the try so the finally block can close whichever resources were opened;
        // they remain null after an early return.
        Connection sharedConnection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String stateId = (String) PropertyUtils.getProperty(bean, stateIdFieldName);
            // Null or empty stateId means no query and no change to countryId.
            if(stateId == null || stateId.length() == 0) {
                return;
            }
            sharedConnection = LocalPersistence.getSharedConnection();
            preparedStatement = sharedConnection.prepareStatement(
                    "SELECT * FROM EP_STATE WHERE STATE_ID = ?"
                    , ResultSet.TYPE_FORWARD_ONLY
                    , ResultSet.CONCUR_READ_ONLY
                    );
            preparedStatement.setObject(1, stateId);
            resultSet = preparedStatement.executeQuery();
            // If no state row matches, countryId keeps whatever it held before.
            if(resultSet.next() == false) {
                return;
            }
            // describe serves only to check that countryId exists on this bean before setting it.
            Map beanProperties = PropertyUtils.describe(bean);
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
    
    

    private static final Log LOG = LogFactory.getLog(CustomizeStateIdAutomator.class);
    
    

    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";

}
