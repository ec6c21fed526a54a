/*
 * Sets up a lookup of stkattr1 and name detail rows for the current organisation, rows whose
 * ORG_ID is null, and the master organisations EP_ORG lists for it. The organisation id is added
 * twice, once per placeholder.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKATTR1DTLALL extends LOVDatabaseBufferingThread {
    
    public STKATTR1DTLALL(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.mandatoryClause =  "ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"stkattr1", "name"};         
    } 
}
