package com.solrolin.app.spbstkn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalepbItem;

/**
 * Clears numbering and source-document links on a copied line so it does not claim the original's
 * line number or source.
 */
public class SalepbItemDuplicateResetter implements DuplicateResetter {

    @Override
    /** Initializes this DuplicateResetter with given value contexts.
     */
    public void initialize(ValueContext[] valueContexts) {}

    @Override
    /** Resets applicant so that it looks like a newly created row.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // Only detail line affected.
        SalepbItem salepbItem = (SalepbItem) applicant;

        // Left null for the framework to assign a fresh line number.
        salepbItem.setLineNo(null);
        salepbItem.setOriRecKey(null);
        salepbItem.setSrcDocId(null);
        salepbItem.setSrcRecKey(null);
        salepbItem.setSrcLocId(null);
        salepbItem.setSrcAppCode(null);
        salepbItem.setSrcOrgId(null);
    }

    @Override
    /** Clean up referenced resources.
     */
    public void cleanup() {
    }
}
