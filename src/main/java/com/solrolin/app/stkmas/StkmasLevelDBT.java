/*
 * Uses master search index 9, with orgId as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the stock level (StkmasLevel) rows of the stock master, block index 9.
 */
public class StkmasLevelDBT extends StkmasDetailDBT {

    public StkmasLevelDBT(final Block block) {
        super(block, 9, "orgId");
    }
}
