/*
 * Copies a record's name, address, location, email, postal code, phone and fax from the MLOWNER
 * row whose MLOWNER_ID equals the bean's consId into the bean's cons-prefixed properties.
 * getTargetFieldNames lists those twelve properties and getSourceFieldName names consId. action
 * makes one parameterized query and writes each column only if the bean has a matching readable
 * property. A blank id clears only the name. The class keeps no state besides constant names, so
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

class CustomizeConsIdAutomator implements Automator {

    /**
     * Bean property names this class reads or writes. Each target pairs with one MLOWNER column in
     * action, such as consAddress1 with ADDRESS1.
     */
    private final String consIdFieldName = "consId"; //NON-NLS
    private final String consNameFieldName = "consName"; //NON-NLS
    private final String address1FieldName = "consAddress1";//NON-NLS
    private final String address2FieldName = "consAddress2";//NON-NLS
    private final String address3FieldName = "consAddress3";//NON-NLS
    private final String address4FieldName = "consAddress4";//NON-NLS
    private final String cityIdFieldName = "consCityId";//NON-NLS
    private final String stateIdFieldName = "consStateId";//NON-NLS
    private final String countryIdFieldName = "consCountryId";//NON-NLS
    private final String emailAddrFieldName = "consEmailAddr";//NON-NLS
    private final String postalcodeFieldName = "consPostalcode";//NON-NLS
    private final String phoneFieldName = "consPhone";//NON-NLS
    private final String faxTextFieldName = "consFax";//NON-NLS

    CustomizeConsIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return consIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so a caller that changes it cannot change what later
        // calls return.
        return new String[]{consNameFieldName, address1FieldName, address2FieldName,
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
            // describe runs before the id check because the blank-id path below also needs it to
            // know whether consName can be cleared.
            Map targetDesMap = PropertyUtils.describe(target);
            String consId = (String) PropertyUtils.getProperty(target, consIdFieldName);
            // A null or empty id sets consName to null and returns without a query. The address,
            // city, state, country and contact properties keep their previous values.
            if (consId == null || consId.length() == 0) {
                if (targetDesMap.containsKey(consNameFieldName)) {
                    PropertyUtils.setProperty(target, consNameFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            // The id goes in as a bind parameter rather than being joined into the SQL text.
            String sql = "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?";//NON-NLS
            stat = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, consId);
            rs = stat.executeQuery();
            // At most one row is read. If no row matches, no property changes, and a name from an
            // earlier lookup stays in place.
            if (rs.next()) {
                String consNameValue = rs.getString("NAME");
                // Each write is guarded by containsKey, so a bean that has only some of these
                // properties gets just those. A missing property never throws and cut off the
                // writes after it. Column values, including null, are copied as returned.
                if (targetDesMap.containsKey(consNameFieldName)) {
                    PropertyUtils.setProperty(target, consNameFieldName, consNameValue);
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
                    // Writing the city, state and country ids straight from this row means they
                    // come from one record and agree with each other.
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
            // Any exception or error, such as a consId that is not a String or a failed query, is
            // logged and swallowed. Writes made before the failure stay on the bean.
            LOG.error("error in action", th);   //NON-NLS
        } finally {
            // These close in reverse order of opening, and early returns or failures can leave
            // some of them null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeConsIdAutomator.class);
}
