/*
 * Shows a modal dialog that asks the user to choose one of two transfer sources and records the
 * choice for the caller. Each button stores a one-letter code in transType, clears the cancelled
 * flag and disposes the dialog. Closing the window leaves the cancelled flag true and transType at
 * "D". A caller that shows the dialog gets control back once it is disposed and can then read
 * isCancelled and getTransType. The constructor fills applicationHomeVariable in preInit before
 * building the components, and postInit reads it afterwards.
 */
package com.solrolin.app.worptn.ui;

import com.solrolin.app.worptn.WORPTN;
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

/**
 * TO CHECK USER POP-UP SCREEN 
 */
public class TransferOptionDialog extends JDialog implements Translatable{
    /**
     * To initialize the transfer option dialog
     * @param applicationHomeVariableArg
     */
    public TransferOptionDialog(ApplicationHomeVariable applicationHomeVariableArg) {
        // The owner is the shared shell frame, and true makes the dialog modal, so showing it
        // blocks until one of the handlers below calls dispose.
        super(EpbSharedObjects.getShellFrame(), true);
        // The order matters: preInit fills applicationHomeVariable, initComponents builds the
        // widgets, and postInit then uses both to set the title and UI properties.
        preInit(applicationHomeVariableArg);
        initComponents();
        postInit();
    }

    /**
     * Whether the dialog is still in its initial cancelled state
     * @return false once the dialog has been closed by a transfer button, otherwise true.
     */
    public boolean isCancelled() {
        // Starts as true and is set to false only by the two button handlers; the window-closing
        // handler sets it to true again.
        return cancelled;
    }
    
    /**
     * Get the transfer mode user want
     * @return - "A" for transfer from WORPTA
     *           "W" for transfer from work order
     *           "D" for default value (none selection)
     * 
     */
    public String getTransType() {
        // Nothing resets this value, so a dialog closed from the window frame reports the initial
        // "D".
        return transType;
    }

    @Override
    public String getAppCode() {
        // Returns the simple class name of WORPTN, which preInit also stores as the home app code.
        return WORPTN.class.getSimpleName();
    }    
    
    //<editor-fold defaultstate="collapsed" desc="pre & post init">
    private void preInit(final ApplicationHomeVariable applicationHomeVariableArg){
        // A failure here is logged and shown, but construction continues with
        // applicationHomeVariable in whatever state it reached.
        try {
            //do not put the source code which having no-dependency with field variable
            if (applicationHomeVariableArg == null) {
                // With no argument, the home variable is built from the session values held in
                // EpbSharedObjects.
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable,
                        EpbSharedObjects.getOrgId(),
                        EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getUserId(),
                        getAppCode());
            } else {
                // Fills this dialog's own instance from the argument's content instead of keeping
                // the argument itself.
                EpbBeansUtility.copyContent(
                        applicationHomeVariableArg,
                        this.applicationHomeVariable);
                // Overrides the home app code taken from the argument, so the dialog always
                // identifies itself with getAppCode().
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void postInit(){
        // As in preInit, an error is logged and shown, and the dialog is still constructed.
        try{
            EpbApplicationUtility.setApplicationTitle(
                    this,
                    applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(
                    applicationHomeVariable.getHomeUserId(),
                    this);
        }catch(Throwable t){
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //</editor-fold>
        
    //<editor-fold defaultstate="collapsed" desc="action">
    private void doTransferWorptaButtonActionPerformed(){
        // Both values are set before dispose, so they are ready when the caller's blocking show
        // call returns.
        try {
            transType = "A";
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Same flow as the WORPTA handler, but it records "W".
     */
    private void doTransferSourceButtonActionPerformed(){
        try {
            transType = "W";
            cancelled = false;
            dispose();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(),
                    t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }    
    
    private void doformWindowClosingActionPerformed(){
        // Sets the flag explicitly rather than relying on its initial value, then disposes without
        // any error handling.
        cancelled = true;
        dispose();
    }
    //</editor-fold>
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean cancelled = true;
    private String transType = "D"; //D = default ; A = from worpta ; W = from work order
    
    /**
     * These components are public fields, created in initComponents and null until it runs.
     */
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton pbTransferSourceButton;
    public JButton pbTransferWorptaButton;
    
    private void initComponents() {
                
                mainPanel = new JPanel();
                dualLabel1 = new JLabel();
                pbTransferSourceButton = new JButton();
                pbTransferWorptaButton = new JButton();
                dualLabel2 = new JLabel();
                
                // With DO_NOTHING_ON_CLOSE the frame's close button acts only through the
                // windowClosing listener below; without that listener the dialog would stay open.
                setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                setTitle("Transfer Option");
                setResizable(false);
                addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent evt) {
                        
                        formWindowClosing(evt);
                    }
                });
                
                // Style 1 is Font.BOLD.
                pbTransferSourceButton.setFont(new Font("SansSerif", 1, 12));
                pbTransferSourceButton.setText("Transfer From WO");
                pbTransferSourceButton.setToolTipText("Transfer From Work Order");
                pbTransferSourceButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        
                        pbTransferSourceButtonActionPerformed(evt);
                    }
                });
                
                pbTransferWorptaButton.setFont(new Font("SansSerif", 1, 12));
                pbTransferWorptaButton.setText("Transfer From WORPTA");
                pbTransferWorptaButton.setToolTipText("Transfer From WO Reporting II");
                pbTransferWorptaButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        
                        pbTransferWorptaButtonActionPerformed(evt);
                    }
                });
                
                // Horizontally the labels fill the width with a minimum of 247. The two 180-wide
                // buttons sit right-aligned between a flexible 34 gap and a fixed 33 gap, so 34 +
                // 180 + 33 = 247 at preferred size.
                GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
                mainPanel.setLayout(mainPanelLayout);
                mainPanelLayout.setHorizontalGroup(
                        mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                        .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 247, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addContainerGap(34, Short.MAX_VALUE)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(pbTransferWorptaButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                        .addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                        .addGap(33, 33, 33))
                        );
                // Vertically the order is label1, the 23-high source button, a fixed 2-pixel gap,
                // the 23-high WORPTA button, then a stretchable gap before label2.
                mainPanelLayout.setVerticalGroup(
                        mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pbTransferSourceButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addGap(2, 2, 2)
                        .addComponent(pbTransferWorptaButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(dualLabel2))
                        );
                
                // The content pane holds only mainPanel, kept at its preferred size in both
                // directions.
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
                
                // pack sizes the dialog to the layout's preferred size, and because
                // setResizable(false) was called earlier the user cannot change it.
                pack();
    }
    
    /**
     * Forwards the AWT closing event to the cancel handler, which ignores the event object.
     */
    private void formWindowClosing(WindowEvent evt) {
        doformWindowClosingActionPerformed();
    }
    
    /**
     * The ActionEvent is dropped; only the button that fired decides the recorded code, here "W".
     */
    private void pbTransferSourceButtonActionPerformed(ActionEvent evt) {
        doTransferSourceButtonActionPerformed();
    }
    
    /**
     * Forwards to the handler that records "A".
     */
    private void pbTransferWorptaButtonActionPerformed(ActionEvent evt) {
        doTransferWorptaButtonActionPerformed();
    }
        
}
