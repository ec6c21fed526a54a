/*
 * When the customer id on a bean changes, looks up that customer's name for the application's
 * organisation and copies it into the bean's custName property. The framework must call initialize
 * first, because it captures the ApplicationHome that action reads the organisation id from.
 * action then reads the bean, runs one parameterised query on the shared connection and writes
 * back at most one value. Every failure is logged and swallowed, and the bean keeps its previous
 * values.
 */
package com.solrolin.app.foimp;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustIdAutomator implements Automator{
    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            custNameFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] paramArrayOfValueContext) {
        // Stored for action; if action runs before this, getOrgId throws a NullPointerException
        // that the catch only logs.
        applicationHome = ValueContextUtility.findApplicationHome(paramArrayOfValueContext);
    }

    @Override
    public void action(Object paramObject, ValueContext[] paramArrayOfValueContext) {
        Connection conn = null;
        PreparedStatement psmt = null;
        ResultSet rs = null;
        try {
            String orgId = applicationHome.getOrgId();

            String custId = (String) PropertyUtils.getProperty(paramObject, custIdFieldName);

            conn = LocalPersistence.getSharedConnection();
            // Forward-only and read-only are enough because at most the first row is read.
            psmt = conn.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            psmt.setObject(1, custId);
            psmt.setObject(2, orgId);

            rs = psmt.executeQuery();

            if (rs != null) {
                // When no customer matches, custName keeps its previous value.
                if (rs.next()) {
                    String poName = rs.getString(1);
                    Map propMap = PropertyUtils.describe(paramObject);
                    
                    // describe lists the bean's readable properties, so a bean without custName is
                    // skipped instead of making setProperty throw.
                    if (propMap.containsKey(custNameFieldName)){
                        PropertyUtils.setProperty(paramObject, custNameFieldName, poName);
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(psmt);
            LocalPersistence.closeConnection(conn);
        }

    }

    @Override
    public void cleanup(){
    }
}
