/*
 * Prepares a copied Invtakecard: resetDuplicate clears its card number and sets its actual stock
 * quantity to zero, so the copy starts uncounted.
 */
package com.solrolin.app.invtaken;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Invtakecard;

import java.math.BigDecimal;

public class InvtakecardDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContexts) {
    }

    public void resetDuplicate(Object o, ValueContext[] valueContexts) {
        Invtakecard current = (Invtakecard) o;
        // A null card number keeps the copy from carrying over the source card's number.
        current.setCardNo(null);
        
        //Initialize the value of actStkQty for actStkQty field Input Taking Card
        current.setActStkQty(BigDecimal.ZERO);
    }

    public void cleanup() {
    }
}
