/*
 * Swing action that prints the documents selected in a multi-select block view, passing "recKey"
 * as the property name to its superclass. The constructor then sets the label, tooltip and icon
 * from the "epbtls" bundle, and act either shows an informational dialog when nothing is selected
 * or hands the selection, with the wrapped application home, to the print utility.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class PrintDocumentAction extends MultiSelectAction {

    private static final String PROPERTY_REC_KEY = "recKey";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    public PrintDocumentAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex, PROPERTY_REC_KEY);
        postInit();
    }

    @Override
    public void act(List<Object> objects) {
        // A null list or a missing application home returns silently, and only an empty list
        // prompts the user.
        if (objects == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        if (objects.isEmpty()) {
            // The dialog title reuses the NAME set in postInit, so it matches the action's label.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SELECT_DOCUMENT_TO_PRINT"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            EpbApplicationUtility.printDocument(new ApplicationHomeVariable(applicationHome), objects);
        }

    }

    private void postInit() {
        String name = bundle.getString("ACTION_PRINT_DOCUMENT");
        Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/print16_2.png"));
        putValue(Action.NAME, name);
        // The tooltip and long description copy NAME, so editing the bundle text changes all
        // three.
        putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);

    }

}
