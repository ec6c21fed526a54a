/*
 * Fills a supplier price table for the inventory pool row the user has picked, doing the slow
 * lookups on a worker thread. retrievePrice flags any earlier worker as cancelled and resets the
 * price table to an empty result with the expected columns. It then reads the stock id from the
 * single selected row of the view table, or else of the pool table, and gathers supplier,
 * currency, rate and quantities from the bound InvPool record. A PriceRetrieverThread waits
 * briefly, queries prices and adds one row per result on the event thread. Only the most recent
 * worker is kept, so each new call supersedes the previous one.
 */
package com.solrolin.app.procurein.internal;

import com.bririren.pst.entity.InvPool;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public class PriceRetrieverModule {

    /**
     * Preferred source of the selected stock id; invPoolTable is consulted only when this table
     * does not have exactly one row selected.
     */
    private final JTable invPoolViewTable;
    private final JTable invPoolTable;
    /**
     * Its model receives the price rows: it is reset on every retrievePrice call and then appended
     * to by the worker.
     */
    private final JTable extendedPurchasePriceBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Supplies supplier, currency and quantity inputs, read once per call and handed to the worker
     * as constructor arguments.
     */
    private final InvPool componentBindingSourceInvPool;
    /**
     * Latest worker, or null before the first call; it is replaced only by calls that get past the
     * selection checks.
     */
    private PriceRetrieverThread priceRetrieverThread;

    /**
     * Runs synchronously up to starting the worker; any failure while reading the selection,
     * currency or rate is logged and shown to the user rather than thrown.
     */
    public void retrievePrice() {
        try {
            // Flag and interrupt the previous worker first, so a sleeping one aborts at once and
            // one still querying adds no rows after it sees the flag.
            if (priceRetrieverThread != null) {
                priceRetrieverThread.cancelled = true;
                priceRetrieverThread.interrupt();
            }
            EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
            epbTableModel.cleanUp();
            // The never-true WHERE 1 = 2 yields no rows but gives the model its column layout.
            // SUPP_NAME starts as a copy of SUPP_ID, and the zero and NULL columns are
            // placeholders that the worker's rows fill by column name.
            epbTableModel.query("SELECT SUPP_ID,SUPP_ID AS SUPP_NAME,0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,0 AS DISC_NUM,0 AS LIST_PRICE,"
                    + "NULL AS PRICE_BOOK_START_DATE,"
                    + "NULL AS PRICE_BOOK_END_DATE,"
                    + "NULL AS PRICE_BOOK_DOC_ID,"
                    + "NULL AS PRICE_BOOK_APP_CODE,"
                    + "NULL AS PRICE_BOOK_REC_KEY,"
                    + "NULL AS DISC_CHR,"
                    + "NULL AS UOM,"
                    + "1 AS UOM_RATIO,"
                    + "CURR_ID,"
                    + "REC_KEY FROM SUPPLIER WHERE 1 = 2"
            );
            // Stays empty unless the fallback pool table supplies a stock id.
            String stkIdPrPool = "";
            int modelIndex = getModelIndex(invPoolViewTable);
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // With no single selection in the view table, columnToValueMapping stays an empty map
            // rather than null, so stkId below falls back to stkIdPrPool.
            if (modelIndex != -1) {
                columnToValueMapping = ((EpbTableModel) invPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
            } else {
                int modelIndexForPrPool = getModelIndex(invPoolTable);
                Map<String, Object> columnToValueMappingPrPool =
                        ((EpbTableModel) invPoolTable.getModel()).getColumnToValueMapping(modelIndexForPrPool);
                stkIdPrPool = columnToValueMappingPrPool.get("STK_ID") == null ? "" : ((String) columnToValueMappingPrPool.get("STK_ID"));
            }
            // Returns only when the view table's selected row yields a null mapping; the price
            // table is left empty because it was already reset above.
            if (columnToValueMapping == null && "".equals(stkIdPrPool)) {
                return;
            }
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // Example: a view mapping with STK_ID "A1" gives "A1", while the empty map from the
            // fallback path gives stkIdPrPool.
            String stkId = columnToValueMapping.get("STK_ID") == null ? stkIdPrPool : ((String) columnToValueMapping.get("STK_ID"));

            //Referring record in InvPool, use InvPool's Supp,Currency if possible
            String suppId = componentBindingSourceInvPool.getSuppId();
            // An unset or empty InvPool currency falls back to the organisation's home currency,
            // and the rate is then looked up for that currency at the current time.
            String currId = componentBindingSourceInvPool.getCurrId() == null || "".equals(componentBindingSourceInvPool.getCurrId()) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : componentBindingSourceInvPool.getCurrId();

            Date docDate = new Date(System.currentTimeMillis());
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);

            //if uomQty,uomRatio,stkQty are null, change them to new BigDecimal("1")
            BigDecimal uomQty = componentBindingSourceInvPool.getUomQty();
            uomQty = uomQty == null ? new BigDecimal("1") : uomQty;
            BigDecimal uomRatio = componentBindingSourceInvPool.getUomRatio();
            // uomRatio must be non-null here because the worker multiplies by it in the
            // no-supplier branch.
            uomRatio = uomRatio == null ? new BigDecimal("1") : uomRatio;
            BigDecimal stkQty = componentBindingSourceInvPool.getStkQty();
            stkQty = stkQty == null ? new BigDecimal("1") : stkQty;
            // All request inputs are fixed now; the worker never rereads the selection or the
            // InvPool record.
            priceRetrieverThread = new PriceRetrieverThread(orgId, locId, stkId, suppId, currId, currRate, docDate, uomQty, uomRatio, stkQty);
            priceRetrieverThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row for the single selected view row, or -1 when zero or several rows are
     * selected or any call fails. The conversion matters once the table is sorted or filtered:
     * view row 0 may be model row 5.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            }
            int rowIndex = jTable.getSelectedRows()[0];
            int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    /** Creates a new instance of PriceRetrieverModule
     * @param invPoolViewTable
     * @param invPoolTable
     * @param extendedPurchasePriceBeanTable
     * @param applicationHomeVariable
     * @param componentBindingSourceInvPool */
    public PriceRetrieverModule(
            JTable invPoolViewTable,
            JTable invPoolTable,
            JTable extendedPurchasePriceBeanTable,
            ApplicationHomeVariable applicationHomeVariable,
            InvPool componentBindingSourceInvPool) {
        this.invPoolViewTable = invPoolViewTable;
        this.invPoolTable = invPoolTable;
        this.extendedPurchasePriceBeanTable = extendedPurchasePriceBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceInvPool = componentBindingSourceInvPool;
    }

    /**
     * Carries one request's inputs. Its cancelled flag is set from outside by the module and is
     * read after the sleep, after the supplier query, and on the event thread before each row is
     * added.
     */
    private final class PriceRetrieverThread extends Thread {

        /**
         * Set only by retrievePrice; once it is true, the worker adds no further rows.
         */
        private boolean cancelled = false;
        private final String orgId;
        private final String locId;
        private final String stkId;
        private final String suppId;
        private final String currId;
        private final BigDecimal currRate;
        private final Date docDate;
        private final BigDecimal uomQty;
        private final BigDecimal uomRatio;
        private final BigDecimal stkQty;

        public PriceRetrieverThread(String orgId, String locId, String stkId, String suppId, String currId, BigDecimal currRate, Date docDate, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
            this.orgId = orgId;
            this.locId = locId;
            this.stkId = stkId;
            this.suppId = suppId;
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
                Thread.sleep(200);//waiting for the system set the row selection, and the canceled property of this thread
                // An interrupt that arrives during the sleep raises InterruptedException and is
                // handled in the catch below; this check covers a flag that is seen only after the
                // sleep has ended.
                if (cancelled) {
                    return;
                }
                EpbTableModel epbTableModel = (EpbTableModel) extendedPurchasePriceBeanTable.getModel();
                List<PurchasePriceBean> purchasePriceBeans = new ArrayList<PurchasePriceBean>();
                // With no supplier on the InvPool record, candidate suppliers are listed for the
                // stock item; with one, only that supplier's price breaks are fetched.
                if (suppId == null || "".equals(suppId)) {
                    // Example: a uomRatio of 12 gives a UOM quantity of 1 and a stock quantity of
                    // 12.
                    List<SuppInfoBean> suppInfoBeans = GetSuppInfo.getSuppInfos(applicationHomeVariable.getHomeOrgId(),
                            applicationHomeVariable.getHomeLocId(),
                            new Date(System.currentTimeMillis()),
                            stkId,
                            new BigDecimal("1"),
                            uomRatio,
                            //most typically entered with qty=1, so the stock qty is 1*uomRatio
                            new BigDecimal("1").multiply(uomRatio));
                    // A null or empty result adds nothing, leaving the table empty.
                    if (suppInfoBeans != null && suppInfoBeans.size() != 0) {
                        // The cancel flag is checked once more after the slow supplier query but
                        // before any rows are built. Each row is then added on the event thread,
                        // where retrievePrice flags this thread and clears the table, and only
                        // while this thread is not cancelled.
                        if (cancelled) {
                            return;
                        }
                        for (SuppInfoBean suppInfoBean : suppInfoBeans) {
                            // Keys match the column aliases of the empty query in retrievePrice;
                            // UOM and UOM_RATIO get no entry here.
                            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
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
                            // Currency and supplier come from each SuppInfoBean, since the
                            // suppliers in this list can differ from row to row.
                            columnToValueMapping.put("CURR_ID", suppInfoBean.getCurrId());
                            columnToValueMapping.put("SUPP_ID", suppInfoBean.getSuppId());
                            // SUPP_NAME is set only when the supplier is found for the home
                            // organisation; otherwise the map has no SUPP_NAME entry.
                            if (suppInfoBean.getSuppId() != null) {
                                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppInfoBean.getSuppId(), applicationHomeVariable.getHomeOrgId()}));
                                if (supplier != null) {
                                    columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                }
                            }
                            // invokeAndWait changes the model on the event thread and blocks the
                            // worker until it is done, so rows are added one at a time in result
                            // order. The cancelled check there drops the row if a newer request
                            // has already reset the table.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    if (!cancelled) {
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // Supplier, currency, document date and all three quantities from
                    // retrievePrice go to this lookup; each resulting row carries the module's
                    // currId and suppId, not values taken from the bean.
                    purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, suppId, docDate, currId, "S", stkId, uomQty, uomRatio, stkQty);
                    if (purchasePriceBeans != null && purchasePriceBeans.size() != 0) {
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
                            columnToValueMapping.put("CURR_ID", currId);
                            columnToValueMapping.put("SUPP_ID", suppId);
                            if (suppId != null) {
                                // The same supplier name is looked up again for every price row.
                                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, applicationHomeVariable.getHomeOrgId()}));
                                if (supplier != null) {
                                    columnToValueMapping.put("SUPP_NAME", supplier.getName());
                                }
                            }
                            // Same event-thread hand-off and cancel check as in the supplier-list
                            // branch.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                @Override
                                public void run() {
                                    if (!cancelled) {
                                        epbTableModel.addRow(columnToValueMapping);
                                    }
                                }
                            });
                        }
                    }
                }
            } catch (Throwable throwable) {
                // An interrupt, as sent by retrievePrice when it supersedes this worker, is only
                // reported on standard error; any other failure is logged and shown to the user.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- PriceRetrieverThread");
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }
}
