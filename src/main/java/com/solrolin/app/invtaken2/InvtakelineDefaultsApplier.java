/*
 * Sets defaults on each Invtakeline handed to it, after the parent applier's own defaults. The
 * unit-of-measure, stock, actual and in-transit quantities and both cost prices become zero, and
 * the unit-of-measure ratio becomes one. initialize and cleanup only pass through to the parent.
 */
package com.solrolin.app.invtaken2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Invtakeline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvtakelineDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The parent goes first, so every setter below overrides any value the parent gave these
        // fields.
        super.applyDefaults(applicant, valueContexts); // operations happen in parent
        // Any applicant that is not an Invtakeline makes this cast throw ClassCastException.
        Invtakeline invtakeline = (Invtakeline) applicant;
        
        BigDecimal stkQty = bigDecimalZERO;
        BigDecimal uomQty = bigDecimalZERO;
        // The ratio starts at one, the identity factor, while every quantity starts at zero.
        BigDecimal uomRatio = bigDecimalONE;
        BigDecimal actUomQty = bigDecimalZERO;
        BigDecimal actStkQty = bigDecimalZERO;
        
        // The setters share the BigDecimal ZERO and ONE instances, which is harmless because
        // BigDecimal is immutable.
        invtakeline.setUomQty(uomQty);
        invtakeline.setStkQty(stkQty);
        invtakeline.setUomRatio(uomRatio);
        invtakeline.setActUomQty(actUomQty);
        invtakeline.setActStkQty(actStkQty);
        // Both the cost price and the transaction cost price start at zero, just like the
        // quantities.
        invtakeline.setCostPrice(bigDecimalZERO);
        invtakeline.setTrnCostPrice(bigDecimalZERO);
        invtakeline.setIntransitQty(bigDecimalZERO);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts); // operations happen in parent
    }

    @Override
    public void cleanup() {
        super.cleanup(); // operations happen in parent
    }

    public InvtakelineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
