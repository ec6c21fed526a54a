/*
 * Fills each new letter master with defaults. These are the home organisation, location, employee,
 * department and user, the flag 'A' for both status and letter type, and today's date for the
 * document and as-at dates. initialize and cleanup do nothing.
 */
package com.solrolin.app.lettern;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Lettermas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class LettermasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * A single instance is reused for both the status flag and the letter type.
     */
    private final Character characterA = new Character('A');

    public LettermasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Lettermas, or the cast throws ClassCastException.
        Lettermas lettermas = (Lettermas) applicant;
        lettermas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        lettermas.setLocId(this.applicationHomeVariable.getHomeLocId());
        lettermas.setEmpId(this.applicationHomeVariable.getHomeEmpId());
        lettermas.setDeptId(this.applicationHomeVariable.getHomeDeptId());
        lettermas.setUserId(this.applicationHomeVariable.getHomeUserId());
        lettermas.setStatusFlg(this.characterA);
        lettermas.setLetterType(this.characterA);
        lettermas.setDocDate(BusinessUtility.today());
        lettermas.setAsatDate(BusinessUtility.today());
    }

    @Override
    public void cleanup() {
    }
}
