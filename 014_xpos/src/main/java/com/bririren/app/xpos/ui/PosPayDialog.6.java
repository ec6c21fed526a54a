package com.bririren.app.xpos.ui;

import com.bririren.app.xpos.beans.PayMain;
import com.bririren.app.xpos.util.EpbPosGlobal;
import com.bririren.app.xpos.util.MagneticCardScannerListener;
import com.bririren.pst.entity.BankmasBinno;
import com.bririren.pst.entity.BankmasSurcharge;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.PosSubPayMethod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private final Map<JToggleButton, PayMain> buttonToPayMainMapping = new ConcurrentHashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Binds Alt+F1..Alt+F12 to pay method buttons 1..12 while the dialog window has focus. Each
     * button gets its own action, and the same action is also added as its click listener, so a
     * key press and a mouse click take the same path.
     */
    private void setupPayHotKey(){
        {
            // The same action key is safe to reuse because each button has its own input and
            // action maps.
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F1");

            payMethod1ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod1ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod1ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F2, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F2");

            payMethod2ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod2ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod2ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F3, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F3");

            payMethod3ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod3ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod3ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F4");

            payMethod4ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod4ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod4ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F5, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F5");

            payMethod5ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod5ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod5ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F6, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F6");

            payMethod6ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod6ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod6ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F7, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F7");

            payMethod7ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod7ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod7ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F8, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F8");

            payMethod8ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod8ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod8ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F9, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F9");

            payMethod9ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod9ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod9ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F10");

            payMethod10ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod10ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod10ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F11, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F11");

            payMethod11ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod11ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod11ToggleButton.addActionListener(ACTION);
        }
        {
            final String ACTION_KEY = "theAction";
            final KeyStroke KEY_STROKE = KeyStroke.getKeyStroke(KeyEvent.VK_F12, KeyEvent.ALT_MASK, false);
            final Action ACTION = new MyActionListener("ALT+F12");

            payMethod12ToggleButton.getInputMap(JPanel.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE, ACTION_KEY);
            payMethod12ToggleButton.getActionMap().put(ACTION_KEY, ACTION);
            payMethod12ToggleButton.addActionListener(ACTION);
        }
    }

    class MyActionListener extends AbstractAction {
        MyActionListener(String s) {
            super(s);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Handles only the twelve Alt+F names set up above; an action created with any other
            // name does nothing.
            if (getValue(NAME).equals("ALT+F1") || getValue(NAME).equals("ALT+F2") || getValue(NAME).equals("ALT+F3") || getValue(NAME).equals("ALT+F4")
                || getValue(NAME).equals("ALT+F5") || getValue(NAME).equals("ALT+F6") || getValue(NAME).equals("ALT+F7") || getValue(NAME).equals("ALT+F8")
                || getValue(NAME).equals("ALT+F9") || getValue(NAME).equals("ALT+F10") || getValue(NAME).equals("ALT+F11") || getValue(NAME).equals("ALT+F12")) {

                payMethodToggleButtonActionPerformed(e);
            }
        }
    }

    private void numberButtonActionPerformed(ActionEvent evt) {
        try {
            // Keypad input goes only to the amount or reference field; if neither has focus, the
            // first press moves focus to the amount field with the caret at its end and types
            // nothing.
            JTextField currentActiveTextField = amountTextField.isFocusOwner() ? amountTextField : refFormattedTextField.isFocusOwner() ? refFormattedTextField : null;
            if (currentActiveTextField == null) {
                amountTextField.requestFocusInWindow();
                amountTextField.setCaretPosition(amountTextField.getText() == null ? 0 : amountTextField.getText().length());
                return;
            }
            String number = evt.getSource() == oneButton ? "1" : evt.getSource() == twoButton ? "2" : evt.getSource() == threeButton ? "3"
                : evt.getSource() == fourButton ? "4" : evt.getSource() == fiveButton ? "5" : evt.getSource() == sixButton ? "6"
                : evt.getSource() == sevenButton ? "7" : evt.getSource() == eightButton ? "8" : evt.getSource() == nineButton ? "9"
                : evt.getSource() == zeroButton ? "0" : evt.getSource() == pointButton ? "." : evt.getSource() == backSpaceButton ? null : "";
            // With a selection present the typed key replaces it, so the text starts empty. For a
            // formatted field that has a formatter, dashes and spaces from the mask are removed
            // first so only the entered characters are edited.
            String originalText = currentActiveTextField.getText() == null ? "" : currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace("-", "").replace(" ", "")) : currentActiveTextField.getText()) : "";
            String newText;
            if (number == null) {
                // Backspace (null number) drops the last character and does nothing on empty text.
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else {
                // A second point is ignored; a point typed into empty text becomes "0.".
                newText = number.equals(".") ? (originalText.contains(".") ? originalText : originalText.length() == 0 ? "0" + number : originalText + number) : originalText + number;
            }
            currentActiveTextField.setText(newText);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void payMethodToggleButtonActionPerformed(ActionEvent evt) {
        try {
            JToggleButton toggleButton = (JToggleButton) evt.getSource();
            if (toggleButton != null) {
                toggleButton.setForeground(Color.RED);
                // Only buttons registered in buttonToPayMainMapping are reset to black; the
                // pressed one is shown in red.
                for (JToggleButton button : buttonToPayMainMapping.keySet()) {
                    if (button != toggleButton) {
                        button.setForeground(Color.BLACK);
                    }
                }
            }
            // Runs even when the source is null, so doPickItem must accept null.
            doPickItem(toggleButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Disables only the keypad; the amount and reference fields themselves stay editable.
     */
    private void freeze(){
        try{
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
        } catch (Throwable throwable){
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void unfreeze(){
        try{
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
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void pay10(){
        // The preset amount is applied only while the amount field is enabled, but focus returns
        // to it either way.
        if(amountTextField.isEnabled()){
            amountTextField.setText("10");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay50(){
        if(amountTextField.isEnabled()){
            amountTextField.setText("50");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    private void pay100(){
        if(amountTextField.isEnabled()){
            amountTextField.setText("100");
            inputMoney();
        }
        amountTextField.requestFocus();
    }

    @Override
    public void doButtonWithMapString(String inputString){
        // Mapped input is ignored until the LOV check passes.
        if (!doTriggerLovVerify()) {
            return;
        }
        for(String input : EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.keySet()){
            if(input.equals(inputString)){
                String functionKey = EpbPosGlobal.epbPoslogic.epbPosSetting.inputStringToFunctionKey.get(input).toString();
                // Only F25, F28-F30 and F31-F36 are mapped here, so pay methods 7-12 cannot be
                // reached through mapped input.
                if(functionKey.equals("F25")){
                    doKeyF1();
                } else if(functionKey.equals("F28")){
                    pay10();
                } else if(functionKey.equals("F29")){
                    pay50();
                } else if(functionKey.equals("F30")){
                    pay100();
                } else if(functionKey.equals("F31")) {
                    payMethod1ToggleButton.doClick();
                } else if(functionKey.equals("F32")) {
                    payMethod2ToggleButton.doClick();
                } else if(functionKey.equals("F33")) {
                    payMethod3ToggleButton.doClick();
                } else if(functionKey.equals("F34")) {
                    payMethod4ToggleButton.doClick();
                } else if(functionKey.equals("F35")) {
                    payMethod5ToggleButton.doClick();
                } else if(functionKey.equals("F36")) {
                    payMethod6ToggleButton.doClick();
                }
            }
        }
    }

    private boolean isSubPayment(String pmId){
        if(pmId == null || pmId.length() == 0){
            return false;
        }
        // Sub-payment entry is required only when the method's flag is "Y" and at least one sub
        // method exists for this organisation, either bound to this method or with no method set.
        PosPayMethod posPayMethod = (PosPayMethod)EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD WHERE PM_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{pmId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId}));
        if(posPayMethod != null && posPayMethod.getSubPmIdFlg() != null && "Y".equals(posPayMethod.getSubPmIdFlg().toString())){
            // Sub methods with a null or empty PM_ID apply to every pay method of the
            // organisation.
            List<PosSubPayMethod> posSubPayMethods = EpbApplicationUtility.getEntityBeanResultList(PosSubPayMethod.class, "SELECT * FROM POS_SUB_PAY_METHOD WHERE ORG_ID = ? AND (PM_ID IS NULL OR PM_ID = '' OR PM_ID = ?)", Arrays.asList(new Object[]{EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pmId}));
            return !posSubPayMethods.isEmpty();
        } else {
            return false;
        }
    }

    /**
     * check whether employ to input sub payment id
     * @return true means stay status quo and false means escape from next step
     */
    private boolean doCheckSubPayment(){
        boolean isFind = false;
        BigDecimal payMoney = BigDecimal.ZERO;
        for(int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++){
            // getPosPay(i) loads row i into epbPosPay, so every read below refers to that row;
            // reading epbPosPay before this call would see the previous row.
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            // Sums payCurrMoney over all rows, refunds included, so the total can be zero or
            // negative.
            payMoney = payMoney.add(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
            //check sub payment id whether entry is necessary
            if(isSubPayment(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId) && (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId == null || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId.length() == 0)){
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_13", "Can not get a sub payment ID.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }
            // The first payment whose method matches the sale's reference method (or any payment
            // when no reference method is set) marks the return as paid back the same way; the
            // flag stays set once found.
            if(!isFind && (EpbPosGlobal.epbPoslogic.epbPosMas.refPmId == null || EpbPosGlobal.epbPoslogic.epbPosMas.refPmId.length() == 0 || EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId.equals(EpbPosGlobal.epbPoslogic.epbPosMas.refPmId))){
                isFind = true;
            }
        }
        // Blocks a return ("E") only when change-money on returns is off, no payment matched the
        // reference method, and the payments do not net to zero; a zero total passes even with a
        // different method.
        if("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney) && "E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) && !isFind && payMoney.compareTo(BigDecimal.ZERO) != 0){
            //The Payment is different from Return Payment
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PosPayDialog.class.getSimpleName(), "MSG_ID_15", "Return payment method is different from POS sales", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return false;
        }
        return true;
    }

    /**
     * Looks up the surcharge IDs of the bank whose BIN prefix matches the pay reference
     */
    private List<String> doGetBankSurcharge(String orgId, String payRef){
        List<String> surchargeIds = new ArrayList<String>();
        if(payRef == null || payRef.length() == 0){
            // Every no-result case returns null rather than an empty list: empty reference, no BIN
            // rows, no matching bank, or no surcharge in force today.
            return null;
        }
        List<BankmasBinno> bankmasBinnos = EpbApplicationUtility.getEntityBeanResultList(BankmasBinno.class, "SELECT * FROM BANKMAS_BINNO WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)", Arrays.asList(new Object[]{orgId}));
        if(bankmasBinnos == null || bankmasBinnos.isEmpty()){
            return null;
        }
        String bankId = "";
        String bankOrgId = "";
        for(BankmasBinno bankmasBinno : bankmasBinnos){
            // Dashes are removed before the prefix test, so "4111-22" matches BIN "411122"; the
            // first matching row in query order wins, even if a longer prefix would also match.
            if(payRef.replaceAll("-", "").startsWith(bankmasBinno.getBinNo())){
                bankId = bankmasBinno.getBankId();
                bankOrgId = bankmasBinno.getOrgId();
                break;
            }
        }
        bankmasBinnos.clear();
        if(bankId == null || bankId.length() == 0){
            return null;
        }

        // Dates are compared as "yyyy/MM/dd" text, which sorts the same as the dates themselves;
        // start and end days are both inclusive, e.g. 2024/03/05 lies within
        // 2024/03/01..2024/03/05.
        SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String currDateString = yyyyMMddSimpleDateFormat.format(new Date());
        List<BankmasSurcharge> bankmasSurcharges;
        // A BIN row owned by an organisation selects only that organisation's surcharges; a shared
        // BIN row selects only surcharges with no organisation.
        if(bankOrgId != null && bankOrgId.trim().length() != 0){
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND ORG_ID = ?", Arrays.asList(new Object[]{bankId, currDateString, currDateString, bankOrgId}));
        } else {
            bankmasSurcharges = EpbApplicationUtility.getEntityBeanResultList(BankmasSurcharge.class, "SELECT * FROM BANKMAS_SURCHARGE WHERE BANK_ID = ? AND TO_CHAR(START_DATE, 'yyyy/MM/dd') <= ?  AND TO_CHAR(END_DATE, 'yyyy/MM/dd') >= ? AND (ORG_ID IS NULL OR ORG_ID = '')", Arrays.asList(new Object[]{bankId, currDateString, currDateString}));
        }
        if(bankmasSurcharges == null || bankmasSurcharges.isEmpty()){
            return null;
        }
        for(BankmasSurcharge bankmasSurcharge : bankmasSurcharges){
            surchargeIds.add(bankmasSurcharge.getSurchargeId());
        }
        bankmasSurcharges.clear();
        return surchargeIds;
    }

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
    public JFormattedTextField refFormattedTextField;
    public JButton sevenButton;
    public JButton sixButton;
    public JButton threeButton;
    public JButton twoButton;
    public JButton zeroButton;
}
