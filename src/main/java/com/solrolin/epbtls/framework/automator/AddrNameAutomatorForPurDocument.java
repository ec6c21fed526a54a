/*
 * Field names are fixed constants declared at the end of the class. The application home comes
 * from initialize, which must run before action because action falls back to its org. action reads
 * the bean's org, party id and address name, queries the matching address table, and copies one
 * row's columns into whichever address properties the bean has. getTargetFieldNames reports all
 * eleven address fields whether or not a bean has them.
 */
package com.solrolin.epbtls.framework.automator;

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

/**
 * Fills the address fields of a purchase document from the supplier address whose name is
 * typed into addrName (table SUPPLIER_ADDR, for the document's supplier and org); a document with
 * no supplier (CUSTSTATN's customer statement) takes its customer's address (CUSTOMER_ADDR).
 */
class AddrNameAutomatorForPurDocument implements Automator {
    
    public String getSourceFieldName() {
        return addrNameFieldName;
    }
    
    public String[] getTargetFieldNames() {
        // The order here has no effect on action, which maps each column to its field by name.
        return (new String[] {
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
            faxFieldName
        });
    }
    
    public void initialize(ValueContext[] contexts) {
        // Stored for action, which uses it only when the bean has no org of its own.
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }
    
    /**
     * Every failure is logged and swallowed, so the target is left partly filled or untouched
     * rather than raising an error to the caller.
     */
    public void action(java.lang.Object target, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        try {
            Map targetDescription = PropertyUtils.describe(target);
            // Documents without an orgId property take the org of the running application.
            String org = targetDescription.containsKey(orgIdFieldName) && PropertyUtils.getProperty(target, orgIdFieldName) != null
                    ? (String) PropertyUtils.getProperty(target, orgIdFieldName)
                    : applicationHome.getOrgId();
            // Chosen by whether the bean has a suppId property at all, not by its value. A bean
            // with suppId set to null still takes the supplier path and then stops at the
            // blank-party check.
            boolean supplier = targetDescription.containsKey(suppIdFieldName);
            // Both ids are cast to String, so a bean whose property holds another type throws
            // here, and the catch below logs it.
            String partyId = (String) PropertyUtils.getProperty(target, supplier ? suppIdFieldName : custIdFieldName);
            String name = (String) PropertyUtils.getProperty(target, addrNameFieldName);
            // A blank name is tested after trimming, so "  " counts as no name, while the party id
            // only needs a non-zero length. Returning here skips the query and leaves the address
            // untouched.
            if (name == null || name.trim().length() == 0 || partyId == null || partyId.length() == 0) {
                return;
            }
            // Opened only after the checks above, so an early return never takes a connection; the
            // finally block still runs, with all three handles null.
            conn = LocalPersistence.getSharedConnection();
            // Read-only, forward-only cursor, since the rows are read once and never changed. The
            // table and id column switch with the supplier flag, while the three placeholders are
            // always name, party id and org, in that order.
            pStmt = conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM "
                    + (supplier ? "SUPPLIER_ADDR WHERE NAME = ? AND SUPP_ID = ?" : "CUSTOMER_ADDR WHERE NAME = ? AND CUST_ID = ?") + " AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pStmt.setObject(1, name);
            // Must stay in step with the placeholder order in the query above; swapping these
            // would look up the wrong address without any error.
            pStmt.setObject(2, partyId);
            pStmt.setObject(3, org);
            resultSet = pStmt.executeQuery();
            // Only the first matching row is used; when none matches, every target field keeps its
            // old value. Each field is written only if the bean has that property.
            if (resultSet.next()) {
                if (targetDescription.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, resultSet.getString("ADDRESS1"));
                }
                if (targetDescription.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, resultSet.getString("ADDRESS2"));
                }
                if (targetDescription.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, resultSet.getString("ADDRESS3"));
                }
                if (targetDescription.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, resultSet.getString("ADDRESS4"));
                }
                if (targetDescription.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, resultSet.getString("CITY_ID"));
                }
                if (targetDescription.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, resultSet.getString("STATE_ID"));
                }
                if (targetDescription.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, resultSet.getString("COUNTRY_ID"));
                }
                if (targetDescription.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, resultSet.getString("ZONE_ID"));
                }
                if (targetDescription.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, resultSet.getString("POSTALCODE"));
                }
                if (targetDescription.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, resultSet.getString("PHONE"));
                }
                if (targetDescription.containsKey(faxFieldName)) {
                    PropertyUtils.setProperty(target, faxFieldName, resultSet.getString("FAX"));
                }
            }
        } catch (Throwable t) {
            // Catching Throwable means cast errors and missing-property errors are logged too,
            // never passed to the caller.
            LOG.error("error in action", t);
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(AddrNameAutomatorForPurDocument.class);
    
    /**
     * Fixed property names shared by getTargetFieldNames and action; a bean is matched to them
     * through the keys of its describe map.
     */
    private final String orgIdFieldName = "orgId";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    private final String addrNameFieldName = "addrName";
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
    private final String faxFieldName = "fax";
    /**
     * Set by initialize and null until then.
     */
    private ApplicationHome applicationHome;
}
