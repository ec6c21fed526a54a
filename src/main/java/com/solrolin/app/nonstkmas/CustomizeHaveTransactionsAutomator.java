/*
 * Fills a target bean's haveTransactions value from the STKMAS row whose STK_ID equals the bean's
 * stkId. The source field is whatever name the constructor receives, and haveTransactions is the
 * only target. initialize stores the ApplicationHome that action dereferences first, so initialize
 * has to run before action. action runs a single query on the shared connection and copies the
 * first character of HAVE_TRANSACTIONS, or 'N' when no row matches. It writes only when the bean
 * exposes that property, and it logs any failure instead of throwing.
 */
package com.solrolin.app.nonstkmas;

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

/**
 * Fills the haveTransactions field from the STKMAS record matching the target's stkId.
 */
class CustomizeHaveTransactionsAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeHaveTransactionsAutomator.class);
    protected final String haveTransactionsFieldName = "haveTransactions";
    protected final String stkIdFieldName = "stkId";
    /**
     * Field name reported as the source, supplied by whoever builds the automator.
     */
    protected final String actionFieldName;
    private ApplicationHome applicationHome;

    CustomizeHaveTransactionsAutomator(final String actionFieldName) {
        this.actionFieldName = actionFieldName;
    }

    public String getSourceFieldName() {
        return actionFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{haveTransactionsFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Reads stkId from the target, queries STKMAS, and sets haveTransactions; for example, a
     * matching row with HAVE_TRANSACTIONS "Y" sets 'Y', and no matching row sets 'N'.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {       
            applicationHome.getOrgId();
            String stkID = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // A null or empty stock id leaves the target unchanged and opens no connection.
            if (stkID == null || stkID.length() == 0) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            // Forward-only and read-only; only the first matching row is read.
            ps = conn.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkID);
            rs = ps.executeQuery();
            // describe lists the target's properties, so containsKey keeps setProperty off beans
            // that lack haveTransactions.
            Map describeResult = PropertyUtils.describe(target);
            if (rs.next() == false) {
                if (describeResult.containsKey(haveTransactionsFieldName)) {
                    PropertyUtils.setProperty(target, haveTransactionsFieldName, new Character('N'));
                }
            } else {
                // Only the first character of the column value is kept.
                Character haveTransactions = rs.getString("HAVE_TRANSACTIONS").charAt(0);
                if (describeResult.containsKey(haveTransactionsFieldName)) {
                    PropertyUtils.setProperty(target, haveTransactionsFieldName, haveTransactions);
                }
            }
        } catch (Throwable ex) {
            // Reflection, SQL and any other failure end here, leaving the target as it was at that
            // point.
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Holds nothing beyond the stored ApplicationHome, so there is nothing to release.
     */
    public void cleanup() {
        // Do nothing
    }
}
