/*
 * Fills a purchase document bean's billing address fields from the supplier address table once its
 * bill address key is set. getSourceFieldName names the driving field and getTargetFieldNames the
 * fields written. initialize stores the application home found in the contexts. action reads org
 * id, supplier id and key from the bean, queries on the shared connection, and copies the first
 * matching row into those target properties the bean has. cleanup does nothing, and each action
 * opens and closes its own statement and result set.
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

class BillAddrKeyAutomatorForPurDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(BillAddrKeyAutomatorForPurDocument.class);
    /**
     * suppId is read as the supplier id for the query, and the twelve names from addrName to fax
     * are the targets in the same order as the query columns.
     */
    private final String orgIdFieldName = "orgId";
    private final String suppIdFieldName = "suppId";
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
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return billAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is returned on each call, in the same order as the columns read in action.
        return new String[]{addrNameFieldName, address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(final Object bean, ValueContext[] contexts) {
        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // orgId and suppId must be String and billAddrKey Long on the bean; a mismatch throws
            // ClassCastException, which is logged below, before any field is written.
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String accId = (String) PropertyUtils.getProperty(bean, suppIdFieldName);
            Long shipAddrKey = (Long) PropertyUtils.getProperty(bean, billAddrKeyFieldName);

            c = LocalPersistence.getSharedConnection();
            // All three of key, supplier and org must match, so a key from another supplier or org
            // finds no row and the bean stays unchanged.
            ps = c.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM SUPPLIER_ADDR WHERE REC_KEY = ? AND SUPP_ID = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shipAddrKey);
            ps.setObject(2, accId);
            ps.setObject(3, orgId);
            rs = ps.executeQuery();

            // Only the first row is read.
            if (rs.next()) {
                // Only properties with a getter appear in describe; targets the bean lacks are
                // skipped, since setProperty on them would throw and stop every copy after it.
                final Map<String, Object> describedBean = PropertyUtils.describe(bean);
                String s;

                // A SQL NULL column arrives as null and is written as null, so it clears the bean
                // field.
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
            // Any failure, from reflection, a cast or SQL, is logged and not rethrown, and fields
            // set before it stay set.
            LOG.error("error in action", t);
        } finally {
            // These run whether the query succeeded or not, closing in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }

    @Override
    public void cleanup() {
    }
}
