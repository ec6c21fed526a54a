package com.solrolin.app.invtrntn.ui;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class INVTRNTN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /** Handles the document line table column update logic. This method processes
     *  different column changes like quantity, units of measure, net price, and
     *  discount by delegating to helper methods so that all derived values
     *  (rows, totals, and UOM ratios) stay aligned with business rules.
     * @param row The index of the row that triggered the change.
     * @param columnName The column that was updated.
     * @param value The new value that was entered into the column.
     * @param currentColumnToValueMapping The existing mapping of columns to values for the row.
     * @param epbTableModel The backing table model for the document lines.
     */
    private void doColumnUpdated(int row, String columnName, Object value
            , Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel
    ) {
        // Any failure in a column handler is logged and shown to the user, never rethrown, so a
        // failed lookup leaves the row as it was before the edit.
        try {

            // Work on a copy so the caller's mapping stays untouched; only the copy is written
            // back through setRow.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("DISC_CHR".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("ASSORTMENT_ID".equals(columnName)) {
                columnToValueMapping.put("ASSORTMENT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("LINE_TYPE".equals(columnName)) {
                // A null line type is treated as "S" here. Only T and M lines keep their typed
                // NAME, since their description is free text rather than taken from a stock
                // record.
                String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }
                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);
                columnToValueMapping.put("UNIT_WEIGHT_UOM", null);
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
                // Quantities and ratio reset to 1 so STK_QTY = UOM_QTY * UOM_RATIO still holds
                // after the item is cleared; weight and volume reset to 0 so totals drop the old
                // item.
                columnToValueMapping.put("UOM_QTY", new BigDecimal("1"));
                columnToValueMapping.put("STK_QTY", new BigDecimal("1"));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                columnToValueMapping.put("UNIT_WEIGHT", new BigDecimal("0"));
                columnToValueMapping.put("VOLUMN", new BigDecimal("0"));
                this.getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("LIST_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscNum(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                BigDecimal netPrice = this.getNetPrice(columnToValueMapping);
                columnToValueMapping.put("NET_PRICE", netPrice);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("NET_PRICE".equals(columnName)) {
                BigDecimal discNum = this.getDiscFromNetPrice(columnToValueMapping);
                columnToValueMapping.put("DISC_NUM", discNum);
                // The derived discount is shown with a percent sign, for example 12.5 becomes
                // "12.5%", so DISC_CHR and DISC_NUM agree; a null discount clears DISC_CHR.
                String discChr = discNum == null ? null : discNum.toString() + "%";
                columnToValueMapping.put("DISC_CHR", discChr);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);

            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                Stkmas stkmas = this.getStkmas(columnToValueMapping);
                // A stock id with no stock record, or an empty one, turns the line into a manual
                // "M" line unless it is a text "T" line; attributes are blanked so no values from
                // a previous item remain.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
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
                } else {
                    // The line type, name, model and attribute ids come from the stock record; the
                    // attribute display names are filled in further down by the getStkattrNName
                    // calls.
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
                    // The weight is passed through the shared line number format and its grouping
                    // commas are stripped so BigDecimal can parse it; for example 1234.5 formats
                    // as "1,234.50" and is parsed back as 1234.50.
                    columnToValueMapping.put("UNIT_WEIGHT", stkmas.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getUnitWeight()).replaceAll(",", "")));
                    columnToValueMapping.put("UNIT_WEIGHT_UOM", stkmas.getUnitWeightUom());
                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("VOLUMN", stkmas.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(stkmas.getVolumn()).replaceAll(",", "")));
                    // The entry unit starts as the stock unit, so the ratio is 1 and is rounded to
                    // the shared UOM rate format.
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", this.getUomName(stkmas.getUomId()));
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                    
                    // PLU_ID is first set to the stock id and then refined from the current
                    // attributes by bringUpPluId.
                    this.bringUpPluId(columnToValueMapping);
                }
                // The attribute names and retail price are refreshed on both paths, so a cleared
                // item also clears its derived names.
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                // The row is written before totals are recalculated and related information is
                // fetched, so both see the new item.
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // Typing a name on a line with no stock id turns it into a manual line; lines that
                // have a stock id keep their line type.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = columnToValueMapping.get("LINE_TYPE") == null ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    if (!"T".equals(lineType)) {
                        columnToValueMapping.put("LINE_TYPE", "M");
                    }
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // Changing the unit resets the ratio to the default for the item and unit, then
                // recomputes STK_QTY from UOM_QTY and that ratio.
                BigDecimal uomRatio = this.getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM_QTY".equals(columnName)) {
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = this.getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("STK_QTY".equals(columnName)) {
                // Editing STK_QTY directly updates the ratio instead of UOM_QTY, so the unit
                // quantity the user entered is kept.
                BigDecimal uomRatio = this.getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
            } else if ("VOLUMN".equals(columnName)) {
                this.calculateTotals(false);
            } else if ("UNIT_WEIGHT".equals(columnName)) {
                this.calculateTotals(false);
            } else if ("UNIT_WEIGHT_UOM".equals(columnName)) {
                this.calculateTotals(false);
            } else if ("PLU_ID".equals(columnName)) {
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                // An empty PLU leaves the stock fields unchanged, but names, price and totals are
                // still refreshed below.
                if (!"".equals(pluId)) {
                    // The PLU lookup is scoped to the home org and location of this application.
                    PluBean pluBean = EpPluallutl.getPluInvutl(this.applicationHomeVariable.getHomeOrgId(), this.applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        // A replacement PLU id, when present, is preferred over the scanned one;
                        // this falls back to an empty string rather than null.
                        columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : pluBean.getPluId() == null ? "" : pluBean.getPluId());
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
                        columnToValueMapping.put("UNIT_WEIGHT", pluBean.getUnitWeight() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getUnitWeight()).replaceAll(",", "")));
                        columnToValueMapping.put("UNIT_WEIGHT_UOM", pluBean.getUnitWeightUom());
                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM", pluBean.getUomId());
                        columnToValueMapping.put("UOM_NAME", this.getUomName(pluBean.getUomId()));
                        columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));
                        columnToValueMapping.put("VOLUMN", pluBean.getVolumn() == null ? new BigDecimal("0") : new BigDecimal(EpbSharedObjects.getLineNumberFormat().format(pluBean.getVolumn()).replaceAll(",", "")));
                    }
                }
                this.getStkattr1Name(columnToValueMapping);
                this.getStkattr2Name(columnToValueMapping);
                this.getStkattr3Name(columnToValueMapping);
                this.getStkattr4Name(columnToValueMapping);
                this.getStkattr5Name(columnToValueMapping);
                this.getRetailNetPrice(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                this.calculateTotals(false);
                this.bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);

            }
            else if ("STKATTR1".equals(columnName)) {
                this.getStkattr1Name(columnToValueMapping);
                // Changing an attribute can select a different PLU, so the PLU is recomputed after
                // the name.
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR2".equals(columnName)) {
                this.getStkattr2Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                this.getStkattr3Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                this.getStkattr4Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                this.getStkattr5Name(columnToValueMapping);
                this.bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /** Executes the factual query for the document line table. The goal of the method is
     *  to fill the table model with the appropriate data and to synchronize dependent
     *  information like the QCmas record query.
     * @param referenceColumnToValueMapping The column values used to build the query filter.
     */
    private void doFactualQueryForInvtrntline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted; a missing map, missing key or other type
            // skips the query and leaves the line table as it was.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntlineTable.getModel();
            // Old rows are cleared before the query so lines from the previous header never remain
            // when the new query returns no rows.
            epbTableModel.cleanUp();

            // Several columns are selected twice under a _NAME alias, such as PROJ_ID AS
            // PROJ_NAME, giving display columns that can later be replaced by names. The lines are
            // filtered by MAS_REC_KEY equal to the header key and ordered by LINE_NO and then
            // REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTLINE", new String[]{"LINE_NO", "LINE_REF", "LINE_TYPE", "PLU_ID", "STK_ID", //5
                        "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", //10
                        "STK_QTY", "UOM_ID", "LIST_PRICE", "DISC_CHR", "DISC_NUM", //15
                        "NET_PRICE", "UNIT_WEIGHT", "UNIT_WEIGHT_UOM", "VOLUMN", "STKATTR1_ID", //20
                        "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", //25
                        "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1", //30
                        "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID",
                        "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", //40
                        "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", 
                        "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", 
                        "REF3", "REF4", "REMARK", "SRC_CODE", //54
                        "SRC_LOC_ID", "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "ORI_REC_KEY", 
                        "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "STKATTR1 AS STKATTR1_NAME", //64
                        "STKATTR2 AS STKATTR2_NAME", "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "UOM AS UOM_NAME", 
                        "ASSORTMENT_ID", "ASSORTMENT_ID AS ASSORTMENT_NAME", "TRN_COST_PRICE", "TRN_PRICE", "COST_PRICE", //74
                        "SRC_CODE AS SRC_CODE_NAME", "PB_CODE", "PB_PRICE","RETAIL_NET_PRICE"} //78
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // A null SQL means no query could be assembled; the table stays empty after the
            // cleanup.
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The QC query runs in finally, so it runs even after an early return or a failure,
            // using the same header mapping.
            this.doFactualQueryForQcmas(referenceColumnToValueMapping);
        }
    }

    /** Executes the factual query for the batch table associated with the current
     *  document line.
     * @param referenceColumnToValueMapping The row values used to build the query filter.
     */
    private void doFactualQueryForInvtrntlineBatch(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) this.invtrntlineBatchTable.getModel();
            // The batch table is emptied before the query, so batches from the previously selected
            // line never remain.
            epbTableModel.cleanUp();

            // Batch rows belong to one document line and are selected by MAS_REC_KEY equal to that
            // line's REC_KEY, ordered by LINE_NO and then REC_KEY.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("INVTRNTLINE_BATCH", new String[]{"LINE_NO", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", //5
                        "UOM_ID", "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", //10
                        "SRN_ID", "REF1", "REF2", "REF3", "REF4", //15
                        "REMARK", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", //20
                        "UOM AS UOM_NAME"} //21
                    , new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTable invtrntlineBatchTable;
    public JTable invtrntlineTable;
}
