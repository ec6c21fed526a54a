package com.solrolin.app.skumas;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasSuppPrice;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a supplier price row with the parent SKU's id and org, zero prices, the discount form and
 * the next sort number.
 */
public class SkumasSuppPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_SKU_ID = "skuId";

    private static final String PROPERTY_ORG_ID = "orgId";

    private ValueContext skumasValueContext;

    
    /** Apply default values on the given target.
     *
     * @param applicant the target to which the defaults are applied.
     * @param valueContexts the array of {@link com.bririren.framework.ValueContext ValueContext}, which may play critical role in determining default values.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SkumasSuppPrice skumasSuppPrice = (SkumasSuppPrice) applicant;
        if (skumasValueContext != null) {
            skumasSuppPrice.setSkuId((String) skumasValueContext.getContextValue(PROPERTY_SKU_ID));
            String homeorgId = (String) skumasValueContext.getContextValue(PROPERTY_ORG_ID);
            // A null or empty org in the parent leaves the row's org untouched.
            if (homeorgId != null && homeorgId.length() != 0) {
                skumasSuppPrice.setOrgId(homeorgId);
            }
        }
        
        skumasSuppPrice.setListPrice(BigDecimal.ZERO);
        skumasSuppPrice.setNetPrice(BigDecimal.ZERO);
        String discFormat = EpbCommonQueryUtility.getSetting("DiscFormat");
        // Only the exact value "B" gives 100%; this row has no retail discount fields.
        if (discFormat == null || discFormat.length() == 0 || !discFormatB.equals(discFormat)) {
            skumasSuppPrice.setDiscChr(ZERO_PERCENT);
            skumasSuppPrice.setDiscNum(BigDecimal.ZERO);
        } else {
            skumasSuppPrice.setDiscChr(HUNDRED_PERCENT);
            skumasSuppPrice.setDiscNum(HUNDRED);
        }

        // the sort number is only assigned when the line is not loaded from the clipboard (load types 0, 1 and 2)
        Object loadFromClipboard = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The loadFromSystemClipboard values are compared by reference, so only Integer objects
        // from the small-value cache match 0, 1 or 2; for those the sort number is left unset.
        if (loadFromClipboard == null || Integer.valueOf(0) != loadFromClipboard && Integer.valueOf(1) != loadFromClipboard && Integer.valueOf(2) != loadFromClipboard) {
            Object o = maxLineNoCalculator.getCurrentValue();
            // The sort number is the calculator's current maximum plus one, e.g. 7 gives 8; when
            // there is no value yet, 0 gives 1.
            skumasSuppPrice.setSortNum(
                    (o == null ? bigDecimalZERO : new BigDecimal(((Number) o).longValue())).add(ONE));
        }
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
        skumasValueContext = null;
    }
    
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    
    private final String discFormatB = "B";
    
    private static final BigDecimal ONE = BigDecimal.ONE;
    
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    
    private final Calculator maxLineNoCalculator;
    
    private static final String ZERO_PERCENT = "0%";
    
    private static final String HUNDRED_PERCENT = "100%";

    
    public SkumasSuppPriceDefaultsApplier(Calculator maxLineNoCalculator) {
        super();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
