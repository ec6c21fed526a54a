/*
 * Uses master search index 15, with rows ordered by orgId, then eftDate, unless the user orders
 * them.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the supplier price (StkmasSuppPrice) rows of the stock master, block index 15.
 */
public class StkmasSuppPriceDBT extends StkmasDetailDBT {

    public StkmasSuppPriceDBT(final Block block) {
        super(block, 15, "orgId", "eftDate");
    }
}
