/*
 * Copies the document's employee onto each new Csrinmsg row. initialize finds the Csrinmas value
 * context among those given, applyDefaults reads its empId, and cleanup drops the reference.
 * initialize must run before applyDefaults; until then, or after cleanup, the field is null and
 * rows are left unchanged.
 */
package com.solrolin.app.csrinn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrinmas;
import com.bririren.pst.entity.Csrinmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrinmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrinmsg csrinmsg = (Csrinmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // A header empId that is not a String would make this cast throw
                // ClassCastException.
                csrinmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrinmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrinmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
