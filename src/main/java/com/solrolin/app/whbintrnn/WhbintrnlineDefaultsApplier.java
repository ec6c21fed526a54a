/*
 * Fills a new Whbintrnline with starting values: one for quantity, ratio and stock quantity, zero
 * for unit weight and volume, and Kg as the weight unit. initialize and cleanup do nothing, so
 * applyDefaults needs no set-up and ignores the contexts it is passed.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whbintrnline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class WhbintrnlineDefaultsApplier implements DefaultsApplier {
    private final ApplicationHomeVariable applicationHomeVariable;
    
    private final String PROPERTY_REC_KEY = "recKey";                
    private ValueContext quotmasValueContext;
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalHUNDRED = new BigDecimal("100");
    private final String uomKG = "Kg";
        
    public WhbintrnlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void initialize(ValueContext[] refVcs) {
    }
    
    public void cleanup() {
    }
        /**
     *
     * @param bean Whbintrnline
     * @param refVcs ValueContext[]
     */
    public void applyDefaults(Object bean, ValueContext[] refVcs) {
        // The cast throws ClassCastException for any other bean type, and a null bean fails at the
        // first setter.
        Whbintrnline whbintrnline = (Whbintrnline) bean;
        // default value
        whbintrnline.setUomQty(bigDecimalONE);
        // BigDecimal is immutable, so sharing the single ONE instance across three fields is
        // harmless.
        whbintrnline.setUomRatio(bigDecimalONE);
        whbintrnline.setStkQty(bigDecimalONE);
        whbintrnline.setUnitWeight(bigDecimalZERO);
        whbintrnline.setUnitWeightUom(uomKG);
        whbintrnline.setVolumn(bigDecimalZERO);
        
    }
}
