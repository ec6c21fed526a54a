/*
 * Configures a DocumentLogicAction for the given view and block with the fixed strings "rncn",
 * "ACTION_CALCULATE_OTHER" and "CALOTHER" and a true flag; this class adds no behaviour of its
 * own.
 */
package com.solrolin.app.rncn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Works out the other charges (tax and charge rows) of the invoice again on the server from its
 * lines, then reloads the document.
 */
public class RncotherCalculateAction extends DocumentLogicAction {

    public RncotherCalculateAction(final View compoundView, final Block block) {
        super(compoundView, block, "rncn", "ACTION_CALCULATE_OTHER", "CALOTHER", true);
    }
}
