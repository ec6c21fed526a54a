/*
 * Registers voucher reversal with DocumentLogicAction, naming the voun bundle, the ACTION_REVERSE
 * label key and the REVERSE operation code; the last flag is passed through unchanged.
 */
package com.solrolin.app.voun;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Reverses the selected posted voucher on the server (a voucher with the opposite entries), then
 * reloads it.
 */
public class VouReverseAction extends DocumentLogicAction {

    public VouReverseAction(final View compoundView, final Block block) {
        super(compoundView, block, "voun", "ACTION_REVERSE", "REVERSE", false);
    }
}
