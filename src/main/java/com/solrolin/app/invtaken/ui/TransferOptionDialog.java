/*
 * Shows a modal dialog with three buttons that each open a separate transfer dialog: stock master,
 * store or batch. The dialog records whether the chosen transfer was cancelled. The constructor
 * first fills the home variable through preInit, then stores the column map, builds the components
 * and applies the title and UI properties in postInit. Each button and the window close go through
 * a thin event wrapper into a do method. That method opens the child dialog with the prepared home
 * variable and the map, copies the child's cancelled result into the shared flag after its
 * setVisible returns, and disposes this dialog. Callers read isCancelled once their own setVisible
 * call returns.
 */
package com.solrolin.app.invtaken.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Map;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;

/**
 * Modal chooser between three transfer sources; isCancelled reports the outcome to the caller once
 * it returns.
 */
public class TransferOptionDialog extends JDialog implements Translatable {

    /**
     * The code is the simple name of the INVTAKEN class, not of this dialog. preInit uses it in
     * both branches, so the home variable always carries that application's code.
     */
    public String getAppCode() {
        return INVTAKEN.class.getSimpleName();
    }

    /**
     * With no home variable, one is built from the shared session values; otherwise the given one
     * is copied and only its app code is replaced with this dialog's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        // A failure in either branch is logged and shown to the user, and construction still goes
        // on with whatever the home variable holds at that point.
        try {
            if (applicationHomeVariable == null) {
                // The parameter shadows the field, so this. is needed to fill the dialog's own
                // instance, which already exists from its field initializer.
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), this.getAppCode());
            } else {
                // Content flows from the argument into the field. The following setHomeAppCode
                // acts only on the field, so the caller's object is not given the new app code by
                // that call.
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
            }
        } catch (Throwable throwable) {
            // The log level comes from the global setting, and the exception is also passed to the
            // logger so the stack trace is kept.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Runs after initComponents because it sets the title and UI properties on components that
     * must already exist.
     */
    private void postInit() {
        try {
            // postInit calls this after initComponents, so the title set here comes later than the
            // fixed "Transfer Option" title.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            // UI properties are looked up by the user id held in the prepared home variable.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    /**
     * The cancelled flag mirrors the store dialog's result; this dialog closes either way, so only
     * one transfer runs per opening.
     */
    private void doTransferStoreButtonActionPerformed() {
        // The child gets this dialog's filled copy of the home variable, not the constructor
        // argument, and it gets the caller's own map object.
        TransferStoreDialog transferStoreDialog = new TransferStoreDialog(applicationHomeVariable, masColumnToValueMapping);
        transferStoreDialog.setLocationRelativeTo(null);
        transferStoreDialog.setVisible(true);
        // Both branches dispose this dialog, and only the value stored in cancelled differs.
        if (transferStoreDialog.isCancelled()) {
            cancelled = true;
            this.dispose();
        } else {
            cancelled = false;
            this.dispose();
        }
    }
     /**
      * Same pattern as the store transfer, using the stock-master dialog.
      */
     private void doTransferStkButtonActionPerformed() {
        TransferSktmasDialog transferStkmasDialog = new TransferSktmasDialog(applicationHomeVariable, masColumnToValueMapping);
        transferStkmasDialog.setLocationRelativeTo(null);
        transferStkmasDialog.setVisible(true);
        if (transferStkmasDialog.isCancelled()) {
            cancelled = true;
            this.dispose();
        } else {
            cancelled = false;
            this.dispose();
        }
    }
    /**
     * Same pattern as the store transfer, using the batch dialog.
     */
    private void doTransferBatchButtonActionPerformed() {
        TransferBatchDialog transferBatchDialog = new TransferBatchDialog(applicationHomeVariable, masColumnToValueMapping);
        transferBatchDialog.setLocationRelativeTo(null);
        transferBatchDialog.setVisible(true);
        if (transferBatchDialog.isCancelled()) {
            cancelled = true;
            this.dispose();
        } else {
            cancelled = false;
            this.dispose();
        }
    }
    /**
     * Closing the window reports cancelled, matching the initial value of true.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        this.dispose();
    }
    /**
     * Built at declaration, so the object exists before the constructor body calls preInit. As a
     * final field, it is the same object passed to every child dialog.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true and stays true unless a chosen transfer dialog reports not cancelled.
     */
    private boolean cancelled = true;
    /**
     * Passed to whichever transfer dialog is chosen.
     */
    private final Map<String, Object> masColumnToValueMapping;

    /**
     * Java runs the field initializers after super returns and before preInit. That order means
     * the home variable and the cancelled flag are set up before any other step.
     */
    public TransferOptionDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> columnToValueMapping) {
        // Modal over the shell frame, so the constructor's caller blocks at setVisible until a
        // choice disposes it.
        super(EpbSharedObjects.getShellFrame(), true);
        // Must run before initComponents and postInit, which read the home variable it fills.
        preInit(applicationHomeVariable);
        // Only the reference is stored, so no copy of the caller's map is made here.
        this.masColumnToValueMapping = columnToValueMapping;

        initComponents();
        postInit();
    }

    /**
     * Returns true if the window was closed or if the chosen child dialog reported cancelled. It
     * returns false only after a child reports not cancelled.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        pbTransferStkButton = new javax.swing.JButton();
        pbTransferStoreButton = new javax.swing.JButton();
        pbTransferBatchButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();

        // The default close is disabled so closing goes through formWindowClosing and sets the
        // flag.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        setResizable(false);
        // This listener is the only route from the close box to the cancelled flag, because the
        // default close operation does nothing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD. All three buttons use the same bold 12-point SansSerif font.
        pbTransferStkButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferStkButton.setText("Transfer From Stkmas");
        pbTransferStkButton.setToolTipText("Transfer From Stkmas");
        pbTransferStkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferStkButtonActionPerformed(evt);
            }
        });

        pbTransferStoreButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferStoreButton.setText("Transfer From Store");
        pbTransferStoreButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferStoreButtonActionPerformed(evt);
            }
        });

        pbTransferBatchButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferBatchButton.setText("Transfer From Batch");
        pbTransferBatchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferBatchButtonActionPerformed(evt);
            }
        });

        // The buttons are fixed at 180 wide between a leading gap with a preferred size of 34 and
        // a fixed trailing gap of 33. That gives 34 + 180 + 33 = 247, which matches the labels'
        // preferred width of 247.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
             .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(34, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(pbTransferBatchButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbTransferStoreButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                     .addComponent(pbTransferStkButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                .addGap(33, 33, 33))
        );
        // The buttons are 23 high with gaps of 2 between them, so the stack takes 3 × 23 + 2 × 2 =
        // 73 pixels. A further gap of 71 comes before the second label.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbTransferStkButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferStoreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferBatchButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(71, 71, 71)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only mainPanel. Its horizontal size is tied to the panel's
        // preferred width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog from the layout's preferred sizes. With setResizable(false), the user
        // cannot change that size afterwards.
        pack();
    }

    /**
     * Like the three button wrappers below, this drops the event and calls the matching do method,
     * which holds the logic.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    private void pbTransferStkButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferStkButtonActionPerformed();
    }

    private void pbTransferStoreButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferStoreButtonActionPerformed();
    }

    private void pbTransferBatchButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferBatchButtonActionPerformed();
    }

    // Variables declaration
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    /**
     * Holds both labels and all three buttons. The components are public fields, so code outside
     * this class can reach them.
     */
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton pbTransferBatchButton;
    public javax.swing.JButton pbTransferStkButton;
    public javax.swing.JButton pbTransferStoreButton;
    // End of variables declaration
}
