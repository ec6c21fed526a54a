/*
 * Gives a new ShopTask its defaults after the superclass has applied its own. It sets the home
 * organisation id, sets the status flag, task type and task mode to 'A', and sets the
 * force-message flag to 'N'. initialize and cleanup only delegate to the superclass.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.ShopTask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class ShopTaskDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        // The superclass runs first, so the values set below override anything it wrote to these
        // fields.
        super.applyDefaults(applicant, valueContext);
        ShopTask shopTask = (ShopTask) applicant;
        shopTask.setOrgId(applicationHomeVariable.getHomeOrgId());
        shopTask.setStatusFlg(characterA);
        shopTask.setTaskType(characterA);
        shopTask.setTaskMode(characterA);
        shopTask.setForceMsgFlg(characterN);
    }
    
    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
    }
    
    public ShopTaskDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private final Character characterN = new Character('N');
    private final Character characterA = new Character('A');
}
