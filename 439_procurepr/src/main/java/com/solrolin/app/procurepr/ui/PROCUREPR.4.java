package com.solrolin.app.procurepr.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PrPool;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class PROCUREPR extends javax.swing.JInternalFrame implements EpbApplication {

    /**
     * Home variable for the application.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    private boolean breakPrPoolViewTableSelectionListener = false;

    /**
     * bean binding source
     */
    private PrPool componentBindingSourcePrPool;

    /**
     * text field for confirm qty
     */
    public javax.swing.JTextField confirmUomQtyTextField;

    /**
     * combo box for currency id
     */
    public CurrencyComboBox currIdComboBox;

    /**
     * text field for currency rate
     */
    public javax.swing.JTextField currRateTextField;

    /**
     * text field for list price
     */
    public javax.swing.JTextField listPriceTextField;

    /**
     * table for purchase request pool
     */
    public javax.swing.JTable prPoolTable;

    /**
     * table for purchase request view
     */
    public javax.swing.JTable prPoolViewTable;

    /**
     * text field for supplier id
     */
    public javax.swing.JTextField suppIdTextField;

    /**
     * text field for uom
     */
    public javax.swing.JTextField uomTextField;

    /**
     * build the SQL that loads the PR pool lines matching the selected PR pool view row
     *
     * @return the SQL, or an empty string if no row is selected
     */
    final String getShowDetailSql() {
        int modelIndex = getModelIndex(prPoolViewTable);
        if (modelIndex == -1) {
            return "";
        }
        EpbTableModel epbTableModelPrPoolView = (EpbTableModel) prPoolViewTable.getModel();
        Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);
        // Every key column is read from the selected summary row so the detail query brings back
        // only the pool lines that collapse into that row.
        String orgId = columnToValueMapping.get("ORG_ID") == null ? null : (String) columnToValueMapping.get("ORG_ID");
        // Only the first character of LINE_TYPE is kept, so a longer value gets cut short before
        // it is used in the filter.
        Character lineType = columnToValueMapping.get("LINE_TYPE") == null ? null
                : Character.valueOf(columnToValueMapping.get("LINE_TYPE").toString().charAt(0));
        String pluId = columnToValueMapping.get("PLU_ID") == null ? null : (String) columnToValueMapping.get("PLU_ID");
        String stkId = columnToValueMapping.get("STK_ID") == null ? null : (String) columnToValueMapping.get("STK_ID");
        String name = columnToValueMapping.get("NAME") == null ? null : (String) columnToValueMapping.get("NAME");
        String model = columnToValueMapping.get("MODEL") == null ? null : (String) columnToValueMapping.get("MODEL");
        // A missing attribute turns into "*", and "*" then goes the same way as null and empty, so
        // all three end up in the "IS NULL OR = '' OR = '*'" clause.
        String stkattr1 = columnToValueMapping.get("STKATTR1") == null ? "*" : (String) columnToValueMapping.get("STKATTR1");
        String stkattr2 = columnToValueMapping.get("STKATTR2") == null ? "*" : (String) columnToValueMapping.get("STKATTR2");
        String stkattr3 = columnToValueMapping.get("STKATTR3") == null ? "*" : (String) columnToValueMapping.get("STKATTR3");
        String stkattr4 = columnToValueMapping.get("STKATTR4") == null ? "*" : (String) columnToValueMapping.get("STKATTR4");
        String stkattr5 = columnToValueMapping.get("STKATTR5") == null ? "*" : (String) columnToValueMapping.get("STKATTR5");
        Character handleType = columnToValueMapping.get("HANDLE_TYPE") == null ? null
                : Character.valueOf(columnToValueMapping.get("HANDLE_TYPE").toString().charAt(0));
        String uom = columnToValueMapping.get("UOM") == null ? null : (String) columnToValueMapping.get("UOM");
        String uomId = columnToValueMapping.get("UOM_ID") == null ? null : (String) columnToValueMapping.get("UOM_ID");
        BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") == null ? null
                : (BigDecimal) columnToValueMapping.get("UOM_RATIO");
        int dbType = EpbSharedObjects.getDbType();

        // clauses starting with '\b' are passed through as raw conditions
        String modelClause = model != null && !"".equals(model) ? "\bMODEL = '" + model.replaceAll("'", "''") + "'"
                : "\bMODEL IS NULL OR MODEL = ''";
        // Single quotes are doubled because the value is placed straight into the SQL text. For
        // example, O'Neil becomes O''Neil.
        String stkattr1Clause = stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1)
                ? "\bSTKATTR1 = '" + stkattr1.replaceAll("'", "''") + "'" : "\bSTKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*'";
        String stkattr2Clause = stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2)
                ? "\bSTKATTR2 = '" + stkattr2.replaceAll("'", "''") + "'" : "\bSTKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*'";
        String stkattr3Clause = stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3)
                ? "\bSTKATTR3 = '" + stkattr3.replaceAll("'", "''") + "'" : "\bSTKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*'";
        String stkattr4Clause = stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4)
                ? "\bSTKATTR4 = '" + stkattr4.replaceAll("'", "''") + "'" : "\bSTKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*'";
        String stkattr5Clause = stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5)
                ? "\bSTKATTR5 = '" + stkattr5.replaceAll("'", "''") + "'" : "\bSTKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*'";

        // The condition, operator and value arrays line up by position. A raw '\b' clause has a
        // null operator and a null value, so if an entry is added or reordered, all three arrays
        // have to be changed together.
        String sql = EpbApplicationUtility.getAssembledSqlForOracle("PR_POOL",
                new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "SUPP_ID", "SUPP_NAME",
                    "NET_PRICE", "DISC_NUM", "LIST_PRICE", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR", "DOC_DATE",
                    "DOC_ID", "EMP_ID", "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO", "LINE_TYPE", "LOC_ID", "ORG_ID",
                    "PR_MAS_REC_KEY", "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID", "STK_ID", "STK_QTY",
                    "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3", "STKATTR3_ID", "STKATTR4",
                    "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID", "UOM", "UOM_RATIO", "USER_ID",
                    "STORE_ID", "STORE_ID AS STORE_NAME", "SITE_NUM", "ADV_REC_KEY", "OUR_REF", "PB_CODE", "PB_PRICE"},
                new String[]{"ORG_ID", "USER_ID", "LINE_TYPE", "PLU_ID", "STK_ID", "NAME", modelClause, stkattr1Clause,
                    stkattr2Clause, stkattr3Clause, stkattr4Clause, stkattr5Clause, "HANDLE_TYPE", "UOM",
                    "\bUOM_RATIO = " + uomRatio, "UOM_ID"},
                new String[]{"=", "=", "=", "=", "=", "=", null, null, null, null, null, null, "=", "=", null, "="},
                new Object[]{orgId, applicationHomeVariable.getHomeUserId(), lineType, pluId, stkId, name, null, null,
                    null, null, null, null, handleType, uom, null, uomId}, null, null,
                new String[]{"DOC_DATE", "DOC_ID", "LINE_NO"}, new boolean[]{true, true, true});

        // for db type 1, NAME is compared with backslashes removed
        if (dbType == 1) {
            // Backslashes are taken out of both the column and the value before they are compared,
            // so names that differ only by backslashes match. For example, A\B matches AB.
            String nameClause = name != null && !"".equals(name)
                    ? "\bREPLACE(NAME,'\\','') = '" + name.replaceAll("\\\\", "").replaceAll("'", "''") + "'" : "\bNAME IS NULL OR NAME = ''";
            // This rebuilds the whole query with NAME as a raw clause in place of the "="
            // parameter. The column list has to stay the same as in the first query.
            sql = EpbApplicationUtility.getAssembledSqlForOracle("PR_POOL",
                    new String[]{"PLU_ID", "NAME", "MODEL", "UOM_ID", "UOM_QTY", "CONFIRM_UOM_QTY", "SUPP_ID",
                        "SUPP_NAME", "NET_PRICE", "DISC_NUM", "LIST_PRICE", "CURR_ID", "CURR_RATE", "DEPT_ID", "DISC_CHR",
                        "DOC_DATE", "DOC_ID", "EMP_ID", "EXP_DLY_DATE", "HANDLE_TYPE", "LINE_NO", "LINE_TYPE", "LOC_ID",
                        "ORG_ID", "PR_MAS_REC_KEY", "PR_REC_KEY", "PROJ_ID", "PURTYPE_ID", "REC_KEY", "REF_STK_ID",
                        "STK_ID", "STK_QTY", "STKATTR1", "STKATTR1_ID", "STKATTR2", "STKATTR2_ID", "STKATTR3",
                        "STKATTR3_ID", "STKATTR4", "STKATTR4_ID", "STKATTR5", "STKATTR5_ID", "TRADE_ID", "TRANSPORT_ID",
                        "UOM", "UOM_RATIO", "USER_ID", "STORE_ID", "STORE_ID AS STORE_NAME", "SITE_NUM", "ADV_REC_KEY",
                        "OUR_REF", "PB_CODE", "PB_PRICE"},
                    new String[]{"ORG_ID", "USER_ID", "LINE_TYPE", "PLU_ID", "STK_ID", nameClause, modelClause,
                        stkattr1Clause, stkattr2Clause, stkattr3Clause, stkattr4Clause, stkattr5Clause, "HANDLE_TYPE",
                        "UOM", "\bUOM_RATIO = " + uomRatio, "UOM_ID"},
                    new String[]{"=", "=", "=", "=", "=", null, null, null, null, null, null, null, "=", "=", null, "="},
                    new Object[]{orgId, applicationHomeVariable.getHomeUserId(), lineType, pluId, stkId, null, null,
                        null, null, null, null, null, handleType, uom, null, uomId}, null, null,
                    new String[]{"DOC_DATE", "DOC_ID", "LINE_NO"}, new boolean[]{true, true, true});
        }
        // The final SQL is printed to standard output every time this method runs.
        System.out.println("PR_POOL SQL = :" + sql);
        return sql;
    }

    /**
     * split the selected PR pool line
     */
    private void doSplitPrLine() {
        try {
            // This is a model index, so the selection still points to the right entity when the
            // table is sorted or filtered.
            int modelIndexPrPool = getModelIndex(prPoolTable); // Get the current
            // selected row
            // of
            // PR Pool
            if (modelIndexPrPool == -1) {
                return;
            }
            EpbTableModel epbTableModelPrPool = (EpbTableModel) prPoolTable.getModel();
            Map<String, Object> columnToValueMappingPrPool = epbTableModelPrPool.getColumnToValueMapping(modelIndexPrPool);
            if (columnToValueMappingPrPool.get("REC_KEY") == null) {
                return;
            }

            // REC_KEY can come back as either BigInteger or BigDecimal, depending on the column
            // mapping. Both are changed to BigDecimal before the lookup.
            BigDecimal recKey = (columnToValueMappingPrPool.get("REC_KEY") instanceof BigInteger) ? new BigDecimal((BigInteger) columnToValueMappingPrPool.get("REC_KEY")) : (BigDecimal) columnToValueMappingPrPool.get("REC_KEY");
            PrPool prPool = (PrPool) EpbApplicationUtility.findEntityBeanWithRecKey(PrPool.class, recKey);
            // If the line has been removed since the table was loaded, nothing happens.
            if (prPool == null) {
                return;
            }

            // The dialog is modal, so the code below runs only after the user closes it.
            SplitDialog cancelDialog = new SplitDialog(applicationHomeVariable, prPool);
            cancelDialog.setLocationRelativeTo(null);
            cancelDialog.setVisible(true);

            // When the split is cancelled, the tables are not reloaded and the totals are not
            // changed.
            if (cancelDialog.isCancelled()) {
                return;
            }

            // The detail table is reloaded so it shows the lines produced by the split.
            showDetail();

            int rowModelIndexPrPoolViewTable = getModelIndex(prPoolViewTable);
            if (rowModelIndexPrPoolViewTable == -1) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) prPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndexPrPoolViewTable);
            BigDecimal totalConfirmUomQty = BigDecimal.ZERO;

            // The summary row's CONFIRM_UOM_QTY is worked out again from the current detail lines,
            // and a null quantity counts as zero. For example, two lines of 3 and null give a
            // total of 3.
            String sql = getShowDetailSql();
            if (sql == null || "".equals(sql)) {
                return;
            }

            List<PrPool> prPools = EpbApplicationUtility.getEntityBeanResultList(PrPool.class, sql, Arrays.asList(new Object[0]));
            for (PrPool PrPool : prPools) {
                totalConfirmUomQty = totalConfirmUomQty.add((PrPool.getConfirmUomQty() == null) ? BigDecimal.ZERO : PrPool.getConfirmUomQty());
            }

            columnToValueMapping.put("CONFIRM_UOM_QTY", totalConfirmUomQty);

            // This flag makes the view table's selection listener ignore the row update and
            // reselection. Without it, the listener would react to the programmatic change,
            // possibly by reloading the detail lines.
            this.breakPrPoolViewTableSelectionListener = true;

            // This writes the new total back into the same summary row, so the user keeps seeing
            // the row they had selected.
            epbTableModel.setRow(rowModelIndexPrPoolViewTable, columnToValueMapping);

            try {
                // Column 0 is selected first, and then the row is selected again through a view
                // index, because the model index may not match the position on screen.
                this.prPoolViewTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                int viewIndex = this.prPoolViewTable.convertRowIndexToView(rowModelIndexPrPoolViewTable);
                this.prPoolViewTable.getSelectionModel().setSelectionInterval(viewIndex, viewIndex);

                // The flag is cleared before the pool table is reselected, so only changes to the
                // view table are ignored. If an exception is thrown in this block, the flag stays
                // set.
                this.breakPrPoolViewTableSelectionListener = false;

                this.prPoolTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // This uses the pool row index captured before the split. After the reload, that
                // index may point to a different line or go past the end, and any such failure is
                // only printed.
                int viewIndexForPrPool = this.prPoolTable.convertRowIndexToView(modelIndexPrPool);

                this.prPoolTable.getSelectionModel().setSelectionInterval(viewIndexForPrPool, viewIndexForPrPool);
            } catch (Throwable throwable) {
                System.out.println("----throwable:" + throwable.getMessage());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * validate the input value
     *
     * @return true if data is valid
     */
    private boolean validateInput() {
        try {
            EpMsg epMsg;

            // The checks run in a fixed order and stop at the first failure, so the user sees one
            // message at a time, with focus moved to the matching field where there is one.
            if (componentBindingSourcePrPool.getSuppId() == null || "".equals(componentBindingSourcePrPool.getSuppId())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_1",
                        "Please specify supplier id",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                suppIdTextField.requestFocusInWindow();
                return false;
            }

            if (componentBindingSourcePrPool.getCurrId() == null || "".equals(componentBindingSourcePrPool.getCurrId())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_3",
                        "Please specify currency id",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                currIdComboBox.requestFocusInWindow();
                return false;
            }

            if (componentBindingSourcePrPool.getCurrRate() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_4",
                        "Please specify currency rate",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                currRateTextField.requestFocusInWindow();
                return false;
            }

            if (componentBindingSourcePrPool.getConfirmUomQty() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_5",
                        "Please specify confirm qty",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                confirmUomQtyTextField.requestFocusInWindow();
                return false;
            }

            // UOM_QTY, DISC_CHR, DISC_NUM and NET_PRICE have no focus target. The code only
            // reports that they are missing.
            if (componentBindingSourcePrPool.getUomQty() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_6",
                        "No uom qty found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (componentBindingSourcePrPool.getUom() == null || "".equals(componentBindingSourcePrPool.getUom())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_8",
                        "No uom id found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                uomTextField.requestFocusInWindow();
                return false;
            }

            if (componentBindingSourcePrPool.getListPrice() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_9",
                        "Please specify list price",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());

                listPriceTextField.requestFocusInWindow();
                return false;
            }

            if (componentBindingSourcePrPool.getDiscChr() == null || "".equals(componentBindingSourcePrPool.getDiscChr())) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_10",
                        "Please specify discount",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (componentBindingSourcePrPool.getDiscNum() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_11",
                        "No disc num found",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            if (componentBindingSourcePrPool.getNetPrice() == null) {
                epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(),
                        applicationHomeVariable.getHomeAppCode(),
                        PROCUREPR.class.getSimpleName(),
                        "MSG_ID_12",
                        "Please specify net price",
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    /**
     * get the purchase price for the selected purchase request view row
     *
     * @return purchase price
     */
    private PurchasePriceBean getPrices() {
        try {
            int modelIndex = getModelIndex(prPoolViewTable);
            if (modelIndex == -1) {
                return new PurchasePriceBean();
            }
            EpbTableModel epbTableModelPrPoolView = (EpbTableModel) prPoolViewTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModelPrPoolView.getColumnToValueMapping(modelIndex);

            // Values of an unexpected type are treated as absent and are not cast, so a LINE_TYPE
            // held as a Character turns into null here.
            String lineType = (columnToValueMapping.get("LINE_TYPE") instanceof String) ? (String) (columnToValueMapping.get("LINE_TYPE"))
                    : null;
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) (columnToValueMapping.get("STK_ID"))
                    : null;
            String uom = (columnToValueMapping.get("UOM") instanceof String) ? (String) (columnToValueMapping.get("UOM"))
                    : null;
            // Numbers are rebuilt from their string form with grouping commas removed. For
            // example, "1,200.50" becomes 1200.50.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;

            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;

            String suppId = suppIdTextField.getText();
            String currId = (currIdComboBox.getSelectedItem() == null) ? null : currIdComboBox.getSelectedItem().toString();

            // A price lookup needs both a supplier and a currency. If either one is missing, an
            // empty bean is returned in place of null.
            if (suppId == null || currId == null || "".equals(suppId) || "".equals(currId)) {
                return new PurchasePriceBean();
            }

            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // The price is looked up as of the current date and time, not the document date of the
            // row.
            Date docDate = new Date();
            // Stock attributes and the other optional keys are passed as null. Organisation and
            // location come from the home settings, not from the selected row.
            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId,
                    locId,
                    suppId,
                    null,
                    docDate,
                    currId,
                    lineType,
                    stkId,
                    null,
                    null,
                    null,
                    null,
                    null,
                    uomQty,
                    uom,
                    uomRatio,
                    stkQty,
                    true);
            // Callers always get a non-null bean, including after a failure, so they don't need to
            // check for null.
            return (purchasePriceBean == null) ? new PurchasePriceBean() : purchasePriceBean;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new PurchasePriceBean();
        }
    }
}
