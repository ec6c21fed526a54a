/*
 * When catId changes, reads the ASSET_CAT row for that category in the current organisation and
 * copies its useful months, depreciation type, remaining rate and four account ids onto the bean.
 * It then derives remainPlan and the monthly deprRate from amnt. Unless the app setting
 * AUTOREMAINRATE is exactly N, it replaces remainRate with 100 / (whole years + 1) and
 * recalculates both values. An empty catId or an unknown category leaves the bean unchanged.
 * Errors are logged, and any values already set stay set.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCatIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeCatIdAutomator.class);
    
    private final String catIdFieldName = "catId";
    private final String planMonthFieldName = "planMonth";
    private final String deprTypeIdFieldName = "deprType";
    private final String remainRateFieldName = "remainRate";
    private final String assetAccIdFieldName = "assetAccId";
    private final String deprAccIdFieldName = "deprAccId";
    private final String reduceAccIdFieldName = "reduceAccId";
    private final String feeAccIdFieldName = "feeAccId";    
    private final String remainPlanFieldName = "remainPlan";
    private final String deprRateFieldName = "deprRate";
    private final String amntFieldName = "amnt";
    
    public String getSourceFieldName(){
        return catIdFieldName;
    }
    
    public String[] getTargetFieldNames(){
        return new String[]{assetAccIdFieldName, deprAccIdFieldName, deprRateFieldName, deprTypeIdFieldName, feeAccIdFieldName, planMonthFieldName, reduceAccIdFieldName, remainPlanFieldName, remainRateFieldName};
    }
    
    public void initialize(ValueContext[] valueContext){
    }

    public void action(Object targetData, ValueContext[] valueContext){
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Get Org ID 
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContext);
            // The organisation comes from the application home in the value context, not from the
            // bean.
            String orgId = applicationHome.getOrgId();
            String catId = (String) PropertyUtils.getProperty(targetData, catIdFieldName);
            // Returning here happens before any connection is opened.
            if(catId == null || catId.length() == 0)
                return;
            
            connection = LocalPersistence.getSharedConnection();
            // Categories are looked up per organisation, so the same CAT_ID can map to different
            // rows in different organisations.
            preparedStatement = connection.prepareStatement("SELECT * FROM ASSET_CAT WHERE CAT_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, catId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if(!resultSet.next())
                return;
            Map meta = PropertyUtils.describe(targetData);
            // Get Usful Month
            Short planMonth = resultSet.getShort("USE_MONTH");
            if(meta.containsKey(planMonthFieldName)){
                PropertyUtils.setProperty(targetData, planMonthFieldName, planMonth);
            }
            // Get Depreciation Type
            if (meta.containsKey(deprTypeIdFieldName)) {
                // Only the first character of DEPR_TYPE is stored. A null or empty column throws
                // here, and the fields that follow are left unset.
                PropertyUtils.setProperty(targetData, deprTypeIdFieldName, resultSet.getString("DEPR_TYPE").charAt(0));
            }
            // Get Remaining Rate
            BigDecimal remainRate = resultSet.getBigDecimal("REMAIN_RATE");
            if(meta.containsKey(remainRateFieldName)){
                PropertyUtils.setProperty(targetData, remainRateFieldName, remainRate);
            }
            // Auto assign asset, depreciation, reduce and fee account IDs from the category
            // ASSET_ACC_ID
            if (meta.containsKey(assetAccIdFieldName)) {
                PropertyUtils.setProperty(targetData, assetAccIdFieldName, resultSet.getString("ASSET_ACC_ID"));
            }
            
            // DEPR_ACC_ID
            if (meta.containsKey(deprAccIdFieldName)) {
                PropertyUtils.setProperty(targetData, deprAccIdFieldName, resultSet.getString("DEPR_ACC_ID"));
            }
            //REDUCE_ACC_ID
            if (meta.containsKey(reduceAccIdFieldName)) {
                PropertyUtils.setProperty(targetData, reduceAccIdFieldName, resultSet.getString("REDUCE_ACC_ID"));
            }
            // FEE_ACC_ID
            if (meta.containsKey(feeAccIdFieldName)) {
                PropertyUtils.setProperty(targetData, feeAccIdFieldName, resultSet.getString("FEE_ACC_ID"));
            }
            // amnt is read, and remainPlan written, without the property check used above. A bean
            // without them, or a null amnt, throws and the error is logged.
            BigDecimal amnt = (BigDecimal) PropertyUtils.getProperty(targetData, amntFieldName);
            // Auto assign Remaining Plan
            BigDecimal remainPlan = amnt.multiply(remainRate).divide(new BigDecimal("100"),6, BigDecimal.ROUND_DOWN);
            
            PropertyUtils.setProperty(targetData, remainPlanFieldName, remainPlan);

            BigDecimal INT_100 = new BigDecimal("100");
            // Check Plan Month
            if(planMonth == null || planMonth == 0){
                PropertyUtils.setProperty(targetData, deprRateFieldName, BigDecimal.ZERO);
                return;
            }

            // Auto Assign Depreciation Rate
            BigDecimal deprRate = (INT_100.subtract(remainRate)).divide(new BigDecimal(planMonth),4,BigDecimal.ROUND_UP);

            PropertyUtils.setProperty(targetData, deprRateFieldName, deprRate);

            // Auto assign Remaining Rate, and re-calculate Depreciation Rate
            String autoremainrate= BusinessUtility.getAppSetting(applicationHome, "AUTOREMAINRATE");
            // Only the exact string N skips the fixed rate; null or any other setting goes on.
            if("N".equals(autoremainrate)){
                return;
            }

            // Get Fixed Remaining Rate
            Integer yearnum = (new BigDecimal(planMonth)).divide(new BigDecimal("12"),0,BigDecimal.ROUND_DOWN).intValue();
            // use year number+1 as divider
            remainRate = INT_100.divide(new BigDecimal(yearnum).add(BigDecimal.ONE),2,BigDecimal.ROUND_UP);
            
            PropertyUtils.setProperty(targetData, remainRateFieldName, remainRate);

            // Re-calculate Remaining Plan with the fixed Remaining Rate
            remainPlan = amnt.multiply(remainRate).divide(new BigDecimal("100"),6, BigDecimal.ROUND_DOWN);

            PropertyUtils.setProperty(targetData, remainPlanFieldName, remainPlan);

            // Auto Assign Depreciation Rate
            
            deprRate = (INT_100.subtract(remainRate)).divide(new BigDecimal(planMonth),4,BigDecimal.ROUND_UP);

            PropertyUtils.setProperty(targetData, deprRateFieldName, deprRate);
            
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            // These closes also run after the early returns for an empty catId, an unknown
            // category or zero months.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    public void cleanup(){
    }
}
