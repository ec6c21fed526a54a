/*
 * Collects a reason for cancelling a sales invoice in a modal dialog and reports whether the user
 * confirmed it. showDialog builds the panel, wraps it in a modal JDialog and blocks in setVisible
 * until doOK or doCancel closes the container through cleanUpAndDisposeContainer. It then reads
 * the shared cancelled flag and the text field into a map. The constructor must create both
 * actions before initComponents and postInit, because postInit binds them to the buttons and to
 * the Enter and Escape keystrokes. OK is ignored while the reason is blank, so the dialog closes
 * as confirmed only with non-blank text.
 */
package com.solrolin.app.peppolinv;

import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CancelSalesInvView extends View{

    /**
     * Required override of View; this form does no extra work on cleanup.
     */
    @Override
    public void cleanup() {
        
    }
    private static final Log LOG = LogFactory.getLog(CancelSalesInvView.class);
    private final ResourceBundle bundle;
    private final Action okAction;
    private final Action cancelAction;
    /**
     * Starts true, so any exit other than a successful doOK reads as cancelled, including closing
     * the window; showDialog reports it as Y or N.
     */
    private boolean cancelled = true;
    
    /** Creates new form CancelSalesInvView */
    public CancelSalesInvView() {
        // Label and action texts come from the peppolinv bundle, resolved with the application
        // bundle control.
        bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getAppBundleControl());
        // The actions are built before initComponents and postInit because postInit attaches them
        // to the buttons and keystrokes, and the buttons then show these action names as their
        // text.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }
    
    /**
     * The dialog is modal, so this blocks until the dialog closes. It returns CANCELLED as Y or N
     * and CANCEL_REASON as the current field text. The reason can be non-empty even when CANCELLED
     * is Y: typing a reason and then pressing Escape gives Y with that text.
     */
    public static Map<String, String> showDialog() {
        final CancelSalesInvView view = new CancelSalesInvView();
        // The title uses the library bundle control, while the constructor uses the application
        // bundle control.
        final ResourceBundle bundle = ResourceBundle.getBundle("peppolinv", BundleControl.getLibBundleControl());
        
        final String title = bundle.getString("ACTION_CANCEL_SALES_INV");
        final JDialog dialog = new JDialog((Frame) null, title, true);
        // Closing from the window frame is routed through doCancel, so it behaves the same as the
        // Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });
        dialog.getContentPane().add(view);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Does not return until doOK or doCancel closes the dialog, so the map built below sees
        // the final flag and text.
        dialog.setVisible(true);
                
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("CANCELLED", view.cancelled? "Y": "N");
        mapping.put("CANCEL_REASON", view.getCancelReason());
        return mapping;
    }
    
    /**
     * Returns the field text untrimmed; doOK trims only for its blank check.
     */
    public String getCancelReason() {
        return cancelReasonTextField.getText();
    }

    private void postInit() {
        // setAction replaces the English button text set in initComponents with the action names
        // and wires clicks to doOK and doCancel.
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        
        //install accelerator
        getInputMap().put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("enter", okAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);
        
        //set bundle string
        cancelReasonLabel.setText(bundle.getString("STRING_CANCEL_REASON"));
    }
    
    /**
     * A null, empty or whitespace-only reason returns without changing the flag and leaves the
     * dialog open; for example, three spaces trim to length 0 and return.
     */
    private void doOK() {
        String cancelReason = getCancelReason();       
        if(cancelReason == null || cancelReason.trim().length()==0){
            return;
        }       
        // The flag is set before disposal so that showDialog, which resumes once the modal dialog
        // closes, reads N.
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    private void doCancel() {
        // Sets the flag to true explicitly, so showDialog reports Y whatever happened before.
        cancelled = true;      
        super.cleanUpAndDisposeContainer();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The label and button texts set below are replaced in postInit; the GroupLayout fixes the
        // component sizes.
        cancelReasonLabel = new JLabel();
        cancelReasonTextField = new JTextField();
        okButton = new JButton();
        cancelButton = new JButton();

        cancelReasonLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        cancelReasonLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cancelReasonLabel.setText("Cancel Reason:");
        cancelReasonLabel.setMaximumSize(new Dimension(120, 23));
        cancelReasonLabel.setMinimumSize(new Dimension(120, 23));
        cancelReasonLabel.setName("vslIdLabel"); // NOI18N
        cancelReasonLabel.setPreferredSize(new Dimension(120, 23));

        cancelReasonTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        cancelReasonTextField.setName("deptIdTextField"); // NOI18N
        cancelReasonTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cancelReasonTextFieldActionPerformed(evt);
            }
        });

        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");

        // Lays out two rows, label then text field, and below them OK then Cancel, all at fixed
        // widths. The trailing container gap stretches, so any extra width goes to the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addComponent(cancelReasonLabel, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addGap(34, 34, 34)
                        .addComponent(cancelReasonTextField, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(76, 76, 76)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addGap(43, 43, 43)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(51, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelReasonLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelReasonTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(cancelButton)
                    .addComponent(okButton))
                .addContainerGap(18, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Generated placeholder; pressing Enter in the text field runs nothing here.
     */
    private void cancelReasonTextFieldActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cancelReasonTextFieldActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_cancelReasonTextFieldActionPerformed

    /**
     * Generated placeholder; the OK click is handled by okAction, which is set in postInit.
     */
    private void okButtonActionPerformed(ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_okButtonActionPerformed
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    /**
     * Public, so code outside the class can reach the label and the text field directly.
     */
    public JLabel cancelReasonLabel;
    public JTextField cancelReasonTextField;
    private JButton okButton;    
    
}
