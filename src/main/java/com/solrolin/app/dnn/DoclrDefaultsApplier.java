/*
 * Sets up a new Doclr row with zero debit and credit amounts in both home and document currency,
 * header values taken from the Domas value context, and a line number. initialize finds the header
 * context and cleanup drops it, so header values are copied only between those two calls. The line
 * number comes from the current value of the calculator given to the constructor.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Doclr;
import com.bririren.pst.entity.Domas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new clearing row of a delivery note: the currency, department, project and
 * employee of the delivery note, zero amounts and the next line number.
 */
public class DoclrDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Doclr; any other type throws ClassCastException.
        Doclr doclr = (Doclr) applicant;
        doclr.setDr(bigDecimalZERO);
        doclr.setCr(bigDecimalZERO);
        doclr.setCurrDr(bigDecimalZERO);
        doclr.setCurrCr(bigDecimalZERO);
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // Each header value is copied only when it is non-null, so an empty header field
            // leaves the row's own value in place.
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                doclr.setCurrId((String) currIdValue);
            }
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                doclr.setCurrRate((BigDecimal) currRateValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                doclr.setDeptId((String) deptIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                doclr.setProjId((String) projIdValue);
            }
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                doclr.setEmpId((String) empIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            doclr.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Found by the Domas class name; when no such context exists this is null and
        // applyDefaults skips the header values.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Domas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    /**
     * The calculator's current value is read as the highest line number so far.
     */
    public DoclrDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
