/*
 * Lets the user give all chosen SALEPB_ITEM lines one new stock id. act receives the selected
 * values, which it uses as REC_KEY values. It asks for the stock id in a single-choice pick list
 * and pulls each line by its key. Then it sets the new id on each line found and pushes all
 * changed lines to the server in one call. The outcome is shown only when the server's reply is
 * positive.
 */
package com.solrolin.app.spenq;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Moves the selected price book lines to another stock item: the user picks the new stock id from
 * the stock list, every selected line (SALEPB_ITEM) gets it and is sent back to the server.
 */
public class SpenqBatchChangeStkAction extends MultiSelectAction {

    private static final Log LOG = LogFactory.getLog(SpenqBatchChangeStkAction.class);
    private final ApplicationHome applicationHome;
    private final ResourceBundle bundle = ResourceBundle.getBundle("spenq", BundleControl.getAppBundleControl());

    public SpenqBatchChangeStkAction(final View compoundView, final Block block, final ApplicationHome applicationHome) {
        // recKey is the field whose values the selection hands to act, where they are bound to
        // REC_KEY in the query.
        super(compoundView, block, "recKey");
        this.applicationHome = applicationHome;
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_CHANGE_STK"));
    }

    @Override
    public void act(final List<Object> selectedObjects) {
        // With nothing selected no dialog opens and nothing changes.
        if (selectedObjects == null || selectedObjects.isEmpty()) {
            return;
        }
        try {
            // The pick list is filtered through the application home and allows one choice. A
            // cancelled or empty choice ends the action before any line is read.
            final Object[] selections = LOVViewBuilder.showLOVDialog("Stkmas", LOVBeanMarks.STKMAS(), new ValueContext[]{applicationHome}, false, "", new Object[0]);
            if (selections == null || selections.length == 0 || selections[0] == null) {
                return;
            }
            // The first selection's string form is taken as the new stock id.
            final String newStkId = selections[0].toString();
            final List<Object> items = new ArrayList<Object>();
            for (Object recKey : selectedObjects) {
                // One query per selected key. A key that matches no row is skipped, so the push
                // holds only lines still found.
                final List<Object> found = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SALEPB_ITEM WHERE REC_KEY = ?", new Object[]{recKey}, SalepbItem.class);
                if (found == null || found.isEmpty()) {
                    continue;
                }
                final SalepbItem salepbItem = (SalepbItem) found.get(0);
                salepbItem.setStkId(newStkId);
                items.add(salepbItem);
            }
            // If no key matched a row, no push is made.
            if (items.isEmpty()) {
                return;
            }
            // All changed lines go in a single push carrying the home's charset, app code,
            // organisation, location and user.
            final Properties response = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), items);
            // The done message needs a reply that is both responsive and positive. Any other reply
            // shows nothing to the user.
            if (EPBRemoteFunctionCall.isResponsive(response) && EPBRemoteFunctionCall.isPositiveResponse(response)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BATCH_CHANGE_STK_DONE"));
            }
        } catch (Throwable throwable) {
            // Any exception, from the dialog, the queries or the push, is only logged, and the
            // user sees no message.
            LOG.error("error changing stock id", throwable);
        }
    }
}
