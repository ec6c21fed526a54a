/*
 * Clears the source links, line number and unit cost prices on a duplicated RnclineKit so the copy
 * starts as a fresh kit line.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RnclineKit;

import java.math.BigDecimal;

public class RnclineKitDuplicateResetter implements DuplicateResetter {

    public RnclineKitDuplicateResetter() {
    }

    public void cleanup() {
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Narrower than the Rncline resetter: lineCost and lineTrnCost keep the duplicated values, and
     * refRecKey is not set.
     */
    public void resetDuplicate(Object objectApplicant, ValueContext[] valueContexts) {
        RnclineKit applicant = (RnclineKit) objectApplicant;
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
    }

}
