/*
 * Runs on the copy made when a Pochgline row is duplicated. It nulls the copy's numbering,
 * order-line link, source keys and ori... snapshot, and leaves item, quantities, prices and every
 * other copied value as they were.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Pochgline;

/**
 * Clears on a copied Pochgline row the fields a copy must not keep (lineNo, the order line it
 * changes and that line's original values, the source keys), so it is renumbered and becomes a
 * line the change adds.
 */
public class PochglineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Applicants of any other type are left untouched instead of failing on the cast.
        if (!(applicant instanceof Pochgline)) {
            return;
        }
        final Pochgline pochgline = (Pochgline) applicant;
        // The copy must not carry its source's line number.
        pochgline.setLineNo(null);
        pochgline.setOriRecKey(null);
        pochgline.setPoLineRecKey(null);
        pochgline.setSrcCode(null);
        pochgline.setSrcDocId(null);
        pochgline.setSrcRecKey(null);
        pochgline.setSrcLineRecKey(null);
        pochgline.setSrcLocId(null);
        pochgline.setOriStkId(null);
        pochgline.setOriName(null);
        pochgline.setOriUom(null);
        pochgline.setOriUomId(null);
        pochgline.setOriUomQty(null);
        pochgline.setOriUomRatio(null);
        pochgline.setOriStkQty(null);
        pochgline.setOriListPrice(null);
        pochgline.setOriDiscChr(null);
        pochgline.setOriDiscNum(null);
        pochgline.setOriNetPrice(null);
        pochgline.setOriGrQty(null);
    }

    @Override
    public void cleanup() {
    }
}
