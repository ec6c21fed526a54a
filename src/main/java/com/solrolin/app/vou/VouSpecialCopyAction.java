/*
 * Gives the voucher screen a Swing action, labelled from the "vou" resource bundle, that opens a
 * VOUCopyDialog for the current application home. Any error raised while the dialog is built or
 * shown is logged and then reported to the user.
 */
package com.solrolin.app.vou;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

public class VouSpecialCopyAction extends AbstractAction {
    
    /**
     * Field initializers run before the constructor body, so the bundle is already loaded when the
     * constructor calls postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("vou", BundleControl.getAppBundleControl());

    private final ApplicationHome applicationHome;
    private final View compoundView;
    private final Block block;

    
    
    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // The dialog gets a new ApplicationHomeVariable built from the stored home, not the
            // ApplicationHome itself.
            VOUCopyDialog dialog = new VOUCopyDialog(new ApplicationHomeVariable(applicationHome));
            // Passing null to setLocationRelativeTo centres the dialog on the screen.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (!dialog.isCancelled()) {
            }

        } catch (Throwable throwable) {
            // The catch takes Throwable, so Errors as well as exceptions are logged at the
            // globally configured level instead of escaping the event handler.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public VouSpecialCopyAction(View compoundView, Block block, ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        this.compoundView = compoundView;
        this.block = block;
        // Runs last, after all three fields are assigned.
        postInit();
    }

    /**
     * AbstractAction.NAME is the text Swing buttons and menu items show for this action.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_COPY"));
    }
}
