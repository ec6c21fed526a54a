/*
 * Fills a new ShopTaskUser with the task id, organisation id and shop id of its parent
 * ShopTaskAssign. These values are read from the value context found by the ShopTaskAssign class
 * name in initialize. Without that context the three fields are left untouched, and cleanup
 * releases the context.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ShopTaskAssign;
import com.bririren.pst.entity.ShopTaskUser;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ShopTaskUserDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_TASK_ID = "taskId";
    private static final String PROPERTY_SHOP_ID = "shopId";
    private static final String PROPERTY_ORG_ID = "orgId";
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        ShopTaskUser shopTaskUser = (ShopTaskUser) applicant;


        if (shopTaskAssignValueContext != null) {
            shopTaskUser.setTaskId((String) shopTaskAssignValueContext.getContextValue(PROPERTY_TASK_ID));
            // The organisation is taken from the parent assignment rather than from the
            // application home, so the user row carries the assignment's organisation.
            shopTaskUser.setOrgId((String) shopTaskAssignValueContext.getContextValue(PROPERTY_ORG_ID));
            shopTaskUser.setShopId((String) shopTaskAssignValueContext.getContextValue(PROPERTY_SHOP_ID));
        }
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        shopTaskAssignValueContext = ValueContextUtility.findValueContext(valueContext, ShopTaskAssign.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        shopTaskAssignValueContext = null;
    }
    
    public ShopTaskUserDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    /**
     * Holds the parent assignment's context between initialize and cleanup and is null outside
     * that span.
     */
    private ValueContext shopTaskAssignValueContext;
}
