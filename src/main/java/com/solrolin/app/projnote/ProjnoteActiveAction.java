/*
 * Sets the selected project note back to status 'A' after the user confirms, through the shared
 * ProjnoteStatusAction flow; no other field changes.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Puts the selected project note back to active ('A').
 */
public class ProjnoteActiveAction extends ProjnoteStatusAction {

    public ProjnoteActiveAction(View compoundView, Block block) {
        super(compoundView, block, new Character('A'), "ACTION_ACTIVE", "MESSAGE_ASK_ACTIVE");
    }
}
