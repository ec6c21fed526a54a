/*
 * Modal dialog that collects up to four batch ids and an srn id for one stock item. The stock
 * master row for that item decides which fields must be filled: only a control flag of exactly 'Y'
 * keeps a field editable and required. The constructor stores the item id, prepares the home
 * variable, builds the Swing components and then runs postInit, which clears the fields, loads the
 * row and locks the fields that are not flagged. The OK button reloads the row and keeps the
 * dialog open while any flagged field is empty. Cancel and window close mark the dialog as
 * cancelled and dispose it, so callers can check isCancelled and the getters once the modal dialog
 * returns.
 */
package com.solrolin.app.stktake.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import com.solrolin.app.stktake3.STKTAKE;

public class StkControlDialog extends JDialog implements Translatable {

    /**
     * Returns the simple name of the STKTAKE class. preInit uses it as the home app code, and the
     * OK validation uses it as the application key when looking up messages.
     */
    public String getAppCode() {
        return STKTAKE.class.getSimpleName();
    }
    
    /**
     * Returns the current text of the first batch field, which after postInit's clearing is an
     * empty string rather than null when nothing was typed. Any Throwable is logged and shown to
     * the user, and null is returned instead of propagating.
     */
    public String getBatchId1() {
        try {
            return batchId1TextField.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }

    /**
     * Same pattern as getBatchId1 for the second batch field: empty text when unfilled, null only
     * when reading the field throws.
     */
    public String getBatchId2() {
        try {
            return batchId2TextField.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }
    
    /**
     * Same pattern for the third batch field.
     */
    public String getBatchId3() {
        try {
            return batchId3TextField.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }
    
   /**
    * Same pattern for the fourth batch field.
    */
   public String getBatchId4() {
        try {
            return batchId4TextField.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }
    
   /**
    * Same pattern for the srn field.
    */
   public String getSrnId() {
        try {
            return srnIdTextField.getText();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }

    }
    
    /**
     * When no home variable is passed, the dialog's own instance is initialized from the shared
     * session org, location, charset and user with this app code. Otherwise the caller's content
     * is copied into the private instance and the home app code is overridden. Any failure is
     * logged and shown, and construction continues with whatever state was set.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Runs after initComponents because it needs both the text fields and the home variable that
     * preInit prepared.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Clearing all five fields first means the getters return empty text even when the
            // stock row below is not found.
            batchId1TextField.setText(null);
            batchId2TextField.setText(null);
            batchId3TextField.setText(null);
            batchId4TextField.setText(null);
            srnIdTextField.setText(null);
            // Looks up a single row by the stored stkId through a bound parameter. When no row
            // comes back, the method returns early: all five fields stay editable and
            // applyUiProperties is skipped.
            final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            // Only the exact character 'Y' keeps a field editable. A null flag or any other value,
            // such as 'N', makes the field read-only. The same rule is applied to each of the four
            // batch flags and the srn flag below.
            if (!new Character('Y').equals(stkmas.getBatch1ContFlg())) {
                batchId1TextField.setEditable(false);
            }
            if (!new Character('Y').equals(stkmas.getBatch2ContFlg())) {
                batchId2TextField.setEditable(false);
            }
            if (!new Character('Y').equals(stkmas.getBatch3ContFlg())) {
                batchId3TextField.setEditable(false);
            }
            if (!new Character('Y').equals(stkmas.getBatch4ContFlg())) {
                batchId4TextField.setEditable(false);
            }
            if (!new Character('Y').equals(stkmas.getSrnContFlg())) {
                srnIdTextField.setEditable(false);
            }
            
            // Applies the home user's UI properties last. This is reached only when the stock row
            // exists and no earlier step threw.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Shared by the Cancel button and the window close button. It sets the flag before dispose so
     * a caller reading isCancelled after the modal call sees true.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * Re-queries the stock row on each click instead of reusing the one read in postInit, so the
     * flags are checked against current data. If the row is missing, the method returns and the
     * dialog stays open, leaving only Cancel or window close to end it.
     */
    private void doOkButtonActionPerformed() {
        final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
        if (stkmas == null) {
            return;
        }
        // Checks run in the fixed order 1, 2, 3, 4, srn, and the first failure shows its message
        // and returns, so a click shows at most one message. For example, with flags 1 and 3 set
        // to 'Y', field 1 filled and field 3 empty, MSG_ID_3 is shown and cancelled keeps its
        // previous value. Only the length is tested, so whitespace such as a single space passes.
        if (new Character('Y').equals(stkmas.getBatch1ContFlg())
                && (batchId1TextField.getText() == null || batchId1TextField.getText().length() == 0)) {
            // Looks up the message by home charset, app code, this class's simple name and the key
            // "MSG_ID_1", passing the MSG_ID_1 constant text along with the key.
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        // Same empty check for the second batch field, reporting under key MSG_ID_2.
        if (new Character('Y').equals(stkmas.getBatch2ContFlg())
                && (batchId2TextField.getText() == null || batchId2TextField.getText().length() == 0)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_2", MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
         // Same empty check for the third batch field, reporting under key MSG_ID_3.
         if (new Character('Y').equals(stkmas.getBatch3ContFlg())
                && (batchId3TextField.getText() == null || batchId3TextField.getText().length() == 0)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_3", MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
         // Same empty check for the fourth batch field, reporting under key MSG_ID_4.
         if (new Character('Y').equals(stkmas.getBatch4ContFlg())
                && (batchId4TextField.getText() == null || batchId4TextField.getText().length() == 0)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_4", MSG_ID_4, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        // Same empty check for the srn field, reporting under key MSG_ID_5.
        if (new Character('Y').equals(stkmas.getSrnContFlg())
                && (srnIdTextField.getText() == null || srnIdTextField.getText().length() == 0)) {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), getClass().getSimpleName(), "MSG_ID_5", MSG_ID_5, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return;
        }
        // Reached only when every flagged field has text. This is the only place cancelled becomes
        // false.
        cancelled = false;
        dispose();
    }
    /**
     * Message texts passed with keys MSG_ID_1 to MSG_ID_5 to the message lookup in the OK
     * validation, one per required field in check order.
     */
    public final static String MSG_ID_1 = "Please specify batchId1";
    public final static String MSG_ID_2 = "Please specify batchId2";
    public final static String MSG_ID_3 = "Please specify batchId3";
    public final static String MSG_ID_4 = "Please specify batchId4";
    public final static String MSG_ID_5 = "Please specify srnId";
    
    /**
     * The dialog's own home variable, filled in by preInit. It is final, so it is only ever
     * mutated, never replaced.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as true, so a dialog disposed by any path other than a successful OK reads as
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * The stock id used as the single query parameter in both postInit and the OK validation.
     */
    private String stkId;

    /**
     * The dialog is modal over the shared shell frame. The order preInit, then initComponents,
     * then postInit is required: postInit reads the home variable and writes to text fields that
     * exist only after initComponents.
     */
    public StkControlDialog(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.stkId = stkId;
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * True unless the last close came from an OK click that passed every required-field check.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        batchId1Label = new JLabel();
        batchId1TextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();
        batchId2TextField = new JTextField();
        batchId2Label = new JLabel();
        batchId3TextField = new JTextField();
        batchId3Label = new JLabel();
        batchId4Label = new JLabel();
        batchId4TextField = new JTextField();
        srnIdTextField = new JTextField();
        srnIdLabel = new JLabel();

        // With DO_NOTHING_ON_CLOSE, the close button does nothing on its own, so the window
        // listener below routes it through the cancel path, which sets cancelled and disposes
        // explicitly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Labels use bold 12-point SansSerif (style 1) and text fields use plain (style 0). Labels
        // are right-aligned next to their fields.
        batchId1Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId1Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId1Label.setText("Batch Id1:");

        batchId1TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK");
        // The OK listener delegates through okButtonActionPerformed to the validation in
        // doOkButtonActionPerformed.
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        batchId2TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        batchId2Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId2Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId2Label.setText("Batch Id2:");

        batchId3TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        batchId3Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId3Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId3Label.setText("Batch Id3:");

        batchId4Label.setFont(new java.awt.Font("SansSerif", 1, 12));
        batchId4Label.setHorizontalAlignment(SwingConstants.TRAILING);
        batchId4Label.setText("Batch Id4:");

        batchId4TextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        srnIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));

        srnIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        srnIdLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        srnIdLabel.setText("Srn Id:");

        // Horizontally, a 60-pixel label column sits beside a field column that prefers 196 pixels
        // and may grow, followed by a 30-pixel right gap. The two dual labels span the full width,
        // and the buttons are 80 pixels each with a 2-pixel gap between them.
        final GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdTextField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(batchId4TextField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(batchId3TextField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(batchId2TextField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                    .addComponent(batchId1TextField, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE))
                .addGap(30, 30, 30))
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(68, 68, 68))
        );
        // Vertically, the first dual label comes first, then five 23-pixel label and field rows
        // separated by 2-pixel gaps, then the buttons aligned on baseline, and the second dual
        // label last. Neither dual label gets any text here.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId1Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId1TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId2Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId2TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId3Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId3TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(batchId4Label, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(batchId4TextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(srnIdLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(srnIdTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dualLabel2))
        );

        // The content pane holds mainPanel at a fixed preferred width of 277 and its preferred
        // height.
        final GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 277, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to its preferred layout. Together with setResizable(false), the dialog
        // keeps this size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Treats a window close exactly like pressing Cancel.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    /**
     * Forwards the OK click to the validation routine.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    /**
     * Forwards the Cancel click to the shared cancel routine.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JLabel batchId1Label;
    /**
     * The Swing fields are public, so outside code can read or change the text fields directly as
     * well as through the getters.
     */
    public JTextField batchId1TextField;
    public JLabel batchId2Label;
    public JTextField batchId2TextField;
    public JLabel batchId3Label;
    public JTextField batchId3TextField;
    public JLabel batchId4Label;
    public JTextField batchId4TextField;
    public JButton cancelButton;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton okButton;
    public JLabel srnIdLabel;
    public JTextField srnIdTextField;
    // End of variables declaration//GEN-END:variables
}
