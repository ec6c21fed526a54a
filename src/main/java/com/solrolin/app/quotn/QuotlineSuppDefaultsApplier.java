/*
 * Sets purUomQty, purUomRatio and purStkQty to 1 on every new QuotlineSupp, reading no context
 * value. initialize and cleanup do nothing.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSupp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new QuotlineSupp.
 */
public class QuotlineSuppDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public QuotlineSuppDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes the framework passes only QuotlineSupp rows; any other type throws
        // ClassCastException.
        final QuotlineSupp quotlineSupp = (QuotlineSupp) applicant;
        quotlineSupp.setPurUomQty(BigDecimal.ONE);
        quotlineSupp.setPurUomRatio(BigDecimal.ONE);
        quotlineSupp.setPurStkQty(BigDecimal.ONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
