/*
 * Sets starting values on a new kit row under a delivery note line: unit quantities, zero list and
 * net prices, a stock line type and the home location's default store. It then copies discount,
 * department and project from the header and numbers the row from an injected calculator. Unlike
 * the line applier, it sets no org, tax, employee or line totals. initialize must first find the
 * Domas context, and cleanup clears it.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.DolineKit;
import com.bririren.pst.entity.Domas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Default values of a new kit row under a delivery note line: one unit, zero prices, the
 * discount, department and project of the delivery note, and the next line number.
 */
public class DolineKitDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Any applicant that is not a DolineKit fails here with a ClassCastException.
        DolineKit dolineKit = (DolineKit) applicant;
        dolineKit.setListPrice(bigDecimalZERO);
        dolineKit.setNetPrice(bigDecimalZERO);
        dolineKit.setUomQty(bigDecimalONE);
        dolineKit.setStkQty(bigDecimalONE);
        dolineKit.setUomRatio(bigDecimalONE);
        // The same 'S' line type as a new delivery note line.
        dolineKit.setLineType(Character.valueOf('S'));
        // The default store of the home location.
        dolineKit.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // Header values are copied only when not null. The casts expect a String discount
            // character and a BigDecimal discount number.
            Object discChrValue = headerValueContext.getContextValue("discChr");
            if (discChrValue != null) {
                dolineKit.setDiscChr((String) discChrValue);
            }
            Object discNumValue = headerValueContext.getContextValue("discNum");
            if (discNumValue != null) {
                dolineKit.setDiscNum((BigDecimal) discNumValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                dolineKit.setDeptId((String) deptIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                dolineKit.setProjId((String) projIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A null load type means the row did not come from the importer, so it is numbered.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is cut to a long and one is added: null gives 1, and 3 gives 4.
            dolineKit.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The header context is found by the Domas class name, not through the parent line. It is
        // null when absent, and then applyDefaults skips the header copy.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Domas.class.getName());
    }

    @Override
    public void cleanup() {
        // Clears the cached header so no later row is filled from a header of an earlier session.
        headerValueContext = null;
    }

    public DolineKitDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
