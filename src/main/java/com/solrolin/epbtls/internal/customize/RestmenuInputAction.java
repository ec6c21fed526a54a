/*
 * Defines an update action that, for the single object passed to update, opens the
 * RestMenuInputView dialog and then calls the inherited reLoadCurrentBlockData. It runs only when
 * the compound view is in editing mode and has no uncommitted changes. When a check fails it shows
 * an information message titled with the action's own name, and the editing check comes first, so
 * its message wins when both fail. The action's label is read from the epbtls bundle in postInit,
 * which the constructor calls.
 */
package com.solrolin.epbtls.internal.customize;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RestmenuInputAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(RestmenuInputAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public RestmenuInputAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            if (beanCopyToUpdate == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // CHECK EDITING STATE
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_TRANSFER"),
                        (String) getValue(
                                Action.NAME
                        ),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // CHECK UNCOMMITTED CHANGES
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_TRANSFER"),
                        (String) getValue(
                                Action.NAME
                        ),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            Map<String, Object> parameterMap = new HashMap<>();
            // The object reaches the dialog only under the key LINE; apart from the application
            // home, this map is the dialog's only input.
            parameterMap.put("LINE", beanCopyToUpdate);

            Map<String, String> returnMapping = RestMenuInputView.showDialog(
                    applicationHome,
                    parameterMap
            );
            // Only an explicit Y under CANCELLED skips the reload; any other value, or no such
            // key, counts as confirmed and reloads the block.
            if ("Y".equals(returnMapping.get("CANCELLED"))) {
                return;
            }

            reLoadCurrentBlockData();
        } catch (Exception ex) {
            // Any exception, including a missing bundle key, is logged and swallowed, so callers
            // of update never see a failure.
            LOG.error("error transferring", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_REST_MENU"));
    }
}
