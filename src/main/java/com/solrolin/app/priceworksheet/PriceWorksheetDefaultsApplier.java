/*
 * Fills a new price worksheet with starting values after the database defaults step runs. It sets
 * organisation and store from the home context, the home currency with rate one, today's due date,
 * and fixed flags. initialize and cleanup only pass through to the parent.
 */
package com.solrolin.app.priceworksheet;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PriceWorksheet;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class PriceWorksheetDefaultsApplier extends DatabaseDefaultsApplier {
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        // The parent's defaults are applied first, so each value set below replaces any value it
        // gave to the same field.
        super.applyDefaults(applicant, valueContext);
        // The cast assumes the applicant is a PriceWorksheet; any other type throws
        // ClassCastException.
        PriceWorksheet priceWorksheet = (PriceWorksheet) applicant;
        priceWorksheet.setOrgId(applicationHomeVariable.getHomeOrgId());
        priceWorksheet.setStatusFlg(characterA);
        priceWorksheet.setType(characterA);
        // Currency is looked up from the home organisation, and its rate is fixed at one.
        priceWorksheet.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        priceWorksheet.setCurrRate(BigDecimal.ONE);
        priceWorksheet.setDueDate(BusinessUtility.today());
        // Default store is looked up by the home location id, not by the organisation.
        priceWorksheet.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Status, type and rfpType all start as 'A' and the agency flag as 'Y'.
        priceWorksheet.setAgencyFlg(characterY);
        priceWorksheet.setRfpType(characterA);
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    private final Character characterA = new Character('A');
    private final Character characterY = new Character('Y');
    private final ApplicationHomeVariable applicationHomeVariable;

    public PriceWorksheetDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
