/*
 * Sets up the shared document logic action for a header row with server code COPYTODN; the order's
 * recKey is sent and no line key.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Creates a delivery note (DN) from the selected sales order (GENDNX), on the server.
 */
public class SomasCopyToDnAction extends DocumentLogicAction {

    public SomasCopyToDnAction(final View compoundView, final Block block) {
        super(compoundView, block, "son", "ACTION_COPY_TO_DN", "COPYTODN", false);
    }
}
