/*
 * Modal dialog that asks the user to pick one of two distribution modes and reports the choice as
 * a one-letter code. The constructor fills in the application context, builds the Swing form, then
 * applies title and UI properties, in that order. OK, Cancel and the window's close button all end
 * in dispose, and only OK clears the cancelled flag. Once the modal show call returns, a caller
 * checks isCancelled before trusting getDistType.
 */
package com.solrolin.app.pinvasching.ui;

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

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

/**
 * Holds its own ApplicationHomeVariable and a cancelled flag; the two radio buttons share one
 * ButtonGroup, so exactly one mode is selected at any time.
 */
public class AutoDistDialog extends JDialog implements Translatable{

    /**
     * 傳回APP CODE
     * @return 
     */
    public String getAppCode() {
        return PINVASCHING2.class.getSimpleName();
    }
    
    /**
     * 傳回Dist Type
     * @return 
     */
    public String getDistType(){
        // Maps the radio state to a code: "A" when Distribute Evenly is selected, "B" otherwise,
        // which with the button group means By Dist Ratio. Because Evenly is preselected, an
        // untouched dialog yields "A".
        return distributeEvenlyButton.isSelected()? "A":"B";
    }
    
    /**
     * 內部初始化
     * @param applicationHomeVariable 
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // A null argument means no context was handed in, so the context is built from the
            // shared session values; otherwise the caller's values are copied into this dialog's
            // own bean.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                // The copied bean carries the caller's app code, so it is replaced with this
                // dialog's code, which getAppCode takes from the PINVASCHING2 class name.
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * 外部初始化
     */
    private void postInit() {
        try {
            // Runs after initComponents, so the title and UI properties applied here come after
            // the built-in "Remark" title and reach components that already exist.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }

    }
    
    /**
     * Initialised at field declaration, which runs before the constructor body, so preInit can
     * always fill it in and never sees null.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    //CONSTRUCTOR
    /** Creates new form AutoDistDialog */
    public AutoDistDialog(ApplicationHomeVariable applicationHomeVariable) {
        // The true flag makes the dialog modal over the shared shell frame, which is what lets a
        // caller read the result right after showing it.
        super(EpbSharedObjects.getShellFrame(), true);
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    //cancelled
    private boolean cancelled = true;
    
    /**
     * 使用者是否已取消
     * @return 
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        distributeFunctionButtonGroup = new ButtonGroup();
        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        distributeByDistRateRadioButton = new JRadioButton();
        distributeEvenlyButton = new JRadioButton();
        okButton = new JButton();
        cancelButton = new JButton();
        dualLabel2 = new JLabel();

        // Closing is not left to Swing; the window listener below routes the close button through
        // the same cancel path as the Cancel button.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        setTitle("Remark");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        distributeFunctionButtonGroup.add(distributeByDistRateRadioButton);
        distributeByDistRateRadioButton.setFont(new Font("SansSerif", 1, 12));
        distributeByDistRateRadioButton.setText("Distribute(By Dist Ratio)");
        distributeByDistRateRadioButton.setToolTipText("Distribute(By Dist Ratio)");

        distributeFunctionButtonGroup.add(distributeEvenlyButton);
        distributeEvenlyButton.setFont(new Font("SansSerif", 1, 12));
        // Selecting Evenly here fixes the default choice that getDistType reports when the user
        // just presses OK.
        distributeEvenlyButton.setSelected(true);
        distributeEvenlyButton.setText("Distribute Evenly");
        distributeEvenlyButton.setToolTipText("Distribute Evenly");

        okButton.setFont(new Font("SansSerif", 1, 12));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setFont(new Font("SansSerif", 1, 12));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        // Both radio buttons are fixed at 250 pixels wide and the two buttons at 80, with a
        // flexible leading gap that pushes the radio column to the right edge.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(60, 60, 60)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addGap(2, 2, 2)
                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()                
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(distributeEvenlyButton, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE)
                    .addComponent(distributeByDistRateRadioButton, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addGap(4, 4, 4)
                .addComponent(distributeEvenlyButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(distributeByDistRateRadioButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addComponent(dualLabel2))
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to the preferred sizes computed by the layouts above; the dialog
        // is not resizable, so this size is final.
        pack();
    }//GEN-END:initComponents

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_formWindowClosing
    
    //GEN-FIRST:event_okButtonActionPerformed
    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }//GEN-LAST:event_okButtonActionPerformed
    
    //GEN-FIRST:event_cancelButtonActionPerformed
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }//GEN-LAST:event_cancelButtonActionPerformed
    
    //DO OK
    private void doOkButtonActionPerformed() {
        // Only this path clears the flag, so isCancelled returns false only after OK.
        cancelled = false;
        dispose();
    }
    
    //DO CANCEL
    private void doCancelButtonActionPerformed() {
        // Setting true again matters only as a guard: the flag already starts true and nothing
        // else changes it before this point.
        cancelled = true;
        dispose();
    }
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton cancelButton;
    public JRadioButton distributeByDistRateRadioButton;
    public JRadioButton distributeEvenlyButton;
    private javax.swing.ButtonGroup distributeFunctionButtonGroup;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JPanel mainPanel;
    public JButton okButton;
    // End of variables declaration//GEN-END:variables
    
}
