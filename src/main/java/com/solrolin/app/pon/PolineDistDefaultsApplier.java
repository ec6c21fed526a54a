package com.solrolin.app.pon;

import com.bririren.framework.Calculator;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * The PolineDist defaults of PolineDistDefaultsApplier. The block's line number calculator is taken for the shape every line
 * applier of this document shares; PolineDist rows carry no line number, so it is not used.
 */
public class PolineDistDefaultsApplier extends com.solrolin.app.pon2.PolineDistDefaultsApplier {

    public PolineDistDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        super(applicationHomeVariable);
    }
}
