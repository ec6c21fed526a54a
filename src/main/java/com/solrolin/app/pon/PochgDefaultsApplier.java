package com.solrolin.app.pon;

import com.bririren.framework.Calculator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * The Pochg defaults of PochgDefaultsApplier. The block's line number calculator is taken for the shape every line
 * applier of this document shares; Pochg rows carry no line number, so it is not used.
 */
public class PochgDefaultsApplier extends com.solrolin.app.pon2.PochgDefaultsApplier {

    public PochgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        super(applicationHomeVariable);
    }
}
