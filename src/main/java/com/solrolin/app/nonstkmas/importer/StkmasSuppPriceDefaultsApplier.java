/*
 * Supplies defaults for a new STKMAS_SUPP_PRICE row during import, building on the base applier.
 * applyDefaults sets zero list and net prices and the system default discount. It assigns the home
 * organization captured at construction, together with that organization's home currency, and the
 * stock id from the stock master context found by initialize. Unless the row comes from a
 * clipboard load, it also assigns a running sort number from the shared line-number calculator.
 * cleanup clears the context reference.
 */
package com.solrolin.app.nonstkmas.importer;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;

public class StkmasSuppPriceDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_STK_ID = "stkId";
    private final String orgId;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private ValueContext stkmasValueContext;
    private final BigDecimal bigDecimalZERO;
    /**
     * Gives the current running line number, from which the next sort number is computed.
     */
    private final Calculator maxLineNoCalculator;

    public StkmasSuppPriceDefaultsApplier(ApplicationHomeVariable ahv, Calculator maxLineNoCalculator) {
        super();
        this.bigDecimalZERO = BigDecimal.ZERO;
        this.orgId = ahv.getHomeOrgId();
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object bean, ValueContext[] valueContexts) {
        super.applyDefaults(bean, valueContexts);
        final StkmasSuppPrice stkmasSuppPrice = (StkmasSuppPrice) bean;

        //set value of NUMBER type to BigDecimal.ZERO
        stkmasSuppPrice.setListPrice(BigDecimal.ZERO);
        //Set default discount from sys param
        stkmasSuppPrice.setDiscNum(EpbCommonSysUtility.getDefDiscNum());
        stkmasSuppPrice.setDiscChr(EpbCommonSysUtility.getDefDiscChr());
        stkmasSuppPrice.setNetPrice(BigDecimal.ZERO);

        stkmasSuppPrice.setOrgId(this.orgId);
        stkmasSuppPrice.setCurrId(EpbCommonQueryUtility.getHomeCurrId(this.orgId));

        //set stkId if any
        if (this.stkmasValueContext != null) {
            stkmasSuppPrice.setStkId((String) this.stkmasValueContext.getContextValue(StkmasSuppPriceDefaultsApplier.PROPERTY_STK_ID));
        }

        //avoid calculating running line no. if loadFromSystemClipboard
        final Object loadFromSystemClipboard = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A sort number is assigned unless the importer context holds loadFromSystemClipboard with
        // the value 0, 1 or 2; a missing value is treated like any other value, so the number is
        // still assigned.
        if (loadFromSystemClipboard == null || (0 == (Integer) loadFromSystemClipboard || 1 == (Integer) loadFromSystemClipboard || 2 == (Integer) loadFromSystemClipboard) == false) {
            Object runningLineNoCalcResult = this.maxLineNoCalculator.getCurrentValue();
            // The next number is the calculator's current value, truncated to a long, plus one: a
            // current value of 4 gives sortNum 5, and with no current value the row gets 1.
            final BigDecimal thisLineNo = (runningLineNoCalcResult == null ? this.bigDecimalZERO : new BigDecimal(((Number) runningLineNoCalcResult).longValue())).add(StkmasSuppPriceDefaultsApplier.ONE);
            stkmasSuppPrice.setSortNum(thisLineNo);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        this.stkmasValueContext = ValueContextUtility.findValueContext(valueContexts, Stkmas.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.stkmasValueContext = null;
    }
}
