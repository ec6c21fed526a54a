/*
 * Fills a bean's delivery-address properties from a database row chosen by the bean's dlyAddrKey
 * value. The action reads orgId, dlyAddrKey and the location from the target bean. It then picks
 * one of three tables from the CUSTOMER and SUPPLIER ADDRTOPO app settings for that org and
 * location, and copies the first matching row onto whichever of the eleven target properties the
 * bean actually has. Location comes from the bean's locId property when it exists, otherwise from
 * the ApplicationHome found in the contexts. No state is kept between calls, and initialize and
 * cleanup do nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DlyAddrKeyAutomatorForPurDocument implements Automator {
    
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }
    
    /**
     * Lists the eleven properties action may write; the source key property is not among them, so
     * the key itself is never changed.
     */
    public String[] getTargetFieldNames() {
        return (new String[] {
            daddrNameFieldName,
            daddress1FieldName,
            daddress2FieldName,
            daddress3FieldName,
            daddress4FieldName,
            dcityIdFieldName,
            dstateIdFieldName,
            dcountryIdFieldName,
            dpostalcodeFieldName,
            dphoneFieldName,
            dfaxFieldName
        });
    }
    
    public void initialize(ValueContext[] contexts) {
    }
    
    /**
     * Each failure, from a missing orgId property to an SQL error, is logged and swallowed, so the
     * caller never sees an exception and the bean may be left partly updated.
     */
    public void action(java.lang.Object target, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        try {
            // The describe map holds the bean's readable property names; it is used below only as
            // a presence check, so that setProperty is never called for a property the bean lacks,
            // which would throw and skip every later field.
            Map targetDescription = PropertyUtils.describe(target);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
            // orgId is read without a presence check, so a bean with no orgId property ends the
            // action in the catch block before any field is written.
            String org = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String loc = null;
            // When the bean has no locId property, the location falls back to the application-wide
            // one from the contexts.
            if(targetDescription.containsKey(locIdFieldName)){
                loc = (String)PropertyUtils.getProperty(target, locIdFieldName);
            }else{
                loc = applicationHome.getLocId();
            }
            // The key must be a Long or null; any other type raises a ClassCastException that is
            // logged like any other error.
            Long dlyAddrKey = (Long) PropertyUtils.getProperty(target, dlyAddrKeyFieldName);
            // The settings are compared below as exact strings, so a null or unset value matches
            // neither "Y" nor "N".
            String addrToPo = BusinessUtility.getAppSetting("CUSTOMER", loc, org, "ADDRTOPO");
            String addrToPoForSuppl = BusinessUtility.getAppSetting("SUPPLIER", loc, org, "ADDRTOPO");
            // With no key, the target is left unchanged and no query is run.
            if (dlyAddrKey == null) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            // the ADDRTOPO settings decide which table the delivery address comes from
            if ("Y".equals(addrToPo)) {
                // Branch choice: CUSTOMER "Y" wins whatever SUPPLIER says; otherwise any SUPPLIER
                // value other than "N", including unset, uses PUR_DLY_ADDR_SUPP; only SUPPLIER
                // exactly "N" reaches EP_LOC. Example: CUSTOMER "N" and SUPPLIER unset gives
                // PUR_DLY_ADDR_SUPP.
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // In every branch the row must match both the record key and the bean's org, so a
                // key from another org finds nothing.
                pStmt.setObject(1, dlyAddrKey);
                pStmt.setObject(2, org);
            }else if (!"N".equals(addrToPoForSuppl)) {
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR_SUPP WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pStmt.setObject(1, dlyAddrKey);
                pStmt.setObject(2, org);
            }else {
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX FROM EP_LOC WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pStmt.setObject(1, dlyAddrKey);
                pStmt.setObject(2, org);
            }
            
            
            resultSet = pStmt.executeQuery();
            // Only the first row is read; when no row matches, every target property keeps its old
            // value.
            if (resultSet.next()) {
                String dAddrName = resultSet.getString("NAME");
                // A SQL NULL column comes back from getString as null and is copied onto the
                // property as null.
                if (targetDescription.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(target, daddrNameFieldName, dAddrName);
                }
                
                String dAddr1 = resultSet.getString("ADDRESS1");
                if (targetDescription.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(target, daddress1FieldName, dAddr1);
                }
                
                String dAddr2 = resultSet.getString("ADDRESS2");
                if (targetDescription.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(target, daddress2FieldName, dAddr2);
                }
                
                String dAddr3 = resultSet.getString("ADDRESS3");
                if (targetDescription.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(target, daddress3FieldName, dAddr3);
                }
                
                String dAddr4 = resultSet.getString("ADDRESS4");
                if (targetDescription.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(target, daddress4FieldName, dAddr4);
                }
                
                String dCityId = resultSet.getString("CITY_ID");
                if (targetDescription.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(target, dcityIdFieldName, dCityId);
                }
                
                String dStateId = resultSet.getString("STATE_ID");
                if (targetDescription.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(target, dstateIdFieldName, dStateId);
                }
                
                String dCountyId = resultSet.getString("COUNTRY_ID");
                if (targetDescription.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(target, dcountryIdFieldName, dCountyId);
                }
                
                String dPost = resultSet.getString("POSTALCODE");
                if (targetDescription.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, dPost);
                }
                
                String dPhone = resultSet.getString("PHONE");
                if (targetDescription.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(target, dphoneFieldName, dPhone);
                }

                String dFax = resultSet.getString("FAX");
                if (targetDescription.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(target, dfaxFieldName, dFax);
                }
            }
        } catch (Throwable t) {
            // Fields already set before the failing step stay set; the remaining ones are skipped.
            LOG.error("error in action", t);
        } finally {
            // Resources are released in reverse order of opening, and this runs on the early
            // return, the normal path and the error path alike.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DlyAddrKeyAutomatorForPurDocument.class);
    
    /**
     * These are bean property names used with PropertyUtils, not database column names.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    
    private final String dzoneIdFieldName = "dzoneId";
    
}
