package com.solrolin.app.pinvasching.ui;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.app.pinvasching.internal.StoreRenderingConvertor;
import com.solrolin.app.pinvasching.internal.StoresBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralCollectorButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PINVASCHING2 extends JInternalFrame implements EpbApplication {

    private final class InvStoreAttrTableListSelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            try {
                // Ignores the intermediate events fired while a selection is still being dragged,
                // so only the settled selection queues a query.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                historyTriggerFiltering();
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    // Polls the queued SQL every half second and reloads the sales history table when it changes
    private final class HistoryFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Sleeps first and checks the stop flag after. A stop request can therefore
                    // take up to about 500 ms to take effect, and one more filter may run after it
                    // is requested.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        /**
         * Runs on this worker thread, not the Swing event thread, and queries the shared history
         * table model from here.
         */
        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }
                // Index 0 is the newest request, because callers insert at the front. Older queued
                // entries are never run, and the finally block discards them, so only the latest
                // selection wins.
                String currFilteringSql = filteringSqls.get(0);
                if (currFilteringSql == null) {
                    return;
                }
                // Skips the reload when the newest request matches the SQL already loaded. The
                // field starts as "", so the first real query always runs.
                if (filteringSql.equals(currFilteringSql)) {
                    return;
                }
                System.out.println("CLEARING TABLE");
                EpbTableModel epbTableModel = (EpbTableModel) saleshistorysTable.getModel();
                // The old rows are cleared before the new query. If the query then fails, the
                // table stays empty, but filteringSql already holds the new SQL, so the same
                // request is not retried.
                epbTableModel.cleanUp();
                filteringSql = currFilteringSql;
                if (filteringSql == null) {
                    return;
                }
                System.out.println("sql" + filteringSql);
                epbTableModel.query(filteringSql);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Clears the queue even after an early return or a failure, so each half-second
                // cycle starts empty. A request added while this cycle runs may be dropped if it
                // lands before this clear.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            // Only sets the flag. The loop in run() ends at its next wake-up, not immediately.
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String filteringSql = "";
        private boolean isStopScheduled = false;
    }

    /**
     * Builds the sales history query for the selected stock row and the selected store row. It
     * queues the query for the polling thread instead of running it here, so the event thread is
     * not blocked.
     */
    private void historyTriggerFiltering() {
        try {
            int modelIndexStock = getModelIndex(invStoreAttrViewTable);
            // Both tables must have a selected row. Otherwise nothing is queued and the history
            // table keeps its previous contents.
            if (modelIndexStock == -1) {
                return;
            }
            Map<String, Object> columnToValueMappingStock = ((EpbTableModel) invStoreAttrViewTable.getModel()).getColumnToValueMapping(modelIndexStock);

            int modelIndex = getModelIndex(invStoreAttrTable);
            if (modelIndex == -1) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrTable.getModel()).getColumnToValueMapping(modelIndex);
            // The value is cast to String. A non-String value throws, and the catch below reports
            // it, so no query is queued.
            String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : (String) columnToValueMapping.get("STORE_ID");
            String stkId = columnToValueMappingStock.get("STK_ID") == null ? "" : (String) columnToValueMappingStock.get("STK_ID");
            // A missing attribute becomes "*" and is matched with "=" like any other value.
            // StkMovementInfoTriggerFiltering maps the same nulls to "" instead.
            String stkattr1 = columnToValueMappingStock.get("STKATTR1") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR1");
            String stkattr2 = columnToValueMappingStock.get("STKATTR2") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR2");
            String stkattr3 = columnToValueMappingStock.get("STKATTR3") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR3");
            String stkattr4 = columnToValueMappingStock.get("STKATTR4") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR4");
            String stkattr5 = columnToValueMappingStock.get("STKATTR5") == null ? "*" : (String) columnToValueMappingStock.get("STKATTR5");

            String sql = EpbApplicationUtility.getAssembledSqlForOracle("SALESHISTORYS",
                    new String[]{"DATE_FROM", "DATE_TO", "SALES_QTY", "RETURN_QTY", "NET_QTY", "SEG_NO", "NAME"},
                    new String[]{"ORG_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STORE_ID"},
                    new String[]{"=", "=", "=", "=", "=", "=", "=", "="},
                    new Object[]{applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, storeId},
                    null,
                    null,
                    new String[]{"SEG_NO"},
                    new boolean[]{true});
            // Inserting at index 0 makes this the request the polling thread picks up next.
            historyFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    public JTable saleshistorysTable;

    // Polls the queued SQL every half second and recalculates the stock movement fields when it changes
    private final class StkMovementInfoFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        return;
                    }
                    filter();
                }
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringSqls.isEmpty()) {
                    return;
                }
                String filteringSql = filteringSqls.get(0);
                if (filteringSql == null) {
                    return;
                }
                // The same newest-wins and skip-if-unchanged rule as the history thread, compared
                // against the last calculated SQL.
                if (cachedFilteringSql.equals(filteringSql)) {
                    return;
                }
                System.out.println("CLEARING TABLE");
                // All eighteen movement fields are blanked before recalculating, so stale figures
                // are not left beside a new selection. They stay blank if the calculation throws.
                daysInTextField.setText(null);
                daysOutTextField.setText(null);
                daysBalanceTextField.setText(null);
                daysIn2TextField.setText(null);
                daysOut2TextField.setText(null);
                daysBalance2TextField.setText(null);
                daysIn3TextField.setText(null);
                daysOut3TextField.setText(null);
                daysBalance3TextField.setText(null);
                daysIn4TextField.setText(null);
                daysOut4TextField.setText(null);
                daysBalance4TextField.setText(null);
                daysIn5TextField.setText(null);
                daysOut5TextField.setText(null);
                daysBalance5TextField.setText(null);
                daysIn6TextField.setText(null);
                daysOut6TextField.setText(null);
                daysBalance6TextField.setText(null);
                cachedFilteringSql = filteringSql;
                if (cachedFilteringSql == null) {
                    return;
                }
                System.out.println("FILLING TABLE");
                calculateStkMovementInfo(cachedFilteringSql);
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } finally {
                // Always empties the queue, including after the unchanged-SQL return, so at most
                // one calculation runs per cycle.
                filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
        private final Vector<String> filteringSqls = new Vector<String>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;
    }

    /**
     * Queues the movement calculation for the selected stock row only. A missing store or stock id
     * is passed on as null, and missing attributes as "".
     */
    private void StkMovementInfoTriggerFiltering() {
        try {
            int modelIndex = getModelIndex(invStoreAttrViewTable);
            // A negative index means no row is selected, so no calculation is queued.
            if (modelIndex < 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = ((EpbTableModel) invStoreAttrViewTable.getModel()).getColumnToValueMapping(modelIndex);
            String storeId = columnToValueMapping.get("STORE_ID") == null ? null : columnToValueMapping.get("STORE_ID").toString();
            String stkId = columnToValueMapping.get("STK_ID") == null ? null : columnToValueMapping.get("STK_ID").toString();
            String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");
            String sql = getCalculateStkMovementInfoSql(storeId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
            // A null or empty SQL from the builder means there is nothing to calculate. Queuing it
            // would make the thread blank the fields without refilling them.
            if (sql == null || "".equals(sql)) {
                return;
            }
            stkMovementInfoFilteringThread.filteringSqls.add(0, sql);
        } catch (Throwable th) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Opens the stock multi-select dialog with the current selection pre-ticked.
     */
    private void doMultiSelectStkmas() {
        ApplicationHome applicationHome = new ApplicationHome("PINVASCHING", EpbSharedObjects.getCharset(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeUserId());
        String initialFilterString = "";
        Object[] recoveringSelectionKeys = stkIdsFilterSelection.toArray();
        ValueContext[] valueContexts = {applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("STK", LOVBeanMarks.STKMAS(), valueContexts, true, "", recoveringSelectionKeys, false);
        // A null result means the dialog was dismissed, so the previous selection is kept.
        if (selections == null) {
            return;
        }
        // An empty result is an explicit empty choice, so it clears the filter.
        stkIdsFilterSelection.clear();
        if (selections.length == 0) {
            return;
        }
        for (Object key : selections) {
            // Keys are cast to String, so the dialog is expected to return String keys.
            stkIdsFilterSelection.add((String) key);
        }
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns an IN clause, for example keys A
     * and O'B give STK_ID IN ('A','O''B').
     */
    private String getMultiSelectStkIdClause() {

        if (stkIdsFilterSelection == null || stkIdsFilterSelection.isEmpty()) {
            return null;
        }
        StringBuilder selectedKeysInClauseBuilder = new StringBuilder();
        selectedKeysInClauseBuilder.delete(0, selectedKeysInClauseBuilder.length());
        for (String key : stkIdsFilterSelection) {
            // A null key becomes an empty quoted literal '' rather than being skipped.
            String keyString = key == null ? "" : key.toString();
            // Single quotes are doubled and backslashes doubled so the key stays one literal
            // inside the SQL string. A\B becomes 'A\\B'.
            String smoothedKeyString = keyString.replace("'", "''").replace("\\", "\\\\");
            // Only the first literal has no leading comma, which avoids a trailing or leading
            // comma in the list.
            selectedKeysInClauseBuilder.append(selectedKeysInClauseBuilder.length() == 0 ? "'" : ",'");
            selectedKeysInClauseBuilder.append(smoothedKeyString);
            selectedKeysInClauseBuilder.append("'");
        }
        // The builder cannot be empty here because the list is non-empty, so the IN wrapper is
        // always added.
        if (selectedKeysInClauseBuilder.length() == 0) {
            return selectedKeysInClauseBuilder.toString();
        } else {
            selectedKeysInClauseBuilder.insert(0, "STK_ID IN (");
            selectedKeysInClauseBuilder.append(")");
            return selectedKeysInClauseBuilder.toString();
        }
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final InvStoreAttrViewTableListSelectionListener invStoreAttrViewTableListSelectionListener = new InvStoreAttrViewTableListSelectionListener();
    private final InvStoreAttrTableListSelectionListener invStoreAttrTableListSelectionListener = new InvStoreAttrTableListSelectionListener();
    private final InvStoreAttrTableCellEditorListener invStoreAttrTableCellEditorListener = new InvStoreAttrTableCellEditorListener();
    private final InvStoreAttrTableDataModelListener invStoreAttrTableDataModelListener = new InvStoreAttrTableDataModelListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();
    private final StkMovementInfoFilteringThread stkMovementInfoFilteringThread = new StkMovementInfoFilteringThread();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    private final StoresBean currentStoreBean = new StoresBean();
    private final StoreRenderingConvertor storeRenderingConvertor = new StoreRenderingConvertor();
    private final JTable jTableCache = new JTable();
    private boolean isSrcDocControl = false;
    /**
     * Starts true, so the first check treats the screen as changed.
     */
    private boolean isValueChanged = true;
    private String crossorgtrnSetting = "N";
    private String qtytypeSetting = "STK_QTY";
    /**
     * Holds the stock ids chosen in the multi-select dialog. It is never null, only emptied.
     */
    private final List<String> stkIdsFilterSelection = new ArrayList<String>();
    public JRadioButton allRadioButton;
    public JLabel assignToStoreLabel;
    private JPanel assingedstoreJPanel;
    public JButton autoDistButton;
    public JButton batchAssignButton;
    public GeneralCollectorButton brandIdCollectorButton;
    public JLabel brandIdLabel;
    public GeneralLovButton brandIdLovButton;
    public JTextField brandIdTextField;
    public JTextField brandNameTextField;
    private ButtonGroup buttonGroup;
    public GeneralCollectorButton cat1IdCollectorButton;
    public JLabel cat1IdLabel;
    public GeneralLovButton cat1IdLovButton;
    public JTextField cat1IdTextField;
    public JTextField cat1NameTextField;
    public GeneralCollectorButton cat2IdCollectorButton;
    public JLabel cat2IdLabel;
    public GeneralLovButton cat2IdLovButton;
    public JTextField cat2IdTextField;
    public JTextField cat2NameTextField;
    public GeneralCollectorButton cat3IdCollectorButton;
    public JLabel cat3IdLabel;
    public GeneralLovButton cat3IdLovButton;
    public JTextField cat3IdTextField;
    public JTextField cat3NameTextField;
    public GeneralCollectorButton cat4IdCollectorButton;
    public JLabel cat4IdLabel;
    public GeneralLovButton cat4IdLovButton;
    public JTextField cat4IdTextField;
    public JTextField cat4NameTextField;
    public GeneralCollectorButton cat5IdCollectorButton;
    public JLabel cat5IdLabel;
    public GeneralLovButton cat5IdLovButton;
    public JTextField cat5IdTextField;
    public JTextField cat5NameTextField;
    public GeneralCollectorButton cat6IdCollectorButton;
    public JLabel cat6IdLabel;
    public GeneralLovButton cat6IdLovButton;
    public JTextField cat6IdTextField;
    public JTextField cat6NameTextField;
    public GeneralCollectorButton cat7IdCollectorButton;
    public JLabel cat7IdLabel;
    public GeneralLovButton cat7IdLovButton;
    public JTextField cat7IdTextField;
    public JTextField cat7NameTextField;
    public GeneralCollectorButton cat8IdCollectorButton;
    public JLabel cat8IdLabel;
    public GeneralLovButton cat8IdLovButton;
    public JTextField cat8IdTextField;
    public JTextField cat8NameTextField;
    public JPanel criteriaPanel;
    public JTextField daysBalance2TextField;
    public JTextField daysBalance3TextField;
    public JTextField daysBalance4TextField;
    public JTextField daysBalance5TextField;
    public JTextField daysBalance6TextField;
    public JTextField daysBalanceTextField;
    public JLabel daysIn2Label;
    public JTextField daysIn2TextField;
    public JLabel daysIn3Label;
    public JTextField daysIn3TextField;
    public JLabel daysIn4Label;
    public JTextField daysIn4TextField;
    public JLabel daysIn5Label;
    public JTextField daysIn5TextField;
    public JLabel daysIn6Label;
    public JTextField daysIn6TextField;
    public JLabel daysInLabel;
    public JTextField daysInTextField;
    public JTextField daysOut2TextField;
    public JTextField daysOut3TextField;
    public JTextField daysOut4TextField;
    public JTextField daysOut5TextField;
    public JTextField daysOut6TextField;
    public JTextField daysOutTextField;
    private GeneralCollectorButton docIdCollectorButton;
    public JLabel docIdLabel;
    public GeneralLovButton docIdLovButton;
    public JTextField docIdTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel10;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
    public JLabel dualLabel8;
    public JLabel dualLabel9;
    public GeneralCollectorButton fromStorecat1IdCollectorButton;
    public JLabel fromStorecat1IdLabel1;
    public GeneralLovButton fromStorecat1IdLovButton;
    public JTextField fromStorecat1IdTextField;
    public JTextField fromStorecat1NameTextField;
    public GeneralCollectorButton fromStorecat2IdCollectorButton;
    public JLabel fromStorecat2IdLabel;
    public GeneralLovButton fromStorecat2IdLovButton;
    public JTextField fromStorecat2IdTextField;
    public JTextField fromStorecat2NameTextField;
    public GeneralCollectorButton fromStorecat3IdCollectorButton;
    public JLabel fromStorecat3IdLabel;
    public GeneralLovButton fromStorecat3IdLovButton;
    public JTextField fromStorecat3IdTextField;
    public JTextField fromStorecat3NameTextField;
    private JPanel inforAssignedStoreJPanel;
    public JSplitPane innerVerticalSplitPane;
    public JScrollPane invStoreAttrScrollPane;
    public JTable invStoreAttrTable;
    public EpbTableToolBar invStoreAttrViewEpbTableToolBar;
    public JLabel invStoreAttrViewLabel;
    public JPanel invStoreAttrViewPanel;
    public JScrollPane invStoreAttrViewScrollPane;
    public JTable invStoreAttrViewTable;
    public JLabel locIdLabel;
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField locNameTextField;
    public JPanel lowerPanel;
    private JSplitPane lowerSplitPane;
    public JPanel mainPanel;
    public JRadioButton notEqualZoreRadioButton;

}
