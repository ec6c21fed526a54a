/*
 * Nulls one field on the applicant, chosen by its type: the UEN on a B2bmas, the email address on
 * a B2buser, or the app id on a B2buserApp.
 */
package com.solrolin.app.b2bmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.B2bmas;
import com.bririren.pst.entity.B2buser;
import com.bririren.pst.entity.B2buserApp;

public class B2bmasDuplicateResetter implements DuplicateResetter {
    
    // constructor
    public B2bmasDuplicateResetter() {
    }
        
    public void initialize(ValueContext[] valueContexts) {    
    }
    
    /**
     * Applicants of any other type fall through every branch and come back untouched.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final ApplicationHome aplicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    
        // Nothing is reset when the contexts hold no ApplicationHome, even for a matching type.
        if (aplicationHome == null) {
            return;
        } else if (applicant instanceof B2bmas) {
            final B2bmas b2bmas = (B2bmas)applicant;
            b2bmas.setUen(null);
        } else if (applicant instanceof B2buser) {
            final B2buser b2buser = (B2buser)applicant;
            b2buser.setEmailAddr(null);
        } else if (applicant instanceof B2buserApp) {
            final B2buserApp b2buserApp = (B2buserApp)applicant;
            b2buserApp.setB2bappId(null);
        }
        
    }
    
    public void cleanup() {
    }

}
