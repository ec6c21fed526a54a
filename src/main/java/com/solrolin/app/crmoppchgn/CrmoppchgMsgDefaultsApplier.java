/*
 * Sets defaults on a new CrmoppchgMsg line: the subject of the parent opportunity and the current
 * time. initialize finds the Crmoppchg context once, applyDefaults reads its subject value, and
 * cleanup drops the reference, so the three calls must run in that order.
 */
package com.solrolin.app.crmoppchgn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Crmoppchg;
import com.bririren.pst.entity.CrmoppchgMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Date;

public class CrmoppchgMsgDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext crmoppchgValueContext;
    /**
     * This is the property name read from the parent context. The value found there is cast to
     * String and may be null.
     */
    private String PROPERTY_SUBJECT = "subject";

    /** Creates a new instance of CrmoppchgMsgDefaultsApplier */
    public CrmoppchgMsgDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        CrmoppchgMsg crmoppchgMsg = (CrmoppchgMsg) applicant;
        // The subject is copied from the parent opportunity only when its context was found in
        // initialize.
        if (crmoppchgValueContext != null) {
            crmoppchgMsg.setSubject((String) crmoppchgValueContext.getContextValue(PROPERTY_SUBJECT));
        }
        // The message date is set on every call and holds the current clock time, including hours
        // and minutes.
        crmoppchgMsg.setMsgDate(new Date());
    }

    public void initialize(ValueContext[] valueContexts) {
        // Kept until cleanup, so applyDefaults relies on initialize having run first.
        crmoppchgValueContext = ValueContextUtility.findValueContext(valueContexts, Crmoppchg.class.getName());
    }

    public void cleanup() {
        crmoppchgValueContext = null;
    }
    
}
