/*
 * Fills in the starting values for a new per-organisation SKU price row. initialize finds the
 * parent Skumas value context and cleanup drops it, so applyDefaults can copy that parent's skuId
 * and stkId only between those two calls. It then sets every price to zero and chooses the
 * discount defaults from the DiscFormat setting.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SkumasOrgPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SKU_ID = "skuId";
    private static final String PROPERTY_STK_ID = "stkId";
    private ValueContext skumasValueContext;
    private static final String ZERO_PERCENT = "0%";
    private static final String HUNDRED_PERCENT = "100%";

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The superclass defaults run first, so each assignment below overrides whatever the
        // entity or DBT defaults put in those fields.
        super.applyDefaults(applicant, valueContexts);//set all default values in the DBT/entity
        final SkumasOrgPrice skumasOrgPrice = (SkumasOrgPrice) applicant;
        // If initialize was never called, or no Skumas context was found, skuId and stkId keep the
        // values the superclass left.
        if (skumasValueContext != null) {
            skumasOrgPrice.setSkuId((String) skumasValueContext.getContextValue(PROPERTY_SKU_ID));
            skumasOrgPrice.setStkId((String) skumasValueContext.getContextValue(PROPERTY_STK_ID));
        }
        skumasOrgPrice.setListPrice(BigDecimal.ZERO);
        skumasOrgPrice.setNetPrice(BigDecimal.ZERO);
        final String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
        // A null, empty or non-B setting gives 0% and 0 for both discounts. Exactly B gives 100%
        // and 100, so a DiscFormat of B yields discChr 100% with discNum 100, and the same for the
        // retail pair.
        if(discFormat == null || discFormat.length() == 0 || !stringB.equals(discFormat)){
            skumasOrgPrice.setDiscChr(ZERO_PERCENT);
            skumasOrgPrice.setDiscNum(BigDecimal.ZERO);
            skumasOrgPrice.setRetailDiscChr(ZERO_PERCENT);
            skumasOrgPrice.setRetailDiscNum(BigDecimal.ZERO);
        }else {
            skumasOrgPrice.setDiscChr(HUNDRED_PERCENT);
            skumasOrgPrice.setDiscNum(HUNDRED);
            skumasOrgPrice.setRetailDiscChr(HUNDRED_PERCENT);
            skumasOrgPrice.setRetailDiscNum(HUNDRED);
        }

        skumasOrgPrice.setMinPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailListPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailNetPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailMinPrice(BigDecimal.ZERO);

    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        skumasValueContext = ValueContextUtility.findValueContext(valueContexts, Skumas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        skumasValueContext = null;
    }
    
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    
    private final String stringB = "B";
}
