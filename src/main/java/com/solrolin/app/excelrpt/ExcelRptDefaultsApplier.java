/*
 * Fills in defaults on a new Excel report record. It sets the org to the home org and the macro
 * flag to 'N'.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ExcelRpt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ExcelRptDefaultsApplier
        extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterN = new Character('N');

    public ExcelRptDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass defaults run first, so the two values set below override anything it set
        // for orgId or macroFlg.
        super.applyDefaults(applicant, valueContexts);
        ExcelRpt excelRpt = (ExcelRpt) applicant;
        excelRpt.setOrgId(applicationHomeVariable.getHomeOrgId());
        excelRpt.setMacroFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
