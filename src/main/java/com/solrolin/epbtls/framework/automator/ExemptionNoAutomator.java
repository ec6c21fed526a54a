/*
 * Applies an exemption number to a bean by copying the tax id recorded for it in HS_EXEMPTION for
 * the org. It then sets the tax rate for that tax id at the document date. initialize caches the
 * application home and the docDate found in the value contexts, so it must run before action. The
 * date is taken from that context and not from the bean. Errors are logged, and the connection,
 * statement and result set are closed in finally.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ExemptionNoAutomator implements Automator {

    private final static Log LOG = LogFactory.getLog(ExemptionNoAutomator.class);
    private final String exemptionNoFieldName = "exemptionNo";
    private final String orgIdFieldName = "orgId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Captured once in initialize, so a later change in the context is not seen by action.
     */
    private Date docDate;
    
    @Override
    public String getSourceFieldName() {
        return exemptionNoFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {taxIdFieldName, taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        String orgId;
        String exemptionNo;
        String taxId;
        BigDecimal taxRate;
        Map props;
        
        try {
            orgId = applicationHome.getOrgId();
            exemptionNo = (String) PropertyUtils.getProperty(bean, exemptionNoFieldName);
            // A null or empty exemption number does nothing and opens no connection.
            if ((exemptionNo != null) && (exemptionNo.length() != 0)) {
                conn = LocalPersistence.getSharedConnection();
                pstmt = conn.prepareStatement("SELECT * FROM HS_EXEMPTION WHERE EXEMPTION_NO = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pstmt.setObject(1, exemptionNo);
                pstmt.setObject(2, orgId);
                rs = pstmt.executeQuery();
                // When no exemption row matches, taxId and taxRate are left unchanged.
                if (rs.next()) {
                    props = PropertyUtils.describe(bean);
                    taxId = rs.getString("TAX_ID");
                    
                    // TAX_ID is written as read, including null, whenever the bean has a taxId
                    // property.
                    if (props.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
                    }
                    
                    taxRate = null;
                    
                    // An exemption without a tax id clears taxRate.
                    if (props.containsKey(taxRateFieldName)) {
                        if ((taxId == null) || (taxId.length() == 0)) {
                            PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
                        }
                    }
                    
                    // Returning here still runs the finally block, so the JDBC resources are
                    // closed.
                    if ((orgId == null) || (orgId.length() == 0) || (taxId == null) || (taxId.length() == 0)) {
                        return;
                    }
                    
                    // The cached docDate from initialize is used, not the bean's own date.
                    taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                    
                    if (props.containsKey(taxRateFieldName)) {
                        // A null rate does not overwrite the existing taxRate.
                        if (taxRate != null) {
                            PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
}
