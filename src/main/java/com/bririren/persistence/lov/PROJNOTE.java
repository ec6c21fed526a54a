/*
 * Builds the filter and columns for a project-note value list: rows with no organisation, the
 * user's organisation, or that organisation's master organisation, showing projId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PROJNOTE extends LOVDatabaseBufferingThread {
    
    void initialize(){
        mandatoryClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        // Both ? placeholders take the same orgId, bound in the order they appear in the clause.
        parameters.add(orgId);
        parameters.add(orgId);
        String[] fixedSelectingFieldNames = {"projId","name"};        
        selectingFieldNames = fixedSelectingFieldNames;        
    }
    
    public PROJNOTE(Block block) {
        super(block);
    }
    
}
