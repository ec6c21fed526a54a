/*
 * Fills a new Appaydtl row with defaults when the framework creates it. initialize must run first:
 * it finds the Appaybh header context among the value contexts and keeps it in headerValueContext,
 * which applyDefaults reads and cleanup drops. applyDefaults sets fixed starting values, copies
 * any non-null header fields over them, and numbers the row from maxLineNoCalculator unless the
 * importer's load type marks the row as loaded.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Appaybh;
import com.bririren.pst.entity.Appaydtl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A new payment detail row starts with zero amounts in the header's currencies, with the header's
 * cheque date, bank, project and department, and the next line number.
 */
public class AppaydtlDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Appaydtl appaydtl = (Appaydtl) applicant;
        appaydtl.setCurrAmt(bigDecimalZERO);
        appaydtl.setHomeAmt(bigDecimalZERO);
        appaydtl.setBankCurrAmt(bigDecimalZERO);
        appaydtl.setBankHomeAmt(bigDecimalZERO);
        // Both flags start as 'N' on every new row, whatever the header holds.
        appaydtl.setBlockFlg(Character.valueOf('N'));
        appaydtl.setGrioFlg(Character.valueOf('N'));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                appaydtl.setCurrId((String) currIdValue);
            }
            Object bankCurrIdValue = headerValueContext.getContextValue("bankCurrId");
            if (bankCurrIdValue != null) {
                appaydtl.setBankCurrId((String) bankCurrIdValue);
            }
            Object chkDateValue = headerValueContext.getContextValue("chkDate");
            if (chkDateValue != null) {
                appaydtl.setChkDate((Date) chkDateValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                appaydtl.setProjId((String) projIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                appaydtl.setDeptId((String) deptIdValue);
            }
            // The header's bankId and bankAcc land in the row's chkBankId and chkBankAcc, so the
            // source and target names differ here.
            Object chkBankIdValue = headerValueContext.getContextValue("bankId");
            if (chkBankIdValue != null) {
                appaydtl.setChkBankId((String) chkBankIdValue);
            }
            Object chkBankAccValue = headerValueContext.getContextValue("bankAcc");
            if (chkBankAccValue != null) {
                appaydtl.setChkBankAcc((String) chkBankAccValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The calculator's value is truncated to a long before one is added. With no rows
            // (null) the first row gets 1, and a current maximum of 7 gives 8; a fractional
            // maximum such as 7.5 also gives 8.
            appaydtl.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The context is looked up by the Appaybh class name; a null result is allowed and is
        // checked in applyDefaults.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Appaybh.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public AppaydtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Its current value is read as the highest line number so far and must be a Number or null.
     */
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
