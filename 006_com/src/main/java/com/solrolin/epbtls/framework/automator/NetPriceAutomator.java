/*
 * Derives the discount fields of a price bean from its list price and net price, keyed on the net
 * price field. action reads the three properties by name, asks Calculator for the discount number
 * that links list price to net price, and stores it. It rewrites the discount text only when the
 * existing text is blank or parses to a different number. The no-argument constructor uses
 * listPrice, discChr, discNum and netPrice.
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

    private static final Log LOG = LogFactory.getLog(NetPriceAutomator.class);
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
        this.listPriceFieldName = LIST_PRICE;
        this.discChrFieldName = DISC_CHR;
        this.discNumFieldName = DISC_NUM;
        this.netPriceFieldName = NET_PRICE;
    }

    /**
     * Lets a caller aim the automator at differently named price properties.
     */
    public NetPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    public String getSourceFieldName() {
        return this.netPriceFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                this.listPriceFieldName,
                this.discChrFieldName,
                this.discNumFieldName
        };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            BigDecimal discNum;
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(object, listPriceFieldName);
            BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(object, netPriceFieldName);
            String oriDiscChr = (String) PropertyUtils.getProperty(object, discChrFieldName);
            BigDecimal oriDiscNum = null;
            // Nothing is written unless both prices are present.
            if (listPrice != null && netPrice != null) {
                if (oriDiscChr != null && oriDiscChr.trim().length() != 0) {
                    oriDiscNum = Calculator.getNetDiscount(oriDiscChr);
                }
                discNum = Calculator.getDiscNum(listPrice, netPrice);
                PropertyUtils.setProperty(object, this.discNumFieldName, discNum);
                // Existing text that parses to the same number is kept as written. Otherwise the
                // text becomes the number plus a percent sign, so a discNum of 12.5 yields 12.5%.
                if (oriDiscChr == null || oriDiscChr.trim().length() == 0
                        || oriDiscNum == null || oriDiscNum.compareTo(discNum) != 0) {
                    PropertyUtils.setProperty(object, this.discChrFieldName, discNum + PERCENTAGE);
                }
            }
        } catch (Exception ex) {
            // Any reflection or calculation failure is logged, and the bean keeps whatever was set
            // before it.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }

}
