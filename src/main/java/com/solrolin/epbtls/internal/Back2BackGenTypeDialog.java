/*
 * Modal dialog that asks which kind of lines to generate for: stock items, non-stock items or all.
 * The constructor runs in a fixed order: preInit prepares the session bean, the caller's
 * parameters are copied, initComponents builds the radio buttons, and postInit picks the starting
 * choice from the STKITEM and NONSTKITEM parameters. OK, Cancel and closing the window each set
 * the cancelled flag and dispose the dialog. After the modal dialog closes, the caller reads
 * isCancelled and getLineType, which turns the selected button into "S", "N" or "%".
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JDialog;

public class Back2BackGenTypeDialog extends JDialog implements Translatable {

    public static final String MSG_ID_1 = "You must select reason id!";

    public String getAppCode() {
        return "EPBTLS";
    }

    /**
     * With no bean given, builds one from the shared session organisation, location, charset and
     * user ids and this app code. Otherwise it copies the given bean and then overrides its home
     * app code with "EPBTLS". Any Throwable is logged and shown to the user, and construction
     * carries on.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Must run after initComponents, since it uses the radio buttons and the bean prepared by
     * preInit.
     */
    private void postInit() {
        try {
            setTriggers();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Both entries are cast to String and compared with "Y". A missing key makes equals
            // throw, and a non-String value fails the cast. The catch below then logs and reports
            // the error, and the Stock items default from initComponents stays selected.
            String stkItem = (String)parametersMap.get("STKITEM");
            String nonStkItem = (String)parametersMap.get("NONSTKITEM");
            // STKITEM and NONSTKITEM both "Y" give All. STKITEM "Y" alone gives Stock items, and
            // NONSTKITEM "Y" alone gives Non-stock items. Neither being "Y" falls back to All, so
            // for example "N" and "Y" select Non-stock items.
            if (stkItem.equals("Y") && nonStkItem.equals("Y")) {
                allRadioButton.setSelected(true);
            } else if (stkItem.equals("Y")) {
                stkItemRadioButton.setSelected(true);
            } else if (nonStkItem.equals("Y")) {
                nonStkItemRadioButton.setSelected(true);
            } else {
                allRadioButton.setSelected(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setTriggers() {
    }

    /**
     * Cancel and window close share this path. cancelled is set before dispose, so the value is
     * ready when the modal show call returns to the caller.
     */
    private void doCancelButtonActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * OK is the only path that clears cancelled.
     */
    private void doOkButtonActionPerformed() {
        cancelled = false;
        dispose();
    }
    /**
     * Session bean filled by preInit and used in postInit for the home user id.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * The dialog's own copy of the caller's parameters, made with putAll in the constructor, so
     * later changes to the caller's map do not reach it.
     */
    final Map<String, Object> parametersMap = new HashMap<String, Object>();
    /**
     * Starts true, so a dialog that is never shown, or is closed other than by OK, reports
     * cancelled.
     */
    private boolean cancelled = true;

    /**
     * Creates new form
     */
    public Back2BackGenTypeDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parametersMap) {
        // Modal, with the shared shell frame as owner, so showing it blocks the caller until
        // dispose. parametersMap must be filled and the components created before postInit reads
        // them, and a null map makes putAll throw.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        this.parametersMap.putAll(parametersMap);
        initComponents();
        postInit();
    }

    /**
     * Stock items gives "S" and Non-stock items gives "N". Anything else, which here means All,
     * gives "%". Any failure is logged, shown and returned as null. It can still be read after
     * dispose, since the buttons keep their state.
     */
    public String getLineType() {
        try {
            return (stkItemRadioButton.isSelected()) ? "S" : (nonStkItemRadioButton.isSelected()) ? "N" : "%";
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * True unless OK was pressed, so check it before acting on getLineType.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        allRadioButton = new javax.swing.JRadioButton();
        nonStkItemRadioButton = new javax.swing.JRadioButton();
        stkItemRadioButton = new javax.swing.JRadioButton();

        // DO_NOTHING_ON_CLOSE leaves closing to the window listener below. That listener routes it
        // through the cancel path, so the flag is set and the dialog disposed.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Generate type");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        okButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // The button group keeps at most one of the three radio buttons selected, which the
        // chained checks in getLineType rely on.
        buttonGroup.add(allRadioButton);
        allRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        allRadioButton.setText("All");

        buttonGroup.add(nonStkItemRadioButton);
        nonStkItemRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        nonStkItemRadioButton.setText("Non-stock items");

        buttonGroup.add(stkItemRadioButton);
        stkItemRadioButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        // Default selection, which postInit replaces unless it fails first.
        stkItemRadioButton.setSelected(true);
        stkItemRadioButton.setText("Stock items");

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 283, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(27, 27, 27)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nonStkItemRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(stkItemRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // From top to bottom: dualLabel1, then stock, non-stock and all, then OK and Cancel side
        // by side, with dualLabel2 pushed to the bottom.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addComponent(stkItemRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(nonStkItemRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(allRadioButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(okButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog to the preferred sizes set above, and setResizable(false) keeps the
        // user from changing it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_okButtonActionPerformed
    {//GEN-HEADEREND:event_okButtonActionPerformed
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed

    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_cancelButtonActionPerformed
    {//GEN-HEADEREND:event_cancelButtonActionPerformed
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JRadioButton allRadioButton;
    private javax.swing.ButtonGroup buttonGroup;
    public javax.swing.JButton cancelButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JRadioButton nonStkItemRadioButton;
    public javax.swing.JButton okButton;
    public javax.swing.JRadioButton stkItemRadioButton;
    // End of variables declaration//GEN-END:variables
}
