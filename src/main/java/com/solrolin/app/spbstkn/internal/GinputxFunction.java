/*
 * Builds a row for a JTable whose model is an EpbTableModel by copying a SalepbItem's fields into
 * a Vector laid out in the order of the model's result-set columns. getSalepbItemDataVector reads
 * the column metadata and resolves each known column label to a zero-based position through
 * doGetColumnIndex. It then walks every column, placing the matching getter's value there, or null
 * for columns it does not know. Both public static methods create a fresh instance per call and
 * hold no state between calls. Failures in either method are logged, shown to the user, and turned
 * into an empty Vector or -1.
 */
package com.solrolin.app.spbstkn.internal;

import com.bririren.pst.entity.SalepbItem;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.sql.ResultSetMetaData;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;

public class GinputxFunction {

    /**
     * Returns a Vector with one element per metadata column, or an empty Vector if anything fails.
     * A table with zero columns also yields an empty Vector, so size alone does not show that the
     * build failed.
     */
    public static Vector getSalepbItemDataVector(JTable salepbItemTable, SalepbItem salepbItem) {
        return new GinputxFunction().doGetSalepbItemDataVector(salepbItemTable, salepbItem);
    }

    /**
     * Gives the zero-based position of columnName among the metadata labels, matched
     * case-insensitively after trimming. It returns -1 when the label is absent, when metaData is
     * null, or when reading the metadata fails.
     */
    public static int getColumnIndex(ResultSetMetaData metaData, String columnName) {
        return new GinputxFunction().doGetColumnIndex(metaData, columnName);
    }

    private GinputxFunction() {
    }

