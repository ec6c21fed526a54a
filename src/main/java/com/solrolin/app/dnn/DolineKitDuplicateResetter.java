/*
 * Resets a duplicated DolineKit bean: the line number, the original record key and the five source
 * fields are set to null and the four cost figures to zero. No reference back to the copied record
 * is set, and initialize and cleanup do nothing.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.DolineKit;

import java.math.BigDecimal;

public class DolineKitDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vcs) {
    }

    public void resetDuplicate(Object model, ValueContext[] vcs) {
        DolineKit dolineKit = (DolineKit) model;
        dolineKit.setLineNo(null);
        dolineKit.setOriRecKey(null);
        dolineKit.setSrcCode(null);
        dolineKit.setSrcDocId(null);
        dolineKit.setSrcRecKey(null);
        dolineKit.setSrcLineRecKey(null);
        dolineKit.setSrcLocId(null);
        // Costs are zeroed rather than nulled, so the copy starts with a cost of zero.
        dolineKit.setCostPrice(BigDecimal.ZERO);
        dolineKit.setTrnCostPrice(BigDecimal.ZERO);
        dolineKit.setLineCost(BigDecimal.ZERO);
        dolineKit.setLineTrnCost(BigDecimal.ZERO);
    }

    public void cleanup() {
    }
}
