/*
 * A small form holding one date picker, a label, and OK and Cancel buttons, used to pick an
 * adjusted delivery date. The constructor's actionType chooses the label text, and its date
 * prefills the picker. Enter triggers OK and Escape triggers Cancel. Each records the outcome in
 * the cancelled flag and then disposes the container through the superclass. After the dialog
 * closes, the caller reads isCancelled and then getAdjDate. The OK and Cancel actions are created
 * before initComponents, and postInit then attaches them to the buttons and keys, so the order of
 * those steps matters.
 */
package com.solrolin.app.enqpo;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.JXDatePicker;

public class EnqpoChangeDateView extends View {

    @Override
    public void cleanup() {
    }

    public Date getAdjDate() {
        // Returns whatever the picker holds when it is read; this is null if the user cleared the
        // field.
        return adjDateDatePicker.getDate();
    }

    private void postInit() {
        // setAction replaces the hard-coded "OK" and "Cancel" text from initComponents with the
        // localized action names.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Binding the keys on the view's own input and action maps lets Enter and Escape run the
        // same actions as the buttons.
        super.getInputMap().put(KEY_STROKE_ENTER, "enter");
        super.getActionMap().put("enter", okAction);
        super.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        super.getActionMap().put("escape", cancelAction);

        // Any other actionType keeps the default "Adj Date:" label text.
        if (ACTION_EXP_DLY_DATE == actionType) {
            adjDateLabel.setText(bundle.getString("STRING_EXP_DLY_DATE"));
        } else if (ACTION_COM_DLY_DATE == actionType) {
            adjDateLabel.setText(bundle.getString("STRING_COM_DLY_DATE"));
        }
        // A null initial date leaves the picker empty.
        adjDateDatePicker.setDate(date);
    }

    private void doOK() {
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("enqpo", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts as true so that closing the container without pressing OK reads as a cancellation.
     */
    private boolean cancelled = true;
    private static final int ACTION_EXP_DLY_DATE = 0;
    private static final int ACTION_COM_DLY_DATE = 1;
    private final int actionType;
    private final Date date;

    /**
     * Creates new form EnqpoChangeDateView
     */
    public EnqpoChangeDateView(final int actionType, final Date date) {
        this.actionType = actionType;
        this.date = date;

        // The bundle field is initialized before the constructor body runs, so the action names
        // can be looked up here.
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

        // initComponents must run first, because postInit uses the buttons, label and picker that
        // it creates.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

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

        // Font style 1 is Font.BOLD.
        adjDateLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        adjDateLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        adjDateLabel.setText("Adj Date:");
        adjDateLabel.setName("adjDateLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Across the form, the two dummy labels stretch the full width. Below them sits a row with
        // the label fixed at 80 px and a 2 px gap. Next to it is a column of the button pair above
        // a 217 px date picker.
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjDateLabel, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                .addGroup(layout.createSequentialGroup()
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addComponent(adjDateDatePicker, GroupLayout.PREFERRED_SIZE, 217, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );

        // Linking gives both buttons the width of the wider one.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Down the form: a padding label, the label and picker row at 23 px high, the button row,
        // then the second padding label with no bottom gap.
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                .addComponent(adjDateLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(adjDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                .addComponent(cancelButton)
                .addComponent(okButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dummyLabel2)
                .addContainerGap(0, GroupLayout.PREFERRED_SIZE))
                );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }
    public JXDatePicker adjDateDatePicker;
    public JLabel adjDateLabel;
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;

}
