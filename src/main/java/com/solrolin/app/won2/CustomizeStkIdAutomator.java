/*
 * Fills many fields of a bean from database rows whenever its stkId changes: the default store,
 * then stock attributes from STKMAS, the BOM type from BOMMAS, and route, supplier, department and
 * lead time from BOMMASORG for the bean's orgId. Last, it copies the supplier's name and address
 * from SUPPLIER. initialize must run first to capture the ApplicationHome used for the store
 * lookup. Each step feeds the next, and a missing STKMAS, BOMMAS or SUPPLIER row ends action
 * early, leaving later targets unchanged. Each write is guarded by a check that the bean has that
 * property, and any error is logged rather than rethrown.
 */
package com.solrolin.app.won2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String orgIdFieldName = "orgId";
    private final String suppIdFieldName = "suppId";
    private final String suppNameFieldName = "suppName";
    private final String deptIdFieldName = "deptId";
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
    private final String storeIdFieldName = "storeId";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";
    private final String woTypeFieldName = "woType";
    private final String routeIdFieldName = "routeId";
    private final String leadTimeFieldName = "leadTime";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // suppId is also overwritten by action when a BOMMASORG row exists, though it is not
        // listed here.
        return new String[]{
                    //Supplier
                    suppNameFieldName,
                    deptIdFieldName,
                    daddrNameFieldName, daddress1FieldName, daddress2FieldName, daddress3FieldName, daddress4FieldName,
                    dcityIdFieldName, dstateIdFieldName, dcountryIdFieldName, dzoneIdFieldName, dpostalcodeFieldName, dphoneFieldName, dfaxFieldName,
                    woTypeFieldName,
                    stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName,
                    routeIdFieldName,
                    storeIdFieldName,
                    leadTimeFieldName
                };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // action wraps this in ApplicationHomeVariable for the default store lookup, so it needs
        // to be set before action runs.
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object obj, ValueContext vc[]) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rsStk = null;
        ResultSet rsBom = null;
        ResultSet rsBomOrg = null;
        ResultSet rsSupp = null;

        try {
            // orgId and suppId come from the bean itself, not from applicationHome; orgId scopes
            // the BOMMASORG and SUPPLIER queries.
            String stkId = (String) PropertyUtils.getProperty(obj, stkIdFieldName);
            String orgId = (String) PropertyUtils.getProperty(obj, orgIdFieldName);
            String suppId = (String) PropertyUtils.getProperty(obj, suppIdFieldName);

            // describe maps each readable property name, so the containsKey checks below let one
            // automator serve beans that lack some targets without setProperty throwing for an
            // unknown property.
            Map meta = PropertyUtils.describe(obj);

            // An empty or null stkId stops everything before any lookup, so no target is cleared.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // The store is written before STKMAS is checked, so it is set even when the stock item
            // has no master row.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(new ApplicationHomeVariable(applicationHome), stkId);
            if (meta.containsKey(storeIdFieldName)) {
                PropertyUtils.setProperty(obj, storeIdFieldName, storeId);
            }

            // One connection serves all four queries; it and the last statement are released in
            // the finally block.
            con = LocalPersistence.getSharedConnection();

            //Stkmas
            ps = con.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            rsStk = ps.executeQuery();
            // Without a STKMAS row the method returns, leaving the attribute, BOM, route and
            // supplier fields as they were.
            if (!rsStk.next()) {
                return;
            }

            String stkattr1Id = rsStk.getString("STKATTR1_ID");
            if (meta.containsKey(stkattr1IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr1IdFieldName, stkattr1Id);
            }
            String stkattr2Id = rsStk.getString("STKATTR2_ID");
            if (meta.containsKey(stkattr2IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr2IdFieldName, stkattr2Id);
            }
            String stkattr3Id = rsStk.getString("STKATTR3_ID");
            if (meta.containsKey(stkattr3IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr3IdFieldName, stkattr3Id);
            }
            String stkattr4Id = rsStk.getString("STKATTR4_ID");
            if (meta.containsKey(stkattr4IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr4IdFieldName, stkattr4Id);
            }
            String stkattr5Id = rsStk.getString("STKATTR5_ID");
            if (meta.containsKey(stkattr5IdFieldName)) {
                PropertyUtils.setProperty(obj, stkattr5IdFieldName, stkattr5Id);
            }

            //Bommas
            LocalPersistence.closeStatement(ps);
            // The previous statement is closed before ps is reassigned, because only the last
            // statement that ps points to is closed in finally.
            ps = con.prepareStatement("SELECT * FROM BOMMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            rsBom = ps.executeQuery();
            // With no BOMMAS row the method ends here, so woType, route, lead time and the
            // supplier fields keep their prior values.
            if (!rsBom.next()) {
                return;
            }

            String woType = rsBom.getString("BOM_TYPE");
            if (meta.containsKey(woTypeFieldName)) {
                PropertyUtils.setProperty(obj, woTypeFieldName, woType);
            }

            LocalPersistence.closeStatement(ps);
            // Route, supplier, department and lead time are per organisation, so this query also
            // binds the bean's orgId; a null orgId matches no row under SQL equality and takes the
            // else branch.
            ps = con.prepareStatement("SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rsBomOrg = ps.executeQuery();
            if (rsBomOrg.next()) {
                String routeId = rsBomOrg.getString("ROUTE_ID");
                if (meta.containsKey(routeIdFieldName)) {
                    PropertyUtils.setProperty(obj, routeIdFieldName, routeId);
                }
                String bomSuppId = rsBomOrg.getString("SUPP_ID");
                // This overwrites suppId on the bean. The supplier query further down uses
                // this BOM supplier as well.
                if (meta.containsKey(suppIdFieldName)) {
                    PropertyUtils.setProperty(obj, suppIdFieldName, bomSuppId);
                }
                suppId = bomSuppId;
                String bomDeptId = rsBomOrg.getString("DEPT_ID");
                if (meta.containsKey(deptIdFieldName)) {
                    PropertyUtils.setProperty(obj, deptIdFieldName, bomDeptId);
                }
                String bomLeadTime = rsBomOrg.getString("LEAD_TIME");
                if (meta.containsKey(leadTimeFieldName)) {
                    // LEAD_TIME is read as text and parsed, so a value of "5" becomes BigInteger
                    // 5. A null or fractional value makes the constructor throw, and the catch
                    // then leaves the supplier fields unset.
                    PropertyUtils.setProperty(obj, leadTimeFieldName, new BigInteger(bomLeadTime));
                }
            } else {
                // Without a per-organisation row only routeId is cleared; department and lead time
                // keep their values, and the supplier lookup below uses the bean's original
                // suppId.
                if (meta.containsKey(routeIdFieldName)) {
                    PropertyUtils.setProperty(obj, routeIdFieldName, null);
                }
            }

            //Supplier
            LocalPersistence.closeStatement(ps);
            ps = con.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // suppId here is either the bean's value or the BOM supplier set above; if it is null,
            // no row matches and the method returns.
            ps.setObject(1, suppId);
            ps.setObject(2, orgId);
            rsSupp = ps.executeQuery();
            if (!rsSupp.next()) {
                return;
            }

            // The supplier name also fills daddrName, and the address, city, state, country, zone,
            // postal code, phone and fax columns are copied into the matching d-prefixed bean
            // fields.
            String suppName = rsSupp.getString("NAME");
            if (meta.containsKey(suppNameFieldName)) {
                PropertyUtils.setProperty(obj, suppNameFieldName, suppName);
            }

            if (meta.containsKey(daddrNameFieldName)) {
                PropertyUtils.setProperty(obj, daddrNameFieldName, suppName);
            }

            if (meta.containsKey(daddress1FieldName)) {
                PropertyUtils.setProperty(obj, daddress1FieldName, rsSupp.getString("ADDRESS1"));
            }
            if (meta.containsKey(daddress2FieldName)) {
                PropertyUtils.setProperty(obj, daddress2FieldName, rsSupp.getString("ADDRESS2"));
            }
            if (meta.containsKey(daddress3FieldName)) {
                PropertyUtils.setProperty(obj, daddress3FieldName, rsSupp.getString("ADDRESS3"));
            }
            if (meta.containsKey(daddress4FieldName)) {
                PropertyUtils.setProperty(obj, daddress4FieldName, rsSupp.getString("ADDRESS4"));
            }

            if (meta.containsKey(dcityIdFieldName)) {
                PropertyUtils.setProperty(obj, dcityIdFieldName, rsSupp.getString("CITY_ID"));
            }
            if (meta.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(obj, dstateIdFieldName, rsSupp.getString("STATE_ID"));
            }
            if (meta.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(obj, dcountryIdFieldName, rsSupp.getString("COUNTRY_ID"));
            }
            if (meta.containsKey(dzoneIdFieldName)) {
                PropertyUtils.setProperty(obj, dzoneIdFieldName, rsSupp.getString("ZONE_ID"));
            }
            if (meta.containsKey(dpostalcodeFieldName)) {
                PropertyUtils.setProperty(obj, dpostalcodeFieldName, rsSupp.getString("POSTALCODE"));
            }
            if (meta.containsKey(dphoneFieldName)) {
                PropertyUtils.setProperty(obj, dphoneFieldName, rsSupp.getString("PHONE"));
            }
            if (meta.containsKey(dfaxFieldName)) {
                PropertyUtils.setProperty(obj, dfaxFieldName, rsSupp.getString("FAX"));
            }
        } catch (Throwable throwable) {
            // Any failure, such as a bad cast or an SQL error, is only logged; fields written
            // before the failure keep their new values.
            LOG.error("error in action", throwable);
        } finally {
            // Any of these may still be null if action returned before its query ran.
            LocalPersistence.closeResultSet(rsStk);
            LocalPersistence.closeResultSet(rsBom);
            LocalPersistence.closeResultSet(rsBomOrg);
            LocalPersistence.closeResultSet(rsSupp);
            // Earlier prepared statements are closed before ps is reassigned; the last one is
            // closed here.
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
