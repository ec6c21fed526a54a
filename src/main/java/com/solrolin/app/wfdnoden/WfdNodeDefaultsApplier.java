/*
 * Stamps a new WfdNode header when the framework asks for defaults. applyDefaults sets the home
 * user as both user and creator, today as docDate and status 'A'. initialize and cleanup do
 * nothing, so the only state kept is the home variable.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.WfdNode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills in the defaults of a new WfdNode header: userId, docDate, statusFlg "A".
 */
public class WfdNodeDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public WfdNodeDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any other bean, so this applier belongs only on a
        // WfdNode block.
        final WfdNode wfdNode = (WfdNode) applicant;
        wfdNode.setUserId(applicationHomeVariable.getHomeUserId());
        wfdNode.setCreateUserId(applicationHomeVariable.getHomeUserId());
        // The date is fetched on every call, so each new node gets the date on which it was
        // created.
        wfdNode.setDocDate(BusinessUtility.today());
        wfdNode.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void cleanup() {
    }
}
