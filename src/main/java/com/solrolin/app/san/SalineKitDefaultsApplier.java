package com.solrolin.app.san;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SalineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new SalineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight, listPrice,
 * netPrice, minPrice, discChr, discNum, storeId).
 */
public class SalineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SalineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SalineKit salineKit = (SalineKit) applicant;
        salineKit.setUomQty(bigDecimalONE);
        salineKit.setUomRatio(bigDecimalONE);
        salineKit.setStkQty(bigDecimalONE);
        salineKit.setUnitWeight(bigDecimalZERO);
        salineKit.setListPrice(bigDecimalZERO);
        salineKit.setNetPrice(bigDecimalZERO);
        salineKit.setMinPrice(bigDecimalZERO);
        salineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        salineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        salineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
