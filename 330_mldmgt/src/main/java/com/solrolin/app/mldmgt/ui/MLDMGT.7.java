package com.solrolin.app.mldmgt.ui;

import com.bririren.pst.entity.Mldchg;
import com.bririren.pst.entity.Mlmaschg;
import com.bririren.pst.entity.Mlowner;
import com.solrolin.app.mldmgt.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.util.NumberTextField;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

public class MLDMGT extends JInternalFrame implements EpbApplication, ActionListener {

    // Number editor that accepts only non-negative values
    private final class AssignedQtyEditor extends NumberTextField{

        @Override
        public boolean selfValidate() {
            try {
                // The base number validation must pass first; this check only narrows what it
                // already allows.
                boolean defaultResult = super.selfValidate();
                if(defaultResult == false){
                    return false;
                }
                String text = getText();
                BigDecimal assignedQty;
                try {
                    // Text that BigDecimal cannot parse, including an empty field, makes the value
                    // invalid rather than raising an error.
                    assignedQty = new BigDecimal(text.trim());
                } catch (Throwable t){
                    return false;
                }

                // Zero is accepted; only values strictly below zero fail, e.g. "-0.01" is rejected
                // while "0" passes.
                if(BigDecimal.ZERO.compareTo(assignedQty) > 0){
                    return false;
                }

                return true;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return false;
            }
        }        

    }

