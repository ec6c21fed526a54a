/*
 * Resets a duplicated sales order kit line by clearing its line number and source-document links
 * and zeroing four cost fields; it keeps no state, so initialize and cleanup are empty.
 */
package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineKit;

import java.math.BigDecimal;

public class SolineKitDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // Unlike the sales order line resetter, no reference key is set and fewer cost fields are
        // zeroed; a non-SolineKit applicant fails with a ClassCastException.
        final SolineKit solineKit = (SolineKit) applicant;

        solineKit.setLineNo(null);
        solineKit.setOriRecKey(null);
        solineKit.setSrcCode(null);
        solineKit.setSrcDocId(null);
        solineKit.setSrcLocId(null);
        solineKit.setSrcRecKey(null);
        solineKit.setSrcLineRecKey(null);

        solineKit.setCostPrice(BigDecimal.ZERO);
        solineKit.setTrnCostPrice(BigDecimal.ZERO);
        solineKit.setStdCost(BigDecimal.ZERO);
        solineKit.setSalesCost(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
    }
}
