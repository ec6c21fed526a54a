/*
 * Gives every new loan record its starting values, layered on top of whatever the parent
 * DatabaseDefaultsApplier sets.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Bankloanmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class BankloanmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] masterValueContexts) {
        // The parent runs first, so the two values set below override anything it assigned to
        // those fields.
        super.applyDefaults(applicant, masterValueContexts);
        Bankloanmas bankloanmas = (Bankloanmas) applicant;
        // New loans start with status 'A' and yeardays 360; the duplicate resetter restores the
        // same status on copies.
        bankloanmas.setStatusFlg(new Character ('A'));
        bankloanmas.setYeardays(new BigInteger("360"));
        
        
        
    }
    
    @Override
    public void initialize(ValueContext[] masterValueContexts) {
        super.initialize(masterValueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * Keeps the home wrapper that BANKLOANMAS builds around its ApplicationHome.
     */
    public BankloanmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
}
