/*
 * Runs on a row made by copying another. resetDuplicate nulls the origin and source links and
 * leaves every other field as it was copied.
 */
package com.solrolin.app.rfpn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Rfpline;

/**
 * Clears on a copied Rfpline row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class RfplineDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Beans of any other type pass through unchanged.
        if (!(applicant instanceof Rfpline)) {
            return;
        }
        final Rfpline rfpline = (Rfpline) applicant;
        rfpline.setOriRecKey(null);
        rfpline.setSrcCode(null);
        rfpline.setSrcDocId(null);
        rfpline.setSrcRecKey(null);
        rfpline.setSrcLineRecKey(null);
        rfpline.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
