/*
 * Consists of one constructor call handing DocumentLogicAction the bundle "quotn", the label key
 * ACTION_CUSTOMIZE_UPDATE, the code "CUSTOMIZE" and the flag false.
 */
package com.solrolin.app.quotn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.solrolin.app.son.DocumentLogicAction;

/**
 * Runs the customised update of the selected sales order (CUSTOMIZECONT) on the server.
 */
public class QuotmasCustomizeUpdateAction extends DocumentLogicAction {

    public QuotmasCustomizeUpdateAction(final View compoundView, final Block block) {
        super(compoundView, block, "quotn", "ACTION_CUSTOMIZE_UPDATE", "CUSTOMIZE", false);
    }
}
