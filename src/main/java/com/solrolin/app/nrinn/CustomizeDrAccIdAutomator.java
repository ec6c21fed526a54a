/*
 * Triggered by drAccId, it reads the account from ACCMAS for the application home's org. It copies
 * the account's currency into bankCurrId and the rate at docDate into bankCurrRate, leaving the
 * document's own currency fields alone. DEFCURRTYPE "S" selects RATE_TYPE for getCurrRate; any
 * other value, including null, selects WILDCARD. initialize must set applicationHome before
 * action, and cleanup clears it so that later actions return at once.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the receiving bank account changes, the bank currency follows the account's currency and its rate at the document date is filled in (selling rate when DEFCURRTYPE is "S").
 */
class CustomizeDrAccIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{currIdFieldName, currRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // An empty account, or no application home, returns without touching the bank currency
            // or rate.
            if (accId == null || accId.length() == 0 || applicationHome == null) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            Accmas accmas = EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                    "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{accId, orgId}));
            // An unknown account, or one without a currency, leaves the currency as it is.
            if (accmas == null || accmas.getCurrId() == null || accmas.getCurrId().length() == 0) {
                return;
            }
            String currId = accmas.getCurrId();
            // bankCurrId is written before the rate lookup, so if that lookup throws, the new
            // currency stays with the old bank rate.
            PropertyUtils.setProperty(target, currIdFieldName, currId);
            String defcurrTypeSetting = BusinessUtility.getAppSetting(applicationHome, "DEFCURRTYPE");
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            // Whatever the lookup returns, null included, replaces bankCurrRate; docDate may be
            // null as read.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate, "S".equals(defcurrTypeSetting) ? RATE_TYPE : WILDCARD);
            PropertyUtils.setProperty(target, currRateFieldName, currRate);
        } catch (Throwable ex) {
            // Catches Throwable, so even errors end here and action returns normally.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeDrAccIdAutomator.class);
    private static final Character WILDCARD = new Character('%');
    /**
     * Passed only when DEFCURRTYPE is exactly "S"; any other setting passes WILDCARD.
     */
    private static final Character RATE_TYPE = new Character('S');
    private final String accIdFieldName = "drAccId";
    private final String currIdFieldName = "bankCurrId";
    /**
     * Targets the bank rate field, not currRate, so the document rate is not changed by this
     * automator.
     */
    private final String currRateFieldName = "bankCurrRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
}
