package com.solrolin.app.jobattrn.ui;

import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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

public class JOBATTRN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable jobattrlineTable;
    /**
     * This method reacts to an edit of one cell by copying the row, filling in the columns that
     * depend on the edited one, and writing the whole row back through setRow. The caller's map is
     * never changed. Any Throwable is logged and shown to the user rather than passed up.
     */
    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // Working on a copy means a lookup that fails part way never leaves the caller's map
            // half updated.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            if ("DEPT_ID".equals(columnName)) {
            // The code itself is written into the name column. This matches the query, which also
            // selects DEPT_ID as DEPT_NAME.
            columnToValueMapping.put("DEPT_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
            columnToValueMapping.put("PROJ_NAME", value);
            epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STK_ID".equals(columnName)) {
                // NAME is first set to the typed STK_ID, before getStkmas reads this map to look
                // up the stock master.
                columnToValueMapping.put("NAME", value);
                Stkmas stkmas = getStkmas(columnToValueMapping);
                // An unknown stock id, or one that is null or empty, clears the description, the
                // PLU and every from/to attribute column, so no values from an earlier item are
                // left behind on the line.
                if (stkmas == null || stkmas.getStkId() == null || "".equals(stkmas.getStkId())) {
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
                columnToValueMapping.put("STKATTR1_NAME", "");
                columnToValueMapping.put("STKATTR2_NAME", "");
                columnToValueMapping.put("STKATTR3_NAME", "");
                columnToValueMapping.put("STKATTR4_NAME", "");
                columnToValueMapping.put("STKATTR5_NAME", "");
                columnToValueMapping.put("TO_PLU_ID", "");
                columnToValueMapping.put("TO_STKATTR1", "");
                columnToValueMapping.put("TO_STKATTR2", "");
                columnToValueMapping.put("TO_STKATTR3", "");
                columnToValueMapping.put("TO_STKATTR4", "");
                columnToValueMapping.put("TO_STKATTR5", "");
                columnToValueMapping.put("TO_STKATTR1_NAME", "");
                columnToValueMapping.put("TO_STKATTR2_NAME", "");
                columnToValueMapping.put("TO_STKATTR3_NAME", "");
                columnToValueMapping.put("TO_STKATTR4_NAME", "");
                columnToValueMapping.put("TO_STKATTR5_NAME", "");
                } else {
                // A known item resets UOM_RATIO to 1 and uses the item's base unit for both UOM_ID
                // and UOM, so the stock quantity always equals the entered UOM quantity until the
                // unit is changed.
                columnToValueMapping.put("NAME", stkmas.getName());
                columnToValueMapping.put("MODEL", stkmas.getModel());
                columnToValueMapping.put("PLU_ID", stkmas.getStkId());
                // The attribute values are cleared while their ids come from the item, so any
                // earlier choices have to be picked again under the new item's attribute types.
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
                columnToValueMapping.put("UOM", stkmas.getUomId());
                columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                }
                // The attribute names are refreshed on both paths, including when everything was
                // just cleared, so the name columns always follow the values now in the row.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // This runs after setRow, so it works from a row that has already been written.
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                } else if ("NAME".equals(columnName)) {
                // A null STK_ID is treated as empty. A line without a stock item only has its PLU
                // cleared.
                String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    columnToValueMapping.put("PLU_ID", "");
                    BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") == null ? new BigDecimal("1") : (BigDecimal) columnToValueMapping.get("UOM_QTY");
                }
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STK_QTY".equals(columnName)) {
                // After a direct STK_QTY edit, the ratio is worked out again from the quantities
                // instead of the other way round.
                BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                // A new unit resets the ratio to that unit's default. STK_QTY is then derived from
                // UOM_QTY and that ratio, so the ratio must be in place before getStkQty runs.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("UOM_QTY".equals(columnName)) {
                // The UOM_QTY and UOM_RATIO edits both recompute STK_QTY before the totals are
                // updated.
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("UOM_RATIO".equals(columnName)) {
                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
                } else if ("PLU_ID".equals(columnName)) {
                // An empty PLU skips the lookup, but the attribute names are still refreshed
                // below.
                String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                PluBean pluBean;
                if (!"".equals(pluId)) {
                    pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    // A PLU that does not resolve to a stock id leaves the row exactly as the user
                    // typed it.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    columnToValueMapping.put("MODEL", pluBean.getModel());
                    // When a replacement PLU id is set, it is stored instead of the PLU that was
                    // typed. Otherwise the looked-up PLU id is stored, or "" if that is null.
                    columnToValueMapping.put("PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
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
                    columnToValueMapping.put("UOM", pluBean.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal("1"));
                    calculateTotals();
                    }
                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
                } else if ("TO_PLU_ID".equals(columnName)) {
                // This follows the same rules as PLU_ID but only fills the TO_ side of the line.
                // STK_ID, NAME and the unit are never changed here.
                String toPluId = columnToValueMapping.get("TO_PLU_ID") == null ? "" : (String) columnToValueMapping.get("TO_PLU_ID");
                PluBean pluBean;
                if (!"".equals(toPluId)) {
                    pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), toPluId, "Y");
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                    // The same replacement rule as for PLU_ID applies to the target PLU.
                    columnToValueMapping.put("TO_PLU_ID", pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId()) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId());
                    columnToValueMapping.put("TO_STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("TO_STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("TO_STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("TO_STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("TO_STKATTR5", pluBean.getStkattr5());
                    columnToValueMapping.put("TO_STKATTR1", pluBean.getStkattr1());
                    columnToValueMapping.put("TO_STKATTR2", pluBean.getStkattr2());
                    columnToValueMapping.put("TO_STKATTR3", pluBean.getStkattr3());
                    columnToValueMapping.put("TO_STKATTR4", pluBean.getStkattr4());
                    columnToValueMapping.put("TO_STKATTR5", pluBean.getStkattr5());
                    }
                }
                getToStkattr1Name(columnToValueMapping);
                getToStkattr2Name(columnToValueMapping);
                getToStkattr3Name(columnToValueMapping);
                getToStkattr4Name(columnToValueMapping);
                getToStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR1".equals(columnName)) {
                // Each attribute edit first refreshes that attribute's name, then matches a PLU to
                // the new combination of attributes.
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR1".equals(columnName)) {
                // Edits on the target attributes drive the TO_PLU_ID lookup in the same way.
                getToStkattr1Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR2".equals(columnName)) {
                getToStkattr2Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getToStkattr3Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getToStkattr4Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                } else if ("TO_STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getToStkattr5Name(columnToValueMapping);
                bringUpToPluId(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                }
        } catch (Throwable throwable) {
            // The message goes both to the log and to the user, and the row keeps the values it
            // had before the edit.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doFactualQueryForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY counts as a header key; a missing map, a missing key or a
            // key of any other type makes the method return before the table is touched.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
            return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            // Clearing the model first means lines from the previously shown header never mix with
            // the lines fetched for this one.
            epbTableModel.cleanUp();
            // The *_NAME aliases select the raw code a second time so that each name column starts
            // out holding the code and has its own slot in the row. Results are filtered by
            // MAS_REC_KEY equal to the header key and sorted by LINE_NO, then REC_KEY, so lines
            // that share a line number still come back in a stable order.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("JOBATTRLINE", new String[]{"LINE_NO", "LINE_REF", "PLU_ID", "TO_PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "COST_PRICE", "DEPT_ID", "DEPT_ID AS DEPT_NAME",
                                                                                                                                                                                                                                                                                         "PROJ_ID", "PROJ_ID AS PROJ_NAME", "STKATTR1_ID", "STKATTR1", "STKATTR1 AS STKATTR1_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR1", "TO_STKATTR1 AS TO_STKATTR1_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR2_ID", "STKATTR2", "STKATTR2 AS STKATTR2_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR2", "TO_STKATTR2 AS TO_STKATTR2_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR3_ID", "STKATTR3", "STKATTR3 AS STKATTR3_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR3", "TO_STKATTR3 AS TO_STKATTR3_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR4_ID", "STKATTR4", "STKATTR4 AS STKATTR4_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR4", "TO_STKATTR4 AS TO_STKATTR4_NAME",
                                                                                                                                                                                                                                                                                         "STKATTR5_ID", "STKATTR5", "STKATTR5 AS STKATTR5_NAME",
                                                                                                                                                                                                                                                                                         "TO_STKATTR5", "TO_STKATTR5 AS TO_STKATTR5_NAME",
                                                                                                                                                                                                                                                                                         "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "REF1", "REF2", "REF3", "REF4", "REMARK",
                                                                                                                                                                                                                                                                                         "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP", "CREATE_DATE",
                                                                                                                                                                                                                                                                                         "CREATE_USER_ID", "LASTUPDATE",
                                                                                                                                                                                                                                                                                         "LASTUPDATE_USER_ID", "UOM AS UOM_NAME", "UOM_ID AS UOM_ID_NAME", "TRN_COST_PRICE"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null,
                                                              new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            // When no SQL string is returned, the table stays empty after the clean-up above.
            if (sql == null) {
            return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private String[] doGetFactualEditableColumnsForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // These columns are always editable, whatever the settings say.
            String[] basic = new String[]{"BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "DEPT_ID", "LINE_NO", "LINE_REF", "MODEL", "NAME", "PLU_ID", "TO_PLU_ID", "PROJ_ID", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRN_ID", "STK_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "TO_STKATTR1", "TO_STKATTR2", "TO_STKATTR3", "TO_STKATTR4", "TO_STKATTR5", "UOM", "UOM_QTY"};
            // UOM_RATIO and STK_QTY become editable only when the DISABLEUOMRATIO setting is not
            // exactly "Y". A missing setting, or any other value, enables them.
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
            return basic;
            }
            // The two extra columns are appended after the basic list. For example, 31 basic
            // columns give an array of 33, with UOM_RATIO at index 31 and STK_QTY at index 32.
            String[] extended = Arrays.copyOf(basic, basic.length + 2);
            extended[extended.length - 2] = "UOM_RATIO";
            extended[extended.length - 1] = "STK_QTY";
            return extended;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure an empty array is returned rather than null, so callers can still iterate
            // over it.
            return new String[]{};
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForJobattrline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY are taken from the header's REC_KEY. This is the
            // same value that doFactualQueryForJobattrline later filters on through MAS_REC_KEY.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A new line gets a negative, time-based key so it cannot clash with the positive keys
            // of stored lines. For example, a clock value of 1700000000000 ms gives
            // -1700000000000. Two lines created within the same millisecond would get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The next line number is derived from the LINE_NO values already in the table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(jobattrlineTable, "LINE_NO");
            // The defaults keep the quantities consistent from the start: UOM_QTY 1 at UOM_RATIO 1
            // gives STK_QTY 1.
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costPrice = new BigDecimal("0");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_PRICE", costPrice);
            columnToValueMapping.put("TRN_COST_PRICE", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            // On failure an empty map is returned instead of null, so the new row simply starts
            // without any defaults.
            return new HashMap<String, Object>();
        }
    }


}
