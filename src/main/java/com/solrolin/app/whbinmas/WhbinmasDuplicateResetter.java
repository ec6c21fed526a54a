/*
 * Prepares a copied Whbinmas row by clearing whId and whbinId, so the copy needs a new key, and
 * resetting the status flag to 'A'; initialize and cleanup do nothing.
 */
package com.solrolin.app.whbinmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whbinmas;

public class WhbinmasDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Whbinmas whbinmas = (Whbinmas) applicant;
        whbinmas.setWhId(null);
        whbinmas.setWhbinId(null);
        whbinmas.setStatusFlg(new Character('A'));
    }

    public void cleanup() {
    }
}
