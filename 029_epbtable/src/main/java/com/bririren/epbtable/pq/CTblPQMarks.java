package com.bririren.epbtable.pq;

import com.bririren.epbtable.utl.EpbCTblPQ;

public class CTblPQMarks {

    /**
     * Builds a fresh lookup of STKMAS.uomId keyed by the row's stkId; a new instance means each
     * caller gets its own empty cache.
     */
    public synchronized static EpbCTblPQ Stkmas_UomId() {
        return new CtblSimpleDatabasePostQuery("stkId", // bound field name
            "uomId", // transformed field name
            "STKMAS", // table name
            "uomId", // select field name
            new String[] {"stkId"}, // where field names
            new String[] {"stkId"}, // where value field names
            new String[] {}, // static where field names
            new Object[] {} // static where values
        );
    }

    /**
     * Bound to stkId but writes the result into stkName, reading the name column of the STKMAS row
     * with a matching stkId.
     */
    public synchronized static EpbCTblPQ Stkmas_StkName() {
        return new CtblSimpleDatabasePostQuery("stkId", // bound field name
            "stkName", // transformed field name
            "STKMAS", // table name
            "name", // select field name
            new String[] {"stkId"}, // where field names
            new String[] {"stkId"}, // where value field names
            new String[] {}, // static where field names
            new Object[] {} // static where values
        );
    }
}
