package com.solrolin.app.sapay.ui;

import com.solrolin.epbfrw.EpbApplication;
import javax.swing.JDialog;

/**
 * Payment dialog. The event handlers for the window, the payment method toggles, the number
 * keypad and the reference field forward their work to helper methods of the dialog.
 */
public class SapayPayDialog extends JDialog implements EpbApplication {

    /**
     * The GEN-FIRST and GEN-LAST marker comments bound blocks that the form editor manages, so
     * keep each handler's name and markers matching its event.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        doKeyExit();
    }//GEN-LAST:event_formWindowClosing

    private void payButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payButtonActionPerformed
    }//GEN-LAST:event_payButtonActionPerformed

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * Pressing Enter in the reference field fires this handler. Moving focus away afterwards also
     * fires the focus-lost handler below, so the same text can be processed twice.
     */
    private void refFormattedTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_refFormattedTextFieldActionPerformed
        doScanningTextFieldActionPerformed();
    }//GEN-LAST:event_refFormattedTextFieldActionPerformed

    /**
     * Leaving the reference field, whether by Tab or by a mouse click elsewhere, runs
     * doRefFormattedJob on whatever text is in the field, even if Enter was never pressed.
     */
    private void refFormattedTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_refFormattedTextFieldFocusLost
        doRefFormattedJob();
    }//GEN-LAST:event_refFormattedTextFieldFocusLost

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
    }//GEN-LAST:event_deleteButtonActionPerformed

    private void payMethod1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod1ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod1ToggleButtonActionPerformed

    private void payMethod2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod2ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod2ToggleButtonActionPerformed

    private void payMethod3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod3ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod3ToggleButtonActionPerformed

    private void payMethod4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod4ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod4ToggleButtonActionPerformed

    private void payMethod5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod5ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod5ToggleButtonActionPerformed

    private void payMethod6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod6ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod6ToggleButtonActionPerformed

    private void payMethod7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod7ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod7ToggleButtonActionPerformed

    private void payMethod8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod8ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod8ToggleButtonActionPerformed

    private void payMethod9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod9ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod9ToggleButtonActionPerformed

    private void payMethod10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod10ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod10ToggleButtonActionPerformed

    private void payMethod11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod11ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod11ToggleButtonActionPerformed

    private void payMethod12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod12ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod12ToggleButtonActionPerformed

    /**
     * All keypad buttons share numberButtonActionPerformed. Each passes its own event on
     * unchanged, so the event's source is the only thing that tells the shared handler which key
     * was pressed.
     */
    private void oneButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_oneButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_oneButtonActionPerformed

    private void twoButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_twoButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_twoButtonActionPerformed

    private void threeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_threeButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_threeButtonActionPerformed

    private void fourButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fourButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_fourButtonActionPerformed

    private void fiveButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_fiveButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_fiveButtonActionPerformed

    private void sixButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sixButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_sixButtonActionPerformed

    private void sevenButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sevenButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_sevenButtonActionPerformed

    private void eightButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_eightButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_eightButtonActionPerformed

    private void nineButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nineButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_nineButtonActionPerformed

    private void zeroButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_zeroButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_zeroButtonActionPerformed

    /**
     * The decimal point key uses the shared keypad handler, not a separate one. Any handling
     * specific to the point has to live there, keyed on this event's source.
     */
    private void pointButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pointButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_pointButtonActionPerformed

    /**
     * Backspace also goes through the shared keypad handler. That handler must tell a delete apart
     * from a digit by the event it receives, because no other information is passed.
     */
    private void backSpaceButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_backSpaceButtonActionPerformed
        numberButtonActionPerformed(evt);
    }//GEN-LAST:event_backSpaceButtonActionPerformed

    private void payMethod13ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod13ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod13ToggleButtonActionPerformed

    private void payMethod14ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod14ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod14ToggleButtonActionPerformed

    private void payMethod15ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod15ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod15ToggleButtonActionPerformed

    private void payMethod16ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod16ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod16ToggleButtonActionPerformed

    private void payMethod17ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod17ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod17ToggleButtonActionPerformed

    private void payMethod18ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_payMethod18ToggleButtonActionPerformed
    }//GEN-LAST:event_payMethod18ToggleButtonActionPerformed

    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_addButtonActionPerformed
    }//GEN-LAST:event_addButtonActionPerformed


}
