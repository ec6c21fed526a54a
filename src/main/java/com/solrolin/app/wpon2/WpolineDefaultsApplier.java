/*
 * Fills a new Wpoline with starting values. applyDefaults() first runs the base
 * DatabaseDefaultsApplier and then sets the line's own values. Quantities and ratio start at one,
 * while prices, volume, weight and the follow-up quantity fields start at zero. The weight unit is
 * Kg and the complete flag is N. Discount and store come from system and location lookups.
 * initialize and cleanup only pass through to the base class.
 */
package com.solrolin.app.wpon2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wpoline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class WpolineDefaultsApplier
        extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character flagN = new Character('N');
    private final BigDecimal zeroValue = BigDecimal.ZERO;
    private final BigDecimal oneValue = BigDecimal.ONE;
    private final String uomKG = "Kg";

    public WpolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        BigDecimal uomQty;
        BigDecimal stkQty;
        BigDecimal uomRatio;
        BigDecimal listPrice;
        BigDecimal netPrice;
        BigDecimal volumn;

           // The base defaults run first, so every field set below overwrites whatever the base
           // applier put there.
           super.applyDefaults(applicant, valueContexts);        
                Wpoline target = (Wpoline) applicant;
        uomQty = oneValue;
        stkQty = oneValue;
        uomRatio = oneValue;
        listPrice = zeroValue;
        netPrice = zeroValue;
        volumn = zeroValue;
        BigDecimal unitWeight = zeroValue;
        String unitWeightUom = uomKG;
        // Discount character and number are read from the system defaults on every call, not
        // cached in fields.
        String discChr = EpbCommonSysUtility.getDefDiscChr();
        BigDecimal discNum = EpbCommonSysUtility.getDefDiscNum();
        // The default store depends on the home location of the ApplicationHomeVariable given to
        // the constructor, so each new line gets that location's store.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
        target.setUomQty(uomQty);
        target.setStkQty(stkQty);
        target.setUomRatio(uomRatio);
        target.setListPrice(listPrice);
        target.setNetPrice(netPrice);
        target.setVolumn(volumn);
        target.setUnitWeight(unitWeight);
        target.setUnitWeightUom(unitWeightUom);
        target.setDiscChr(discChr);
        target.setDiscNum(discNum);
        target.setStoreId(storeId);
        target.setCompleteFlg(flagN);
        // The five quantity counters from iqcQty to sinvQty all start at zero for a new line.
        target.setIqcQty(zeroValue);
        target.setWgrrQty(zeroValue);
        target.setWgrQty(zeroValue);
        target.setWrnsQty(zeroValue);
        target.setSinvQty(zeroValue);
    }

    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
