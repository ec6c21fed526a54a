/*
 * Defaults each imported warehouse row to the home organisation and, if a stock master context was
 * found during initialize, to that context's stkId. The org ID is fixed at construction, while the
 * context is looked up per run and cleared in cleanup.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasWh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class StkmasWhDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
    private final String orgId;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        // The cast throws ClassCastException if the applicant is not a StkmasWh.
        StkmasWh stkmasWh = (StkmasWh) applicant;
        stkmasWh.setOrgId(orgId);
        if (stkmasValueContext != null) {
            stkmasWh.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        // Matched by the fully qualified class name of Stkmas; stays null if no context with that
        // name is in the array.
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }

    public StkmasWhDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
