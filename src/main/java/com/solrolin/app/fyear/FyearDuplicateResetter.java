/*
 * Clears the number field of a record being duplicated, so the copy does not keep the source's
 * number. It clears fyear on an Fyear, fperiod on an Fperiod and fweek on an Fweek. Other types
 * are left unchanged, and initialize and cleanup do nothing.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Fperiod;
import com.bririren.pst.entity.Fweek;
import com.bririren.pst.entity.Fyear;

public class FyearDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // When the value contexts hold no application home, the duplicate keeps every copied
        // value, including its number.
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof Fyear) {
            Fyear fyear = (Fyear) applicant;
            fyear.setFyear(null);
        } else if (applicant instanceof Fperiod) {
            Fperiod fperiod = (Fperiod) applicant;
            fperiod.setFperiod(null);
        } else if (applicant instanceof Fweek) {
            Fweek fweek = (Fweek) applicant;
            fweek.setFweek(null);
        }
    }

    @Override
    public void cleanup() {
    }
}
