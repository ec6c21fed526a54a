/*
 * When a ShopTask is duplicated, resets the copy's status flag to 'A' and its task type, task mode
 * and force-message flag to 'N'. Every other field keeps the copied value, and initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.ShopTask;

public class ShopTaskDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContext) {
    }

    public void resetDuplicate(Object applicant, ValueContext[] valueContext) {
        ShopTask shopTask = (ShopTask) applicant;
        shopTask.setStatusFlg(characterA);
        // Type and mode become 'N' on a copy, whereas a new task from ShopTaskDefaultsApplier gets
        // 'A' for both.
        shopTask.setTaskType(characterN);
        shopTask.setTaskMode(characterN);
        shopTask.setForceMsgFlg(characterN);
    }

    public void cleanup() {
    }
    
    private final Character characterN = new Character('N');
    private final Character characterA = new Character('A');
}
