/*
 * Clears identifying fields on a copied point-of-sale shop record, or on one of its child rows, so
 * the copy can be saved as a new entry. resetDuplicate picks a branch by the applicant's runtime
 * type. initialize and cleanup do nothing, so no state is kept between calls.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.PosShopDisc;
import com.bririren.pst.entity.PosShopEmp;
import com.bririren.pst.entity.PosShopFloat;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.PosShopPayMethod;
import com.bririren.pst.entity.PosShopProduct;
import com.bririren.pst.entity.PosShopSupp;
import com.bririren.pst.entity.PosShopWorkingPeriod;

import java.math.BigDecimal;

public class PosShopMasDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] valueContexts) {
        
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        // The application home is used only as a gate: when no context supplies one, the applicant
        // is returned untouched.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }

        // Each applicant matches at most one branch, and an applicant of any type not listed here
        // is left unchanged.
        if (applicant instanceof PosShopMas) {
            PosShopMas posShopMas = (PosShopMas) applicant;
            posShopMas.setShopId(null);
            // A copied shop loses its id and restarts with status flag 'A', whatever status the
            // source shop had.
            posShopMas.setStatusFlg(new Character('A'));
        } else if (applicant instanceof PosShopEmp) {
            PosShopEmp posShopEmp = (PosShopEmp) applicant;
            posShopEmp.setEmpId(null);
        } else if (applicant instanceof PosShopPayMethod) {
            PosShopPayMethod posShopPayMethod = (PosShopPayMethod) applicant;
            posShopPayMethod.setPmId(null);
        } else if (applicant instanceof PosShopSupp) {
            PosShopSupp posShopSupp = (PosShopSupp) applicant;
            posShopSupp.setSuppId(null);
        } else if (applicant instanceof PosShopFloat) {
            PosShopFloat posShopFloat = (PosShopFloat) applicant;
            // A copied float row keeps its other fields but starts with a zero note amount and a
            // note quantity of 0 (parseInt of "0").
            posShopFloat.setNoteAmt(BigDecimal.ZERO);
            posShopFloat.setNoteQty(Integer.parseInt("0"));
        } else if (applicant instanceof PosShopProduct) {
            PosShopProduct posShopProduct = (PosShopProduct) applicant;
            // Only the brand id is cleared on a copied product row; every other field is kept from
            // the source.
            posShopProduct.setBrandId(null);
        } else if (applicant instanceof PosShopDisc) {
            PosShopDisc posShopDisc = (PosShopDisc) applicant;
            posShopDisc.setDiscId(null);
        } else if (applicant instanceof PosShopWorkingPeriod) {
            PosShopWorkingPeriod posShopWorkingPeriod = (PosShopWorkingPeriod) applicant;
            posShopWorkingPeriod.setWeekday(null);
            posShopWorkingPeriod.setTimeslotId(null);
        }
    }

    @Override
    public void cleanup() {
        
    }
}
