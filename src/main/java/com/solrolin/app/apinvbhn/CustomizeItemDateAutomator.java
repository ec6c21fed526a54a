/*
 * Reacts to a change in the line's item date by calling ApinvlineAmounts.recomputeDueDate, which
 * fills the terms and the due date. The organisation id for that call comes from the application
 * home, which initialize caches and cleanup clears.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the item date changes, the due date is computed again from the line's payment term.
 */
class CustomizeItemDateAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return ApinvlineAmounts.ITEM_DATE;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the same targets as the payment-term automator's, because both pass the row to
        // the same due-date routine.
        return new String[]{ApinvlineAmounts.TERMS, ApinvlineAmounts.DUE_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        // Errors are logged and not rethrown.
        try {
            final String orgId = applicationHome == null ? null : applicationHome.getOrgId();
            ApinvlineAmounts.recomputeDueDate(prevTarget, valueContexts, orgId);
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        this.applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeItemDateAutomator.class);
    private ApplicationHome applicationHome;
}
