/*
 * Fills a new header record. It runs the base defaults first, then sets orgId to the home org and
 * both quotas to zero. initialize and cleanup only delegate to the base class.
 */
package com.solrolin.app.salesmanquota;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.SalesmanQuota;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class SalesmanQuotaDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        SalesmanQuota salesmanQuota = (SalesmanQuota) applicant;
        // This overrides whatever org the base defaults set, which is why orgId is registered
        // read-only on the block.
        salesmanQuota.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Both quotas start at zero rather than null.
        salesmanQuota.setQuotaA(BigDecimal.ZERO);
        salesmanQuota.setQuotaB(BigDecimal.ZERO);
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public SalesmanQuotaDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
