/*
 * Fills defaults for a new TrucknoteDriver: lineNo is set to one more than the current value of
 * maxLineNoCalculator. The calculator and the ApplicationHomeVariable come from the constructor,
 * while initialize and cleanup do nothing.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.TrucknoteDriver;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TrucknoteDriverDefaultsApplier implements DefaultsApplier{
    
    private final Character characterA = new Character('A');
    
    private static final Log LOG = LogFactory.getLog(TrucknoteDriverDefaultsApplier.class);
    private final ApplicationHomeVariable applicationHomeVariable;

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    private final Calculator maxLineNoCalculator;

    public TrucknoteDriverDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;          
    }

    public void applyDefaults(Object bean, ValueContext[] valueContextArray) {
        try {
            TrucknoteDriver trucknoteDriver = (TrucknoteDriver) bean;
            /*
             * maximum line number
             */
            {
                // A null current value counts as zero, so the first line gets 1, and a value of 7
                // gives 8. longValue drops any fraction, so 7.5 also gives 8.
                Object maxLineNoValue = this.maxLineNoCalculator.getCurrentValue();
                trucknoteDriver.setLineNo(
                    (maxLineNoValue == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNoValue).longValue())).add(bigDecimalONE));      
                
            }        
            
        } catch (Throwable ex) {
            // Any failure, such as a bean of another type, is logged, and lineNo is left unset.
            LOG.error("error appling defaults", ex);
        }
    }

    public void initialize(ValueContext[] valueContextArray) {
    }

    public void cleanup() {
    }
    
}
