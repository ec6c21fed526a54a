/*
 * Uses master search index 13, with lcfId as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the landed cost factor (StkmasLcf) rows of the stock master, block index 13.
 */
public class StkmasLcfDBT extends StkmasDetailDBT {

    public StkmasLcfDBT(final Block block) {
        super(block, 13, "lcfId");
    }
}
