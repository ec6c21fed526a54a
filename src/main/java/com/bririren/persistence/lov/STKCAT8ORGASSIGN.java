/*
 * Configures a distinct lookup list of organisation rows whose CAT8_ID matches the cat8Id value
 * found through the parent, selecting orgId, name, stkglId and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT8ORGASSIGN extends LOVDatabaseBufferingThread {

    @Override
    boolean isDistinctQuery() {
        return true;
    }

    @Override
    void initialize() {
        Object cat8Id = super.findValue("cat8Id");
        super.mandatoryClause = "CAT8_ID = ?";
        super.parameters.add(cat8Id);
        super.selectingFieldNames = new String[] {"orgId", "name", "stkglId", "remark"};
    }
    
    // Defines constructors
     public STKCAT8ORGASSIGN(Block block) {
        super(block);
    }
    
}
