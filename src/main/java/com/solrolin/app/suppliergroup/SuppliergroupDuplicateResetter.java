/*
 * Clears the key field of a copied record so the copy needs a new key: a Suppliergroup loses its
 * suppliergroupId, and a SuppliergroupUser loses its userId but keeps its group. Nothing changes
 * if no ApplicationHome is found among the value contexts or the applicant is of another type;
 * initialize and cleanup keep no state.
 */
package com.solrolin.app.suppliergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Suppliergroup;
import com.bririren.pst.entity.SuppliergroupUser;

public class SuppliergroupDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }

        if (applicant instanceof Suppliergroup) {
            Suppliergroup suppliergroup = ((Suppliergroup) applicant);
            suppliergroup.setSuppliergroupId(null);
        } else if (applicant instanceof SuppliergroupUser) {
            SuppliergroupUser suppliergroupUser = (SuppliergroupUser) applicant;
            suppliergroupUser.setUserId(null);
        }
    }

    @Override
    public void cleanup() {
    }
}
