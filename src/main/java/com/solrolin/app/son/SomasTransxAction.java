/*
 * Sets up the shared document logic action for the order header with server code TRANSX and label
 * key ACTION_TRANSX.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Matches the selected sales order against the stock transactions (AUTOMATCH), on the server.
 */
public class SomasTransxAction extends DocumentLogicAction {

    public SomasTransxAction(final View compoundView, final Block block) {
        super(compoundView, block, "son", "ACTION_TRANSX", "TRANSX", false);
    }
}
