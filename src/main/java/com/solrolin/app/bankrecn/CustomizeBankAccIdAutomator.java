/*
 * Keeps the header's bankCurrId in step with its bankAccId. The source and target field names
 * declare that action reads bankAccId and writes bankCurrId. action looks the account up in ACCMAS
 * for the home organisation found by initialize and copies its currency. cleanup drops that home,
 * so initialize must run before action.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Accmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the bank account changes, the bank currency follows the account's currency.
 */
class CustomizeBankAccIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{currIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // A blank account, or no home from initialize, leaves the target unchanged.
            if (accId == null || accId.length() == 0 || applicationHome == null) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            // The lookup is scoped by both account id and organisation, so an account of another
            // organisation is not found.
            Accmas accmas = EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                    "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{accId, orgId}));
            // An unknown account, or one without a currency, leaves the currency as it is.
            if (accmas == null || accmas.getCurrId() == null || accmas.getCurrId().length() == 0) {
                return;
            }
            String currId = accmas.getCurrId();
            PropertyUtils.setProperty(target, currIdFieldName, currId);
        } catch (Throwable ex) {
            // Failures are only logged; the target keeps whatever it held before the failing step.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeBankAccIdAutomator.class);
    private final String accIdFieldName = "bankAccId";
    private final String currIdFieldName = "bankCurrId";
    private ApplicationHome applicationHome;
}
