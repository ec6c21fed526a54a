/*
 * Fills in a new Arrecdtl row. Its four amounts start at zero, and currency, bank currency,
 * project and department are copied from the header context found by initialize. Its line number
 * is the calculator's current maximum plus one unless the row comes from an import. initialize
 * must run before applyDefaults for header values to be used, and cleanup drops that context
 * again.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Arrecdtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new receipt detail row starts with zero amounts in the header's currencies, the header's
 * customer account, project and department, and the next line number.
 */
public class ArrecdtlDefaultsApplier implements DefaultsApplier {

    /**
     * Sets fields in place on the passed object, which must be an Arrecdtl or the cast throws.
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Arrecdtl arrecdtl = (Arrecdtl) applicant;
        arrecdtl.setCurrAmt(bigDecimalZERO);
        arrecdtl.setHomeAmt(bigDecimalZERO);
        arrecdtl.setBankCurrAmt(bigDecimalZERO);
        arrecdtl.setBankHomeAmt(bigDecimalZERO);
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // A null header value leaves the row's own field as it was.
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                arrecdtl.setCurrId((String) currIdValue);
            }
            Object bankCurrIdValue = headerValueContext.getContextValue("bankCurrId");
            if (bankCurrIdValue != null) {
                arrecdtl.setBankCurrId((String) bankCurrIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                arrecdtl.setProjId((String) projIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                arrecdtl.setDeptId((String) deptIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            arrecdtl.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Finds the header's context by the Arrecbh class name. When none is passed it stays null
        // and no header values are copied.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Arrecbh.class.getName());
    }

    @Override
    public void cleanup() {
        // Dropping the header context keeps a later use from copying values from an old header.
        headerValueContext = null;
    }

    /**
     * maxLineNoCalculator is asked for the current highest line number each time a row is added.
     */
    public ArrecdtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize, cleared by cleanup, and read only in applyDefaults.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
