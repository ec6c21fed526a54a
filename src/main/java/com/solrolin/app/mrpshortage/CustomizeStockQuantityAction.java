/*
 * Adds no behaviour of its own; it only hands the compound view and block to StockQuantityAction,
 * which does all the work.
 */
package com.solrolin.app.mrpshortage;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.StockQuantityAction;

/**
 * Shows the stock quantities of the item of the selected alternative or alternative-detail row
 * of the shortage enquiry.
 */
class CustomizeStockQuantityAction extends StockQuantityAction {

    CustomizeStockQuantityAction(View compoundView, Block block) {
        super(compoundView, block);
    }
}
