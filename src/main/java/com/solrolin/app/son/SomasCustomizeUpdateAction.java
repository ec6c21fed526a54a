/*
 * Sets up the shared document logic action for the order header with server code CUSTOMIZE and
 * label key ACTION_CUSTOMIZE_UPDATE; no line key is sent.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Runs the customised update of the selected sales order (CUSTOMIZECONT) on the server.
 */
public class SomasCustomizeUpdateAction extends DocumentLogicAction {

    public SomasCustomizeUpdateAction(final View compoundView, final Block block) {
        super(compoundView, block, "son", "ACTION_CUSTOMIZE_UPDATE", "CUSTOMIZE", false);
    }
}
