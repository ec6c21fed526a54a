package com.solrolin.app.sast.ui;
import com.solrolin.app.sast.internal.CustomRenderingConvertor;
import com.solrolin.app.sast.internal.PriceRetrieverModule;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SAST extends JInternalFrame implements EpbApplication {

    private final class InvStoreAttrTableSelectionListener implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
        }
    }

    private String buildSql(String filteringString) {
        String returnSql = "";
        try {
            String addClause = "";
            // The status list is looked up as if from the STKMAS app, so a copy is changed and the
            // shared applicationHomeVariable keeps its own app code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String statusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String clause;

            String orgId = applicationHomeVariable.getHomeOrgId();

            // Items with no org, the home org, or the home org's master org from EP_ORG are all
            // visible; the status part is added only when the lookup returned a non-empty list.
            clause = "\b" + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId
                    + "' OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + orgId + "')) "
                    + "AND LINE_TYPE IN ('S','N','C') "
                    + (statusClause == null || "".equals(statusClause) ? "" : " AND STATUS_FLG IN (" + statusClause + ") ");

            // quotes are doubled so the search text stays inside the SQL literals
            String val = filteringString == null ? null : filteringString.replace("'", "''");

            // A null or empty search yields 1=2, so an empty search box returns no rows rather
            // than the whole item master.
            if (val == null || "".equals(val)) {
                addClause = "\b1=2";
            } else {
                if ("%".equals(val)) {
                    // A lone "%" skips the 21 LIKE tests and matches every row that passes the
                    // org, line type and status clause.
                    addClause = "\b1=1";
                } else {
                    // Every column is compared in upper case while the text is used as given, so
                    // callers pass upper-cased text; searching "ab%" finds neither "AB1" nor "ab1"
                    // in a column stored in lower case.
                    addClause = ""
                            + "\b"
                            + "(UPPER(STK_ID) LIKE '" + val + "' "
                            + "OR UPPER(NAME) LIKE '" + val + "' "
                            + "OR UPPER(MODEL) LIKE '" + val + "' "
                            + "OR UPPER(UOM_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR1_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR2_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR3_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR4_ID) LIKE '" + val + "' "
                            + "OR UPPER(STKATTR5_ID) LIKE '" + val + "' "
                            + "OR UPPER(BAR_CODE1) LIKE '" + val + "' "
                            + "OR UPPER(BAR_CODE2) LIKE '" + val + "' "
                            + "OR UPPER(UNIT_WEIGHT_UOM) LIKE '" + val + "' "
                            + "OR UPPER(BRAND_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT1_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT2_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT3_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT4_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT5_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT6_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT7_ID) LIKE '" + val + "' "
                            + "OR UPPER(CAT8_ID) LIKE '" + val + "')";
                }
            }
            // The select list order below sets the column order of the result; STK_ID is also the
            // ascending sort key.
            returnSql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "STKMAS",
                    new String[]{
                        // columns selected from database
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "UOM_ID",
                        "STKATTR1_ID",
                        "STKATTR2_ID",
                        "STKATTR3_ID",
                        "STKATTR4_ID",
                        "STKATTR5_ID",
                        "UNIT_WEIGHT",
                        "UNIT_WEIGHT_UOM",
                        "VOLUMN",
                        "BRAND_ID",
                        "CAT1_ID",
                        "CAT2_ID",
                        "CAT3_ID",
                        "CAT4_ID",
                        "CAT5_ID",
                        "CAT6_ID",
                        "CAT7_ID",
                        "CAT8_ID",
                        "LINE_TYPE",
                        "REC_KEY",
                        "BAR_CODE1",
                        "BAR_CODE2"
                    },
                    new String[]{
                        // static where clause in string
                        clause,
                        addClause
                    },
                    new String[]{
                        // bind variable names in string array
                        null,
                        null
                    },
                    new Object[]{
                        // bind variable values in object array
                        null,
                        null
                    },
                    null,
                    null,
                    // sort by in string array
                    new String[]{
                        "STK_ID"
                    },
                    // sort in boolean array for order by
                    new boolean[]{
                        true
                    } // ascending ~ true or descending ~ false
            );
        } catch (Throwable t) {
            // Any failure while building gives an empty string instead of an exception, so callers
            // must treat "" as no query.
            return "";
        }
        return returnSql;
    }

    private final class NoCodeFilteringThread extends Thread {

        private final Vector<String> filteringSqls = new Vector<String>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;

        /**
         * Polls twice a second until scheduleStop is called; the stop flag is checked after the
         * sleep, so stopping can take up to 500 ms and no filter runs after it is seen.
         */
        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    sleep(500);
                    // if stopping of the thread is scheduled then
                    // break the while loop and get out from the thread
                    if (isStopScheduled == true) {
                        break;
                    }

                    // filter here
                    filter();

                }

                return;
            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return;
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                // nothing in filtering sql
                if (filteringSqls.isEmpty()) {
                    return;
                }
                // Index 0 holds the newest SQL because noCodeTriggerFiltering inserts at the
                // front; older entries are never read or removed, so the list only grows.
                String filteringSql = filteringSqls.get(0);
                // Comparing with the last SQL run stops the 500 ms loop from querying the same
                // text again on every pass.
                if (cachedFilteringSql.equals(filteringSql)) {
                    // same as cached, just return
                    return;
                }

                //table detection
                EpbTableModel epbTableModel = (EpbTableModel) (filteringSql.indexOf("SOMAS") > 0
                        ? historyNoCodeTable
                        : filteringSql.indexOf("QUOTMAS") > 0
                        ? quotNoCodeTable
                        : filteringSql.indexOf("DOMAS") > 0
                        ? doNoCodeTable
                        : filteringSql.indexOf("INVMAS") > 0
                        ? invNoCodeTable
                        : filteringSql.indexOf("RNCMAS") > 0
                        ? rncNoCodeTable
                        : filteringSql.indexOf("CRNMAS") > 0
                        ? crnNoCodeTable
                        : filteringSql.indexOf("DRNMAS") > 0
                        ? drnNoCodeTable
                        : historyNoCodeTable).getModel();

                // The old rows are cleared before the blank check, so an empty SQL still empties
                // the table.
                epbTableModel.cleanUp();

                // memorize the filtering sql string, it will be used for determination
                // whether it is required to go back to database
                cachedFilteringSql = new String(filteringSql);

                // Blank SQL is remembered as cached and then skipped, so repeated blank input
                // neither queries nor clears again.
                if (cachedFilteringSql.trim().length() == 0) {
                    return;
                }

                epbTableModel.query(cachedFilteringSql);


            } catch (Throwable t) {
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }

        // schedule thread's stop
        private void scheduleStop() {
            // set the scheduled stop to true
            isStopScheduled = true;
        }
    }

    /**
     * Queues the SQL for the polling thread instead of querying here, so typing is not held up by
     * the database.
     */
    private void noCodeTriggerFiltering() {
        try {
            // With the wildcard box ticked, "red shirt" becomes "%RED%SHIRT%", so the words match
            // in that order with anything between them; without it the upper-cased text is used as
            // typed.
            String filteringString = wildcardCheckBox.isSelected() ? ("%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%") : searchTextField.getText().toUpperCase();
            String fileteringSql = getSalesHistoryForNoCodeSql(filteringString);
            noCodeFilteringThread.filteringSqls.add(0, fileteringSql);
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(
                    EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    // Getter thread that fetches the data from database for the inventory table
    private final class InvStoreAttrSumGetterThread extends Thread {

        /**
         * Fetches quantity data into the hidden jTableCache, not the visible table; the visible
         * table only gets an empty record with column metadata so its header still shows.
         */
        public void run() {
            try {
                //Checking whether the model of the table get a new model and clean up the old model
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();// get the table model
                epbTableModelCache.cleanUp();

                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();// get the table model

                // restore the empty record, for table header display
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                epbTableModel.restore(metaData, null);
                // define a map variable contain of values to be parameters
                Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

                // A selected cart line takes priority over the selected item in the stock master
                // table.
                int modelIndex = getModelIndex(epCartTable);
                if (modelIndex != -1) {
                    // selection detected from shopping cart table
                    columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                } else {
                    modelIndex = getModelIndex(stkmasTable);
                    columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                }
                // A null mapping, as when nothing is selected, ends the fetch with the cache
                // already cleared.
                if (columnToValueMapping == null) {
                    return;
                }

                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                String userId = applicationHomeVariable.getHomeUserId();
                // Missing attribute values become empty strings, so the SQL always gets non-null
                // text.
                String stkId = columnToValueMapping.get("STK_ID") != null ? columnToValueMapping.get("STK_ID").toString() : "";
                String stkattr1 = columnToValueMapping.get("STKATTR1") != null ? columnToValueMapping.get("STKATTR1").toString() : "";
                String stkattr2 = columnToValueMapping.get("STKATTR2") != null ? columnToValueMapping.get("STKATTR2").toString() : "";
                String stkattr3 = columnToValueMapping.get("STKATTR3") != null ? columnToValueMapping.get("STKATTR3").toString() : "";
                String stkattr4 = columnToValueMapping.get("STKATTR4") != null ? columnToValueMapping.get("STKATTR4").toString() : "";
                String stkattr5 = columnToValueMapping.get("STKATTR5") != null ? columnToValueMapping.get("STKATTR5").toString() : "";

                // Without a stock id there is nothing to look up and the cache stays empty.
                if (stkId.equals("")) {
                    return;
                }



                String sql = getSqlForFetchAllData(orgId, locId, userId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);

                epbTableModelCache.query(sql);

            } catch (Throwable t) {
                // An interrupt is only printed, not shown to the user, so a getter replaced by a
                // newer selection ends quietly.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }
                Logger.getLogger(getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final EpCartTableSelectionListener selectedLineBeanTableSelectionListener = new EpCartTableSelectionListener();
    private final InvStoreAttrTableSelectionListener invStoreAttrTableSelectionListener = new InvStoreAttrTableSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();
    private final StkmasTableMouseAdapter stkmasTableMouseAdapter = new StkmasTableMouseAdapter();
    private final SellingPriceBeanTableMouseAdapter sellingPriceBeanTableMouseAdapter = new SellingPriceBeanTableMouseAdapter();
    private final InvStoreAttrSumTableMouseAdapter invStoreAttrTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
    private final PriceRetrieverModule priceRetrieverModule;
    /**
     * Upper bound on sales history rows, ten unless changed.
     */
    private BigDecimal maxHistory = new BigDecimal("10");
    private final FilteringThread filteringThread = new FilteringThread();
    private final NoCodeFilteringThread noCodeFilteringThread = new NoCodeFilteringThread();
    private InvStoreAttrSumGetterThread invStoreAttrSumGetterThread = null;
    private final SalesHistoryFilteringThread salesHistoryFilteringThread = new SalesHistoryFilteringThread();
    private final JTable jTableCache = new JTable();
    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();

    @SuppressWarnings("LeakingThisInConstructor")
    public SAST() {
        // Starts with no home variable passed in.
        this(null);
    }

    @SuppressWarnings("LeakingThisInConstructor")
    public SAST(ApplicationHomeVariable ahv) {

        // preInit runs before initComponents and postInit after; the price module is built last
        // because it needs the tables these create.
        preInit(ahv);
        initComponents();
        postInit();

        // initialize controlling module
        priceRetrieverModule = new PriceRetrieverModule(stkmasTable, epCartTable, sellingPriceBeanTable, retailSellingPriceBeanTable, applicationHomeVariable, componentBindingSourceEpCart);
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    // Variables declaration - do not modify
    public javax.swing.JButton addButton;
    public com.solrolin.epbrui.AttributeMatrixPanel attributeMatrixPanel;
    public javax.swing.JPanel attributePanel;
    public org.jdesktop.swingx.JXTaskPane attributeTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer attributeTaskPaneContainer;
    public javax.swing.JPanel centerPanel;
    private com.bririren.pst.entity.EpCart componentBindingSourceEpCart;
    public com.solrolin.epbdtm.util.EpbTableToolBar crnEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar crnNoCodeEpbTableToolBar;
    public javax.swing.JPanel crnNoCodePanel;
    public javax.swing.JScrollPane crnNoCodeScrollPane;
    public javax.swing.JTable crnNoCodeTable;
    public javax.swing.JPanel crnPanel;
    public javax.swing.JScrollPane crnScrollPane;
    public javax.swing.JTable crnTable;
    public com.solrolin.epbrui.CurrencyComboBox currIdComboBox;
    public javax.swing.JLabel currIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton custIdLovButton;
    public javax.swing.JLabel custsuppIdLabel;
    public javax.swing.JTextField custsuppIdTextField;
    public javax.swing.JTextField custsuppNameTextField;
    public javax.swing.JLabel discChrLabel;
    public javax.swing.JTextField discChrTextField;
    public javax.swing.JTextField discNumTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar doEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar doNoCodeEpbTableToolBar;
    public javax.swing.JPanel doNoCodePanel;
    public javax.swing.JScrollPane doNoCodeScrollPane;
    public javax.swing.JTable doNoCodeTable;
    public javax.swing.JPanel doPanel;
    public javax.swing.JScrollPane doScrollPane;
    public javax.swing.JTable doTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar drnEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar drnNoCodeEpbTableToolBar;
    public javax.swing.JPanel drnNoCodePanel;
    public javax.swing.JScrollPane drnNoCodeScrollPane;
    public javax.swing.JTable drnNoCodeTable;
    public javax.swing.JPanel drnPanel;
    public javax.swing.JScrollPane drnScrollPane;
    public javax.swing.JTable drnTable;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    public javax.swing.JLabel dualLabel3;
    public javax.swing.JLabel dualLabel4;
    public javax.swing.JLabel dualLabel5;
    public javax.swing.JLabel dualLabel6;
    public javax.swing.JLabel dualLabel7;
    public com.solrolin.epbdtm.util.EpbTableToolBar epCartEpbTableToolBar;
    public javax.swing.JPanel epCartPanel;
    public javax.swing.JScrollPane epCartScrollPane;
    public javax.swing.JTable epCartTable;
    public org.jdesktop.swingx.JXTaskPane epCartTaskPane;
    public org.jdesktop.swingx.JXTaskPaneContainer epCartTaskPaneContainer;
    public javax.swing.JButton getStkqtylButton;
    public com.solrolin.epbdtm.util.EpbTableToolBar historyLineBeanEpbTableToolBar;
    public javax.swing.JScrollPane historyLineBeanScrollPane;
    public javax.swing.JTable historyLineBeanTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar historyNoCodeEpbTableToolBar;
    public javax.swing.JScrollPane historyNoCodeScrollPane;
    public javax.swing.JTable historyNoCodeTable;
    public javax.swing.JPanel historyPanel;
    public javax.swing.JSplitPane innerVerticalSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar invEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar invNoCodeEpbTableToolBar;
    public javax.swing.JPanel invNoCodePanel;
    public javax.swing.JScrollPane invNoCodeScrollPane;
    public javax.swing.JTable invNoCodeTable;
    public javax.swing.JPanel invPanel;
    public javax.swing.JScrollPane invScrollPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public javax.swing.JScrollPane invStoreAttrSumScrollPane;
    public javax.swing.JTable invStoreAttrSumTable;
    public javax.swing.JTable invTable;
    public javax.swing.JPanel leftPanel;
    public javax.swing.JLabel listPriceLabel;
    public javax.swing.JTextField listPriceTextField;
    public javax.swing.JPanel lowerLeftPanel;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JTextField minPriceTextField;
    public javax.swing.JButton modifyButton;
    public javax.swing.JLabel netPriceLabel;
    public javax.swing.JTextField netPriceTextField;
    public javax.swing.JLabel pictureLabel;
    public javax.swing.JPanel pricePanel;
    public javax.swing.JTabbedPane priceTabbedPane;
    public javax.swing.JButton purgeButton;
    public javax.swing.JLabel quantityInformationLabel;
    public javax.swing.JPanel quantityInformationPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar quotEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar quotNoCodeEpbTableToolBar;
    public javax.swing.JPanel quotNoCodePanel;
    public javax.swing.JScrollPane quotNoCodeScrollPane;
    public javax.swing.JTable quotNoCodeTable;
    public javax.swing.JPanel quotPanel;
    public javax.swing.JScrollPane quotScrollPane;
    public javax.swing.JTable quotTable;
    public javax.swing.JButton removeButton;
    public javax.swing.JLabel retailListPriceLabel;
    public javax.swing.JTextField retailListPriceTextField;
    public javax.swing.JTextField retailNetPriceTextField;
    public javax.swing.JPanel retailSalepricePanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar retailSellingPriceBeanEpbTableToolBar;
    public javax.swing.JScrollPane retailSellingPriceBeanScrollPane;
    public javax.swing.JTable retailSellingPriceBeanTable;
    public javax.swing.JPanel rightPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar rncEpbTableToolBar;
    public com.solrolin.epbdtm.util.EpbTableToolBar rncNoCodeEpbTableToolBar;
    public javax.swing.JPanel rncNoCodePanel;
    public javax.swing.JScrollPane rncNoCodeScrollPane;
    public javax.swing.JTable rncNoCodeTable;
    public javax.swing.JPanel rncPanel;
    public javax.swing.JScrollPane rncScrollPane;
    public javax.swing.JTable rncTable;
    public javax.swing.JPanel salepricePanel;
    public javax.swing.JPanel salesHistoryLineBeanPanel;
    public javax.swing.JPanel salesHistoryNoCodePanel;
    public javax.swing.JTabbedPane salesHistoryNoCodetabbedPane;
    public javax.swing.JTabbedPane salesHistorytabbedPane;
    public javax.swing.JButton saveButton;
    public javax.swing.JLabel searchLabel;
    public javax.swing.JPanel searchPanel;
    public javax.swing.JTextField searchTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar sellingPriceBeanEpbTableToolBar;
    public javax.swing.JScrollPane sellingPriceBeanScrollPane;
    public javax.swing.JTable sellingPriceBeanTable;
    public javax.swing.JSeparator separator;
    public javax.swing.JPanel soNoCodePanel;
    public javax.swing.JPanel soPanel;
    public javax.swing.JSplitPane splitPane;
    public javax.swing.JLabel stkQtyLabel;
    public javax.swing.JTextField stkQtyTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkmasAltEpbTableToolBar;
    public javax.swing.JPanel stkmasAltPanel;
    public javax.swing.JScrollPane stkmasAltScrollPane;
    public javax.swing.JTable stkmasAltTable;
    public org.jdesktop.swingx.JXTaskPaneContainer stkmasAltTaskPaneContainer;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkmasEpbTableToolBar;
    public javax.swing.JPanel stkmasPanel;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkmasRetEpbTableToolBar;
    public javax.swing.JPanel stkmasRetPanel;
    public javax.swing.JScrollPane stkmasRetScrollPane;
    public javax.swing.JTable stkmasRetTable;
    public javax.swing.JScrollPane stkmasScrollPane;
    public javax.swing.JTable stkmasTable;
    public javax.swing.JCheckBox stkqtyAutoCheckBox;
    public com.solrolin.epbdtm.util.EpbTableToolBar stkqtyEpbTableToolBar;
    public javax.swing.JPanel stkqtyRetPanel;
    public javax.swing.JScrollPane stkqtyScrollPane;
    public javax.swing.JTable stkqtyTable;
    public javax.swing.JPanel storeAttrPanel;
    public org.jdesktop.swingx.JXTaskPane storeAttrTaskPane;
    public com.solrolin.epbrui.AttributeMatrixPanel storeAttributeMatrixPanel;
    public javax.swing.JTabbedPane tabbedPane;
    public com.solrolin.epbrui.UomComboBox uomComboBox;
    public javax.swing.JTextField uomIdTextField;
    public javax.swing.JLabel uomQtyLabel;
    public javax.swing.JTextField uomQtyTextField;
    public javax.swing.JTextField uomRatioTextField;
    public javax.swing.JPanel upperPanel;
    public javax.swing.JSplitPane verticalSplitPane;
    public javax.swing.JCheckBox wildcardCheckBox;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration

}
