/*
 * Copies a ship owner's name, address, location ids and contact fields from the MLOWNER row whose
 * MLOWNER_ID equals the bean's shipId into the matching ship-prefixed bean properties.
 * getSourceFieldName names shipId as the input, and getTargetFieldNames lists the twelve
 * properties action may write. Each call opens its own statement and result set and closes them
 * before returning, and the instance keeps only constant field names.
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

class CustomizeShipIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeShipIdAutomator.class);
    
    private final String shipIdFieldName = "shipId";
    private final String shipNameFieldName = "shipName";
    private final String address1FieldName = "shipAddress1";
    private final String address2FieldName = "shipAddress2";
    private final String address3FieldName = "shipAddress3";
    private final String address4FieldName = "shipAddress4";
    private final String cityIdFieldName = "shipCityId";
    private final String stateIdFieldName = "shipStateId";
    private final String countryIdFieldName = "shipCountryId";
    private final String emailAddrFieldName = "shipEmailAddr";
    private final String postalcodeFieldName = "shipPostalcode";
    private final String phoneFieldName = "shipPhone";
    private final String faxTextFieldName = "shipFax";
    
    
    @Override
    public String getSourceFieldName() {
        return shipIdFieldName;
    }

    /**
     * The array is built fresh on each call, so callers cannot change the names held by this
     * instance.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            shipNameFieldName,
            address1FieldName, 
            address2FieldName, 
            address3FieldName, 
            address4FieldName,
            cityIdFieldName, stateIdFieldName, countryIdFieldName, 
            emailAddrFieldName, postalcodeFieldName, phoneFieldName, faxTextFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // describe runs before the id check because the empty-id branch below needs the
            // property map to clear shipName.
            Map props = PropertyUtils.describe(o);
            String shipIdFieldValue = (String) PropertyUtils.getProperty(o, shipIdFieldName);
            
            // A null or empty shipId clears only shipName. The address, location and contact
            // properties keep their old values, and no query runs.
            if (shipIdFieldValue == null || shipIdFieldValue.length() == 0) {
                if (props.containsKey(shipNameFieldName)) {
                    PropertyUtils.setProperty(o, shipNameFieldName, null);
                }
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shipIdFieldValue);
            rs = ps.executeQuery();
            
            // An id with no owner row returns without touching any target, not even shipName. So a
            // stale name can remain after the id is changed to one that does not exist. When
            // several rows match, only the first is used.
            if (!rs.next()) {
                return;
            }
            
            // Each target is written only if the bean exposes it. A bean with just shipName and
            // shipPhone, for example, gets two setProperty calls, and the other ten columns are
            // ignored.
            String oValue = rs.getString("NAME");
            if (props.containsKey(shipNameFieldName)) {
                PropertyUtils.setProperty(o, shipNameFieldName, oValue);
            }
            
            // Column values are copied as strings as-is, so a null column sets the property to
            // null.
            if (props.containsKey(address1FieldName)) {
                PropertyUtils.setProperty(o, address1FieldName, rs.getString("ADDRESS1"));
            }

            if (props.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(o, address2FieldName, rs.getString("ADDRESS2"));
            }

            if (props.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(o, address3FieldName, rs.getString("ADDRESS3"));
            }

            if (props.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(o, address4FieldName, rs.getString("ADDRESS4"));
            }

            if (props.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(o, cityIdFieldName, rs.getString("CITY_ID"));
            }

            if (props.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(o, stateIdFieldName, rs.getString("STATE_ID"));
            }

            if (props.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(o, countryIdFieldName, rs.getString("COUNTRY_ID"));
            }

            if (props.containsKey(emailAddrFieldName)) {
                PropertyUtils.setProperty(o, emailAddrFieldName, rs.getString("EMAIL_ADDR"));
            }

            if (props.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(o, postalcodeFieldName, rs.getString("POSTALCODE"));
            }

            if (props.containsKey(phoneFieldName)) {
                PropertyUtils.setProperty(o, phoneFieldName, rs.getString("PHONE"));
            }

            if (props.containsKey(faxTextFieldName)) {
                PropertyUtils.setProperty(o, faxTextFieldName, rs.getString("FAX"));
            }
            
        } catch (Throwable t) {
            // Every Throwable is logged and swallowed. If a setProperty call fails partway, the
            // properties already written keep their new values and the rest keep their old ones.
            LOG.error("error in action", t);
        } finally {
            // These run on every path, including the early returns where con, ps or rs may still
            // be null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }        
    }

    @Override
    public void cleanup() {
    }
    
}
