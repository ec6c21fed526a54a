package com.solrolin.epbtls.framework.automator;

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
 * When currId changes, fills currRate with the organisation's rate for that currency as of the
 * current date and time. Built with the amount, rate and home amount names, it fires when the
 * rate changes instead and keeps the home amount equal to amount times rate, rounded per the
 * org's home-currency rules.
 */
class CurrRateAutomator implements Automator {

    public CurrRateAutomator() {
        this.currAmtFieldName = null;
        this.currRateFieldName = CURR_RATE;
        this.homeAmtFieldName = null;
    }

    /**
     * The argument order is amount, rate, home amount, the same as CurrAmtAutomator.
     */
    public CurrRateAutomator(String currAmtFieldName, String currRateFieldName, String homeAmtFieldName) {
        this.currAmtFieldName = currAmtFieldName;
        this.currRateFieldName = currRateFieldName;
        this.homeAmtFieldName = homeAmtFieldName;
    }

    public String getSourceFieldName() {
        return homeAmtFieldName == null ? currIdFieldName : currRateFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{homeAmtFieldName == null ? currRateFieldName : homeAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        if (homeAmtFieldName != null) {
            recalculateHomeAmount(target);
            return;
        }
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);

            // A blank org or currency id leaves currRate unchanged.
            if (orgId == null || orgId.length() == 0 || currId == null || currId.length() == 0) {
                return;
            }
            
            // The '%' character is handed to BusinessUtility as a wildcard.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, new Date(), wildcardCharacter);

            // Beans without currRate are skipped; a lookup failure is only logged.
            if (PropertyUtils.describe(target).containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(target, currRateFieldName, currRate);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }
    
    public void cleanup() {
    }

    private void recalculateHomeAmount(Object bean) {
        try {
            // Beans without the home amount property are skipped; a null amount or rate leaves the
            // home amount as it was.
            if (!PropertyUtils.describe(bean).containsKey(homeAmtFieldName)) {
                return;
            }
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(bean, currRateFieldName);
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
            if (currAmt == null || currRate == null) {
                return;
            }
            String orgId = applicationHome == null ? (String) PropertyUtils.getProperty(bean, orgIdFieldName) : applicationHome.getOrgId();
            BigDecimal homeAmt = Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate));
            PropertyUtils.setProperty(bean, homeAmtFieldName, homeAmt);
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    private static final Log LOG = LogFactory.getLog(CurrRateAutomator.class);
    private static final String CURR_RATE = "currRate";
    private final String orgIdFieldName = "orgId";
    private final String currIdFieldName = "currId";
    private final String currAmtFieldName;
    private final String currRateFieldName;
    private final String homeAmtFieldName;
    private ApplicationHome applicationHome;
    private static final Character wildcardCharacter = new Character('%');
}
