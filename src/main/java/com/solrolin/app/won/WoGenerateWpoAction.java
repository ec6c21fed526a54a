/*
 * Unlike the other won actions, this one gives DocumentLogicAction the operation block
 * (wooptBlock) and true as the last flag. It also keeps the header block of the work order, which
 * callers reach through getWomasBlock, because the inherited block is the operation block, not the
 * header.
 */
package com.solrolin.app.won;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Generates a work purchase order (subcontracting) for the selected operation line of the work
 * order, on the server.
 */
public class WoGenerateWpoAction extends DocumentLogicAction {

    /**
     * Set once in the constructor and never replaced; the inherited block is the operation block.
     */
    private final Block womasBlock;

    public WoGenerateWpoAction(final View compoundView, final Block womasBlock, final Block wooptBlock) {
        super(compoundView, wooptBlock, "won", "ACTION_GENERATE_WPO", "GENWPO", true);
        this.womasBlock = womasBlock;
    }

    /** The header block of the work order. */
    public Block getWomasBlock() {
        return womasBlock;
    }
}
