package com.solrolin.app.wpon.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;

/**
 * Shows the totals of the work purchase order (line count, quantity, weight, amounts before and
 * after discount, tax and grand total); it has no home currency totals.
 */
public class TotalDialog extends com.solrolin.app.rncn.ui.TotalDialog {

    public TotalDialog(final ApplicationHomeVariable applicationHomeVariable, final String discChr, final String discNum, final String taxRate,
            final String lineCountString, final String totalStkQtyString, final String totalWeightString, final String beforeDiscString,
            final String totalNetString, final String totalTaxString, final String grantTotalString, final String totalDiscString,
            final String totalAftDiscString) {
        super(applicationHomeVariable, discChr, discNum, taxRate, lineCountString, totalStkQtyString, totalWeightString, beforeDiscString,
                totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, "", "", "");
    }
}
