/*
 * When the net price changes, this automator works backwards and derives the discount number and
 * text from the list price and net price. If CURRROUND is "Y", the net price is first rounded for
 * the currency, and the rounded value is written back when it differs. The discount is then
 * computed from that possibly rounded price. initialize must run before action to load the
 * currency id, application home and setting.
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeNetPriceAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeNetPriceAutomator.class);
    private static final String LIST_PRICE = "listPrice";
    private static final String DISC_CHR = "discChr";
    private static final String DISC_NUM = "discNum";
    private static final String NET_PRICE = "netPrice";
    private static final String PERCENTAGE = "%";
    private final String listPriceFieldName;
    private final String discChrFieldName;
    private final String discNumFieldName;
    private final String netPriceFieldName;
    private static final String currIdFieldName = "currId";
    private String currId;
    private ApplicationHome applicationHome;
    /**
     * Starts as "N", so nothing is rounded until initialize loads the setting.
     */
    private String currroundSetting = "N";

    @Override
    public String getSourceFieldName() {
        return netPriceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName};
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
            // Unlike the list-price automator, properties are read directly, so a bean without
            // them throws and lands in the catch block.
            BigDecimal listPrice = (BigDecimal) PropertyUtils.getProperty(target, listPriceFieldName);
            BigDecimal oriNetPrice = (BigDecimal) PropertyUtils.getProperty(target, netPriceFieldName);
            // If either price is null, no field is changed.
            if (listPrice != null && oriNetPrice != null) {
                BigDecimal netPrice = oriNetPrice;
                if ("Y".equals(currroundSetting)) {
                    // Any value other than "Y", including null, leaves the entered net price as
                    // is.
                    netPrice = EpbCommonSysUtility.getCurrRoundedValue(applicationHome.getOrgId(), currId, oriNetPrice);
                    // compareTo ignores scale, so a price that only gains trailing zeros is not
                    // rewritten.
                    if (oriNetPrice.compareTo(netPrice) != 0) {
                        PropertyUtils.setProperty(target, netPriceFieldName, netPrice);
                    }
                }
                // Computing from the rounded price keeps the stored discount consistent with the
                // stored net price.
                BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
                PropertyUtils.setProperty(target, this.discNumFieldName, discNum);
                // The text is the number plus a percent sign, for example 15 becomes "15%".
                PropertyUtils.setProperty(target, this.discChrFieldName, discNum + PERCENTAGE);
            }
        } catch (Exception ex) {
            // Errors are logged and swallowed, so a partial update can remain on the bean.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }

    public CustomizeNetPriceAutomator(
            String listPriceFieldName,
            String discChrFieldName,
            String discNumFieldName,
            String netPriceFieldName) {
        this.listPriceFieldName = listPriceFieldName;
        this.discChrFieldName = discChrFieldName;
        this.discNumFieldName = discNumFieldName;
        this.netPriceFieldName = netPriceFieldName;
    }

    public CustomizeNetPriceAutomator() {
        this.listPriceFieldName = LIST_PRICE;
        this.discChrFieldName = DISC_CHR;
        this.discNumFieldName = DISC_NUM;
        this.netPriceFieldName = NET_PRICE;
    }
}
