/*
 * Collects an SMS ID and a name in a small modal Swing dialog and returns them as a map of
 * strings. showDialog builds the view, whose constructor lays out the components and then binds
 * the actions, keys and bundle texts. The OK path (button or Enter) closes only when both fields
 * hold text, while Cancel, Escape and the window close box all go through doCancel. Once the modal
 * dialog stops blocking, showDialog reads the cancelled flag and both field texts straight from
 * the view. The flag starts true, so any close that skips doOK is reported as cancelled.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class WabatemplateCopyView extends View {

    private static final Log LOG = LogFactory.getLog(WabatemplateCopyView.class);
    /**
     * Field initializers run top to bottom, and okAction and cancelAction take their names from
     * this bundle, so it must stay declared above them or it would still be null when they are
     * built.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());
    private final Action okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

        @Override
        public void actionPerformed(ActionEvent e) {
            doOK();
        }
    };
    private final AbstractAction cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

        @Override
        public void actionPerformed(ActionEvent e) {
            doCancel();
        }
    };
    /**
     * Starts true so the result reads as cancelled unless doOK gets past both checks; doOK is the
     * only place that sets it false.
     */
    private boolean cancelled = true;

    /**
     * Blocks the calling thread until the dialog closes, then returns CANCELLED as Y or N plus the
     * raw SMS_ID and SMS_NAME texts. The texts are filled in even after a cancel, so callers must
     * check CANCELLED first.
     */
    public static Map<String, String> showDialog(final ApplicationHome applicationHome) {
        final WabatemplateCopyView view = new WabatemplateCopyView(applicationHome);
        final ResourceBundle bundle = ResourceBundle.getBundle("wabatemplate", BundleControl.getAppBundleControl());
        final String title = bundle.getString("ACTION_COPY");

        // Modal with no owner frame, so setVisible(true) below does not return until the dialog is
        // hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, title, true);

        // The close box does nothing by itself; the listener below routes it through doCancel so
        // the flag is set before the view is disposed.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });

        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        // Built only after setVisible returns, so the map holds the values as they stood when the
        // dialog closed.
        final Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.cancelled ? "Y" : "N");
        mapping.put("SMS_ID", view.smsIdTextField.getText());
        mapping.put("SMS_NAME", view.smsNameTextField.getText());
        return mapping;
    }

    /**
     * Order matters: postInit attaches actions to buttons and sets texts on labels that
     * initComponents creates, so swapping the calls would hit null fields.
     */
    public WabatemplateCopyView(ApplicationHome applicationHome) {
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Returns the same action bound to the Cancel button and the Escape key, so other code can
     * reuse the cancel path.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Setting the actions replaces the placeholder OK and Cancel texts from initComponents with
     * the action names from the bundle, and the label texts are likewise overwritten with bundle
     * strings. Enter and Escape are registered on this panel's input and action maps, so they fire
     * the same actions as the buttons.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        smsIdLabel.setText(bundle.getString("STRING_SMS_ID"));
        smsNameLabel.setText(bundle.getString("STRING_SMS_NAME"));

        setupTriggers();
    }

    private void setupTriggers() {
    }

    /**
     * Validates in field order: an empty SMS ID moves focus to its field and returns without
     * closing; with the ID filled but the name empty, focus goes to the name field. Example: ID
     * "X1" and name "" leaves the dialog open with the name field focused and cancelled still
     * true. Text is not trimmed, so a single space counts as filled.
     */
    private void doOK() {
        final String smsId = smsIdTextField.getText();
        final String smsName = smsNameTextField.getText();
        if (smsId == null || smsId.length() == 0) {
            smsIdTextField.requestFocusInWindow();
        } else if (smsName == null || smsName.length() == 0) {
            smsNameTextField.requestFocusInWindow();
        } else {
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Shared by the Cancel button, the Escape key and the window close box; the flag is set before
     * disposing because showDialog reads it afterwards.
     */
    private void doCancel() {
        cancelled = true; // <-- IMPORTANT
        super.cleanUpAndDisposeContainer();
    }

    private void initComponents() {

        okButton = new JButton();
        cancelButton = new JButton();
        smsIdLabel = new JLabel();
        smsIdTextField = new JTextField();
        smsNameLabel = new JLabel();
        smsNameTextField = new JTextField();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        // Style 1 is Font.BOLD for the labels; the text fields below use 0, Font.PLAIN.
        smsIdLabel.setFont(new Font("SansSerif", 1, 12)); 
        smsIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        smsIdLabel.setText("Sms ID:");
        smsIdLabel.setMaximumSize(new Dimension(120, 23));
        smsIdLabel.setMinimumSize(new Dimension(120, 23));
        smsIdLabel.setName("pmIdLabel"); 
        smsIdLabel.setPreferredSize(new Dimension(120, 23));

        smsIdTextField.setFont(new Font("SansSerif", 0, 12)); 
        smsIdTextField.setMaximumSize(new Dimension(80, 23));
        smsIdTextField.setMinimumSize(new Dimension(80, 23));
        smsIdTextField.setName("pmIdTextField"); 
        smsIdTextField.setPreferredSize(new Dimension(80, 23));

        smsNameLabel.setFont(new Font("SansSerif", 1, 12)); 
        smsNameLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        smsNameLabel.setText("Name:");
        smsNameLabel.setMaximumSize(new Dimension(120, 23));
        smsNameLabel.setMinimumSize(new Dimension(120, 23));
        smsNameLabel.setName("pmIdLabel"); 
        smsNameLabel.setPreferredSize(new Dimension(120, 23));

        smsNameTextField.setFont(new Font("SansSerif", 0, 12)); 
        smsNameTextField.setMaximumSize(new Dimension(150, 23));
        smsNameTextField.setMinimumSize(new Dimension(150, 23));
        smsNameTextField.setName("nameTextField"); 
        smsNameTextField.setPreferredSize(new Dimension(150, 23));

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the labels share a 120-pixel column and both text fields follow at a fixed
        // 180 pixels, since minimum and maximum are pinned to that preferred value, which
        // overrides the 80 and 150 widths set above. The OK and Cancel pair forms a separate
        // trailing row with a 71-pixel right gap.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(smsIdLabel, GroupLayout.PREFERRED_SIZE, 
                                                        120, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(smsNameLabel, GroupLayout.PREFERRED_SIZE, 
                                                        120, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(smsNameTextField, GroupLayout.PREFERRED_SIZE, 
                                                        180, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(smsIdTextField, GroupLayout.PREFERRED_SIZE, 
                                                        180, GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 
                                                60, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, 
                                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(71, 71, 71))))
        );

        // Forces both buttons to one width, the larger of their preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // Vertically: a 21-pixel top gap, the ID row and the name row at 23 pixels each, then 18
        // pixels before the button row and 18 after it.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(smsIdLabel, GroupLayout.PREFERRED_SIZE, 
                                        23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smsIdTextField, GroupLayout.PREFERRED_SIZE, 
                                        23, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(smsNameTextField, GroupLayout.PREFERRED_SIZE, 
                                        23, GroupLayout.PREFERRED_SIZE)
                                .addComponent(smsNameLabel, GroupLayout.PREFERRED_SIZE, 
                                        23, GroupLayout.PREFERRED_SIZE))
                        .addGap(18, 18, 18)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(cancelButton, GroupLayout.DEFAULT_SIZE, 
                                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(okButton))
                        .addGap(18, 18, 18))
        );

        // Gives both buttons one height as well.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});

    }
    /**
     * The text fields are read directly by showDialog; the buttons are reached only through their
     * actions.
     */
    private JButton cancelButton;
    private JButton okButton;
    public JLabel smsIdLabel;
    public JTextField smsIdTextField;
    public JLabel smsNameLabel;
    public JTextField smsNameTextField;

}
