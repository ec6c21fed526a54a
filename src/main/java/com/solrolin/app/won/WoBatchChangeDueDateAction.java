/*
 * Points DocumentLogicAction at the won module's ACTION_BATCH_CHANGE_DUE_DATE logic under the
 * CHGDUEDATE key on the given block, with false as the final flag; WoGenerateWpoAction passes true
 * there.
 */
package com.solrolin.app.won;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Moves the due dates of all material lines of the selected work order to the order's due date, on the server.
 */
public class WoBatchChangeDueDateAction extends DocumentLogicAction {

    public WoBatchChangeDueDateAction(final View compoundView, final Block block) {
        super(compoundView, block, "won", "ACTION_BATCH_CHANGE_DUE_DATE", "CHGDUEDATE", false);
    }
}
