package com.solrolin.app.ginputx.ui;

import com.solrolin.app.ginputx.internal.LineBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * Dialog for picking stock lines; two background threads keep the selling-price table and the
 * store-attribute table in step with the user's current choice, so queries never run on the event
 * thread.
 */
public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final Map<String, Object> parameterMap = new HashMap<>();
    private Object headerEntityInstance;
    private String inputType;
    private final PriceFilteringThread priceFilteringThread = new PriceFilteringThread();
    private String srcAppCode;
    private final JTable jTableCache = new JTable();
    private LineBean componentBindingSourceLineBean;
    public JTable invStoreAttrSumTable;
    public JTable selectedLineBeanTable;
    public JTable sellingPriceBeanTable;
    public JTable stkmasTable;

    /**
     * Polls a queue of price requests every 500 ms and fills sellingPriceBeanTable with the
     * price-book rows for the newest request. Each later keystroke or selection in that window
     * replaces the earlier one.
     */
    private final class PriceFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    // The stop flag is read only after each sleep, so scheduleStop() takes effect
                    // up to 500 ms later. An interrupt during the sleep ends the loop through the
                    // catch block and is shown to the user as an error.
                    Thread.sleep(500);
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

        /**
         * Serves one price request. It clears the table, works out the currency, rate and document
         * date for the source, queries prices and writes them back. The first row is selected when
         * any are found.
         */
        private void filter() {
            try {
                if (this.filteringLineBeans.isEmpty()) {
                    return;
                }
                final LineBean filteringLineBean = this.filteringLineBeans.get(0);
                if (filteringLineBean == null) {
                    return;
                }
                // A request equal to the line bean already shown is ignored, so re-selecting the
                // same stock does not run the price query again.
                if (this.cachedFilteringLineBean.equals(filteringLineBean)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModel = (EpbTableModel) GINPUTX.this.sellingPriceBeanTable.getModel();
                final ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                // The table is emptied before the new lookup, so if the lookup fails or finds
                // nothing, the user sees an empty table rather than prices for the previous stock.
                epbTableModel.restore(metaData, null);
                // The cache is updated before the query runs, so a request that then fails is
                // still treated as served and is skipped if it is sent again.
                this.cachedFilteringLineBean = filteringLineBean;
                if (this.cachedFilteringLineBean == null) {
                    return;
                }

                System.out.println("FILLING TABLE");

                final Object entityInstance = GINPUTX.this.parameterMap.get("HEADER_ENTITY_INSTANCE");
                final String orgId = GINPUTX.this.applicationHomeVariable.getHomeOrgId();
                final String locId = GINPUTX.this.applicationHomeVariable.getHomeLocId();
                String currId;
                BigDecimal currRate;
                Date docDate;
                // POSN prices come from the POSN app settings. When PRICECONT is "Y", prices are
                // quoted in the PRICECURR currency at that currency's rate on the document date.
                // Otherwise the header's own currency and rate are used, with a rate of 1 and
                // today's date when those are absent.
                if (GINPUTX.this.srcAppCode.equals("POSN")) {
                    final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.tryToCopyContent(GINPUTX.this.applicationHomeVariable, modifiedApplicationHomeVariable);
                    modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                    String appSettingPriceCont = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECONT");
                    appSettingPriceCont = (appSettingPriceCont == null) ? "N" : appSettingPriceCont;
                    String appSettingPriceCurr = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PRICECURR");
                    appSettingPriceCurr = (appSettingPriceCurr == null) ? "N" : appSettingPriceCurr;
                    final String posCurrId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false);
                    final BigDecimal posCurrRate = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currRate", false) == null ? BigDecimal.ONE : (BigDecimal) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currRate", false);
                    docDate = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "docDate", false) == null ? new Date() : (Date) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "docDate", false);
                    if (appSettingPriceCont.equals("Y") && appSettingPriceCurr != null) {
                        currId = appSettingPriceCurr;
                        currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
                    } else {
                        currId = posCurrId;
                        currRate = posCurrRate;
                    }
                } else if ("SALES".equals(GINPUTX.this.inputType) || "PURCHASE".equals(GINPUTX.this.inputType)) {
                    currId = (String) EpbBeansUtility.parse(entityInstance, "currId");
                    currRate = (BigDecimal) EpbBeansUtility.parse(entityInstance, "currRate");
                    docDate = (Date) EpbBeansUtility.parse(entityInstance, "docDate");
                } else {
                    currId = null;
                    currRate = null;
                    docDate = null;
                    return;
                }

                final int qty1Index = GINPUTX.this.getColumnIndex(metaData, "QTY1");
                final int qty2Index = GINPUTX.this.getColumnIndex(metaData, "QTY2");
                final int netPriceIndex = GINPUTX.this.getColumnIndex(metaData, "NET_PRICE");
                final int listPriceIndex = GINPUTX.this.getColumnIndex(metaData, "LIST_PRICE");
                final int minPriceIndex = GINPUTX.this.getColumnIndex(metaData, "MIN_PRICE");
                final int discChrIndex = GINPUTX.this.getColumnIndex(metaData, "DISC_CHR");
                final int discNumIndex = GINPUTX.this.getColumnIndex(metaData, "DISC_NUM");

                final int priceBookStartDateIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_START_DATE");
                final int priceBookEndDateIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_END_DATE");
                final int priceBookAppCodeIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_APP_CODE");
                final int priceBookDocIdIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_DOC_ID");
                final int priceBookRecKeyIndex = GINPUTX.this.getColumnIndex(metaData, "PRICE_BOOK_REC_KEY");

                final int pbCodeIndex = GINPUTX.this.getColumnIndex(metaData, "PB_CODE");
                final int pbPriceIndex = GINPUTX.this.getColumnIndex(metaData, "PB_PRICE");
                final int effectiveDateIndex = GINPUTX.this.getColumnIndex(metaData, "EFFECTIVE_DATE");

                final Vector<Vector> localVectors = new Vector<>();
                if (GINPUTX.this.srcAppCode.equals("POSN")) {
                    // POS price lookups are made with an empty account id, so they are not tied to
                    // a customer.
                    final String accId = "";
                    final String classId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "classId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "classId", false);
                    final String posCurrId = EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "currId", false);
                    final List<SellingPriceBean> sellingPriceBeans = EpPosSalespbutl.getSellingPrices(orgId, locId, accId, docDate, classId, null, currId, currRate, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        // Each row is built column by column in metadata order. Columns that match
                        // none of the known names are filled with null, so the row width always
                        // equals the column count.
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(sellingPriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(sellingPriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                // When the price currency differs from the header currency, the
                                // price is multiplied by currRate and rounded to the
                                // organisation's home rounding. For example, a net price of 10.00
                                // at a rate of 7.8 is shown as 78.00.
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getNetPrice());
                                } else {
                                    localVector.add(Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getNetPrice().multiply(currRate)));
                                }
                            } else if (i == listPriceIndex) {
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getListPrice());
                                } else {
                                    localVector.add(Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getListPrice().multiply(currRate)));
                                }
                            } else if (i == minPriceIndex) {
                                if (currId.equals(posCurrId)) {
                                    localVector.add(sellingPriceBean.getMinPrice());
                                } else {
                                    // A missing minimum price stays null instead of being
                                    // converted.
                                    localVector.add((sellingPriceBean.getMinPrice() == null) ? null : Calculator.getHomeRoundedValue(orgId, sellingPriceBean.getMinPrice().multiply(currRate)));
                                }
                            } else if (i == discChrIndex) {
                                localVector.add(sellingPriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(sellingPriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(sellingPriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(sellingPriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(sellingPriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(sellingPriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(sellingPriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                localVector.add(sellingPriceBean.getEffectiveDate());
                            } else {
                                localVector.add(null);
                            }
                        }
                        // This is false only when the metadata has no columns.
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                } else if ("SALES".equals(GINPUTX.this.inputType)) {
                    final String accId = (String) EpbBeansUtility.parse(entityInstance, "custId");
                    final List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(orgId, locId, EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "empId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "empId", false), accId, docDate, EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "saletypeId", false) == null ? null : (String) EpbBeansUtility.parse(GINPUTX.this.headerEntityInstance, "saletypeId", false), currId, currRate, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(sellingPriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(sellingPriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                localVector.add(sellingPriceBean.getNetPrice());
                            } else if (i == listPriceIndex) {
                                localVector.add(sellingPriceBean.getListPrice());
                            } else if (i == minPriceIndex) {
                                localVector.add(sellingPriceBean.getMinPrice());
                            } else if (i == discChrIndex) {
                                localVector.add(sellingPriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(sellingPriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(sellingPriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(sellingPriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(sellingPriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(sellingPriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(sellingPriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(sellingPriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                localVector.add(sellingPriceBean.getEffectiveDate());
                            } else {
                                localVector.add(null);
                            }
                        }
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                } else if ("PURCHASE".equals(GINPUTX.this.inputType)) {
                    final String accId = (String) EpbBeansUtility.parse(entityInstance, "suppId");
                    final List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(orgId, locId, accId, docDate, currId, "S", this.cachedFilteringLineBean.getStkId(), this.cachedFilteringLineBean.getUomQty(), this.cachedFilteringLineBean.getUomRatio(), this.cachedFilteringLineBean.getStkQty());
                    for (final PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                        final Vector<Object> localVector = new Vector<>();
                        for (int i = 0; i < metaData.getColumnCount(); i++) {
                            if (i == qty1Index) {
                                localVector.add(purchasePriceBean.getQty1());
                            } else if (i == qty2Index) {
                                localVector.add(purchasePriceBean.getQty2());
                            } else if (i == netPriceIndex) {
                                localVector.add(purchasePriceBean.getNetPrice());
                            } else if (i == listPriceIndex) {
                                localVector.add(purchasePriceBean.getListPrice());
                            } else if (i == minPriceIndex) {
                                localVector.add(purchasePriceBean.getMinPrice());
                            } else if (i == discChrIndex) {
                                localVector.add(purchasePriceBean.getDiscChr());
                            } else if (i == discNumIndex) {
                                localVector.add(purchasePriceBean.getDiscNum());
                            } else if (i == priceBookStartDateIndex) {
                                localVector.add(purchasePriceBean.getPriceBookStartDate());
                            } else if (i == priceBookEndDateIndex) {
                                localVector.add(purchasePriceBean.getPriceBookEndDate());
                            } else if (i == priceBookAppCodeIndex) {
                                localVector.add(purchasePriceBean.getPriceBookAppCode());
                            } else if (i == priceBookDocIdIndex) {
                                localVector.add(purchasePriceBean.getPriceBookDocId());
                            } else if (i == priceBookRecKeyIndex) {
                                localVector.add(purchasePriceBean.getPriceBookRecKey());
                            } else if (i == pbCodeIndex) {
                                localVector.add(purchasePriceBean.getPbCode());
                            } else if (i == pbPriceIndex) {
                                localVector.add(purchasePriceBean.getPbPrice());
                            } else if (i == effectiveDateIndex) {
                                // Purchase prices carry no effective date, so this column is
                                // always null for them.
                                localVector.add(null);
                            } else {
                                localVector.add(null);
                            }
                        }
                        if (localVector.size() > 0) {
                            localVectors.add(localVector);
                        }
                    }
                }

                // An empty result does not call restore, so the table stays as cleared above.
                if (localVectors.size() > 0) {
                    epbTableModel.restore(metaData, localVectors);
                }

                // Selecting the first row gives dependent views a price row to show straight away.
                if (epbTableModel.getRowCount() > 0) {
                    GINPUTX.this.sellingPriceBeanTable.getSelectionModel().setSelectionInterval(0, 0);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // Runs on every path, including the early returns and failures, so each poll
                // consumes every pending request. A failed request is not retried until the user
                // makes a new choice.
                this.filteringLineBeans.clear();
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }

        private final Vector<LineBean> filteringLineBeans = new Vector<>();
        /**
         * Starts as an empty LineBean rather than null, so the equals() check above can run on the
         * very first request.
         */
        private LineBean cachedFilteringLineBean = new LineBean();
        private boolean isStopScheduled = false;
    }

    /**
     * Builds a price request from the current selection and hands it to the price thread. A chosen
     * selected line takes priority over the stock master row. Without a stock id, nothing is
     * queued and the price table keeps its last contents.
     */
    private void priceTriggerFiltering() {
        try {
            final LineBean lineBean = new LineBean();
            String stkId = null;

            final int modelIndexLineBean = this.getModelIndex(this.selectedLineBeanTable);
            if (modelIndexLineBean >= 0) {
                /**
                 * Case 1: a selected line is chosen, take its stkId.
                 */
                final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.selectedLineBeanTable.getModel()).getColumnToValueMapping(modelIndexLineBean);
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");

            } else {
                /**
                 * Case 2: otherwise take the stkId of the chosen stock master row.
                 */

                final int modelIndex = this.getModelIndex(this.stkmasTable);
                if (modelIndex == -1) {
                    return;
                }
                final Map<String, Object> columnToValueMapping = ((EpbTableModel) this.stkmasTable.getModel()).getColumnToValueMapping(modelIndex);
                stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
            }

            if (stkId == null || "".equals(stkId)) {
                return;
            }

            // Missing quantities default to 1, so the lookup prices a single unit instead of
            // failing on null.
            BigDecimal uomQty = this.componentBindingSourceLineBean.getUomQty();
            uomQty = uomQty == null ? BigDecimal.ONE : uomQty;
            BigDecimal uomRatio = this.componentBindingSourceLineBean.getUomRatio();
            uomRatio = uomRatio == null ? BigDecimal.ONE : uomRatio;
            BigDecimal stkQty = this.componentBindingSourceLineBean.getStkQty();
            stkQty = stkQty == null ? BigDecimal.ONE : stkQty;

            lineBean.setStkId(stkId);
            lineBean.setUomQty(uomQty);
            lineBean.setUomRatio(uomRatio);
            lineBean.setStkQty(stkQty);

            // Insert at the front, because filter() reads only element 0 and then clears the whole
            // queue: of the requests queued within one 500 ms poll, only the newest is served and
            // the older ones are dropped.
            this.priceFilteringThread.filteringLineBeans.add(0, lineBean);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Polls a queue of SQL strings every 500 ms. It runs the newest one into the hidden
     * jTableCache model and empties invStoreAttrSumTable first, so stale store rows are never
     * shown next to a new query.
     */
    private final class StoreFilteringThread extends Thread {

        @Override
        public void run() {
            System.out.println("THREAD STARTED");
            try {
                while (true) {
                    Thread.sleep(500);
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
                if (this.filteringSqls.isEmpty()) {
                    return;
                }
                final String filteringSql = this.filteringSqls.get(0);
                if (filteringSql == null) {
                    return;
                }
                // An SQL string identical to the last one executed is skipped, so repeated
                // selections of the same item do not re-query.
                if (this.cachedFilteringSql.equals(filteringSql)) {
                    return;
                }

                System.out.println("CLEARING TABLE");
                final EpbTableModel epbTableModelCache = (EpbTableModel) GINPUTX.this.jTableCache.getModel();
                epbTableModelCache.cleanUp();

                final EpbTableModel epbTableModel = (EpbTableModel) GINPUTX.this.invStoreAttrSumTable.getModel();
                // Rows are removed from the last to the first so that each removal leaves the
                // indices still to be removed unchanged.
                for (int j = GINPUTX.this.invStoreAttrSumTable.getRowCount() - 1; j >= 0; j--) {
                    epbTableModel.removeRow(j);
                }
                // The SQL is cached before the query runs, so a failing statement is not re-run
                // until different SQL arrives.
                this.cachedFilteringSql = filteringSql;
                if (this.cachedFilteringSql == null) {
                    return;
                }

                System.out.println("FILLING TABLE");

                // The query fills the cache model, not the visible table; the visible table is
                // only emptied here.
                epbTableModelCache.query(this.cachedFilteringSql);
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } finally {
                // Always clears the queue, so only the newest SQL from each poll is ever executed.
                this.filteringSqls.clear();
            }
        }

        private void scheduleStop() {
            this.isStopScheduled = true;
        }

        private final Vector<String> filteringSqls = new Vector<>();
        private String cachedFilteringSql = "";
        private boolean isStopScheduled = false;
    }
}
