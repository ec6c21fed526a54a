/*
 * Same computation as the revAmt automator, but triggered when revRate is the changed field, so
 * amt follows edits to either input. Reads revAmt and revRate by reflection and writes amt.
 * Failures are only logged.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the revRate of a settlement line changes, works the settled amount out again as the revenue
 * amount less the revenue rate in per cent, for example revenue 1,000 at 15 per cent settles 850.
 */
class CustomizeRevRateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeRevRateAutomator.class);
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    private static final String AMT = "amt";
    private static final String REV_AMT = "revAmt";
    private static final String REV_RATE = "revRate";

    @Override
    public String getSourceFieldName() {
        return "revRate";
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe serves only to check that the bean has an amt property. A revAmt or revRate
            // of another type fails the BigDecimal cast and lands in the catch.
            final Map properties = PropertyUtils.describe(target);
            if (!properties.containsKey(AMT)) {
                return;
            }
            final BigDecimal revAmt = (BigDecimal) PropertyUtils.getProperty(target, REV_AMT);
            final BigDecimal revRate = (BigDecimal) PropertyUtils.getProperty(target, REV_RATE);
            // With no revenue amount there is nothing to settle, so amt keeps its old value.
            if (revAmt == null) {
                return;
            }
            // A cleared rate is treated as zero, so settlement equals the revenue amount.
            final BigDecimal rate = revRate == null ? BigDecimal.ZERO : revRate;
            // Worked example: revAmt 200 at rate 7.5 gives 200 × 92.5 = 18500, then / 100 =
            // 185.00, with HALF_UP applied only at that final divide.
            PropertyUtils.setProperty(target, AMT,
                    revAmt.multiply(HUNDRED.subtract(rate)).divide(HUNDRED, 2, RoundingMode.HALF_UP));
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
