/*
 * Links each new automail detail row to its parent. After the base defaults, it sets masRecKey
 * from the recKey of the ExcelAutomail context found in initialize. cleanup clears that context,
 * so a row defaulted afterwards gets no parent key.
 */
package com.solrolin.app.excelrpt;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ExcelAutomail;
import com.bririren.pst.entity.ExcelAutomailDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class ExcelAutomailDtlDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_REC_KEY = "recKey";
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext excelAutomailValueContext;
    
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        ExcelAutomailDtl excelAutomailDtl = (ExcelAutomailDtl) applicant;
        
        if (excelAutomailValueContext != null) {
            // The key passes through its string form into a BigInteger, so a recKey of 1024
            // becomes "1024" and then 1024. A null recKey fails with a NullPointerException, and a
            // string with a fraction such as "1024.00" makes the BigInteger constructor throw
            // NumberFormatException.
            excelAutomailDtl.setMasRecKey(new BigInteger(excelAutomailValueContext.getContextValue(PROPERTY_REC_KEY).toString()));
        }
    }

    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        excelAutomailValueContext = ValueContextUtility.findValueContext(valueContexts, ExcelAutomail.class.getName());

    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        excelAutomailValueContext = null;
    }

    public ExcelAutomailDtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
