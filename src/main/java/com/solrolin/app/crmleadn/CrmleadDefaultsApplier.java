/*
 * Fills a new lead with defaults: the organisation, user and employee IDs of the home session,
 * today's date from BusinessUtility, and status flag 'A'. initialize and cleanup do nothing, so
 * the applier keeps no state beyond the injected home variable.
 */
package com.solrolin.app.crmleadn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Crmlead;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CrmleadDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character statusFlgActive = new Character('A');

    public CrmleadDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Crmlead; any other type fails this cast with a
        // ClassCastException.
        Crmlead crmlead = (Crmlead) applicant;
        crmlead.setOrgId(applicationHomeVariable.getHomeOrgId());
        crmlead.setUserId(applicationHomeVariable.getHomeUserId());
        crmlead.setEmpId(applicationHomeVariable.getHomeEmpId());
        crmlead.setDocDate(BusinessUtility.today());
        crmlead.setStatusFlg(statusFlgActive);
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

}
