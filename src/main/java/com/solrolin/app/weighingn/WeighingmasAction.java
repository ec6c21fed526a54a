/*
 * Reuses WeighingExportAction unchanged for this module, passing the compound view and block
 * straight to its constructor.
 */
package com.solrolin.app.weighingn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.weighing.WeighingExportAction;

/**
 * Exports the price lines of the selected weighing document for the scales, as the weighing
 * enquiry does.
 */
public class WeighingmasAction extends WeighingExportAction {

    public WeighingmasAction(final View compoundView, final Block block) {
        super(compoundView, block);
    }
}
