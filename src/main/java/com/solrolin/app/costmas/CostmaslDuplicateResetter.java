/*
 * Nulls a fixed set of fields on the entity given to resetDuplicate, picking the fields by whether
 * it is a Costmas, Costitem or CostDistribute; initialize and cleanup are empty, so no state is
 * kept between calls.
 */
package com.solrolin.app.costmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.CostDistribute;
import com.bririren.pst.entity.Costitem;
import com.bririren.pst.entity.Costmas;

public class CostmaslDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] vca) {
    }

    public void resetDuplicate(Object entity, ValueContext[] vca) {
        ApplicationHome home = ValueContextUtility.findApplicationHome(vca);
        // If no ApplicationHome is found in the contexts, the entity is left unchanged.
        if (home == null){
            return;
        }
        // Any other entity type matches no branch and is returned untouched.
        if (entity instanceof Costmas) {
            final Costmas costmas = Costmas.class.cast(entity);
            costmas.setCostId(null);
        } else if (entity instanceof Costitem) {
            final Costitem costItem = Costitem.class.cast(entity);
            costItem.setAccId(null);
            costItem.setCat1Id(null);
            costItem.setCat2Id(null);
            costItem.setCat3Id(null);
            costItem.setCostType(null);
        } else if (entity instanceof CostDistribute) {
            final CostDistribute costDistribute = CostDistribute.class.cast(entity);
            costDistribute.setDistType(null);
        }
    }

    public void cleanup() {
    }
}
