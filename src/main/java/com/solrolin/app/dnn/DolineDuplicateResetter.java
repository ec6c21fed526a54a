/*
 * Resets a duplicated Doline bean: the line number, the original record key and the five source
 * fields are set to null, the four cost figures to zero, and refRecKey is pointed at the copied
 * line's record key.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Doline;

import java.math.BigDecimal;

public class DolineDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vcs) {
    }

    public void resetDuplicate(Object model, ValueContext[] vcs) {
        Doline doline = (Doline) model;
        doline.setLineNo(null);
        doline.setOriRecKey(null);
        doline.setSrcCode(null);
        doline.setSrcDocId(null);
        doline.setSrcRecKey(null);
        doline.setSrcLineRecKey(null);
        doline.setSrcLocId(null);
        doline.setCostPrice(BigDecimal.ZERO);
        doline.setTrnCostPrice(BigDecimal.ZERO);
        doline.setLineCost(BigDecimal.ZERO);
        doline.setLineTrnCost(BigDecimal.ZERO);
        // Only a non-negative record key is kept, as its integer part; a key of 105 gives 105,
        // while a null or negative key gives null.
        doline.setRefRecKey(doline.getRecKey() != null && doline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ? doline.getRecKey().toBigInteger() : null);
    }

    public void cleanup() {
    }
}
