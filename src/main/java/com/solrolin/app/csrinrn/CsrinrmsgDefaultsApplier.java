/*
 * Copies the document's employee onto each new Csrinrmsg row. initialize looks up the Csrinrmas
 * value context, applyDefaults reads its empId, and cleanup drops the reference. applyDefaults
 * depends on initialize having run first; otherwise the field is null and the row keeps its own
 * values.
 */
package com.solrolin.app.csrinrn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Csrinrmas;
import com.bririren.pst.entity.Csrinrmsg;

/**
 * A new message row is made by the employee of its document.
 */
public class CsrinrmsgDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Csrinrmsg csrinrmsg = (Csrinrmsg) applicant;
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object empIdValue = headerValueContext.getContextValue("empId");
            if (empIdValue != null) {
                // A header empId that is not a String would make this cast throw
                // ClassCastException.
                csrinrmsg.setEmpId((String) empIdValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Csrinrmas.class.getName());
    }

    @Override
    public void cleanup() {
        headerValueContext = null;
    }

    public CsrinrmsgDefaultsApplier() {

    }

    private ValueContext headerValueContext;
}
