package com.solrolin.app.procurehq.ui;

import com.bririren.pst.entity.HqPoPoolLog;
import com.solrolin.app.procurehq.internal.ProcurehqRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import org.jdesktop.beansbinding.BindingGroup;

public class PROCUREHQ extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final HqPoPoolLogTableSelectionListener hqPoPoolLogTableSelectionListener = new HqPoPoolLogTableSelectionListener();
   
    
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    
    private final JTableCacheDataCacheModelListener jTableCacheDataCacheModelListener = new JTableCacheDataCacheModelListener();
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final ProcurehqRenderingConvertor procurehqRenderingConvertor = new ProcurehqRenderingConvertor();
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();
    private InvStoreAttrGetterThread invStoreAttrGetterThread = null;
    private final JTable jTableCache = new JTable();
    
    
    /**
     * Only a change to ASSIGNED_QTY recalculates the total. Edits to other columns are ignored
     * here.
     */
    private void columnUpdated(int modelIndex, String columnName, Object value, Map<String, Object> row) {
        if ("ASSIGNED_QTY".equals(columnName)) {
            calculateTotal();
        }        
    }
    
    
    // loads the per-store stock figures of the selected stock item into the cache table
    private final class InvStoreAttrGetterThread extends Thread {
        @Override
        public void run() {
            try {
                EpbTableModel stkmasEpbTableModel = (EpbTableModel) stkmasTable.getModel();
                final EpbTableModel cacheEpbTableModel = (EpbTableModel) jTableCache.getModel();
                // The cache table is emptied before any early return. With no selected stock row
                // or no STK_ID, it stays empty rather than showing the previous item's stores.
                cacheEpbTableModel.cleanUp();
                final int modelIndex = getModelIndex(stkmasTable);
                // -1 means no stock row is selected. Nothing is loaded then.
                if (modelIndex == -1) {
                    return;
                }
                final Map<String, Object> stkmasColumnToValueMapping = stkmasEpbTableModel.getColumnToValueMapping(modelIndex);
                // A row without STK_ID has nothing to look up, so the cache is left empty.
                final String stkId = stkmasColumnToValueMapping.get("STK_ID") == null ? null : (String) stkmasColumnToValueMapping.get("STK_ID");
                if (stkId == null) {
                    return;
                }
                final String orgId = applicationHomeVariable.getHomeOrgId();
                // Values are put into the SQL as quoted literals. Each single quote is doubled
                // first, so an id like O'B becomes 'O''B' and cannot end the literal early.
                String sql = new StringBuilder()
                        .append("SELECT STORE_ID,STK_ID,SUM(STK_QTY) AS STK_QTY,SUM(ATP_QTY) AS ATP_QTY,SUM(ATD_QTY) AS ATD_QTY,SUM(PO_QTY) AS PO_QTY,SUM(PR_QTY) AS PR_QTY,SUM(WO_QTY) AS WO_QTY,")
                        .append("SUM(TRN_QTY) TRN_QTY,SUM(RES_QTY) AS RES_QTY,SUM(RESDO_QTY) AS RESDO_QTY,SUM(LOCATE_QTY) AS LOCATE_QTY,SUM(BO_QTY) AS BO_QTY,")
                        .append("SUM(TOTAL_IN_QTY) AS TOTAL_IN_QTY,SUM(TOTAL_SELL_QTY) AS TOTAL_SELL_QTY,SUM(TOTAL_OTHERIN_QTY) AS TOTAL_OTHERIN_QTY,SUM(TOTAL_OTHEROUT_QTY) AS TOTAL_OTHEROUT_QTY ")
                        .append("FROM INV_STORE_ATTR WHERE ORG_ID = '")
                        .append(orgId == null ? null : orgId.replace("'", "''"))
                        .append("' AND STK_ID = '")
                        .append(stkId.replace("'", "''"))
                        .append("' ")
                        .append("GROUP BY STORE_ID,STK_ID")
                        .toString();
                cacheEpbTableModel.query(sql);
            } catch (Throwable ex) {
            	// An interrupted load is dropped quietly. It is printed to stderr only, so no
            	// error dialog appears for a load that was superseded.
            	if (ex instanceof InterruptedException) {
            		System.err.println(ex);
            		return;
            	}
            	
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }            
        }
    }
    
    
    /**
     * It listens for the end of a cell edit in the store table. It forwards only edits that
     * changed the value.
     */
    private final class InvStoreAttrTableCellEditorListener implements CellEditorListener {

        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // Only a real change is reported. Null-to-value and value-to-null both count, and
                // equal non-null values use equals(). So an unchanged or cancelled edit never
                // re-runs columnUpdated or the total.
                if (
                        (originalValue == null && editedValue != null) 
                        || 
                        (originalValue != null && editedValue == null) 
                        ||
                        (originalValue != null && editedValue != null && !originalValue.equals(editedValue))
                   ) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }                
                
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }            
        }

        @Override
        public void editingCanceled(ChangeEvent e) {
        }
        
    }
    
    
    /**
     * It is the editor for assigned quantities. It accepts only a parseable, non-negative decimal
     * that the base field also accepts.
     */
    private final class AssignedQtyEditor extends NumberTextField {
        @Override
        public boolean selfValidate() {
            try {
                // The base NumberTextField check runs first. The checks below only see text it has
                // already accepted.
                boolean defaultResult = super.selfValidate();
                if (!defaultResult) {
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty = null;
                try {
                    // Surrounding blanks are ignored. Text that is not a plain decimal rejects the
                    // edit instead of throwing.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable ex) {
                    return false;
                }
                // Negative quantities are rejected. Zero is accepted.
                if (new BigDecimal("0").compareTo(assignedQty) > 0) {
                    return false;
                }
                BigDecimal total = new BigDecimal("0");
                int editingRowViewIndex = invStoreAttrTable.getEditingRow();
                // getEditingRow is a view index. It must be converted to the model index before it
                // is compared with model rows, otherwise a sorted or filtered table would skip the
                // wrong row.
                int editingRowModelIndex = invStoreAttrTable.convertRowIndexToModel(editingRowViewIndex);
                EpbTableModel storesTableModel = (EpbTableModel) invStoreAttrTable.getModel();
                // The row being edited is left out of the loop. Its old value must not be added
                // alongside the new one.
                for (int i = 0; i < storesTableModel.getRowCount(); i++) {
                    if (i != editingRowModelIndex) {
                        Map<String, Object> storesTableRow = storesTableModel.getColumnToValueMapping(i);
                        // Stored quantities may carry grouping commas, so "1,250.5" is read as
                        // 1250.5. A null or non-numeric ASSIGNED_QTY throws here. That is caught
                        // below: it is logged, shown, and the edit is rejected.
                        BigDecimal qty = new BigDecimal(storesTableRow.get("ASSIGNED_QTY").toString().replaceAll(",", ""));
                        total = total.add(qty);
                    }
                }
                total = total.add(assignedQty);
                return true;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
            return false;
        }
    }

    private GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    public JPanel buttonPanel;
    private GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    private GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    private GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    private GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    private GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    private GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    private GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    private GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    private HqPoPoolLog componentBindingSource;
    public JButton confirmButton;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JTextField discChrTextField;
    public JLabel discLabel;
    public JTextField discNumTextField;
    private JLabel dualLabel3;
    private JLabel dualLabel4;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public EpbTableToolBar hqPoPoolLogEpbTableToolBar;
    public JPanel hqPoPoolLogPane;
    public JScrollPane hqPoPoolLogScrollPane;
    public JTable hqPoPoolLogTable;
    public JSplitPane innerVerticalSplitPane;
    public EpbTableToolBar invStoreAttrEpbTableToolBar;
    public JScrollPane invStoreAttrScrollPane;
    public JTable invStoreAttrTable;
    public JLabel listPriceLabel;
    public JTextField listPriceTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel netPriceLabel;
    public JTextField netPriceTextField;
    public JLabel pictureLabel;
    public JPanel purchaseInfoPanel;
    public JButton queryButton;
    private JPanel queryJPanel;
    private JScrollPane queryJScrollPane;
    public JLabel searchLabel;
    public JPanel searchPanel;
    public JTextField searchTextField;
    public JLabel shoptypeIdLabel;
    public GeneralLovButton shoptypeIdLovButton;
    public JTextField shoptypeIdTextField;
    public JComboBox stkId2ComboBox;
    public JLabel stkId2Label;
    public GeneralLovButton stkId2LovButton;
    public JTextField stkId2TextField;
    private GeneralCollectorButton stkIdCollectorButton;
    public JComboBox stkIdComboBox;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkName2TextField;
    public JTextField stkNameTextField;
    public EpbTableToolBar stkmasEpbTableToolBar;
    public JPanel stkmasPooPanel;
    public JScrollPane stkmasScrollPane;
    public JTable stkmasTable;
    public JPanel storePanel;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JLabel suppNameLabel;
    public JTextField suppNameTextField;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    public JPanel upperPanel;
    public JSplitPane verticalSplitPane;
    public JSplitPane verticalSplitPane1;
    public JButton viewLogButton;
    public JCheckBox wildcardCheckBox;
    private BindingGroup bindingGroup;

    /**
     * This creates the frame with a null home variable.
     */
    public PROCUREHQ() {
        this(null);
    }

    /**
     * The order matters. preInit runs before the components are built, and postInit runs after
     * them, so it can use the built components.
     */
    public PROCUREHQ(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
    
}
