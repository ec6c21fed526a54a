/*
 * Sets up a lookup of stkattr3Id and name rows that either have no organisation or belong to the
 * current one, whose id is read from the application-home context.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKATTR3 extends LOVDatabaseBufferingThread {
    
    public STKATTR3(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?";
        super.parameters.add(super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false));
        super.selectingFieldNames = new String[] {"stkattr3Id", "name"};         
    } 
}
