/*
 * Restricts a lookup to one organisation's rows with MAIN_BANK_FLG 'Y', selecting accId, accName
 * and glaccgroupId.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.Block;

public class ACCMASBANKORG extends LOVDatabaseBufferingThread {
    
    @Override
    void initialize() {
        mandatoryClause = "ORG_ID = ? AND MAIN_BANK_FLG = 'Y'";
        // Cast to String, so any other value type found here throws ClassCastException.
        String subOrgId = (String) findValueIn("orgId", getReversedValueContextNames(), false);
        parameters.add(subOrgId);   
        selectingFieldNames = new String[] {"accId", "accName", "glaccgroupId"};
    }
        
    public ACCMASBANKORG(Block block) {
        super(block);
    }
}
