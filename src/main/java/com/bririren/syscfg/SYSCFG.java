/*
 * Wires one ApplicationHome, built from the shared session values, into a ConfigPM and a
 * ConfigView, which the framework reaches through the overridden getters; no blocks are exposed.
 * Field initializers run in textual order, so the home exists before the presentation model and
 * the model before the view, each needing the one before.
 */
package com.bririren.syscfg;

import com.bririren.framework.AbstractApplication;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * The configs of the apps (ConfigPM, ConfigView). The shell opens it from an app's "configs"
 * action with a home that carries that app's code as the value context; the tree then goes to
 * that app.
 */
public class SYSCFG extends AbstractApplication {

    private final ApplicationHome applicationHome = new ApplicationHome(SYSCFG.class.getSimpleName(),
            EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    private final ConfigPM configPM = new ConfigPM(applicationHome);
    private final ConfigView configView = new ConfigView(configPM);

    @Override
    public ApplicationHome getApplicationHome() {
        return applicationHome;
    }

    @Override
    public View getApplicationView() {
        return configView;
    }

    @Override
    public Block[] getBlocks() {
        return new Block[0];
    }

    @Override
    public ValueContext action(ValueContext valueContext) {
        // Other value contexts, null among them, are ignored; the method always returns null, so
        // it passes no value back.
        if (valueContext instanceof ApplicationHome) {
            configPM.gotoApplication(((ApplicationHome) valueContext).getAppCode());
        }
        return null;
    }
}
