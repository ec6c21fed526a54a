/*
 * Fills a new Doother row before the user edits it. initialize must run first: it finds the value
 * context named after Domas and keeps it in headerValueContext until cleanup clears it.
 * applyDefaults then copies the header's non-null values from that context. The line number comes
 * from the injected maxLineNoCalculator, except for rows that arrive through the importer with
 * load type 0, 1 or 2.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Doother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new other-charge row of a delivery note: a general-ledger row in the
 * currency, tax, department, project and employee of the delivery note, zero amounts and the next
 * line number.
 */
public class DootherDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Doother doother = (Doother) applicant;
        // Amounts start at zero rather than null. orgId always comes from the application's home
        // organisation, never from the header.
        doother.setDr(bigDecimalZERO);
        doother.setCr(bigDecimalZERO);
        doother.setCurrDr(bigDecimalZERO);
        doother.setCurrCr(bigDecimalZERO);
        doother.setAccType(Character.valueOf('G'));
        doother.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // Each header value is copied only when it is non-null, so a header without currId
            // leaves the row's currId as it already was.
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                doother.setCurrId((String) currIdValue);
            }
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                doother.setCurrRate((BigDecimal) currRateValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                doother.setDeptId((String) deptIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                doother.setProjId((String) projIdValue);
            }
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                doother.setEmpId((String) empIdValue);
            }
            Object taxIdValue = headerValueContext.getContextValue("taxId");
            if (taxIdValue != null) {
                doother.setTaxId((String) taxIdValue);
            }
            Object taxRateValue = headerValueContext.getContextValue("taxRate");
            if (taxRateValue != null) {
                doother.setTaxRate((BigDecimal) taxRateValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // A null loadType, or any value other than 0, 1 or 2, gets numbered. With a current
        // maximum of 7 the row gets 8, and with no maximum yet (null) it gets 1.
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // longValue drops any fraction of the maximum, so 7.5 also gives 8. The cast fails if
            // the calculator returns something that is not a Number.
            doother.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The lookup runs only here, so applyDefaults uses the header found in the context path
        // given to initialize, not in the one passed to applyDefaults. When no Domas context is
        // found the field stays null and only the fixed values are set.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Domas.class.getName());
    }

    @Override
    public void cleanup() {
        // Dropping the header keeps a later applyDefaults without a new initialize from copying a
        // stale header.
        headerValueContext = null;
    }

    public DootherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
