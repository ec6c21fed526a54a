package com.solrolin.app.posn.ui;

import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbfrw.EpbApplication;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

/**
 * Payment dialog; also receives magnetic card scans through MagneticCardScannerListener, alongside
 * keypad and reference-field input.
 */
public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    /**
     * The pay, exit, reference-number and payment-method buttons have empty bodies, so pressing
     * them currently does nothing.
     */
    private void payButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void refNoButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void payMethod12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        
    }

    private void oneButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        // Every keypad key, including point and backspace, goes through one shared handler, so the
        // key's effect is decided there from the event, not here.
        numberButtonActionPerformed(evt);
    }

    private void twoButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void threeButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void fourButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void fiveButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void sixButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void sevenButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void eightButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void nineButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void zeroButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void pointButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        numberButtonActionPerformed(evt);
    }

    private void backSpaceButtonActionPerformed(java.awt.event.ActionEvent evt)  {
        // Backspace reaches the same handler as the digits, so that handler must tell it apart
        // from a digit by the event it receives.
        numberButtonActionPerformed(evt);
    }

    /**
     * Unlike backspace, delete does not reach the shared keypad handler; its body is empty, so
     * pressing it changes nothing.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt)  {

    }

    private void refFormattedTextFieldFocusLost(FocusEvent evt) {
        // Runs whenever the reference field loses focus, including when the user clicks elsewhere
        // without pressing Enter.
        doRefFormattedJob();
    }

    private void refFormattedTextFieldActionPerformed(ActionEvent evt) {
        // Enter in the reference field goes through the scanning path, the same path used for
        // scanned input.
        doScanningTextFieldActionPerformed();
    }
}
