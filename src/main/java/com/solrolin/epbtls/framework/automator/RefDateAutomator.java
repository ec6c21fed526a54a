/*
 * Computes the due date field dlyDate from payment terms for a bean whose source field is refDate.
 * action takes the organisation from the ApplicationHome stored by initialize, so it depends on
 * initialize having run. It chooses a start date from refDate or docDate according to the
 * BASELINEDATE application setting. It then asks EpbCommonSysUtility.getTermsDueDate for the due
 * date of termId and suppId counted from that start. An exception is logged and leaves dlyDate
 * unchanged.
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

/**
 * Calculates the due date by using refDate and termId.
 */
class RefDateAutomator implements Automator{
    
    /**
     * @return refDate
     */
    @Override
    public String getSourceFieldName() {
        return refDateFieldName;
    }
    
    /**
     * @return dlyDate
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dlyDateFieldName};
    }
    
    /**
     * Initialize applicationHome using ValueContext[].
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    /**
     * Calculates the due date by using different fields(refDate, docDate, termId) of the form.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map beanProperties = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            // docDate, and suppId below, are read without a presence check, so a bean lacking
            // either throws and only a log entry results.
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // Nothing happens unless the bean has both dlyDate and termId; a blank termId also
            // leaves dlyDate as it was.
            if (beanProperties.containsKey(dlyDateFieldName) && beanProperties.containsKey(termIdFieldName)){
                String baseLineDateConfig = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
                String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
                String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
                Date refDate = beanProperties.containsKey(refDateFieldName)?(Date) PropertyUtils.getProperty(target, refDateFieldName):null;
                if (termId != null && termId.length() != 0){
                    // A null, empty or "A" BASELINEDATE setting uses refDate, falling back to
                    // docDate when refDate is null; any other setting always uses docDate.
                    // Example: with setting "B", refDate on day 10 and docDate on day 1, the terms
                    // count from day 1.
                    Date startDate = baseLineDateConfig == null || baseLineDateConfig.length() == 0 || "A".equals(baseLineDateConfig)?(refDate==null?docDate:refDate):docDate;
                    TermsInfoBean termInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId,startDate);
                    // dlyDate is overwritten with the due date the terms lookup returns.
                    PropertyUtils.setProperty(target, dlyDateFieldName, termInfo.getDueDate()); 
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }
    
    /**
     * No implementation is necessary.
     */
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(RefDateAutomator.class);
    private final String termIdFieldName = "termId";
    private final String docDateFieldName = "docDate";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private ApplicationHome applicationHome;
}
