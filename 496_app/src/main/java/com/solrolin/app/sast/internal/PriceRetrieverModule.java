/*
 * Fills two Swing price tables for the item held in a bound cart entity. A call to retrievePrice
 * clears both tables, gathers the organisation, location, stock, customer, currency and quantity
 * context, and hands it to a new background thread. The thread waits briefly, then fetches normal
 * selling prices and, when the user holds the retail price privilege, retail selling prices. It
 * appends one row per price bean to each table. Each new call cancels and interrupts the previous
 * thread, and both retrievePrice and the thread's row-adding block lock on the module instance, so
 * a superseded thread cannot write rows into tables that a newer call has already cleared.
 */
package com.solrolin.app.sast.internal;

import com.bririren.pst.entity.EpCart;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * This class is facilitating in the retrieval of selling prices(both normal selling price and
 * retail selling price) for a given stock item, customer, quantity and date context.
 */
public class PriceRetrieverModule {

    private final JTable sellingPriceBeanTable;
    private final JTable retailSellingPriceBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Cart entity read again on every retrievePrice call for stock, customer, currency and
     * quantity values, so prices follow its state at call time rather than at construction.
     */
    private final EpCart componentBindingSourceEpCart;
    /**
     * Most recently started retrieval thread, or null before the first call; it is replaced on
     * each retrievePrice call.
     */
    private PriceRetrieverThread priceRetrieverThread;

    /**
     * Retrieves price
     */
    public synchronized void retrievePrice() {
        try {
            // Both steps matter: the interrupt wakes a thread still in its 200 ms sleep, and the
            // flag stops a thread already past the sleep from adding rows once it reaches its
            // locked block.
            if (priceRetrieverThread != null) {
                priceRetrieverThread.cancelled = true;
                priceRetrieverThread.interrupt();
            }
            // Clear both tables while keeping their column metadata
            EpbTableModel sellingPriceEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
            EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel) retailSellingPriceBeanTable.getModel();
            
            // The metadata is captured before cleanUp and handed back to restore with null, so
            // each table ends up empty while keeping its columns.
            ResultSetMetaData sellingPriceMetaData = sellingPriceEpbTableModel.getDataModel().getMetaData();
            ResultSetMetaData retailSellingPriceMetaData = retailSellingPriceEpbTableModel.getDataModel().getMetaData();
            
            sellingPriceEpbTableModel.cleanUp();
            retailSellingPriceEpbTableModel.cleanUp();
            
            sellingPriceEpbTableModel.restore(sellingPriceMetaData, null);
            retailSellingPriceEpbTableModel.restore(retailSellingPriceMetaData, null);
            
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String stkId = componentBindingSourceEpCart.getStkId();
            String custId = componentBindingSourceEpCart.getCustsuppId();
            // The document date is the moment of this call, so the currency rate below and both
            // price lookups are evaluated as of now.
            Date docDate = new Date();
            String currId = componentBindingSourceEpCart.getCurrId();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
            BigDecimal uomQty = componentBindingSourceEpCart.getUomQty();
                    // A missing UOM quantity, UOM ratio or stock quantity each default to 1; for
                    // example, a cart with only stkQty 5 set is priced with uomQty 1, uomRatio 1
                    // and stkQty 5.
                    uomQty = (uomQty == null) ? new BigDecimal("1") : uomQty;
            BigDecimal uomRatio = componentBindingSourceEpCart.getUomRatio();
                    uomRatio = (uomRatio == null) ? new BigDecimal("1") : uomRatio;
            BigDecimal stkQty = componentBindingSourceEpCart.getStkQty();
                    stkQty = (stkQty == null) ? new BigDecimal("1") : stkQty;
            
            // The customer id becomes the thread's accId. The thread is created and started inside
            // this synchronized method, so the field refers to the thread serving the latest call.
            priceRetrieverThread = new PriceRetrieverThread(orgId, locId, stkId, custId, currId, currRate, docDate, uomQty, uomRatio, stkQty);
            priceRetrieverThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }

    /**
     * Price retriever module constructor
     */
    public PriceRetrieverModule(JTable itemginputTable, JTable epCartTable, JTable sellingPriceBeanTable, JTable retailSellingPriceBeanTable, ApplicationHomeVariable applicationHomeVariable, EpCart componentBindingSourceEpCart) {
        // Only the two price tables, the home variable and the cart are stored, and each is read
        // again on every retrievePrice call.
        this.sellingPriceBeanTable = sellingPriceBeanTable;
        this.retailSellingPriceBeanTable = retailSellingPriceBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }

    /**
     * Threading of price retrieval
     */
    private final class PriceRetrieverThread extends Thread {

