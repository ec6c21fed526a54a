/*
 * Readies a copied Wftask to be saved as a new record: taskId is cleared so it must be re-entered
 * and pass the uniqueness check, and sysFlg goes back to 'N'.
 */
package com.solrolin.app.wftask;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Wftask;

public class WftaskDuplicateResetter implements DuplicateResetter {

    public WftaskDuplicateResetter() {
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        Wftask wftask = (Wftask) applicant;
        wftask.setTaskId(null);
        wftask.setSysFlg(new Character('N'));
    }

    @Override
    public void cleanup() {
    }
}
