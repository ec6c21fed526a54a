/*
 * Prepares a copied InvtakelineBatch by clearing its line number. The copy therefore does not
 * reuse the source line's number.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.InvtakelineBatch;

public class InvtakelineBatchDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object o, ValueContext[] valueContexts) {
        InvtakelineBatch current = (InvtakelineBatch) o;
        current.setLineNo(null);
    }

    public void cleanup() {
    }
}
