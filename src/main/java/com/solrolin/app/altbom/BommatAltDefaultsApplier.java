/*
 * Fills a new BommatAlt record with starting values: the inherited defaults first, then a zero
 * shrink rate, a zero material quantity and fix flag N.
 */
package com.solrolin.app.altbom;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.BommatAlt;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class BommatAltDefaultsApplier extends DatabaseDefaultsApplier{
    
    /**
     * One Character instance, reused for every record this applier fills.
     */
    private final Character characterN = new Character('N');

    private final ApplicationHomeVariable applicationHomeVariable;
    
    public BommatAltDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }



    public void applyDefaults(Object applicant, ValueContext[] appliedValueContexts) {
        // Runs before the three setters, so their values override anything the superclass gave the
        // same fields.
        super.applyDefaults(applicant, appliedValueContexts);
         BommatAlt bommatAlt = (BommatAlt)applicant;
         bommatAlt.setShrinkRate(BigDecimal.ZERO);
         bommatAlt.setMatQty(BigDecimal.ZERO);
         bommatAlt.setFixFlg(characterN);
    }

    public void initialize(ValueContext[] contextPath) {
        super.initialize(contextPath);
        
    }

    public void cleanup() {
        super.cleanup();
    }
    
}
