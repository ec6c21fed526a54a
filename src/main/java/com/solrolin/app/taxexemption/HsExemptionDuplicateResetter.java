/*
 * Clears key fields on a copied record so that the copy does not reuse the source's identity. A
 * header loses its exemption number and a line loses its hsId.
 */
package com.solrolin.app.taxexemption;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.HsExemption;
import com.bririren.pst.entity.HsExemptionLine;

public class HsExemptionDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object source, ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        // Without an application home in the contexts, the copy is left as it is.
        if (applicationHome == null) {
            return;
        }

        // A record of any other type passes through unchanged.
        if (source instanceof HsExemption) {
            HsExemption hsExemption = (HsExemption) source;

            hsExemption.setExemptionNo(null);

        } else if (source instanceof HsExemptionLine) {
            HsExemptionLine hsExemptionLine = (HsExemptionLine) source;

            hsExemptionLine.setHsId(null);
        }
    }

    @Override
    public void cleanup() {		
    }
}
