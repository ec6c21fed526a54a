/*
 * Builds a project-note value list limited to rows with STATUS_FLG A or B that belong to no
 * organisation, the user's organisation, or its master organisation, showing projId and name.
 */
package com.bririren.persistence.lov;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;

public class PROJNOTEACTIVE extends LOVDatabaseBufferingThread {
    
    void initialize(){
        // The parentheses make the status test apply to every ORG_ID alternative.
        mandatoryClause = "STATUS_FLG IN ('A','B') AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ";
        Object orgId = super.findValueIn("orgId", ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
        parameters.add(orgId);
        parameters.add(orgId);
        String[] fixedSelectingFieldNames = {"projId","name"};
        selectingFieldNames = fixedSelectingFieldNames;
    }
    
    public PROJNOTEACTIVE(Block block) {
        super(block);
    }
    
}
