/*
 * Fills a price table in the background with the prices for one stock item. retrievePrice first
 * cancels any earlier PriceRetrieverThread and empties the price table. It then takes the item
 * from the single selected stock-master row, or else from the selected row of the selected-lines
 * table. Account, currency and date come from the header entity in parameterMap, or for POSN from
 * the home currency and today; quantities come from the bound line bean. A new thread holding
 * these values waits 200 ms, calls the POS, sales or purchase price utility, and adds one row per
 * returned price bean.
 */
package com.solrolin.app.ginputx.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

public class PriceRetrieverModule {
    
    /**
     * Stock-master search results; a single selected row here wins over the selected-lines table
     * as the source of the item.
     */
    private final JTable stkmasTable;
    private final List<LineBean> selectedLineBeanList;
    private final JTable selectedLineBeanTable;
    /**
     * Output table whose EpbTableModel is cleared by retrievePrice and filled by the worker
     * thread.
     */
    private final JTable sellingPriceBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Expected to hold the document header under "HEADER_ENTITY_INSTANCE"; account, currency, rate
     * and date are read from it for every type except POSN.
     */
    private final Map<String, Object> parameterMap;
    /**
     * Supplies uomQty, uomRatio and stkQty for every request, whichever table the item came from.
     */
    private final LineBean componentBindingSourceLineBean;
    
    /**
     * Latest started worker, replaced only by retrievePrice; kept so the next call can cancel it
     * before starting another.
     */
    private PriceRetrieverThread priceRetrieverThread;
    
