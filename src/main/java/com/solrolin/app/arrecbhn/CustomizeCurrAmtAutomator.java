/*
 * Recomputes the home amount and the two bank amounts of a detail record whenever its
 * document-currency amount changes. The framework reads the source and target field names, calls
 * initialize once to capture the application home, calls action for each change, and finally calls
 * cleanup. The application home is the only state kept between these calls and supplies the org
 * for rounding. Currency ids come from the target record when it has those properties, and
 * otherwise from the value contexts, while both rates always come from the contexts.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the detail amount in document currency changes, its home amount follows at the header's
 * rate, and so does the bank amount: the same figure when the bank currency is the document
 * currency, otherwise the home amount converted at the header's bank rate.
 */
class CustomizeCurrAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{homeAmtFieldName, bankCurrAmtFieldName, bankHomeAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // action returns without writing anything while this is null, so initialize must run
        // before action.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(target, currAmtFieldName);
            if (currAmt == null || applicationHome == null) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            // describe is used only to test whether the record has a property, because reading an
            // absent property through getProperty would throw and abort the whole action.
            Map properties = PropertyUtils.describe(target);
            String currId = (String) (properties.containsKey(currIdFieldName) ? PropertyUtils.getProperty(target, currIdFieldName) : null);
            if (currId == null) {
                currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
            }
            BigDecimal currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
            String bankCurrId = (String) (properties.containsKey(bankCurrIdFieldName) ? PropertyUtils.getProperty(target, bankCurrIdFieldName) : null);
            if (bankCurrId == null) {
                bankCurrId = (String) ValueContextUtility.findValue(valueContexts, bankCurrIdFieldName);
            }
            BigDecimal bankCurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, bankCurrRateFieldName);
            // A missing rate counts as 1. For example, currAmt 100 at rate 1.5 gives 150 before
            // home rounding.
            BigDecimal homeAmt = Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate == null ? BigDecimal.ONE : currRate));
            PropertyUtils.setProperty(target, homeAmtFieldName, homeAmt);
            BigDecimal bankCurrAmt;
            BigDecimal bankHomeAmt;
            // With no bank currency known, the bank amounts simply copy the document amounts.
            if (bankCurrId == null || bankCurrId.equals(currId)) {
                bankCurrAmt = currAmt;
                bankHomeAmt = homeAmt;
            } else if (bankCurrRate == null || bankCurrRate.compareTo(BigDecimal.ZERO) == 0) {
                return;
            } else {
                // The division is carried to 9 decimals before currency rounding. For example,
                // homeAmt 150 at bankCurrRate 1.2 gives 125, and bankHomeAmt becomes 150 again.
                bankCurrAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, bankCurrId, homeAmt.divide(bankCurrRate, 9, BigDecimal.ROUND_HALF_UP));
                bankHomeAmt = Calculator.getHomeRoundedValue(orgId, bankCurrAmt.multiply(bankCurrRate));
            }
            PropertyUtils.setProperty(target, bankCurrAmtFieldName, bankCurrAmt);
            PropertyUtils.setProperty(target, bankHomeAmtFieldName, bankHomeAmt);
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCurrAmtAutomator.class);
    private final String currAmtFieldName = "currAmt";
    private final String homeAmtFieldName = "homeAmt";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String bankCurrIdFieldName = "bankCurrId";
    private final String bankCurrRateFieldName = "bankCurrRate";
    private final String bankCurrAmtFieldName = "bankCurrAmt";
    private final String bankHomeAmtFieldName = "bankHomeAmt";
    private ApplicationHome applicationHome;
}
