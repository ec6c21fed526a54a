/*
 * Fills a new SkumasOrgPrice record with discount values chosen by DiscFormat and with zeroed
 * prices, and links it to its parent Plumas row by copying skuId from the Plumas value context.
 * initialize must run before applyDefaults to locate that context, and cleanup drops it
 * afterwards.
 */
package com.solrolin.app.plumas.importer;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Plumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class SkumasOrgPriceDefaultsApplier extends DatabaseDefaultsApplier{
    
    private static final String PROPERTY_SKU_ID = "skuId";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_ID = "stkId";
    /**
     * Read once for each instance, during construction.
     */
    final private String discFormatSetting = EpbCommonQueryUtility.getSetting("DiscFormat");
    final private String codeB;
    final private String zeroPercent;
    final private String hundredPercent;
    final private BigDecimal hundred;
    final private Character noFlag;
    final private Character yesFlag;
    /**
     * Set by initialize and cleared by cleanup; it stays null when no Plumas context was passed,
     * and then skuId keeps whatever value the base defaults gave it.
     */
    private ValueContext plumasValueContext;
    
    public SkumasOrgPriceDefaultsApplier(){
        super();
        codeB = "B";
        zeroPercent = "0%";
        hundredPercent = "100%";
        hundred = new BigDecimal(100);
        noFlag = new Character('N');
        yesFlag = new Character('Y');
    
    }    
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        SkumasOrgPrice p = (SkumasOrgPrice) applicant;
        // Exactly "B" gives "100%" and 100; null, empty or any other value gives "0%" and 0.
        if(discFormatSetting == null || discFormatSetting.length() == 0 || !codeB.equals(discFormatSetting) ) {
            p.setDiscChr(zeroPercent);
            p.setDiscNum(BigDecimal.ZERO);
            p.setRetailDiscChr(zeroPercent);
            p.setRetailDiscNum(BigDecimal.ZERO);
        }
        else{
            p.setDiscChr(hundredPercent);
            p.setDiscNum(hundred);
            p.setRetailDiscChr(hundredPercent);
            p.setRetailDiscNum(hundred);
        }
        p.setListPrice(BigDecimal.ZERO);
        p.setNetPrice(BigDecimal.ZERO);
        p.setMinPrice(BigDecimal.ZERO);
        p.setRetailListPrice(BigDecimal.ZERO);
        p.setRetailNetPrice(BigDecimal.ZERO);
        p.setRetailMinPrice(BigDecimal.ZERO);
        if(plumasValueContext != null){
            // The value is cast to String, so a non-String skuId in the context throws
            // ClassCastException.
            p.setSkuId((String) plumasValueContext.getContextValue(PROPERTY_SKU_ID));
        }
    }

    @Override
    public void initialize(ValueContext[] vc) {
        super.initialize(vc);
        // The lookup key is the fully qualified Plumas class name.
        plumasValueContext = ValueContextUtility.findValueContext(vc, Plumas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        plumasValueContext = null;
    }
}
