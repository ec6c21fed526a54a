package com.solrolin.app.sast.ui;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class SAST extends JInternalFrame implements EpbApplication {

    private final JTable  jTableCache           = new JTable();
    public JTable   invStoreAttrSumTable;

    // Merges the cached rows into the summary table, adding quantities for matching store/stock pairs
    final private class JTableCacheTableDataModelListener extends DataModelAdapter {

        @Override
        public void dataModelWorkDone(DataModelEvent dataModelEvent) {
            try{
                // Both tables must hold an EpbTableModel. Any other model causes a
                // ClassCastException, which the catch below reports.
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();
                EpbTableModel epbTableModelCache = (EpbTableModel) jTableCache.getModel();
                // An empty cache leaves the summary table untouched.
                if(epbTableModelCache.getRowCount() > 0){
                    // Each cached row is matched against the summary rows by STORE_ID and STK_ID,
                    // so the work is rows(cache) times rows(summary). Rows added for earlier cache
                    // entries are searched too, so two cache rows with the same store/stock pair
                    // end up merged into a single summary row.
                    for (int k = 0; k < epbTableModelCache.getRowCount(); k++) {

                        boolean isFind = false;
                        Map<String, Object> columnToValueMappingCache = epbTableModelCache.getColumnToValueMapping(k);
                        // The key is built by string concatenation, so a null STORE_ID becomes the
                        // text "null". A null on both sides therefore matches, and a new row gets
                        // "null" as its STORE_ID.
                        String storeIdCache = columnToValueMappingCache.get("STORE_ID")+"";
                        String stkIdCache = columnToValueMappingCache.get("STK_ID")+"";
                        // A null or empty quantity counts as zero. Any other text must parse as a
                        // BigDecimal, or the NumberFormatException ends the whole merge in the
                        // catch below. Rows already updated or added by then stay changed.
                        BigDecimal stkQtyCache = columnToValueMappingCache.get("STK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("STK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("STK_QTY").toString());
                        BigDecimal atpQtyCache = columnToValueMappingCache.get("ATP_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("ATP_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("ATP_QTY").toString());
                        BigDecimal atdQtyCache = columnToValueMappingCache.get("ATD_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("ATD_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("ATD_QTY").toString());
                        BigDecimal poQtyCache = columnToValueMappingCache.get("PO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PO_QTY").toString());
                        BigDecimal prQtyCache = columnToValueMappingCache.get("PR_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PR_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PR_QTY").toString());
                        BigDecimal woQtyCache = columnToValueMappingCache.get("WO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("WO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("WO_QTY").toString());
                        BigDecimal trnQtyCache = columnToValueMappingCache.get("TRN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TRN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TRN_QTY").toString());
                        BigDecimal resQtyCache = columnToValueMappingCache.get("RES_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("RES_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("RES_QTY").toString());
                        BigDecimal resdoQtyCache = columnToValueMappingCache.get("RESDO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("RESDO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("RESDO_QTY").toString());
                        BigDecimal locateQtyCache = columnToValueMappingCache.get("LOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("LOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("LOCATE_QTY").toString());
                        BigDecimal boQtyCache = columnToValueMappingCache.get("BO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("BO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("BO_QTY").toString());
                        BigDecimal totalInQtyCache = columnToValueMappingCache.get("TOTAL_IN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_IN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_IN_QTY").toString());
                        BigDecimal totalSellQtyCache = columnToValueMappingCache.get("TOTAL_SELL_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_SELL_QTY").toString());
                        BigDecimal totalOtherinQtyCache = columnToValueMappingCache.get("TOTAL_OTHERIN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHERIN_QTY").toString());
                        BigDecimal totalOtheroutQtyCache = columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("TOTAL_OTHEROUT_QTY").toString());
                        BigDecimal ssQtyCache = columnToValueMappingCache.get("SS_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("SS_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("SS_QTY").toString());
                        BigDecimal iqcQtyCache = columnToValueMappingCache.get("IQC_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("IQC_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("IQC_QTY").toString());
                        BigDecimal pickQtyCache = columnToValueMappingCache.get("PICK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("PICK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("PICK_QTY").toString());
                        BigDecimal grAllocateQtyCache = columnToValueMappingCache.get("GR_ALLOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCache.get("GR_ALLOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCache.get("GR_ALLOCATE_QTY").toString());
                        
                         // The loop bound comes from the JTable's row count, while the rows are
                         // read and written through its model. The two agree only when the table
                         // shows every model row with no filtering.
                         for (int i = 0; i < invStoreAttrSumTable.getRowCount(); i++) {
                             Map<String, Object> columnToValueMappingCurrent = epbTableModel.getColumnToValueMapping(i);
                             // Both ids are compared as strings on each side, so a numeric id and
                             // its string form match when their toString values are equal.
                             if(!(storeIdCache.equals(columnToValueMappingCurrent.get("STORE_ID")+""))||
                                     !(stkIdCache.equals(columnToValueMappingCurrent.get("STK_ID")+""))) continue;
                             
                                // This flag records a match before the quantities are parsed. If
                                // parsing then throws, the catch below still ends the whole merge,
                                // so no half-matched row gets appended.
                                isFind = true;
                                BigDecimal stkQtyCurrent = columnToValueMappingCurrent.get("STK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("STK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("STK_QTY").toString());
                                BigDecimal atpQtyCurrent = columnToValueMappingCurrent.get("ATP_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("ATP_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("ATP_QTY").toString());
                                BigDecimal atdQtyCurrent = columnToValueMappingCurrent.get("ATD_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("ATD_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("ATD_QTY").toString());
                                BigDecimal poQtyCurrent = columnToValueMappingCurrent.get("PO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PO_QTY").toString());
                                BigDecimal prQtyCurrent = columnToValueMappingCurrent.get("PR_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PR_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PR_QTY").toString());
                                BigDecimal woQtyCurrent = columnToValueMappingCurrent.get("WO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("WO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("WO_QTY").toString());
                                BigDecimal trnQtyCurrent = columnToValueMappingCurrent.get("TRN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TRN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TRN_QTY").toString());
                                BigDecimal resQtyCurrent = columnToValueMappingCurrent.get("RES_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("RES_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("RES_QTY").toString());
                                BigDecimal resdoQtyCurrent = columnToValueMappingCurrent.get("RESDO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("RESDO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("RESDO_QTY").toString());
                                BigDecimal locateQtyCurrent = columnToValueMappingCurrent.get("LOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("LOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("LOCATE_QTY").toString());
                                BigDecimal boQtyCurrent = columnToValueMappingCurrent.get("BO_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("BO_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("BO_QTY").toString());
                                BigDecimal totalInQtyCurrent = columnToValueMappingCurrent.get("TOTAL_IN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_IN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_IN_QTY").toString());
                                BigDecimal totalSellQtyCurrent = columnToValueMappingCurrent.get("TOTAL_SELL_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_SELL_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_SELL_QTY").toString());
                                BigDecimal totalOtherinQtyCurrent = columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_OTHERIN_QTY").toString());
                                BigDecimal totalOtheroutQtyCurrent = columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("TOTAL_OTHEROUT_QTY").toString());
                                BigDecimal ssQtyCurrent = columnToValueMappingCurrent.get("SS_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("SS_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("SS_QTY").toString());
                                BigDecimal iqcQtyCurrent = columnToValueMappingCurrent.get("IQC_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("IQC_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("IQC_QTY").toString());
                                BigDecimal pickQtyCurrent = columnToValueMappingCurrent.get("PICK_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("PICK_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("PICK_QTY").toString());
                                BigDecimal grAllocateQtyCurrent = columnToValueMappingCurrent.get("GR_ALLOCATE_QTY")==null?BigDecimal.ZERO:
                                                "".equals(columnToValueMappingCurrent.get("GR_ALLOCATE_QTY").toString())?BigDecimal.ZERO:new BigDecimal(columnToValueMappingCurrent.get("GR_ALLOCATE_QTY").toString());
                                // Each quantity is the sum of the cached value and the current
                                // value. For example, STK_QTY 5 in the cache and 3 in the summary
                                // gives 8. BigDecimal addition keeps the larger scale, so 1.5 + 2
                                // gives 3.5. Columns not listed here keep their current value.
                                columnToValueMappingCurrent.put("STK_QTY", stkQtyCache.add(stkQtyCurrent));
                                columnToValueMappingCurrent.put("ATP_QTY", atpQtyCache.add(atpQtyCurrent));
                                columnToValueMappingCurrent.put("ATD_QTY", atdQtyCache.add(atdQtyCurrent));
                                columnToValueMappingCurrent.put("PO_QTY", poQtyCache.add(poQtyCurrent));
                                columnToValueMappingCurrent.put("PR_QTY", prQtyCache.add(prQtyCurrent));
                                columnToValueMappingCurrent.put("WO_QTY", woQtyCache.add(woQtyCurrent));
                                columnToValueMappingCurrent.put("TRN_QTY", trnQtyCache.add(trnQtyCurrent));
                                columnToValueMappingCurrent.put("RES_QTY", resQtyCache.add(resQtyCurrent));
                                columnToValueMappingCurrent.put("RESDO_QTY", resdoQtyCache.add(resdoQtyCurrent));
                                columnToValueMappingCurrent.put("LOCATE_QTY", locateQtyCache.add(locateQtyCurrent));
                                columnToValueMappingCurrent.put("BO_QTY", boQtyCache.add(boQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_IN_QTY", totalInQtyCache.add(totalInQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_SELL_QTY", totalSellQtyCache.add(totalSellQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_OTHERIN_QTY", totalOtherinQtyCache.add(totalOtherinQtyCurrent));
                                columnToValueMappingCurrent.put("TOTAL_OTHEROUT_QTY", totalOtheroutQtyCache.add(totalOtheroutQtyCurrent));
                                columnToValueMappingCurrent.put("SS_QTY", ssQtyCache.add(ssQtyCurrent));
                                columnToValueMappingCurrent.put("IQC_QTY", iqcQtyCache.add(iqcQtyCurrent));
                                columnToValueMappingCurrent.put("PICK_QTY", pickQtyCache.add(pickQtyCurrent));
                                columnToValueMappingCurrent.put("GR_ALLOCATE_QTY", grAllocateQtyCache.add(grAllocateQtyCurrent));
                                // The map is written back with setRow, so the model sees the
                                // change even if getColumnToValueMapping returned a copy.
                                epbTableModel.setRow(i, columnToValueMappingCurrent);
                                // Only the first summary row matching the pair is updated. Any
                                // later duplicate rows with the same pair are left unchanged.
                                break;
                            }
                            // When no summary row has this store/stock pair, the cached quantities
                            // become a new row. Null or empty values are stored as zero.
                            if(!isFind){
                                Map<String, Object> columnToValueMappingNew = new HashMap<>();
                                columnToValueMappingNew.put("STORE_ID", storeIdCache);
                                // STORE_NAME is filled in only for new rows. Rows that matched
                                // keep the name they already had.
                                columnToValueMappingNew.put("STORE_NAME", getStoreName(storeIdCache));
                                columnToValueMappingNew.put("STK_ID", stkIdCache);
                                columnToValueMappingNew.put("STK_QTY", stkQtyCache);
                                columnToValueMappingNew.put("ATP_QTY", atpQtyCache);
                                columnToValueMappingNew.put("ATD_QTY", atdQtyCache);
                                columnToValueMappingNew.put("PO_QTY", poQtyCache);
                                columnToValueMappingNew.put("PR_QTY", prQtyCache);
                                columnToValueMappingNew.put("WO_QTY", woQtyCache);
                                columnToValueMappingNew.put("TRN_QTY", trnQtyCache);
                                columnToValueMappingNew.put("RES_QTY", resQtyCache);
                                columnToValueMappingNew.put("RESDO_QTY", resdoQtyCache);
                                columnToValueMappingNew.put("LOCATE_QTY", locateQtyCache);
                                columnToValueMappingNew.put("BO_QTY", boQtyCache);
                                columnToValueMappingNew.put("TOTAL_IN_QTY", totalInQtyCache);
                                columnToValueMappingNew.put("TOTAL_SELL_QTY", totalSellQtyCache);
                                columnToValueMappingNew.put("TOTAL_OTHERIN_QTY", totalOtherinQtyCache);
                                columnToValueMappingNew.put("TOTAL_OTHEROUT_QTY", totalOtheroutQtyCache);
                                columnToValueMappingNew.put("SS_QTY", ssQtyCache);
                                columnToValueMappingNew.put("IQC_QTY", iqcQtyCache);
                                columnToValueMappingNew.put("PICK_QTY", pickQtyCache);
                                columnToValueMappingNew.put("GR_ALLOCATE_QTY", grAllocateQtyCache);
                                epbTableModel.addRow(columnToValueMappingNew);
                            }
                     }
                }
            }catch (Throwable ex){
              Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
              EpbExceptionMessenger.showExceptionMessage(ex);
            }
          }


        /**
         * A cancelled load and a started load both call enableEditing with false. Completion does
         * not call it.
         */
        @Override
        public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        @Override
        public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
            enableEditing(false);
        }

        private void enableEditing(boolean enabled) {
           
        }
    }

}
