package com.solrolin.app.stkqtyy.ui;

import com.bririren.pst.entity.Storemas;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Swing inventory frame that loads per-store stock rows for one stock item and shows the column
 * totals in the read-only text fields below the table.
 */
public class STKQTYY extends javax.swing.JInternalFrame implements EpbApplication {
    private final javax.swing.JTable cachedJTable = new javax.swing.JTable();

    private static String invattrSetId = "N";

    public javax.swing.JTextField atdQtyTextField;
    public javax.swing.JTextField atpQtyTextField;
    public javax.swing.JTextField backorderQtyTextField;
    public javax.swing.JTextField grAllocateQtyTextField;
    public javax.swing.JTable invStoreAttrSumTable;
    public javax.swing.JTextField iqcQtyTextField;
    public javax.swing.JTextField locatedQtyTextField;
    public javax.swing.JTextField onhandQtyTextField;
    public javax.swing.JTextField pickQtyTextField;
    public javax.swing.JTextField poAllocateQtyTextField;
    public javax.swing.JTextField poQtyTextField;
    public javax.swing.JTextField prQtyTextField;
    public javax.swing.JTextField resQtyTextField;
    public javax.swing.JTextField resdoQtyTextField;
    public javax.swing.JTextField ssAllocateQtyTextField;
    public javax.swing.JTextField ssQtyTextField;
    public javax.swing.JTextField trnQtyTextField;
    public javax.swing.JTextField wipQtyTextField;
    public javax.swing.JTextField woQtyTextField;

    /**
     * Sums every quantity column over all rows of invStoreAttrSumTable and writes each total, in
     * the shared quantity format, to its text field. With no rows every field shows zero.
     */
    private void calculateTotals() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invStoreAttrSumTable.getModel();

            BigDecimal onhandQtyTotal = BigDecimal.ZERO;
            BigDecimal atpQtyTotal = BigDecimal.ZERO;
            BigDecimal atdQtyTotal = BigDecimal.ZERO;
            BigDecimal poQtyTotal = BigDecimal.ZERO;
            BigDecimal prQtyTotal = BigDecimal.ZERO;
            BigDecimal woQtyTotal = BigDecimal.ZERO;
            BigDecimal trnQtyTotal = BigDecimal.ZERO;
            BigDecimal resQtyTotal = BigDecimal.ZERO;
            BigDecimal resdoQtyTotal = BigDecimal.ZERO;
            BigDecimal locatedQtyTotal = BigDecimal.ZERO;
            BigDecimal boQtyTotal = BigDecimal.ZERO;
            BigDecimal iqcQtyTotal = BigDecimal.ZERO;
            BigDecimal ssQtyTotal = BigDecimal.ZERO;
            BigDecimal wipQtyTotal = BigDecimal.ZERO;
            BigDecimal pickQtyTotal = BigDecimal.ZERO;
            BigDecimal grAllocateQtyTotal = BigDecimal.ZERO;
            BigDecimal poAllocateQtyTotal = BigDecimal.ZERO;
            BigDecimal ssAllocateQtyTotal = BigDecimal.ZERO;

            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // A missing or empty STORE_ID skips the store lookup, and the row is then counted
                // as a normal store rather than a work-in-progress one.
                String storeId = columnToValueMapping.get("STORE_ID") == null ? null : columnToValueMapping.get("STORE_ID").toString();
                Storemas storemas = storeId != null && !"".equals(storeId) ? getStoremas(storeId) : null;

