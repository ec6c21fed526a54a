/*
 * Fills a bean's contact and account details from its account id. The action method reads the
 * accId property and looks it up in the CUSTOMER table, scoped by the organisation id of the
 * ApplicationHome that initialize stored. It falls back to the SUPPLIER table only when no
 * customer row matches. Each column of the matched row is copied onto the bean only when
 * PropertyUtils.describe reports a property of that name, so a bean exposing just some of these
 * properties is still served. Any error is logged rather than thrown, and the JDBC resources are
 * closed in finally.
 */
package com.solrolin.app.lettern;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAccIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    /**
     * Bean property names used with PropertyUtils. Each target property is written only when
     * describe lists it, but the accId property is read unconditionally, so a bean without it
     * fails inside the try and is only logged.
     */
    private final String accIdFieldName = "accId";
    private final String nameFieldName = "name";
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
    private final String termIdFieldName = "termId";
    private final String creditLimitFieldName = "creditLimit";
    /**
     * Set by initialize. action reads the organisation id from it, so initialize must run first;
     * otherwise the NullPointerException is caught and logged, and the bean is left unchanged.
     */
    private ApplicationHome applicationHome;

    /**
     * Creates a new instance of CustomizeAccIdAutomator
     */
    CustomizeAccIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        // Names the bean property whose value drives the lookup in action.
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the properties action may fill. A new array is built on each call, so a caller
        // editing the returned array does not change what later calls return.
        return new String[]{
                    nameFieldName,
                    termIdFieldName,
                    emailAddrFieldName,
                    address1FieldName,
                    address2FieldName,
                    address3FieldName,
                    address4FieldName,
                    cityIdFieldName,
                    stateIdFieldName,
                    countryIdFieldName,
                    zoneIdFieldName,
                    postalcodeFieldName,
                    phoneFieldName,
                    faxTextFieldName,
                    creditLimitFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Picks the ApplicationHome out of the supplied contexts; action depends on it for the
        // organisation id.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] vc) {
        Connection con = null;
        PreparedStatement pstm = null;
        ResultSet markedRS = null;
        ResultSet rst = null;
        try {
            String orgId = applicationHome.getOrgId();
            // The cast requires accId to be a String property; any other type throws
            // ClassCastException, which the catch below logs.
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // The keys of this map decide which target fields are written. For example, a bean
            // without a fax property simply skips the FAX column instead of failing on
            // setProperty.
            Map properties = PropertyUtils.describe(target);

            // A null or empty id clears only name. The other target fields keep their previous
            // values, and no query is run.
            if (accId == null || accId.length() == 0) {
                if (properties.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, null);
                }
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // Both the id and the organisation must match, so the same account id under another
            // organisation is not found here.
            pstm = con.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstm.setObject(1, accId);
            pstm.setObject(2, orgId);
            rst = pstm.executeQuery();
            // Only the first matching row is read; any further rows are ignored.
            if (rst.next()) {
                String name = rst.getString("NAME");
                if (properties.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, name);
                }
                String termId = rst.getString("TERM_ID");
                if (properties.containsKey(termIdFieldName)) {
                    PropertyUtils.setProperty(target, termIdFieldName, termId);
                }
                if (properties.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, rst.getString("ADDRESS1"));
                }
                if (properties.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, rst.getString("ADDRESS2"));
                }
                if (properties.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, rst.getString("ADDRESS3"));
                }
                if (properties.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, rst.getString("ADDRESS4"));
                }
                if (properties.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, rst.getString("CITY_ID"));
                }
                if (properties.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, rst.getString("STATE_ID"));
                }
                if (properties.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, rst.getString("COUNTRY_ID"));
                }
                if (properties.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, rst.getString("ZONE_ID"));
                }
                if (properties.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, rst.getString("POSTALCODE"));
                }
                if (properties.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, rst.getString("PHONE"));
                }
                if (properties.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(target, faxTextFieldName, rst.getString("FAX"));
                }
                if (properties.containsKey(emailAddrFieldName)) {
                    PropertyUtils.setProperty(target, emailAddrFieldName, rst.getString("EMAIL_ADDR"));
                }
                if (properties.containsKey(creditLimitFieldName)) {
                    // Credit limit is copied as a BigDecimal, unlike the string columns, so the
                    // bean property must accept that type.
                    PropertyUtils.setProperty(target, creditLimitFieldName, rst.getBigDecimal("CREDIT_LIMIT"));
                }
            } else {
                // not a customer, fall back to the supplier table
                LocalPersistence.closeStatement(pstm);
                // The customer statement was closed just above because pstm is reassigned here,
                // and finally closes only the statement pstm holds at that point.
                con = LocalPersistence.getSharedConnection();
                // Runs the same kind of lookup against SUPPLIER and reads the same column names.
                // When this also finds no row, the bean is left untouched.
                pstm = con.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstm.setObject(1, accId);
                pstm.setObject(2, orgId);
                // Held in its own variable so that finally closes both this result set and the
                // customer one.
                markedRS = pstm.executeQuery();
                if (markedRS.next()) {
                    String name = markedRS.getString("NAME");
                    if (properties.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(target, nameFieldName, name);
                    }
                    String termId = markedRS.getString("TERM_ID");
                    if (properties.containsKey(termIdFieldName)) {
                        PropertyUtils.setProperty(target, termIdFieldName, termId);
                    }
                    if (properties.containsKey(address1FieldName)) {
                        PropertyUtils.setProperty(target, address1FieldName, markedRS.getString("ADDRESS1"));
                    }
                    if (properties.containsKey(address2FieldName)) {
                        PropertyUtils.setProperty(target, address2FieldName, markedRS.getString("ADDRESS2"));
                    }
                    if (properties.containsKey(address3FieldName)) {
                        PropertyUtils.setProperty(target, address3FieldName, markedRS.getString("ADDRESS3"));
                    }
                    if (properties.containsKey(address4FieldName)) {
                        PropertyUtils.setProperty(target, address4FieldName, markedRS.getString("ADDRESS4"));
                    }
                    if (properties.containsKey(cityIdFieldName)) {
                        PropertyUtils.setProperty(target, cityIdFieldName, markedRS.getString("CITY_ID"));
                    }
                    if (properties.containsKey(stateIdFieldName)) {
                        PropertyUtils.setProperty(target, stateIdFieldName, markedRS.getString("STATE_ID"));
                    }
                    if (properties.containsKey(countryIdFieldName)) {
                        PropertyUtils.setProperty(target, countryIdFieldName, markedRS.getString("COUNTRY_ID"));
                    }
                    if (properties.containsKey(zoneIdFieldName)) {
                        PropertyUtils.setProperty(target, zoneIdFieldName, markedRS.getString("ZONE_ID"));
                    }
                    if (properties.containsKey(postalcodeFieldName)) {
                        PropertyUtils.setProperty(target, postalcodeFieldName, markedRS.getString("POSTALCODE"));
                    }
                    if (properties.containsKey(phoneFieldName)) {
                        PropertyUtils.setProperty(target, phoneFieldName, markedRS.getString("PHONE"));
                    }
                    if (properties.containsKey(faxTextFieldName)) {
                        PropertyUtils.setProperty(target, faxTextFieldName, markedRS.getString("FAX"));
                    }
                    if (properties.containsKey(emailAddrFieldName)) {
                        PropertyUtils.setProperty(target, emailAddrFieldName, markedRS.getString("EMAIL_ADDR"));
                    }
                    if (properties.containsKey(creditLimitFieldName)) {
                        PropertyUtils.setProperty(target, creditLimitFieldName, markedRS.getBigDecimal("CREDIT_LIMIT"));
                    }
                }
            }
        } catch (Throwable ex) {
            // Any failure, such as a property type mismatch on set, is logged and swallowed.
            // Fields already set before the failure stay set.
            LOG.error("error in action", ex);
        } finally {
            // Every close is called even when its resource is still null, which is the case after
            // the early return for an empty id.
            LocalPersistence.closeResultSet(markedRS);
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pstm);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Nothing to release, because each action call opens and closes its own resources.
     */
    @Override
    public void cleanup() {
    }
}
