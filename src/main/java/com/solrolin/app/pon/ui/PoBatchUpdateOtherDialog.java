/*
 * Shows a modal batch-update dialog over the shell frame with one button and reports whether the
 * user chose it. The button sets cancelled to false and disposes the dialog; closing the window
 * sets it to true and disposes. Because the dialog is modal, a caller can read isCancelled once
 * setVisible returns. The constructor runs preInit, initComponents and postInit in that order: the
 * home variable is ready before the components are built, and the title and UI properties are
 * applied only once the components exist.
 */
package com.solrolin.app.pon.ui;

import com.solrolin.app.pon.PON;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

public class PoBatchUpdateOtherDialog extends javax.swing.JDialog implements Translatable {

    public PoBatchUpdateOtherDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Modal and owned by the shell frame, so setVisible blocks the caller until one of the
        // handlers disposes the dialog.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public String getAppCode() {
        // The app code is the simple name of the PON class, so the home variable and the title use
        // PON's code and not this dialog's.
        return PON.class.getSimpleName();
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Field initializers run before this call, so the home variable already exists. When
            // none is given it is filled from the shared session values; otherwise the given one
            // is copied in and only the app code is replaced.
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

    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // UI properties are applied for the home user id, which preInit must already have set.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doSynExpDlyDate() {
        try {
            // Only records that the button was chosen; this class changes no data itself, so
            // acting on the choice is left to whoever reads isCancelled.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Closing the window sets cancelled to true, so the caller does not act.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        // Disposing ends the modal wait, so control goes back to the code that showed the dialog.
        dispose();
    }

    /**
     * Meaningful once the modal setVisible has returned; before then it still holds its starting
     * value true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        pbSynExpDlyDateButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // Closing is left to the window listener, so a close always goes through the handler that
        // records cancellation and disposes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Update");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD.
        pbSynExpDlyDateButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbSynExpDlyDateButton.setText("Exp Dly Date");
        pbSynExpDlyDateButton.setToolTipText("syn Exp Delivery Date in Doc Header to Exp Delivery Date Item");
        pbSynExpDlyDateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbSynExpDlyDateButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The labels stretch from 247 pixels; the button row adds to the same width: a shrinkable
        // 34 gap, a fixed 180 button and a 33 gap, 34 + 180 + 33 = 247.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(34, Short.MAX_VALUE)
                .addComponent(pbSynExpDlyDateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(33, 33, 33))
        );
        // From top to bottom: first label, gap of 4, button fixed at 23 high, gap of 5, second
        // label.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addComponent(pbSynExpDlyDateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The main panel keeps its preferred size in the content pane, so the pack below sizes the
        // dialog to the panel, and setResizable(false) keeps that size.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doformWindowClosingActionPerformed();
    }//GEN-LAST:event_formWindowClosing

    private void pbSynExpDlyDateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pbSynExpDlyDateButtonActionPerformed
        doSynExpDlyDate();
    }//GEN-LAST:event_pbSynExpDlyDateButtonActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton pbSynExpDlyDateButton;
    // End of variables declaration//GEN-END:variables
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts as true and stays true unless the button handler runs before the dialog is
     * disposed.
     */
    private boolean cancelled = true;
}