    private Vector doGetSalepbItemDataVector(JTable salepbItemTable, SalepbItem salepbItem) {
        try {
            // The cast requires the table's model to be an EpbTableModel. Any other model throws
            // ClassCastException, which the catch below turns into an empty Vector.
            EpbTableModel salepbItemEpbTableModel = (EpbTableModel) salepbItemTable.getModel();
            ResultSetMetaData metaData = salepbItemEpbTableModel.getDataModel().getMetaData();
        // Each lookup rescans the metadata. A column that is not present yields -1, which no loop
        // index below can equal, so that field is simply never placed.
        final int stkIdIndex = doGetColumnIndex(metaData, "STK_ID");
        final int stkattr1Index = doGetColumnIndex(metaData, "STKATTR1");
        final int stkattr2Index = doGetColumnIndex(metaData, "STKATTR2");
        final int stkattr3Index = doGetColumnIndex(metaData, "STKATTR3");
        final int stkattr4Index = doGetColumnIndex(metaData, "STKATTR4");
        final int stkattr5Index = doGetColumnIndex(metaData, "STKATTR5");
        final int stkattr1IdIndex = doGetColumnIndex(metaData, "STKATTR1_ID");
        final int stkattr2IdIndex = doGetColumnIndex(metaData, "STKATTR2_ID");
        final int stkattr3IdIndex = doGetColumnIndex(metaData, "STKATTR3_ID");
        final int stkattr4IdIndex = doGetColumnIndex(metaData, "STKATTR4_ID");
        final int stkattr5IdIndex = doGetColumnIndex(metaData, "STKATTR5_ID");
        final int recKeyIndex = doGetColumnIndex(metaData, "REC_KEY");
        final int masRecKeyIndex = doGetColumnIndex(metaData, "MAS_REC_KEY");
        final int remarkIndex = doGetColumnIndex(metaData, "REMARK");
        final int netPriceIndex = doGetColumnIndex(metaData, "NET_PRICE");
        final int listPriceIndex = doGetColumnIndex(metaData, "LIST_PRICE");
        final int discChrIndex = doGetColumnIndex(metaData, "DISC_CHR");
        final int discNumIndex = doGetColumnIndex(metaData, "DISC_NUM");
        final int lineNoIndex = doGetColumnIndex(metaData, "LINE_NO");
        final int qty1Index = doGetColumnIndex(metaData, "QTY1");
        final int qty2Index = doGetColumnIndex(metaData, "QTY2");
        final int uomIndex = doGetColumnIndex(metaData, "UOM");
        final int ratioIndex = doGetColumnIndex(metaData, "RATIO");
        final int uomIdIndex = doGetColumnIndex(metaData, "UOM_ID");
        final int minPriceIndex = doGetColumnIndex(metaData, "MIN_PRICE");
        final int stkFlgIndex = doGetColumnIndex(metaData, "STK_FLG");
        final int srcOrgIdIndex = doGetColumnIndex(metaData, "SRC_ORG_ID");
        final int srcLocIdIndex = doGetColumnIndex(metaData, "SRC_LOC_ID");
        final int srcAppCodeIndex = doGetColumnIndex(metaData, "SRC_APP_CODE");
        final int srcRecKeyIndex = doGetColumnIndex(metaData, "SRC_REC_KEY");
        final int srcDocIdIndex = doGetColumnIndex(metaData, "SRC_DOC_ID");
        final int createDateIndex = doGetColumnIndex(metaData, "CREATE_DATE");
        final int createUserIdIndex = doGetColumnIndex(metaData, "CREATE_USER_ID");
        final int lastupdateIndex = doGetColumnIndex(metaData, "LASTUPDATE");
        final int lastupdateUserIdIndex = doGetColumnIndex(metaData, "LASTUPDATE_USER_ID");
        final int timeStampIndex = doGetColumnIndex(metaData, "TIME_STAMP");
        final int costPriceIndex = doGetColumnIndex(metaData, "COST_PRICE");
        final int mainRecKeyIndex = doGetColumnIndex(metaData, "MAIN_REC_KEY");
        final int oriRecKeyIndex = doGetColumnIndex(metaData, "ORI_REC_KEY");
        final int pluIdIndex = doGetColumnIndex(metaData, "PLU_ID");

        // The Vector is raw, so it can hold the mixed value types returned by the getters along
        // with null placeholders.
        final Vector localVector = new Vector();
        // The loop index is zero-based, matching the i - 1 conversion in doGetColumnIndex, so
        // position i in the Vector is JDBC column i + 1. For example, labels LINE_NO, STK_ID, X
        // give lineNoIndex 0 and stkIdIndex 1, producing [lineNo, stkId, null].
        for (int i = 0; i < metaData.getColumnCount(); i++) {

            // Distinct names resolve to distinct positions, so at most one branch matches each
            // column and the order of this chain does not change the result. If salepbItem is null
            // and any known column exists, the first getter call throws and the whole result
            // becomes an empty Vector.
            if (i == stkIdIndex) {
                localVector.add(salepbItem.getStkId());
            } else if (i == stkattr1Index) {
                localVector.add(salepbItem.getStkattr1());
            } else if (i == stkattr2Index) {
                localVector.add(salepbItem.getStkattr2());
            } else if (i == stkattr3Index) {
                localVector.add(salepbItem.getStkattr3());
            } else if (i == stkattr4Index) {
                localVector.add(salepbItem.getStkattr4());
            } else if (i == stkattr5Index) {
                localVector.add(salepbItem.getStkattr5());
            } else if (i == stkattr1IdIndex) {
                localVector.add(salepbItem.getStkattr1Id());
            } else if (i == stkattr2IdIndex) {
                localVector.add(salepbItem.getStkattr2Id());
            } else if (i == stkattr3IdIndex) {
                localVector.add(salepbItem.getStkattr3Id());
            } else if (i == stkattr4IdIndex) {
                localVector.add(salepbItem.getStkattr4Id());
            } else if (i == stkattr5IdIndex) {
                localVector.add(salepbItem.getStkattr5Id());
            } else if (i == recKeyIndex) {
                localVector.add(salepbItem.getRecKey());
            } else if (i == masRecKeyIndex) {
                localVector.add(salepbItem.getMasRecKey());
            } else if (i == netPriceIndex) {
                localVector.add(salepbItem.getNetPrice());
            } else if (i == remarkIndex) {
                localVector.add(salepbItem.getRemark());
            } else if (i == listPriceIndex) {
                localVector.add(salepbItem.getListPrice());
            } else if (i == discChrIndex) {
                localVector.add(salepbItem.getDiscChr());
            } else if (i == discNumIndex) {
                localVector.add(salepbItem.getDiscNum());
            } else if (i == lineNoIndex) {
                localVector.add(salepbItem.getLineNo());
            } else if (i == qty1Index) {
                localVector.add(salepbItem.getQty1());
            } else if (i == qty2Index) {
                localVector.add(salepbItem.getQty2());
            } else if (i == uomIndex) {
                localVector.add(salepbItem.getUom());
            } else if (i == ratioIndex) {
                localVector.add(salepbItem.getRatio());
            } else if (i == minPriceIndex) {
                localVector.add(salepbItem.getMinPrice());
            } else if (i == stkFlgIndex) {
                localVector.add(salepbItem.getStkFlg());
            } else if (i == uomIdIndex) {
                localVector.add(salepbItem.getUomId());
            } else if (i == srcAppCodeIndex) {
                localVector.add(salepbItem.getSrcAppCode());
            } else if (i == srcOrgIdIndex) {
                localVector.add(salepbItem.getSrcOrgId());
            } else if (i == srcLocIdIndex) {
                localVector.add(salepbItem.getSrcLocId());
            } else if (i == srcDocIdIndex) {
                localVector.add(salepbItem.getSrcDocId());
            } else if (i == srcRecKeyIndex) {
                localVector.add(salepbItem.getSrcRecKey());
            } else if (i == createDateIndex) {
                localVector.add(salepbItem.getCreateDate());
            } else if (i == createUserIdIndex) {
                localVector.add(salepbItem.getCreateUserId());
            } else if (i == lastupdateIndex) {
                localVector.add(salepbItem.getLastupdate());
            } else if (i == lastupdateUserIdIndex) {
                localVector.add(salepbItem.getLastupdateUserId());
            } else if (i == timeStampIndex) {
                localVector.add(salepbItem.getTimeStamp());
            } else if (i == costPriceIndex) {
                localVector.add(salepbItem.getCostPrice());
            } else if (i == mainRecKeyIndex) {
                localVector.add(salepbItem.getMainRecKey());
            } else if (i == oriRecKeyIndex) {
                localVector.add(salepbItem.getOriRecKey());
            } else if (i == pluIdIndex) {
                localVector.add(salepbItem.getPluId());
            }else {
                localVector.add(null);
            }
        }
        return localVector;
    } catch (Throwable throwable) {
        // Logging uses the level from EpbGlobalSetting, and the throwable is also shown to the
        // user before the empty fallback is returned.
        Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new Vector();
    }
}

/**
 * Matching is by column label, not column name, so a query alias is what must equal columnName.
 * Both sides are trimmed and upper-cased, so " stk_id" matches STK_ID. When labels are duplicated,
 * the first one wins.
 */
private int doGetColumnIndex(ResultSetMetaData metaData, String columnName) {
    try {
        if (metaData == null) {
            return -1;
        }
        for (int i = 1; i <= metaData.getColumnCount(); i++) {
            final String columnLabel0 = metaData.getColumnLabel(i);
            // A null label and a null columnName both become "", so a null columnName matches a
            // column whose label is null or blank.
            final String columnLabel = columnLabel0 == null ? "" : columnLabel0.trim().toUpperCase();
            final String columnName0 = columnName == null ? "" : columnName.trim().toUpperCase();
            if (columnLabel.equals(columnName0)) {
                // JDBC columns count from 1 but JTable model columns count from 0, hence i - 1. A
                // match on the third label returns 2.
                return i - 1;
            }
        }
        return -1;
    } catch (Throwable throwable) {
        Logger.getLogger(((Object) this).getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        // Here -1 means the same as a missing column, so callers treat a metadata read failure as
        // an absent column.
        return -1;
    }
}
}
