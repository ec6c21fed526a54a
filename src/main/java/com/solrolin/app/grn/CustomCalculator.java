/*
 * Works out one line's total for a calculator column by adding two BigDecimal properties of the
 * line bean. The calTotalType given to the constructor decides which pair is read: currAmt with
 * srcCurrAmt, or amt with srcAmt. A null property counts as zero. An unrecognised type, or any
 * failure while reading, gives null instead of a number.
 */
package com.solrolin.app.grn;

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
    private final String calTotalType;

    public CustomCalculator(String boundFieldName, String suggestedDisplayName, String calTotalType) {
        super(boundFieldName, 0, suggestedDisplayName);
        this.calTotalType = calTotalType;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalHomeAmt = new BigDecimal("0");
            // For "currTotalAmt", a line with currAmt 10.50 and a null srcCurrAmt traces as 0 +
            // 10.50 + 0 = 10.50.
            if (PROPERTY_CURR_TOTAL_AMT.equals(calTotalType)) {
                // Each property is read twice, once for the null test and once for the value. A
                // non-null value that is not a BigDecimal makes the cast throw, and the catch
                // below turns that into null.
                BigDecimal currAmt = (PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_AMT));
                BigDecimal srcCurrAmt = (PropertyUtils.getProperty(bean, PROPERTY_SRC_CURR_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SRC_CURR_AMT));
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalCurrAmt = totalCurrAmt.add(srcCurrAmt);
                return totalCurrAmt;
            } else if (PROPERTY_HOME_TOTAL_AMT.equals(calTotalType)) {
                BigDecimal amt = (PropertyUtils.getProperty(bean, PROPERTY_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_AMT));
                BigDecimal srcAmt = (PropertyUtils.getProperty(bean, PROPERTY_SRC_AMT) == null ? BigDecimal.ZERO : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_SRC_AMT));
                totalHomeAmt = totalHomeAmt.add(amt);
                totalHomeAmt = totalHomeAmt.add(srcAmt);
                return totalHomeAmt;
            }
            // Reached only when calTotalType matches neither name, including when it is null.
            return null;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return null;
        }
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
