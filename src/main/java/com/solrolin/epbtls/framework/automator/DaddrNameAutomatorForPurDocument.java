/*
 * Fills a bean's delivery-address properties from a database row looked up by the address name in
 * daddrName, rather than by a record key. The action reads orgId, suppId, daddrName and the
 * location from the bean. It picks a table from the CUSTOMER and SUPPLIER ADDRTOPO app settings
 * and copies the first matching row, zone included, onto whichever target properties the bean has.
 * The ApplicationHome used for the fallback location is captured in initialize, so initialize must
 * run before action on beans without locId.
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

class DaddrNameAutomatorForPurDocument implements Automator {
    
    public String getSourceFieldName() {
        return daddrNameFieldName;
    }
    
    public String[] getTargetFieldNames() {
        // The name itself is the source and is not listed as a target, so action never overwrites
        // it.
        return (new String[] {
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
            dfaxFieldName
        });
    }
    
    public void initialize(ValueContext[] contexts) {
        // Stored on the instance for later action calls; until this runs the field is null.
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }
    
    public void action(java.lang.Object target, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        try {
            Map targetDescription = PropertyUtils.describe(target);
            String org = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String loc;
            // Without locId on the bean, this uses the stored ApplicationHome; if initialize was
            // never called, the resulting NullPointerException is caught and logged with no fields
            // changed.
            if (targetDescription.containsKey(locIdFieldName)){
                loc = (String) PropertyUtils.getProperty(target, locIdFieldName);
            }else{
                loc = applicationHome.getLocId();
            }
            // suppId is read in every case, not only for the supplier branch, so a bean with no
            // suppId property fails here and nothing is copied.
            String accId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
            // Unlike the key-based lookup, there is no null or empty check on the name before the
            // query runs.
            String name = (String) PropertyUtils.getProperty(target, daddrNameFieldName);
            String addrToPo = BusinessUtility.getAppSetting("CUSTOMER", loc, org, "ADDRTOPO");
            String addrToPoForSuppl = BusinessUtility.getAppSetting("SUPPLIER", loc, org, "ADDRTOPO");
            conn = LocalPersistence.getSharedConnection();
            // the ADDRTOPO settings decide which table the delivery address comes from
            if ("Y".equals(addrToPo)) {
                // Branch choice: CUSTOMER "Y" uses PUR_DLY_ADDR; otherwise SUPPLIER exactly "Y"
                // uses SUPPLIER_ADDR, also filtered by the bean's supplier; anything else,
                // including an unset SUPPLIER setting, falls to EP_LOC. Example: CUSTOMER "N" and
                // SUPPLIER unset gives EP_LOC here, where the key-based automator would use its
                // supplier table.
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR WHERE NAME = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pStmt.setObject(1, name);
                pStmt.setObject(2, org);
            }else if("Y".equals(addrToPoForSuppl)){
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM SUPPLIER_ADDR WHERE NAME = ? AND SUPP_ID = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pStmt.setObject(1, name);
                // The supplier branch has three parameters in the order name, supplier, org,
                // matching the placeholders in its WHERE clause.
                pStmt.setObject(2, accId);
                pStmt.setObject(3, org);
            }else{
                pStmt =  conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM EP_LOC WHERE NAME = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pStmt.setObject(1, name);
                pStmt.setObject(2, org);
            }
            
            resultSet = pStmt.executeQuery();
            // Only the first returned row is used; with no match the target is left unchanged.
            if (resultSet.next()) {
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
                
                // Zone is copied only here; the key-based automator's query selects no ZONE_ID
                // column.
                String dZoneId = resultSet.getString("ZONE_ID");
                if (targetDescription.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(target, dzoneIdFieldName, dZoneId);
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
            // Exceptions are logged and swallowed; properties written before the failure keep
            // their new values.
            LOG.error("error in action", t);
        } finally {
            // Closes run in every path, in reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DaddrNameAutomatorForPurDocument.class);
    
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String suppIdFieldName = "suppId";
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
    /**
     * Shared by every action call on this instance and only set by initialize.
     */
    private ApplicationHome applicationHome;
}
