package com.solrolin.app.matirbn.ui;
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

/**
 * Swing internal frame that maintains the MATIRBLINE and MATIRBREF detail tables for one master
 * record, identified by that record's REC_KEY.
 */
public class MATIRBN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public JTable matirblineTable;
    public JTable matirbrefTable;
    /**
     * Handles a cell edit in a line row. Each branch works on a copy of the row's current values
     * and writes the whole row back with setRow, so derived columns stay consistent with the
     * edited one. Any Throwable is logged and shown to the user rather than propagated, so a
     * failed lookup leaves the row as it was before the edit.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel){
        try {
            // Copy so the caller's map is never modified; only the copy reaches the model through
            // setRow.
            Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("LINE_TYPE".equals(columnName)) {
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
                // Passing null clears whatever setPara holds for the previous item.
                setPara(null);
            } else if ("STK_ID".equals(columnName)) {
                // An unknown STK_ID does not reject the edit. It turns the row into a manual line
                // (type "M") with blank item columns, and the typed STK_ID is kept.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    // PLU_ID is filled with the stock id itself, not with a barcode lookup.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("NAME", stkmas.getName());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));

                    // The default store depends on the home org and location as well as the item,
                    // which is why applicationHomeVariable is passed.
                    columnToValueMapping.put("STORE_ID", getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));

                    // UOM is set to the stock's base UOM_ID. UOM_RATIO and STK_QTY are not
                    // recalculated here, so they keep whatever values the row already had.
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                } else {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("PLU_ID", "");
                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");
                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");

                }
                // Attribute names are resolved after either branch, so blanked attributes also get
                // their names cleared or refreshed.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // The row is written before bringUpRelatedInformationForDocumentLine runs, so the
                // model already holds the new item when that method reads or updates it.
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // A null STK_ID is treated the same as an empty one.
                final String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                // A free-text name with no stock id marks the line as manual. If a stock id is
                // present, only NAME changes.
                if ("".equals(stkId)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                if ("".equals(stkId)) {
                   setPara(null);
                }
            } else if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY changes the ratio and leaves UOM_QTY as entered. For example,
                // UOM_QTY 2 and STK_QTY 24 would give a ratio of 12 if getUomRatio divides them.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                // STORE_NAME is given the raw id; the "STORE_ID AS STORE_NAME" alias in the query
                // suggests the display column renders the name from the id.
                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            }  else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // Changing the UOM first reloads the default ratio and then recomputes stock qty
                // from it. Swapping these two steps would compute stock qty from the old ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                // UOM_QTY and UOM_RATIO edits both keep the ratio and recompute STK_QTY, which is
                // the reverse of the STK_QTY branch.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }  else if ("PLU_ID".equals(columnName)) {
                final String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                // An empty or null PLU_ID skips the lookup, but attribute names are still
                // refreshed and the row is still written.
                if (!"".equals(pluId)) {
                    // The lookup is scoped to the home org and location.
                    PluBean pluBean = EpPlupurutl.getPlupurutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "N");
                    // A PLU that resolves to no stock id leaves every other column unchanged
                    // instead of blanking them, which differs from the STK_ID branch.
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
                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());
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
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }            
    }
    /**
     * Reloads the line table for the master row given by REC_KEY. If the map is null or REC_KEY is
     * missing or not a BigDecimal, the method returns before cleanUp, so the table keeps its
     * previous rows.
     */
    private void doFactualQueryForMatirbline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal  recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if(recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)matirblineTable.getModel();
            // Existing rows are cleared before querying. If SQL assembly then returns null, the
            // table is left empty.
            epbTableModel.cleanUp();
            // Selects lines where MAS_REC_KEY = recKey, sorted by LINE_NO and then REC_KEY, both
            // ascending. The "X AS X_NAME" entries duplicate code columns into display columns
            // that the model fills with names.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIRBLINE", new String[]{"LINE_NO",
                    "LINE_REF",
                    "LINE_TYPE",
                    "PLU_ID",
                    "STK_ID",
                    "NAME",
                    "MODEL",
                    "UOM_QTY",
                    "UOM",
                    "UOM AS UOM_NAME",
                    "UOM_RATIO",
                    "STK_QTY",
                    "UOM_ID",
                    "UOM_ID AS UOM_ID_NAME",
                    "COST_PRICE",
                    "TRN_COST_PRICE",
                    "STKATTR1_ID",
                    "STKATTR1",
                    "STKATTR1 AS STKATTR1_NAME",
                    "STKATTR2_ID",
                    "STKATTR2",
                    "STKATTR2 AS STKATTR2_NAME",
                    "STKATTR3_ID",
                    "STKATTR3",
                    "STKATTR3 AS STKATTR3_NAME",
                    "STKATTR4_ID",
                    "STKATTR4",
                    "STKATTR4 AS STKATTR4_NAME",
                    "STKATTR5_ID",
                    "STKATTR5",
                    "STKATTR5 AS STKATTR5_NAME",
                    "BATCH_ID1",
                    "BATCH_ID2",
                    "BATCH_ID3",
                    "BATCH_ID4",
                    "SRN_ID",
                    "STORE_ID",
                    "STORE_ID AS STORE_NAME",
                    "OPT_ID",
                    "OPT_ID AS OPT_NAME",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "MATI_QTY",
                    "ORI_REC_KEY",
                    "WO_DOC_ID",
                    "WO_REC_KEY",
                    "WOMAT_MAT_NO",
                    "WOMAT_REC_KEY",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "INIT_QTY"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if(sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Same contract as doFactualQueryForMatirbline, applied to the reference table MATIRBREF.
     */
    private void doFactualQueryForMatirbref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal  recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if(recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel)matirbrefTable.getModel();
            epbTableModel.cleanUp();
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle("MATIRBREF", new String[]{"LINE_NO",
                    "LINE_REF",
                    "REF1",
                    "REF2",
                    "REF3",
                    "REF4",
                    "REMARK",
                    "CREATE_DATE",
                    "CREATE_USER_ID",
                    "LASTUPDATE",
                    "LASTUPDATE_USER_ID",
                    "MAIN_REC_KEY",
                    "MAS_REC_KEY",
                    "REC_KEY",
                    "TIME_STAMP"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO","REC_KEY"}, new boolean[]{true,true});
            if(sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Returns the editable columns for the line table. The result does not depend on the reference
     * row. Only when the DISABLEUOMRATIO setting is exactly "Y" are UOM_RATIO and STK_QTY left
     * read-only. An unset value or any other value makes them editable.
     */
    private String[] doGetFactualEditableColumnsForMatirbline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] baseEditableColumns = {
                "OPT_ID",
                "BATCH_ID1",
                  "BATCH_ID2",
                  "BATCH_ID3",
                  "BATCH_ID4",
                  "LINE_NO",
                  "LINE_REF",
                  "LINE_TYPE",
                  "STK_ID",
                  "MODEL",
                  "NAME",
                  "PLU_ID",
                  "REF1",
                  "REF2",
                  "REF3",
                  "REF4",
                  "REMARK",
                  "SRN_ID",
                  "STKATTR1",
                  "STKATTR2",
                  "STKATTR3",
                  "STKATTR4",
                  "STKATTR5",
                  "STORE_ID",
                  "UOM",
                  "UOM_QTY"};
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if("Y".equals(disableUomRatio)) {
                return baseEditableColumns;
            }else {
                // The array grows by two, and the two ratio/quantity columns are appended at the
                // end. For example, 26 base columns become 28.
                String[] newBaseEditableColumns = Arrays.copyOf(baseEditableColumns, baseEditableColumns.length + 2);
                newBaseEditableColumns[newBaseEditableColumns.length - 2] = "UOM_RATIO";
                newBaseEditableColumns[newBaseEditableColumns.length - 1] = "STK_QTY";
                return newBaseEditableColumns;
            }
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        // Reached only after an exception, in which case no column is editable.
        return new String[0];
    }
    /**
     * The reference table always allows editing of the line number, line ref, the four refs and
     * the remark.
     */
    private String[] doGetFactualEditableColumnsForMatirbref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO",
                  "LINE_REF",
                  "REF1",
                  "REF2",
                  "REF3",
                  "REF4",
                  "REMARK"};
        } catch(Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new String[0];
    }
}
