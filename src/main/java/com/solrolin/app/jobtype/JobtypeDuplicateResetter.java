/*
 * Clears fields of a row being duplicated so the copy can be saved. A copied Jobtype loses its
 * jobtypeId, and a copied JobtypeChk has its chkType set back to 'A'. Nothing is changed when the
 * value contexts hold no ApplicationHome, and initialize and cleanup keep no state.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Jobtype;
import com.bririren.pst.entity.JobtypeChk;

/**
 * Duplicate resetter for {@code JobType}.
 *
 */
public class JobtypeDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an ApplicationHome the copy is left unchanged, including its jobtypeId.
        if (applicationHome == null) {
            return;
        }

        if (applicant instanceof Jobtype) {
            final Jobtype jobtype = (Jobtype) applicant;
            // Clearing the id means a copy must be given a new jobtypeId before the not-null and
            // unique-on-addition validators accept it.
            jobtype.setJobtypeId(null);
        } else if (applicant instanceof JobtypeChk) {
            final JobtypeChk jobtypeChk = (JobtypeChk) applicant;
            jobtypeChk.setChkType('A');
        }
    }

    @Override
    public void cleanup() {
    }
}
