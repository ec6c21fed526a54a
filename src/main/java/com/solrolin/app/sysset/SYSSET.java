/*
 * Wires the settings application together. It builds one ApplicationHome from the shared session
 * values, passes it to SyssetPM, and hands that PM to SyssetView, so the view and the PM share one
 * model.
 */
package com.solrolin.app.sysset;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * The system and application settings (SyssetPM, SyssetView). The shell opens it from an app's
 * "settings" action with a home that carries that app's code as the value context; the tree then
 * goes to that app.
 */
public class SYSSET extends AbstractApplication {

    private final ApplicationHome applicationHome = new ApplicationHome(SYSSET.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    /**
     * Field initialisers run in the order they are written, so the home exists before the PM is
     * built and the PM exists before the view.
     */
    private final SyssetPM syssetPM = new SyssetPM(applicationHome);
    private final SyssetView syssetView = new SyssetView(syssetPM);

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return syssetView;
    }

    @Override
    public Block[] getBlocks() {
        // An empty array, so this application has no framework blocks.
        return new Block[0];
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Only an ApplicationHome moves the tree. Any other value context is ignored, and the
        // method always returns null.
        if (valueContext instanceof ApplicationHome) {
            syssetPM.gotoApplication(((ApplicationHome) valueContext).getAppCode());
        }
        return null;
    }
}
