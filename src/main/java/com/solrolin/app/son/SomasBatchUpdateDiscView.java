/*
 * A small form for choosing a new discount, with a label, an integer spinner and OK/Cancel
 * buttons. The constructor creates the spinner model and both actions, then initComponents builds
 * the widgets and postInit wires in the model, actions, Enter/Escape bindings and the localized
 * label text. That order matters, because postInit uses widgets that only exist after
 * initComponents. cancelled starts true and only doOK clears it, so a caller sees false only after
 * OK has committed the spinner text. getNewDiscount then returns the model's value as a
 * BigDecimal.
 */
package com.solrolin.app.son;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasBatchUpdateDiscView extends View {

    @Override
    public void cleanup() {
    }

    public BigDecimal getNewDiscount() {
        // Goes through double, which holds every int in the model's range exactly; for example 15
        // becomes BigDecimal 15 with scale 0.
        return new BigDecimal(this.spinnerNumberModel.getNumber().doubleValue());
    }

    @SuppressWarnings("unchecked")
    private void postInit() {
        this.newDiscountSpinner.setModel(this.spinnerNumberModel);
        // setAction replaces the placeholder button texts from initComponents with the localized
        // action names.
        this.okButton.setAction(this.okAction);
        this.cancelButton.setAction(this.cancelAction);
        // Enter runs the same action as OK and Escape the same as Cancel, using keystroke
        // constants that come from View.
        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("enter", this.okAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", this.cancelAction);
        // Replaces the hard-coded English text set in initComponents.
        this.specifyNewDiscountLabel.setText(this.bundle.getString("LABEL_NEW_DISCOUNT"));
    }

    private void doOK() {
        try {
            // Pushes text that has been typed but not yet committed into the model. Text that does
            // not parse, such as "abc", is logged, and the dialog stays open with cancelled
            // unchanged.
            this.newDiscountSpinner.commitEdit();
        } catch (ParseException ex) {
            LOG.error("error committing edit", ex);
            return;
        }
        this.cancelled = false;
        // cancelled is cleared before the container is disposed, so the caller reads false once
        // the dialog is gone.
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        this.cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(SomasBatchUpdateDiscView.class);
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the
     * constructor names the actions.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
    private final SpinnerNumberModel spinnerNumberModel;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so any close that does not go through OK counts as cancelled.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    /**
     * The two dummy labels are empty spacers stretched above and below the form in the layout.
     */
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JSpinner newDiscountSpinner;
    private JButton okButton;
    private JLabel specifyNewDiscountLabel;

    @SuppressWarnings("unchecked")
    public SomasBatchUpdateDiscView(int initialPlanQty) {
        this.spinnerNumberModel = new SpinnerNumberModel(initialPlanQty, 0, Integer.MAX_VALUE, 1);
        // Both actions only call back into doOK or doCancel; the bundle supplies their button
        // texts.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(ActionEvent e) {
                SomasBatchUpdateDiscView.this.doOK();
            }
        };
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            public void actionPerformed(ActionEvent e) {
                SomasBatchUpdateDiscView.this.doCancel();
            }
        };
        // initComponents must run before postInit, which sets up the widgets it creates.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private void initComponents() {

        this.dummyLabel1 = new JLabel();
        this.specifyNewDiscountLabel = new JLabel();
        this.newDiscountSpinner = new JSpinner();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.dummyLabel2 = new JLabel();

        this.specifyNewDiscountLabel.setText("Please specify new discount");

        this.okButton.setText("OK");

        this.cancelButton.setText("Cancel");

        // Horizontally, the spacers span the full width. The label, spinner and button row share
        // one column, and the Cancel button is pushed to the right edge.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(this.dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(this.newDiscountSpinner)
                .addGroup(layout.createSequentialGroup()
                .addComponent(this.specifyNewDiscountLabel)
                .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(this.okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(this.cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
                );

        // With widths linked, OK and Cancel both take the larger of their preferred widths (60 and
        // 78).
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{this.cancelButton, this.okButton});

        // Vertically: top spacer, an 18-pixel gap, the label, the spinner, an 18-pixel gap, the
        // button row centered on one line, another 18-pixel gap and the bottom spacer.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(this.dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(this.specifyNewDiscountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.newDiscountSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                .addComponent(this.cancelButton)
                .addComponent(this.okButton))
                .addGap(18, 18, 18)
                .addComponent(this.dummyLabel2))
                );

        // The spinner and both buttons share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{this.cancelButton, this.newDiscountSpinner, this.okButton});
    }
}
