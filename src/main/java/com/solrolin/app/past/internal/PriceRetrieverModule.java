/*
 * Looks up purchase prices for the item held in the bound cart on a background thread and shows
 * them as rows of the price table. retrievePrice runs on the calling thread. It stops any earlier
 * worker, empties the table, and starts a new worker only when exactly one row is selected in the
 * stock table or, failing that, in the cart table. The worker waits briefly, fetches the price
 * list and the supplier name, then adds each row through the event thread. The
 * priceRetrieverThread field links the two, so each new call flags and interrupts the worker
 * started by the previous one.
 */
package com.solrolin.app.past.internal;

import com.bririren.pst.entity.EpCart;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class PriceRetrieverModule {

    private final JTable stkmasTable;
    private final JTable epCartTable;
    private final JTable purchasePriceBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Source of the stock, supplier, currency and quantity values; they are read when
     * retrievePrice runs and copied into the worker, so later edits to the cart do not reach a
     * worker already started.
     */
    private final EpCart componentBindingSourceEpCart;

    /**
     * Must be called again whenever the selection or cart changes. Each call discards the previous
     * result before any new lookup, so the table is briefly empty even when the same item is
     * requested twice.
     */
    public void retrievePrice() {
        try {
            // Setting the flag stops a running worker at its next check, and the interrupt ends
            // its sleep or its wait on the event thread early.
            if (priceRetrieverThread != null) {
                priceRetrieverThread.cancelled = true;
                priceRetrieverThread.interrupt();
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) purchasePriceBeanTable.getModel();
            epbTableModel.cleanUp();
            // WHERE 1 = 2 matches no row; only the column list of this query matters, and the
            // worker fills those columns by name.
            epbTableModel.query("SELECT 0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,NULL AS DISC_CHR,0 AS DISC_NUM,SYSDATE AS PRICE_BOOK_START_DATE,SYSDATE AS PRICE_BOOK_END_DATE,0 AS LIST_PRICE,0 AS MIN_PRICE,NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_DOC_ID,0 AS PRICE_BOOK_REC_KEY FROM DUAL WHERE 1 = 2");

            // The stock table takes priority: the cart table is consulted only when the stock
            // table has no single selected row, and with neither the method returns after clearing
            // the table.
            int modelIndex = getModelIndex(stkmasTable);
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                modelIndex = getModelIndex(epCartTable);
                if (modelIndex != -1) {
                    columnToValueMapping = ((EpbTableModel) epCartTable.getModel()).getColumnToValueMapping(modelIndex);
                } else {
                    return;
                }
            }

            // The selected row's values only decide whether a lookup happens at all; the lookup
            // parameters below come from the bound cart, not from this mapping.
            if (columnToValueMapping == null) {
                return;
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            String stkId = componentBindingSourceEpCart.getStkId();
            String custId = componentBindingSourceEpCart.getCustsuppId();
            // Prices are asked for as of the moment of the call, not a document date from the
            // cart.
            Date docDate = new Date();
            String currId = componentBindingSourceEpCart.getCurrId();

            // A missing quantity, ratio or stock quantity counts as 1, so a cart row with no unit
            // data is priced as one unit at ratio 1.
            BigDecimal uomQty = componentBindingSourceEpCart.getUomQty();
            uomQty = uomQty == null ? new BigDecimal("1") : uomQty;
            BigDecimal uomRatio = componentBindingSourceEpCart.getUomRatio();
            uomRatio = uomRatio == null ? new BigDecimal("1") : uomRatio;
            BigDecimal stkQty = componentBindingSourceEpCart.getStkQty();
            stkQty = stkQty == null ? new BigDecimal("1") : stkQty;

            priceRetrieverThread = new PriceRetrieverThread(orgId, locId, stkId, custId, currId, docDate, uomQty, uomRatio, stkQty);
            priceRetrieverThread.start();
        } catch (Throwable throwable) {
            // Any failure here, including a non-EpbTableModel model, is only logged, and no worker
            // is started.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }
    /**
     * The most recently started worker, or null before the first call; replaced on every call that
     * reaches the start.
     */
    private PriceRetrieverThread priceRetrieverThread;

    /**
     * Returns the model row of the single selected view row, or -1 when zero or several rows are
     * selected or the lookup throws. Converting through convertRowIndexToModel keeps the index
     * right when the view is sorted or filtered; for example view row 0 may be model row 5.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable ex) {
            return -1;
        }
    }

    public PriceRetrieverModule(JTable stkmasTable, JTable epCartTable, JTable purchasePriceBeanTable, ApplicationHomeVariable applicationHomeVariable, EpCart componentBindingSourceEpCart) {
        this.stkmasTable = stkmasTable;
        this.epCartTable = epCartTable;
        this.purchasePriceBeanTable = purchasePriceBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }

    private final class PriceRetrieverThread extends Thread {

        /**
         * This flag is set from the calling thread, the event thread, which also reads it before
         * each row is added. The interrupt is what reliably wakes a sleeping worker.
         */
        private boolean cancelled = false;
        private final String orgId;
        private final String locId;
        private final String stkId;
        /**
         * Receives the cart's customer or supplier id and is used both for the price lookup and as
         * the supplier key.
         */
        private final String accId;
        private final String currId;
        private final Date docDate;
        private final BigDecimal uomQty;
        private final BigDecimal uomRatio;
        private final BigDecimal stkQty;

        public PriceRetrieverThread(String orgId, String locId, String stkId, String accId, String currId, Date docDate, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
            this.orgId = orgId;
            this.locId = locId;
            this.stkId = stkId;
            this.accId = accId;
            this.currId = currId;
            this.docDate = docDate;
            this.uomQty = uomQty;
            this.uomRatio = uomRatio;
            this.stkQty = stkQty;
        }

        @Override
        public void run() {
            try {
                // short delay so a newer request can cancel this one before any lookup starts
                Thread.sleep(200);
                // A worker replaced within the 200 ms delay returns here without querying
                // anything.
                if (cancelled) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel) purchasePriceBeanTable.getModel();

                List<PurchasePriceBean> purchasePriceBeans = com.solrolin.epbett.util.EpPurpbutl.getPurchasePrices(
                        orgId, locId, accId, docDate, currId, "S", stkId, uomQty, null, uomRatio, stkQty);

                // Checked again because the price lookup can take long enough for a newer request
                // to replace this worker.
                if (cancelled) {
                    return;
                }

                System.out.println("purchasePriceBeans:" + purchasePriceBeans);

                // The supplier is matched on both supplier id and organisation; when none is found
                // the name column is left empty rather than null.
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                        "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                        Arrays.asList((Object) accId, (Object) orgId));

                String suppName;
                if (supplier != null) {
                    suppName = supplier.getName();
                } else {
                    suppName = "";
                }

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
                    // Currency, supplier id and supplier name are the same for every row of one
                    // lookup, so they come from the worker's fields, not from the bean.
                    columnToValueMapping.put("CURR_ID", currId);
                    columnToValueMapping.put("SUPP_ID", accId);
                    columnToValueMapping.put("SUPP_NAME", suppName);
                    // The row is added on the event thread, where retrievePrice flags this worker
                    // and clears the table, so a worker cancelled meanwhile adds no more rows.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                epbTableModel.addRow(columnToValueMapping);
                            }
                        }
                    });
                }
            } catch (Throwable throwable) {
                // An interrupt means a newer request replaced this worker, so it ends silently;
                // rows already added stay until that request clears the table.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- PriceRetrieverThread");
                    return;
                }
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            }
        }
    }
}
