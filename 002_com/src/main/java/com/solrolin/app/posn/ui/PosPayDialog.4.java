package com.solrolin.app.posn.ui;

import com.bririren.pst.entity.Pospay;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosGlobal;
import com.solrolin.app.posn.util.EpbPosLogicEx;
import com.solrolin.app.posn.util.MagneticCardScannerListener;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbrui.PosPmIdComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

public class PosPayDialog extends PosDialog implements EpbApplication, MagneticCardScannerListener {

    private StrucPayMethod structPayMethod = new StrucPayMethod();
    private BigDecimal currAmount;
    private String ref;
    private final Map<JToggleButton, String> toggleButtonToPmIdMapping = new HashMap<>();
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    public JTextField amountTextField;
    public JTextField balanceTextField;
    public JTextField changeTextField;
    public JTextField discountTextField;
    public JTextField grossTotalTextField;
    public PosPmIdComboBox posPmIdComboBox;
    private List<Pospay> pospayList;
    public JTextField receivableTextField;
    public JTextField receiveTextField;
    public JTextField refCurrAmount1TextField;
    public JTextField refCurrAmount2TextField;
    public JLabel refCurrId1Label;
    public JLabel refCurrId2Label;
    public JTextField refCurrRate1TextField;
    public JTextField refCurrRate2TextField;
    public JFormattedTextField refFormattedTextField;
    public JTextField totalTextField;
    
