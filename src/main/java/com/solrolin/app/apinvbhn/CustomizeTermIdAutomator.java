/*
 * Reacts to a new payment term by calling ApinvlineAmounts.recomputeDueDate. This is the same
 * routine the item-date automator uses, so a change to either field yields the terms and due date
 * for the line. The organisation id comes from the application home, which initialize caches and
 * cleanup clears.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the payment term changes, the terms and due date are computed from the item date.
 */
class CustomizeTermIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return ApinvlineAmounts.TERM_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{ApinvlineAmounts.TERMS, ApinvlineAmounts.DUE_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object prevTarget, ValueContext[] valueContexts) {
        // Errors are logged and not rethrown, so the terms and due date may keep the values they
        // had.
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

    private static final Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    private ApplicationHome applicationHome;
}
