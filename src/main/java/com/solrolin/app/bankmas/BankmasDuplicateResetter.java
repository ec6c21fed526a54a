/*
 * When a bank row is duplicated, bankId is cleared, since the copy would otherwise repeat the
 * bankId and orgId pair the bank block requires to be unique.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankmas;

public class BankmasDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }
    
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        Bankmas bankmas = (Bankmas) applicant;
        bankmas.setBankId(null);
    }
    
    @Override
    public void cleanup() {
    }
}
