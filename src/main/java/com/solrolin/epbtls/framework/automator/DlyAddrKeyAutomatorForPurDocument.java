/*
 * Fills a bean's delivery-address properties from one of three tables, keyed by the bean's
 * dlyAddrKey and orgId. Two application settings decide which table is read. action reads the key
 * and the settings, prepares the query for the chosen table, and copies the first row into
 * whichever of the twelve target properties the bean has. initialize and cleanup do nothing.
 * Errors are logged and swallowed, and the result set, statement and connection are closed however
 * action ends.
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

    private static final Log LOG = LogFactory.getLog(DlyAddrKeyAutomatorForPurDocument.class);

    /**
     * orgId is bound in the query as read from the bean, but the settings lookup uses the
     * application home's org id instead.
     */
    private final String orgIdFieldName = "orgId";
    /**
     * The key property is reported as the source name and bound as REC_KEY in whichever table is
     * queried.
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

    public DlyAddrKeyAutomatorForPurDocument() {
    }

    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }

    /**
     * Lists twelve names, in the same order that action writes them.
     */
    public String[] getTargetFieldNames() {
        return new String[] { daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName, daddress4FieldName, dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName };
    }

    public void initialize(ValueContext[] valueContexts) {
        //Nothing
    }

    public void action(Object requestBean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement prepStmt = null;
        ResultSet rs = null;
        try {
        	// The application home supplies the location and org id used only for the two settings
        	// lookups.
        	ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String orgId = (String) PropertyUtils.getProperty(requestBean, orgIdFieldName);
            final Object dlyAddrKeyValue = PropertyUtils.getProperty(requestBean, dlyAddrKeyFieldName);
            // Accepts any Number and converts it to a long. For example, an Integer 42 and a
            // BigDecimal 42 both bind as 42L, and 42.9 is cut to 42. A non-Number value fails the
            // cast and is logged.
            final Long dlyAddrKey = dlyAddrKeyValue == null ? null : ((Number) dlyAddrKeyValue).longValue();
            // Both settings are fetched before the null-key check, so they are read even when
            // action then returns without running a query.
            final String custAddrToPosetting = BusinessUtility.getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
            final String suppAddrToPosetting = BusinessUtility.getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "ADDRTOPO");
            
            // With no key there is no query; the finally block still runs, with all three handles
            // null.
            if (dlyAddrKey == null) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            
            // The customer setting takes precedence: if both settings are "Y", PUR_DLY_ADDR is
            // used. Comparing as "Y".equals(...) also treats a null setting as not enabled.
            if("Y".equals(custAddrToPosetting)) {
            	prepStmt = conn.prepareStatement(
                        "SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC",
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
                prepStmt.setObject(1, dlyAddrKey);
                prepStmt.setObject(2, orgId);
            } else if("Y".equals(suppAddrToPosetting)) {
        		prepStmt = conn.prepareStatement(
                        "SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM PUR_DLY_ADDR_SUPP WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC",
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
        		prepStmt.setObject(1, dlyAddrKey);
                prepStmt.setObject(2, orgId);
        	} else {
        		// Neither setting is "Y", including when both are null or hold other values, so
        		// the key is looked up in EP_LOC.
        		prepStmt = conn.prepareStatement(
                        "SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, ZONE_ID, POSTALCODE, PHONE, FAX FROM EP_LOC WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC",
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
        		prepStmt.setObject(1, dlyAddrKey);
                prepStmt.setObject(2, orgId);
        	}
            
            // All three queries select the same columns, so the copying below does not depend on
            // which table was chosen.
            rs = prepStmt.executeQuery();

            // If several rows share the key and org, only the first by NAME is copied.
            if (rs.next()) {
                // describe runs only once a row exists; its keys tell which target properties the
                // bean has.
                final Map fieldDescription = PropertyUtils.describe(requestBean);

                // Values are copied as read, so a null column overwrites the bean's previous
                // value.
                final String daddrName = rs.getString("NAME");
                if (fieldDescription.containsKey(daddrNameFieldName)) {
                    PropertyUtils.setProperty(requestBean, daddrNameFieldName, daddrName);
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
            // Properties set before a failure keep their new values, and nothing is rethrown.
            LOG.error("error in action", ex);
        } finally {
            // Closes in reverse order of opening, after success, after the early return and after
            // errors alike.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(prepStmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
