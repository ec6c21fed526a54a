/*
 * Sets status 'X' on the selected project note after the user confirms, through
 * ProjnoteStatusAction; no other field is touched.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Cancels the selected project note ('X').
 */
public class ProjnoteCancelAction extends ProjnoteStatusAction {

    public ProjnoteCancelAction(View compoundView, Block block) {
        super(compoundView, block, new Character('X'), "ACTION_CANCEL", "MESSAGE_ASK_CANCEL");
    }
}
