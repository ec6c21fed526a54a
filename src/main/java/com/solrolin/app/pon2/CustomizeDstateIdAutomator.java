/*
 * Fills a bean's "dcountryId" property from the EP_STATE row whose STATE_ID equals the bean's
 * "dstateId". action reads dstateId by reflection and runs a single-row lookup on
 * LocalPersistence's shared connection. It copies COUNTRY_ID only if the bean exposes dcountryId.
 * getSourceFieldName and getTargetFieldNames report those two names, and initialize and cleanup
 * are empty.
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

class CustomizeDstateIdAutomator implements Automator {
    
    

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
        // Initialised to null outside the try so the finally block can close exactly what was
        // opened before any early return or failure.
        Connection sharedConnection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String stateId = (String) PropertyUtils.getProperty(bean, stateIdFieldName);
            // A null or empty state id leaves dcountryId unchanged and opens no statement.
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
            // With no EP_STATE row for the id, dcountryId is not cleared; it keeps its prior
            // value.
            if(resultSet.next() == false) {
                return;
            }
            // The property map only answers whether dcountryId exists, so beans without it pass
            // through with no write.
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
    
    

    private final String stateIdFieldName = "dstateId";
    private final String countryIdFieldName = "dcountryId";

}