    /**
     * Runs only when both the remaining balance and the amount entered are zero, so a fully
     * covered bill still ends with a payment line of the selected method.
     */
    private void inputZoreMoney() {
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        
        // A null amount counts as zero here and in the payment created below.
        if ((currAmount == null ? BigDecimal.ZERO : currAmount).compareTo(BigDecimal.ZERO) != 0) {
            return;
        }
        // clean old payment list
        // create new payment list always only have 1 records
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
        {
            delAutoCreateZeroPayment();
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.isEmpty()) {
                autoCreatePayment(BigDecimal.ZERO);
            }
        }
        else{
            // For other transaction types the list is emptied and replaced by a single auto
            // payment.
            if (EpbPosGlobal.epbPoslogic.epbPosPayList.size() > 0) {
                EpbPosGlobal.epbPoslogic.epbPosPayList.clear();
            }
            
            autoCreatePayment(currAmount == null ? BigDecimal.ZERO : currAmount);
        }        
    }
    
    /**
     * Copies the currently selected pay method into a new payment and appends it; autoGen marks it
     * so delAutoCreateZeroPayment can later find and remove it.
     */
    private void autoCreatePayment(BigDecimal payMoney) {
        // create epbPosPay
        EpbPosGlobal.epbPoslogic.addPosPay();
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId = structPayMethod.pmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name = structPayMethod.name;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId = structPayMethod.currId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate = structPayMethod.currRate;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.changeFlg = structPayMethod.changeFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.defaultFlg = structPayMethod.defaultFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.voucherFlg = structPayMethod.voucherFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refFlg = structPayMethod.refFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney = payMoney;
        // The reference is taken from the dialog field ref at the moment of creation, not from the
        // pay method.
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef = ref;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingFlg = structPayMethod.roundingFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.refType = structPayMethod.refType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo1Flg = structPayMethod.cardNo1Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo2Flg = structPayMethod.cardNo2Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo3Flg = structPayMethod.cardNo3Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cardNo4Flg = structPayMethod.cardNo4Flg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.cashBoxFlg = structPayMethod.cashBoxFlg;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.roundingType = structPayMethod.roundingType;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId = structPayMethod.subPmId;
        EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.autoGen = true;
        // push data into epbPosPayList
        EpbPosGlobal.epbPoslogic.addPosPayToList();
    }    
    
    // removes the automatically generated payments whose amount is zero
    private void delAutoCreateZeroPayment() { 
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            // getPosPay loads entry i into epbPosPay, which the checks below read.
            EpbPosGlobal.epbPoslogic.getPosPay(i);
            if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.autoGen) {
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) == 0) {
                    // Removing at i shifts the next payment down into slot i, so the index steps
                    // back one to re-check that slot; without it, two adjacent zero auto payments
                    // would leave the second in place.
                    EpbPosGlobal.epbPoslogic.epbPosPayList.remove(i);
                    i--;
                }
            }
        }
    }
    
    /**
     * Refreshes totals, the payment list and the reference currency amounts from epbPosMas, and
     * locks input once nothing is left to pay.
     */
    private void setScreen() {
        // E and J screens show every total with its sign flipped, so an amount stored as -50.00 is
        // shown as 50.00.
        if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.screenTransType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.screenTransType))
        {
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenBeforeDisc.multiply(new BigDecimal("-1"))) +"");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenTotalDisc.multiply(new BigDecimal("-1"))) +"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenGrandTotal.multiply(new BigDecimal("-1"))) +"");            
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceive.multiply(new BigDecimal("-1"))) +"");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceivable.multiply(new BigDecimal("-1"))) +"");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenMustPay.multiply(new BigDecimal("-1"))) +""); 
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenChange.multiply(new BigDecimal("-1"))) +"");          
        }
        else{
            grossTotalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenBeforeDisc) +"");
            discountTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenTotalDisc) +"");
            totalTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenGrandTotal) +"");            
            receiveTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceive) +"");
            receivableTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenReceivable) +"");
            balanceTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenMustPay) +""); 
            changeTextField.setText(EpbSharedObjects.getAmountFormat().format(EpbPosGlobal.epbPoslogic.epbPosMas.screenChange) +"");        
        }     
        // The displayed list is rebuilt from epbPosPayList on each call and leaves out zero-value
        // payments.
        pospayList.clear();
        for (int i = 0; i < EpbPosGlobal.epbPoslogic.epbPosPayList.size(); i++) {
            EpbPosGlobal.epbPoslogic.getPosPay(i);
                if (EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.compareTo(BigDecimal.ZERO) != 0){
                Pospay pospay = new Pospay();
                pospay.setPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.pmId);
                pospay.setName(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.name);
                pospay.setPayCurrId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrId);
                pospay.setPayCurrRate(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrRate);
                    // This sign flip checks transType while the totals above check
                    // screenTransType, so the two can differ if those fields disagree.
                    if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
                    {        
                        // Null amounts stay null instead of being negated.
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney.multiply(MINUS_ONE));
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive.multiply(MINUS_ONE));
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange==null?null:EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange.multiply(MINUS_ONE));
                    }
                    else{
                        pospay.setPayCurrMoney(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payCurrMoney);
                        pospay.setPayReceive(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payReceive);
                        pospay.setPayChange(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payChange);
                    }
                pospay.setPayRef(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.payRef);
                pospay.setSubPmId(EpbPosGlobal.epbPoslogic.epbPosPay.structPosPay.subPmId);
                pospayList.add(pospay);
            }
        }
        
        // With nothing left to pay, amount, reference, method combo box and method buttons are
        // disabled and the dialog is frozen, so no further payment can be added.
        if (EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.compareTo(BigDecimal.ZERO) == 0) {
			// When appSettingRetPayChangeMoney is Y on an E or J transaction, input is locked only
			// if receivable is non-zero.
			if(("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) && "Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRetPayChangeMoney))
			{
                if(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO)!=0)
                {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                    posPmIdComboBox.setEnabled(false);
                    for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                        toggleButton.setEnabled(false);
                    }  
                    freeze();	
                }
			}
			else if("E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType) || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))
			{
				amountTextField.setEnabled(false);
				refFormattedTextField.setEnabled(false);
            	posPmIdComboBox.setEnabled(false);
				for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                    toggleButton.setEnabled(false);
                    // freeze is called once per toggle button inside this loop, and not at all
                    // when the map is empty.
                    freeze();
            	}
			}
			else{
                // Non E/J transactions lock only when receivable is non-zero, so a zero-value bill
                // stays editable.
                if(EpbPosGlobal.epbPoslogic.epbPosMas.receivable.compareTo(BigDecimal.ZERO)!=0)
                {
                    amountTextField.setEnabled(false);
                    refFormattedTextField.setEnabled(false);
                    posPmIdComboBox.setEnabled(false);
                    for (JToggleButton toggleButton : this.toggleButtonToPmIdMapping.keySet()) {
                        toggleButton.setEnabled(false);
                        freeze();
                    }
                }
			}
            // A reference currency counts as configured only when its id is neither null nor
            // empty.
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                // With nothing left to pay, each configured reference currency simply shows 0.00.
                refCurrAmount1TextField.setText("0" + ".00");
            }
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                refCurrAmount2TextField.setText("0" + ".00");
            }
        } else {
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1.equals("")) {
                // Decimal places come from the currency of the organisation's setting, so each
                // reference amount is rounded to its own currency.
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrId1Label.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId1);
                refCurrRate1TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate1 + "");
                // The balance is divided by the rate with 10 decimals and rounding mode 4 (half
                // up), then rounded to the currency's places; for example 100 at rate 7.8 gives
                // 12.8205128205, shown as 12.82 with 2 places. A zero or null rate makes divide
                // throw.
                BigDecimal amount1 = EpbPosArith.round(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate1, 10, 4), roundPoint);
                refCurrAmount1TextField.setText(EpbSharedObjects.getAmountFormat().format(amount1) + "");
            }
            if (EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2 != null && !EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2.equals("")) {
                int roundPoint = EpbPosLogicEx.getCurrRoundPoint(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrId2Label.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrId2);
                refCurrRate2TextField.setText(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate2 + "");
                BigDecimal amount2 = EpbPosArith.round(EpbPosGlobal.epbPoslogic.epbPosMas.mustPay.divide(EpbPosGlobal.epbPoslogic.epbPosSetting.refCurrRate2, 10, 4), roundPoint);
                refCurrAmount2TextField.setText(EpbSharedObjects.getAmountFormat().format(amount2) + "");
            }
            // When the pay method needs a reference, focus goes to the reference field first;
            // otherwise to the amount field.
            if ("Y".equals(structPayMethod.refFlg)) {
                refFormattedTextField.requestFocus();
            } else {
                amountTextField.requestFocus();
                // Sets the selection start to 0 in the amount field.
                amountTextField.setSelectionStart(0);
            }
        }
    }
}
