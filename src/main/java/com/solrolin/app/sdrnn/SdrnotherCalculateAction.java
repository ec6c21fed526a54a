/*
 * Adds a document-logic action to the given view and block; the constructor passes fixed values
 * ("sdrnn", "ACTION_CALCULATE_OTHER", "CALOTHER", true) to DocumentLogicAction and adds nothing
 * else.
 */
package com.solrolin.app.sdrnn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Works out the other charges (tax and charge rows) of the invoice again on the server from its
 * lines, then reloads the document.
 */
public class SdrnotherCalculateAction extends DocumentLogicAction {

    public SdrnotherCalculateAction(final View compoundView, final Block block) {
        super(compoundView, block, "sdrnn", "ACTION_CALCULATE_OTHER", "CALOTHER", true);
    }
}
