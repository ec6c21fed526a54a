/*
 * Runs a modal batch dialog, owned by the shell frame, that takes a percentage and adjusts the
 * stock value of the lines of one header. The constructor copies the home variable, stores the
 * header and the line list, builds the components and then applies the user's UI properties. Batch
 * Update checks the header's valareaId and the percentage. For each line with a stock id, a
 * non-zero quantity and a value, it works out adjValue, newValue and newUnitCost, writes them into
 * the line, merges the changed lines and closes the dialog. After the modal dialog returns, the
 * caller reads isCancelled, isModified and getParam.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class BatchAdjValueDialog extends javax.swing.JDialog implements Translatable {
    
    @Override
    public String getAppCode() {
        return "EPBTLS";
    }
    
    /**
     * Needs the home user id and the built components, which is why the constructor calls it last.
     * Any failure is logged and shown rather than thrown, so construction still completes.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
        } catch (Throwable t) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void setupInputVerifiers() {
    }

    /**
     * BigDecimal(String) rejects empty text, letters, grouping commas and surrounding spaces. In
     * each of those cases the user is told, the field gets focus with all of its text selected,
     * and null is returned.
     */
    private BigDecimal getAdjustRatio() {
        try {
            BigDecimal adjustRatio = new BigDecimal(adjustRatioTextField.getText());
            return adjustRatio;
        } catch (Throwable t) {
            EpbSimpleMessenger.showSimpleMessage("Please input a valid number");
            adjustRatioTextField.requestFocusInWindow();
            adjustRatioTextField.setSelectionStart(0);
            // A null text is treated as length 0, so the selection range is always valid.
            adjustRatioTextField.setSelectionEnd((adjustRatioTextField.getText() == null ? 0 : adjustRatioTextField.getText().length()));
            return null;
        }
    }
    
    /**
     * The dialog uses DO_NOTHING_ON_CLOSE, so this dispose is what actually closes the window.
     * cancelled is left unchanged.
     */
    private void doFormWindowClosing() {
        try {
            
            dispose();
        } catch (Throwable t) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Any exception is logged and shown, and the dialog stays open. If the failure comes after the
     * input was accepted, cancelled is already false, and lines handled before the failure keep
     * their injected values even though modified stays false.
     */
    private void doBatchUpdateAdjustValueButtonActionPerformed() {
        try {
                                    
                // A header without valareaId makes the button do nothing, with no message shown.
                String valareaId = (String)EpbBeansUtility.parse(headerEntityInstance, "valareaId", false);
            if(valareaId == null || "".equals(valareaId))
            {
                return;
            }
                
            // An empty field also returns silently. Only text that is present but unparsable gets
            // the message in getAdjustRatio.
            if(adjustRatioTextField.getText() == null || "".equals(adjustRatioTextField.getText()))
            {
                    return;
            }
                
            // A null result means getAdjustRatio has already told the user, so the method simply
            // stops.
            BigDecimal checkAdjustRatio = getAdjustRatio();
            if(checkAdjustRatio == null)
            {
                return;
            }
            // The input is valid: the caller may now read getParam. With no lines given (the new
            // face, where the server adjusts the values) there is nothing to update here.
            cancelled = false;
            if (entityInstanceList == null || entityInstanceList.isEmpty()) {
                dispose();
                return;
            }
            // Collects only the lines that reached the inject step. Its size is both the merge
            // batch and the count reported to the user.
            List entitiesToMerge = new ArrayList();
                                    
                // Works on the caller's own list by index, so the caller's line objects receive
                // the new values.
                for(int i = 0 ; i < entityInstanceList.size(); i++)
                {
                    Object entityInstance = entityInstanceList.get(i);
                
                    //skip lines without a stock item
                    String stkId = (String)EpbBeansUtility.parse(entityInstance, "stkId", false);
                    // Lines without a stock id are skipped. They are not written to, merged or
                    // counted.
                    if(stkId == null || "".equals(stkId))
                    {
                        continue;
                    }
                    
                    //check qty
                    BigDecimal stkQty = (BigDecimal)EpbBeansUtility.parse(entityInstance, "stkQty", false);
                    // A null or zero quantity is skipped here, so every line that goes on has a
                    // non-zero quantity to divide by. compareTo treats 0 and 0.00 as equal.
                    if(stkQty == null || stkQty.compareTo(BigDecimal.ZERO) == 0)
                    {
                        continue;
                    }
                    // A line without a stock value is skipped because there is nothing to scale.
                    BigDecimal stkValue = (BigDecimal)EpbBeansUtility.parse(entityInstance, "stkValue", false);
                    if(stkValue == null)
                    {
                        continue;
                    }       
                        
                    // May be null. It is used only when the adjustment comes out as zero.
                    BigDecimal oldUnitCost = (BigDecimal)EpbBeansUtility.parse(entityInstance, "oldUnitCost", false);
                    // Percent of the stock value, truncated toward zero to 9 decimals. For
                    // example, 250.00 at 10 gives 2500.00 / 100 = 25.000000000, and 100 at -3.5
                    // gives -3.500000000.
                    BigDecimal adjValue = stkValue.multiply(checkAdjustRatio).divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN);
                    
                    BigDecimal newValue;
                    BigDecimal newUnitCost;
                    
                    // A zero adjustment, such as a ratio of 0, leaves the value as it is and
                    // carries the old unit cost over unchanged, instead of recomputing it.
                    if(adjValue == null || adjValue.compareTo(new BigDecimal("0")) == 0)
                    {
                        newValue = stkValue;
                        newUnitCost = oldUnitCost; 
                        
                    }
                    else
                    {
                        // Continuing the example, 250.00 + 25.000000000 gives a newValue of
                        // 275.000000000.
                        newValue = stkValue.add(adjValue);
                                                
                        if ( stkQty == null || stkQty.compareTo(new BigDecimal("0")) == 0){
                            newUnitCost = new BigDecimal("0");
                        }else{                        
                            // Unit cost is the new value divided by the quantity, truncated to 9
                            // decimals. For example, 275.000000000 / 5 = 55.000000000.
                            newUnitCost = newValue.divide(stkQty,9,BigDecimal.ROUND_DOWN);
                        }
                    }
                    
                    // The three results are written by property name, so each line must expose
                    // newValue, newUnitCost and adjValue.
                    EpbBeansUtility.inject(entityInstance, "newValue", newValue);
                    EpbBeansUtility.inject(entityInstance, "newUnitCost", newUnitCost);
                    EpbBeansUtility.inject(entityInstance, "adjValue", adjValue);
                    
                    entityInstanceList.set(i, entityInstance);
                    
                    entitiesToMerge.add(entityInstance);                       
                }
            
                // The merge runs only when at least one line changed, and only then is modified
                // set.
                if(entitiesToMerge.size() != 0) 
                {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(entitiesToMerge);
                    modified = true;
                }
            // The count is shown even when it is 0, and the dialog then closes either way.
            EpbSimpleMessenger.showSimpleMessage("Number of items batch update: " + entitiesToMerge.size());
            dispose();
        } catch (Throwable t) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            logger.log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * The button handler simply delegates to the adjust-value routine.
     */
    private void doBatchUpdateButtonActionPerformed() {
        doBatchUpdateAdjustValueButtonActionPerformed();
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Object headerEntityInstance;
    private final List entityInstanceList;

    /**
     * Set only after a successful merge, and read by the caller through isModified.
     */
    private boolean modified = false;
    private boolean cancelled = true;
    
    /**
     * Creates new form BatchAdjValueDialog.
     * @param applicationHomeVariable
     * @param headerEntityInstance
     * @param entityInstanceList
     */
    public BatchAdjValueDialog(ApplicationHomeVariable applicationHomeVariable, Object headerEntityInstance, List entityInstanceList) {
        // Passing true makes the dialog modal, so the caller's setVisible(true) blocks until the
        // dialog is disposed.
        super(EpbSharedObjects.getShellFrame(), true);
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // The app code is set after the copy so that this dialog's own code replaces the one
        // copied from the caller.
        this.applicationHomeVariable.setHomeAppCode(this.getAppCode());
        this.headerEntityInstance = headerEntityInstance;
        this.entityInstanceList = entityInstanceList;
        initComponents();
        postInit();
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * True unless the update button accepted the input; closing the window leaves it true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The dialog's input as "ADJUST_RATIO^=^<ratio>", the ratio a percent.
     */
    public String getParam() {
        return "ADJUST_RATIO" + "^=^" + (adjustRatioTextField.getText() == null ? "" : adjustRatioTextField.getText().trim());
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        batchFunctionlButtonGroup = new javax.swing.ButtonGroup();
        mainPanel = new javax.swing.JPanel();
        dualLabel1 = new javax.swing.JLabel();
        batchUpdateButton = new javax.swing.JButton();
        dualLabel2 = new javax.swing.JLabel();
        adjustRatioLabel = new javax.swing.JLabel();
        adjustRatioTextField = new javax.swing.JTextField();

        // With DO_NOTHING_ON_CLOSE, the window close button only triggers formWindowClosing, which
        // does the dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Batch Change"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        batchUpdateButton.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        batchUpdateButton.setText("Batch Update"); // NOI18N
        // The button's action goes through batchUpdateButtonActionPerformed to
        // doBatchUpdateButtonActionPerformed.
        batchUpdateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                batchUpdateButtonActionPerformed(evt);
            }
        });

        adjustRatioLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        adjustRatioLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        adjustRatioLabel.setText("Rate Adjustment(%):"); // NOI18N

        adjustRatioTextField.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        adjustRatioTextField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);

        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addComponent(dualLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(27, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(batchUpdateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(adjustRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(adjustRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(69, 69, 69))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(adjustRatioLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(adjustRatioTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(24, 24, 24)
                .addComponent(batchUpdateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(dualLabel2)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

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

        pack();
    }//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doFormWindowClosing();
    }//GEN-LAST:event_formWindowClosing

    private void batchUpdateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_batchUpdateButtonActionPerformed
        doBatchUpdateButtonActionPerformed();
    }//GEN-LAST:event_batchUpdateButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JLabel adjustRatioLabel;
    /**
     * Read both by getAdjustRatio, which parses it untrimmed, and by getParam, which trims it.
     */
    public javax.swing.JTextField adjustRatioTextField;
    private javax.swing.ButtonGroup batchFunctionlButtonGroup;
    public javax.swing.JButton batchUpdateButton;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JPanel mainPanel;
    // End of variables declaration//GEN-END:variables
    
}
