/*
 * Sets the starting numbers of a new Csrinrline. Price, discount, minimum price and cost fields
 * become zero, and unit quantity, unit ratio and stock quantity become one. It keeps no
 * per-session state, so initialize and cleanup do nothing. Unlike the Csrline and Csroutline
 * appliers, it leaves lineType unset.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrinrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrinrlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrinrline csrinrline = (Csrinrline) applicant;
        csrinrline.setListPrice(bigDecimalZERO);
        csrinrline.setDiscNum(bigDecimalZERO);
        csrinrline.setNetPrice(bigDecimalZERO);
        csrinrline.setMinPrice(bigDecimalZERO);
        csrinrline.setCostPrice(bigDecimalZERO);
        csrinrline.setTrnCostPrice(bigDecimalZERO);
        csrinrline.setUomQty(bigDecimalONE);
        csrinrline.setUomRatio(bigDecimalONE);
        csrinrline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrinrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * BigDecimal is immutable, so every row can hold these same ZERO and ONE instances without a
     * later change to one row reaching another.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
