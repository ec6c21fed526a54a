/*
 * Configures DocumentLogicAction with the san bundle, the label key ACTION_COPY_TO_SACHG, the
 * logic code COPYTOSACHG and false; all behaviour lives in the parent class.
 */
package com.solrolin.app.san;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Creates a sales change document (SACHGN) from the selected sales document (COPYTOSACHG), on the
 * server.
 */
public class SamasCopyToSachgAction extends DocumentLogicAction {

    public SamasCopyToSachgAction(final View compoundView, final Block block) {
        super(compoundView, block, "san", "ACTION_COPY_TO_SACHG", "COPYTOSACHG", false);
    }
}
