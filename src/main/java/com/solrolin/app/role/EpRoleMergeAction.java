/*
 * Swing action that runs a role merge. It shows EpRoleMergeView in a modal dialog and reads the
 * view only after the dialog closes. If the user confirmed, it sends the chosen from and to role
 * ids to a common web service under the "MERGEROLE" action. The outcome is reported in a message
 * box, and the view's cancelled flag decides whether the call happens at all.
 */
package com.solrolin.app.role;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpRoleMergeAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(EpRoleMergeAction.class);
    /**
     * Uses the same "role" bundle as the merge view, for the action name and the messages.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("role", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    private static final String OK = "OK";

    public EpRoleMergeAction(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // postInit reads the bundle; field initializers run before the constructor body, so the
        // bundle is already set.
        postInit();
    }

    public void actionPerformed(ActionEvent ae) {
        try {
            EpRoleMergeView view = new EpRoleMergeView(applicationHome);
            WindowListener windowListener = new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                }
            };
            // The dialog is modal, so setVisible below blocks until the view closes it.
            JDialog dialog = new JDialog((Frame) null, (String) null, true);
            // Closing the window does nothing by itself; the windowClosing handler runs the view's
            // cancel action, so the close button sets cancelled just as the Cancel button does.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    view.getCancelAction().actionPerformed(null);
                }
            });
            // Registered separately so it can be removed after the dialog returns; its
            // windowClosed handler runs the view's cleanup.
            dialog.addWindowListener(windowListener);
            dialog.getContentPane().add(view);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            dialog.removeWindowListener(windowListener);
            dialog.removeAll();
            // cancelled starts true in the view, and only doOK clears it, after both ids are
            // filled.
            if (view.isCancelled()) {
                return;
            }
            String fromRoleId = view.getFromRoleId();
            String toRoleId = view.getToRoleId();
            // Parameters are caret-separated name/value pairs; for example, ids R1 and R2 give
            // FROM_ROLE_ID^=^R1^TO_ROLE_ID^=^R2.
            String params = "FROM_ROLE_ID^=^" + fromRoleId + "^TO_ROLE_ID^=^" + toRoleId;
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(), "commonWsAction", "MERGEROLE", "ROLE", EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(),
                    params, null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                    );
            // A null result shows the bundle's web-service error text, titled with this action's
            // name.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than "OK" is shown as the formatted details of the returned
            // manager.
            if (!OK.equals(returnValueManager.getMsgID())) {
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"));
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    /**
     * Sets the name, icon and both descriptions; both descriptions repeat the localized name.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_MERGEROLE"));
        this.putValue(Action.SMALL_ICON, new ImageIcon(this.getClass().getResource("/com/solrolin/app/role/resource/merge16.png")));
        this.putValue(Action.SHORT_DESCRIPTION, this.getValue(Action.NAME));
        this.putValue(Action.LONG_DESCRIPTION, this.getValue(Action.NAME));
    }
}
