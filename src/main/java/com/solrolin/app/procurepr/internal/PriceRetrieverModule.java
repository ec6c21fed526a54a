/*
 * Loads candidate purchase prices for the stock item picked in the purchase-request pool tables,
 * and fills the price table with one row per returned price. retrievePrice runs on the caller's
 * thread. It stops any earlier worker, resets the price table to an empty result that only defines
 * the columns, then collects the stock id, supplier, currency, rate and quantities and hands them
 * to a new PriceRetrieverThread. After a short delay the worker adds rows to that table, using the
 * same column names as the empty query. If the bound pool record has no supplier, it lists every
 * supplier's offer; otherwise it lists that supplier's prices.
 */
package com.solrolin.app.procurepr.internal;

import com.bririren.pst.entity.PrPool;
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

public class PriceRetrieverModule {

  /**
   * The view table and pool table are only read for their selection;
   * extendedPurchasePriceBeanTable is the one that gets cleared and filled.
   */
  private final JTable prPoolViewTable;
  private final JTable prPoolTable;
  private final JTable extendedPurchasePriceBeanTable;
  private final ApplicationHomeVariable applicationHomeVariable;
  /**
   * Bound pool record that supplies the supplier, currency and quantities for each lookup.
   */
  private final PrPool componentBindingSourcePrPool;
  
  /**
   * Most recently started worker, kept so the next call can cancel it; each call replaces it.
   */
  private PriceRetrieverThread priceRetrieverThread;
  
  public PriceRetrieverModule(JTable prPoolViewTable,
                              JTable prPoolTable,
                              JTable extendedPurchasePriceBeanTable,
                              ApplicationHomeVariable applicationHomeVariable,
                              PrPool componentBindingSourcePrPool) {
    this.prPoolViewTable = prPoolViewTable;
    this.prPoolTable = prPoolTable;
    this.extendedPurchasePriceBeanTable = extendedPurchasePriceBeanTable;
    this.applicationHomeVariable = applicationHomeVariable;
    this.componentBindingSourcePrPool = componentBindingSourcePrPool;
  }
  
