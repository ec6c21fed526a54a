/*
 * A single-selection action that opens WobatchTransferDialog for the chosen Wobatchline, passing
 * the line and its stock id as parameters. When the dialog reports that it was not cancelled, the
 * current block reloads. Its label comes from the ACTION_TRANSFER_BOM key of the wobatchn bundle.
 */
package com.solrolin.app.wobatchn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Wobatchline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Opens the bill of materials transfer for the selected work order batch line (its stock item and
 * the line itself); after a transfer the lines reload.
 */
public class WobatchTransferAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("wobatchn", BundleControl.getAppBundleControl());

    public WobatchTransferAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_BOM"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        // A selection that is not a Wobatchline, or a missing application home, ends the action
        // here without opening a dialog.
        if (!(bean instanceof Wobatchline) || applicationHome == null) {
            return;
        }
        // The dialog reads its inputs from this map under the keys STK_ID and WOBATCHLINE; the
        // selected line object itself is placed in it.
        final Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("STK_ID", ((Wobatchline) bean).getStkId());
        parameters.put("WOBATCHLINE", bean);
        final WobatchTransferDialog dialog = new WobatchTransferDialog(new ApplicationHomeVariable(applicationHome), parameters);
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // A cancelled dialog leaves the block as it was; otherwise reLoadCurrentBlockData
        // refreshes the block's rows.
        if (!dialog.isCancelled()) {
            super.reLoadCurrentBlockData();
        }
    }
}
