/*
 * Fills a newly created delivery note line with fixed starting amounts and quantities, the home
 * org and the home location's default store. It then copies tax, discount, employee, department
 * and project from the header's value context and numbers the line from an injected calculator.
 * initialize must run before applyDefaults so the header context is known, and cleanup drops it
 * again. If the header context is missing, the header copy is skipped. The line number depends on
 * the calculator's current value tracking the block's highest line number.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Doline;
import com.bririren.pst.entity.Domas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Default values of a new delivery note line: a stock line of one unit, zero prices, the tax,
 * discount, employee, department and project of the delivery note, and the next line number.
 */
public class DolineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The framework hands over the new row as Object, so any applicant other than a Doline
        // fails here with a ClassCastException.
        Doline doline = (Doline) applicant;
        doline.setListPrice(bigDecimalZERO);
        doline.setNetPrice(bigDecimalZERO);
        doline.setLineTotal(bigDecimalZERO);
        doline.setLineTotalAftdisc(bigDecimalZERO);
        doline.setLineTotalNet(bigDecimalZERO);
        doline.setLineTax(bigDecimalZERO);
        doline.setLineTotalWithTax(bigDecimalZERO);
        // One unit in both the unit-of-measure and stock quantities, with a ratio of one, so a new
        // line starts as a single unit.
        doline.setUomQty(bigDecimalONE);
        doline.setStkQty(bigDecimalONE);
        doline.setUomRatio(bigDecimalONE);
        doline.setLineType(Character.valueOf('S'));
        doline.setOrgId(applicationHomeVariable.getHomeOrgId());
        // The default store of the home location.
        doline.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // Each header value is copied only when it is not null, so a missing header value
            // leaves the line's field as it was. The casts expect Strings for ids and discount
            // character and BigDecimals for rate and discount number.
            Object taxIdValue = headerValueContext.getContextValue("taxId");
            if (taxIdValue != null) {
                doline.setTaxId((String) taxIdValue);
            }
            Object taxRateValue = headerValueContext.getContextValue("taxRate");
            if (taxRateValue != null) {
                doline.setTaxRate((BigDecimal) taxRateValue);
            }
            Object discChrValue = headerValueContext.getContextValue("discChr");
            if (discChrValue != null) {
                doline.setDiscChr((String) discChrValue);
            }
            Object discNumValue = headerValueContext.getContextValue("discNum");
            if (discNumValue != null) {
                doline.setDiscNum((BigDecimal) discNumValue);
            }
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                doline.setEmpId((String) empIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                doline.setDeptId((String) deptIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                doline.setProjId((String) projIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // If no importer context holds the key, loadType is null and the line is always numbered.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // A null maximum (no lines yet) gives 0 + 1 = 1, and a maximum of 7 gives 8. The
            // maximum is cut to a long first, so 7.5 also gives 8.
            doline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the header's context by the Domas class name. The result is null when there is
        // no header, which applyDefaults tolerates.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Domas.class.getName());
    }

    @Override
    public void cleanup() {
        // Drops the header context so a later applyDefaults without initialize cannot read an old
        // header.
        headerValueContext = null;
    }

    public DolineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Written by initialize, cleared by cleanup and read only by applyDefaults.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
