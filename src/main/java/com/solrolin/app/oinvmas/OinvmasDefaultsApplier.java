/*
 * Fills a new Oinvmas record. The inherited database defaults are applied first, and then orgId is
 * set to the home organisation, statusFlg to 'A' and locContFlg to 'N'. Because these three fields
 * are set after the superclass call, they override anything the database defaults put there.
 */
package com.solrolin.app.oinvmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Oinvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class OinvmasDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Supplies the home organisation id; OINVMAS builds it from the application's home context.
     */
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final Oinvmas oinvmas = (Oinvmas)applicant;
        
        oinvmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        // 'A' is also the status OinvmasDuplicateResetter gives to copies, so new and copied
        // records start alike.
        oinvmas.setStatusFlg(new Character('A'));
        oinvmas.setLocContFlg(new Character('N'));
    }
    

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public OinvmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    

    
}
