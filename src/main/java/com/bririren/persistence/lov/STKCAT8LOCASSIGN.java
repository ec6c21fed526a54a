/*
 * Configures a lookup list of location rows whose CAT8_ID matches the cat8Id value found through
 * the parent, selecting locId, name, orgId and remark.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class STKCAT8LOCASSIGN extends LOVDatabaseBufferingThread {

    @Override
    void initialize() {
        Object cat8Id = super.findValue("cat8Id");
        super.mandatoryClause = "CAT8_ID = ?";
        super.parameters.add(cat8Id);
        super.selectingFieldNames = new String[] {"locId", "name", "orgId", "remark"};        
    }
    
    // Defines constructors
     public STKCAT8LOCASSIGN (Block block) {
        super(block);
    }
    
}
