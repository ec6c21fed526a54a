/*
 * Used on a copied row: it casts the row to WofgAttr and nulls lineNo, leaving every other copied
 * field as it was. initialize and cleanup are empty, so no state carries over between copies.
 */
package com.solrolin.app.won;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.WofgAttr;

/**
 * A copied WofgAttr row must not keep the source row's lineNo, so it is cleared; the new number comes from the defaults.
 */
public class WofgAttrDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final WofgAttr wofgAttr = (WofgAttr) applicant;
        wofgAttr.setLineNo(null);
    }

    @Override
    public void cleanup() {
    }
}
