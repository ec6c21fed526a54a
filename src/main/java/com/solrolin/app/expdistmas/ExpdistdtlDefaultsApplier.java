/*
 * Sets up new distribution lines while the framework creates them. initialize picks the Expdistmas
 * value context out of the given contexts and keeps it until cleanup. Between those calls,
 * applyDefaults copies the header's key and dimension fields onto each new line. The line number
 * always comes from the calculator supplied at construction. Without a header context only the
 * fixed values and the line number are set.
 */
package com.solrolin.app.expdistmas;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Expdistdtl;
import com.bririren.pst.entity.Expdistmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * A new distribution row belongs to the home organisation, is open with no amount, and carries
 * the header's account, department, employee, project and reference.
 */
public class ExpdistdtlDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Expdistdtl expdistdtl = (Expdistdtl) applicant;
        expdistdtl.setAmount(bigDecimalZERO);
        expdistdtl.setOpenFlg(Character.valueOf('Y'));
        expdistdtl.setOrgId(applicationHomeVariable.getHomeOrgId());
        expdistdtl.setCreateUserId(applicationHomeVariable.getHomeUserId());
        expdistdtl.setLastupdateUserId(applicationHomeVariable.getHomeUserId());
        // The next line number is the current maximum (truncated to a whole number) plus one.
        final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
        expdistdtl.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(BigDecimal.ONE));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // ExpdistdtlDBT reads the lines back by MAS_REC_KEY, so a new line takes the header's key.
            Object recKeyValue = headerValueContext.getContextValue("recKey");
            if (recKeyValue != null) {
                // Going through toString and BigDecimal accepts any numeric type, and toBigInteger
                // drops any fraction, so "12.0" becomes 12.
                expdistdtl.setMasRecKey(new BigDecimal(recKeyValue.toString()).toBigInteger());
                // mainRecKey repeats masRecKey, the same pairing ExpCreateExpdistDetailAction uses
                // for generated lines.
                expdistdtl.setMainRecKey(expdistdtl.getMasRecKey());
            }
            Object csIdValue = headerValueContext.getContextValue("csId");
            if (csIdValue != null) {
                // Each copied dimension is cast to String, so a context value of another type
                // throws here.
                expdistdtl.setCsId((String) csIdValue);
            }
            Object deptIdValue = headerValueContext.getContextValue("deptId");
            if (deptIdValue != null) {
                expdistdtl.setDeptId((String) deptIdValue);
            }
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                expdistdtl.setEmpId((String) empIdValue);
            }
            Object projIdValue = headerValueContext.getContextValue("projId");
            if (projIdValue != null) {
                expdistdtl.setProjId((String) projIdValue);
            }
            Object refIdValue = headerValueContext.getContextValue("refId");
            if (refIdValue != null) {
                expdistdtl.setRefId((String) refIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The header is matched by the Expdistmas class name. applyDefaults tolerates a null
        // result by skipping the header copy.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Expdistmas.class.getName());
    }

    @Override
    public void cleanup() {
        // Dropping the reference keeps a later session from copying values from a header that is
        // no longer current.
        headerValueContext = null;
    }

    public ExpdistdtlDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * This is the framework Calculator, not the maths Calculator that ExpCreateExpdistDetailAction
     * uses.
     */
    private final Calculator maxLineNoCalculator;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
