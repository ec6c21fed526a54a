package com.solrolin.app.sachgn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Sachgline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills a new Sachgline with its starting values (uomQty, uomRatio, stkQty, unitWeight, listPrice,
 * netPrice, discChr, discNum, storeId).
 */
public class SachglineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public SachglineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        final Sachgline sachgline = (Sachgline) applicant;
        sachgline.setUomQty(bigDecimalONE);
        sachgline.setUomRatio(bigDecimalONE);
        sachgline.setStkQty(bigDecimalONE);
        sachgline.setUnitWeight(bigDecimalZERO);
        sachgline.setListPrice(bigDecimalZERO);
        sachgline.setNetPrice(bigDecimalZERO);
        sachgline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        sachgline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        sachgline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
