/*
 * Uses master search index 1, with default order sortNum, then recKey.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the second attribute (StkmasAttr2) rows of the stock master, block index 1.
 */
public class StkmasAttr2DBT extends StkmasDetailDBT {

    public StkmasAttr2DBT(final Block block) {
        super(block, 1, "sortNum", "recKey");
    }
}
