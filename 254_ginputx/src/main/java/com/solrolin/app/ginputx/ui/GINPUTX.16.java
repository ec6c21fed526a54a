package com.solrolin.app.ginputx.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.ginputx.internal.StkqtyBean;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.AttributeMatrixPanel;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JDialog;
import javax.swing.JTable;

/**
 * Dialog that rebuilds a per-store stock quantity summary from a cache table and preselects the
 * default store's row for the attribute matrix panel.
 */
public class GINPUTX extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private Object headerEntityInstance;

    private final BigDecimal BigDecimalZERO = BigDecimal.ZERO;

    private final JTable jTableCache = new JTable();

    public JTable invStoreAttrSumTable;

    /**
     * Rebuilds invStoreAttrSumTable whenever jTableCache finishes loading. Rows with the same
     * store and stock item are merged into one row whose quantity columns are summed.
     */
    private final class JTableCacheTableDataModelListener extends DataModelAdapter {

        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try {
                System.out.println("----JTableCacheTableDataModelListener");
                EpbTableModel invStoreAttrSumEpbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                if (invStoreAttrSumEpbTableModel.getDataModel().isWorking()) {
                    // Gives the summary table's own load a single half-second head start. It does
                    // not wait until the load ends, so metadata may still be missing after the
                    // pause.
                    Thread.sleep(500l);
                }
                ResultSetMetaData metaData = invStoreAttrSumEpbTableModel.getDataModel().getMetaData();
                // Without the summary table's column metadata there is no column layout to rebuild
                // against, so the table is left untouched.
                if (metaData == null) {
                    return;
                }

                // Clears the summary rows while keeping the columns. If the cache is empty, the
                // table stays empty because the later restore is skipped.
                invStoreAttrSumEpbTableModel.restore(metaData, null);

                List<StkqtyBean> stkqtyBeans = new ArrayList<StkqtyBean>();

                // merge cached rows of the same store and stock item by summing their quantities
                if (epbTableModelCache.getRowCount() > 0) {
                    for (int k = 0; k < epbTableModelCache.getRowCount(); k++) {
                        boolean isFind = false;
                        Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(k);
                        // String concatenation turns a null id into the text "null", not into
                        // null. Rows with a missing id are therefore grouped under that literal
                        // value.
                        String storeIdCache = columnToValueMappingCache.get("STORE_ID") + "";
                        String stkIdCache = columnToValueMappingCache.get("STK_ID") + "";
                        // A null or empty quantity counts as zero so the sums never meet null. Any
                        // other text must parse as a decimal, or BigDecimal throws and the outer
                        // catch reports it.
                        BigDecimal stkQtyCache = (columnToValueMappingCache.get("STK_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("STK_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString()));
                        BigDecimal atpQtyCache = (columnToValueMappingCache.get("ATP_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATP_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString()));
                        BigDecimal atdQtyCache = (columnToValueMappingCache.get("ATD_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("ATD_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString()));
                        BigDecimal poQtyCache = (columnToValueMappingCache.get("PO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString()));
                        BigDecimal prQtyCache = (columnToValueMappingCache.get("PR_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("PR_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString()));
                        BigDecimal woQtyCache = (columnToValueMappingCache.get("WO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("WO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString()));
                        BigDecimal trnQtyCache = (columnToValueMappingCache.get("TRN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("TRN_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString()));
                        BigDecimal resQtyCache = (columnToValueMappingCache.get("RES_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("RES_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString()));
                        BigDecimal resdoQtyCache = (columnToValueMappingCache.get("RESDO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "RESDO_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString()));
                        BigDecimal locateQtyCache = (columnToValueMappingCache.get("LOCATE_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "LOCATE_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString()));
                        BigDecimal boQtyCache = (columnToValueMappingCache.get("BO_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache.get("BO_QTY")
                                .toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString()));

                        // The four TOTAL_* columns are read with the same null-or-empty-as-zero
                        // rule as the quantities above.
                        BigDecimal totalInQtyCache = (columnToValueMappingCache.get("TOTAL_IN_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "TOTAL_IN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString()));

                        BigDecimal totalSellQtyCache = (columnToValueMappingCache.get("TOTAL_SELL_QTY") == null ? BigDecimalZERO : "".equals(columnToValueMappingCache
                                .get(
                                "TOTAL_SELL_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString()));

                        BigDecimal totalOtherinQtyCache = (columnToValueMappingCache.get("TOTAL_OTHERIN_QTY") == null ? BigDecimalZERO : "".equals(
                                columnToValueMappingCache
                                .get("TOTAL_OTHERIN_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString()));
                        BigDecimal totalOtheroutQtyCache = (columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY") == null ? BigDecimalZERO : "".equals(
                                columnToValueMappingCache
                                .get("TOTAL_OTHEROUT_QTY").toString()) ? BigDecimalZERO : new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY")
                                .toString()));

                        // Linear search over the merged rows, so the merge is quadratic in the
                        // number of cache rows. At most one bean can match, because a new bean is
                        // only added when none matched.
                        for (StkqtyBean stkqtyBean : stkqtyBeans) {
                            if (storeIdCache.equals(stkqtyBean.getStoreId()) && stkIdCache.equals(stkqtyBean.getStkId())) {
                                isFind = true;
                                // Null fields on an existing bean are treated as zero, so the
                                // addition is always defined. For example, a current STK_QTY of 5
                                // plus a cached 3 becomes 8.
                                BigDecimal stkQtyCurrent = (stkqtyBean.getStkQty() == null ? BigDecimalZERO : stkqtyBean.getStkQty());
                                BigDecimal atpQtyCurrent = (stkqtyBean.getAtpQty() == null ? BigDecimalZERO : stkqtyBean.getAtpQty());
                                BigDecimal atdQtyCurrent = (stkqtyBean.getAtdQty() == null ? BigDecimalZERO : stkqtyBean.getAtdQty());
                                BigDecimal poQtyCurrent = (stkqtyBean.getPoQty() == null ? BigDecimalZERO : stkqtyBean.getPoQty());
                                BigDecimal prQtyCurrent = (stkqtyBean.getPrQty() == null ? BigDecimalZERO : stkqtyBean.getPrQty());
                                BigDecimal woQtyCurrent = (stkqtyBean.getWoQty() == null ? BigDecimalZERO : stkqtyBean.getWoQty());
                                BigDecimal trnQtyCurrent = (stkqtyBean.getTrnQty() == null ? BigDecimalZERO : stkqtyBean.getTrnQty());
                                BigDecimal resQtyCurrent = (stkqtyBean.getResQty() == null ? BigDecimalZERO : stkqtyBean.getResQty());
                                BigDecimal resdoQtyCurrent = (stkqtyBean.getResdoQty() == null ? BigDecimalZERO : stkqtyBean.getResdoQty());
                                BigDecimal locateQtyCurrent = (stkqtyBean.getLocateQty() == null ? BigDecimalZERO : stkqtyBean.getLocateQty());
                                BigDecimal boQtyCurrent = (stkqtyBean.getBoQty() == null ? BigDecimalZERO : stkqtyBean.getBoQty());

                                BigDecimal totalInQtyCurrent = (stkqtyBean.getTotalInQty() == null ? BigDecimalZERO : stkqtyBean.getTotalInQty());
                                BigDecimal totalSellQtyCurrent = (stkqtyBean.getTotalSellQty() == null ? BigDecimalZERO : stkqtyBean.getTotalSellQty());
                                BigDecimal totalOtherinQtyCurrent = (stkqtyBean.getTotalOtherinQty() == null ? BigDecimalZERO : stkqtyBean.getTotalOtherinQty());
                                BigDecimal totalOtheroutQtyCurrent = (stkqtyBean.getTotalOtheroutQty() == null ? BigDecimalZERO : stkqtyBean
                                        .getTotalOtheroutQty());

                                stkqtyBean.setStkQty(stkQtyCache.add(stkQtyCurrent));
                                stkqtyBean.setAtpQty(atpQtyCache.add(atpQtyCurrent));
                                stkqtyBean.setAtdQty(atdQtyCache.add(atdQtyCurrent));
                                stkqtyBean.setPoQty(poQtyCache.add(poQtyCurrent));
                                stkqtyBean.setPrQty(prQtyCache.add(prQtyCurrent));
                                stkqtyBean.setWoQty(woQtyCache.add(woQtyCurrent));
                                stkqtyBean.setTrnQty(trnQtyCache.add(trnQtyCurrent));
                                stkqtyBean.setResQty(resQtyCache.add(resQtyCurrent));
                                stkqtyBean.setResdoQty(resdoQtyCache.add(resdoQtyCurrent));
                                stkqtyBean.setLocateQty(locateQtyCache.add(locateQtyCurrent));
                                stkqtyBean.setBoQty(boQtyCache.add(boQtyCurrent));

                                stkqtyBean.setTotalInQty(totalInQtyCache.add(totalInQtyCurrent));
                                stkqtyBean.setTotalSellQty(totalSellQtyCache.add(totalSellQtyCurrent));
                                stkqtyBean.setTotalOtherinQty(totalOtherinQtyCache.add(totalOtherinQtyCurrent));
                                stkqtyBean.setTotalOtheroutQty(totalOtheroutQtyCache.add(totalOtheroutQtyCurrent));

                                break;
                            }
                        }
                        // The first occurrence of a store and item pair starts a new bean,
                        // carrying the cached values as they are.
                        if (!isFind) {
                            StkqtyBean stkqtyBean = new StkqtyBean();
                            stkqtyBean.setStoreId(storeIdCache);
                            stkqtyBean.setStkId(stkIdCache);
                            stkqtyBean.setStkQty(stkQtyCache);
                            stkqtyBean.setAtpQty(atpQtyCache);
                            stkqtyBean.setAtdQty(atdQtyCache);
                            stkqtyBean.setPoQty(poQtyCache);
                            stkqtyBean.setPrQty(prQtyCache);
                            stkqtyBean.setWoQty(woQtyCache);
                            stkqtyBean.setTrnQty(trnQtyCache);
                            stkqtyBean.setResQty(resQtyCache);
                            stkqtyBean.setResdoQty(resdoQtyCache);
                            stkqtyBean.setLocateQty(locateQtyCache);
                            stkqtyBean.setBoQty(boQtyCache);

                            stkqtyBean.setTotalInQty(totalInQtyCache);
                            stkqtyBean.setTotalSellQty(totalSellQtyCache);
                            stkqtyBean.setTotalOtherinQty(totalOtherinQtyCache);
                            stkqtyBean.setTotalOtheroutQty(totalOtheroutQtyCache);

                            stkqtyBeans.add(stkqtyBean);
                        }

                    }
                }

                // Column positions come from the summary table's metadata. A column that is not
                // found matches no loop index, unless getColumnIndex returns a value that collides
                // with one.
                int storeIdIndex = GINPUTX.this.getColumnIndex(metaData, "STORE_ID");
                int storeNameIndex = GINPUTX.this.getColumnIndex(metaData, "STORE_NAME");
                int stkIdIndex = GINPUTX.this.getColumnIndex(metaData, "STK_ID");
                int stkQtyIndex = GINPUTX.this.getColumnIndex(metaData, "STK_QTY");
                int atpQtyIndex = GINPUTX.this.getColumnIndex(metaData, "ATP_QTY");
                int atdQtyIndex = GINPUTX.this.getColumnIndex(metaData, "ATD_QTY");
                int poQtyIndex = GINPUTX.this.getColumnIndex(metaData, "PO_QTY");
                int prQtyIndex = GINPUTX.this.getColumnIndex(metaData, "PR_QTY");
                int woQtyIndex = GINPUTX.this.getColumnIndex(metaData, "WO_QTY");
                int trnQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TRN_QTY");
                int resQtyIndex = GINPUTX.this.getColumnIndex(metaData, "RES_QTY");
                int resdoQtyIndex = GINPUTX.this.getColumnIndex(metaData, "RESDO_QTY");
                int locateQtyIndex = GINPUTX.this.getColumnIndex(metaData, "LOCATE_QTY");
                int boQtyIndex = GINPUTX.this.getColumnIndex(metaData, "BO_QTY");
                int totalInQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_IN_QTY");
                int totalSellQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_SELL_QTY");
                int totalOtherinQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_OTHERIN_QTY");
                int totalOtheroutQtyIndex = GINPUTX.this.getColumnIndex(metaData, "TOTAL_OTHEROUT_QTY");

                Vector<Vector> localVectors = new Vector<Vector>();
                for (StkqtyBean stkqtyBean : stkqtyBeans) {
                    Vector localVector = new Vector();
                    // Builds each row in metadata column order. Columns not listed here, apart
                    // from STORE_NAME, are filled with null so the row width always equals the
                    // column count.
                    for (int i = 0; i < metaData.getColumnCount(); i++) {
                        if (i == stkIdIndex) {
                            localVector.add(stkqtyBean.getStkId());
                        } else if (i == storeIdIndex) {
                            localVector.add(stkqtyBean.getStoreId());
                        } else if (i == storeNameIndex) {
                            // The store name is looked up per merged row, not read from the cache,
                            // so the same lookup runs once for each row of a store.
                            localVector.add(GINPUTX.this.getStoreName(stkqtyBean.getStoreId()));
                        } else if (i == stkQtyIndex) {
                            localVector.add(stkqtyBean.getStkQty());
                        } else if (i == atpQtyIndex) {
                            localVector.add(stkqtyBean.getAtpQty());
                        } else if (i == atdQtyIndex) {
                            localVector.add(stkqtyBean.getAtdQty());
                        } else if (i == poQtyIndex) {
                            localVector.add(stkqtyBean.getPoQty());
                        } else if (i == prQtyIndex) {
                            localVector.add(stkqtyBean.getPrQty());
                        } else if (i == trnQtyIndex) {
                            localVector.add(stkqtyBean.getTrnQty());
                        } else if (i == woQtyIndex) {
                            localVector.add(stkqtyBean.getWoQty());
                        } else if (i == resQtyIndex) {
                            localVector.add(stkqtyBean.getResQty());
                        } else if (i == resdoQtyIndex) {
                            localVector.add(stkqtyBean.getResdoQty());
                        } else if (i == locateQtyIndex) {
                            localVector.add(stkqtyBean.getLocateQty());
                        } else if (i == boQtyIndex) {
                            localVector.add(stkqtyBean.getBoQty());
                        } else if (i == totalInQtyIndex) {
                            localVector.add(stkqtyBean.getTotalInQty());
                        } else if (i == totalOtherinQtyIndex) {
                            localVector.add(stkqtyBean.getTotalOtherinQty());
                        } else if (i == totalSellQtyIndex) {
                            localVector.add(stkqtyBean.getTotalSellQty());
                        } else if (i == totalOtheroutQtyIndex) {
                            localVector.add(stkqtyBean.getTotalOtheroutQty());
                        } else {
                            localVector.add(null);
                        }
                    }
                    // This is always true when the metadata has at least one column, so every
                    // merged bean becomes a row.
                    if (localVector.size() > 0) {
                        localVectors.add(localVector);
                    }
                }

                // Rows are loaded only if any were merged. Otherwise the empty restore above
                // stands.
                if (localVectors.size() > 0) {
                    invStoreAttrSumEpbTableModel.restore(metaData, localVectors);
                }

                if (invStoreAttrSumEpbTableModel.getRowCount() > 0) {
                    String defStoreId = "";
                    // The default store is storeId1 from the header entity, then storeId2. If both
                    // are null or empty, it is looked up per stock item inside the loop below.
                    String storeId1 = EpbBeansUtility.parse(headerEntityInstance, "storeId1", false) == null ? null : (String) EpbBeansUtility.parse(
                            headerEntityInstance,
                            "storeId1", false);
                    if (storeId1 == null || "".equals(storeId1)) {
                        String storeId2 = EpbBeansUtility.parse(headerEntityInstance, "storeId2", false) == null ? null : (String) EpbBeansUtility.parse(
                                headerEntityInstance,
                                "storeId2", false);
                        if (storeId2 == null || "".equals(storeId2)) {
                        } else {
                            defStoreId = storeId2;
                        }
                    } else {
                        defStoreId = storeId1;
                    }

                    String columnName = "STK_QTY";

                    boolean isFind = false;
                    int rowModelIndex = 0;
                    String findStoreId = "";
                    String findStkId = "";
                    for (int i = 0; i < invStoreAttrSumEpbTableModel.getRowCount(); i++) {
                        Map<String, Object> currColumnToValueMapping = invStoreAttrSumEpbTableModel.getColumnToValueMapping(i);
                        findStoreId = currColumnToValueMapping.get("STORE_ID") == null ? "" : (String) currColumnToValueMapping.get("STORE_ID");
                        findStkId = currColumnToValueMapping.get("STK_ID") == null ? "" : (String) currColumnToValueMapping.get("STK_ID");

                        if (defStoreId == null || "".equals(defStoreId)) {
                            // This runs only while no default has been found yet. The first
                            // non-empty result is kept for all later rows, even if they belong to
                            // other stock items.
                            defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, findStkId);
                        }

                        // Picks the first row whose store equals the default. Only that row's
                        // stock item is carried forward, as findStkId.
                        if (defStoreId != null && findStoreId != null && defStoreId.equals(findStoreId)) {
                            isFind = true;
                            rowModelIndex = i;
                            break;
                        }
                    }

                    if (isFind) {
                        List<AttributeMatrixPanel.AttributeMatrixBean> attributeMatrixBeans = new ArrayList<AttributeMatrixPanel.AttributeMatrixBean>();
                        // The matrix panel is set up only if the stock item exists in STKMAS. If
                        // it does not, no row is selected.
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(
                                new Object[]{findStkId}));
                        if (stkmas != null) {
                            // Selects the first column and then the matched row. The model index
                            // is converted to a view index because the table may be sorted or
                            // filtered.
                            GINPUTX.this.invStoreAttrSumTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                            int viewIndex = GINPUTX.this.invStoreAttrSumTable.convertRowIndexToView(rowModelIndex);
                            GINPUTX.this.invStoreAttrSumTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
                            // The bean list starts empty and is filled by
                            // setupStoreAttributeMatrixPanel. The hard-coded STK_QTY means the
                            // matrix always shows that column, regardless of the unused columnName
                            // local.
                            GINPUTX.this.setupStoreAttributeMatrixPanel(stkmas, attributeMatrixBeans, findStkId, defStoreId, "STK_QTY");
                        }

                    }
                }

            } catch (Throwable throwable) {
                // Any failure, including a bad number or a query error, is logged and shown to the
                // user instead of escaping the listener.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        /**
         * Both cancellation and start disable editing. No handler here turns it back on after the
         * work is done.
         */
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }
    }
}
