/*
 * Sets up the shared document logic action as a line action with server code TRANSSBOM, so both
 * the header masRecKey and the line recKey are sent.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Brings the bill of materials of the selected line's stock item into the line's BOM rows, on the server.
 */
public class SolineTransferSBomAction extends DocumentLogicAction {

    public SolineTransferSBomAction(final View compoundView, final Block block) {
        super(compoundView, block, "son", "ACTION_TRANSFER_SBOM", "TRANSSBOM", true);
    }
}
