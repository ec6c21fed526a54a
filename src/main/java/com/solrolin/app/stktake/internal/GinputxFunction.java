/*
 * Converts between a stock-take entity and one row vector of a Swing table whose model is an
 * EpbTableModel, in both directions, with columns located by label in that model's result-set
 * metadata. Each public static method creates a throwaway instance and calls its private worker.
 * Both workers first resolve each known column label to a zero-based index with getColumnIndex,
 * then walk the metadata columns in order and copy values wherever the index matches. The
 * entity-to-row direction also loads the stock master row for the entity's STK_ID to fill
 * descriptive columns, while the row-to-entity direction ignores those columns. Failures are
 * logged and shown to the user, and the workers then return an empty vector or null instead of
 * throwing.
 */
package com.solrolin.app.stktake.internal;

import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stktaketmp;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

/**
 * Holds no state between calls, so every conversion starts from the table's current metadata.
 */
public class GinputxFunction {
    /**
     * Private, so outside callers go through the two static methods, which build their own
     * instances.
     */
    private GinputxFunction() {

    }

    /**
     * Returns a vector whose size equals the table's metadata column count. On any failure,
     * including a null entity or a table model that is not an EpbTableModel, it returns an empty
     * vector.
     */
    public static Vector getStktaketmpDataVector(JTable stktaketmpTable,
            Stktaketmp stktaketmp) {
        return new GinputxFunction().doGetStktaketmpDataVector(stktaketmpTable,
                stktaketmp);
    }

    /**
     * Returns a new entity filled from the vector, or null on any failure, such as a cell whose
     * type does not match its field or a vector shorter than the table's column count.
     */
    public static Stktaketmp getDataVectorToStktaketmp(JTable stktaketmpTable,
            Vector stktaketmpVectorData) {
        return new GinputxFunction().doGetDataVectorToStktaketmp(stktaketmpTable,
                stktaketmpVectorData);
    }

    /**
     * JDBC numbers metadata columns from 1, but getColumnIndex returns 0-based positions so they
     * line up with vector positions and the loop counter j.
     */
    private Vector doGetStktaketmpDataVector(JTable stktaketmpTable,
            Stktaketmp stktaketmp) {
        try {
            // Any other model type throws ClassCastException here, and the catch turns that into
            // an empty vector.
            final EpbTableModel epbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            final ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();

            // An index stays -1 when its label is absent; since j is never negative, an absent
            // column never matches and its value is simply not written.
            int pluIdColumnIndex = -1;
            int stkIdColumnIndex = -1;
            int stkattr1ColumnIndex = -1;
            int stkattr2ColumnIndex = -1;
            int stkattr3ColumnIndex = -1;
            int stkattr4ColumnIndex = -1;
            int stkattr5ColumnIndex = -1;
            int takeIdColumnIndex = -1;
            int storeIdColumnIndex = -1;
            int orgIdColumnIndex = -1;
            int recKeyColumnIndex = -1;
            int empIdColumnIndex = -1;
            int zoneIdColumnIndex = -1;
            int createDateColumnIndex = -1;
            int createUserIdColumnIndex = -1;
            int recKeyRefColumnIndex = -1;
            int batchId1ColumnIndex = -1;
            int batchId2ColumnIndex = -1;
            int batchId3ColumnIndex = -1;
            int batchId4ColumnIndex = -1;
            int srnIdColumnIndex = -1;
            int stkQtyColumnIndex = -1;
            int takeQtyColumnIndex = -1;
            int stkNameColumnIndex = -1;
            int modelColumnIndex = -1;
            int uomIdColumnIndex = -1;
            int barCode1ColumnIndex = -1;
            int barCode2ColumnIndex = -1;
            int stkattr1NameColumnIndex = -1;
            int stkattr2NameColumnIndex = -1;

            // Labels match case-insensitively after trimming. A table that lacks some of these
            // columns still works, and columns not listed here receive null below.
            pluIdColumnIndex = getColumnIndex(resultSetMetaData, "PLU_ID");
            stkIdColumnIndex = getColumnIndex(resultSetMetaData, "STK_ID");
            stkattr1ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR1");
            stkattr2ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR2");
            stkattr3ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR3");
            stkattr4ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR4");
            stkattr5ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR5");
            takeIdColumnIndex = getColumnIndex(resultSetMetaData, "TAKE_ID");
            storeIdColumnIndex = getColumnIndex(resultSetMetaData, "STORE_ID");
            orgIdColumnIndex = getColumnIndex(resultSetMetaData, "ORG_ID");
            recKeyColumnIndex = getColumnIndex(resultSetMetaData, "REC_KEY");
            empIdColumnIndex = getColumnIndex(resultSetMetaData, "EMP_ID");
            zoneIdColumnIndex = getColumnIndex(resultSetMetaData, "ZONE_ID");
            createDateColumnIndex = getColumnIndex(resultSetMetaData, "CREATE_DATE");
            createUserIdColumnIndex = getColumnIndex(resultSetMetaData, "CREATE_USER_ID");
            recKeyRefColumnIndex = getColumnIndex(resultSetMetaData, "REC_KEY_REF");
            batchId1ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID1");
            batchId2ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID2");
            batchId3ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID3");
            batchId4ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID4");
            srnIdColumnIndex = getColumnIndex(resultSetMetaData, "SRN_ID");
            stkQtyColumnIndex = getColumnIndex(resultSetMetaData, "STK_QTY");
            takeQtyColumnIndex = getColumnIndex(resultSetMetaData, "TAKE_QTY");
            stkNameColumnIndex = getColumnIndex(resultSetMetaData, "STK_NAME");
            modelColumnIndex = getColumnIndex(resultSetMetaData, "MODEL");
            uomIdColumnIndex = getColumnIndex(resultSetMetaData, "UOM_ID");
            barCode1ColumnIndex = getColumnIndex(resultSetMetaData, "BAR_CODE1");
            barCode2ColumnIndex = getColumnIndex(resultSetMetaData, "BAR_CODE2");
            stkattr1NameColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR1_NAME");
            stkattr2NameColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR2_NAME");

            // Runs one query per call with the entity's STK_ID; a null entity fails here with
            // NullPointerException before any row is built. When no master row comes back, the
            // five master-derived columns below are filled with null.
            Stkmas stkmas = null;
            stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stktaketmp.getStkId()));

