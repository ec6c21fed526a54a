package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When a currency field changes, takes the organisation's rate of that currency at the document
 * date into the rate field and works the home amount out again from the currency amount. The
 * names of the fields come from the caller, so one header can carry a document currency and a
 * bank currency. With the DEFCURRTYPE setting "P" the payment rate type is used.
 */
class CustomizeCurrIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCurrIdAutomator.class);
    private static final Character WILDCARD = Character.valueOf('%');
    private static final Character RATE_TYPE = Character.valueOf('P');
    private static final String DOC_DATE_FIELD_NAME = "docDate";
    private final String currIdFieldName;
    private final String currRateFieldName;
    private final String currAmtFieldName;
    private final String homeAmtFieldName;
    private final String accTypeFieldName;
    private ApplicationHome applicationHome;

    CustomizeCurrIdAutomator(String currIdFieldName, String currRateFieldName, String currAmtFieldName, String homeAmtFieldName, String accTypeFieldName) {
        this.currIdFieldName = currIdFieldName;
        this.currRateFieldName = currRateFieldName;
        this.currAmtFieldName = currAmtFieldName;
        this.homeAmtFieldName = homeAmtFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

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
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            final String currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
            if (currId == null || currId.length() == 0 || applicationHome == null) {
                return;
            }
            final Map properties = PropertyUtils.describe(bean);
            final Date docDate = properties.containsKey(DOC_DATE_FIELD_NAME) ? (Date) PropertyUtils.getProperty(bean, DOC_DATE_FIELD_NAME) : null;
            final String defcurrTypeSetting = BusinessUtility.getAppSetting(applicationHome, "DEFCURRTYPE");
            final BigDecimal currRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), currId, docDate == null ? new Date() : docDate,
                    "P".equals(defcurrTypeSetting) ? RATE_TYPE : WILDCARD);
            if (currRate == null) {
                return;
            }
            PropertyUtils.setProperty(bean, currRateFieldName, currRate);
            if (properties.containsKey(currAmtFieldName) && properties.containsKey(homeAmtFieldName)) {
                final BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(bean, currAmtFieldName);
                PropertyUtils.setProperty(bean, homeAmtFieldName, currAmt == null ? null : currAmt.multiply(currRate).setScale(2, RoundingMode.HALF_UP));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    /** The account-type field the caller pairs with this currency (kept for the caller's layout). */
    String getAccTypeFieldName() {
        return accTypeFieldName;
    }
}
