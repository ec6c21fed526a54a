/*
 * Uses master search index 12, with default order sortNum, then recKey, like the attribute loader.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the unit of measure (StkmasUom) rows of the stock master, block index 12.
 */
public class StkmasUomDBT extends StkmasDetailDBT {

    public StkmasUomDBT(final Block block) {
        super(block, 12, "sortNum", "recKey");
    }
}
