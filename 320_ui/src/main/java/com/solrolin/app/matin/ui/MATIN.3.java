package com.solrolin.app.matin.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class MATIN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable matilineBatchTable;
    public JTable matilineTable;
    public JTable matirefTable;

    private void doColumnUpdatedForMatilineBatch(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping) {
    try {
        final EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();
        // Works on a copy of the row and writes it back whole with setRow, so the caller's map is
        // never changed and each branch updates its derived columns in one step.
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

        // Editing STK_QTY derives the ratio from the quantities; editing UOM, UOM_QTY or UOM_RATIO
        // derives STK_QTY instead. Each edit recomputes only the other side, so the two
        // derivations never loop into each other.
        if ("STK_QTY".equals(columnName)) {
            final BigDecimal uomRatio = getMatilineBatchUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM".equals(columnName)) {        
            // The display column UOM_NAME follows the chosen UOM. The ratio is reset to the
            // default for that unit before STK_QTY is recomputed, so STK_QTY is built from the new
            // ratio and not the one left from the old unit.
            columnToValueMapping.put("UOM_NAME", value);
            final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_QTY".equals(columnName)) {
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_RATIO".equals(columnName)) {
            final BigDecimal stkQty = getMatilineBatchStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Handles an edit to one column of a document line. It fills or clears the dependent columns on a
 * copy of the row and writes the copy back through the given model.
 */
private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
    try {
        final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

        if ("OPT_ID".equals(columnName)) {
            getOptName(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("LINE_TYPE".equals(columnName)) {
            //clean the column value related to line
            columnToValueMapping.put("PLU_ID", null);
            columnToValueMapping.put("STK_ID", null);
            columnToValueMapping.put("MODEL", null);
            columnToValueMapping.put("NAME", null);
            columnToValueMapping.put("UOM", null);
            columnToValueMapping.put("UOM_ID", null);
            columnToValueMapping.put("STKATTR1_ID", null);
            columnToValueMapping.put("STKATTR1", null);
            columnToValueMapping.put("STKATTR2_ID", null);
            columnToValueMapping.put("STKATTR2", null);
            columnToValueMapping.put("STKATTR3_ID", null);
            columnToValueMapping.put("STKATTR3", null);
            columnToValueMapping.put("STKATTR4_ID", null);
            columnToValueMapping.put("STKATTR4", null);
            columnToValueMapping.put("STKATTR5_ID", null);
            columnToValueMapping.put("STKATTR5", null);
            columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
            columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
            columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
            epbTableModel.setRow(row, columnToValueMapping);
            setPara(null);
        } else if ("STK_ID".equals(columnName)) {
            // A known stock id fills the line from the stock master. An unknown id turns the line
            // into a free-text line of type M, with the attribute columns set to blank.
            final Stkmas stkmas = getStkmas(columnToValueMapping);

            if (stkmas != null) {
                columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                columnToValueMapping.put("NAME", stkmas.getName());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                //set default value for all STKATTR_NAME
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                //set STKATTR_ID                
                columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                //UOM
                columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));
                // The store default is looked up per stock id, so choosing a different item can
                // also change the line's store.
                columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));
                columnToValueMapping.put("UOM", stkmas.getUomId());
                columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
            } else {
                columnToValueMapping.put("LINE_TYPE", "M");
                columnToValueMapping.put("NAME", "");
                columnToValueMapping.put("PLU_ID", "");
                //set default value for all STKATTR_NAME
                columnToValueMapping.put("STKATTR1", "");
                columnToValueMapping.put("STKATTR2", "");
                columnToValueMapping.put("STKATTR3", "");
                columnToValueMapping.put("STKATTR4", "");
                columnToValueMapping.put("STKATTR5", "");
                //set default value for STKATTR_ID 
                columnToValueMapping.put("STKATTR1_ID", "");
                columnToValueMapping.put("STKATTR2_ID", "");
                columnToValueMapping.put("STKATTR3_ID", "");
                columnToValueMapping.put("STKATTR4_ID", "");
                columnToValueMapping.put("STKATTR5_ID", "");
            }
            // These lookups run in both branches, after the ids are set, because they read the ids
            // from the same map.
            getStkattr1Name(columnToValueMapping);
            getStkattr2Name(columnToValueMapping);
            getStkattr3Name(columnToValueMapping);
            getStkattr4Name(columnToValueMapping);
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            // setPara runs after setRow and before the related-information lookup. That lookup
            // receives the row as it now stands, with the new item and store.
            setPara(columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("NAME".equals(columnName)) {
            // A line counts as free text only when STK_ID is null or empty. Typing a name on a
            // line that already has a stock id keeps its type, PLU and parameters.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            //reset PLU_ID and LINE_TYPE for a free-text item 
            if ("".equals(stkId)) {
                columnToValueMapping.put("LINE_TYPE", "M");
                columnToValueMapping.put("PLU_ID", "");
            }
            epbTableModel.setRow(row, columnToValueMapping);
            //the column value "NAME" are mannual key-in by user, it means the user would like to reset all value of para
            if ("".equals(stkId)) {
                setPara(null);
            }
        } else if ("STK_QTY".equals(columnName)) {
            // The reverse of the UOM_QTY case: a keyed stock quantity leaves UOM_QTY alone and
            // changes the ratio to fit.
            final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STORE_ID".equals(columnName)) {
            // STORE_NAME is set from the raw id, so the name column follows the id. Related line
            // information is fetched again because it depends on the store.
            columnToValueMapping.put("STORE_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("UOM".equals(columnName)) {
            columnToValueMapping.put("UOM_NAME", value);
            final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_QTY".equals(columnName)) {
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("UOM_RATIO".equals(columnName)) {
            final BigDecimal stkQty = getStkQty(columnToValueMapping);
            columnToValueMapping.put("STK_QTY", stkQty);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("PLU_ID".equals(columnName)) {
            // A null or empty PLU id skips the lookup, yet the attribute names, setRow, setPara
            // and the related-information step still run on the row as it stands.
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            if (!"".equals(pluId)) {
                // The lookup uses the home org and location. The line is filled only when the PLU
                // resolves to a non-empty stock id; otherwise the typed PLU is kept and the other
                // columns are left unchanged.
                PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                    columnToValueMapping.put("MODEL", pluBean.getModel());
                    columnToValueMapping.put("STK_ID", pluBean.getStkId());
                    columnToValueMapping.put("NAME", pluBean.getName());
                    columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());
                    //set STKATTR_ID
                    columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
                    //UOM    
                    columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));
                    columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));
                    columnToValueMapping.put("UOM", pluBean.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));    
                }
            }
            getStkattr1Name(columnToValueMapping);
            getStkattr2Name(columnToValueMapping);
            getStkattr3Name(columnToValueMapping);
            getStkattr4Name(columnToValueMapping);
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
            setPara(columnToValueMapping);
            bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
        } else if ("STKATTR1".equals(columnName)) {
            getStkattr1Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR2".equals(columnName)) {
            getStkattr2Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
            getStkattr3Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
            getStkattr4Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
            getStkattr5Name(columnToValueMapping);
            epbTableModel.setRow(row, columnToValueMapping);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Reloads the detail lines of the selected header. It does nothing when the header map is null or
 * its REC_KEY is not a BigDecimal, so the current rows then stay on screen.
 */
private void doFactualQueryForMatiline(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();

        // The old rows are cleared before the SQL is built. If the builder then returns null, the
        // table is left empty and is not refilled with stale lines.
        epbTableModel.cleanUp();
        // The AS aliases copy the stored codes into the *_NAME display columns. Rows are ordered
        // by LINE_NO and then REC_KEY, both ascending, so lines that share a number still load in
        // a stable order.
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATILINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "COST_PRICE", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "STORE_ID", "OPT_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "WO_DOC_ID", "WO_REC_KEY", "WOMAT_MAT_NO", "WOMAT_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "STORE_ID AS STORE_NAME", "OPT_ID AS OPT_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME", "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME", "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME", "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME", "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "ORI_REC_KEY", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "TRN_COST_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Same pattern as the line query, for the batch table, keyed by the selected header's REC_KEY.
 */
private void doFactualQueryForMatilineBatch(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matilineBatchTable.getModel();

        epbTableModel.cleanUp();
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATILINE_BATCH", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Loads the MATIREF reference rows of the selected header into matirefTable, in the same way as
 * the line query.
 */
private void doFactualQueryForGrref(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);

        if (recKey == null) {
            return;
        }

        final EpbTableModel epbTableModel = (EpbTableModel) matirefTable.getModel();

        epbTableModel.cleanUp();
        final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIREF", new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

        if (sql == null) {
            return;
        }

        epbTableModel.query(sql);
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}

/**
 * Lists the line columns the user may edit. UOM_RATIO and STK_QTY become editable only when the
 * DISABLEUOMRATIO setting is not exactly Y; any other value, including a missing setting, allows
 * them.
 */
private String[] doGetFactualEditableColumnsForMatiline(Map<String, Object> referenceColumnToValueMapping) {
    try {
        final String[] basic = new String[]{"OPT_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "LINE_REF", "LINE_TYPE", "STK_ID", "MODEL", "NAME", "PLU_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STORE_ID", "UOM", "UOM_QTY"};
        final String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");

        if ("Y".equals(disableUomRatio)) {
            return basic;
        } else {
            // The copy adds two empty slots at the end, which are then filled. For example, the 26
            // basic columns become 28.
            final String[] extended = Arrays.copyOf(basic, basic.length + 2);            
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            return extended;
        }
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        // On failure no column is editable, so a broken setting lookup locks the lines instead of
        // opening every column.
        return new String[0];
    }
}

private String[] doGetFactualEditableColumnsForMatilineBatch(Map<String, Object> referenceColumnToValueMapping) {
    try {
        // Batch rows always allow editing of both UOM_RATIO and STK_QTY; the DISABLEUOMRATIO
        // setting is not read here.
        return new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "LINE_NO", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_QTY", "UOM", "UOM_QTY", "UOM_RATIO"};
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new String[0];
    }
}

private String[] doGetFactualEditableColumnsForGrref(Map<String, Object> referenceColumnToValueMapping) {
    try {
        return new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK"};
    } catch (Throwable throwable) {
        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return new String[0];
    }
}

}
