package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasOrgPrice;
import com.bririren.pst.entity.SkumasSuppPrice;

/**
 * Clears the key fields of a copied row so that saving the copy does not collide with the row it
 * was copied from.
 */
public class SkumasDuplicateResetter implements DuplicateResetter {

    /** Initializes {@link com.bririren.framework.DuplicateResetter DuplicateResetter}.
     *
     * @param valueContexts contexts with which the {@link com.bririren.framework.DuplicateResetter DuplicateResetter} should be initialized. 
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    /** Resets the duplicate entity if necessary.
     *
     * @param applicant the entity to be saved.
     * @param valueContexts optional contexts which may be related to the reseting the duplicate entity.
     */
    public void resetDuplicate(Object applicant, ValueContext[] valueContexts) {

        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // With no application home in the contexts, nothing is reset and the copy keeps its keys.
        if (applicationHome == null) {
            return;
        }
        
        if (applicant instanceof Skumas) {
            Skumas skumas = (Skumas) applicant;
            // Only the SKU id is cleared; every other field of the master is kept in the copy.
            skumas.setSkuId(null);
        } else if (applicant instanceof SkumasOrgPrice) {
		    SkumasOrgPrice skumasOrgPrice = (SkumasOrgPrice) applicant;
            // Org and effective date are cleared together, so a copied org price must get both
            // again before it is saved.
            skumasOrgPrice.setOrgId(null);
            skumasOrgPrice.setEffectiveDate(null);
        } else if (applicant instanceof SkumasSuppPrice) {
            SkumasSuppPrice skumasSuppPrice = (SkumasSuppPrice) applicant;
            skumasSuppPrice.setOrgId(null);
            // Org, supplier and effective date are all cleared; the SKU id stays so the copy
            // remains under the same SKU.
            skumasSuppPrice.setSuppId(null);
            skumasSuppPrice.setEftDate(null);
        }

    }

    /** Performs a clean up once the resetting of duplicate entities is finished.
     *
     */
    public void cleanup() {
    }
}
