/*
 * Looks up the owner's name in WHOWNER whenever whownerId is edited, and keeps the owner-dependent
 * customer and address fields consistent with it. action reads the id from the bean: an empty id
 * nulls the name and every dependent field without touching the database, a found id writes NAME
 * and then nulls the dependent fields through clearCustomerFields, and an unknown id changes
 * nothing. Any failure is logged and swallowed, and the result set, statement and connection are
 * closed in that order whatever path is taken.
 */
package com.solrolin.app.outr3pln;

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
 * Fills whownerName when whownerId changes. It declares only the name and the cust3pl id and name
 * as targets, yet an empty owner also clears the whole address set, since those fields depend on
 * the owner-scoped customer.
 */
class CustomizeWhownerIdAutomator implements Automator {

    /**
     * Errors from action end up here only; they never reach the caller.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeWhownerIdAutomator.class);

    /**
     * Each constant is a bean property name, and every write first checks the describe map, so a
     * bean type lacking one of these properties simply has that field skipped.
     */
    private final String whownerIdFieldName = "whownerId";
    private final String whownerNameFieldName = "whownerName";
    private final String cust3plIdFieldName = "cust3plId";
    private final String cust3plNameFieldName = "cust3plName";
    private final String attnToFieldName = "attnTo";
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
    /**
     * The property written is fax, despite the constant's name.
     */
    private final String faxTextFieldName = "fax";

    @Override
    public String getSourceFieldName() {
        // The owner id is read from the edited bean itself.
        return whownerIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    whownerNameFieldName,
                    cust3plIdFieldName,
                    cust3plNameFieldName};
    }

    /**
     * Nothing is cached, because action reads whownerId from the bean on every call.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        // These start as null so the finally block can close whatever was opened; on the clear
        // path all three are still null when it runs.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // This is described up front because both the clear path and the fill path use it.
            final Map<String, Object> targetDescription = PropertyUtils.describe(target);
            // A non-String value here throws ClassCastException, which the catch below logs,
            // leaving the bean untouched.
            String whownerId = (String) PropertyUtils.getProperty(target, whownerIdFieldName);
            // An empty owner invalidates the selected third-party customer, so the customer id and
            // every customer-derived field are nulled, not just the owner name.
            if (whownerId == null || whownerId.length() == 0) {
                // clear all
                if (targetDescription.containsKey(whownerNameFieldName)) {
                    // For example, whownerId "" has length 0, so this branch nulls sixteen fields:
                    // the name plus the fifteen that clearCustomerFields handles.
                    PropertyUtils.setProperty(target, whownerNameFieldName, null);
                }

                // Clearing cust3plId here leaves that key empty, which matches the state the
                // customer automator treats as "clear all".
                if (targetDescription.containsKey(cust3plIdFieldName)) {
                    PropertyUtils.setProperty(target, cust3plIdFieldName, null);
                }

                if (targetDescription.containsKey(cust3plNameFieldName)) {
                    PropertyUtils.setProperty(target, cust3plNameFieldName, null);
                }

                if (targetDescription.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(target, attnToFieldName, null);
                }

                if (targetDescription.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(target, addrNameFieldName, null);
                }

                if (targetDescription.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, null);
                }

                if (targetDescription.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, null);
                }

                if (targetDescription.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, null);
                }

                if (targetDescription.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, null);
                }

                if (targetDescription.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, null);
                }

                if (targetDescription.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, null);
                }

                if (targetDescription.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, null);
                }

                if (targetDescription.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, null);
                }

                if (targetDescription.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, null);
                }

                if (targetDescription.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, null);
                }

                if (targetDescription.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(target, faxTextFieldName, null);
                }
                return;
            }

            // The connection is obtained only after the empty check, so clearing never needs the
            // database.
            connection = LocalPersistence.getSharedConnection();
            // The WHOWNER lookup uses the id alone. A successful lookup refreshes the name and
            // clears the customer and address fields, since they belonged to the previous owner.
            ps = connection.prepareStatement("SELECT * FROM WHOWNER WHERE WHOWNER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, whownerId);

            rs = ps.executeQuery();
            // An unknown owner id leaves whownerName unchanged rather than clearing it.
            if (!rs.next()) {
                // The customer and address fields also keep their values here.
                return;
            }

            // Only the first matching row is read.
            String whownerName = rs.getString("NAME");
            if (targetDescription.containsKey(whownerNameFieldName)) {
                PropertyUtils.setProperty(target, whownerNameFieldName, whownerName);
            }
            // The name is written before the clearing, so if a later setProperty throws, the new
            // name and any fields already nulled stay as they are.
            clearCustomerFields(target, targetDescription);
        } catch (Throwable ex) {
            // Throwable covers Errors too, so the caller never sees a failure and the bean may be
            // partly updated.
            LOG.error("error in action", ex);
        } finally {
            // Closed in the reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * The describe map was built before any write, which is fine because only its keys, the bean's
     * property names, are consulted, not its values.
     */
    private void clearCustomerFields(Object target, Map<String, Object> targetDescription) throws Exception {
        for (String fieldName : new String[]{cust3plIdFieldName, cust3plNameFieldName, attnToFieldName,
                    addrNameFieldName, address1FieldName, address2FieldName, address3FieldName,
                    address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName,
                    zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxTextFieldName}) {
            // Without this guard, PropertyUtils.setProperty would throw NoSuchMethodException for
            // a property the bean lacks, aborting the loop and leaving the remaining fields
            // unchanged.
            if (targetDescription.containsKey(fieldName)) {
                PropertyUtils.setProperty(target, fieldName, null);
            }
        }
    }

    /**
     * Nothing is held between calls, since action closes its own JDBC resources.
     */
    @Override
    public void cleanup() {
    }
}
