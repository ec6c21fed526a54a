/*
 * Keeps a line bean's tax rate and account in step with its tax id. initialize captures the
 * application home, and action needs it for the organisation id, so initialize must run first.
 * action reads the bean's taxId and accId and the document date from the value contexts. A blank
 * taxId clears the rate and three amount fields and stops there. Otherwise the rate is looked up
 * by organisation, tax id and date, and the EP_TAX row supplies a default account.
 */
package com.solrolin.app.jvn;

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

class CustomizeOtherTaxIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeOtherTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";    
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    
    private ApplicationHome applicationHome;
    private Date docDate;
    
    
    CustomizeOtherTaxIdAutomator() {
    }

    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName};
    }

    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        // Document date is read at initialize and read again on each action, so the rate follows
        // later changes to it.
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    public void action(Object bean, ValueContext[] vcs) {
        
        Map beanProperties;
        String orgId;
        String taxId;
        String accId;
        BigDecimal taxRate;        
        Connection con = null;
        PreparedStatement pstat = null;
        ResultSet rstSet = null;
        
        
        try {
            // The described property map is used only to test which properties the bean has, so
            // taxRate and accId are written only on beans that carry them.
            beanProperties = PropertyUtils.describe(bean);      
            orgId = applicationHome.getOrgId();
            taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
            accId = (String) PropertyUtils.getProperty(bean, accIdFieldName);
            docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
                        
            // A null or empty taxId clears taxRate, currSrcAmt, srcAmt and xsrcAmt but leaves
            // accId as it was.
            if (taxId == null || taxId.length() == 0) {
                PropertyUtils.setProperty(bean, taxRateFieldName, null);
                PropertyUtils.setProperty(bean, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(bean, srcAmtFieldName, null);
                PropertyUtils.setProperty(bean, xsrcAmtFieldName, null);
                return;
            }
            // The rate is null when orgId or docDate is missing, and the guard below then keeps
            // the bean's old taxRate; a bean whose rate is 5 and that has no document date keeps
            // 5.
            taxRate = (orgId != null && taxId != null && taxId.length() != 0 && docDate != null) ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate) : null;
            if (beanProperties.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
            
            // Result set, statement and connection are closed in the finally block on every path,
            // including both early returns.
            con = LocalPersistence.getSharedConnection();
            pstat = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstat.setObject(1, taxId);
            pstat.setObject(2, orgId);
            rstSet = pstat.executeQuery();

            if (!rstSet.next()) {                
                return;
            }
            
            // The EP_TAX account is only a default: it is written when accId is null or empty, so
            // an account already on the bean is never replaced.
            if ((accId == null || accId.length() == 0) && rstSet.getString(1) != null
                    && beanProperties.containsKey(accIdFieldName)) {
                PropertyUtils.setProperty(bean, accIdFieldName, rstSet.getString(1));
            }
                        
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rstSet);
            LocalPersistence.closeStatement(pstat);
            LocalPersistence.closeConnection(con);
        }        
    }

    public void cleanup() {
    }

}
