/*
 * Fills a newly created tax row of a credit note. initialize must run before applyDefaults: it
 * finds the header's value context by the Crnmas class name and keeps it in a field, which
 * applyDefaults reads and cleanup clears. applyDefaults first sets fixed values: zero amounts, a
 * '+' sign and an 'N' print flag. It then copies whatever currency and tax values the header
 * holds. Last, it numbers the row one above the calculator's maximum, unless the row comes from an
 * import.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Crnmas;
import com.bririren.pst.entity.Crntax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new tax row of a credit note: the currency and tax of the credit note, zero
 * amounts and the next line number.
 */
public class CrntaxDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Crntax crntax = (Crntax) applicant;
        crntax.setAmt(bigDecimalZERO);
        crntax.setCurrAmt(bigDecimalZERO);
        crntax.setSrcAmt(bigDecimalZERO);
        crntax.setSrcCurrAmt(bigDecimalZERO);
        crntax.setTaxSign(Character.valueOf('+'));
        crntax.setPrintFlg(Character.valueOf('N'));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                crntax.setCurrId((String) currIdValue);
            }
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                // The context values are cast directly to String or BigDecimal, so a value of any
                // other type throws ClassCastException out of applyDefaults.
                crntax.setCurrRate((BigDecimal) currRateValue);
            }
            Object taxIdValue = headerValueContext.getContextValue("taxId");
            if (taxIdValue != null) {
                crntax.setTaxId((String) taxIdValue);
            }
            Object taxRateValue = headerValueContext.getContextValue("taxRate");
            if (taxRateValue != null) {
                crntax.setTaxRate((BigDecimal) taxRateValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // Example: if the calculator reports 3 existing lines as its maximum, the new tax row gets
        // 4; with no rows it reports null, which is read as 0, so the row gets 1.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            crntax.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The context is looked up once per initialize, not for every row, so every row created
        // until cleanup shares the same header context.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Crnmas.class.getName());
    }

    @Override
    public void cleanup() {
        // After cleanup, new rows get no header values until initialize runs again.
        headerValueContext = null;
    }

    public CrntaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * A null value means no header context is available, and the currency and tax copy in
     * applyDefaults is skipped.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
