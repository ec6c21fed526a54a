/*
 * Lists dashboard subjects, with id, name and sort number, that have no org or belong to the home
 * org or its master org.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class DASHBOARDSUBJECT extends LOVDatabaseBufferingThread{
	
	@Override
    void initialize() {
        super.mandatoryClause = "ORG_ID IS NULL OR ORG_ID = '' OR " +
        	"ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)";
        Object orgId = super.findValueIn("orgId", 
        	ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
		// The same org id is added twice: once for the direct ORG_ID match and once for the EP_ORG
		// master-org lookup.
		super.parameters.add(orgId);
		super.parameters.add(orgId);
		super.selectingFieldNames = new String[] { 
				"subjectId", "name", "sortNum"};
    }
    
    public DASHBOARDSUBJECT(Block block) {
        super(block);
    }
}
