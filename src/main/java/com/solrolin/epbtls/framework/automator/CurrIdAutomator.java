/*
 * The constructors only choose property names, falling back to currId, currRate, currAmt and
 * homeAmt, and currType is passed to the rate lookup unchanged. initialize keeps the application
 * home and the document date from the context. action uses both: it resolves the org, looks up the
 * rate, and writes the rate and the recomputed home amount into whichever of those properties the
 * bean has. Failures are logged and leave the bean as far as it got.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires on the currency id and refills the rate for the new currency (as of the document date, or
 * now), then the home amount as amount times rate, rounded per the org's home-currency rules.
 * currType is the rate type passed to the rate lookup ('%' for any).
 */
class CurrIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CurrIdAutomator.class);
    private static final String CURR_ID = "currId";
    private static final String CURR_RATE = "currRate";
    private static final String CURR_AMT = "currAmt";
    private static final String HOME_AMT = "homeAmt";
    private final String orgIdFieldName = "orgId";
    private final String docDateFieldName = "docDate";
    private final String currIdFieldName;
    private final String currRateFieldName;
    private final String currAmtFieldName;
    private final String homeAmtFieldName;
    private final Character currType;
    private ApplicationHome applicationHome;
    /**
     * Taken from the context under the key "docDate", not from the bean; null means the lookup
     * uses the current time.
     */
    private Date docDate;

    /**
     * Uses the default property names for every field.
     */
    public CurrIdAutomator(Character currType) {
        // Delegates to the five-argument constructor, so all field assignment happens in one
        // place.
        this(CURR_ID, CURR_RATE, CURR_AMT, HOME_AMT, currType);
    }

    /**
     * Custom currency and rate property names, with default amount property names.
     */
    public CurrIdAutomator(String currIdFieldName, String currRateFieldName, Character currType) {
        this(currIdFieldName, currRateFieldName, CURR_AMT, HOME_AMT, currType);
    }

    public CurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName, Character currType) {
        this.currIdFieldName = currIdFieldName;
        this.currRateFieldName = currRateFieldName;
        this.currAmtFieldName = currAmtFieldName;
        this.homeAmtFieldName = homeAmtFieldName;
        this.currType = currType;
    }

    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // currAmt is not listed because action only reads it.
        return new String[]{currRateFieldName, homeAmtFieldName};
    }

    /**
     * docDate is read once here, so a later change in the context is not seen until initialize
     * runs again.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // A context value under "docDate" that is not a Date throws ClassCastException here, and
        // initialize does not catch it.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            // A bean org wins; a bean without one (or with none set) uses the application's org.
            String orgId = describe.containsKey(orgIdFieldName) && PropertyUtils.getProperty(bean, orgIdFieldName) != null
                    ? (String) PropertyUtils.getProperty(bean, orgIdFieldName)
                    : applicationHome.getOrgId();
            // Example: a bean whose orgId is null resolves to the application's org; a blank
            // currId then returns at the check below before any lookup.
            String currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
            // Without an org or currency there is nothing to look up, so the bean keeps its old
            // rate and amount.
            if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                return;
            }
            // The date is fixed per initialize, while the org and currency are read fresh from the
            // bean on every call.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, currType);
            if (describe.containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
            }
            // Both properties are required, since the home amount is computed from the amount and
            // is written only if the bean has a place for it.
            if (describe.containsKey(homeAmtFieldName) && describe.containsKey(currAmtFieldName)) {
                BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                // A missing rate or amount clears the home amount rather than keeping a value for
                // the old currency.
                BigDecimal homeAmt = currRate == null || currAmt == null ? null : Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                // Example: currAmt 200 at rate 0.5 gives 100.0 before rounding, which is done with
                // the application's org.
                PropertyUtils.setProperty(bean, homeAmtFieldName, homeAmt);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        // Do nothing
    }
}
