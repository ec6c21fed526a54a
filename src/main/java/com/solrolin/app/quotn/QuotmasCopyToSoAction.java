/*
 * Needs no code beyond the constructor, which passes "quotn", the label key ACTION_COPY_TO_SO, the
 * code COPYTOSO and the flag false to DocumentLogicAction.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Creates a sales order (SO) from the selected quotation (COPYTOSO), on the server.
 */
public class QuotmasCopyToSoAction extends DocumentLogicAction {

    public QuotmasCopyToSoAction(final View compoundView, final Block block) {
        super(compoundView, block, "quotn", "ACTION_COPY_TO_SO", "COPYTOSO", false);
    }
}
