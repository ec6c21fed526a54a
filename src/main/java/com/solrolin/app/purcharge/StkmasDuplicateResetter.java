/*
 * Clears identifying fields on a copied record so that it can be saved as a new one. A Stkmas copy
 * loses its stock id and both barcodes and gets status 'A'. StkmasOrg and StkmasPrice copies lose
 * their org id, and the price copy also loses its effective date. Any other object is left as it
 * is.
 */
package com.solrolin.app.purcharge;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasPrice;

public class StkmasDuplicateResetter implements DuplicateResetter {

    public void initialize(ValueContext[] valueContextArray) {
    }

    public void resetDuplicate(Object duplicate, ValueContext[] valueContextArray) {

        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContextArray);

        // Without an application home in the contexts nothing is reset, and the duplicate keeps
        // the source record's identifiers.
        if (applicationHome == null) {
            return;
        }

        if (duplicate instanceof Stkmas) {
            Stkmas stkmas = (Stkmas) duplicate;
            stkmas.setStkId(null);
            stkmas.setBarCode1(null);
            stkmas.setBarCode2(null);
            // The copy always gets status 'A', even when the source record had another status.
            stkmas.setStatusFlg('A');
        } else if (duplicate instanceof StkmasOrg) {
            StkmasOrg stkmasOrg = (StkmasOrg)duplicate;
            stkmasOrg.setOrgId(null);
        } else if (duplicate instanceof StkmasPrice) {
            StkmasPrice stkmasPrice = (StkmasPrice)duplicate;
            stkmasPrice.setOrgId(null);
            stkmasPrice.setEftDate(null);
        }
    }

    public void cleanup() {
    }
}
