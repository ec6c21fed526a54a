/*
 * Passes to DocumentLogicAction the names "scrnn", "ACTION_CALCULATE_OTHER" and "CALOTHER" and the
 * flag true; all the work happens in that superclass.
 */
package com.solrolin.app.scrnn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Works out the other charges (tax and charge rows) of the invoice again on the server from its
 * lines, then reloads the document.
 */
public class ScrnotherCalculateAction extends DocumentLogicAction {

    public ScrnotherCalculateAction(final View compoundView, final Block block) {
        super(compoundView, block, "scrnn", "ACTION_CALCULATE_OTHER", "CALOTHER", true);
    }
}
