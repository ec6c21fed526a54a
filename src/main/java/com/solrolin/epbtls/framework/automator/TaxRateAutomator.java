/*
 * Fills a bean's taxRate from the EP_TAX table, keyed by the bean's taxId and orgId. action reads
 * both ids via PropertyUtils and runs a read-only, forward-only query on the shared connection. It
 * sets taxRate only when the bean has that property and a rate was found. The result set,
 * statement and connection are closed in the finally block, and errors are logged rather than
 * thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TaxRateAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(TaxRateAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    
    public String getSourceFieldName() {
        return taxIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        String[] fieldNames = new String[1];
        fieldNames[0] = taxRateFieldName;
        return fieldNames;
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
            String taxId = (String) PropertyUtils.getProperty(object, taxIdFieldName);
            BigDecimal taxRate = null;
            // Unlike the stock attribute automator, a blank orgId is not replaced by a shared
            // default; the call simply returns.
            if (orgId == null || orgId.length() == 0 || taxId == null || taxId.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement(
                    "SELECT TAX_RATE FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, taxId);
            stat.setObject(2, orgId);
            rs = stat.executeQuery();
            // Only the first matching row is read, and getBigDecimal returns null when the column
            // holds SQL NULL.
            if (rs.next()) {
                taxRate = rs.getBigDecimal(1);
            }
            Map<String, Object> map = PropertyUtils.describe(object);
            // With no matching row or a NULL rate, the bean's existing taxRate is kept instead of
            // being overwritten. For example, a taxId with no row in EP_TAX for that org leaves
            // taxRate as it was, whereas the supplier lookup would blank its target in the same
            // case.
            if (map.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(object, taxRateFieldName, taxRate);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
