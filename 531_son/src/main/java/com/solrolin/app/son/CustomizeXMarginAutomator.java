/*
 * Recalculates a line's margin percentage from its sale and purchase net prices and writes it back
 * to the line's margin property. The automator names the field given at construction as its source
 * and margin as its only target. initialize reads the sale currency rate once from the value
 * contexts, and each action uses that rate with the bean properties read by reflection from the
 * target. The MARGIN application setting picks the denominator. Lines of type "S" are skipped, and
 * any exception is logged and swallowed.
 */
package com.solrolin.app.son;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeXMarginAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeXMarginAutomator.class);
    /**
     * These names are bean property names, read from and written to the target by reflection
     * through PropertyUtils.
     */
    private final String marginFieldName = "margin";
    private final String netPriceFieldName = "netPrice";
    private final String purNetPriceFieldName = "purNetPrice";
    private final String purCurrRateFieldName = "purCurrRate";
    private final String currRateFieldName = "currRate";
    private final String lineTypeFieldName = "lineType";
    protected final String xFieldName;
    /**
     * Sale-side currency rate, set in initialize and reused by every later action; it is also the
     * fallback when the line has no purchase rate.
     */
    private BigDecimal currRate;

    public CustomizeXMarginAutomator(String xFieldName) {
        this.xFieldName = xFieldName;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
    }

    @Override
    public String getSourceFieldName() {
        return xFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{marginFieldName};
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // margin % = (sale - purchase, both converted by their rates) * 100 / purchase when MARGIN is "A", otherwise / sale
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // "A" divides by the converted purchase amount; any other value, including null,
            // divides by the converted sale amount.
            String marginFlg = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
            // Appending "" turns a null value into "null", so the comparison below cannot throw; a
            // Character 'S' also becomes "S".
            String lineType = ValueContextUtility.findValue(valueContexts, lineTypeFieldName) + "";
            if (!"S".equals(lineType)) {
                BigDecimal margin;
                BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
                BigDecimal purNetPrice = (BigDecimal) PropertyUtils.getProperty(target, purNetPriceFieldName);
                BigDecimal purCurrRate = (BigDecimal) PropertyUtils.getProperty(target, purCurrRateFieldName);
                // Zero or missing purchase price gives margin 0 under either setting, so the
                // purchase-based division below never divides by zero.
                if (purNetPrice == null || purNetPrice.compareTo(BigDecimal.ZERO) == 0) {
                    margin = BigDecimal.ZERO;
                } else if (netPrice == null) {
                    margin = BigDecimal.ZERO;
                } else if ("A".equals(marginFlg)) {
                    // Example: netPrice 120, purNetPrice 100, both rates 1 gives (120 - 100) * 100
                    // / 100 = 20.00, at scale 2 with HALF_UP rounding.
                    margin = netPrice.multiply(currRate).subtract(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate)).multiply(new BigDecimal(100)).divide(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate), 2, RoundingMode.HALF_UP);
                } else if (netPrice == null || netPrice.compareTo(BigDecimal.ZERO) == 0) {
                    margin = BigDecimal.ZERO;
                } else {
                    // Example: netPrice 120, purNetPrice 100, both rates 1 gives 2000 / 120 =
                    // 16.666…, which rounds to 16.67.
                    margin = netPrice.multiply(currRate).subtract(purNetPrice.multiply(purCurrRate == null ? currRate : purCurrRate)).multiply(new BigDecimal(100)).divide(netPrice.multiply(currRate), 2, RoundingMode.HALF_UP);
                }
                // The margin is written even when it is zero, so a stale value is always replaced.
                PropertyUtils.setProperty(target, marginFieldName, margin);
            }
        } catch (Exception ex) {
            // On failure the target's margin keeps its previous value.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
