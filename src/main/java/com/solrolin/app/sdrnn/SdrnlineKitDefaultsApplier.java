package com.solrolin.app.sdrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SdrnlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new SdrnlineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, discNum, storeId).
 */
public class SdrnlineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SdrnlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SdrnlineKit sdrnlineKit = (SdrnlineKit) applicant;
        sdrnlineKit.setUomQty(bigDecimalONE);
        sdrnlineKit.setUomRatio(bigDecimalONE);
        sdrnlineKit.setStkQty(bigDecimalONE);
        sdrnlineKit.setUnitWeight(bigDecimalZERO);
        sdrnlineKit.setListPrice(bigDecimalZERO);
        sdrnlineKit.setNetPrice(bigDecimalZERO);
        sdrnlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sdrnlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
