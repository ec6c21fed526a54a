/*
 * Shows a dialog where the user enters a freight charge and one or more category-1 ids, and builds
 * a parameter string from them. The constructor keeps the ApplicationHome, creates the OK, Cancel
 * and select actions, lays out the components and then postInit wires actions, keys and label
 * texts. The select button opens a multi-select list-of-values dialog for category 1, and the ids
 * are kept in the text field joined by backticks. After the dialog closes, the caller checks
 * isCancelled and reads getParameters.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpChat;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Allow user to enter the FREIGHT_CHARGE and specify the CAT1_ID to be changed
 *
 */
public class BatchAddFreightChargeView extends View {

    private static final Log LOG = LogFactory.getLog(BatchAddFreightChargeView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final Action selectCat1IdAction;
    /**
     * Passed as the only ValueContext to the list-of-values dialog when category 1 entries are
     * looked up.
     */
    final ApplicationHome applicationHome;
    /**
     * Starts true; only doOk sets it false, and only once both fields hold non-blank text.
     */
    private boolean cancelled = true;

    public void cleanup() {
    }

    private void postInit() {
        // Only the select action gets its name copied into the descriptions, and that name is the
        // empty string given in the constructor.
        putActionValues(selectCat1IdAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // setAction replaces the button texts from initComponents with the localized action names;
        // the select button hides its action text and shows the icon.
        selectCat1IdButton.setAction(selectCat1IdAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        cat1IdLabel.setText(bundle.getString("STRING_CAT1_ID"));
        freightChargeLabel.setText(bundle.getString("STRING_FREIGHT_CHARGE"));
    }

    private void putActionValues(Action action) {
        // Copies the action's NAME into SHORT_DESCRIPTION, which Swing buttons use as the tool
        // tip, and into LONG_DESCRIPTION.
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }

    /**
     * Turns the current field text into the keys preselected in the list-of-values dialog, shows
     * the dialog for multiple selection with no initial filter, then writes the chosen keys back
     * joined by backticks.
     */
    private void doSelectCat1Id() {
        String cat1Id = cat1IdTextField.getText().trim();
        List<String> cat1Ids = new ArrayList<String>();
        if (cat1Id != null && cat1Id.length() != 0) {
            // The limit of -1 keeps trailing empty pieces: "A`B" gives A and B, while "A`" gives A
            // and an empty key.
            String[] keys = cat1Id.split("\\`", -1);
            for (String key : keys) {
                cat1Ids.add(key);
            }
        }
        String initialFilterString = null;
        Object[] recoveringSelectionKeys = cat1Ids.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog("Select Category1", LOVBeanMarks.STKCAT1(), new ValueContext[]{applicationHome}, true, initialFilterString, recoveringSelectionKeys);
        // A null result clears the field, dropping the ids that were there before the dialog
        // opened.
        if (selections == null) {
            cat1IdTextField.setText(null);
        } else {
            String keys = null;
            for (Object object : selections) {
                // Joins the selections in order, so A and B become "A`B"; an empty selection
                // leaves keys null and the field is cleared as well.
                keys = (keys == null) ? (String) object : keys + "`" + object;
            }
            cat1IdTextField.setText(keys);
        }
    }

    private void doOk() {
        String freightCharge = freightChargeTextField.getText();
        String cat1Id = cat1IdTextField.getText();
        // A blank freight charge or category field keeps the dialog open and leaves cancelled as
        // it was.
        if (freightCharge == null || freightCharge.trim().length() == 0) {
            return;
        }

        if (cat1Id == null || cat1Id.trim().length() == 0) {
            return;
        }

        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * The actions are created first because postInit attaches them to the buttons and key bindings
     * once initComponents has created those buttons.
     */
    public BatchAddFreightChargeView(ApplicationHome applicationHome, EpChat sourceEpChat) {
        this.applicationHome = applicationHome;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOk();
            }
        };

        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The select action has an empty name and uses the zoom icon, so the button shows only the
        // image.
        selectCat1IdAction = new AbstractAction("", new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))) {

            public void actionPerformed(ActionEvent e) {
                doSelectCat1Id();
            }
        };

        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Builds "FREIGHT_CHARGE^=^<charge>^CAT1_ID^ IN ^<ids>" from the raw field texts, removing
     * commas from the charge only. For example, a charge of "1,250.50" and ids "A`B" give
     * "FREIGHT_CHARGE^=^1250.50^CAT1_ID^ IN ^A`B". Neither value is trimmed here.
     */
    public String getParameters() {
        String parameter = "FREIGHT_CHARGE" + "^=^" + freightChargeTextField.getText().replaceAll(",", "") + "^"
                + "CAT1_ID" + "^ IN ^" + cat1IdTextField.getText();
        return parameter;
    }

    private void initComponents() {

        dummyLabel1 = new JLabel();
        cat1IdLabel = new JLabel();
        cat1IdTextField = new JTextField();
        freightChargeLabel = new JLabel();
        freightChargeTextField = new JTextField();
        selectCat1IdButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        // The fixed label texts set here are replaced by localized ones in postInit.
        cat1IdLabel.setFont(new Font("SansSerif", 1, 12));
        cat1IdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cat1IdLabel.setText("Cat1 ID:");
        cat1IdLabel.setName("permitNoLabel");
        cat1IdLabel.setPreferredSize(new Dimension(120, 23));

        cat1IdTextField.setFont(new Font("SansSerif", 0, 12));
        cat1IdTextField.setName("docIdTextField");
        cat1IdTextField.setPreferredSize(new Dimension(120, 23));

        freightChargeLabel.setFont(new Font("SansSerif", 1, 12));
        freightChargeLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        freightChargeLabel.setText("Freight Charge:");
        freightChargeLabel.setName("permitNoLabel");
        freightChargeLabel.setPreferredSize(new Dimension(120, 23));

        freightChargeTextField.setFont(new Font("SansSerif", 0, 12));
        freightChargeTextField.setName("docIdTextField");
        freightChargeTextField.setPreferredSize(new Dimension(120, 23));

        selectCat1IdButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png")));
        selectCat1IdButton.setFocusPainted(false);
        selectCat1IdButton.setFocusable(false);
        selectCat1IdButton.setHideActionText(true);
        selectCat1IdButton.setOpaque(false);

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels sit in a 120-pixel column. The fields, the OK button and the Cancel button,
        // offset 92 pixels, share a column starting 124 pixels from the left, with the select
        // button 2 pixels right of the category field.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(freightChargeLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat1IdLabel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(204, Short.MAX_VALUE))
                .addComponent(dummyLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addGap(124, 124, 124)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(92, 92, 92)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(selectCat1IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE)));
        // Linking gives OK and Cancel the width here, and the height below, of the larger of the
        // two.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(cat1IdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(cat1IdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(selectCat1IdButton, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(freightChargeTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(freightChargeLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(okButton)
                .addComponent(cancelButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0)));
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }

    private JButton cancelButton;
    public JLabel cat1IdLabel;
    public JTextField cat1IdTextField;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel freightChargeLabel;
    public JTextField freightChargeTextField;
    private JButton okButton;
    private JButton selectCat1IdButton;
}
