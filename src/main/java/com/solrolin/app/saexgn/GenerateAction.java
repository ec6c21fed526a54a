/*
 * Passes the saexgn bundle, the ACTION_GENERATE label key, the GENERATE logic code and a false
 * flag to DocumentLogicAction, which does the work.
 */
package com.solrolin.app.saexgn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Fills the selected sales export with the lines and data to export (GENERATE), on the server.
 */
public class GenerateAction extends DocumentLogicAction {

    public GenerateAction(final View compoundView, final Block block) {
        super(compoundView, block, "saexgn", "ACTION_GENERATE", "GENERATE", false);
    }
}
