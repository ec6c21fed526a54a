package com.solrolin.app.wpon.ui;

import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.app.wpon.internal.WpolineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SpdocTotalsBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetOspbutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class WPON extends javax.swing.JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Holds "N" until it is set elsewhere.
     */
    private String docdateSysSetting = "N";
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final WpolineRenderingConvertor wpolineRenderingConvertor = new WpolineRenderingConvertor();
    private Wpomas componentBindingSource;
    private OnlineCascadingModule wpolineOnlineCascadingModule;
    private OnlineCascadingModule wporefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    /**
     * calculate the total in the header POTOTALDIALOG
     * @param showTotalDialog true if pop out the Dialog
     */
    private void calculateTotals(Boolean showTotalDialog, Boolean isDocumentModified) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) wpolineTable.getModel();
            // With no lines, the totals are blanked and no dialog is shown.
            if (epbTableModel.getRowCount() == 0) {
                totalStkQtyTextField.setText(null);
                totalLineTotalTextField.setText(null);
                totalLineTaxTextField.setText(null);
                totalLineNetTextField.setText(null);
                return;
            }
            // Works on a copy so the app code can be set to "WPO" for the query without changing
            // the shared home variable.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("WPO");
            Map<String, Object> parameterM = new HashMap<String, Object>();
            parameterM.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            // A caller that has just edited lines can force the modified flag; otherwise the
            // header module's own state is passed on.
            parameterM.put("IS_MODIFIED", isDocumentModified ? true : onlineDocumentHeaderModule.isDocumentModified());
            // The currency combo must have a selection; a null item throws and is reported by the
            // catch.
            SpdocTotalsBean spdocTotalsBean = EpbCommonQueryUtility.getPurDocEditTotals(modifiedApplicationHomeVariable, currIdComboBox.getSelectedItem().toString(),
                    currRateTextField.getText(), taxRateTextField.getText(), taxFlgCheckBox.isSelected(),
                    discNumTextField.getText(), lumpsumDiscTextField.getText(), epbTableModel, "", "", parameterM);
            String lineCountString = spdocTotalsBean.getLineCountString();
            String totalStkQtyString = spdocTotalsBean.getTotalStkQtyString();
            String grantTotalString = spdocTotalsBean.getGrantTotalString();
            String totalTaxString = spdocTotalsBean.getTotalTaxString();
            String totalNetString = spdocTotalsBean.getTotalNetString();
            String beforeDiscString = spdocTotalsBean.getBeforeDiscString();
            String totalDiscString = spdocTotalsBean.getTotalDiscString();
            String totalAftDiscString = spdocTotalsBean.getTotalAftDiscString();
            String totalWeightString = spdocTotalsBean.getTotalWeightString();
            totalStkQtyTextField.setText(totalStkQtyString);
            totalLineTotalTextField.setText(grantTotalString);
            totalLineTaxTextField.setText(totalTaxString);
            totalLineNetTextField.setText(totalNetString);
            if (showTotalDialog) {
                TotalDialog stkControlDialog = new TotalDialog(applicationHomeVariable,
                        discChrTextField.getText(), discNumTextField.getText(), taxRateTextField.getText(),
                        lineCountString, totalStkQtyString, totalWeightString,
                        beforeDiscString, totalNetString, totalTaxString, grantTotalString, totalDiscString, totalAftDiscString);
                stkControlDialog.setLocationRelativeTo(null);
                stkControlDialog.setVisible(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * calculate the grant total and set the line net , line tax and line amount
     */
    private void getLineTotals(Map<String, Object> columnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) wpolineTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            String lineTotalRoundStr = EpbCommonQueryUtility.getSetting("LINETOTALROUND");
            String lineTaxRoundStr = EpbCommonQueryUtility.getSetting("LINETAXROUND");
            // The rounding settings must parse as numbers; a missing or non-numeric setting throws
            // and is reported through the catch below.
            int lineTotalRound = new BigDecimal(lineTotalRoundStr).intValue();
            int lineTaxRound = new BigDecimal(lineTaxRoundStr).intValue();

            BigDecimal lumpsumDisc = (lumpsumDiscTextField.getText() == null || "".equals(lumpsumDiscTextField.getText())) ? new BigDecimal("0") : new BigDecimal(lumpsumDiscTextField.getText().replaceAll(",", ""));
            // The tax rate field must hold a number; an empty field throws and no line values are
            // written.
            BigDecimal taxRate = new BigDecimal(taxRateTextField.getText().replaceAll(",", ""));
            int lineCount = 0;
            BigDecimal grantTotal = new BigDecimal("0");
            BigDecimal lineTotal = new BigDecimal("0");
            BigDecimal lineTax = new BigDecimal("0");
            BigDecimal lineTotalAftDisc = new BigDecimal("0");
            BigDecimal lineTotalNet = new BigDecimal("0");
            String discType = EpbCommonQueryUtility.getSetting("DiscFormat");
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal headDisc;
            // A non-zero lumpsum discount takes priority over the header percentage in
            // discNumTextField. With no lumpsum, a blank percentage counts as 0.
            if (new BigDecimal("0").equals(lumpsumDisc)) {
                headDisc = new BigDecimal((discNumTextField.getText() == null || "".equals(discNumTextField.getText())) ? "0" : discNumTextField.getText().replaceAll(",", ""));
            } else {
                //讀所有行計算grantTotal
                for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                    Map<String, Object> columnToValueMappingForLoop = epbTableModel.getColumnToValueMapping(i);
                    // Cells that do not hold a BigDecimal, including nulls, count as zero. The
                    // value is copied through toString so any grouping commas are dropped.
                    BigDecimal uomQty = (columnToValueMappingForLoop.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMappingForLoop.get("UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                    BigDecimal netPrice = (columnToValueMappingForLoop.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMappingForLoop.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
                    BigDecimal grant = uomQty.multiply(netPrice);
                    grantTotal = grantTotal.add(grant);
                    lineCount++;
                }
                if (lineCount == 0 || grantTotal.compareTo(new BigDecimal("0")) == 0) {
                    return;
                }
                // A lumpsum discount is turned into a header discount percentage of the grand
                // total, cut down to 9 places. Example: lumpsum 50 over a grand total of 1000
                // gives headDisc 5.000000000. A zero grand total returns early because it cannot
                // be divided by.
                headDisc = (lumpsumDisc.multiply(new BigDecimal(100))).divide(grantTotal, 9, BigDecimal.ROUND_DOWN);
            }
            // Only the row passed in is updated; the values from the other rows served only to
            // derive headDisc.
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal netPrice = (columnToValueMapping.get("NET_PRICE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : new BigDecimal("0");
            lineTotal = uomQty.multiply(netPrice);
            totalStkQty = totalStkQty.add(stkQty);
            grantTotal = grantTotal.add(lineTotal);

            // With DiscFormat "B" the line amount is multiplied by headDisc/100 itself, not by (1
            // - headDisc/100). Example: line 200 with headDisc 5 gives 10 under "B" and 190
            // otherwise.
            if ("B".equals(discType)) {
                lineTotalAftDisc = (uomQty.multiply(netPrice)).multiply((headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)));
                if (taxFlgCheckBox.isSelected()) {
                    // When tax is included in the price, the tax share is rate/(100+rate).
                    // Example: rate 5 gives 0.047619047 (rounded down), so 190 yields tax 9.0476
                    // and net 180.9524.
                    lineTax = (uomQty.multiply(netPrice)).multiply(((headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)).multiply((taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)))));
                    lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                } else {
                    // When tax is not included, tax is added at rate/100 and net equals the
                    // discounted amount. Example: 190 at rate 5 gives tax 9.5 and net 190.
                    lineTax = (uomQty.multiply(netPrice)).multiply(((headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)).multiply((taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)))));
                    lineTotalNet = lineTotalAftDisc;
                }
            } else {
                // The default discount format keeps (1 - headDisc/100) of the line. Example:
                // headDisc 5 on a line of 200 gives 190.
                lineTotalAftDisc = (uomQty.multiply(netPrice)).multiply((new BigDecimal("1").subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))));
                if (taxFlgCheckBox.isSelected()) {
                    lineTax = (uomQty.multiply(netPrice)).multiply(((new BigDecimal("1").subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply((taxRate.divide(new BigDecimal(100).add(taxRate), 9, BigDecimal.ROUND_DOWN)))));
                    lineTotalNet = lineTotalAftDisc.subtract(lineTax);
                } else {
                    lineTax = (uomQty.multiply(netPrice)).multiply(((new BigDecimal("1").subtract(headDisc.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN))).multiply((taxRate.divide(new BigDecimal(100), 9, BigDecimal.ROUND_DOWN)))));
                    lineTotalNet = lineTotalAftDisc;
                }
            }

            // Each value is rounded HALF_UP to the LINETOTALROUND or LINETAXROUND setting. It is
            // then passed through the shared display format and the commas are stripped again, so
            // the stored number matches what is displayed.
            columnToValueMapping.put("LINE_TOTAL", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotal.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("LINE_TOTAL_AFTDISC", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotalAftDisc.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("LINE_TAX", new BigDecimal(EpbSharedObjects.getLineTotalTaxFormat().format(lineTax.setScale(lineTaxRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            columnToValueMapping.put("LINE_TOTAL_NET", new BigDecimal(EpbSharedObjects.getLineTotalFormat().format(lineTotalNet.setScale(lineTotalRound, BigDecimal.ROUND_HALF_UP)).replaceAll(",", "")));
            System.out.println("-------------set line total successful.");
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * calculate the stk_qty from the uom_qty and the UOM RATIO
     * @return STK QTY
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("REF_STK_ID") instanceof String ? (String) columnToValueMapping.get("REF_STK_ID") : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : null;
            return stkQty;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * get the default UOM ratio of the item between its UOM_ID and UOM
     * @return UOM RATIO
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("REF_STK_ID") instanceof String ? (String) columnToValueMapping.get("REF_STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * calculate the uom_ratio from the stk_qty and the uom_qty
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("REF_STK_ID") instanceof String ? (String) columnToValueMapping.get("REF_STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (stkQty != null && uomQty != null) ? Calculator.getUomRatio(uomQty, stkQty, stkId) : null;
            return uomRatio;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * calculator get the netPrice by Discount and the ListPrice
     */
    private BigDecimal getNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = columnToValueMapping.get("DISC_NUM") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DISC_NUM").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = (listPrice != null && discNum != null) ? Calculator.getNetPrice(listPrice, discNum) : null;
            return netPrice;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * calculator the Disc num by the Disc CHR
     */
    private BigDecimal getDiscNum(Map<String, Object> columnToValueMapping) {
        try {
            String discChr = columnToValueMapping.get("DISC_CHR") instanceof String ? (String) columnToValueMapping.get("DISC_CHR") : null;
            BigDecimal discNum = (discChr == null ? null : Calculator.getNetDiscount(discChr));
            return discNum;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * calculate the discount form the net price and the list price
     */
    private BigDecimal getDiscFromNetPrice(Map<String, Object> columnToValueMapping) {
        try {
            BigDecimal listPrice = columnToValueMapping.get("LIST_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("LIST_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal netPrice = columnToValueMapping.get("NET_PRICE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("NET_PRICE").toString().replaceAll(",", "")) : null;
            BigDecimal discNum = Calculator.getDiscNum(listPrice, netPrice);
            return discNum;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }

    /**
     * get the description of an option
     */
    private String getDescription(String optId) {
        try {
            if (optId == null || "".equals(optId)) {
                return "";
            }
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class, "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{optId, applicationHomeVariable.getHomeOrgId()}));
            if (optmas == null) {
                return "";
            }
            return optmas.getDescription();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * get the name of a store
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            if (storemas == null) {
                return "";
            }
            return storemas.getName();
        } catch (Throwable t) {
            return "";
        }
    }

    /**
     * gain the prices information from the database.
     */
    private PurchasePriceBean getPrices(Map<String, Object> columnToValueMapping) {
        try {
            String suppId = suppIdTextField.getText();
            String currId = currIdComboBox.getSelectedItem().toString();
            // A non-String OPT_ID or REF_STK_ID throws ClassCastException, which ends in the catch
            // below.
            String optId = columnToValueMapping.get("OPT_ID") == null ? null : (String) columnToValueMapping.get("OPT_ID");
            String stkId = columnToValueMapping.get("REF_STK_ID") == null ? null : (String) columnToValueMapping.get("REF_STK_ID");
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;

            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The document date comes from the bound header entity, so the header must be bound
            // before prices are fetched.
            Date docDate = componentBindingSource.getDocDate();
            PurchasePriceBean purchasePriceBean = GetOspbutl.getOsPrice(orgId, locId, suppId, docDate, currId, optId, stkId, uomQty, uomRatio, stkQty);
            return purchasePriceBean;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new PurchasePriceBean();
        }
    }

    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JLabel anaId10Label;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public JTextField lumpsumDiscTextField;
    public javax.swing.JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxRateTextField;
    public javax.swing.JTextField totalLineNetTextField;
    public javax.swing.JTextField totalLineTaxTextField;
    public javax.swing.JTextField totalLineTotalTextField;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JTable wpolineTable;
}
