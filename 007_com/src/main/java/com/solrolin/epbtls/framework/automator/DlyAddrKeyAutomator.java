/*
 * Fills the delivery-address properties of a request bean from the CUSTOMER_ADDR row that matches
 * the bean's dlyAddrKey, custId and orgId. getSourceFieldName and getTargetFieldNames report the
 * one key property and the thirteen properties this class may write. action does all the work,
 * while initialize and cleanup do nothing. action queries through the shared connection and copies
 * the first matching row, column by column, into whichever target properties the bean actually
 * has. Errors are logged and swallowed, so the caller never sees an exception and the bean may be
 * left partly or wholly unchanged.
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
    
    private static final Log LOG = LogFactory.getLog(DlyAddrKeyAutomator.class);
    
    /**
     * These two are query filters, not targets; they are bound as read from the bean, with no
     * check for null or empty values.
     */
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    
    /**
     * The key property is both the source name reported by getSourceFieldName and the REC_KEY
     * value bound in the query.
     */
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    /**
     * Each target name below is written only if the bean exposes a property of that name.
     */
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
    
    public DlyAddrKeyAutomator() {
    }
    
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }
    
    /**
     * Builds a fresh array on every call; action never reads this array and writes dattnTo second,
     * not last.
     */
    public String[] getTargetFieldNames() {
        return new String[] { daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName, daddress4FieldName, dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName, dattnToFieldName };
    }
    
    public void initialize(ValueContext[] valueContexts) {
        //Nothing
    }
    
    /**
     * requestBean must expose readable orgId, custId and dlyAddrKey properties; if one is missing,
     * PropertyUtils throws and the catch block only logs the error.
     */
    public void action(Object requestBean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        try {
            // The casts throw ClassCastException when the bean holds another type, for example
            // dlyAddrKey as an Integer, and that also ends in the catch block.
            final String orgId = (String) PropertyUtils.getProperty(requestBean, orgIdFieldName);
            final String custId = (String) PropertyUtils.getProperty(requestBean, custIdFieldName);
            final Long dlyAddrKey = (Long) PropertyUtils.getProperty(requestBean, dlyAddrKeyFieldName);
            
            // With no key there is nothing to look up; the finally block still runs, with all
            // three handles still null.
            if (dlyAddrKey == null) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            
            // The key must match together with the customer and the org, so a key from another
            // customer finds no row and leaves the bean unchanged. If several rows match, only the
            // first by NAME is used.
            prepStmt = conn.prepareStatement(
                    "SELECT NAME, ATTN_TO, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM CUSTOMER_ADDR WHERE REC_KEY = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY NAME ASC",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            prepStmt.setObject(1, dlyAddrKey);
            prepStmt.setObject(2, custId);
            prepStmt.setObject(3, orgId);
            rs = prepStmt.executeQuery();
            
            // describe is called only once a row exists; its key set tells which target properties
            // the bean has, so a bean without dfax still receives the other twelve values.
            if (rs.next()) {
                final Map fieldDescription = PropertyUtils.describe(requestBean);
                
                // Column values are copied as read, including nulls, so a null column overwrites
                // whatever the bean held before.
                final String daddrName = rs.getString("NAME");
                if (fieldDescription.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(requestBean, daddrNameFieldName, daddrName);
                }
                final String dattnTo = rs.getString("ATTN_TO");
                if (fieldDescription.containsKey(dattnToFieldName)) {
                    PropertyUtils.setProperty(requestBean, dattnToFieldName, dattnTo);
                }
                
                final String daddress1 = rs.getString("ADDRESS1");
                if (fieldDescription.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(requestBean, daddress1FieldName, daddress1);
                }
                final String daddress2 = rs.getString("ADDRESS2");
                if (fieldDescription.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(requestBean, daddress2FieldName, daddress2);
                }
                
                final String daddress3 = rs.getString("ADDRESS3");
                if (fieldDescription.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(requestBean, daddress3FieldName, daddress3);
                }
                
                final String daddress4 = rs.getString("ADDRESS4");
                if (fieldDescription.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(requestBean, daddress4FieldName, daddress4);
                }
                
                final String dcityId = rs.getString("CITY_ID");
                if (fieldDescription.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(requestBean, dcityIdFieldName, dcityId);
                }
                
                final String dstateId = rs.getString("STATE_ID");
                if (fieldDescription.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(requestBean, dstateIdFieldName, dstateId);
                }
                
                final String dcountryId = rs.getString("COUNTRY_ID");
                if (fieldDescription.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(requestBean, dcountryIdFieldName, dcountryId);
                }
                
                final String dzoneId = rs.getString("ZONE_ID");
                if (fieldDescription.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(requestBean, dzoneIdFieldName, dzoneId);
                }
                
                final String dpostalcode = rs.getString("POSTALCODE");
                if (fieldDescription.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(requestBean, dpostalcodeFieldName, dpostalcode);
                }
                
                final String dphone = rs.getString("PHONE");
                if (fieldDescription.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(requestBean, dphoneFieldName, dphone);
                }
                
                final String dfax = rs.getString("FAX");
                if (fieldDescription.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(requestBean, dfaxFieldName, dfax);
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable stops even Errors here; properties set before the failure keep
            // their new values.
            LOG.error("error in action", ex);
        } finally {
            // Closes in reverse order of opening, after success, after the early return and after
            // an error alike.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(prepStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
