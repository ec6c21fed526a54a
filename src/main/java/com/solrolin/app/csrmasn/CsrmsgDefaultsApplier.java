/*
 * Copies the document's employee onto each new Csrmsg row. initialize fetches the Csrmas value
 * context, applyDefaults reads empId from it, and cleanup releases it. Rows defaulted before
 * initialize or after cleanup are left unchanged.
 */
package com.solrolin.app.csrmasn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrmas;
import com.bririren.pst.entity.Csrmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrmsg csrmsg = (Csrmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // This cast throws ClassCastException if the header's empId is not a String.
                csrmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