            // Built in column order, so element j belongs to metadata column j+1.
            Vector rowDataVector = new Vector();
            // Exactly one element is added per column whichever branch runs, which keeps the
            // vector length equal to the column count. Example: columns STK_ID, STK_NAME, TAKE_QTY
            // resolve to indices 0, 1 and 2 and give the vector [stkId, master name, takeQty].
            for (int j = 0; j < resultSetMetaData.getColumnCount(); j++) {
                // The branch order does not change the result, because distinct labels resolve to
                // distinct indices.
                if (j == stkIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkId());
                } else if (j == pluIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getPluId());
                } else if (j == stkattr1ColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkattr1());
                } else if (j == stkattr2ColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkattr2());
                } else if (j == stkattr3ColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkattr3());
                } else if (j == stkattr4ColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkattr4());
                } else if (j == stkattr5ColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkattr5());
                } else if (j == takeIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getTakeId());
                } else if (j == storeIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getStoreId());
                } else if (j == orgIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getOrgId());
                } else if (j == recKeyColumnIndex) {
                    rowDataVector.add(stktaketmp.getRecKey());
                } else if (j == empIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getEmpId());
                } else if (j == zoneIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getZoneId());
                } else if (j == createDateColumnIndex) {
                    rowDataVector.add(stktaketmp.getCreateDate());
                } else if (j == createUserIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getCreateUserId());
                } else if (j == recKeyRefColumnIndex) {
                    rowDataVector.add(stktaketmp.getRecKeyRef());
                } else if (j == batchId1ColumnIndex) {
                    rowDataVector.add(stktaketmp.getBatchId1());
                } else if (j == batchId2ColumnIndex) {
                    rowDataVector.add(stktaketmp.getBatchId2());
                } else if (j == batchId3ColumnIndex) {
                    rowDataVector.add(stktaketmp.getBatchId3());
                } else if (j == batchId4ColumnIndex) {
                    rowDataVector.add(stktaketmp.getBatchId4());
                } else if (j == srnIdColumnIndex) {
                    rowDataVector.add(stktaketmp.getSrnId());
                } else if (j == stkQtyColumnIndex) {
                    rowDataVector.add(stktaketmp.getStkQty());
                } else if (j == takeQtyColumnIndex) {
                    rowDataVector.add(stktaketmp.getTakeQty());
                } else if (j == stkNameColumnIndex) {
                    // From here on, values come from the stock master row, not from the entity.
                    rowDataVector.add(stkmas == null ? null : stkmas.getName());
                } else if (j == modelColumnIndex) {
                    rowDataVector.add(stkmas == null ? null : stkmas.getModel());
                } else if (j == uomIdColumnIndex) {
                    rowDataVector.add(stkmas == null ? null : stkmas.getUomId());
                } else if (j == barCode1ColumnIndex) {
                    rowDataVector.add(stkmas == null ? null : stkmas.getBarCode1());
                } else if (j == barCode2ColumnIndex) {
                    rowDataVector.add(stkmas == null ? null : stkmas.getBarCode2());
                } else if (j == stkattr1NameColumnIndex) {
                    rowDataVector.add(null);
                } else if (j == stkattr2NameColumnIndex) {
                    rowDataVector.add(null);
                } else {
                    rowDataVector.add(null);
                }
            }
            return rowDataVector;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after the catch, so callers get an empty vector, never null, when a failure
        // occurs.
        return new Vector();
    }

    /**
     * Mirrors doGetStktaketmpDataVector, but resolves only the entity's own 23 columns;
     * master-derived columns such as STK_NAME or BAR_CODE1 are skipped even when present in the
     * vector.
     */
    private Stktaketmp doGetDataVectorToStktaketmp(JTable stktaketmpTable,
            Vector stktaketmpVectorData) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) stktaketmpTable.getModel();
            final ResultSetMetaData resultSetMetaData = epbTableModel.getDataModel().getMetaData();

            int pluIdColumnIndex = -1;
            int stkIdColumnIndex = -1;
            int stkattr1ColumnIndex = -1;
            int stkattr2ColumnIndex = -1;
            int stkattr3ColumnIndex = -1;
            int stkattr4ColumnIndex = -1;
            int stkattr5ColumnIndex = -1;
            int takeIdColumnIndex = -1;
            int storeIdColumnIndex = -1;
            int orgIdColumnIndex = -1;
            int recKeyColumnIndex = -1;
            int empIdColumnIndex = -1;
            int zoneIdColumnIndex = -1;
            int createDateColumnIndex = -1;
            int createUserIdColumnIndex = -1;
            int recKeyRefColumnIndex = -1;
            int batchId1ColumnIndex = -1;
            int batchId2ColumnIndex = -1;
            int batchId3ColumnIndex = -1;
            int batchId4ColumnIndex = -1;
            int srnIdColumnIndex = -1;
            int stkQtyColumnIndex = -1;
            int takeQtyColumnIndex = -1;

            pluIdColumnIndex = getColumnIndex(resultSetMetaData, "PLU_ID");
            stkIdColumnIndex = getColumnIndex(resultSetMetaData, "STK_ID");
            stkattr1ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR1");
            stkattr2ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR2");
            stkattr3ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR3");
            stkattr4ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR4");
            stkattr5ColumnIndex = getColumnIndex(resultSetMetaData, "STKATTR5");
            takeIdColumnIndex = getColumnIndex(resultSetMetaData, "TAKE_ID");
            storeIdColumnIndex = getColumnIndex(resultSetMetaData, "STORE_ID");
            orgIdColumnIndex = getColumnIndex(resultSetMetaData, "ORG_ID");
            recKeyColumnIndex = getColumnIndex(resultSetMetaData, "REC_KEY");
            empIdColumnIndex = getColumnIndex(resultSetMetaData, "EMP_ID");
            zoneIdColumnIndex = getColumnIndex(resultSetMetaData, "ZONE_ID");
            createDateColumnIndex = getColumnIndex(resultSetMetaData, "CREATE_DATE");
            createUserIdColumnIndex = getColumnIndex(resultSetMetaData, "CREATE_USER_ID");
            recKeyRefColumnIndex = getColumnIndex(resultSetMetaData, "REC_KEY_REF");
            batchId1ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID1");
            batchId2ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID2");
            batchId3ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID3");
            batchId4ColumnIndex = getColumnIndex(resultSetMetaData, "BATCH_ID4");
            srnIdColumnIndex = getColumnIndex(resultSetMetaData, "SRN_ID");
            stkQtyColumnIndex = getColumnIndex(resultSetMetaData, "STK_QTY");
            takeQtyColumnIndex = getColumnIndex(resultSetMetaData, "TAKE_QTY");

            // A field whose column is absent from the table keeps whatever value a freshly
            // constructed entity has.
            Stktaketmp stktaketmp = new Stktaketmp();
            // Reads element j for column j. A vector shorter than the column count throws
            // ArrayIndexOutOfBoundsException, and the catch turns that into a null result.
            for (int j = 0; j < resultSetMetaData.getColumnCount(); j++) {
                if (j == stkIdColumnIndex) {
                    // The null check lets empty cells through as null; any non-null value must
                    // already be a String, or the cast fails.
                    stktaketmp.setStkId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == pluIdColumnIndex) {
                    stktaketmp.setPluId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkattr1ColumnIndex) {
                    stktaketmp.setStkattr1(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkattr2ColumnIndex) {
                    stktaketmp.setStkattr2(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkattr3ColumnIndex) {
                    stktaketmp.setStkattr3(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkattr4ColumnIndex) {
                    stktaketmp.setStkattr4(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkattr5ColumnIndex) {
                    stktaketmp.setStkattr5(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == takeIdColumnIndex) {
                    stktaketmp.setTakeId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == storeIdColumnIndex) {
                    stktaketmp.setStoreId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == orgIdColumnIndex) {
                    stktaketmp.setOrgId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == recKeyColumnIndex) {
                    // REC_KEY, STK_QTY and TAKE_QTY must arrive as BigDecimal, not as a String or
                    // another numeric type.
                    stktaketmp.setRecKey(stktaketmpVectorData.get(j) == null ? null : (BigDecimal) stktaketmpVectorData.get(j));
                } else if (j == empIdColumnIndex) {
                    stktaketmp.setEmpId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == zoneIdColumnIndex) {
                    stktaketmp.setZoneId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == createDateColumnIndex) {
                    // The cell must hold a java.util.Date or a subclass such as
                    // java.sql.Timestamp.
                    stktaketmp.setCreateDate(stktaketmpVectorData.get(j) == null ? null : (Date) stktaketmpVectorData.get(j));
                } else if (j == createUserIdColumnIndex) {
                    stktaketmp.setCreateUserId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == recKeyRefColumnIndex) {
                    // Unlike REC_KEY, REC_KEY_REF must arrive as BigInteger.
                    stktaketmp.setRecKeyRef(stktaketmpVectorData.get(j) == null ? null : (BigInteger) stktaketmpVectorData.get(j));
                } else if (j == batchId1ColumnIndex) {
                    stktaketmp.setBatchId1(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == batchId2ColumnIndex) {
                    stktaketmp.setBatchId2(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == batchId3ColumnIndex) {
                    stktaketmp.setBatchId3(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == batchId4ColumnIndex) {
                    stktaketmp.setBatchId4(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == srnIdColumnIndex) {
                    stktaketmp.setSrnId(stktaketmpVectorData.get(j) == null ? null : (String) stktaketmpVectorData.get(j));
                } else if (j == stkQtyColumnIndex) {
                    stktaketmp.setStkQty(stktaketmpVectorData.get(j) == null ? null : (BigDecimal) stktaketmpVectorData.get(j));
                } else if (j == takeQtyColumnIndex) {
                    stktaketmp.setTakeQty(stktaketmpVectorData.get(j) == null ? null : (BigDecimal) stktaketmpVectorData.get(j));
                }
            }
            return stktaketmp;
        } catch (Throwable throwable) {
            // Any failure, even a bad cast in a single cell, discards the whole partly filled
            // entity.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Null is returned only after a failure, so callers must check for it.
        return null;
    }

    /**
     * Returns the 0-based position of the first column whose label equals the given label. It
     * returns -1 when the metadata is null, when no label matches, or when reading the metadata
     * fails.
     */
    private int getColumnIndex(ResultSetMetaData resultSetMetaData, String label) {
        try {
            if (resultSetMetaData == null) {
                return -1;
            }
            String columnLabel = null;
            String stickyLabel = null;
            for (int i = 1; i <= resultSetMetaData.getColumnCount(); i++) {
                columnLabel = resultSetMetaData.getColumnLabel(i);
                // Both sides are trimmed and upper-cased, so a column labelled " stk_id " matches
                // "STK_ID". A null on either side becomes an empty string, so a null search label
                // matches only a column whose label is null or blank.
                columnLabel = (columnLabel == null) ? "" : columnLabel.trim().toUpperCase();
                stickyLabel = (label == null) ? "" : label.trim().toUpperCase();
                // The first match wins, so when labels are duplicated the later columns are never
                // returned.
                if (columnLabel.equals(stickyLabel)) {
                    // Converts from JDBC's 1-based numbering; a match on column 1 returns 0.
                    return i - 1;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    }
}
