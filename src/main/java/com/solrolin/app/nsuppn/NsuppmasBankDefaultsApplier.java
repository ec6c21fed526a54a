/*
 * Sets the status flag of a new supplier bank row to 'A'; initialize and cleanup do nothing.
 */
package com.solrolin.app.nsuppn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.NsuppmasBank;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class NsuppmasBankDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast assumes the framework passes NsuppmasBank rows; any other object throws
        // ClassCastException here.
        NsuppmasBank nsuppmasBank = (NsuppmasBank) applicant;
        nsuppmasBank.setStatusFlg(new Character('A'));
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    public NsuppmasBankDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
