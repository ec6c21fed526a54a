package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Sinvline;
import com.bririren.pst.entity.Sinvmas;
import com.solrolin.app.sinvn.internal.SinvclrRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvlineRenderingConvertor;
import com.solrolin.app.sinvn.internal.SinvotherRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends JInternalFrame implements EpbApplication {

    public JXDatePicker docDateDatePicker;
    public JTable sinvotherTable;
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;
    public JTextField totalSubstractTextField;

    /**
     * Looks up the rate for the row's TAX_ID for the home org as of the document date. On any
     * failure it logs, shows a message and returns null, so callers must treat null as "no rate".
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {

            // A TAX_ID that is not a String is passed to the lookup as null.
            final String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;

            final String orgId = applicationHomeVariable.getHomeOrgId();
            final Date date = docDateDatePicker.getDate();



            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Same pattern as getTaxRate for CURR_ID, dated by the document date. It returns null after
     * showing the error.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {

            final String currId = (columnToValueMapping.get("CURR_ID") instanceof String) ? (String) columnToValueMapping.get("CURR_ID") : null;

            final String orgId = applicationHomeVariable.getHomeOrgId();
            final Date date = docDateDatePicker.getDate();


            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {

            // Only BigDecimal values are accepted. They are rebuilt from their string form with
            // grouping commas removed. Any other type counts as missing, so nothing is calculated.
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
           
            // If the amount or the rate is missing, CR keeps its previous value and is neither
            // cleared nor zeroed.
            if (currCr == null || currRate == null) {
                return;
            }
            
            // Home amount = foreign amount * rate, rounded to home precision. Example: CURR_CR
            // 10.00 at CURR_RATE 7.8 gives 78.000, stored as 78.00 if the home precision is two
            // places.
            BigDecimal cr = currCr.multiply(currRate);
            BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),cr);
            columnToValueMapping.put("CR", crRound);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {

            BigDecimal currDr = (columnToValueMapping.get("CURR_DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = (columnToValueMapping.get("CURR_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            
            // If the amount or the rate is missing, DR keeps its previous value, the same as CR in
            // calculateCr.
            if (currDr == null || currRate == null) {
                return;
            }
            
            // Home debit = foreign debit * rate. Example: 50.00 * 7.8 gives 390.000, stored as
            // 390.00 at two places.
            BigDecimal dr = currDr.multiply(currRate);
            BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),dr);
            columnToValueMapping.put("DR", drRound);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Fills CURR_SRC_AMT and SRC_AMT only for a line whose ACC_ID is the tax account of its
     * TAX_ID. Every other line returns early and its values are left as they were.
     */
    private void calculateCurrSrcAmtDr(Map<String, Object> columnToValueMapping) {
        try {            
                            
            BigDecimal currDr = (columnToValueMapping.get("CURR_DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal dr = (columnToValueMapping.get("DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : null;
            BigDecimal taxRate = (columnToValueMapping.get("TAX_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("TAX_RATE").toString().replaceAll(",", "")) : null;
            
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            
            
            // only lines posted to the tax account are recalculated
            try {
                // The lookup runs before the CURR_DR and TAX_RATE null check, so every call costs
                // one query even when nothing will be calculated.
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{taxId, orgId}));
                
                if (epTax == null) {
                    return;
                }
                
                // epTax.getAccId() is the receiver, so a tax record with no account throws here;
                // the inner catch then returns silently. An ACC_ID that is null or differs leaves
                // the row untouched.
                if (!epTax.getAccId().equals(accId)) {
                    return;
                }
            } catch (Throwable t) {
                // Lookup failures are only printed to standard output, not shown to the user, so
                // the recalculation is skipped silently.
                System.out.println("calculateDiscount: " + t);
                return;
            }
            
            BigDecimal oneHundred = new BigDecimal(100);

            if (currDr == null || taxRate == null) {
                return;
            }
            
            // Back-computes the taxable base from a tax line: base = amount * 100 / rate, divided
            // at 6 decimals half-up, then rounded to home precision. Example: CURR_DR 7.00 at
            // TAX_RATE 7 gives 100.000000, stored as 100.00 if the home precision is two places. A
            // TAX_RATE of zero makes divide throw, which lands in the outer catch and shows a
            // message without writing CURR_SRC_AMT or SRC_AMT.
            BigDecimal currSrcAmt = Calculator.getHomeRoundedValue(orgId,currDr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            // DR is not null-checked; if CURR_DR and TAX_RATE are present but DR is absent this
            // throws, and because both puts come after it, neither CURR_SRC_AMT nor SRC_AMT is
            // written.
            BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId,dr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            columnToValueMapping.put("CURR_SRC_AMT", currSrcAmt);    
            columnToValueMapping.put("SRC_AMT", srcAmt);    
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Credit-side twin of calculateCurrSrcAmtDr, working from CURR_CR and CR.
     */
    private void calculateCurrSrcAmtCr(Map<String, Object> columnToValueMapping) {
        try {            
                            
            BigDecimal currCr = (columnToValueMapping.get("CURR_CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal cr = (columnToValueMapping.get("CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : null;
            BigDecimal taxRate = (columnToValueMapping.get("TAX_RATE") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("TAX_RATE").toString().replaceAll(",", "")) : null;
            
            String taxId = (columnToValueMapping.get("TAX_ID") instanceof String) ? (String) columnToValueMapping.get("TAX_ID") : null;
            String accId = (columnToValueMapping.get("ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            
            
            
            // only lines posted to the tax account are recalculated
            try {
                EpTax epTax = (EpTax) EpbApplicationUtility.getSingleEntityBeanResult(EpTax.class, "SELECT * FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ? ",
                        Arrays.asList(new Object[]{taxId, orgId}));
                
                if (epTax == null) {
                    return;
                }
                
                if (!epTax.getAccId().equals(accId)) {
                    return;
                }
            } catch (Throwable t) {
                 // As on the debit side, a failed lookup prints to standard output and skips the
                 // recalculation without showing a message.
                 System.out.println("no exist accId: " + accId);
                return;               
            }
            
            BigDecimal oneHundred = new BigDecimal(100);

            if (currCr == null || taxRate == null) {
                return;
            }
            
            // Same base formula as the debit side, on CURR_CR: CURR_CR 14.00 at TAX_RATE 7 gives
            // 200.00. A zero TAX_RATE throws on divide and leaves the row unchanged.
            BigDecimal currSrcAmt =  Calculator.getHomeRoundedValue(orgId,currCr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            // CR is not null-checked; when it is absent this throws before either put, so the row
            // keeps its old CURR_SRC_AMT and SRC_AMT.
            BigDecimal srcAmt =  Calculator.getHomeRoundedValue(orgId,cr.multiply(oneHundred).divide(taxRate,6,BigDecimal.ROUND_HALF_UP));
            columnToValueMapping.put("CURR_SRC_AMT", currSrcAmt);    
            columnToValueMapping.put("SRC_AMT", srcAmt);    
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Fields are cleared first, so an empty table or a failure partway through leaves them blank
     * rather than showing stale totals.
     */
    private void calculateOtherTotals() {
        try {
            clearOtherTotals();
            EpbTableModel epbTableModel = (EpbTableModel) sinvotherTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }

            // lineCount is set for each row but never read.
            int lineCount = 0;

            BigDecimal totalDr = new BigDecimal("0");
            BigDecimal totalCr = new BigDecimal("0");
            BigDecimal totalDrSubCr = new BigDecimal("0");

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineCount = i + 1;
                
                // A non-BigDecimal or missing DR or CR counts as zero, so incomplete rows still
                // let the totals add up.
                BigDecimal dr = (columnToValueMapping.get("DR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal cr = (columnToValueMapping.get("CR") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");

                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }

            // The difference is taken before rounding, so it can differ from the rounded DR total
            // minus the rounded CR total by one unit of the last place.
            totalDrSubCr = totalDr.subtract(totalCr);
            
            String totalDrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalDr));
            String totalCrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalCr));
            String totalDrSubCrString =  EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(),totalDrSubCr));

            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);
            
            

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final SinvlineRenderingConvertor sinvlineRenderingConvertor = new SinvlineRenderingConvertor();
    private final SinvclrRenderingConvertor sinvclrRenderingConvertor = new SinvclrRenderingConvertor();
    private final SinvotherRenderingConvertor sinvotherRenderingConvertor = new SinvotherRenderingConvertor();
    /**
     * These are setting flags held as "Y"/"N" style strings. Here only kititemSetId is read, by
     * the renderer.
     */
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    private String baselinedateSetting = "A";
    private String docdateSysSetting = "N";
    private OnlineCascadingModule sinvlineOnlineCascadingModule;
    private OnlineCascadingModule sinvlineKitOnlineCascadingModule;
    private OnlineCascadingModule sinvrefOnlineCascadingModule;
    private OnlineCascadingModule sinvtaxOnlineCascadingModule;
    private OnlineCascadingModule sinvclrOnlineCascadingModule;
    private OnlineCascadingModule sinvgrOnlineCascadingModule;
    private OnlineCascadingModule sinvotherOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    private JPopupMenu rightClickMenu = new JPopupMenu("Operations");
    private JMenuItem viewSourceJMenuItem;

    /**
     * Only column 0 of unselected rows is decorated. A row that fails EpbAppUtl.checkAppRow gets
     * the shared opaque coloredLabel with the error as its tooltip. A valid row that has kit lines
     * is painted green.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                if (column != 0) {
                    return defaultComponent;
                }
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view index is converted to the model index so that sorting or filtering does
                // not decorate the wrong row.
                row = table.convertRowIndexToModel(row);
                if (row < 0 || row >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel defaultLabel = (JLabel) defaultComponent;
                if (errMsg == null || "".equals(errMsg)) {
                    // When kititemSetId is "N" the kit-line lookup is skipped, which saves one
                    // query per painted row.
                    if ("N".equals(kititemSetId)) {
                        return defaultComponent;
                    }
                    // lines that have kit components below them are marked green
                    BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null
                            : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));

                    // This query runs on every repaint of column 0 for each valid row, so repaint
                    // cost grows with the number of visible rows.
                    List<Sinvline> list = EpbApplicationUtility.getEntityBeanResultList(Sinvline.class, "SELECT * FROM SINVLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                    if (list == null || list.isEmpty()) {
                        return defaultLabel;
                    }

                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                    // setBackground only shows if the default label is opaque, which depends on
                    // EpbTableCellRenderer.
                    defaultLabel.setBackground(Color.GREEN);
                    defaultLabel.setToolTipText(epMsg.getMsg());
                    return defaultLabel;

                } else {
                    // One coloredLabel instance is reused for every error cell, so each call must
                    // copy every visual property again. Any property that is not reset would carry
                    // over from the last cell painted.
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    return coloredLabel;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
            return defaultComponent;
        }
        /**
         * It is opaque so that its background can show. It is shared by all cells this renderer
         * paints.
         */
        private final JLabel coloredLabel = new JLabel();

        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            coloredLabel.setOpaque(true);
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
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public javax.swing.JLabel anaId1Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public javax.swing.JLabel anaId2Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public javax.swing.JLabel anaId3Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public javax.swing.JLabel anaId4Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public javax.swing.JLabel anaId5Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public javax.swing.JLabel anaId6Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public javax.swing.JLabel anaId7Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public javax.swing.JLabel anaId8Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public javax.swing.JLabel anaId9Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JTextField anaName10TextField;
    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JPanel analysisInformationPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar assortmentEpbTableToolBar;
    public javax.swing.JPanel assortmentPanel;
    public javax.swing.JScrollPane assortmentScrollPane;
    public javax.swing.JTable assortmentTable;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel ccToLabel;
    public javax.swing.JTextField ccToTextField;
    public org.jdesktop.swingx.JXDatePicker chkDateDatePicker;
    public javax.swing.JLabel chkDateLabel;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    private Sinvmas componentBindingSource;
    private BooleanBean componentEditable;
    public javax.swing.JCheckBox consignmentFlgCheckBox;
    public javax.swing.JLabel consignmentFlgLabel;
    public javax.swing.JLabel contAccIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton contAccIdLovButton;
    public javax.swing.JTextField contAccIdTextField;
    public javax.swing.JTextField contAccNameTextField;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
}
