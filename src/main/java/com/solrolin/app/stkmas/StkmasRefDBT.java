/*
 * Uses master search index 11, with recKey as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the reference (StkmasRef) rows of the stock master, block index 11.
 */
public class StkmasRefDBT extends StkmasDetailDBT {

    public StkmasRefDBT(final Block block) {
        super(block, 11, "recKey");
    }
}
