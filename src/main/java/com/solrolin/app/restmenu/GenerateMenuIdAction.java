/*
 * An action that, once the user confirms a dialog, asks the supplied generator for a new menu id
 * and writes it onto the selected menu copy. The action label and confirmation text come from the
 * restmenu resource bundle.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Restmenu;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Replaces the selected menu's id with a freshly generated one after the user confirms.
 */
public class GenerateMenuIdAction extends SingleSelectUpdateAction {
    /**
     * Field initialisers, including the bundle, run right after the superclass constructor, so
     * postInit can read the bundle here.
     */
    public GenerateMenuIdAction(View compoundView, Block dataBlock, final MenuIdGenerator menuIdGenerator) {
        super(compoundView, dataBlock);
        this.menuIdGenerator = menuIdGenerator;
        postInit();
    }

    /**
     * The argument must be a Restmenu, or the cast fails. The dialog title reuses the NAME value
     * set in postInit.
     */
    public void update(Object objectCopy) {
        // display confirmation dialog to the user
        int decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_CONFIRM_GENERATING_MAS_ID"), (String) this.getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

        // Anything but Yes, including closing the dialog, leaves the record unchanged.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        String menuId = this.menuIdGenerator.generateMenuId();
        // A null id from the generator leaves the existing menu id unchanged.
        if (menuId != null) {
            ((Restmenu) objectCopy).setMenuId(menuId);
        }
    }

    private void postInit() {
        this.putValue(NAME, this.bundle.getString("ACTION_GENERATE_MENU_ID"));
    }

    private static final Log LOG = LogFactory.getLog(GenerateMenuIdAction.class);
    /**
     * Each instance loads the bundle through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("restmenu", BundleControl.getAppBundleControl());
    private final MenuIdGenerator menuIdGenerator;
}
