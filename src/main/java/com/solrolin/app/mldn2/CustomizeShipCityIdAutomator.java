/*
 * Fills a bean's shipStateId and shipCountryId from the EP_CITY row whose CITY_ID equals its
 * shipCityId. getSourceFieldName and getTargetFieldNames name the one property action reads and
 * the two it may write. action queries over JDBC with the connection from LocalPersistence and
 * reads and writes the bean through PropertyUtils. All fields are constants and initialize and
 * cleanup are empty, so nothing carries over between calls.
 */
package com.solrolin.app.mldn2;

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

class CustomizeShipCityIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeShipCityIdAutomator.class);
    private final String cityIdFieldName = "shipCityId";
    private final String stateIdFieldName = "shipStateId";
    private final String countryIdFieldName = "shipCountryId";
    
    public String getSourceFieldName() {
        return cityIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {stateIdFieldName, countryIdFieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // A non-String property fails this cast. That failure, like any other below, is caught
            // and logged, so action never throws to its caller.
            String cityIdFieldValue = (String) PropertyUtils.getProperty(o, cityIdFieldName);
            
            // A null or empty city id returns before any query and leaves both targets as they
            // were.
            if (cityIdFieldValue == null || cityIdFieldValue.length() == 0) {
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, cityIdFieldValue);
            rs = ps.executeQuery();
            
            // If no city row matches, the targets stay unchanged. If several rows match, only the
            // first is used.
            if (!rs.next()) {
                return;
            }
            
            String stateIdFieldValue = rs.getString("STATE_ID");
            
            // describe lists the bean's readable properties, so the containsKey checks skip a
            // target the bean does not have instead of failing in setProperty.
            Map props = PropertyUtils.describe(o);
            if (props.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(o, stateIdFieldName, stateIdFieldValue);
            }

            String countryIdFieldValue = rs.getString("COUNTRY_ID");
            if (props.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(o, countryIdFieldName, countryIdFieldValue);
            }
            
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }        
    }

    public void cleanup() {
    }
    
}