                // stock in work-in-progress stores only counts toward the WIP total
                if (storemas != null && storemas.getStoreType().equals(new Character('W'))) {
                    // A null cell counts as zero, but a non-null value that is not a BigDecimal
                    // throws ClassCastException, and the catch below then leaves every field at
                    // its previous text.
                    BigDecimal wipQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    wipQtyTotal = wipQtyTotal.add(wipQty);
                } else {
                    // STK_QTY of ordinary stores feeds the on-hand total, the same column that
                    // gives WIP above.
                    BigDecimal onhandQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    BigDecimal atpQty = columnToValueMapping.get("ATP_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ATP_QTY");
                    BigDecimal atdQty = columnToValueMapping.get("ATD_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("ATD_QTY");
                    BigDecimal poQty = columnToValueMapping.get("PO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PO_QTY");
                    BigDecimal prQty = columnToValueMapping.get("PR_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PR_QTY");
                    BigDecimal woQty = columnToValueMapping.get("WO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("WO_QTY");
                    BigDecimal trnQty = columnToValueMapping.get("TRN_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("TRN_QTY");
                    BigDecimal resQty = columnToValueMapping.get("RES_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RES_QTY");
                    BigDecimal resdoQty = columnToValueMapping.get("RESDO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("RESDO_QTY");
                    BigDecimal locateQty = columnToValueMapping.get("LOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("LOCATE_QTY");
                    BigDecimal boQty = columnToValueMapping.get("BO_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("BO_QTY");
                    BigDecimal iqcQty = columnToValueMapping.get("IQC_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("IQC_QTY");
                    BigDecimal ssQty = columnToValueMapping.get("SS_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("SS_QTY");
                    BigDecimal pickQty = columnToValueMapping.get("PICK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PICK_QTY");
                    BigDecimal grAllocateQty = columnToValueMapping.get("GR_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("GR_ALLOCATE_QTY");
                    BigDecimal poAllocateQty = columnToValueMapping.get("PO_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("PO_ALLOCATE_QTY");
                    BigDecimal ssAllocateQty = columnToValueMapping.get("SS_ALLOCATE_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("SS_ALLOCATE_QTY");
                    onhandQtyTotal = onhandQtyTotal.add(onhandQty);
                    atpQtyTotal = atpQtyTotal.add(atpQty);
                    atdQtyTotal = atdQtyTotal.add(atdQty);
                    poQtyTotal = poQtyTotal.add(poQty);
                    prQtyTotal = prQtyTotal.add(prQty);
                    woQtyTotal = woQtyTotal.add(woQty);
                    trnQtyTotal = trnQtyTotal.add(trnQty);
                    resQtyTotal = resQtyTotal.add(resQty);
                    resdoQtyTotal = resdoQtyTotal.add(resdoQty);
                    locatedQtyTotal = locatedQtyTotal.add(locateQty);
                    boQtyTotal = boQtyTotal.add(boQty);
                    iqcQtyTotal = iqcQtyTotal.add(iqcQty);
                    ssQtyTotal = ssQtyTotal.add(ssQty);
                    pickQtyTotal = pickQtyTotal.add(pickQty);
                    grAllocateQtyTotal = grAllocateQtyTotal.add(grAllocateQty);
                    poAllocateQtyTotal = poAllocateQtyTotal.add(poAllocateQty);
                    ssAllocateQtyTotal = ssAllocateQtyTotal.add(ssAllocateQty);
                }
            }

            // Formatting is done only after the whole loop, so a failure during summing writes
            // none of the totals.
            String onhandQtyTotalString = EpbSharedObjects.getQuantityFormat().format(onhandQtyTotal);
            String atpQtyTotalString = EpbSharedObjects.getQuantityFormat().format(atpQtyTotal);
            String atdQtyTotalString = EpbSharedObjects.getQuantityFormat().format(atdQtyTotal);
            String poQtyTotalString = EpbSharedObjects.getQuantityFormat().format(poQtyTotal);
            String prQtyTotalString = EpbSharedObjects.getQuantityFormat().format(prQtyTotal);
            String woQtyTotalString = EpbSharedObjects.getQuantityFormat().format(woQtyTotal);
            String trnQtyTotalString = EpbSharedObjects.getQuantityFormat().format(trnQtyTotal);
            String resQtyTotalString = EpbSharedObjects.getQuantityFormat().format(resQtyTotal);
            String resdoQtyTotalString = EpbSharedObjects.getQuantityFormat().format(resdoQtyTotal);
            String locatedQtyTotalString = EpbSharedObjects.getQuantityFormat().format(locatedQtyTotal);
            String backorderQtyTotalString = EpbSharedObjects.getQuantityFormat().format(boQtyTotal);
            String iqcQtyTotalString = EpbSharedObjects.getQuantityFormat().format(iqcQtyTotal);
            String ssQtyTotalString = EpbSharedObjects.getQuantityFormat().format(ssQtyTotal);
            String wipQtyTotalString = EpbSharedObjects.getQuantityFormat().format(wipQtyTotal);
            String pickQtyTotalString = EpbSharedObjects.getQuantityFormat().format(pickQtyTotal);
            String grAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(grAllocateQtyTotal);
            String poAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(poAllocateQtyTotal);
            String ssAllocateQtyTotalString = EpbSharedObjects.getQuantityFormat().format(ssAllocateQtyTotal);

            // The fields are set in one pass, so they always come from a single scan of the model.
            onhandQtyTextField.setText(onhandQtyTotalString);
            atpQtyTextField.setText(atpQtyTotalString);
            atdQtyTextField.setText(atdQtyTotalString);
            poQtyTextField.setText(poQtyTotalString);
            prQtyTextField.setText(prQtyTotalString);
            woQtyTextField.setText(woQtyTotalString);
            trnQtyTextField.setText(trnQtyTotalString);
            resQtyTextField.setText(resQtyTotalString);
            resdoQtyTextField.setText(resdoQtyTotalString);
            locatedQtyTextField.setText(locatedQtyTotalString);
            backorderQtyTextField.setText(backorderQtyTotalString);
            iqcQtyTextField.setText(iqcQtyTotalString);
            ssQtyTextField.setText(ssQtyTotalString);
            wipQtyTextField.setText(wipQtyTotalString);
            pickQtyTextField.setText(pickQtyTotalString);
            grAllocateQtyTextField.setText(grAllocateQtyTotalString);
            poAllocateQtyTextField.setText(poAllocateQtyTotalString);
            ssAllocateQtyTextField.setText(ssAllocateQtyTotalString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Rebuilds the query for one stock id and attribute filter, then reloads the model of
     * cachedJTable, not invStoreAttrSumTable; cleanUp runs first so a failed query leaves the
     * table empty rather than showing the previous item's rows.
     */
    private void getInvStoreAttr(String orgId, String userId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) cachedJTable.getModel();

            epbTableModel.cleanUp();

            String storeIdClause;
            String stkattrClause;
            String addClause;
            String sql;
            boolean isAdmin = EpbCommonQueryUtility.isAdmin(userId);

            // values embedded in SQL literals get their single quotes doubled
            if (isAdmin) {
                // Administrators see every store in the organisation. Other users see stores tied
                // to their locations plus stores assigned to them directly, and the two sets are
                // joined with OR, so the assembler must wrap each clause in parentheses for it to
                // combine correctly with the other conditions.
                storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE ORG_ID = '" + String.valueOf(orgId).replace("'", "''") + "')";
            } else {
                storeIdClause = "\bSTORE_ID IN (SELECT STORE_ID FROM STOREMAS_LOC WHERE LOC_ID IN (SELECT LOC_ID FROM EP_USER_LOC WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''") + "')) "
                        + "OR STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '" + String.valueOf(userId).replace("'", "''") + "')";
            }

            // An attribute that is null, empty or "*" becomes the wildcard "%", and NVL maps a
            // null column to '*', so rows with no attribute still match an unset filter. A filter
            // value with % or _ in it keeps its LIKE meaning; only single quotes are doubled.
            stkattrClause = "\bNVL(STKATTR1,'*') LIKE '" + (stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1) ? stkattr1.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR2,'*') LIKE '" + (stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2) ? stkattr2.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR3,'*') LIKE '" + (stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3) ? stkattr3.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR4,'*') LIKE '" + (stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4) ? stkattr4.replace("'", "''") : "%") + "' "
                    + "AND NVL(STKATTR5,'*') LIKE '" + (stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5) ? stkattr5.replace("'", "''") : "%") + "' ";

            // Unless invattrSetId is "Y", a row is listed only when at least one of these quantity
            // columns is non-zero, so stores that never held or moved the item drop out. The flag
            // starts as "N" and is static, so any change to it reaches every open frame.
            addClause = invattrSetId.equals("Y") ? "\b1=1" : "\bNVL(STK_QTY, 0) != 0 OR NVL(ATP_QTY, 0) != 0 OR NVL(ATD_QTY, 0) != 0 "
                    + "OR NVL(FIRST_IN_QTY,0) != 0 OR NVL(LAST_IN_QTY,0) != 0 OR NVL(TOTAL_IN_QTY,0) != 0 "
                    + "OR NVL(FIRST_SELL_QTY,0) != 0 OR NVL(LAST_SELL_QTY,0) != 0 OR NVL(TOTAL_SELL_QTY,0) != 0 "
                    + "OR NVL(TOTAL_OTHERIN_QTY,0) != 0 OR NVL(TOTAL_OTHEROUT_QTY,0) != 0 "
                    + "OR NVL(PO_QTY,0) != 0 OR NVL(PR_QTY,0) != 0 OR NVL(WO_QTY,0) != 0 "
                    + "OR NVL(TRN_QTY,0) != 0 OR NVL(RES_QTY,0) != 0 OR NVL(RESDO_QTY,0) != 0 "
                    + "OR NVL(LOCATE_QTY,0) != 0 OR NVL(BO_QTY,0) != 0 "
                    + "OR NVL(IQC_QTY,0) != 0 OR NVL(SS_QTY,0) != 0 OR NVL(PICK_QTY,0) != 0 "
                    + "OR NVL(GR_ALLOCATE_QTY,0) != 0 OR NVL(PO_ALLOCATE_QTY,0) != 0 OR NVL(SS_ALLOCATE_QTY,0) != 0";

            String viewName = "INV_STORE_ATTR";
            // STORE_ID is selected twice, the second time as STORE_NAME. Every quantity key read
            // in calculateTotals must appear here, or its total silently stays at zero.
            String[] fieldNames
                    = {
                        "STORE_ID",
                        "STORE_ID AS STORE_NAME",
                        "STK_QTY",
                        "ATP_QTY",
                        "ATD_QTY",
                        "PO_QTY",
                        "PR_QTY",
                        "WO_QTY",
                        "TRN_QTY",
                        "RES_QTY",
                        "RESDO_QTY",
                        "LOCATE_QTY",
                        "BO_QTY",
                        "FIRST_IN_DATE",
                        "FIRST_IN_QTY",
                        "LAST_IN_DATE",
                        "LAST_IN_QTY",
                        "TOTAL_IN_QTY",
                        "FIRST_SELL_DATE",
                        "FIRST_SELL_QTY",
                        "LAST_SELL_DATE",
                        "LAST_SELL_QTY",
                        "TOTAL_SELL_QTY",
                        "TOTAL_OTHERIN_QTY",
                        "TOTAL_OTHEROUT_QTY",
                        "WS_RATIO",
                        "SELL_RATIO",
                        "STATUS_FLG",
                        "MIN_STK_LEVEL",
                        "MAX_STK_LEVEL",
                        "REORDER_LEVEL",
                        "MIN_ORDER_QTY",
                        "MIN_TRIGER_QTY",
                        "POSITION",
                        "REC_KEY",
                        "ORG_ID",
                        "STK_ID",
                        "STKATTR1",
                        "STKATTR2",
                        "STKATTR3",
                        "STKATTR4",
                        "STKATTR5",
                        "IQC_QTY",
                        "SS_QTY",
                        "PICK_QTY",
                        "GR_ALLOCATE_QTY",
                        "PO_ALLOCATE_QTY",
                        "SS_ALLOCATE_QTY"
                    };
            // Entries in whereClauses, logics and parameters line up by index: only STK_ID is
            // bound with "=" to stkId, while a null logic and parameter pass the other three
            // clauses through as written. Adding a clause means adding an entry to all three
            // arrays.
            String[] whereClauses
                    = {
                        "STK_ID",
                        stkattrClause,
                        storeIdClause,
                        addClause
                    };
            String[] logics
                    = {
                        "=", null, null, null
                    };
            Object[] parameters
                    = {
                        stkId, null, null, null
                    };
            String[] orderByClauses
                    = {
                        "STORE_ID"
                    };
            boolean[] ascending
                    = {
                        true
                    };

            // The assembled SQL is Oracle-specific, since the clauses use NVL and the builder
            // targets Oracle.
            sql = EpbApplicationUtility.getAssembledSqlForOracle(viewName, fieldNames, whereClauses, logics, parameters, null, null, orderByClauses, ascending);

            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
