package com.solrolin.app.pkln.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbdtm.view.EpbTableCellRenderer;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class PklTransferDialog extends JDialog implements EpbApplication {

    /**
     * Keeps a row's tick box, transfer quantity and difference consistent after a cell edit, then
     * refreshes the totals. Missing values count as zero.
     */
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
        
        if ("CHK_FLG".equals(columnName)) {
            Boolean chkFlg = (currentColumnToValueMapping.get("CHK_FLG") == null ? false : (Boolean) currentColumnToValueMapping.get("CHK_FLG"));
            // TRANS_QTY and PACKLIST_QTY may arrive as formatted text with thousands separators,
            // so commas are stripped before parsing. For example, "1,250" parses as 1250.
            BigDecimal transQty = (currentColumnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", "")));
            
            // Auto-fill happens only when the row has just been ticked and no quantity is entered
            // yet. A quantity the user already typed is never overwritten here.
            if (chkFlg && transQty.compareTo(ZERO) == 0) {
                
                BigDecimal stkQty = (currentColumnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("STK_QTY"));
                BigDecimal picklistQty = (currentColumnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (currentColumnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("DOC_QTY"));
                
                // The outstanding quantity is stock minus what is already on pack lists and on
                // this document. For example, 100 - (30 + 20) = 50.
                BigDecimal outstandingQty = stkQty.subtract(picklistQty.add(currDocQty));
                
                // When auto-filling with the full outstanding quantity, nothing is left over, so
                // the difference is set to zero.
                currentColumnToValueMapping.put("DIFF_QTY", ZERO);
                // A zero outstanding quantity is stored as null, so the cell shows blank rather
                // than 0.
                currentColumnToValueMapping.put("TRANS_QTY", (outstandingQty.compareTo(ZERO) == 0 ? null : outstandingQty));
                // The changed map is written back so the table shows the new values.
                epbTableModel.setRow(row, currentColumnToValueMapping);
            }
            calculateTotals();
        } else if ("TRANS_QTY".equals(columnName)) {
            
            
            BigDecimal transQty = (currentColumnToValueMapping.get("TRANS_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("TRANS_QTY").toString().replaceAll(",", "")));
            BigDecimal stkQty = (currentColumnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("STK_QTY"));
            BigDecimal picklistQty = (currentColumnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(currentColumnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
            BigDecimal currDocQty = (currentColumnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) currentColumnToValueMapping.get("DOC_QTY"));
            // The difference also takes off the quantity being transferred. For example, 100 - (50
            // + 30 + 20) = 0; a negative result means more is assigned than is in stock.
            currentColumnToValueMapping.put("DIFF_QTY", stkQty.subtract(transQty.add(picklistQty).add(currDocQty)));
            
            // A positive quantity ticks the row. A zero quantity leaves the tick box as it is, so
            // clearing the quantity never unticks the row.
            if(transQty.compareTo(ZERO)>0){
                currentColumnToValueMapping.put("CHK_FLG", true);
                epbTableModel.setRow(row, currentColumnToValueMapping);
            }
            calculateTotals();
        }
    }

    

    /**
     * Colours the TRANS_QTY cell green when the entered quantity fits within the transferable
     * stock, and red when it exceeds it. Every other cell is returned unchanged.
     */
    private final class PklTableCellRenderer extends EpbTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Any early return below keeps this default look, so a bad row or column index never
            // breaks painting.
            Component defaultComponent = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            try {
                // Column 0 is left alone here.
                if(column==0) return defaultComponent;
                // Selected rows keep the selection colours so the highlight stays visible.
                if (isSelected) {
                    return defaultComponent;
                }
                if (!(defaultComponent instanceof JLabel)) {
                    return defaultComponent;
                }
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                // The view row is converted to a model row because sorting or filtering can
                // reorder rows.
                int rowModelIndex = table.convertRowIndexToModel(row);
                if (rowModelIndex < 0 || rowModelIndex >= epbTableModel.getRowCount()) {
                    return defaultComponent;
                }
                if (column >= epbTableModel.getColumnCount()) {
                    return defaultComponent;
                }
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
                if (columnToValueMapping == null) {
                    return defaultComponent;
                }
                int modelIndexColumn = table.convertColumnIndexToModel(column);
                String columnName = PklTransferDialog.this.getColumnName(epbTableModel, modelIndexColumn);
                if (columnName == null) {
                    return defaultComponent;
                }
                // Only the transfer quantity column is coloured.
                if(!columnName.equals("TRANS_QTY")) return defaultComponent;
                
                BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")));
                BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY"));
                
                // This uses the same formula as the editor's cap. For example, with stock 100,
                // packlist 30 and doc 20, 50 can be transferred; entering 60 gives a difference of
                // -10 and a red cell.
                BigDecimal canTransferQty = stkQty.subtract(picklistQty.add(currDocQty));
                BigDecimal transQty = (columnToValueMapping.get("TRANS_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY"));
                BigDecimal diffQty = canTransferQty.subtract(transQty);
                
                // An empty or zero quantity gets no colour.
                if(transQty.compareTo(ZERO)==0) return defaultComponent;
                JLabel defaultLabel = (JLabel) defaultComponent;
                JLabel targetLabel = null;
                if (diffQty.compareTo(ZERO) >= 0) {
                    // The label's text, font, border and alignment are copied, so only the
                    // background differs from a normal cell.
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorGreen);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                    targetLabel = coloredLabel;
                    return targetLabel;
                }
                else if (diffQty.compareTo(ZERO) < 0) {
                    coloredLabel.setText(defaultLabel.getText());
                    coloredLabel.setForeground(defaultLabel.getForeground());
                    coloredLabel.setBorder(defaultLabel.getBorder());
                    coloredLabel.setBackground(colorRed);
                    coloredLabel.setFont(defaultLabel.getFont());
                    coloredLabel.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                     targetLabel = coloredLabel;
                     return targetLabel;

                }
                
                return defaultComponent;

            } catch (Throwable throwable) {
                System.out.println("----throwable:" + throwable.getMessage());
                return defaultComponent;
            }
        }
        
        /**
         * This single label is shared by every cell this renderer paints. Its state is fully reset
         * before each use.
         */
        private final JLabel coloredLabel = new JLabel();
        private final Color colorRed = Color.RED;
        private final Color colorGreen = Color.GREEN;

        public PklTableCellRenderer(EpbTableModel epbTableModel) {
            super(epbTableModel);
            // The label must be opaque, or its background colour would not be painted.
            coloredLabel.setOpaque(true);
           
        }
    }
    /**
     * Returns the model column name trimmed and upper-cased, so comparisons such as "TRANS_QTY" do
     * not depend on case or spacing. Returns null for -1, an out-of-range index, or any error, and
     * returns an empty string when the model has no name for the column.
     */
    private String getColumnName(EpbTableModel epbTableModel, int indexColumn) {
        try {
            if (indexColumn == -1 || indexColumn >= epbTableModel.getColumnCount()) {
                return null;
            }
            String columnName = epbTableModel.getColumnName(indexColumn);
            String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
            return smoothedColumnName;
        } catch (Throwable throwable) {
            return null;
        }
    }
  
    
    
    /**
     * Wraps another renderer and paints column 0 yellow when the row's TRN_LINE_REC_KEY appears in
     * either lineRecKeyMappingContainer or docSrcLineRecKeys. All other columns are left
     * unchanged.
     */
    private final class CustomTableCellRenderer implements TableCellRenderer {

        private final TableCellRenderer delegate;

        

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                Component defaultComponent = delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                if(column!=0) return defaultComponent;
                
                EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                int modelIndex = table.convertRowIndexToModel(row);
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                // Only a BigDecimal key is used. Any other type, or a missing key, leaves the cell
                // unhighlighted.
                BigDecimal trnLineRecKey = (columnToValueMapping.get("TRN_LINE_REC_KEY") instanceof BigDecimal ? (BigDecimal) columnToValueMapping.get("TRN_LINE_REC_KEY") : null);
                if (trnLineRecKey == null) {
                    return defaultComponent;
                }
                if (!lineRecKeyMappingContainer.containsKey(trnLineRecKey) && !docSrcLineRecKeys.contains(trnLineRecKey)) {
                    return defaultComponent;
                }
                JLabel label = (JLabel)defaultComponent;
                label.setBackground(Color.YELLOW);
                return label;

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // After an error is reported, the delegate's plain rendering is used so the cell
                // is still painted.
                return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }

        private CustomTableCellRenderer(TableCellRenderer delegate) {
            this.delegate = delegate;
        }
    }

    /**
     * Editor for the transfer quantity. It rejects negative values and text that cannot be parsed.
     * Unless over-receiving is allowed, it also rejects values above stock minus packlist and doc
     * quantities.
     */
    private final class AssignedQtyEditor extends NumberTextField {

       

        @Override
        public boolean selfValidate() {
            try {
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty;
                try {
                    // The value is parsed after trimming. Unparseable text fails validation
                    // quietly, without a message.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable throwable) {
                    return false;
                }
                if (ZERO.compareTo(assignedQty) > 0) return false;
                int editingRowViewIndex = PklTransferDialog.this.transpklTable.getEditingRow();
                // The editing row is a view index and must be converted before the model lookup.
                int editingRowModelIndex = PklTransferDialog.this.transpklTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) PklTransferDialog.this.transpklTable.getModel();
                Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(editingRowModelIndex);
                if(assignedQty.compareTo(ZERO)<0) return(false);
                
                 // When over-receiving is allowed, the stock cap is skipped entirely. Only the
                 // non-negative rule still applies.
                 if (PklTransferDialog.this.canOverReceive) {
                    return true;
                }
                BigDecimal stkQty = (storesTableRow.get("STK_QTY") == null ? ZERO : new BigDecimal(storesTableRow.get("STK_QTY").toString().replaceAll(",", "")));
                BigDecimal picklistQty = (storesTableRow.get("PACKLIST_QTY") == null ? ZERO : new BigDecimal(storesTableRow.get("PACKLIST_QTY").toString().replaceAll(",", "")));
                BigDecimal currDocQty = (storesTableRow.get("DOC_QTY") == null ? ZERO : (BigDecimal) storesTableRow.get("DOC_QTY"));
                // For example, with stock 100, packlist 30 and doc 20, entering 51 exceeds the 50
                // available: the message is shown and the edit is refused.
                if((stkQty.subtract(picklistQty.add(currDocQty))).compareTo(assignedQty) < 0){
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(PklTransferDialog.this.applicationHomeVariable.getHomeCharset(), PklTransferDialog.this.getAppCode(), getClass().getSimpleName(), "MSG_ID_9", "Over received qty! -> "+assignedQty+">"+stkQty.subtract(picklistQty.add(currDocQty)), null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    return false;
                }

                return true;

            } catch (Throwable throwable) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                // Any unexpected error is reported and counts as invalid input, so the edit is not
                // committed.
                return false;
            }
        }
    }

    public PklTransferDialog(ApplicationHomeVariable applicationHomeVariable, Map<String, Object> parameters) {
        // The dialog is modal and owned by the shell frame, so the caller blocks until it closes.
        super(EpbSharedObjects.getShellFrame(), true);
        // preInit runs before the parameters are copied and before the components are built.
        // initComponents and postInit run after both, so they can read applicationHomeVariable and
        // parameterMap.
        preInit(applicationHomeVariable);
        parameterMap.putAll(parameters);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private Object headerEntityInstance;
    private BigDecimal pklHeaderRecKey = null;
    private boolean canOverReceive = false;
    private final Map<BigDecimal, String> lineRecKeyMappingContainer = new HashMap<BigDecimal, String>();
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private String trncartonSetting = NO;
    private String errAlertSysSetting = NO;
    private Date scanStartTime = null;
    private Date scanEndTime = null;
    private final List<BigDecimal> docSrcLineRecKeys = new ArrayList<BigDecimal>();

    /**
     * Starts as true, so closing the dialog any way other than completing a transfer reads as
     * cancelled.
     */
    private boolean cancelled = true;

    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ONETHOUSAND = new BigDecimal("1000");
    private static final String GRAM = "g";
    private static final String TON = "Ton";
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String HYPHEN = "-";
    private static final String OK = "OK";

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JPanel buttonPanel;
    public JLabel cartonLabel;
    public GeneralLovButton cartonLovButton;
    public JTextField cartonNameTextField;
    public JTextField cartonTextField;
    public JLabel containerIdLabel;
    public JTextField containerIdTextField;
    public JButton copyQtyButton;
    public JPanel criteriaPanel;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custNameTextField;
    public JXDatePicker dateFromDatePicker;
    public JLabel dateFromLabel;
    public JXDatePicker dateToDatePicker;
    public JLabel dateToLabel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel diffQtyLabel;
    public JTextField diffQtyTextField;
    public JComboBox docId2ComboBox;
    public JComboBox docIdComboBox;
    public JButton docIdFromButton;
    public JLabel docIdFromLabel;
    public JTextField docIdFromTextField;
    public JButton docIdToButton;
    public JLabel docIdToLabel;
    public JTextField docIdToTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JButton exitButton;
    public JButton getIdButton;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField locNameTextField;
    public JLabel locationLabel;
    public JPanel mainPanel;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JButton queryButton;
    public JLabel scanningLabel;
    public JPanel scanningPanel;
    public JXTaskPane scanningTaskPane;
    public JTextField scanningTextField;
    public JCheckBox selectionCheckBox;
    public JComboBox sourceComboBox;
    public JLabel sourceLabel;
    public GeneralSystemConstantComboBox statusConstantComboBox;
    public JLabel statusFlgLabel;
    public JLabel stkIdFromLabel;
    public JTextField stkIdFromTextField;
    public JLabel stkIdToLabel;
    public JTextField stkIdToTextField;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JPanel tablePanel;
    public JXTaskPaneContainer taskPaneContainer;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    public JLabel totalTransQtyLabel;
    public JTextField totalTransQtyTextField;
    public JButton transferButton;
    public EpbTableToolBar transpklEpbTableToolBar;
    public JScrollPane transpklScrollPane;
    public JTable transpklTable;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
