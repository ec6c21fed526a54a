package com.solrolin.app.appaybhn.ui;

import com.solrolin.app.appaybhn.internal.CustomRenderingConvertor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

/**
 * Internal frame for the APPAYBHN screen: four detail grids (appaydtl, appayline, appaytax,
 * appayother), each backed by an EpbTableModel, are refreshed from one master record and
 * recalculated as cells change.
 */
public class APPAYBHN extends JInternalFrame implements EpbApplication {

    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appaytaxTable;
    public JTable appayotherTable;

    /**
     * Releases the converter and the table models. The first failure is logged and shown, and
     * every step after it is skipped.
     */
    private void cleanUp() {
        try {
            // The appaydtl model is not cleaned here; it is emptied only at the start of its own
            // query.
            this.customRenderingConvertor.close();
            ((EpbTableModel) this.appaytaxTable.getModel()).cleanUp();
            ((EpbTableModel) this.appayotherTable.getModel()).cleanUp();
            ((EpbTableModel) this.appaylineTable.getModel()).cleanUp();
        } catch (final Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Reacts to a single cell edit in an appaydtl row. Each "_ID" column copies its new value into
     * the matching "_NAME" column, the same way the queries load "X_ID AS X_NAME". Amount columns
     * recompute the home amount and the totals. Any other column changes nothing.
     */
    private void doColumnUpdatedForAppaydtl(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel dtlEpbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
            // The caller's map is copied so that derived values are gathered apart from it and
            // handed to the model in one setRow call.
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("DR_ACC_ID".equals(columnName)) {
                columnToValueMapping.put("DR_ACC_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("CHK_BANK_ID".equals(columnName)) {
                columnToValueMapping.put("CHK_BANK_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("SUB_BANK_ID".equals(columnName)) {
                columnToValueMapping.put("SUB_BANK_NAME", columnValue);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                // The home amount is computed before setRow so the stored row already holds it,
                // and the totals run after setRow so they include the new row.
                this.calculateAppaydtlHomeAmt(columnToValueMapping);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
                calculateDtlTotals();
            } else if ("BANK_CURR_AMT".equals(columnName)) {
                this.calculateAppaydtlBankHomeAmt(columnToValueMapping);
                dtlEpbTableModel.setRow(row, columnToValueMapping);
                calculateDtlTotals();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }



    /**
     * Handles a cell edit in an appayline row. ACC_ID mirrors into ACC_NAME; CLR_CURR_OPEN_AMT
     * drives the clearing, source and gain/loss amounts.
     */
    private void doColumnUpdatedForAppayline(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                // Order matters: CLR_OPEN_AMT is stored first, then SRC_CLR_CURR_AMT, and only
                // then are SRC_CLR_AMT and the gain/loss computed, because each later step reads
                // the values put into the map before it.
                BigDecimal clrOpenAmt = getClrOpenAmt(columnToValueMapping);
                columnToValueMapping.put("CLR_OPEN_AMT", clrOpenAmt);                
                // CLR_CURR_OPEN_AMT may reach here as formatted text, so grouping commas are
                // stripped before parsing; "1,234.50" becomes 1234.50. A null stays null instead
                // of being parsed, so SRC_CLR_CURR_AMT is cleared along with it.
                BigDecimal clr_curr_open_quantity = columnToValueMapping.get("CLR_CURR_OPEN_AMT")==null ? null : new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", ""));
                columnToValueMapping.put("SRC_CLR_CURR_AMT", clr_curr_open_quantity);
                BigDecimal srcClrAmt = getSrcClrAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_CLR_AMT", srcClrAmt);
                calculateGainlossAmt(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateLineTotals();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


    /**
     * Handles a cell edit in an appayother row: names mirror their ids, and the tax, currency and
     * debit/credit columns recalculate dependent amounts and totals.
     */
    private void doColumnUpdatedForAppayother(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping
    ) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appayotherTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CONT_ACC".equals(columnName)) {
                columnToValueMapping.put("CONT_ACC_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TERM_ID".equals(columnName)) {
                columnToValueMapping.put("TERM_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", columnValue);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ACC_TYPE".equals(columnName)) {
                // Changing the account type voids the chosen account, so its id and name are
                // cleared and the editors are rebuilt for the new type. setRow is never called in
                // this branch, so only the editors see the cleared values.
                columnToValueMapping.put("ACC_ID", null);
                columnToValueMapping.put("ACC_NAME", null);
                setupEditorsForAppayother(columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            }else if ("CURR_ID".equals(columnName)) {
                // The new rate is put into the map before calculateCr and calculateDr so both
                // convert with it; the footer totals are refreshed only after setRow has stored
                // the row.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                calculateCr(columnToValueMapping);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_RATE".equals(columnName)) {
                // A missing rate is treated as zero. The cast assumes any non-null CURR_RATE is
                // already a BigDecimal; another type throws and ends in the catch below.
                final BigDecimal currRate = columnToValueMapping.get("CURR_RATE")==null ? new BigDecimal("0") :
                    (BigDecimal)columnToValueMapping.get("CURR_RATE");
                // compareTo is used rather than equals so that 0, 0.00 and 0E-2 all count as zero,
                // since BigDecimal.equals also compares scale. With a zero rate, all four amounts
                // are blanked instead of recalculated.
                if(currRate.compareTo(new BigDecimal("0"))==0){
                    columnToValueMapping.put("CURR_DR", null);
                    columnToValueMapping.put("CURR_CR", null);
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CR", null);
                }else{
                    calculateCr(columnToValueMapping);
                    calculateDr(columnToValueMapping);
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_CR".equals(columnName)) {
                // Debit and credit are kept mutually exclusive: entering a currency credit clears
                // both debit fields, so a row never carries both sides.
                columnToValueMapping.put("CURR_DR", null);
                columnToValueMapping.put("DR", null);
                calculateCr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }else if ("CURR_DR".equals(columnName)) {
                // Mirror of the credit case: entering a currency debit clears both credit fields
                // before DR is derived.
                columnToValueMapping.put("CURR_CR", null);
                columnToValueMapping.put("CR", null);
                calculateDr(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateOtherTotals();
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Handles a cell edit in an appaytax row. Unlike the other grids, no totals are recalculated
     * here.
     */
    private void doColumnUpdatedForAppaytax(int row, String columnName, Object columnValue, Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
            final Map<String, Object> columnToValueMapping = new HashMap(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                // getAccName updates the map itself, with no put here, before the row is written
                // back.
                getAccName(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                BigDecimal taxRate = getAppaytaxTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // CURR_RATE is stored first because AMT and SRC_AMT are both derived after it and
                // read the new rate from the map.
                BigDecimal currRate = getAppaytaxCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);

                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);

                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);

                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);

                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                BigDecimal amt = getAppaytaxAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                BigDecimal srcAmt = getAppaytaxSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the appaydtl rows whose MAS_REC_KEY equals the master's REC_KEY, sorted by REC_KEY
     * ascending. The method does nothing when the map is null or REC_KEY is missing or is not a
     * BigDecimal.
     */
    private void doFactualQueryForAppaydtl(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted. A numeric key of any other type counts as
            // absent, and the method returns before the grid is touched.
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
            // The model is emptied before the SQL is built, so when the SQL comes back null the
            // grid is left empty rather than still holding the previous master's rows.
            epbTableModel.cleanUp();//clear table model first
            final String appaydtl_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYDTL",
                    new String[]{
                        "LINE_NO", "DR_ACC_ID","DR_ACC_ID AS DR_ACC_NAME","CURR_ID", "CURR_AMT", "HOME_AMT", "BANK_CURR_ID", "BANK_CURR_AMT", "BANK_HOME_AMT", "CHK_ID",
                        "CHK_BANK_ACC", "CHK_TITLE","CHK_BANK_ID","CHK_BANK_ID AS CHK_BANK_NAME", "DUE_DATE", "PROJ_ID","PROJ_ID AS PROJ_NAME", "DEPT_ID","DEPT_ID AS DEPT_NAME", 
                        "BLOCK_FLG", "AMT_SPELL", "REMARK","MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "CHK_REC_KEY", "SUB_BANK_ID", "SUB_BANK_ID AS SUB_BANK_NAME"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"REC_KEY"}, new boolean[]{true});

            if (appaydtl_sql == null) {
                return;
            }

            epbTableModel.query(appaydtl_sql);
            
            System.out.println("appaydtl sql:" + appaydtl_sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the appayline rows for the master REC_KEY, ordered by LINE_NO and then REC_KEY, both
     * ascending. Lookup columns are selected twice, with the second copy aliased as the matching
     * _NAME column.
     */
    private void doFactualQueryForAppayline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appayline_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYLINE",
                    new String[]{
                        "LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME","DESCRIPTION", "ITEM_REF", "CURR_ID",
                        "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT",
                        "SRC_CLR_CURR_AMT", "SRC_CLR_AMT", "GAINLOSS_AMT", "REMARK", "REF_ID", "CONT_ACC","CONT_ACC AS CONT_ACC_NAME", "REF1", "REF2", "REF3", "REF4", "SRC_CODE","SRC_CODE AS SRC_CODE_NAME", 
                        "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "DTL_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            if (appayline_sql == null) {
                return;
            }

            epbTableModel.query(appayline_sql);
            System.out.println("appayline sql:" + appayline_sql);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the appayother rows for the master REC_KEY, ordered by LINE_NO and then REC_KEY. This
     * follows the same clear-then-query sequence as the other grids.
     */
    private void doFactualQueryForAppayother(Map<String, Object> referenceColumnToValueMapping
    ) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appayotherTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appayother_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYOTHER",
                    new String[]{
                        "LINE_NO", "ACC_TYPE", "ACC_ID","ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "REMARK", "BASELINE_DATE", "TERM_ID","TERM_ID AS TERM_NAME", "TERMS", "DUE_DATE", "PAY_ID","PAY_ID AS PAY_NAME", "PAY_REF", 
                        "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC","CONT_ACC AS CONT_ACC_NAME", "REF_ID", "EMP_ID","EMP_ID AS EMP_NAME", "PROJ_ID","PROJ_ID AS PROJ_NAME", "DEPT_ID","DEPT_ID AS DEPT_NAME", 
                        "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", 
                        "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});

            if (appayother_sql == null) {
                return;
            }

            epbTableModel.query(appayother_sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Loads the appaytax rows for the master REC_KEY, sorted by REC_KEY ascending. ACC_NAME is
     * read as a real column here instead of being aliased from ACC_ID.
     */
    private void doFactualQueryForAppaytax(Map<String, Object> referenceColumnToValueMapping) {
        try {
            final BigDecimal recKey = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (recKey == null) {
                return;
            }
            final EpbTableModel epbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
            epbTableModel.cleanUp();//clear table model first
            final String appaytax_sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "APPAYTAX",
                    new String[]{
                        "ACC_ID","ACC_NAME", "TAX_REF", "TAX_SIGN", "TAX_ID", "TAX_RATE", "REF_DATE", "TAX_INV_NO", "DESCRIPTION", "CURR_ID", "CURR_RATE", "CURR_AMT", "AMT", 
                        "SRC_CURR_AMT", "SRC_AMT", "TAX_REF1", "TAX_REF2", "TAX_REF3", "TAX_REF4", "REMARK", "OINV_REC_KEY", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY"
                    },
                    new String[]{"MAS_REC_KEY"},
                    new String[]{"="},
                    new Object[]{recKey},
                    null,
                    null, new String[]{"REC_KEY"}, new boolean[]{true});

            if (appaytax_sql == null) {
                return;
            }

            epbTableModel.query(appaytax_sql);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }


}
