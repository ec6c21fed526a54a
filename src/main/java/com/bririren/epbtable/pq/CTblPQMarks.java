/*
 * Supplies preset lookup definitions, each a static synchronized factory that returns a new
 * CtblSimpleDatabasePostQuery built from fixed strings. Every call passes a row field, an output
 * field, a table, a column, one condition column paired by index with one row field, and two empty
 * arrays. The documented EpUser_UserName shows how to read them: userId in the row selects the
 * EP_USER entry whose name fills userName. The factories share no state, so each call yields an
 * independent object.
 */
package com.bririren.epbtable.pq;

import com.bririren.epbtable.utl.EpbCTblPQ;

public class CTblPQMarks {
    
    public static synchronized EpbCTblPQ Stkmas_UomId() {
        String[] _conditionColumns = {"stkId"};
        String[] _conditionFields = {"stkId"};
        // Unlike the name lookups, this one reads the uomId column, and its output field is also
        // called uomId.
        return new CtblSimpleDatabasePostQuery("stkId", "uomId", "STKMAS",
                "uomId", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    public static synchronized EpbCTblPQ Stkmas_StkName() {
        String[] _conditionColumns = {"stkId"};
        String[] _conditionFields = {"stkId"};
        return new CtblSimpleDatabasePostQuery("stkId", "stkName", "STKMAS",
                "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    public static synchronized EpbCTblPQ Skumas_SkuName() {
        String[] _conditionColumns = {"skuId"};
        String[] _conditionFields = {"skuId"};
        return new CtblSimpleDatabasePostQuery("skuId", "skuName", "SKUMAS", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    public static synchronized EpbCTblPQ Storemas_StoreName() {
        String[] _conditionColumns = {"storeId"};
        String[] _conditionFields = {"storeId"};
        return new CtblSimpleDatabasePostQuery("storeId", "storeName", "STOREMAS", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    public static synchronized EpbCTblPQ Storemas_StoreName1() {
        String[] _conditionColumns = {"storeId"};
        // The condition column stays storeId while the row field is storeId1, so STOREMAS is
        // matched against a second store field of the row and its name lands in storeName1;
        // Storemas_StoreName2 repeats this for storeId2.
        String[] _conditionFields = {"storeId1"};
        return new CtblSimpleDatabasePostQuery("storeId1", "storeName1", "STOREMAS", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    public static synchronized EpbCTblPQ Storemas_StoreName2() {
        String[] _conditionColumns = {"storeId"};
        String[] _conditionFields = {"storeId2"};
        return new CtblSimpleDatabasePostQuery("storeId2", "storeName2", "STOREMAS", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    /**
     * The name of the user (EP_USER) whose userId the row holds, as userName.
     */
    public static synchronized EpbCTblPQ EpUser_UserName() {
        String[] _conditionColumns = {"userId"};
        String[] _conditionFields = {"userId"};
        return new CtblSimpleDatabasePostQuery("userId", "userName", "EP_USER", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }

    /**
     * The name of the employee (EP_EMP) whose empId the row holds, as empName.
     */
    public static synchronized EpbCTblPQ EpEmp_EpmName() {
        String[] _conditionColumns = {"empId"};
        String[] _conditionFields = {"empId"};
        return new CtblSimpleDatabasePostQuery("empId", "empName", "EP_EMP", "name", _conditionColumns, _conditionFields, new String[]{}, new Object[]{});
    }
}
