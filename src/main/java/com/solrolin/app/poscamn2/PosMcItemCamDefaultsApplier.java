/*
 * Gives a new PosMcItemCam fixed starting values once the inherited database defaults have been
 * applied. It needs no constructor arguments.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosMcItemCam;

import java.math.BigDecimal;

public class PosMcItemCamDefaultsApplier extends DatabaseDefaultsApplier{

    private final Character flagB = new Character('B');
    private final BigDecimal zero = BigDecimal.ZERO;
    
    public PosMcItemCamDefaultsApplier(){
        
    }
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts){
        // This runs before the assignments below, so pdtFlg 'B' and the three zero amounts
        // overwrite whatever the superclass set.
        super.applyDefaults(applicant, valueContexts);
        // Casting fails with ClassCastException for any other entity type.
        PosMcItemCam posMcItemCam = (PosMcItemCam) applicant;
        posMcItemCam.setPdtFlg(flagB);
        posMcItemCam.setPts(zero);
        posMcItemCam.setQty(zero);
        posMcItemCam.setNetPrice(zero);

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
