/*
 * Adds no behaviour of its own: it passes the view, the block and the field name stkIdAlt to
 * StockQuantityAction, which does all the work.
 */
package com.solrolin.app.won;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

/**
 * Shows the stock quantity of the alternative stock item (stkIdAlt) of the selected row.
 */
public class CustomizeStockQuantityAction extends StockQuantityAction {

    public CustomizeStockQuantityAction(final View compoundView, final Block block) {
        super(compoundView, block, "stkIdAlt");
    }
}
