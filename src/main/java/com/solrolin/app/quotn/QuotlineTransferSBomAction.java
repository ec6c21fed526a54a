/*
 * Adds no logic of its own: the constructor hands DocumentLogicAction the bundle "quotn", the
 * label key ACTION_TRANSFER_SBOM, the code TRANSSBOM and the flag true.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Brings the bill of materials of the selected line's stock item into the line's BOM rows, on the server.
 */
public class QuotlineTransferSBomAction extends DocumentLogicAction {

    public QuotlineTransferSBomAction(final View compoundView, final Block block) {
        super(compoundView, block, "quotn", "ACTION_TRANSFER_SBOM", "TRANSSBOM", true);
    }
}
