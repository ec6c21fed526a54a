/*
 * Clears foodtypeId on a duplicated Foodtype so the copy cannot reuse the original's key.
 */
package com.solrolin.app.foodtype;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Foodtype;

public class FoodtypeDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        final Foodtype foodtype = (Foodtype) applicant;
        // While the id is null, the copy fails the NotNullValidator on foodtypeId until a new id
        // is entered.
        foodtype.setFoodtypeId(null);
    }

    @Override
    public void cleanup() {
    }

}
