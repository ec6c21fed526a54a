/*
 * Fills new Csrcommrmsg rows from their Csrcommrmas header. initialize keeps the header's value
 * context found by class name, applyDefaults copies empId from it, and cleanup forgets it. A row
 * is filled only when applyDefaults runs after initialize and before cleanup.
 */
package com.solrolin.app.csrcommrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrcommrmas;
import com.bririren.pst.entity.Csrcommrmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrcommrmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrcommrmsg csrcommrmsg = (Csrcommrmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // The cast throws ClassCastException if the header's empId is not a String.
                csrcommrmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // A null result, when no header context is in the array, makes applyDefaults skip the
        // copy.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrcommrmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrcommrmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
