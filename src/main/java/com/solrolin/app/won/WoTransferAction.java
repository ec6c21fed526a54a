/*
 * Points DocumentLogicAction at the won module's ACTION_TRANSFER_BOM logic under the TRANSBOM key
 * on the given block, with false as the final flag.
 */
package com.solrolin.app.won;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Brings the bill of materials of the selected work order's product into its material lines, on the server.
 */
public class WoTransferAction extends DocumentLogicAction {

    public WoTransferAction(final View compoundView, final Block block) {
        super(compoundView, block, "won", "ACTION_TRANSFER_BOM", "TRANSBOM", false);
    }
}
