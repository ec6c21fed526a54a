/*
 * Uses master search index 10, ordered by recKey, the same order an empty list gives.
 */
package com.solrolin.app.stkmas;

import com.bririren.framework.Block;

/**
 * Loads the note (StkmasNote) rows of the stock master, block index 10.
 */
public class StkmasNoteDBT extends StkmasDetailDBT {

    public StkmasNoteDBT(final Block block) {
        super(block, 10, "recKey");
    }
}
