/*
 * Gives a new Samplermas the home organisation and location held by the constructor's
 * ApplicationHomeVariable, today's document date and status 'A'. initialize and cleanup are empty,
 * so nothing else is kept between calls.
 */
package com.solrolin.app.samplern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Samplermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Samplermas with its starting values: orgId the home organisation, locId the home
 * location, docDate today, statusFlg 'A'.
 */
public class SamplermasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');

    public SamplermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // An applicant of any other type throws ClassCastException before any field is set.
        final Samplermas samplermas = (Samplermas) applicant;
        samplermas.setOrgId(applicationHomeVariable.getHomeOrgId());
        samplermas.setLocId(applicationHomeVariable.getHomeLocId());
        samplermas.setDocDate(BusinessUtility.today());
        samplermas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