    /**
     * Reacts to an edit in the export-charge table. Owner ID edits look up the owner name,
     * currency edits look up a purchase rate, and amount edits recompute the export totals. Every
     * branch ends by re-snapshotting the changed charge rows.
     */
    private void columnUpdated(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {

        String suppId;
        Mlowner mlowner;
        String custId;
        String currId;
        BigDecimal currRate;
        int modelIndex;
        EpbTableModel mldmasEpbTableModel;
        Map<String, Object> columnoToValueMapping;
        Date docDate;
        if ("SUPP_ID".equals(columnName)) {
            // A null ID is treated as empty, which clears the name. When a non-empty ID has no
            // matching MLOWNER row, the previous name is left unchanged.
            suppId = ((currentColumnToValueMapping.get("SUPP_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("SUPP_ID")));
            if ((suppId != null) && (!suppId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{suppId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("SUPP_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("SUPP_NAME", "");
            }
            // The updated mapping must be written back with setRow, or the looked-up name would
            // not appear in the table.
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CUST_ID".equals(columnName)) {
            custId = ((currentColumnToValueMapping.get("CUST_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("CUST_ID")));
            if ((custId != null) && (!custId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{custId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("CUST_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("CUST_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CURR_ID_P".equals(columnName)) {
            currId = ((currentColumnToValueMapping.get("CURR_ID_P") == null) ? "" : ((String) currentColumnToValueMapping.get("CURR_ID_P")));

            // The currency rate is taken as of the selected MLDMAS row's DOC_DATE; with no row
            // selected (index -1) or no DOC_DATE, today's date is used instead, so the rate can
            // change depending on which header row is selected when the currency is edited.
            modelIndex = getModelIndex(mldmasTable);
            mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            columnoToValueMapping = ((modelIndex == -1) ? null : mldmasEpbTableModel.getColumnToValueMapping(modelIndex));
            docDate = (((modelIndex != -1) && (columnoToValueMapping.get("DOC_DATE") != null)) ? ((Date) columnoToValueMapping.get("DOC_DATE")) : new Date());

            // An empty currency leaves CURR_RATE_P unchanged rather than clearing it.
            if ((currId != null) && (!currId.equals(""))) {
                currRate = getCurrRateP(docDate, currId);
                currentColumnToValueMapping.put("CURR_RATE_P", currRate);
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }else if ("CHG_AMT_S".equals(columnName)) {
            calculateExpTotals();
        }else if ("CHG_AMT_P".equals(columnName)) {
            calculateExpTotals();
        }

        // Runs after every column edit, including ones no branch handles, so the pending-change
        // list always reflects the table's current rows.
        resetModifiedMld(true);
    }

    /**
     * Import-charge counterpart of columnUpdated. It works on the MLMASCHG table, uses
     * SMLOWNER/CMLOWNER for the owner IDs, and recomputes the import totals.
     */
    private void columnUpdatedForMlmasChg(EpbTableModel epbTableModel, int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {

        String suppId;
        Mlowner mlowner;
        String custId;
        String currId;
        BigDecimal currRate;
        int modelIndex;
        EpbTableModel mldmasEpbTableModel;
        Map<String, Object> columnoToValueMapping;
        Date docDate;
        if ("CURR_ID_P".equals(columnName)) {
            currId = ((currentColumnToValueMapping.get("CURR_ID_P") == null) ? "" : ((String) currentColumnToValueMapping.get("CURR_ID_P")));

            // Unlike the export-charge path, the rate date here comes from the selected MLDLINE
            // row's SRC_DOC_DATE, falling back to today when no line is selected or the date is
            // null.
            modelIndex = getModelIndex(mldlineTable);
            mldmasEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            columnoToValueMapping = ((modelIndex == -1) ? null : mldmasEpbTableModel.getColumnToValueMapping(modelIndex));
            docDate = (((modelIndex != -1) && (columnoToValueMapping.get("SRC_DOC_DATE") != null)) ? ((Date) columnoToValueMapping.get("SRC_DOC_DATE")) : new Date());

            if ((currId != null) && (!currId.equals(""))) {
                currRate = getCurrRateP(docDate, currId);
                currentColumnToValueMapping.put("CURR_RATE_P", currRate);
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }else if ("CHG_AMT_S".equals(columnName)) {
            calculateImpTotals();
        }else if ("CHG_AMT_P".equals(columnName)) {
            calculateImpTotals();
        }else if ("SMLOWNER_ID".equals(columnName)) {
            suppId = ((currentColumnToValueMapping.get("SMLOWNER_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("SMLOWNER_ID")));
            if ((suppId != null) && (!suppId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{suppId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("SMLOWNER_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("SMLOWNER_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        } else if ("CMLOWNER_ID".equals(columnName)) {
            custId = ((currentColumnToValueMapping.get("CMLOWNER_ID") == null) ? "" : ((String) currentColumnToValueMapping.get("CMLOWNER_ID")));
            if ((custId != null) && (!custId.equals(""))) {
                mlowner = (Mlowner) EpbApplicationUtility.getSingleEntityBeanResult(Mlowner.class, "SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", Arrays.asList(new Object[]{custId}));
                if (mlowner != null) {
                    currentColumnToValueMapping.put("CMLOWNER_NAME", mlowner.getName());
                }
            } else {
                currentColumnToValueMapping.put("CMLOWNER_NAME", "");
            }
            epbTableModel.setRow(row, currentColumnToValueMapping);
        }

        // Rebuilds the full snapshot of import-charge rows after any edit.
        resetModifiedMl(true);
    }
    
    /**
     * Sums purchase (CHG_AMT_P) and sales (CHG_AMT_S) amounts over every import-charge row and
     * shows cost, sales and profit/loss in the import total fields. On any failure the error is
     * shown and the fields keep their previous text.
     */
    final void calculateImpTotals(){
        try {
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal profitLost = BigDecimal.ZERO;

            EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();

            for(int i=0 ; i<mlmaschgEpbTableModel.getRowCount() ; i++){
                Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);                

                // Cell values may arrive as formatted text such as "1,234.50", so commas are
                // stripped before parsing; a null cell counts as zero, but any other non-numeric
                // text throws and aborts the whole total.
                BigDecimal chgAmtP = (columnToValueMapping.get("CHG_AMT_P") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_P").toString().replaceAll(",", "")));
                BigDecimal chgAmtS = (columnToValueMapping.get("CHG_AMT_S") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_S").toString().replaceAll(",", "")));

                totalSales = totalSales.add(chgAmtS);
                totalCost = totalCost.add(chgAmtP);
            }

            // Profit or loss is sales minus cost, e.g. sales 1,500.00 and cost 1,200.00 give
            // 300.00; a negative result means a loss.
            profitLost = totalSales.subtract(totalCost);

            totalCostTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCost));
            totalSalesTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
            profitLossTextField.setText(EpbSharedObjects.getAmountFormat().format(profitLost));            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Export-charge twin of calculateImpTotals, reading the MLDCHG table and writing to the "Exp"
     * total fields.
     */
    final void calculateExpTotals(){
        try {
            BigDecimal totalSales = BigDecimal.ZERO;
            BigDecimal totalCost = BigDecimal.ZERO;
            BigDecimal profitLost = BigDecimal.ZERO;

            EpbTableModel mldchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();

            for(int i=0 ; i<mldchgEpbTableModel.getRowCount() ; i++){
                Map<String, Object> columnToValueMapping = mldchgEpbTableModel.getColumnToValueMapping(i);                

                BigDecimal chgAmtP = (columnToValueMapping.get("CHG_AMT_P") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_P").toString().replaceAll(",", "")));
                BigDecimal chgAmtS = (columnToValueMapping.get("CHG_AMT_S") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CHG_AMT_S").toString().replaceAll(",", "")));

                totalSales = totalSales.add(chgAmtS);
                totalCost = totalCost.add(chgAmtP);
            }

            profitLost = totalSales.subtract(totalCost);

            totalCostExpTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCost));
            totalSalesExpTextField.setText(EpbSharedObjects.getAmountFormat().format(totalSales));
            profitLossExpTextField.setText(EpbSharedObjects.getAmountFormat().format(profitLost));            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * With true, marks import charges modified and replaces modifiedMlmaschg with one entity built
     * from each current table row, so the list always mirrors every row and not just the edited
     * ones. With false, empties it. If building any row fails, the list is cleared rather than
     * left partly filled, while the flag keeps the value it was given.
     */
    private void resetModifiedMl(boolean isBool){
        try {
            this.isModifiedMl = isBool;

            if(isBool){
                this.modifiedMlmaschg.clear();
                EpbTableModel mlmaschgEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
                for(int i=0 ; i<mlmaschgEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mlmaschgEpbTableModel.getColumnToValueMapping(i);
                    Mlmaschg mlmaschg = (Mlmaschg) EpbBeansUtility.buildEntityInstance(Mlmaschg.class, columnToValueMapping);
                    this.modifiedMlmaschg.add(mlmaschg);
                }
            }else{
                this.modifiedMlmaschg.clear();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);

            this.modifiedMlmaschg.clear();
        }
    }
    
    /**
     * Same contract as resetModifiedMl, for export charges held in modifiedMldchg.
     */
    private void resetModifiedMld(boolean isBool){
        try {
            this.isModifiedMld = isBool;

            if(isBool){
                this.modifiedMldchg.clear();
                EpbTableModel mlchgEpbTableModel = (EpbTableModel) mldchgTable.getModel();
                for(int i=0 ; i<mlchgEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mlchgEpbTableModel.getColumnToValueMapping(i);
                    Mldchg mldchg = (Mldchg) EpbBeansUtility.buildEntityInstance(Mldchg.class, columnToValueMapping);
                    this.modifiedMldchg.add(mldchg);
                }
            }else{
                this.modifiedMldchg.clear();
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);

            this.modifiedMldchg.clear();
        }
    }
    
    /**
     * Reselects the MLDMAS row whose REC_KEY equals recKey, converting the model index to the view
     * index so the selection stays correct when the table is sorted. Only the first match is
     * selected; other table names are ignored.
     */
    private void reHighlightModifiedLine(String tableName, BigDecimal recKey){
        try {
            if(tableName.equals("MLDMAS")){
                EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
                for(int i=0 ; i<mldmasEpbTableModel.getRowCount() ; i++){
                    Map<String, Object> columnToValueMapping = mldmasEpbTableModel.getColumnToValueMapping(i);                
                    BigDecimal key = (columnToValueMapping.get("REC_KEY") == null ? null : new BigDecimal(columnToValueMapping.get("REC_KEY").toString().replaceAll(",", "")));
                    // Keys are compared with compareTo so that values differing only in scale,
                    // such as 5 and 5.0, still match; rows with a null REC_KEY are skipped.
                    if(key != null && key.compareTo(recKey) == 0){
                        int viewIndex = mldmasTable.convertRowIndexToView(i);
                        mldmasTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),t.getMessage(),t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private final Map<String, Object> outputMap = new HashMap<>();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final TableCellEditorListener tableCellEditorListener = new TableCellEditorListener();
    private final MlmaschgTableCellEditorListener mlmasChgTableCellEditorListener = new MlmaschgTableCellEditorListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    
    private boolean isModifiedMl = false;
    private boolean isModifiedMld = false;
    private final List<Mlmaschg> modifiedMlmaschg = new ArrayList<Mlmaschg>();
    private final List<Mldchg> modifiedMldchg = new ArrayList<Mldchg>();
    private BigDecimal modifiedMlRecKey = null;
    private BigDecimal modifiedMldRecKey = null;
    public JPanel attachmentPanel;
    public JLabel awbNoLabel;
    public JTextField awbNoTextField;
    public JLabel billIdLabe;
    public GeneralLovButton billIdLovButton;
    public JTextField billIdTextField;
    public JTextField billNameTextField;
    public JPanel billingPanel;
    public JPanel billingRequisitionPanel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public EpbTableToolBar epAttachEpbTableToolBar;
    public JScrollPane epAttachScrollPane;
    public JTable epAttachTable;
    public JPanel expChargePanel;
    public JButton genInvButton;
    public JButton genSinvButton;
    public JPanel impChargePanel;
    public JSplitPane innerSplitPane;
    public JPanel invPanel;
    public JTabbedPane lowerTabbedPane;
    public JPanel mainPanel;
    public EpbTableToolBar mlbillmasEpbTableToolBar;
    public JLabel mlbillmasInfoLabel;
    public JScrollPane mlbillmasScrollPane;
    public JTable mlbillmasTable;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JScrollPane mldchgScrollPane;
    public JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JScrollPane mlddtlScrollPane;
    public JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JScrollPane mldlineScrollPane;
    public JTable mldlineTable;
    public EpbTableToolBar mldmasEpbTableToolBar;
    public JScrollPane mldmasScrollPane;
    public JTable mldmasTable;
    public EpbTableToolBar mlmaschgEpbTableToolBar;
    public JScrollPane mlmaschgScrollPane;
    public JTable mlmaschgTable;
    public GeneralLovButton mlownerIdButton;
    public JLabel mlownerIdLabel;
    public JTextField mlownerIdTextField;
    public JTextField mlownerNameTextField;
    public EpbTableToolBar mlsinvmasEpbTableToolBar;
    public JLabel mlsinvmasInfoLabel;
    public JScrollPane mlsinvmasScrollPane;
    public JTable mlsinvmasTable;
    public JButton openButton;
    public JPanel orderInDespatchPanel;
    public JLabel permitNoLabel;
    public JTextField permitNoTextField;
    public JLabel profitLossExpLabel;
    public JTextField profitLossExpTextField;
    public JLabel profitLossLabel;
    public JTextField profitLossTextField;
    public JButton queryButton;
    public JPanel queryPanel;
    public JPanel schedulePanel;
    public JPanel sinvPanel;
    public JSplitPane splitPane;
    public JLabel statusFlgLabel;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JTabbedPane tabbedPane;
    public JLabel totalCostExpLabel;
    public JTextField totalCostExpTextField;
    public JLabel totalCostLabel;
    public JTextField totalCostTextField;
    public JLabel totalSalesExpLabel;
    public JTextField totalSalesExpTextField;
    public JLabel totalSalesLabel;
    public JTextField totalSalesTextField;
    public JPanel upperPanel;
    public JSplitPane verticalInnerSplitPane;
    public JSplitPane verticalSplitPane;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    private BindingGroup bindingGroup;

    /**
     * Without an ApplicationHomeVariable, the frame is set up using only what preInit does when it
     * is given null.
     */
    public MLDMGT() {
        this(null);
    }

    public MLDMGT(ApplicationHomeVariable applicationHomeVariable) {
        // preInit has to run before initComponents, and postInit after it, because postInit works
        // on components that initComponents creates.
        preInit(applicationHomeVariable);
        this.initComponents();
        this.postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
