/*
 * Sets starting values on a new Bankrecline row. initialize must run first to find the header's
 * value context, from which applyDefaults copies the bank currency, employee, project and
 * department; cleanup drops that context again. The line number comes from the injected calculator
 * holding the current maximum, unless the row is being loaded by the importer.
 */
package com.solrolin.app.bankrecn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bankrecline;
import com.bririren.pst.entity.Bankrecmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new reconciliation line starts dated today with zero amounts at rate 1 in the header's bank
 * currency, with the header's employee, project and department, and the next line number.
 */
public class BankreclineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant is cast without a check, so it must be a Bankrecline.
        Bankrecline bankrecline = (Bankrecline) applicant;
        bankrecline.setCurrDr(bigDecimalZERO);
        bankrecline.setCurrCr(bigDecimalZERO);
        bankrecline.setDr(bigDecimalZERO);
        bankrecline.setCr(bigDecimalZERO);
        bankrecline.setCurrRate(bigDecimalONE);
        bankrecline.setReverseFlg(Character.valueOf('N'));
        bankrecline.setItemDate(BusinessUtility.today());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("bankCurrId");
            if (currIdValue != null) {
                // The casts assume the header holds these values as strings; a value of another
                // type throws ClassCastException.
                bankrecline.setCurrId((String) currIdValue);
            }
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                bankrecline.setEmpId((String) empIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                bankrecline.setProjId((String) projIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                bankrecline.setDeptId((String) deptIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // loadFromSystemClipboard is looked up in the importer's context; a missing value means an
        // ordinary insert and always takes the next number.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            bankrecline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Finds the header's context by the Bankrecmas class name; it stays null when the path has
        // none, and the header values are then skipped.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Bankrecmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public BankreclineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize and cleared by cleanup; every applyDefaults call in between reads the same
     * header context.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
