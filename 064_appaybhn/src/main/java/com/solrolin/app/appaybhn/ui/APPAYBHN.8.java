package com.solrolin.app.appaybhn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.Appaybh;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Swing frame for the APPAYBHN document. The calculate and get methods below read and write row
 * values through column-to-value maps, and they total the three tables into the read-only total
 * fields. Every method catches Throwable, logs it and shows it to the user without rethrowing, so
 * a failure never reaches the caller. The getters then return null, and the void methods leave the
 * row or fields partly updated.
 */
public class APPAYBHN extends JInternalFrame implements EpbApplication{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    private Appaybh componentBindingSource;
    public JTextField totalAmtTextField;
    public JTextField totalBankCurrAmtTextField;
    public JTextField totalBankHomeAmtTextField;
    public JTextField totalCrTextField;
    public JTextField totalCurrAmtDtlTextField;
    public JTextField totalCurrAmtTextField;
    public JTextField totalDrTextField;
    public JTextField totalHomeAmtTextField;
    public JTextField totalSubstractTextField;

    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            // Only a BigDecimal value is accepted. Null or any other type, including a String, is
            // treated as missing, and then CR is not written at all.
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currCr != null && currRate != null) {
                // Home credit is the foreign credit times the rate, rounded for the home org, e.g.
                // CURR_CR 100 at CURR_RATE 7.8 gives 780 before rounding.
                BigDecimal cr = currCr.multiply(currRate);
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            // Same rule as calculateCr: a missing or non-BigDecimal debit or rate leaves DR
            // unchanged.
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                // Example: CURR_DR 50 at CURR_RATE 1.25 gives 62.5 before home rounding.
                BigDecimal dr = currDr.multiply(currRate);
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateGainlossAmt(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal clrOpenAmt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal srcClrAmt = columnToValueMapping.get("SRC_CLR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CLR_AMT").toString().replaceAll(",", "")) : null;
            // CR and DR are cast directly, unlike the other columns. A value of another type
            // throws ClassCastException, which is caught below and shown, and no gain/loss is
            // written.
            BigDecimal cr = columnToValueMapping.get("CR") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("CR");
            BigDecimal dr = columnToValueMapping.get("DR") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("DR");
            
            // When the row is a net debit (DR greater than CR), gain/loss is forced to zero.
            // Otherwise it is the cleared open amount minus the source cleared amount, e.g.
            // CLR_OPEN_AMT 105.00 and SRC_CLR_AMT 100.00 give 5.00. Equal DR and CR take the
            // second branch.
            if (dr.subtract(cr).compareTo(BigDecimal.ZERO) > 0) {   
                columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
            } else {
                // If either clearing amount is missing, GAINLOSS_AMT keeps whatever value it
                // already had rather than being reset.
                if (clrOpenAmt != null && srcClrAmt != null) {
                    BigDecimal gainlossAmt = clrOpenAmt.subtract(srcClrAmt);
                    columnToValueMapping.put("GAINLOSS_AMT", gainlossAmt);
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateDtlTotals() {
        try {
            // Fields are cleared first, so an exception part-way through leaves them empty rather
            // than stale.
            clearDtlTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appaydtlTable.getModel();
            BigDecimal totalCurrAmt = BigDecimal.ZERO;
            BigDecimal totalHomeAmt = BigDecimal.ZERO;
            BigDecimal totalBankCurrAmt = BigDecimal.ZERO;
            BigDecimal totalBankHomeAmt = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Non-BigDecimal or absent amounts count as zero, so a row with gaps still adds
                // its other columns.
                BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal homeAmt = columnToValueMapping.get("HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal bankCurrAmt = columnToValueMapping.get("BANK_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BANK_CURR_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal bankHomeAmt = columnToValueMapping.get("BANK_HOME_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("BANK_HOME_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalHomeAmt = totalHomeAmt.add(homeAmt);
                totalBankCurrAmt = totalBankCurrAmt.add(bankCurrAmt);
                totalBankHomeAmt = totalBankHomeAmt.add(bankHomeAmt);
            }
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            // Currency sums are shown as summed. Home and bank-home sums are rounded for the home
            // org just before formatting.
            String totalHomeAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalHomeAmt));
            String totalBankCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalBankCurrAmt);
            String totalBankHomeAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalBankHomeAmt));
            totalCurrAmtDtlTextField.setText(totalCurrAmtString);
            totalHomeAmtTextField.setText(totalHomeAmtString);
            totalBankCurrAmtTextField.setText(totalBankCurrAmtString);
            totalBankHomeAmtTextField.setText(totalBankHomeAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private void clearDtlTotals() {
        try {
            totalCurrAmtDtlTextField.setText(null);
            totalHomeAmtTextField.setText(null);
            totalBankCurrAmtTextField.setText(null);
            totalBankHomeAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateLineTotals() {
        try {
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appaylineTable.getModel();
            BigDecimal totalCurrAmt = BigDecimal.ZERO;
            BigDecimal totalAmt = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Stop as soon as the data model is busy or the row count has changed under the
                // loop. The fields were cleared first, so an aborted pass leaves the totals blank
                // instead of showing a partial sum.
                if (((EpbTableModel) appaylineTable.getModel()).getDataModel().isWorking() || ((EpbTableModel) appaylineTable.getModel()).getRowCount() <= i || ((EpbTableModel) appaylineTable.getModel()).getRowCount() == 0) {
                    return;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                // credit lines add to the totals, debit lines subtract
                BigDecimal sign;
                // Sign is decided per row by CR minus DR. A zero net counts as a credit (+1).
                // Example: CR 0, DR 50 gives -1, so a CLR_OPEN_AMT of 200 lowers the total by 200.
                if (cr.subtract(dr).compareTo(new BigDecimal("0")) >= 0) {
                    sign = new BigDecimal("1");
                } else {
                    sign = new BigDecimal("-1");
                }
                // The currency total is never rounded. Only the home-currency total below is
                // rounded to the home org's precision.
                totalCurrAmt = totalCurrAmt.add(currAmt.multiply(sign));
                totalAmt = totalAmt.add(amt.multiply(sign));
            }
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalAmt));
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLineTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateOtherTotals() {
        try {
            clearOtherTotals();
            EpbTableModel epbTableModel = (EpbTableModel) appayotherTable.getModel();
            BigDecimal totalDr = BigDecimal.ZERO;
            BigDecimal totalCr = BigDecimal.ZERO;
            BigDecimal totalDrSubCr = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                // Same abort rule as the line table. A busy or shrinking model leaves the three
                // fields blank.
                if (((EpbTableModel) appayotherTable.getModel()).getDataModel().isWorking() || ((EpbTableModel) appayotherTable.getModel()).getRowCount() <= i || ((EpbTableModel) appayotherTable.getModel()).getRowCount() == 0) {
                    return;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }
            // Net is debit minus credit over the whole table, e.g. DR 300 and CR 120 give 180.
            // Rounding is applied to each of the three totals only after summing, not per row.
            totalDrSubCr = totalDr.subtract(totalCr);
            String totalDrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDr));
            String totalCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalCr));
            String totalDrSubCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDrSubCr));
            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getAppaytaxTaxRate(Map<String, Object> columnToValueMapping) {
        BigDecimal taxRate = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (String) columnToValueMapping.get("TAX_ID");
            // A document with no date uses the current date for the tax rate lookup.
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            // A row without TAX_ID returns null, not zero.
            if (orgId != null && taxId != null && date != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return taxRate;
    }

    private BigDecimal getAppaytaxCurrRate(Map<String, Object> columnToValueMapping) {
        BigDecimal currRate = null;
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A String CURR_ID on the row wins. Otherwise the header currency is used.
            String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : componentBindingSource.getCurrId();
            // Same date fallback as the tax rate lookup.
            Date date = componentBindingSource.getDocDate() == null ? new Date() : componentBindingSource.getDocDate();
            if (orgId != null && currId != null && date != null) {
                currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return currRate;
    }

    private BigDecimal getAppaytaxAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal amt = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal currAmt = columnToValueMapping.get("CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMT").toString().replaceAll(",", "")) : null;
            // Home amount is CURR_AMT times CURR_RATE, rounded for the home org. It is null when
            // either value is missing or not a BigDecimal, e.g. 200 at rate 0.5 gives 100.
            amt = (currRate == null || currAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), currAmt.multiply(currRate));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return amt;
    }

    private BigDecimal getAppaytaxSrcAmt(Map<String, Object> columnToValueMapping) {
        BigDecimal srcAmt = null;
        try {
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            BigDecimal srcCurrAmt = columnToValueMapping.get("SRC_CURR_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("SRC_CURR_AMT").toString().replaceAll(",", "")) : null;
            // Same rule as getAppaytaxAmt, applied to the source currency amount.
            srcAmt = (currRate == null || srcCurrAmt == null) ? null : Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), srcCurrAmt.multiply(currRate));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return srcAmt;
    }

    private void getAccName(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            // Null or empty org or account gives an empty name without a lookup, so ACC_NAME is
            // always set unless the query throws.
            if (orgId == null || "".equals(orgId) || accId == null || "".equals(accId)) {
                columnToValueMapping.put("ACC_NAME", "");
            }else{
                // The account is looked up within the home org only. No match also yields an empty
                // name.
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class, "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{accId, orgId}));
                if (accmas != null) {
                    columnToValueMapping.put("ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("ACC_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
