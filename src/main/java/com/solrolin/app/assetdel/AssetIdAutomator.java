/*
 * Fills in asset details on a value object once its asset ID is known. After initialize stores the
 * application home, action reads the asset ID from the bean and looks up the matching ASSETMAS row
 * for the home organisation. It then copies up to 26 columns into whichever target properties the
 * bean actually has. The source property comes from getSourceFieldName and the target properties
 * come by position from getTargetFieldNames, cached in the fields below at construction. Errors
 * are logged rather than thrown, so a failed lookup leaves the bean partly or wholly unchanged.
 */
package com.solrolin.app.assetdel;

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
 * action needs initialize to have run first, because it builds the organisation filter from the
 * stored application home; cleanup holds nothing to release.
 */
class AssetIdAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(AssetIdAutomator.class);
    
    /**
     * These initializers call the overridable getters during construction, which works because
     * both return fixed literals; each target field is bound to an array index, so inserting or
     * reordering entries in getTargetFieldNames changes which bean property receives which column.
     */
    private final String assetIdFieldName = getSourceFieldName();
    private final String nameFieldName = getTargetFieldNames()[0];
    private final String modelFieldName = getTargetFieldNames()[1];
    private final String uomFieldName = getTargetFieldNames()[2];
    private final String qtyFieldName = getTargetFieldNames()[3];
    private final String currIdFieldName = getTargetFieldNames()[4];
    private final String currRateFieldName = getTargetFieldNames()[5];
    private final String amntFieldName = getTargetFieldNames()[6];
    private final String planMonthFieldName = getTargetFieldNames()[7];
    private final String usedMonthFieldName = getTargetFieldNames()[8];
    private final String remainPlanFieldName = getTargetFieldNames()[9];
    private final String remainRateFieldName = getTargetFieldNames()[10];
    private final String remainValueFieldName = getTargetFieldNames()[11];
    private final String accuDeprFieldName = getTargetFieldNames()[12];
    private final String accuProvisionFieldName = getTargetFieldNames()[13];
    private final String assetAccIdFieldName = getTargetFieldNames()[14];
    private final String deprAccIdFieldName = getTargetFieldNames()[15];
    private final String feeAccIdFieldName = getTargetFieldNames()[16];
    private final String reduceAccIdFieldName = getTargetFieldNames()[17];
    private final String deptIdFieldName = getTargetFieldNames()[18];
    private final String empIdFieldName = getTargetFieldNames()[19];
    private final String stkIdFieldName = getTargetFieldNames()[20];
    private final String batchId1FieldName = getTargetFieldNames()[21];
    private final String batchId2FieldName = getTargetFieldNames()[22];
    private final String batchId3FieldName = getTargetFieldNames()[23];
    /**
     * Index 25 is read here and 26 for srnId, matching the positions of "batchId4" and "srnId" in
     * the array returned by getTargetFieldNames.
     */
    private final String batchId4FieldName = getTargetFieldNames()[25];
    private final String srnIdFieldName = getTargetFieldNames()[26];
    
    /**
     * Set by initialize and read on each action call to find the organisation ID.
     */
    private ApplicationHome applicationHome;
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Picks the application home out of the contexts given at initialization; the contexts
        // later passed to action are not consulted for it.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    /**
     * Populates vo in place from the asset master; it returns nothing and never throws, since
     * every Throwable is caught and logged.
     */
    public void action(Object vo, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // The query is scoped to this organisation, so the same asset ID under another
            // organisation is not matched.
            String orgId = applicationHomeVariable.getHomeOrgId();
            String assetId = (String) PropertyUtils.getProperty(vo, assetIdFieldName);
            // Defaults used when no row matches: text and account or ID fields become empty
            // strings, while currId and all numeric fields stay null, so a missing asset
            // overwrites the bean's existing target properties instead of keeping their old
            // values.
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
            // A null or empty asset ID ends the call before any database work.
            if (assetId == null || assetId.length() == 0) {
                return;
            } else {
                // Writes the asset ID to standard output on every lookup, separately from LOG.
                System.out.println("asset id = " + assetId);
            }

            // The connection is obtained from LocalPersistence and handed back through
            // closeConnection in the finally block.
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough because at most the first row is read;
            // the column order in this SELECT fixes the positional indexes 1 to 26 used below.
            preparedStatement = connection.prepareStatement(
                    "SELECT "
                    + "NAME, MODEL, UOM, QTY, "
                    + "CURR_ID, CURR_RATE, AMNT, "
                    + "PLAN_MONTH, USED_MONTH, REMAIN_PLAN, REMAIN_RATE, REMAIN_VALUE, "
                    + "ACCU_DEPR, ACCU_PROVISION, "
                    + "ASSET_ACC_ID, DEPR_ACC_ID, FEE_ACC_ID, REDUCE_ACC_ID, "
                    + "DEPT_ID, EMP_ID, STK_ID, "
                    + "BATCH_ID1, BATCH_ID2, BATCH_ID3, BATCH_ID4, SRN_ID "
                    + "FROM ASSETMAS "
                    + "WHERE ASSET_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY
            );
            // Parameter 1 binds ASSET_ID and parameter 2 binds ORG_ID, following the placeholder
            // order in the WHERE clause.
            preparedStatement.setObject(1, assetId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // Only the first row is used; if several rows match the asset and organisation, the
            // rest are ignored.
            if (resultSet.next()) {
                // getString and getBigDecimal return null for SQL NULL, so a found row can still
                // put null into fields whose default was an empty string.
                name = resultSet.getString(1);
                model = resultSet.getString(2);
                uom = resultSet.getString(3);
                qty = resultSet.getBigDecimal(4);
                currId = resultSet.getString(5);
                currRate = resultSet.getBigDecimal(6);
                amnt = resultSet.getBigDecimal(7);
                // getShort returns 0 for a SQL NULL column, so planMonth and usedMonth become 0,
                // not null, whenever a row is found; they stay null only when no row matches.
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

            // describe lists the bean's readable properties, and checking its keys means
            // properties the bean lacks are skipped instead of raising an error.
            Map vdo = PropertyUtils.describe(vo);
            // Properties are written in this fixed order, and PropertyUtils does no type
            // conversion, so if one write throws, for example on a type mismatch, every later
            // property in the sequence keeps its old value.
            if (vdo.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(vo, nameFieldName, name);
            }
            if (vdo.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(vo, modelFieldName, model);
            }
            if (vdo.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(vo, uomFieldName, uom);
            }
            if (vdo.containsKey(qtyFieldName)) {
                PropertyUtils.setProperty(vo, qtyFieldName, qty);
            }
            if (vdo.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(vo, currIdFieldName, currId);
            }
            if (vdo.containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(vo, currRateFieldName, currRate);
            }
            if (vdo.containsKey(amntFieldName)) {
                PropertyUtils.setProperty(vo, amntFieldName, amnt);
            }
            if (vdo.containsKey(planMonthFieldName)) {
                PropertyUtils.setProperty(vo, planMonthFieldName, planMonth);
            }
            if (vdo.containsKey(usedMonthFieldName)) {
                PropertyUtils.setProperty(vo, usedMonthFieldName, usedMonth);
            }
            if (vdo.containsKey(remainPlanFieldName)) {
                PropertyUtils.setProperty(vo, remainPlanFieldName, remainPlan);
            }
            if (vdo.containsKey(remainRateFieldName)) {
                PropertyUtils.setProperty(vo, remainRateFieldName, remainRate);
            }
            if (vdo.containsKey(remainValueFieldName)) {
                PropertyUtils.setProperty(vo, remainValueFieldName, remainValue);
            }
            if (vdo.containsKey(accuDeprFieldName)) {
                PropertyUtils.setProperty(vo, accuDeprFieldName, accuDepr);
            }
            if (vdo.containsKey(accuProvisionFieldName)) {
                PropertyUtils.setProperty(vo, accuProvisionFieldName, accuProvision);
            }
            if (vdo.containsKey(assetAccIdFieldName)) {
                PropertyUtils.setProperty(vo, assetAccIdFieldName, assetAccId);
            }
            if (vdo.containsKey(deprAccIdFieldName)) {
                PropertyUtils.setProperty(vo, deprAccIdFieldName, deprAccId);
            }
            if (vdo.containsKey(feeAccIdFieldName)) {
                PropertyUtils.setProperty(vo, feeAccIdFieldName, feeAccId);
            }
            if (vdo.containsKey(reduceAccIdFieldName)) {
                PropertyUtils.setProperty(vo, reduceAccIdFieldName, reduceAccId);
            }
            if (vdo.containsKey(deptIdFieldName)) {
                PropertyUtils.setProperty(vo, deptIdFieldName, deptId);
            }
            if (vdo.containsKey(empIdFieldName)) {
                PropertyUtils.setProperty(vo, empIdFieldName, empId);
            }
            if (vdo.containsKey(stkIdFieldName)) {
                PropertyUtils.setProperty(vo, stkIdFieldName, stkId);
            }
            if (vdo.containsKey(batchId1FieldName)) {
                PropertyUtils.setProperty(vo, batchId1FieldName, batchId1);
            }
            if (vdo.containsKey(batchId2FieldName)) {
                PropertyUtils.setProperty(vo, batchId2FieldName, batchId2);
            }
            if (vdo.containsKey(batchId3FieldName)) {
                PropertyUtils.setProperty(vo, batchId3FieldName, batchId3);
            }
            if (vdo.containsKey(batchId4FieldName)) {
                PropertyUtils.setProperty(vo, batchId4FieldName, batchId4);
            }
            if (vdo.containsKey(srnIdFieldName)) {
                PropertyUtils.setProperty(vo, srnIdFieldName, srnId);
            }
            
        } catch (Throwable error) {
            // Any failure, whether a missing source property on vo or a SQL error, is logged and
            // swallowed here, so a caller cannot tell a failed lookup from an empty asset ID.
            LOG.error("error in action", error);
        } finally {
            // Closed in reverse order of creation; these calls run on every exit path, including
            // the early return, where all three are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public String getSourceFieldName() {
        // Bean property holding the asset ID; action reads it through assetIdFieldName, which is
        // set from this method.
        return "assetId";
    }

    @Override
    public String[] getTargetFieldNames() {
        // Entries are consumed by position in the field initializers above, so this order forms
        // the mapping from SELECT columns to bean properties.
        return new String[]{
            "name",
            "model",
            "uom",
            "qty",
            "currId",
            "currRate",
            "amnt",
            "planMonth",
            "usedMonth",
            "remainPlan",
            "remainRate",
            "remainValue",
            "accuDepr",
            "accuProvision",
            "assetAccId",
            "deprAccId",
            "feeAccId",
            "reduceAccId",
            "deptId",
            "empId",
            "stkId",
            "batchId1",
            "batchId2",
            "batchId3",
            "batchId3",
            "batchId4",
            "srnId"
        };
    }

    /**
     * Nothing to release, since action opens and closes its JDBC resources on each call.
     */
    @Override
    public void cleanup() {
        
    }

}
