/*
 * A modal dialog that asks the user which source to transfer from and reports the choice to its
 * caller. The constructor prepares the application home variable, copied from a parent or built
 * from shared session values, then builds the form and applies the title and UI properties. Each
 * of the three buttons stores a one-letter type, clears the cancelled flag and disposes the
 * dialog. Closing the window leaves cancelled true. A caller that shows the dialog with
 * setVisible(true) blocks until it is disposed, then reads isCancelled and getTransferType.
 */
package com.solrolin.app.sinvn.ui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.logging.Logger;

import javax.swing.JDialog;

public class TransferOptionDialog extends JDialog implements Translatable {
    
    /** Creates new form TransferOptionDialog */
    public TransferOptionDialog(ApplicationHomeVariable parentAhv) {
        // Modal and owned by the shell frame.
        super(EpbSharedObjects.getShellFrame(), true);
        // The order matters. postInit reads the home user id that preInit fills in, and it applies
        // UI properties to the components that initComponents creates.
        preInit(parentAhv);
        initComponents();
        postInit();
    }
    
    /**
     * True until a button is pressed. Closing the window keeps it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Null unless a button was pressed; the buttons give "S", "X" or "M".
     */
    public String getTransferType(){
        return transferType;
    }
    
    /**
     * The simple class name of SINVN serves as the application code for the home variable.
     */
    public String getAppCode() {
        return SINVN.class.getSimpleName();
    } 
    
    private void preInit(ApplicationHomeVariable parentAhv) {
        try {
            // With no parent, the variable is built from the shared org, location, charset and
            // user. With a parent, its content is copied and only the home application code is
            // replaced. A failure is logged and shown, and construction goes on.
            if (parentAhv == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                EpbBeansUtility.copyContent(parentAhv, applicationHomeVariable);
                applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void postInit() {
        try {
            // The title and UI properties are keyed by the home variable and its user id.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * The type and the flag are set before dispose, so they are already in place when a blocked
     * caller resumes.
     */
    private void doTransferShippingButtonActionPerformed(){
        try {
            transferType = "S"; // Shipping charge
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doTransferSourceButtonActionPerformed(){
        try {
            transferType = "X"; // Source
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doTransferMlsinvButtonActionPerformed(){
        try {
            transferType = "M"; // Mlsinv
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * A window close counts as a cancel, and transferType keeps its current value.
     */
    private void doformWindowClosingActionPerformed(){
        cancelled = true;
        dispose();
    }
    
    /**
     * Owned by this dialog and filled in preInit.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so any exit without a button press reads as cancelled.
     */
    private boolean cancelled = true;
    private String transferType = null;
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        pbTransferSourceButton = new javax.swing.JButton();
        pbTransferShippingChargeButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        pbTransferMlsinvButton = new javax.swing.JButton();

        // DO_NOTHING_ON_CLOSE leaves closing to the window listener below, which records the
        // cancel and disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer From Scan");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Style 1 is Font.BOLD; the three buttons share this font.
        pbTransferSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferSourceButton.setText("Transfer From Source");
        pbTransferSourceButton.setToolTipText("Transfer From Source");
        pbTransferSourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferSourceButtonActionPerformed(evt);
            }
        });

        pbTransferShippingChargeButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferShippingChargeButton.setText("Transfer From Shipping Charge");
        pbTransferShippingChargeButton.setToolTipText("Transfer From Shipping Charge");
        pbTransferShippingChargeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferShippingChargeButtonActionPerformed(evt);
            }
        });

        pbTransferMlsinvButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferMlsinvButton.setText("Transfer From MLSINV");
        // The tooltip names supplier invoice requisitions, while the label reads MLSINV.
        pbTransferMlsinvButton.setToolTipText("Transfer From Supplier Invoice Requisitions");
        pbTransferMlsinvButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pbTransferMlsinvButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Both labels stretch to the panel's width from a 225 preferred size. The buttons are
        // fixed at 210 wide after a 5-pixel left inset, and the trailing gap absorbs extra width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(5, 5, 5)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pbTransferMlsinvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbTransferSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pbTransferShippingChargeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // From the top: dualLabel1, then the three buttons stacked 23 pixels high with 2-pixel
        // gaps, then dualLabel2 after 5 pixels. No text is set on either label here.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbTransferSourceButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2,2,2)
                .addComponent(pbTransferShippingChargeButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(2,2,2)
                .addComponent(pbTransferMlsinvButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                
                .addGap(5,5,5)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel, which stretches in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The dialog is sized to its preferred layout and is not resizable.
        pack();
    }

    /**
     * Routes the window's close request to the cancel handler.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    private void pbTransferSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferSourceButtonActionPerformed();
    }

    /**
     * The shipping-charge button maps to the "S" handler.
     */
    private void pbTransferShippingChargeButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doTransferShippingButtonActionPerformed();
    }

    private void pbTransferMlsinvButtonActionPerformed(java.awt.event.ActionEvent evt){
        doTransferMlsinvButtonActionPerformed();
    }
    
    /**
     * Public fields, so code outside this class can reach the form's components.
     */
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton pbTransferMlsinvButton;
    public javax.swing.JButton pbTransferShippingChargeButton;
    public javax.swing.JButton pbTransferSourceButton;
    
}
