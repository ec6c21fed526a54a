/*
 * Restricts a buffered lookup to rows whose CAT5_ID matches the cat5Id value found through the
 * block, and asks for distinct rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT5ORGASSIGN extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        Object cat5Id = super.findValue("cat5Id");
        super.mandatoryClause = "CAT5_ID = ?";
        // Binds the clause's single ? placeholder, so clause and parameter list must keep the same
        // count.
        super.parameters.add(cat5Id);
        super.selectingFieldNames = new String[] { "orgId", "name", "stkglId", "remark" };
    }

    @Override
    boolean isDistinctQuery() {
        return true;
    }

    public STKCAT5ORGASSIGN(Block block) {
        super(block);
    }
    
}
