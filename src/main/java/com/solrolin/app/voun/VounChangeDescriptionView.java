/*
 * Builds the Swing panel where the user types a new description, and records whether they
 * confirmed or cancelled. The constructor creates the OK and Cancel actions and lays out the
 * components in initComponents. postInit then attaches those actions to the buttons and to the
 * Enter and Escape keys. doOK ignores an empty field, otherwise it clears cancelled and disposes
 * the container, while doCancel sets cancelled and disposes it. Callers read isCancelled and the
 * text field after the dialog closes.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class VounChangeDescriptionView extends View {

    @Override
    public void cleanup() {
    }

    /**
     * Returns the field's current text at the time of the call, not a value captured when OK was
     * pressed.
     */
    public String getDescription() {
        return descriptionTextField.getText();
    }

    /**
     * setAction replaces the OK and Cancel texts set in initComponents with the action names from
     * the bundle. Enter and Escape go through the same two actions, so keys and buttons share the
     * empty-text check.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        customizeUI();
    }

    private void customizeUI() {
    }

    /**
     * Pressing OK or Enter with an empty field does nothing: the dialog stays open and cancelled
     * keeps its value.
     */
    private void doOK() {
        String description = descriptionTextField.getText();
        if (description == null || description.length() == 0) {
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        // The flag is set before disposing, so a caller reading it after the dialog closes sees
        // the cancellation.
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(VounChangeDescriptionView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("voun", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Map<String, Object> parametersMap = new HashMap<>();
    final ApplicationHome applicationHome;
    /**
     * Starts true, so a dialog closed without the OK action reads as cancelled.
     */
    private boolean cancelled = true;

    public VounChangeDescriptionView(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // Both action names come from the voun bundle, which is initialized before this
        // constructor body runs.
        this.okAction = new AbstractAction(this.bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        this.cancelAction = new AbstractAction(this.bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        this.parametersMap.putAll(this.parametersMap);

        // initComponents must run before postInit, because postInit attaches the actions to the
        // buttons created there.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }


    /**
     * Lays the panel out with GroupLayout. Two zero-height dummy labels, 351 and 341 pixels wide,
     * hold the panel at least 351 wide. The label starts 70 pixels in with the field beside it,
     * and the buttons start 105 pixels in on a row 18 pixels lower.
     */
    private void initComponents() {

        dummyLabel1 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();
        descriptionLabel = new JLabel();
        descriptionTextField = new JTextField();

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        descriptionLabel.setFont(new Font("SansSerif", Font.BOLD, 12));
        descriptionLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        descriptionLabel.setText("Description:");
        descriptionLabel.setMaximumSize(new Dimension(120, 23));
        descriptionLabel.setMinimumSize(new Dimension(120, 23));
        descriptionLabel.setName("svtypeIdLabel");
        descriptionLabel.setPreferredSize(new Dimension(80, 23));

        descriptionTextField.setFont(new Font("SansSerif", Font.PLAIN, 12));
        descriptionTextField.setMinimumSize(new Dimension(6, 23));
        descriptionTextField.setName("svtypeIdTextField");
        descriptionTextField.setPreferredSize(new Dimension(6, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(dummyLabel2, GroupLayout.PREFERRED_SIZE, 351, GroupLayout.PREFERRED_SIZE)
                .addComponent(dummyLabel1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 341, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createSequentialGroup()
                .addGap(105, 105, 105)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Gives OK and Cancel the same width; the matching call below also gives them the same
        // height.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(dummyLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(descriptionTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)));

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{cancelButton, okButton});
    }
    private JButton cancelButton;
    public JLabel descriptionLabel;
    /**
     * Public; VounChangeDescriptionAction reads its text directly.
     */
    public JTextField descriptionTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
}
