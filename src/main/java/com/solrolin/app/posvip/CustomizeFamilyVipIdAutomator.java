/*
 * Copies contact details from another member's master record when a record's familyVipId is
 * processed. action looks up POS_VIP_MAS by VIP_ID equal to the family id. For each of the twelve
 * target properties the record has, it sets the property from the matching column of the first
 * row: email, four address lines, city, state, country, zone, postal code, phone and fax. No
 * matching row leaves the record untouched, and errors are logged. The result set, statement and
 * shared connection are closed in the finally block on every path.
 */
package com.solrolin.app.posvip;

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

class CustomizeFamilyVipIdAutomator implements Automator {
    
    public String getSourceFieldName() {
        return familyVipIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // These are the same twelve properties that action copies; a name added here without a
        // copy step below would never be set.
        return new String[]{emailAddrFieldName, address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, 
                            countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxTextFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try {
            String familyVipId = (String) PropertyUtils.getProperty(object, familyVipIdFieldName);
            
            conn = LocalPersistence.getSharedConnection();
            stmt = conn.prepareStatement("SELECT * FROM POS_VIP_MAS WHERE VIP_ID = ?",
            		                     ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The family id is bound as a statement parameter, so its text needs no quoting.
            stmt.setObject(1, familyVipId);
            rs = stmt.executeQuery();
            
            // Without a master row the method returns before touching any property, so the
            // existing address values stay.
            if(!rs.next())
            	return;
            
            // Each copy is guarded by this map, because PropertyUtils.setProperty throws when the
            // bean lacks the property, and one throw would skip every copy after it.
            Map objectPropertiesWithType = PropertyUtils.describe(object);
            
            // Columns are read by name as strings; a NULL column sets the property to null and
            // overwrites what the record held.
            String objClassValue = rs.getString("EMAIL_ADDR");
            if(objectPropertiesWithType.containsKey(emailAddrFieldName))
                PropertyUtils.setProperty(object, emailAddrFieldName, objClassValue);
            
            if(objectPropertiesWithType.containsKey(address1FieldName)) {
                PropertyUtils.setProperty(object, address1FieldName, rs.getString("ADDRESS1"));
            }
            
            if(objectPropertiesWithType.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(object, address2FieldName, rs.getString("ADDRESS2"));
            }
            
            if(objectPropertiesWithType.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(object, address3FieldName, rs.getString("ADDRESS3"));
            }

            if(objectPropertiesWithType.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(object, address4FieldName, rs.getString("ADDRESS4"));
            }

            if(objectPropertiesWithType.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(object, cityIdFieldName, rs.getString("CITY_ID"));
            }

            if(objectPropertiesWithType.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(object, stateIdFieldName, rs.getString("STATE_ID"));
            }

            if(objectPropertiesWithType.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(object, countryIdFieldName, rs.getString("COUNTRY_ID"));
            }

            if(objectPropertiesWithType.containsKey(zoneIdFieldName)) {
                PropertyUtils.setProperty(object, zoneIdFieldName, rs.getString("ZONE_ID"));
            }

            if(objectPropertiesWithType.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(object, postalcodeFieldName, rs.getString("POSTALCODE"));
            }
 
            if(objectPropertiesWithType.containsKey(phoneFieldName)) {
                PropertyUtils.setProperty(object, phoneFieldName, rs.getString("PHONE"));
            }

            if(objectPropertiesWithType.containsKey(faxTextFieldName)) {
                PropertyUtils.setProperty(object, faxTextFieldName, rs.getString("FAX"));
            }            
        } catch(Throwable th) {
            // If a copy throws partway through, the properties already set keep their new values;
            // nothing is rolled back.
            LOG.error("error in action", th);
        } finally {
        	// Closing also runs after the early return when no row matched.
        	LocalPersistence.closeResultSet(rs);
			LocalPersistence.closeStatement(stmt);
			LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeFamilyVipIdAutomator.class);
    
    private final String familyVipIdFieldName = "familyVipId";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxTextFieldName = "fax";
    private final String emailAddrFieldName = "emailAddr";
}
