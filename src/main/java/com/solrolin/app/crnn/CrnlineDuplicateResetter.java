/*
 * Prepares a copied Crnline for reuse as a new line. resetDuplicate blanks the line number, the
 * source-document links and oriRecKey, zeroes the four cost fields, and stores the row's current
 * recKey in refRecKey. initialize and cleanup do nothing, so no state is kept between calls.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Crnline;

import java.math.BigDecimal;

public class CrnlineDuplicateResetter implements DuplicateResetter {

    public CrnlineDuplicateResetter() {
        super();
    }

    public void initialize(ValueContext[] valueContexts) {

    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Crnline crnline = (Crnline) applicant;
        crnline.setLineNo(null);

        crnline.setSrcCode(null);
        crnline.setSrcDocId(null);
        crnline.setSrcRecKey(null);
        crnline.setSrcLocId(null);
        crnline.setSrcLineRecKey(null);
        crnline.setOriRecKey(null);
        crnline.setCostPrice(BigDecimal.ZERO);
        crnline.setTrnCostPrice(BigDecimal.ZERO);
        crnline.setLineCost(BigDecimal.ZERO);
        crnline.setLineTrnCost(BigDecimal.ZERO);
        // Only a non-null recKey of zero or more is kept, truncated to a whole number, so 1205
        // gives refRecKey 1205 while a null or negative key gives null.
        crnline.setRefRecKey(crnline.getRecKey()!= null &&  crnline.getRecKey().compareTo(BigDecimal.ZERO) >= 0 ?crnline.getRecKey().toBigInteger():null);
    }

    public void cleanup() {
    }
}
