/*
 * Gathers the full Somas headers for the rows selected in a table and passes them to
 * SoSpecialExportAction.exportOrders, so the file has the same layout as the single-order export.
 */
package com.solrolin.app.so;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Somas;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Exports every selected sales order (table view multi-selection) with its lines to one CSV file,
 * in the layout of the single order export.
 */
public class SoSpecialMultiExportAction extends MultiSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("so", BundleControl.getAppBundleControl());

    public SoSpecialMultiExportAction(final View compoundView, final Block block) {
        // "recKey" names the value the superclass hands over for each selected row; act uses each
        // one as a SOMAS REC_KEY.
        super(compoundView, block, "recKey");
        putValue(Action.NAME, bundle.getString("ACTION_SPECIAL_MULTI_EXPORT"));
    }

    @Override
    public void act(final List<Object> selectedObjects) {
        if (selectedObjects == null || selectedObjects.isEmpty()) {
            return;
        }
        final List<Object> headers = new ArrayList<Object>();
        for (Object recKey : selectedObjects) {
            // Runs one query per selected key. Keys with no matching SOMAS row are skipped, and
            // the rest keep their selection order.
            final List<Object> found = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SOMAS WHERE REC_KEY = ?", new Object[]{recKey}, Somas.class);
            if (found != null && !found.isEmpty()) {
                headers.add(found.get(0));
            }
        }
        // If no key matched, the list is empty and the user is still asked for a file.
        SoSpecialExportAction.exportOrders(headers, bundle);
    }
}
