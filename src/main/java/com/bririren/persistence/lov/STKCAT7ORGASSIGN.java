/*
 * Restricts a buffered lookup to rows whose CAT7_ID matches the cat7Id value found through the
 * block, and asks for distinct rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT7ORGASSIGN extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        Object cat7Id = super.findValue("cat7Id");
        super.mandatoryClause = "CAT7_ID = ?";
        // Supplies the value for the clause's single ? placeholder; placeholder and parameter
        // counts must match.
        super.parameters.add(cat7Id);
        super.selectingFieldNames = new String[] { "orgId", "name", "stkglId", "remark" };
    }

    @Override
    boolean isDistinctQuery() {
        return true;
    }

    public STKCAT7ORGASSIGN(Block block) {
        super(block);
    }
    
}
