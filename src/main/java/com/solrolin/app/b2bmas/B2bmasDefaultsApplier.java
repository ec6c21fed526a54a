/*
 * Fills a new B2bmas record with fixed starting values after the framework's own defaults. It sets
 * the home organisation id from the injected ApplicationHomeVariable and single-character codes
 * for type, status, newsletter and payment mode.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.B2bmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class B2bmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    /**
     * The three code characters are built once per applier and shared by every record it fills, so
     * each call sets the same values.
     */
    private final Character characterA;
    private final Character characterC;
    private final Character characterY;    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public B2bmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.characterA = new Character('A');
        this.characterC = new Character('C');
        this.characterY = new Character('Y');    
        this.applicationHomeVariable = applicationHomeVariable;
    }
        
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The inherited defaults run first, so the values set below replace any the superclass
        // gave these fields.
        super.applyDefaults(applicant, valueContexts);
        
        final B2bmas b2bmas = (B2bmas) applicant;
        
        b2bmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        b2bmas.setType(characterC);
        b2bmas.setStatusFlg(characterA);
        b2bmas.setNewsletterFlg(characterY);
        b2bmas.setPaymentMode(characterA);        
    }
        
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
}
