/*
 * Sets the starting values of a new Replacetmas. The home organisation and location come from the
 * injected ApplicationHomeVariable, the document date is today and the status is 'A'. No state is
 * kept between calls, so initialize and cleanup are empty.
 */
package com.solrolin.app.replacetn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Replacetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Fills a new Replacetmas with its starting values: orgId the home organisation, locId the home
 * location, docDate today, statusFlg 'A'.
 */
public class ReplacetmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One Character instance is shared by every row this applier fills.
     */
    private final Character characterA = new Character('A');

    public ReplacetmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // There is no type check, so an applicant that is not a Replacetmas makes this cast throw
        // ClassCastException.
        final Replacetmas replacetmas = (Replacetmas) applicant;
        replacetmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        replacetmas.setLocId(applicationHomeVariable.getHomeLocId());
        // The date is read on each call, so each row gets the day on which its defaults were
        // applied.
        replacetmas.setDocDate(BusinessUtility.today());
        replacetmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
