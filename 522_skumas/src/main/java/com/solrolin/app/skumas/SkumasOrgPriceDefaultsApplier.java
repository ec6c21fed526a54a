/*
 * Fills a newly created SkumasOrgPrice row with starting values. It copies the SKU id from the
 * Skumas value context, sets every list, net and minimum price (normal and retail) to zero, and
 * picks the discount defaults from the "DiscFormat" setting. initialize must run before
 * applyDefaults so the Skumas context is available, and cleanup clears it again.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SkumasOrgPriceDefaultsApplier
        extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(final Object resultRow, final ValueContext[] candidateValueContexts) {
        super.applyDefaults(resultRow, candidateValueContexts);

        final SkumasOrgPrice skumasOrgPrice = (SkumasOrgPrice)resultRow;
        
        // The context is null when initialize found no Skumas context or after cleanup; skuId then
        // keeps whatever the superclass default step left.
        if (skumasValueContext != null) {
            skumasOrgPrice.setSkuId((String)skumasValueContext.getContextValue(SkumasOrgPriceDefaultsApplier.PROPERTY_SKU_ID));
        }
        
          skumasOrgPrice.setListPrice(BigDecimal.ZERO);
          skumasOrgPrice.setNetPrice(BigDecimal.ZERO);
          
        final String discChr = EpbCommonQueryUtility.getSetting("DiscFormat");
        
        // Only the setting "B" gives the 100% / 100 discount defaults, for both normal and retail.
        // A null, empty or any other value falls to the else branch and gives 0% / 0.
        if (discChr != null && discChr.length() != 0 && stringB.equals(discChr)) {
            skumasOrgPrice.setDiscChr(SkumasOrgPriceDefaultsApplier.HUNDRED_PERCENT);
            skumasOrgPrice.setDiscNum(SkumasOrgPriceDefaultsApplier.HUNDRED);
            skumasOrgPrice.setRetailDiscChr(SkumasOrgPriceDefaultsApplier.HUNDRED_PERCENT);
            skumasOrgPrice.setRetailDiscNum(SkumasOrgPriceDefaultsApplier.HUNDRED);
        } else {
            skumasOrgPrice.setDiscChr(SkumasOrgPriceDefaultsApplier.ZERO_PERCENT);
            skumasOrgPrice.setDiscNum(BigDecimal.ZERO);
            skumasOrgPrice.setRetailDiscChr(SkumasOrgPriceDefaultsApplier.ZERO_PERCENT);
            skumasOrgPrice.setRetailDiscNum(BigDecimal.ZERO);
        }
        
        skumasOrgPrice.setMinPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailListPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailNetPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailMinPrice(BigDecimal.ZERO);
    }
    
    
    
    @Override
    public void initialize(final ValueContext[] initialValueContexts) {
        super.initialize(initialValueContexts);
        
        // The lookup is by the Skumas class name and may return null, which applyDefaults allows
        // for.
        skumasValueContext = ValueContextUtility.findValueContext(initialValueContexts, Skumas.class.getName());
    }
    
    
    @Override
    public void cleanup() {
        super.cleanup();
        
        // Drops the reference so a later applyDefaults cannot copy a SKU id from a context left
        // over from a previous use.
        skumasValueContext = null;
    }    
    
    private static final String PROPERTY_SKU_ID = "skuId";
    
    private ValueContext skumasValueContext;
    
    private final String stringB = "B";    
    private static final String ZERO_PERCENT = "0%";
    private static final String HUNDRED_PERCENT = "100%";
    private static final BigDecimal HUNDRED = new BigDecimal(100);
}
