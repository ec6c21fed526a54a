/*
 * Fills the default values of a new row through bean property writes, so one applier serves both
 * the line and the batch block of FGRRN, each with its own calculator. The line number is derived
 * from the calculator's current maximum. initialize and cleanup do nothing.
 */
package com.solrolin.app.fgrrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Default values of a new finished goods return line (or batch row): a stock line of one unit
 * in the default store of the home location, and the next line number. Fields the row does not
 * have are skipped.
 */
public class FgrrlineDefaultsApplier implements DefaultsApplier {

    private static final Log LOG = LogFactory.getLog(FgrrlineDefaultsApplier.class);
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public FgrrlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        set(applicant, "lineType", Character.valueOf('S'));
        set(applicant, "uomQty", BigDecimal.ONE);
        set(applicant, "stkQty", BigDecimal.ONE);
        set(applicant, "uomRatio", BigDecimal.ONE);
        set(applicant, "storeId", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Null means no row yet, so the first row gets lineNo 1. With rows 1, 2 and 5 the maximum
        // is 5 and the new row gets 6. The maximum is cut to a long first, so 2.7 would give 3.
        final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        set(applicant, "lineNo", (maxLineNo == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
    }

    /**
     * Writes only properties the bean can write, and logs any failure instead of throwing, so one
     * failing field does not stop the later defaults.
     */
    private static void set(final Object bean, final String name, final Object value) {
        try {
            if (PropertyUtils.isWriteable(bean, name)) {
                PropertyUtils.setProperty(bean, name, value);
            }
        } catch (Exception ex) {
            LOG.error("error setting " + name, ex);
        }
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
