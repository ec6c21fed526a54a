/*
 * Shows a date picker with OK and Cancel buttons and turns the chosen day into a single key-value
 * parameter for a batch date change. The constructor takes a dateType that should be one of the
 * four constants below, and that value picks both the label text and the parameter key. A caller
 * shows the view in a container, waits for it to close, checks isCancelled and, when it is false,
 * reads getParam or getExpDalyDate. OK and Cancel both end with the inherited
 * cleanUpAndDisposeContainer, and OK does so only once a date has been picked.
 */
package com.solrolin.epbtls.internal;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BatchChangeDateView extends View {

    @Override
    public void cleanup() {
    }

    public Date getExpDalyDate() {
        return xDateDatePicker.getDate();
    }

    /**
     * Returns null when no date is picked or when dateType matches none of the four constants.
     * Otherwise it returns the key named by dateType, then the literal ^=^, then the date as
     * yyyy/MM/dd, so a DUE_DATE view gives DUE_DATE^=^ followed by that text. This fixed pattern
     * does not depend on the docDate display format that postInit sets on the picker.
     */
    public String getParam() {
        String param;
        Date expDlyDate = getExpDalyDate();
        if (expDlyDate == null) {
            param = null;
        } else {
            // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
            // thread-safe, is shared between calls.
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            String expDlyDateString = yyyyMMddSimpleDateFormat.format(expDlyDate);
            param = EXP_DLY_DATE.equals(dateType) ? "EXP_DLY_DATE^=^" + expDlyDateString
                    : DUE_DATE.equals(dateType) ? "DUE_DATE^=^" + expDlyDateString
                    : DLY_DATE.equals(dateType) ? "DLY_DATE^=^" + expDlyDateString
                    : DOC_DATE.equals(dateType) ? "DOC_DATE^=^" + expDlyDateString
                    : null;

        }
        return param;
    }

    /**
     * Must run after initComponents because it wires the buttons created there. setAction replaces
     * the generated OK and Cancel text with the bundle's ACTION_OK and ACTION_CANCEL names, and
     * Enter and Escape on this view reach the same actions as the buttons.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        // set format and label

        xDateDatePicker.setFormats(new String[]{Formatting.getRegisteredFormat("docDate")});
        // The picker shows and parses dates with the registered docDate format, and the label
        // takes the bundle string whose key matches dateType.
        xDateLabel.setText(bundle.getString(EXP_DLY_DATE.equals(dateType) ? "STRING_EXP_DLY_DATE"
                    : DUE_DATE.equals(dateType) ? "STRING_DUE_DATE"
                    : DOC_DATE.equals(dateType) ? "STRING_DOC_DATE"
                    : DLY_DATE.equals(dateType) ? "STRING_DLY_DATE"
                    : null));



    }

    /**
     * Leaves the view open when no date is picked, so an accepted close always leaves a non-null
     * date for getParam. Clearing cancelled before disposing lets the caller tell OK apart from
     * every other way of closing.
     */
    private void doOK() {
        if (xDateDatePicker.getDate() == null) {
            return;
        }
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(BatchChangeDateView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so isCancelled reports true until doOK succeeds.
     */
    private boolean cancelled = true;
    /**
     * Set once in the constructor and read by both postInit and getParam, so the label and the
     * parameter key always agree.
     */
    private final String dateType;
    private final static String DUE_DATE = "DUE_DATE";
    private final static String EXP_DLY_DATE = "EXP_DLY_DATE";
    private final static String DOC_DATE = "DOC_DATE";
    private final static String DLY_DATE = "DLY_DATE";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton okButton;
    public org.jdesktop.swingx.JXDatePicker xDateDatePicker;
    private javax.swing.JLabel xDateLabel;
    // End of variables declaration//GEN-END:variables
    /** Creates new form */
    public BatchChangeDateView(String dateType) {
        // The bundle field initializer has already run when this body starts, so the actions can
        // take their names from it. initComponents must come before postInit, because postInit
        // uses the components created first.
        this.dateType = dateType;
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

    public boolean isCancelled() {
        return cancelled;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        xDateLabel = new javax.swing.JLabel();
        xDateDatePicker = new org.jdesktop.swingx.JXDatePicker();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();

        xDateLabel.setFont(new java.awt.Font("SimSun", 0, 18)); // NOI18N
        xDateLabel.setText("Please specify date");

        xDateDatePicker.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        xDateDatePicker.setName("xDateDatePicker"); // NOI18N
        xDateDatePicker.setPreferredSize(new java.awt.Dimension(150, 23));

        okButton.setText("OK");

        cancelButton.setText("Cancel");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Both dummy labels stretch across the full width above and below the content, padding the
        // top and bottom while the label, picker and buttons stay left-aligned between container
        // gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cancelButton))
                    .addComponent(xDateLabel)
                    .addComponent(xDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 193, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Gives OK and Cancel the same width, and the later vertical linkSize call gives them the
        // same height.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addComponent(xDateLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(xDateDatePicker, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2))
        );

        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, okButton});

    }// </editor-fold>//GEN-END:initComponents
}
