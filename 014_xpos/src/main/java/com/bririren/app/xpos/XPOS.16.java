package com.bririren.app.xpos;

import com.bririren.app.xpos.util.BarCodeScannerListener;
import com.solrolin.epbfrw.EpbApplication;

/**
 * Point-of-sale frame. The toggle buttons pick items, and the event handlers
 * of the form's buttons mostly forward to helper methods of this class.
 */
public class XPOS 
        extends javax.swing.JInternalFrame 
        implements  EpbApplication, BarCodeScannerListener {

    /**
     * The twenty-five item buttons are plain JButtons despite their names. A click only fires an
     * action event, and the button keeps no selected state of its own, so any mark of a picked
     * item has to be set by other code.
     */
    public javax.swing.JButton d10ToggleButton;
    public javax.swing.JButton d11ToggleButton;
    public javax.swing.JButton d12ToggleButton;
    public javax.swing.JButton d13ToggleButton;
    public javax.swing.JButton d14ToggleButton;
    public javax.swing.JButton d15ToggleButton;
    public javax.swing.JButton d16ToggleButton;
    public javax.swing.JButton d17ToggleButton;
    public javax.swing.JButton d18ToggleButton;
    public javax.swing.JButton d19ToggleButton;
    /**
     * The fields are listed in text order, which puts d10 to d19 ahead of d1. Their order here
     * says nothing about their place on screen; the number in each name is what counts.
     */
    public javax.swing.JButton d1ToggleButton;
    public javax.swing.JButton d20ToggleButton;
    public javax.swing.JButton d21ToggleButton;
    public javax.swing.JButton d22ToggleButton;
    public javax.swing.JButton d23ToggleButton;
    public javax.swing.JButton d24ToggleButton;
    public javax.swing.JButton d25ToggleButton;
    public javax.swing.JButton d2ToggleButton;
    public javax.swing.JButton d3ToggleButton;
    public javax.swing.JButton d4ToggleButton;
    public javax.swing.JButton d5ToggleButton;
    public javax.swing.JButton d6ToggleButton;
    public javax.swing.JButton d7ToggleButton;
    public javax.swing.JButton d8ToggleButton;
    public javax.swing.JButton d9ToggleButton;

    /**
     * The GEN-FIRST and GEN-LAST markers around each handler tie it to the form designer, which
     * writes the signature and the markers itself. Only the body between them is meant for hand
     * edits, so rename a handler through the form and not here.
     */
    private void grossTotalTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_grossTotalTextFieldActionPerformed
    }//GEN-LAST:event_grossTotalTextFieldActionPerformed

    private void pluIdTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pluIdTextFieldActionPerformed
    }//GEN-LAST:event_pluIdTextFieldActionPerformed

    private void func04ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func04ButtonActionPerformed
    }//GEN-LAST:event_func04ButtonActionPerformed

    private void func06ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func06ButtonActionPerformed
    }//GEN-LAST:event_func06ButtonActionPerformed

    private void func11ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func11ButtonActionPerformed
    }//GEN-LAST:event_func11ButtonActionPerformed

    private void func01ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func01ButtonActionPerformed
    }//GEN-LAST:event_func01ButtonActionPerformed

    private void func03ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func03ButtonActionPerformed
    }//GEN-LAST:event_func03ButtonActionPerformed

    private void func02ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func02ButtonActionPerformed
    }//GEN-LAST:event_func02ButtonActionPerformed

    private void vipNameTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipNameTextFieldActionPerformed
    }//GEN-LAST:event_vipNameTextFieldActionPerformed

    private void func08ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func08ButtonActionPerformed
    }//GEN-LAST:event_func08ButtonActionPerformed

    private void func07ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func07ButtonActionPerformed
    }//GEN-LAST:event_func07ButtonActionPerformed

    private void formInternalFrameOpened(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameOpened
    }//GEN-LAST:event_formInternalFrameOpened

    private void formInternalFrameClosing(javax.swing.event.InternalFrameEvent evt) {//GEN-FIRST:event_formInternalFrameClosing
        // Every close request on the frame passes through doExit, so whatever doExit does on
        // leaving also runs when the window is closed from its title bar and not through a button.
        doExit();
    }//GEN-LAST:event_formInternalFrameClosing

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    }//GEN-LAST:event_jButton2ActionPerformed

    private void vipIdLovButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipIdLovButtonActionPerformed
    }//GEN-LAST:event_vipIdLovButtonActionPerformed

    private void vipDiscTextFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_vipDiscTextFieldActionPerformed
    }//GEN-LAST:event_vipDiscTextFieldActionPerformed

    private void vipIdTextFieldFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_vipIdTextFieldFocusLost
    }//GEN-LAST:event_vipIdTextFieldFocusLost

    private void pluInputButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pluInputButtonActionPerformed
        // The event is dropped here. doPluInputButtonActionPerformed takes no arguments, so it
        // cannot tell what triggered it and acts the same for every caller.
        doPluInputButtonActionPerformed();
    }//GEN-LAST:event_pluInputButtonActionPerformed

    /**
     * The twenty-five handlers from here on share one pattern: each passes its own button to
     * doPickItem, which receives the clicked button itself and not an index. When copying a
     * handler, the button named in the call must match the handler's name, or a click on one slot
     * acts on another. For example, if d7's handler passed d17ToggleButton, a click on the seventh
     * slot would act on the seventeenth.
     */
    private void d1ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d1ToggleButtonActionPerformed
        doPickItem(d1ToggleButton);
    }//GEN-LAST:event_d1ToggleButtonActionPerformed

    private void d2ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d2ToggleButtonActionPerformed
        doPickItem(d2ToggleButton);
    }//GEN-LAST:event_d2ToggleButtonActionPerformed

    private void d3ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d3ToggleButtonActionPerformed
        doPickItem(d3ToggleButton);
    }//GEN-LAST:event_d3ToggleButtonActionPerformed

    private void d4ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d4ToggleButtonActionPerformed
        doPickItem(d4ToggleButton);
    }//GEN-LAST:event_d4ToggleButtonActionPerformed

    private void d5ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d5ToggleButtonActionPerformed
        doPickItem(d5ToggleButton);
    }//GEN-LAST:event_d5ToggleButtonActionPerformed

    private void d6ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d6ToggleButtonActionPerformed
        doPickItem(d6ToggleButton);
    }//GEN-LAST:event_d6ToggleButtonActionPerformed

    private void d7ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d7ToggleButtonActionPerformed
        doPickItem(d7ToggleButton);
    }//GEN-LAST:event_d7ToggleButtonActionPerformed

    private void d8ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d8ToggleButtonActionPerformed
        doPickItem(d8ToggleButton);
    }//GEN-LAST:event_d8ToggleButtonActionPerformed

    private void d9ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d9ToggleButtonActionPerformed
        doPickItem(d9ToggleButton);
    }//GEN-LAST:event_d9ToggleButtonActionPerformed

    private void d10ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d10ToggleButtonActionPerformed
        doPickItem(d10ToggleButton);
    }//GEN-LAST:event_d10ToggleButtonActionPerformed

    private void d11ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d11ToggleButtonActionPerformed
        doPickItem(d11ToggleButton);
    }//GEN-LAST:event_d11ToggleButtonActionPerformed

    private void d12ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d12ToggleButtonActionPerformed
        doPickItem(d12ToggleButton);
    }//GEN-LAST:event_d12ToggleButtonActionPerformed

    private void d13ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d13ToggleButtonActionPerformed
        doPickItem(d13ToggleButton);
    }//GEN-LAST:event_d13ToggleButtonActionPerformed

    private void d14ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d14ToggleButtonActionPerformed
        doPickItem(d14ToggleButton);
    }//GEN-LAST:event_d14ToggleButtonActionPerformed

    private void d15ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d15ToggleButtonActionPerformed
        doPickItem(d15ToggleButton);
    }//GEN-LAST:event_d15ToggleButtonActionPerformed

    private void d16ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d16ToggleButtonActionPerformed
        doPickItem(d16ToggleButton);
    }//GEN-LAST:event_d16ToggleButtonActionPerformed

    private void d17ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d17ToggleButtonActionPerformed
        doPickItem(d17ToggleButton);
    }//GEN-LAST:event_d17ToggleButtonActionPerformed

    private void d18ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d18ToggleButtonActionPerformed
        doPickItem(d18ToggleButton);
    }//GEN-LAST:event_d18ToggleButtonActionPerformed

    private void d19ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d19ToggleButtonActionPerformed
        doPickItem(d19ToggleButton);
    }//GEN-LAST:event_d19ToggleButtonActionPerformed

    private void d20ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d20ToggleButtonActionPerformed
        doPickItem(d20ToggleButton);
    }//GEN-LAST:event_d20ToggleButtonActionPerformed

    private void d21ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d21ToggleButtonActionPerformed
        doPickItem(d21ToggleButton);
    }//GEN-LAST:event_d21ToggleButtonActionPerformed

    private void d22ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d22ToggleButtonActionPerformed
        doPickItem(d22ToggleButton);
    }//GEN-LAST:event_d22ToggleButtonActionPerformed

    private void d23ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d23ToggleButtonActionPerformed
        doPickItem(d23ToggleButton);
    }//GEN-LAST:event_d23ToggleButtonActionPerformed

    private void d24ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d24ToggleButtonActionPerformed
        doPickItem(d24ToggleButton);
    }//GEN-LAST:event_d24ToggleButtonActionPerformed

    private void d25ToggleButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_d25ToggleButtonActionPerformed
        doPickItem(d25ToggleButton);
    }//GEN-LAST:event_d25ToggleButtonActionPerformed

    private void previousMButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousMButtonActionPerformed
        // The previous and next menu buttons call the same method with the raw event. The event is
        // the only thing that tells the two apart, so the direction has to come from its source.
        doArrowMenuButtonActionPerformed(evt);
    }//GEN-LAST:event_previousMButtonActionPerformed

    private void nextMButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextMButtonActionPerformed
        // This is the same call as in the previous button's handler; only evt differs between the
        // two.
        doArrowMenuButtonActionPerformed(evt);
    }//GEN-LAST:event_nextMButtonActionPerformed

    private void homeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_homeButtonActionPerformed
        // Home takes no event and no flag, unlike the arrow buttons on either side of it.
        doHome();
    }//GEN-LAST:event_homeButtonActionPerformed

    private void func12ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func12ButtonActionPerformed
    }//GEN-LAST:event_func12ButtonActionPerformed

    private void func13ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func13ButtonActionPerformed
    }//GEN-LAST:event_func13ButtonActionPerformed

    private void func14ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func14ButtonActionPerformed
    }//GEN-LAST:event_func14ButtonActionPerformed

    private void func09ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func09ButtonActionPerformed
    }//GEN-LAST:event_func09ButtonActionPerformed

    private void func15ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func15ButtonActionPerformed
    }//GEN-LAST:event_func15ButtonActionPerformed

    private void previousFButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_previousFButtonActionPerformed
        // The function-button pages are turned by a flag, not by the event: false is passed for
        // previous and true for next. Swapping the two values reverses both arrows at once.
        doArrowFunctionButtonPage(false);

    }//GEN-LAST:event_previousFButtonActionPerformed

    private void nextFButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_nextFButtonActionPerformed
        // This call must stay the opposite of the previous button's call, so the two arrows move
        // in opposite directions.
        doArrowFunctionButtonPage(true);
    }//GEN-LAST:event_nextFButtonActionPerformed

    private void func05ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func05ButtonActionPerformed
    }//GEN-LAST:event_func05ButtonActionPerformed

    private void func10ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func10ButtonActionPerformed
    }//GEN-LAST:event_func10ButtonActionPerformed

    private void func16ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func16ButtonActionPerformed
    }//GEN-LAST:event_func16ButtonActionPerformed

    private void func17ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func17ButtonActionPerformed
    }//GEN-LAST:event_func17ButtonActionPerformed

    private void func18ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func18ButtonActionPerformed
    }//GEN-LAST:event_func18ButtonActionPerformed

    private void func19ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func19ButtonActionPerformed
    }//GEN-LAST:event_func19ButtonActionPerformed

    private void func20ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func20ButtonActionPerformed
    }//GEN-LAST:event_func20ButtonActionPerformed

    private void func21ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func21ButtonActionPerformed
    }//GEN-LAST:event_func21ButtonActionPerformed

    private void func22ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func22ButtonActionPerformed
    }//GEN-LAST:event_func22ButtonActionPerformed

    private void func23ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func23ButtonActionPerformed
    }//GEN-LAST:event_func23ButtonActionPerformed

    private void func24ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func24ButtonActionPerformed
    }//GEN-LAST:event_func24ButtonActionPerformed

    private void func25ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func25ButtonActionPerformed
    }//GEN-LAST:event_func25ButtonActionPerformed

    private void func26ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func26ButtonActionPerformed
    }//GEN-LAST:event_func26ButtonActionPerformed

    private void func27ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func27ButtonActionPerformed
    }//GEN-LAST:event_func27ButtonActionPerformed

    private void func28ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func28ButtonActionPerformed
    }//GEN-LAST:event_func28ButtonActionPerformed

    private void func29ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func29ButtonActionPerformed
    }//GEN-LAST:event_func29ButtonActionPerformed

    private void func30ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func30ButtonActionPerformed
    }//GEN-LAST:event_func30ButtonActionPerformed

    private void func31ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func31ButtonActionPerformed
    }//GEN-LAST:event_func31ButtonActionPerformed

    private void func32ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func32ButtonActionPerformed
    }//GEN-LAST:event_func32ButtonActionPerformed

    private void func33ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func33ButtonActionPerformed
    }//GEN-LAST:event_func33ButtonActionPerformed

    private void func34ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func34ButtonActionPerformed
    }//GEN-LAST:event_func34ButtonActionPerformed

    private void func35ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func35ButtonActionPerformed
    }//GEN-LAST:event_func35ButtonActionPerformed

    private void func36ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func36ButtonActionPerformed
    }//GEN-LAST:event_func36ButtonActionPerformed

    private void func37ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func37ButtonActionPerformed
    }//GEN-LAST:event_func37ButtonActionPerformed

    private void func38ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func38ButtonActionPerformed
    }//GEN-LAST:event_func38ButtonActionPerformed

    private void func39ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func39ButtonActionPerformed
    }//GEN-LAST:event_func39ButtonActionPerformed

    private void func40ButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_func40ButtonActionPerformed
    }//GEN-LAST:event_func40ButtonActionPerformed

}
