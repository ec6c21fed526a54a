/*
 * Builds a confirmation panel whose answer lives in the includeImageSelected field. Each button
 * action writes that field before calling cleanUpAndDisposeContainer, so callers should read
 * isIncludeImageSelected only after the dialog has closed. The same two actions drive the buttons
 * and the window-wide Enter and Escape keys, so the keyboard and the mouse give the same results.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

/**
 * Asks, before an export of rows that have images, whether the images go into the exported file.
 * Shown with View.showDialog; OK keeps the choice, Cancel (or closing) leaves images out.
 */
class ExportImageConfirmationView extends View {

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final JLabel messageLabel = new JLabel();
    private final JCheckBox includeImageCheckBox = new JCheckBox();
    private final JButton okButton = new JButton();
    private final JButton cancelButton = new JButton();
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Stays false unless OK runs, so a dialog closed by any path other than OK reports false.
     */
    private boolean includeImageSelected;

    public ExportImageConfirmationView() {
        // The actions are created before initComponents because that method installs them on the
        // buttons and key bindings. Calling it earlier would install null actions.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                // The check box is read at the moment OK fires, before the container is disposed.
                includeImageSelected = includeImageCheckBox.isSelected();
                cleanUpAndDisposeContainer();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                // Forced to false so that Cancel ignores whatever the check box shows.
                includeImageSelected = false;
                cleanUpAndDisposeContainer();
            }
        };
        initComponents();
    }

    /**
     * True when the user confirmed with the include-image box checked.
     */
    public boolean isIncludeImageSelected() {
        return includeImageSelected;
    }

    @Override
    public void cleanup() {
    }

    private void initComponents() {
        setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        messageLabel.setText(bundle.getString("MESSAGE_EXPORT_IMAGE"));
        includeImageCheckBox.setText(bundle.getString("STRING_INCLUDE_IMAGE"));
        includeImageCheckBox.setOpaque(false);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // WHEN_IN_FOCUSED_WINDOW makes Enter and Escape work whichever child has focus. The key
        // stroke constants are inherited from View.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        final GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // A stretchable gap pushes the buttons to the right edge, while the label and the check
        // box stay left-aligned.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(messageLabel)
                .addComponent(includeImageCheckBox)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)));
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(includeImageCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(okButton)
                        .addComponent(cancelButton)));
        // Gives OK and Cancel the same size, whatever the length of their localized texts.
        layout.linkSize(okButton, cancelButton);
        // The panel opens with image inclusion proposed as the default answer.
        includeImageCheckBox.setSelected(true);
    }
}
