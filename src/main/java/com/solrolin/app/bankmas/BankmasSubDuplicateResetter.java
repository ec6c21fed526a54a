/*
 * Prepares a copied BankmasSub by clearing its subBankId, so the duplicate does not keep the
 * source row's sub-bank id; initialize and cleanup do nothing.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.BankmasSub;

public class BankmasSubDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
        //nothing to be done
    }

    public void resetDuplicate(Object clone, ValueContext[] valueContexts) {
        final BankmasSub bankmasSub= (BankmasSub)clone;
        bankmasSub.setSubBankId(null);
    }

    public void cleanup() {
        //nothing to be done
    }
    
}
