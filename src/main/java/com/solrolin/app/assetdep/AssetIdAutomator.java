/*
 * Fills in asset details on a data bean: when its assetId property holds a non-empty value, the
 * matching ASSETMAS row for the home organisation is read and its columns are copied into
 * whichever target properties the bean has. The framework advertises the trigger property through
 * getSourceFieldName and the filled properties through getTargetFieldNames. initialize must run
 * before action, because action builds its organisation lookup from the application home captured
 * there. Any failure is logged rather than thrown, and the JDBC resources opened for the lookup
 * are closed on every path.
 */
package com.solrolin.app.assetdep;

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

class AssetIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(AssetIdAutomator.class);
    /**
     * Each of these strings must match a JavaBean property name on the data object, since
     * PropertyUtils reads and writes the bean by these names.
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

    /**
     * Null until initialize runs; action wraps it in an ApplicationHomeVariable to get the home
     * organisation id used in the query.
     */
    private ApplicationHome applicationHome;

    /**
     * The property whose value keys the lookup; a change to it is what this automator reacts to.
     */
    public String getSourceFieldName() {
        return assetIdFieldName;
    }

    /**
     * Properties this automator may overwrite; action sets only those the actual bean exposes.
     */
    public String[] getTargetFieldNames() {
        return new String[] {
            nameFieldName, modelFieldName, uomFieldName, qtyFieldName, currIdFieldName, currRateFieldName,
            amntFieldName, planMonthFieldName, usedMonthFieldName, remainPlanFieldName, remainRateFieldName,
            remainValueFieldName, accuDeprFieldName, accuProvisionFieldName, assetAccIdFieldName, deprAccIdFieldName,
            feeAccIdFieldName, reduceAccIdFieldName, deptIdFieldName, empIdFieldName, stkIdFieldName,
            batchId1FieldName, batchId2FieldName, batchId3FieldName, batchId3FieldName, batchId4FieldName,
            srnIdFieldName
        };
    }

    /**
     * Picks the application home out of the contexts built so far, so it has to be called before
     * action.
     */
    public void initialize(ValueContext[] prevContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(prevContexts);
    }

    /**
     * Reads the asset id from the bean, queries at most one ASSETMAS row by asset and
     * organisation, and writes the row's values back into the bean.
     */
    public void action(Object data, ValueContext[] prevContexts) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
            String orgId = ahv.getHomeOrgId();
            String assetId = (String) PropertyUtils.getProperty(data, assetIdFieldName);
            // String targets start as "" and numeric ones as null, so a non-empty asset id with no
            // matching row clears the bean: text fields become "" and amounts become null.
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

            // A null or empty asset id skips the query and leaves every target property untouched.
            if (assetId != null && assetId.length() != 0) {
                System.out.println("asset id = " + assetId);

                conn = LocalPersistence.getSharedConnection();
                // 1003 and 1007 are the JDBC constants ResultSet.TYPE_FORWARD_ONLY and
                // ResultSet.CONCUR_READ_ONLY, giving a read-only cursor that only moves forward.
                pstmt = conn.prepareStatement("SELECT NAME, MODEL, UOM, QTY, CURR_ID, CURR_RATE, AMNT, PLAN_MONTH, USED_MONTH, REMAIN_PLAN, REMAIN_RATE, REMAIN_VALUE, ACCU_DEPR, ACCU_PROVISION, ASSET_ACC_ID, DEPR_ACC_ID, FEE_ACC_ID, REDUCE_ACC_ID, DEPT_ID, EMP_ID, STK_ID, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?", 1003, 1007);

                // Placeholders are bound by position: asset id first, then the home organisation
                // id, matching the WHERE clause order.
                pstmt.setObject(1, assetId);
                pstmt.setObject(2, orgId);

                rs = pstmt.executeQuery();
                // Only the first row is used; any further rows for the same asset and organisation
                // are ignored.
                if (rs.next()) {
                    // getString returns null for SQL NULL, so a found row can replace the ""
                    // defaults with null.
                    name = rs.getString(1);
                    model = rs.getString(2);
                    uom = rs.getString(3);
                    qty = rs.getBigDecimal(4);
                    currId = rs.getString(5);
                    currRate = rs.getBigDecimal(6);
                    amnt = rs.getBigDecimal(7);
                    // getShort returns 0 for SQL NULL, so once a row is found planMonth and
                    // usedMonth are never null; for example, an unset PLAN_MONTH becomes Short 0.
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

                // describe yields the bean's readable property names; checking them first avoids
                // calling setProperty on a property the bean lacks, which would throw and, through
                // the catch below, skip every later assignment.
                Map meta = PropertyUtils.describe(data);
                if (meta.containsKey(nameFieldName))
                    PropertyUtils.setProperty(data, nameFieldName, name);

                if (meta.containsKey(modelFieldName))
                    PropertyUtils.setProperty(data, modelFieldName, model);

                if (meta.containsKey(uomFieldName))
                    PropertyUtils.setProperty(data, uomFieldName, uom);

                if (meta.containsKey(qtyFieldName))
                    PropertyUtils.setProperty(data, qtyFieldName, qty);

                if (meta.containsKey(currIdFieldName))
                    PropertyUtils.setProperty(data, currIdFieldName, currId);

                if (meta.containsKey(currRateFieldName))
                    PropertyUtils.setProperty(data, currRateFieldName, currRate);

                if (meta.containsKey(amntFieldName))
                    PropertyUtils.setProperty(data, amntFieldName, amnt);

                // The Short value is passed as is, so the bean property must accept a Short.
                if (meta.containsKey(planMonthFieldName)) 
                    PropertyUtils.setProperty(data, planMonthFieldName, planMonth);

                if (meta.containsKey(usedMonthFieldName))
                    PropertyUtils.setProperty(data, usedMonthFieldName, usedMonth);

                if (meta.containsKey(remainPlanFieldName))
                    PropertyUtils.setProperty(data, remainPlanFieldName, remainPlan);

                if (meta.containsKey(remainRateFieldName))
                    PropertyUtils.setProperty(data, remainRateFieldName, remainRate);

                if (meta.containsKey(remainValueFieldName))
                    PropertyUtils.setProperty(data, remainValueFieldName, remainValue);

                if (meta.containsKey(accuDeprFieldName)) 
                    PropertyUtils.setProperty(data, accuDeprFieldName, accuDepr);

                if (meta.containsKey(accuProvisionFieldName)) 
                    PropertyUtils.setProperty(data, accuProvisionFieldName, accuProvision);

                if (meta.containsKey(assetAccIdFieldName))
                    PropertyUtils.setProperty(data, assetAccIdFieldName, assetAccId);

                if (meta.containsKey(deprAccIdFieldName))
                    PropertyUtils.setProperty(data, deprAccIdFieldName, deprAccId);

                if (meta.containsKey(feeAccIdFieldName))
                    PropertyUtils.setProperty(data, feeAccIdFieldName, feeAccId);

                if (meta.containsKey(reduceAccIdFieldName))
                    PropertyUtils.setProperty(data, reduceAccIdFieldName, reduceAccId);

                if (meta.containsKey(deptIdFieldName))
                    PropertyUtils.setProperty(data, deptIdFieldName, deptId);

                if (meta.containsKey(empIdFieldName))
                    PropertyUtils.setProperty(data, empIdFieldName, empId);

                if (meta.containsKey(stkIdFieldName))
                    PropertyUtils.setProperty(data, stkIdFieldName, stkId);

                if (meta.containsKey(batchId1FieldName))
                    PropertyUtils.setProperty(data, batchId1FieldName, batchId1);

                if (meta.containsKey(batchId2FieldName))
                    PropertyUtils.setProperty(data, batchId2FieldName, batchId2);

                if (meta.containsKey(batchId3FieldName))
                    PropertyUtils.setProperty(data, batchId3FieldName, batchId3);

                if (meta.containsKey(batchId4FieldName))
                    PropertyUtils.setProperty(data, batchId4FieldName, batchId4);

                if (meta.containsKey(srnIdFieldName))
                    PropertyUtils.setProperty(data, srnIdFieldName, srnId);
            }
        } catch (Throwable error) {
            // Query and reflection errors alike end here; assignments made before the failure stay
            // on the bean.
            LOG.error("error in action", error);
        } finally {
            // Closed in reverse order of opening, on both the normal and the error path.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * No per-instance resources to release, since the connection is opened and closed within each
     * action call.
     */
    public void cleanup() {
    }
}
