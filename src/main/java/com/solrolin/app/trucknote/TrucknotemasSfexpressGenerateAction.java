/*
 * Sets up a DocumentLogicAction for the trucknote bundle, with ACTION_SFEXPRESS_GENERATE as its
 * label key and SFEXPRESSGEN as its logic code.
 */
package com.solrolin.app.trucknote;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Generates the courier waybill of the selected truck note through the server.
 */
public class TrucknotemasSfexpressGenerateAction extends DocumentLogicAction {

    public TrucknotemasSfexpressGenerateAction(final View compoundView, final Block block) {
        super(compoundView, block, "trucknote", "ACTION_SFEXPRESS_GENERATE", "SFEXPRESSGEN", false);
    }
}