  public void retrievePrice() {
    try {
     // Interrupting wakes the old worker from its initial sleep with an InterruptedException. The
     // flag is also checked after that sleep, so a worker still in its delay adds no rows to the
     // table being reset below.
     if (priceRetrieverThread != null) {
        priceRetrieverThread.cancelled = true;
        priceRetrieverThread.interrupt();
      }
      EpbTableModel epbTableModel =
          (EpbTableModel)extendedPurchasePriceBeanTable.getModel();
      // Rows are cleared up front, so rows from an earlier selection are gone even when the new
      // lookup returns nothing or the method returns early.
      epbTableModel.cleanUp();
      // empty result set, only to set up the table columns
      epbTableModel.query(
          "SELECT SUPP_ID,SUPP_ID AS SUPP_NAME," +
          "0 AS QTY1,0 AS QTY2,0 AS NET_PRICE,0 AS DISC_NUM," +
          "0 AS LIST_PRICE,NULL AS PRICE_BOOK_START_DATE," +
          "NULL AS PRICE_BOOK_END_DATE,NULL AS PRICE_BOOK_DOC_ID," +
          "NULL AS PRICE_BOOK_APP_CODE,NULL AS PRICE_BOOK_REC_KEY," +
          "NULL AS DISC_CHR,NULL AS UOM,1 AS UOM_RATIO,CURR_ID,REC_KEY " +
          "FROM SUPPLIER WHERE 1 = 2");
        // Stays empty unless the pool-table fallback below finds a STK_ID.
        String stkIdPrPool = "";
      // The view table is preferred; getModelIndex gives -1 unless exactly one of its rows is
      // selected.
      final int modelIndex = getModelIndex(prPoolViewTable);
      Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
      if (modelIndex != -1) {
        columnToValueMapping =
            ((EpbTableModel)prPoolViewTable.getModel()).getColumnToValueMapping(modelIndex);
      } else {
          // Fallback when the view table has no single selection: take STK_ID from the pool
          // table's selected row, with a missing value turned into "".
          int modelIndexForPrPool = getModelIndex(prPoolTable);
          Map<String, Object> columnToValueMappingPrPool = ((EpbTableModel) prPoolTable.getModel()).getColumnToValueMapping(modelIndexForPrPool);
          stkIdPrPool =    (columnToValueMappingPrPool.get("STK_ID") == null) ? "" : (String) (columnToValueMappingPrPool.get("STK_ID"));
      }
      // Returning here leaves the price table empty, with only its columns.
      if (columnToValueMapping == null && "".equals(stkIdPrPool)) {
        return;
      }
      final String orgId = applicationHomeVariable.getHomeOrgId();
      final String locId = applicationHomeVariable.getHomeLocId();
        // In the fallback case columnToValueMapping is the empty map built above, so get returns
        // null and stkIdPrPool is used.
        final String stkId = (columnToValueMapping.get("STK_ID") == null) ? stkIdPrPool :(String)columnToValueMapping.get("STK_ID");
      final String suppId = componentBindingSourcePrPool.getSuppId();
      // The pool record's currency wins when it is set and non-empty; otherwise the organisation's
      // home currency is used.
      final String currId = componentBindingSourcePrPool.getCurrId() != null && !"".equals(componentBindingSourcePrPool.getCurrId()) ?
          componentBindingSourcePrPool.getCurrId() :
          EpbCommonQueryUtility.getHomeCurrId(orgId);
      // The rate is looked up for the current time, and the same date is passed to the worker for
      // the price lookup.
      final Date docDate = new Date(System.currentTimeMillis());
      final BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);
      BigDecimal uomQty = componentBindingSourcePrPool.getUomQty();
      // Missing quantities default to one, so a pool record with no UOM ratio is priced as ratio
      // 1.
      uomQty = uomQty == null ? ONE : uomQty;
      final String uom = componentBindingSourcePrPool.getUom();
      BigDecimal uomRatio = componentBindingSourcePrPool.getUomRatio();
      uomRatio = uomRatio == null ? ONE : uomRatio;
      BigDecimal stkQty = componentBindingSourcePrPool.getStkQty();
      stkQty = stkQty == null ? ONE : stkQty;
      // The worker gets a snapshot of these values and is stored before it starts, so a following
      // call can always reach it.
      priceRetrieverThread =
          new PriceRetrieverThread(orgId, locId, stkId, suppId, currId, currRate, docDate, uomQty, uom, uomRatio, stkQty);
      priceRetrieverThread.start();
    } catch (Throwable ex) {
      Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                 ex.getMessage(),
                                                 ex);
      EpbExceptionMessenger.showExceptionMessage(ex);
    }
  }
  /**
   * Turns the one selected view row into a model row, since sorting or filtering can make the two
   * indexes differ. It returns -1 when zero or several rows are selected, or when anything throws.
   */
  private int getModelIndex(JTable jTable) {
    try {
      if (jTable.getSelectedRowCount() != 1) {
        return -1;
      }
      final int rowIndex = jTable.getSelectedRows()[0];
      final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
      return modelIndex;
    } catch (Throwable ex) {
      return -1;
    }
  }
  /**
   * Background lookup of prices for one request. It works from fields fixed at construction, so
   * later edits to the pool record do not change a running lookup.
   */
  private final class PriceRetrieverThread extends Thread {

    /**
     * Set by retrievePrice from another thread and read at fixed points in run.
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
    private final String uom;
    private final BigDecimal uomRatio;
    private final BigDecimal stkQty;

    public PriceRetrieverThread(String orgId,
                                String locId, String stkId, String suppId, String currId,
                                BigDecimal currRate, Date docDate,
                                BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
      this.orgId = orgId;
      this.locId = locId;
      this.stkId = stkId;
      this.suppId = suppId;
      this.currId = currId;
      this.currRate = currRate;
      this.docDate = docDate;
      this.uomQty = uomQty;
      this.uom=uom;
      this.uomRatio=uomRatio;
      this.stkQty = stkQty;
    }

    @Override
    public void run() {
      try {
        // short delay so that a newer request can cancel this one
        Thread.sleep(200);
        if (cancelled) {
          return;
        }
        EpbTableModel epbTableModel =
          (EpbTableModel)extendedPurchasePriceBeanTable.getModel();
          List<SuppInfoBean> suppInfoBeans=new ArrayList<SuppInfoBean>();
          // With no supplier on the record, every supplier offering the stock item is listed.
          if(suppId==null||"".equals(suppId)){
           // This lookup uses a quantity of ONE and a fresh current date, and reads the
           // organisation and location from applicationHomeVariable again instead of using the
           // stored fields.
           suppInfoBeans=GetSuppInfo.getSuppInfos("PRNN", applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), 
                        new Date(System.currentTimeMillis()), stkId, null, null, null, null, null, ONE, uom, uomRatio, uomRatio);
              // No offers leaves the table with only its columns.
              if(suppInfoBeans==null||suppInfoBeans.isEmpty()){
                  return;
              }
              // Second cancel check, after the slow lookup and before any row is added.
              if (cancelled) {
                  return;
              }
              for(SuppInfoBean suppInfoBean:suppInfoBeans){
                   Map<String, Object> columnToValueMapping =
                   new HashMap<String, Object>();
                   // Keys match the column aliases of the empty query in retrievePrice, so each
                   // value lands in its column.
                   columnToValueMapping.put("QTY1", suppInfoBean.getQty1());
                   columnToValueMapping.put("QTY2", suppInfoBean.getQty2());
                   columnToValueMapping.put("NET_PRICE", suppInfoBean.getNetPrice());
                   columnToValueMapping.put("LIST_PRICE", suppInfoBean.getListPrice());
                   columnToValueMapping.put("DISC_CHR", suppInfoBean.getDiscChr());
                   columnToValueMapping.put("DISC_NUM", suppInfoBean.getDiscNum());
                   columnToValueMapping.put("PRICE_BOOK_START_DATE", suppInfoBean.getPriceBookStartDate());
                   columnToValueMapping.put("PRICE_BOOK_END_DATE",  suppInfoBean.getPriceBookEndDate());
                   columnToValueMapping.put("PRICE_BOOK_APP_CODE", suppInfoBean.getPriceBookAppCode());
                   columnToValueMapping.put("PRICE_BOOK_DOC_ID", suppInfoBean.getPriceBookDocId());
                   columnToValueMapping.put("PRICE_BOOK_REC_KEY", suppInfoBean.getPriceBookRecKey());
                   // In this branch the currency and supplier come from each offer, so rows can
                   // differ from one another.
                   columnToValueMapping.put("CURR_ID", suppInfoBean.getCurrId());
                   columnToValueMapping.put("SUPP_ID",suppInfoBean.getSuppId());
                   // The supplier name is fetched for each row within the home organisation; when
                   // nothing matches, SUPP_NAME is left out of the row.
                   if (suppInfoBean.getSuppId()!= null) {
                            Supplier supplier =
                              (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                                                  Arrays.asList(new Object[]{suppInfoBean.getSuppId(), applicationHomeVariable.getHomeOrgId()}));
                            if (supplier != null) {
                              columnToValueMapping.put("SUPP_NAME", supplier.getName());
                            }
                          }
                   epbTableModel.addRow(columnToValueMapping);
              }
          }else {
        // With a supplier set, that supplier's prices are fetched for the stored date, currency
        // and quantities.
        List<PurchasePriceBean> purchasePriceBeans =
          EpPurpbutl.getPurchasePrices(orgId, locId, suppId, docDate, currId, "S",
                                       stkId, uomQty, uomRatio, stkQty);
        if (purchasePriceBeans == null || purchasePriceBeans.size() == 0) {
          return;
        }
        for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
          Map<String, Object> columnToValueMapping =
            new HashMap<String, Object>();
          columnToValueMapping.put("QTY1", purchasePriceBean.getQty1());
          columnToValueMapping.put("QTY2", purchasePriceBean.getQty2());
          columnToValueMapping.put("NET_PRICE", purchasePriceBean.getNetPrice());
          columnToValueMapping.put("LIST_PRICE",
                                   purchasePriceBean.getListPrice());
          columnToValueMapping.put("DISC_CHR", purchasePriceBean.getDiscChr());
          columnToValueMapping.put("DISC_NUM", purchasePriceBean.getDiscNum());
          columnToValueMapping.put("PRICE_BOOK_START_DATE",
                                   purchasePriceBean.getPriceBookStartDate());
          columnToValueMapping.put("PRICE_BOOK_END_DATE",
                                   purchasePriceBean.getPriceBookEndDate());
          columnToValueMapping.put("PRICE_BOOK_APP_CODE",
                                   purchasePriceBean.getPriceBookAppCode());
          columnToValueMapping.put("PRICE_BOOK_DOC_ID",
                                   purchasePriceBean.getPriceBookDocId());
          columnToValueMapping.put("PRICE_BOOK_REC_KEY",
                                   purchasePriceBean.getPriceBookRecKey());
          // Every row here takes the request's currency and supplier, not values from the price
          // bean.
          columnToValueMapping.put("CURR_ID", currId);
          columnToValueMapping.put("SUPP_ID",
                                   suppId);
          // The name is the same for every row, but it is looked up again for each one.
          if (suppId != null) {
            Supplier supplier =
              (Supplier)EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                                  Arrays.asList(new Object[]{suppId, applicationHomeVariable.getHomeOrgId()}));
            if (supplier != null) {
              columnToValueMapping.put("SUPP_NAME", supplier.getName());
            }
          }
          epbTableModel.addRow(columnToValueMapping);
        }
   } 
      } catch (Throwable ex) {
        // An interrupt comes from a newer retrievePrice call, so the worker ends quietly with no
        // message dialog.
        if (ex instanceof InterruptedException) {
          System.err.println(
              "cancelled by InterruptedException -- PriceRetrieverThread");
          return;
        }
        // Other failures are logged and shown to the user, as in retrievePrice.
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                                                   ex.getMessage(),
                                                   ex);
        EpbExceptionMessenger.showExceptionMessage(ex);
      }
    }
  }
  /**
   * Default for missing quantities and ratios, and the fixed quantity in the all-supplier lookup.
   */
  private static final BigDecimal ONE = BigDecimal.ONE;
}
