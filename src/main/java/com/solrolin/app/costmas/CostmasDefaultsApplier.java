/*
 * Gives each new Costmas header the home organisation as its orgId, taken from the
 * ApplicationHomeVariable passed to the constructor. initialize and cleanup only delegate to the
 * superclass.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Costmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class CostmasDefaultsApplier extends DatabaseDefaultsApplier {

    //<editor-fold defaultstate="collapsed" desc=" Generated Attributes ">
    private final ApplicationHomeVariable applicationHomeVariable;

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc=" Generated Codes ">
    @Override
    public void applyDefaults(Object applicant, ValueContext[] context) {
        super.applyDefaults(applicant, context);
        Costmas costmas = (Costmas) applicant;
        // Overwrites any orgId the inherited defaults set. COSTMAS also registers orgId as read
        // only on this block.
        costmas.setOrgId(applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public CostmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    //</editor-fold>

}
