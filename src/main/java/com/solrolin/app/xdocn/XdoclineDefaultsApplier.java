/*
 * Gives a new line row its starting values: a line type, unit quantities and ratio, zero prices,
 * the location's default store, and a line number one above the largest so far. The largest number
 * comes from a calculator supplied at construction and is read each time a row is defaulted. The
 * ApplicationHomeVariable is held by reference, so later changes to it are used for later rows.
 */
package com.solrolin.app.xdocn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Xdocline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import org.apache.commons.beanutils.PropertyUtils;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Xdocline row: uomQty 1, stkQty 1, uomRatio 1, listPrice 0, netPrice 0, default store of the location, the next line number.
 */
public class XdoclineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies the current maximum lineNo, or null when it has none.
     */
    private final Calculator maxLineNoCalculator;

    public XdoclineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Xdocline xdocline = (Xdocline) applicant;
        xdocline.setLineType(Character.valueOf('S'));
        xdocline.setUomQty(BigDecimal.ONE);
        xdocline.setStkQty(BigDecimal.ONE);
        xdocline.setUomRatio(BigDecimal.ONE);
        xdocline.setListPrice(BigDecimal.ZERO);
        xdocline.setNetPrice(BigDecimal.ZERO);
        // The store is looked up for every row from the home location held at that moment.
        xdocline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // Example: a maximum of 7.9 becomes 7 and the new row gets 8; no maximum gives 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        // lineNo goes through setIfPresent rather than a setter, so a row class without a writable
        // lineNo is left as it is.
        setIfPresent(applicant, "lineNo", maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }

    /** Sets the property only where the row class has it. */
    private static void setIfPresent(final Object bean, final String propertyName, final Object value) {
        try {
            // isWriteable skips classes without a setter, and any reflection failure is swallowed.
            if (PropertyUtils.isWriteable(bean, propertyName)) {
                PropertyUtils.setProperty(bean, propertyName, value);
            }
        } catch (Exception ex) {
            // the row keeps its value
        }
    }
}
