package com.solrolin.app.fgrn.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.app.fgrn.internal.FgrlineBatchRenderingConvertor;
import com.solrolin.app.fgrn.internal.FgrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Internal frame for this document: a header with line, batch, reference and expense tables. Each
 * table edit is rebuilt from a copy of the row and written back in one setRow call.
 */
public class FGRN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private final FgrlineRenderingConvertor fgrlineRenderingConvertor = new FgrlineRenderingConvertor();
    private final FgrlineBatchRenderingConvertor fgrlineBatchRenderingConvertor = new FgrlineBatchRenderingConvertor();
    public javax.swing.JButton clearBatchButton;
    public javax.swing.JTable fgrexpTable;
    public javax.swing.JTable fgrlineBatchTable;
    public javax.swing.JTable fgrlineTable;
    public javax.swing.JTable fgrrefTable;
    public javax.swing.JButton genBatchButton;

    private void setEnableFunctionButton() {
        try {
            // The state constant is checked as well, so a missing module or state leaves both
            // buttons as they are.
            if (this.onlineDocumentHeaderModule == null || OnlineDocumentHeaderModule.State.EDITING == null) {
                return;
            }
            boolean enable = false;
            // The batch buttons are enabled only while the header is in EDITING state. Every other
            // state disables them.
            if (this.onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                enable = true;
            }
            genBatchButton.setEnabled(enable);
            clearBatchButton.setEnabled(enable);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void cleanUp() {
        try {
            // The convertors are closed before the table models are cleaned. One exception stops
            // the remaining steps, which are then left uncleaned.
            this.fgrlineRenderingConvertor.close();
            this.fgrlineBatchRenderingConvertor.close();
            ((EpbTableModel) (fgrrefTable.getModel())).cleanUp();
            ((EpbTableModel) (fgrlineBatchTable.getModel())).cleanUp();
            ((EpbTableModel) (fgrlineTable.getModel())).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForFgrline(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            doColumnUpdated(row, columnName, columnValue, currentColumnToValueMapping, (EpbTableModel) (this.fgrlineTable.getModel()));
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForFgrlineBatch(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) (this.fgrlineBatchTable.getModel());
            // The row is edited on a copy, so the table model sees only one complete update
            // through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY derives the ratio from the quantities. Editing UOM_QTY or
                // UOM_RATIO derives STK_QTY instead.
                BigDecimal uomRatio = getFgrlineBatchUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", columnValue);
                // The ratio must be stored before STK_QTY is computed, so the new stock quantity
                // uses the new unit's ratio. For example, a UOM_QTY of 2 with a ratio of 12 gives
                // 24, not 2 times the old ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getFgrlineBatchStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForFgrexp(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) (this.fgrexpTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                // The lookup fills the name into the copied mapping, and setRow then shows it.
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdated(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("OPT_ID".equals(columnName)) {
                getOptName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("LINE_TYPE".equals(columnName)) {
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
                // A null argument means no item is selected any more.
                setPara(null);
            } else if ("STK_ID".equals(columnName)) {
                // A known stock item fills the line from its master record. The attribute texts
                // are blanked, and only the IDs are copied.
                Stkmas stkmas = getStkmas(columnToValueMapping);
                if (stkmas != null) {
                    // A null line type on the master record throws here, and the whole edit is
                    // dropped by the catch block.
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
                    columnToValueMapping.put("STORE_ID", this.getDefaultStoreId(this.applicationHomeVariable, stkmas.getStkId()));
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
                // The attribute names are refreshed after either branch, so they match the IDs
                // just set or cleared.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                // The row is written before setPara and the related lookup run, so both see the
                // updated line.
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // A null STK_ID counts as empty.
                String stkId = (columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID"));
                // Editing the name only matters for a line with no stock item, which becomes type
                // "M" with no PLU.
                if ("".equals(stkId)) {
                    columnToValueMapping.put("LINE_TYPE", "M");
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                if ("".equals(stkId)) {
                    setPara(null);
                }
            } else if ("STK_QTY".equals(columnName)) {
                // This follows the same rule as the batch table: a typed STK_QTY changes the ratio
                // and leaves UOM_QTY alone.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STORE_ID".equals(columnName)) {
                // The display column is given the raw store ID. The related lookup then runs
                // against the new store.
                columnToValueMapping.put("STORE_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", columnValue);
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = (columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID"));
                // An empty or null PLU skips the lookup. The attribute names, setRow, setPara and
                // the related lookup still run.
                if (!"".equals(pluId)) {
                    PluBean pluBean = EpPlupurutl.getPlupurutl(this.applicationHomeVariable.getHomeOrgId(),
                            this.applicationHomeVariable.getHomeLocId(),
                            pluId,
                            "N");
                    // A PLU is accepted only if it resolves to a non-empty stock ID. Otherwise the
                    // values typed on the line are kept.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        // Unlike a STK_ID lookup, the attribute texts here come from the PLU, not
                        // blanks.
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
                        // The default store is chosen from the resolved stock ID, not from the PLU
                        // code.
                        columnToValueMapping.put("STORE_ID", this.getDefaultStoreId(this.applicationHomeVariable, pluBean.getStkId()));
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                    }
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                setPara(columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                this.getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable throwable) {
            // Every handler catches Throwable. A failure is logged and shown to the user, and the
            // table keeps its previous row values.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForFgrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY is used only when it is a BigDecimal. Any other type, a missing key or a
            // null mapping counts as no header, and the table is left as it was.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrlineTable.getModel());
            String sql;
            // The table is emptied before the SQL is built. If the SQL comes back null, the grid
            // stays empty and does not keep the previous header's lines.
            epbTableModel.cleanUp();
            // The "X AS X_NAME" columns load display columns that start out holding the raw code.
            // Rows sort by LINE_NO, with REC_KEY breaking ties between equal line numbers.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRLINE", new String[]{
                        "LINE_NO",
                        "LINE_REF",
                        "LINE_TYPE",
                        "PLU_ID",
                        "STK_ID",
                        "NAME",
                        "MODEL",
                        "UOM_QTY",
                        "UOM",
                        "UOM_RATIO",
                        "STK_QTY",
                        "UOM_ID",
                        "STKATTR1_ID",
                        "STKATTR1",
                        "STKATTR2_ID",
                        "STKATTR2",
                        "STKATTR3_ID",
                        "STKATTR3",
                        "STKATTR4_ID",
                        "STKATTR4",
                        "STKATTR5_ID",
                        "STKATTR5",
                        "BATCH_ID1",
                        "BATCH_ID2",
                        "BATCH_ID3",
                        "BATCH_ID4",
                        "SRN_ID",
                        "STORE_ID",
                        "OPT_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "WO_DOC_ID",
                        "WO_REC_KEY",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "STORE_ID AS STORE_NAME",
                        "OPT_ID AS OPT_NAME",
                        "STKATTR1 AS STKATTR1_NAME",
                        "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3 AS STKATTR3_NAME",
                        "STKATTR4 AS STKATTR4_NAME",
                        "STKATTR5 AS STKATTR5_NAME",
                        "UOM AS UOM_NAME",
                        "UOM_ID AS UOM_ID_NAME",
                        "WOFGR_REC_KEY",
                        "COST_DIST", "FGR_TYPE",
                        "MAT_COST", "LB_COST", "FOH_COST", "VOH_COST", "OPT_COST", "OS_COST",
                        "STD_MAT_COST", "STD_LB_COST", "STD_FOH_COST", "STD_VOH_COST", "STD_OPT_COST", "STD_OS_COST",
                        "SRC_CODE", "SRC_CODE AS SRC_CODE_NAME", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // This runs in finally, so the dependent query still happens when this method returns
            // early on a missing key, gets a null SQL, or fails.
            doFactualQueryForQcmas(referenceColumnToValueMapping);
        }
    }

    private void doFactualQueryForFgrlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrlineBatchTable.getModel());
            String sql;
            epbTableModel.cleanUp();
            // Batch rows sort by LINE_NO only, so the order of duplicate line numbers is left to
            // the database.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRLINE_BATCH", new String[]{
                        "LINE_NO",
                        "UOM_QTY",
                        "UOM",
                        "UOM_RATIO",
                        "STK_QTY",
                        "UOM_ID",
                        "BATCH_ID1",
                        "BATCH_ID2",
                        "BATCH_ID3",
                        "BATCH_ID4",
                        "SRN_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "TIME_STAMP",
                        "UOM AS UOM_NAME",
                        "UOM_ID AS UOM_ID_NAME"
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO"}, new boolean[]{true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForGrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) (fgrrefTable.getModel());
            String sql;
            epbTableModel.cleanUp();
            sql = EpbApplicationUtility.getAssembledSqlForOracle("FGRREF", new String[]{
                        "LINE_NO",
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
                    }, new String[]{"MAS_REC_KEY"}, new String[]{"="},
                    new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
