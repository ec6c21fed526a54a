/*
 * Fills an object's asset detail properties from the ASSETMAS table once its assetId property
 * holds a value. initialize stores the ApplicationHome found in the value contexts. action later
 * reads the home organisation from it and queries the asset row for that assetId and organisation.
 * It then copies the 26 selected columns onto bean properties whose names are held in the
 * field-name constants. getSourceFieldName and getTargetFieldNames report the property that drives
 * the lookup and the properties it writes.
 */
package com.solrolin.app.assetreloc;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps only the ApplicationHome between calls; every lookup opens and closes its own connection,
 * statement and result set inside action.
 */
class AssetIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.assetIdFieldName;
    }

    /**
     * Builds a new array on each call from the field-name constants, so a caller that changes the
     * returned array does not affect later calls.
     */
    public String[] getTargetFieldNames() {
        String[] str = new String[27];

        str[0] = this.nameFieldName;
        str[1] = this.modelFieldName;
        str[2] = this.uomFieldName;
        str[3] = this.qtyFieldName;
        str[4] = this.currIdFieldName;
        str[5] = this.currRateFieldName;
        str[6] = this.amntFieldName;
        str[7] = this.planMonthFieldName;
        str[8] = this.usedMonthFieldName;
        str[9] = this.remainPlanFieldName;
        str[10] = this.remainRateFieldName;
        str[11] = this.remainValueFieldName;
        str[12] = this.accuDeprFieldName;
        str[13] = this.accuProvisionFieldName;
        str[14] = this.assetAccIdFieldName;
        str[15] = this.deprAccIdFieldName;
        str[16] = this.feeAccIdFieldName;
        str[17] = this.reduceAccIdFieldName;
        str[18] = this.deptIdFieldName;
        str[19] = this.empIdFieldName;
        str[20] = this.stkIdFieldName;
        str[21] = this.batchId1FieldName;
        str[22] = this.batchId2FieldName;
        str[23] = this.batchId3FieldName;
        str[24] = this.batchId3FieldName;
        str[25] = this.batchId4FieldName;
        str[26] = this.srnIdFieldName;

        return str;
    }

    /**
     * Must run before action: action reads the ApplicationHome stored here to find the
     * organisation that scopes the query.
     */
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Works on the target by reflection, so target may be any bean exposing some of the named
     * properties. Errors are logged rather than thrown, so a failed lookup does not reach the
     * caller and may leave the target partly updated.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement psmt = null;
        ResultSet rs = null;
        try {
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            final String orgId = applicationHomeVariable.getHomeOrgId();
            String assetId = (String) PropertyUtils.getProperty(target, this.assetIdFieldName);
            // Defaults for when no row matches: text fields become empty strings and numeric
            // fields null. These defaults are still written to the target, replacing values left
            // there from an earlier asset.
            String name = "";
            String model = "";
            String uom = "";
            BigDecimal qty = null;
            String currId = null;
            BigDecimal currRate = null;
            BigDecimal amnt = null;
            Short planMonth = null;
            Short usedMonth = null;
            BigDecimal remainPlan = null;
            BigDecimal remainRate = null;
            BigDecimal remainValue = null;
            BigDecimal accuDepr = null;
            BigDecimal accuProvision = null;
            String assetAccId = "";
            String deprAccId = "";
            String feeAccId = "";
            String reduceAccId = "";
            String deptId = "";
            String empId = "";
            String stkId = "";
            String batchId1 = "";
            String batchId2 = "";
            String batchId3 = "";
            String batchId4 = "";
            String srnId = "";

            // A missing or empty assetId ends the call before a connection is taken, so the
            // target's other properties keep their current values; the finally block still runs
            // with all three resources null.
            if (assetId == null || assetId.length() == 0) {
                return;
            }

            System.out.println("asset id = " + assetId);
            con = LocalPersistence.getSharedConnection();
            // The asset id and the organisation are bound as parameters. Column positions 1 to 26
            // here fix the indexes read below, so adding or reordering a column means shifting
            // every getter index after it.
            psmt = con.prepareStatement("SELECT NAME, MODEL, UOM, QTY, CURR_ID, CURR_RATE, AMNT, PLAN_MONTH, USED_MONTH, "
                    + "REMAIN_PLAN, REMAIN_RATE, REMAIN_VALUE, ACCU_DEPR, ACCU_PROVISION, ASSET_ACC_ID, "
                    + "DEPR_ACC_ID, FEE_ACC_ID, REDUCE_ACC_ID, DEPT_ID, EMP_ID, STK_ID, BATCH_ID1, BATCH_ID2, "
                    + "BATCH_ID3, BATCH_ID4, SRN_ID FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            psmt.setObject(1, assetId);
            psmt.setObject(2, orgId);
            rs = psmt.executeQuery();
            // Only the first matching row is read. A SQL NULL column replaces the default with
            // null for getString and getBigDecimal.
            if (rs.next()) {
                name = rs.getString(1);
                model = rs.getString(2);
                uom = rs.getString(3);
                qty = rs.getBigDecimal(4);
                currId = rs.getString(5);
                currRate = rs.getBigDecimal(6);
                amnt = rs.getBigDecimal(7);
                // getShort returns 0 for SQL NULL, so a found row with no plan or used month gives
                // 0 here, not null.
                planMonth = rs.getShort(8);
                usedMonth = rs.getShort(9);
                remainPlan = rs.getBigDecimal(10);
                remainRate = rs.getBigDecimal(11);
                remainValue = rs.getBigDecimal(12);
                accuDepr = rs.getBigDecimal(13);
                accuProvision = rs.getBigDecimal(14);
                assetAccId = rs.getString(15);
                deprAccId = rs.getString(16);
                feeAccId = rs.getString(17);
                reduceAccId = rs.getString(18);
                deptId = rs.getString(19);
                empId = rs.getString(20);
                stkId = rs.getString(21);
                batchId1 = rs.getString(22);
                batchId2 = rs.getString(23);
                batchId3 = rs.getString(24);
                batchId4 = rs.getString(25);
                srnId = rs.getString(26);
            }

            // describe lists the target's readable properties; checking that map skips names the
            // bean does not have. PropertyUtils does no type conversion, so each property must
            // accept the Java type read above, for example BigDecimal for qty and Short for
            // planMonth.
            Map m = PropertyUtils.describe(target);
            if (m.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(target, this.nameFieldName, name);
            }
            if (m.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(target, this.modelFieldName, model);
            }
            if (m.containsKey(this.uomFieldName)) {
                PropertyUtils.setProperty(target, this.uomFieldName, uom);
            }
            if (m.containsKey(this.qtyFieldName)) {
                PropertyUtils.setProperty(target, this.qtyFieldName, qty);
            }
            if (m.containsKey(this.currIdFieldName)) {
                PropertyUtils.setProperty(target, this.currIdFieldName, currId);
            }
            if (m.containsKey(this.currRateFieldName)) {
                PropertyUtils.setProperty(target, this.currRateFieldName, currRate);
            }
            if (m.containsKey(this.amntFieldName)) {
                PropertyUtils.setProperty(target, this.amntFieldName, amnt);
            }
            if (m.containsKey(this.planMonthFieldName)) {
                PropertyUtils.setProperty(target, this.planMonthFieldName, planMonth);
            }
            if (m.containsKey(this.usedMonthFieldName)) {
                PropertyUtils.setProperty(target, this.usedMonthFieldName, usedMonth);
            }
            if (m.containsKey(this.remainPlanFieldName)) {
                PropertyUtils.setProperty(target, this.remainPlanFieldName, remainPlan);
            }
            if (m.containsKey(this.remainRateFieldName)) {
                PropertyUtils.setProperty(target, this.remainRateFieldName, remainRate);
            }
            if (m.containsKey(this.remainValueFieldName)) {
                PropertyUtils.setProperty(target, this.remainValueFieldName, remainValue);
            }
            if (m.containsKey(this.accuDeprFieldName)) {
                PropertyUtils.setProperty(target, this.accuDeprFieldName, accuDepr);
            }
            if (m.containsKey(this.accuProvisionFieldName)) {
                PropertyUtils.setProperty(target, this.accuProvisionFieldName, accuProvision);
            }
            if (m.containsKey(this.assetAccIdFieldName)) {
                PropertyUtils.setProperty(target, this.assetAccIdFieldName, assetAccId);
            }
            if (m.containsKey(this.deprAccIdFieldName)) {
                PropertyUtils.setProperty(target, this.deprAccIdFieldName, deprAccId);
            }
            if (m.containsKey(this.feeAccIdFieldName)) {
                PropertyUtils.setProperty(target, this.feeAccIdFieldName, feeAccId);
            }
            if (m.containsKey(this.reduceAccIdFieldName)) {
                PropertyUtils.setProperty(target, this.reduceAccIdFieldName, reduceAccId);
            }
            if (m.containsKey(this.deptIdFieldName)) {
                PropertyUtils.setProperty(target, this.deptIdFieldName, deptId);
            }
            if (m.containsKey(this.empIdFieldName)) {
                PropertyUtils.setProperty(target, this.empIdFieldName, empId);
            }
            if (m.containsKey(this.stkIdFieldName)) {
                PropertyUtils.setProperty(target, this.stkIdFieldName, stkId);
            }
            if (m.containsKey(this.batchId1FieldName)) {
                PropertyUtils.setProperty(target, this.batchId1FieldName, batchId1);
            }
            if (m.containsKey(this.batchId2FieldName)) {
                PropertyUtils.setProperty(target, this.batchId2FieldName, batchId2);
            }
            if (m.containsKey(this.batchId3FieldName)) {
                PropertyUtils.setProperty(target, this.batchId3FieldName, batchId3);
            }
            if (m.containsKey(this.batchId4FieldName)) {
                PropertyUtils.setProperty(target, this.batchId4FieldName, batchId4);
            }
            if (m.containsKey(this.srnIdFieldName)) {
                PropertyUtils.setProperty(target, this.srnIdFieldName, srnId);
            }
        } catch (Throwable e) {
            // Any failure, including a missing setter or a type mismatch, stops the remaining
            // assignments; properties set before it stay set, and the error is only logged.
            LOG.error("error in action", e);
        } finally {
            // Closes in reverse order of opening and runs on the early return as well.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(psmt);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(AssetIdAutomator.class);
    /**
     * Bean property names the automator reads and writes; each must match a property name on the
     * target bean, while the SQL column names are fixed inside action.
     */
    private final String assetIdFieldName = "assetId";
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    private final String uomFieldName = "uom";
    private final String qtyFieldName = "qty";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String amntFieldName = "amnt";
    private final String planMonthFieldName = "planMonth";
    private final String usedMonthFieldName = "usedMonth";
    private final String remainPlanFieldName = "remainPlan";
    private final String remainRateFieldName = "remainRate";
    private final String remainValueFieldName = "remainValue";
    private final String accuDeprFieldName = "accuDepr";
    private final String accuProvisionFieldName = "accuProvision";
    private final String assetAccIdFieldName = "assetAccId";
    private final String deprAccIdFieldName = "deprAccId";
    private final String feeAccIdFieldName = "feeAccId";
    private final String reduceAccIdFieldName = "reduceAccId";
    private final String deptIdFieldName = "deptId";
    private final String empIdFieldName = "empId";
    private final String stkIdFieldName = "stkId";
    private final String batchId1FieldName = "batchId1";
    private final String batchId2FieldName = "batchId2";
    private final String batchId3FieldName = "batchId3";
    private final String batchId4FieldName = "batchId4";
    private final String srnIdFieldName = "srnId";
    private ApplicationHome applicationHome;
}
