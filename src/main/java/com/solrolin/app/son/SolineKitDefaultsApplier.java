/*
 * Sets starting values on a new SolineKit row from fixed constants, the home organisation and home
 * location in ApplicationHomeVariable, system default discount settings, and a line number one
 * above the calculator's current maximum. The discount defaults and the store are fetched through
 * utility calls each time applyDefaults runs.
 */
package com.solrolin.app.son;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SolineKit;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new SolineKit row: orgId, uomQty 1, stkQty 1, uomRatio 1, listPrice 0, netPrice 0, default discount, default store of the location, the next line number.
 */
public class SolineKitDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public SolineKitDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final SolineKit solineKit = (SolineKit) applicant;
        // Line type S and purchase unit quantity, ratio and stock quantity of one are set as well.
        solineKit.setLineType(Character.valueOf('S'));
        solineKit.setPurUomQty(BigDecimal.ONE);
        solineKit.setPurUomRatio(BigDecimal.ONE);
        solineKit.setPurStkQty(BigDecimal.ONE);
        solineKit.setOrgId(applicationHomeVariable.getHomeOrgId());
        solineKit.setUomQty(BigDecimal.ONE);
        solineKit.setStkQty(BigDecimal.ONE);
        solineKit.setUomRatio(BigDecimal.ONE);
        // Both prices start at zero rather than null.
        solineKit.setListPrice(BigDecimal.ZERO);
        solineKit.setNetPrice(BigDecimal.ZERO);
        solineKit.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        solineKit.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store comes from the home location in the application context.
        solineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        solineKit.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
