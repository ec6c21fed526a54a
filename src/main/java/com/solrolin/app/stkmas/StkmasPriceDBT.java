/*
 * Uses master search index 7, with rows ordered by orgId, then eftDate, by default.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the price (StkmasPrice) rows of the stock master, block index 7.
 */
public class StkmasPriceDBT extends StkmasDetailDBT {

    public StkmasPriceDBT(final Block block) {
        super(block, 7, "orgId", "eftDate");
    }
}
