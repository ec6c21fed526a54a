package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills storeName and distRatio from STOREMAS whenever storeId changes.
 */
class StoreIdAutomator implements Automator {

    /**
     * Returns the name of the source field monitored by this Automator.
     */
    @Override
    public String getSourceFieldName() {
        return storeIdFieldName;
    }
    
    /**
     * Returns the names of the target fields monitored by this Automator.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[] { storeNameFieldName, distRatioFieldName};
    }
 
    /**
     * Initializes this Automator.
     * @param valueContexts The ValueContexts having possible interest of this Automator.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        
    }
    
    /**
     * The main action method of this Automator. Implement this method to monitor
     * the source field and automatically change the value of the target fields.
     * The bean as a whole is passed in and you will need to get the value of the
     * source field, and set the corresponding value of the monitored target field(s).
     * @param bean The current bean involving in the change of the source field value.
     * @param valueContexts Additional information that might be interested in implementing
     * the below method.
     */
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String storeId = (String)PropertyUtils.getProperty(bean, storeIdFieldName);
            String storeName = "";
            BigDecimal distRatio = null;
            // An empty storeId returns at once, so both targets keep their old values and are not
            // cleared.
            if (storeId==null||storeId.length()==0)return;
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT NAME, DIST_RATIO FROM STOREMAS WHERE STORE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, storeId);
            resultSet = preparedStatement.executeQuery();
            // When no store row matches, storeName becomes "" and distRatio becomes null. Only the
            // first row is read.
            if (resultSet.next()) {
                storeName = resultSet.getString(1);
                distRatio = resultSet.getBigDecimal(2);
            }
            Map map = PropertyUtils.describe(bean);
            // Each target is written only if the bean has that property, so beans that lack one of
            // them can still use this automator.
            if (map.containsKey(storeNameFieldName))
                PropertyUtils.setProperty(bean, storeNameFieldName, storeName);            
            if (map.containsKey(distRatioFieldName))
                PropertyUtils.setProperty(bean, distRatioFieldName, distRatio);            
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }finally{
            // Cleanup runs in reverse order of opening and also covers the early return. The
            // closing helpers get null when nothing was opened.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);   
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Cleans up the resources used by this Automator.
     */
    @Override
    public void cleanup() {
        
    }    
    
    private static final Log LOG = LogFactory.getLog(StoreIdAutomator.class);
    
    private final String storeIdFieldName = "storeId";
    private final String storeNameFieldName = "storeName";
    private final String distRatioFieldName = "distRatio";
}
