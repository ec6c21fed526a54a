/*
 * Fills a bean's delivery-address properties from the CUSTOMER_ADDR table. The action reads orgId,
 * custId and the Long dlyAddrKey from the bean and queries the matching row over the shared
 * connection. It then copies each column into the bean, but only for the address properties the
 * bean actually has. A null key, no matching row or an exception stops further copying; exceptions
 * are logged, not rethrown. initialize and cleanup do nothing, and the class keeps no per-call
 * state.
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

class DlyAddrKeyAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(DlyAddrKeyAutomator.class);
    /**
     * Property names are fixed. orgId and custId are read as String and dlyAddrKey as Long, so the
     * bean must use those types or the casts fail.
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

    @Override
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the fifteen filled properties; orgId and custId are lookup inputs only and are
        // never written.
        return new String[]{
                    daddrNameFieldName,
                    daddress1FieldName,
                    daddress2FieldName,
                    daddress3FieldName,
                    daddress4FieldName,
                    dcityIdFieldName,
                    dstateIdFieldName,
                    dcountryIdFieldName,
                    dzoneIdFieldName,
                    dpostalcodeFieldName,
                    dphoneFieldName,
                    dfaxFieldName,
                    dattnToFieldName,
                    timeslotIdFieldName,
                    demailAddrFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        // These are declared outside the try so the finally block can close whatever was opened;
        // any of them may still be null there after an early return or a failure.
        Connection con = null;
        PreparedStatement pst = null;
        ResultSet rst = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
            Long dlyAddrKey = (Long) PropertyUtils.getProperty(bean, dlyAddrKeyFieldName);
            // Only a null key skips the query; a null orgId or custId is still bound as a
            // parameter.
            if (dlyAddrKey == null) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // The ORDER BY matters because only the first row is read: if several rows match, the
            // one whose NAME sorts first wins. Forward-only, read-only access suits that single
            // pass.
            pst = con.prepareStatement("SELECT NAME, ATTN_TO, ADDRESS1, "
                    + "ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, "
                    + "COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX, EMAIL_ADDR, "
                    + "TIMESLOT_ID "
                    + "FROM CUSTOMER_ADDR "
                    + "WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? "
                    + "ORDER BY NAME ASC",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // The binding order follows the placeholders: REC_KEY, CUST_ID, ORG_ID.
            pst.setObject(1, dlyAddrKey);
            pst.setObject(2, custId);
            pst.setObject(3, orgId);
            rst = pst.executeQuery();
            // With no matching row the method returns without touching the bean; the finally block
            // still closes the resources.
            if (!rst.next()) {
                return;
            }
            // describe lists the bean's readable properties, so each containsKey check lets a bean
            // that lacks some address field skip it instead of failing. A property that is
            // readable but not writable still makes setProperty throw, which stops the remaining
            // copies.
            Map propertiesMap = PropertyUtils.describe(bean);
            String name = rst.getString("NAME");
            // Columns are copied even when null, so a null column clears the bean's existing
            // value; the timeslot below is the exception.
            if (propertiesMap.containsKey(daddrNameFieldName)) {
                PropertyUtils.setProperty(bean, daddrNameFieldName, name);
            }
            String attnTo = rst.getString("ATTN_TO");
            if (propertiesMap.containsKey(dattnToFieldName)) {
                PropertyUtils.setProperty(bean, dattnToFieldName, attnTo);
            }
            String address1 = rst.getString("ADDRESS1");
            if (propertiesMap.containsKey(daddress1FieldName)) {
                PropertyUtils.setProperty(bean, daddress1FieldName, address1);
            }
            String address2 = rst.getString("ADDRESS2");
            if (propertiesMap.containsKey(daddress2FieldName)) {
                PropertyUtils.setProperty(bean, daddress2FieldName, address2);
            }
            String address3 = rst.getString("ADDRESS3");
            if (propertiesMap.containsKey(daddress3FieldName)) {
                PropertyUtils.setProperty(bean, daddress3FieldName, address3);
            }
            String address4 = rst.getString("ADDRESS4");
            if (propertiesMap.containsKey(daddress4FieldName)) {
                PropertyUtils.setProperty(bean, daddress4FieldName, address4);
            }
            String cityId = rst.getString("CITY_ID");
            if (propertiesMap.containsKey(dcityIdFieldName)) {
                PropertyUtils.setProperty(bean, dcityIdFieldName, cityId);
            }
            String stateId = rst.getString("STATE_ID");
            if (propertiesMap.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(bean, dstateIdFieldName, stateId);
            }
            String countryId = rst.getString("COUNTRY_ID");
            if (propertiesMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(bean, dcountryIdFieldName, countryId);
            }
            String zoneId = rst.getString("ZONE_ID");
            if (propertiesMap.containsKey(dzoneIdFieldName)) {
                PropertyUtils.setProperty(bean, dzoneIdFieldName, zoneId);
            }
            String postalCode = rst.getString("POSTALCODE");
            if (propertiesMap.containsKey(dpostalcodeFieldName)) {
                PropertyUtils.setProperty(bean, dpostalcodeFieldName, postalCode);
            }
            String phone = rst.getString("PHONE");
            if (propertiesMap.containsKey(dphoneFieldName)) {
                PropertyUtils.setProperty(bean, dphoneFieldName, phone);
            }
            String fax = rst.getString("FAX");
            if (propertiesMap.containsKey(dfaxFieldName)) {
                PropertyUtils.setProperty(bean, dfaxFieldName, fax);
            }
            String emailAddr = rst.getString("EMAIL_ADDR");
            if (propertiesMap.containsKey(demailAddrFieldName)) {
                PropertyUtils.setProperty(bean, demailAddrFieldName, emailAddr);
            }
            String timeslotId = rst.getString("TIMESLOT_ID");
            // Unlike the other fields, a null or empty TIMESLOT_ID keeps the bean's current
            // timeslot; for example, a bean already holding a timeslot keeps it when the column is
            // empty.
            if (propertiesMap.containsKey(timeslotIdFieldName)&&
                    timeslotId!=null&&
                    timeslotId.length()!=0){
                PropertyUtils.setProperty(bean, timeslotIdFieldName, timeslotId);
            }
        } catch (Throwable t) {
            // Fields set before the failure stay set, so an error can leave the bean partly
            // updated.
            LOG.error("error in action", t);
        } finally {
            // Resources close in reverse order of opening, and this runs on every exit, including
            // the early returns above.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
