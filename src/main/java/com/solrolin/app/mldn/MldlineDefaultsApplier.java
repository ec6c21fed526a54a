/*
 * Gives each new Mldline its starting values: applyDefaults sets the ship amount to zero, while
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.mldn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Mldline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class MldlineDefaultsApplier 
                                            implements DefaultsApplier{
                                            
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    
    public MldlineDefaultsApplier(ApplicationHomeVariable ahv) {
        applicationHomeVariable = ahv;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] parentContexts) {
        // Any applicant that is not an Mldline fails here with a ClassCastException;
        // parentContexts are ignored.
        Mldline mldline = (Mldline)applicant;
        BigDecimal shipAmt = bigDecimalZERO;
        // Every call overwrites any ship amount already on the line with zero.
        mldline.setShipAmt(shipAmt);
    }

    @Override
    public void initialize(ValueContext[] parentContexts) {
    }

    @Override
    public void cleanup() {
    }
}
