/*
 * When a record is duplicated, clears lineNo on a copied BudgetTransactionAdj, since an
 * adjustment's unique key includes lineNo and the copy would otherwise repeat the source line's
 * number. Expbudget copies and any other type are left unchanged.
 */
package com.solrolin.app.expbudget;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.BudgetTransactionAdj;
import com.bririren.pst.entity.Expbudget;

public class ExpbudgetDuplicateResetter implements DuplicateResetter {

    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        if (applicant instanceof Expbudget) {
            Expbudget expbudget = (Expbudget)applicant;
        } else if (applicant instanceof BudgetTransactionAdj) {
            BudgetTransactionAdj budgetTransactionAdj = (BudgetTransactionAdj)applicant;
            budgetTransactionAdj.setLineNo(null);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }
}
