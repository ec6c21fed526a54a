/*
 * Fills new Csrcompmsg rows from their Csrcompmas header. initialize finds and keeps the header's
 * value context by class name, applyDefaults copies empId from it, and cleanup releases it. The
 * copy therefore happens only between initialize and cleanup.
 */
package com.solrolin.app.csrcompn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrcompmas;
import com.bririren.pst.entity.Csrcompmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrcompmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrcompmsg csrcompmsg = (Csrcompmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // A non-String empId makes this cast throw ClassCastException.
                csrcompmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // When no header context is found the field is null and applyDefaults leaves empId
        // untouched.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrcompmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrcompmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
