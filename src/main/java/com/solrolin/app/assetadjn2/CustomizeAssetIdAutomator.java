/*
 * Fills in asset details on an edited bean from the ASSETMAS master table whenever its assetId
 * property changes, acting as an Automator for the bririren framework. initialize must run before
 * action, because it stores the application home whose home organisation id scopes the query.
 * action reads assetId from the bean, looks up one master row by asset id and organisation over
 * the shared local connection, and copies its columns onto like-named bean properties; a blank
 * assetId instead clears those properties without touching the database. The property-name
 * constants are shared by getSourceFieldName, getTargetFieldNames and action, so the names the
 * framework is told about match the names action reads and writes.
 */
package com.solrolin.app.assetadjn2;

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
 * When the assetId field changes, this copies the matching asset master row's details onto the
 * same bean, or clears those details when assetId is empty.
 */
class CustomizeAssetIdAutomator implements Automator {

    /**
     * Used only by the catch in action, which is the single place failures are reported.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeAssetIdAutomator.class);
    
    /**
     * Each constant is a bean property name looked up by PropertyUtils through the bean's getter
     * and setter. It must therefore match the target bean's property spelling exactly; a mismatch
     * makes the containsKey guards in action skip that field silently.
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
     * Stays null until initialize runs. action reads it on every call to find the home
     * organisation, so initialize must come first.
     */
    private ApplicationHome applicationHome;

    /**
     * Editing this field is what starts action.
     */
    public String getSourceFieldName() {
        // This is the same name action reads the key from. Changing it here alone would make the
        // framework watch one field while action still looks up another.
        return assetIdFieldName;
    }

    /**
     * The fields this automator may overwrite; action writes each one only if the target bean
     * exposes it.
     */
    public String[] getTargetFieldNames() {
        // A new array is built on every call, so a caller that changes the returned array does not
        // affect later calls. The list should stay in step with the properties action writes; a
        // name added here but not in action is announced as a target yet never changed.
        return new String[]{
            nameFieldName,
            modelFieldName,
            uomFieldName,
            qtyFieldName,
            currIdFieldName,
            currRateFieldName,
            amntFieldName,
            planMonthFieldName,
            usedMonthFieldName,
            remainPlanFieldName,
            remainRateFieldName,
            remainValueFieldName,
            accuDeprFieldName,
            accuProvisionFieldName,
            assetAccIdFieldName,
            deprAccIdFieldName,
            feeAccIdFieldName,
            reduceAccIdFieldName,
            deptIdFieldName,
            empIdFieldName,
            stkIdFieldName,
            batchId1FieldName,
            batchId2FieldName,
            batchId3FieldName,
            batchId3FieldName,
            batchId4FieldName,
            srnIdFieldName
        };
    }

