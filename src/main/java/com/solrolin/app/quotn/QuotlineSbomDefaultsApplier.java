package com.solrolin.app.quotn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.QuotlineSbom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new QuotlineSbom with its starting values (lineType).
 */
public class QuotlineSbomDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final Character characterS = new Character('S');

    public QuotlineSbomDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final QuotlineSbom quotlineSbom = (QuotlineSbom) applicant;
        quotlineSbom.setLineType(characterS);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
