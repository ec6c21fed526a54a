package com.solrolin.app.dayclosen.ui;

import com.bririren.pst.entity.Dayclosemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

public class DAYCLOSEN extends JInternalFrame implements EpbApplication {

    // Home variables
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTable daycloselineTable;
    public JTable daycloseotherTable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField shopIdTextField;
    public GeneralLovButton shopLovButton;
    public JTextField totalClosePayMoneyTextField;
    public JTextField totalCrTextField;
    public JTextField totalDrTextField;
    public JTextField totalRoundAmtTextField;
    public JTextField totalSubstractTextField;

    private void doFactualQueryForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // Only a BigDecimal REC_KEY is accepted. A null mapping, a missing key or a key of
            // another type returns before the table is cleared, so the previous rows stay visible.
            BigDecimal recKey = (referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) daycloseotherTable.getModel();
            // The model is cleaned before the SQL is built. If assembly returns null below, the
            // table is left empty rather than still holding the previous master's lines.
            epbTableModel.cleanUp();
            // Aliased columns such as "ACC_ID AS ACC_NAME" duplicate the id so the model has a
            // separate name column. Rows are sorted by LINE_NO, with REC_KEY as a tiebreak, both
            // ascending.
            final String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                    "DAYCLOSEOTHER ", 
                    new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERM_ID AS TERM_NAME", "TERMS", "DUE_DATE", "PAY_ID", "PAY_ID AS PAY_NAME", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "CONT_ACC AS CONT_ACC_NAME", "REF_ID", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY "}, 
                    new String[]{"MAS_REC_KEY"}, 
                    new String[]{"="}, 
                    new Object[]{recKey}, 
                    null, 
                    null, 
                    new String[]{"LINE_NO", "REC_KEY"}, 
                    new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Only the account columns of day-close lines can be edited. The catch can only return an
     * empty array if construction fails.
     */
    private String[] doGetFactualEditableColumnsForDaycloseline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"PAY_ACC_ID", "SALE_ACC_ID"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    /**
     * Audit, key and derived columns such as DR, CR and the *_NAME aliases are left out, so they
     * are not user-editable.
     */
    private String[] doGetFactualEditableColumnsForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{"LINE_NO", "ACC_TYPE", "ACC_ID", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "REMARK", "BASELINE_DATE", "TERM_ID", "TERMS", "DUE_DATE", "PAY_ID", "PAY_REF", "TAX_ID", "TAX_RATE", "CURR_SRC_AMT", "SRC_AMT", "CONT_ACC", "REF_ID", "EMP_ID", "PROJ_ID", "DEPT_ID", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4"};
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[0];
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForDaycloseline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY. A null reference mapping throws here and
            // an empty mapping is returned through the catch.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is the negated current time in milliseconds, so it is always
            // negative until saved. Two rows created in the same millisecond would get the same
            // key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number comes from the shared utility, unlike the other table, which uses
            // row count plus one.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(daycloselineTable, "LINE_NO");
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            // New lines start at zero PAY_MONEY and ROUND_AMT in the home currency at rate 1, so
            // the totals stay numeric.
            BigDecimal payMoney = new BigDecimal("0");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("PAY_MONEY", payMoney);
            columnToValueMapping.put("ROUND_AMT", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForDaycloseother(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number is row count plus one. After a deletion this can repeat an existing
            // LINE_NO. For example, with rows 1, 2 and 3 where row 2 was removed, the new line
            // gets 3 again.
            BigDecimal lineNo = new BigDecimal(daycloseotherTable.getRowCount() + 1);
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal currRate = new BigDecimal("1");
            // The local accType is unused; the literal "G" is put into ACC_TYPE directly below.
            String accType = "G";
            // The description is copied from the reference mapping, which may be null.
            String description = (String) referenceColumnToValueMapping.get("DESCRIPTION");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("CURR_ID", currId);
            columnToValueMapping.put("CURR_RATE", currRate);
            columnToValueMapping.put("ACC_TYPE", "G");
            columnToValueMapping.put("DESCRIPTION", description);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * A new header defaults to the home organisation, location, employee and department, status
     * 'A', and today's date. If an error occurs, a blank entity is returned instead of null.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Dayclosemas dayclosemas = new Dayclosemas();
            dayclosemas.setOrgId(applicationHomeVariable.getHomeOrgId());
            dayclosemas.setLocId(applicationHomeVariable.getHomeLocId());
            dayclosemas.setStatusFlg(new Character('A'));
            dayclosemas.setDocDate(new Date(System.currentTimeMillis()));
            dayclosemas.setEmpId(applicationHomeVariable.getHomeEmpId());
            dayclosemas.setDeptId(applicationHomeVariable.getHomeDeptId());
            return dayclosemas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Dayclosemas();
        }
    }

    /**
     * Each text field is validated against the list behind its paired lookup button.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(shopIdTextField, shopLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
    }

    /**
     * The rate is looked up for the line's PAY_CURR_ID on the header's document date. It returns
     * null on any error, so callers must handle a missing rate.
     */
    private BigDecimal getPayCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = columnToValueMapping.get("PAY_CURR_ID") instanceof String ? (String) columnToValueMapping.get("PAY_CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * The tax rate depends on both TAX_ID and the picker date, so changing the document date can
     * change the result. It returns null on error.
     */
    private BigDecimal getTaxRate(Map<String, Object> columnToValueMapping) {
        try {
            String taxId = columnToValueMapping.get("TAX_ID") instanceof String ? (String) columnToValueMapping.get("TAX_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
            return taxRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * This is the same lookup as getPayCurrRate, but keyed on CURR_ID.
     */
    private BigDecimal getCurrRate(Map<String, Object> columnToValueMapping) {
        try {
            String currId = columnToValueMapping.get("CURR_ID") instanceof String ? (String) columnToValueMapping.get("CURR_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            Date date = docDateDatePicker.getDate();
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
            return currRate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private void calculateCr(Map<String, Object> columnToValueMapping) {
        try {
            // Amounts are re-parsed from their string form with commas stripped, so a value that
            // was formatted with grouping separators still parses. The instanceof check means a
            // non-BigDecimal CURR_CR or CURR_RATE, for example a String, leaves CR unchanged
            // rather than failing.
            BigDecimal currCr = columnToValueMapping.get("CURR_CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_CR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            // CR is written only when both inputs are present. Otherwise any earlier CR in the row
            // stays as it was. Example: CURR_CR 100 at rate 7.8 gives 780, then home rounding.
            if (currCr != null && currRate != null) {
                BigDecimal cr = currCr.multiply(currRate);
                BigDecimal crRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), cr);
                columnToValueMapping.put("CR", crRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateDr(Map<String, Object> columnToValueMapping) {
        try {
            // This mirrors calculateCr. A missing or non-BigDecimal CURR_DR or CURR_RATE leaves DR
            // untouched, so the two sides must be recalculated separately.
            BigDecimal currDr = columnToValueMapping.get("CURR_DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_DR").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (currDr != null && currRate != null) {
                // The home amount is the foreign amount times the rate. For example 250.50 × 1.2 =
                // 300.600, which is then rounded to the home organisation's precision before it is
                // stored.
                BigDecimal dr = currDr.multiply(currRate);
                BigDecimal drRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), dr);
                columnToValueMapping.put("DR", drRound);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateOtherTotals() {
        try {
            // Fields are blanked first so an empty table, or an exception partway through, never
            // leaves stale totals on screen.
            clearOtherTotals();

            EpbTableModel epbTableModel = (EpbTableModel) daycloseotherTable.getModel();
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            Map<String, Object> columnToValueMapping = null;
            // lineNo is assigned in the loop but never read.
            int lineNo = 0;
            BigDecimal dr = null;
            BigDecimal totalDr = new BigDecimal("0");
            BigDecimal cr = null;
            BigDecimal totalCr = new BigDecimal("0");
            BigDecimal totalDrSubCr = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                lineNo = i + 1;
                // A missing or non-BigDecimal DR or CR counts as zero, so a partly filled line
                // does not break the sum.
                dr = columnToValueMapping.get("DR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("DR").toString().replaceAll(",", "")) : new BigDecimal("0");
                cr = columnToValueMapping.get("CR") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CR").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalDr = totalDr.add(dr);
                totalCr = totalCr.add(cr);
            }
            // The net is taken from the unrounded sums and only rounded for display. Each
            // displayed figure is rounded on its own, so it can differ from displayed DR minus
            // displayed CR by one unit of the last place.
            totalDrSubCr = totalDr.subtract(totalCr);

            String totalDrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDr));
            String totalCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalCr));
            String totalDrSubCrString = EpbSharedObjects.getAmountFormat().format(Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalDrSubCr));

            totalDrTextField.setText(totalDrString);
            totalCrTextField.setText(totalCrString);
            totalSubstractTextField.setText(totalDrSubCrString);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearOtherTotals() {
        try {
            totalDrTextField.setText(null);
            totalCrTextField.setText(null);
            totalSubstractTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Unlike calculateOtherTotals, this accepts any non-null value type by parsing toString(). A
     * value that is not numeric throws, and the fields then keep their previous text. The totals
     * are formatted without home rounding.
     */
    private void calculateTotalsForDaycloseline() {
        try {
            EpbTableModel receiptTableEpbTableModel = (EpbTableModel) daycloselineTable.getModel();
            BigDecimal totalPayMoney = BigDecimal.ZERO;
            BigDecimal totalRoundAmt = BigDecimal.ZERO;

            for (int i = 0; i < receiptTableEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = receiptTableEpbTableModel.getColumnToValueMapping(i);

                BigDecimal payMoney = columnToValueMapping.get("PAY_MONEY") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("PAY_MONEY").toString().replaceAll(",", ""));
                BigDecimal roundAmt = columnToValueMapping.get("ROUND_AMT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("ROUND_AMT").toString().replaceAll(",", ""));

                totalPayMoney = totalPayMoney.add(payMoney);
                totalRoundAmt = totalRoundAmt.add(roundAmt);
            }

            totalClosePayMoneyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalPayMoney));
            totalRoundAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalRoundAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
