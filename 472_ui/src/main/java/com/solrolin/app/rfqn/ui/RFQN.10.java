package com.solrolin.app.rfqn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rfqline;
import com.bririren.pst.entity.Rfqmas;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.solrolin.app.rfqn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbAppUtl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class RFQN extends JInternalFrame implements EpbApplication {
    
    
    public JTable rfqlineDistTable;
    
    
    public JTable rfqlineTable;
    
    
    public JTextField totalDistQtyTextField;
    
    
    public JTextField totalStkQtyTextField2;
    
    
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            // A name is looked up only when both STKATTR5_ID and STKATTR5 are non-empty strings.
            // Otherwise the name is blanked, so an old name never outlives a cleared code.
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
                return;
            }
            // The detail row is matched on the attribute and its id together. When no row matches,
            // the name is set to an empty string rather than left unchanged.
            Stkattr5Dtl bufEntity = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", java.util.Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
            if (bufEntity != null) {
                columnToValueMapping.put("STKATTR5_NAME", bufEntity.getName());
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Totals are cleared first, so an empty table, or a failure part way through, leaves both
     * fields blank rather than showing stale figures.
     */
    private void calculateLinedistTotals() {
        try {
            clearLinedistTotals();
            EpbTableModel model = (EpbTableModel) rfqlineDistTable.getModel();
            if (model.getRowCount() == 0) {
                return;
            }
            int groundRound = 0;
            int round = 0;
            BigDecimal totalStkQty = new BigDecimal("0");
            BigDecimal totalDistQty = new BigDecimal("0");
            // Values that are not BigDecimal, including nulls, count as zero. Commas are stripped
            // before parsing, so a value whose text is "1,200" adds as 1200. For example, rows of
            // 1,200 and 300 give a total of 1500.
            for (int i = 0; i < model.getRowCount(); i++) {
                Map<String, Object> map = model.getColumnToValueMapping(i);
                round = i + 1;
                BigDecimal upd_stkqty = map.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((Object) map.get("STK_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
                BigDecimal upd_distqty = map.get("DIST_QTY") instanceof BigDecimal ? new BigDecimal(((Object) map.get("DIST_QTY")).toString().replaceAll(",", "")) : new BigDecimal("0");
                totalStkQty = totalStkQty.add(upd_stkqty);
                totalDistQty = totalDistQty.add(upd_distqty);
            }
            // The home currency of the home organisation is looked up here. When no row is found,
            // or its round point is null, 2 decimal places are assumed.
            EpCurr epCurr = (EpCurr) EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class, "SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? ", java.util.Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
            if (epCurr == null) {
                groundRound = 2;
            } else {
                groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();
            }
            // Both totals are formatted with the shared quantity format, not the currency rounding
            // found above.
            String totalCurrAmtString = EpbSharedObjects.getQuantityFormat().format(totalStkQty);
            String totalAmtString = EpbSharedObjects.getQuantityFormat().format(totalDistQty);
            totalStkQtyTextField2.setText(totalCurrAmtString);
            totalDistQtyTextField.setText(totalAmtString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    private void clearLinedistTotals() {
        try {
            totalStkQtyTextField2.setText(null);
            totalDistQtyTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Exactly one row must be selected. Zero or several rows show a message and return -1, which
     * callers must check before using the result.
     */
    private int getModelIndex(JTable mTable) {
        if (mTable.getSelectedRowCount() != 1) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RFQN.class.getSimpleName(), "MSG_ID_7", "Please select a record", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
            return -1;
        }
        int viewRow = mTable.getSelectedRow();
        // The view index is converted because the table may be sorted or filtered, and model rows
        // would then differ from view rows.
        int modelRow = mTable.convertRowIndexToModel(viewRow);
        return modelRow;
    }
    
    
    /**
     * Lines are handed to the TRANSSTK application only while the document is being edited.
     * Pending changes are saved first, and a failed save stops the transfer.
     */
    private boolean doTransferFromStkmas() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            // A null record key means the header has never been stored, so the transferred lines
            // would have nothing to refer to.
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            EpbTableModel rfqlineTableModel = (EpbTableModel) rfqlineTable.getModel();
            ResultSetMetaData metaData = rfqlineTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = rfqlineTableModel.getDataModel().getDataVector();
            // The current line rows are turned into Rfqline instances so the called application
            // can see the lines that already exist.
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Rfqline.class, metaData, dataVector);
            Map<String, Object> applicationParameterMap = new HashMap<String, Object>();
            applicationParameterMap.put("APP_CODE", applicationHomeVariable.getHomeAppCode());
            applicationParameterMap.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            applicationParameterMap.put("LINE_ENTITY_INSTANCE_LIST", entityInstanceList);
            applicationParameterMap.put("LINE_ENTITY_CLASS", Rfqline.class);
            EpbApplicationUtility.callEpbApplication("TRANSSTK", applicationParameterMap, false, applicationHomeVariable);
            // The header is refreshed to pick up what the called application wrote, and it is
            // flagged modified so the user is asked to save.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    
    /**
     * This follows the same guards as the stock transfer: editing state, a successful save of
     * pending changes, and a stored header. The dialog receives the header under the key "RFQMAS".
     */
    private boolean doTransferFromBo() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> executeVariableMap = new HashMap<String, Object>();
            executeVariableMap.put("RFQMAS", componentBindingSource);
            TransferBoDialog frame = new TransferBoDialog(applicationHomeVariable, executeVariableMap);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            // A cancelled dialog returns false without refreshing, so the document is not marked
            // modified.
            if (frame.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    
    /**
     * This mirrors the transfer from the other dialog, using TransferSoDialog instead.
     */
    private boolean doTransferFromSo() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
                return false;
            }
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> executeVariableMap = new HashMap<String, Object>();
            executeVariableMap.put("RFQMAS", componentBindingSource);
            TransferSoDialog frame = new TransferSoDialog(applicationHomeVariable, executeVariableMap);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
            if (frame.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    
    /**
     * The stock quantity of the single selected line is spread evenly over the distribution table,
     * after the user confirms.
     */
    private void doDistributeButtonActionPerformed() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            EpbTableModel lineTableModel = (EpbTableModel) rfqlineTable.getModel();
            int selectedModelIndex = getModelIndex(rfqlineTable);
            if (selectedModelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = lineTableModel.getColumnToValueMapping(selectedModelIndex);
            // A null STK_QTY is treated as zero. Commas are removed because the value may arrive
            // as formatted text.
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            EpbTableModel distTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), this.getAppCode(), this.getClass().getSimpleName(), "MSG_ID_8", "Are you sure to redistribute?", null);
            // Any answer other than Yes, including closing the dialog, leaves the distribution
            // untouched.
            int res = EpbSimpleMessenger.showSimpleConfirmation(this, epMsg11.getMsg(), epMsg11.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (res != JOptionPane.YES_OPTION) {
                return;
            }
            boolean isSuccess = EpbAppUtl.distributeEvenly(applicationHomeVariable, stkQty, distTableModel);
            // The document is flagged modified only when the distribution reports success.
            if (isSuccess) {
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * Every line is written back with setRow. The type "T" skips recalculating line totals but
     * still rewrites each row. A null refreshType throws, and the error is shown instead.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel lineTableModel = (EpbTableModel) rfqlineTable.getModel();
            for (int i = 0; i < lineTableModel.getRowCount(); i++) {
                Map<String, Object> rowColumnToValueMapping = lineTableModel.getColumnToValueMapping(i);
                if (!refreshType.equals("T")) {
                    getLineTotals(lineTableModel, rowColumnToValueMapping);
                }
                lineTableModel.setRow(i, rowColumnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    
    /**
     * This renderer colours only column 0 of unselected rows. Selected rows keep the normal
     * selection colours.
     */
    private final class TableCellRenderer extends EpbTableCellRenderer {
        
        public TableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The shared label is made opaque so that a background colour, when one is set, is
            // actually painted.
            coloredLabel.setOpaque(true);
        }
        
        @Override
        public java.awt.Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            java.awt.Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            
            try {
                if (column != 0) {
                    return component;
                }
                if (isSelected) {
                    return component;
                }
                if (!(component instanceof JLabel)) {
                    return component;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row, and both the row and the column are
                // bounds-checked, because rendering can run while rows are being added or removed.
                int modelRow = table.convertRowIndexToModel(row);
                if (modelRow < 0 || modelRow >= epbTableModel.getRowCount()) {
                    return component;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return component;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelRow);
                if (columnToValueMapping == null) {
                    return component;
                }
                // A row error takes priority over the kit check. Such a row is drawn with the
                // shared label, which copies the look and text of the default component and
                // carries the error message as its tooltip.
                String errMsg = EpbAppUtl.checkAppRow(applicationHomeVariable, columnToValueMapping);
                JLabel resultLabel = (javax.swing.JLabel) component;
                if (errMsg != null && !"".equals(errMsg)) {
                    coloredLabel.setForeground(resultLabel.getForeground());
                    coloredLabel.setBorder(resultLabel.getBorder());
                    coloredLabel.setFont(resultLabel.getFont());
                    coloredLabel.setText(resultLabel.getText());
                    coloredLabel.setToolTipText(errMsg);
                    coloredLabel.setHorizontalAlignment(resultLabel.getHorizontalAlignment());
                    return coloredLabel;
                } else {
                    
                    // Unless kititemSetId is "N", a database query runs for every render of this
                    // cell. Rows referenced by another line's REF_REC_KEY get a green background
                    // and a tooltip.
                    if (!"N".equals(kititemSetId)) {
                        // A null REC_KEY is passed to the query as a null parameter.
                        BigDecimal recKey = columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", ""));
                        List<Rfqline> rfqlineList = EpbApplicationUtility.getEntityBeanResultList(Rfqline.class, "SELECT * FROM RFQLINE WHERE REF_REC_KEY = ?", Arrays.asList(new Object[]{recKey}));
                        if (rfqlineList != null && !rfqlineList.isEmpty()) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_12", "Kit item", null);
                            resultLabel.setBackground(Color.GREEN);
                            resultLabel.setToolTipText(epMsg.getMsg());
                            return resultLabel;
                        }
                        return component;
                    } else {
                        return component;
                    }
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // On any failure the default component is returned, so the table still paints.
                return component;
            }
        }
        
        /**
         * One label instance is reused for every flagged cell, so each call must set all of its
         * display properties again.
         */
        private final JLabel coloredLabel = new JLabel();
    }
    
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    private final CustomRenderingConvertor rfqlineRenderingConvertor = new CustomRenderingConvertor();
    
    
    /**
     * The default is "Y".
     */
    private String assortmentSetId = "Y";
    
    
    /**
     * Only the value "N" turns off the per-cell query in the renderer. Any other value, including
     * the default "Y", keeps it on.
     */
    private String kititemSetId = "Y";
    
    
    private String plupriceSetId = "N";
    
    
    private String docdateSysSetting = "N";
    
    
    private String chgSuppPriceSetting = "N";
    
    
    private OnlineCascadingModule rfqlineOnlineCascadingModule;
    
    
    private OnlineCascadingModule rfqlineKitOnlineCascadingModule;
    
    
    private OnlineCascadingModule rfqlineDistOnlineCascadingModule;
    
    
    private OnlineCascadingModule rfqrefOnlineCascadingModule;
    
    
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    
    
    private FunctionModule functionModule;
    
    
    private GeneralFunctionModule generalFunctionModule;
    
    
    private BatchFunctionModule batchFunctionModule;
    
    
    public JLabel addrNameLabel;
    
    
    public JTextField addrNameTextField;
    
    
    public JLabel address1Label;
    
    
    public JTextField address1TextField;
    
    
    public JLabel address2Label;
    
    
    public JTextField address2TextField;
    
    
    public JLabel address3Label;
    
    
    public JTextField address3TextField;
    
    
    public JLabel address4Label;
    
    
    public JTextField address4TextField;
    
    
    public JLabel anaId10Label;
    
    
    public AnalysisLovButton anaId10LovButton;
    
    
    public JTextField anaId10TextField;
    
    
    public JLabel anaId1Label;
    
    
    public AnalysisLovButton anaId1LovButton;
    
    
    public JTextField anaId1TextField;
    
    
    public JLabel anaId2Label;
    
    
    public AnalysisLovButton anaId2LovButton;
    
    
    public JTextField anaId2TextField;
    
    
    public JLabel anaId3Label;
    
    
    public AnalysisLovButton anaId3LovButton;
    
    
    public JTextField anaId3TextField;
    
    
    public JLabel anaId4Label;
    
    
    public AnalysisLovButton anaId4LovButton;
    
    
    public JTextField anaId4TextField;
    
    
    public JLabel anaId5Label;
    
    
    public AnalysisLovButton anaId5LovButton;
    
    
    public JTextField anaId5TextField;
    
    
    public JLabel anaId6Label;
    
    
    public AnalysisLovButton anaId6LovButton;
    
    
    public JTextField anaId6TextField;
    
    
    public JLabel anaId7Label;
    
    
    public AnalysisLovButton anaId7LovButton;
    
    
    public JTextField anaId7TextField;
    
    
    public JLabel anaId8Label;
    
    
    public AnalysisLovButton anaId8LovButton;
    
    
    public JTextField anaId8TextField;
    
    
    public JLabel anaId9Label;
    
    
    public AnalysisLovButton anaId9LovButton;
    
    
    public JTextField anaId9TextField;
    
    
    public JTextField anaName10TextField;
    
    
    public JTextField anaName1TextField;
    
    
    public JTextField anaName2TextField;
    
    
    public JTextField anaName3TextField;
    
    
    public JTextField anaName4TextField;
    
    
    public JTextField anaName5TextField;
    
    
    public JTextField anaName6TextField;
    
    
    public JTextField anaName7TextField;
    
    
    public JTextField anaName8TextField;
    
    
    public JTextField anaName9TextField;
    
    
    public JPanel analysisInformationPanel;
    
    
    public EpbTableToolBar assortmentEpbTableToolBar;
    
    
    public JPanel assortmentPanel;
    
    
    public JScrollPane assortmentScrollPane;
    
    
    public JTable assortmentTable;
    
    
    public JLabel attnToLabel;
    
    
    public JTextField attnToTextField;
    
    
    public JPanel basicInformationPanel;
    
    
    public BatchFunctionMenu batchFunctionMenu;
    
    
    public JPanel billAddrInformationPanel;
    
    
    public JLabel ccToLabel;
    
    
    public JTextField ccToTextField;
    
    
    public JLabel cityIdLabel;
    
    
    public GeneralLovButton cityIdLovButton;
    
    
    public JTextField cityIdTextField;
    
    
    public JTextField cityNameTextField;
    
    
    /**
     * This is the header record that the transfer methods pass on. Its record key shows whether it
     * has been stored.
     */
    private Rfqmas componentBindingSource;
    
    
    private BooleanBean componentEditable;
    
    
    public JCheckBox consignmentFlgCheckBox;
    
    
    public JLabel consignmentFlgLabel;
    
    
    public JLabel countryIdLabel;
    
    
    public GeneralLovButton countryIdLovButton;
    
    
    public JTextField countryIdTextField;
    
    
    public JTextField countryNameTextField;
    
    
    public JXDatePicker creatDateDatePicker;
    
    
    public JLabel creatDateLabel;
    
    
    public JLabel creatUserIdLabel;
    
    
    public JTextField creatUserIdTextField;
    
}
