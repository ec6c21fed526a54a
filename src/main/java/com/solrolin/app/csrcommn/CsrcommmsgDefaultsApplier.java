/*
 * Fills new Csrcommmsg rows from the surrounding Csrcommmas header. initialize finds the header's
 * value context by class name and keeps it, applyDefaults reads empId from it, and cleanup drops
 * it. applyDefaults therefore copies anything only between those two calls.
 */
package com.solrolin.app.csrcommn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrcommmas;
import com.bririren.pst.entity.Csrcommmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrcommmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrcommmsg csrcommmsg = (Csrcommmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // A non-String empId would fail this cast with a ClassCastException.
                csrcommmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // If the lookup gives null because no header context is present, applyDefaults leaves
        // empId as it was.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrcommmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrcommmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
