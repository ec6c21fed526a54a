package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;

/**
 * Cuts the sales order lines down to the quantity in stock (PURGECONT), as the order version SON2
 * does.
 */
public class SomasAdjustInsufficientQtyAction extends com.solrolin.app.son2.SomasAdjustInsufficientQtyAction {

    public SomasAdjustInsufficientQtyAction(final View compoundView, final Block block) {
        super(compoundView);
    }
}
