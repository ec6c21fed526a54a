/*
 * When the list price changes, this automator first fills the discount number from the discount
 * text. If the text is empty, it uses the system default text and writes that back too. It then
 * derives the net price from the list price and the discount number. When the CURRROUND setting is
 * "Y", the net price is rounded for the currency, and if rounding changed it, both discount fields
 * are recomputed from the rounded price. initialize must run before action so the currency id,
 * application home and rounding setting are loaded. A field is only written when the bean exposes
 * both properties of its pair.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeListPriceAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeListPriceAutomator.class);
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    private static final String PERCENTAGE = "%";
    /**
     * Protected so the subclass can report the same names as its own source and targets.
     */
    protected final String listPriceFieldName;
    protected final String discChrFieldName;
    protected final String discNumFieldName;
    protected final String netPriceFieldName;
    private static final String currIdFieldName = "currId";
    private String currId;
    private ApplicationHome applicationHome;
    /**
     * Starts as "N", so rounding is skipped until initialize replaces it with the application
     * setting.
     */
    private String currroundSetting = "N";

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
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        currroundSetting = BusinessUtility.getAppSetting("SPBSTKN", applicationHome.getLocId(), applicationHome.getOrgId(), "CURRROUND");
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // The property map is a snapshot used both to test which properties exist and to read
            // their values before any writes.
            Map description = PropertyUtils.describe(target);
            // Stays null when the bean lacks either discount property, which later skips the
            // net-price step entirely.
            BigDecimal discNum = null;
            if (description.containsKey(discChrFieldName) && description.containsKey(discNumFieldName)) {
                String discChr = (String) description.get(discChrFieldName);
                // A null or empty discount text falls back to the system default.
                if (discChr != null && discChr.length() != 0) {
                    discNum = Calculator.getNetDiscount(discChr);
                    PropertyUtils.setProperty(target, discNumFieldName, discNum);
                } else {
                    String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                    discNum = Calculator.getNetDiscount(defDiscChr);
                    PropertyUtils.setProperty(target, discNumFieldName, discNum);
                    // The default text is written back so the stored text matches the number just
                    // derived from it.
                    PropertyUtils.setProperty(target, discChrFieldName, defDiscChr);
                }
            }
            if (description.containsKey(listPriceFieldName) && description.containsKey(netPriceFieldName)) {
                BigDecimal listPrice = (BigDecimal) description.get(listPriceFieldName);
                if (listPrice != null && discNum != null) {
                    BigDecimal oriNetPrice = Calculator.getNetPrice(listPrice, discNum);
                    // Only an exact "Y" enables rounding, so a null or any other setting takes the
                    // unrounded branch.
                    if ("Y".equals(currroundSetting)) {
                        BigDecimal netPrice = EpbCommonSysUtility.getCurrRoundedValue(applicationHome.getOrgId(), currId, oriNetPrice);
                        PropertyUtils.setProperty(target, netPriceFieldName, netPrice);
                        // compareTo ignores scale, so 10.5 and 10.50 count as equal and leave the
                        // discount untouched.
                        if (oriNetPrice.compareTo(netPrice) != 0) {
                            BigDecimal newDiscNum = Calculator.getDiscNum(listPrice, netPrice);
                            if (newDiscNum.compareTo(discNum) != 0) {
                                PropertyUtils.setProperty(target, discNumFieldName, newDiscNum);
                                // The text is rebuilt from the number, for example 12.5 becomes
                                // "12.5%".
                                PropertyUtils.setProperty(target, discChrFieldName, newDiscNum + PERCENTAGE);
                            }
                        }
                    } else {
                        PropertyUtils.setProperty(target, netPriceFieldName, oriNetPrice);
                    }
                }
            }
            description.clear();
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    public CustomizeListPriceAutomator(
            String listPriceFieldName,
            String discChrFieldName,
            String discNumFieldName,
            String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    /**
     * Uses the standard property names when the bean follows them.
     */
    public CustomizeListPriceAutomator() {
        this.listPriceFieldName = LIST_PRICE;
        this.discChrFieldName = DISC_CHR;
        this.discNumFieldName = DISC_NUM;
        this.netPriceFieldName = NET_PRICE;
    }
}
