/*
 * Gives each new StkmasLcf record the home org id and the stkId of its parent Stkmas. initialize
 * must run before applyDefaults so that the Stkmas context is found, and cleanup drops it after
 * the run.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLcf;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class StkmasLcfDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        
        StkmasLcf target = (StkmasLcf)applicant;
        // The home org id is read once in the constructor, so every record from one applier gets
        // the same org.
        target.setOrgId(orgId);
        // Without a Stkmas context, as when applyDefaults runs before initialize or after cleanup,
        // the stkId is left as it was.
        if (this.stkmasValueContext != null) {
            target.setStkId((String) this.stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }

    private ValueContext stkmasValueContext;
    private final String orgId;

    public StkmasLcfDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
