/*
 * Collapses the rows of one Swing table into one row per store and stock pair, summing each
 * quantity column, and lays the result out in the column order of a second table.
 * getInvStoreAttrDataVector is the entry point; it builds a throwaway instance and calls
 * doGetInvStoreAttrDataVector. That method finds columns by label through getColumnIndex and fills
 * any STORE_NAME column through getStoreName, which runs one STOREMAS query per output row. Both
 * tables must use EpbTableModel models whose data models expose JDBC result set metadata. Failures
 * are logged, shown to the user through EpbExceptionMessenger and returned as null or -1 rather
 * than thrown.
 */
package com.solrolin.app.stkqtyy.internal;

import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Holds no fields, so every call works only on the two tables it is given and on its local maps.
 */
public class StkqtyyFunction {
    
    /**
     * Returns the grouped rows for jTable shaped to invStoreAttrSum's columns, or null when jTable
     * has no rows or anything fails.
     */
    public static Vector getInvStoreAttrDataVector(JTable jTable,JTable invStoreAttrSum) {
        return new StkqtyyFunction().doGetInvStoreAttrDataVector(jTable,invStoreAttrSum);
    }
    
    /**
     * Private so that callers go through the static entry point.
     */
    private StkqtyyFunction() {}
    
    
    /**
     * Works in two passes: the first folds every source row into per-key maps, the second turns
     * each key into one row laid out by the target table's metadata.
     */
    private Vector doGetInvStoreAttrDataVector(JTable jTable,JTable invStoreAttrSum) {
        try {
            // Both the model cast and the later value casts can throw; the catch at the end turns
            // such failures into a null result.
            EpbTableModel cacheEpbTableModel = (EpbTableModel) jTable.getModel();
            ResultSetMetaData cacheMetaData = cacheEpbTableModel.getDataModel().getMetaData();
            Vector<Vector> cacheDataVectors = cacheEpbTableModel.getDataModel().getDataVector();
            // The backspace character separates store id from stock id in the key, so that store
            // "A1" with stock "2" and store "A" with stock "12" stay apart unless an id itself
            // contains that character.
            String token = "\b";
            // All maps below share the same keys: keyToStoreIdMappings is filled first for a new
            // key and decides whether a key exists, and the others are updated in step with it.
            Map<String, String> keyToStoreIdMappings = new HashMap<String, String>();
            Map<String, String> keyToStkIdMappings = new HashMap<String, String>();
            // Each quantity map holds the running BigDecimal sum of one source column for one
            // store and stock pair.
            Map<String, BigDecimal> keyToStkQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToAtpQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToAtdQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToResQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToResdoQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToLocateQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToPoQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToPrQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToWoQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToBoQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTrnQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalInQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalSellQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalOtherinQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalOtheroutQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalIqcQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalSsQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToTotalPickQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToGrAllocateQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToPoAllocateQtyMappings = new HashMap<String, BigDecimal>();
            Map<String, BigDecimal> keyToSsAllocateQtyMappings = new HashMap<String, BigDecimal>();
    

            
            // Each element is one source row, with its values in the same order as the columns
            // described by cacheMetaData.
            for (Vector lineVector : cacheDataVectors) {
                
                //−１：列なし
                int cacheStoreIdIndex = this.getColumnIndex(cacheMetaData,"STORE_ID");
                // Positions are looked up by label, so source column order does not matter; a
                // missing column yields -1, and reading position -1 from the row throws, which
                // ends the whole call with null.
                int cacheStkIdIndex = this.getColumnIndex(cacheMetaData,"STK_ID");
                int cacheStkQtyIndex = this.getColumnIndex(cacheMetaData,"STK_QTY");
                int cacheAtpQtyIndex = this.getColumnIndex(cacheMetaData,"ATP_QTY");
                int cacheAtdQtyIndex = this.getColumnIndex(cacheMetaData,"ATD_QTY");              
                int cacheResQtyIndex = this.getColumnIndex(cacheMetaData,"RES_QTY");
                int cacheResdoQtyIndex = this.getColumnIndex(cacheMetaData,"RESDO_QTY");
                int cacheLocateQtyIndex = this.getColumnIndex(cacheMetaData,"LOCATE_QTY");
                int cachePoQtyIndex = this.getColumnIndex(cacheMetaData,"PO_QTY");
                int cachePrQtyIndex = this.getColumnIndex(cacheMetaData,"PR_QTY");
                int cacheWoQtyIndex = this.getColumnIndex(cacheMetaData,"WO_QTY");
                int cacheTrnQtyIndex = this.getColumnIndex(cacheMetaData,"TRN_QTY");
                int cacheBoQtyIndex = this.getColumnIndex(cacheMetaData,"BO_QTY");
                int cacheTotalInQtyIndex = this.getColumnIndex(cacheMetaData,"TOTAL_IN_QTY");
                int cacheTotalSellQtyIndex = this.getColumnIndex(cacheMetaData,"TOTAL_SELL_QTY");
                int cacheTotalOtherinQtyIndex = this.getColumnIndex(cacheMetaData,"TOTAL_OTHERIN_QTY");
                int cacheTotalOtheroutQtyIndex = this.getColumnIndex(cacheMetaData,"TOTAL_OTHEROUT_QTY");
                int cacheTotalIqcQtyIndex = this.getColumnIndex(cacheMetaData,"IQC_QTY");
                int cacheTotalSsQtyIndex = this.getColumnIndex(cacheMetaData,"SS_QTY");
                int cacheTotalPickQtyIndex = this.getColumnIndex(cacheMetaData,"PICK_QTY");
                int cacheGrAllocateQtyIndex = this.getColumnIndex(cacheMetaData,"GR_ALLOCATE_QTY");
                int cachePoAllocateQtyIndex = this.getColumnIndex(cacheMetaData,"PO_ALLOCATE_QTY");
                int cacheSsAllocateQtyIndex = this.getColumnIndex(cacheMetaData,"SS_ALLOCATE_QTY");
                
                
                
                // The ids must be Strings; a null id is kept as null and becomes the text "null"
                // inside the key.
                String cacheStoreId = lineVector.get(cacheStoreIdIndex) == null ? null : (String) lineVector.get(cacheStoreIdIndex);
                String cacheStkId = lineVector.get(cacheStkIdIndex) == null ? null : (String) lineVector.get(cacheStkIdIndex);
                // A null quantity counts as zero, so blank cells neither break the sums nor leave
                // a null in the output; non-null values must already be BigDecimal.
                BigDecimal cacheStkQty = lineVector.get(cacheStkQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheStkQtyIndex);
                BigDecimal cacheAtpQty = lineVector.get(cacheAtpQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheAtpQtyIndex);
                BigDecimal cacheAtdQty = lineVector.get(cacheAtdQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheAtdQtyIndex);
                BigDecimal cacheResQty = lineVector.get(cacheResQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheResQtyIndex);
                BigDecimal cacheResdoQty = lineVector.get(cacheResdoQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheResdoQtyIndex);
                BigDecimal cacheLocateQty = lineVector.get(cacheLocateQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheLocateQtyIndex);
                BigDecimal cachePoQty = lineVector.get(cachePoQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cachePoQtyIndex);
                BigDecimal cachePrQty = lineVector.get(cachePrQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cachePrQtyIndex);
                BigDecimal cacheWoQty = lineVector.get(cacheWoQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheWoQtyIndex);
                BigDecimal cacheTrnQty = lineVector.get(cacheTrnQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTrnQtyIndex);
                BigDecimal cacheBoQty = lineVector.get(cacheBoQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheBoQtyIndex);
                BigDecimal cacheTotalInQty = lineVector.get(cacheTotalInQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalInQtyIndex);
                BigDecimal cacheTotalSellQty = lineVector.get(cacheTotalSellQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalSellQtyIndex);
                BigDecimal cacheTotalOtherinQty = lineVector.get(cacheTotalOtherinQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalOtherinQtyIndex);
                BigDecimal cacheTotalOtheroutQty = lineVector.get(cacheTotalOtheroutQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalOtheroutQtyIndex);
                BigDecimal cacheTotalIqcQty = lineVector.get(cacheTotalIqcQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalIqcQtyIndex);
                BigDecimal cacheTotalSsQty = lineVector.get(cacheTotalSsQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalSsQtyIndex);
                BigDecimal cacheTotalPickQty = lineVector.get(cacheTotalPickQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheTotalPickQtyIndex);
                BigDecimal cacheGrAllocateQty = lineVector.get(cacheGrAllocateQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheGrAllocateQtyIndex);
                BigDecimal cachePoAllocateQty = lineVector.get(cachePoAllocateQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cachePoAllocateQtyIndex);
                BigDecimal cacheSsAllocateQty = lineVector.get(cacheSsAllocateQtyIndex) == null ? BigDecimal.ZERO : (BigDecimal) lineVector.get(cacheSsAllocateQtyIndex);


                
                // For store "S1" and stock "X" the key is "S1", the backspace character, then "X".
                String key = cacheStoreId + token + cacheStkId;
                // The first row of a pair stores its ids and quantities as they are; later rows
                // with the same key only add to the quantities.
                if (!keyToStoreIdMappings.containsKey(key)) {
                    keyToStoreIdMappings.put(key, cacheStoreId);
                    keyToStkIdMappings.put(key, cacheStkId);
                    keyToStkQtyMappings.put(key, cacheStkQty);
                    keyToAtpQtyMappings.put(key, cacheAtpQty);
                    keyToAtdQtyMappings.put(key, cacheAtdQty);
                    keyToResQtyMappings.put(key, cacheResQty);
                    keyToResdoQtyMappings.put(key, cacheResdoQty);
                    keyToLocateQtyMappings.put(key, cacheLocateQty);
                    keyToPoQtyMappings.put(key, cachePoQty);
                    keyToPrQtyMappings.put(key, cachePrQty);
                    keyToWoQtyMappings.put(key, cacheWoQty);
                    keyToTrnQtyMappings.put(key, cacheTrnQty);
                    keyToBoQtyMappings.put(key, cacheBoQty);
                    keyToTotalInQtyMappings.put(key, cacheTotalInQty);
                    keyToTotalSellQtyMappings.put(key, cacheTotalSellQty);
                    keyToTotalOtherinQtyMappings.put(key, cacheTotalOtherinQty);
                    keyToTotalOtheroutQtyMappings.put(key, cacheTotalOtheroutQty);
                    keyToTotalIqcQtyMappings.put(key, cacheTotalIqcQty);
                    keyToTotalSsQtyMappings.put(key, cacheTotalSsQty);
                    keyToTotalPickQtyMappings.put(key, cacheTotalPickQty);
                    keyToGrAllocateQtyMappings.put(key, cacheGrAllocateQty);
                    keyToPoAllocateQtyMappings.put(key, cachePoAllocateQty);
                    keyToSsAllocateQtyMappings.put(key, cacheSsAllocateQty);

                } else {
                    // Example: two rows for S1 and X with STK_QTY 5 and 3 leave 8 here; BigDecimal
                    // addition keeps the larger scale of the two values.
                    keyToStkQtyMappings.put(key, keyToStkQtyMappings.get(key).add(cacheStkQty));
                    keyToAtpQtyMappings.put(key, keyToAtpQtyMappings.get(key).add(cacheAtpQty));
                    keyToAtdQtyMappings.put(key, keyToAtdQtyMappings.get(key).add(cacheAtdQty));
                    keyToResQtyMappings.put(key, keyToResQtyMappings.get(key).add(cacheResQty));
                    keyToResdoQtyMappings.put(key, keyToResdoQtyMappings.get(key).add(cacheResdoQty));
                    keyToLocateQtyMappings.put(key, keyToLocateQtyMappings.get(key).add(cacheLocateQty));
                    keyToPoQtyMappings.put(key, keyToPoQtyMappings.get(key).add(cachePoQty));
                    keyToPrQtyMappings.put(key, keyToPrQtyMappings.get(key).add(cachePrQty));
                    keyToWoQtyMappings.put(key, keyToWoQtyMappings.get(key).add(cacheWoQty));
                    keyToTrnQtyMappings.put(key, keyToTrnQtyMappings.get(key).add(cacheTrnQty));
                    keyToBoQtyMappings.put(key, keyToBoQtyMappings.get(key).add(cacheBoQty));
                    keyToTotalInQtyMappings.put(key, keyToTotalInQtyMappings.get(key).add(cacheTotalInQty));
                    keyToTotalSellQtyMappings.put(key, keyToTotalSellQtyMappings.get(key).add(cacheTotalSellQty));
                    keyToTotalOtherinQtyMappings.put(key, keyToTotalOtherinQtyMappings.get(key).add(cacheTotalOtherinQty));
                    keyToTotalOtheroutQtyMappings.put(key, keyToTotalOtheroutQtyMappings.get(key).add(cacheTotalOtheroutQty));
                    keyToTotalIqcQtyMappings.put(key, keyToTotalIqcQtyMappings.get(key).add(cacheTotalIqcQty));
                    keyToTotalSsQtyMappings.put(key, keyToTotalSsQtyMappings.get(key).add(cacheTotalSsQty));
                    keyToTotalPickQtyMappings.put(key, keyToTotalPickQtyMappings.get(key).add(cacheTotalPickQty));
                    keyToGrAllocateQtyMappings.put(key, keyToGrAllocateQtyMappings.get(key).add(cacheGrAllocateQty));
                    keyToPoAllocateQtyMappings.put(key, keyToPoAllocateQtyMappings.get(key).add(cachePoAllocateQty));
                    keyToSsAllocateQtyMappings.put(key, keyToSsAllocateQtyMappings.get(key).add(cacheSsAllocateQty));

                }

            }

            
            // No keys means the source table had no rows, and the caller gets null rather than an
            // empty Vector.
            if (keyToStoreIdMappings.isEmpty()) {
                return null;
            } else {
                // The output rows take their width and column order from this second table, not
                // from the source table.
                EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSum.getModel();
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                
                
                                //−１：列なし
                int storeIdIndex = this.getColumnIndex(metaData,"STORE_ID");
                // Unlike the source side, a missing target column does no harm: its index is -1,
                // which never equals a loop position, so that column simply stays unfilled.
                int stkIdIndex = this.getColumnIndex(metaData,"STK_ID");
                int stkQtyIndex = this.getColumnIndex(metaData,"STK_QTY");
                int atpQtyIndex = this.getColumnIndex(metaData,"ATP_QTY");
                int atdQtyIndex = this.getColumnIndex(metaData,"ATD_QTY");              
                int resQtyIndex = this.getColumnIndex(metaData,"RES_QTY");
                int resdoQtyIndex = this.getColumnIndex(metaData,"RESDO_QTY");
                int locateQtyIndex = this.getColumnIndex(metaData,"LOCATE_QTY");
                int poQtyIndex = this.getColumnIndex(metaData,"PO_QTY");
                int prQtyIndex = this.getColumnIndex(metaData,"PR_QTY");
                int woQtyIndex = this.getColumnIndex(metaData,"WO_QTY");
                int trnQtyIndex = this.getColumnIndex(metaData,"TRN_QTY");
                int boQtyIndex = this.getColumnIndex(metaData,"BO_QTY");
                int totalInQtyIndex = this.getColumnIndex(metaData,"TOTAL_IN_QTY");
                int totalSellQtyIndex = this.getColumnIndex(metaData,"TOTAL_SELL_QTY");
                int totalOtherinQtyIndex = this.getColumnIndex(metaData,"TOTAL_OTHERIN_QTY");
                int totalOtheroutQtyIndex = this.getColumnIndex(metaData,"TOTAL_OTHEROUT_QTY");
                int totalIqcQtyIndex = this.getColumnIndex(metaData,"IQC_QTY");
                int totalSsQtyIndex = this.getColumnIndex(metaData,"SS_QTY");
                // STORE_NAME has no source counterpart; it is the only column filled by a database
                // lookup instead of from the sums.
                int storeNameIndex = this.getColumnIndex(metaData,"STORE_NAME");
                int totalPickQtyIndex = this.getColumnIndex(metaData,"PICK_QTY");
                int grAllocateQtyIndex = this.getColumnIndex(metaData,"GR_ALLOCATE_QTY");
                int poAllocateQtyIndex = this.getColumnIndex(metaData,"PO_ALLOCATE_QTY");
                int ssAllocateQtyIndex = this.getColumnIndex(metaData,"SS_ALLOCATE_QTY");

                // One inner Vector is added per distinct store and stock pair.
                Vector<Vector> localDataVectors = new Vector<Vector>();
                // The rows come out in HashMap iteration order, which need not match the order of
                // the source rows.
                for (String key : keyToStoreIdMappings.keySet()) {
                    Vector localLineVector = new Vector();
                    // Positions here are zero-based, matching the values getColumnIndex returns,
                    // so each output row has exactly getColumnCount elements.
                    for (int i = 0; i < metaData.getColumnCount(); i++) {
                        // The checks are tried in this order and the first match wins, which only
                        // matters if two wanted labels resolve to the same position.
                        if (i == stkIdIndex) {
                            localLineVector.add(keyToStkIdMappings.get(key));
                        } else if (i == storeIdIndex) {
                            localLineVector.add(keyToStoreIdMappings.get(key));
                        } else if (i == stkQtyIndex) {
                            localLineVector.add(keyToStkQtyMappings.get(key));
                        } else if (i == atpQtyIndex) {
                            localLineVector.add(keyToAtpQtyMappings.get(key));
                        } else if (i == atdQtyIndex) {
                            localLineVector.add(keyToAtdQtyMappings.get(key));
                        } else if (i == resQtyIndex) {
                            localLineVector.add(keyToResQtyMappings.get(key));
                        } else if (i == resdoQtyIndex) {
                            localLineVector.add(keyToResdoQtyMappings.get(key));
                        } else if (i == locateQtyIndex) {
                            localLineVector.add(keyToLocateQtyMappings.get(key));
                        } else if (i == poQtyIndex) {
                            localLineVector.add(keyToPoQtyMappings.get(key));
                        } else if (i == prQtyIndex) {
                            localLineVector.add(keyToPrQtyMappings.get(key));
                        } else if (i == woQtyIndex) {
                            localLineVector.add(keyToWoQtyMappings.get(key));
                        } else if (i == trnQtyIndex) {
                            localLineVector.add(keyToTrnQtyMappings.get(key));
                        } else if (i == boQtyIndex) {
                            localLineVector.add(keyToBoQtyMappings.get(key));
                        } else if (i == totalInQtyIndex) {
                            localLineVector.add(keyToTotalInQtyMappings.get(key));
                        } else if (i == totalSellQtyIndex) {
                            localLineVector.add(keyToTotalSellQtyMappings.get(key));
                        } else if (i == totalOtherinQtyIndex) {
                            localLineVector.add(keyToTotalOtherinQtyMappings.get(key));
                        } else if (i == totalOtheroutQtyIndex) {
                            localLineVector.add(keyToTotalOtheroutQtyMappings.get(key));
                        } else if (i == totalIqcQtyIndex) {
                            localLineVector.add(keyToTotalIqcQtyMappings.get(key));
                        } else if (i == totalSsQtyIndex) {
                            localLineVector.add(keyToTotalSsQtyMappings.get(key));
                        }  else if (i == totalPickQtyIndex) {
                            localLineVector.add(keyToTotalPickQtyMappings.get(key));
                        }  else if (i == grAllocateQtyIndex) {
                            localLineVector.add(keyToGrAllocateQtyMappings.get(key));
                        }  else if (i == poAllocateQtyIndex) {
                            localLineVector.add(keyToPoAllocateQtyMappings.get(key));
                        }  else if (i == ssAllocateQtyIndex) {
                            localLineVector.add(keyToSsAllocateQtyMappings.get(key));
                        } else if (i == storeNameIndex) {
                            // Runs one query per output row, so a table with N distinct pairs and
                            // a STORE_NAME column issues N lookups; a failed lookup yields null
                            // for that cell only.
                            localLineVector.add(this.getStoreName(keyToStoreIdMappings.get(key)));
                        } else {
                            // Columns the method does not fill still get a null so that later
                            // values stay in their positions.
                            localLineVector.add(null);
                        }
                    }
                    localDataVectors.add(localLineVector);
                }
                // The Vector is newly built here, so the caller owns it.
                return localDataVectors;
            }
        } catch (Throwable throwable) {
            // Catching Throwable means even runtime errors such as a failed cast or an
            // out-of-range position are logged and shown instead of reaching the caller.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // Callers cannot tell a failure from an empty source table, as both give null.
            return null;
        }
    }
    
    
    /**
     * @param metaData
     * @param columnName
     * @return -１：列なし
     */
    private int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        // Maps a column label to a zero-based position that can be used directly on a row Vector.
        try {
            // Without metadata there is nothing to search, so the column counts as absent.
            if (metaData == null) {
                return -1;
            }
            
            // JDBC numbers columns from 1, so the loop runs from 1 to getColumnCount inclusive.
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                // Both sides are trimmed and upper-cased before comparing, so a label " stk_id "
                // matches the name "STK_ID"; a null label or name is compared as empty text.
                label = (label == null ? "" : label.trim().toUpperCase());
                columnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                if (label.equals(columnName)) {
                    // Converting back to zero-based: the third column, JDBC index 3, is returned
                    // as 2, and the first matching label wins when labels repeat.
                    return i - 1;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached both when no label matches and after a metadata error has been logged and shown.
        return -1;
    }
    
    
    /**
     * Returns the name of the STOREMAS record whose STORE_ID equals the given id, or null when
     * there is no such record or the query fails.
     */
    private String getStoreName(String storeId){
        try{
        // The id is passed as a bound parameter, and the result is expected to be a single
        // Storemas entity.
        Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[]{storeId}));
            // No matching store leaves the name cell empty instead of raising an error.
            if(storemas==null){
            return null;
            }else{
            return storemas.getName();
            }
        }catch (Throwable throwable){
        // A failing lookup is logged and shown to the user, and the caller still receives null so
        // that the row can be completed.
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return null;
        }
    }
}
