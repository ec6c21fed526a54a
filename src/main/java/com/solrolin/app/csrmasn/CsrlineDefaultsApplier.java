/*
 * Sets the starting values of a new Csrline: line type 'S', zero for every price, discount and
 * cost field, and one for unit quantity, unit ratio and stock quantity. Nothing is kept between
 * rows, so initialize and cleanup are empty and applyDefaults can run for any number of lines.
 */
package com.solrolin.app.csrmasn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Csrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new line starts with one unit at ratio 1 and zero prices and costs.
 */
public class CsrlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrline csrline = (Csrline) applicant;
        csrline.setLineType(Character.valueOf('S'));
        csrline.setListPrice(bigDecimalZERO);
        csrline.setDiscNum(bigDecimalZERO);
        csrline.setNetPrice(bigDecimalZERO);
        csrline.setMinPrice(bigDecimalZERO);
        csrline.setCostPrice(bigDecimalZERO);
        csrline.setTrnCostPrice(bigDecimalZERO);
        csrline.setUomQty(bigDecimalONE);
        csrline.setUomRatio(bigDecimalONE);
        csrline.setStkQty(bigDecimalONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public CsrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * BigDecimal is immutable, so all lines can share these two instances; a later setter call
     * replaces the reference rather than changing the shared value.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
