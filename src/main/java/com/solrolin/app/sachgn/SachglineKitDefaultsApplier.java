package com.solrolin.app.sachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SachglineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new SachglineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, minPrice, discChr, discNum, storeId).
 */
public class SachglineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SachglineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final SachglineKit sachglineKit = (SachglineKit) applicant;
        sachglineKit.setUomQty(bigDecimalONE);
        sachglineKit.setUomRatio(bigDecimalONE);
        sachglineKit.setStkQty(bigDecimalONE);
        sachglineKit.setUnitWeight(bigDecimalZERO);
        sachglineKit.setListPrice(bigDecimalZERO);
        sachglineKit.setNetPrice(bigDecimalZERO);
        sachglineKit.setMinPrice(bigDecimalZERO);
        sachglineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sachglineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sachglineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
