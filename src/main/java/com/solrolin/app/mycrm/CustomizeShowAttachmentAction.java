/*
 * Subclass that only forwards the compound view and block to ShowAttachmentAction and adds no
 * behaviour of its own, so all its work comes from the superclass.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.ShowAttachmentAction;

/**
 * Shows the attachments of the selected event or account note row, looked up by the row's own
 * record key (rows not saved yet have none to show).
 */
class CustomizeShowAttachmentAction extends ShowAttachmentAction {

    CustomizeShowAttachmentAction(View compoundView, Block block) {
        super(compoundView, block);
    }
}
