/*
 * Sets the starting values of a new Invvalueline. After the superclass applies its defaults, it
 * zeros the stock quantity, stock value, adjustment and cost fields, along with their trn-prefixed
 * counterparts. Later arithmetic on these fields therefore starts from zero rather than null.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Invvalueline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class InvvaluelineDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final Character characterS = new Character('S');
    private final Character characterN = new Character('N');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final String uomKG = "Kg";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    public InvvaluelineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        
        // The superclass runs first, so the zeros below override anything it set on the same
        // fields.
        super.applyDefaults(applicant, valueContexts);
        
        // The applicant must be an Invvalueline; any other object throws ClassCastException here.
        Invvalueline invvalueline = (Invvalueline)applicant;
        
        BigDecimal stkQty = bigDecimalZERO;
        BigDecimal stkValue = bigDecimalZERO;        
        BigDecimal adjValue = bigDecimalZERO;
        
        // Each of these fields is set to zero, whatever value it held before.
        invvalueline.setStkValue(stkValue);
        invvalueline.setStkQty(stkQty);        
        invvalueline.setAdjValue(adjValue);
        invvalueline.setStdCost(bigDecimalZERO);
        invvalueline.setOldUnitCost(bigDecimalZERO);
        invvalueline.setNewUnitCost(bigDecimalZERO);
        
        // The trn-prefixed fields are zeroed too, so both sets start out equal.
        invvalueline.setTrnStkValue(bigDecimalZERO);
        invvalueline.setTrnAdjValue(bigDecimalZERO);
        invvalueline.setTrnNewValue(bigDecimalZERO);
        invvalueline.setTrnNewUnitCost(bigDecimalZERO);
        invvalueline.setTrnOldUnitCost(bigDecimalZERO);
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Only delegates; this class keeps no per-run state to prepare.
        super.initialize(valueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
}
