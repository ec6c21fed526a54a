/*
 * Fills a bean's billing address fields from the customer address table once its bill address key
 * is set. The framework learns from getSourceFieldName and getTargetFieldNames which field drives
 * this automator and which fields it writes. action reads the org id, customer id and key from the
 * bean, runs one query on the shared connection, and copies the first matching row into whichever
 * target properties the bean has. initialize and cleanup do nothing, so no state is kept between
 * calls.
 */
package com.solrolin.epbtls.framework.automator;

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

class BillAddrKeyAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(BillAddrKeyAutomator.class);
    /**
     * Bean property names: orgId, custId and billAddrKey are read as query inputs, and the rest
     * are targets, each paired in action with one query column.
     */
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String billAddrKeyFieldName = "billAddrKey";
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

    @Override
    public String getSourceFieldName() {
        return billAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The order follows the column order of the query in action, and a fresh array is built on
        // every call.
        return new String[]{addrNameFieldName, address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {

    }

    @Override
    public void action(final Object bean, ValueContext[] contexts) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The casts require String for orgId and custId and Long for billAddrKey; any other
            // type throws ClassCastException, which the catch logs, and the bean is left
            // unchanged.
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String accId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
            Long shipAddrKey = (Long) PropertyUtils.getProperty(bean, billAddrKeyFieldName);

            c = LocalPersistence.getSharedConnection();
            // Key, customer id and org id must all match, so a key that belongs to another
            // customer or org finds no row.
            ps = c.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM CUSTOMER_ADDR WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shipAddrKey);
            ps.setObject(2, accId);
            ps.setObject(3, orgId);
            rs = ps.executeQuery();

            // Only the first row is used, and with no row nothing is written, so the targets keep
            // their earlier values.
            if (rs.next()) {
                // describe maps every readable property name to its value; testing it first skips
                // targets the bean lacks, because setProperty on a missing property throws and
                // would stop the copies that follow.
                final Map<String, Object> describedBean = PropertyUtils.describe(bean);
                String s;

                // getString gives null for SQL NULL, so an empty column sets the bean field to
                // null instead of leaving it as it was.
                s = rs.getString("NAME");
                if (describedBean.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(bean, addrNameFieldName, s);
                }
                s = rs.getString("ADDRESS1");
                if (describedBean.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(bean, address1FieldName, s);
                }
                s = rs.getString("ADDRESS2");
                if (describedBean.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(bean, address2FieldName, s);
                }
                s = rs.getString("ADDRESS3");
                if (describedBean.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(bean, address3FieldName, s);
                }
                s = rs.getString("ADDRESS4");
                if (describedBean.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(bean, address4FieldName, s);
                }
                s = rs.getString("CITY_ID");
                if (describedBean.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(bean, cityIdFieldName, s);
                }
                s = rs.getString("STATE_ID");
                if (describedBean.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(bean, stateIdFieldName, s);
                }
                s = rs.getString("COUNTRY_ID");
                if (describedBean.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(bean, countryIdFieldName, s);
                }
                s = rs.getString("ZONE_ID");
                if (describedBean.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(bean, zoneIdFieldName, s);
                }
                s = rs.getString("POSTALCODE");
                if (describedBean.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(bean, postalcodeFieldName, s);
                }
                s = rs.getString("PHONE");
                if (describedBean.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(bean, phoneFieldName, s);
                }
                s = rs.getString("FAX");
                if (describedBean.containsKey(faxFieldName)) {
                    PropertyUtils.setProperty(bean, faxFieldName, s);
                }


            }
        } catch (Throwable t) {
            // Every failure is logged and swallowed, so a caller only learns of it from the log,
            // and fields copied before the failure keep their new values.
            LOG.error("error in action", t);
        } finally {
            // Resources are released in reverse order of opening, on success and on failure alike.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }

    @Override
    public void cleanup() {

    }
}
