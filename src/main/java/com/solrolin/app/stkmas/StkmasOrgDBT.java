/*
 * Uses master search index 6, with orgId as the default order of its rows.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the organisation (StkmasOrg) rows of the stock master, block index 6.
 */
public class StkmasOrgDBT extends StkmasDetailDBT {

    public StkmasOrgDBT(final Block block) {
        super(block, 6, "orgId");
    }
}
