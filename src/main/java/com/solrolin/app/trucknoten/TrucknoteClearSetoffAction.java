/*
 * All behaviour comes from DocumentLogicAction; this class only passes the bundle name trucknoten,
 * the key ACTION_CLEAR_SETOFF, the code CLEARSETOFF and false.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Clears the set-off of the selected truck note on the server.
 */
public class TrucknoteClearSetoffAction extends DocumentLogicAction {

    public TrucknoteClearSetoffAction(final View compoundView, final Block block) {
        super(compoundView, block, "trucknoten", "ACTION_CLEAR_SETOFF", "CLEARSETOFF", false);
    }
}
