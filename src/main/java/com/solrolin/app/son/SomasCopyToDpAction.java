/*
 * Sets up the shared document logic action for a header row with server code COPYTODP; the order's
 * recKey is sent and no line key.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Creates a deposit (DP) document from the selected sales order (GENDPX), on the server.
 */
public class SomasCopyToDpAction extends DocumentLogicAction {

    public SomasCopyToDpAction(final View compoundView, final Block block) {
        super(compoundView, block, "son", "ACTION_COPY_TO_DP", "COPYTODP", false);
    }
}
