/*
 * Resets a Bommas or Bommat record that is being duplicated so the copy does not keep the source's
 * identifying fields: the stock id and name of a BOM header, or the material stock id and material
 * number of a BOM line, are nulled and the status set to 'A'. Other types are left untouched, and
 * nothing changes when the contexts hold no application home.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommat;

/**
 * Stateless; initialize and cleanup have nothing to set up or release.
 */
public class BomDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        // Without an application home in the contexts the record is left as it is.
        if (applicationHome == null) {
            return;
        }

        if(applicant instanceof Bommas) {
            Bommas bommas = (Bommas) applicant;
            // Nulling the stock id and name leaves them for the user to fill in on the copy.
            bommas.setStkId(null);
            bommas.setName(null);
            bommas.setStatusFlg('A');
        }
        else if (applicant instanceof Bommat) {
            Bommat bommat = (Bommat)applicant;
            // Only the material-side id and line number are cleared; the rest of the line is kept.
            bommat.setStkIdMat(null);
            bommat.setStatusFlg('A');
            bommat.setMatNo(null);
        }
    }

    public void cleanup() {
    }
}
