/*
 * Prepares a duplicated invoice line to stand as a new line. It blanks the line number and each
 * source document link, including the source date, and zeroes the four cost figures. It then sets
 * refRecKey from the record key the copy carries in.
 */
package com.solrolin.app.invn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invline;

import java.math.BigDecimal;

public class InvlineDuplicateResetter implements DuplicateResetter {

    public InvlineDuplicateResetter() {
    }

    @Override
    public void initialize(ValueContext[] parentContexts) {
        //Do nothing
    }
    
    @Override
    public void resetDuplicate(Object entity, ValueContext[] parentContexts) {
        final Invline invline = (Invline)entity;
        invline.setLineNo(null);
        invline.setSrcCode(null);
        invline.setSrcDocId(null);
        invline.setSrcRecKey(null);
        invline.setSrcLocId(null);
        invline.setSrcLineRecKey(null);
        invline.setOriRecKey(null);
        invline.setSrcDocDate(null);
        invline.setCostPrice(BigDecimal.ZERO);
        invline.setTrnCostPrice(BigDecimal.ZERO);
        invline.setLineCost(BigDecimal.ZERO);
        invline.setLineTrnCost(BigDecimal.ZERO);
        // recKey is not cleared here, so the value read is whatever the duplicate arrived with;
        // null or negative gives a null reference, otherwise it is truncated, e.g. 1042.00 becomes
        // 1042.
        invline.setRefRecKey(invline.getRecKey()==null||invline.getRecKey().compareTo(BigDecimal.ZERO)<0?null:invline.getRecKey().toBigInteger());
    }

    @Override
    public void cleanup() {
        //Do nothing
    }

}
