package com.solrolin.app.procurepr.ui;
import com.bririren.pst.entity.PrPool;
import com.bririren.pst.entity.Supplier;
import com.solrolin.app.procurepr.internal.StoreRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;

public class PROCUREPR extends JInternalFrame implements EpbApplication{
    public JButton confirmButton;
    public JCheckBox wildcardCheckBox;
    public JTable prPoolViewTable;
    public JTable extendedPurchasePriceBeanTable;
    public EpbTableToolBar extendedPurchasePriceBeanEpbTableToolBar;
    public JTextField searchTextField;

    public PROCUREPR() {
        this(null);
    }

    public PROCUREPR(ApplicationHomeVariable applicationHomeVariable) {
        // preInit runs before initComponents, so the home variables are already set when the
        // components are built.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable(){
        return applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private final Map<String, Object> parameterMap = new HashMap<>();

    private final Map<String, Object> outputMap = new HashMap<>();

    private final PrPoolViewTableSelectionListener prPoolViewTableSelectionListener = new PrPoolViewTableSelectionListener();

    private final PrPoolTableSelectionListener prPoolTableSelectionListener = new PrPoolTableSelectionListener();

    private final PurchasePriceBeanTableMouseAdapter purchasePriceBeanTableMouseAdapter = new PurchasePriceBeanTableMouseAdapter();

    private final SearchTextFieldKeyAdapter searchTextFieldKeyAdapter = new SearchTextFieldKeyAdapter();

    private final static Font font = new Font("SanSerif", Font.BOLD, 12);

    private final FilteringThread filteringThread = new FilteringThread();

    private final HistoryFilteringThread historyFilteringThread = new HistoryFilteringThread();

    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();

    private final QtyFilteringThread qtyFilteringThread = new QtyFilteringThread();

    /**
     * This flag lets code that changes the pool view selection programmatically suppress the
     * selection listener.
     */
    private boolean breakPrPoolViewTableSelectionListener = false;

    /**
     * Queues a price filtering request for the selected pool view row.
     */
    private void priceTriggerFiltering() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
            int modelIndex = getModelIndex(prPoolViewTable);
            if (modelIndex >= 0 && modelIndex < epbTableModel.getRowCount()) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                String orgId = applicationHomeVariable.getHomeOrgId();
                String locId = applicationHomeVariable.getHomeLocId();
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                String suppId = componentBindingSourcePrPool.getSuppId();
                // A blank currency on the bound pool record falls back to the home currency of the
                // organisation.
                String currId = componentBindingSourcePrPool.getCurrId() != null && !"".equals(componentBindingSourcePrPool.getCurrId()) ? componentBindingSourcePrPool.getCurrId() : EpbCommonQueryUtility.getHomeCurrId(orgId);
                // The rate and price lookups are dated "now", not a document date.
                Date docDate = new Date(System.currentTimeMillis());
                BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                BigDecimal uomQty = componentBindingSourcePrPool.getUomQty();
                // Missing quantities default to 1 so that the price lookups still receive a usable
                // quantity.
                uomQty = uomQty == null ? BigDecimal.ONE : uomQty;
                String uom = columnToValueMapping.get("UOM") == null ? "" : (String) columnToValueMapping.get("UOM");
                BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
                BigDecimal stkQty = componentBindingSourcePrPool.getStkQty();
                stkQty = stkQty == null ? BigDecimal.ONE : stkQty;

                Map<String, Object> newColumnToValueMapping = new HashMap<>();
                newColumnToValueMapping.put("ORG_ID", orgId);
                newColumnToValueMapping.put("LOC_ID", locId);
                newColumnToValueMapping.put("STK_ID", stkId);
                newColumnToValueMapping.put("SUPP_ID", suppId);
                newColumnToValueMapping.put("CURR_ID", currId);
                newColumnToValueMapping.put("CURR_RATE", currRate);
                newColumnToValueMapping.put("DOC_DATE", docDate);
                newColumnToValueMapping.put("UOM_QTY", uomQty);
                newColumnToValueMapping.put("UOM", uom);
                newColumnToValueMapping.put("UOM_RATIO", uomRatio);
                newColumnToValueMapping.put("STK_QTY", stkQty);

                // The request goes in at index 0, because the price thread reads only the head. It
                // clears the whole list after each pass, so requests queued in between are dropped
                // in favour of the newest.
                priceFilteringThread.filteringMaps.add(0, newColumnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Polls the newest search string and refills the pool view table.
     */
    private final class FilteringThread extends Thread {

        private final Vector<String> filteringStrings;
        private String cachedFilteringString;
        private boolean isStopScheduled;

        private FilteringThread() {
            this.filteringStrings = new Vector<>();
            this.cachedFilteringString = "";
            this.isStopScheduled = false;
        }

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // Each pass sleeps first, so a newly queued string is picked up within about
                    // 500 ms. Setting the stop flag ends the loop at the next wake-up.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    } else {
                        filter();
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringStrings.isEmpty()) {
                    return;
                } else {
                    //get newest filtering string
                    String filteringString = filteringStrings.get(0);
                    // An unchanged string is skipped, so polling every 500 ms does not re-query
                    // the same search.
                    if (cachedFilteringString.equals(filteringString)) {
                        return;
                    } else if (!synData()) {
                        return;
                    }
                    //clear table
                    System.out.println("CLEARING TABLE");
                    EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
                    // The table is cleared before the cache is updated. A blank search therefore
                    // leaves the table empty instead of showing the previous results.
                    epbTableModel.cleanUp();
                    //update cache
                    cachedFilteringString = filteringString;
                    if (cachedFilteringString.trim().length() == 0) {
                        return;
                    } else {
                        //fill table
                        System.out.println("FILLING TABLE");
                        String filteringQueryString = buildSql(cachedFilteringString);
                        System.out.println("FilteringString:" + filteringQueryString);
                        // buildSql returns an empty string only when it failed. In that case the
                        // table stays empty, but the string is already cached, so it is not
                        // retried until the text changes.
                        if (!"".equals(filteringQueryString)) {
                            epbTableModel.query(filteringQueryString);
                        } else {
                            return;
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * Polls the newest price filtering request and refills the purchase price table.
     */
    private final class PriceFilteringThread extends Thread {

        private final List<Map<String, Object>> filteringMaps;
        private Map<String, Object> filteringMap;
        private boolean isStopScheduled;

        private PriceFilteringThread() {
            this.filteringMaps = new ArrayList<>();
            this.filteringMap = new HashMap<>();
            this.isStopScheduled = false;
        }

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The loop polls every 500 ms. A stop request takes effect after the current
                    // sleep and any running filter() finish.
                    Thread.sleep(500);
                    if (isStopScheduled) {
                        break;
                    } else {
                        filter();
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                System.out.println("THREAD FINISHED");
            }
        }

        private void filter() {
            try {
                if (filteringMaps.isEmpty()) {
                    return;
                } else {
                    //get newest filtering Map
                    Map<String, Object> currFilteringMap = filteringMaps.get(0);
                    if (currFilteringMap == null) {
                        return;
                    } else if (filteringMap.equals(currFilteringMap)) {
                        return;
                    } else {
                        //clear table
                        System.out.println("CLEARING TABLE");
                        EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
                        epbTableModel.cleanUp();
                        //reload the empty column structure
                        epbTableModel.query("SELECT SUPP_ID,SUPP_ID AS SUPP_NAME,0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,0 AS DISC_NUM,0 AS LIST_PRICE,NULL AS PRICE_BOOK_START_DATE,NULL AS PRICE_BOOK_END_DATE,NULL AS PRICE_BOOK_DOC_ID,NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_REC_KEY,NULL AS DISC_CHR,NULL AS UOM,1 AS UOM_RATIO,CURR_ID,REC_KEY, NULL AS PB_CODE, 0.00 AS PB_PRICE FROM SUPPLIER WHERE 1 = 2");
                        // The code waits for the empty query to finish, so that its completion
                        // cannot wipe out or reorder the rows added next.
                        while (epbTableModel.getDataModel().isWorking()) {
                            Thread.sleep(100);
                        }
                        //update cache
                        filteringMap = currFilteringMap;
                        if (filteringMap == null) {
                            return;
                        } else {
                            //fill table
                            System.out.println("FILLING TABLE");
                            //set supp_id
                            String suppId = filteringMap.get("SUPP_ID") == null ? null : (String) filteringMap.get("SUPP_ID");
                            //set curr_id

                            String currId = filteringMap.get("CURR_ID") == null ? null : (String) filteringMap.get("CURR_ID");

                            //set stk_id
                            String stkId = filteringMap.get("STK_ID") == null ? null : (String) filteringMap.get("STK_ID");
                            //set org_id
                            String orgId = filteringMap.get("ORG_ID") == null ? null : (String) filteringMap.get("ORG_ID");
                            // set loc_id
                            String locId = filteringMap.get("LOC_ID") == null ? null : (String) filteringMap.get("LOC_ID");
                            //set uom
                            String uom = filteringMap.get("UOM") == null ? null : (String) filteringMap.get("UOM");
                            //set uom_qty
                            BigDecimal uomQty = filteringMap.get("UOM_QTY") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("UOM_QTY");
                            //set uom_ratio
                            BigDecimal uomRatio = filteringMap.get("UOM_RATIO") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("UOM_RATIO");
                            //set stk_qty
                            BigDecimal stkQty = filteringMap.get("STK_QTY") == null ? BigDecimal.ONE : (BigDecimal) filteringMap.get("STK_QTY");
                            //set doc_date
                            Date docDate = filteringMap.get("DOC_DATE") == null ? new Date(System.currentTimeMillis()) : (Date) filteringMap.get("DOC_DATE");

                            // With no supplier on the pool record, prices are gathered across
                            // suppliers. Each row then takes its supplier and currency from the
                            // lookup result instead of from the request.
                            if (suppId == null || "".equals(suppId)) {
                                List<SuppInfoBean> suppInfoBeans = GetSuppInfo.getSuppInfos("PRNN", orgId, locId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, stkQty);

                                if (suppInfoBeans == null || suppInfoBeans.isEmpty()) {
                                    return;
                                } else {
                                    //fill the table
                                    for (SuppInfoBean suppInfoBean : suppInfoBeans) {
                                        Map<String, Object> columnToValueMapping = new HashMap<>();
                                        columnToValueMapping.put("QTY1", suppInfoBean.getQty1());
                                        columnToValueMapping.put("QTY2", suppInfoBean.getQty2());
                                        columnToValueMapping.put("NET_PRICE", suppInfoBean.getNetPrice());
                                        columnToValueMapping.put("LIST_PRICE", suppInfoBean.getListPrice());
                                        columnToValueMapping.put("DISC_CHR", suppInfoBean.getDiscChr());
                                        columnToValueMapping.put("DISC_NUM", suppInfoBean.getDiscNum());
                                        columnToValueMapping.put("PRICE_BOOK_START_DATE", suppInfoBean.getPriceBookStartDate());
                                        columnToValueMapping.put("PRICE_BOOK_END_DATE", suppInfoBean.getPriceBookEndDate());
                                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", suppInfoBean.getPriceBookAppCode());
                                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", suppInfoBean.getPriceBookDocId());
                                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", suppInfoBean.getPriceBookRecKey());
                                        columnToValueMapping.put("CURR_ID", suppInfoBean.getCurrId());
                                        columnToValueMapping.put("SUPP_ID", suppInfoBean.getSuppId());
                                        columnToValueMapping.put("PB_CODE", suppInfoBean.getPbCode());
                                        columnToValueMapping.put("PB_PRICE", suppInfoBean.getPbPrice());

                                        if (suppInfoBean.getSuppId() != null) {
                                            // The supplier name is looked up per row within the
                                            // request's org. If no supplier is found, SUPP_NAME is
                                            // left unset.
                                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppInfoBean.getSuppId(), orgId}));
                                            if (supplier != null) {
                                                columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                            }
                                        }
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }

                            } else {
                                // With a fixed supplier, only that supplier's prices are listed.
                                // Every row is labelled with the requested supplier and currency.
                                List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, suppId, docDate, currId, "S", stkId, uomQty, uomRatio, stkQty);
                                if (purchasePriceBeans == null || purchasePriceBeans.isEmpty()) {
                                    return;
                                } else {
                                    for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                                        Map<String, Object> columnToValueMapping = new HashMap<>();
                                        columnToValueMapping.put("QTY1", purchasePriceBean.getQty1());
                                        columnToValueMapping.put("QTY2", purchasePriceBean.getQty2());
                                        columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
                                        columnToValueMapping.put("LIST_PRICE", purchasePriceBean.getListPrice());
                                        columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
                                        columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
                                        columnToValueMapping.put("PRICE_BOOK_START_DATE", purchasePriceBean.getPriceBookStartDate());
                                        columnToValueMapping.put("PRICE_BOOK_END_DATE", purchasePriceBean.getPriceBookEndDate());
                                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", purchasePriceBean.getPriceBookAppCode());
                                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", purchasePriceBean.getPriceBookDocId());
                                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", purchasePriceBean.getPriceBookRecKey());
                                        columnToValueMapping.put("CURR_ID", currId);
                                        columnToValueMapping.put("SUPP_ID", suppId);
                                        columnToValueMapping.put("PB_CODE", purchasePriceBean.getPbCode());
                                        columnToValueMapping.put("PB_PRICE", purchasePriceBean.getPbPrice());

                                        if (suppId != null) {
                                            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
                                            if (supplier != null) {
                                                columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                            }
                                        }
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }

                            }
                        }
                    }
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            } finally {
                // The list is always cleared, whether the pass succeeded, returned early or threw,
                // so each batch of requests is consumed only once.
                filteringMaps.clear();
            }
        }

        private void scheduleStop() {
            isStopScheduled = true;
        }
    }

    /**
     * Queues the current search text for the filtering thread.
     */
    private void triggerFiltering() {
        try {
            // With the wildcard box ticked, every space becomes a SQL wildcard and the text is
            // wrapped in %, so "red pen" becomes "%RED%PEN%". Without it the upper-cased text is
            // matched as typed.
            String filteringString = wildcardCheckBox.isSelected() ? "%" + searchTextField.getText().toUpperCase().replaceAll(" ", "%") + "%" : searchTextField.getText().toUpperCase();
            // The newest string goes in at index 0, because the filtering thread only ever reads
            // index 0. Older entries stay in the vector but are never looked at again.
            filteringThread.filteringStrings.add(0, filteringString);
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Builds the pool view query for the search string; returns an empty string on failure.
     */
    private String buildSql(String filteringString) {
        try {
            //set org_id
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String orgIdClause = "\b(ORG_ID = '" + orgId + "')";
            //site_num
            final String siteNumClause = "\b(SITE_NUM = '" + EpbSharedObjects.getSiteNum() + "')";
            //user_id
            final String userId = applicationHomeVariable.getHomeUserId();
            final String userIdClause = "\b(USER_ID = '" + userId + "')";
            //build filtering phase, quotes escaped for the SQL literal
            final String val = filteringString == null ? null : filteringString.replace("'", "''");
            final String addClause;
            // Null or empty text yields the always-false condition 1=2, so no rows are returned.
            if (val == null || "".equals(val)) {
                addClause = "\b1=2";
            } else if ("%".equals(val)) {
                addClause = "\b1=1";
            } else {
                // The same pattern is tested against each searchable column, so a match in any one
                // of them selects the row.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\b(UPPER(PLU_ID) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STK_ID)  LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(NAME) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(MODEL) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR1) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR2) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR3) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR4) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(STKATTR5) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(UOM) LIKE '").append(val).append("' ");
                stringBuilder.append("OR UPPER(UOM_ID) LIKE '").append(val).append("') ");
                addClause = stringBuilder.toString();
            }

            // The org, site and user clauses always apply, so the search only narrows rows within
            // the current user's own pool.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "PR_POOL_VIEW",
                    new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "STK_ID", "UOM", "UOM_RATIO", "STK_QTY", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "ORG_ID", "LINE_TYPE", "HANDLE_TYPE", "SITE_NUM", "USER_ID"},
                    new String[]{orgIdClause, siteNumClause, userIdClause, addClause},
                    new String[]{null, null, null, null},
                    new Object[]{null, null, null, null},
                    null, null, new String[]{"PLU_ID"},
                    new boolean[]{true});

            return sql;
        } catch (Throwable th) {
            return "";
        }
    }

    private final StoreRenderingConvertor storeRenderingConvertor = new StoreRenderingConvertor();
    private final PrPoolTableCellEditorListener prPoolTableTableCellEditorListener = new PrPoolTableCellEditorListener();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    /**
     * This holds the quantity being edited, with zero until an edit starts.
     */
    private BigDecimal editingConfirmUomQty = BigDecimal.ZERO;
    private BigDecimal editingRecKey = null;
    /**
     * "N" is the default value until it is set elsewhere.
     */
    private String qtyContSetId = "N";

    public JButton autoConfirmButton;
    private PrPool componentBindingSourcePrPool;
    public JLabel confirmUomQtyLabel;
    public JTextField confirmUomQtyTextField;
    public JXTaskPaneContainer confirmedItemsTaskPaneContainer;
    public JPanel consolidatedItemsPanel;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JPanel detailPanel;
    public JXTaskPane detailTaskPane;
    public JTextField discNumTextField;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JLabel dualLabel1;
    public JLabel dualLabel2;
    public JLabel dualLabel3;
    public JLabel dualLabel4;
    public JLabel dualLabel5;
    public JLabel dualLabel6;
    public JLabel dualLabel7;
}
