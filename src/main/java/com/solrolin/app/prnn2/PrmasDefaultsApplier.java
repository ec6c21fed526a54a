/*
 * Fills a new Prmas with defaults. Organisation, location, user, employee and department come from
 * the injected ApplicationHomeVariable, both dates are set to today, and the status and print
 * flags get fixed characters. initialize and cleanup do nothing, so the applier keeps no state
 * beyond its constructor argument and the two constant flags.
 */
package com.solrolin.app.prnn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class PrmasDefaultsApplier implements DefaultsApplier{
    public PrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException if anything other than a Prmas is passed in, and
        // valueContexts is not read.
        Prmas prmas = (Prmas) applicant;
        prmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        prmas.setLocId(applicationHomeVariable.getHomeLocId());
        prmas.setUserId(applicationHomeVariable.getHomeUserId());
        prmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        prmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        prmas.setDocDate(BusinessUtility.today());
        prmas.setDlyDate(BusinessUtility.today());
        prmas.setStatusFlg(characterA);
        prmas.setPrintFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final ApplicationHomeVariable applicationHomeVariable;
}
