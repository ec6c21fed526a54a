/*
 * Clears the key fields of a copied record so the copy can be saved as a new row. A division loses
 * divId and goes back to status 'A'. A department link loses deptId but keeps its division and
 * organisation.
 */
package com.solrolin.app.division;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.EpDivDept;
import com.bririren.pst.entity.EpDivision;

@SuppressWarnings("ClassWithoutLogger")
public class DivisionDuplicateResetter implements DuplicateResetter {

    /**
     * {@inheritDoc }
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // do nothing
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

        // Without an ApplicationHome in the contexts, the copy is left exactly as duplicated;
        // other record types are also left untouched.
        if (applicationHome == null) {
            return;
        }

        if (applicant instanceof EpDivision) {
            EpDivision epDivision = (EpDivision) applicant;
            epDivision.setDivId(null);
            epDivision.setStatusFlg(new Character('A'));
        } else if (applicant instanceof EpDivDept) {
            EpDivDept epDivDept = (EpDivDept) applicant;
            epDivDept.setDeptId(null);
        }
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void cleanup() {
        // do nothing
    }

    public DivisionDuplicateResetter() {
    }
}
