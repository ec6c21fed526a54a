/*
 * Builds a small panel that asks for a date for new documents and reports whether the user
 * confirmed it. initComponents lays out a placeholder label between stretchable spacers. postInit
 * then swaps the placeholder for a JDateChooser, fills in texts from the bundle, and binds OK and
 * Cancel both to the buttons and to Enter and Escape. After the container is disposed, the caller
 * reads isCancelled and getDate.
 */
package com.solrolin.app.rabill;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;
import com.toedter.calendar.JDateChooser;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class GenInvoiceDateView extends View {

    @Override
    public void cleanup() {
        // Releases the date chooser's own resources when the framework cleans up the view.
        dateChooser.cleanup();
    }

    public Date getDate() {
        return dateChooser.getDate();
    }

    private void postInit() {
        messageLabel.setText(bundle.getString("MESSAGE_SET_BILL_TO_DATE"));
        dateChooser.setDate(defaultDate);
        // The chooser shows dates in the application's date pattern; Formatting's instance must be
        // a SimpleDateFormat for this cast to hold.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());
        ((javax.swing.GroupLayout) getLayout()).replace(dateChooserPlaceHolder, dateChooser);
        // setAction also replaces the button's design-time text with the action's name from the
        // bundle.
        okButton.setAction(okAction);

        cancelButton.setAction(cancelAction);

        // The bindings apply to the whole focused window, so Enter confirms and Escape cancels
        // even when focus is inside the date chooser's text field.
        getActionMap().put("enter", okAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");

        getActionMap().put("escape", cancelAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
    }

    private void doOK() {
        Date date = dateChooser.getDate();
        // An emptied chooser yields null, so the default date is put back and the panel stays
        // open; closing through OK requires a non-null date.
        if (date == null) {
            dateChooser.setDate(defaultDate);
        } else {
            // cancelled is cleared only here, before disposal, so every other way of closing the
            // container reads as cancelled.
            cancelled = false;
            super.cleanUpAndDisposeContainer();
        }
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /*
     * Constructor(s)
     */
    public GenInvoiceDateView(Date defaultDate) {
        super();
        this.defaultDate = defaultDate;
        // Both actions are built before initComponents and postInit because postInit hands them to
        // the buttons and key bindings. The bundle field is ready here because field initialisers
        // run before the constructor body.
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
        initComponents();
        postInit();
    }

    /*
     * Accessor(s)
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Lets a caller run the same cancel path as the Cancel button and the Escape key.
     */
    public Action getCancelAction() {
        return cancelAction;
    }

    /*
     * Variable(s)
     */
    private static final Log LOG = LogFactory.getLog(GenInvoiceDateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("rabill", BundleControl.getAppBundleControl());
    private final Date defaultDate;
    private final Action okAction;
    private final Action cancelAction;
    private final JDateChooser dateChooser = new JDateChooser();
    private boolean cancelled = true;

    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dateChooserPlaceHolder;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel dummyLabel3;
    private javax.swing.JLabel dummyLabel4;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton okButton;

    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        messageLabel = new javax.swing.JLabel();
        dateChooserPlaceHolder = new javax.swing.JLabel();
        dummyLabel2 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel3 = new javax.swing.JLabel();
        dummyLabel4 = new javax.swing.JLabel();

        // These design-time texts are placeholders: postInit replaces the message, the placeholder
        // label and both button texts.
        messageLabel.setText("Date for the new document(s)");

        dateChooserPlaceHolder.setText("[DATE CHOOSER PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The dummy labels have no text and a maximum width of Short.MAX_VALUE, so they act as
        // springs. dummyLabel2 and dummyLabel3 absorb spare width on either side of the buttons,
        // which centres them.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(messageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dateChooserPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
                .addComponent(dummyLabel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );

        // Links the two buttons so that both take the wider of their preferred widths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]{cancelButton, okButton});

        // Fixed 18-pixel gaps separate dummyLabel1, the message, the button row and dummyLabel4.
        // The standard unrelated gap separates the message from the chooser.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(messageLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dateChooserPlaceHolder)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(dummyLabel3)
                .addComponent(cancelButton)
                .addComponent(okButton)
                .addComponent(dummyLabel2))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel4))
                );
    }

}
