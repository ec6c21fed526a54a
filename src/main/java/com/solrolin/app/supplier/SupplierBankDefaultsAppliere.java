/*
 * Fills defaults into a new SupplierBank: after the base defaults it sets status 'A' and copies
 * suppId and orgId from the value context named after Supplier. That context is looked up in
 * initialize, so initialize must run before applyDefaults for the keys to be copied. cleanup drops
 * the context again.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierBank;

public class SupplierBankDefaultsAppliere extends DatabaseDefaultsApplier {
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        super.applyDefaults(applicant, valueContext);
        SupplierBank supplierBank = (SupplierBank) applicant;
        supplierBank.setStatusFlg(new Character('A'));
        // When no Supplier context was found, suppId and orgId keep whatever the base defaults
        // gave them.
        if (supplierValueContext != null) {
            supplierBank.setSuppId((String) supplierValueContext.getContextValue(PROPERTY_SUPP_ID));
            supplierBank.setOrgId((String) supplierValueContext.getContextValue(PROPERTY_ORG_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        supplierValueContext = ValueContextUtility.findValueContext(valueContext, Supplier.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        supplierValueContext = null;
    }
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private ValueContext supplierValueContext;
}
