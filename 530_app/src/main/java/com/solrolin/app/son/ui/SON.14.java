package com.solrolin.app.son.ui;
import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    /**
     * This is the master sales order record; totals, tax dates and the dialog key all read from
     * it.
     */
    private Somas componentBindingSource;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField discNumTextField;
    public JTextField lumpsumDiscTextField;
    public JTable solineKitTable;
    public JTable solineSuppTable;
    public JTable solineTable;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxRateTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            // The totals cover only the main line table; the supplementary and kit tables are not
            // summed here.
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            // The fields are cleared before the empty check, so a table with no rows leaves them
            // blank rather than showing stale totals.
            totalStkQtyTextField.setText(null);
            totalLineTotalTextField.setText(null);
            totalLineTaxTextField.setText(null);
            totalLineNetTextField.setText(null);
            totalRetailNetTextField.setText(null);

            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();

            // The copy gets app code "SO" so the shared totals query runs as the sales order app,
            // while this frame's own home variable keeps its code for the privilege check further
            // down.
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SO");

            Map<String, Object> parameterM = new HashMap<>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // A true argument forces the modified flag; otherwise the header module's own state
            // decides.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());

            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getSaleDocEditTotals(modifiedApplicationHomeVariable,
                    currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(),
                    taxRateTextField.getText(),
                    taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(),
                    lumpsumDiscTextField.getText(), epbTableModel, "", "",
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
            String totalCostString = spdocTotalsBean.getTotalCostString();
            String totalProfitAmtString = spdocTotalsBean.getTotalProfitAmtString();
            String profitString = spdocTotalsBean.getProfitString();
            String totalTrnCostString = spdocTotalsBean.getTotalTrnCostString();
            String totalTrnProfitAmtString = spdocTotalsBean.getTotalTrnProfitAmtString();
            String trnProfitString = spdocTotalsBean.getTrnProfitString();
            String totalRetailString = spdocTotalsBean.getTotalRetailString();
            // A null tax rate shows as "0%"; otherwise the text gets a percent sign, so "5"
            // becomes "5%".
            String taxRateString = taxRateTextField.getText() == null ? "0%" : taxRateTextField.getText().toString() + "%";
            String totalDiscRateString = spdocTotalsBean.getTotalDiscRateString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();

            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            totalRetailNetTextField.setText(totalRetailString);

            // Retail total is summed here from the lines rather than taken from the bean, and null
            // quantity or price counts as zero. For example, 3 × 12.50 plus 2 × 4.00 gives 45.50.
            // A value that is not a BigDecimal throws and lands in the catch below.
            BigDecimal totalRetaiNetPrice = BigDecimal.ZERO;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                BigDecimal retailNetPrice = columnToValueMapping.get("RETAIL_NET_PRICE") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RETAIL_NET_PRICE");
                BigDecimal lineRetialNetPrice = stkQty.multiply(retailNetPrice);
                totalRetaiNetPrice = totalRetaiNetPrice.add(lineRetialNetPrice);
            }

            // The privilege is checked under this frame's own app code, not the "SO" copy; without
            // RETAILPRICE the field shows only asterisks.
            boolean retailPricePri = CommonQueryUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(),
                    applicationHomeVariable.getHomeLocId(),
                    applicationHomeVariable.getHomeAppCode(),
                    "RETAILPRICE");

            String concealedText = "******";

            // Rounding follows the home currency's round point and falls back to 2 decimals when
            // the currency row or its round point is missing.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", Arrays.asList(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()));
            int groundRound;
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }

            // HALF_UP at the currency scale comes before formatting, so 45.505 at scale 2 shows as
            // 45.51.
            String totalRetailNetString = retailPricePri
                    ? EpbSharedObjects.getLineTotalFormat().format(totalRetaiNetPrice.setScale(groundRound, BigDecimal.ROUND_HALF_UP))
                    : concealedText;

            // This overwrites the bean's retail total set above, so the field shows either the
            // locally summed value or the mask.
            totalRetailNetTextField.setText(totalRetailNetString);

            // The totals dialog opens only when requested and the document already has a record
            // key.
            if (showTotalDialog && componentBindingSource.getRecKey() != null) {
                Map<String, Object> parameters = new HashMap<>();
                parameters.put("REC_KEY", componentBindingSource.getRecKey());
                parameters.put("LINE_COUNT", lineCountString);
                parameters.put("DISC_CHR", totalDiscRateString);
                parameters.put("TOTAL_STK_QTY", totalStkQtyString);
                parameters.put("TOTAL_WEIGHT", totalWeightString);
                parameters.put("BEFORE_DISC", beforeDiscString);
                parameters.put("TOTAL_NET", totalNetString);
                parameters.put("TOTAL_TAX", totalTaxString);
                parameters.put("GRANT_TOTAL", grantTotalString);
                parameters.put("TOTAL_DISC", totalDiscString);
                parameters.put("AFTER_DISC", totalAftDiscString);
                parameters.put("TOTAL_PROFIT", totalProfitAmtString);
                parameters.put("TOTAL_COST", totalCostString);
                parameters.put("PROFIT", profitString);
                parameters.put("TOTAL_TRN_PROFIT", totalTrnProfitAmtString);
                parameters.put("TOTAL_TRN_COST", totalTrnCostString);
                parameters.put("TRN_PROFIT", trnProfitString);
                parameters.put("TAX_RATE", taxRateString);
                parameters.put("TOTAL_RETAIL", totalRetailString);
                parameters.put("HOME_TOTAL_NET", homeTotalNetString);
                parameters.put("HOME_TOTAL_TAX", homeTotalTaxString);
                parameters.put("HOME_GRANT_TOTAL", homeGrantTotalString);
                EpbApplicationUtility.callEpbApplication("SPTOTALX", parameters, false, null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // Blank lumpsum and header discount count as zero, and thousands separators are
            // stripped, so "1,250.00" parses as 1250.00.
            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() == null || "".equals(lumpsumDiscTextField.getText())) ? new BigDecimal("0") : new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", ""));
            BigDecimal headDisc = new BigDecimal((discNumTextField.getText() == null || "".equals(discNumTextField.getText())) ? "0" : discNumTextField.getText().replaceAll(",", ""));
            // Tax rate has no blank default. Text that does not parse throws here and is reported
            // by the catch, and the line totals call is then skipped.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            String taxFlg = taxFlgCheckBox.isSelected() ? "Y" : "N";

            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            // A TAX_ID that is not a String is treated as absent.
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : null;
            // Without a document date, today's date selects the rate.
            java.util.Date date = componentBindingSource.getDocDate() == null ? new java.util.Date() : componentBindingSource.getDocDate();
            // The result is null when org or tax id is missing or blank, so callers must handle
            // null as "no rate".
            BigDecimal taxRate = orgId != null && taxId != null && !"".equals(taxId) && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null;

            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private java.util.Date getDlyDate(java.util.Date docDate) {
        try {
            String dlydateSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DLYDATE");

            // DLYDATE set to null, blank, "Y" or "N" means no default delivery date.
            if (docDate == null || dlydateSetting == null || "".equals(dlydateSetting.trim()) || "Y".equals(dlydateSetting) || "N".equals(dlydateSetting)) {
                return null;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(docDate);
            // Any other setting is a day offset from the document date, and Calendar rolls across
            // months, so 28 Jan plus "7" gives 4 Feb. A negative value moves the date back. Text
            // that is not an integer throws, and the catch returns null after showing the message.
            calendar.add(Calendar.DATE, Integer.valueOf(dlydateSetting));
            java.util.Date dlyDate = calendar.getTime();
            return dlyDate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void bringUpRelatedInformationForDocumentLine(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = (String) columnToValueMapping.get("PLU_ID");
            String storeId = (String) columnToValueMapping.get("STORE_ID");
            // Related information is fetched only when both PLU and store are filled in. A
            // non-String value in either column throws the cast and is reported.
            if (pluId == null || pluId.equals("") || storeId == null || storeId.equals("")) {
                return;
            }

            EpbApplicationUtility.getRelatedInformationForDocumentLine(applicationHomeVariable, componentBindingSource, componentBindingSource, this);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Main and kit lines carry their own stock id; supplementary lines take it
     * from the selected main line, other tables from the selected kit line.
     */
    private String getTableStkId(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            String stkId;
            if (epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)) {
                if (epbTableModel.getTable().equals(solineTable)) {
                    stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
                } else {
                    EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineTable.getModel();
                    // If no main line row is given (-1), the result is null rather than an error.
                    int modelIndex = getModelIndex(solineTable);
                    stkId = modelIndex == -1 ? null
                            : quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null;
                }
            } else if (epbTableModel.getTable().equals(solineKitTable)) {
                stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            } else {
                EpbTableModel quotlineEpbTableModel = (EpbTableModel) solineKitTable.getModel();
                // The same rule applies to lines under a kit: with no kit row (-1), the stock id
                // is null.
                int modelIndex = getModelIndex(solineKitTable);
                stkId = modelIndex == -1 ? null
                        : quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String) quotlineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null;
            }
            return stkId;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Only BigDecimal values are accepted; anything else is treated as missing. The round
            // trip through text keeps the value, because BigDecimal.toString carries no
            // separators.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The result is null unless both quantity and ratio are present.
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getPurStkQty(Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            BigDecimal purUomQty = columnToValueMapping.get("PUR_UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The stock id depends on which table the row belongs to; see getTableStkId.
            String stkId = getTableStkId(columnToValueMapping, epbTableModel);
            BigDecimal purStkQty;

            if (epbTableModel.getTable().equals(solineTable) || epbTableModel.getTable().equals(solineSuppTable)) {
                purStkQty = purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : null;
            } else {
                purStkQty = purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : null;
            }
            return purStkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getPurUomQty(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal purStkQty = columnToValueMapping.get("PUR_STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal purUomRatio = columnToValueMapping.get("PUR_UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("PUR_UOM_RATIO").toString().replaceAll(",", "")) : null;
            // The division truncates to 9 decimals, so 10 / 3 gives 3.333333333. When either value
            // is missing, the result defaults to 1. A zero ratio throws, and the catch returns
            // null.
            BigDecimal purUomQty = purStkQty != null && purUomRatio != null ? purStkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : new BigDecimal("1");
            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
            // The value passes through the shared quantity format so it carries the display
            // precision. Commas are then removed so BigDecimal can parse the formatted text.
            String fomattedQtyString = decimalFormat.format(purUomQty);
            String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(",", "");
            BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
            return formattedPurUomQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            // UOM_ID is the source unit and UOM the target. A non-String value is passed on as
            // null.
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);

            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

}
