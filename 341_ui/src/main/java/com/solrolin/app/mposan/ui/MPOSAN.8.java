package com.solrolin.app.mposan.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.PosPayMethod;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class MPOSAN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField cardNoTextField;
    public JXDatePicker docDateDatePicker;
    public JTable mpospayTable;
    public JTextField totalClosePayMoneyTextField;
    public JTextField totalRoundAmtTextField;
    public JTextField vipIdTextField;
    
    /**
     * Fills STKATTR1_NAME from STKMAS_ATTR1, matched on both STKATTR1 and STK_ID, so the same
     * attribute code can name differently per stock item. A blank or non-String key, or no
     * matching row, yields an empty name rather than null.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                // The parameter list order must match the placeholders: attribute first, then
                // stock id.
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?", Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            // On a lookup failure, the error is logged and shown. The name column keeps whatever
            // it held before, since nothing is written after the exception.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same rule as attribute 1, for STKATTR2 in STKMAS_ATTR2, also keyed per stock item. A blank
     * key or no match gives an empty name.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2  WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Attributes 3 to 5 are not tied to a stock item. The name comes from the detail table keyed
     * by the attribute value and its STKATTR3_ID group. Both keys must be non-blank Strings, or
     * the name is set to empty.
     */
    private void getStkattr3Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND  STKATTR3_ID = ?", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same lookup rule as attribute 3, using STKATTR4_DTL with STKATTR4 and STKATTR4_ID.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ?", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Same lookup rule as attribute 3, using STKATTR5_DTL with STKATTR5 and STKATTR5_ID.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND  STKATTR5_ID = ?", Arrays.asList(stkattr5, stkattr5Id));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Asks the web service for a new account number of type "V" for the home organisation and
     * location. On success, it places that number in the VIP id field.
     */
    private void doGetIdButtonActionPerformed() {
        try {
            String charset = applicationHomeVariable.getHomeCharset();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeGetAccId(charset, orgId, locId, "V");
            
            // A null result means the call itself failed, so no message from the service is
            // available to show.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                
            } else if (!returnValueManager.getMsgID().equals("OK")) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                
            } else {
                String vipId = returnValueManager.getMasNo();
                vipIdTextField.setText(vipId);
                
                // Only when the VIPCARD application setting is exactly "Y" does the card number
                // default to the new VIP id. Focus then moves to the card number field so it can
                // be edited.
                String vipcardSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCARD");
                if (vipcardSetId != null && "Y".equals(vipcardSetId)) {
                    cardNoTextField.setText(vipId);
                    cardNoTextField.requestFocusInWindow();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Fills NAME with the pay method's name within the home organisation only. A blank PM_ID, or a
     * method not defined for this organisation, gives an empty name.
     */
    private void getPmName(Map<String, Object> columnToValueMapping) {
        try {
            String pmId = columnToValueMapping.get("PM_ID") instanceof String ? (String) columnToValueMapping.get("PM_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (pmId == null || "".equals(pmId)) {
                columnToValueMapping.put("NAME", "");
            } else {
                PosPayMethod posPayMethod = (PosPayMethod) EpbApplicationUtility.getSingleEntityBeanResult(PosPayMethod.class, "SELECT * FROM POS_PAY_METHOD  WHERE ORG_ID = ? AND PM_ID = ?", Arrays.asList(orgId, pmId));
                if (posPayMethod != null) {
                    columnToValueMapping.put("NAME", posPayMethod.getName());
                } else {
                    columnToValueMapping.put("NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Looks up the rate for PAY_CURR_ID in the home organisation as of the document date picker's
     * date. It returns null after showing an error, so callers must handle a null rate. A
     * non-String PAY_CURR_ID is passed to the lookup as null.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = columnToValueMapping.get("PAY_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
    
    /**
     * Sets PAY_MONEY to PAY_CURR_MONEY times PAY_CURR_RATE, rounded with the home organisation's
     * rounding. For example, 100 times 7.8 gives 780 before rounding. The row is changed only when
     * both inputs are already BigDecimal. A String or null in either column leaves any existing
     * PAY_MONEY unchanged.
     */
    private void calculatePayMoney(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal payCurrMoney = columnToValueMapping.get("PAY_CURR_MONEY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PAY_CURR_MONEY").toString().replaceAll(",", "")) : null;
            BigDecimal payCurrRate = columnToValueMapping.get("PAY_CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PAY_CURR_RATE").toString().replaceAll(",", "")) : null;
            
            if (payCurrMoney != null && payCurrRate != null) {
                // The product is not rounded here. Calculator applies the home rounding in the
                // next step, so only the stored value is rounded.
                BigDecimal payMoney = payCurrMoney.multiply(payCurrRate);
                BigDecimal payMoneyRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), payMoney);
                columnToValueMapping.put("PAY_MONEY", payMoneyRound);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Sums PAY_MONEY and ROUND_AMT over every row and shows both totals in the amount format. An
     * empty table shows zero for both. A missing cell counts as zero. Commas are stripped before
     * parsing, so a formatted value such as "1,234.50" adds as 1234.50. If any cell does not
     * parse, the loop stops, an error message is shown, and both total fields keep their previous
     * text.
     */
    private void calculateTotalsForMpospay() {
        try {
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) mpospayTable.getModel();
            
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;
            
            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);
                
                BigDecimal payMoney = (columnToValueMapping.get("PAY_MONEY") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = (columnToValueMapping.get("ROUND_AMT") == null) ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));
                
                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
                
            }
            
            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
}
