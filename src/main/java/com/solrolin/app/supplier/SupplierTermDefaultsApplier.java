/*
 * Sets the starting values of a supplier credit-term row when the framework creates it. The
 * organisation comes from the home variable, the effective date from BusinessUtility.today(), and
 * the credit limit is zero. initialize and cleanup do nothing, so each call depends only on the
 * home variable passed in at construction.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.SupplierTerm;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Defaults of a new credit term row of a supplier: the home organisation, effective from today, credit limit zero.
 */
public class SupplierTermDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SupplierTermDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException if this applier is bound to a block of another
        // entity.
        final SupplierTerm supplierTerm = (SupplierTerm) applicant;
        supplierTerm.setOrgId(applicationHomeVariable.getHomeOrgId());
        supplierTerm.setEftDate(BusinessUtility.today());
        // BigDecimal.ZERO is a shared immutable constant, so every new row can hold the same
        // instance.
        supplierTerm.setCreditLimit(BigDecimal.ZERO);
    }

    @Override
    public void cleanup() {
    }
}
