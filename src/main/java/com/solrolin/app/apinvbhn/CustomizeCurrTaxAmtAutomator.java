/*
 * Reacts to a typed currency tax amount by calling ApinvlineAmounts.recompute with its keep-tax
 * flag set to true. The tax is therefore not worked out again from the rate. The application home
 * found by initialize supplies the organisation id for that call, and cleanup releases it.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the tax amount is typed, the totals and home amounts follow it.
 */
class CustomizeCurrTaxAmtAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return ApinvlineAmounts.CURR_TAX_AMT;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The invoice amounts and the tax rate are not targets; only fields that come after the
        // tax in the calculation are declared.
        return new String[]{ApinvlineAmounts.CURR_TAX_AMT, ApinvlineAmounts.CURR_TOT_AMT, ApinvlineAmounts.HOME_TAX_AMT, ApinvlineAmounts.HOME_TOT_AMT};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        // Failures are logged and not rethrown, so a failing row can be left with its amounts
        // partly or wholly unchanged.
        try {
            final String orgId = applicationHome == null ? null : applicationHome.getOrgId();
            // A typed tax amount is kept; only the totals and home amounts follow it.
            ApinvlineAmounts.recompute(prevTarget, valueContexts, orgId, true);
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        this.applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCurrTaxAmtAutomator.class);
    private ApplicationHome applicationHome;
}
