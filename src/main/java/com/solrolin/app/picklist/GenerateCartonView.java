/*
 * Provides the modal quantity prompt used before cartons are generated. The form offers a spinner
 * that starts at 1 plus OK and Cancel actions, which are also bound to Enter and Escape. doOK
 * accepts only a quantity of at least 1, then marks the dialog as not cancelled and disposes it.
 * The caller reads isCancelled and getQty after the dialog closes.
 */
package com.solrolin.app.picklist;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GenerateCartonView extends View {


    @Override
    public void cleanup() {
    }

    /**
     * Converts the spinner value through its string form, so an Integer 3 becomes 3.0. A
     * non-numeric value would throw NumberFormatException.
     */
    public double getQty() {
        return new Double(qtySpinner.getValue() + "");
    }

    /**
     * Must run after initComponents because it uses the created components. setAction replaces the
     * hard-coded button texts with the actions' bundle names, and the bundle string replaces the
     * label's "Qty:".
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", cancelAction);
        qtyLabel.setText(bundle.getString("STRING_QTY"));
        // Starts at 1, the smallest value doOK accepts.
        qtySpinner.setValue(1);
    }

    private void doOK() {
        double count = getQty();
        // A count below 1, such as 0 or -2, keeps the dialog open and puts focus back on the
        // spinner.
        if (count < 1d) {
            qtySpinner.requestFocusInWindow();
            return;
        }

        // This is the only place cancelled becomes false.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private final static Log LOG = LogFactory.getLog(GenerateCartonView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklist", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Defaults to true, so isCancelled reports true for any close that did not go through doOK.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JLabel qtyLabel;
    private JSpinner qtySpinner;

    /**
     * Creates new form GenerateCartonView
     */
    public GenerateCartonView(ApplicationHome applicationHome) {
        // The actions are created before initComponents and postInit because postInit attaches
        // them to the buttons and key bindings. The bundle field is already initialised when the
        // constructor body runs.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };

        // Order matters: components must exist before postInit configures them.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        qtyLabel = new javax.swing.JLabel();
        qtySpinner = new javax.swing.JSpinner();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();

        qtyLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        qtyLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        // Placeholder text that postInit overwrites.
        qtyLabel.setText("Qty:");
        qtyLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        qtyLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        qtyLabel.setName("taxRateLabel"); // NOI18N
        qtyLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        qtySpinner.setFont(new java.awt.Font("宋体", 0, 14)); // NOI18N

        // These button texts are replaced once postInit sets the actions.
        okButton.setText("OK");

        cancelButton.setText("Cancel");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the two dummy labels stretch across the full width. The OK and Cancel
        // buttons sit 100 pixels in, and the label (90 wide) sits beside the spinner (120 wide)
        // below the container margin.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(100, 100, 100)
                .addComponent(okButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(qtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(qtySpinner, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(16, Short.MAX_VALUE))
                );

        // Gives OK and Cancel the same width.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{cancelButton, okButton});

        // Vertically, there is a zero-height dummy label on top, then the label and spinner row,
        // then the button row, then the second dummy label, with 18-pixel gaps between them.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(qtySpinner, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(qtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
                );

        // Gives OK and Cancel the same height.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]{cancelButton, okButton});

    }
}
