/*
 * Restricts a buffered lookup to rows whose CAT6_ID matches the cat6Id value found through the
 * block, and asks for distinct rows.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT6ORGASSIGN extends LOVDatabaseBufferingThread{

    @Override
    void initialize() {
        Object cat6Id = super.findValue("cat6Id");
        super.mandatoryClause = "CAT6_ID = ?";
        // Fills the one ? in the clause above, so adding placeholders needs matching parameters in
        // order.
        super.parameters.add(cat6Id);
        super.selectingFieldNames = new String[] { "orgId", "name", "stkglId", "remark" };
    }

    @Override
    boolean isDistinctQuery() {
        return true;
    }

    public STKCAT6ORGASSIGN(Block block) {
        super(block);
    }
    
}
