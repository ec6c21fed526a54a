/*
 * Copies a record's name, addresses, location ids, email, postal code, phone and fax from the
 * MLOWNER row whose MLOWNER_ID equals the bean's custId into its cust-prefixed properties.
 * getSourceFieldName names custId and getTargetFieldNames lists the twelve properties it may
 * write. action makes one parameterized lookup and guards each write with the bean's property
 * list. A blank id clears only custName. The class holds no state beyond constant names, so
 * initialize and cleanup do nothing.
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

class CustomizeCustIdAutomator implements Automator {

    /**
     * Bean property names this class reads or writes. In action each target maps to one MLOWNER
     * column, such as custPostalcode to POSTALCODE.
     */
    private final String custIdFieldName = "custId"; //NON-NLS
    private final String custNameFieldName = "custName"; //NON-NLS
    private final String address1FieldName = "custAddress1";//NON-NLS
    private final String address2FieldName = "custAddress2";//NON-NLS
    private final String address3FieldName = "custAddress3";//NON-NLS
    private final String address4FieldName = "custAddress4";//NON-NLS
    private final String cityIdFieldName = "custCityId";//NON-NLS
    private final String stateIdFieldName = "custStateId";//NON-NLS
    private final String countryIdFieldName = "custCountryId";//NON-NLS
    private final String emailAddrFieldName = "custEmailAddr";//NON-NLS
    private final String postalcodeFieldName = "custPostalcode";//NON-NLS
    private final String phoneFieldName = "custPhone";//NON-NLS
    private final String faxTextFieldName = "custFax";//NON-NLS

    CustomizeCustIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A fresh array is returned each time, so changing it does not affect later calls.
        return new String[]{custNameFieldName, address1FieldName, address2FieldName,
            address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName,
            emailAddrFieldName, postalcodeFieldName, phoneFieldName, faxTextFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            // describe is needed before the id check because the blank-id branch also uses it to
            // decide whether custName exists to clear.
            Map targetDesMap = PropertyUtils.describe(target);
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            // A null or empty id only nulls custName and returns without querying. Every other
            // target keeps whatever value it already had.
            if (custId == null || custId.length() == 0) {
                if (targetDesMap.containsKey(custNameFieldName)) {
                    PropertyUtils.setProperty(target, custNameFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            // The id is bound as a parameter, not concatenated into the SQL.
            String sql = "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?";//NON-NLS
            stat = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, custId);
            rs = stat.executeQuery();
            // Only the first row is read. With no match nothing is written, so values from an
            // earlier lookup remain.
            if (rs.next()) {
                String custNameValue = rs.getString("NAME");
                // Guarding each write with containsKey lets a bean that has only some of these
                // properties take just those. A missing one cannot throw and skip the writes after
                // it. Null column values are copied as they are.
                if (targetDesMap.containsKey(custNameFieldName)) {
                    PropertyUtils.setProperty(target, custNameFieldName, custNameValue);
                }
                if (targetDesMap.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, rs.getString("ADDRESS1")); //NON-NLS
                }
                if (targetDesMap.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, rs.getString("ADDRESS2")); //NON-NLS
                }
                if (targetDesMap.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, rs.getString("ADDRESS3")); //NON-NLS
                }
                if (targetDesMap.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, rs.getString("ADDRESS4")); //NON-NLS
                }
                if (targetDesMap.containsKey(cityIdFieldName)) {
                    // City, state and country ids are all taken from this one row, so they stay
                    // consistent with each other.
                    PropertyUtils.setProperty(target, cityIdFieldName, rs.getString("CITY_ID")); //NON-NLS
                }
                if (targetDesMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, rs.getString("STATE_ID")); //NON-NLS
                }
                if (targetDesMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, rs.getString("COUNTRY_ID")); //NON-NLS
                }
                if (targetDesMap.containsKey(emailAddrFieldName)) {
                    PropertyUtils.setProperty(target, emailAddrFieldName, rs.getString("EMAIL_ADDR")); //NON-NLS
                }
                if (targetDesMap.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, rs.getString("POSTALCODE")); //NON-NLS
                }
                if (targetDesMap.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, rs.getString("PHONE"));//NON-NLS
                }
                if (targetDesMap.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(target, faxTextFieldName, rs.getString("FAX"));//NON-NLS
                }
            }
        } catch (Throwable th) {
            // Any throwable, such as a custId that is not a String or a database error, is logged
            // and not rethrown. Writes made before it stay on the bean.
            LOG.error("error in action", th);   //NON-NLS
        } finally {
            // Resources are released in reverse order, and any not yet opened is still null here.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
}
