/*
 * Fills a new invoice line from its batch header. initialize finds the header's value context
 * among the ones passed and keeps it in a field, applyDefaults reads the header's docDate and
 * analysis ids from it, and cleanup drops it. applyDefaults therefore relies on initialize having
 * run first; if it has not, it behaves as if there were no header.
 */
package com.solrolin.app.apinvbhn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Apinvline;
import com.bririren.pst.entity.Apinvmas;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A new invoice line starts dated as its header (else today) with zero amounts and the header's
 * analysis fields.
 */
public class ApinvlineDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Apinvline apinvline = (Apinvline) applicant;
        // With no header context, or a header whose docDate is null, docDate stays null and the
        // line falls back to today.
        Date docDate = apinvmasValueContext == null ? null : (Date) apinvmasValueContext.getContextValue("docDate");
        apinvline.setItemDate(docDate == null ? BusinessUtility.today() : docDate);
        // This runs after setItemDate, so the due date copies the date just chosen: the header
        // date or today.
        apinvline.setDueDate(apinvline.getItemDate());
        apinvline.setTaxRate(BigDecimal.ZERO);
        apinvline.setCurrInvAmt(BigDecimal.ZERO);
        apinvline.setCurrTaxAmt(BigDecimal.ZERO);
        apinvline.setCurrTotAmt(BigDecimal.ZERO);
        apinvline.setHomeInvAmt(BigDecimal.ZERO);
        apinvline.setHomeTaxAmt(BigDecimal.ZERO);
        apinvline.setHomeTotAmt(BigDecimal.ZERO);
        // Without a header the employee, department, project, vessel and marking fields are not
        // touched.
        if (apinvmasValueContext != null) {
            apinvline.setEmpId((String) apinvmasValueContext.getContextValue("empId"));
            apinvline.setDeptId((String) apinvmasValueContext.getContextValue("deptId"));
            apinvline.setProjId((String) apinvmasValueContext.getContextValue("projId"));
            apinvline.setVslId((String) apinvmasValueContext.getContextValue("vslId"));
            apinvline.setMarking((String) apinvmasValueContext.getContextValue("marking"));
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        apinvmasValueContext = ValueContextUtility.findValueContext(valueContexts, Apinvmas.class.getName());
    }

    public void cleanup() {
        apinvmasValueContext = null;
    }

    /**
     * Set only in initialize and cleared in cleanup, so it is null outside that window.
     */
    private ValueContext apinvmasValueContext;
}
