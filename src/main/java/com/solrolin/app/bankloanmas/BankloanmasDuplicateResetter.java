/*
 * Clears the fields of a duplicated loan or interest-rate row that must not carry over to the
 * copy. No state is kept, so initialize and cleanup do nothing.
 */
package com.solrolin.app.bankloanmas;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankloanmas;
import com.bririren.pst.entity.BankloanmasIntRate;

public class BankloanmasDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    /**
     * One resetter type serves both blocks, so the applicant's type selects the branch; applicants
     * of any other type are left unchanged.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        if (applicant instanceof Bankloanmas) {
            Bankloanmas bankloanmas = (Bankloanmas) applicant;
            // loanId must be unique, so the copy starts without one. The credit limit and amounts
            // are cleared, and the status is reset to 'A'.
            bankloanmas.setLoanId(null);
            bankloanmas.setStatusFlg(new Character('A'));
            bankloanmas.setLoanCreditLimit(null);
            bankloanmas.setUsedAmt(null);
            bankloanmas.setBalanceAmt(null);
            bankloanmas.setIntAmt(null);
            
        } else if (applicant instanceof BankloanmasIntRate) {
            BankloanmasIntRate bankloanmasIntRate = (BankloanmasIntRate) applicant;
            // Only eftDate is cleared. loanId stays, so the copy remains under the same loan, and
            // a new effective date is needed to keep (loanId, eftDate) unique.
            bankloanmasIntRate.setEftDate(null);
        }
    }
    
    public void cleanup() {
    }

    
}
