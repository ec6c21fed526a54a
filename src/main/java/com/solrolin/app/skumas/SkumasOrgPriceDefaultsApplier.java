/*
 * Fills a new SkumasOrgPrice line with starting values. It takes the SKU and stock ids from the
 * parent Skumas context, zeroes every price and the standard cost, and sets discounts from the
 * DiscFormat setting. initialize finds the context registered under the Skumas class name and
 * keeps it in a field, applyDefaults reads from it for each line, and cleanup drops it, so the
 * calls must come in that order.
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
    

    
    /** Apply default values on the given target.
     *
     * @param applicant the target to which the defaults are applied.
     * @param valueContexts the array of {@link com.bririren.framework.ValueContext ValueContext}, which may play critical role in determining default values.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SkumasOrgPrice skumasOrgPrice = (SkumasOrgPrice) applicant;
        // Without a Skumas context, for example when initialize was not called, the ids keep
        // whatever the base class set. Context values are cast to String, so a value of another
        // type throws ClassCastException.
        if (skumasValueContext != null) {
            skumasOrgPrice.setSkuId((String) this.skumasValueContext.getContextValue(PROPERTY_SKU_ID));
            skumasOrgPrice.setStkId((String)skumasValueContext.getContextValue(PROPERTY_STK_ID));
        }
            
        skumasOrgPrice.setListPrice(BigDecimal.ZERO);
        skumasOrgPrice.setNetPrice(BigDecimal.ZERO);
        String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
        // DiscFormat is read on each call. Only an exact "B" gives 100% discounts, while null,
        // empty or other values give 0%.
        if (discFormat == null || discFormat.length() == 0 || !discFormatB.equals(discFormat)) {
            skumasOrgPrice.setDiscChr(ZERO_PERCENT);
            skumasOrgPrice.setDiscNum(BigDecimal.ZERO);
            skumasOrgPrice.setRetailDiscChr(ZERO_PERCENT);
            skumasOrgPrice.setRetailDiscNum(BigDecimal.ZERO);
        } else {
            skumasOrgPrice.setDiscChr(HUNDRED_PERCENT);
            skumasOrgPrice.setDiscNum(HUNDRED);
            skumasOrgPrice.setRetailDiscChr(HUNDRED_PERCENT);
            skumasOrgPrice.setRetailDiscNum(HUNDRED);
        }
        skumasOrgPrice.setMinPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailListPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailNetPrice(BigDecimal.ZERO);
        skumasOrgPrice.setRetailMinPrice(BigDecimal.ZERO);

        
        skumasOrgPrice.setStdCost(BigDecimal.ZERO);

    }

    /** Initialize <code>DatabaseDefaultsApplier</code>.
     * @param valueContexts contexts with which the <code>DatabaseDefaultsApplier</code> should be initialized. 
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        skumasValueContext = ValueContextUtility.findValueContext(valueContexts, Skumas.class.getName());
        
    }

    /** Perform cleanup once application of defaults is finished.
     *
     */
    @Override
    public void cleanup() {
        super.cleanup();
        // Clearing the field stops a later applyDefaults from copying ids from the Skumas record
        // of a finished run.
        skumasValueContext = null;

    }
    
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    
    private final String discFormatB = "B";
    
    private static final String ZERO_PERCENT = "0%";
    
    private static final String HUNDRED_PERCENT = "100%";

}
