/*
 * Sets the starting values of a Whtrntline when the framework creates one: line type, unit and
 * stock quantities, ratio, and a line number one above the maximum the injected calculator
 * reports. The calculator must already hold the current maximum when applyDefaults runs.
 * initialize and cleanup do nothing.
 */
package com.solrolin.app.whtrntn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Whtrntline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import org.apache.commons.beanutils.PropertyUtils;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Whtrntline row: uomQty 1, stkQty 1, uomRatio 1, the next line number.
 */
public class WhtrntlineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the current highest line number; its value is read anew for every row that receives
     * defaults.
     */
    private final Calculator maxLineNoCalculator;

    public WhtrntlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Whtrntline whtrntline = (Whtrntline) applicant;
        // lineType 'S' is set on every new line alongside the unit values below.
        whtrntline.setLineType(Character.valueOf('S'));
        whtrntline.setUomQty(BigDecimal.ONE);
        whtrntline.setStkQty(BigDecimal.ONE);
        whtrntline.setUomRatio(BigDecimal.ONE);
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // Example: a reported maximum of 3.7 becomes 3 and the new line gets 4; a null maximum (no
        // lines yet) gives 1. A value that is not a Number makes the cast throw.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        // Set by property name, so a row class without a writable lineNo is left as it is instead
        // of failing.
        setIfPresent(applicant, "lineNo", maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }

    /** Sets the property only where the row class has it. */
    private static void setIfPresent(final Object bean, final String propertyName, final Object value) {
        // Any exception from the bean utilities is swallowed, so applyDefaults still completes
        // when the set fails.
        try {
            if (PropertyUtils.isWriteable(bean, propertyName)) {
                PropertyUtils.setProperty(bean, propertyName, value);
            }
        } catch (Exception ex) {
            // the row keeps its value
        }
    }
}
