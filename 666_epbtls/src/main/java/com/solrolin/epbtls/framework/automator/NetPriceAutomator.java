/*
 * Derives a bean's discount from its list price and net price and stores it both as a number and
 * as text. It mirrors ListPriceAutomator in the other direction: the net price is its source, and
 * it lists the list price, discount text and discount number as targets, though action writes only
 * the two discount fields. The property names are fixed at construction, and the lifecycle hooks
 * do nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class NetPriceAutomator implements Automator {

    private static final transient Log LOG = LogFactory.getLog(NetPriceAutomator.class);
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    private static final String PERCENTAGE = "%";
    private final String listPriceFieldName;
    private final String discChrFieldName;
    private final String discNumFieldName;
    private final String netPriceFieldName;

    public NetPriceAutomator() {
        listPriceFieldName = LIST_PRICE;
        discChrFieldName = DISC_CHR;
        discNumFieldName = DISC_NUM;
        netPriceFieldName = NET_PRICE;
    }

    public NetPriceAutomator(final String listPriceFieldName, final String discChrFieldName, final String discNumFieldName, final String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return netPriceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{listPriceFieldName, discChrFieldName, discNumFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(bean, listPriceFieldName);
            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(bean, netPriceFieldName);
            // discount chr is calculated based on list price and net price
            if (listPrice != null && netPrice != null) {
                // Skipped when either price is null, which leaves both discount fields untouched;
                // Calculator.getDiscNum supplies the number from the two prices.
                BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                PropertyUtils.setProperty(bean, discNumFieldName, discNum);
                // The text is the BigDecimal's string form with a percent sign appended, so a
                // discount number of 12.5 is stored as "12.5%".
                PropertyUtils.setProperty(bean, discChrFieldName, discNum + PERCENTAGE);
            }
        } catch (Exception ex) {
            // Errors are logged, not thrown; if the number is written and the text write then
            // fails, the bean keeps the new number alongside the old text.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
