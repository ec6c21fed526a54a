package com.solrolin.app.scrnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ScrnlineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new ScrnlineKit with its starting values (uomQty, uomRatio, stkQty, unitWeight,
 * listPrice, netPrice, discChr, discNum, storeId).
 */
public class ScrnlineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public ScrnlineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final ScrnlineKit scrnlineKit = (ScrnlineKit) applicant;
        scrnlineKit.setUomQty(bigDecimalONE);
        scrnlineKit.setUomRatio(bigDecimalONE);
        scrnlineKit.setStkQty(bigDecimalONE);
        scrnlineKit.setUnitWeight(bigDecimalZERO);
        scrnlineKit.setListPrice(bigDecimalZERO);
        scrnlineKit.setNetPrice(bigDecimalZERO);
        scrnlineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        scrnlineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        scrnlineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
