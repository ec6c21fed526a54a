/*
 * Implements the Automator contract for a delivery address name. getSourceFieldName names
 * daddrName as the property it reacts to, getTargetFieldNames names the eleven properties it may
 * overwrite, initialize keeps the ApplicationHome found in the contexts, and action does the
 * lookup. action reads the bean reflectively through PropertyUtils, queries CUSTOMER_ADDR over a
 * connection from LocalPersistence, and copies the first matching row into whichever target
 * properties the bean has. For beans without an orgId property, initialize has to run before
 * action, because the org then comes from the stored ApplicationHome; until then action fails
 * inside its catch and changes nothing.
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

/**
 * Fills the delivery address fields of a sales document from the customer delivery address
 * whose name is typed into daddrName (table CUSTOMER_ADDR, for the document's customer and org).
 */
class DaddrNameAutomator implements Automator {
    
    /**
     * action uses this same property as its lookup key, so the source field and the key are always
     * the same.
     */
    public String getSourceFieldName() {
        return daddrNameFieldName;
    }
    
    /**
     * A new array is built on every call. custId and orgId are read by action but are not targets,
     * so they are never written.
     */
    public String[] getTargetFieldNames() {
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
    
    /**
     * The stored home is used only as the org fallback in action.
     */
    public void initialize(ValueContext[] contexts) {
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }
    
    /**
     * Every failure is logged and swallowed, so the target is left partly filled or untouched
     * rather than raising an error to the caller.
     */
    public void action(java.lang.Object target, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        try {
            // describe gives a map keyed by property name. It is used only to test which
            // properties the bean has, so a missing delivery field is skipped instead of failing
            // the whole copy.
            Map targetDescription = PropertyUtils.describe(target);
            // Documents without an orgId property take the org of the running application.
            String org = targetDescription.containsKey(orgIdFieldName) && PropertyUtils.getProperty(target, orgIdFieldName) != null
                    ? (String) PropertyUtils.getProperty(target, orgIdFieldName)
                    : applicationHome.getOrgId();
            // custId is read without a presence check, so a bean that lacks it fails here and the
            // whole call ends in the catch.
            String partyId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            String name = (String) PropertyUtils.getProperty(target, daddrNameFieldName);
            // The name is trimmed only for this test: "  " returns here, but " HQ " passes and is
            // queried as " HQ " with its spaces. This return happens before any connection is
            // taken.
            if (name == null || name.trim().length() == 0 || partyId == null || partyId.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough because the row is read once and never
            // updated.
            pStmt = conn.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM CUSTOMER_ADDR WHERE NAME = ? AND CUST_ID = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Bind order follows the placeholders: name, then customer, then org.
            pStmt.setObject(1, name);
            pStmt.setObject(2, partyId);
            pStmt.setObject(3, org);
            resultSet = pStmt.executeQuery();
            // Only the first matching row is used; when none matches, every target field keeps its
            // old value. Each field is written only if the bean has that property.
            if (resultSet.next()) {
                if (targetDescription.containsKey(daddress1FieldName)) {
                    PropertyUtils.setProperty(target, daddress1FieldName, resultSet.getString("ADDRESS1"));
                }
                if (targetDescription.containsKey(daddress2FieldName)) {
                    PropertyUtils.setProperty(target, daddress2FieldName, resultSet.getString("ADDRESS2"));
                }
                if (targetDescription.containsKey(daddress3FieldName)) {
                    PropertyUtils.setProperty(target, daddress3FieldName, resultSet.getString("ADDRESS3"));
                }
                if (targetDescription.containsKey(daddress4FieldName)) {
                    PropertyUtils.setProperty(target, daddress4FieldName, resultSet.getString("ADDRESS4"));
                }
                if (targetDescription.containsKey(dcityIdFieldName)) {
                    PropertyUtils.setProperty(target, dcityIdFieldName, resultSet.getString("CITY_ID"));
                }
                if (targetDescription.containsKey(dstateIdFieldName)) {
                    PropertyUtils.setProperty(target, dstateIdFieldName, resultSet.getString("STATE_ID"));
                }
                if (targetDescription.containsKey(dcountryIdFieldName)) {
                    PropertyUtils.setProperty(target, dcountryIdFieldName, resultSet.getString("COUNTRY_ID"));
                }
                if (targetDescription.containsKey(dzoneIdFieldName)) {
                    PropertyUtils.setProperty(target, dzoneIdFieldName, resultSet.getString("ZONE_ID"));
                }
                if (targetDescription.containsKey(dpostalcodeFieldName)) {
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, resultSet.getString("POSTALCODE"));
                }
                if (targetDescription.containsKey(dphoneFieldName)) {
                    PropertyUtils.setProperty(target, dphoneFieldName, resultSet.getString("PHONE"));
                }
                if (targetDescription.containsKey(dfaxFieldName)) {
                    PropertyUtils.setProperty(target, dfaxFieldName, resultSet.getString("FAX"));
                }
            }
        } catch (Throwable t) {
            // Catching Throwable also swallows failures such as a missing property or a failed
            // query. The bean keeps whatever was set before the failure.
            LOG.error("error in action", t);
        } finally {
            // Released in reverse order of opening. This also runs after the early return above,
            // when all three are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pStmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    /**
     * Nothing to release here, since action opens and closes its own statement and result set on
     * every call.
     */
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(DaddrNameAutomator.class);
    
    /**
     * These are bean property names as PropertyUtils resolves them through getters and setters,
     * not column names.
     */
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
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
     * Set only by initialize; null before it is called.
     */
    private ApplicationHome applicationHome;
}
