/*
 * Resets a duplicated sales order line. It clears the line number and the links to a source
 * document, zeroes every cost figure it touches, and records the record key the line still carries
 * as its reference key. There is no state, so initialize and cleanup do nothing.
 */
package com.solrolin.app.son;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Soline;

import java.math.BigDecimal;

public class SolineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // An applicant that is not a Soline fails here with a ClassCastException before any field
        // changes.
        final Soline soline = (Soline) applicant;

        soline.setLineNo(null);
        soline.setOriRecKey(null);
        soline.setSrcCode(null);
        soline.setSrcDocId(null);
        soline.setSrcRecKey(null);
        soline.setSrcLineRecKey(null);
        soline.setSrcLocId(null);

        soline.setCostPrice(BigDecimal.ZERO);
        soline.setTrnCostPrice(BigDecimal.ZERO);
        soline.setStdCost(BigDecimal.ZERO);
        soline.setLineCost(BigDecimal.ZERO);
        soline.setLineTrnCost(BigDecimal.ZERO);
        soline.setOtherCost1(BigDecimal.ZERO);
        soline.setOtherCost2(BigDecimal.ZERO);
        soline.setOtherCost3(BigDecimal.ZERO);
        soline.setOtherCost4(BigDecimal.ZERO);
        soline.setOtherCost5(BigDecimal.ZERO);
        soline.setOtherCost6(BigDecimal.ZERO);
        soline.setOtherCost7(BigDecimal.ZERO);
        soline.setOtherCost8(BigDecimal.ZERO);

        soline.setRefCost(BigDecimal.ZERO);
        soline.setSalesCost(BigDecimal.ZERO);

        // The current record key becomes refRecKey with any fraction dropped, so 1005 stays 1005
        // and 1005.7 gives 1005; a null or negative key gives null.
        soline.setRefRecKey(soline.getRecKey() == null || soline.getRecKey().compareTo(BigDecimal.ZERO) < 0
                ? null
                : soline.getRecKey().toBigInteger());
    }

    @Override
    public void cleanup() {
    }
}
