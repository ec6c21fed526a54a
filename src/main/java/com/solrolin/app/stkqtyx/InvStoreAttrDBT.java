/*
 * Prepares a remote query over InvStoreAttr rows for the coupled block. setup turns the incoming
 * criteria into one AND-joined WHERE clause. The stkId, storeId and orgId criteria pass through as
 * given, a stkQty criterion only switches on a non-zero quantity filter, and the five attribute
 * values become literal equality tests. Any of the first four kinds that is not supplied stays
 * CriteriaItem.NEVER_TRUE in the criteria array.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.DatabaseBufferingThread;
import com.bririren.persistence.SQLUtility;
import com.bririren.pst.entity.InvStoreAttr;

import java.util.ArrayList;
import java.util.List;

public class InvStoreAttrDBT extends DatabaseBufferingThread {

    private static final String STKATTR1 = "stkattr1", STKATTR2 = "stkattr2", STKATTR3 = "stkattr3",
            STKATTR4 = "stkattr4", STKATTR5 = "stkattr5",
            STK_ID = "stkId", STORE_ID = "storeId", ORG_ID = "orgId", STK_QTY = "stkQty";
    private static final String WILDCARD = "%";
    private static final String ASTERIST_MARK = "*";

    public InvStoreAttrDBT(Block block) {
        super(block);
    }

    @Override
    public void setup() {
        List paramList = new ArrayList();
        CriteriaItem stkId_ci = CriteriaItem.NEVER_TRUE;
        CriteriaItem storeId_ci = CriteriaItem.NEVER_TRUE;
        CriteriaItem orgId_ci = CriteriaItem.NEVER_TRUE;
        CriteriaItem qty_ci = CriteriaItem.NEVER_TRUE;
        String stkattr1 = null, stkattr2=null, stkattr3=null, stkattr4=null, stkattr5=null;
        // The loop has no break, so each slot keeps the last matching criterion when a field name
        // repeats.
        for (CriteriaItem ci : super.getCriteriaItems()) {
            if (STK_ID.equals(ci.getFieldName())) {
                stkId_ci = ci;
            } else if (STORE_ID.equals(ci.getFieldName())) {
                storeId_ci = ci;
            } else if (ORG_ID.equals(ci.getFieldName())) {
                orgId_ci = ci;
            } else if (STK_QTY.equals(ci.getFieldName())) {
                // The supplied value is ignored; the mere presence of a stkQty criterion adds
                // STK_QTY != 0.
                qty_ci = new CriteriaItem("STK_QTY != 0");
            } else if (STKATTR1.equals(ci.getFieldName())) {
                stkattr1 = (String)ci.getValue();
            } else if (STKATTR2.equals(ci.getFieldName())) {
                stkattr2 = (String)ci.getValue();
            } else if (STKATTR3.equals(ci.getFieldName())) {
                stkattr3 = (String)ci.getValue();
            } else if (STKATTR4.equals(ci.getFieldName())) {
                stkattr4 = (String)ci.getValue();
            } else if (STKATTR5.equals(ci.getFieldName())) {
                stkattr5 = (String)ci.getValue();
            }
        }
        // escape quotes in the attribute values used as SQL literals below
        stkattr1 = stkattr1 == null ? null : stkattr1.replace("'", "''");
        stkattr2 = stkattr2 == null ? null : stkattr2.replace("'", "''");
        stkattr3 = stkattr3 == null ? null : stkattr3.replace("'", "''");
        stkattr4 = stkattr4 == null ? null : stkattr4.replace("'", "''");
        stkattr5 = stkattr5 == null ? null : stkattr5.replace("'", "''");
        String stkattrStr = "";
        // Attributes that are null, empty, "%" or "*" are skipped, and the rest are joined with
        // AND. For example, stkattr1 "RED", stkattr2 "%" and stkattr3 "L" give STKATTR1 = 'RED'
        // AND STKATTR3 = 'L'.
        if (stkattr1 != null && stkattr1.length() != 0 && !InvStoreAttrDBT.WILDCARD.equals(stkattr1) && !ASTERIST_MARK.equals(stkattr1)) {
            stkattrStr = "STKATTR1 = '" + stkattr1 + "'";
        }
        if (stkattr2 != null && stkattr2.length() != 0 && !InvStoreAttrDBT.WILDCARD.equals(stkattr2) && !ASTERIST_MARK.equals(stkattr2)) {
            stkattrStr = stkattrStr != null && stkattrStr.length() != 0 ? (stkattrStr + " AND STKATTR2 = '" + stkattr2 + "'") : "STKATTR2 = '" + stkattr2 + "'";
        }
        if (stkattr3 != null && stkattr3.length() != 0 && !InvStoreAttrDBT.WILDCARD.equals(stkattr3) && !ASTERIST_MARK.equals(stkattr3)) {
            stkattrStr = stkattrStr != null && stkattrStr.length() != 0 ? (stkattrStr + " AND STKATTR3 = '" + stkattr3 + "'") : "STKATTR3 = '" + stkattr3 + "'";
        }
        if (stkattr4 != null && stkattr4.length() != 0 && !InvStoreAttrDBT.WILDCARD.equals(stkattr4) && !ASTERIST_MARK.equals(stkattr4)) {
            stkattrStr = stkattrStr != null && stkattrStr.length() != 0 ? (stkattrStr + " AND STKATTR4 = '" + stkattr4 + "'") : "STKATTR4 = '" + stkattr4 + "'";
        }
        if (stkattr5 != null && stkattr5.length() != 0 && !InvStoreAttrDBT.WILDCARD.equals(stkattr5) && !ASTERIST_MARK.equals(stkattr5)) {
            stkattrStr = stkattrStr != null && stkattrStr.length() != 0 ? (stkattrStr + " AND STKATTR5 = '" + stkattr5 + "'") : "STKATTR5 = '" + stkattr5 + "'";
        }
        // With no attribute test, the criterion is the constant 1 = 1, so this slot of the fixed
        // five-item array always holds a real condition.
        CriteriaItem stkattr_ci = new CriteriaItem("1 = 1");
        if (stkattrStr != null && stkattrStr.length() != 0) {
            stkattr_ci = new CriteriaItem(stkattrStr);
        }
        // local is set to false, and the statement text and parameters are stored for
        // DatabaseBufferingThread to run. Without caller order items, rows sort by stkattr1 and
        // then stkattr2.
        super.local = false;
        super.preparedStatementSQL = SQLUtility.toSQLWithAnds(
                InvStoreAttr.class, null, new CriteriaItem[]{stkId_ci, storeId_ci, orgId_ci, qty_ci, stkattr_ci}, paramList)
                + ((super.getOrderItems().length == 0) ? SQLUtility.toOrderBy(new String[]{STKATTR1, STKATTR2}, new boolean[]{true, true}) : SQLUtility.toOrderBy(super.getOrderItems()));
        // paramList is handed to toSQLWithAnds and then copied out with toArray into a new array,
        // so clearing it afterwards leaves the stored parameters intact.
        super.preparedStatementParameters = paramList.toArray();
        paramList.clear();
    }


}
