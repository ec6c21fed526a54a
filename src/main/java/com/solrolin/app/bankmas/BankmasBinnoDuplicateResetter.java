/*
 * When a BIN row is duplicated, binNo is cleared, since a copy keeping the same binNo and orgId
 * would fail the block's uniqueness rule.
 */
package com.solrolin.app.bankmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.BankmasBinno;

public class BankmasBinnoDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }
    
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        BankmasBinno bankmasBinno = (BankmasBinno) applicant;
        bankmasBinno.setBinNo(null);
    }
    
    @Override
    public void cleanup() {
    }
}
