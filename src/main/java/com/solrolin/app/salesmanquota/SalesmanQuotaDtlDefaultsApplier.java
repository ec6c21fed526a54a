/*
 * Fills new detail rows from the current header. Both quotas are set to zero, and when a header
 * context is present the four key fields are copied from it. The header context is looked up by
 * the SalesmanQuota class name in initialize and dropped in cleanup, so key copying happens only
 * between those two calls.
 */
package com.solrolin.app.salesmanquota;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.SalesmanQuota;
import com.bririren.pst.entity.SalesmanQuotaDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SalesmanQuotaDtlDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_FYEAR = "fyear";
    private static final String PROPERTY_FPERIOD = "fperiod";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_EMP_ID = "empId";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Holds the header's value context between initialize and cleanup; it stays null if no context
     * with that name was found.
     */
    private ValueContext salesmanQuotaValueContext;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        SalesmanQuotaDtl salesmanQuotaDtl = (SalesmanQuotaDtl) applicant;
        salesmanQuotaDtl.setQuotaA(BigDecimal.ZERO);
        salesmanQuotaDtl.setQuotaB(BigDecimal.ZERO);
        // Without a header context, the key fields keep whatever the base defaults set.
        if (salesmanQuotaValueContext != null) {
            // Fiscal year and period are cast to Short and the ids to String, so a context value
            // of another type throws ClassCastException, while a null value is copied through as
            // null.
            salesmanQuotaDtl.setFperiod((Short) salesmanQuotaValueContext.getContextValue(PROPERTY_FPERIOD));
            salesmanQuotaDtl.setFyear((Short) salesmanQuotaValueContext.getContextValue(PROPERTY_FYEAR));
            salesmanQuotaDtl.setOrgId((String) salesmanQuotaValueContext.getContextValue(PROPERTY_ORG_ID));
            salesmanQuotaDtl.setEmpId((String) salesmanQuotaValueContext.getContextValue(PROPERTY_EMP_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // The lookup uses the fully qualified SalesmanQuota class name as the context name.
        salesmanQuotaValueContext = ValueContextUtility.findValueContext(contexts, SalesmanQuota.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the reference stops later applyDefaults calls from copying a stale header's
        // keys.
        salesmanQuotaValueContext = null;
    }

    public SalesmanQuotaDtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
