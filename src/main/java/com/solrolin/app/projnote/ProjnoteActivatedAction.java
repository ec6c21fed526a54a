/*
 * Sets status 'E' on the selected project note after the user confirms, then uses the
 * afterStatusChange hook of ProjnoteStatusAction to stamp the note's activate date with today's
 * date.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.Projnote;

/**
 * Marks the selected project note as activated ('E'), dated today.
 */
public class ProjnoteActivatedAction extends ProjnoteStatusAction {

    public ProjnoteActivatedAction(View compoundView, Block block) {
        super(compoundView, block, new Character('E'), "ACTION_ACTIVATED", "MESSAGE_ASK_ACTIVATED");
    }

    @Override
    protected void afterStatusChange(Projnote projnote) {
        projnote.setActivateDate(today());
    }
}
