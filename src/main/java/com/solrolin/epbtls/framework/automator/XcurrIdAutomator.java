/*
 * Fills a bean's exchange rate, and optionally its converted amount, from its currency id, looking
 * the rate up through BusinessUtility for an org and a document date. The constructors choose the
 * bean property names, and the rate type passed in is used for most applications. initialize
 * captures the ApplicationHome and the docDate value from the value contexts, and action then
 * relies on both. Only properties the bean actually has are written, and any failure is logged
 * rather than thrown.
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

class XcurrIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(XcurrIdAutomator.class);
    private final String CURR_ID = "currId";
    private final String XCURR_RATE = "xcurrRate";
    private final String CURR_AMT = "currAmt";
    private final String X_AMT = "xAmt";
    private final String orgIdFieldName = "orgId";
    private final String docDateFieldName = "docDate";
    private final String currIdFieldName;
    private final String xcurrRateFieldName;
    private final String currAmtFieldName;
    private final String xAmtFieldName;
    private ApplicationHome applicationHome;
    private Date docDate;
    private final Character currType;

    /**
     * Uses the default names currId, xcurrRate, currAmt and xAmt.
     */
    public XcurrIdAutomator(Character currType) {
        this.currIdFieldName = CURR_ID;
        this.xcurrRateFieldName = XCURR_RATE;
        this.currAmtFieldName = CURR_AMT;
        this.xAmtFieldName = X_AMT;
        this.currType = currType;
    }

    /**
     * Renames only the currency and rate properties; the amount properties keep their defaults.
     */
    public XcurrIdAutomator(String currId, String xcurrRate, Character currType) {
        this.currIdFieldName = currId;
        this.xcurrRateFieldName = xcurrRate;
        this.currAmtFieldName = CURR_AMT;
        this.xAmtFieldName = X_AMT;
        this.currType = currType;
    }

    public XcurrIdAutomator(String currId, String xcurrRate, String currAmt, String xAmt, Character currType) {
        this.currIdFieldName = currId;
        this.xcurrRateFieldName = xcurrRate;
        this.currAmtFieldName = currAmt;
        this.xAmtFieldName = xAmt;
        this.currType = currType;
    }

    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{xcurrRateFieldName, xAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Captured once per initialize and reused for every bean; when it is null, each lookup in
        // action uses the current date instead.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            Map describe = PropertyUtils.describe(bean);
            String orgId;
            String currId;
            BigDecimal currAmt = null;
            // The application code decides both the org and the rate type: the listed codes ignore
            // any orgId on the bean and the currType given to the constructor.
            String appCode = applicationHome.getAppCode();
            // these apps always use rate type 'P' and the application's org
            if ("PO".equals(appCode) ||
                    "PON".equals(appCode) ||
                    "SP".equals(appCode) ||
                    "SPN".equals(appCode) ||
                    "GR".equals(appCode) ||
                    "GRN".equals(appCode)
                    ) {
                orgId = applicationHome.getOrgId();
                currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
                // currAmt stays null when the bean has no amount property, and that later forces
                // xAmt to null.
                if (describe.containsKey(currAmtFieldName)) {
                    currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                }
                // An empty org or currency leaves the bean unchanged, including any stale rate or
                // converted amount.
                if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                    return;
                }
                String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
                String xcurrId = BusinessUtility.getXcurrId(orgId);
                BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new java.util.Date() : docDate, 'P');
                // When the home currency equals the org's xcurr currency, the ordinary currency
                // rate is reused and the second lookup is skipped.
                BigDecimal xcurrRate = homeCurrId.equals(xcurrId) ? currRate : BusinessUtility.getXcurrRate(orgId, currId, docDate == null ? new java.util.Date() : docDate, 'P');
                if (describe.containsKey(xcurrRateFieldName)) {
                    PropertyUtils.setProperty(bean, xcurrRateFieldName, xcurrRate);
                }
                if (describe.containsKey(xAmtFieldName)) {
                    // The converted amount is null when either factor is missing. Otherwise, for
                    // example, currAmt 100 at a rate of 0.25 passes 25.00 to
                    // Calculator.getXcurrRoundedValue with the application's org.
                    BigDecimal xAmt = xcurrRate == null || currAmt == null ? null : Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currAmt.multiply(xcurrRate));
                    PropertyUtils.setProperty(bean, xAmtFieldName, xAmt);
                }
            } else {
                if (describe.containsKey(orgIdFieldName)) {
                    // A bean orgId of null falls back to the application's org, but an empty
                    // string is kept and then stops the method at the check below.
                    orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName) == null ? applicationHome.getOrgId() : (String) PropertyUtils.getProperty(bean, orgIdFieldName);
                } else {
                    orgId = applicationHome.getOrgId();
                }
                currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
                if (describe.containsKey(currAmtFieldName)) {
                    currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                }
                if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                    return;
                }
                String homeCurrId = BusinessUtility.getHomeCurrId(orgId);
                String xcurrId = BusinessUtility.getXcurrId(orgId);
                BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new java.util.Date() : docDate, currType);
                // Same lookup as the fixed-type branch, but it uses the org chosen above and the
                // rate type from the constructor.
                BigDecimal xcurrRate = homeCurrId.equals(xcurrId) ? currRate : BusinessUtility.getXcurrRate(orgId, currId, docDate == null ? new java.util.Date() : docDate, currType);
                if (describe.containsKey(xcurrRateFieldName)) {
                    PropertyUtils.setProperty(bean, xcurrRateFieldName, xcurrRate);
                }
                if (describe.containsKey(xAmtFieldName)) {
                    // Rounding uses the application's org id even when the rate was looked up for
                    // the bean's own orgId.
                    BigDecimal xAmt = xcurrRate == null || currAmt == null ? null : Calculator.getXcurrRoundedValue(applicationHome.getOrgId(), currAmt.multiply(xcurrRate));
                    PropertyUtils.setProperty(bean, xAmtFieldName, xAmt);
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
        // Do nothing
    }
}
