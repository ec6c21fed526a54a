/*
 * Prepares a duplicated Oinvmas record to be saved as a new one. It sets the status back to 'A'
 * and clears the period, prefix and start and stop numbers. Those are the fields the block's
 * unique check uses besides orgId, so the copy cannot match its source until the user fills them
 * in again.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Oinvmas;

public class OinvmasDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final Oinvmas oinvmas = (Oinvmas) applicant;
        oinvmas.setStatusFlg('A');
        oinvmas.setYpFrom(null);
        oinvmas.setYpTo(null);
        oinvmas.setOinvPrefix(null);
        oinvmas.setStartNo(null);
        oinvmas.setStopNo(null);
    }
}
