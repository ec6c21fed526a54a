/*
 * Resets fields on a duplicated record before it is used as a new one, and both blocks share it.
 * Nothing is reset when the contexts hold no application home. Detail copies lose customer, brand
 * and the eight category ids, but keep the header key fields, stkId and quotas, so the copy stays
 * under the same header.
 */
package com.solrolin.app.salesmanquota;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.SalesmanQuota;
import com.bririren.pst.entity.SalesmanQuotaDtl;

public class SalesmasQuotaDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);

        // Without an application home in the contexts, the record is left exactly as duplicated.
        if (applicationHome == null) {
            return;
        }

        if (applicant instanceof SalesmanQuota) {
            SalesmanQuota salesmanQuota = (SalesmanQuota) applicant;

        } else if (applicant instanceof SalesmanQuotaDtl) {
            SalesmanQuotaDtl salesmanQuotaDtl = (SalesmanQuotaDtl) applicant;
            // The cleared ids are all part of the detail uniqueness key, so the user must choose
            // them again for the copy.
            salesmanQuotaDtl.setCustId(null);
            salesmanQuotaDtl.setBrandId(null);
            salesmanQuotaDtl.setCat1Id(null);
            salesmanQuotaDtl.setCat2Id(null);
            salesmanQuotaDtl.setCat3Id(null);
            salesmanQuotaDtl.setCat4Id(null);
            salesmanQuotaDtl.setCat5Id(null);
            salesmanQuotaDtl.setCat6Id(null);
            salesmanQuotaDtl.setCat7Id(null);
            salesmanQuotaDtl.setCat8Id(null);
        }
    }

    @Override
    public void cleanup() {
    }
}
