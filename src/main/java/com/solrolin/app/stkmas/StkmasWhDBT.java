/*
 * Uses master search index 8, with orgId as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the warehouse default (StkmasWh) rows of the stock master, block index 8.
 */
public class StkmasWhDBT extends StkmasDetailDBT {

    public StkmasWhDBT(final Block block) {
        super(block, 8, "orgId");
    }
}
