/*
 * Fills in a per-line number for a framework calculator by reading two BigDecimal bean properties
 * by name and adding them, with the pair picked by the calTotalType given at construction.
 * "currTotalAmt" selects currAmt plus srcCurrAmt, "homeTotalAmt" selects amt plus srcAmt, and any
 * other value gives null. A null property counts as zero, while a failure to read or cast a
 * property is logged and also gives null.
 */
package com.solrolin.app.voun;

import com.bririren.framework.SimpleCalculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomCalculator extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(CustomCalculator.class);
    private static final String PROPERTY_CURR_AMT = "currAmt";
    private static final String PROPERTY_SRC_CURR_AMT = "srcCurrAmt";
    private static final String PROPERTY_AMT = "amt";
    private static final String PROPERTY_SRC_AMT = "srcAmt";
    private static final String PROPERTY_CURR_TOTAL_AMT = "currTotalAmt";
    private static final String PROPERTY_HOME_TOTAL_AMT = "homeTotalAmt";
    /**
     * Matched with equals against the two total-type constants, so a null or unmatched value makes
     * every line return null.
     */
    private final String calTotalType;

    /**
     * Creates a new instance of CustomCalculator
     *
     * @param boundFieldName
     * @param calTotalType
     * @param suggestedDisplayName
     */
    public CustomCalculator (String boundFieldName, String suggestedDisplayName, String calTotalType
        ) {
        // Only calTotalType is kept here; the bound field name and display name are handed to the
        // superclass.
        super (boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    /**
     * Calculates the line total.
     * @param bean
     * @return Sum of currAmt and srcCurrAmt, or of amt and srcAmt, depending on calTotalType.
     */
    @Override
    protected Number calculateLine (Object bean) {
        try {
            // Sums start from zero, so one null part still gives a number: currAmt 12.50 with a
            // null srcCurrAmt yields 0 + 12.50 + 0 = 12.50.
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalHomeAmt = new BigDecimal("0");
            if (PROPERTY_CURR_TOTAL_AMT.equals(calTotalType)) {
                // Each property is read twice, once for the null test and once for the value. A
                // property of another type throws ClassCastException, which the catch below turns
                // into a null result.
                BigDecimal currAmt = PropertyUtils.getProperty (bean, PROPERTY_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty (bean, PROPERTY_CURR_AMT);
                BigDecimal srcCurrAmt = PropertyUtils.getProperty (bean, PROPERTY_SRC_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty (bean, PROPERTY_SRC_CURR_AMT);

                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalCurrAmt = totalCurrAmt.add(srcCurrAmt);
                return totalCurrAmt;
            } else if (PROPERTY_HOME_TOTAL_AMT.equals(calTotalType)) {
                BigDecimal amt = PropertyUtils.getProperty (bean, PROPERTY_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty (bean, PROPERTY_AMT);
                BigDecimal srcAmt = PropertyUtils.getProperty (bean, PROPERTY_SRC_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty (bean, PROPERTY_SRC_AMT);
                totalHomeAmt = totalHomeAmt.add(amt);
                totalHomeAmt = totalHomeAmt.add(srcAmt);
                return totalHomeAmt;
            } else {
                return null;
            }
        } catch (Exception ex) {
            // Exceptions from PropertyUtils, such as a property the bean lacks, are logged and not
            // rethrown, so the caller sees null.
            LOG.error ("error calculating line", ex);
        }
        return null;
    }

    @Override
    public void cleanup () {
        super.cleanup();
    }
}
