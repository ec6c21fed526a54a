/*
 * Fills in defaults on a new Daycloseother row when applyDefaults is called. It sets a currency
 * rate of 1, the home currency of the home organisation and account type 'G'. If a max-lineNo
 * calculator was given, it also sets the next line number. initialize and cleanup are empty, so
 * applyDefaults does all the work.
 */
package com.solrolin.app.dayclosen;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Daycloseother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class DaycloseotherDefaultsApplier implements DefaultsApplier{
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character characterG = new Character('G');
    private final Calculator maxLineNoCalculator;

    public DaycloseotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this(applicationHomeVariable, null);
    }

    /**
     * With a max-lineNo calculator, a new row also takes the next line number.
     */
    public DaycloseotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Daycloseother daycloseline = (Daycloseother)applicant;
        BigDecimal currRate = bigDecimalONE;
        Character accType = characterG;
        // The home currency is looked up on every call, from the organisation held by
        // applicationHomeVariable.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        daycloseline.setCurrRate(currRate);
        daycloseline.setCurrId(currId);
        daycloseline.setAccType(accType);
        if (maxLineNoCalculator != null) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The current maximum is cut to a long and then increased by one. A maximum of 3 gives
            // 4, 3.7 also gives 4, and a null maximum (no lines yet) gives 1.
            daycloseline.setLineNo((maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        
    }

    public void cleanup() {
        
    }
}
