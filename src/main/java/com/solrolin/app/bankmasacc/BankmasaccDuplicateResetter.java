/*
 * On duplication, accId and bankId are cleared so the copy cannot reuse the unique bankId, orgId
 * and accId triple; every other field is kept.
 */
package com.solrolin.app.bankmasacc;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Bankmasacc;

public class BankmasaccDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] contexts) {
    }

    public void resetDuplicate(Object object, ValueContext[] contexts) {
        final Bankmasacc bankmasacc = (Bankmasacc) object;
        bankmasacc.setAccId(null);
        bankmasacc.setBankId(null);
    }

    public void cleanup() {
    }
}
