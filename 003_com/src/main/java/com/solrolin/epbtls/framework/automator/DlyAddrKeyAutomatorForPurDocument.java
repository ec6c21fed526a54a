/*
 * Fills the delivery-address properties of a bean from one database row chosen by the bean's
 * dlyAddrKey, acting as an Automator whose source field is that key and whose targets are the
 * address fields. action reads orgId, a location id and the key from the bean. It then picks one
 * of three address tables from two ADDRTOPO application settings and the current application code,
 * runs the query, and copies each column onto the bean property of the same meaning when the bean
 * has that property. initialize and cleanup do nothing, so each call to action stands alone and
 * shares only the constant property names, and failures are logged instead of thrown.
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
     * Property names are resolved reflectively through commons-beanutils, so each must match the
     * bean's getter/setter name exactly or the lookup fails inside action.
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
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";

    @Override
    public String getSourceFieldName() {
        return dlyAddrKeyFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so a caller that changes it cannot alter what later
        // callers receive.
        return new String[]{daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName, daddress4FieldName, dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // describe builds a map keyed by the bean's readable property names; those keys are
            // tested below, so a bean lacking locId or any address property is handled without
            // error.
            Map propertyMap = PropertyUtils.describe(bean);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String locId = null;
            // A bean without a locId property falls back to the application's location, which then
            // scopes both ADDRTOPO lookups.
            if (propertyMap.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            } else {
                locId = applicationHome.getLocId();
            }
            // The key must arrive as a Long because of the cast, and a null key returns before any
            // setting lookup or query, leaving the bean untouched.
            Long dlyAddrKey = (Long) PropertyUtils.getProperty(bean, dlyAddrKeyFieldName);
            if (dlyAddrKey == null) {
                return;
            }
            // The same ADDRTOPO setting is read under the CUSTOMER and SUPPLIER groups for this
            // location and organisation; together with purchasecode they choose the table queried
            // below.
            String addrToPo = BusinessUtility.getAppSetting("CUSTOMER", locId, orgId, "ADDRTOPO");
            String addrToPoSupplier = BusinessUtility.getAppSetting("SUPPLIER", locId, orgId, "ADDRTOPO");
            // purchase documents may read the address from the purchase delivery address tables
            String appCode = applicationHome.getAppCode();
            // Becomes "Y" only for the five purchase application codes listed, each also accepted
            // with a trailing N.
            String purchasecode = "N";
            if ("RFQ".equals(appCode) || "RFQN".equals(appCode)
                    || "GR".equals(appCode) || "GRN".equals(appCode)
                    || "PO".equals(appCode) || "PON".equals(appCode)
                    || "POCHG".equals(appCode) || "POCHGN".equals(appCode)
                    || "SP".equals(appCode) || "SPN".equals(appCode)) {
                purchasecode = "Y";
            }
            con = LocalPersistence.getSharedConnection();
            // Table choice, checked in order: CUSTOMER ADDRTOPO equal to "Y" on a purchase code
            // reads PUR_DLY_ADDR; otherwise a SUPPLIER value other than "N" on a purchase code
            // reads PUR_DLY_ADDR_SUPP; every other case, including any code outside the purchase
            // list, reads EP_LOCADDR. For example, appCode "PO" with CUSTOMER "N" and SUPPLIER "Y"
            // queries PUR_DLY_ADDR_SUPP.
            if ("Y".equals(addrToPo) && "Y".equals(purchasecode)) {
                stmt = con.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX "
                        + "FROM PUR_DLY_ADDR WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, dlyAddrKey);
                stmt.setObject(2, orgId);
            } else if (!"N".equals(addrToPoSupplier) && "Y".equals(purchasecode)) {
                stmt = con.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX "
                        + "FROM PUR_DLY_ADDR_SUPP WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, dlyAddrKey);
                stmt.setObject(2, orgId);
            } else {
                stmt = con.prepareStatement("SELECT NAME, ADDRESS1, ADDRESS2, ADDRESS3, ADDRESS4, CITY_ID, STATE_ID, COUNTRY_ID, POSTALCODE, PHONE, FAX "
                        + "FROM EP_LOCADDR WHERE REC_KEY = ? AND ORG_ID = ? ORDER BY NAME ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stmt.setObject(1, dlyAddrKey);
                stmt.setObject(2, orgId);
            }
            // Only the first row is used, which ORDER BY NAME makes the alphabetically first when
            // key and organisation match several rows; with no row the bean keeps its current
            // values.
            rs = stmt.executeQuery();
            if (!rs.next()) {
                return;
            }
            // Each column is written only when the bean has a property of that name, and a null
            // column value overwrites the bean's value with null.
            String daddrName = rs.getString("NAME");
            if (propertyMap.containsKey(daddrNameFieldName)) {
                PropertyUtils.setProperty(bean, daddrNameFieldName, daddrName);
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
        } catch (Throwable th) {
            // Any failure, such as a wrong key type or a missing orgId property, is logged and
            // swallowed, so properties already set stay set and the caller sees no exception.
            LOG.error("error in action", th);
        } finally {
            // Runs on every path, including both early returns inside the try, releasing result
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
