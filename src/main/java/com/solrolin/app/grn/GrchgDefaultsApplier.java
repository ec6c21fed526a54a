/*
 * Fills in defaults on a newly created Grchg line: quantity one, zero currency and home amounts,
 * line type 'P', and usually the next line number. The line number comes from a calculator that
 * tracks the current maximum line number. initialize captures the Grmas value context, and cleanup
 * releases it.
 */
package com.solrolin.app.grn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Grchg;
import com.bririren.pst.entity.Grmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class GrchgDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Character characterN = new Character('N');
    private final Character characterP = new Character('P');
    /**
     * Set in initialize and cleared in cleanup. applyDefaults does not read it.
     */
    private ValueContext grmasValueContext;
    
    private String PROPERTY_SUPP_ID = "suppId";
    private String PROPERTY_NAME = "name";
    private String PROPERTY_TAX_ID = "taxId";
    private String PROPERTY_TAX_RATE = "taxRate";
    private String PROPERTY_TAX_FLG = "taxFlg";
    private String PROPERTY_CURR_ID = "currId";
    private String PROPERTY_CURR_RATE = "currRate";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public GrchgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    public void applyDefaults(Object bean, ValueContext[] vcs) {
        Grchg newGrchg = (Grchg) bean;
        newGrchg.setQty(bigDecimalONE);
        newGrchg.setCurrAmt(bigDecimalZERO);
        newGrchg.setHomeAmt(bigDecimalZERO);
        newGrchg.setLineType(characterP);
        
        // Looks up the importer's "loadFromSystemClipboard" value in the supplied contexts. It is
        // null when no importer context provides it.
        Object loadFromSystemClipboard = ValueContextUtility.findValueIn(vcs, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Line number is only set when not loading from clipboard as type 0, 1 or 2
        if (loadFromSystemClipboard == null ||
            Integer.valueOf(0) != loadFromSystemClipboard && Integer.valueOf(1) != loadFromSystemClipboard && Integer.valueOf(2) != loadFromSystemClipboard) {
            Object currentMaxLineNo = maxLineNoCalculator.getCurrentValue();
            // The current maximum is cut to a whole number and then increased by one. A maximum of
            // 3.7 gives 3 + 1 = 4, and a null maximum gives 1.
            newGrchg.setLineNo((currentMaxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) currentMaxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    public void initialize(ValueContext[] vcs) {
        grmasValueContext = ValueContextUtility.findValueContext(vcs, Grmas.class.getName());
    }

    public void cleanup() {
        grmasValueContext = null;
    }
}
