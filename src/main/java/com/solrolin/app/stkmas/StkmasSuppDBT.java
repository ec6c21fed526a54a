/*
 * Uses master search index 3, with recKey as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the supplier (StkmasSupp) rows of the stock master, block index 3.
 */
public class StkmasSuppDBT extends StkmasDetailDBT {

    public StkmasSuppDBT(final Block block) {
        super(block, 3, "recKey");
    }
}
