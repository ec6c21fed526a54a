package com.solrolin.app.invtaken.ui;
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

public class INVTAKEN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String plupriceSetId = "N";

    public JTable invtakelineDiffTable;
    public JTable invtakelineTable;

    /**
     * Reloads the line grid for the header whose REC_KEY is given, then reloads the difference
     * grid for the same key. A missing or non-BigDecimal REC_KEY returns before anything is
     * cleared, so the grids keep showing their previous contents.
     */
    private void doFactualQueryForInvtakeline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal masRecKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (masRecKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            // The model is emptied before the SQL is built. If assembly returns null, the grid
            // stays empty rather than stale.
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTAKELINE",
                    new String[]{"LINE_NO", "LINE_REF", "PLU_ID", "STK_ID", "NAME", "MODEL", "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "ACT_UOM_QTY", "ACT_STK_QTY",
                        "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5", "BATCH_ID1",
                        "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "SRN_ID", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3",
                        "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "REMARK", "SRC_CODE", "SRC_LOC_ID",
                        "SRC_REC_KEY", "SRC_LINE_REC_KEY", "SRC_DOC_ID", "REC_KEY", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY",
                        "MAS_REC_KEY", "TIME_STAMP", "COST_PRICE", "ACT_UOM_QTY - UOM_QTY AS DIFF_UOM_QTY", "ACT_STK_QTY - STK_QTY AS DIFF_STK_QTY",
                        "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE", "UOM AS UOM_NAME", "STKATTR1 AS STKATTR1_NAME", "STKATTR2 AS STKATTR2_NAME",
                        "STKATTR3 AS STKATTR3_NAME", "STKATTR4 AS STKATTR4_NAME", "STKATTR5 AS STKATTR5_NAME", "RETAIL_NET_PRICE", "(ACT_STK_QTY - STK_QTY) * RETAIL_NET_PRICE AS DIFF_RETAIL_AMT",
                        "TRN_COST_PRICE", "SRC_CODE AS SRC_CODE_NAME", "INTRANSIT_QTY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{masRecKey}, null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
            System.out.println("invtakeline sql:" + sql);

            //query for invtakelineDiff
            doQueryForInvtakelineDiff(masRecKey);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Unlike the main query, this method clears its grid before checking the key. A null key
     * leaves the difference grid empty.
     */
    private void doQueryForInvtakelineDiff(BigDecimal masRecKey) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) invtakelineDiffTable.getModel();
            epbTableModel.cleanUp();
            if (masRecKey == null) {
                return;
            }
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "INVTAKELINE",
                    new String[]{
                        "LINE_NO", "LINE_REF", "PLU_ID", "STK_ID", "NAME", "MODEL",
                        "ACT_UOM_QTY - UOM_QTY AS DIFF_UOM_QTY", "ACT_STK_QTY - STK_QTY AS DIFF_STK_QTY", "(ACT_STK_QTY - STK_QTY) * COST_PRICE AS DIFF_VALUE", "(ACT_STK_QTY - STK_QTY) * RETAIL_NET_PRICE AS DIFF_RETAIL_AMT",
                        "UOM_QTY", "UOM", "UOM_RATIO", "STK_QTY", "UOM_ID", "ACT_UOM_QTY", "ACT_STK_QTY",
                        "STKATTR1_ID", "STKATTR1", "STKATTR2_ID", "STKATTR2", "STKATTR3_ID", "STKATTR3", "STKATTR4_ID", "STKATTR4", "STKATTR5_ID", "STKATTR5",
                        "BATCH_ID1", "BATCH_ID2", "BATCH_ID3", "BATCH_ID4", "REF1", "REF2", "REF3", "REF4", "REMARK",
                        "COST_PRICE", "RETAIL_NET_PRICE", "TRN_COST_PRICE", "REC_KEY",
                        "(SELECT SUM(ACT_STK_QTY) FROM INVTAKELINE_STORE WHERE MAS_REC_KEY = INVTAKELINE.REC_KEY) AS SUB_ACT_STK_QTY"
                    },
                    new String[]{"MAS_REC_KEY", "\bACT_STK_QTY - STK_QTY != 0"},
                    new String[]{"=", null},
                    new Object[]{masRecKey, null}, null, null,
                    new String[]{"LINE_NO", "REC_KEY"},
                    new boolean[]{true, true}
            );
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
            System.out.println("invtakeline sql:" + sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Recomputes the fields that depend on the edited column and writes the whole row back. The
     * branches that change quantities or prices also refresh the totals. Any failure is logged and
     * shown to the user, never rethrown.
     */
    private void doColumnUpdated(final int row, final String columnName, final Object value, final Map<String, Object> currentColumnToValueMapping, final EpbTableModel epbTableModel) {
        try {
            // Work on a copy, so the row's current values stay untouched until setRow writes the
            // finished map back in one step.
            final Map<String, Object> columnToValueMapping = new HashMap<>(currentColumnToValueMapping);
            String stkId = "";
            String pluId = "";
            if ("PROJ_ID".equals(columnName)) {
                // The name columns simply mirror the entered id, matching the aliases used in the
                // query.
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("HS_ID".equals(columnName)) {
                columnToValueMapping.put("HS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                final Stkmas stkmas = getStkmas(columnToValueMapping);
                // An unknown or blank stock id clears the descriptive fields and zeroes quantities
                // and prices, so that no values from the previous item remain on the line.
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
                    columnToValueMapping.put("UOM_QTY", BigDecimal.ZERO);
                    columnToValueMapping.put("STK_QTY", BigDecimal.ZERO);
                    columnToValueMapping.put("COST_PRICE", BigDecimal.ZERO);
                    columnToValueMapping.put("RETAIL_NET_PRICE", BigDecimal.ZERO);
                } else {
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
                    columnToValueMapping.put("UOM", stkmas.getUomId());
                    columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    // The ratio is reset to 1, passed through the shared UOM-rate format so it has
                    // the same scale as other ratio values. A new stock item always starts in its
                    // base unit, so the quantities derived below use ratio 1.
                    columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(new BigDecimal("1"))));

                    // PLU_ID is first set to the stock id above. bringUpPluId then runs before the
                    // quantity helpers so they see the final identity of the line.
                    bringUpPluId(columnToValueMapping);

                    // The returned value is not stored here, unlike in the other branches. STK_QTY
                    // keeps whatever the helper leaves in the map.
                    getStkQty(columnToValueMapping);

                    // The counted quantity is derived from ACT_UOM_QTY with the ratio just reset.
                    final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                    columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                    getRetailNetPrice(columnToValueMapping);
                }

                // getDiff runs after both the found and not-found paths. Even a cleared line ends
                // up with zeroed quantities feeding consistent differences, and the totals are
                // recomputed from them.
                getDiff(columnToValueMapping);

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("NAME".equals(columnName)) {
                // When a name is typed for a line without a stock id, the PLU is cleared, because
                // the line is then free text.
                stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    columnToValueMapping.put("PLU_ID", "");
                }
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);

                // The ratio must change before either stock quantity is derived, because both
                // quantities are computed from the unit quantities through UOM_RATIO.
                final BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_QTY".equals(columnName)) {
                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("ACT_UOM_QTY".equals(columnName)) {
                final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("UOM_RATIO".equals(columnName)) {
                // A new ratio changes both derived quantities. Book and counted stock are
                // recomputed together so their difference stays comparable.
                final BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);

                final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                getDiff(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STK_QTY".equals(columnName)) {
                // Here the stock quantity is the input and the ratio is derived back from it. This
                // is the reverse of the UOM_QTY and UOM_RATIO branches, so a change in one
                // direction does not loop back into the other.
                final BigDecimal uomRatio = getUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                getDiff(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("PLU_ID".equals(columnName)) {
                pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // The PLU lookup uses the home org and location. The line is filled only when
                    // the PLU resolves to a non-empty stock id. Otherwise the entered PLU stays
                    // and the other fields keep their old values, though the differences and
                    // attribute names are still refreshed.
                    final PluBean pluBean = EpPluallutl.getPluInvutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, "Y");
                    if (pluBean != null) {
                        if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                        } else {
                            columnToValueMapping.put("LINE_TYPE", pluBean.getLineType());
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
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                            // As in the STK_ID branch, the ratio resets to a formatted 1 before
                            // the quantities are recomputed.
                            columnToValueMapping.put("UOM_RATIO", new BigDecimal(EpbSharedObjects.getUomRateFormat().format(BigDecimal.ONE)));

                            final BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);

                            final BigDecimal actStkQty = getActStkQty(columnToValueMapping);
                            columnToValueMapping.put("ACT_STK_QTY", actStkQty);

                            getRetailNetPrice(columnToValueMapping);
                        }
                    }
                }

                getDiff(columnToValueMapping);

                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);

                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                // Retail price is re-read on an attribute change only when plupriceSetId is "Y".
                // It starts as "N", so by default an attribute edit changes the PLU but not the
                // price.
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR3".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR4".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                bringUpPluId(columnToValueMapping);
                if (plupriceSetId.equals("Y")) {
                    getRetailNetPrice(columnToValueMapping);
                }

                if ("STKATTR5".equals(columnName)) {
                }

                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
