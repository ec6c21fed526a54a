/*
 * Copies the document's employee onto each new Csroutmsg row. initialize locates the Csroutmas
 * value context, applyDefaults reads its empId, and cleanup clears the reference. initialize must
 * come first; before it, or after cleanup, new rows are left unchanged.
 */
package com.solrolin.app.csroutn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csroutmas;
import com.bririren.pst.entity.Csroutmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsroutmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csroutmsg csroutmsg = (Csroutmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // The cast throws ClassCastException if the header holds an empId that is not a
                // String.
                csroutmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csroutmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsroutmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