    /**
     * Returns -1 when the selection count is not exactly one, or when anything throws. Otherwise
     * the view row goes through convertRowIndexToModel, because a sorted or filtered table shows
     * rows in a different order than the model holds them.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1)
                return -1;
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }
    
    /**
     * inputType must be "SALES", "PURCHASE" or "POSN". Cancelling and clearing run before any
     * check, so a missing selection or an unknown type leaves the price table empty and starts no
     * thread.
     */
    public void retrievePrice(String inputType) {
        try {
            // The interrupt wakes the worker out of its 200 ms sleep. The flag covers a worker
            // already inside a price query, which checks it after the query returns and then adds
            // no rows.
            if (priceRetrieverThread != null) {
                priceRetrieverThread.cancelled = true;
                priceRetrieverThread.interrupt();
            }
            EpbTableModel epbTableModel = ((EpbTableModel)sellingPriceBeanTable.getModel());
            // Rows are removed from the last index down, so removing one never shifts the index of
            // a row still to be removed.
            for (int j = epbTableModel.getRowCount() - 1; j >= 0; j--)
                epbTableModel.removeRow(j);
            
            LineBean lineBean = null;
            
            int modelIndex = getModelIndex(stkmasTable);
            // Starts as an empty map rather than null, so the STK_ID lookup further down is safe
            // when the item comes from a selected line.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel)stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                
            } else {
                // getSelectedRow gives a view index; it is converted to a model index at the list
                // lookup because selectedLineBeanList follows model order.
                int modelIndexSelectedLineBean = selectedLineBeanTable.getSelectedRow();
                if (modelIndexSelectedLineBean == -1)
                    return;
                lineBean = selectedLineBeanList.get(selectedLineBeanTable.convertRowIndexToModel(modelIndexSelectedLineBean));
            }
            // Only the stock-master path can reach this with a null mapping, since lineBean stays
            // null there; on the selected-line path lineBean is already set.
            if (columnToValueMapping == null && lineBean == null)
                return;
            
            Object entityInstance = parameterMap.get("HEADER_ENTITY_INSTANCE");
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            
            // A STK_ID in the mapping wins. On the selected-line path the map is empty, get
            // returns null, and the line bean's stkId is used.
            String stkId = (columnToValueMapping.get("STK_ID") == null) ? lineBean.getStkId() : columnToValueMapping.get("STK_ID").toString();
            String accId;
            String empId;
            String saletypeId;
            boolean isSales;
            // SALES reads custId, empId and saletypeId from the header; PURCHASE reads suppId and
            // sets isSales false; POSN uses an empty account but still counts as a sale. Any other
            // type returns.
            if ("SALES".equals(inputType)) {
                accId = (String)EpbBeansUtility.parse(entityInstance, "custId");
                empId = (String)EpbBeansUtility.parse(entityInstance, "empId", false);
                saletypeId = (String)EpbBeansUtility.parse(entityInstance, "saletypeId", false);
                isSales = true;
            } else if ("PURCHASE".equals(inputType)) {
                accId = (String)EpbBeansUtility.parse(entityInstance, "suppId");
                empId = null;
                saletypeId = null;
                isSales = false;
            } else if ("POSN".equals(inputType)) {
                accId = "";
                empId = null;
                saletypeId = null;
                isSales = true;
            } else {
                return;
            }
            
            String currId;
            BigDecimal currRate;
            Date docDate;
            // POSN does not read the header at all: the home currency for the org, a rate of 1 and
            // the current time stand in for currency, rate and document date.
            if ("POSN".equals(inputType)) {
                currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                currRate = new BigDecimal("1");
                docDate = new Date();
            } else {
                currId = (String)EpbBeansUtility.parse(entityInstance, "currId");
                currRate = (BigDecimal)EpbBeansUtility.parse(entityInstance, "currRate");
                docDate = (Date)EpbBeansUtility.parse(entityInstance, "docDate");
            }
            
            // Each missing quantity falls back to 1. A line with none of uomQty, uomRatio or
            // stkQty set therefore asks for the price of 1 unit at ratio 1.
            BigDecimal uomQty = componentBindingSourceLineBean.getUomQty();
                uomQty = (uomQty == null) ? new BigDecimal("1") : uomQty;
            BigDecimal uomRatio = componentBindingSourceLineBean.getUomRatio();
                uomRatio = (uomRatio == null) ? new BigDecimal("1") : uomRatio;
            BigDecimal stkQty = componentBindingSourceLineBean.getStkQty();
                stkQty = (stkQty == null) ? new BigDecimal("1") : stkQty;
            
            // Every input is passed by value into the thread's final fields here. Later changes to
            // the header or line bean do not alter this request; only a new retrievePrice call
            // does.
            priceRetrieverThread = new PriceRetrieverThread(orgId, locId, empId, saletypeId, stkId, accId, currId, currRate, docDate, uomQty, uomRatio, stkQty, isSales, inputType);
            priceRetrieverThread.start();
            
        } catch (Throwable throwable) {
            // An exception thrown before start() is logged and no worker runs for this call. The
            // price table stays empty because it was cleared first.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }
    
    public PriceRetrieverModule(
        JTable stkmasTable,
        List<LineBean> selectedLineBeanList,
        JTable selectedLineBeanTable,
        JTable sellingPriceBeanTable,
        ApplicationHomeVariable applicationHomeVariable,
        Map<String, Object> parameterMap,
        LineBean componentBindingSourceLineBean
    ) {
        this.stkmasTable = stkmasTable;
        this.selectedLineBeanList = selectedLineBeanList;
        this.selectedLineBeanTable = selectedLineBeanTable;
        this.sellingPriceBeanTable = sellingPriceBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.parameterMap = parameterMap;
        this.componentBindingSourceLineBean = componentBindingSourceLineBean;
    }
    
    /**
     * One price request; its cancelled flag is set only by the outer retrievePrice when a newer
     * request replaces it.
     */
    private final class PriceRetrieverThread extends Thread {
        
        private boolean cancelled = false;
        private final String orgId;
        private final String locId;
        private final String empId;
        private final String saletypeId;
        private final String stkId;
        private final String accId;
        private final String currId;
        private final BigDecimal currRate;
        private final Date docDate;
        private final BigDecimal uomQty;
        private final BigDecimal uomRatio;
        private final BigDecimal stkQty;
        private final boolean isSales;
        private final String inputType;

        public PriceRetrieverThread(
            String orgId,
            String locId,
            String empId,
            String saletypeId,
            String stkId,
            String accId,
            String currId,
            BigDecimal currRate,
            Date docDate,
            BigDecimal uomQty,
            BigDecimal uomRatio,
            BigDecimal stkQty,
            boolean isSales,
            String inputType
        ) {
            this.orgId = orgId;
            this.locId = locId;
            this.empId = empId;
            this.saletypeId = saletypeId;
            this.stkId = stkId;
            this.accId = accId;
            this.currId = currId;
            this.currRate = currRate;
            this.docDate = docDate;
            this.uomQty = uomQty;
            this.uomRatio = uomRatio;
            this.stkQty = stkQty;
            this.isSales = isSales;
            this.inputType = inputType;
        }
        
        @Override
        public void run() {
            try {
                // The pause merges rapid repeated calls. A newer retrievePrice interrupts this
                // sleep, so a superseded request ends before it queries anything.
                this.sleep(200L);
                if (cancelled)
                    return;
                EpbTableModel epbTableModel = ((EpbTableModel)sellingPriceBeanTable.getModel());
                // The POS utility takes no employee or sale type. The sales utility takes both,
                // and the purchase utility takes no currency rate.
                if (isSales && "POSN".equals(inputType)) {
                    List<SellingPriceBean> sellingPriceBeans = EpPosSalespbutl.getSellingPrices(orgId, locId, accId, docDate, currId, currRate, "S", stkId, uomQty, uomRatio, stkQty);
                    // Checked after the query returns, so a result for a replaced request is
                    // dropped rather than added to the table the newer call cleared.
                    if (cancelled)
                        return;
                    for (SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        System.err.println("------ run PriceRetrieverThread");
                        // Each bean becomes one row keyed by column name. All three branches use
                        // the same eleven keys, so the price table's columns must carry these
                        // names.
                        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                        columnToValueMapping.put("QTY1", sellingPriceBean.getQty1());
                        columnToValueMapping.put("QTY2", sellingPriceBean.getQty2());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("PRICE_BOOK_START_DATE", sellingPriceBean.getPriceBookStartDate());
                        columnToValueMapping.put("PRICE_BOOK_END_DATE", sellingPriceBean.getPriceBookEndDate());
                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", sellingPriceBean.getPriceBookAppCode());
                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", sellingPriceBean.getPriceBookDocId());
                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", sellingPriceBean.getPriceBookRecKey());
                        epbTableModel.addRow(columnToValueMapping);
                    }
                } else if (isSales) {
                    List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(orgId, locId, empId, accId, docDate, saletypeId, currId, currRate, "S", stkId, uomQty, uomRatio, stkQty);
                    if (cancelled)
                        return;
                    for (SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        System.err.println("------ run PriceRetrieverThread");
                        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                        columnToValueMapping.put("QTY1", sellingPriceBean.getQty1());
                        columnToValueMapping.put("QTY2", sellingPriceBean.getQty2());
                        columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                        columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                        columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                        columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                        columnToValueMapping.put("PRICE_BOOK_START_DATE", sellingPriceBean.getPriceBookStartDate());
                        columnToValueMapping.put("PRICE_BOOK_END_DATE", sellingPriceBean.getPriceBookEndDate());
                        columnToValueMapping.put("PRICE_BOOK_APP_CODE", sellingPriceBean.getPriceBookAppCode());
                        columnToValueMapping.put("PRICE_BOOK_DOC_ID", sellingPriceBean.getPriceBookDocId());
                        columnToValueMapping.put("PRICE_BOOK_REC_KEY", sellingPriceBean.getPriceBookRecKey());
                        epbTableModel.addRow(columnToValueMapping);
                    }
                } else {
                    List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, accId, docDate, currId, "S", stkId, uomQty, uomRatio, stkQty);
                    if (cancelled)
                        return;
                    for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                        Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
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
                        epbTableModel.addRow(columnToValueMapping);
                    }
                }
                
            } catch (Throwable throwable) {
                // An interrupt during the sleep goes only to standard error as a cancellation; any
                // other failure is logged. In either case the table keeps the rows added so far.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- PriceRetrieverThread");
                } else {
                    java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                }
            }
        }
    }
}
