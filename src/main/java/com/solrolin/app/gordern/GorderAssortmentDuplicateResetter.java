/*
 * Clears lineNo on a copied assortment line so the copy keeps no line number from its source.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.gordern;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.GorderAssortment;

public class GorderAssortmentDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object entity, ValueContext[] valueContexts) {
        GorderAssortment gorderAssortment = (GorderAssortment) entity;
        gorderAssortment.setLineNo(null);
    }

    public void cleanup() {
    }
}
