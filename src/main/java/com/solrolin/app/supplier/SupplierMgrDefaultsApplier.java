/*
 * Fills a new supplier manager record with the owning supplier's ID and organization ID, taken
 * from the supplier value context found when the applier is initialized. Callers must run
 * initialize before applyDefaults for those keys to be copied, and after cleanup only the base
 * class defaults apply.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class SupplierMgrDefaultsApplier extends DatabaseDefaultsApplier {
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext supplierValueContext;
    public SupplierMgrDefaultsApplier(final ApplicationHomeVariable ahv) {
    }
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] context) {
        super.applyDefaults(applicant, context);
        final SupplierMgr supplierMgr = (SupplierMgr) applicant;
        // This is null when initialize found no supplier context, was never run, or cleanup has
        // run; the keys then keep whatever the base class set.
        if (supplierValueContext != null) {
            supplierMgr.setSuppId((String) supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            supplierMgr.setOrgId((String) supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(final ValueContext[] context) {
        super.initialize(context);
        supplierValueContext = ValueContextUtility.findValueContext(context, Supplier.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        supplierValueContext = null;
    }
}
