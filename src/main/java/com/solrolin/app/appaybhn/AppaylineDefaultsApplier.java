/*
 * Fills a new Appayline row with defaults: all amounts are zero and both rates are 1. The currency
 * starts as the home currency of the home organisation and is replaced by the header's currId when
 * one is set. initialize stores the Appaybh header context that applyDefaults reads and cleanup
 * clears, so initialize must run before applyDefaults. Line numbering follows maxLineNoCalculator
 * unless the importer's load type marks the row as loaded.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appayline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new settled-item row starts with zero amounts at rate 1 in the header's currency (else the
 * home currency) and takes the next line number.
 */
public class AppaylineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appayline appayline = (Appayline) applicant;
        appayline.setDr(bigDecimalZERO);
        appayline.setCr(bigDecimalZERO);
        appayline.setCurrDr(bigDecimalZERO);
        appayline.setCurrCr(bigDecimalZERO);
        appayline.setOpenAmt(bigDecimalZERO);
        appayline.setCurrOpenAmt(bigDecimalZERO);
        appayline.setClrOpenAmt(bigDecimalZERO);
        appayline.setGainlossAmt(bigDecimalZERO);
        appayline.setSrcClrAmt(bigDecimalZERO);
        appayline.setSrcClrCurrAmt(bigDecimalZERO);
        appayline.setCurrRate(bigDecimalONE);
        appayline.setClrCurrRate(bigDecimalONE);
        // The home currency lookup runs on every new row, even when the header's currency then
        // overwrites it.
        appayline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                appayline.setCurrId((String) currIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Numbering works as for detail rows: a null maximum gives 1 and a maximum of 3 gives
            // 4, with fractional maximums truncated first.
            appayline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // A null context is allowed; applyDefaults then keeps the home currency.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Appaybh.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public AppaylineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value must be a Number or null; any other type throws a ClassCastException out
     * of applyDefaults.
     */
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
