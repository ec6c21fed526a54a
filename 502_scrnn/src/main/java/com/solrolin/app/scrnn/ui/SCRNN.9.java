package com.solrolin.app.scrnn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Scrnclr;
import com.bririren.pst.entity.Scrnmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN
  extends JInternalFrame
  implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Scrnmas componentBindingSource;

    /**
     * Refreshes the line total fields from the line table and can optionally show a breakdown
     * dialog. Any failure is logged and shown to the user instead of propagating.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel tableModel = (EpbTableModel) scrnlineTable.getModel();
            // An empty line table clears all five total fields and skips the totals query
            // entirely. The dialog is never shown in that case, even when showTotalDialog is true.
            if (tableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);
                totalLineNetTextField.setText(null);
                totalRetailNetTextField.setText(null);
                return;
            }
            // Work on a copy so that forcing the app code to "SCRN" for the totals query leaves
            // the frame's shared applicationHomeVariable untouched.
            final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SCRN");
            final Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // A true argument forces IS_MODIFIED on. A false argument does not mean unmodified; it
            // defers to the header module's own modified flag.
            parameterM.put("IS_MODIFIED", isDocumentModified.booleanValue() ? true : onlineDocumentHeaderModule.isDocumentModified());
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(
                    modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(),
                    tableModel,
                    "",
                    "",
                    parameterM);
            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);
            if (showTotalDialog) {
                // The dialog gets the unmodified applicationHomeVariable, not the "SCRN" copy used
                // for the query.
                TotalDialog stkControlDialog = new TotalDialog(applicationHomeVariable, discChrTextField.getText(), discNumTextField.getText(), taxRateTextField.getText(), lineCountString, totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);
                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            // Every handler in this class logs and then shows the exception instead of rethrowing,
            // so callers never see a failure. Methods with a return value return null instead.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Sums the open amounts in the clearing table, in document currency and in home amount. Errors
     * are logged and shown, and the fields stay cleared.
     */
    private void calculateCrnclrTotals() {
        try {
            // Clear first, so an empty table or an exception part way through leaves blank fields
            // rather than totals from an earlier call.
            clearCrnclrTotals();
            EpbTableModel tableModel = (EpbTableModel) scrnclrTable.getModel();
            if (tableModel.getRowCount() == 0) {
                return;
            }
            int lineCount = 0;
            BigDecimal totalCurrAmt = new BigDecimal("0");
            BigDecimal totalAmt = new BigDecimal("0");
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(i);
                // After the loop this equals the row count. For example, three rows give 3.
                lineCount = i + 1;
                // Only BigDecimal cells are summed. Null or any other type counts as zero. The
                // value is rebuilt from its text with commas stripped, so "1,250.00" becomes
                // 1250.00.
                BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(currAmt);
                totalAmt = totalAmt.add(amt);
            }
            // Looks up the home currency row of the home organisation.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR "
                    + "WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{
                EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()),
                applicationHomeVariable.getHomeOrgId()
            }));
            // Falls back to 2 decimal places when no currency row exists or the row has no round
            // point.
            int groundRound = 2;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                if (epCurr.getRoundPoint() == null) {
                    groundRound = 2;
                } else {
                    groundRound = epCurr.getRoundPoint().intValue();
                }
            }

            // Both totals are rendered through the shared amount format, not the currency's round
            // point.
            String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(totalCurrAmt);
            String totalAmtString = EpbSharedObjects.getAmountFormat().format(totalAmt);
            totalCurrAmtTextField.setText(totalCurrAmtString);
            totalAmtTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearCrnclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Pushes the current document lines into the INVSINVOPEN programme. The guards run in order:
     * the document must be saved, then its status must be 'A', then the header must be in EDITING
     * state. The first two explain themselves to the user, while a wrong state returns silently.
     */
    private void doTransferButtonActionPerformed() {
        try {
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // The comparison is written this way round so that a null status counts as not active
            // instead of throwing.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(), SCRNN.class.getSimpleName(), "MSG_ID_7", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            EpbTableModel tableModel = (EpbTableModel) scrnlineTable.getModel();
            ResultSetMetaData resultSetMetaData = tableModel.getDataModel().getMetaData();
            Vector<Vector> detailDataVector = tableModel.getDataModel().getDataVector();
            // Detail instances are built as Scrnclr from the line table's metadata and data
            // vector.
            List parameterDUL = EpbBeansUtility.buildEntityInstanceList(Scrnclr.class, resultSetMetaData, detailDataVector);

            final Map<String, Object> programmeParameterM = new HashMap<String, Object>();
            programmeParameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            programmeParameterM.put("DETAIL_ENTITY_INSTANCE_LIST", parameterDUL);
            programmeParameterM.put("DETAIL_ENTITY_CLASS", Scrnclr.class);
            EpbApplicationUtility.callEpbApplication("INVSINVOPEN", programmeParameterM, false, applicationHomeVariable);

            // Refresh first to pick up what the called programme changed, then mark the document
            // modified so the result has to be saved.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Writes RETAIL_NET_PRICE into the given row map as a side effect. The key is set to zero when
     * there is no price or when the lookup fails, so later totals never see it missing.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (columnToValueMapping.get("PLU_ID") instanceof String) ? (String) columnToValueMapping.get("PLU_ID") : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = (columnToValueMapping.get("STKATTR2") instanceof String) ? (String) columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = (columnToValueMapping.get("STKATTR3") instanceof String) ? (String) columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            // Quantity one gives the per-unit retail net price as of the document date on screen.
            // The first two lookup arguments are passed as null.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Reads the header discount and tax fields and delegates the row calculation. Errors are
     * logged and shown, and the row is left as the utility leaves it.
     */
    private void getLineTotals(EpbTableModel tableModel,
            Map<String, Object> columnToValueMapping) {
        try {
            // A blank lump-sum or header discount counts as zero, with commas stripped first.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() != null && !"".equals(lumpsumDiscTextField.getText()))
                    ? new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() != null && !"".equals(discNumTextField.getText())) ? discNumTextField.getText().replaceAll(",", "") : "0");
            // Tax rate has no blank default. An empty field throws here, and the row totals are
            // then not calculated.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = (taxFlgCheckBox.isSelected()) ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(tableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns null when TAX_ID is absent or empty, or when the lookup fails.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            // A missing document date falls back to today, so the date check below never fails.
            Date date = (componentBindingSource.getDocDate() == null) ? new Date() : componentBindingSource.getDocDate();
            BigDecimal taxRate = null;
            if (orgId != null && taxId != null && !"".equals(taxId) && date != null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            }
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Derives stock quantity from UOM_QTY and UOM_RATIO. The result is null unless both are
     * BigDecimal values.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = null;
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            }
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Converts from the row's UOM_ID to its UOM for the home organisation. Missing ids are passed
     * through as null.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The reverse of getStkQty: recovers the ratio from the quantities. It is null unless both
     * STK_QTY and UOM_QTY are BigDecimal values.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = null;
            if (stkQty != null && uomQty != null) {
                // Argument order is UOM quantity first, then stock quantity.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            }
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Net price is null unless both LIST_PRICE and DISC_NUM are BigDecimal values.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = (columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = (columnToValueMapping.get("DISC_NUM") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Parses the row's DISC_CHR text. A missing or non-string value gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = (columnToValueMapping.get("DISC_CHR") instanceof String) ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = (discChr == null) ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Normalises DISC_CHR by parsing it and re-appending a percent sign. For example, a parsed
     * value of 12.5 becomes "12.5%". Null propagates from getDiscNum.
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = getDiscNum(columnToValueMapping);
            String discChr = (discNum == null) ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField lumpsumDiscTextField;
    public JTable scrnclrTable;
    public JTable scrnlineTable;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxRateTextField;
    public JTextField totalAmtTextField;
    public JTextField totalCurrAmtTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;
}
