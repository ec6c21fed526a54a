/*
 * Sets the starting priority and flag values of a new PosMcItem after the inherited database
 * defaults have been applied.
 */
package com.solrolin.app.poscamn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.PosMcItem;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigInteger;

public class PosMcItemDefaultsApplier extends DatabaseDefaultsApplier{

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagY = new Character('Y');
    private final Character flagN = new Character('N');
    private final Character flagA = new Character('A');
    private final BigInteger zero = BigInteger.ZERO;
    
    public PosMcItemDefaultsApplier(ApplicationHomeVariable applicationHomeVariable){
        this.applicationHomeVariable = applicationHomeVariable;
    }
      
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts){
        // The inherited defaults are applied first, so the values set below win for these fields.
        super.applyDefaults(applicant, valueContexts);
        // A non-PosMcItem applicant throws ClassCastException here.
        PosMcItem posMcItem = (PosMcItem) applicant;
        
        // Priority starts at BigInteger.ZERO.
        BigInteger priorityNo = zero;
        posMcItem.setPriorityNo(priorityNo);
        // Both sub types and totalType start as 'A'. headFlg and vipDiscFlg start as 'N', while
        // ptsFlg starts as 'Y'.
        posMcItem.setSubType(flagA);
        posMcItem.setSubType1(flagA);
        posMcItem.setTotalType(flagA);
        posMcItem.setHeadFlg(flagN);
        posMcItem.setVipDiscFlg(flagN);
        posMcItem.setPtsFlg(flagY);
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
