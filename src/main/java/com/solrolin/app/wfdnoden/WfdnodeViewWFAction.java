/*
 * Single-select action that starts the WFVIEW application for the workflow behind a node's source
 * document. It passes the source record key, the source app code and the workflow master key, with
 * the current home's settings.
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

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * Shows the whole workflow of the selected node's document in the workflow view (WFVIEW).
 */
public class WfdnodeViewWFAction extends SingleSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("wfdnoden", BundleControl.getAppBundleControl());

    public WfdnodeViewWFAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_VIEW_WF"));
    }

    @Override
    public void act(final Object bean) {
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (!(bean instanceof WfdNode) || applicationHome == null) {
            return;
        }
        final WfdNode wfdNode = (WfdNode) bean;
        // Only srcRecKey is required. srcAppCode and wfdMasRecKey are put in the map even when
        // null.
        if (wfdNode.getSrcRecKey() == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_WORKFLOW"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final Map<String, Object> parameters = new HashMap<String, Object>();
        // The values go in as they are stored, with no conversion, unlike the view-document
        // action, which wraps the key in BigDecimal.
        parameters.put("SRC_REC_KEY", wfdNode.getSrcRecKey());
        parameters.put("SRC_APP_CODE", wfdNode.getSrcAppCode());
        parameters.put("WFD_MAS_REC_KEY", wfdNode.getWfdMasRecKey());
        EpbApplicationUtility.callEpbApplication("WFVIEW", parameters, new ApplicationHomeVariable(applicationHome));
    }
}
