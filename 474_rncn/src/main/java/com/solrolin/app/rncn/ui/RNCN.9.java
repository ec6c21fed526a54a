package com.solrolin.app.rncn.ui;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class RNCN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private Rncmas componentBindingSource;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField custIdTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField empIdTextField;
    public JTextField lumpsumDiscTextField;
    public JTable rnclineTable;
    public JTextField saletypeIdTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxRateTextField;
    public JTextField totalLineNetTextField;
    public JTextField totalLineTaxTextField;
    public JTextField totalLineTotalTextField;
    public JTextField totalRetailNetTextField;
    public JTextField totalStkQtyTextField;

    /**
     * Recomputes the document totals from the line table and writes them into the footer fields.
     * If showTotalDialog is set, it also opens the breakdown dialog. On any failure the error is
     * logged and shown, and the footer fields keep whatever they held before.
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel)this.rnclineTable.getModel();
            // With no lines, the footer is blanked and the method returns early. Neither the
            // totals query nor the dialog runs for an empty document.
            if (epbTableModel.getRowCount() == 0) {
                this.totalStkQtyTextField.setText(null);
                this.totalLineTotalTextField.setText(null);
                this.totalLineTaxTextField.setText(null);
                this.totalLineNetTextField.setText(null);
                this.totalRetailNetTextField.setText(null);
                return;
            }
            // The totals query works on a copy of the home variable with its app code set to
            // "RNC". This keeps the shared applicationHomeVariable field unchanged for every other
            // caller in this frame.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("RNC");
            Map<String, Object> parameterM = new HashMap();
            parameterM.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            // A caller passing true forces the document to count as modified. Otherwise the header
            // module's own modified state is used.
            parameterM.put("IS_MODIFIED", (isDocumentModified).booleanValue() ? true : this.onlineDocumentHeaderModule.isDocumentModified());
            // Header values are passed as the raw text from the fields, commas included. The
            // totals query parses them itself.
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getSaleDocEditTotals(modifiedApplicationHomeVariable, this.currIdComboBox.getSelectedItem().toString(), this.currRateTextField.getText(), this.taxRateTextField.getText(), this.taxFlgCheckBox.isSelected(), this.discNumTextField.getText(), this.lumpsumDiscTextField.getText(), epbTableModel, "", "", parameterM);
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
            String totalDiscRateString = spdocTotalsBean.getTotalDiscRateString();
            String homeGrantTotalString = spdocTotalsBean.getHomeGrantTotalString();
            String homeTotalTaxString = spdocTotalsBean.getHomeTotalTaxString();
            String homeTotalNetString = spdocTotalsBean.getHomeTotalNetString();
            this.totalStkQtyTextField.setText(totalStkQtyString);
            this.totalLineTotalTextField.setText(grantTotalString);
            this.totalLineTaxTextField.setText(totalTaxString);
            this.totalLineNetTextField.setText(totalNetString);
            this.totalRetailNetTextField.setText(totalRetailString);
            if (showTotalDialog) {
                // Total discount is passed twice, once near the start and once before the
                // after-discount total. The dialog takes both positions.
                TotalDialog stkControlDialog = new TotalDialog(this.applicationHomeVariable, totalDiscRateString, totalDiscString, this.taxRateTextField.getText(), lineCountString, totalStkQtyString, totalWeightString, beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString, homeTotalNetString, homeTotalTaxString, homeGrantTotalString);
                // A null parent centres the dialog on the screen rather than on this internal
                // frame.
                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the retail selling price for one unit of the line's item on the document date. The
     * result is stored under RETAIL_NET_PRICE. After this call the key always holds a value:
     * either the looked-up price or zero.
     */
    private void getRetailNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") instanceof String ? (String)columnToValueMapping.get("PLU_ID") : null;
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            // The quantity is fixed at one, so the price does not depend on the line's quantity.
            SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(this.applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, this.docDateDatePicker.getDate());
            columnToValueMapping.put("RETAIL_NET_PRICE", sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure zero is stored, so later total calculations never read a missing retail
            // price.
            columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
        }
    }

    /**
     * Recalculates one line's totals in place from the header discount, lump-sum discount and tax
     * settings.
     */
    private void getLineTotals(EpbTableModel epbTableModel, Map<String, Object> columnToValueMapping) {
        try {
            // Blank or null discount fields count as zero. Thousands separators are stripped
            // before parsing, so "1,250.00" becomes 1250.00.
            BigDecimal lumpsumDisc = this.lumpsumDiscTextField.getText() != null && !"".equals(this.lumpsumDiscTextField.getText()) ? new BigDecimal(this.lumpsumDiscTextField.getText().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal headDisc = new BigDecimal(this.discNumTextField.getText() != null && !"".equals(this.discNumTextField.getText()) ? this.discNumTextField.getText().replaceAll(",", "") : "0");
            BigDecimal taxRate = new BigDecimal(this.taxRateTextField.getText().replaceAll(",", ""));
            // The tax flag is passed as "Y" or "N" from the checkbox state.
            String taxFlg = this.taxFlgCheckBox.isSelected() ? "Y" : "N";
            EpbCommonQueryUtility.getLineTotals(epbTableModel, columnToValueMapping, lumpsumDisc, headDisc, taxRate, taxFlg);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the rate for the line's TAX_ID in the home organisation. Returns null when the line
     * has no tax id or the lookup fails.
     */
    private BigDecimal getLineTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String)columnToValueMapping.get("TAX_ID") : null;
            // A document without a date is rated as of the current moment.
            Date date = this.componentBindingSource.getDocDate() == null ? new Date() : this.componentBindingSource.getDocDate();
            BigDecimal taxRate = orgId != null && taxId != null && !"".equals(taxId) && date != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, date) : null;
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Converts the line's unit-of-measure quantity into stock quantity. Returns null unless both
     * UOM_QTY and UOM_RATIO are present as BigDecimal. Values of any other type are ignored rather
     * than parsed.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // The BigDecimal is rebuilt from its string form with commas removed. This yields an
            // equal value as a separate instance.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Returns the STK_ID of the single selected line. Returns null when no row or several rows are
     * selected.
     */
    private String getTableStkId() {
        try {
            EpbTableModel rnclineEpbTableModel = (EpbTableModel)this.rnclineTable.getModel();
            int modelIndex = this.getModelIndex2(this.rnclineTable);
            String stkId = modelIndex == -1 ? null : (rnclineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") instanceof String ? (String)rnclineEpbTableModel.getColumnToValueMapping(modelIndex).get("STK_ID") : null);
            return stkId;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Returns the model index of the only selected row, or -1 when the selection is not exactly
     * one row. The same -1 is returned if the conversion throws.
     */
    private int getModelIndex2(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRow();
            // The view index must be converted, because a sorted or filtered table shows rows in a
            // different order from the model.
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /**
     * Same conversion as getStkQty. The stock id, however, comes from the selected line in
     * rnclineTable rather than from the mapping. So the result follows the current selection, and
     * the stock id is null when the selection is not exactly one row.
     */
    private BigDecimal getRnclineBatchStkQty(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            String stkId = this.getTableStkId();
            BigDecimal stkQty = uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Looks up the ratio between the line's UOM_ID and the UOM column for its item in the home
     * organisation.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            // A mapping without STK_ID falls back to the selected table line's item. If the
            // selection is not a single row, this still leaves null.
            if (stkId == null) {
                stkId = this.getTableStkId();
            }
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String)columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String)columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * The reverse of getStkQty: it derives the ratio from stock quantity and unit quantity.
     * Returns null if either value is missing.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // Calculator.getUomRatio takes the unit quantity first and the stock quantity second.
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Same as getUomRatio, but the item comes from the selected table line rather than the
     * mapping.
     */
    private BigDecimal getRnclineBatchUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            String stkId = this.getTableStkId();
            BigDecimal uomRatio = stkQty != null && uomQty != null ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Applies the line's numeric discount to its list price. Returns null unless both LIST_PRICE
     * and DISC_NUM are BigDecimal values.
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = listPrice != null && discNum != null ? Calculator.getNetPrice(listPrice, discNum) : null;
            return netPrice;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Turns the DISC_CHR text into a numeric discount through Calculator.getNetDiscount. A missing
     * or non-string DISC_CHR gives null.
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String)columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = discChr == null ? null : Calculator.getNetDiscount(discChr);
            return discNum;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Rebuilds DISC_CHR in normalised form as the numeric discount with "%" appended. For example,
     * a numeric discount of 10 gives "10%". A null discount stays null.
     */
    private String getDiscChr(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal discNum = this.getDiscNum(columnToValueMapping);
            String discChr = discNum == null ? null : discNum.toString() + "%";
            return discChr;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return null;
    }

    /**
     * Fetches the selling price for a line. Never returns null: a null lookup result or any
     * failure yields an empty SellingPriceBean.
     */
    private SellingPriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            // LINE_TYPE is read with toString, so any non-null type is accepted. This differs from
            // the other columns, which are accepted only as String.
            String lineType = columnToValueMapping.get("LINE_TYPE") == null ? null : columnToValueMapping.get("LINE_TYPE").toString();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String)columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String)columnToValueMapping.get("STKATTR1") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String)columnToValueMapping.get("STKATTR2") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String)columnToValueMapping.get("STKATTR3") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String)columnToValueMapping.get("STKATTR4") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String)columnToValueMapping.get("STKATTR5") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            String locId = this.applicationHomeVariable.getHomeLocId();
            String empId = this.empIdTextField.getText();
            String custId = this.custIdTextField.getText();
            // The document date and currency rate come from the bound Rncmas entity rather than
            // from the on-screen fields. They reflect the bound values, not unsaved edits.
            Date docDate = this.componentBindingSource.getDocDate();
            String currId = this.currIdComboBox.getSelectedItem().toString();
            BigDecimal currRate = this.componentBindingSource.getCurrRate();
            String saletypeId = this.saletypeIdTextField.getText();
            SellingPriceBean sellingPriceBean;
            // When plupriceSetId is "Y", the variant of getSellingPrice that takes the five item
            // attributes is used. Otherwise, including with the default "N", the attributes are
            // left out of the price lookup.
            if ("Y".equals(this.plupriceSetId)) {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
            } else {
                sellingPriceBean = EpSalespbutl.getSellingPrice(orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId, uomQty, uomRatio, stkQty, true);
            }
            return sellingPriceBean == null ? new SellingPriceBean() : sellingPriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return new SellingPriceBean();
    }

}