        /**
         * Set by retrievePrice when a newer retrieval supersedes this one; it is checked once
         * after the sleep and again under the module lock before any row is added.
         */
        private boolean cancelled = false;
        /**
         * These fields snapshot the pricing context at call time, so later edits to the cart do
         * not change what this thread fetches.
         */
        private final String orgId;
        private final String locId;
        private final String stkId;
        private final String accId;
        private final String currId;
        private final BigDecimal currRate;
        private final Date docDate;
        private final BigDecimal uomQty;
        private final BigDecimal uomRatio;
        private final BigDecimal stkQty;

        public PriceRetrieverThread(String orgId, String locId, String stkId, String accId, String currId, BigDecimal currRate, Date docDate, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
            this.orgId = orgId;
            this.locId = locId;
            this.stkId = stkId;
            this.accId = accId;
            this.currId = currId;
            this.currRate = currRate;
            this.docDate = docDate;
            this.uomQty = uomQty;
            this.uomRatio = uomRatio;
            this.stkQty = stkQty;
        }

        @Override
        public void run() {
            try {
                // The 200 ms delay lets rapid successive calls collapse: a newer call interrupts
                // this sleep, which lands in the InterruptedException branch and returns without
                // touching the tables.
                sleep(200);
                EpbTableModel sellingPriceEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
                EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel) retailSellingPriceBeanTable.getModel();
                
                if (cancelled) {
                    return;
                }
                
                // Prerequisite
                boolean canViewRetailPrice = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), "SAST", applicationHomeVariable.getHomeLocId(), "RETAILPRICE");
                
                // The privilege is checked on each run for the home user at the home location.
                // Both fetches run outside the lock, so a new retrievePrice call is not held up
                // while they run. Without the privilege, the retail list is empty and its table
                // stays empty.
                List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(orgId, locId, null, accId, docDate, null, currId, currRate, "S", stkId, uomQty, uomRatio, stkQty);
                List<SellingPriceBean> retailSellingPriceBeans = (canViewRetailPrice) ? EpPosSalespbutl.getSellingPrices(orgId, locId, null, docDate, currId, currRate, "S", stkId, uomQty, uomRatio, stkQty) : new ArrayList<SellingPriceBean>();
                
                // Re-checking the flag under the same lock as retrievePrice closes the gap after
                // the first check. If a newer call ran meanwhile, it has already cleared the
                // tables and set the flag, so this thread returns instead of appending stale rows.
                synchronized (PriceRetrieverModule.this) {
                if (cancelled) {
                    return;
                }
                
                // Each bean becomes one row map of thirteen column-keyed values; the retail loop
                // below uses identical keys, so both tables are filled under the same column
                // names.
                for (SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                    Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                    columnToValueMapping.put("QTY1", sellingPriceBean.getQty1());
                    columnToValueMapping.put("QTY2", sellingPriceBean.getQty2());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("PRICE_BOOK_START_DATE", sellingPriceBean.getPriceBookStartDate());
                    columnToValueMapping.put("PRICE_BOOK_END_DATE", sellingPriceBean.getPriceBookEndDate());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PRICE_BOOK_APP_CODE", sellingPriceBean.getPriceBookAppCode());
                    columnToValueMapping.put("PRICE_BOOK_DOC_ID", sellingPriceBean.getPriceBookDocId());
                    columnToValueMapping.put("PRICE_BOOK_REC_KEY", sellingPriceBean.getPriceBookRecKey());
                    columnToValueMapping.put("EFFECTIVE_DATE", sellingPriceBean.getEffectiveDate());
                    sellingPriceEpbTableModel.addRow(columnToValueMapping);
                }
                
                for (SellingPriceBean sellingPriceBean : retailSellingPriceBeans) {
                    Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
                    columnToValueMapping.put("QTY1", sellingPriceBean.getQty1());
                    columnToValueMapping.put("QTY2", sellingPriceBean.getQty2());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("PRICE_BOOK_START_DATE", sellingPriceBean.getPriceBookStartDate());
                    columnToValueMapping.put("PRICE_BOOK_END_DATE", sellingPriceBean.getPriceBookEndDate());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PRICE_BOOK_APP_CODE", sellingPriceBean.getPriceBookAppCode());
                    columnToValueMapping.put("PRICE_BOOK_DOC_ID", sellingPriceBean.getPriceBookDocId());
                    columnToValueMapping.put("PRICE_BOOK_REC_KEY", sellingPriceBean.getPriceBookRecKey());
                    columnToValueMapping.put("EFFECTIVE_DATE", sellingPriceBean.getEffectiveDate());
                    retailSellingPriceEpbTableModel.addRow(columnToValueMapping);
                }
                }
            } catch (Throwable throwable) {
                // Interruption is the normal cancellation path and only prints a note to standard
                // error. Any other failure is logged, and rows already added before it stay in the
                // tables.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- PriceRetrieverThread");
                    return;
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                }
            }
        }
    }
}
