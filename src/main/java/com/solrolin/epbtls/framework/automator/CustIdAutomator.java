/*
 * Fills a bean's customer name, store id and discount rate from the CUSTOMER table whenever its
 * custId changes. The organisation id comes from the bean's own orgId when that property exists
 * and is non-empty, otherwise from the application home. If either id is empty, the three target
 * properties are set to null without a query. Otherwise one row is read, matching both ids, and
 * copied into whichever target properties the bean has.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
    private final String storeIdFieldName = "storeId";
    private final String distRateFieldName = "distRate";

    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Order here is name, store id, rate, the same order in which action writes them.
        return new String[]{custNameFieldName, storeIdFieldName, distRateFieldName};
    }

    @Override
    public void initialize(final ValueContext[] contexts) {
    }

    @Override
    public void action(Object parameterObj, final ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        String orgIdValue = null;
        String custIdValue = null;
        
        try {
            // The map lists the bean's readable properties, so the containsKey checks below skip
            // target properties the bean lacks.
            Map<String, Object> beanMap = PropertyUtils.describe(parameterObj);
            if(beanMap.containsKey(orgIdFieldName)){
                // A non-String orgId throws ClassCastException here, which the catch only logs.
                orgIdValue = (String) PropertyUtils.getProperty(parameterObj, orgIdFieldName);
                // Both null and an empty string fall back to the application's organisation id.
                orgIdValue = orgIdValue == null || orgIdValue.length() == 0 ? applicationHome.getOrgId() : orgIdValue;
            }else{
                orgIdValue = applicationHome.getOrgId();
            }
            // This read is not guarded by containsKey, so a bean without custId throws here and
            // its targets stay unchanged.
            custIdValue = (String) PropertyUtils.getProperty(parameterObj, custIdFieldName);
            // These defaults apply when no row matches: name and store become "" and rate becomes
            // null, unlike the all-null result when the customer is cleared.
            String custNameValue = "";
            String storeIdValue = "";
            BigDecimal distRateValue = null;
            if (orgIdValue == null || orgIdValue.length() == 0
                    || custIdValue == null || custIdValue.length() == 0) {
                // Clearing the customer blanks the name, store and rate.
                if(beanMap.containsKey(custNameFieldName)){
                    PropertyUtils.setProperty(parameterObj, custNameFieldName, null);
                }
                if(beanMap.containsKey(storeIdFieldName)){
                    PropertyUtils.setProperty(parameterObj, storeIdFieldName, null);
                }
                if(beanMap.containsKey(distRateFieldName)){
                    PropertyUtils.setProperty(parameterObj, distRateFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            StringBuilder sql = new StringBuilder();
            sql.append(" SELECT ");
            sql.append(" NAME, ");
            sql.append(" STORE_ID, ");
            sql.append(" DIST_RATE, ");
            sql.append(" STORE_ID ");
            sql.append(" FROM CUSTOMER ");
            sql.append(" WHERE CUST_ID = ? ");
            sql.append(" AND ORG_ID = ? ");
            
            ps = conn.prepareStatement(sql.toString(), ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Bind order follows the placeholders: custId first, then orgId.
            ps.setObject(1, custIdValue);
            ps.setObject(2, orgIdValue);
            rs = ps.executeQuery();
            // Only the first matching row is used, and only the first three columns are read.
            if(rs.next()) {
                custNameValue = rs.getString(1);
                storeIdValue = rs.getString(2);
                distRateValue = rs.getBigDecimal(3);
            }
            
            if(beanMap.containsKey(custNameFieldName)){
                PropertyUtils.setProperty(parameterObj, custNameFieldName, custNameValue);
            }
            if(beanMap.containsKey(storeIdFieldName)){
                PropertyUtils.setProperty(parameterObj, storeIdFieldName, storeIdValue);
            }
            if(beanMap.containsKey(distRateFieldName)){
                PropertyUtils.setProperty(parameterObj, distRateFieldName, distRateValue);
            }
        } catch(Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // This also runs after the early return, when all three resources are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    @Override
    public void cleanup() {
    }
    
}
