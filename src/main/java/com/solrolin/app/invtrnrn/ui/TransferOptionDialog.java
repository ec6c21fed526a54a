/*
 * Shows a modal dialog owned by the shell frame that asks which source to transfer from and
 * records the choice for the caller. The constructor's order matters: preInit fills the dialog's
 * own ApplicationHomeVariable, initComponents builds the widgets, and postInit applies the title
 * and UI properties from that variable. Each of the four buttons stores a one-letter transfer
 * type, clears the cancelled flag and disposes the dialog. Closing the window sets the flag back
 * to true. Because the dialog is modal, a caller that shows it reads isCancelled and getTransType
 * after it returns.
 */
package com.solrolin.app.invtrnrn.ui;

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
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

public class TransferOptionDialog extends JDialog implements Translatable {

    /**
     * This app code is stamped onto the home variable in both branches of preInit.
     */
    public String getAppCode() {
        return "INVTRNRN";
    }

    /**
     * A null argument builds the variable from the session values in EpbSharedObjects. Otherwise
     * the argument's content is copied into this dialog's own instance, and only that copy gets
     * the app code. On failure the error is shown and construction goes on with a partly filled
     * variable.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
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
     * This runs after initComponents has set the literal title "Transfer Option", so any title
     * applied here replaces it. UI properties are applied per the user id held in the home
     * variable.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this instance already exists when
     * preInit copies into it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This starts true, so a dialog that is dismissed without pressing a button reports itself as
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * This stays null unless a transfer button was pressed.
     */
    private String transType = null;

    public TransferOptionDialog(ApplicationHomeVariable applicationHomeVariable) {
        // Passing true makes the dialog modal, with the shell frame as its owner.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * This sets the type to "B" for the Bom button. The fields are set before dispose so they are
     * final when the modal call returns to the caller.
     */
    private void doTransferBomButtonActionPerformed() {
        try {
            transType = "B";
            cancelled = false;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This sets the type to "D" for the "Transfer From Source" button.
     */
    private void doTransferSourceButtonActionPerformed() {
        try {
            transType = "D";
            cancelled = false;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This sets the type to "O" for the Stkmas button.
     */
    private void doTransferStkmasButtonActionPerformed() {
        try {
            transType = "O";
            cancelled = false;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This sets the type to "H" for the Handhold button.
     */
    private void doTransferHandholdButtonActionPerformed() {
        try {
            transType = "H";
            cancelled = false;
            dispose();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This is reached only from a window-close request. Disposing the dialog from a button does
     * not send windowClosing, so a recorded choice is not reset here.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        dispose();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The value is null when isCancelled is true and no button was pressed.
     */
    public String getTransType() {
        return transType;
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    public JLabel dualLabel1;
    /**
     * No text is set on the two labels here. The layout places dualLabel1 above the buttons and
     * dualLabel2 below them.
     */
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton pbTransferBomButton;
    public JButton pbTransferHandholdButton;
    public JButton pbTransferSourceButton;
    public JButton pbTransferStkmasButton;
    // End of variables declaration

    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        pbTransferSourceButton = new JButton();
        pbTransferBomButton = new JButton();
        pbTransferStkmasButton = new JButton();
        dualLabel2 = new JLabel();
        pbTransferHandholdButton = new JButton();

        // This stops the window from closing by itself, so the close button only disposes the
        // dialog through formWindowClosing.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        setResizable(false);
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD. The same font is used on all four buttons.
        pbTransferSourceButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbTransferSourceButton.setText("Transfer From Source");
        pbTransferSourceButton.setToolTipText("Transfer From Source(TRANX)");
        pbTransferSourceButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pbTransferSourceButtonActionPerformed(evt);
            }
        });

        pbTransferBomButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbTransferBomButton.setText("Transfer From Bom");
        pbTransferBomButton.setToolTipText("Transfer From Bom");
        pbTransferBomButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pbTransferBomButtonActionPerformed(evt);
            }
        });

        pbTransferStkmasButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbTransferStkmasButton.setText("Transfer From Stkmas");
        pbTransferStkmasButton.setToolTipText("Transfer From Stkmas");
        pbTransferStkmasButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pbTransferStkmasButtonActionPerformed(evt);
            }
        });

        pbTransferHandholdButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        pbTransferHandholdButton.setText("Transfer From Handhold");
        pbTransferHandholdButton.setToolTipText("Transfer From Handhold");
        pbTransferHandholdButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                pbTransferHandholdButtonActionPerformed(evt);
            }
        });

        // In the horizontal layout, the labels stretch from 247 px and the buttons are fixed at
        // 180 px and aligned right. A flexible gap sits to their left and a 33 px gap to their
        // right.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE).addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(pbTransferHandholdButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addComponent(pbTransferStkmasButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addComponent(pbTransferBomButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE).addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)).addGap(33, 33, 33)));
        // In the vertical layout, the four 23 px buttons follow dualLabel1 after a related gap,
        // with 2 px between them. A 5 px gap comes before dualLabel2.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addComponent(dualLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(pbTransferBomButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(pbTransferStkmasButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(2, 2, 2).addComponent(pbTransferHandholdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE).addGap(5, 5, 5).addComponent(dualLabel2)));

        // The content pane holds mainPanel at its preferred size only.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));

        // This sizes the window to the preferred layout. Since the dialog is not resizable, that
        // size stays.
        pack();
    }

    /**
     * Each handler from here on ignores its event and forwards to the matching do method.
     */
    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    private void pbTransferSourceButtonActionPerformed(ActionEvent evt) {
        doTransferSourceButtonActionPerformed();
    }

    private void pbTransferBomButtonActionPerformed(ActionEvent evt) {
        doTransferBomButtonActionPerformed();
    }

    private void pbTransferStkmasButtonActionPerformed(ActionEvent evt) {
        doTransferStkmasButtonActionPerformed();
    }

    private void pbTransferHandholdButtonActionPerformed(ActionEvent evt) {
        doTransferHandholdButtonActionPerformed();
    }// </editor-fold>
}
