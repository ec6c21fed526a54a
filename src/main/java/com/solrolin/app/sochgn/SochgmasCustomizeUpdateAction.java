/*
 * Passes the strings "sochgn", "ACTION_CUSTOMIZE_UPDATE" and "CUSTOMIZE" and the flag false to
 * DocumentLogicAction; everything the action does is inherited from that class.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Runs the customised update of the selected sales order change (CUSTOMIZECONT) on the server.
 */
public class SochgmasCustomizeUpdateAction extends DocumentLogicAction {

    public SochgmasCustomizeUpdateAction(final View compoundView, final Block block) {
        super(compoundView, block, "sochgn", "ACTION_CUSTOMIZE_UPDATE", "CUSTOMIZE", false);
    }
}
