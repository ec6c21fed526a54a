/*
 * Shows a small dialog where the user picks one date, either a due date or an expected delivery
 * date depending on the type string given to the constructor, and turns it into a filter
 * parameter. The constructor builds the OK and Cancel actions, lays out the components, then
 * postInit binds the actions to the buttons and to the Enter and Escape keys and sets the label
 * text. After the dialog closes, the caller reads isCancelled and, when it is false, getParam or
 * getExpDalyDate.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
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
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Allow to enter the DUE_DATE/EXP_DLY_DATE to be changed
 */
public class BatchChangeDateView extends View {

    private static final Log LOG = LogFactory.getLog(BatchChangeDateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true and only doOK sets it false, so isCancelled reports false only after OK was
     * accepted with a date chosen.
     */
    private boolean cancelled = true;
    /**
     * Expected to be DUE_DATE or EXP_DLY_DATE; it picks both the label text in postInit and the
     * key name that getParam emits.
     */
    private final String dateType;
    private static final String DUE_DATE = "DUE_DATE";
    private static final String EXP_DLY_DATE = "EXP_DLY_DATE";

    public void cleanup() {
    }
    
    /**
     * Returns whatever date the picker holds, which is null when nothing was chosen; the same
     * value backs getParam for either date type.
     */
    public Date getExpDalyDate(){
        return this.xDateDatePicker.getDate();
    }

    /**
     * Builds a "name^=^value" string from the picked date formatted as yyyy/MM/dd with zero-padded
     * month and day, using DUE_DATE or EXP_DLY_DATE as the name according to dateType. It returns
     * null when no date is picked or when dateType matches neither constant.
     */
    public String getParam(){
        Date expDlyDate = getExpDalyDate();
        if(expDlyDate == null){
            return null;
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String expDlyDateString = yyyyMMddSimpleDateFormat.format(expDlyDate);
        return EXP_DLY_DATE.equals(dateType) ? "EXP_DLY_DATE^=^" + expDlyDateString
                : DUE_DATE.equals(dateType) ? "DUE_DATE^=^" + expDlyDateString
                : null;
    }

    private void postInit() {
        // setAction replaces the "OK" and "Cancel" texts set in initComponents with the localized
        // action names.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // Only the two known date types map to a bundle key; this overwrites the placeholder text
        // from initComponents.
        xDateLabel.setText(bundle.getString(
                EXP_DLY_DATE.equals(dateType) ? "STRING_EXP_DLY_DATE"
                : DUE_DATE.equals(dateType) ? "STRING_DUE_DATE"
                : null));
    }

    private void doOK() {
        // With no date chosen the dialog stays open and the cancelled flag is left unchanged.
        if(xDateDatePicker.getDate() == null){
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    public BatchChangeDateView(String dateType) {
        this.dateType = dateType;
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

        // initComponents must run before postInit, because postInit sets actions and text on the
        // components it creates.
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }    

    private void initComponents() {

        dummyLabel1 = new JLabel();
        xDateLabel = new JLabel();
        xDateDatePicker = new JXDatePicker();
        okButton = new JButton();
        cancelButton = new JButton();
        dummyLabel2 = new JLabel();

        xDateLabel.setText("Please specify date");

        xDateDatePicker.setFont(new Font("SansSerif", 0, 12));
        xDateDatePicker.setName("xDateDatePicker");
        // The horizontal layout below fixes the picker at 193 pixels wide, overriding this
        // preferred width; the height of 23 matches the vertical group.
        xDateDatePicker.setPreferredSize(new Dimension(150, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The two empty dummy labels can stretch to Short.MAX_VALUE and act as spacers above and
        // below the form.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(8, 8, 8)
                                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                                .addComponent(xDateLabel)
                                .addComponent(xDateDatePicker, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(18, Short.MAX_VALUE)));
        // Linking gives both buttons the size of the larger one, so OK and Cancel render with
        // equal width here and equal height below.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(dummyLabel1)
                        .addGap(18, 18, 18)
                        .addComponent(xDateLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(xDateDatePicker, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(23, 23, 23)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(okButton)
                                .addComponent(cancelButton))
                        .addGap(18, 18, 18)
                        .addComponent(dummyLabel2)));
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {cancelButton, okButton});

    }

    // Variables declaration - do not modify
    private JButton cancelButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton okButton;
    public JXDatePicker xDateDatePicker;
    private JLabel xDateLabel;
    // End of variables declaration

}
