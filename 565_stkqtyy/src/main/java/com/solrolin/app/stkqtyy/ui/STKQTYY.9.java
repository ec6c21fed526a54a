package com.solrolin.app.stkqtyy.ui;
import com.solrolin.app.stkqtyy.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class STKQTYY extends JInternalFrame implements EpbApplication {
    
    /**
     * Polls every 500 ms for the newest search text and reloads the stock table when that text
     * changes. This runs off the event thread, so typing never waits on the query.
     */
    private final class FilteringThread extends Thread {
        
        @Override
        public void run() {
            
            System.out.println("THREAD STARTED");
            
            try {
                
                // The loop ends only when scheduleStop has been called, or when any throwable
                // escapes and ends the thread for good. A later search would then have no thread
                // left to run it.
                while (true) {
                    
                    Thread.sleep(500);
                    // The stop flag is checked only after the sleep, so stopping can take up to
                    // one 500 ms interval.
                    if (this.isStopScheduled) {
                        return;
                    }
                    
                    this.filter();
                    
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }
        
        private void filter() {
            
            try {
                
                if (this.filteringStrings.isEmpty()) {
                    return;
                }
                
                // Only the newest entry at index 0 is read. Older entries stay in the vector and
                // are never removed here.
                String filteringString = this.filteringStrings.get(0);
                // If the newest text equals what was last applied, the table is left alone. This
                // keeps a repeated poll from clearing and refilling the table every half second.
                if (this.cachedFilteringString.equals(filteringString)) {
                    return;
                }
                
                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) STKQTYY.this.stkmasTable.getModel();
                // The table is cleared before the cached text is updated. A blank search therefore
                // leaves the table empty instead of running a query.
                epbTableModel.cleanUp();
                
                this.cachedFilteringString = filteringString;
                
                // Whitespace-only text clears the table and is still cached, so it is not cleared
                // again on the next poll.
                if (this.cachedFilteringString.trim().length() == 0) {
                    return;
                }
                
                System.out.println("FILLING TABLE");
                String filteringQueryString = STKQTYY.this.buildSql(cachedFilteringString);
                // buildSql returns an empty string when it fails, so an empty query here means no
                // rows are loaded.
                if ("".equals(filteringQueryString)) {
                    return;
                }
                
                epbTableModel.query(filteringQueryString);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }
        
        private void scheduleStop() {
            this.isStopScheduled = true;
        }
        
        /**
         * A Vector is used so the UI thread can add entries while this thread reads them.
         */
        private final Vector<String> filteringStrings = new Vector<String>();
        private String cachedFilteringString = "";
        /**
         * This flag is written by the caller of scheduleStop and read by this thread. It is not
         * volatile.
         */
        private boolean isStopScheduled = false;
    }
    
    private void triggerFiltering() {
        try {
            // With the wildcard box ticked, spaces become % and the text is wrapped in %, so "red
            // box" turns into "%RED%BOX%". Unticked, the upper-cased text is matched as typed. New
            // text goes to index 0 so the filter thread always sees the newest entry first.
            String filteringString = this.wildcardCheckBox.isSelected() ? "%" + this.searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : this.searchTextField.getText().toUpperCase();
            this.filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Builds the stock-master query for the home org, the sale status list and the user's category
     * control, plus an OR of LIKE tests over the code, name, model, unit, attribute, brand and
     * category columns. It returns an empty string on any failure.
     */
    private String buildSql(String filteringString) {
        
        try {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
            // The copied variable uses app code STKMAS, so the status and category clauses are
            // worked out for that code and not for this screen. The copy keeps this screen's own
            // variable unchanged.
            modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
            String salesStatusClause = EpbCommonSysUtility.getSaleItemStatus(modifiedApplicationHomeVariable);
            String userControlCatClause = EpbCommonQueryUtility.getUserControlCatClause(modifiedApplicationHomeVariable, "A");
            // Rows match when their org is null, empty, the home org, or the master org of the
            // home org.
            String orgIdClause = "(A.ORG_ID IS NULL OR A.ORG_ID = '" + "' OR A.ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' OR A.ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' ))";
            String val = filteringString;
            // With an empty search or a bare "%", only the sale status filter is added. If there
            // is no status list, nothing is added.
            if (val == null || "".equals(val) || "%".equals(val)) {
                val = salesStatusClause == null || "".equals(salesStatusClause) ? "" : " AND A.STATUS_FLG IN (" + salesStatusClause + ") ";
            } else {
                // quotes in the search text are doubled so they stay inside the SQL literals
                val = val.replace("'", "''");
                val = " AND (UPPER(A.STK_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.NAME) LIKE '" + val + "' "
                    + "OR UPPER(A.MODEL) LIKE '" + val + "' "
                    + "OR UPPER(A.UOM_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR1_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR2_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR3_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR4_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.STKATTR5_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.UNIT_WEIGHT_UOM) LIKE '" + val + "' "
                    + "OR UPPER(A.BRAND_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT1_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT2_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT3_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT4_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT5_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT6_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT7_ID) LIKE '" + val + "' "
                    + "OR UPPER(A.CAT8_ID) LIKE '" + val + "')"
                    + (salesStatusClause == null || "".equals(salesStatusClause) ? "" : " AND A.STATUS_FLG IN (" + salesStatusClause + ") ");
            }
            // The *_NAME columns repeat the ID columns. The level columns are per-org subqueries
            // on STKMAS_LEVEL for the home org, and each one is null when that org has no row.
            String sql = "SELECT A.STK_ID AS STK_ID, A.NAME AS NAME, A.MODEL AS MODEL, A.UOM_ID AS UOM_ID, A.STKATTR1_ID AS STKATTR1_ID, A.STKATTR2_ID AS STKATTR2_ID, A.STKATTR3_ID AS STKATTR3_ID, A.STKATTR4_ID AS STKATTR4_ID, A.STKATTR5_ID AS STKATTR5_ID, A.UNIT_WEIGHT AS UNIT_WEIGHT, A.UNIT_WEIGHT_UOM AS UNIT_WEIGHT_UOM, A.VOLUMN AS VOLUMN, A.BRAND_ID AS BRAND_ID, A.CAT1_ID AS CAT1_ID, A.CAT2_ID AS CAT2_ID, A.CAT3_ID AS CAT3_ID, A.CAT4_ID AS CAT4_ID, A.CAT5_ID AS CAT5_ID, A.CAT6_ID AS CAT6_ID, A.CAT7_ID AS CAT7_ID, A.CAT8_ID AS CAT8_ID, A.LINE_TYPE AS LINE_TYPE, A.REC_KEY AS REC_KEY, A.RETAIL_LIST_PRICE AS RETAIL_LIST_PRICE, A.RETAIL_NET_PRICE AS RETAIL_NET_PRICE, A.BRAND_ID AS BRAND_NAME, A.CAT1_ID AS CAT1_NAME, A.CAT2_ID AS CAT2_NAME, A.CAT3_ID AS CAT3_NAME, A.CAT4_ID AS CAT4_NAME, A.CAT5_ID AS CAT5_NAME, A.CAT6_ID AS CAT6_NAME, A.CAT7_ID AS CAT7_NAME, A.CAT8_ID AS CAT8_NAME, A.HS_ID AS HS_ID, (SELECT MIN_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_STK_LEVEL, " +
                    "(SELECT MAX_STK_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MAX_STK_LEVEL, " +
                    "(SELECT REORDER_LEVEL FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS REORDER_LEVEL, " +
                    "(SELECT MIN_ORDER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_ORDER_QTY, " +
                    "(SELECT MIN_TRIGER_QTY FROM STKMAS_LEVEL WHERE ORG_ID = '" + applicationHomeVariable.getHomeOrgId() + "' AND STK_ID = A.STK_ID) AS MIN_TRIGER_QTY, A.STD_COST AS STD_COST FROM STKMAS A WHERE " + orgIdClause + val + " " + userControlCatClause + " ORDER BY A.STK_ID ASC";
            
            return sql;
        } catch (Throwable throwable) {
            // failures are not reported; an empty query means nothing is loaded
        }
        return "";
    }
    
    /**
     * Loads the stock movement lines for the selected stock, the store picked in the
     * store/attribute summary, and the queried attributes. Only rows with status E and a non-zero
     * quantity are loaded, newest document date first.
     */
    private final class InvpostlineGetterThread extends Thread {
        
        @Override
        public void run() {
            try {
                EpbTableModel invStoreAttrEpbTableModel = (EpbTableModel) STKQTYY.this.invStoreAttrSumTable.getModel();
                int modelIndex = STKQTYY.this.getModelIndex(STKQTYY.this.invStoreAttrSumTable);
                // With no row selected in the summary table, nothing is loaded and the refresh
                // flag stays as it was.
                if (modelIndex == -1) {
                    return;
                }
                Map<String, Object> columnToValueMapping = invStoreAttrEpbTableModel.getColumnToValueMapping(modelIndex);
                // A missing STORE_ID becomes "", which is still passed as an equality value.
                String storeId = columnToValueMapping.get("STORE_ID") == null ? "" : columnToValueMapping.get("STORE_ID").toString();
                
                String stkId = STKQTYY.this.queryStkId;
                String stkattr1 = STKQTYY.this.queryStkattr1;
                String stkattr2 = STKQTYY.this.queryStkattr2;
                String stkattr3 = STKQTYY.this.queryStkattr3;
                String stkattr4 = STKQTYY.this.queryStkattr4;
                String stkattr5 = STKQTYY.this.queryStkattr5;

                // An attribute that is null, empty or "*" matches anything. A null attribute
                // column is read as '*' through NVL, so rows without that attribute still match.
                // The leading \b marks the string as a ready-made clause, and the matching
                // operator and value entries are null.
                String stkattrClause = "\bNVL(STKATTR1,'*') LIKE '"+(stkattr1 == null || "".equals(stkattr1) || "*".equals(stkattr1)?"%":stkattr1.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR2,'*') LIKE '"+(stkattr2 == null || "".equals(stkattr2) || "*".equals(stkattr2)?"%":stkattr2.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR3,'*') LIKE '"+(stkattr3 == null || "".equals(stkattr3) || "*".equals(stkattr3)?"%":stkattr3.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR4,'*') LIKE '"+(stkattr4 == null || "".equals(stkattr4) || "*".equals(stkattr4)?"%":stkattr4.replace("'", "''"))+"' "
                        +"AND NVL(STKATTR5,'*') LIKE '"+(stkattr5 == null || "".equals(stkattr5) || "*".equals(stkattr5)?"%":stkattr5.replace("'", "''"))+"' ";
                
                // DECODE turns the quantities into signed values: MOVE_FLG 'I' keeps the sign, and
                // any other flag negates it. For example, an out-move of 5 shows as -5.
                String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVPOSTLINE",
                    new String[] {"ORI_IN_DATE", "DECODE(MOVE_FLG,'I',1,-1) * STK_QTY AS STK_QTY", "SRC_CODE", "SRC_DOC_ID", "USER_ID", "USER_ID AS USER_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "DOC_DATE", "MOVE_FLG", "LINE_NO", "FYEAR", "FPERIOD", "STK_ID", "STORE_ID", "DOC_ID", "DECODE(MOVE_FLG,'I',1,-1) * UOM_QTY AS UOM_QTY", "UOM", "UOM_RATIO", "UOM_ID", "STATUS_FLG", "CURR_ID", "CURR_RATE", "SRC_PRICE", "QTYAREA_ID", "VALAREA_ID", "INVMOVE_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "DEPT_ID", "PROJ_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "VSL_ID", "MARKING", "ORG_ID", "LOC_ID", "REC_KEY", "SRC_LINE_REC_KEY", "SRC_REC_KEY", "INV_POST_KEY", "INVMOVE_ID AS INVMOVE_NAME"},
                    new String[] {"STATUS_FLG", "STK_ID", "STORE_ID", stkattrClause, "\bSTK_QTY != 0"},
                    new String[] {"=", "=", "=", null, null},
                    new Object[] {"E", stkId, storeId, null, null},
                    null,
                    null,
                    new String[] {"DOC_DATE"},
                    new boolean[] {false});
                EpbTableModel epbTableModel = (EpbTableModel) STKQTYY.this.invpostlineTable.getModel();
                epbTableModel.query(sql);
                // Set only after a successful query, so a failed load leaves the flag unchanged.
                STKQTYY.this.isReFreshInvpostline = true;
            } catch (Throwable throwable) {
                // An interrupt is printed and not shown to the user. Every other error is logged
                // and shown.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                    return;
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }

    
    private Icon stkIcon = null;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final Map<String, Object> outputMap = new HashMap<String, Object>();
  
    
    private final StkmasTableSelectionListener stkmasTableSelectionListener = new StkmasTableSelectionListener();
    private final InvStoreAttrSumTableSelectionListener invStoreAttrSumTableSelectionListener = new InvStoreAttrSumTableSelectionListener();
    private final JTableCacheTableDataModelListener jTableCacheTableDataModelListener = new JTableCacheTableDataModelListener();

    private final InvStoreAttrSumTableMouseAdapter invStoreAttrSumTableMouseAdapter = new InvStoreAttrSumTableMouseAdapter();

    private final StkmasRetTableSelectionListener stkmasRetTableSelectionListener = new StkmasRetTableSelectionListener();
    private final StkmasAltTableSelectionListener stkmasAltTableSelectionListener = new StkmasAltTableSelectionListener();
    private final StkmasRetTableMouseAdapter stkmasRetTableMouseAdapter = new StkmasRetTableMouseAdapter();
    private final StkmasAltTableMouseAdapter stkmasAltTableMouseAdapter = new StkmasAltTableMouseAdapter();
    
    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();
   
    private final FilteringThread filteringThread = new FilteringThread();

    private InvpostlineGetterThread invpostlineGetterThread = null;

    private final CustomRenderingConvertor customerRenderingConvertor = new CustomRenderingConvertor();

    /**
     * Not placed on the form here. The cache data-model listener is created next to it.
     */
    private final JTable cachedJTable = new JTable();


    private String queryStkId;
    private String queryName;
    private String queryStkattr1;
    private String queryStkattr2;
    private String queryStkattr3;
    private String queryStkattr4;
    private String queryStkattr5;


    
    private int tabIndex = 0;

    boolean isReFreshStkqty = false;
    boolean isReFreshInvpostline = false;
    boolean isReFreshInvqty = false;
    boolean isReFreshStkqty2 = false;
    boolean isReFreshWhbin = false;
    BigDecimal onhandQtyInit= BigDecimal.ZERO;
    
    /**
     * This field is static, so it is shared by every open instance of this frame.
     */
    private static String invattrSetId = "N";
 
    private static final Character YES= new Character('Y');

    public JLabel atdQtyLabel;
    public JTextField atdQtyTextField;
    public JLabel atpQtyLabel;
    public JTextField atpQtyTextField;
    public EpbTableToolBar attachmentEpbTableToolBar;
    public JPanel attachmentPanel;
    public JScrollPane attachmentScrollPane;
    public JTable attachmentTable;
    public AttributeMatrixPanel attributeMatrixPanel;
    public JPanel attributePanel;
    public JXTaskPane attributeTaskPane;
    public JXTaskPaneContainer attributeTaskPaneContainer;
    public JLabel backorderQtyLabel;
    public JTextField backorderQtyTextField;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JPanel forecastPanel;
    public JLabel grAllocateQtyLabel;
    public JTextField grAllocateQtyTextField;
    public JSplitPane innerSplitPane;
    public JPanel invStoreAttrPanel;
    public EpbTableToolBar invStoreAttrSumEpbTableToolBar;
    public JScrollPane invStoreAttrSumScrollPane;
    public JTable invStoreAttrSumTable;
    public EpbTableToolBar invpostlineEpbTableToolBar;
    public JScrollPane invpostlineScrollPane;
    public JTable invpostlineTable;
    public EpbTableToolBar invqtyEpbTableToolBar;
    public JPanel invqtyPanel;
    public JScrollPane invqtyScrollPane;
    public JTable invqtyTable;
    public JLabel iqcQtyLabel;
    public JTextField iqcQtyTextField;
    public JPanel leftPanel;
    public JLabel locatedQtyLabel;
    public JTextField locatedQtyTextField;
    public JPanel lowerPanel;
    public JPanel mainPanel;
    public JLabel onhandQtyLabel;
    public JTextField onhandQtyTextField;
    public JLabel pickQtyLabel;
    public JTextField pickQtyTextField;
    public JLabel pictureLabel;
    public JPanel picturePanel;
    public JLabel poAllocateQtyLabel;
    public JTextField poAllocateQtyTextField;
    public JLabel poQtyLabel;
    public JTextField poQtyTextField;
    public JLabel prQtyLabel;
    public JTextField prQtyTextField;
    public JPanel queryPanel;
    public JLabel resQtyLabel;
    public JTextField resQtyTextField;
    public JLabel resdoQtyLabel;
    public JTextField resdoQtyTextField;
    public JPanel rightPanel;
    public JLabel searchLabel;
    public JTextField searchTextField;
    public JSplitPane splitPane;
    public JLabel ssAllocateQtyLabel;
    public JTextField ssAllocateQtyTextField;
    public JLabel ssQtyLabel;
    public JTextField ssQtyTextField;
    public EpbTableToolBar stkmasAltEpbTableToolBar;
    public JPanel stkmasAltPanel;
    public JScrollPane stkmasAltScrollPane;
    public JTable stkmasAltTable;
    public JPanel stkmasPanel;
    public EpbTableToolBar stkmasRetEpbTableToolBar;
    public JPanel stkmasRetPanel;
    public JScrollPane stkmasRetScrollPane;
    public JTable stkmasRetTable;
    public JTable stkmasTable;
    public EpbTableToolBar stkqty2EpbTableToolBar;
    public JScrollPane stkqty2ScrollPane;
    public JTable stkqty2Table;
    public EpbTableToolBar stkqtyEpbTableToolBar;
    public JPanel stkqtyRetPanel;
    public JScrollPane stkqtyScrollPane;
    public JTable stkqtyTable;
    public EpbTableToolBar stockEpbTableToolBar;
    public JLabel stockLabel;
    public JLabel stockQtyLabel;
    public JScrollPane stockScrollPane;
    public JTabbedPane tabbedPane;
    public JPanel totalPanel;
    public JXTaskPane totalTaskPane;
    public JXTaskPaneContainer totalTaskPaneContainer;
    public JPanel transactionPanel;
    public JLabel trnQtyLabel;
    public JTextField trnQtyTextField;
    public EpbTableToolBar whbinEpbTableToolBar;
    public JPanel whbinPanel;
    public JScrollPane whbinScrollPane;
    public JTable whbinTable;
    public JCheckBox wildcardCheckBox;
    public JLabel wipQtyLabel;
    public JTextField wipQtyTextField;
    public JLabel woQtyLabel;
    public JTextField woQtyTextField;

    /**
     * With a null home variable, preInit receives null.
     */
    public STKQTYY() {
        this(null);
    }

    /**
     * The order preInit, initComponents, postInit is kept so that setup before and after the
     * generated layout runs around it.
     */
    public STKQTYY(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the frame's own instance, not a copy, so changes made by the caller affect this
     * screen.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
}
