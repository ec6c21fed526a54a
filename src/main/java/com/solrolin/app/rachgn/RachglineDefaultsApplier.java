/*
 * Supplies defaults for a new Rachgline. initialize looks up the master's value context,
 * applyDefaults copies values from it and from a calculator of the current highest line number,
 * and cleanup drops the context again. initialize must run before applyDefaults for rachgType to
 * be copied; with no master context that field is left unset.
 */
package com.solrolin.app.rachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Rachgline;
import com.bririren.pst.entity.Rachgmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new line with type 'A', the head's rachgType, status 'A', a zero amount and the next
 * line number.
 */
public class RachglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public RachglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Rachgline rachgline = (Rachgline) applicant;
        rachgline.setChgType(characterA);
        rachgline.setStatusFlg(characterA);
        if (rachgmasValueContext != null) {
            rachgline.setRachgType((Character) rachgmasValueContext.getContextValue(PROPERTY_RACHG_TYPE));
        }
        
        rachgline.setAmount(bigDecimalZERO);
        
        // line number is only assigned when not loading through the importer
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // An importer load type of 0, 1 or 2 skips numbering, so those rows are not given a lineNo
        // here; a missing load type counts as an ordinary insert and is numbered.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The next number is the maximum cut to a whole number, plus one: a maximum of 7.9
            // gives 8, and no maximum gives 1.
            rachgline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        rachgmasValueContext = ValueContextUtility.findValueContext(valueContexts, Rachgmas.class.getName());
    }

    public void cleanup() {
        rachgmasValueContext = null;
    }
    
    private final Character characterA = new Character('A');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private String PROPERTY_RACHG_TYPE = "rachgType";
    /**
     * Reports the highest lineNo currently present; a null value is treated as zero.
     */
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup, so it is only valid between those calls.
     */
    private ValueContext rachgmasValueContext;
}
