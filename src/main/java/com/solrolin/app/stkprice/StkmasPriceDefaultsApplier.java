/*
 * Fills a new StkmasPrice with defaults on top of the base class defaults. It sets the home
 * organization, zero prices and costs, and wholesale and retail discount pairs chosen from the
 * DiscFormat setting, which the constructor reads once. Only "B" gives "100%" with 100; null,
 * empty, "A" or any other value gives "0%" with zero. initialize and cleanup only delegate to the
 * base class.
 */
package com.solrolin.app.stkprice;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.StkmasPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

public class StkmasPriceDefaultsApplier extends DatabaseDefaultsApplier{
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so every assignment below overrides them.
        super.applyDefaults(applicant, valueContexts);
        StkmasPrice stkmasPrice = (StkmasPrice)applicant;
        stkmasPrice.setOrgId((String)applicationHomeVariable.getHomeOrgId());
        stkmasPrice.setListPrice(BigDecimal.ZERO);
        
        // disc format "B" defaults to 100%, anything else to 0%
        if(discFormatSetting == null || discFormatSetting.length() == 0){
            stkmasPrice.setDiscChr(zeroPercent);
            stkmasPrice.setDiscNum(BigDecimal.ZERO);
        }else if(stringA.equals(discFormatSetting)){
            stkmasPrice.setDiscChr(zeroPercent);
            stkmasPrice.setDiscNum(BigDecimal.ZERO);
        }else if(stringB.equals(discFormatSetting)){
            stkmasPrice.setDiscChr(hundredPercent);
            stkmasPrice.setDiscNum(hundred);
        }else{
            stkmasPrice.setDiscChr(zeroPercent);
            stkmasPrice.setDiscNum(BigDecimal.ZERO);
        }
        
        stkmasPrice.setNetPrice(BigDecimal.ZERO);
        stkmasPrice.setMinPrice(BigDecimal.ZERO);
        stkmasPrice.setStdCost(BigDecimal.ZERO);
        
        stkmasPrice.setRetailListPrice(BigDecimal.ZERO);
        
        // Retail repeats the same branches, so the retail discount pair always matches the
        // wholesale pair.
        if(discFormatSetting == null || discFormatSetting.length() == 0){
            stkmasPrice.setRetailDiscChr(zeroPercent);
            stkmasPrice.setRetailDiscNum(BigDecimal.ZERO);
        }else if(stringA.equals(discFormatSetting)){
            stkmasPrice.setRetailDiscChr(zeroPercent);
            stkmasPrice.setRetailDiscNum(BigDecimal.ZERO);
        }else if(stringB.equals(discFormatSetting)){
            stkmasPrice.setRetailDiscChr(hundredPercent);
            stkmasPrice.setRetailDiscNum(hundred);
        }else{
            stkmasPrice.setRetailDiscChr(zeroPercent);
            stkmasPrice.setRetailDiscNum(BigDecimal.ZERO);
        }
        
        stkmasPrice.setRetailNetPrice(BigDecimal.ZERO);
        stkmasPrice.setRetailMinPrice(BigDecimal.ZERO);
    }
    
    /**
     * The value has scale 0, so discNum is set to plain 100.
     */
    private final BigDecimal hundred = new BigDecimal(100);
    private final String stringA = "A";
    private final String stringB = "B";
    private final String zeroPercent = "0%";
    private final String hundredPercent = "100%";
    
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Read once per applier, so a later change to the setting is not seen by this instance. A
     * non-String setting fails the cast at construction.
     */
    private final String discFormatSetting;
    
    public StkmasPriceDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        discFormatSetting = (String)EpbCommonQueryUtility.getSetting("DiscFormat");
    }
}
