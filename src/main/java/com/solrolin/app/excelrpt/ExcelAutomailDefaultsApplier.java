/*
 * Fills defaults for a new automail row. After the base defaults it sets the status flag to 'A',
 * then copies the report code and, when present, the organization from the ExcelRpt context of the
 * parent report. initialize must run first to locate that context, and cleanup drops it again.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ExcelAutomail;
import com.bririren.pst.entity.ExcelRpt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ExcelAutomailDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_REPORT_CODE = "reportCode";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final Character characterA = 'A';
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Set by initialize and cleared by cleanup. While it is null, applyDefaults sets only the base
     * defaults and the status flag.
     */
    private ValueContext reportValueContext;
    
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        ExcelAutomail excelAutomail = (ExcelAutomail) applicant;
        excelAutomail.setStatusFlg(characterA);
        
        if (reportValueContext != null) {
            excelAutomail.setReportCode((String)reportValueContext.getContextValue(PROPERTY_REPORT_CODE));
            // orgId is copied only when the parent context holds one, so a null there keeps
            // whatever the base defaults set. reportCode, by contrast, is copied even when null.
            if(reportValueContext.getContextValue(PROPERTY_ORG_ID)!=null){
                excelAutomail.setOrgId((String)reportValueContext.getContextValue(PROPERTY_ORG_ID));
            }
        }
    }

    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        reportValueContext = ValueContextUtility.findValueContext(valueContexts, ExcelRpt.class.getName());

    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        reportValueContext = null;
    }

    public ExcelAutomailDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
