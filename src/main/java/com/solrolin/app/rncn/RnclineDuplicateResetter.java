/*
 * Clears the source links, line number and cost figures on a duplicated Rncline so the copy starts
 * as a fresh line, and records the duplicated record's key in refRecKey.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rncline;

import java.math.BigDecimal;

public class RnclineDuplicateResetter implements DuplicateResetter {

    public RnclineDuplicateResetter() {
    }

    public void cleanup() {
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * The cast means only Rncline objects may be passed in.
     */
    public void resetDuplicate(Object objectApplicant, ValueContext[] valueContexts) {
        Rncline applicant = (Rncline) objectApplicant;
        applicant.setLineNo(null);
        applicant.setOriRecKey(null);
        applicant.setSrcCode(null);
        applicant.setSrcDocId(null);
        applicant.setSrcRecKey(null);
        applicant.setSrcLineRecKey(null);
        applicant.setSrcLocId(null);
        applicant.setSrcDocDate(null);
        applicant.setCostPrice(BigDecimal.ZERO);
        applicant.setTrnCostPrice(BigDecimal.ZERO);
        applicant.setLineCost(BigDecimal.ZERO);
        applicant.setLineTrnCost(BigDecimal.ZERO);
        // recKey is not cleared here, so it still holds the duplicated record's key and is copied
        // into refRecKey with its fraction dropped: 1234 becomes 1234, while a null or negative
        // key such as -5 gives null.
        applicant.setRefRecKey((applicant.getRecKey() == null || applicant.getRecKey().compareTo(BigDecimal.ZERO) < 0)
                ? null : applicant.getRecKey().toBigInteger());
    }

}
