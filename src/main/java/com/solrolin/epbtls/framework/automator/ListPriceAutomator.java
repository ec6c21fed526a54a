/*
 * Recomputes a price bean's discount number and net price, keyed on the list price field. action
 * reads current values from a describe map and turns the discount text into a number with
 * Calculator. An empty discount text is replaced by the system default first. The net price is
 * then derived from the list price and that number. The no-argument constructor uses listPrice,
 * discChr, discNum and netPrice.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ListPriceAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(ListPriceAutomator.class);
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    /**
     * Protected, so subclasses can read the property names this instance was built with.
     */
    protected final String listPriceFieldName;
    protected final String discChrFieldName;
    protected final String discNumFieldName;
    protected final String netPriceFieldName;

    public ListPriceAutomator() {
        this.listPriceFieldName = LIST_PRICE;
        this.discChrFieldName = DISC_CHR;
        this.discNumFieldName = DISC_NUM;
        this.netPriceFieldName = NET_PRICE;
    }

    public ListPriceAutomator(String listPriceFieldName, String discChrFieldName, String discNumFieldName, String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    public String getSourceFieldName() {
        return this.listPriceFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
                this.discChrFieldName,
                this.discNumFieldName,
                this.netPriceFieldName
        };
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        try {
            Map map = PropertyUtils.describe(object);
            BigDecimal discNum = null;
            // Discount handling runs only when the bean has both discount properties; otherwise
            // discNum stays null and the net price step is skipped too.
            if (map.containsKey(discChrFieldName) && map.containsKey(discNumFieldName)) {
                // PropertyUtils.describe keeps property values in their own types, so map entries
                // are cast directly without a second getter call.
                String discChr = (String) map.get(discChrFieldName);
                if (discChr != null && discChr.length() != 0) {
                    discNum = Calculator.getNetDiscount(discChr);
                    PropertyUtils.setProperty(object, discNumFieldName, discNum);
                } else {
                    // Empty or null text is replaced by the default from EpbCommonSysUtility and
                    // written back, so the bean ends with matching text and number.
                    discChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = Calculator.getNetDiscount(discChr);
                    PropertyUtils.setProperty(object, discNumFieldName, discNum);
                    PropertyUtils.setProperty(object, discChrFieldName, discChr);
                }
            }
            BigDecimal listPrice = null;
            if (map.containsKey(listPriceFieldName) && map.containsKey(netPriceFieldName)) {
                listPrice = (BigDecimal) map.get(listPriceFieldName);
                // The net price is written only when a list price exists and a discount number was
                // computed above; a null list price leaves netPrice as it was.
                if (listPrice != null && discNum != null) {
                    PropertyUtils.setProperty(object, netPriceFieldName, Calculator.getNetPrice(listPrice, discNum));
                }
            }
            map.clear();
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }

}
