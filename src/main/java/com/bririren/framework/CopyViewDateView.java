/*
 * Shows a panel that asks for a date, prefilled with a given default, and records whether the user
 * confirmed or cancelled. The constructor builds the OK and cancel actions first. initComponents
 * then lays out the form, and postInit swaps the date chooser into the placeholder's slot and
 * attaches both actions to the buttons and to the Enter and Escape keys. Both actions end in
 * cleanUpAndDisposeContainer, after which a caller reads isCancelled and getDate.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

class CopyViewDateView extends View {

    /**
     * Field initializers for bundle and dateChooser run before this body, so both already exist
     * when the actions and postInit use them.
     */
    public CopyViewDateView(final Date defaultDate) {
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

        // Order matters: postInit hands okAction and cancelAction to buttons that initComponents
        // creates, so the actions and then these two calls must run in this sequence.
        initComponents();
        postInit();
    }

    /**
     * Reads the chooser live rather than a saved copy, so after an OK it returns the date that
     * passed the null check in doOK.
     */
    public Date getDate() {
        return dateChooser.getDate();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public Action getCancelAction() {
        return cancelAction;
    }

    public void cleanup() {
        dateChooser.cleanup();
    }

    /**
     * Replaces the design-time message with a bundle string and puts the real chooser in the
     * placeholder's layout slot. Once setAction runs, the button labels come from the actions'
     * names.
     */
    private void postInit() {
        messageLabel.setText(bundle.getString("MESSAGE_SET_COPY_DATE"));
        dateChooser.setDate(defaultDate);
        // The chooser uses the same pattern as the date format instance from Formatting.
        dateChooser.setDateFormatString(((SimpleDateFormat) Formatting.getDateFormatInstance()).toPattern());

        ((GroupLayout) getLayout()).replace(dateChooserPlaceHolder, dateChooser);

        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape fire wherever focus sits inside the window.
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
    }

    /**
     * An empty chooser yields null. In that case the default is put back and the dialog stays
     * open, so OK never closes with a null date. If defaultDate is itself null, OK does nothing
     * until the user picks a date.
     */
    private void doOK() {
        Date date = dateChooser.getDate();
        if (date == null) {
            dateChooser.setDate(defaultDate);
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private final static org.apache.commons.logging.Log LOG = org.apache.commons.logging.LogFactory.getLog(CopyViewDateView.class);
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Date defaultDate;
    private final Action okAction;
    private final Action cancelAction;
    private final JDateChooser dateChooser = new JDateChooser();
    /**
     * Only doOK sets this to false, so the panel reports cancelled unless OK succeeded.
     */
    private boolean cancelled = true;
    private JButton cancelButton;
    private JLabel dateChooserPlaceHolder;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private JLabel dummyLabel4;
    private JLabel messageLabel;
    private JButton okButton;

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        dummyLabel1 = new JLabel();
        messageLabel = new JLabel();
        dateChooserPlaceHolder = new JLabel();
        dummyLabel2 = new JLabel();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel3 = new JLabel();
        dummyLabel4 = new JLabel();

        // Design-time texts; postInit and setAction replace them.
        messageLabel.setText("Date for the new document(s)");

        dateChooserPlaceHolder.setText("[DATE CHOOSER PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The dummy labels act as stretchable spacers. dummyLabel2 and dummyLabel3 flank the
        // buttons and share the spare width, which centers them. dummyLabel1 and dummyLabel4 span
        // the full width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dateChooserPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
                .addComponent(dummyLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // Gives OK and Cancel one width, that of the wider button.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[]{cancelButton, okButton});

        // Fixed 18-pixel gaps sit above the message, below the chooser and below the button row.
        // The buttons and side spacers are centered on one row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
                .addComponent(dummyLabel4)));
    }
}
