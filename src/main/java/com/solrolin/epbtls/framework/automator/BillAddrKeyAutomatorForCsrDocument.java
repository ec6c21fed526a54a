/*
 * Fills a customer document's bill-address fields from the CUSTOMER_ADDR table once its bill
 * address key is set. action reads orgId, billAddrKey, accType and accId from the target bean,
 * queries the matching address row on a shared connection, and copies each column into the
 * same-named property when the target has one. The lookup runs only for a non-null key on an
 * account of type C. A missing row leaves the target unchanged. Errors are logged and swallowed,
 * and the finally block closes the result set, statement and connection on every path, including
 * the early return.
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

class BillAddrKeyAutomatorForCsrDocument implements Automator {

    private final String orgIdFieldName = new String("orgId");
    private final String accIdFieldName = new String("accId");
    private final String billAddrKeyFieldName = new String("billAddrKey");
    private final String accTypeFieldName = new String("accType");
    private final String address1FieldName = new String("address1");
    private final String address2FieldName = new String("address2");
    private final String address3FieldName = new String("address3");
    private final String address4FieldName = new String("address4");
    private final String cityIdFieldName = new String("cityId");
    private final String stateIdFieldName = new String("stateId");
    private final String countryIdFieldName = new String("countryId");
    private final String zoneIdFieldName = new String("zoneId");
    private final String postalcodeFieldName = new String("postalcode");
    private final String phoneFieldName = new String("phone");
    private final String faxFieldName = new String("fax");
    private final String attnToFieldName = new String("attnTo");
    private final String emailAddrFieldName = new String("emailAddr");
    private static final Log LOG = LogFactory.getLog(BillAddrKeyAutomatorForCsrDocument.class);

    private ApplicationHome applicationHome;


    public BillAddrKeyAutomatorForCsrDocument() {
    }

    @Override
    public String getSourceFieldName() {
        return billAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These name the properties action may set from the address row; each is set only when the
        // target declares it.
        return new String[]{address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName,
                    countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, attnToFieldName, emailAddrFieldName, faxFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection sharedConn = null;
        PreparedStatement pst = null;
        ResultSet rst = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            // The key is cast to Long and accType to Character, so a target whose properties have
            // other types throws ClassCastException, which the catch below logs.
            Long billAddrKey = (Long) PropertyUtils.getProperty(target, billAddrKeyFieldName);
            Character accType = (Character) PropertyUtils.getProperty(target, accTypeFieldName);
            // only customer accounts ('C') have a bill address in CUSTOMER_ADDR
            if (billAddrKey!=null && accType != null && new Character('C').equals(accType)) {
                // accId is read only after the type check and is bound to CUST_ID, so the address
                // must belong to this customer within this organisation.
                String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);

                // Obtained on each call and handed back in the finally block through
                // closeConnection.
                sharedConn = LocalPersistence.getSharedConnection();
                // Parameters bind in order: REC_KEY from billAddrKey, CUST_ID from accId and
                // ORG_ID from orgId; only the first returned row is used.
                pst = sharedConn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX, ATTN_TO, EMAIL_ADDR FROM CUSTOMER_ADDR WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pst.setObject(1, billAddrKey);
                pst.setObject(2, accId);
                pst.setObject(3, orgId);
                rst = pst.executeQuery();
                // With no matching row the method returns at once; the finally block still runs,
                // and no property changes.
                if (!rst.next()) {
                    return;
                }
                // Each column is written only when a property of the same name exists; for
                // example, a target with no fax property skips that one column and still receives
                // the others.
                Map propertyDescriptors = PropertyUtils.describe(target);
                String address1 = rst.getString("ADDRESS1");
                String address2 = rst.getString("ADDRESS2");
                String address3 = rst.getString("ADDRESS3");
                String address4 = rst.getString("ADDRESS4");
                String cityId = rst.getString("CITY_ID");
                String stateId = rst.getString("STATE_ID");
                String countryId = rst.getString("COUNTRY_ID");
                String zoneId = rst.getString("ZONE_ID");
                // getString gives null for an SQL NULL column, and that null is copied over
                // whatever the target held.
                String dpostalcode = rst.getString("POSTALCODE");
                String phone = rst.getString("PHONE");
                String fax = rst.getString("FAX");
                String attnTo = rst.getString("ATTN_TO");
                String emailAddr = rst.getString("EMAIL_ADDR");
                if (propertyDescriptors.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(target, address1FieldName, address1);
                }
                if (propertyDescriptors.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(target, address2FieldName, address2);
                }
                if (propertyDescriptors.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(target, address3FieldName, address3);
                }
                if (propertyDescriptors.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(target, address4FieldName, address4);
                }
                if (propertyDescriptors.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(target, cityIdFieldName, cityId);
                }
                if (propertyDescriptors.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(target, stateIdFieldName, stateId);
                }
                if (propertyDescriptors.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(target, countryIdFieldName, countryId);
                }
                if (propertyDescriptors.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(target, zoneIdFieldName, zoneId);
                }
                if (propertyDescriptors.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(target, postalcodeFieldName, dpostalcode);
                }
                if (propertyDescriptors.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(target, phoneFieldName, phone);
                }
                if (propertyDescriptors.containsKey(faxFieldName)) {
                    PropertyUtils.setProperty(target, faxFieldName, fax);
                }
                if (propertyDescriptors.containsKey(attnToFieldName)) {
                    PropertyUtils.setProperty(target, attnToFieldName, attnTo);
                }
                if (propertyDescriptors.containsKey(emailAddrFieldName)) {
                    PropertyUtils.setProperty(target, emailAddrFieldName, emailAddr);
                }

            }

        } catch (Throwable t) {
            // Throwable is caught, so Errors raised by reflection or the driver are logged here as
            // well and never reach the caller.
            LOG.error("error in action", t);
        } finally {
            // Resources close in reverse order of creation; on paths that skip the query, these
            // variables are still null when handed over.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(sharedConn);
        }

    }

    public void cleanup() {
    }

}
