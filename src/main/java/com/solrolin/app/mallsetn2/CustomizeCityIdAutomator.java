/*
 * Fills a bean's state and country from the EP_CITY row of its city ID whenever that ID changes.
 * Each action opens the shared connection, reads one row, and in finally closes the result set,
 * statement and connection in that order. No state is kept between calls.
 */
package com.solrolin.app.mallsetn2;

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

    
    public CustomizeCityIdAutomator() {
       
    }

    @Override
    public String getSourceFieldName() {


        return cityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.stateIdFieldName,this.countryIdFieldName};
    }

    /**
     * Nothing to set up: the query takes only the city ID, not an organisation.
     */
    @Override
    public void initialize(ValueContext[] vcs) {
      
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
    
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try{
            String cityId = (String) PropertyUtils.getProperty(o, cityIdFieldName);
            // Without a city ID the bean is left unchanged.
            if ( cityId == null || cityId.length() == 0 ) {
                return;
            } 
            connection = LocalPersistence.getSharedConnection();
            ps = connection.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, cityId);
            rs = ps.executeQuery();
            // An unknown city leaves state and country as they were rather than clearing them.
            if ( !rs.next() ) {
                return ; 
            }            
            String stateId = rs.getString("STATE_ID");
            // The property map is read once; each target is written only when the bean declares
            // it, so beans with just one of the two fields also work.
            Map property = PropertyUtils.describe(o);
            if(property.containsKey(stateIdFieldName)){
                PropertyUtils.setProperty(o, stateIdFieldName, stateId);            
            }
            
            String countryId = rs.getString("COUNTRY_ID");
            if(property.containsKey(countryIdFieldName)){
                PropertyUtils.setProperty(o, countryIdFieldName, countryId);            
            }
            
            
        }catch(Throwable ex){
            // Any error, such as a non-String cityId, is logged and not rethrown.
            LOG.error("error in action", ex);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
       
    }

    @Override
    public void cleanup() {
       
    }
}
