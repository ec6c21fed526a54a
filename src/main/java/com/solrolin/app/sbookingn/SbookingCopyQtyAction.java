/*
 * All behaviour comes from DocumentLogicAction; the constructor only passes it the view, the
 * block, the strings "sbookingn", "ACTION_COPY_QTY" and "COPYQTY", and false.
 */
package com.solrolin.app.sbookingn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Copies the suggested quantities of the selected booking's lines into their booked quantities
 * (COPYQTY), on the server.
 */
public class SbookingCopyQtyAction extends DocumentLogicAction {

    public SbookingCopyQtyAction(final View compoundView, final Block block) {
        super(compoundView, block, "sbookingn", "ACTION_COPY_QTY", "COPYQTY", false);
    }
}
