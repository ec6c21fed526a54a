/*
 * Fills the delivery date of a supplier or customer document from its payment term. After
 * initialize stores the ApplicationHome, action reads the document date, picks a supplier or
 * customer rule from the application code, asks EpbCommonSysUtility.getTermsDueDate for a due
 * date, and writes that date into dlyDate. For an application code in neither list, nothing is
 * written. Any error is logged and swallowed. Because setProperty is the last step, a failure
 * before it leaves the bean unchanged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TermIdAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(TermIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String termIdFieldName = "termId";
    private final String docDateFieldName = "docDate";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    
    /**
     * Set by initialize and read on every action call. If initialize has not run, action hits a
     * NullPointerException, which the Throwable handler logs.
     */
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dlyDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] parmValueContexts) 
    {
        applicationHome = ValueContextUtility.findApplicationHome(parmValueContexts);
    }

    @Override
    public void action(Object parmBean, ValueContext[] parmValueContexts) 
    {
        try 
        {
            // describe is used only to test which properties the bean exposes, so beans lacking
            // dlyDate or termId are left untouched.
            Map describe = PropertyUtils.describe(parmBean);
            String orgId = applicationHome.getOrgId();
            String appCode = applicationHome.getAppCode();
            // docDate is read before any branch, so a bean without that property throws here and
            // the call ends in the log.
            Date docDate = (Date) PropertyUtils.getProperty(parmBean, docDateFieldName);
            // Assigned only inside the two branches below.
            TermsInfoBean termsInfoBean;
            
            // supplier side documents
            if("GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) || 
               "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || 
               "SDRN".equals(appCode) || "SDRNN".equals(appCode))
            {
                // Both the target and the source must exist as bean properties; otherwise nothing
                // is written.
                if(describe.containsKey(dlyDateFieldName) && describe.containsKey(termIdFieldName))
                {
                    // The BASELINEDATE application setting decides which date the term is counted
                    // from.
                    String baseLineDateSetting = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
                    
                    String termId = (String) PropertyUtils.getProperty(parmBean, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(parmBean, suppIdFieldName);
                    // refDate is optional; when the bean lacks it, or it holds null, the lookup
                    // below falls back to docDate.
                    Date refDate = describe.containsKey(refDateFieldName) ? (Date) PropertyUtils.getProperty(parmBean, refDateFieldName) : null;
                    
                    // A null or empty term id leaves dlyDate as it was rather than clearing it.
                    if(termId != null && termId.length() != 0)
                    {
                        // an empty or "A" baseline setting prefers the reference date
                        termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, baseLineDateSetting == null || baseLineDateSetting.length() == 0 || "A".equals(baseLineDateSetting) ? (refDate == null ? docDate : refDate) : docDate);
                        
                        // With setting "A", a bean holding both dates counts the term from
                        // refDate, and one with a null refDate counts it from docDate. Any other
                        // non-empty setting, such as "D", always uses docDate. The "S" flag is
                        // passed together with the supplier id.
                        PropertyUtils.setProperty(parmBean, dlyDateFieldName, termsInfoBean.getDueDate());
                    }                    
                }
            }
            // customer side documents
            else if("DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) || 
                    "INV".equals(appCode) || "INVN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || 
                    "CRN".equals(appCode) || "CRNN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode))
            {
                // Same guard as the supplier branch, but customer documents ignore BASELINEDATE
                // and refDate and always count the term from docDate.
                if(describe.containsKey(dlyDateFieldName) && describe.containsKey(termIdFieldName))
                {
                    String termId = (String) PropertyUtils.getProperty(parmBean, termIdFieldName);
                    String custId = (String) PropertyUtils.getProperty(parmBean, custIdFieldName);
                    
                    if(termId != null && termId.length() != 0)
                    {
                        // "C" is passed with the customer id, where the supplier branch passes "S"
                        // with the supplier id.
                        termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                        
                        PropertyUtils.setProperty(parmBean, dlyDateFieldName, termsInfoBean.getDueDate());
                    }
                }
            }
        } 
        catch (Throwable ex) 
        {
            // Catching Throwable keeps any lookup or reflection failure from leaving action; only
            // the log records it.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() 
    {
        
    }    
}
