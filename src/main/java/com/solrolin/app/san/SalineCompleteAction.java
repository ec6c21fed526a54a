/*
 * Reuses PolineCompleteAction unchanged for this block; only a constructor is added and every
 * behaviour comes from the parent class.
 */
package com.solrolin.app.san;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.pon2.PolineCompleteAction;

/**
 * Marks the selected sales line as completed through the application server, the way purchase
 * order lines are completed.
 */
public class SalineCompleteAction extends PolineCompleteAction {

    public SalineCompleteAction(final View compoundView, final Block block) {
        super(compoundView, block);
    }
}
