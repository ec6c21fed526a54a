/*
 * When a ShopTaskUser row is duplicated, clears the copy's user id while the task, organisation
 * and shop keep their copied values; initialize and cleanup do nothing.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ShopTaskUser;

public class ShopTaskUserDuplicateResetter implements DuplicateResetter {
    
    public void initialize(ValueContext[] valueContext) {
    }
    
    public void resetDuplicate(Object applicant, ValueContext[] valueContext) {
        ShopTaskUser shopTaskUser = (ShopTaskUser) applicant;
        shopTaskUser.setUserId(null);
    }
    
    public void cleanup() {
    }

}
