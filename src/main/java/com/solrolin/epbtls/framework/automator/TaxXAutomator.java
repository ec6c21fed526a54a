/*
 * Derives three amounts from a bean's srcCurrAmt, currRate and taxRate: srcAmt converts srcCurrAmt
 * to the home currency, currAmt is the tax on srcCurrAmt in its own currency, and amt converts
 * that tax to the home currency. srcAmt and amt are rounded with Calculator.getHomeRoundedValue
 * for the home org. currAmt is rounded with EpbCommonSysUtility.getCurrRoundedValue for currId.
 * Missing inputs write null to the amounts that depend on them, and exceptions are logged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * For set tax amts by final tax rate.
 *
 */
class TaxXAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(TaxXAutomator.class);
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String amtFieldName = "amt";
    private final String currAmtFieldName = "currAmt";
    private final String srcAmtFieldName = "srcAmt";
    private final String srcCurrAmtFieldName = "srcCurrAmt";
    private final String taxRateFieldName = "taxRate";
    /**
     * Only names the source field that triggers this automator; action never reads its value.
     */
    protected final String xFieldName;

    public TaxXAutomator(String masTaxXId) {
        this.xFieldName = masTaxXId;
    }

    @Override
    public String getSourceFieldName() {
        return xFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{srcAmtFieldName, currAmtFieldName, amtFieldName};
    }

    @Override
    public void initialize(ValueContext[] relatedValueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] relatedValueContexts) {
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(relatedValueContexts);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            BigDecimal srcCurrAmt = (BigDecimal) PropertyUtils.getProperty(target, srcCurrAmtFieldName);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(target, taxRateFieldName);
            // Both srcCurrAmt and currRate are needed for srcAmt, otherwise srcAmt is cleared to
            // null.
            if ((srcCurrAmt != null) && (currRate != null)) {
                // For example, srcCurrAmt 200 and currRate 7.8 give 1560 before home rounding.
                BigDecimal srcAmt = (currRate == null) || (srcCurrAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHome.getOrgId(), srcCurrAmt.multiply(currRate));
                PropertyUtils.setProperty(target, srcAmtFieldName, srcAmt);
            } else {
                PropertyUtils.setProperty(target, srcAmtFieldName, null);
            }
            if ((srcCurrAmt != null) && (taxRate != null)) {
                // The percentage is divided by 100 at scale 6 with HALF_UP before currency
                // rounding; for example, 200 at rate 5 gives 10.000000 and is then rounded for
                // currId.
                BigDecimal currAmt = (srcCurrAmt == null) || (taxRate == null) ? null : EpbCommonSysUtility.getCurrRoundedValue(applicationHome.getOrgId(), currId, srcCurrAmt.multiply(taxRate).divide(new BigDecimal(100), 6, RoundingMode.HALF_UP));
                PropertyUtils.setProperty(target, currAmtFieldName, currAmt);
                // Built from the already rounded currAmt, so for example 10 at currRate 7.8 gives
                // 78 before home rounding; a null currRate makes amt null while currAmt is still
                // written.
                BigDecimal amt = (currRate == null) || (currAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                PropertyUtils.setProperty(target, amtFieldName, amt);
            } else {
                // Without srcCurrAmt or taxRate, both tax amounts are cleared together.
                PropertyUtils.setProperty(target, currAmtFieldName, null);
                PropertyUtils.setProperty(target, amtFieldName, null);
            }
        } catch (Exception ex) {
            // Only Exception is caught here, and any setProperty calls that already ran stay
            // applied.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
