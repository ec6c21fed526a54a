/*
 * Resets a copied BankmasSurcharge so the duplicate is stored under a new surcharge id; initialize
 * and cleanup need no work.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.BankmasSurcharge;

public class BankmasSurchargeDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
        //nothing to be done
    }

    public void resetDuplicate(Object clone, ValueContext[] valueContexts) {
        final BankmasSurcharge bankmasSurcharge= (BankmasSurcharge)clone;
        // Setting surchargeId to null keeps the clone from carrying the source row's id.
        bankmasSurcharge.setSurchargeId(null);
    }

    public void cleanup() {
        //nothing to be done
    }
    
}
