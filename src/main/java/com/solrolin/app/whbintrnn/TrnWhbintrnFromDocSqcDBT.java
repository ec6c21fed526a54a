/*
 * Passes the source code "SQCN" to the shared loader, which does all the querying.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.Block;

/**
 * Loads the posted quality lines (SQCN) that may be put away to bins.
 */
public class TrnWhbintrnFromDocSqcDBT extends TrnWhbintrnFromDocSourceDBT {

    public TrnWhbintrnFromDocSqcDBT(final Block block) {
        super(block, "SQCN");
    }
}
