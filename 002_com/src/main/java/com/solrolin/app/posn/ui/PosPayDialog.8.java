package com.solrolin.app.posn.ui;

import com.bririren.app.posn.bean.PosPayMethodExtend;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.posn.internal.ScaledIdImageGetter;
import com.solrolin.app.posn.util.EpbPosCheckUtility;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbrui.PosPmIdComboBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private static final Log LOG = LogFactory.getLog(PosPayDialog.class);
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();      
    private final Map<String, JToggleButton> pmIdToToggleButtonMapping = new HashMap<String, JToggleButton>();
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<JToggleButton, String>();
    
    public JTextField amountTextField;
    public JButton backSpaceButton;
    public JButton eightButton;
    public JButton fiveButton;
    public JButton fourButton;
    public JButton nineButton;
    public JButton oneButton;
    public JToggleButton payMethod10ToggleButton;
    public JToggleButton payMethod11ToggleButton;
    public JToggleButton payMethod12ToggleButton;
    public JToggleButton payMethod1ToggleButton;
    public JToggleButton payMethod2ToggleButton;
    public JToggleButton payMethod3ToggleButton;
    public JToggleButton payMethod4ToggleButton;
    public JToggleButton payMethod5ToggleButton;
    public JToggleButton payMethod6ToggleButton;
    public JToggleButton payMethod7ToggleButton;
    public JToggleButton payMethod8ToggleButton;
    public JToggleButton payMethod9ToggleButton;
    public JButton pointButton;
    public com.solrolin.epbrui.PosPmIdComboBox posPmIdComboBox;
    public JFormattedTextField refFormattedTextField;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;

    /** Assigns the displayable payment methods to the payment method buttons. */
    private void linkPayMethods() {
        // Every button starts disabled so slots left without a method stay unusable. link
        // re-enables only the slots it fills.
        try {
            payMethod1ToggleButton.setEnabled(false);
            payMethod2ToggleButton.setEnabled(false);
            payMethod3ToggleButton.setEnabled(false);
            payMethod4ToggleButton.setEnabled(false);
            payMethod5ToggleButton.setEnabled(false);
            payMethod6ToggleButton.setEnabled(false);
            payMethod7ToggleButton.setEnabled(false);
            payMethod8ToggleButton.setEnabled(false);
            payMethod9ToggleButton.setEnabled(false);
            payMethod10ToggleButton.setEnabled(false);
            payMethod11ToggleButton.setEnabled(false);
            payMethod12ToggleButton.setEnabled(false);
            
            // k counts only the methods actually shown and picks the button slot. Methods past the
            // twelfth still advance k but get no button, mapping or click handling.
            int k = 0;
            for (int i = 0; i < EpbPosGlobal.epbPoslogic.posPayMethodExtends.size(); i++) {
                PosPayMethodExtend xPosPayMethod = EpbPosGlobal.epbPoslogic.posPayMethodExtends.get(i);
                // Only methods with status 'A' and display flag 'Y' reach a button. List order
                // decides button order.
                if ((Character.valueOf('A').equals(xPosPayMethod.getStatusFlg())) && (Character.valueOf('Y').equals(xPosPayMethod.getDisplayPay()))) {
                    String pmId = xPosPayMethod.getPmId();
                    
                    if ("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)){
                        // For trans types "E" and "J", a non-empty return pay method setting hides
                        // every other method. The skipped method does not advance k, so the
                        // remaining buttons stay packed from the first.
                        if (EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID != null && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.length() > 0 && ! EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID.equals(pmId)) {
                            continue;
                        }
                    }
                    
                    // Names longer than seven characters are split after the seventh into an HTML
                    // label with a centred second line, so "CreditCard" shows "CreditC" above
                    // "ard".
                    String name = xPosPayMethod == null ? "?" : (xPosPayMethod.getName().length() > 7 ? "<html>" + xPosPayMethod.getName().substring(0, 7) + "<br><center>" + xPosPayMethod.getName().substring(7) + "</center></html>" : xPosPayMethod.getName());
                    
                    if (k == 0) {
                        link(pmId, name, payMethod1ToggleButton);
                    } else if (k == 1) {
                        link(pmId, name, payMethod2ToggleButton);
                    } else if (k == 2) {
                        link(pmId, name, payMethod3ToggleButton);
                    } else if (k == 3) {
                        link(pmId, name, payMethod4ToggleButton);
                    } else if (k == 4) {
                        link(pmId, name, payMethod5ToggleButton);
                    } else if (k == 5) {
                        link(pmId, name, payMethod6ToggleButton);
                    } else if (k == 6) {
                        link(pmId, name, payMethod7ToggleButton);
                    } else if (k == 7) {
                        link(pmId, name, payMethod8ToggleButton);
                    } else if (k == 8) {
                        link(pmId, name, payMethod9ToggleButton);
                    } else if (k == 9) {
                        link(pmId, name, payMethod10ToggleButton);
                    } else if (k == 10) {
                        link(pmId, name, payMethod11ToggleButton);
                    } else if (k == 11) {
                        link(pmId, name, payMethod12ToggleButton);
                    }
                    k++;
                }
            }
            
            // After the buttons are filled, the method already chosen in the combo box is shown as
            // selected and red. Nothing is marked when that method has no button.
            if (posPmIdComboBox.getSelectedItem() != null) {                
                String selectedPayMethod =  posPmIdComboBox.getSelectedItem() == null ? null : posPmIdComboBox.getSelectedItem().toString();
                JToggleButton toggleButton = pmIdToToggleButtonMapping.get(selectedPayMethod);
                if (toggleButton != null) {
                    toggleButton.setSelected(true);
                    toggleButton.setForeground(Color.RED);
                }
            }
        } catch (Throwable th) {
            LOG.error("Failed to linkPayMethods", th);
        }        
    }
    
    /** Binds one payment method to a button and records the mapping both ways. */
    private void link(String pmId, String name, JToggleButton toggleButton) {
        try {
            JLabel containingLabel = new JLabel();
            // The 80x80 label only gives the image getter a size to scale to. The label is never
            // shown.
            containingLabel.setSize(80, 80);
            Icon icon = new ScaledIdImageGetter().getIdImage(pmId, containingLabel);
            // Setting "B" swaps what shows and what hovers. With an icon, only the tooltip
            // changes. Without one, the button text shows the name and the tooltip the id, or the
            // other way round.
            if (icon != null) {
                toggleButton.setIcon(icon);                
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setToolTipText(name);
                }
            } else {
                if ("B".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDefPay)) {
                    toggleButton.setText(name);
                    toggleButton.setToolTipText(pmId);
                } else {
                    toggleButton.setText(pmId);
                    toggleButton.setToolTipText(name);
                }
            }
            
            // Under customize code "EPITEX", the return pay method button stays disabled except on
            // "E" and "J" trans types. It is still added to both maps, so unfreeze re-enables it.
            if ("EPITEX".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingCustomizeCode) && !"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !"J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && pmId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingReturnPmID)) {
                toggleButton.setEnabled(false);
            } else {
                toggleButton.setEnabled(true);
            }
            // Both maps are written together and must stay inverse to each other. Handlers use the
            // button-to-method map, and the combo box sync uses the method-to-button map.
            pmIdToToggleButtonMapping.put(pmId, toggleButton);
            toggleButtonToPmIdMapping.put(toggleButton, pmId);
        } catch (Throwable th) {
            LOG.error("Failed to link", th);
        }
    }

    /** 
     * Handles the event fired when a number, back space, point button is single clicked. 
     */
    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            // Keypad input goes only to whichever of the two fields owns focus. A press with
            // neither focused just moves focus to the end of the amount field and types nothing.
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : (refFormattedTextField.isFocusOwner() ? refFormattedTextField : null);                
            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            
            /**
             * Obtains the number indicated by the pressed button.
             */
            String number = evt.getSource() == oneButton ? "1" :
                (evt.getSource() == twoButton ? "2" :
                    (evt.getSource() == threeButton ? "3" :
                        (evt.getSource() == fourButton ? "4" :
                            (evt.getSource() == fiveButton ? "5" :
                                (evt.getSource() == sixButton ? "6" :
                                    (evt.getSource() == sevenButton ? "7" :
                                        (evt.getSource() == eightButton ? "8" :
                                            (evt.getSource() == nineButton ? "9" :
                                                (evt.getSource() == zeroButton ? "0" :
                                                    (evt.getSource() == pointButton ? "." :
                                                        (evt.getSource() == backSpaceButton ? null : "")))))))))));
            
            /**
             * Obtains the original amount text to be modified.
             */
            String originalText = 
                (currentActiveTextField.getText() == null ? "" :
                    (currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? 
                        (currentActiveTextField instanceof JFormattedTextField ?
                            (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "")) :
                            currentActiveTextField.getText()) : 
                        ""));
             
            String newText;
            
            if (number == null) {
                /**
                 * Clears the last character.
                 */
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                if (number.equals(".")) {
                    // Only one decimal point is allowed. A point typed into an empty field becomes
                    // "0.", so the text never starts with ".".
                    newText = originalText.contains(".") ? originalText : (originalText.length() == 0 ? "0" + number : originalText + number);
                } else {
                    newText = originalText + number;
                }
            }
            
            /**
             * Sets the new text.
             */
            currentActiveTextField.setText(newText);
        } catch (Throwable th) {
            LOG.error("Failed to numberButtonActionPerformed", th);
        }
    }

    /** 
     * Handles the event fired when a payment method button is clicked. 
     */
    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();
            if (toggleButton != null) {
                // The clicked button turns red and every other mapped button turns black, so at
                // most one shows as current.
                toggleButton.setForeground(Color.RED);
                for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                    JToggleButton button = iter.next();
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            String pmId = toggleButtonToPmIdMapping.get(evt.getSource());
            // A source with no mapped method, such as an unused slot, only recolours and changes
            // no selection.
            if (pmId == null) {
                return;
            }
            posPmIdComboBox.setSelectedItem(pmId);
            // The value passed on is read back from the combo box after setting it, so it reflects
            // what the box accepted. A null selection arrives as the string "null".
            selectChanged(posPmIdComboBox.getSelectedItem()+"", false);
        } catch (Throwable th) {
            LOG.error("Failed to payMethodToggleButtonActionPerformed", th);
        }
    }

    private void freeze() {
        freeze(null);
    }
    
    /** Disables the keypad and all payment method buttons except those in the given set. */
    private void freeze(Set<String> returnPmIdSet) {
        try {
            for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                JToggleButton toggleButton = iter.next();
                // A button with no mapped method is checked as "" so the contains call never sees
                // null.
                if (returnPmIdSet == null || returnPmIdSet.isEmpty() || !returnPmIdSet.contains(toggleButtonToPmIdMapping.get(toggleButton) == null ? "" : toggleButtonToPmIdMapping.get(toggleButton))) {
                    toggleButton.setEnabled(false);
                } else {
                    toggleButton.setEnabled(true);
                }
            }
            oneButton.setEnabled(false);
            twoButton.setEnabled(false);
            threeButton.setEnabled(false);
            fourButton.setEnabled(false);
            fiveButton.setEnabled(false);
            sixButton.setEnabled(false);
            sevenButton.setEnabled(false);
            eightButton.setEnabled(false);
            nineButton.setEnabled(false);
            zeroButton.setEnabled(false);
            pointButton.setEnabled(false);
            backSpaceButton.setEnabled(false);
        } catch (Throwable th) {
            LOG.error("Failed to freeze", th);
        }
    }

    /** Re-enables the keypad and all payment method buttons. */
    private void unfreeze() {
        // Every mapped payment button is re-enabled, including one link left disabled. Unmapped
        // slots stay disabled.
        try {
            for (Iterator<JToggleButton> iter = toggleButtonToPmIdMapping.keySet().iterator(); iter.hasNext();) {
                JToggleButton toggleButton = iter.next();
                toggleButton.setEnabled(true);
            }
            oneButton.setEnabled(true);
            twoButton.setEnabled(true);
            threeButton.setEnabled(true);
            fourButton.setEnabled(true);
            fiveButton.setEnabled(true);
            sixButton.setEnabled(true);
            sevenButton.setEnabled(true);
            eightButton.setEnabled(true);
            nineButton.setEnabled(true);
            zeroButton.setEnabled(true);
            pointButton.setEnabled(true);
            backSpaceButton.setEnabled(true);
        } catch (Throwable th) {
            LOG.error("Failed to unfreeze", th);
        }
    }

    /** 
     * Enters an amount of 10 and applies it. 
     */
    private void pay10() {
        // The preset amount is applied only while the amount field is enabled. Focus returns to it
        // either way.
        if (amountTextField.isEnabled()) {
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /** 
     * Enters an amount of 50 and applies it. 
     */
    private void pay50() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    /** 
     * Enters an amount of 100 and applies it. 
     */
    private void pay100() {
        if (amountTextField.isEnabled()) {
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    @Override
    public void doButtonWithMapString(String inputString) {
        // Mapped input is ignored unless the list-of-values check passes first.
        if (!doTriggerLovVerify()) {
            return;
        }
        
        // Each mapped input string resolves to one function key name. F31 to F36 click buttons 1
        // to 6 as the user would, so a disabled button ignores the key.
        for (String input : EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()) {
            if (input.equals(inputString)) {
                String functionKey = EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(input).toString();
                if (functionKey.equals("F25")) {
                    doKeyF1();
                } else if (functionKey.equals("F28")) {
                    pay10();
                } else if (functionKey.equals("F29")) {
                    pay50();
                } else if (functionKey.equals("F30")) {
                    pay100();
                } else if (functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if (functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if (functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if (functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if (functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if (functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                } else if (functionKey.equals("F37")) {
                    // F37 opens the full method list for methods beyond the button slots.
                    posPmIdComboBox.showPopup();
                    posPmIdComboBox.requestFocus();
                } 
            }
        }
   }

    /**
     * Checks that every sub payment has a sub payment ID and that a return uses the original payment method.
     * @return true if the payments pass the checks
     */
    private boolean doCheckSubPayment() {
        boolean isFind         = false;
        BigDecimal payMoney    = BigDecimal.ZERO;
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            // getPosPay(i) loads payment i into epbPosPay, so it must run before structPosPay is
            // read in each pass.
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            
            // payMoney sums every payment row, including sub payments, for the zero-total check
            // after the loop.
            payMoney = payMoney.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
            
            // Check sub payment
            if (EpbPosCheckUtility.isSubPayment(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId)) {
                // A sub payment method without a sub payment id fails the whole check at the first
                // such row.
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.length() == 0) {
                    //app, msg id, msg desc
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_13", "Can not get a sub payment ID.", null);  
                    LOG.info(epMsg.getMsg());
                    JOptionPane.showMessageDialog(this, epMsg.getMsg(),epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
                    return false;
                }
            }
            
            // isFind becomes true when no reference method is set or any row uses the reference
            // method. Once set, it stays true.
            if (!isFind && (EpbPosGlobal.epbPoslogic.epbPosMas.refPmId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refPmId.length() == 0 || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId))) {
                isFind = true;
            }
        }
        
        // The reference-method rule applies only to trans type "E" with setting "N", and a total
        // of exactly zero is exempt.
        if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !isFind && payMoney.compareTo(BigDecimal.ZERO) != 0) {
            //app, msg id, msg desc
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_15", "Return payment method is different from POS sales", null); 
            LOG.info(epMsg.getMsg());
            JOptionPane.showMessageDialog(this, epMsg.getMsg(),epMsg.getMsgTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        
        return true;
    }
}
