/*
 * Prepares a duplicated kit line for reuse by clearing its line number and source document links
 * and zeroing both cost prices; initialize and cleanup do nothing.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvlineKit;

import java.math.BigDecimal;

public class InvlineKitDuplicateResetter implements DuplicateResetter {

    public InvlineKitDuplicateResetter() {
    }

    @Override
    public void initialize(ValueContext[] parentContexts) {
        //Do nothing
    }
    
    @Override
    public void resetDuplicate(Object entity, ValueContext[] parentContexts) {
        // The cast requires an InvlineKit and throws ClassCastException otherwise; unlike the
        // invoice line resetter, the source date, line costs and refRecKey keep their copied
        // values.
        final InvlineKit invlineKit = (InvlineKit)entity;
        invlineKit.setLineNo(null);
        invlineKit.setSrcCode(null);
        invlineKit.setSrcDocId(null);
        invlineKit.setSrcRecKey(null);
        invlineKit.setSrcLocId(null);
        invlineKit.setSrcLineRecKey(null);
        invlineKit.setOriRecKey(null);
        invlineKit.setCostPrice(BigDecimal.ZERO);
        invlineKit.setTrnCostPrice(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
        //Do nothing
    }

}
