/*
 * Modal dialog that asks for a new date for one line record and submits it to a web service as a
 * `CHANGEDATE` action. `showDialog` wraps a new view in a `JDialog` and blocks until the dialog
 * closes, then reports whether the change was abandoned. `doOK` sends the type and the date
 * formatted as yyyy-MM-dd. Only a reply whose message id is `OK` clears the `cancelled` flag and
 * closes the dialog. Cancel, Escape and the window's close box all go through `doCancel`. Because
 * `cancelled` starts `true`, every other way of closing reports cancellation.
 */
package com.solrolin.app.enqsa;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXDatePicker;

public class EnqsaChangeDateView extends View {

    /**
     * Returns `true` unless `doOK` finished successfully. Because the dialog is modal,
     * `setVisible(true)` does not return until the dialog is hidden, so `isCancelled` is read only
     * after the user is done.
     */
    public static boolean showDialog(ApplicationHome applicationHome, String lineRecKey, int actionType, Date date) {
        final EnqsaChangeDateView newView = new EnqsaChangeDateView(applicationHome, lineRecKey, actionType, date);
        String title;
        ResourceBundle bundle = ResourceBundle.getBundle("enqso", BundleControl.getAppBundleControl());
        // An unknown action type gets an empty title instead of a bundle lookup.
        if (ACTION_EXP_DLY_DATE == actionType) {
            title = bundle.getString("ACTION_CHANGE_EXP_DLY_DATE");
        } else if (ACTION_COM_DLY_DATE == actionType) {
            title = bundle.getString("ACTION_CHANGE_COM_DLY_DATE");
        } else if (ACTION_REF_DATE == actionType) {
            title = bundle.getString("ACTION_CHANGE_REF_DATE");
        } else {
            title = "";
        }
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // With default closing disabled, the listener below routes the close box through
        // `doCancel`, so it behaves like the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                newView.doCancel();
            }
        });
        dialog.getContentPane().add(newView);
        // `pack` sizes the dialog to the view's layout, and a null anchor centers it on the
        // screen.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        return newView.isCancelled();
    }

    @Override
    public void cleanup() {
    }

    /**
     * Returns null when the picker has been cleared.
     */
    public Date getAdjDate() {
        return adjDateDatePicker.getDate();
    }

    /**
     * `setAction` replaces the "OK" and "Cancel" texts set in `initComponents` with the actions'
     * bundle names. Enter and Escape are bound in the view's input map to the same two actions.
     * Only the two delivery-date types get a bundle label; the reference-date type keeps "Adj
     * Date:". The picker starts at the record's current date.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        if (ACTION_EXP_DLY_DATE == actionType) {
            adjDateLabel.setText(bundle.getString("STRING_EXP_DLY_DATE"));
        } else if (ACTION_COM_DLY_DATE == actionType) {
            adjDateLabel.setText(bundle.getString("STRING_COM_DLY_DATE"));
        }
        adjDateDatePicker.setDate(date);
    }

    /**
     * Returns with the dialog still open, without calling the service, when both dates are null or
     * `adjDate` is the very same `Date` object as the original. The three branches apply the same
     * test.
     */
    private void doOK() {
        Date adjDate = getAdjDate();
        if (ACTION_EXP_DLY_DATE == actionType) {
            if (date == null && adjDate == null) {
                return;
            }
            if (date == adjDate) {
                return;
            }
        } else if (ACTION_COM_DLY_DATE == actionType) {
            if (date == null && adjDate == null) {
                return;
            }
            if (date == adjDate) {
                return;
            }
        } else if (ACTION_REF_DATE == actionType) {
            if (date == null && adjDate == null) {
                return;
            }
            if (date == adjDate) {
                return;
            }
        }
        String charset = applicationHome.getCharset();
        // A cleared picker stays null, and concatenation writes it as `"null"`. For example, a
        // cleared picker on the expected-date action sends `"TYPE^=^EXP^DATE^=^null"`.
        String adjDateString = adjDate == null ? null : new SimpleDateFormat("yyyy-MM-dd").format(adjDate);
        // Any `actionType` other than the two delivery-date constants is sent as `REF`.
        String params = (ACTION_EXP_DLY_DATE == actionType ? "TYPE^=^EXP" : ACTION_COM_DLY_DATE == actionType ? "TYPE^=^COM" : "TYPE^=^REF") + "^DATE^=^" + adjDateString;
        EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
        // Passes the charset, site number, line record key, user id and app code, together with
        // the fixed values `"ACTION"` and `"CHANGEDATE"` and the parameter string built above.
        ReturnValueManager returnValueManager = consumer.consumeDocumentLogic(charset,
                EpbSharedObjects.getSiteNum(),
                lineRecKey.toString(),
                null,
                applicationHome.getUserId(),
                applicationHome.getAppCode(),
                "ACTION",
                "CHANGEDATE",
                params,
                null,
                null);
        // Both failure paths show a message and return without closing, so `cancelled` stays
        // `true` and the user can retry or cancel.
        if (returnValueManager == null) {
            JOptionPane.showConfirmDialog(this, "Error talking to web service");
            return;
        }
        if (!OK.equals(returnValueManager.getMsgID())) {
            JOptionPane.showConfirmDialog(this, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return;
        }
        JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_DONE"), (String) okAction.getValue(AbstractAction.NAME), JOptionPane.INFORMATION_MESSAGE);
        // Cleared before the dialog is disposed, so the blocked `showDialog` call returns `false`
        // once the dialog is hidden.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Shared by the Cancel button, the Escape key and the window's close box.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    /**
     * These values must equal the ones in `EnqsaChangeDateAction`, which passes its `actionType`
     * here.
     */
    private static final int ACTION_EXP_DLY_DATE = 0;
    private static final int ACTION_COM_DLY_DATE = 1;
    private static final int ACTION_REF_DATE = 2;
    private final ApplicationHome applicationHome;
    private final String lineRecKey;
    private final int actionType;
    private final Date date;
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqsa", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts `true`, so any close that does not pass through a successful `doOK` counts as
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * Message id expected in a successful web service reply.
     */
    private static final String OK = "OK";

    public EnqsaChangeDateView(ApplicationHome applicationHome, String lineRecKey, int actionType, Date date) {
        this.applicationHome = applicationHome;
        this.lineRecKey = lineRecKey;
        this.actionType = actionType;
        this.date = date;
        // The actions are built before `initComponents` and `postInit` because `postInit` attaches
        // them to the buttons and key bindings.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Lays the view out with `GroupLayout`: empty labels fill the top and bottom rows, with the
     * label and date picker in a row between them above the two buttons.
     */
    private void initComponents() {
        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        adjDateDatePicker = new JXDatePicker();
        adjDateLabel = new JLabel();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        adjDateDatePicker.setName("adjDateDatePicker"); // NOI18N

        adjDateLabel.setFont(new Font("SansSerif", 1, 12));
        adjDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        adjDateLabel.setText("Adj Date:");
        adjDateLabel.setName("adjDateLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(adjDateLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addGroup(layout.createSequentialGroup().addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)).addComponent(adjDateDatePicker, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        // Linked components take the largest preferred size, so OK is widened from 60 to Cancel's
        // 78.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(dummyLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(adjDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addComponent(adjDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(cancelButton).addComponent(okButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dummyLabel2).addContainerGap(0, GroupLayout.PREFERRED_SIZE)));

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});
    }
    /**
     * Public, so the picker and label can be reached from outside the view.
     */
    public JXDatePicker adjDateDatePicker;
    public JLabel adjDateLabel;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
}
