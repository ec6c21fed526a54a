/*
 * Fills a new ShopTaskAssign with fixed values: an action time of 12:30 and "N" for all seven
 * weekly repeat flags. It then adds the task id from the ShopTask context found in initialize and
 * the home organisation id from the injected application home variable. initialize must precede
 * applyDefaults so the context is available.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ShopTask;
import com.bririren.pst.entity.ShopTaskAssign;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ShopTaskAssignDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    private static final String PROPERTY_TASK_ID = "taskId";
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        ShopTaskAssign shopTaskAssign = (ShopTaskAssign) applicant;  
        shopTaskAssign.setActionTime(actionTime);
        shopTaskAssign.setRepWeek1Flg(weekFlg);
        shopTaskAssign.setRepWeek2Flg(weekFlg);
        shopTaskAssign.setRepWeek3Flg(weekFlg);
        shopTaskAssign.setRepWeek4Flg(weekFlg);
        shopTaskAssign.setRepWeek5Flg(weekFlg);
        shopTaskAssign.setRepWeek6Flg(weekFlg);
        shopTaskAssign.setRepWeek7Flg(weekFlg);
        
        // Without a ShopTask context the task id is left unset, while the other defaults are still
        // applied.
        if (shopTaskValueContext != null) {
            shopTaskAssign.setTaskId((String) shopTaskValueContext.getContextValue(PROPERTY_TASK_ID));
        }
        
        // The organisation always comes from the application home variable on each call, not from
        // the value context.
        shopTaskAssign.setOrgId(applicationHomeVariable.getHomeOrgId());
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
        shopTaskValueContext = ValueContextUtility.findValueContext(valueContext, ShopTask.class.getName());
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        shopTaskValueContext = null;
    }
    
    public ShopTaskAssignDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final String actionTime = "12:30";
    private final String weekFlg = "N";
    /**
     * Looked up by the ShopTask class name in initialize and set back to null in cleanup.
     */
    private ValueContext shopTaskValueContext;
}
