/*
 * Clears a copied CrnlineKit the way the Crnline resetter does, blanking the line number, source
 * links and oriRecKey and zeroing costPrice and trnCostPrice. It keeps no state, so initialize and
 * cleanup are empty.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.CrnlineKit;

import java.math.BigDecimal;

public class CrnlineKitDuplicateResetter implements DuplicateResetter {

    public CrnlineKitDuplicateResetter() {
        super();
    }

    public void initialize(ValueContext[] valueContexts) {

    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        CrnlineKit crnlineKit = (CrnlineKit) applicant;
        crnlineKit.setLineNo(null);

        crnlineKit.setSrcCode(null);
        crnlineKit.setSrcDocId(null);
        crnlineKit.setSrcRecKey(null);
        crnlineKit.setSrcLocId(null);
        crnlineKit.setSrcLineRecKey(null);
        crnlineKit.setOriRecKey(null);
        // Unlike the Crnline resetter, lineCost, lineTrnCost and refRecKey are left as copied.
        crnlineKit.setCostPrice(BigDecimal.ZERO);
        crnlineKit.setTrnCostPrice(BigDecimal.ZERO);
    }

    public void cleanup() {
    }

}
