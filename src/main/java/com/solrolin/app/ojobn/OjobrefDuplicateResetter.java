/*
 * Clears only the line number of a copied Ojobref, leaving it unset while every other field keeps
 * the source values.
 */
package com.solrolin.app.ojobn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ojobref;

public class OjobrefDuplicateResetter implements DuplicateResetter {
    public void resetDuplicate(Object sourceBean, ValueContext[] contexts) {
        final Ojobref line = (Ojobref) sourceBean;
        line.setLineNo(null);
    }

    public void initialize(ValueContext[] arg0) {}

    public void cleanup() {}
}
