/*
 * Provides the purchase order line completion action in this package: the view and block go
 * straight to PolineCompleteAction, and nothing is added.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.pon2.PolineCompleteAction;

/**
 * Completes the selected sales order line on the server (COMPLETE privilege), as a purchase order
 * line is completed.
 */
public class SolineCompleteAction extends PolineCompleteAction {

    public SolineCompleteAction(final View compoundView, final Block block) {
        super(compoundView, block);
    }
}
