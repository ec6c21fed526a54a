package com.solrolin.app.voun.ui;

import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

public class VOUN extends JInternalFrame implements EpbApplication {

    public JTable vouclrTable;
    public JTable voulineTable;
    public JTable voulineanaTable;
    public JTable voutaxTable;

    /**
     * Returns the columns a user may edit in a voucher line. The reference values are not
     * consulted, so the list is the same for every row. On any failure the error is logged and
     * shown, and an empty list is returned, making the row read-only.
     */
    private String[] doGetFactualEditableColumnsForVoulineOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ACC_ID",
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
                        "BASELINE_DATE",
                        "CONT_ACC",
                        "CS_ID",
                        "CURR_CR",
                        "CURR_DR",
                        "CURR_ID",
                        "CURR_RATE",
                        "CURR_SRC_AMT",
                        "DEPT_ID",
                        "DESCRIPTION",
                        "DUE_DATE",
                        "EMP_ID",
                        "ITEM_REF",
                        "LINE_NO",
                        "PAY_ID",
                        "PAY_REF",
                        "PROJ_ID",
                        "REF_ID",
                        "REF1",
                        "REF2",
                        "REF3",
                        "REF4",
                        "REMARK ",
                        "TAX_ID",
                        "TERM_ID",
                        "BLOCK_FLG",
                        "CHK_DATE",
                        "COST_ID",
                        "ITEM_DATE",
                        "UOM_QTY",
                        "UOM_ID",
                        "UNIT_PRICE",
                        "LAST_PRICE",
                        "TERMS"
                    };
        } catch (Throwable th) {
            // Errors are reported at the globally configured level and also shown in a dialog, so
            // the caller always gets a value back.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Editable columns for a line analysis row; the result does not depend on the row values. On
     * failure an empty list is returned.
     */
    private String[] doGetFactualEditableColumnsForVoulineanaOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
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
                        "CURR_AMT",
                        "DEPT_ID",
                        "EMP_ID",
                        "COST_ID",
                        "PROJ_ID"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Editable columns for a tax row; the same list for every row, and empty on failure.
     */
    private String[] doGetFactualEditableColumnsForVoutaxOnlineCascadingModule(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "ACC_ID",
                        "ACC_NAME",
                        "CURR_AMT",
                        "CURR_ID",
                        "CURR_RATE",
                        "DESCRIPTION",
                        "REF_DATE",
                        "REMARK",
                        "SRC_CURR_AMT",
                        "TAX_ID",
                        "TAX_INV_NO",
                        "TAX_REF",
                        "TAX_REF1",
                        "TAX_REF2",
                        "TAX_REF3",
                        "TAX_REF4",
                        "TAX_SIGN"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * In a clearing row only the clearing amount is editable.
     */
    private String[] doGetFactualEditableColumnsForVouclr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                        "CLR_CURR_AMT"
                    };
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            return new String[0];
        }
    }

    /**
     * Applies the follow-on changes when one cell of a voucher line changes: derived names,
     * currency rate, amounts and totals. Column names not listed are ignored. Any error is logged
     * and shown to the user and never propagated, so the row may be left without the follow-on
     * changes.
     */
    private void doColumnUpdatedForVoulineOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voulineTable.getModel());
            // All edits go to a copy of the row values, and the table row changes only when setRow
            // is called with it. A branch that returns or throws before setRow leaves the row as
            // it was.
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                // The lookup result is read by position: index 0 account name, 1 currency, 2
                // contra account, 3 account type. The array must have at least four entries or the
                // lookup throws into the catch.
                String[] accountInformation = getAccountInformation(columnToValueMapping);
                String accName = accountInformation[0];
                columnToValueMapping.put("ACC_NAME", accName);
                String currId = accountInformation[1];
                // The currency chain runs in a fixed order: CURR_ID, then CURR_RATE from the
                // currency, then CR, DR and SRC_AMT from the rate. Each helper reads the map as it
                // stands, so swapping steps would compute amounts from the previous rate.
                if (!(currId == null || currId.length() == 0)) {
                    columnToValueMapping.put("CURR_ID", currId);
                    BigDecimal currRate = getCurrRate(columnToValueMapping);
                    columnToValueMapping.put("CURR_RATE", currRate);
                    BigDecimal cr = getCr(columnToValueMapping);
                    columnToValueMapping.put("CR", cr);
                    BigDecimal dr = getDr(columnToValueMapping);
                    columnToValueMapping.put("DR", dr);
                    BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                    columnToValueMapping.put("SRC_AMT", srcAmt);
                    // Totals are recalculated here before setRow writes this row back. Totals that
                    // read the table model will see the old values for this row.
                    calculateTotals();
                }
                // An empty or null currency or contra account from the lookup keeps the row's
                // current values; the name and type are written whatever the lookup returns, even
                // null.
                String contAcc = accountInformation[2];
                if (!(contAcc == null || contAcc.length() == 0)) {
                    columnToValueMapping.put("CONT_ACC", contAcc);
                    columnToValueMapping.put("CONT_ACC_NAME", contAcc);
                }
                String accType = accountInformation[3];
                columnToValueMapping.put("ACC_TYPE", accType);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TERM_ID".equals(columnName)) {
                // For the ID columns below, the entered value itself is copied into the matching
                // name column; no name lookup is made.
                columnToValueMapping.put("TERM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("UOM_ID".equals(columnName)) {
                columnToValueMapping.put("UOM_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PAY_ID".equals(columnName)) {
                columnToValueMapping.put("PAY_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // The tax rate lookup runs after TAX_NAME is set, on the same working copy.
                columnToValueMapping.put("TAX_NAME", value);
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CONT_ACC".equals(columnName)) {
                columnToValueMapping.put("CONT_ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CS_ID".equals(columnName)) {
                columnToValueMapping.put("CS_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID1".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME1", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID2".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME2", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID3".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME3", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID4".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME4", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID5".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME5", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID6".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME6", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID7".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME7", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID8".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME8", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID9".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME9", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID10".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME10", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_CR".equals(columnName)) {
                // A changed credit clears the debit side so a line never carries both: a nonzero
                // CURR_CR blanks DR and CURR_DR. The text is stripped of grouping commas before
                // parsing, so "1,250.00" becomes 1250.00; any other non-numeric text throws and
                // lands in the catch below.
                BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                if (currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                    columnToValueMapping.put("DR", null);
                    columnToValueMapping.put("CURR_DR", null);
                } else if (currCr != null && currCr.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
                    if (currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                        columnToValueMapping.put("CR", null);
                        columnToValueMapping.put("CURR_CR", null);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_DR".equals(columnName)) {
                // Mirror of the CURR_CR branch: a nonzero debit blanks CR and CURR_CR, and a zero
                // debit yields to an existing nonzero credit. Keep the two branches symmetric when
                // changing either one.
                BigDecimal currDr = columnToValueMapping.get("CURR_DR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", ""));
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                if (currDr != null && currDr.compareTo(BigDecimal.ZERO) != 0) {
                    columnToValueMapping.put("CR", null);
                    columnToValueMapping.put("CURR_CR", null);
                } else if (currDr != null && currDr.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal currCr = columnToValueMapping.get("CURR_CR") == null ? null : new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", ""));
                    if (currCr != null && currCr.compareTo(BigDecimal.ZERO) != 0) {
                        columnToValueMapping.put("DR", null);
                        columnToValueMapping.put("CURR_DR", null);
                    }
                }
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_ID".equals(columnName)) {
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal cr = getCr(columnToValueMapping);
                columnToValueMapping.put("CR", cr);
                BigDecimal dr = getDr(columnToValueMapping);
                columnToValueMapping.put("DR", dr);
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
                calculateTotals();
            } else if ("CURR_SRC_AMT".equals(columnName)) {
                BigDecimal srcAmt = getSrcAmt(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Copies the entered code into the matching name column of a line analysis row; other columns
     * are ignored.
     */
    private void doColumnUpdatedForVoulineanaOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voulineanaTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("PROJ_ID".equals(columnName)) {
                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                columnToValueMapping.put("DEPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                columnToValueMapping.put("EMP_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("COST_ID".equals(columnName)) {
                columnToValueMapping.put("COST_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID1".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME1", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID2".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME2", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID3".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME3", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID4".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME4", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID5".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME5", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID6".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME6", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID7".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME7", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID8".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME8", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID9".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME9", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("ANA_ID10".equals(columnName)) {
                columnToValueMapping.put("ANA_NAME10", value);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Recomputes dependent tax row values after one cell changes; errors are logged and shown, not
     * rethrown.
     */
    private void doColumnUpdatedForVoutaxOnlineCascadingModule(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) voutaxTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            if ("ACC_ID".equals(columnName)) {
                columnToValueMapping.put("ACC_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("TAX_ID".equals(columnName)) {
                // Tax rate must be set before CURR_AMT, and CURR_AMT before AMT, since each helper
                // reads the value the previous step put in the map.
                BigDecimal taxRate = getTaxRate(columnToValueMapping);
                columnToValueMapping.put("TAX_RATE", taxRate);
                BigDecimal currAmt = getCurrAmt(columnToValueMapping);
                columnToValueMapping.put("CURR_AMT", currAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // A new currency refreshes the rate, then the source amount, then the local
                // amount, in that order. CURR_AMT is not recomputed on this path.
                BigDecimal currRate = getCurrRate(columnToValueMapping);
                columnToValueMapping.put("CURR_RATE", currRate);
                BigDecimal srcAmt = getSrcAmtTax(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("SRC_CURR_AMT".equals(columnName)) {
                // A new source amount recomputes SRC_AMT first, then CURR_AMT from it, then AMT
                // from that.
                BigDecimal srcAmt = getSrcAmtTax(columnToValueMapping);
                columnToValueMapping.put("SRC_AMT", srcAmt);
                BigDecimal currAmt = getCurrAmt(columnToValueMapping);
                columnToValueMapping.put("CURR_AMT", currAmt);
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("CURR_AMT".equals(columnName)) {
                BigDecimal amt = getAmt(columnToValueMapping);
                columnToValueMapping.put("AMT", amt);
                epbTableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Reacts to edits in the clearing table by refreshing its totals.
     */
    private void doColumnUpdatedForVouclr(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel epbTableModel = ((EpbTableModel) vouclrTable.getModel());
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);

            // Only the clearing amount triggers work here, and it recalculates the clearing totals
            // without writing the row.
            if ("CLR_CURR_AMT".equals(columnName)) {
                calculateVouclrTotals();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

}
