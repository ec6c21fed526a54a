/*
 * Supplies starting values for a new Fgrrmas whenever the framework calls applyDefaults, taking
 * the organisation and location from the ApplicationHomeVariable given at construction. initialize
 * and cleanup are empty, so the applier keeps no lifecycle state and each applyDefaults call
 * simply overwrites the four fields.
 */
package com.solrolin.app.fgrrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fgrrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Default values of a new finished goods return: the home organisation and location, today as
 * document date and status active.
 */
public class FgrrmasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // valueContexts is ignored, and an applicant that is not an Fgrrmas throws
        // ClassCastException here.
        Fgrrmas fgrrmas = (Fgrrmas) applicant;
        fgrrmas.setStatusFlg(Character.valueOf('A'));
        fgrrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        fgrrmas.setLocId(applicationHomeVariable.getHomeLocId());
        fgrrmas.setDocDate(BusinessUtility.today());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public FgrrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
}
