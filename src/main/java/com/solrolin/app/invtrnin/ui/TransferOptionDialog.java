/*
 * Lets the user pick one of five transfer sources in a modal dialog and returns the pick as a
 * one-letter code, read after the dialog closes. The constructor runs preInit to fill a private
 * ApplicationHomeVariable, then initComponents to stack five buttons between two labels, then
 * postInit to apply the title and UI properties from that bean. Each button stores its code
 * (Source "D", Store "S", Picklist "P", Stkmas "O", Handhold "H"), clears cancelled and disposes
 * the dialog. Closing the window sets cancelled and disposes, so callers check isCancelled first;
 * getTransType stays null unless a button was pressed.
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

public class TransferOptionDialog extends javax.swing.JDialog
    implements Translatable {

    /**
     * Gives the simple class name of INVTRNIN, which preInit writes into the home variable whether
     * the bean was built fresh or copied from the caller.
     */
    public String getAppCode() {
        return INVTRNIN.class.getSimpleName();
    }

    /**
     * With a null argument, the bean is built from the EpbSharedObjects session values (org,
     * location, charset, user) plus this app code. Otherwise the caller's bean is copied in and
     * only its app code is overwritten. A failure is logged and shown, and construction continues
     * regardless.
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
     * Runs after initComponents, so the title and UI properties it applies reach built components
     * and come after the "Transfer Option" title set there. Errors are logged and shown but not
     * rethrown.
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
     * Transfer From Source stores "D". Clearing cancelled before dispose means a caller resuming
     * after the modal dialog sees a real choice.
     */
    private void doTransferSourceButtonActionPerformed() {
        try {
            transType = "D";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Called by the Store button's handler, so pressing "Transfer From Store" yields "S".
     */
    private void doTransferBillingButtonActionPerformed() {
        try {
            transType = "S";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }  

    /**
     * Transfer From Picklist stores "P", clears cancelled and disposes.
     */
    private void doTransferPicklistButtonActionPerformed() {
        try {
            transType = "P";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Transfer From Stkmas stores "O", clears cancelled and disposes.
     */
    private void doTransferStkmasButtonActionPerformed() {
        try {
            transType = "O";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Transfer From Handhold stores "H", clears cancelled and disposes.
     */
    private void doTransferHandholdButtonActionPerformed() {
        try {
            transType = "H";
            cancelled = false;
            this.dispose();
        } catch (Throwable t) {            
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }   

    /**
     * Reached only from the window listener, because the close operation is DO_NOTHING_ON_CLOSE.
     * Without this dispose, clicking close would leave the dialog open.
     */
    private void doformWindowClosingActionPerformed() {
        cancelled = true;
        this.dispose();
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Starts true, so a dialog ended any way other than a button press reads as cancelled.
     */
    private boolean cancelled = true;
    /**
     * Stays null until a button sets it, so code that reads it after a window close without
     * checking isCancelled gets null.
     */
    private String transType = null;

    public JLabel dualLabel1;

    public JLabel dualLabel2;

    public JPanel mainPanel;
    public javax.swing.JButton pbTransferHandholdButton;
    public javax.swing.JButton pbTransferPicklistButton;
    public javax.swing.JButton pbTransferSourceButton;
    public javax.swing.JButton pbTransferStkmasButton;
    public javax.swing.JButton pbTransferStoreButton;

    /**
     * The dialog is modal over the shell frame: by Swing rules, setVisible(true) blocks until one
     * of the handlers calls dispose. isCancelled and getTransType are then read. preInit must come
     * before postInit, which reads the bean preInit filled.
     */
    public TransferOptionDialog(ApplicationHomeVariable applicationHomeVariable) {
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
        pbTransferSourceButton = new JButton();
        pbTransferStoreButton = new JButton();
        pbTransferPicklistButton = new JButton();
        pbTransferStkmasButton = new JButton();
        dualLabel2 = new JLabel();
        pbTransferHandholdButton = new JButton();

        // DO_NOTHING_ON_CLOSE hands window closing entirely to the listener below, which records
        // the cancel before disposing.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Transfer Option");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent evt) {
                    formWindowClosing(evt);
                }
            });

        // Style 1 is Font.BOLD; all five buttons use the same bold 12-point SansSerif font.
        pbTransferSourceButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferSourceButton.setText("Transfer From Source");
        pbTransferSourceButton.setToolTipText("Transfer From Source(TRANSZ)");
        pbTransferSourceButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbTransferSourceButtonActionPerformed(evt);
                }
            });

        // Wired to pbTransferStoreButtonActionPerformed, which forwards to
        // doTransferBillingButtonActionPerformed and so stores "S".
        pbTransferStoreButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferStoreButton.setText("Transfer From Store");
        pbTransferStoreButton.setToolTipText("Transfer From Store");
        pbTransferStoreButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbTransferStoreButtonActionPerformed(evt);
                }
            });

        pbTransferPicklistButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferPicklistButton.setText("Transfer From Picklist");
        pbTransferPicklistButton.setToolTipText("Transfer From Pick List");
        pbTransferPicklistButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbTransferPicklistButtonActionPerformed(evt);
                }
            });

        pbTransferStkmasButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferStkmasButton.setText("Transfer From Stkmas");
        pbTransferStkmasButton.setToolTipText("Transfer From Stkmas");
        pbTransferStkmasButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbTransferStkmasButtonActionPerformed(evt);
                }
            });

        pbTransferHandholdButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        pbTransferHandholdButton.setText("Transfer From Handhold");
        pbTransferHandholdButton.setToolTipText("Transfer From Handhold");
        pbTransferHandholdButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    pbTransferHandholdButtonActionPerformed(evt);
                }
            });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Every button is fixed at 180 pixels wide, so the mixed leading and trailing alignments
        // of the nested groups still line them up in one column. With at least 34 pixels before
        // and 33 after, the row needs 34 + 180 + 33 = 247, the labels' preferred width.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(34, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pbTransferHandholdButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(pbTransferStkmasButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                            .addComponent(pbTransferPicklistButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                        .addComponent(pbTransferStoreButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)))
                .addGap(33, 33, 33))
        );
        // From top to bottom: Source, Store, Picklist, Stkmas, Handhold. Five 23-pixel buttons
        // with four 2-pixel gaps take 5*23 + 4*2 = 123 pixels, followed by a fixed 5-pixel gap
        // before dualLabel2.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferStoreButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferPicklistButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferStkmasButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(pbTransferHandholdButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        // The content pane holds only mainPanel at its preferred size; pack() then sizes the
        // non-resizable dialog around it.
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
     * Each of the event handlers below just forwards to a do...ActionPerformed method.
     */
    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }

    private void pbTransferSourceButtonActionPerformed(ActionEvent evt) {
        doTransferSourceButtonActionPerformed();
    }

    /**
     * The Store button lands in the method that stores "S".
     */
    private void pbTransferStoreButtonActionPerformed(ActionEvent evt) {
        doTransferBillingButtonActionPerformed();
    }

    private void pbTransferPicklistButtonActionPerformed(ActionEvent evt) {
        doTransferPicklistButtonActionPerformed();
    }

    private void pbTransferStkmasButtonActionPerformed(ActionEvent evt) {
        doTransferStkmasButtonActionPerformed();
    }

    /**
     * The Handhold button lands in the method that stores "H".
     */
    private void pbTransferHandholdButtonActionPerformed(ActionEvent evt) {
        doTransferHandholdButtonActionPerformed();
    }
}
