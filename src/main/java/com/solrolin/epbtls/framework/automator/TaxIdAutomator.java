/*
 * Fills a document's tax rate after its tax id changes. initialize captures the ApplicationHome,
 * the document date and the master tax id from the value contexts, and action takes one of two
 * paths by application code. For the listed codes, an empty bean tax id falls back to the master
 * one, and EpbCommonQueryUtility.getTaxRate supplies the rate for the document date. For every
 * other code, TAX_RATE is read from EP_TAX by tax id and org id over a shared connection. On both
 * paths taxRate is written only when a rate is found and the bean has that property, so a failed
 * lookup keeps the old rate.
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

class TaxIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(TaxIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    
    private ApplicationHome applicationHome;
    /**
     * Captured once in initialize from the value contexts, not from the bean, so every action call
     * uses the same date.
     */
    private Date docDate;
    /**
     * Fallback tax id, used only on the date-based path.
     */
    private String masTaxId;
    
    @Override
    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() 
    {
        return new String[]{taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) 
    {
        applicationHome = ValueContextUtility.findApplicationHome(parmValueContexts);
        docDate = (Date) ValueContextUtility.findValue(parmValueContexts, docDateFieldName);
        masTaxId = (String) ValueContextUtility.findValue(parmValueContexts, taxIdFieldName);
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) 
    {
        // Declared outside try so that finally can close whatever was opened. All three stay null
        // on the date-based path and when the id checks fail.
        Connection con = null;
        PreparedStatement pst = null;
        ResultSet rst = null;
        
        try 
        {
            Map describe = PropertyUtils.describe(parmBean);
            
            // these applications look up the rate by document date, falling back to the master tax id
            if("PO".equals(applicationHome.getAppCode()) || "PON".equals(applicationHome.getAppCode()) ||
               "SP".equals(applicationHome.getAppCode()) || "SPN".equals(applicationHome.getAppCode()) ||
               "GR".equals(applicationHome.getAppCode()) || "GRN".equals(applicationHome.getAppCode()))
            {
                String orgId = applicationHome.getOrgId();
                String taxId = (String) PropertyUtils.getProperty(parmBean, taxIdFieldName);
                if(taxId == null || taxId.length() == 0)
                {
                    taxId = masTaxId;
                }
                
                BigDecimal taxRate = null;
                
                // A null org id, tax id or document date skips the lookup, leaving taxRate null so
                // nothing is written.
                if(orgId != null && taxId != null && docDate != null)
                {
                    taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                }
                
                if(describe.containsKey(taxRateFieldName) && taxRate != null)
                {
                    PropertyUtils.setProperty(parmBean, taxRateFieldName, taxRate);
                }    
                
                // Returning here still runs the finally block, with nothing opened to close.
                return;
            }
            
            String orgId;
            
            if(describe.containsKey(orgIdFieldName))
            {
                // A bean-level orgId overrides the application's one, but a null value falls back
                // to it; a bean orgId of null with application org X gives X.
                orgId = PropertyUtils.getProperty(parmBean, orgIdFieldName) == null ? applicationHome.getOrgId() : (String) PropertyUtils.getProperty(parmBean, orgIdFieldName);
            }
            else
            {
                orgId = applicationHome.getOrgId();
            }
            
            String taxId = (String) PropertyUtils.getProperty(parmBean, taxIdFieldName);
            BigDecimal taxRate = null;
            
            // On this path an empty org or tax id counts as missing, and there is no master tax id
            // fallback.
            if(orgId != null && orgId.length() != 0 && taxId != null && taxId.length() != 0)
            {
                con = LocalPersistence.getSharedConnection();
                pst = con.prepareStatement("SELECT TAX_RATE FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pst.setObject(1, taxId);
                pst.setObject(2, orgId);
                rst = pst.executeQuery();
                
                // When several rows match, only the first is used; when none match, taxRate stays
                // null.
                if(rst.next())
                {
                    taxRate = rst.getBigDecimal(1);
                }
            }
            
            if(describe.containsKey(taxRateFieldName) && taxRate != null)
            {
                PropertyUtils.setProperty(parmBean, taxRateFieldName, taxRate);
            }                     
        } 
        catch (Throwable ex) 
        {
            LOG.error("error in action", ex);
        }
        finally
        {
            // Closed in the reverse order of opening.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() 
    {
        
    }    
}
