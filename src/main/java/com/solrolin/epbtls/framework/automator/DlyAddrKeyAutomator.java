/*
 * Fills a customer delivery address into a bean from the CUSTOMER_ADDR row that matches the bean's
 * dlyAddrKey, custId and orgId. initialize must run before action, because action reads the
 * application code from the ApplicationHome that initialize stores in a field. action queries the
 * row and copies each column onto the d-prefixed bean property of the same meaning when the bean
 * has it. For inventory transfer application codes it also copies the address into the plain
 * address properties. Errors are logged rather than thrown, and the JDBC resources are closed on
 * every path.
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

class DlyAddrKeyAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(DlyAddrKeyAutomator.class);
    /**
     * Property names are resolved reflectively through commons-beanutils, so each must match the
     * bean's getter/setter name exactly.
     */
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    private final String dattnToFieldName = "dattnTo";
    private final String demailAddrFieldName = "demailAddr";
    private final String timeslotIdFieldName = "timeslotId";
    // fields also filled for inventory transfer documents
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
     * Set by initialize and read by action, so an instance holds the ApplicationHome from its most
     * recent initialize call and action depends on that call having happened first.
     */
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so callers cannot change the list seen by later
        // callers.
        return new String[]{daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName, daddress4FieldName, dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName, dattnToFieldName,
            timeslotIdFieldName, demailAddrFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            // The customer id is bound as the second query parameter, so an address matches only
            // if it belongs to this customer as well as to this organisation.
            String accId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
            Object dlyAddrKeyValue = PropertyUtils.getProperty(bean, dlyAddrKeyFieldName);
            // Converting through Number accepts any numeric key type, e.g. an Integer 42 becomes
            // 42L; a non-numeric value fails the cast and ends in the logged catch.
            Long dlyAddrKey = dlyAddrKeyValue == null ? null : ((Number) dlyAddrKeyValue).longValue();
            if (dlyAddrKey == null) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // Unlike the purchase-document lookup, this query also reads zone, attention, email
            // and timeslot columns.
            stmt = con.prepareStatement("SELECT NAME, ATTN_TO, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX, EMAIL_ADDR, TIMESLOT_ID "
                    + "FROM CUSTOMER_ADDR WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, dlyAddrKey);
            stmt.setObject(2, accId);
            stmt.setObject(3, orgId);
            rs = stmt.executeQuery();
            // Only the first row in NAME order is used; with no matching row the bean is left
            // unchanged.
            if (!rs.next()) {
                return;
            }
            // describe runs only after a row is found, and its keys decide which optional
            // properties the bean has and may be set.
            Map propertyMap = PropertyUtils.describe(bean);
            // Each column is written only when the bean has a property of that name, and a null
            // column value overwrites the bean's value with null.
            String daddrName = rs.getString("NAME");
            if (propertyMap.containsKey(daddrNameFieldName)) {
                PropertyUtils.setProperty(bean, daddrNameFieldName, daddrName);
            }
            String dattnTo = rs.getString("ATTN_TO");
            if (propertyMap.containsKey(dattnToFieldName)) {
                PropertyUtils.setProperty(bean, dattnToFieldName, dattnTo);
            }
            String daddress1 = rs.getString("ADDRESS1");
            if (propertyMap.containsKey(daddress1FieldName)) {
                PropertyUtils.setProperty(bean, daddress1FieldName, daddress1);
            }
            String daddress2 = rs.getString("ADDRESS2");
            if (propertyMap.containsKey(daddress2FieldName)) {
                PropertyUtils.setProperty(bean, daddress2FieldName, daddress2);
            }
            String daddress3 = rs.getString("ADDRESS3");
            if (propertyMap.containsKey(daddress3FieldName)) {
                PropertyUtils.setProperty(bean, daddress3FieldName, daddress3);
            }
            String daddress4 = rs.getString("ADDRESS4");
            if (propertyMap.containsKey(daddress4FieldName)) {
                PropertyUtils.setProperty(bean, daddress4FieldName, daddress4);
            }
            String dcityId = rs.getString("CITY_ID");
            if (propertyMap.containsKey(dcityIdFieldName)) {
                PropertyUtils.setProperty(bean, dcityIdFieldName, dcityId);
            }
            String dstateId = rs.getString("STATE_ID");
            if (propertyMap.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(bean, dstateIdFieldName, dstateId);
            }
            String dcountryId = rs.getString("COUNTRY_ID");
            if (propertyMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(bean, dcountryIdFieldName, dcountryId);
            }
            String dzoneId = rs.getString("ZONE_ID");
            if (propertyMap.containsKey(dzoneIdFieldName)) {
                PropertyUtils.setProperty(bean, dzoneIdFieldName, dzoneId);
            }
            String dpostalcode = rs.getString("POSTALCODE");
            if (propertyMap.containsKey(dpostalcodeFieldName)) {
                PropertyUtils.setProperty(bean, dpostalcodeFieldName, dpostalcode);
            }
            String dphone = rs.getString("PHONE");
            if (propertyMap.containsKey(dphoneFieldName)) {
                PropertyUtils.setProperty(bean, dphoneFieldName, dphone);
            }
            String dfax = rs.getString("FAX");
            if (propertyMap.containsKey(dfaxFieldName)) {
                PropertyUtils.setProperty(bean, dfaxFieldName, dfax);
            }
            String demailAddr = rs.getString("EMAIL_ADDR");
            if (propertyMap.containsKey(demailAddrFieldName)) {
                PropertyUtils.setProperty(bean, demailAddrFieldName, demailAddr);
            }
            // only overwrite the timeslot when the address has one
            String timeslotId = rs.getString("TIMESLOT_ID");
            if(propertyMap.containsKey(timeslotIdFieldName)){
                // An empty string counts as no timeslot, so a row whose TIMESLOT_ID is empty or
                // null keeps the bean's existing timeslot, while a value such as "T1" replaces it.
                if(timeslotId != null && timeslotId.length() != 0){
                    PropertyUtils.setProperty(bean, timeslotIdFieldName, timeslotId);
                }
            } 
            // The plain address properties are filled only for the four inventory transfer codes,
            // each also accepted with a trailing N; for any other code they keep their current
            // values.
            String appCode = applicationHome.getAppCode();
            if ("INVTRN".equals(appCode) || "INVTRNN".equals(appCode) ||
            		"INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) ||
            		"INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) ||
            		"INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) ) {
                // These copies reuse the values read above, so both address sets end up identical;
                // attention, email and timeslot have no plain counterpart and are not copied.
                if (propertyMap.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(bean, addrNameFieldName, daddrName);
                }
                if (propertyMap.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(bean, address1FieldName, daddress1);
                }
                if (propertyMap.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(bean, address2FieldName, daddress2);
                }
                if (propertyMap.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(bean, address3FieldName, daddress3);
                }
                if (propertyMap.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(bean, address4FieldName, daddress4);
                }
                if (propertyMap.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(bean, cityIdFieldName, dcityId);
                }
                if (propertyMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(bean, stateIdFieldName, dstateId);
                }
                if (propertyMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(bean, countryIdFieldName, dcountryId);
                }
                if (propertyMap.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(bean, zoneIdFieldName, dzoneId);
                }
                if (propertyMap.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(bean, postalcodeFieldName, dpostalcode);
                }
                if (propertyMap.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(bean, phoneFieldName, dphone);
                }
                if (propertyMap.containsKey(faxFieldName)) {
                    PropertyUtils.setProperty(bean, faxFieldName, dfax);
                }
            }
        } catch (Throwable th) {
            // Any failure, such as a missing orgId or custId property or a database error, is
            // logged and swallowed, so properties already set stay set and the caller sees no
            // exception.
            LOG.error("error in action", th);
        } finally {
            // Runs on every path, including the early returns inside the try, releasing result
            // set, statement and connection in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
