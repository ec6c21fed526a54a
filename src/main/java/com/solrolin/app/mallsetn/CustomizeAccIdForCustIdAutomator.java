/*
 * Fills a target bean's accName with the customer name looked up from its accId. initialize must
 * run first, since action reads the organisation id from the ApplicationHome it stores; the query
 * then matches the CUSTOMER row on both customer id and that organisation id. An empty or null
 * accId, or no matching row, leaves accName untouched. Every exception or error is logged and
 * swallowed, and the result set, statement and connection are passed to their close calls in the
 * finally block on every path.
 */
package com.solrolin.app.mallsetn;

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

class CustomizeAccIdForCustIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeAccIdForCustIdAutomator.class);
    
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private ApplicationHome applicationHome;

    
    /**
     * Gets the source field name.
     */
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    /**
     * Gets the target field names.
     */
    public String[] getTargetFieldNames() {
        return new String[] {accNameFieldName};
    }

    /**
     * Initializes the automator.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Performs the action.
     */
    public void action(
            Object target,
            ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement checkCustomerStm = null;
        ResultSet checkCustomerRs = null;
        try {
            // Read before the accId check, so a missing applicationHome fails here even for an
            // empty id, and the Throwable catch only logs it.
            final String orgId = applicationHome.getOrgId();

            // The accId value is used as the customer id; a non-String value throws
            // ClassCastException, which is caught and logged below.
            String custId = (String) PropertyUtils.getProperty(target, accIdFieldName);

            if (custId == null || custId.length() == 0) {
                return;
                
            }
            
            conn = LocalPersistence.getSharedConnection();
            checkCustomerStm = conn.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = "
                    + "?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            checkCustomerStm.setObject(1, custId);
            checkCustomerStm.setObject(2, orgId);
            checkCustomerRs = checkCustomerStm.executeQuery();
            if(!checkCustomerRs.next()){
                return;
            } else {
                String custName = checkCustomerRs.getString("NAME");
                Map targetDescriptionMap = PropertyUtils.describe(target);
                // describe lists the bean's readable properties, so a target without accName is
                // skipped instead of setProperty throwing.
                if (targetDescriptionMap.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(target, accNameFieldName, custName);
                }

            }
            
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
            
        } finally {
            LocalPersistence.closeResultSet(checkCustomerRs);
            LocalPersistence.closeStatement(checkCustomerStm);
            LocalPersistence.closeConnection(conn);
            
        }
        
    }

    /**
     * Cleans up the automator.
     */
    public void cleanup() {
    }


}
