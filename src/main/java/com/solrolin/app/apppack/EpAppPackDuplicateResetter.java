/*
 * Clears appId and refAppId on a copied EpAppPack row. packId is kept, so the copy stays in the
 * same pack but cannot repeat the original's packId and appId pair or keep its reference.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.DuplicateResetter;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.EpAppPack;

public class EpAppPackDuplicateResetter implements DuplicateResetter {
    
    public EpAppPackDuplicateResetter() {
    }
    
    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }
    
    @Override
    public void resetDuplicate(final Object applicant, final ValueContext[] valueContexts) {
        final EpAppPack epAppPack = (EpAppPack) applicant;
        epAppPack.setAppId(null);
        epAppPack.setRefAppId(null);
    }
    
    @Override
    public void cleanup() {
    }
}