    /**
     * The application home is kept so action can read the home organisation for the lookup.
     */
    public void initialize(ValueContext[] valueContexts) {
        // The home is looked up once here and reused for every later action call, so a home found
        // at initialization applies to all lookups until initialize runs again.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Every failure is logged and swallowed, so a failed lookup leaves the target partly or wholly
     * unchanged rather than stopping the edit.
     */
    public void action(final Object target, final ValueContext[] valueContexts) {
        // These are declared outside the try so the finally block can reach them. They are still
        // null when a failure happens before they are opened, as on the blank-assetId path, which
        // never opens them.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        // Bean reads, the query and all bean writes sit in this one try, in that order. The first
        // step that throws skips every later write, while writes already made stay on the bean.
        try {
            // The lookup is limited to the current home organisation, so the same assetId in
            // another organisation is never read.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
            // orgId is bound as the second query parameter, so it decides which organisation's
            // copy of an asset id is found.
            String orgId = ahv.getHomeOrgId();
            // The cast expects assetId to be a String property. A bean without an assetId
            // property, or with one of another type, throws here, so nothing is written and the
            // catch ends action.
            String assetId = (String) PropertyUtils.getProperty(target, assetIdFieldName);
            // Describe gives the bean's property names; it is used only to test which target
            // fields exist before writing them.
            Map meta = PropertyUtils.describe(target);

            // A null or empty assetId skips the query and clears the details in the else branch.
            if (assetId != null && assetId.length() != 0) {
                // Starting values hold when no master row matches: empty strings for text fields
                // and null for numbers and currId.
                String assetName = "";
                String model = "";
                String uom = "";
                BigDecimal qty = null;
                String currId = null;
                BigDecimal currRate = null;
                BigDecimal amnt = null;
                // Short, not short, so these can stay null and be written as null when no master
                // row matches.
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
                
                System.out.println("asset id = " + assetId);
                // The connection, statement and result set are closed in finally on every path,
                // including when an exception is thrown.
                connection = LocalPersistence.getSharedConnection();
                // The SELECT column order must match the numeric indexes read below; adding or
                // moving a column means shifting every later index.
                preparedStatement = connection.prepareStatement("SELECT NAME, MODEL, UOM, QTY, CURR_ID, CURR_RATE, AMNT, PLAN_MONTH, USED_MONTH, REMAIN_PLAN, REMAIN_RATE, REMAIN_VALUE, ACCU_DEPR, ACCU_PROVISION, ASSET_ACC_ID, DEPR_ACC_ID, FEE_ACC_ID, REDUCE_ACC_ID, DEPT_ID, EMP_ID, STK_ID, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // Both values are bound as parameters rather than joined into the SQL text. Index
                // 1 fills ASSET_ID and index 2 fills ORG_ID, following the order of the
                // placeholders in the WHERE clause.
                preparedStatement.setObject(1, assetId);
                preparedStatement.setObject(2, orgId);
                // A forward-only, read-only cursor is enough, since the code reads at most one row
                // and never scrolls back or updates it.
                resultSet = preparedStatement.executeQuery();

                // Only the first matching row is used; any further rows are ignored.
                if (resultSet.next()) {
                    // For a matching row, getString returns null for an SQL NULL, so a NULL column
                    // replaces the empty-string default with null. For example, a row whose MODEL
                    // is NULL leaves model null rather than "".
                    assetName = resultSet.getString(1);
                    model = resultSet.getString(2);
                    uom = resultSet.getString(3);
                    // getBigDecimal also gives null for SQL NULL, so each BigDecimal field is null
                    // either when its column is NULL or when no row matched. The two cases look
                    // the same on the bean.
                    qty = resultSet.getBigDecimal(4);
                    currId = resultSet.getString(5);
                    currRate = resultSet.getBigDecimal(6);
                    amnt = resultSet.getBigDecimal(7);
                    // getShort returns 0 for an SQL NULL, so a null planMonth or usedMonth in the
                    // master comes out as 0, not null.
                    planMonth = resultSet.getShort(8);
                    usedMonth = resultSet.getShort(9);
                    remainPlan = resultSet.getBigDecimal(10);
                    remainRate = resultSet.getBigDecimal(11);
                    remainValue = resultSet.getBigDecimal(12);
                    accuDepr = resultSet.getBigDecimal(13);
                    accuProvision = resultSet.getBigDecimal(14);
                    assetAccId = resultSet.getString(15);
                    deprAccId = resultSet.getString(16);
                    feeAccId = resultSet.getString(17);
                    reduceAccId = resultSet.getString(18);
                    deptId = resultSet.getString(19);
                    empId = resultSet.getString(20);
                    stkId = resultSet.getString(21);
                    batchId1 = resultSet.getString(22);
                    batchId2 = resultSet.getString(23);
                    batchId3 = resultSet.getString(24);
                    batchId4 = resultSet.getString(25);
                    srnId = resultSet.getString(26);
                }
                
                // Each write is guarded because targets can be different bean types; setting a
                // property the bean lacks would throw and end the remaining copies.
                if(meta.containsKey(nameFieldName)){
                    // The value written is the row's NAME, the empty-string default when no row
                    // matched, or null when the column itself was NULL.
                    PropertyUtils.setProperty(target, nameFieldName, assetName);
                }
                // containsKey only checks that describe listed the property, which it does for
                // properties with a getter. A property that has a getter but no setter still
                // passes this test, so setProperty throws and every later write in this branch is
                // skipped.
                if(meta.containsKey(modelFieldName)){
                    PropertyUtils.setProperty(target, modelFieldName, model);
                }
                if(meta.containsKey(uomFieldName)){
                    PropertyUtils.setProperty(target, uomFieldName, uom);
                }
                if(meta.containsKey(qtyFieldName)){
                    PropertyUtils.setProperty(target, qtyFieldName, qty);
                }
                if(meta.containsKey(currIdFieldName)){
                    PropertyUtils.setProperty(target, currIdFieldName, currId);
                }
                if(meta.containsKey(currRateFieldName)){
                    PropertyUtils.setProperty(target, currRateFieldName, currRate);
                }
                if(meta.containsKey(amntFieldName)){
                    PropertyUtils.setProperty(target, amntFieldName, amnt);
                }
                if(meta.containsKey(planMonthFieldName)){
                    // planMonth is null here only when no row matched, because a matched row
                    // always yields a Short, with 0 for NULL. For example, an unknown assetId
                    // writes null, while a known asset with no PLAN_MONTH writes 0.
                    PropertyUtils.setProperty(target, planMonthFieldName, planMonth);
                }
                if(meta.containsKey(usedMonthFieldName)){
                    PropertyUtils.setProperty(target, usedMonthFieldName, usedMonth);
                }
                if(meta.containsKey(remainPlanFieldName)){
                    PropertyUtils.setProperty(target, remainPlanFieldName, remainPlan);
                }
                if(meta.containsKey(remainRateFieldName)){
                    PropertyUtils.setProperty(target, remainRateFieldName, remainRate);
                }
                if(meta.containsKey(remainValueFieldName)){
                    PropertyUtils.setProperty(target, remainValueFieldName, remainValue);
                }
                if(meta.containsKey(accuDeprFieldName)){
                    PropertyUtils.setProperty(target, accuDeprFieldName, accuDepr);
                }
                if(meta.containsKey(accuProvisionFieldName)){
                    PropertyUtils.setProperty(target, accuProvisionFieldName, accuProvision);
                }
                if(meta.containsKey(assetAccIdFieldName)){
                    PropertyUtils.setProperty(target, assetAccIdFieldName, assetAccId);
                }
                if(meta.containsKey(deprAccIdFieldName)){
                    PropertyUtils.setProperty(target, deprAccIdFieldName, deprAccId);
                }
                if(meta.containsKey(feeAccIdFieldName)){
                    PropertyUtils.setProperty(target, feeAccIdFieldName, feeAccId);
                }
                if(meta.containsKey(reduceAccIdFieldName)){
                    PropertyUtils.setProperty(target, reduceAccIdFieldName, reduceAccId);
                }
                if(meta.containsKey(deptIdFieldName)){
                    PropertyUtils.setProperty(target, deptIdFieldName, deptId);
                }
                if(meta.containsKey(empIdFieldName)){
                    PropertyUtils.setProperty(target, empIdFieldName, empId);
                }
                if(meta.containsKey(stkIdFieldName)){
                    PropertyUtils.setProperty(target, stkIdFieldName, stkId);
                }
                if(meta.containsKey(batchId1FieldName)){
                    PropertyUtils.setProperty(target, batchId1FieldName, batchId1);
                }
                if(meta.containsKey(batchId2FieldName)){
                    PropertyUtils.setProperty(target, batchId2FieldName, batchId2);
                }
                if(meta.containsKey(batchId3FieldName)){
                    PropertyUtils.setProperty(target, batchId3FieldName, batchId3);
                }
                if(meta.containsKey(batchId4FieldName)){
                    PropertyUtils.setProperty(target, batchId4FieldName, batchId4);
                }
                if(meta.containsKey(srnIdFieldName)){
                    PropertyUtils.setProperty(target, srnIdFieldName, srnId);
                }                
            } else {

                // Clearing gives different values from the no-match case. Here the text fields get
                // null, whereas an assetId with no master row writes empty strings. For example,
                // assetId "" sets name to null, but assetId "A1" with no matching row sets name to
                // "".
                if(meta.containsKey(nameFieldName)){
                    PropertyUtils.setProperty(target, nameFieldName, null);
                }
                if(meta.containsKey(modelFieldName)){
                    PropertyUtils.setProperty(target, modelFieldName, null);
                }
                if(meta.containsKey(uomFieldName)){
                    PropertyUtils.setProperty(target, uomFieldName, null);
                }
                if(meta.containsKey(qtyFieldName)){
                    // qty, currRate and amnt are set to null in this branch. The remaining amounts
                    // and the month fields further down are set to zero instead, so the bean ends
                    // with a mix of nulls and zeros after clearing.
                    PropertyUtils.setProperty(target, qtyFieldName, null);
                }
                if(meta.containsKey(currIdFieldName)){
                    PropertyUtils.setProperty(target, currIdFieldName, null);
                }
                if(meta.containsKey(currRateFieldName)){
                    PropertyUtils.setProperty(target, currRateFieldName, null);
                }
                if(meta.containsKey(amntFieldName)){
                    PropertyUtils.setProperty(target, amntFieldName, null);
                }
                if(meta.containsKey(planMonthFieldName)){
                    // These writes put a zero into each numeric field: a Short zero for the month
                    // fields, as in the lookup branch, and a BigDecimal zero for the rest.
                    PropertyUtils.setProperty(target, planMonthFieldName, Short.valueOf((short) 0));
                }
                if(meta.containsKey(usedMonthFieldName)){
                    PropertyUtils.setProperty(target, usedMonthFieldName, Short.valueOf((short) 0));
                }
                if(meta.containsKey(remainPlanFieldName)){
                    PropertyUtils.setProperty(target, remainPlanFieldName, BigDecimal.ZERO);
                }
                if(meta.containsKey(remainRateFieldName)){
                    PropertyUtils.setProperty(target, remainRateFieldName, BigDecimal.ZERO);
                }
                if(meta.containsKey(remainValueFieldName)){
                    PropertyUtils.setProperty(target, remainValueFieldName, BigDecimal.ZERO);
                }
                if(meta.containsKey(accuDeprFieldName)){
                    PropertyUtils.setProperty(target, accuDeprFieldName, BigDecimal.ZERO);
                }
                if(meta.containsKey(accuProvisionFieldName)){
                    PropertyUtils.setProperty(target, accuProvisionFieldName, BigDecimal.ZERO);
                }
                if(meta.containsKey(assetAccIdFieldName)){
                    // The account, department, employee, stock, batch and serial ids below are all
                    // set to null. Together with the text fields above, this means no string
                    // property keeps an empty-string value after clearing.
                    PropertyUtils.setProperty(target, assetAccIdFieldName, null);
                }
                if(meta.containsKey(deprAccIdFieldName)){
                    PropertyUtils.setProperty(target, deprAccIdFieldName, null);
                }
                if(meta.containsKey(feeAccIdFieldName)){
                    PropertyUtils.setProperty(target, feeAccIdFieldName, null);
                }
                if(meta.containsKey(reduceAccIdFieldName)){
                    PropertyUtils.setProperty(target, reduceAccIdFieldName, null);
                }
                if(meta.containsKey(deptIdFieldName)){
                    PropertyUtils.setProperty(target, deptIdFieldName, null);
                }
                if(meta.containsKey(empIdFieldName)){
                    PropertyUtils.setProperty(target, empIdFieldName, null);
                }
                if(meta.containsKey(stkIdFieldName)){
                    PropertyUtils.setProperty(target, stkIdFieldName, null);
                }
                if(meta.containsKey(batchId1FieldName)){
                    PropertyUtils.setProperty(target, batchId1FieldName, null);
                }
                if(meta.containsKey(batchId2FieldName)){
                    PropertyUtils.setProperty(target, batchId2FieldName, null);
                }
                if(meta.containsKey(batchId3FieldName)){
                    PropertyUtils.setProperty(target, batchId3FieldName, null);
                }
                if(meta.containsKey(batchId4FieldName)){
                    PropertyUtils.setProperty(target, batchId4FieldName, null);
                }
                if(meta.containsKey(srnIdFieldName)){
                    PropertyUtils.setProperty(target, srnIdFieldName, null);
                }                

            }

        } catch (Throwable ex) {
        	// The log records the error only; the caller never sees a failure.
        	LOG.error("error in action", ex);
        } finally {
            // Closed in reverse order of opening: result set, then statement, then connection.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // The connection is closed after the result set and statement, so no open statement
            // outlives its connection. These three calls also run on the blank-assetId path, where
            // all three handles are still null.
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing to release; the database resources are closed inside action itself.
     */
    public void cleanup() {
    }
}
