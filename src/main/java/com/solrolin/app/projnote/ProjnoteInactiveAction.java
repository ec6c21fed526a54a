/*
 * Sets status 'I' on the selected project note after the user confirms, through the shared
 * ProjnoteStatusAction flow; no other field changes.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Makes the selected project note inactive ('I').
 */
public class ProjnoteInactiveAction extends ProjnoteStatusAction {

    public ProjnoteInactiveAction(View compoundView, Block block) {
        super(compoundView, block, new Character('I'), "ACTION_INACTIVE", "MESSAGE_ASK_INACTIVE");
    }
}
