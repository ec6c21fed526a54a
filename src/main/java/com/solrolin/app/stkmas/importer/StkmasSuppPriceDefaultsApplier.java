/*
 * Fills a new supplier price row with starting values during import: zero list and net prices, the
 * system default discount, and the home organisation with its home currency. initialize looks up
 * the stock master context once per run so that applyDefaults can copy its stkId into each row,
 * and cleanup drops it. A row defaulted outside that window keeps whatever stkId it had.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasSuppPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext stkmasValueContext;
    /**
     * Home organisation ID, read once in the constructor and reused on every row for both the org
     * and the currency lookup.
     */
    private final String orgId;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        StkmasSuppPrice stkmasSuppPrice = (StkmasSuppPrice) applicant;
        stkmasSuppPrice.setListPrice(BigDecimal.ZERO);
        stkmasSuppPrice.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasSuppPrice.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasSuppPrice.setNetPrice(BigDecimal.ZERO);
        stkmasSuppPrice.setOrgId(orgId);
        stkmasSuppPrice.setCurrId(EpbCommonQueryUtility.getHomeCurrId(orgId));
        // Null when no context for the Stkmas class was passed to initialize.
        if (stkmasValueContext != null) {
            stkmasSuppPrice.setStkId((String) stkmasValueContext.getContextValue(PROPERTY_STK_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        stkmasValueContext = null;
    }

    public StkmasSuppPriceDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.orgId = applicationHomeVariable.getHomeOrgId();
    }
}
