/*
 * Modal dialog over the shell frame that asks for a reason id and shows the matching reason name.
 * The constructor sets up the home variables, stores the caller's parameters, builds the form and
 * then runs postInit. postInit configures the lookup button from the "LOV_ID" parameter and the
 * home settings, so it must come after both the parameter copy and initComponents. Each edit of
 * the id field queries one of two reason tables, chosen by LOV_ID, and fills the read-only name
 * field. After the dialog closes, callers read isCancelled and getReason; OK is accepted only with
 * a non-empty id.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpCompleteReason;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpUndopostReason;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ReasonDialog extends javax.swing.JDialog implements Translatable {

    /**
     * Default text for the "MSG_ID_1" lookup in doOkButtonActionPerformed.
     */
    public static final String MSG_ID_1 = "You must select reason id!";

    /** Creates new form ReasonDialog */
    public ReasonDialog(com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // The true flag makes the dialog modal, so showing it blocks the caller until dispose is
        // called.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        // parameters must not be null: HashMap.putAll throws NullPointerException, and this line
        // sits outside any try block. The copy must happen before postInit, which reads "LOV_ID".
        this.parametersMap.putAll(parameters);
        initComponents();
        postInit();
    }

    private void preInit(com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no caller variable, the home values are filled from the shared session org,
            // location, charset and user. Otherwise the caller's contents are copied and the app
            // code is forced to "EPBTLS", which later message lookups use.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    private void postInit() {
        try {
            // If "LOV_ID" is missing, get returns null and toString throws. The error is caught
            // below and shown, and the rest of postInit, including the triggers, is skipped.
            String lovId = parametersMap.get("LOV_ID").toString();
            reasonIdLovButton.setSpecifiedLovId(lovId);
            reasonIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            reasonIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            reasonIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            setTriggers();
            setupInputVerifiers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(reasonIdTextField, reasonIdLovButton);
    }

    private void setTriggers() {
        // Insertions, removals and attribute changes all refresh the name, so the name field
        // follows every change to the id text.
        reasonIdTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                getReasonDescription();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                getReasonDescription();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                getReasonDescription();
            }

        });
    }

    private void getReasonDescription() {
        try {
            String lovId = parametersMap.get("LOV_ID").toString();
            String reasonId = reasonIdTextField.getText();
            // An empty id clears the name without running a query.
            if (reasonId == null || "".equals(reasonId)) {
                reasonNameTextField.setText("");
            } else {
                // Only the exact, case-sensitive id "UNDOPOSTREASON" selects the undo-post table;
                // any other LOV id queries EP_COMPLETE_REASON. For example, LOV_ID
                // "UNDOPOSTREASON" with id "R01" binds "R01" to UNDO_ID, and if no row comes back
                // the name shows blank.
                if (lovId.equals("UNDOPOSTREASON")) {
                    EpUndopostReason epUndopostReason = (EpUndopostReason) EpbApplicationUtility.getSingleEntityBeanResult(EpUndopostReason.class, "SELECT * FROM EP_UNDOPOST_REASON WHERE UNDO_ID = ?", Arrays.asList(reasonId));
                    reasonNameTextField.setText(epUndopostReason == null ? "" : epUndopostReason.getName());
                } else {
                    EpCompleteReason epCompleteReason = (EpCompleteReason) EpbApplicationUtility.getSingleEntityBeanResult(EpCompleteReason.class, "SELECT * FROM EP_COMPLETE_REASON WHERE COMPLETE_ID = ?", Arrays.asList(reasonId));
                    reasonNameTextField.setText(epCompleteReason == null ? "" : epCompleteReason.getName());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the raw, untrimmed text. It is null only when getText throws, so an id of spaces is
     * returned as typed.
     */
    public String getReason() {
        try {
            return reasonIdTextField.getText();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Stays true unless OK succeeds, so closing the window or pressing Cancel both report a
     * cancelled dialog.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    private void doOkButtonActionPerformed() {
        // An empty or null id shows the message and leaves the dialog open. The message is looked
        // up under the simple class name "ReasonDialog" and the home app code.
        if (getReason() == null || "".equals(getReason())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), ReasonDialog.class.getSimpleName(), "MSG_ID_1", MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else {
            // The only place that clears cancelled.
            cancelled = false;
            dispose();
        }
    }

    /**
     * The field is initialised before the constructor body runs, so preInit can fill it in place.
     */
    private final com.solrolin.epbbns.bean.ApplicationHomeVariable applicationHomeVariable = new com.solrolin.epbbns.bean.ApplicationHomeVariable();
    /**
     * Filled once in the constructor; "LOV_ID" is the key read by postInit and
     * getReasonDescription.
     */
    final Map<String, Object> parametersMap = new HashMap<String, Object>();
    private boolean cancelled = true;

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        reasonIdLabel = new javax.swing.JLabel();
        reasonIdTextField = new javax.swing.JTextField();
        reasonNameTextField = new javax.swing.JTextField();
        reasonIdLovButton = new com.solrolin.epblovext.ui.GeneralLovButton();

        // With DO_NOTHING_ON_CLOSE, the window close button reaches formWindowClosing, which
        // treats it as Cancel rather than hiding the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Reason"); // NOI18N
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        okButton.setText("OK"); // NOI18N
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel"); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        reasonIdLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        reasonIdLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        reasonIdLabel.setText("Reason Id:");
        reasonIdLabel.setName("reasonIdLabel"); // NOI18N

        reasonIdTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonIdTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        reasonIdTextField.setName("accIdTextField"); // NOI18N
        reasonIdTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        reasonNameTextField.setEditable(false);
        reasonNameTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        reasonNameTextField.setMinimumSize(new java.awt.Dimension(6, 23));
        reasonNameTextField.setName("accIdTextField"); // NOI18N
        reasonNameTextField.setPreferredSize(new java.awt.Dimension(6, 23));

        reasonIdLovButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/zoom.png"))); // NOI18N
        // Left blank here; postInit replaces it with the "LOV_ID" parameter.
        reasonIdLovButton.setSpecifiedLovId("");
        reasonIdLovButton.setTextFieldForValueAtPosition1(reasonIdTextField);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The button row sums to the dual labels' 378 width: a 96 gap, an 80 OK button, a 2 gap,
        // an 80 Cancel button and a 120 container gap. The input row is label 80, id field 80,
        // name field 150 and lookup button 23.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 378, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(96, 96, 96)
                .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(120, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(reasonIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(reasonIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(reasonNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(reasonIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(27, Short.MAX_VALUE))
        );
        // Stacks top label, the 23-high input row, an 18 gap, the buttons, a flexible gap of at
        // least 16, and the bottom label.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(reasonIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(reasonIdLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(reasonNameTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(reasonIdLovButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 16, Short.MAX_VALUE)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel, which stretches horizontally and keeps its
        // preferred height.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to its preferred layout; since it is not resizable, that size stays
        // fixed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Delegating to the same method makes the window close behave exactly like Cancel.
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Validation and closing live in doOkButtonActionPerformed; this handler only forwards.
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed

    // Variables declaration//GEN-BEGIN:variables
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton okButton;
    public javax.swing.JLabel reasonIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton reasonIdLovButton;
    /**
     * getReason reads this field and getReasonDescription listens to it.
     */
    public javax.swing.JTextField reasonIdTextField;
    public javax.swing.JTextField reasonNameTextField;
    // End of variables declaration//GEN-END:variables

}
