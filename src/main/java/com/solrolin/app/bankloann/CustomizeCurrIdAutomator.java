/*
 * Fills in a loan's currency rate and home amount when its currency id changes. It looks up the
 * rate for the organisation and currency at the document date, writes it, then sets the home
 * amount to the currency amount times that rate, rounded by the organisation's home rounding.
 * `initialize` must run first to find the application home; after `cleanup` the action does
 * nothing. Any failure is logged and swallowed.
 */
package com.solrolin.app.bankloann;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the loan currency changes, its rate at the document date is filled in and the home amount
 * follows the currency amount at that rate.
 */
class CustomizeCurrIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{currRateFieldName, homeAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            // A blank currency id or no application home leaves the target unchanged.
            if (currId == null || currId.length() == 0 || applicationHome == null) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // A missing document date falls back to today's rate.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? BusinessUtility.today() : docDate);
            // With no rate found, neither target field is written.
            if (currRate == null) {
                return;
            }
            PropertyUtils.setProperty(target, currRateFieldName, currRate);
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
            // The rate is written even when the amount is null, but the home amount is only
            // recomputed with an amount. For example, an amount of 100 at a rate of 7.8 gives 780
            // before rounding.
            if (currAmt != null) {
                PropertyUtils.setProperty(target, homeAmtFieldName, Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate)));
            }
        } catch (Throwable ex) {
            // A failure after the rate was set leaves the new rate with the old home amount.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCurrIdAutomator.class);
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String currAmtFieldName = "currAmt";
    private final String homeAmtFieldName = "homeAmt";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
}
