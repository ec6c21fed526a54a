/*
 * Prepares a copied EpEmp record: empId is cleared so the copy cannot reuse the original's key,
 * and status is reset to 'A' as for a new record.
 */
package com.solrolin.app.emp;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpEmp;

public class EpEmpDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        EpEmp newRecord = (EpEmp) applicant;
        newRecord.setEmpId(null);
        newRecord.setStatusFlg(new Character('A'));
    }
}
