/*
 * Shows a small form that asks the user for a date, starting from a given default, with OK and
 * Cancel buttons also bound to Enter and Escape. The generated layout puts a placeholder label
 * where the date chooser goes, and postInit swaps the real chooser in afterwards. OK closes the
 * container only when a date is chosen. Cancel always closes it. After the container is closed,
 * callers read isCancelled and then getDate.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DuplicateDocumentDateView extends View {

    private static final Log LOG = LogFactory.getLog(DuplicateDocumentDateView.class);

    @Override
    public void cleanup() {
        // Hands cleanup on to the date chooser, which lives outside the generated component set.
        dateChooser.cleanup();
    }

    /**
     * Returns the chooser's current value. After a confirmed OK this is not null, because doOK
     * only closes with a non-null date.
     */
    public Date getDate() {
        return dateChooser.getDate();
    }
    /**
     * Instance initializers run before the constructor body, so the bundle is ready when the
     * constructor builds the action labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Date defaultDate;
    private final Action okAction;
    private final Action cancelAction;
    private final JDateChooser dateChooser = new JDateChooser();
    /**
     * Starts as true and only doOK clears it, so closing the container any other way still reads
     * as cancelled.
     */
    private boolean cancelled = true;

    /**
     * The actions are created before initComponents, and postInit runs after it, because postInit
     * assigns these actions to buttons that initComponents creates.
     */
    public DuplicateDocumentDateView(Date defaultDate) {
        this.defaultDate = defaultDate;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * The cast assumes the application date format is a SimpleDateFormat; any other kind throws
     * ClassCastException here.
     */
    private void postInit() {
        messageLabel.setText(bundle.getString("MESSAGE_SET_DOCUMENT_DOC_DATE"));
        dateChooser.setDate(defaultDate);
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        ((GroupLayout) getLayout()).replace(dateChooserPlaceHolder, dateChooser);
        // setAction also replaces the generated button texts with the action names from the
        // bundle.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        // WHEN_IN_FOCUSED_WINDOW makes Enter and Escape work whichever component in the window has
        // focus.
        this.getActionMap().put("enter", okAction);
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        this.getActionMap().put("escape", cancelAction);
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * A cleared field gives null. The default date is then put back and the view stays open. If
     * defaultDate is itself null, pressing OK keeps doing nothing.
     */
    private void doOK() {
        Date date = dateChooser.getDate();
        if (date == null) {
            dateChooser.setDate(defaultDate);
        } else {
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    /**
     * Sets cancelled explicitly, even though it starts true, so the result holds no matter what
     * happened before.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The four dummy labels are empty fillers that may grow to Short.MAX_VALUE. The ones on
        // either side of the buttons split the spare width between them, which centres OK and
        // Cancel.
        dummyLabel1 = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();
        dateChooserPlaceHolder = new javax.swing.JLabel();
        dummyLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel3 = new javax.swing.JLabel();
        dummyLabel4 = new javax.swing.JLabel();

        // This text and the button texts below only show in the designer, because postInit
        // overwrites them at runtime.
        messageLabel.setText("Duplicating Document Date");

        dateChooserPlaceHolder.setText("[DATE CHOOSER PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                    .addComponent(dateChooserPlaceHolder, GroupLayout.DEFAULT_SIZE, 168, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)))
                .addContainerGap())
            .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
        );

        // Gives both buttons the width of the wider one.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Going down the panel: top filler, message, date row, buttons and bottom filler, with
        // fixed 18-pixel gaps around the date row and the buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dateChooserPlaceHolder)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dummyLabel3)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(dummyLabel2))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel4))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    /**
     * After postInit this field still refers to the label, which is no longer in the layout.
     */
    private javax.swing.JLabel dateChooserPlaceHolder;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel dummyLabel3;
    private javax.swing.JLabel dummyLabel4;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton okButton;
    // End of variables declaration//GEN-END:variables
}
