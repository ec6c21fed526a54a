/*
 * Clears the fields of a copied record that must differ from the source. For a header, it clears
 * taxId and resets the status to 'A'. For a detail line, it clears eftDate. Nothing is reset when
 * the value contexts hold no application home.
 */
package com.solrolin.app.tax;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.EpTaxDtl;

public class EpTaxDuplicateResetter implements DuplicateResetter{

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome == null) {
            return;
        }
        if (applicant instanceof EpTax) {
            EpTax epTax = (EpTax) applicant;
            // taxId, together with orgId, is unique for headers in TAX, so the copy needs a new id
            // entered.
            epTax.setTaxId(null);
            epTax.setStatusFlg(new Character('A'));
        } else if (applicant instanceof EpTaxDtl) {
            EpTaxDtl epTaxDtl = (EpTaxDtl) applicant;
            // Detail lines are unique on taxId, orgId and eftDate, and the first two are
            // read-only, so eftDate is the field the user must set again.
            epTaxDtl.setEftDate(null);
        }
    }

    @Override
    public void cleanup() {
    }

}
