/*
 * Gives a new detail line the taxId and orgId of its tax header. initialize looks up the header's
 * value context by the EpTax class name and keeps it. applyDefaults copies both keys from that
 * context, and cleanup drops the reference. initialize must therefore run before applyDefaults for
 * the keys to be copied.
 */
package com.solrolin.app.tax;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTaxDtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpTaxDtlDefaultsApplier extends DatabaseDefaultsApplier{
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * This is null before initialize, after cleanup, and whenever no EpTax context is present
     * among the value contexts.
     */
    private ValueContext crewmasValueContext;

    public EpTaxDtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpTaxDtl epTaxDtl = (EpTaxDtl) applicant;
        // With no header context, taxId and orgId keep whatever the parent's defaults set.
        if (crewmasValueContext != null) {
            epTaxDtl.setTaxId((String) crewmasValueContext.getContextValue(PROPERTY_TAX_ID));
            epTaxDtl.setOrgId((String) crewmasValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        crewmasValueContext = ValueContextUtility.findValueContext(valueContexts, EpTax.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        crewmasValueContext = null;
    }

}
