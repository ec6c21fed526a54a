/*
 * Presets a new Taxdtl from the home organisation and location, today's date and the
 * organisation's home currency, plus fixed sign and flag values. initialize and cleanup do
 * nothing, so applyDefaults keeps no state between calls and does not read valueContexts.
 */
package com.solrolin.app.taxdtl;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Taxdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Fills in the defaults of a new Taxdtl header: orgId, locId, docDate, home currency, taxSign, cancelFlg, taxOnlyFlg, mixFlg.
 */
public class TaxdtlDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public TaxdtlDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // The cast throws ClassCastException for any applicant that is not a Taxdtl.
        final Taxdtl taxdtl = (Taxdtl) applicant;
        taxdtl.setOrgId(applicationHomeVariable.getHomeOrgId());
        taxdtl.setLocId(applicationHomeVariable.getHomeLocId());
        taxdtl.setDocDate(BusinessUtility.today());
        // The currency lookup runs again for every new row, keyed by the same home org id as orgId
        // above.
        taxdtl.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // The sign and the three flags get the same fixed values on every row, whatever the home
        // or context holds.
        taxdtl.setTaxSign(Character.valueOf('+'));
        taxdtl.setCancelFlg(Character.valueOf('N'));
        taxdtl.setTaxOnlyFlg(Character.valueOf('N'));
        taxdtl.setMixFlg(Character.valueOf('N'));
    }

    @Override
    public void cleanup() {
    }
}
