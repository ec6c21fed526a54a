/*
 * Single-select action that opens the source document of a workflow node in that document's own
 * application, without editing. It needs both the source app code and the source record key. It
 * builds REC_KEY and EDITABLE parameters plus the legacy parameter set and hands them to the
 * application launcher with the current home.
 */
package com.solrolin.app.wfdnoden;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.WfdNode;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.framework.OpenDocumentActionValueContext;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Opens, read-only, the document the selected workflow node belongs to.
 */
public class WfdnodeViewDocumentAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getAppBundleControl());

    public WfdnodeViewDocumentAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_VIEW_DOCUMENT"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (!(bean instanceof WfdNode) || applicationHome == null) {
            return;
        }
        final WfdNode wfdNode = (WfdNode) bean;
        // If either value is missing there is nothing to open, so an information box titled with
        // the action's name is shown instead.
        if (wfdNode.getSrcAppCode() == null || wfdNode.getSrcRecKey() == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_SOURCE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The key goes in as a BigDecimal under REC_KEY and again as a string to the legacy setup
        // below, so both parameter styles name the same record.
        parameters.put("REC_KEY", new BigDecimal(wfdNode.getSrcRecKey()));
        // EDITABLE false asks the opened application for a read-only view.
        parameters.put("EDITABLE", false);
        OpenDocumentActionValueContext.setupLegacyParameters(parameters, wfdNode.getSrcAppCode(), wfdNode.getSrcRecKey().toString(), false);
        // Which application starts depends on the node's srcAppCode, not on this action.
        EpbApplicationUtility.callEpbApplication(wfdNode.getSrcAppCode(), parameters, new ApplicationHomeVariable(applicationHome));
    }
}
