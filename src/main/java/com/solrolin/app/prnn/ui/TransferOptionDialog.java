/*
 * A modal dialog, owned by the shared shell frame, offers four ways to fill the lines of one Prmas
 * record. The BOM button launches the TRANSBOM application with the record and the Prline class;
 * the POS, SO and WO buttons open TransferDialog, TransferSoDialog or TransferWoDialog on the same
 * record. The constructor runs in a fixed order: preInit fills this dialog's home variable, the
 * record is stored, the components are built, and postInit applies the title and UI properties.
 * Each path that completes sets the cancelled flag and disposes the dialog. Because the dialog is
 * modal, the caller reads isCancelled once setVisible returns.
 */
package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.Prline;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class TransferOptionDialog
        extends JDialog
        implements Translatable {

    @Override
    public String getAppCode() {
        // The simple name of PRNN serves as the app code, and preInit also stamps it onto the home
        // variable.
        return PRNN.class.getSimpleName();
    }

    public TransferOptionDialog(ApplicationHomeVariable ahv, Prmas prmas) {
        // Passing true makes the dialog modal, so setVisible blocks the caller until one of the
        // handlers calls dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        // The home variable must be filled before postInit, which reads it for the title and for
        // the user's UI properties; postInit also runs after initComponents so those properties
        // reach the built components.
        this.preInit(ahv);
        this.prmas = prmas;
        this.initComponents();
        this.postInit();
    }

    /**
     * Stays true unless a transfer path finished without being cancelled, so closing the window or
     * leaving without a completed transfer reports a cancel.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    private void preInit(ApplicationHomeVariable ahv) {
        try {
            if (ahv == null) {
                // With no caller variable, the home variable is built from the shared session
                // values: org, location, charset, user and this dialog's app code.
                EpbApplicationUtility.initializeApplicationHomeVariable(applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                // The caller's content is copied into this dialog's own instance, so the app code
                // set on the next line changes only that copy and not ahv.
                EpbBeansUtility.copyContent(ahv, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            // Errors are logged and shown, but construction goes on with whatever state the home
            // variable reached.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferBomButtonActionPerformed() {
        try {
            Map<String, Object> parameters = new HashMap();
            // The launched application receives the master record instance and the line entity
            // class under these two keys.
            parameters.put("MASTER_ENTITY_INSTANCE", prmas);
            parameters.put("LINE_ENTITY_CLASS", Prline.class);
            EpbApplicationUtility.callEpbApplication("TRANSBOM", parameters, false, applicationHomeVariable);
            // The flag is cleared only after the launch call returns without throwing; on an
            // exception the dialog stays open and still reports cancelled.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferPosButtonActionPerformed() {
        try {
            // The child dialog gets this dialog's home variable and the same Prmas. It is centred
            // on screen and, when modal, blocks here until it closes.
            TransferDialog dialog = new TransferDialog(applicationHomeVariable, prmas);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // The child's cancel result is passed up unchanged, and this dialog closes in both
            // branches, so the caller sees the outcome of the chosen sub-dialog.
            if (dialog.isCancelled()) {
                cancelled = true;
                dispose();
            } else {
                cancelled = false;
                dispose();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferWoButtonActionPerformed() {
        try {
           // Same flow as the POS path, with the work order dialog: the child's cancel flag is
           // mirrored and this dialog is disposed either way.
           TransferWoDialog dialog = new TransferWoDialog(applicationHomeVariable, prmas);
           dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                cancelled = true;
                dispose();
            } else {
                cancelled = false;
                dispose();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doTransferSoButtonActionPerformed() {
        try {
            // Same flow as the POS path, with the sales order dialog.
            TransferSoDialog dialog = new TransferSoDialog(applicationHomeVariable, prmas);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                cancelled = true;
                dispose();
            } else {
                cancelled = false;
                dispose();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Closing the window reports cancelled, matching the initial flag value.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        dispose();
    }

    /**
     * This dialog's own home variable instance; preInit fills it, and every transfer path passes
     * it on.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true so that any exit other than a completed transfer counts as a cancel.
     */
    private boolean cancelled = true;
    /**
     * The Prmas record is given at construction and passed unchanged to each of the four transfer
     * paths.
     */
    private final Prmas prmas;

    @SuppressWarnings("unchecked")
    private void initComponents() {
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        pbTransferPosButton = new JButton();
        pbTransferBomButton = new JButton();
        dualLabel2 = new JLabel();
        pbTransferSoButton = new JButton();
        pbTransferWoButton = new JButton();
        // The default close action is disabled, so the window listener below handles closing by
        // setting the flag and disposing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Font style 1 is Font.BOLD; all four buttons use the same 12-point bold SansSerif font.
        pbTransferPosButton.setFont(new Font("SansSerif", 1, 12));
        pbTransferPosButton.setText("Transfer From POS");
        pbTransferPosButton.setToolTipText("Transfer From Stkmas");
        pbTransferPosButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pbTransferPosButtonActionPerformed(evt);
            }
        });

        pbTransferBomButton.setFont(new Font("SansSerif", 1, 12));
        pbTransferBomButton.setText("Transfer From Bom");
        pbTransferBomButton.setToolTipText("Transfer From Bom");
        pbTransferBomButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pbTransferBomButtonActionPerformed(evt);
            }
        });

        pbTransferSoButton.setFont(new Font("SansSerif", 1, 12));
        pbTransferSoButton.setText("Transfer From SO");
        pbTransferSoButton.setToolTipText("Transfer From Sales Order");
        pbTransferSoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pbTransferSoButtonActionPerformed(evt);
            }
        });

        pbTransferWoButton.setFont(new Font("SansSerif", 1, 12));
        pbTransferWoButton.setText("Transfer From WO");
        pbTransferWoButton.setToolTipText("Transfer From Work Order");
        pbTransferWoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pbTransferWoButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);

        // Horizontally, both labels stretch across the full width at a preferred size of 247,
        // while the four 180-wide buttons are right-aligned. A flexible leading gap (preferred 34)
        // and a fixed 33 trailing gap surround them, and 34 + 180 + 33 = 247 matches the label
        // width.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE).
                addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE).
                addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().
                addContainerGap(34, Short.MAX_VALUE).
                addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                addComponent(pbTransferWoButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).
                addComponent(pbTransferSoButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).
                addComponent(pbTransferBomButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).
                addComponent(pbTransferPosButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).
                addGap(33, 33, 33)));

        // Vertically, the top label, a related gap, then the four 23-pixel buttons in POS, BOM,
        // SO, WO order with 2-pixel gaps, and finally a stretchable gap before the bottom label.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(mainPanelLayout.createSequentialGroup().
                addComponent(dualLabel1).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(pbTransferPosButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                addGap(2, 2, 2).
                addComponent(pbTransferBomButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                addGap(2, 2, 2).
                addComponent(pbTransferSoButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                addGap(2, 2, 2).
                addComponent(pbTransferWoButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(dualLabel2)));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);

        // The content pane holds mainPanel at its preferred size in both directions, so pack sizes
        // the non-resizable dialog exactly to the panel.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    /**
     * Each generated listener method passes through to its do* handler, which holds the actual
     * logic and error handling.
     */
    private void pbTransferPosButtonActionPerformed(ActionEvent evt) {
        doTransferPosButtonActionPerformed();
    }

    private void pbTransferBomButtonActionPerformed(ActionEvent evt) {
        doTransferBomButtonActionPerformed();
    }

    private void pbTransferSoButtonActionPerformed(ActionEvent evt) {
        doTransferSoButtonActionPerformed();
    }

    private void pbTransferWoButtonActionPerformed(ActionEvent evt) {
        doTransferWoButtonActionPerformed();
    }


    /**
     * Both labels are placed in the layout, but no text is set on them here.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton pbTransferBomButton;
    public JButton pbTransferPosButton;
    public JButton pbTransferSoButton;
    public JButton pbTransferWoButton;



}
