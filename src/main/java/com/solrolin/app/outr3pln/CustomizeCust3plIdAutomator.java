/*
 * Fills a bean's third-party customer details from the CUSTOMER3PL table when its cust3plId
 * changes. It works as an Automator whose source is cust3plId and whose targets are the name,
 * attention, address, region and contact fields. action reads whownerId and cust3plId from the
 * bean, queries the row matching both, and copies columns onto whichever target properties the
 * bean has. When either key is null or empty it sets those targets to null instead. initialize and
 * cleanup keep no state, so each action call stands alone and opens and closes its own JDBC
 * resources.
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
 * Every property name is a fixed string, so one instance serves any bean that uses these names.
 */
class CustomizeCust3plIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCust3plIdAutomator.class);

    /**
     * whownerId is read from the bean to scope the lookup; it is not a target, so this automator
     * never writes it.
     */
    private final String whownerIdFieldName = "whownerId";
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
    private final String faxTextFieldName = "fax";

    /**
     * This is the property whose change drives action, and action reads the same name back as the
     * lookup key.
     */
    @Override
    public String getSourceFieldName() {
        return cust3plIdFieldName;
    }

    /**
     * A new array is built on each call, so a caller can change it without affecting later calls.
     * It lists the fourteen properties action may write and leaves out whownerId.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    cust3plNameFieldName,
                    attnToFieldName,
                    addrNameFieldName,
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
                };
    }

    /**
     * Nothing is captured here because action takes both keys from the target itself.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Both casts expect String properties. A bean with no whownerId property, or one
            // holding a non-String value, throws into the catch below and is left unchanged.
            String whownerId = (String) PropertyUtils.getProperty(target, whownerIdFieldName);
            String cust3plId = (String) PropertyUtils.getProperty(target, cust3plIdFieldName);
            // An empty string counts the same as null, so a blanked-out id clears the dependent
            // fields rather than querying for "".
            if (whownerId == null || whownerId.length() == 0 || cust3plId == null || cust3plId.length() == 0) {
                // clear all
                final Map<String, Object> targetDescription = PropertyUtils.describe(target);
                // describe maps each readable property name to its value, and only its keys are
                // used here. Because setProperty runs only for properties the bean exposes, a bean
                // with a subset of these fields does not throw.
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
                // Returning here skips the query, so no connection is opened for an incomplete
                // key.
                return;
            }

            // The resources are assigned one at a time so the finally block can close whatever was
            // opened before a failure.
            connection = LocalPersistence.getSharedConnection();
            // Bound parameters keep the ids out of the SQL text. A forward-only, read-only cursor
            // is enough because at most one row is read.
            ps = connection.prepareStatement("SELECT * FROM CUSTOMER3PL WHERE CUST3PL_ID = ? AND WHOWNER_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, cust3plId);
            ps.setObject(2, whownerId);

            rs = ps.executeQuery();
            // When no row matches, every target property keeps its earlier value; unlike the
            // empty-key branch, nothing is cleared.
            if (!rs.next()) {
                return;
            }

            // Only the first row is used; if the two ids match several rows, the rest are ignored.
            final Map<String, Object> targetDescription = PropertyUtils.describe(target);
            // NAME and ATTN_TO are fetched before the property check, so a missing column fails
            // even for a bean without those properties.
            String cust3plName = rs.getString("NAME");
            if (targetDescription.containsKey(cust3plNameFieldName)) {
                PropertyUtils.setProperty(target, cust3plNameFieldName, cust3plName);
            }

            String attnTo = rs.getString("ATTN_TO");
            if (targetDescription.containsKey(attnToFieldName)) {
                PropertyUtils.setProperty(target, attnToFieldName, attnTo);
            }

            // addrName receives the same NAME value as cust3plName.
            if (targetDescription.containsKey(addrNameFieldName)) {
                PropertyUtils.setProperty(target, addrNameFieldName, cust3plName);
            }

            // From here on, each column is read only when the bean has the matching property, so a
            // bean without fax never touches the FAX column.
            if (targetDescription.containsKey(address1FieldName)) {
                final String address1 = rs.getString("ADDRESS1");
                PropertyUtils.setProperty(target, address1FieldName, address1);
            }

            if (targetDescription.containsKey(address2FieldName)) {
                final String address2 = rs.getString("ADDRESS2");
                PropertyUtils.setProperty(target, address2FieldName, address2);
            }

            if (targetDescription.containsKey(address3FieldName)) {
                final String address3 = rs.getString("ADDRESS3");
                PropertyUtils.setProperty(target, address3FieldName, address3);
            }

            if (targetDescription.containsKey(address4FieldName)) {
                final String address4 = rs.getString("ADDRESS4");
                PropertyUtils.setProperty(target, address4FieldName, address4);
            }

            if (targetDescription.containsKey(cityIdFieldName)) {
                final String cityId = rs.getString("CITY_ID");
                PropertyUtils.setProperty(target, cityIdFieldName, cityId);
            }

            if (targetDescription.containsKey(stateIdFieldName)) {
                final String stateId = rs.getString("STATE_ID");
                PropertyUtils.setProperty(target, stateIdFieldName, stateId);
            }

            if (targetDescription.containsKey(countryIdFieldName)) {
                final String countryId = rs.getString("COUNTRY_ID");
                PropertyUtils.setProperty(target, countryIdFieldName, countryId);
            }

            if (targetDescription.containsKey(zoneIdFieldName)) {
                final String zoneId = rs.getString("ZONE_ID");
                PropertyUtils.setProperty(target, zoneIdFieldName, zoneId);
            }

            if (targetDescription.containsKey(postalcodeFieldName)) {
                final String postalcode = rs.getString("POSTALCODE");
                PropertyUtils.setProperty(target, postalcodeFieldName, postalcode);
            }

            if (targetDescription.containsKey(phoneFieldName)) {
                final String phone = rs.getString("PHONE");
                PropertyUtils.setProperty(target, phoneFieldName, phone);
            }

            if (targetDescription.containsKey(faxTextFieldName)) {
                final String fax = rs.getString("FAX");
                PropertyUtils.setProperty(target, faxTextFieldName, fax);
            }
        } catch (Throwable ex) {
            // Any failure, including reflection and SQL errors, is logged and swallowed.
            // Properties set before the failure keep their new values; for example, if reading
            // CITY_ID fails, address1 to address4 are already updated.
            LOG.error("error in action", ex);
        } finally {
            // These are closed in reverse order of opening, and any of them may still be null when
            // the early return or a failure came before it was assigned.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * There is nothing to release, since action closes its own resources on every call.
     */
    @Override
    public void cleanup() {
    }
}
