/*
 * Runs in the duplicate step and clears the six source links of a copied RnclineDist, oriRecKey
 * among them, so the copy refers to no source document or line. Objects of other types are
 * skipped.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.RnclineDist;

/**
 * Clears on a copied RnclineDist row the fields a copy must not keep (oriRecKey, srcCode, srcDocId, srcRecKey, srcLineRecKey, srcLocId), so it is renumbered and
 * points to no source document.
 */
public class RnclineDistDuplicateResetter implements DuplicateResetter {

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void resetDuplicate(Object applicant, ValueContext[] contexts) {
        // Without this test, a different row type would fail the cast below.
        if (!(applicant instanceof RnclineDist)) {
            return;
        }
        final RnclineDist rnclineDist = (RnclineDist) applicant;
        rnclineDist.setOriRecKey(null);
        rnclineDist.setSrcCode(null);
        rnclineDist.setSrcDocId(null);
        rnclineDist.setSrcRecKey(null);
        rnclineDist.setSrcLineRecKey(null);
        rnclineDist.setSrcLocId(null);
    }

    @Override
    public void cleanup() {
    }
}
