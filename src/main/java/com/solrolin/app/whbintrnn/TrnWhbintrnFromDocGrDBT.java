/*
 * Passes the source code "GRN" to the shared loader, which does all the querying.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.framework.Block;

/**
 * Loads the posted goods lines (GRN) that may be put away to bins.
 */
public class TrnWhbintrnFromDocGrDBT extends TrnWhbintrnFromDocSourceDBT {

    public TrnWhbintrnFromDocGrDBT(final Block block) {
        super(block, "GRN");
    }
}
