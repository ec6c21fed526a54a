/*
 * Configures a DocumentLogicAction entirely through its constructor arguments and adds no
 * behaviour of its own.
 */
package com.solrolin.app.sinvn;

import com.solrolin.app.son.DocumentLogicAction;
import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Works out the other charges (tax and charge rows) of the invoice again on the server from its
 * lines, then reloads the document.
 */
public class SinvotherCalculateAction extends DocumentLogicAction {

    public SinvotherCalculateAction(final View compoundView, final Block block) {
        // Hands the superclass the sinvn bundle, the key ACTION_CALCULATE_OTHER, the code CALOTHER
        // and a trailing true, whose effects DocumentLogicAction defines.
        super(compoundView, block, "sinvn", "ACTION_CALCULATE_OTHER", "CALOTHER", true);
    }
}
