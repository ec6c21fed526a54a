/*
 * Shows a modal choice between two report modes and hands the choice back through state that the
 * caller reads after the dialog closes. The constructor runs preInit to fill a private
 * ApplicationHomeVariable, then initComponents to build two buttons between two labels, then
 * postInit to apply the title and UI properties from that variable. General Report stores "A" and
 * Customized Report stores "B"; either one clears cancelled and disposes the dialog. Closing the
 * window sets cancelled and disposes, and transType stays "X" when no button was pressed.
 */
package com.solrolin.app.invtrnin.ui;

import com.solrolin.app.invtrnin.INVTRNIN;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class INVTRNIReportOptionDialog extends javax.swing.JDialog
    implements Translatable {

    /**
     * Gives the simple class name of INVTRNIN. preInit writes this value into the home variable in
     * both branches, whether the bean was built fresh or copied.
     */
    public String getAppCode() {
        return INVTRNIN.class.getSimpleName();
    }

    /**
     * With a null argument, the private bean is built from the session values in EpbSharedObjects.
     * Otherwise the caller's bean is copied into the private one and only its app code is
     * replaced. Any failure is logged and shown, and construction carries on with whatever the
     * bean holds.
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
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Runs after initComponents, so the title and UI properties it applies are set on components
     * that already exist and come after the "Report Option" title. Errors are logged and shown,
     * not rethrown.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Customized Report path: it stores "B" and clears cancelled before dispose, so a caller
     * waiting on the modal dialog finds a valid choice once control returns.
     */
    private void doCustomizedReportButtonActionPerformed() {
        try {
            transType = "B";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * General Report path: it stores "A" and clears cancelled before disposing.
     */
    private void doGeneralReportButtonActionPerformed() {
        try {
            transType = "A";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Reached only through the window listener, because the close operation is
     * DO_NOTHING_ON_CLOSE. The dispose here is what actually closes the window.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        this.dispose();
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so any ending other than a button press counts as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Holds "X" until a button replaces it with "A" or "B".
     */
    private String transType = "X";

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JPanel mainPanel;

    public JButton pbCustomizedReportBomButton;

    public JButton pbGeneralReportButton;

    /**
     * The dialog is modal over the shell frame, so by Swing rules setVisible(true) blocks until
     * dispose. isCancelled and getTransType then hold the outcome. preInit must run before
     * postInit, which reads the bean preInit filled.
     */
    public INVTRNIReportOptionDialog(ApplicationHomeVariable applicationHomeVariable) {
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getTransType() {
        return transType;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        pbGeneralReportButton = new JButton();
        pbCustomizedReportBomButton = new JButton();
        dualLabel2 = new JLabel();

        // With DO_NOTHING_ON_CLOSE, the close button does nothing by itself; the listener below
        // must dispose the dialog, or the window stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Report Option");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });

        // Style 1 is Font.BOLD.
        pbGeneralReportButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbGeneralReportButton.setText("General Report");
        pbGeneralReportButton.setToolTipText("Call eprpt.jar");
        pbGeneralReportButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbGeneralReportButtonActionPerformed(evt);
                }
            });

        pbCustomizedReportBomButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbCustomizedReportBomButton.setText("Customized Report");
        pbCustomizedReportBomButton.setToolTipText("Customized Report");
        pbCustomizedReportBomButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbCustomizedReportBomButtonActionPerformed(evt);
                }
            });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Horizontally, the labels prefer 247 pixels and may stretch. The buttons are fixed at 180
        // and aligned right, with at least 34 pixels before them and 33 after, so 34 + 180 + 33 =
        // 247 matches the label width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(34, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pbCustomizedReportBomButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbGeneralReportButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                .addGap(33, 33, 33))
        );
        // Vertically, the two 23-pixel buttons sit 2 pixels apart under dualLabel1. A stretchable
        // gap pushes dualLabel2 to the bottom.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbGeneralReportButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbCustomizedReportBomButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel at its preferred size, and pack() then sizes the
        // non-resizable dialog to fit it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    /**
     * Each of the three event handlers below just forwards to its matching do...ActionPerformed
     * method.
     */
    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    private void pbGeneralReportButtonActionPerformed(ActionEvent evt) {
        doGeneralReportButtonActionPerformed();
    }

    private void pbCustomizedReportBomButtonActionPerformed(ActionEvent evt) {
        doCustomizedReportButtonActionPerformed();
    }
}
