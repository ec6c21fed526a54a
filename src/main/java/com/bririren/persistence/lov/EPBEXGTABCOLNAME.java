/*
 * Limits the inherited query to a single table, whose name comes from the current tableName value,
 * and selects colName with tableName.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class EPBEXGTABCOLNAME extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        // A missing tableName is bound as null, and in SQL TABLE_NAME = NULL matches no rows.
        String tableName = super.findValue("tableName") == null ? null : super.findValue("tableName").toString();
        super.mandatoryClause = "TABLE_NAME = ?";
        super.parameters.add(tableName);
        super.selectingFieldNames = new String[] {"colName", "tableName"};
    }

    public EPBEXGTABCOLNAME(Block block) {
        super(block);
    }

}
