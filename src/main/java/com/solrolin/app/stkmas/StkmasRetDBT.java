/*
 * Uses master search index 5, with recKey as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the replacement item (StkmasRet) rows of the stock master, block index 5.
 */
public class StkmasRetDBT extends StkmasDetailDBT {

    public StkmasRetDBT(final Block block) {
        super(block, 5, "recKey");
    }
}
