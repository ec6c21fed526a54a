/*
 * Lists dlycode entries, by id and name, that have no org or belong to the home org or its master
 * org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DLYCODE extends LOVDatabaseBufferingThread {
	

    @Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR " +
        		"ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", 
        		ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The home org id is added twice, once for the direct match and once for the EP_ORG
		// master-org subquery.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
        super.selectingFieldNames = new String[] { 
                "dlycodeId", "name" };
    }
    
    public DLYCODE(Block block) {
        super(block);
    }
}
