package com.solrolin.app.assetgenn.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;

/**
 * Internal frame for the asset-generation document; its two detail grids, asset lines and
 * reference lines, are both keyed to the master record through MAS_REC_KEY.
 */
public class ASSETGENN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public javax.swing.JTable assetgenlineTable;
    public javax.swing.JTable assetgenrefTable;

    private void doColumnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // A copy is edited so the model row only changes through setRow. If a step throws
            // before setRow, the row keeps its old values.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("CAT_ID".equals(columnName)) {
                // The name column first holds the raw id. The name lookup follows, and further
                // derived fields depend on the category data loaded here.
                columnToValueMapping.put("CAT_NAME", value);
                this.bringUpAssetCatInformation(columnToValueMapping);
                // Remaining plan is worked out before the depreciation rate, so the rate step sees
                // the category's plan.
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                this.getAssetAccName(columnToValueMapping);
                this.getDeprAccName(columnToValueMapping);
                this.getReduceAccName(columnToValueMapping);
                this.getFeeAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT1_ID".equals(columnName)) {
                columnToValueMapping.put("CAT1_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT2_ID".equals(columnName)) {
                columnToValueMapping.put("CAT2_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CAT3_ID".equals(columnName)) {
                columnToValueMapping.put("CAT3_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ECO_ID".equals(columnName)) {
                columnToValueMapping.put("ECO_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSET_ACC_ID".equals(columnName)) {
                this.getAssetAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPR_ACC_ID".equals(columnName)) {
                this.getDeprAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REDUCE_ACC_ID".equals(columnName)) {
                this.getReduceAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("FEE_ACC_ID".equals(columnName)) {
                this.getFeeAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ASSET_LOC_ID".equals(columnName)) {
                this.getAssetLocName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REF_CUST_ID".equals(columnName)) {
                columnToValueMapping.put("REF_CUST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STK_ID".equals(columnName)) {
                columnToValueMapping.put("STK_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // After the rate changes, the home amount is recalculated first. The remaining
                // plan and the value and balance figures are then worked out from it.
                BigDecimal currRate = this.getCurrencyRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMNT".equals(columnName)) {
                this.calculateHomeAmt(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                // Totals are recalculated only after the row is stored, so they read the updated
                // amount. Only a change to CURR_AMNT refreshes the totals.
                this.calculateTotals();
            } else if ("ORG_DEPR".equals(columnName)) {
                // the original depreciation is copied into the accumulated depreciation
                BigDecimal accrDepr = columnToValueMapping.get("ORG_DEPR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("ORG_DEPR").toString().replaceAll(",", "")) : null;
                columnToValueMapping.put("ACCU_DEPR", accrDepr);
                this.calculateValueAndBalaceAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REMAIN_RATE".equals(columnName)) {
                // When the rate is edited, the plan is derived from it, which is the reverse of
                // the order used when PLAN_MONTH changes.
                this.calculateRemainPlan(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PLAN_MONTH".equals(columnName)) {
                // A plan month change derives the remaining rate first, then the depreciation
                // rate, then the remaining plan. REMAIN_PLAN goes last here but only feeds the
                // rate when it is edited directly.
                this.calculateRemainRate(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                this.calculateRemainPlan(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("REMAIN_PLAN".equals(columnName)) {
                this.calculateRemainRate(columnToValueMapping);
                this.calculateDeprRate(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, a missing REC_KEY, or a REC_KEY that is not a BigDecimal all leave the
            // grid untouched, including any rows it already shows.
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // The grid is cleared before the SQL is built, so a null SQL leaves it empty rather
            // than stale.
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ASSETGENLINE", new String[] {
                "LINE_NO",
                "LINE_REF",
                "ASSET_ID",
                "NAME",
                "REF_ASSET_ID",
                "MODEL",
                "CAT_ID",
                "CAT_ID AS CAT_NAME",
                "ECO_ID",
                "ECO_ID AS ECO_NAME",
                "USAGE_CAT",
                "QTY",
                "UOM",
                "CURR_ID",
                "CURR_RATE",
                "CURR_AMNT",
                "AMNT",
                "DEPR_FLG",
                "DEPR_RATE",
                "DEPR_TYPE",
                "PLAN_MONTH",
                "USED_MONTH",
                "REMAIN_PLAN",
                "REMAIN_RATE",
                "REMAIN_VALUE",
                "ACCU_DEPR",
                "ACCU_PROVISION",
                "BALANCE_AMT",
                "MADEIN",
                "MADEBY",
                "MADEDATE",
                "ORG_AMNT",
                "ORG_DEPR",
                "INSTALL_VALUE",
                "ASSET_ACC_ID",
                "ASSET_ACC_ID AS ASSET_ACC_NAME",
                "DEPR_ACC_ID",
                "DEPR_ACC_ID AS DEPR_ACC_NAME",
                "REDUCE_ACC_ID",
                "REDUCE_ACC_ID AS REDUCE_ACC_NAME",
                "FEE_ACC_ID",
                "FEE_ACC_ID AS FEE_ACC_NAME",
                "DEPT_ID",
                "DEPT_ID AS DEPT_NAME",
                "EMP_ID",
                "EMP_ID AS EMP_NAME",
                "ASSET_LOC_ID",
                "ASSET_LOC_NAME",
                "CAT1_ID",
                "CAT1_ID AS CAT1_NAME",
                "CAT2_ID",
                "CAT2_ID AS CAT2_NAME",
                "CAT3_ID",
                "CAT3_ID AS CAT3_NAME",
                "STK_ID",
                "STK_ID AS STK_NAME",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "SRN_ID",
                "REF_LEASING",
                "REF_CUST_ID",
                "REF_CUST_ID AS REF_CUST_NAME",
                "TAX_FREE_FLG",
                "TAX_FREE_NO",
                "USE_DATE",
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "MAIN_REC_KEY",
                "MAS_REC_KEY",
                "REC_KEY",
                "REF_REC_KEY",
                "TIME_STAMP",
                "UOM AS UOM_NAME",
                "COST_ID",
                "COST_ID AS COST_NAME"
            }, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {
                "LINE_NO",
                "REC_KEY"
            }, new boolean[] {
                true,
                true
            });

            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;

            if (recKey == null) {
                return;
            }

            EpbTableModel epbTableModel = (EpbTableModel) assetgenrefTable.getModel();
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("ASSETGENREF", new String[] {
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
            }, new String[] {"MAS_REC_KEY"}, new String[] {"="}, new Object[] {recKey}, null, null, new String[] {
                "LINE_NO",
                "REC_KEY"
            }, new boolean[] {
                true,
                true
            });

            if (sql == null) {
                return;
            }

            epbTableModel.query(sql);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private String[] doGetFactualEditableColumnsForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {

            // AMNT and the derived remaining, accumulated and balance columns are left out, so
            // they can only change through recalculation. The reference map is not used.
            String[] basic = new String[] {
                "ANA_ID1",
                "ANA_ID2",
                "ANA_ID3",
                "ANA_ID4",
                "ANA_ID5",
                "ANA_ID6",
                "ANA_ID7",
                "ANA_ID8",
                "ANA_ID9",
                "ANA_ID10",
                "ASSET_ID",
                "ASSET_ACC_ID",
                "ASSET_LOC_ID",
                "ASSET_LOC_NAME",
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "CAT1_ID",
                "CAT2_ID",
                "CAT3_ID",
                "CAT_ID",
                "CURR_AMNT",
                "CURR_ID",
                "CURR_RATE",
                "DEPR_ACC_ID",
                "DEPR_FLG",
                "DEPR_TYPE",
                "DEPT_ID",
                "ECO_ID",
                "EMP_ID",
                "FEE_ACC_ID",
                "INSTALL_VALUE",
                "LINE_NO",
                "LINE_REF",
                "MADEDATE",
                "MADEBY",
                "MADEIN",
                "MODEL",
                "NAME",
                "ORG_AMNT",
                "ORG_DEPR",
                "PLAN_MONTH",
                "QTY",
                "REDUCE_ACC_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REF_ASSET_ID",
                "REF_CUST_ID",
                "REF_LEASING",
                "REMAIN_PLAN",
                "REMAIN_RATE",
                "REMARK",
                "SRN_ID",
                "STK_ID",
                "TAX_FREE_FLG",
                "TAX_FREE_NO",
                "UOM",
                "USAGE_CAT",
                "USE_DATE",
                "COST_ID",
                "USED_MONTH"
            };

            return basic;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // On failure no column is editable.
            return new String[0];
        }
    }

    private String[] doGetFactualEditableColumnsForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {

            // Reference lines allow editing only of line number, line ref, the four refs and the
            // remark; the keys are never editable.
            String[] basic = new String[] {
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };

            return basic;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAssetgenline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both MAIN_REC_KEY and MAS_REC_KEY take the master's REC_KEY. The cast throws if
            // REC_KEY is not a BigDecimal, and the catch then returns an empty map. A null
            // reference map also ends in that catch.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // A temporary key is made by negating the current time in milliseconds, so a new
            // unsaved row gets a negative REC_KEY. Two rows created within the same millisecond
            // would get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // Asset lines take their line number from the shared helper, which reads the LINE_NO
            // column. Reference lines count rows instead.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(assetgenlineTable, "LINE_NO");
            BigDecimal currAmnt = BigDecimal.ZERO;
            BigDecimal amnt = BigDecimal.ZERO;
            BigDecimal remainPlan = BigDecimal.ZERO;
            BigDecimal remainRate = BigDecimal.ZERO;
            BigDecimal remainValue = BigDecimal.ZERO;
            BigDecimal accuDepr = BigDecimal.ZERO;
            BigDecimal accuProvision = BigDecimal.ZERO;
            BigDecimal balanceAmt = BigDecimal.ZERO;
            BigDecimal qty = BigDecimal.ONE;
            // USED_MONTH is put as a Short, while the other numeric defaults are BigDecimal. The
            // catch returns an empty map if this step fails.
            Short usedMonth = new Short("0");
            BigDecimal currRate = BigDecimal.ONE;
            // The home currency at rate one is the default, so a new line starts with its home
            // amount equal to its currency amount.
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            // These three locals are not read. The literals put below are the values that go into
            // the row.
            String usageCat = "A";
            String deprFlg = "A";
            String taxFreeFlg = "N";

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_AMNT", currAmnt);
            columnToValueMapping.put("AMNT", amnt);
            columnToValueMapping.put("REMAIN_PLAN", remainPlan);
            columnToValueMapping.put("REMAIN_RATE", remainRate);
            columnToValueMapping.put("REMAIN_VALUE", remainValue);
            columnToValueMapping.put("ACCU_DEPR", accuDepr);
            columnToValueMapping.put("ACCU_PROVISION", accuProvision);
            columnToValueMapping.put("BALANCE_AMT", balanceAmt);
            columnToValueMapping.put("QTY", qty);
            columnToValueMapping.put("USED_MONTH", usedMonth);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("USAGE_CAT", "A");
            columnToValueMapping.put("DEPR_FLG", "A");
            columnToValueMapping.put("TAX_FREE_FLG", "N");
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForAssetgenref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This uses the same negative-time key as asset lines, so an asset line and a
            // reference line created in the same millisecond share a REC_KEY.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is the row count plus one, not the next free number. With rows 1, 2
            // and 5 present, the next line gets 4, even if a later row already uses that number.
            BigDecimal lineNo = new BigDecimal(assetgenrefTable.getRowCount() + 1);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<String, Object>();
        }
    }
}
