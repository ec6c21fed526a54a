package com.solrolin.epbtls.framework.automator;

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

/**
 * Automator for stateId
 */
class StateIdAutomator implements Automator {
    
    /**
     * Constructor for StateIdAutomator.
     */
    public StateIdAutomator() {
        // The default constructor reads stateId and writes countryId.
        stateIdFieldName = STATE_ID;
        countryIdFieldName = COUNTRY_ID;
    }
    
    /**
     * Overloaded Constructor for StateIdAutomator( with input params ).
     * 
     * @param stateIdFieldName
     * @param countryIdFieldName
     */
    public StateIdAutomator(String stateIdFieldName, String countryIdFieldName) {
        this.stateIdFieldName = stateIdFieldName;
        this.countryIdFieldName = countryIdFieldName;
    }
    
    /**
     * This method overrides getSourceFieldName() of the interface
     * Automator. Returns field name of the Source.
     * 
     * @return stateIdFieldName
     */
    @Override
    public String getSourceFieldName() {
        return stateIdFieldName;
    }
    
    /**
     * This method overrides getTargetFieldNames() of the interface
     * Automator. Returns one field name of the Target.
     * 
     * @return countryIdFieldName
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{countryIdFieldName};
    }
    
    /**
     * This method overrides initialize() of the interface Automator.
     * Nothing to initialize here.
     */
    public void initialize(ValueContext[] locator) {
    }
    
    /**
     * This method overrides action() of the interface Automator.
     * Looks up the country of the state and sets it into the country field.
     * 
     * @param attached
     * @param locator
     */
    public void action(Object attached, ValueContext[] locator) {
        Connection con = null;
        PreparedStatement psSelect = null;
        ResultSet rsSelect = null;
        
        try {
            String stateId = (String) PropertyUtils.getProperty(attached, stateIdFieldName);
            
            // A blank stateId returns without touching the country field, so an old country stays.
            if (stateId == null || stateId.length() == 0) {
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            // Only COUNTRY_ID is read from the row, looked up by column name.
            psSelect = con.prepareStatement("SELECT * FROM EP_STATE WHERE STATE_ID = ?", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            psSelect.setObject(1, stateId);
            
            rsSelect = psSelect.executeQuery();
            // An unknown state also leaves the country field unchanged.
            if (!rsSelect.next()) {
                return;
            }
            Map beanProperties = PropertyUtils.describe(attached);
            String countryId = rsSelect.getString("COUNTRY_ID");
            
            if (beanProperties.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(attached, countryIdFieldName, countryId);
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rsSelect);
            LocalPersistence.closeStatement(psSelect);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * This method overrides cleanup() of the interface Automator.
     * Nothing to clean up here.
     */
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(StateIdAutomator.class);
    private final String STATE_ID = "stateId";
    private final String COUNTRY_ID = "countryId";
    private final String stateIdFieldName;
    private final String countryIdFieldName;
}
