/*
 * Prepares a copied Propertymas row. It clears propertyId, which must be unique and not null, so
 * the user has to enter a new key, and it sets the status back to 'A'. initialize and cleanup have
 * nothing to do.
 */
package com.solrolin.app.propertymas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Propertymas;

public class PropertymasDuplicateResetter implements DuplicateResetter{



    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final Propertymas propertymas = (Propertymas) applicant;
        propertymas.setPropertyId(null);
        propertymas.setStatusFlg(new Character('A'));
    }

    public void cleanup() {
    }
}
