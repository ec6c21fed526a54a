/*
 * Sets up a lookup of stkattr3 and name rows from STKATTR3_DTL. A correlated EXISTS on STKATTR3_ID
 * keeps a row only when its parent STKATTR3 group has no organisation, the current one, or a
 * master organisation of it from EP_ORG.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class STKATTR3DTLALL extends LOVDatabaseBufferingThread {
    
    public STKATTR3DTLALL(Block searchingBlock) {
        super(searchingBlock);
    }
    
    void initialize() {
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        super.mandatoryClause =  "EXISTS (SELECT 1 FROM STKATTR3 WHERE STKATTR3.STKATTR3_ID = STKATTR3_DTL.STKATTR3_ID AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)))";
        // orgId is added twice to fill the two placeholders inside the subquery.
        super.parameters.add(orgId);
        super.parameters.add(orgId);
        super.selectingFieldNames = new String[] {"stkattr3", "name"};         
    } 
}
