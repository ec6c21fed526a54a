/*
 * A Swing action that reuses ViewSourceAction with the dynamic-document type, pointing it at three
 * fields of the selected row. It labels itself with text from the enqsa resource bundle.
 */
package com.solrolin.app.enqsa;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Opens the document the selected sales line was made from (a quotation, for example), the
 * application taken from the line's srcCode, the record from its srcRecKey and srcLocId.
 */
class ViewRefDocumentAction extends ViewSourceAction {

    /**
     * Loaded for each new instance through the application's bundle control. A missing bundle or
     * key throws MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsa", BundleControl.getAppBundleControl());

    ViewRefDocumentAction(View compoundView, Block block) {
        // The three field names are passed in the order srcCode, srcRecKey, srcLocId.
        super(compoundView, block, TYPE_DYNAMIC_DOCUMENT, "srcCode", "srcRecKey", "srcLocId");
        putValue(Action.NAME, bundle.getString("ACTION_VIEW_REF_DOCUMENT"));
        // The tooltip and the long description copy the name set just above, so all three texts
        // match.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
    }
}
