/*
 * Fills in defaults on a new Excel report parameter row and ties the row to its parent report.
 * initialize must run first: it stores the value context of the ExcelRpt record. applyDefaults
 * then reads reportCode and orgId from that context. cleanup clears the context again.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ExcelRpt;
import com.bririren.pst.entity.ExcelRptParam;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ExcelRptParamDefaultsApplier
        extends DatabaseDefaultsApplier {

    private static final String PROPERTY_REPORT_CODE = "reportCode";
    private static final String PROPERTY_ORG_ID = "orgId";
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterN = new Character('N');
    /**
     * This is set only between initialize and cleanup. It is null when no ExcelRpt context is
     * found, and then the report fields are left unset.
     */
    private ValueContext reportValueContext;

    public ExcelRptParamDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        ExcelRptParam excelRptParam = (ExcelRptParam) applicant;
        // New parameter rows start with the null flag set to 'N' and the condition set to "=",
        // whether or not a parent report is found.
        excelRptParam.setParamIsnull(characterN);
        excelRptParam.setParamCondition("=");
        if (reportValueContext != null) {
            // reportCode is copied even when the context holds null. orgId is copied only when it
            // is non-null, so a null parent org does not overwrite the org the superclass set.
            excelRptParam.setReportCode((String) reportValueContext.getContextValue(PROPERTY_REPORT_CODE));
            if (reportValueContext.getContextValue(PROPERTY_ORG_ID) != null) {
                excelRptParam.setOrgId((String) reportValueContext.getContextValue(PROPERTY_ORG_ID));
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // The context is found by the ExcelRpt class name.
        reportValueContext = ValueContextUtility.findValueContext(valueContexts, ExcelRpt.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        reportValueContext = null;
    }
}
