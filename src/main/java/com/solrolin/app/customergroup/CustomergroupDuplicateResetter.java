package com.solrolin.app.customergroup;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Customergroup;
import com.bririren.pst.entity.CustomergroupUser;

public class CustomergroupDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }

    /**
     * Reclaim resources required for receiving duplicate
     */
    public void cleanup() {
    }

    /**
     * Reset fields of applicant for inputting duplicate data
     *
     * @param applicant Object which implements the Entity Interface
     * @param contexts  The cascading data available from the display
     *                  views of the framework
     */
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Without an application home nothing is reset and the copy keeps its keys.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);

        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Customergroup) {
            Customergroup customergroup = (Customergroup) applicant;
            // Clearing the key forces a new id, so the copy cannot clash with the unique check on
            // customergroupId.
            customergroup.setCustomergroupId(null);
        } else if (applicant instanceof CustomergroupUser) {
            CustomergroupUser customergroupUser = (CustomergroupUser) applicant;
            // Only userId is cleared; the copy stays in the same group, so a different user must
            // be chosen to pass the unique check on the pair.
            customergroupUser.setUserId(null);
        }
    }
}
