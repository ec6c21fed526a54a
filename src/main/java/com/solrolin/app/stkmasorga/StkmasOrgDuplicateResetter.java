/*
 * Clears orgId and haveTransactions on a copied StkmasOrg row and leaves every other field as
 * copied.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.StkmasOrg;

/**
 * A copied StkmasOrg row must not keep the source row's orgId, haveTransactions, so they are cleared; the new number comes from the defaults.
 */
public class StkmasOrgDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final StkmasOrg stkmasOrg = (StkmasOrg) applicant;
        stkmasOrg.setOrgId(null);
        // Null, not 'N': StkmasOrgSecurityControl only locks fields when the value equals 'Y', so
        // the copy stays editable.
        stkmasOrg.setHaveTransactions(null);
    }

    @Override
    public void cleanup() {
    }
}
