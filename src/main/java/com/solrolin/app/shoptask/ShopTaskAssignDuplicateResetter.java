/*
 * When a ShopTaskAssign row is duplicated, clears the copy's shop id, so the copy starts without a
 * shop while every other field keeps its copied value; initialize and cleanup do nothing.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ShopTaskAssign;

public class ShopTaskAssignDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] valueContext) {
        ShopTaskAssign shopTaskAssign = (ShopTaskAssign) applicant;
        shopTaskAssign.setShopId(null);
    }
    
    public void cleanup() {
    }
}
