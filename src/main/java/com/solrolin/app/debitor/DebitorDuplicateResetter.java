/*
 * Clears custId on a duplicated Debitor, so the copy does not clash with the original on the
 * unique orgId and custId pair.
 */
package com.solrolin.app.debitor;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Debitor;

public class DebitorDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object instance, ValueContext[] contexts) {
        Debitor entity = (Debitor) instance;
        entity.setCustId(null);
    }

    @Override
    public void cleanup() {
    }
}
