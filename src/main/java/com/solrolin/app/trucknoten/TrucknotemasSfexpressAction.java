/*
 * Behaviour lies entirely in DocumentLogicAction; this class only passes the bundle name
 * trucknoten, the key ACTION_SFEXPRESS, the code SFEXPRESS and false.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Sends the selected truck note to the courier service (waybill order) through the server.
 */
public class TrucknotemasSfexpressAction extends DocumentLogicAction {

    public TrucknotemasSfexpressAction(final View compoundView, final Block block) {
        super(compoundView, block, "trucknoten", "ACTION_SFEXPRESS", "SFEXPRESS", false);
    }
}
