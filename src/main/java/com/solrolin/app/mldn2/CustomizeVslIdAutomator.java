/*
 * Fills customer fields on a bean in two lookups. First it reads the MLVESSEL row for the bean's
 * vslId to get MLOWNER_ID. Then it reads that owner's MLOWNER row and copies its name, address,
 * location ids and contact fields into the cust-prefixed properties. getSourceFieldName names
 * vslId as the input, and getTargetFieldNames lists the thirteen properties action may write. One
 * connection serves both queries: the statement variable is reused for the second query, and the
 * two result sets are kept in separate variables. The instance holds only constant names, and
 * initialize and cleanup are empty.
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

class CustomizeVslIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeVslIdAutomator.class);
    
    private final String vslIdFieldName = "vslId";
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
    private final String address1FieldName = "custAddress1";
    private final String address2FieldName = "custAddress2";
    private final String address3FieldName = "custAddress3";
    private final String address4FieldName = "custAddress4";
    private final String cityIdFieldName = "custCityId";
    private final String stateIdFieldName = "custStateId";
    private final String countryIdFieldName = "custCountryId";
    private final String emailAddrFieldName = "custEmailAddr";
    private final String postalcodeFieldName = "custPostalcode";
    private final String phoneFieldName = "custPhone";
    private final String faxTextFieldName = "custFax";

    
    @Override
    public String getSourceFieldName() {
        return vslIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            custIdFieldName, 
            custNameFieldName,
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
        // rs1 is separate from rs so the finally block can close both result sets regardless of
        // how far action got.
        ResultSet rs1 = null;
        try {
            Map props = PropertyUtils.describe(o);
            String vslIdFieldValue = (String) PropertyUtils.getProperty(o, vslIdFieldName);
            
            // A null or empty vslId returns before any query, and every customer property keeps
            // its old value.
            if (vslIdFieldValue == null || vslIdFieldValue.length() == 0) {
                return;
            }
        
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM MLVESSEL WHERE VSL_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, vslIdFieldValue);
            rs = ps.executeQuery();
            
            // An unknown vessel leaves all targets unchanged. If several vessel rows match, only
            // the first row's owner id is used.
            if (!rs.next()) {
                return;
            }
        
            String mlownerId = rs.getString("MLOWNER_ID");
            // A vessel with no owner id clears only custName. custId and the address and contact
            // properties keep whatever values they had.
            if((mlownerId == null) || mlownerId.equals("")){
               if (props.containsKey(custNameFieldName))
                    PropertyUtils.setProperty(o, custNameFieldName, null);
            }else{
            
               // custId is written before the owner lookup. So if the owner row is missing, custId
               // shows the new id while custName and the other fields still hold the previous
               // owner's data.
               if (props.containsKey(custIdFieldName)) {
                    PropertyUtils.setProperty(o, custIdFieldName, mlownerId);
                }
                // The vessel statement is closed before ps is reassigned, so the finally block
                // closes this second statement.
                LocalPersistence.closeStatement(ps);
                ps = con.prepareStatement("SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, mlownerId);
                rs1 = ps.executeQuery();
            
                // No owner row means nothing more is written. For example, vessel V1 with
                // MLOWNER_ID O9 and no O9 row leaves custId set to O9 and returns here.
                if (!rs1.next()) {
                    return;
                }
            
               //INSERT Customer Name
               if (props.containsKey(custNameFieldName)) {
                    PropertyUtils.setProperty(o, custNameFieldName, rs1.getString("NAME"));
                }
            
               // Address, city, state, country and contact fields are read from the owner row rs1.
               if (props.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(o, address1FieldName, rs1.getString("ADDRESS1"));
                }

               if (props.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(o, address2FieldName, rs1.getString("ADDRESS2"));
                }

               if (props.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(o, address3FieldName, rs1.getString("ADDRESS3"));
               }

               if (props.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(o, address4FieldName, rs1.getString("ADDRESS4"));
               }

               if (props.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(o, cityIdFieldName, rs1.getString("CITY_ID"));
                }

               if (props.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(o, stateIdFieldName, rs1.getString("STATE_ID"));
                }

                if (props.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(o, countryIdFieldName, rs1.getString("COUNTRY_ID"));
                }

                if (props.containsKey(emailAddrFieldName)) {
                    PropertyUtils.setProperty(o, emailAddrFieldName, rs1.getString("EMAIL_ADDR"));
                }

                if (props.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(o, postalcodeFieldName, rs1.getString("POSTALCODE"));
                }

                if (props.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(o, phoneFieldName, rs1.getString("PHONE"));
                }

                if (props.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(o, faxTextFieldName, rs1.getString("FAX"));
                }
            }    
            
        } catch (Throwable t) {
            // Any failure, such as a non-String vslId or a failed setProperty, is logged here.
            // Properties set before the failure keep their new values.
            LOG.error("error in action", t);
        } finally {
            // Both result sets are closed, although on the early returns rs1, and sometimes rs, ps
            // and con, are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeResultSet(rs1);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }        
    }

    @Override
    public void cleanup() {
    }
    
}
