/*
 * Fills a bean's asset detail properties from the ASSETMAS table whenever its assetId property is
 * set. It acts as the framework's Automator for that one source field. initialize takes the
 * ApplicationHome from the given contexts and must run before action, because action reads the
 * home organisation id from it. action looks up one row by asset id and organisation, then writes
 * each column into the bean property of the matching name, skipping properties the bean does not
 * expose. getSourceFieldName and getTargetFieldNames tell the framework which property triggers
 * the lookup and which ones it may overwrite.
 */
package com.solrolin.app.assetadj;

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
     * Bean property whose value is the lookup key; getSourceFieldName returns it so the framework
     * knows which change triggers action.
     */
    private final String assetIdFieldName = "assetId";
    /**
     * Each of these names is both reported by getTargetFieldNames and used by action as the bean
     * property written through PropertyUtils, so renaming one changes both at once.
     */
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
     * Set by initialize and read by every action call to get the home organisation id; it stays
     * null until initialize has run.
     */
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return this.assetIdFieldName;
    }

    /**
     * Tells the framework which bean properties action may overwrite; a new array is built on each
     * call.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    this.nameFieldName,
                    this.modelFieldName,
                    this.uomFieldName,
                    this.qtyFieldName,
                    this.currIdFieldName,
                    this.currRateFieldName,
                    this.amntFieldName,
                    this.planMonthFieldName,
                    this.usedMonthFieldName,
                    this.remainPlanFieldName,
                    this.remainRateFieldName,
                    this.remainValueFieldName,
                    this.accuDeprFieldName,
                    this.accuProvisionFieldName,
                    this.assetAccIdFieldName,
                    this.deprAccIdFieldName,
                    this.feeAccIdFieldName,
                    this.reduceAccIdFieldName,
                    this.deptIdFieldName,
                    this.empIdFieldName,
                    this.stkIdFieldName,
                    this.batchId1FieldName,
                    this.batchId2FieldName,
                    this.batchId3FieldName,
                    this.batchId3FieldName,
                    this.batchId4FieldName,
                    this.srnIdFieldName
              };
    }

    /**
     * The home is captured once here; action never reads its own contexts argument, so every
     * lookup uses the home found at this point.
     */
    public void initialize(final ValueContext[] originalContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(originalContexts);
    }

    /**
     * Looks up the asset named by the bean's assetId and copies its detail columns onto the bean.
     * Every failure, from a missing property to a SQL error, is caught and logged rather than
     * thrown, so callers cannot tell a failed lookup from a successful one by exception.
     */
    public void action(final Object targetBean, final ValueContext[] originalContexts) {

        Connection c = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
        	ApplicationHomeVariable ahv = new ApplicationHomeVariable(applicationHome);
        	String orgId = ahv.getHomeOrgId();
            // The cast means a non-String assetId value raises ClassCastException, which lands in
            // the catch below and leaves the bean untouched.
            final String pkValueStr = (String) org.apache.commons.beanutils.PropertyUtils.getProperty(targetBean, this.assetIdFieldName);
            
            // Defaults used when no ASSETMAS row matches: text fields become empty strings while
            // numeric and month fields become null. These defaults are still written to the bean
            // below, so they replace whatever values it held.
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

            // A null or empty asset id skips the query and leaves every target property as it was;
            // the finally block still runs but has nothing open to close.
            if (pkValueStr == null || pkValueStr.length() == 0) {
                return;
            } else {
                // Goes to standard output, not to LOG, on every non-empty lookup.
                System.out.println("asset id = " + pkValueStr);
            }

            // The connection, statement and result set are declared outside the try so the finally
            // block can release them even when a later step throws.
            c = LocalPersistence.getSharedConnection();
            String sql  = "SELECT NAME, MODEL, UOM, "
						+ "QTY, CURR_ID, CURR_RATE, AMNT, PLAN_MONTH, USED_MONTH, REMAIN_PLAN, REMAIN_RATE, "
						+ "REMAIN_VALUE, ACCU_DEPR, ACCU_PROVISION, ASSET_ACC_ID, DEPR_ACC_ID, FEE_ACC_ID, "
						+ "REDUCE_ACC_ID, DEPT_ID, EMP_ID, STK_ID, BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID "
						+ "FROM ASSETMAS WHERE ASSET_ID = ? AND ORG_ID = ?";
            ps = c.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Parameter order matches the placeholders: asset id first, then the organisation from
            // the application home, so an asset of another organisation is never matched.
            ps.setObject(1, pkValueStr);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            
            // Only the first row is read. Column indexes follow the SELECT list order, so adding
            // or moving a column means renumbering every getter after it.
            if (rs.next()) {
            	// When a row exists, a SQL NULL text column gives null here rather than the
            	// empty-string default.
            	name = rs.getString(1);
            	model = rs.getString(2);
                uom = rs.getString(3);
                qty = rs.getBigDecimal(4);
                currId = rs.getString(5);
                currRate = rs.getBigDecimal(6);
                amnt = rs.getBigDecimal(7);
                // getShort returns 0 for a SQL NULL, so a row with a null PLAN_MONTH or USED_MONTH
                // puts Short 0 on the bean, unlike the null used when no row matches.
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

            
            // describe gives the bean's readable properties by name; the map is only used to test
            // which target properties exist before writing.
            final Map targetBeanMap = org.apache.commons.beanutils.PropertyUtils.describe(targetBean);

            
	         // Each write is guarded so that a bean lacking one of these properties is skipped
	         // instead of failing. Writes happen one after another, so if one throws, the earlier
	         // ones stay applied.
	         if (targetBeanMap.containsKey(this.nameFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.nameFieldName, name);
	         }
	         
	         if (targetBeanMap.containsKey(this.modelFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.modelFieldName, model);
	         }
	         
	         if (targetBeanMap.containsKey(this.uomFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.uomFieldName, uom);
	         }
	         if (targetBeanMap.containsKey(this.qtyFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.qtyFieldName, qty);
	         }
	         
	         if (targetBeanMap.containsKey(this.currIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.currIdFieldName, currId);
	         }
	         if (targetBeanMap.containsKey(this.currRateFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.currRateFieldName, currRate);
	         }
	         if (targetBeanMap.containsKey(this.amntFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.amntFieldName, amnt);
	         }
	         if (targetBeanMap.containsKey(this.planMonthFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.planMonthFieldName, planMonth);
	         }
	         if (targetBeanMap.containsKey(this.usedMonthFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.usedMonthFieldName, usedMonth);
	         }
	         if (targetBeanMap.containsKey(this.remainPlanFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.remainPlanFieldName, remainPlan);
	         }
	         if (targetBeanMap.containsKey(this.remainRateFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.remainRateFieldName, remainRate);
	         }
	         if (targetBeanMap.containsKey(this.remainValueFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.remainValueFieldName, remainValue);
	         }
	         if (targetBeanMap.containsKey(this.accuDeprFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.accuDeprFieldName, accuDepr);
	         }
	         if (targetBeanMap.containsKey(this.accuProvisionFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.accuProvisionFieldName, accuProvision);
	         }
	         
	         if (targetBeanMap.containsKey(this.assetAccIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.assetAccIdFieldName, assetAccId);
	         }
	         if (targetBeanMap.containsKey(this.deprAccIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.deprAccIdFieldName, deprAccId);
	         }
	         if (targetBeanMap.containsKey(this.feeAccIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.feeAccIdFieldName, feeAccId);
	         }
	         if (targetBeanMap.containsKey(this.reduceAccIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.reduceAccIdFieldName, reduceAccId);
	         }
	         
	         if (targetBeanMap.containsKey(this.deptIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.deptIdFieldName, deptId);
	         }
	         
	         if (targetBeanMap.containsKey(this.empIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.empIdFieldName, empId);
	         }
	         
	         if (targetBeanMap.containsKey(this.stkIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.stkIdFieldName, stkId);
	         }
	         
	         if (targetBeanMap.containsKey(this.batchId1FieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.batchId1FieldName, batchId1);
	         }
	         
	         if (targetBeanMap.containsKey(this.batchId2FieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.batchId2FieldName, batchId2);
	         }
	         
	         if (targetBeanMap.containsKey(this.batchId3FieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.batchId3FieldName, batchId3);
	         }
	         
	         if (targetBeanMap.containsKey(this.batchId4FieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.batchId4FieldName, batchId4);
	         }
	         
	         if (targetBeanMap.containsKey(this.srnIdFieldName)) {
	             org.apache.commons.beanutils.PropertyUtils.setProperty(targetBean, this.srnIdFieldName, srnId);
	         }

	   
        } catch (Throwable t) {
            // Throwable, not just SQLException, is caught so reflection and cast errors from
            // PropertyUtils are logged here as well.
            LOG.error("error in action", t);
        } finally {
            // Resources are closed in reverse order of opening; any of them may still be null if
            // the method returned or failed early.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(c);
        }
    }

    /**
     * Nothing to release, since no resource outlives a single action call.
     */
    public void cleanup() {
    }
}
