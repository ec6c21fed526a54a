/*
 * Fills two price tables for the current cart line on a background thread, so the lookups do not
 * block the caller. retrievePrice cancels any run still in progress, empties both tables, copies
 * the cart's stock, customer, currency and unit values along with the home organisation and
 * location, and starts a new PriceRetrieverThread with them. That thread waits briefly, queries
 * the selling prices and, when the user holds the retail price privilege, the retail prices. It
 * then adds one row per price to each table through the event thread. A run and the call that
 * supersedes it meet through the cancelled flag and the two table models.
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
import javax.swing.SwingUtilities;

public class PriceRetrieverModule {
    private final JTable sellingPriceBeanTable;
    private final JTable retailSellingPriceBeanTable;
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Cart line read afresh on each retrievePrice call; its values are copied into the thread, so
     * edits made while a lookup runs reach only the next call.
     */
    private final EpCart componentBindingSourceEpCart;
    /**
     * The latest run, or null before the first call; it is replaced on each call, so older runs
     * are only flagged and interrupted, never referenced again.
     */
    private PriceRetrieverThread priceRetrieverThread;

    /**
     * Synchronized so two quick calls cannot both start runs without one cancelling the other. Any
     * Throwable, for example from the currency rate lookup, is logged and no new run is started,
     * though the previous run may already be cancelled and the tables already emptied.
     */
    public synchronized void retrievePrice() {
        try {
            if (priceRetrieverThread != null) {
                priceRetrieverThread.cancelled = true;
                // Interrupting wakes a run still in its 200 ms sleep, which then returns through
                // the InterruptedException branch without querying.
                priceRetrieverThread.interrupt();
            }

            EpbTableModel sellingPriceEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
            EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel) retailSellingPriceBeanTable.getModel();

            // The column metadata is taken before cleanUp and handed back to restore with no rows,
            // so each table keeps its columns but starts empty.
            ResultSetMetaData sellingPriceMetaData = sellingPriceEpbTableModel.getDataModel().getMetaData();
            ResultSetMetaData retailSellingPriceMetaData = retailSellingPriceEpbTableModel.getDataModel().getMetaData();

            sellingPriceEpbTableModel.cleanUp();
            retailSellingPriceEpbTableModel.cleanUp();

            sellingPriceEpbTableModel.restore(sellingPriceMetaData, null);
            retailSellingPriceEpbTableModel.restore(retailSellingPriceMetaData, null);

            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            
            String stkId = componentBindingSourceEpCart.getStkId();
            // Concatenating with an empty string gives the line type as text for the lookups.
            String lineType = componentBindingSourceEpCart.getLineType() + "";
            String custId = componentBindingSourceEpCart.getCustsuppId();
            // Prices are looked up as of the moment of the call, and the same moment picks the
            // currency rate.
            Date docDate = new Date();

            String currId = componentBindingSourceEpCart.getCurrId();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);

            BigDecimal uomQty = componentBindingSourceEpCart.getUomQty();
            // A missing quantity, unit ratio or stock quantity defaults to one; for example, a
            // null stock quantity is looked up as a single unit.
            uomQty = uomQty == null ? BigDecimal.ONE : uomQty;
            String uom = componentBindingSourceEpCart.getUom();
            BigDecimal uomRatio = componentBindingSourceEpCart.getUomRatio();
            uomRatio = uomRatio == null ? BigDecimal.ONE : uomRatio;
            BigDecimal stkQty = componentBindingSourceEpCart.getStkQty();
            stkQty = stkQty == null ? BigDecimal.ONE : stkQty;

            priceRetrieverThread = new PriceRetrieverThread(orgId, locId, stkId, lineType, custId, currId, currRate, docDate, uomQty, uom, uomRatio, stkQty);
            priceRetrieverThread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        }
    }

    /**
     * A single lookup run. The cancelled flag is set from the caller's thread, the event thread,
     * which also reads it before each row is added. The interrupt is what wakes a sleeping run.
     */
    private final class PriceRetrieverThread extends Thread {
        private boolean cancelled = false;
        private final String orgId;
        private final String locId;
        private final String stkId;
        private final String lineType;
        private final String accId;
        private final String currId;
        private final BigDecimal currRate;
        private final Date docDate;
        private final String uom;
        private final BigDecimal uomQty;
        private final BigDecimal uomRatio;
        private final BigDecimal stkQty;

        /**
         * The customer id arrives as accId and is passed only to the selling price query; the
         * retail query takes no customer.
         */
        public PriceRetrieverThread(String orgId, String locId, String stkId, String lineType, String accId, String currId, BigDecimal currRate, Date docDate, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
            this.orgId = orgId;
            this.locId = locId;
            this.stkId = stkId;
            this.lineType = lineType;
            this.accId = accId;
            this.currId = currId;
            this.currRate = currRate;
            this.docDate = docDate;
            this.uomQty = uomQty;
            this.uom = uom;
            this.uomRatio = uomRatio;
            this.stkQty = stkQty;
        }

        @Override
        public void run() {
            try {
                // Pausing 200 ms means calls arriving faster than that cancel earlier runs before
                // they make any query, so only the last of a quick series does the lookups.
                sleep(200L);

                EpbTableModel sellingPriceEpbTableModel = (EpbTableModel) sellingPriceBeanTable.getModel();
                EpbTableModel retailSellingPriceEpbTableModel = (EpbTableModel) retailSellingPriceBeanTable.getModel();

                if (cancelled) {
                    return;
                }

                // Without the retail price privilege for the home user and location, the retail
                // list is empty and that table gets no rows.
                boolean canViewRetailPrice = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(), "SAST", "RETAILPRICE");
                List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(orgId, locId, null, accId, docDate, null, currId, currRate, lineType, stkId, uomQty, uom, uomRatio, stkQty);
                List<SellingPriceBean> retailSellingPriceBeans = canViewRetailPrice? EpPosSalespbutl.getMcSellingPrices(orgId, locId, null, docDate, null, currId, currRate, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty): new ArrayList<SellingPriceBean>();

                // The queries ignore interrupts, so this second check stops a superseded run before
                // its rows are built. Each row is then added on the event thread, where
                // retrievePrice flags this run and resets the tables, and only while the run is not
                // cancelled.
                if (cancelled) {
                    return;
                }
                
                // Keys are the table's column names; each map is built off the event thread and
                // then handed to it whole.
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
                    columnToValueMapping.put("UOM", sellingPriceBean.getUom());
                    columnToValueMapping.put("UOM_RATIO", sellingPriceBean.getUomRatio());
                    columnToValueMapping.put("PB_HEADER_REMARK", sellingPriceBean.getPbHeaderRemark());
                    columnToValueMapping.put("PB_ITEM_REMARK", sellingPriceBean.getPbItemRemark());
                    columnToValueMapping.put("PRICE_BOOK_VIP_DISC_FLG", sellingPriceBean.getPriceBookVipDiscFlg());
                    columnToValueMapping.put("PRICE_BOOK_PTS_FLG", sellingPriceBean.getPriceBookPtsFlg());
                    columnToValueMapping.put("PRICE_BOOK_HEAD_FLG", sellingPriceBean.getPriceBookHeadFlg());
                    // The flag becomes the text Y or N rather than a boolean.
                    columnToValueMapping.put("NO_CAT_DISC", sellingPriceBean.getNoCatDisc()? "Y": "N");
                 
                    // invokeAndWait blocks until the row is added, so rows go in one by one in
                    // list order, and an interrupt during the wait ends the run through the catch
                    // below.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                sellingPriceEpbTableModel.addRow(columnToValueMapping);
                            }
                        }
                    });
                }
                // Filled the same way as the selling price rows, except that UOM and UOM_RATIO are
                // not put in the map.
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
                    columnToValueMapping.put("PB_HEADER_REMARK", sellingPriceBean.getPbHeaderRemark());
                    columnToValueMapping.put("PB_ITEM_REMARK", sellingPriceBean.getPbItemRemark());
                    columnToValueMapping.put("PRICE_BOOK_VIP_DISC_FLG", sellingPriceBean.getPriceBookVipDiscFlg());
                    columnToValueMapping.put("PRICE_BOOK_PTS_FLG", sellingPriceBean.getPriceBookPtsFlg());
                    columnToValueMapping.put("PRICE_BOOK_HEAD_FLG", sellingPriceBean.getPriceBookHeadFlg());
                    columnToValueMapping.put("NO_CAT_DISC", sellingPriceBean.getNoCatDisc()? "Y": "N");
                              
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled) {
                                retailSellingPriceEpbTableModel.addRow(columnToValueMapping);
                            }
                        }
                    });
                }

            } catch (Throwable throwable) {
                // InterruptedException is how a superseded run normally ends, so it is reported on
                // standard error and not logged; anything else goes to the logger at the global
                // level.
                if (throwable instanceof InterruptedException) {
                    System.err.println("cancelled by InterruptedException -- PriceRetrieverThread");
                    return;
                }

                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            }
        }
    }

    /**
     * Keeps the two price tables that retrievePrice clears and fills, the home settings and the
     * cart; no thread starts until retrievePrice is called.
     */
    public PriceRetrieverModule(JTable itemginputTable, JTable epCartTable, JTable sellingPriceBeanTable, JTable retailSellingPriceBeanTable, ApplicationHomeVariable applicationHomeVariable, EpCart componentBindingSourceEpCart) {
        this.sellingPriceBeanTable = sellingPriceBeanTable;
        this.retailSellingPriceBeanTable = retailSellingPriceBeanTable;
        this.applicationHomeVariable = applicationHomeVariable;
        this.componentBindingSourceEpCart = componentBindingSourceEpCart;
    }
}
