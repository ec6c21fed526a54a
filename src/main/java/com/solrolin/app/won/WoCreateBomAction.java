/*
 * Points DocumentLogicAction at the won module's ACTION_CREATE_BOM logic under the CREATEBOM key
 * on the given block; the final flag is false, as in the other header-level actions.
 */
package com.solrolin.app.won;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Creates a bill of materials for the product from the selected work order's material lines, on the server.
 */
public class WoCreateBomAction extends DocumentLogicAction {

    public WoCreateBomAction(final View compoundView, final Block block) {
        super(compoundView, block, "won", "ACTION_CREATE_BOM", "CREATEBOM", false);
    }
}
