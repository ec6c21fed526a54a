/*
 * Gives a new Ssline row its starting values: line type 'S', the home organisation, unit and stock
 * quantities and unit ratio of one, and zero list and net prices. It also sets the system's
 * default discount code and number, the default store of the home location, and a line number one
 * above the calculator's current maximum. The discount and store values come from static Epb
 * utility calls made on every applyDefaults and are not kept in the applier.
 */
package com.solrolin.app.ssn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Ssline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

/**
 * Fills in the defaults of a new Ssline row: orgId, uomQty 1, stkQty 1, uomRatio 1, listPrice 0, netPrice 0, default discount, default store of the location, the next line number.
 */
public class SslineDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public SslineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        final Ssline ssline = (Ssline) applicant;
        ssline.setLineType(Character.valueOf('S'));
        ssline.setOrgId(applicationHomeVariable.getHomeOrgId());
        ssline.setUomQty(BigDecimal.ONE);
        ssline.setStkQty(BigDecimal.ONE);
        ssline.setUomRatio(BigDecimal.ONE);
        ssline.setListPrice(BigDecimal.ZERO);
        ssline.setNetPrice(BigDecimal.ZERO);
        ssline.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        ssline.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        // The store follows the home location from applicationHomeVariable, not the locId of the
        // header the line belongs to.
        ssline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
        // Example: a maximum of 12 gives lineNo 13, and with no maximum the first line is 1.
        final BigDecimal maxLineNo = maxLineNoObject == null ? BigDecimal.ZERO : new BigDecimal(((Number) maxLineNoObject).longValue());
        ssline.setLineNo(maxLineNo.add(BigDecimal.ONE));
    }

    @Override
    public void cleanup() {
    }
}
