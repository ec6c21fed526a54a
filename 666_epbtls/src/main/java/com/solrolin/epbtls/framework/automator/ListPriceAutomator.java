/*
 * Recomputes a bean's discount number and net price from its list price and discount text, as an
 * Automator whose source field is the list price and whose targets are the discount text, discount
 * number and net price. The four property names are fixed at construction, either the defaults or
 * caller-supplied ones, and every read and write goes through bean properties by those names. The
 * initialize and cleanup hooks keep no state and do nothing.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ListPriceAutomator implements Automator {

    private static final transient Log LOG = LogFactory.getLog(ListPriceAutomator.class);
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    protected final String listPriceFieldName;
    protected final String discChrFieldName;
    protected final String discNumFieldName;
    protected final String netPriceFieldName;

    public ListPriceAutomator() {
        listPriceFieldName = LIST_PRICE;
        discChrFieldName = DISC_CHR;
        discNumFieldName = DISC_NUM;
        netPriceFieldName = NET_PRICE;
    }

    /**
     * Lets the same logic serve beans whose price fields use other property names; the names are
     * stored as given, without null checks.
     */
    public ListPriceAutomator(final String listPriceFieldName, final String discChrFieldName, final String discNumFieldName, final String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return listPriceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{discChrFieldName, discNumFieldName, netPriceFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(bean, listPriceFieldName);
            String discChr = (String) PropertyUtils.getProperty(bean, discChrFieldName);
            // net price is calculated based on list price and disc chr
            if (listPrice != null && discChr != null && discChr.length() != 0) {
                // Runs only when the list price and a non-empty discount text are both present;
                // otherwise the targets keep their old values. The discount number is written
                // first, and the net price is computed from that same number rather than read back
                // from the bean.
                BigDecimal discNum = Calculator.getNetDiscount(discChr);
                PropertyUtils.setProperty(bean, discNumFieldName, discNum);
                PropertyUtils.setProperty(bean, netPriceFieldName, Calculator.getNetPrice(listPrice, discNum));
            }
        } catch (Exception ex) {
            // Any failure, such as a missing property or a value that fails the casts, is logged
            // and swallowed, so a write already made stays in place.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
