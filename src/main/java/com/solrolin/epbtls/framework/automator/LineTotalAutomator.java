/*
 * When a line total is entered, derives the unit price as line total divided by quantity and, if
 * that differs from the current list price, resets list price, net price and both discount fields.
 * The bean must expose all six properties involved, otherwise nothing is changed. Division scale
 * comes from the system's maximum unit-price rounding setting.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class LineTotalAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(LineTotalAutomator.class);
    /**
     * Bean property names read and written by action.
     */
    private static final String PROPERTIES_LIST_PRICE = "listPrice";
    private static final String PROPERTIES_DISC_CHR = "discChr";
    private static final String PROPERTIES_DISC_NUM = "discNum";
    private static final String PROPERTIES_NET_PRICE = "netPrice";
    private static final String PROPERTIES_LINE_TOTAL = "lineTotal";
    private static final String PROPERTIES_UOM_QTY = "uomQty";
    private static final String PERCENTAGE = "%";
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    public LineTotalAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        // The line total is the triggering field, and the four returned targets are the fields
        // action may overwrite.
        return PROPERTIES_LINE_TOTAL;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{PROPERTIES_LIST_PRICE, PROPERTIES_DISC_CHR, PROPERTIES_DISC_NUM, PROPERTIES_NET_PRICE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(target);
            // All six properties must exist on the bean, so partial line beans are skipped
            // silently.
            if (!meta.containsKey(PROPERTIES_LINE_TOTAL) || !meta.containsKey(PROPERTIES_UOM_QTY)
                    || !meta.containsKey(PROPERTIES_LIST_PRICE) || !meta.containsKey(PROPERTIES_DISC_CHR)
                    || !meta.containsKey(PROPERTIES_DISC_NUM) || !meta.containsKey(PROPERTIES_NET_PRICE)) {
                return;
            }
            BigDecimal oriLineTotal = (BigDecimal) PropertyUtils.getProperty(target, PROPERTIES_LINE_TOTAL);
            BigDecimal oriListPrice = (BigDecimal) PropertyUtils.getProperty(target, PROPERTIES_LIST_PRICE);
            BigDecimal oriUomQty = (BigDecimal) PropertyUtils.getProperty(target, PROPERTIES_UOM_QTY);
            // A null or zero total leaves the line as it is; a zero quantity makes divide throw
            // ArithmeticException, which the catch below logs.
            if (oriLineTotal == null || oriUomQty == null || ZERO.compareTo(oriLineTotal) == 0) {
                return;
            }
            // For example, total 100 over quantity 3 at a rounding scale of 4 gives 33.3333, using
            // HALF_UP.
            BigDecimal price = oriLineTotal.divide(oriUomQty, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_HALF_UP);
            // compareTo ignores scale, so 33.33 and 33.3300 count as equal; the fields are
            // rewritten only when the price really changed, which keeps an existing discount.
            if (oriListPrice == null || oriListPrice.compareTo(price) != 0) {
                PropertyUtils.setProperty(target, PROPERTIES_LIST_PRICE, price);
                // Net price equals list price because the discount is reset to the defaults on the
                // next two lines.
                PropertyUtils.setProperty(target, PROPERTIES_NET_PRICE, price);
                PropertyUtils.setProperty(target, PROPERTIES_DISC_CHR, EpbCommonSysUtility.getDefDiscChr());
                PropertyUtils.setProperty(target, PROPERTIES_DISC_NUM, EpbCommonSysUtility.getDefDiscNum());
            }
        } catch (Exception ex) {
            // A failure after some setProperty calls leaves those earlier writes in place.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
