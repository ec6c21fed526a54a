/*
 * Sets defaults on each InvtakelineBin handed to it. The parent applier runs first, then the bin
 * quantity and the actual bin quantity are both set to zero. initialize and cleanup only pass
 * through to the parent.
 */
package com.solrolin.app.invtaken2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.InvtakelineBin;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvtakelineBinDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The parent goes first, so the two zeros set below override any value the parent gave
        // these fields.
        super.applyDefaults(applicant, valueContexts); // operations happen in parent
        // Any applicant that is not an InvtakelineBin makes this cast throw ClassCastException.
        InvtakelineBin invtakelineBin = (InvtakelineBin) applicant;
       
        // Both fields share the single BigDecimal.ZERO instance, which is harmless because
        // BigDecimal is immutable.
        invtakelineBin.setBinQty(bigDecimalZERO);
        invtakelineBin.setActBinQty(bigDecimalZERO);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts); // operations happen in parent
    }

    @Override
    public void cleanup() {
        super.cleanup(); // operations happen in parent
    }

    public InvtakelineBinDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
