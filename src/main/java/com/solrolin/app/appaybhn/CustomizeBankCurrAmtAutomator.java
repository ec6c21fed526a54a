/*
 * Recomputes bankHomeAmt whenever bankCurrAmt changes on a row, as an Automator whose source and
 * target field names tell the framework what to watch and what it writes. initialize keeps the
 * application home found in the value contexts, action uses its org id for home rounding, and
 * cleanup drops it.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the detail amount in bank currency changes, its home amount follows at the header's bank
 * rate.
 */
class CustomizeBankCurrAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return bankCurrAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{bankHomeAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            BigDecimal bankCurrAmt = (BigDecimal) PropertyUtils.getProperty(target, bankCurrAmtFieldName);
            // With no amount, or no home saved by initialize, bankHomeAmt is left as it was.
            if (bankCurrAmt == null || applicationHome == null) {
                return;
            }
            // The rate is looked up across all value contexts on each call, and a missing rate
            // counts as 1, so 250 with no bankCurrRate gives 250 before rounding.
            BigDecimal bankCurrRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, bankCurrRateFieldName);
            PropertyUtils.setProperty(target, bankHomeAmtFieldName,
                    Calculator.getHomeRoundedValue(applicationHome.getOrgId(), bankCurrAmt.multiply(bankCurrRate == null ? BigDecimal.ONE : bankCurrRate)));
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeBankCurrAmtAutomator.class);
    private final String bankCurrAmtFieldName = "bankCurrAmt";
    private final String bankHomeAmtFieldName = "bankHomeAmt";
    private final String bankCurrRateFieldName = "bankCurrRate";
    private ApplicationHome applicationHome;
}
