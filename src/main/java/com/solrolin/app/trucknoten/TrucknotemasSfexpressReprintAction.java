/*
 * Behaviour lies entirely in DocumentLogicAction; this class passes only the bundle name
 * trucknoten, the key ACTION_SFEXPRESS_REPRINT, the code SFEXPRESSREPRINT and false.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Prints the courier waybill of the selected truck note again, through the server.
 */
public class TrucknotemasSfexpressReprintAction extends DocumentLogicAction {

    public TrucknotemasSfexpressReprintAction(final View compoundView, final Block block) {
        super(compoundView, block, "trucknoten", "ACTION_SFEXPRESS_REPRINT", "SFEXPRESSREPRINT", false);
    }
}
